package com.lorvavan.chat.module.billing.ui.intent;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.lorvavan.chat.module.billing.model.SkuItem;
import com.parau.videochat.R;

import java.util.Locale;

import app.billing.googlepay.PaymentChannelBase;
import app.billing.result.SkuType;
import app.binding.PmentInvokeLayoutBinding;
import app.session.BalanceManager;

/**
 * A full-screen payment page (the channel list, the app chooser): a frame that shows the sku
 * being bought, with the page's own content in its container. A page that lost its data (one
 * the system rebuilt) closes at once; back closes the page.
 */
public abstract class BaseInvokeFragment extends DialogFragment implements InvokeDialog.DismissListener {

    public static final int DEFAULT_FLAG = 0;

    public PaymentChannelBase presenter;
    public SkuItem skuItem;
    public PmentInvokeLayoutBinding baseBinding;
    public final boolean isVip = BalanceManager.isVip();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        InvokeDialog dialog = new InvokeDialog(requireContext());
        dialog.listener = this;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseBinding = DataBindingUtil.inflate(inflater, R.layout.pment_invoke_layout, container, false);
        if (isArgumentsInvalid() || isEmptyState()) {
            dismissAllowingStateLoss();
            return baseBinding.getRoot();
        }
        baseBinding.ivClose.setOnClickListener(new DialogClickListener(this, 0));
        refreshSkuView();
        initView();
        setupViews();
        return baseBinding.getRoot();
    }

    /** True when the page's arguments are gone. */
    public boolean isArgumentsInvalid() {
        return false;
    }

    /** True when the page has nothing to show. */
    public boolean isEmptyState() {
        return false;
    }

    public void initView() {
    }

    public void setupViews() {
    }

    /** The sku in the header: its coins (a subscription: its months, as the VIP store names it) and its price. */
    public void refreshSkuView() {
        if (skuItem == null) {
            return;
        }
        baseBinding.tvCoins.setText(skuItem.getType() == SkuType.SUBS
                ? getResources().getQuantityString(R.plurals.months, skuItem.getMonths(), skuItem.getMonths())
                : String.valueOf(skuItem.getCounts()));
        baseBinding.tvPrice.setText(skuItem.getPrice());
    }

    /** The extra coins the chosen channel gives; none hides the line. */
    public void updateRewardCoins(int rewardCoins) {
        if (rewardCoins > 0) {
            baseBinding.tvReward.setText(String.format(Locale.US, "+%d", rewardCoins));
            baseBinding.tvReward.setVisibility(View.VISIBLE);
        } else {
            baseBinding.tvReward.setVisibility(View.GONE);
        }
    }
}
