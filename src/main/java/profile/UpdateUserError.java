package profile;

import android.util.Log;

import io.reactivex.functions.Consumer;

/** A failed profile push after a language change or a profile edit: it is logged; the new locale or value stays applied. */
public final class UpdateUserError implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) {
        Log.w("LanguageEdit", "user language update failed", throwable);
    }
}
