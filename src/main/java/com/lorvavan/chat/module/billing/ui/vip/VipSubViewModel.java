/*
 * Backs the VIP page. init builds a SkuRequest from the page's context and starts a
 * BillingFlowController, with this view model as its RechargeView2. onSkuListLoaded turns the
 * subscription SKUs into VipSkuItems and posts them through vipItems, and setOnFinish closes the
 * page when a purchase flow ends. The view model also holds the feature pages (vipBeans) and, in
 * the same order, the dialogTags that the activity matches against its source. release frees and
 * drops the controller, and the activity calls it in onDestroy.
 */
package com.lorvavan.chat.module.billing.ui.vip;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.billingclient.api.Purchase;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import billing.BillingFlowController;
import billing.RechargeView2;

import app.session.BalanceManager;
import app.session.SessionManager;

import prefs.AppPreferences;

import util.FileUtils;

import app.billing.result.SkuType;

import app.purchase.placement.Placement;
import sku.SkuRequest;

import download.DownloadEvent;
import download.FileDownloadEvent;
import download.FileDownloadListener;

import com.lorvavan.chat.module.billing.ui.vip.VipSkuItem;

public final class VipSubViewModel extends ViewModel implements RechargeView2 {

    private FileDownloadListener downloadListener = new FileDownloadListener() {
        @Override
        public void onEvent(DownloadEvent event) {
            FileDownloadEvent downloadEvent = (FileDownloadEvent) event;
            String filePath = downloadEvent.filePath;
            File file = new File(filePath);
            String getCheckMd5 = FileUtils.computeMd5(file);
            if (TextUtils.equals(getCheckMd5, SessionManager.getInstance().getMainInfoCopy().vipVideoInfo.videoMd5)) {
            }
        }
    };

    public final MutableLiveData<List<Object>> vipItems = new MutableLiveData<>();
    /**
     * Held weakly, so the view model, which can outlive the activity, does not keep the activity
     * from being collected.
     */
    public WeakReference<VideoChatActivity> activityRef;

    public BillingFlowController billingController;

    public static final class VipItemBean{
        public final int titleRes;
        public final int contentRes;
        public final int iconRes;

        public VipItemBean(int titleRes, int contentRes, int iconRes) {
            this.titleRes = titleRes;
            this.contentRes = contentRes;
            this.iconRes = iconRes;
        }
    }

    /**
     * Raw lists filled by buildVipItems; dialogTags entry i names the page at vipBeans entry i.
     */
    public final ArrayList dialogTags = new ArrayList();
    public final ArrayList vipBeans = new ArrayList();
    public long lastRequestTime = 0L;
    public final int REQUEST_TIMEOUT = 1000;
    /**
     * Set by onSkuListLoaded to the subscription SKU whose purchase is auto-renewing.
     */
    public SkuItem autoRenewSku;

    @Override
    public final void onSkuListLoaded(Map<Integer, List<SkuItem>> allSkuMap) {
        // Only SKUs of the SUBSCRIBE placement are shown; a missing or empty list leaves vipItems
        // unchanged.
        final List<SkuItem> subList = allSkuMap.get(Placement.SUBSCRIBE.value);
        if (subList == null || subList.isEmpty()) {
            return;
        }
        final ArrayList<Object> vipSkuItems = new ArrayList<>();
        BalanceManager.getInstance().getClass();
        VCProto.UserAccount account = BalanceManager.getUserAccount();
        // A lifetime VIP gets every active SKU, built with false and with no preselection, and the
        // auto-renew search is skipped.
        final boolean lifetimeVip = account != null && account.isLifetimeVip;

        if (lifetimeVip) {
            for (int i = 0; i < subList.size(); i++) {
                if (subList.get(i).isActive()) {
                    vipSkuItems.add(new VipSkuItem(subList.get(i), false));
                }
            }
            vipItems.setValue(vipSkuItems);
            return;
        }

        // 从后往前查找正在自动续订的订阅 sku, 只看月数比已检查过的更大的项
        int maxMonth = -1;
        // Example: for [1 month auto-renewing, 12 months bought but not renewing], the scan from
        // the end sets maxMonth to 12 and then skips the 1-month SKU, since 1 is not above 12, so
        // autoRenewSku stays as it was. For [3 months, 12 months auto-renewing], the scan stops at
        // once on the 12-month SKU.
        for (int i = subList.size() - 1; i >= 0; i--) {
            if (subList.get(i).getPurchase() != null && subList.get(i).getMonths() > maxMonth) {
                if (subList.get(i).getPurchase().isAutoRenewing()) {
                    autoRenewSku = subList.get(i);
                    break;
                }
                maxMonth = subList.get(i).getMonths();
            }
        }
        for (int i = 0; i < subList.size(); i++) {
            final SkuItem skuItem = subList.get(i);
            // 只保留可用的商品和正在自动续订的商品
            if (skuItem.isActive() || skuItem == autoRenewSku) {
                // 跳过与自动续订商品月数相同的其他商品
                if (autoRenewSku == null || autoRenewSku == skuItem || skuItem.getMonths() != autoRenewSku.getMonths()) {
                    VipSkuItem vipSkuItem = new VipSkuItem(skuItem, true);
                    // Preselects only SKUs that the billing data marks selected and that are also
                    // enabled.
                    vipSkuItem.selected = skuItem.selected() && vipSkuItem.enabled;
                    vipSkuItems.add(vipSkuItem);
                }
            }
        }
        // setValue requires the main thread, so this callback must arrive on it.
        vipItems.setValue(vipSkuItems);
    }

