package profile;

import android.util.Log;

import io.reactivex.functions.Action;

/** The end of the profile push that follows a language change: it is logged. */
public final class UpdateUserSuccess implements Action {

    @Override
    public void run() {
        Log.d("LanguageEdit", "user language updated");
    }
}
