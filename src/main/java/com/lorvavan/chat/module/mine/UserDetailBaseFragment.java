/*
 * Builds a profile page from its arguments. initViews reads the arguments and then calls
 * setupContent, which lays out the page and starts loadData. loadData runs two requests with no
 * fixed order between them: the profile, which is skipped when one was passed in unless forced,
 * and the account. The profile answer drives bindUserInfo, and with it the age, country, action
 * bar, online status and banner. The account answer fills the id, gifts, tycoon tag and price. A
 * subclass changes the page by overriding the public hook methods, including getMultiOnlineStatus.
 */
package com.lorvavan.chat.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.BirthdayUtils;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Locale;

import app.base.BindingFragment;
import app.mine.fragment.FollowButtonClickListener;
import com.lorvavan.chat.ui.widgets.like.LikeButton;
import app.client.core.ui.widget.like.LikeButtonListener;
import app.binding.UserDetailAnchorBinding;
import app.databinding2.UserDetailBinding;
import app.notify.ImageLoader;
import app.session.SessionManager;
import co.chatsdk.core.dao.User;
import io.reactivex.Observable;
import util.FileUtils;

/**
 * A user's profile page, keyed by the jid in its arguments: the profile (passed in or asked for)
 * and the account (id, gifts, tycoon level) fill it. The anchor's page adds its parts through the
 * hooks setupContent, bindUserInfo, setupBanner, showAnchorAccountInfo and showReceivedGifts.
 */
public class UserDetailBaseFragment extends BindingFragment<UserDetailBinding> {

