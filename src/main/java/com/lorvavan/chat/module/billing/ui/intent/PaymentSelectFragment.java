package com.lorvavan.chat.module.billing.ui.intent;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SelectPFragmentBinding;

import com.google.gson.JsonArray;
import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;

import app.analytics.EventLogger;
import params.EventParams;
import paymentutil.PaymentStageHelper;
import io.reactivex.Observable;
import request.PaymentRequest;
import util.FileUtils;

import java.util.List;
import java.util.Objects;

/**
 * The channel selection page. It lists channels from orders and logs a page-show event with sku,
 * source, root and channels.
 */
public class PaymentSelectFragment extends BaseInvokeFragment implements OnItemClickListener {
    public static final int DEFAULT_FLAG = 0;
    public SelectPFragmentBinding binding;
    public ChannelListViewModel viewModel;
    public List<PaymentRequest> orders;
    public ChannelItem selectedItem;

    @Override
    public final boolean isEmptyState() {
        // Only null orders or a null skuItem count as empty. An empty orders list does not.
        if ((null == orders || null == skuItem)) {
            return true;
        }
        return false;
    }

    @Override
    public final void initView() {
        if (getActivity() instanceof VideoChatActivity) {
            ((VideoChatActivity) getActivity()).dismissLoading();
        }
        binding = (SelectPFragmentBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.select_p_fragment, baseBinding.contentContainer, true);
        viewModel = new ViewModelProvider(this).get(ChannelListViewModel.class);
        // refreshList sets an adapter on a view, so it runs directly only on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            refreshList();
        } else {
            // Off the main thread the list is refreshed from the subscription callbacks
            FileUtils.subscribe(Observable.just(""),
                    new LoadSuccessConsumer(this),
                    new LoadErrorConsumer(this));
        }

        refreshSkuView();

        binding.channelList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.payButton.setOnClickListener(v -> {
            // The order whose channel is selected pays for the sku.
            if (orders == null || selectedItem == null) {
                return;
            }
            for (PaymentRequest request : orders) {
                if (request.channelItem == selectedItem) {
                    request.startPayment(getActivity(), skuItem, null);
                    return;
                }
            }
        });

        String createType = "";
        String fromTag = "";
        SkuItem skuItem = this.skuItem;

        String productId = skuItem == null ? "" : (skuItem.getProductId());
        List<PaymentRequest> o = orders;
        // Source and root come from the first order only.
        if (o != null && !o.isEmpty()) {
            createType = o.get(0).getSource();
        }
        if (o != null && !o.isEmpty()) {
            fromTag = o.get(0).extras.getString("root");
        }
        EventParams params = EventLogger.createBaseParams();
        params.put("sku", productId);
        params.put("source", createType);
        params.put("root", fromTag);

        String payChannelNameString = "";
        // Each entry is payType_channelName, with an empty name when the channel is null. If
        // orders is null, the loop throws and payment_channel stays "".
        try {
            JsonArray payChannelNameArray = new JsonArray();
            for (PaymentRequest request : o) {
                VCProto.PaymentChannel channel = request.channel;
                String channelName =
                        request.getPayType() + "_" + (channel != null ? channel.channelName : "");
                payChannelNameArray.add(channelName);
            }
            payChannelNameString = payChannelNameArray.toString();
        } catch (Throwable ignored) {
        }
        params.put("payment_channel", payChannelNameString);

        EventLogger.sendEvent("event_main_payment_page_show", params);
    }

    /**
     * Marks the checkout stage, hands the orders to the view model and rebuilds the adapter.
     * selectedItem is taken from the view model only when none is set, so a user's pick survives a
     * refresh.
     */
    public final void refreshList() {
        PaymentStageHelper.markStage(App.instance, "checkout");
        if (viewModel != null) {
            viewModel.entries = orders;
        }
        if (binding != null) {
            binding.channelList.setAdapter(new ItemAdapter());
        }

        if (null == selectedItem && null != viewModel && null != viewModel.loadChannels()) {
            selectedItem = viewModel.selectedItem;
        }
        if (null != selectedItem) {
            updateRewardCoins(selectedItem.rewardCoins);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Selection is matched by type, so every channel sharing that type is marked selected. The
     * binding and adapter must exist, or this throws.
     */
    @Override
    public final void onItemClick(Object obj) {
        ChannelItem channelItem = (ChannelItem) obj;
        selectedItem = channelItem;

        updateRewardCoins(channelItem.rewardCoins);
        for (ChannelItem item : viewModel.loadChannels()) {
            item.selected = item.type == channelItem.type;
        }

        Objects.requireNonNull(binding.channelList.getAdapter()).notifyDataSetChanged();
        String cachedText = DimenUtils.cachedText;
    }

    public final class ItemAdapter extends RecyclerView.Adapter {
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(new InvokeItemView(parent.getContext(), PaymentSelectFragment.this, PaymentSelectFragment.this.isVip));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ItemViewHolder) holder).view.updateView((ChannelItem) viewModel.loadChannels().get(position));
        }

        @Override
        public final int getItemCount() {
            // The count is read from loadChannels on every call, so it follows the view model's
            // current entries.
            return viewModel.loadChannels().size();
        }

        public final class ItemViewHolder extends RecyclerView.ViewHolder {
            public final InvokeItemView view;

            public ItemViewHolder(InvokeItemView view) {
                super(view);
                this.view = view;
            }
        }
    }
}
