package f.c.c.a;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * The shrinker's outlined view helpers, under the name the reward bar of the anchor chat screen
 * calls them by.
 */
public final class a {

    private a() {
    }

    /** Paints a view with a colour resource of the fragment's context. */
    public static void a(Fragment fragment, int colorRes, View view) {
        view.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), colorRes));
    }
}
