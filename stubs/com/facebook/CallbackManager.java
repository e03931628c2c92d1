// Stand-in for the Facebook SDK (see login/LoginManager): hands activity results to the SDK.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /** The stand-in's logins answer without an activity result, so none is handled here. */
    final class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
