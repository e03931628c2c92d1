/*
 * Shows another user's or one's own profile page. initViews sizes the avatar and calls loadData,
 * which reads the arguments from newInstance and runs a user request and an account request in
 * parallel. Each result feeds the shared binding, and a shared loadCount hides the loading view
 * once both have come back. refreshProfileViews fills the title bar, the action bar, the country
 * and the online status from the profile. A successful result from a launched activity reloads
 * everything with forceReload set.
 */
package app.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.chatsdk.core.dao.User;

import com.lorvavan.chat.App;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.display.DisplayPictureActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import app.analytics.EventTracker;
import app.camera.monitor.CloudAnchorManager;
import app.base.BindingFragment;
import app.constant.AppConstants;
import app.databinding2.UserDetailBinding;
import app.helper.UserHelper;
import app.notify.ImageLoader;
import util.FileUtils;
import app.session.SessionManager;
import com.lorvavan.chat.utility.BirthdayUtils;
import app.util.AvatarTarget;
import com.lorvavan.chat.utility.DimenUtils;

import java.util.Map;

public class UserDetailFragment extends BindingFragment<UserDetailBinding> {

    /**
     * Set from the arguments or from the user response; updateAvatar and refreshProfileViews
     * dereference it, so they run only after it is set.
     */
    public UserProfile profile;
    public String jid;
    public boolean fromCard;