    public UserProfile userProfile;
    public String targetJid;
    /** The same jid, under the name the clip list reads. */
    public String jid;
    public boolean isSelf;
    public boolean fromCard;
    /**
     * initViews replaces this with the argument, which is null when the bundle has no "source"
     * key.
     */
    public String source = "";
    /** -1 until the account answer (or the arguments) give the anchor's price. */
    public int price = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_detail;
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        // Without arguments nothing is read and setupContent never runs, so no request is made.
        if (bundle == null) {
            return;
        }
        source = bundle.getString("source");
        fromCard = bundle.getBoolean("fromCard");
        targetJid = jid = bundle.getString("jid");
        price = bundle.getInt("price", -1);
        userProfile = bundle.getParcelable("user");
        VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfoCopy();
        // With no session user info, the page is never treated as the user's own.
        isSelf = userInfo != null && TextUtils.equals(targetJid, userInfo.jid);
        // the title bar's button: edit on the user's own page, report on an anchor's
        if (isSelf || SessionManager.isAnchorJid(targetJid)) {
            binding.titleBar.setConfirmResource(isSelf ? R.drawable.ic_detail_edit : R.drawable.ic_detail_report);
            // The same listener serves both the edit and the report button.
            binding.titleBar.setOnConfirmClickListener(new FollowButtonClickListener(this));
        }
        setupContent();
    }

    public boolean isSelf() {
        return isSelf;
    }

    public String getSource() {
        return source;
    }

    public LifecycleTransformer lifecycleTransformer() {
        return bindToLifecycle();
    }

    /** Lays out the page and asks for the profile and the account. */
    public void setupContent() {
        binding.titleBackground.setAlpha(0);
        ViewGroup.LayoutParams layoutParams = binding.avatarView.getLayoutParams();
        // The avatar area is made square: its height is set to the screen width.
        layoutParams.height = UIHelper.getScreenWidth(getContext());
        binding.avatarView.setLayoutParams(layoutParams);
        binding.sentGiftsView.setTitleRes(R.string.sent_gifts);
        binding.actionBar.setTargetJid(targetJid);
        // An empty jid stops here, so no request is made and the loading view is left as the
        // layout sets it.
        if (TextUtils.isEmpty(targetJid)) {
            return;
        }
        loadData(false);
    }

    public final void loadData(boolean forceReload) {
        // Hidden again by the account request's answer or failure, or by a failed profile request;
        // a profile success alone does not hide it.
        binding.loadingView.setVisibility(View.VISIBLE);
        // A profile passed in the arguments is bound at once; a forced reload asks for it again
        // even so.
        if (userProfile == null || forceReload) {
            ApiHelper.requestUser(lifecycleTransformer(), targetJid, new ApiCallback<User>() {
                @Override
                public void onSuccess(User user) {
                    userProfile = UserProfile.convert(user);
                    bindUserInfo();
                }

                @Override
                public void onFail(String message) {
                    hideLoading();
                }
            });
        } else {
            bindUserInfo();
        }

        // The account request runs whichever profile branch was taken, so its answer may arrive
        // before or after bindUserInfo.
        RequestParams accountParams = RequestParams.create().put("targetJid", new String[]{targetJid});
        ApiProvider.requestAccountService(lifecycleTransformer(), accountParams,
                new ApiCallback<VCProto.AccountServiceResponse>() {
                    @Override
                    public void onSuccess(VCProto.AccountServiceResponse response) {
                        VCProto.AccountInfo[] accountInfos = response.accountInfo;
                        // Only the first account is used; a null, empty or null-first array falls
                        // back to the jid.
                        if (accountInfos != null && accountInfos.length > 0 && accountInfos[0] != null) {
                            showAccountInfo(accountInfos[0]);
                        } else {
                            showJidAsId();
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFail(String message) {
                        showJidAsId();
                        hideLoading();
                    }
                });
    }

    /** Without an account, the id shown is the jid's part between "_" and "@". */
    private void showJidAsId() {
        // For a jid such as "u_42@x", start is 2 and end is 4, so "42" is shown. Without "_",
        // start is 0; without "@", end is -1 and no id is shown.
        int start = targetJid.indexOf("_") + 1;
        int end = targetJid.indexOf("@");
        if (end > start) {
            binding.userIdText.setText(getString(R.string.user_id, targetJid.substring(start, end)));
        }
    }

    public void showAccountInfo(VCProto.AccountInfo accountInfo) {
        binding.userIdText.setText(getString(R.string.user_id, accountInfo.id));
        VCProto.UserAccount userAccount = accountInfo.userAccount;
        // Without a user account the gift view gets null and the VIP flag and tycoon tag are left
        // untouched.
        binding.sentGiftsView.setGifts(userAccount != null ? userAccount.sentGifts : null);
        if (userAccount != null) {
            binding.titleBar.setVip(userAccount.isVip);
            showTag(R.drawable.bg_corner9_gradient_yellow, R.drawable.star_white, String.valueOf(userAccount.tycoonValue));
        }
        if (accountInfo.anchorAccount != null) {
            // The price is set here for any account that has an anchor account. bindUserInfo may
            // already have shown -1, because the answers come in no fixed order, so the action bar
            // is updated again.
            price = accountInfo.anchorAccount.videoChatPrice;
            binding.actionBar.setVideoChatPrice(price);
        }
        // The hooks run after the base parts, with the same account info.
        showAnchorAccountInfo(accountInfo);
        showReceivedGifts(accountInfo);
    }

    /** An anchor's account: its charms and price (the anchor's page). */
    public void showAnchorAccountInfo(VCProto.AccountInfo accountInfo) {
    }

    /** The gifts an anchor received (the anchor's page). */
    public void showReceivedGifts(VCProto.AccountInfo accountInfo) {
    }

    /** The level tag beside the name: its text, background and a square icon before it. */
    public void showTag(int backgroundRes, int iconRes, String text) {
        binding.tycoonText.setText(text);
        binding.tycoonText.setBackgroundResource(backgroundRes);
        Drawable drawable = getResources().getDrawable(iconRes);
        int size = DimenUtils.dpToPx(10);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to a 10dp
        // square first.
        drawable.setBounds(0, 0, size, size);
        binding.tycoonText.setCompoundDrawables(drawable, null, null, null);
    }

    /** Shows the profile: name, age, country, online status, the action bar and the banner. */
    public void bindUserInfo() {
        // Needs userProfile to be non-null. It is called only after the profile is converted, or
        // when one came in the arguments.
        binding.setUser(userProfile);
        updateAge();
        String countryCode = userProfile.getCountryCode();
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = DimenUtils.getDefaultCountryCode();
        }
        // The country code becomes a display name in the device language, for example "FR" gives
        // "France" in English.
        binding.countryText.setText(new Locale("", countryCode).getDisplayCountry());
        // Only an anchor's jid gets the price and the follow button in the action bar.
        if (SessionManager.isAnchorJid(targetJid)) {
            binding.actionBar.setVideoChatPrice(price);
            binding.actionBar.init(source, new LikeButtonListener() {
                @Override
                public void onLiked(LikeButton likeButton) {
                    // Liking and unliking both go to toggleFollow, which reads the button's
                    // current state to choose follow or unfollow.
                    toggleFollow();
                }

                @Override
                public void onUnliked(LikeButton likeButton) {
                    toggleFollow();
                }
            }, getChildFragmentManager(), fromCard);
        }
        showOnlineStatus();
        setupBanner();
    }

    /** Follows or unfollows as the action bar's follow button now reads; it is off until the answer. */
    public void toggleFollow() {
        // The button stays disabled while the request runs, so repeated taps cannot send
        // overlapping requests; setFollowResult gets whether the request succeeded.
        binding.actionBar.setFollowEnabled(false);
        ApiHelper.requestFollow(binding.actionBar.getFollow(), lifecycleTransformer(), targetJid, new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                binding.actionBar.setFollowResult(true);
            }

            @Override
            public void onFail(String message) {
                binding.actionBar.setFollowResult(false);
            }
        });
    }

    public void updateAge() {
        VCProto.MainInfoResponse response = SessionManager.getInstance().getMainInfoCopy();
        if (response != null && userProfile != null) {
            int age = BirthdayUtils.calculateAge(response.serverTime, userProfile.getBirthday());
            // An age of 0 hides the view; the text is still set.
            binding.ageView.setVisibility(age == 0 ? View.GONE : View.VISIBLE);
            binding.ageView.setText(String.valueOf(age));
        }
    }

    public void showOnlineStatus() {
        // While sight is enabled, the status shows online without a request.
        if (SessionManager.isSightEnabled()) {
            showStatus(1);
            return;
        }
        FileUtils.subscribeWithError(getMultiOnlineStatus(new String[]{targetJid}), lifecycleTransformer(),
                response -> {
                    // The status is shown only for a response with status 1 and at least one
                    // entry; any other response, and any error, leaves the status area as the
                    // layout set it.
                    if (response != null && response.status == 1 && response.onlineStatusInfo != null
                            && response.onlineStatusInfo.length > 0) {
                        showStatus(response.onlineStatusInfo[0].onlineStatus);
                    }
                }, throwable -> {
                });
    }

    private void showStatus(int onlineStatus) {
        binding.statusLayout.setVisibility(View.VISIBLE);
        // Codes other than 0, 1 and 2 make the area visible but change neither the dot nor the
        // text.
        switch (onlineStatus) {
            case 0:
                binding.statusDot.setImageResource(R.drawable.dot_gray);
                binding.statusText.setText(R.string.status_offline);
                break;
            case 1:
                binding.statusDot.setImageResource(R.drawable.dot_green);
                binding.statusText.setText(R.string.status_online);
                break;
            case 2:
                binding.statusDot.setImageResource(R.drawable.dot_yellow);
                binding.statusText.setText(R.string.status_busy);
                break;
        }
    }

    /** The online status of these jids as users; the anchor's page asks for anchors. */
    public Observable<VCProto.GetMultiOnlineStatusResponse> getMultiOnlineStatus(String[] jids) {
        // The base page asks with null as the second argument.
        return ApiProvider.requestMultiOnlineStatus(jids, null);
    }

    /** The user's avatar fills the square at the top. */
    public void setupBanner() {
        String avatarUrl = userProfile.getAvatarUrl();
        // With no avatar url, the default avatar view stays visible.
        if (!TextUtils.isEmpty(avatarUrl)) {
            binding.defaultAvatarView.setVisibility(View.GONE);
            ImageLoader.load(binding.avatarView, avatarUrl);
        }
    }

    /** True while a first-visit guide covers the page. */
    public boolean isGuideShowing() {
        // Only the anchor binding has a guide container, so the base page always returns false.
        if (binding instanceof UserDetailAnchorBinding) {
            ViewGroup container = ((UserDetailAnchorBinding) binding).guideContainer;
            // Any one visible child counts as a showing guide.
            for (int i = 0; i < container.getChildCount(); i++) {
                if (container.getChildAt(i).getVisibility() == View.VISIBLE) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void hideLoading() {
        // Request callbacks call this, so it checks binding for null before touching the view.
        if (binding != null) {
            binding.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An edit of the user's own page came back: the profile is asked for again.
        if (resultCode == Activity.RESULT_OK && binding != null && !TextUtils.isEmpty(targetJid)) {
            loadData(true);
        }
    }
}
