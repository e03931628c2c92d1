package app.chat.login;

import android.view.View;

import com.lorvavan.chat.module.login.LoginActivity;

/** Accepting the Facebook migration dialog signs in with Facebook, which then migrates. */
public class MigrateAcceptListener implements View.OnClickListener {

    public final LoginActivity activity;

    public MigrateAcceptListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loginType = "facebook";
        activity.signIn();
    }
}
