package com.lorvavan.chat.module.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.binding.VideoGiftsBinding;
import app.session.SessionManager;

import com.lorvavan.chat.module.live.adapter.WidgetsFragmentAdapter;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.ResultCallback;
import com.parau.videochat.R;

import java.util.List;

import gift.PropCategory;

/**
 * The call's gift panel: one tab of props per category, the user's coins and a recharge button.
 * A tapped prop goes to the item click listener, the recharge button to the recharge listener.
 */
public class GiftsView extends AbsWidgetView<VCProto.VPBProp, VideoGiftsBinding> {

    private WidgetsFragmentAdapter adapter;
    private ResultCallback<Boolean> rechargeClickListener;

    public GiftsView(Context context) {
        super(context);
    }

    public GiftsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_gifts;
    }

    @Override
    public void initView() {
        // Runs from the superclass constructor: only binding may be used here.
        binding.vTouch.setOnClickListener(this);
        binding.tvRecharge.setOnClickListener(this);
        binding.tvCoins.setText(String.valueOf(SessionManager.getInstance().getCoins()));
    }

    /**
     * Shows the categories, one tab each. The adapter is made on the first reload, so the fragment
     * manager must be set before; the item click listener is read then too.
     */
    public void reload(List<PropCategory> categories) {
        if (adapter == null) {
            if (fragmentManager == null) {
                return;
            }
            adapter = new WidgetsFragmentAdapter(fragmentManager, null);
            adapter.isVideoView(isVideoView());
            adapter.setClickListener(prop -> {
                if (clickListener != null) {
                    clickListener.onItemClick(prop);
                }
            });
            binding.viewPager.setAdapter(adapter);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
        }
        adapter.reloadData(categories);
        binding.tabLayout.setVisibility(categories != null && categories.size() > 1 ? VISIBLE : GONE);
    }

    @Override
    public void isVideoView(boolean videoView) {
        super.isVideoView(videoView);
        if (adapter != null) {
            adapter.isVideoView(videoView);
        }
    }

    public void setOnRechargeClickListener(ResultCallback<Boolean> listener) {
        rechargeClickListener = listener;
    }

    public void updateCoins(long coins, boolean withAnim) {
        binding.tvCoins.setText(String.valueOf(coins));
    }

    public void destroy() {
        onDestroy();
        binding.viewPager.setAdapter(null);
        adapter = null;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_recharge && rechargeClickListener != null) {
            rechargeClickListener.onResult(true);
        }
    }
}
