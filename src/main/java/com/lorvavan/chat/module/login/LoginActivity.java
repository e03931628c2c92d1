/*
 * Runs the sign-in screen. Facebook, Google or visitor sign-in, or the account dialog, can be
 * started from a button, from an auto-login extra, or by migration from a JSON extra. Each button
 * sets loginType and calls signIn, which either hands off to the Google or Facebook SDK or logs in
 * directly. The SDK callbacks fill userId and idToken, build LoginParams and pass them to doLogin.
 * doLogin sends either a migrate request or a normal login, and both report to the shared
 * loginCallback, which routes to the next screen or handles the failure. The fields loginType,
 * userId, idToken, migrateCode and isMigrating are shared state that the callbacks read later, so
 * they must be set before the request that uses them.
 */
package com.lorvavan.chat.module.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.guide.GuideFilterActivity;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import androidx.databinding.DataBindingUtil;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import app.binding.ActivityLoginBinding;
import app.databinding2.LoadingBinding;
import app.analytics.EventLogger;
import app.session.SessionManager;
import app.chat.util.ChatUtils;
import app.chat.login.AccountLoginDialog;
import app.chat.login.FacebookMigrateDialog;
import app.chat.login.LoginParams;
import app.chat.login.MigrateAcceptListener;
import app.chat.login.MigrateCallback;
import app.chat.login.MigrateCancelListener;
import app.chat.login.RetryDialog;
import app.chat.login.SkipDialog;
import app.login.facebook.FacebookLoginHelper;
import app.chat.login.google.GoogleLoginManager;
import app.session.SessionManager;
import app.notify.NotifyManager;
import util.FileUtils;
import com.lorvavan.chat.utility.DimenUtils;
import prefs.AppPreferences;

import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own Google and Facebook result listener and as the click listener for all five
 * buttons, so the SDK helpers report back into this activity's shared fields.
 */
public class LoginActivity extends VideoChatActivity<ActivityLoginBinding> implements GoogleLoginManager.GoogleLoginCallback, FacebookLoginHelper.LoginListener, View.OnClickListener {

    /**
     * Numeric channel used when the retry dialog rebuilds LoginParams. In migration mode it is
     * replaced by the JSON "channel" value, which becomes 0 if the key is absent because optInt
     * returns 0.
     */
    public int loginChannel = 4;
    /**
     * Selects the branch in signIn and onActivityResult, labels every analytics event, and is
     * saved as login_channel on success so an auto-login can reuse it.
     */
    public String loginType = "visitor";
    /**
     * Set by the SDK callbacks just before buildLoginInfo reads it. Facebook stores the Graph id
     * here and clears idToken.
     */
    public String userId = "";
    public String idToken = "";
    /**
     * Non-null only between showLoading and removeLoadingView.
     */
    public LoadingBinding loadingBinding;
    public GoogleLoginManager googleLoginManager;
    public FacebookLoginHelper facebookLoginManager;
    /**
     * Copied from the intent in initViews. It decides which of the close and visitor buttons
     * shows, and whether one back press exits.
     */
    public boolean fromVisitor;

    /**
     * Attached to every LoginParams built after an SDK sign-in and to retry requests. It stays
     * empty unless migration JSON supplied one.
     */
    public String migrateCode = "";
    public String userName = null;
    /**
     * Chooses the migrate request over a normal login in doLogin, and changes how loginCallback
     * handles results. Quitting from the skip dialog clears it.
     */
    public boolean isMigrating;
    public FacebookMigrateDialog facebookMigrateDialog;
    /**
     * A single callback shared by every login path: visitor, XMPP reconnect, SDK sign-in,
     * migration and retry.
     */
    public ApiCallback<Void> loginCallback = new ApiCallback<Void>() {
        @Override
        public void onFail(String error) {
            removeLoadingView();
            // During migration a failure reopens the retry dialog instead of resetting the
            // session, so the same migrateCode can be sent again.
            if (isMigrating) {
                showRetryDialog();
                if ("facebook".equals(loginType)) {
                    UIHelper.showToast(getString(R.string.facebook_login_fail));
                } else {
                    UIHelper.showToast(getString(R.string.sign_in_failed));
                }
            } else {
                if ("account".equals(loginType)) {
                    UIHelper.showToast(getString(R.string.password_login_fail));
                } else {
                    UIHelper.showToast(getString(R.string.sign_in_failed));
                }
                // Outside migration the session is reset after each failure. Migration failures
                // keep it.
                SessionManager.getInstance().reset();
            }
            EventLogger.logSignInFailure(loginType, error);
        }

        @Override
        public void onSuccess(Void result) {
            NotifyManager.getInstance();
            // Routing order: migration goes home with userName. Otherwise either the guide-shown
            // flag or is_sight goes home. Otherwise a stored guide URL opens the guide filter, and
            // anything else goes home. Example: both flags false and an empty guide_load_url means
            // home.
            if (isMigrating) {
                // Only the migration branch removes the overlay here. The other branches start the
                // next screen with the overlay still attached.
                removeLoadingView();
                HomeActivity.startWithUserAndChannel(LoginActivity.this, userName, loginType);
            } else if (AppPreferences.getInstance().getBoolean("has_show_guide_filter_page")
                    || AppPreferences.getInstance().getBoolean("is_sight")) {
                HomeActivity.startClearTop(LoginActivity.this);
            } else if (!TextUtils.isEmpty(AppPreferences.getInstance().getString("guide_load_url"))) {
                GuideFilterActivity.start(LoginActivity.this, AppPreferences.getInstance().getString("guide_load_url"));
            } else {
                HomeActivity.startClearTop(LoginActivity.this);
            }
            EventLogger.logSignInSuccess(loginType);
            // Read back by initViews when the activity is started through startAutoLogin.
            AppPreferences.getInstance().putString("login_channel", loginType);
        }
    };
    /**
     * Time in milliseconds of the last back press that showed the exit toast. 0 means no press has
     * been recorded yet.
     */
    public long lastBackPressTime = 0;

