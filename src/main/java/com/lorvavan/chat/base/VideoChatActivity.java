package com.lorvavan.chat.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import app.session.UserInfoListener;
import app.session.SessionManager;
import app.ui.dialog.LoadingDialog;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the app's screens. It sets the content from {@link #getLayoutId()} through data
 * binding, calls the screen's init hooks, shows a loading dialog on request, ends Rx work with the
 * screen, keeps the screen's request callbacks alive as long as it is, and tells it when the
 * signed-in user's info changes.
 */
public abstract class VideoChatActivity<B extends ViewDataBinding> extends RxAppCompatActivity implements UserInfoListener {

    public B binding;
    /** The same binding as {@link #binding}; callers use both names. */
    public B mBinding;
    public Bundle savedInstanceState;
    /** The intent's extras, never null. */
    public Bundle extras;
    /** Where the user came from ("root") and the entry that opened this screen ("source"). */
    public String root;
    public String source;

    /** This screen's lifecycle events, for binding Rx work to a given event. */
    public final Observable<ActivityEvent> lifecycleSubject = lifecycle();

    public final List<Object> callbacks = new ArrayList<>();
    public LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    /** Hooks run once the content is set, in this order; a screen overrides the one it needs. */
    public void init() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    /** True puts the screen in the application's theme instead of its manifest entry's. */
    public boolean shouldUseDefaultTheme() {
        return false;
    }

    public void setupWindowFlags() {
    }

    /** False keeps the screen off the session's user-info updates. */
    public boolean observeUserInfo() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        readExtras(getIntent());
        if (shouldUseDefaultTheme() && getApplicationInfo().theme != 0) {
            setTheme(getApplicationInfo().theme);
        }
        setupWindowFlags();
        super.onCreate(savedInstanceState);
        initBinding();
        mBinding = binding;
        if (observeUserInfo()) {
            SessionManager.getInstance().addUserInfoListener(this);
        }
        init();
        initView();
        initViews();
    }

    /** Sets the content view and {@link #binding}; a screen that inflates otherwise overrides it. */
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
    }

    void readExtras(Intent intent) {
        extras = intent != null && intent.getExtras() != null ? intent.getExtras() : new Bundle();
        root = extras.getString("root");
        source = extras.getString("source");
    }

    @Override
    protected void onResume() {
        super.onResume();
        UIHelper.foregroundActivity = getClass().getName();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getClass().getName().equals(UIHelper.foregroundActivity)) {
            UIHelper.foregroundActivity = null;
        }
    }

    @Override
    protected void onDestroy() {
        SessionManager.getInstance().removeUserInfoListener(this);
        hideLoading();
        callbacks.clear();
        super.onDestroy();
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public String getPageTitle() {
        return "";
    }

    public String getRoot() {
        return root;
    }

    public String getRootSource() {
        return root;
    }

    public boolean isActivityAlive() {
        return !isFinishing() && !isDestroyed();
    }

    // ---- loading

    public void showLoading() {
        showLoading(false);
    }

    public void showLoading(boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show(cancelable);
    }

    /** Shows the loading dialog, or hides it. */
    public void showLoadingView(boolean show) {
        if (show) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void removeLoadingView() {
        hideLoading();
    }

    // ---- lifecycle of Rx work and callbacks

    public LifecycleProvider<ActivityEvent> getLifecycleProvider() {
        return this;
    }

    public <T> LifecycleTransformer<T> lifecycleProvider() {
        return bindToLifecycle();
    }

    public <T> LifecycleTransformer<T> getLifecycleToken() {
        return bindToLifecycle();
    }

    public <T> LifecycleTransformer<T> bindUntilDestroy() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    /** Keeps a request's callback referenced while the screen lives. */
    public void addCallback(Object callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public void trackCallback(Object callback) {
        addCallback(callback);
    }

    public void registerCallback(Object callback) {
        addCallback(callback);
    }

    // ---- notices from the screen's dialogs; a screen that cares overrides them

    /** A dialog on this screen is about to unlock a message: the screen waits for the answer. */
    public void prepareUnlock() {
        showLoading();
    }

    /** A report dialog on this screen sent its report. */
    public void onReportSubmit() {
    }

    // ---- user info

    @Override
    public void onUserInfoChanged(VCProto.UserInfo userInfo) {
        onUserInfoUpdated(userInfo);
    }

    /** The signed-in user's info changed (null when cleared). */
    public void onUserInfoUpdated(VCProto.UserInfo userInfo) {
    }
}
