// Stand-in for the Facebook SDK (see login/LoginManager): hands activity results to the SDK.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