    public String source = "";
    /**
     * Counts finished loads (user and account); the loading view is hidden when it exceeds 1.
     */
    public int loadCount = 0;
    /**
     * -1 means no price was passed; a successful account response replaces it with the anchor's
     * video chat price.
     */
    public int price = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_detail;
    }

    /**
     * Does not store "fromCard", so loadData reads false for it unless the arguments are filled in
     * elsewhere.
     */
    public static UserDetailFragment newInstance(String jid, UserProfile user, String source, int price) {
        Bundle args = new Bundle();
        args.putString("jid", jid);
        args.putString("source", source);
        args.putParcelable("user", user);
        args.putInt("price", price);
        UserDetailFragment fragment = new UserDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        binding.titleBackground.setAlpha(0);

        if (!App.liteMode) {
            binding.scrollView.setOnScrollChangedListener(new ScrollListener(this));
        }

        ViewGroup.LayoutParams layoutParams = binding.avatarView.getLayoutParams();
        // Sets the avatar's height to the screen width, so on a 1080 px wide screen the avatar
        // area is 1080 px tall.
        layoutParams.height = UIHelper.getScreenWidth(getContext());
        binding.avatarView.setLayoutParams(layoutParams);

        binding.sentGiftsView.setTitleRes(R.string.sent_gifts);

        // Called with false, so this first load also logs the page-show event.
        loadData(false);
        binding.registerView.setRoot(getRootLayout());
    }

    UserDetailBinding getDetailBinding() {
        return binding;
    }

    /**
     * Returns early without arguments; with an empty jid it stops after setting the action bar
     * target, before the loading view is shown or any request is made.
     */
    public final void loadData(boolean forceReload) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        source = bundle.getString("source");
        fromCard = bundle.getBoolean("fromCard");
        jid = bundle.getString("jid");
        price = bundle.getInt("price", -1);
        binding.actionBar.setTargetJid(jid);
        if (TextUtils.isEmpty(jid)) {
            return;
        }
        // Only the first load tracks the page show; reloads from onActivityResult pass true and
        // skip it.
        if (!forceReload) {
            Map<String, Object> params = EventTracker.newParams();
            params.put("source", source);
            EventTracker.track("event_details_page_show", params);
        }
        // The attribution upload runs only for anchor jids when sight mode is off.
        if (SessionManager.isAnchorJid(jid)
                && !SessionManager.isSightEnabled()) {
            UserHelper.uploadAttribution(jid,
                    UIHelper.getRoot(getContext()), source);
        }

        //load user
        profile = bundle.getParcelable("user");
        if (binding != null) {
            binding.loadingView.setVisibility(View.VISIBLE);
        }
        // Reset before the requests so a reload counts its two results from zero again.
        loadCount = 0;
        // A passed profile is used directly unless forceReload asks for fresh data from the
        // server.
        if (profile == null || forceReload) {
            ApiCallback<User> userCallback = new ApiCallback<User>() {
                @Override
                public void onSuccess(User user) {
                    profile = UserProfile.convert(user);
                    binding.setUser(profile);
                    refreshProfileViews();
                    loadCount++;
                    // Hides the loading view only if the account request has already counted;
                    // otherwise that request's callback hides it.
                    if (loadCount > 1) {
                        hideLoading();
                    }
                    updateAge(profile);
                }

                @Override
                public void onFail(final String message) {
                    loadCount++;
                    if (loadCount > 1) {
                        hideLoading();
                    }
                }
            };
            // Each callback is added to apiCallbacks when that list exists.
            if (apiCallbacks != null) {
                apiCallbacks.add(userCallback);
            }
            ApiHelper.requestUser(bindToLifecycle(), jid, userCallback);
        } else {
            binding.setUser(profile);
            refreshProfileViews();
            // The local profile counts as the first finished load, so the account response alone
            // will hide the loading view.
            loadCount++;
            updateAge(profile);
        }

        RequestParams accountParams = RequestParams.create()
                .put("targetJid", new String[]{jid})
                .put("action", AppConstants.ACCOUNT_ACTION);
        ApiCallback<VCProto.AccountServiceResponse> accountCallback =
                new ApiCallback<VCProto.AccountServiceResponse>() {
                    @Override
                    public void onFail(String message) {
                        // Takes the text between the first "_" and the first "@" as the shown id:
                        // "abc_12345@host" gives start 4, end 9 and "12345". Without "_", start is
                        // 0 and the text before "@" is used.
                        int start = jid.indexOf("_") + 1;
                        int end = jid.indexOf("@");
                        if (start >= 0 && end > start) {
                            String phone = jid.substring(start, end);
                            binding.userIdText.setText(getString(R.string.user_id, phone));
                        }
                        loadCount++;

                        // Failure still counts, so the loading view does not stay up after an
                        // error.
                        if (loadCount > 1) {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onSuccess(VCProto.AccountServiceResponse response) {
                        VCProto.AccountInfo[] accountInfos = response.accountInfo;
                        if (accountInfos != null && accountInfos.length > 0) {
                            // Only the first account entry is used, since the request asks about
                            // one jid.
                            VCProto.AccountInfo accountInfo = accountInfos[0];
                            if (accountInfo != null) {
                                if (accountInfo.anchorAccount != null) {
                                    price = accountInfo.anchorAccount.videoChatPrice;
                                    binding.actionBar.setVideoChatPrice(price);
                                }
                                binding.userIdText.setText(getString(R.string.user_id, accountInfo.id));
                                updateGifts(accountInfo);
                                updateTycoon(accountInfo);
                            }
                        } else {
                            // An empty account list falls back to the id taken from the jid, the
                            // same as in onFail.
                            int start = jid.indexOf("_") + 1;
                            int end = jid.indexOf("@");
                            if (start >= 0 && end > start) {
                                String phone = jid.substring(start, end);
                                binding.userIdText.setText(getString(R.string.user_id, phone));
                            }
                        }
                        loadCount++;
                        if (loadCount > 1) {
                            hideLoading();
                        }

                        // profile may still be null here if the user request has not returned;
                        // updateAge then does nothing.
                        updateAge(profile);
                    }
                };
        if (apiCallbacks != null) {
            apiCallbacks.add(accountCallback);
        }
        ApiProvider.requestAccountService(bindToLifecycle(), accountParams, accountCallback);
    }

    /**
     * Needs both the session's main info, for the server time, and a profile; if either is
     * missing, the age view is left unchanged.
     */
    public final void updateAge(UserProfile user) {
        VCProto.MainInfoResponse response = SessionManager.getInstance().getMainInfoCopy();
        if (response != null && user != null) {
            int age = BirthdayUtils.calculateAge(response.serverTime, user.getBirthday());
            TextView tAge = binding.ageView;
            // An age of 0 hides the view instead of showing "0".
            if (age == 0) {
                tAge.setVisibility(View.GONE);
            } else {
                tAge.setVisibility(View.VISIBLE);
                tAge.setText(String.valueOf(age));
            }
        }
    }

    public void updateGifts(VCProto.AccountInfo accountInfo) {
        VCProto.UserAccount userAccount = accountInfo.userAccount;
        // A missing user account passes null gifts to the sent gifts view.
        VCProto.SentGift[] sentGifts = userAccount != null ? userAccount.sentGifts : null;
        binding.sentGiftsView.setGifts(sentGifts);
    }

    /**
     * Without a user account, neither the VIP flag nor the tycoon label is updated.
     */
    public void updateTycoon(VCProto.AccountInfo accountInfo) {
        if (accountInfo.userAccount != null) {
            binding.titleBar.setVip(accountInfo.userAccount.isVip);
            String text = String.valueOf(accountInfo.userAccount.tycoonValue);
            setTycoonLabel(text, R.drawable.bg_corner9_gradient_yellow, R.drawable.star_white);
        }
    }

    public void setTycoonLabel(String text, int backgroundRes, int iconId) {
        binding.tycoonText.setText(text);
        binding.tycoonText.setBackgroundResource(backgroundRes);
        Drawable drawable = getResources().getDrawable(iconId);
        int size = f.m.a.a.g.b.a(10.0F);
        // The icon is bounded to a square before setCompoundDrawables, which uses the drawable's
        // bounds.
        drawable.setBounds(0, 0, size, size);
        binding.tycoonText.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void hideLoading() {
        if (binding != null) {
            binding.loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false when there is no session user info; otherwise true only when jid equals the
     * session user's jid.
     */
    public boolean isSelf() {
        VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfoCopy();
        boolean isSelf = false;
        if (userInfo == null) {
            return false;
        }
        if (TextUtils.equals(jid, userInfo.jid)) {
            isSelf = true;
        }
        return isSelf;
    }

    public void toggleFollow() {
        // Disables the follow control until the request reports back through setFollowResult.
        binding.actionBar.setFollowEnabled(false);
        // The current follow state from the action bar decides which request requestFollow sends.
        boolean follow = binding.actionBar.getFollow();
        ApiCallback<Void> followCallback = new ApiCallback<Void>() {
            @Override
            public void onFail(final String message) {
                binding.actionBar.setFollowResult(false);
            }

            @Override
            public void onSuccess(final Void aVoid) {
                binding.actionBar.setFollowResult(true);
            }
        };
        if (apiCallbacks != null) {
            apiCallbacks.add(followCallback);
        }
        ApiHelper.requestFollow(follow, bindToLifecycle(), jid, followCallback);
    }

    public void refreshProfileViews() {
        // Own and anchor pages get the action button: an edit icon on one's own page, otherwise a
        // report icon, both handled by FollowButtonClickListener. Other pages get no icon and no
        // listener.
        if (SessionManager.isAnchorJid(jid)
                || isSelf()) {
            binding.titleBar.setConfirmResource(isSelf() ?
                    R.drawable.ic_detail_edit : R.drawable.ic_detail_report);
            binding.titleBar.setOnConfirmClickListener(new FollowButtonClickListener(this));
        } else {
            binding.titleBar.setConfirmResource(0);
            binding.titleBar.setOnConfirmClickListener(null);
        }
        updateAvatar();

        // Only anchor pages set the price and init the action bar with the like listener, then
        // watch the follow state so FollowViewConsumer can update the follow view.
        if (SessionManager.isAnchorJid(jid)) {
            binding.actionBar.setVideoChatPrice(price);
            binding.actionBar.init(source, new LikeClickListener(this), getChildFragmentManager(), fromCard);

            FileUtils.subscribe(co.chatsdk.core.session.NM.push().isFollowing(jid),
                    bindToLifecycle(), new FollowViewConsumer(this));
        }

        String countryCode = profile.getCountryCode();
        // An empty country code on the profile falls back to the default country code.
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = DimenUtils.getDefaultCountryCode();
        }
        String CountryName = UserHelper.getCountryName(countryCode);
        binding.countryText.setText(CountryName);

        // online status
        String[] targetJids = new String[]{jid};
        // With sight mode on, the page shows online without asking the server.
        if (SessionManager.isSightEnabled()) {
            binding.statusLayout.setVisibility(View.VISIBLE);
            binding.statusDot.setImageResource(R.drawable.dot_green);
            binding.statusText.setText(R.string.status_online);
        } else {
            FileUtils.subscribeWithError(requestOnlineStatus(targetJids), bindToLifecycle(),
                    onlineStatusResponse -> {
                        // The response is used only when status is 1 and at least one entry is
                        // present; the first entry belongs to this page's jid.
                        if (onlineStatusResponse != null
                                && onlineStatusResponse.status == 1
                                && onlineStatusResponse.onlineStatusInfo != null
                                && onlineStatusResponse.onlineStatusInfo.length > 0) {
                            VCProto.OnlineStatusInfo onlineStatusInfo =
                                    onlineStatusResponse.onlineStatusInfo[0];
                            binding.statusLayout.setVisibility(View.VISIBLE);
                            // Values 0, 1 and 2 map to offline, online and busy; any other value
                            // leaves the layout visible with its earlier dot and text.
                            switch (onlineStatusInfo.onlineStatus) {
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
                    }, throwable -> {
                    });
        }
    }

    public io.reactivex.Observable<VCProto.GetMultiOnlineStatusResponse>
                requestOnlineStatus(String[] jids) {
        return ApiProvider.requestMultiOnlineStatus(jids, null);
    }

    public void updateAvatar() {
        // The default avatar is always hidden; with an empty avatar URL nothing is loaded and no
        // click listener is set.
        binding.defaultAvatarView.setVisibility(View.GONE);
        String avatarUrl = profile.getAvatarUrl();
        if (!TextUtils.isEmpty(avatarUrl)) {
            View pictureView = binding.avatarView;
            loadAvatar(pictureView, avatarUrl);
            // Tapping the avatar opens DisplayPictureActivity with the avatar view, the name
            // "message_picture" and the URL.
            binding.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DisplayPictureActivity.start(getActivity(),
                            binding.avatarView, "message_picture", avatarUrl);
                }
            });
        }
    }

    /**
     * Does nothing when the view is null or the URL is empty.
     */
    void loadAvatar(View pictureView, String avatar) {
        if(pictureView != null) {
            if (!TextUtils.isEmpty(avatar)) {
                ImageLoader.with(pictureView.getContext())
                        .c()
                        .a(avatar)
                        .a(new AvatarTarget(pictureView));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result, whatever the request code, reloads with forceReload, so the profile is
        // fetched again even when it came from the arguments.
        if (resultCode == Activity.RESULT_OK) {
            loadData(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            // The register view was given the root layout in initViews and is detached from it
            // here while the binding still exists.
            binding.registerView.removeRegister();
        }
        // Removes this fragment's child fragment manager from the CloudAnchorManager singleton.
        CloudAnchorManager.getInstance().removeActivity(getChildFragmentManager());
    }
}
