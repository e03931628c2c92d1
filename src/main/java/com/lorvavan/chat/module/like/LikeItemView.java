/*
 * A row view for an anchor list: it inflates the item layout, fills it from an AnchorConverter in
 * bindData and starts a video call from its chat button. bindData hides the user fields and shows
 * a placeholder when the item has no User, and otherwise fills the photo, online status, age,
 * country and price. Photos are shown plain when the row is in the viewer's own likes or the
 * viewer is VIP, and blurred otherwise. setMyLiked must come before bindData, since isMyLiked
 * picks both the blur and the call's source tag. Reattaching to a window rebinds the last item.
 */
package com.lorvavan.chat.module.like;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.analytics.EventLogger;
import app.databinding2.LikeItemBinding;
import app.session.SessionManager;
import app.session.SessionManager;
import app.notify.ImageLoader;
import app.chat.util.ChatUtils;
import util.Logger;

import co.chatsdk.core.dao.User;

import com.lorvavan.chat.App;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.billing.ui.vip.NewVipSubActivity;
import com.lorvavan.chat.module.discovery.adapter.UserSizeProvider;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import shared.app.core.module.anchor.callback.OnUserClickListener;
import app.anchor.model.AnchorConverter;
import com.lorvavan.chat.utility.BirthdayUtils;

/**
 *
 * detail: 用户
 */

public class LikeItemView extends FrameLayout implements View.OnClickListener {

    /**
     * Set by registerClickListener, which is also the only place this view becomes its own click
     * listener, so onClick never runs before it is set.
     */
    public OnUserClickListener mOnUserClickListener;
    public LikeItemBinding mBinding;
    /**
     * True for rows in the viewer's own likes; it selects the call tag "i_like" over "like_me" and
     * unblurs the photo.
     */
    public boolean isMyLiked = false;

    // for review
    public boolean forReview = true;
    /**
     * Used as the current time when working out ages; it stays 0 if no main info was available.
     */
    public long serverTime;

    public AnchorConverter mAnchorInfo;

    /**
     * Main info is read after init and keeps the defaults when absent, so forReview stays true.
     */
    public LikeItemView(Context context) {
        super(context);
        init();

        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfoCopy();
        if (mainInfo != null) {
            forReview = mainInfo.sight;
            serverTime = mainInfo.serverTime;
        }
    }

