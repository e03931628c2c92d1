/*
 * Shows a coin recharge dialog in the live room. It reads its arguments, builds a SkuRequest and a
 * BillingFlowController, and lists coin SKUs from the COINS_STORE placement through
 * LiveRechargeAdapter. A tapped item is tagged with that placement and handed to the controller's
 * purchase. The result arrives either through onPurchaseVerified or through a purchase-success
 * broadcast, and both paths report to the RechargeCallback and dismiss the dialog. The controller,
 * receiver and listener are set up in onCreateView and torn down in onDismiss, so those two
 * methods must stay paired.
 */
package com.lorvavan.chat.module.billing.ui.coin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.BalanceManager;
import multitype.MultiTypeAdapter;
import app.analytics.EventLogger;
import billing.BillingFlowController;
import billing.RechargeView2;
import app.config.AppConstants;
import app.binding.LiveRechargeDialogBinding;
import params.EventParams;
import app.billing.result.SkuType;
import app.purchase.placement.Placement;
import sku.SkuRequest;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.module.billing.util.BillingBroadcastHelper;
import com.lorvavan.chat.module.billing.util.BillingClientManager;
import com.lorvavan.chat.module.billing.util.BillingStatTracker;
import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.DividerItemDecoration;
import com.lorvavan.chat.ui.widgets.LBEToast;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.parau.videochat.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 直播充值弹窗
 */

public class LiveRechargeDialogFragment extends DialogFragment implements RechargeView2, View.OnClickListener {

    /**
     * Read from the arguments in onCreateView and attached to every logged event and to the SKU
     * request.
     */
    public String source;

    /**
     * Set to an empty string when the dialog has no arguments; logged on show and on close.
     */
    public String targetJid;

    /**
     * Created and started in onCreateView and released in onDismiss; it is null before the view
     * exists, which is why the click handler checks it.
     */
    public BillingFlowController presenter;
    public LiveRechargeDialogBinding binding;

    /**
     * Taken from the "price" argument, where Bundle.getInt gives 0 if the key is absent; it only
     * fills the price text.
     */
    public int price;

    public LiveRechargeAdapter adapter;

    /**
     * Told about close and purchase results through onClose and LiveHelper.invokeCallback; cleared
     * in onDismiss so the dialog no longer holds the caller.
     */
    public RechargeCallback listener;

    public String root;

    public String storyId;

    public String step;

    /**
     * Shared by both clickable views of every row, so one debounce covers all of them.
     */
    public final OnItemClickListener<SkuItem> itemClickListener = new OnItemClickListener<SkuItem>() {
        private long lastClickTime = 0;

        @Override
        public void onItemClick(SkuItem skuItem) {
            // A tap is accepted only if at least 1000 ms have passed since the last accepted one.
            // For example, taps at 5000 and 5600 ms start one purchase, and a tap at 6000 ms
            // starts another. Math.abs keeps a clock set backwards from locking taps out, and the
            // first tap passes because lastClickTime starts at 0.
            if (Math.abs(System.currentTimeMillis() - lastClickTime) >= 1000) {
                lastClickTime = System.currentTimeMillis();

                if (presenter != null) {
                    // The placement is set on the item just before purchase, matching the
                    // COINS_STORE list the items were loaded from.
                    skuItem.setSkuPlacement(Placement.COINS_STORE);
                    presenter.purchase(skuItem);
                }

                // The click event is logged even when presenter is null and no purchase starts.
                EventParams eventParams = EventLogger.createBaseParams();
                eventParams.put("source", source);
                eventParams.put("sku", skuItem.getProductId());
                EventLogger.sendEvent("event_live_recharge_dialog_click_purchase", eventParams);
            }
        }
    };

