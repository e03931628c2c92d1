package com.lorvavan.chat.module.splash;

import android.content.Context;
import android.content.Intent;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.login.LoginActivity;

import app.remote.RemoteConfigManager;
import com.parau.videochat.R;

import app.binding.ActivitySplashBinding;
import app.chat.util.ChatUtils;

/**
 * The launcher. A stored valid user (jid and token) is logged in to chat again and goes home with
 * the launch extras (a notification's bundle among them); anyone else, or a failed chat login,
 * goes to the login screen.
 */
public class SplashActivity extends VideoChatActivity<ActivitySplashBinding> {

    public final ApiCallback<Void> loginCallback = new ApiCallback<Void>() {
        @Override
        public void onSuccess(Void result) {
            HomeActivity.startWithExtras(SplashActivity.this, getIntent().getExtras());
            finish();
        }

        @Override
        public void onFail(String error) {
            LoginActivity.start(SplashActivity.this, "splash");
            finish();
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, SplashActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews() {
        // the server config (API and chat addresses) first, then the stored user's chat login
        RemoteConfigManager.getInstance().fetchConfig(() -> ChatUtils.autoLogin(loginCallback));
    }
}