    @Override
    public final void setOnFinish(VCProto.IABVerifyResponse response, boolean foreCloseAnimator, SkuType productType, Purchase purchase) {
        VideoChatActivity activity = activityRef.get();
        // The page is closed only when LiveHelper reports the activity alive and foreCloseAnimator
        // is false; the verify response, type and purchase are not used here.
        if (LiveHelper.isActivityAlive(activity) && !foreCloseAnimator) {
            activity.finish();
            activity.overridePendingTransition(R.anim.fade_in, R.anim.slide_out_bottom);
        }
    }

    /**
     * Setting the field to null makes a second call do nothing.
     */
    public void release() {
        if (billingController != null) {
            billingController.release();
            billingController = null;
        }
    }

    public void init(VideoChatActivity activity, FragmentManager fragmentManager, String source, String root, String action, String step, String pageName) {
        activityRef = new WeakReference<>(activity);
        final SkuRequest.Params params = new SkuRequest.Params();
        params.source = source;
        params.root = root;
        // The action argument carries the story id from the intent.
        params.storyId = action;
        params.step = step;
        params.pageName = pageName;
        SkuRequest request = new SkuRequest(params);
        BillingFlowController.BillingFlowBuilder builder = new BillingFlowController.BillingFlowBuilder();
        builder.activity = activity;
        builder.rechargeView = this;
        builder.fragmentManager = fragmentManager;
        builder.request = request;
        billingController = new BillingFlowController(builder);
        billingController.start();
    }

    public final ArrayList getVipBeans() {
        // 首次使用时再构建列表
        if (vipBeans.isEmpty()) {
            buildVipItems();
        }
        return vipBeans;
    }

    /**
     * Appends nine tags and nine beans, or eight of each without nearby. Calling it again doubles
     * both lists, hence the empty checks in the activity and in getVipBeans.
     */
    public final void buildVipItems() {
        final VipItemBean vipItemBean1 = new VipItemBean(R.string.infinite_like, R.string.infinite_like_con, 2131232406);
        final VipItemBean vipItemBean2 = new VipItemBean(R.string.unlock_show_feature, R.string.unlock_show_feature_con, 2131232364);
        final VipItemBean vipItemBean3 = new VipItemBean(R.string.unlock_near_by, R.string.unlock_near_by_con, 2131232224);
        final VipItemBean vipItemBean4 = new VipItemBean(R.string.free_message, R.string.free_message_con, 2131232405);
        final VipItemBean vipItemBean5 = new VipItemBean(R.string.private_video_s, R.string.private_video_con, 2131232274);
        final VipItemBean vipItemBean6 = new VipItemBean(R.string.super_exposure, R.string.super_exposure_con, 2131232277);
        final VipItemBean vipItemBean7 = new VipItemBean(R.string.who_like_me, R.string.who_like_me_con, 2131232427);
        final VipItemBean vipItemBean8 = new VipItemBean(R.string.customer_filter, R.string.customer_filter_con, 2131231357);
        final VipItemBean vipItemBean9 = new VipItemBean(R.string.premium_logo, R.string.premium_logo_con, 2131232404);

        AppPreferences instance = AppPreferences.getInstance();

        // With the is_nearby_visible flag set, the nearby tag and its bean take index 2 in both
        // lists, which shifts every later page by one.
        final boolean bool = instance.getBoolean("is_nearby_visible");
        dialogTags.add("home_page_vip_dialog");
        dialogTags.add("show_vip_dialog");
        if (bool) {
            dialogTags.add("nearby");
        }
        dialogTags.add("free_message_dialog");
        dialogTags.add("private_video");
        dialogTags.add("profile_boost");
        dialogTags.add("like_me_user_click");
        dialogTags.add("vip_screen");
        dialogTags.add("unique_logo");
        vipBeans.add(vipItemBean1);
        vipBeans.add(vipItemBean2);
        if (bool) {
            vipBeans.add(vipItemBean3);
        }
        vipBeans.add(vipItemBean4);
        vipBeans.add(vipItemBean5);
        vipBeans.add(vipItemBean6);
        vipBeans.add(vipItemBean7);
        vipBeans.add(vipItemBean8);
        vipBeans.add(vipItemBean9);
    }
}
