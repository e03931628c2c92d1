package app.chat.login;

import android.view.View;

import com.lorvavan.chat.module.login.LoginActivity;

/** Declining the Facebook migration dialog leaves migration mode: later logins take the plain path. */
public class MigrateCancelListener implements View.OnClickListener {

    public final LoginActivity activity;

    public MigrateCancelListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.isMigrating = false;
    }
}
