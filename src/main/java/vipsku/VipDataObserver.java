/*
 * Each new list replaces the adapter's items and redraws the whole list, after the activity's
 * selected item is set to the marked one.
 */
package vipsku;

import androidx.lifecycle.Observer;

import com.lorvavan.chat.module.billing.ui.vip.NewVipSubActivity;
import com.lorvavan.chat.module.billing.ui.vip.VipSkuItem;

import java.util.List;

/** Shows the VIP store's subscriptions as they load; the one marked selected becomes the pick. */
public final class VipDataObserver implements Observer<List<Object>> {

    public final NewVipSubActivity activity;

    public VipDataObserver(NewVipSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<Object> items) {
        // Reset first so a list with no marked item leaves no stale pick. If several are marked,
        // the last one wins, and every item must be a VipSkuItem or the cast throws.
        activity.selectedItem = null;
        for (Object item : items) {
            if (((VipSkuItem) item).selected) {
                activity.selectedItem = (VipSkuItem) item;
            }
        }
        activity.adapter.setItems(items);
        activity.adapter.notifyDataSetChanged();
    }
}
