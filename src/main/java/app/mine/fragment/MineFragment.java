/*
 * Builds the Me screen as a RecyclerView whose rows come from a list of MineItem entries assembled
 * from session state. buildItems fills items, and onActivityCreated attaches a MineAdapter and
 * registers this fragment for main-info changes. onMainInfoChanged and onUserInfoChanged rebuild
 * the list when session state changes. showPaymentHistory is shared between buildItems, those
 * callbacks and updatePayHistoryGuide, which shows a one-time overlay pointing at the
 * payment-history row. onDestroy releases the header view and unregisters the listener.
 */
package app.mine.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.billing.ui.coin.BuyCoinActivity;
import com.lorvavan.chat.module.billing.ui.coin.widgets.BaseView;
import com.lorvavan.chat.module.login.accountkit.BindPhoneActivity;
import com.lorvavan.chat.module.mine.item.ParaMineInfoView;
import com.lorvavan.chat.module.mine.item.ParaMineView;
import com.lorvavan.chat.module.mine.item.VipStoreView;
import com.lorvavan.chat.module.paymenthistory.PaymentHistoryActivity;
import com.lorvavan.chat.module.setting.SettingActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import app.base.BindingFragment;
import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.BaseViewHolder;
import prefs.AppPreferences;
import app.databinding2.ParaMineLayoutBinding;
import app.session.MainInfoListener;
import app.session.SessionManager;
import app.analytics.EventLogger;
import app.mine.fragment.item.MineItem;
import app.ui.dialog.ShareDialog;
import com.lorvavan.chat.utility.DimenUtils;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BindingFragment<ParaMineLayoutBinding> implements MainInfoListener {

    /**
     * Null until onActivityCreated, so the callbacks check it before pushing new data.
     */
    public MineAdapter adapter;
    public List<MineItem> items;

    /**
     * Kept so that onDestroy can call destroy on the header view. It is reassigned each time the
     * adapter creates a type-1 holder.
     */
    public ParaMineInfoView mineInfoView;

    /**
     * Holds the result of SessionManager.hasPaymentHistoryUrl at the last rebuild.
     * onMainInfoChanged compares the current result against it to decide whether the list must
     * change.
     */
    public boolean showPaymentHistory = false;

    @Override
    public int getLayoutId() {
        return R.layout.para_mine_layout;
    }

    /**
     * The order is fixed: an empty item at 0, VIP store at 1, get coins at 2, then payment history
     * at 3 if present, then phone binding if enabled, then share and settings. MineAdapter's view
     * types depend on positions 0 and 1, and the guide looks for payment history at 3. For
     * example, with both optional rows the list has 7 items, and with neither it has 5.
     */
    public final void buildItems() {
        items = new ArrayList<>();
        items.add(new MineItem());

        //vip store
        items.add(new MineItem(R.drawable.icon_money, getString(R.string.vip_store)));

        // get coins
        MineItem getCoinsItem = new MineItem(R.drawable.icon_getcoin, getString(R.string.mine_get_coins),
                view -> {
                    BuyCoinActivity.start(view.getContext(), "me", "me");
                });
        items.add(getCoinsItem);

        // payment history
        showPaymentHistory = SessionManager.getInstance().hasPaymentHistoryUrl();
        if (showPaymentHistory) {
            items.add(new MineItem(R.drawable.ic_payment_history, getString(R.string.payment_history),
                    view -> {
                        // The URL is read again at tap time, so null is passed if the session's
                        // main info is gone by then.
                        PaymentHistoryActivity.start(getActivity(),
                                SessionManager.getInstance().mainInfoResponse != null ? SessionManager.getInstance().mainInfoResponse.paymentHistoryUrl : null);
                    }));

        }

        boolean isPhoneBindEnable = false;
        VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().getMainInfoCopy();
        // Missing binding data counts as disabled, so the phone row is added only when isEnable is
        // set.
        if (mainInfoResponse != null && mainInfoResponse.phoneBindingInfo != null) {
            VCProto.PhoneBindingData phoneBindingInfo = mainInfoResponse.phoneBindingInfo;
            isPhoneBindEnable = phoneBindingInfo.isEnable;
        }

        if (isPhoneBindEnable) {
            MineItem bindPhoneItem = new MineItem(R.drawable.icon_phone, getString(R.string.mine_phone_binding),
                    view -> {
                        EventLogger.sendEvent("event_me_phone_click", EventLogger.newParams());
                        BindPhoneActivity.launch(getActivity(), "me", false);
                    });
            // The row is marked bound only when the account copy exists and has a non-empty phone;
            // otherwise statusText stays unset.
            if (SessionManager.getInstance().getAccountInfoCopy() != null
                    && !TextUtils.isEmpty(SessionManager.getInstance().getAccountInfoCopy().phone)) {
                bindPhoneItem.statusText = getString(R.string.bound);
            }
            items.add(bindPhoneItem);
        }

        // share and settings
        items.add(new MineItem(R.drawable.icon_share, getString(R.string.mine_share),
                view -> new ShareDialog(getActivity()).show()));
        items.add(new MineItem(R.drawable.icon_set, getString(R.string.mine_settings),
                view -> SettingActivity.start(getActivity())));
    }

    public class MineAdapter extends BaseRecyclerAdapter {

        /**
         * Position 0 maps to type 1 (ParaMineInfoView), position 1 to type 2 (VipStoreView), and
         * every other position to type 0. This matches the order used in buildItems.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 1;
            } else if (position == 1) {
                return 2;
            } else {
                return 0;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 1: {
                    // Each creation replaces mineInfoView, so onDestroy destroys only the most
                    // recent instance.
                    mineInfoView = new ParaMineInfoView(parent.getContext());
                    return new BaseViewHolder<>(mineInfoView);
                }
                case 2:
                    return new BaseViewHolder<>(new VipStoreView(parent.getContext()));
                default:
                    return new BaseViewHolder<>(new ParaMineView(parent.getContext()));
            }
        }

        @Override
        public int getItemCount() {
            // Counts the fragment's items field rather than the adapter's own data.
            return MineFragment.this.items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((BaseView) ((BaseViewHolder) holder).view).bindData(this.data.get(position));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void updatePayHistoryGuide() {
        if (showPaymentHistory && !AppPreferences.getInstance().getBoolean("has_show_pay_history_guide")) {
            // Posted so it runs after layout, when the children have positions. Child 3 is the
            // fourth laid-out row, which is the payment-history row when the list is not scrolled.
            // For example, a row top of 600 px plus 40 dp at 120 px moves the guide down 720 px.
            binding.e.post(() -> {
                binding.guideMask.setVisibility(View.VISIBLE);
                if (binding.recyclerView.getChildCount() > 3) {
                    View itemView = binding.recyclerView.getChildAt(3);
                    int top = itemView.getTop();
                    int margin = DimenUtils.dp2px(App.instance, 40);
                    binding.payHistoryGuide.setTranslationY(top + margin);
                }
            });
            binding.guideMask.setOnTouchListener((v, event) -> {
                AppPreferences.getInstance().putBoolean("has_show_pay_history_guide", true);
                binding.guideMask.setVisibility(View.GONE);
                // Returning false leaves the touch unconsumed.
                return false;
            });
        } else {
            binding.guideMask.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMainInfoChanged(VCProto.MainInfoResponse mainInfo) {
        // The list is rebuilt only when payment-history availability has changed; otherwise only
        // the guide is re-evaluated. If the adapter does not exist yet, the method returns early
        // and skips the guide update.
        if (showPaymentHistory != SessionManager.getInstance().hasPaymentHistoryUrl()) {
            showPaymentHistory = SessionManager.getInstance().hasPaymentHistoryUrl();
            buildItems();
            if (adapter == null) {
                return;
            }
            adapter.setData(items);
        }
        updatePayHistoryGuide();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Items are kept across view recreation, so they are built only when none exist yet.
        if (items == null) {
            buildItems();
        }
        adapter = new MineAdapter();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setData(items);

        updatePayHistoryGuide();

        // Registered after the adapter is set, so later callbacks find an adapter to update.
        SessionManager.getInstance().addMainInfoListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 17 with an OK result and extra_result set to true means the phone was
        // bound. The phone row is found by matching its title text, and its index is passed to
        // adapter.c.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK && data != null
                && data.getBooleanExtra("extra_result", false)) {
            // bind phone success
            for (int i = 0; i < items.size(); i++) {
                MineItem mineItem = items.get(i);
                if (TextUtils.equals(mineItem.title, getString(R.string.mine_phone_binding))) {
                    mineItem.statusText = getString(R.string.bound);
                    adapter.c(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Null when the header row was never created.
        if (mineInfoView != null) {
            mineInfoView.destroy();
        }
        super.onDestroy();
        SessionManager.getInstance().removeMainInfoListener(this);
    }

    @Override
    public void onUserInfoChanged() {
        // Unlike onMainInfoChanged, this always rebuilds, which also picks up a newly bound phone
        // from the account copy.
        showPaymentHistory = SessionManager.getInstance().hasPaymentHistoryUrl();
        buildItems();
        if (adapter != null) {
            adapter.setData(items);
        }
    }
}
