/*
 * Shows a general coin recharge dialog that lists every SKU in the COINS_STORE placement, with the
 * current gems balance kept up to date from account changes. onCreateView builds a SkuRequest and
 * a BillingFlowController, then registers the purchase broadcast receiver and the account
 * listener; onDismiss undoes each of these. A tapped SKU goes to the controller's purchase.
 * Success, whether by verification or by broadcast, calls the RechargeCallback with true and
 * dismisses; a verified success also opens the first-rush dialog.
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

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.AccountInfoListener;
import app.session.BalanceManager;
import app.session.SessionManager;
import multitype.MultiTypeAdapter;
import app.analytics.EventLogger;
import billing.BillingFlowController;
import billing.RechargeView2;
import app.config.AppConstants;
import app.binding.LearnMoreBaseBinding;
import params.EventParams;
import app.billing.result.SkuType;
import app.purchase.placement.Placement;
import sku.SkuRequest;

import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.module.billing.util.BillingBroadcastHelper;
import com.lorvavan.chat.module.billing.util.BillingClientManager;
import com.lorvavan.chat.module.billing.util.BillingStatTracker;
import com.lorvavan.chat.module.dialog.FirstRushDialog;
import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.LBEToast;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.parau.videochat.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Buy coins dialog
 */

public class RechargeDialogFragment extends DialogFragment implements RechargeView2, View.OnClickListener, AccountInfoListener {

    /**
     * Stores source under "source" and the from value under "root", the two keys onCreateView
     * reads.
     */
    public static RechargeDialogFragment newInstance(String source, String from) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putString("root", from);
        RechargeDialogFragment fragment = new RechargeDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set in onCreateView from the arguments through LiveHelper, and attached to the logged
     * events.
     */
    public String source;
    public String root;

    public LearnMoreBaseBinding binding;
    public MultiTypeAdapter adapter;

    public BillingFlowController presenter;

    public RechargeCallback listener;

    /**
     * Shared by every row's views through RechargeItemBinder.
     */
    public final OnItemClickListener<SkuItem> itemClickListener = new OnItemClickListener<SkuItem>() {
        private long lastClickTime = 0;

        @Override
        public void onItemClick(SkuItem skuItem) {
            // Taps less than 1000 ms after the last accepted tap are dropped, so taps at 2000 and
            // 2500 ms start only one purchase. Math.abs keeps a clock set backwards from blocking
            // taps.
            if (Math.abs(System.currentTimeMillis() - lastClickTime) >= 1000) {
                lastClickTime = System.currentTimeMillis();

                if (presenter != null) {
                    skuItem.setSkuPlacement(Placement.COINS_STORE);
                    presenter.purchase(skuItem);
                }

                EventParams eventParams = EventLogger.createBaseParams();
                eventParams.put("source", source);
                eventParams.put("sku", skuItem.getProductId());
                // Logged even when presenter is null and no purchase starts.
                EventLogger.sendEvent("event_recharge_dialog_click_purchase", eventParams);
            }
        }
    };

    @Override
    public void onSkuItemsLoaded(Map<Integer, List<SkuItem>> products) {
        // Every COINS_STORE SKU is shown unfiltered. A null list leaves the current rows in place,
        // while an empty list clears them.
        List<SkuItem> items = products.get(Placement.COINS_STORE.value);
        if (null != items) {
            adapter.setItems(new ArrayList<>(items));
            adapter.notifyDataSetChanged();
        }
    }