    public LoginActivity() {
        // Registers the callback with the base class when the object is constructed, before any
        // lifecycle method or login request runs.
        registerCallback(loginCallback);
    }

    public static void start(Context context, String source) {
        // The application context is used, so NEW_TASK is required to start the activity.
        // CLEAR_TASK then leaves the login screen as the only activity in the task.
        Intent intent = new Intent(context.getApplicationContext(), LoginActivity.class);
        intent.putExtra("source", source);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startAutoLogin(Context context, String source) {
        Intent intent = new Intent(context.getApplicationContext(), LoginActivity.class);
        intent.putExtra("source", source);
        // The autoLogin extra makes initViews call signIn right away with the channel saved after
        // the last successful login.
        intent.putExtra("autoLogin", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startWithJson(Context context, String json, String source) {
        Intent intent = new Intent(context.getApplicationContext(), LoginActivity.class);
        intent.putExtra("source", source);
        // A non-empty json extra puts initViews into migration mode.
        intent.putExtra("json", json);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void showLoading() {
        // Each call inflates a new overlay and overwrites loadingBinding. removeLoadingView only
        // detaches the overlay currently referenced.
        loadingBinding = (LoadingBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.loading, null, false);
        View layout = getWindow().getDecorView();
        // If the decor view is not a FrameLayout, the binding is kept but nothing appears.
        // removeLoadingView then just clears the reference because the root has no parent.
        if (layout instanceof FrameLayout) {
            ((FrameLayout) layout).addView(loadingBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            loadingBinding.loadingView.changeVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeLoadingView() {
        // Null-checked so both loginCallback branches can call it even when no overlay was shown.
        if (loadingBinding != null) {
            if (loadingBinding.getRoot().getParent() != null) {
                ViewGroup parent = (ViewGroup) loadingBinding.getRoot().getParent();
                parent.removeView(loadingBinding.getRoot());
            }
            loadingBinding = null;
        }
    }

    @Override
    public void initViews() {
        boolean fromVisitorVal = LoginActivity.this.getIntent().getBooleanExtra("fromVisitor", false);
        boolean autoLogin = LoginActivity.this.getIntent().getBooleanExtra("autoLogin", false);
        String source = LoginActivity.this.getIntent().getStringExtra("source");
        String iPayResultJson = getIntent().getStringExtra("json");

        Map<String, Object> showParams = EventLogger.newParams();
        showParams.put("source", source);
        showParams.put("has_visitor", fromVisitorVal ? "yes" : "no");
        EventLogger.sendEvent("event_signin_show", showParams);

        // Entry from visitor mode swaps the visitor button for a close button, because a visitor
        // session already exists.
        binding.visitorButton.setVisibility(fromVisitorVal ? View.GONE : View.VISIBLE);
        binding.closeButton.setVisibility(fromVisitorVal ? View.VISIBLE : View.GONE);
        int statusBarHeight = UIHelper.getStatusBarHeight(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.closeButton.getLayoutParams();
        // Pushes the close button below the status bar. For example, a margin of 16 plus a status
        // bar of 24 gives 40.
        layoutParams.topMargin += statusBarHeight;
        binding.closeButton.setLayoutParams(layoutParams);

        fromVisitor = fromVisitorVal;
        binding.visitorButton.setOnClickListener(this);
        binding.facebookButton.setOnClickListener(this);
        binding.googleButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.accountButton.setOnClickListener(this);

        // Runs before the JSON check, so with both extras present the auto sign-in starts first.
        if (autoLogin) {
            loginType = AppPreferences.getInstance().getString("login_channel");
            signIn();
        }

        if (!TextUtils.isEmpty(iPayResultJson)) {
            // Migration flow
            isMigrating = true;
            try {
                JSONObject jsonObject = new JSONObject(iPayResultJson);
                // Both the channel and its name are derived here, so retries and analytics use the
                // migrated account's channel.
                loginChannel = jsonObject.optInt("channel");
                loginType = ChatUtils.getLoginChannelName(loginChannel);
                migrateCode = jsonObject.optString("migrateCode");
                userName = jsonObject.optString("userName");
                // Channel 1 is the same value the Facebook path passes to buildLoginInfo. It gets
                // a consent dialog showing avatar and name, and every other channel goes straight
                // to the retry dialog.
                if (loginChannel == 1) {//hard code - facebook
                    String avatar = jsonObject.optString("userAvatarUrl");
                    String name = jsonObject.optString("userName");
                    FacebookMigrateDialog migrateDialog = new FacebookMigrateDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("avatar", avatar);
                    bundle.putString("name", name);
                    migrateDialog.setArguments(bundle);
                    facebookMigrateDialog = migrateDialog;
                    // Both listeners receive this activity, so accepting or cancelling acts on its
                    // state.
                    MigrateAcceptListener acceptListener = new MigrateAcceptListener(this);
                    MigrateCancelListener cancelListener = new MigrateCancelListener(this);
                    migrateDialog.acceptListener = acceptListener;
                    migrateDialog.cancelListener = cancelListener;
                    facebookMigrateDialog.show(getSupportFragmentManager(), "FacebookMigrateDialog");
                    EventLogger.logSimpleEvent("event_accreditFb_dialog_show");
                } else {
                    showRetryDialog();
                }
            } catch (JSONException e) {
                // On malformed JSON isMigrating is already true but no dialog is shown, so the
                // next button press goes through the migrate request.
                e.printStackTrace();
            }
        }

        // 获取登录方式配置
        FileUtils.subscribe(ApiProvider.requestLoginType(), this, new Consumer<VCProto.LoginTypeResponse>() {
            @Override
            public void accept(VCProto.LoginTypeResponse response) throws Exception {
                // Only the Facebook and Google rows are driven by the server response. The visitor
                // and account buttons are unaffected.
                binding.facebookLayout.setVisibility(response.enableFacebook ? View.VISIBLE : View.GONE);
                binding.googleLayout.setVisibility(response.enableGoogle ? View.VISIBLE : View.GONE);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The error is turned into a string but not kept, so on failure both rows keep
                // their layout-file visibility.
                throwable.toString();
            }
        });
    }

    /**
     * Shows a retry/skip dialog for a failed migration. Retry sends the migrate request again.
     * Skip opens a second dialog that can abandon migration or return to the retry dialog.
     */
    public final void showRetryDialog() {
        final RetryDialog retryDialog = new RetryDialog();
        retryDialog.setArguments(new Bundle());
        View.OnClickListener retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilt from the current userId, idToken and loginChannel with empty jid and
                // vcToken, unlike buildLoginInfo, which may copy them from the session.
                LoginParams loginInfo = new LoginParams(userId, idToken, loginChannel, "", "");
                loginInfo.migrateCode = migrateCode;

                // dismissAllowingStateLoss avoids the exception a normal dismiss throws if state
                // has already been saved.
                retryDialog.dismissAllowingStateLoss();
                showLoading();

                // Uses the same MigrateCallback wrapper around loginCallback as doLogin, so a
                // failure reaches onFail and reopens this dialog.
                ApiProvider.requestRealMigrate(bindToLifecycle(), loginInfo, new MigrateCallback(LoginActivity.this, loginCallback));

                String channel = loginType;
                Map<String, Object> params = EventLogger.newParams();
                params.put("channel", channel);
                EventLogger.sendEvent("event_signin_fail_dialog_retry_click", params);
            }
        };
        View.OnClickListener skipListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳过二次弹框
                final SkipDialog skipDialog = SkipDialog.newInstance(R.string.skip_desc, R.string.quit, R.string.retry);
                View.OnClickListener quitListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closes both dialogs and clears isMigrating, so later button taps perform
                        // a normal login.
                        skipDialog.dismissAllowingStateLoss();
                        retryDialog.dismissAllowingStateLoss();
                        isMigrating = false;
                    }
                };

                View.OnClickListener skipRetryListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closes only the skip dialog, leaving the retry dialog underneath for
                        // another attempt.
                        skipDialog.dismiss();
                        String channel = loginType;
                        Map<String, Object> params = EventLogger.newParams();
                        params.put("channel", channel);
                        EventLogger.sendEvent("event_signin_fail_skip_dialog_retry_click", params);
                    }
                };

                skipDialog.quitListener = quitListener;
                skipDialog.retryListener = skipRetryListener;
                skipDialog.show(getSupportFragmentManager(), "SkipDialog");

                String channel = loginType;
                Map<String, Object> params = EventLogger.newParams();
                params.put("channel", channel);
                EventLogger.sendEvent("event_signin_fail_skip_dialog_show", params);
            }
        };

        retryDialog.retryListener = retryListener;
        retryDialog.skipListener = skipListener;
        retryDialog.show(getSupportFragmentManager(), "RetryDialog");

        String channel = loginType;
        Map<String, Object> params = EventLogger.newParams();
        params.put("channel", channel);
        EventLogger.sendEvent("event_signin_fail_dialog_show", params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For Facebook, every result goes to the SDK callback manager whatever the request code,
        // and the Google check is skipped.
        if (TextUtils.equals(loginType, "facebook")) {
            if (facebookLoginManager != null) {
                facebookLoginManager.callbackManager.onActivityResult(requestCode, resultCode, data);
                return;
            }
        }

        if (TextUtils.equals(loginType, "google") && googleLoginManager != null) {
            // 10 is the request code signIn uses when it launches the Google intent.
            if (requestCode == 10) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                googleLoginManager.callback.onGoogleSignInResult(result);
            }
        }
    }

