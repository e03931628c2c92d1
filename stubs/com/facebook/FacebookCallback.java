// Stand-in for the Facebook SDK's login and Graph clients: Facebook can't be reached here (see
// login/LoginManager).
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