    public final BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BillingBroadcastHelper.getInstance().isPurchaseSuccess(intent)) {
                LiveHelper.invokeCallback(listener, true);
                dismissAllowingStateLoss();
            }
        }
    };

    @Override
    public void onPurchaseVerified(VCProto.IABVerifyResponse response, boolean shouldRetry, SkuType productType, com.android.billingclient.api.Purchase billingResult) {
        // Subscription results return early; only other product types are handled.
        if (productType == SkuType.SUBS) {
            return;
        }
        // Success needs a non-null response with status 1 and ownerType equal to
        // AppConstants.MODE_THREE.
        boolean isSuccess = response != null && response.status == 1 && response.ownerType == AppConstants.MODE_THREE;
        if (isSuccess) {
            // The first-rush dialog is requested from the host activity before this dialog
            // dismisses itself.
            FirstRushDialog.showFirstRushDialog(getActivity());
            LBEToast.makeText(getActivity(), R.string.purchase_success, Toast.LENGTH_SHORT).show();
            LiveHelper.invokeCallback(listener, true);
            BillingStatTracker.getInstance().track(257);
            dismissAllowingStateLoss();
        } else if (!shouldRetry && LiveHelper.isActivityAlive(getActivity())) {
            if (binding.viewFlipper.getDisplayedChild() != 0) {
                binding.viewFlipper.setDisplayedChild(0);
            }
            LBEToast.makeText(getActivity(), R.string.purchase_failed, Toast.LENGTH_SHORT).show();
            LiveHelper.invokeCallback(listener, false);
        }
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        binding.tvBalance.setText(String.valueOf(BalanceManager.getInstance().getGemsBalance()));
        BillingStatTracker.getInstance().track(257);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            // onClose fires before the dismiss, while the listener is still set.
            if (listener != null) {
                listener.onClose();
            }
            EventLogger.logEventWithSource("event_recharge_dialog_click_close", source);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_recharge, container, false);
        // root is read without a null check, so the dialog needs arguments such as those that
        // newInstance supplies.
        root = getArguments().getString("root");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new MultiTypeAdapter();
        adapter.register(SkuItem.class, new RechargeItemBinder(itemClickListener));
        binding.recyclerView.setAdapter(adapter);
        binding.ivClose.setOnClickListener(this);
        // Not cancelable, so back presses and outside taps do not close it; only the close button
        // or a successful purchase does.
        setCancelable(false);

        // Sets the starting balance; later values arrive through onChange.
        binding.tvBalance.setText(String.valueOf(BalanceManager.getInstance().getGemsBalance()));

        // 初始化时展示第一个子 View
        if (binding.viewFlipper.getDisplayedChild() != 0) {
            binding.viewFlipper.setDisplayedChild(0);
        }
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Makes the window background transparent and applies the bottom animation style to
            // the window.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setWindowAnimations(R.style.dialogBottomAnim);
        }

        // source must be read before the SkuRequest is built, because the builder copies it.
        source = LiveHelper.getSourceFromBundle(getArguments());
        SkuRequest.Builder requestBuilder = new SkuRequest.Builder();
        requestBuilder.source = source;
        requestBuilder.root = root;
        requestBuilder.fromClass = getContext().getClass().getSimpleName();
        SkuRequest skuRequest = new SkuRequest(requestBuilder);
        BillingFlowController.BillingFlowBuilder flowBuilder = new BillingFlowController.BillingFlowBuilder();
        flowBuilder.context = getContext();
        flowBuilder.view = this;
        flowBuilder.fragmentManager = getChildFragmentManager();
        flowBuilder.skuRequest = skuRequest;
        presenter = new BillingFlowController(flowBuilder);
        // The controller receives this fragment as its RechargeView2, along with the child
        // fragment manager, before start is called.
        presenter.start();
        BillingBroadcastHelper.getInstance().register(purchaseReceiver);

        EventLogger.logEventWithSource("event_recharge_dialog_show", source);
        // The account listener is registered last and removed first in onDismiss.
        SessionManager.getInstance().addAccountInfoListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Removed on dismissal so that later balance changes no longer reach this dialog's
        // binding.
        SessionManager.getInstance().removeAccountInfoListener(this);
        if (presenter != null) {
            presenter.release();
        }

        BillingBroadcastHelper.getInstance().unregister(purchaseReceiver);
        listener = null;

        // Clears the tracker state under this class's name before releasing the billing client.
        BillingStatTracker.getInstance().clear("RechargeDialogFragment");
        BillingClientManager.getInstance().release();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
            BillingStatTracker.getInstance().track(258);
        } catch (IllegalStateException ignored) {
            // super.show throws IllegalStateException once the manager has saved its state. The
            // fragment is then added with commitAllowingStateLoss, unless it is already added, and
            // the tracking call is skipped.
            if (!isAdded()) {
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }
}
