/*
 * Shows a recharge panel with a three-column grid of SKU items and a coin balance held in
 * binding.emptyText. A host passes items to reloadData, which builds the adapter on its first
 * call. setNeedCoins then preselects the first item whose base plus reward count covers a needed
 * amount. updateCoins and updateView refresh the balance, either directly or with a count-up and
 * scale animation. initView seeds the label from the session's coin count, while updateView reads
 * the gem balance from BalanceManager.
 */
package com.lorvavan.chat.module.live.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import app.databinding2.ListWithRecyclerBinding;
import com.lorvavan.chat.module.billing.util.BillingStatTracker;
import app.session.BalanceManager;
import app.session.SessionManager;
import selection.SelectionAdapter;
import com.lorvavan.chat.ui.widgets.GridSpacingDecoration;
import selection.SelectMode;
import selection.SelectionHelper;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.Colors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RechargeView extends AbsWidgetView<SkuItem, ListWithRecyclerBinding> implements View.OnClickListener {

    /**
     * Holds the running balance animation so that a newer animated update or onDestroy can cancel
     * it; it is null when nothing is playing.
     */
    public AnimatorSet gemCountsAnimator;
    /**
     * Stays null until the first reloadData call, and setNeedCoins does nothing while it is null.
     */
    public SelectionAdapter adapter;

    public RechargeView(Context context) {
        super(context);
    }

    public RechargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RechargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_recharge;
    }

    private void setRecyclerVIewHeight() {
        ViewGroup.LayoutParams layoutParams = binding.recyclerView.getLayoutParams();
        // The list's height is set to the value UIHelper.ensureKeyboardHeight gives for the
        // "default" key, not to wrap its content.
        layoutParams.height = ensureKeyboardHeight();
        binding.recyclerView.setLayoutParams(layoutParams);
    }

    private void updateCoins(String coins) {
        binding.emptyText.setText(coins);
    }

    public int ensureKeyboardHeight() {
        return UIHelper.ensureKeyboardHeight("default");
    }

    @Override
    public void initView() {
        binding.footerView.setOnClickListener(this);
        // Seeds the label from SessionManager's coin count; later animated refreshes through
        // updateView read BalanceManager's gem balance instead.
        updateCoins(String.valueOf(SessionManager.getInstance().getCoins()));
        setRecyclerVIewHeight();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; this override only adds the stop-tracking call
        // for the v_touch id.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.v_touch) {
            BillingStatTracker.getInstance().stopTracking("RechargeView");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (gemCountsAnimator != null) {
            // Cancelling stops the animation from writing to the text after the view is destroyed,
            // and clearing the field lets a later update start fresh.
            gemCountsAnimator.cancel();
            gemCountsAnimator = null;
        }
    }

    public void reloadData(List<SkuItem> items) {
        // The adapter, layout manager and spacing decoration are set up once; adding the
        // decoration on every reload would stack the spacing.
        if (adapter == null) {
            adapter = new SelectionAdapter(items, 1, SelectMode.Single) {
            };
            adapter.register(SkuItem.class, new SkuAdapter(clickListener));

            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), 3));

            int sideSpacing = DimenUtils.dpToPx(App.instance, 10);
            // Three columns with 10dp side spacing on both axes, converted to pixels for the
            // current screen density.
            binding.recyclerView.addItemDecoration(new GridSpacingDecoration(3, sideSpacing, sideSpacing, true));
        }
        // Every call replaces the adapter's items with a fresh copy of the given list.
        adapter.setItems(new ArrayList<Object>(items));
    }

    public void setNeedCoins(long needDiamonds) {
        if (adapter == null) {
            return;
        }

        // falls back to the last item when none covers the needed amount
        int selectIndex = -1;
        if (needDiamonds > 0) {
            for (Object o : adapter.items) {
                selectIndex++;
                SkuItem skuItem = (SkuItem) o;
                if (skuItem.getCounts() + skuItem.getRewardCounts() >= needDiamonds) {
                    break;
                }
            }
        }

        // Any earlier selection is dropped first, so at most the newly found index ends up
        // selected.
        adapter.selection.selectedPositions.clear();
        if (selectIndex >= 0) {
            SelectionHelper selectionHelper = adapter.selection;
            int ordinal = selectionHelper.mode.ordinal();
            // The branch depends on the mode's ordinal: ordinal 1 just adds the index, ordinal 0
            // enforces a single selection, and any other mode adds nothing.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    selectionHelper.selectedPositions.add(selectIndex);
                    selectionHelper.adapter.notifyItemChanged(selectIndex);
                }
            } else {
                // In this mode, holding more than one position is treated as an error and raises
                // IllegalArgumentException.
                if (selectionHelper.selectedPositions.size() > 1) {
                    throw new IllegalArgumentException("selected size can not over 1 in Single mode");
                }
                Iterator<Integer> iterator = selectionHelper.selectedPositions.iterator();
                while (iterator.hasNext()) {
                    int position = iterator.next().intValue();
                    // Each old position is removed and redrawn before the new one is added, so two
                    // items never show as selected at once.
                    iterator.remove();
                    selectionHelper.adapter.notifyItemChanged(position);
                }
                selectionHelper.selectedPositions.add(selectIndex);
                selectionHelper.adapter.notifyItemChanged(selectIndex);
            }
        }
        // Rebinds every cell after the per-item notifications, so all cells redraw with the new
        // selection state.
        adapter.notifyDataSetChanged();
    }

    public void updateCoins(long coins, boolean withAnim) {
        // The number currently shown is compared with the target, so an unchanged balance neither
        // animates nor rewrites the text.
        if (UIHelper.getTextNumber(binding.emptyText) != coins) {
            if (withAnim) {
                if (gemCountsAnimator != null) {
                    // A previous animation is cancelled before a new one starts, so two animations
                    // never drive the same text at once.
                    gemCountsAnimator.cancel();
                    gemCountsAnimator = null;
                }

                float[] gemCountsFloat
                        = {(float) UIHelper.getTextNumber(binding.emptyText), coins};
                Animator numberUpAnim = Colors.animateNumber(binding.emptyText,
                        300, new AccelerateDecelerateInterpolator(),
                        gemCountsFloat
                );
                Animator textScaleAnim = Colors.createScaleAnimator(binding.emptyText, 0.8f, 1.2f,
                        4.f, 300L);
                // The number change and the scale pulse run in one set, which is stored so it can
                // be cancelled as a whole.
                gemCountsAnimator = Colors.playTogether(numberUpAnim, textScaleAnim);
                gemCountsAnimator.start();
            } else {
                updateCoins(String.valueOf(coins));
            }
        }
    }

    /** Shows the balance the session holds now (after a purchase was saved). */
    public void updateView() {
        // Takes the animated path, so a changed balance counts up to the new value.
        updateCoins(BalanceManager.getGemsBalance(), true);
    }
}
