/*
 * Binds subscription SKU items into list rows. Each row shows an optional discount badge, either a
 * plain count or a styled months label, and a price. Clicking either the price or the whole row
 * reports the item to the listener supplied at construction.
 */
package app.camera.monitor;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import app.databinding2.VideoVipSubscribeItemViewBinding;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import binder.BaseBinderAdapter;
import binder.BaseViewHolder;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.billing.model.SkuItem;
import com.parau.videochat.R;

public class SubscribeItemAdapter extends BaseBinderAdapter<SkuItem, VideoVipSubscribeItemViewBinding> {

    /**
     * Read at click time, so replacing it or setting it to null changes what existing rows report.
     */
    public OnItemClickListener<SkuItem> listener;

    public SubscribeItemAdapter(OnItemClickListener<SkuItem> listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_vip_subscribe_item_view;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    /**
     * The bindings are flushed immediately so they are applied before the manual view changes
     * below, not after them.
     */
    @Override public void onBind(BaseViewHolder<VideoVipSubscribeItemViewBinding> holder, final SkuItem item) {
        VideoVipSubscribeItemViewBinding binding =holder.binding;
        binding.setVariable(getVariableId(), item);
        binding.executePendingBindings();

        // A discount of zero or less hides the badge.
        if (item.getDiscount() <= 0) {
            binding.tvDiscount.setVisibility(View.GONE);
        }
        else {
            binding.tvDiscount.setVisibility(View.VISIBLE);
            // The discount fraction is shown as a whole percentage taken modulo 100: 0.5 gives 50.
            binding.tvDiscount.setText(App.instance.getResources().getString(R.string.discount, (int) (item.getDiscount() * 100 % 100)));
        }

        CharSequence counts;
        if (item.getMonths() <= 0) {
            counts = String.valueOf(item.getCounts());
        }
        else {
            String rawText = App.instance.getResources().getQuantityString(R.plurals.months, item.getMonths(), item.getMonths());
            SpannableString spannableString = new SpannableString(rawText);
            // Both spans start after the month number and one more character: for 12 months they
            // begin at index 3, so the number keeps its style while the rest is black at 0.46 of
            // its size.
            spannableString.setSpan(new ForegroundColorSpan(App.instance.getResources().getColor(R.color.black)), String.valueOf(item.getMonths()).length() + 1, spannableString.length(), 0);
            spannableString.setSpan(new RelativeSizeSpan(0.46f), String.valueOf(item.getMonths()).length() + 1, spannableString.length(), 0);
            counts = spannableString;
        }
        binding.tvCount.setText(counts);

        binding.tvPrice.setText(item.getPrice());
        // The price view gets its own listener as well as the row, so taps on it report the same
        // item.
        binding.tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

}
