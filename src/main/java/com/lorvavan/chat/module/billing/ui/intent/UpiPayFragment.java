/*
 * Shows a payment page listing the UPI apps whose package names arrive in the arguments: a
 * three-column grid with the first app preselected, plus an optional spare-channel entry.
 * newInstance puts order data in the arguments and sets presenter and skuItem directly on the
 * fragment. isArgumentsInvalid reads the arguments back and rejects the page when a required piece
 * is missing; setupViews depends on the appList it fills. Tapping an app marks it selected, logs
 * the choice and hands the package to the presenter. The presenter pays either through a Chrome
 * tab with the stored order or by launching the app.
 */
package com.lorvavan.chat.module.billing.ui.intent;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.analytics.EventLogger;
import app.binding.UpiPayFragmentBinding;

import multitype.MultiTypeAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.module.billing.util.CheckResult;
import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.parau.videochat.R;

import java.util.ArrayList;

import androidx.collection.ArrayMap;

import app.billing.googlepay.IntentChannel;
import app.billing.googlepay.PaymentChannelBase;
import app.billing.googlepay.ChromeTabPaymentHandler;

public class UpiPayFragment extends BaseInvokeFragment implements OnItemClickListener {

    public static final int DEFAULT_INDEX = 0;
    public UpiPayFragmentBinding binding;
    /**
     * Package names, filled only by isArgumentsInvalid. setupViews iterates it, so it must be set
     * first.
     */
    public ArrayList appList;
    /**
     * The chosen row: the first row after setup, then whichever row was last tapped.
     */
    public PaymentOption selectedApp;
    public VCProto.PaymentOrderResponse orderResponse;
    public MultiTypeAdapter appAdapter;