    public final void doLogin(LoginParams loginInfo) {
        // The overlay stays up until loginCallback removes it, or until the next screen starts on
        // a non-migration success.
        showLoading();

        UIHelper.showToast(getResources().getString(R.string.loading));

        // Migration sends the migrate request with the params' migrateCode. Otherwise a regular
        // login runs with the same callback.
        if (isMigrating) {
            ApiProvider.requestRealMigrate(bindToLifecycle(), loginInfo, new MigrateCallback(LoginActivity.this, loginCallback));
        } else {
            ChatUtils.performLogin(LoginActivity.this, loginInfo, loginCallback);
        }

    }

    /**
     * Precondition: userId and idToken must already be set. The jid and vcToken are copied only
     * when the session user has role 3; any other role, or no user, sends empty strings.
     */
    public final LoginParams buildLoginInfo(int loginChannel) {
        VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfoCopy();
        boolean xmppValid = userInfo != null && userInfo.role == 3;
        String jid = xmppValid ? userInfo.jid : "";
        String vcToken = xmppValid ? userInfo.vcToken : "";
        return new LoginParams(userId, idToken, loginChannel, jid, vcToken);
    }

    /**
     * 检查网络连接信息并进行登录
     */
    public final void signIn() {
        // The whole flow is wrapped, so any exception, including one thrown by an SDK call, ends
        // with the bad-network toast.
        try {
            if (DimenUtils.isNetworkAvailable(this)) {
                String channel = loginType;
                Map<String, Object> params = EventLogger.newParams();
                params.put("channel", channel);
                EventLogger.sendEvent("event_signin_click", params);

                switch (loginType) {
                    case "google":
                        if (googleLoginManager == null) {
                            googleLoginManager = new GoogleLoginManager(this, this);
                        }
                        // The Google client is created once and reused. The result comes back
                        // through onActivityResult with code 10.
                        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleLoginManager.googleApiClient);
                        googleLoginManager.activity.startActivityForResult(signInIntent, 10);
                        break;
                    case "facebook":
                        if (facebookLoginManager == null) {
                            facebookLoginManager = new FacebookLoginHelper(this, this);
                        }
                        LoginManager loginManager = LoginManager.getInstance();
                        Activity activity = facebookLoginManager.activity;
                        // Passes null as the permission list. The result arrives through the
                        // callback manager fed in onActivityResult.
                        loginManager.logInWithReadPermissions(activity, null);
                        break;
                    // Any other loginType takes this branch, including visitor, or "account"
                    // restored by auto-login.
                    default:// 默认或游客
                        showLoading();
                        UIHelper.showToast(getResources().getString(R.string.loading));
                        VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfoCopy();
                        // A valid stored user with role 3 reconnects with its saved jid and token.
                        // Anything else starts a fresh login with empty params.
                        if (ChatUtils.isUserInfoValid(userInfo) && userInfo.role == 3) {
                            ChatUtils.loginXmpp(this, userInfo.jid, userInfo.vcToken, loginCallback);
                        } else {
                            ChatUtils.performLogin(this, new LoginParams(), loginCallback);
                        }
                        break;
                }
            } else {
                UIHelper.showToast(getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            UIHelper.showToast(getResources().getString(R.string.bad_network_connection));
        }
    }

    @Override
    public void onGoogleSignInResult(GoogleSignInResult result) {
        if (result != null && result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            if (acct != null) {
                userId = acct.getId();
                idToken = acct.getIdToken();
                // Channel 2 marks Google. The shared migrateCode is added so the same call works
                // in migration mode.
                LoginParams loginInfo = buildLoginInfo(2);
                loginInfo.migrateCode = migrateCode;
                doLogin(loginInfo);
                return;
            }
        }

        // Reached when the result is null or unsuccessful, or when it has no account.
        UIHelper.showToast(getResources().getString(R.string.sign_in_failed));
        EventLogger.logSignInFailure(loginType, "Google onGoogleLoginResult isSuccess false");
    }

    @Override
    public void onGoogleConnectionFailed(ConnectionResult connectionResult) {
        connectionResult.getErrorMessage();
        UIHelper.showToast(getResources().getString(R.string.sign_in_failed));
        EventLogger.logSignInFailure(loginType, "Google onGoogleConnectionFailed :" + connectionResult.getErrorMessage());
    }

    @Override
    public void onSignInError(Exception e) {
        UIHelper.showToast(getResources().getString(R.string.sign_in_failed));
        e.getMessage();
        EventLogger.logSignInFailure(loginType, e.getMessage());
    }

    @Override
    public void onFacebookLoginCancel() {
        UIHelper.showToast(getResources().getString(R.string.sign_in_failed));
        EventLogger.logSignInFailure(loginType, "FB onFacebookLoginCancel");
    }

    /**
     * Called after the Facebook SDK login succeeds. It fetches the user's profile asynchronously,
     * then logs in with the profile id as userId and an empty idToken on channel 1.
     */
    @Override
    public void requestFacebookUserInfo(LoginResult token) {
        GraphRequest request = GraphRequest.newMeRequest(
                token.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject json, GraphResponse response) {
                        if (json != null) {
                            String id = json.optString("id");
                            userId = id;
                            idToken = "";
                            LoginParams loginInfo = buildLoginInfo(1);
                            loginInfo.migrateCode = migrateCode;
                            doLogin(loginInfo);
                        } else {
                            UIHelper.showToast(getResources().getString(R.string.sign_in_failed));
                            EventLogger.logSignInFailure(loginType, "RequestGraphUserCb: response is invalid.");
                        }
                    }
                });

