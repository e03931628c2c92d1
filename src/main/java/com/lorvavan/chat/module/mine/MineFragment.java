/*
 * Shows the "mine" screen as a RecyclerView menu whose rows come from session state.
 * buildMenuItems assembles the list from SessionManager: a user info header, a VIP store row, a
 * coin row, then optional payment-history, language and phone-binding rows, and finally share and
 * settings rows. MenuAdapter picks a view type by position. onMainInfoChanged rebuilds the list
 * only when the payment-history or language flag has changed. A one-time payment-history guide is
 * shown or hidden based on a stored preference.
 */
package com.lorvavan.chat.module.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BindingFragment;

import com.lorvavan.chat.module.billing.ui.coin.widgets.BaseView;
import com.lorvavan.chat.module.live.fragment.CoinShopClickListener;
import com.lorvavan.chat.module.mine.edit.LanguageEditActivity;
import com.lorvavan.chat.module.mine.item.ParaMineInfoView;
import com.lorvavan.chat.module.mine.item.ParaMineView;
import com.lorvavan.chat.module.mine.item.VipStoreView;
import com.lorvavan.chat.module.setting.SettingActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import app.binding.MineLayoutBinding;

import java.util.ArrayList;

import app.ui.dialog.ShareDialog;
import menu.MenuItem;
import prefs.AppPreferences;
import app.base.adapter.BaseViewHolder;
import recycler.ItemAdapter;
import app.session.MainInfoListener;
import app.session.SessionManager;
import app.payment.userinfo.ClickHandler;

public class MineFragment extends BindingFragment<MineLayoutBinding> implements MainInfoListener {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Set when the adapter creates the header view, so onDestroy can call destroy on it.
     */
    public ParaMineInfoView infoView;

    public ArrayList<MenuItem> menuItems;
    public MenuAdapter adapter;
    /**
     * Last seen values of the two session flags that decide which optional rows exist. isVip
     * mirrors getUserLanguageConfig().enabled, which gates the language row. onMainInfoChanged
     * compares against both to skip needless rebuilds.
     */
    public boolean hasPayHistory = false;
    public boolean isVip = false;

    @Override
    public final void reloadState() {
        hasPayHistory = SessionManager.getInstance().hasPaymentHistoryUrl();
        isVip = SessionManager.getInstance().getUserLanguageConfig().enabled;
        buildMenuItems();
    }

    public final class MenuAdapter extends ItemAdapter {

        @Override
        public final int getItemViewType(int position) {
            // Positions 0 and 1 always get types 1 and 2, matching the header and VIP store
            // placeholders that buildMenuItems adds first. Any other type is built as a plain
            // ParaMineView row.
            switch (position) {
                case 0:
                    return 1;
                case 1:
                    return 2;
                default:
                    return super.getItemViewType(position);
            }
        }