    /**
     * Handles purchase-success broadcasts from BillingBroadcastHelper; it is registered in
     * onCreateView and unregistered in onDismiss.
     */
    public final BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BillingBroadcastHelper.getInstance().isPurchaseSuccess(intent)) {
                // The callback and the dismiss are skipped once the host activity is no longer
                // alive.
                if (LiveHelper.isActivityAlive(getActivity())) {
                    LiveHelper.invokeCallback(listener, true);
                    dismissAllowingStateLoss();
                }
            }
        }
    };

    @Override
    public void onSkuItemsLoaded(Map<Integer, List<SkuItem>> products) {
        // Only the COINS_STORE list is used; a missing or empty list leaves the adapter as it was.
        List<SkuItem> items = products.get(Placement.COINS_STORE.value);
        if (items != null && items.size() > 0) {

            // VIP and lifetime-VIP users see just the first SKU and everyone else sees the first
            // two. With five items, a non-VIP user gets items 0 and 1 and a VIP user gets item 0;
            // a one-item list is shown whole.
            if (app.session.BalanceManager.isVip()) {
                adapter.setItems(new ArrayList<>(Collections.singleton(items.get(0))));
            } else {
                VCProto.UserAccount userAccount = BalanceManager.getUserAccount();
                boolean isLifetimeVip = userAccount != null && userAccount.isLifetimeVip;
                if (isLifetimeVip) {
                    adapter.setItems(new ArrayList<>(Collections.singleton(items.get(0))));
                } else {
                    if (items.size() > 1) {
                        // subList is a view of the source list, so it is copied into a new
                        // ArrayList before it reaches the adapter.
                        adapter.setItems(new ArrayList<>(items.subList(0, 2)));
                    } else {
                        adapter.setItems(new ArrayList<>(items));
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPurchaseVerified(VCProto.IABVerifyResponse response, boolean shouldRetry, SkuType productType, com.android.billingclient.api.Purchase billingResult) {
        // Subscription results return early; only other product types are handled here.
        if (productType == SkuType.SUBS) {
            return;
        }
        // Success needs a non-null response with status 1 and ownerType equal to
        // AppConstants.MODE_THREE; anything else counts as failure.
        boolean isSuccess = response != null && response.status == 1 && response.ownerType == AppConstants.MODE_THREE;
        if (isSuccess) {
            LBEToast.makeText(getActivity(), R.string.purchase_success, Toast.LENGTH_SHORT).show();
            LiveHelper.invokeCallback(listener, true);
            BillingStatTracker.getInstance().track(257);
            dismissAllowingStateLoss();
        } else if (!shouldRetry && LiveHelper.isActivityAlive(getActivity())) {
            // Returns the flipper to its first child, the same state onCreateView sets up.
            if (binding.viewFlipper.getDisplayedChild() != 0) {
                binding.viewFlipper.setDisplayedChild(0);
            }
            LBEToast.makeText(getActivity(), R.string.purchase_failed, Toast.LENGTH_SHORT).show();
            LiveHelper.invokeCallback(listener, false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            Map<String, Object> logParams = EventLogger.createBaseParams();
            logParams.put("source", source);
            logParams.put("target_jid", targetJid);
            EventLogger.sendEvent("event_live_recharge_dialog_click_close", logParams);

            // onClose runs before the dismiss, while listener is still set; onDismiss clears it
            // afterwards.
            if (listener != null) {
                listener.onClose();
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_live_recharge, container, false);

        // The dialog must be created with arguments, because root, story_id, step and price are
        // read without a null check.
        targetJid = getArguments() == null ? "" : getArguments().getString("EXTRA_JID");
        source = LiveHelper.getSourceFromBundle(getArguments());

        root = getArguments().getString("root");
        storyId = getArguments().getString("story_id");
        step = getArguments().getString("step");
        price = getArguments().getInt("price");

        String sourceType = getArguments() == null ? "" : getArguments().getString("source_type");
        String sid = getArguments() == null ? "" : getArguments().getString("sid");

        binding.recyclerView.addItemDecoration(new DividerItemDecoration(
                ContextCompat.getDrawable(getActivity(), R.drawable.vip_item_divider)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter receives the shared itemClickListener, which LiveRechargeItemBinder attaches
        // to each row.
        adapter = new LiveRechargeAdapter(itemClickListener);
        binding.recyclerView.setAdapter(adapter);

        binding.ivClose.setOnClickListener(this);

        binding.tvPrice.setText(App.instance.getString(R.string.video_chat_price, price));

        // Not cancelable: back presses and outside taps do not dismiss it. It closes only through
        // the close button, a verified purchase or the success broadcast.
        setCancelable(false);

        // 初始化时展示第一个子 View
        if (binding.viewFlipper.getDisplayedChild() != 0) {
            binding.viewFlipper.setDisplayedChild(0);
        }
        // ColorDrawable(0) makes the window background transparent, so only the layout's own
        // background shows.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setWindowAnimations(R.style.DialogWindowAnimation);
        }

        // Every gathered argument goes into the SkuRequest; fromClass is the simple class name of
        // the host context.
        SkuRequest.Builder requestBuilder = new SkuRequest.Builder();
        requestBuilder.source = source;
        requestBuilder.targetJid = targetJid;
        requestBuilder.root = root;
        requestBuilder.sourceType = sourceType;
        requestBuilder.sid = sid;
        requestBuilder.storyId = storyId;
        requestBuilder.step = step;
        requestBuilder.fromClass = getContext().getClass().getSimpleName();
        SkuRequest skuRequest = new SkuRequest(requestBuilder);
        BillingFlowController.BillingFlowBuilder flowBuilder = new BillingFlowController.BillingFlowBuilder();
        flowBuilder.context = getContext();
        // The fragment is passed to the controller as its RechargeView2, the interface whose
        // onSkuItemsLoaded and onPurchaseVerified it implements.
        flowBuilder.view = this;
        flowBuilder.fragmentManager = getChildFragmentManager();
        flowBuilder.skuRequest = skuRequest;
        presenter = new BillingFlowController(flowBuilder);
        presenter.start();
        // Registered after the controller starts; onDismiss unregisters it.
        BillingBroadcastHelper.getInstance().register(purchaseReceiver);

        Map<String, Object> logParams = EventLogger.createBaseParams();
        logParams.put("source", source);
        logParams.put("target_jid", targetJid);
        EventLogger.sendEvent("event_live_recharge_dialog_show", logParams);

        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // presenter can be null if the dialog is dismissed before onCreateView has run.
        if (presenter != null) {
            presenter.release();
        }

        BillingBroadcastHelper.getInstance().unregister(purchaseReceiver);

        // Dropping the listener after unregistering keeps the dismissed dialog from holding on to
        // the caller.
        listener = null;
        BillingClientManager.getInstance().release();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // If a fragment is already added under the same tag, this call returns without adding
            // a second dialog.
            if (manager.findFragmentByTag(tag) != null) {
                return;
            }
            super.show(manager, tag);
            // Counted only when super.show returns without throwing.
            BillingStatTracker.getInstance().track(258);
        } catch (IllegalStateException ignored) {
            // super.show throws IllegalStateException once the manager has saved its state. In
            // that case the fragment is added with commitAllowingStateLoss, unless it is already
            // added, and the tracking call is skipped.
            if (!isAdded()) {
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Starts with an empty list and renders SkuItem rows with LiveRechargeItemBinder, each row
     * wired to the given click listener.
     */
    public final class LiveRechargeAdapter extends MultiTypeAdapter {

        public LiveRechargeAdapter(OnItemClickListener<SkuItem> itemClickListener) {
            super(new ArrayList<>());
            register(SkuItem.class, new LiveRechargeItemBinder(itemClickListener));
        }
    }
}
