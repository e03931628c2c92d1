/*
 * Header card of the mine screen: it shows the current user's avatar, name and VIP badge, and
 * shows a sign-in or a profile button depending on whether the session user is a visitor. init
 * registers the view for account-info changes and adds it to the session manager's pending
 * listener list, and destroy removes it from both, so each init needs a matching destroy. bindData
 * wires the clicks and loads the profile, preferring the stored user for the current jid and
 * falling back to NM.currentUser().
 */
package com.lorvavan.chat.module.mine.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.Observable;

import app.binding.MineInfoLayoutBinding;

import co.chatsdk.core.dao.User;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.billing.ui.coin.widgets.BaseView;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.module.mine.AccountInfoDialog;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import app.analytics.EventLogger;

import co.chatsdk.core.session.NM;

import menu.MenuItem;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

import app.notify.ImageLoader;

import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observable;

import util.FileUtils;

import app.session.AccountInfoListener;
import app.session.BalanceManager;
import app.session.SessionManager;
import app.session.UserProfileListener;

public class ParaMineInfoView extends BaseView<MineInfoLayoutBinding, MenuItem> implements AccountInfoListener, UserProfileListener {

    /**
     * Profile last shown, set by the bindData load paths or by onChange(UserProfile). While it is
     * null, the profile clicks only log.
     */
    private UserProfile mUser;

    public ParaMineInfoView(Context context) {
        super(context);
    }

    @Override
    public int getBindLayout() {
        return R.layout.mine_info_layout;
    }

    @Override
    public void init() {
        SessionManager.getInstance().addAccountInfoListener(this);
        // profile listeners are kept in a list guarded by the session manager's lock
        SessionManager sessionManager = SessionManager.getInstance();
        synchronized (sessionManager) {
            sessionManager.pendingListeners.add(this);
        }
    }

    /**
     * Any account-info change rebinds the whole card. bindData ignores its argument, so null is
     * enough, and it re-reads the visitor state and reloads the profile.
     */
    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        bindData(null);
    }

    @Override
    public void bindData(MenuItem item) {
        mDataBinding.accountButton.setOnClickListener(v-> showAccountInfo(v));
        mDataBinding.signInButton.setOnClickListener(v-> login(v));
        mDataBinding.profileButton.setOnClickListener(v-> openProfile(v));
        // A visitor sees the sign-in button and anyone else sees the profile button, each by its
        // own isVisitor read.
        mDataBinding.signInButton.setVisibility(isVisitor() ? VISIBLE : GONE);
        mDataBinding.profileButton.setVisibility(isVisitor() ? GONE : VISIBLE);
        mDataBinding.userInfoContainer.setOnClickListener(v-> openProfileOrLogin(v));
        // With a current jid, the emitted jid is mapped through UserProfileLoader to the stored
        // user, which reaches the success consumer below.
        if (!TextUtils.isEmpty(SessionManager.getCurrentJid())) {
            FileUtils.subscribe(
                    new io.reactivex.internal.operators.observable.ObservableMap<>(Observable.just(SessionManager.getCurrentJid()), new UserProfileLoader()),
                    o -> {
                        // A null loaded user falls back to the SDK's current user. If the
                        // resulting profile is still null, the card is left as it was.
                        User user = (User) o;
                        if (user != null) {
                            mUser = UserProfile.convert(user);
                        } else {
                            mUser = UserProfile.convert(NM.currentUser());
                        }
                        if (mUser != null) {
                            updateUserInfo();
                        }
                    },
                    o -> {
                        ((Throwable) o).printStackTrace();
                        // A failed lookup uses the same fallback, so the card still shows a
                        // profile when the current user exists.
                        mUser = UserProfile.convert(NM.currentUser());
                        if (mUser != null) {
                            updateUserInfo();
                        }
                    }
            );
        } else {
            mUser = UserProfile.convert(NM.currentUser());
            if (mUser != null) {
                updateUserInfo();
            }
        }
    }

    /**
     * A missing user-info copy counts as a visitor, as does role 3. Every other role is signed in.
     */
    private boolean isVisitor() {
        VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfoCopy();
        return userInfo == null || userInfo.role == 3;
    }

    /**
     * The cast requires the view's context to be an AppCompatActivity, otherwise a
     * ClassCastException is thrown.
     */
    private void showAccountInfo(View v) {
        EventLogger.logEvent("event_me_account_click");
        new AccountInfoDialog().show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "AccountInfoDialog");
    }

    /** The sign-in click, as the shared click handler dispatches it. */
    public static void onLoginClick(ParaMineInfoView view, View v) {
        view.login(v);
    }

    private void login(View v) {
        LoginActivity.startFromVisitor(getContext(), true, "me_signin");
    }

    /** The profile click, as the shared click handler dispatches it. */
    public static void onProfileClick(ParaMineInfoView view, View v) {
        view.openProfile(v);
    }

    private void openProfile(View view) {
        EventLogger.logEvent("event_me_click_profile");
        if(mUser != null) {
            UserDetailActivity.startWithProfile(getContext(), mUser, "me_profile", null, -1);
        }
    }

    /**
     * Clicks on the whole info area send visitors to sign-in with the same arguments as login, and
     * give everyone else the openProfile behaviour.
     */
    private void openProfileOrLogin(View v) {
        if (isVisitor()) {
            LoginActivity.startFromVisitor(getContext(), true, "me_signin");
        } else {
            EventLogger.logEvent("event_me_click_profile");
            if (mUser != null) {
                UserDetailActivity.startWithProfile(getContext(), mUser, "me_profile", null, -1);
            }
        }
    }

    @Override
    public void onChange(UserProfile userProfile) {
        mUser = userProfile;
        updateUserInfo();
    }

    /**
     * Any exception while drawing is printed and swallowed, so a bad profile leaves the card
     * partly updated instead of crashing.
     */
    private void updateUserInfo() {
        try {
            // With hardware bitmaps disallowed, Glide decodes the avatar into an ordinary software
            // bitmap.
            ImageLoader.load(mDataBinding.avatar, mUser.getAvatarUrl(), new RequestOptions().set(Downsampler.ALLOW_HARDWARE_CONFIG, false));
            mDataBinding.nameText.setText(mUser.getName());
            // The badge follows the balance manager, not the profile, and changes only when this
            // method runs again.
            mDataBinding.vipBadge.setVisibility(BalanceManager.getInstance().isVip() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes both registrations from init. Without it, the pending list keeps a reference to this
     * view.
     */
    public void destroy() {
        SessionManager.getInstance().removeAccountInfoListener(this);
        SessionManager sessionManager = SessionManager.getInstance();
        synchronized (sessionManager) {
            sessionManager.pendingListeners.remove(this);
        }
    }
}