        Bundle parameters = new Bundle();
        // Several fields are requested, but only id is read in the callback.
        parameters.putString("fields", "email,id,name,picture,gender,birthday,age_range,link,locale");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Adds no task flags, so the caller stays on the back stack. When fromVisitor is true, one
     * back press returns to it.
     */
    public static void startFromVisitor(Context context, boolean fromVisitor, String source) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("fromVisitor", fromVisitor);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (fromVisitor) {
            super.onBackPressed();
        } else if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            UIHelper.showToast(getString(R.string.click_again_exit));
        }
    }


    @Override
    public void onClick(View view) {
        // Views are compared by reference against the bound buttons. Each sign-in button sets
        // loginType before signIn, because signIn branches on it.
        if (view == this.binding.facebookButton) {// 点击facebook登录
            loginType = "facebook";
            signIn();
        } else if (view == this.binding.googleButton) {// 点击google登录
            loginType = "google";
            signIn();
        } else if (view == this.binding.visitorButton) {// 游客登录
            loginType = "visitor";
            signIn();
        } else if (view == this.binding.closeButton) {
            finish();
        } else if (view == this.binding.accountButton) {// 账号密码登录
            // Account login does not call signIn. Setting loginType first makes a later failure
            // show the password-specific message.
            loginType = "account";
            AccountLoginDialog accountLoginDialog = new AccountLoginDialog();
            accountLoginDialog.setArguments(new Bundle());
            accountLoginDialog.listener = new AccountLoginDialog.OnLoginListener() {

            };
            accountLoginDialog.show(getSupportFragmentManager(), "AccountLoginDialog");
            EventLogger.logSimpleEvent("event_signin_account_click");
        }
    }
}
