/*
 * Builds the detail page for an anchor profile on top of UserDetailBaseFragment, casting the
 * shared binding to UserDetailAnchorBinding throughout. setupContent registers two local broadcast
 * receivers and listens for session account info changes. It also starts the work info request and
 * the relationship request. One receiver toggles the price row when free calls change, and the
 * other swaps a purchased video into the list. onDestroyView removes the listener and both
 * receivers. setupBanner turns the profile's video thumbnail and album URLs into banner pages and
 * skips the rebuild when the URL list has not changed. bindUserInfo shows a one-time guide and
 * loads anchor videos. Each of the two guides is shown once, tracked by a boolean preference.
 */
package com.lorvavan.chat.module.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.analytics.EventLogger;
import app.binding.ItemUserBannerBinding;
import app.binding.UserDetailAnchorBinding;
import app.session.AccountInfoListener;
import app.session.SessionManager;

import prefs.AppPreferences;
import app.notify.ImageLoader;
import util.FileUtils;
import co.chatsdk.core.session.NM;
import io.reactivex.Observable;

import co.chatsdk.core.types.AnchorVideoInfo;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.live.VideoPhotoActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.BannerLayout;
import com.lorvavan.chat.ui.widgets.HollowLayout;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class UserDetailAnchorFragment extends UserDetailBaseFragment implements AccountInfoListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * The URL list the banner was last built from. setupBanner compares a new list against it
     * element by element to avoid inflating identical pages again.
     */
    public ArrayList bannerUrls;

    public VCProto.WorkInfo workInfo;

    /**
     * The list the purchase receiver patches in place. While it is null, purchase broadcasts are
     * dropped.
     */
    public List<AnchorVideoInfo> anchorVideos;

    /**
     * A snapshot of BalanceManager.isVip() taken in setupContent. onChange reloads anchor videos
     * only when this was false and a later update reports the account as VIP.
     */
    public boolean isAudioOnly;

    /**
     * Created at most once per fragment instance and kept across view recreation, but registered
     * again on each setupContent call and unregistered in onDestroyView.
     */
    public BroadcastReceiver purchaseReceiver;

    /**
     * A new receiver is created on each setupContent call; onDestroyView unregisters it.
     */
    public BroadcastReceiver freeCallReceiver;

    public boolean isPendingRefresh = false;

    @Override
    public final void setupContent() {
        super.setupContent();

        IntentFilter freeCallFilter = new IntentFilter();
        freeCallFilter.addAction("ACTION_FREE_CALL_CHANGED");
        // The binding check covers broadcasts that arrive when no view is bound. The row is hidden
        // while the session has a cached flag and shown otherwise.
        freeCallReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (binding != null) {
                    ((UserDetailAnchorBinding) binding).videoChatPriceLayout
                            .setVisibility(SessionManager.getInstance()
                                    .hasCachedFlag() ? View.GONE : View.VISIBLE);

                }
            }
        };
        // Registration needs the activity as context, so without an activity the receiver is not
        // registered.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(freeCallReceiver, freeCallFilter);
        }

        ((UserDetailAnchorBinding) binding).videoChatPriceLayout.setVisibility(View.VISIBLE);
        ((UserDetailAnchorBinding) binding).receivedGiftsView.setTitleRes(R.string.received_gifts);
        VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().getMainInfoCopy();
        // Only an authorizationType of 1 counts. In that case the work-info button is shown
        // disabled, and a request is sent whose response goes to WorkInfoResponseConsumer.
        boolean isNoble = mainInfoResponse != null
                && mainInfoResponse.authorizationType == 1;
        if (isNoble) {
            ((UserDetailAnchorBinding) binding).btnWorkInfo.setVisibility(View.VISIBLE);
            ((UserDetailAnchorBinding) binding).btnWorkInfo.setBackgroundResource(R.drawable.btn_primary_dark);
            ((UserDetailAnchorBinding) binding).btnWorkInfo.setEnabled(false);
            ((UserDetailAnchorBinding) binding).btnWorkInfo.setOnClickListener(new WorkInfoClickListener(this));
            ApiProvider.requestWorkInfo(lifecycleTransformer(), targetJid,
                    new WorkInfoResponseConsumer(this));
        }

        IntentFilter purchaseFilter = new IntentFilter("action_purchase_video_success");
        // Reuses an existing receiver so setupContent does not replace the one registered earlier
        // with a new object.
        if (purchaseReceiver == null) {
            purchaseReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    // Videos are matched by id, and only the first match is replaced before
                    // the list view is redrawn. A purchase is ignored if the video is not in the
                    // list or anchorVideos is not loaded yet.
                    AnchorVideoInfo purchaseVideoInfo = intent.getParcelableExtra("video_info");
                    if (purchaseVideoInfo != null && anchorVideos != null) {
                        int purchaseIndex = -1;
                        for (int i = 0; i < anchorVideos.size(); i++) {
                            AnchorVideoInfo v = anchorVideos.get(i);
                            if (TextUtils.equals(v.id, purchaseVideoInfo.id)) {
                                purchaseIndex = i;
                                break;
                            }
                        }
                        // Example: with video ids [a, b, c] and a purchase of b, index 1 is
                        // replaced by the purchased info and the whole list is passed to the view
                        // again.
                        if (purchaseIndex != -1) {
                            anchorVideos.set(purchaseIndex, purchaseVideoInfo);
                            ((UserDetailAnchorBinding) binding).anchorVideoListView.setData(anchorVideos);
                        }
                    }
                }
            };
        }
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(purchaseReceiver, purchaseFilter);
        }

        isAudioOnly = app.session.BalanceManager.isVip();
        // Paired with removeAccountInfoListener in onDestroyView; updates arrive through onChange.
        SessionManager.getInstance().addAccountInfoListener(this);

        // Sight mode also stops onChange and bindUserInfo from loading anchor videos.
        if (SessionManager.isSightEnabled()) {
            ((UserDetailAnchorBinding) binding).sightModeHiddenView.setVisibility(View.GONE);
        }

        // The relationship query runs only for other users' profiles. Both outcomes refresh the
        // action buttons, but only a success can lead to the message guide.
        if (!isSelf) {
            ApiHelper.requestQueryAnchorRelationShip(lifecycleTransformer(), targetJid, new ApiCallback<VCProto.QueryAnchorRelationShipResponse>() {

                @Override
                public void onSuccess(VCProto.QueryAnchorRelationShipResponse response) {
                    Objects.toString(response);

                    // refresh message handler
                    ((UserDetailAnchorBinding) binding).userActionsView.refreshActionsStatus();

                    showMessageGuide();
                }

                @Override
                public void onFail(String error) {
                    // refresh message handler
                    ((UserDetailAnchorBinding) binding).userActionsView.refreshActionsStatus();
                }

            });
        }

        // Runs once the actions view has been measured, so the placeholder takes the actions
        // view's real height and reserves the same vertical space.
        UIHelper.onViewPreDrawCallback(((UserDetailAnchorBinding) binding).userActionsView, new Runnable() {
            @Override
            public void run() {
                int height = ((UserDetailAnchorBinding) binding).userActionsView.getHeight();
                ViewGroup.LayoutParams passwordLayoutParams = ((UserDetailAnchorBinding) binding).actionsPlaceholder.getLayoutParams();
                passwordLayoutParams.height = height;
                ((UserDetailAnchorBinding) binding).actionsPlaceholder.setLayoutParams(passwordLayoutParams);
            }
        });
    }

    /**
     * Shown at most once per install. The preference is set before the 300 ms delayed post, so if
     * the activity is gone when the post runs, the overlay is skipped and not tried again.
     */
    private void showMessageGuide() {
        if (getActivity() == null || isGuideShowing() ||
                AppPreferences.getInstance().getBoolean("has_show_message_guide")) return;
        AppPreferences.getInstance().putBoolean("has_show_message_guide", true);

        ((UserDetailAnchorBinding) binding).getRoot().postDelayed(() -> {
            // The activity is checked again because the fragment can detach during the delay, and
            // showMessageGuideOverlay reads the activity's window.
            if (getActivity() != null) showMessageGuideOverlay();
        }, 300L);
    }

    @Override
    public final Observable<VCProto.GetMultiOnlineStatusResponse> getMultiOnlineStatus(String[] jids) {
        // Passes null where the other requests here pass lifecycleTransformer().
        return ApiProvider.requestMultiOnlineStatus(null, jids);
    }

    @Override
    public final void showAnchorAccountInfo(VCProto.AccountInfo accountInfo) {
        // Nothing is shown when the account has no anchor part. Otherwise the tag shows the charms
        // count as text.
        VCProto.AnchorAccount anchorAccount = accountInfo.anchorAccount;
        if (anchorAccount != null) {
            showTag(R.drawable.bg_corner9_gradient,
                    2131231705,
                    String.valueOf(anchorAccount.charms));
            if (binding != null) {
                int videoPrice = accountInfo.anchorAccount.videoChatPrice;
                // The price is formatted into the video_chat_price string. A cached session flag
                // hides the row whatever the price; otherwise a price of 0 hides it and, for
                // example, 25 shows it.
                String priceDesc = getString(R.string.video_chat_price, videoPrice);
                ((UserDetailAnchorBinding) binding).tvVideoChatPrice.setText(priceDesc);
                if (SessionManager.getInstance().hasCachedFlag()) {
                    ((UserDetailAnchorBinding) binding).videoChatPriceLayout.setVisibility(View.GONE);
                } else {
                    ((UserDetailAnchorBinding) binding).videoChatPriceLayout
                            .setVisibility(videoPrice == 0 ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    @Override
    public final void onChange(VCProto.AccountInfo accountInfo) {
        // Updates without account info or without a user account are ignored.
        if (accountInfo == null) return;
        if (accountInfo.userAccount == null) return;
        // Example: the page opened while the user was not VIP (isAudioOnly false), and an update
        // now reports isVip true with sight mode off, so the anchor video list is fetched.
        // isAudioOnly is not changed here, so each later VIP update fetches again.
        if (!isAudioOnly && accountInfo.userAccount.isVip && !SessionManager.isSightEnabled()) {
            FileUtils.subscribe(
                    NM.push().getAnchorVideo(targetJid),
                    lifecycleTransformer(),
                    new VideoListConsumer(this));
        }
    }

    @Override
    public final void onDestroyView() {
        // The listener and both receivers are removed before the base teardown, so no account or
        // broadcast callback touches the binding afterwards.
        SessionManager.getInstance().removeAccountInfoListener(this);
        // Any exception from unregistering the free-call receiver is swallowed so the rest of the
        // teardown still runs.
        try {
            if (null != getActivity()) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(freeCallReceiver);
            }
        } catch (Exception ignore) {
        }
        // purchaseReceiver stays null if setupContent never ran.
        if (purchaseReceiver != null && getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(purchaseReceiver);
        }

        super.onDestroyView();
    }


    @Override
    public void onResume() {
        // The action buttons are refreshed on every resume as well as after the relationship
        // query.
        super.onResume();

        // refresh message handler
        ((UserDetailAnchorBinding) binding).userActionsView.refreshActionsStatus();
    }

    @Override
    public final void setupBanner() {
        // A banner is built when the profile has a video or a non-empty album list. Otherwise the
        // base class handles the banner.
        boolean hasBanner = userProfile != null && (userProfile.getVideo() != null
                || userProfile.getAlbums() != null && !userProfile.getAlbums().isEmpty());
        if (hasBanner) {
            ((UserDetailAnchorBinding) binding).bannerLayout.setVisibility(View.VISIBLE);
            ((UserDetailAnchorBinding) binding).bannerLayout.setImageLoader(new BannerImageLoader());

            // The video thumbnail comes first, then the albums in order. For example, a video plus
            // albums a1 and a2 gives [thumb, a1, a2].
            final ArrayList<String> bannerUrls = new ArrayList<>();
            if (userProfile.getVideo() != null) {
                bannerUrls.add(userProfile.getVideo().thumbnailUrl);
            }
            if (userProfile.getAlbums() != null) {
                bannerUrls.addAll(userProfile.getAlbums());
            }

            // The lists count as unchanged only when the sizes match and every URL matches at the
            // same position. In that case the method returns before any page is inflated.
            boolean equalsBefore = this.bannerUrls != null
                    && this.bannerUrls.size() == bannerUrls.size();
            if (equalsBefore) {
                for (int i = 0; i < bannerUrls.size(); i++) {
                    if (!TextUtils.equals(bannerUrls.get(i), (CharSequence) this.bannerUrls.get(i))) {
                        equalsBefore = false;
                        break;
                    }
                }
            }
            if (equalsBefore) return;
            this.bannerUrls = bannerUrls;

            ArrayList<View> views = new ArrayList<>();
            // Inflated before the video check, but added as a page only when the profile has a
            // video.
            ItemUserBannerBinding videoItemBinding = (ItemUserBannerBinding) DataBindingUtil
                    .inflate(LayoutInflater.from(getContext()), R.layout.item_user_banner, null, false);
            AnchorVideoInfo anchorVideoInfo = userProfile.getVideo();
            if (anchorVideoInfo != null) {
                videoItemBinding.ivPlay.setVisibility(View.VISIBLE);
                // The video slot shows an image loaded from the video info's thumbnailUrl, with the
                // same options as the album items.
                String videoUrl = anchorVideoInfo.thumbnailUrl;
                RequestOptions options = new RequestOptions()
                        .placeholder(R.color.gray_e4)
                        .error(R.color.gray_e4);
                ImageLoader.load(videoItemBinding.ivBanner, videoUrl, options);
                views.add(videoItemBinding.getRoot());
            }

            List<String> albums = userProfile.getAlbums();
            if (albums != null) {
                // Each album URL gets its own page, with a gray placeholder shown while loading
                // and on error.
                for (String url : albums) {
                    ItemUserBannerBinding itemBinding = (ItemUserBannerBinding) DataBindingUtil.inflate(
                            LayoutInflater.from(getContext()),
                            R.layout.item_user_banner, null, false);
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.color.gray_e4)
                            .error(R.color.gray_e4);
                    ImageLoader.load(itemBinding.ivBanner, url, options);
                    views.add(itemBinding.getRoot());
                }
            }
            // In right-to-left layouts the page order is flipped, so [video, a1, a2] becomes [a2,
            // a1, video].
            if (DimenUtils.isRtl()) {
                Collections.reverse(views);
            }
            ((UserDetailAnchorBinding) binding).bannerLayout.setViews(views);

            ((UserDetailAnchorBinding) binding).bannerLayout.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                // Opens VideoPhotoActivity with the tapped index, the target jid and the profile
                // video (which can be null). It also passes the album URLs, read again at click
                // time and empty when the profile has none.
                @Override
                public void onItemClick(int index) {
                    // album & Video
                    final ArrayList<String> albums = new ArrayList<>();
                    if (userProfile.getAlbums() != null) {
                        albums.addAll(userProfile.getAlbums());
                    }
                    Context context = getContext();
                    Intent intent = new Intent(context, VideoPhotoActivity.class);
                    intent.putExtra("index", index);
                    intent.putExtra("targetJid", targetJid);
                    intent.putExtra("anchorVideoInfo", userProfile.getVideo());
                    intent.putStringArrayListExtra("album", albums);
                    context.startActivity(intent);
                }
            });
        } else {
            super.setupBanner();
        }
    }

    @Override
    public final void bindUserInfo() {
        // The guide preference is set as soon as the guide is added, so it appears only on the
        // first anchor page the user opens.
        if (!AppPreferences.getInstance().getBoolean("guide_anchor_detail_show")) {
            EventLogger.logEvent("event_" + "new_user_guide_star_detail_page_show");
            AppPreferences.getInstance().putBoolean("guide_anchor_detail_show", true);
            HollowLayout hollowLayout = (HollowLayout) LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.user_detail_guide_layout, ((UserDetailAnchorBinding) binding).guideContainer, false);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            hollowLayout.setLayoutParams(params);
            ((UserDetailAnchorBinding) binding).guideContainer.addView(hollowLayout);

            int hollowRadius = DimenUtils.dpToPx(23);
            int left;
            int top;
            int right;
            int bottom;
            // The hole spans three of five equal slots across the screen width minus 30dp and sits
            // in a 48dp band starting 64dp above the screen bottom. Example at 1080x2340px,
            // density 3: width = 198, left = 255, right = 255 + 594 - 24 = 825, top = 2340 - 192 +
            // 1 = 2149, bottom = 2293, radius 69px.
            int width = (UIHelper.getScreenWidth(getActivity()) - DimenUtils.dpToPx(30)) / 5;
            top = UIHelper.getScreenHeightWithStatusBar(getActivity()) - DimenUtils.dpToPx(64) + 1;
            left = width + DimenUtils.dpToPx(19);
            right = left + width * 3 - DimenUtils.dpToPx(8);
            bottom = top + DimenUtils.dpToPx(48);
            RectF hollowRect = new RectF(left, top, right, bottom);
            hollowLayout.setOnDrawHollowListener(new RoundRectHollowPainter(hollowRadius, hollowRect));

            // A tap hides the overlay but leaves it in guideContainer.
            hollowLayout.setOnClickListener(view -> hollowLayout.setVisibility(View.GONE));
        }
        // The base binding runs after the guide is added, and the anchor-only fields below are
        // filled afterwards.
        super.bindUserInfo();

        ((UserDetailAnchorBinding) binding).talentLayout
                .setVisibility(TextUtils.isEmpty(userProfile.getTalent()) ? View.GONE : View.VISIBLE);

        // Anchor videos are loaded here unless sight mode is on; the results go to
        // VideoListConsumer.
        if (!SessionManager.isSightEnabled()) {
            FileUtils.subscribe(
                    NM.push().getAnchorVideo(targetJid),
                    lifecycleTransformer(),
                    new VideoListConsumer(this));
        }

        final String ext1 = userProfile.getExt1();
        // The extra text row is only made visible here and is never hidden again when the value
        // later becomes empty.
        if (!TextUtils.isEmpty(ext1)) {
            ((UserDetailAnchorBinding) binding).tvExt1.setVisibility(View.VISIBLE);
            ((UserDetailAnchorBinding) binding).tvExt1.setText(ext1);
        }
    }

    @Override
    public final void showReceivedGifts(VCProto.AccountInfo accountInfo) {
        // The gift view receives null when the account has no anchor part.
        VCProto.ReceivedGift[] receivedGifts = null;
        if (accountInfo.anchorAccount != null) {
            receivedGifts = accountInfo.anchorAccount.receivedGifts;
        }
        ((UserDetailAnchorBinding) binding).receivedGiftsView.setGifts(receivedGifts);
    }

    /**
     * Covers the screen with a guide that highlights the message and video chat buttons.
     */
    public final void showMessageGuideOverlay() {
        // Needs an attached activity, and both bar buttons must be found in the activity's content
        // view. Each hole is centred on its button, moved up 4dp, with a radius of half the
        // button's width. Example at density 3 for a 120x120px button at (600, 2100): centre (660,
        // 2148), radius 60.
        int offset = -DimenUtils.dpToPx(4.0F);
        ViewGroup content = (ViewGroup) getActivity().getWindow().findViewById(android.R.id.content);
        View messageView = content.findViewById(R.id.iv_bar_card_message);
        View videoChatView = content.findViewById(R.id.iv_bar_card_video_chat);
        int[] messageLocation = new int[2];
        messageView.getLocationOnScreen(messageLocation);
        int messageCenterX = messageView.getWidth() / 2 + messageLocation[0];
        int messageCenterY = messageView.getHeight() / 2 + messageLocation[1] + offset;
        int messageRadius = messageView.getWidth() / 2;
        int[] videoChatLocation = new int[2];
        videoChatView.getLocationOnScreen(videoChatLocation);
        int videoChatCenterX = videoChatView.getWidth() / 2 + videoChatLocation[0];
        int videoChatCenterY = videoChatView.getHeight() / 2 + videoChatLocation[1] + offset;
        int videoChatRadius = videoChatView.getWidth() / 2;
        // Built in code rather than inflated. It is added to the activity's content view, so it
        // covers the whole screen.
        HollowLayout guideLayout = new HollowLayout(getActivity());
        guideLayout.setOnDrawHollowListener(new CircleHollowPainter(this, messageCenterX, messageCenterY,
                messageRadius, videoChatCenterX, videoChatCenterY, videoChatRadius));
        View messageGuide = LayoutInflater.from(getActivity()).inflate(R.layout.message_guide_layout, guideLayout, false);
        View videoGuide = LayoutInflater.from(getActivity()).inflate(R.layout.video_guide_layout, guideLayout, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        // The bottom margin equals the message button's height, so the message guide sits just
        // above the button bar.
        params.bottomMargin = messageView.getHeight();
        guideLayout.addView(messageGuide, params);
        // Only the message guide is added now. The video guide, the shared layout params and the
        // content view go to GuideDismissClickListener, which receives the taps on the overlay.
        guideLayout.setOnClickListener(new GuideDismissClickListener(this, guideLayout, messageGuide, videoGuide,
                params, content));
        content.addView(guideLayout);
    }
}