        @Override
        public final int getItemCount() {
            // Counts menuItems while binding reads the adapter's items. onActivityCreated and
            // onMainInfoChanged pass menuItems to setItems so the two match.
            return menuItems.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 1) { // UserInfo
                infoView = new ParaMineInfoView(parent.getContext());
                return new BaseViewHolder<>(infoView);
            } else if (viewType == 2) {
                return new BaseViewHolder<>(new VipStoreView(parent.getContext()));
            } else {
                return new BaseViewHolder<>(new ParaMineView(parent.getContext()));
            }
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            BaseView view = (BaseView) ((BaseViewHolder) viewHolder).view;
            view.bindData(items.get(position));
        }
    }

    @Override
    public final void onMainInfoChanged(VCProto.MainInfoResponse response) {
        // If neither flag has changed, the set of rows is unchanged, so only the guide is
        // re-evaluated.
        if (hasPayHistory == SessionManager.getInstance().hasPaymentHistoryUrl()
            && isVip == SessionManager.getInstance().getUserLanguageConfig().enabled) {
            updateGuideVisibility();
            return;
        }
        hasPayHistory = SessionManager.getInstance().hasPaymentHistoryUrl();
        isVip = SessionManager.getInstance().getUserLanguageConfig().enabled;
        buildMenuItems();
        // Before onActivityCreated there is no adapter. The rebuilt menuItems are handed over
        // there instead.
        if (adapter == null) {
            return;
        }
        adapter.setItems(menuItems);
        updateGuideVisibility();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.para_mine_layout;
    }

    public final void buildMenuItems() {
        // Builds a fresh list each time. The first two entries are the header and VIP store
        // placeholders that MenuAdapter recognises by position, so they must stay first.
        menuItems = new ArrayList<>();
        menuItems.add(new MenuItem());
        menuItems.add(new MenuItem(getString(R.string.vip_store)));
        menuItems.add(new MenuItem(R.drawable.ic_get_coins, getString(R.string.mine_get_coins), new CoinShopClickListener(1)));

        // Refreshes hasPayHistory so the flag matches the rows just built; isVip is not updated
        // here.
        hasPayHistory = SessionManager.getInstance().hasPaymentHistoryUrl();
        if (hasPayHistory) {
            menuItems.add(new MenuItem(R.drawable.payment_history_icon, getString(R.string.payment_history), new com.lorvavan.chat.module.billing.ui.intent.ClickHandler(this, 9)));
        }

        if (SessionManager.getInstance().getUserLanguageConfig().enabled) {
            menuItems.add(new MenuItem(R.drawable.ic_mine_language, getString(R.string.language_preference), v -> LanguageEditActivity.start(getActivity())));
        }
        // The phone-binding row appears only when the main info copy and its phoneBindingInfo both
        // exist and isEnable is true; a null at either level hides it.
        boolean phoneBindingInfoEnable = false;
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfoCopy();
        if (mainInfo != null && mainInfo.phoneBindingInfo != null) {
            phoneBindingInfoEnable = mainInfo.phoneBindingInfo.isEnable;
        }
        if (phoneBindingInfoEnable) {
        MenuItem phoneBindingMenuItem = new MenuItem(R.drawable.ic_mine_bindphone, getString(R.string.mine_phone_binding), new ClickHandler(this, 7));
        // A non-empty phone on the account copy adds a "bound" label on the right side of the row.
        if (SessionManager.getInstance().getAccountInfoCopy() != null
            && !TextUtils.isEmpty(SessionManager.getInstance().getAccountInfoCopy().phone)) {
            phoneBindingMenuItem.rightContent = getString(R.string.bound);
        }
        menuItems.add(phoneBindingMenuItem);
        }

        menuItems.add(new MenuItem(R.drawable.ic_mine_share, getString(R.string.mine_share), v -> new ShareDialog(getActivity()).showDialog()));
        menuItems.add(new MenuItem(R.drawable.ic_mine_setting, getString(R.string.mine_settings), v -> SettingActivity.start(getActivity())));
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void updateGuideVisibility() {
        // The guide shows only while payment history exists and the preference has never been set.
        // The first touch stores the preference and hides the guide. Returning false leaves the
        // touch unconsumed by this listener.
        if (hasPayHistory && !AppPreferences.getInstance().getBoolean("has_show_pay_history_guide")) {
            // Posted so the list has been laid out before the guide shows over it.
            binding.getRoot().post(() -> binding.payHistoryGuide.setVisibility(View.VISIBLE));
            binding.payHistoryGuide.setOnTouchListener((v, event) -> {
                AppPreferences.getInstance().putBoolean("has_show_pay_history_guide", true);
                binding.payHistoryGuide.setVisibility(View.GONE);
                return false;
            });
        } else {
            binding.payHistoryGuide.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created here, so onMainInfoChanged returns early before this point. The
        // listener is registered last, after the list is in place.
        adapter = new MenuAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setItems(menuItems);

        updateGuideVisibility();

        SessionManager.getInstance().addMainInfoListener(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 17 with RESULT_OK and a true extra_result marks the phone as bound. The row
        // is found by its title because its index depends on which optional rows exist. For
        // example, with both payment-history and language rows present it sits at index 5 (0
        // header, 1 VIP, 2 coins, 3 payment, 4 language).
        if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getBooleanExtra("extra_result", false)) {
                for (int position = 0; position < menuItems.size(); position++) {
                    MenuItem menuItem = menuItems.get(position);
                    if (TextUtils.equals(menuItem.title, getString(R.string.mine_phone_binding))) {
                        menuItem.rightContent = getString(R.string.bound);
                        adapter.notifyItemChanged(position);
                        break;
                    }
                }
            }
        }
    }


    @Override
    public final void onDestroy() {
        // The header view is destroyed before super.onDestroy, and the main-info listener is
        // removed after it.
        if (infoView != null) {
            infoView.destroy();
        }
        super.onDestroy();
        SessionManager.getInstance().removeMainInfoListener(this);
    }

}