    /**
     * The name's width is capped at half the photo height given by UserSizeProvider.
     */
    public void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_like, this, true);
        mBinding.nameView.setMaxWidth(UserSizeProvider.getInstance().computerUserItemPhotoHeight() / 2);

        if (TextUtils.equals("B1", "B0")) {
            setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mBinding.debugView.setVisibility(View.VISIBLE);
                    return true;
                }
            });
        }

        // Clicks before any item is bound are ignored; the source tag is logged and passed to
        // startCall, and a fragment manager is passed only when the context is a FragmentActivity.
        mBinding.videoChatButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAnchorInfo == null) return;
                String from = isMyLiked ? "i_like" : "like_me";
                EventLogger.logVideoChatClick(mAnchorInfo.jid, from);
                if (getContext() instanceof FragmentActivity) {
                    LiveActivity.startCall(getContext(), mAnchorInfo.jid, from,
                            ((FragmentActivity) getContext()).getSupportFragmentManager(), from, true, mAnchorInfo.price);
                } else {
                    LiveActivity.startCall(getContext(), mAnchorInfo.jid, from,
                            null, from, true, mAnchorInfo.price);
                }
            }
        });
    }

    /**
     * Unblurred photos are allowed for rows in the viewer's own likes or for a VIP viewer.
     */
    public boolean isAnchorAvailable() {
        return isMyLiked || SessionManager.getInstance().isVip();
    }

    public void registerClickListener(OnUserClickListener onUserClickListener) {
        setOnClickListener(this);
        this.mOnUserClickListener = onUserClickListener;
    }

    /**
     * The status row is hidden first so it stays hidden unless setAnchorStatus shows it; a null
     * item keeps the other views as they were.
     */
    public void bindData(AnchorConverter anchorInfo) {
        mBinding.statusLayout.setVisibility(View.GONE);
        this.mAnchorInfo = anchorInfo;
        if (anchorInfo == null) return;

        User user = anchorInfo.user;
        if (user == null) {
            mBinding.nameView.setVisibility(View.GONE);
            mBinding.ageView.setVisibility(View.GONE);
            mBinding.userInfoLayout.setVisibility(View.GONE);
            mBinding.contentLayout.setVisibility(View.INVISIBLE);
            ImageView view = mBinding.avatarView;
            if (view != null) {
                // Loading a null URL makes Glide show the shared placeholder and error drawable.
                RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(view.getContext()).load((String) null);
                // Placeholder options are created once and shared
                if (ImageLoader.likeDefaultOptions == null) {
                    ImageLoader.likeDefaultOptions = new RequestOptions().placeholder(R.drawable.ic_like_default).error(R.drawable.ic_like_default);
                }
                requestBuilder.apply(ImageLoader.likeDefaultOptions).into(view);
            }
        } else {
            mBinding.nameView.setVisibility(View.VISIBLE);
            mBinding.ageView.setVisibility(View.VISIBLE);
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.userInfoLayout.setVisibility(View.VISIBLE);

            mBinding.setUser(user);
            loadIcon(user);
            setAnchorStatus(user);
            setAge(user);
            setCountry(user);
            setPrice(user);
        }
    }

    /**
     * Prefers the first album photo over the avatar; with neither, the URL is null and Glide's
     * default options decide what shows.
     */
    private void loadIcon(User user) {
        String iconUrl = null;

        if (user.getAlbums() != null && !user.getAlbums().isEmpty()) {
            iconUrl = user.getAlbums().get(0);
        }else if (user.getAvatarURL() != null) {
            iconUrl = user.getAvatarURL();
        }

        if (isAnchorAvailable()) {
            ImageLoader.loadImage(mBinding.avatarView, iconUrl);
        } else {
            ImageView view = mBinding.avatarView;
            if (view != null) {
                // A blur radius of 60 hides the photo until the row is available.
                Glide.with(view.getContext()).load(iconUrl)
                        .apply(ImageLoader.defaultOptions())
                        .transform(new jp.wasabeef.glide.transformations.BlurTransformation(60))
                        .into(view);
            }
        }
    }

    /**
     * The age is measured up to serverTime; an unparseable date leaves age at 0, which hides the
     * view just as an empty birthday does.
     */
    private void setAge(User user) {
        String birthDay = user.getDateOfBirth();
        if (!TextUtils.isEmpty(birthDay)) {
            int age = 0;
            try {
                age = BirthdayUtils.getAge(serverTime, UserProfile.Birthday.parseFormatedString(birthDay));
            } catch (Exception e) {
                // DO NOTHING
            }
            if (age > 0) {
                mBinding.ageView.setText(String.valueOf(age));
                mBinding.ageView.setVisibility(View.VISIBLE);
            } else {
                mBinding.ageView.setVisibility(View.GONE);
            }
        } else {
            mBinding.ageView.setVisibility(View.GONE);
        }
    }

    /**
     * Entity ids starting with "user" keep an invisible status row that still takes space;
     * "anchor" ids with a status show online when forReview is set, and otherwise map the enum's
     * position 0 to online, 1 to busy and any other position to hidden.
     */
    private void setAnchorStatus(User user) {
        co.chatsdk.core.types.AnchorState status = mAnchorInfo.status;
        if (!TextUtils.isEmpty(user.getEntityID()) && user.getEntityID().startsWith("user")) {
            mBinding.statusLayout.setVisibility(View.INVISIBLE);
        } else if (!TextUtils.isEmpty(user.getEntityID()) && user.getEntityID().startsWith("anchor")) {
            // With no status the row stays hidden as bindData left it.
            if (status == null) return;
            mBinding.statusLayout.setVisibility(View.VISIBLE);
            if (forReview) {
                mBinding.statusDot.setImageResource(R.drawable.dot_green);
                mBinding.statusText.setText(R.string.status_online);
            } else {
                switch (status.ordinal()) {
                    case 0:
                        mBinding.statusDot.setImageResource(R.drawable.dot_green);
                        mBinding.statusText.setText(R.string.status_online);
                        break;
                    case 1:
                        mBinding.statusDot.setImageResource(R.drawable.dot_yellow);
                        mBinding.statusText.setText(R.string.status_busy);
                        break;
                    default:
                        mBinding.statusLayout.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }


    /**
     * Both the name and the flag come from the user's country code.
     */
    private void setCountry(User user) {
        String countryCode = user.getCountryCode();
        // countryName
        String countryName = Logger.getCountryName(countryCode);
        mBinding.countryName.setText(countryName);
        // countryIcon
        int countryIcon = ChatUtils.getCountryFlagRes(user.getCountryCode());
        mBinding.countryIcon.setImageResource(countryIcon);
    }

    /**
     * A price of 0 shows the free badge instead of the price; an empty entity id leaves the price
     * views as they were.
     */
    public void setPrice(User user) {
        if (TextUtils.isEmpty(user.getEntityID())) return;
        int price = mAnchorInfo.price;
        mBinding.priceText.setText(App.instance.getString(R.string.video_chat_price, price));
        mBinding.priceLayout.setVisibility(price == 0 ? View.GONE : View.VISIBLE);
        mBinding.freeView.setVisibility(price == 0 ? View.VISIBLE : View.GONE);
    }

    public void setMyLiked(boolean myLiked) {
        isMyLiked = myLiked;
    }

    @Override
    public void onClick(View v) {
        mOnUserClickListener.onItemClick(mAnchorInfo);
    }

    public boolean isMyLiked() {
        return isMyLiked;
    }

    /**
     * Rebinding on attach reapplies the blur choice, picking up a VIP state that changed while the
     * view was off screen.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAnchorInfo != null) {
            bindData(mAnchorInfo);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Opens NewVipSubActivity with the fixed tag like_me_user_click and the caller's from.
     */
    public void showVIPDialog(HomeActivity activity, String from) {
        NewVipSubActivity.start(activity, "like_me_user_click", from);
    }
}
