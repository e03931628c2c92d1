package profile;

import android.util.Log;

import io.reactivex.functions.Action;

/** The end of the profile push that follows a language change or a profile edit: it is logged. */
public final class UpdateUserSuccess implements Action {

    @Override
    public void run() {
        Log.d("LanguageEdit", "user language updated");
    }
}
