/*
 * A frame layout that draws one video history row. The constructor sizes it to full width and the
 * cached message_item_height, then inflates item_video_history into it. bindData fills that
 * binding from a HistoryItem and routes click and long-press to the listener. clearRequestInner
 * stops any Glide load still pending for the avatar.
 */
package com.lorvavan.chat.module.messages.videohistory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.binding.ItemVideoHistoryBinding;

import cache.DimenCache;

import com.bumptech.glide.Glide;
import com.lorvavan.chat.App;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.TimeUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import app.notify.ImageLoader;

import listener.OnMessageClickActionListener;

import videohistory.HistoryItem;

/**
 * 视频通话显示
 */
public class VideoHistoryItemView extends FrameLayout {

    /**
     * May be null; both handlers check it before calling.
     */
    private OnMessageClickActionListener onMessageClickActionListener;

    protected ItemVideoHistoryBinding mDataBinding;

    public VideoHistoryItemView(@NonNull Context context, OnMessageClickActionListener onMessageClickActionListener) {
        super(context);
        init(onMessageClickActionListener);
    }

    private void init(OnMessageClickActionListener onMessageClickActionListener) {
        this.onMessageClickActionListener = onMessageClickActionListener;
        // Double-checked creation of the shared DimenCache, so every item view reads one cached
        // height; the lock keeps two threads from each making one.
        if (DimenCache.instance == null) {
            synchronized (DimenCache.class) {
                if (DimenCache.instance == null) {
                    DimenCache.instance = new DimenCache();
                }
            }
        }
        DimenCache dimenCache = DimenCache.instance;
        // -1 means the item height has not been resolved yet
        if (dimenCache.height == -1) {
            // Read from resources once and kept in the cache, so later rows skip the lookup.
            dimenCache.height = App.instance.getResources().getDimensionPixelSize(R.dimen.message_item_height);
        }
        int height = dimenCache.height;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_video_history, this, true);
    }

    public void bindData(HistoryItem item) {
        // A null item or a null user returns before anything changes, so the row keeps whatever it
        // last showed.
        if (item == null|| item.user == null){
            return;
        }
        final int videoType = item.info.getVideoType();
        mDataBinding.selectedMark.setVisibility(item.selected ? VISIBLE : GONE);

        ImageLoader.load(mDataBinding.ivAvatar, item.user.getAvatarURL());

        int screenWidth = UIHelper.getScreenWidth(App.instance);
        int dp275 = DimenUtils.dp2px(220.0F);
        // The name may use the screen width less 220dp; on a 1080px screen at density 3 that is
        // 1080 - 660 = 420px.
        int marginRight = screenWidth - dp275;
        mDataBinding.tvName.setMaxWidth(marginRight);
        // Selected rows draw the name in yellow_money and show selectedMark; others use
        // messageUserName.
        mDataBinding.tvName.setTextColor(getContext().getResources().getColor(item.selected ? R.color.yellow_money : R.color.messageUserName));
        mDataBinding.tvName.setText(item.user.getName());
        mDataBinding.tvTime.setText(TimeUtils.formatTime(item.info.getVideoStartTime(), TimeUtils.DATE_FORMAT));

        // The lambdas capture this item, so they are set again on each bind to follow the row's
        // current data.
        mDataBinding.itemLayout.setOnClickListener(v -> {
            if (onMessageClickActionListener != null) {
                onMessageClickActionListener.openUserDetail(item.info);
            }
        });

        // Returns true, so the long press is marked as consumed.
        mDataBinding.itemLayout.setOnLongClickListener(v -> {
            if (onMessageClickActionListener != null) {
                onMessageClickActionListener.showDeletePopup(mDataBinding.itemLayout, item);
            }
            return true;
        });
        // Types 3 to 6 each show a fixed status string, and 1 and 2 show connected plus the call
        // length; any other value leaves tvStatus untouched.
        switch (videoType) {
            case 5: {
                mDataBinding.tvStatus.setText(getContext().getResources().getString(R.string.missed_calls));
                mDataBinding.tvStatus.setTextColor(getContext().getResources().getColor(R.color.video_history_normal));
            }
            break;
            case 4: {
                mDataBinding.tvStatus.setText(getContext().getResources().getString(R.string.canceled));
                mDataBinding.tvStatus.setTextColor(getContext().getResources().getColor(R.color.video_history_normal));
            }
            break;
            case 6: {
                mDataBinding.tvStatus.setText(getContext().getResources().getString(R.string.call_rejected));
                mDataBinding.tvStatus.setTextColor(getContext().getResources().getColor(R.color.video_history_normal));
            }
            break;
            case 3: {
                mDataBinding.tvStatus.setText(getContext().getResources().getString(R.string.no_answer));
                mDataBinding.tvStatus.setTextColor(getContext().getResources().getColor(R.color.video_history_normal));
            }
            break;
            case 1:
            case 2: {
                // abs keeps the length positive whichever time is larger; for start 1000 and end
                // 61000 it gives 60000, in the units those getters use.
                long moreDuration = Math.abs(item.info.getVideoStartTime() - item.info.getVideoEndTime());
                mDataBinding.tvStatus.setText(getContext().getResources().getString(R.string.connected) + TimeUtils.formatDuration(moreDuration));
                mDataBinding.tvStatus.setTextColor(getContext().getResources().getColor(R.color.video_history_normal));
            }
            break;
        }
    }

    /**
     * Any exception thrown by Glide here is caught and ignored, so recycling carries on.
     */
    public void clearRequestInner() {
        try {
            Glide.with(mDataBinding.ivAvatar).clear(mDataBinding.ivAvatar);
        } catch (Exception e) {

        }
    }
}
