/*
 * Shows the VIP subscription page: a pager of feature pages with dot indicators, above a
 * three-column grid of subscription SKUs. The static launchers put source, root and, for chats,
 * story_id and step into the intent. init hands these to VipSubViewModel, which starts the billing
 * flow and publishes SKU items through its vipItems LiveData. The source also picks the first
 * feature page by its index in the view model's dialogTags, which run in the same order as
 * getVipBeans. A click leaves only the clicked SKU selected, and onDestroy releases the view
 * model's billing controller and the billing client.
 */
package com.lorvavan.chat.module.billing.ui.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.analytics.EventLogger;
import app.binding.NewVipSubBinding;

import multitype.MultiTypeAdapter;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.billing.ui.intent.ClickHandler;
import com.lorvavan.chat.module.billing.util.BillingClientManager;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.utility.UIHelper;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;

import java.util.ArrayList;
import java.util.List;

import vipsku.VipDataObserver;
import vipsku.VipPageChangeListener;
import com.lorvavan.chat.module.billing.ui.vip.VipSkuItem;
import vipsku.VipSkuItemBinder;

public class NewVipSubActivity extends VideoChatActivity<NewVipSubBinding> implements OnItemClickListener {

    /**
     * The slide-in animation is applied only when the context is an Activity, since
     * overridePendingTransition exists only there; other contexts start the page without that
     * call.
     */
    public static void start(Context context, String source, String root) {
        Intent intent = new Intent(context, NewVipSubActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("root", root);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.fade_out);
        }
    }

    /**
     * Uses the fixed source free_message_top_dialog, which init maps to the free_message_dialog
     * feature page.
     */
    public static void startFromMessage(Context context, String root, String step, String storyId) {
        Intent intent = new Intent(context, NewVipSubActivity.class);
        intent.putExtra("source", "free_message_top_dialog");
        intent.putExtra("root", root);
        intent.putExtra("story_id", storyId);
        intent.putExtra("step", step);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.fade_out);
        }
    }

    /** The page under the name the discover, like and show screens call it by. */
    public static void launchBasic(Context context, String source, String root) {
        start(context, source, root);
    }

    /** From a chat: the page for this source, with the chat's story and step. */
    public static void launch(Context context, String source, String root, String storyId, String step) {
        Intent intent = new Intent(context, NewVipSubActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("root", root);
        intent.putExtra("story_id", storyId);
        intent.putExtra("step", step);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.fade_out);
        }
    }

    /**
     * Page shown when the index worked out from the source falls outside the feature list.
     */
    public static final int DEFAULT_PAGE = 0;
    public VipSubViewModel viewModel;
    public MultiTypeAdapter adapter;
    /**
     * SKU last picked in onItemClick, compared by reference so that repeat clicks are ignored.
     */
    public VipSkuItem selectedItem;
    /**
     * Dot views in pager order: entry i is the indicator for feature page i.
     */
    public final ArrayList<TextView> indicatorViews = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_new_vip_sub;
    }

    @Override
    public final void init() {
        // ViewModelProvider keeps the same VipSubViewModel across configuration changes, so its
        // lists may already be filled when init runs again.
        viewModel = new ViewModelProvider(this).get(VipSubViewModel.class);
        mBinding.closeButton.setOnClickListener(new ClickHandler(this, 3));
        adapter = new MultiTypeAdapter();
        adapter.register(VipSkuItem.class, new VipSkuItemBinder(this));
        mBinding.skuList.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.skuList.setAdapter(adapter);
        mBinding.lottieView.changeVisibility(View.VISIBLE);
        // Receives the SKU lists the view model posts to vipItems.
        viewModel.vipItems.observe(this, new VipDataObserver(this));
        final String source = getIntent().getExtras().getString("source");
        // The story_id extra is passed as the action argument, which the view model stores as the
        // request's story id.
        viewModel.init(this, getSupportFragmentManager(), source, root,
                getIntent() == null ? "" : getIntent().getStringExtra("story_id"),
                getIntent() != null ? getIntent().getStringExtra("step") : "",
                getClass().getSimpleName());
        mBinding.actionButton.setOnClickListener(new app.payment.userinfo.ClickHandler(this, 1));
        // buildVipItems only appends, so it runs only while the tags are still empty; otherwise a
        // retained view model would get duplicate pages.
        if (viewModel.dialogTags.isEmpty()) {
            viewModel.buildVipItems();
        }

        // Example: with nearby visible the tags are home_page_vip_dialog, show_vip_dialog, nearby,
        // free_message_dialog and so on, so source official gives page 3; with nearby hidden it
        // gives page 2.
        int targetPage;
        if (TextUtils.equals(source, "free_message_top_dialog")
                || TextUtils.equals(source, "official")) {
            targetPage = viewModel.dialogTags.indexOf("free_message_dialog");
        } else if (TextUtils.equals(source, "home_page_camera")) {
            targetPage = viewModel.dialogTags.indexOf("home_page_vip_dialog");
        } else {
            // indexOf returns -1 for an unknown source, and both -1 and index 0 become page 0. For
            // example, profile_boost gives 5 with nearby visible and 4 without.
            int pageFromSource = viewModel.dialogTags.indexOf(source);
            targetPage = (pageFromSource >= viewModel.dialogTags.size() || pageFromSource <= 0) ? 0 : pageFromSource;
        }
        indicatorViews.clear();
        mBinding.indicatorLayout.removeAllViews();
        // Each dot is 6dp square with 3dp side margins; only the first starts with the selected
        // background, whatever targetPage is.
        for (int index = 0; index < viewModel.getVipBeans().size(); index++) {
            TextView view = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtils.dpToPx(this, 6),
                    DimenUtils.dpToPx(this, 6));
            view.setBackgroundResource(R.drawable.vip_indicator_unselected);
            if (index == 0) {
                view.setBackgroundResource(R.drawable.vip_indicator_selected);
            }
            params.setMargins(DimenUtils.dpToPx(this, 3), 0, DimenUtils.dpToPx(this, 3), 0);
            view.setLayoutParams(params);
            mBinding.indicatorLayout.addView(view);
            indicatorViews.add(view);
        }
        final NewVipTopAdapter adapter1 = new NewVipTopAdapter(this, viewModel.getVipBeans());
        mBinding.vipPager.setAdapter(adapter1);
        mBinding.vipPager.addOnPageChangeListener(new VipPageChangeListener(this));
        // Guards against a target of -1 or one beyond the bean list before moving the pager.
        if (targetPage >= 0 && targetPage < viewModel.getVipBeans().size()) {
            mBinding.vipPager.setCurrentItem(targetPage);
        } else {
            mBinding.vipPager.setCurrentItem(DEFAULT_PAGE);
        }
        EventLogger.logEventWithSource("event_vip_store_show", source);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 10 with RESULT_OK closes the page and reverses the opening
        // slide animation.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.slide_out_bottom);
        }
    }

    @Override
    public final void onDestroy() {
        // viewModel is still null if the activity is destroyed before init assigned it.
        if (viewModel != null) {
            viewModel.release();
        }
        UIHelper.fixInputMethodManagerLeak(this);
        super.onDestroy();
        // The shared billing client is released after the view model has released its own
        // controller.
        BillingClientManager.getInstance().release();
    }

    @Override
    public final void onItemClick(Object item) {
        // Repeat clicks on the selected item and clicks on disabled items change nothing.
        if (selectedItem == item || !((VipSkuItem)item).enabled) {
            return;
        }

        // Stays 0 when no item was selected, and in that case item 0 is refreshed. Example: with
        // item 2 selected, a click on item 4 clears every flag, marks 4, and refreshes 4 and 2.
        int oldSelectedIndex = 0;
        final List<Object> items = adapter.items;
        final int newSelectedIndex = items.indexOf(item);
        for (int i = 0; i < items.size(); i++) {
            final VipSkuItem skuItem = (VipSkuItem) items.get(i);
            if (skuItem.selected) {
                oldSelectedIndex = i;
            }
            skuItem.selected = false;
        }
        ((VipSkuItem)item).selected = true;
        selectedItem = (VipSkuItem) item;
        adapter.notifyItemChanged(newSelectedIndex);
        adapter.notifyItemChanged(oldSelectedIndex);
    }
}
