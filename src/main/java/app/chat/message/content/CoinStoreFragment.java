/*
 * Coin store screen showing coin SKUs in a three-column grid. It builds a PaymentManager carrying
 * a purchase event made from its arguments, gets the coin SKU list through the payment callback
 * and buys a SKU when a tile is tapped. setAccount supplies the gift price the suggested SKU must
 * cover. selectBestSku stores its pick in selectedItem, which the inner SkuItemBinder reads to
 * highlight that tile. Verify results redraw the tiles and show a success or failure toast, and
 * the payment manager is released in onDestroy.
 */
package app.chat.message.content;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import com.android.billingclient.api.Purchase;
import app.chat.util.ChatUtils;
import app.base.BindingFragment;
import app.binding.CoinRechargeBinding;
import app.binding.MessageSkuItemBinding;
import app.payment.PaymentCallback;
import app.payment.PaymentManager;
import app.purchase.placement.Placement;
import app.purchase.placement.PurchaseEvent;
import com.lorvavan.chat.module.billing.util.BillingStatTracker;
import app.billing.result.SkuType;
import app.chat.core.module.chat.gift.GiftSendParams;
import app.session.SessionManager;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.GridSpacingDecoration;
import binder.BaseBinderAdapter;
import binder.BaseViewHolder;
import multitype.MultiTypeAdapter;
import com.lorvavan.chat.utility.DimenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CoinStoreFragment extends BindingFragment<CoinRechargeBinding> implements PaymentCallback, OnItemClickListener {

    /**
     * Created on the first load that contains a coin-store list and reused afterwards; setAccount
     * checks it for null before redrawing.
     */
    public MultiTypeAdapter adapter;
    /**
     * Built in onActivityCreated and released in onDestroy; the click and destroy paths check it
     * for null because it may not exist yet.
     */
    public PaymentManager billingPresenter;
    /**
     * Its gemsPrice is the balance the suggested SKU must reach; null means no SKU is suggested.
     */
    public GiftSendParams account;
    /**
     * Highlighted tile, matched by identity against each bound item.
     */
    public SkuItem selectedItem;
    public String root;
    /**
     * Last loaded coin list, kept so setAccount can recompute the pick without a new load.
     */
    public List<SkuItem> skuItems;

    public void setAccount(GiftSendParams account) {
        this.account = account;

        // selectBestSku returns early when account is null and does not touch selectedItem, so the
        // highlight is cleared here instead.
        if (account == null) {
            selectedItem = null;
        }
        // Before the first load there is nothing to redraw; onSkuListLoaded makes the pick then.
        if (adapter != null && skuItems != null){
            selectBestSku(skuItems);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Picks the item whose resulting balance is the smallest that still reaches
     * account.gemsPrice, falling back to the largest. Example: balance 50, gemsPrice 200,
     * packs giving 100/200/500 give totals 150/250/550, so the 250 item is chosen. With
     * gemsPrice 1000 none qualifies, so the 550 item is chosen.
     */
    public final void selectBestSku(List<SkuItem> items){
        if (account == null) return;
        VCProto.AccountInfo accountInfo = SessionManager.getInstance().getAccountInfoCopy();
        // A missing account info or user account counts as a zero balance.
        long coins = 0;
        if (accountInfo != null && accountInfo.userAccount != null){
            coins = accountInfo.userAccount.gemsBalance;
        }
        SkuItem min = null;
        SkuItem max = null;
        // A total above Integer.MAX_VALUE can never become the minimum, so such an item can only
        // win as the fallback maximum.
        long minValue = Integer.MAX_VALUE;
        long maxValue = 0;

        for (SkuItem item : items) {
            // Negative counts are clamped to zero so they cannot lower the total.
            int count = item.getCounts() > 0 ? item.getCounts() : 0;
            int rewardCount = item.getRewardCounts() > 0 ? item.getRewardCounts() : 0;
            long totalCount = coins + count + rewardCount;

            // With >=, a tie for the largest total goes to the later item. An empty list leaves
            // both picks null, so selectedItem becomes null.
            if (totalCount >= maxValue){
                maxValue = totalCount;
                max = item;
            }
            // The strict < keeps the earliest of several equal qualifying totals.
            if (totalCount < minValue && totalCount >= account.gemsPrice){
                minValue = totalCount;
                min = item;
            }
        }

        selectedItem = min != null ? min : max;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String source = getArguments().getString("source");
        root = getArguments().getString("root");
        PurchaseEvent.Builder eventBuilder = PurchaseEvent.newBuilder();
        eventBuilder.source = source;
        eventBuilder.root = root;
        // The same source string fills both the event source and sourceType; root is also kept in
        // the field.
        eventBuilder.sourceType = source;
        eventBuilder.storyId = getArguments() == null ? "" : getArguments().getString("story_id");
        eventBuilder.step = getArguments() == null ? "" : getArguments().getString("step");
        eventBuilder.activityName = getActivity() != null ? getActivity().getClass().getSimpleName() : "";
        PurchaseEvent event = eventBuilder.build();

        PaymentManager.Builder presenterBuilder = PaymentManager.createBuilder();
        presenterBuilder.context = getContext();
        // The presenter reports back to this fragment as its PaymentCallback, which is how SKU
        // lists and verify results reach it.
        presenterBuilder.callback = this;
        presenterBuilder.fragmentManager = getChildFragmentManager();
        presenterBuilder.extras = event;
        billingPresenter = presenterBuilder.build();
        billingPresenter.resumeChannels();

        BillingStatTracker.getInstance().track(258);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (billingPresenter != null) {
            billingPresenter.release();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.messages_coin_recharge;
    }

    @Override
    public void onRetry() {

    }

    /**
     * A tap within clickIntervalMs of the last accepted tap is dropped. Example: taps at 0 ms and
     * 600 ms start one purchase; a third tap at 1200 ms starts another, because lastClickTime only
     * moves on accepted taps.
     */
    public int clickIntervalMs = 1000;
    public long lastClickTime = 0;

    @Override
    public void onItemClick(Object object) {
        SkuItem skuItem = (SkuItem) object;
        // Math.abs keeps the gap positive if the clock has moved backwards.
        long elapsed = Math.abs(System.currentTimeMillis() - lastClickTime);
        if (elapsed < clickIntervalMs) {

        } else {
            lastClickTime = System.currentTimeMillis();
            if (billingPresenter != null) {
                billingPresenter.startPurchase(skuItem);
            }
        }
    }

    @Override
    public void onSkuListLoaded(Map<Integer, List<SkuItem>> mapList) {
        // Only the coin-store placement is read; other placements in the map are ignored, and a
        // missing entry leaves the screen as it was.
        List<SkuItem> skuItemList = mapList.get(Placement.COINS_STORE.value);

        if (skuItemList != null) {
            skuItems = skuItemList;
            selectBestSku(skuItemList);

            // The adapter, grid and spacing decoration are created once. Later loads replace the
            // items and redraw the tiles (Play's prices come after the first load).
            if (adapter == null) {
                adapter = new MultiTypeAdapter();
                adapter.register(SkuItem.class, new SkuItemBinder(this));

                // Three columns with 8 dp spacing. Adding the decoration on every load would stack
                // the spacing, which is why it lives inside the one-time block.
                binding.list.setLayoutManager(new GridLayoutManager(getContext(), 3));
                int spacing = DimenUtils.dpToPx(App.instance, 8);
                binding.list.addItemDecoration(new GridSpacingDecoration(3, spacing, spacing, true));

                binding.list.setAdapter(adapter);
            }
            // The adapter gets a copy of the list, so later changes to skuItems do not change the
            // displayed items directly.
            adapter.setItems(new ArrayList<>(skuItemList));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onVerifyResult(VCProto.IABVerifyResponse verifyResult, boolean isRegularSub, SkuType productType, Purchase skuItem) {
        // Success needs a verified in-app purchase with a purchase object. The tiles are redrawn
        // for any such purchase, but the toast and tracking happen only when it is not a regular
        // subscription.
        if (ChatUtils.isVerifySuccess(verifyResult) && productType == SkuType.INAPP && skuItem != null) {
            adapter.notifyDataSetChanged();
            if (!isRegularSub) {
                ChatUtils.onPurchaseSuccess(getContext());
                UIHelper.showToast(getString(R.string.purchase_success));

                BillingStatTracker.getInstance().track(257);
            }
        } else {
            // A failed regular subscription shows nothing; every other failure shows the failed
            // toast.
            if (isRegularSub) {

            } else {

                UIHelper.showToast(getString(R.string.purchase_failed));
            }
        }
    }


    /**
     * Binds one SKU tile: a coin icon chosen by priority, count text with any reward part colored,
     * the price, a discount or best-offer badge, a highlight for selectedItem, VIP reward text,
     * click handling, and a height that fits two rows in the list.
     */
    public class SkuItemBinder extends BaseBinderAdapter<SkuItem, MessageSkuItemBinding> {

        public OnItemClickListener<SkuItem> clickListener;
        /**
         * Parent from the latest holder creation, used in bindSkuItem to size tiles; it stays null
         * until a holder has been created.
         */
        public ViewGroup parent;

        public SkuItemBinder(OnItemClickListener<SkuItem> listener) {
            this.clickListener = listener;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.message_sku_item;
        }

        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public BaseViewHolder<MessageSkuItemBinding> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            this.parent = parent;
            return super.onCreateViewHolder(inflater, parent);
        }

        @Override
        public BaseViewHolder<MessageSkuItemBinding> createHolder(LayoutInflater inflater, ViewGroup parent) {
            this.parent = parent;
            return super.createHolder(inflater, parent);
        }

        @Override
        public void bind(BaseViewHolder<MessageSkuItemBinding> holder, SkuItem skuItem) {
            bindSkuItem(holder, skuItem);
        }

        public void bindSkuItem(BaseViewHolder<MessageSkuItemBinding> holder, final SkuItem item) {

            super.bind(holder, item);
            holder.binding.executePendingBindings();

            // Priority is 1-based. Priorities 1 to 4 pick the first four icons; any other value,
            // including 0 or a negative one, picks the fifth.
            int priorityIndex = item.getPriority() - 1;
            holder.binding.iconView.setImageResource(
                    priorityIndex == 0 ? R.drawable.ic_coin_1_small
                            : priorityIndex == 1 ? R.drawable.ic_coin_2_small
                            : priorityIndex == 2 ? R.drawable.ic_coin_3_small
                            : priorityIndex == 3 ? R.drawable.ic_coin_4_small
                            : R.drawable.ic_coin_5_small);

            if (item.getRewardCounts() <= 0) {
                holder.binding.countText.setText("" + item.getCounts());
            } else {
                SpannableString spannableString = new SpannableString(App.instance.getResources().getString(R.string.coins_desc, String.valueOf(item.getCounts()), String.valueOf(item.getRewardCounts())));
                // The color span begins one character after the base count, so it assumes the
                // formatted text starts with the count and a single separator. With counts 100 and
                // 20 the span starts at index 4.
                spannableString.setSpan(new ForegroundColorSpan(App.instance.getResources().getColor(R.color.coins_reward)), String.valueOf(item.getCounts()).length() + 1, spannableString.length(), 0);
                holder.binding.countText.setText(spannableString);
            }
            holder.binding.buyButton.setText(item.getPrice());

            if (item.getDiscount() > 0) {
                holder.binding.discountBackground.setBackgroundResource(R.drawable.get_coins_save_sgin);
                holder.binding.discountBackground.setVisibility(View.VISIBLE);
                holder.binding.normalBadge.setVisibility(View.GONE);
                holder.binding.discountText.setVisibility(View.VISIBLE);
                holder.binding.discountLabel.setVisibility(View.VISIBLE);
                // Discount is a fraction that is truncated by the int cast: 0.25 shows 25% and
                // 0.333 shows 33%.
                holder.binding.discountText.setText((int)(item.getDiscount() * 100) + "%");
            } else if (item.getDiscount() == -1) {
                holder.binding.discountBackground.setBackgroundResource(R.drawable.get_coins_best_offer_sgin);
                holder.binding.discountBackground.setVisibility(View.VISIBLE);
                holder.binding.normalBadge.setVisibility(View.VISIBLE);
                holder.binding.discountText.setVisibility(View.GONE);
                holder.binding.discountLabel.setVisibility(View.GONE);
            } else {
                holder.binding.discountBackground.setVisibility(View.GONE);
            }

            // Matching is by identity, so an equal item from a reloaded list is not highlighted
            // until selectBestSku runs on that list, which onSkuListLoaded does.
            if (item == selectedItem && selectedItem != null) {
                holder.binding.selectorView.setBackgroundResource(R.drawable.bg_round_rectangle_check);
            } else{
                holder.binding.selectorView.setBackgroundResource(R.drawable.bg_round_rectangle_selector);
            }

            if (item.getRewardVipMonths() > 0 || item.getRewardVipDays() > 0) {
                holder.binding.vipText.setVisibility(View.VISIBLE);
                // 1200 or more months shows lifetime VIP; 1 to 1199 months shows months, with a
                // singular string for one; with no months, the days are shown.
                if (item.getRewardVipMonths() > 0 && item.getRewardVipMonths() < 1200) {
                    holder.binding.vipText.setText(item.getRewardVipMonths() == 1 ? getString(R.string.free_month_vip_one, item.getRewardVipMonths()) : getString(R.string.free_month_vip, item.getRewardVipMonths()));
                } else if (item.getRewardVipMonths() >= 1200) {
                    holder.binding.vipText.setText(getString(R.string.free_lifetime_vip));
                } else {
                    holder.binding.vipText.setText(getString(R.string.free_days_vip, item.getRewardVipDays()));
                }
            } else {
                holder.binding.vipText.setVisibility(View.GONE);
            }


            // Both the tile and its buy button call the same listener, which is the fragment's
            // debounced onItemClick.
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(item);
                    }
                }
            });

            holder.binding.buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(item);
                    }
                }
            });

            View itemView = holder.itemView;
            // Tile height is (parent height minus 3 x 8 dp) / 2, so two rows fill the list. For
            // example, a 500 px parent at 3 px per dp gives (500 - 72) / 2 = 214 px. A parent that
            // is not yet laid out keeps the layout's own height.
            if (parent != null && parent.getHeight() > 0) {
                int parentHeight = parent.getHeight();
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.height = (parentHeight - DimenUtils.dpToPx(getContext(), 8) * 3) / 2;
                itemView.setLayoutParams(layoutParams);
            }

        }
    }


}
