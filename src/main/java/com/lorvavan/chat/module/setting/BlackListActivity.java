/*
 * Lists blocked users in a swipe-to-refresh list. Each refresh builds a new BlackListCallback for
 * this activity, registers it with trackCallback and requests the block list through ApiHelper
 * under the activity's lifecycle token. Rows come from BlockedUserFactory, and their unblock
 * handler stores its dialog in unblockDialog.
 */
package com.lorvavan.chat.module.setting;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.EventLogger;
import app.binding.MatchState;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.dialog.UnblockDialog;
import com.parau.videochat.R;

import app.blacklist.BlackListCallback;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 *
 * 黑名单列表
 */
public class BlackListActivity extends VideoChatActivity<MatchState> {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set by UnblockClickListener on each unblock click, so it holds the most recently opened
     * dialog.
     */
    public UnblockDialog unblockDialog;

    public static void start(android.content.Context context) {
        context.startActivity(new android.content.Intent(context, BlackListActivity.class));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public final void finish() {
        super.finish();
        // Applied after super.finish so the screen leaves with the slide animation.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    @Override
    public final void init() {
        binding.toolbar.setTbTitle(R.string.blocked_list);

        binding.listView.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                LifecycleTransformer token = BlackListActivity.this.getLifecycleToken();
                BlackListCallback callback = new BlackListCallback(BlackListActivity.this);
                BlackListActivity.this.trackCallback(callback);
                ApiHelper.requestBlockList(token, callback);
            }
        }, new BlockedUserFactory(this));

        binding.listView.setEmptyText(R.string.data_empty_tips);

        EventLogger.logEvent("event_block_list_show");
    }
}