    public static UpiPayFragment newInstance(ArrayList<String> arrayList, PaymentChannelBase presenter,
                                             SkuItem skuItem, String iconUrl,
                                             VCProto.PaymentOrderResponse orderResponse) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("appList", arrayList);
        bundle.putString("extra_icon_url", iconUrl);
        bundle.putParcelable("extra_create_order_resp", orderResponse);
        // The reward coin count is stored only when the presenter has a channel item; otherwise
        // the key is absent.
        if (presenter != null && presenter.channelItem != null) {
            bundle.putInt("RewardCoins", presenter.channelItem.rewardCoins);
        }
        UpiPayFragment fragment = new UpiPayFragment();
        fragment.setArguments(bundle);
        // Presenter and SKU go into fields, not the bundle. isArgumentsInvalid treats either one
        // being null as invalid.
        fragment.presenter = presenter;
        fragment.skuItem = skuItem;
        return fragment;
    }

    @Override
    public final boolean isArgumentsInvalid() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            appList = arguments.getStringArrayList("appList");
            orderResponse = (VCProto.PaymentOrderResponse) arguments.getParcelable("extra_create_order_resp");
        }
        // Invalid when there are no arguments, no SKU or presenter, or a null or empty app list.
        // Arguments holding an empty list return true.
        return arguments == null || skuItem == null || presenter == null || appList == null || appList.isEmpty();
    }

    @Override
    public final void setupViews() {
        binding = (UpiPayFragmentBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.upi_pay_fragment,
                baseBinding.container, true);
        // Three columns, so five apps are laid out as a row of three and a row of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        binding.appRecyclerView.setLayoutManager(gridLayoutManager);
        appAdapter = new MultiTypeAdapter();
        appAdapter.register(PaymentOption.class, new UpiItemAdapter(this));
        binding.appRecyclerView.setAdapter(appAdapter);

        if (getArguments() != null) {
            getArguments().getString("extra_icon_url");
        }

        UpiPayViewModel viewModel =
                new ViewModelProvider(this).get(UpiPayViewModel.class);
        Context context = getContext();
        // Uses the application context when the fragment has no context.
        PackageManager packageManager = (context == null ? App.instance : context).getPackageManager();
        ArrayList<Object> arrayList = new ArrayList<>();
        for (int i = 0; i < appList.size(); i++) {
            String packageName = (String) appList.get(i);
            // Only index 0 starts selected, which matches selectedApp being set to the first row
            // below.
            PaymentOption option = new PaymentOption(packageName, i == 0);
            try {
                // A package that is not installed throws, and the catch below handles it. The row
                // is still added, without icon or label.
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    PackageItemInfo applicationInfo = packageInfo.applicationInfo;
                    if (applicationInfo != null) {
                        option.icon = applicationInfo.loadIcon(packageManager);
                        option.label = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            arrayList.add(option);
        }
        // With an empty list the adapter keeps its previous items. isArgumentsInvalid already
        // rejects an empty app list.
        if (!arrayList.isEmpty()) {
            selectedApp = (PaymentOption) arrayList.get(0);
            appAdapter.items = arrayList;
        }

        String sku = skuItem != null ? skuItem.getProductId() : "";
        String payMethodKey = null;
        String iconKey = null;
        String placeholderKey = null;
        CheckResult spareKey;
        if (presenter != null) {
            // The check result decides whether the spare entry is shown, and its success and
            // reason are logged.
            spareKey = presenter.checkBackupChannel(sku);
        } else {
            // Without a presenter, the spare entry is reported as unavailable with reason unKnown.
            spareKey = new CheckResult<>("unKnown", false);
        }

        // the first backup channel supplies the spare payment entry
        if (spareKey.success && presenter != null && presenter.channel != null) {
            // Any failure here, such as an empty backup array, leaves all three keys null. The
            // method key joins channel name and type with an underscore, so name upi and type 3
            // give upi_3.
            try {
                VCProto.PaymentChannel paymentChannel = presenter.channel.backUpChannels[0];
                iconKey = paymentChannel.icon2;
                placeholderKey = paymentChannel.description;
                payMethodKey = paymentChannel.channelName + "_" + paymentChannel.channelType;
            } catch (Exception ignored) {
            }
        }
        Bundle mBundle = null;
        if (presenter != null) {
            mBundle = presenter.params;
        }
        // The copy lets "sku" be added without changing presenter.params.
        Bundle bundle = new Bundle(mBundle);
        bundle.putString("sku", skuItem.getProductId());
        EventLogger.logSparePaymentShowResult(spareKey.success,
                (String) spareKey.reason,
                bundle,
                payMethodKey,
                false);

        // A failed check hides both the spare row and its divider. Success shows them with the
        // backup channel's description and icon.
        if (!spareKey.success) {
            binding.spareLayout.setVisibility(View.GONE);
            binding.spareDivider.setVisibility(View.GONE);
        } else {
            binding.spareDescription.setText(placeholderKey);
            binding.spareLayout.setVisibility(View.VISIBLE);
            binding.spareDivider.setVisibility(View.VISIBLE);
            binding.spareIcon.setImageResource(2131231986);
            RequestBuilder<Drawable> load = Glide.with(binding.spareIcon)
                    .load(iconKey);
            // A custom target sets the downloaded icon only while the binding still exists.
            load.into(new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
                @Override
                public final void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                    Drawable imageView = resource;
                    if (binding != null) {
                        binding.spareIcon.setImageDrawable(imageView);
                    }
                }

                @Override
                public final void onLoadCleared(Drawable errorDrawable) {
                }
            });
            // Type 0 sends a tap on the spare icon to payWithBackupChannel with this fragment's
            // SKU.
            binding.spareIcon.setOnClickListener(new ClickHandler(this, 0));
        }

        EventLogger.logEvent("event_upi_payment_page_show");
    }

    @Override
    public final void onItemClick(Object obj) {
        selectedApp = (PaymentOption) obj;
        // Compares package keys, so every row with the tapped package is marked selected and all
        // others are cleared. The whole grid then redraws.
        for (int i = 0; i < appAdapter.items.size(); ++i) {
            PaymentOption paymentOption = (PaymentOption) appAdapter.items.get(i);
            paymentOption.selected = TextUtils.equals(selectedApp.key, paymentOption.key);
        }
        binding.appRecyclerView.getAdapter().notifyDataSetChanged();
        // The event and the payment start only while the activity is alive. Selection is updated
        // even when it is not.
        if(LiveHelper.isActivityAlive(getActivity())) {
            Bundle bundle = new Bundle(presenter.params);
            bundle.putString("package_name", selectedApp.key);
            String sku = skuItem.getProductId();
            ArrayMap eventParams = EventLogger.createBaseParams();
            eventParams.putAll(EventLogger.createBundleParams(bundle));
            eventParams.put("sku", sku);
            EventLogger.sendEvent("event_payment_choose_app_click", eventParams);

            // Chrome tab presenters pay with the stored order response, and intent presenters
            // launch the chosen app. Any other presenter type only gets the logged event.
            if (presenter instanceof ChromeTabPaymentHandler) {
                ChromeTabPaymentHandler paymentPresenter = (ChromeTabPaymentHandler) presenter;
                paymentPresenter.payWithOrder(
                        selectedApp.key,
                        skuItem,
                        orderResponse,
                        false);
            } else if (presenter instanceof IntentChannel) {
                IntentChannel appPresenter = (IntentChannel) presenter;
                appPresenter.payWithApp(selectedApp.key, skuItem, false);
            }
        }
    }
}
