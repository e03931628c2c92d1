/*
 * Binds one VipSkuItem into its layout: the month count, the price, the selected state and a
 * dimmed look when disabled. Taps are sent back to the activity.
 */
package vipsku;

import android.view.View;

import com.lorvavan.chat.module.billing.ui.vip.NewVipSubActivity;
import com.lorvavan.chat.module.billing.ui.vip.VipSkuItem;
import com.parau.videochat.R;

import app.binding.VipSubNewItemLayoutBinding;
import binder.BaseBinderAdapter;
import binder.BaseViewHolder;

/** A subscription cell of the VIP store: months and price, marked when selected; a tap selects it. */
public final class VipSkuItemBinder extends BaseBinderAdapter<VipSkuItem, VipSubNewItemLayoutBinding> {

    public final NewVipSubActivity activity;

    public VipSkuItemBinder(NewVipSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vip_sub_new_item_layout;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void onBind(BaseViewHolder<VipSubNewItemLayoutBinding> holder, VipSkuItem item) {
        super.onBind(holder, item);
        VipSubNewItemLayoutBinding binding = holder.binding;
        int months = item.skuItem.getMonths();
        // The first months picks the plural form and the second fills in the number, so 1 and 12
        // can use different wording in each language.
        binding.tvMonths.setText(binding.getRoot().getResources().getQuantityString(R.plurals.months, months, months));
        binding.tvPrice.setText(item.skuItem.getPrice());
        binding.getRoot().setSelected(item.selected);
        // Disabled cells show at 40% opacity. Enabled ones are set back to full, so a recycled
        // view doesn't keep the dim.
        binding.getRoot().setAlpha(item.enabled ? 1f : 0.4f);
        // Set on every bind, so a recycled view taps the item it now shows.
        binding.getRoot().setOnClickListener((View v) -> activity.onItemClick(item));
    }
}
