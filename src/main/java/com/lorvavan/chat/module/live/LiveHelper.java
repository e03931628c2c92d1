/*
 * Static helpers for the video-call screens. They look up gift props and material categories in
 * the session's main-info snapshot, check the gem balance and a cached session flag, and loop a
 * ringtone through the shared AudioPlayer. They also format prices and purchase parameters for
 * billing, and report attribution and account actions to the API. Prop and category lookups read
 * SessionManager.getMainInfoCopy() and treat a null response, or a status other than 1, as no
 * data. The only state held is the main-thread Handler.
 */
package com.lorvavan.chat.module.live;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import co.chatsdk.core.dao.User;
import co.chatsdk.xmpp.webrtc.xmpp.Call;
import co.chatsdk.xmpp.webrtc.xmpp.XMPPCallManager;

import com.android.billingclient.api.Purchase;
import com.lorvavan.chat.App;
import com.lorvavan.chat.model.MaterialType;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.module.billing.ui.coin.RechargeCallback;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.AudioPlayer;
import com.lorvavan.chat.utility.Colors;

import app.chat.util.ChatUtils;
import app.analytics.EventLogger;
import co.chatsdk.core.session.NM;
import app.config.AppConstants;
import io.reactivex.disposables.Disposable;
import com.trello.rxlifecycle2.LifecycleProvider;
import app.main.core.module.chat.history.binder.message.model.GiftMessage;
import app.main.core.module.chat.history.binder.message.model.GiftMessage;
import params.EventParams;
import app.util.gift.GiftNameFormatter;
import util.FileUtils;
import app.session.BalanceManager;
import app.session.SessionManager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 视频通话帮助类
 */
public final class LiveHelper {
    
    /**
     * Shared Handler bound to the main Looper; it is created on the first getMainHandler call and
     * reused after that.
     */
    public static Handler mainHandler;

    /**
     * Alpha is set to 0 before the new bitmap goes in, so the image does not appear at full
     * opacity before the fade starts. The animation from Colors.ofAlpha then runs alpha from 0 to
     * 1 with a linear interpolator and 300 as its duration argument.
     */
    public static void showImageWithFadeIn(
            ImageView imageView, Bitmap fromBitmap, Bitmap toBitmap) {
        imageView.setAlpha(0f);
        imageView.setImageBitmap(toBitmap);
        Colors.ofAlpha(imageView, 300, new LinearInterpolator(), 0f, 1f).start();
    }

    /**
     * 通过prop_id配prop信息
     */
    public static GiftMessage fillPropItem(GiftMessage emojiChat) {
        // This is a linear scan over every prop of every category. The first prop whose id equals
        // propId copies its gem price, title and formatted name into the message, which is changed
        // in place and returned. With no match or no usable main info, the message comes back
        // unchanged.
        ArrayList<VCProto.VPBProp> vpbProps = getAllProps();

        for (VCProto.VPBProp vpbProp : vpbProps) {
            if (TextUtils.equals(emojiChat.propId, vpbProp.id)) {
                emojiChat.price = vpbProp.gemsPrice;
                emojiChat.giftTitle = vpbProp.title;
                emojiChat.formattedGiftName = GiftNameFormatter.format(vpbProp);
                return emojiChat;
            }
        }

        return emojiChat;
    }

    /**
     * Same fill as fillPropItem, but a null message is returned at once instead of having its
     * propId read.
     */
    public static GiftMessage fillPropItemIfPresent(GiftMessage anchorPropMessage) {
        if (anchorPropMessage == null) return anchorPropMessage;

        ArrayList<VCProto.VPBProp> vpbProps = getAllProps();

        for (VCProto.VPBProp vpbProp : vpbProps) {
            if (TextUtils.equals(anchorPropMessage.propId, vpbProp.id)) {
                anchorPropMessage.giftTitle = vpbProp.title;
                anchorPropMessage.formattedGiftName = GiftNameFormatter.format(vpbProp);
                anchorPropMessage.price = vpbProp.gemsPrice;
                return anchorPropMessage;
            }
        }

        return anchorPropMessage;
    }

    /**
     * Returns the first prop with a matching id, or null when none matches or main info is
     * unusable. TextUtils.equals treats two nulls as equal, so a null id matches a prop whose id
     * is null.
     */
    public static VCProto.VPBProp findPropById(String currentPropId) {

        ArrayList<VCProto.VPBProp> vpbProps = getAllProps();

        for (int i = 0; i < vpbProps.size(); i++) {
            if (TextUtils.equals(currentPropId, vpbProps.get(i).id)) {
                return vpbProps.get(i);
            }
        }
        return null;
    }

    public static ArrayList<VCProto.VPBProp> getAllProps() {
        ArrayList<VCProto.VPBProp> vpbProps = new ArrayList<>();
        // Builds a new flat list of the non-null props across all categories, in category order.
        // Callers get an empty list rather than null when main info is absent, has a status other
        // than 1, or has no categories.
        VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().getMainInfoCopy();
        if (mainInfoResponse != null && mainInfoResponse.status == 1) {
            VCProto.PropCategory[] propCategories = mainInfoResponse.propCategories;
            if (propCategories != null) {
                for (VCProto.PropCategory category : propCategories) {
                    VCProto.VPBProp[] items = category.vpbProps;
                    if (items != null) {
                        for (VCProto.VPBProp item : items) {
                            if (item != null) {
                                vpbProps.add(item);
                            }
                        }
                    }
                }
            }
        }
        return vpbProps;
    }

    public static boolean isCurrentProp(VCProto.VPBProp item) {
        return ChatUtils.isPropSelected(item);
    }

    public static boolean isVipChatEnabled() {
        VCProto.MainInfoResponse mainInfoResponse =
                SessionManager.getInstance().getMainInfoCopy();
        // Only a missing main-info copy turns this off; unlike the prop lookups, status is not
        // checked here.
        return mainInfoResponse != null && mainInfoResponse.enableVipChat;
    }

    public static boolean hasVipOrEnoughCoins(int desGems) {
        // A cached session flag short-circuits the balance check and passes whatever desGems is.
        if (SessionManager.getInstance().hasCachedFlag()) return true;
        return hasEnoughBalance(desGems);
    }

    public static boolean hasEnoughBalance(int desGems) {
        long gemsBalance = BalanceManager.getInstance().getGemsBalance();
        // A negative balance never counts as enough, even against a negative price. For example,
        // balance 50 with desGems 30 passes, while balance -1 with desGems -5 fails.
        return gemsBalance >= 0 && gemsBalance >= desGems;
    }

    /**
     * 获取main页面emoji类别
     */
    public static ArrayList getMaterialCategories(MaterialType type) {
        // Collects the non-null material categories whose categoryType equals type.getValue(). The
        // list is raw-typed but holds only VCProto.MaterialCategory objects. It is empty when main
        // info is missing or has a status other than 1.
        ArrayList categories = new ArrayList();
        VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().getMainInfoCopy();
        if (mainInfoResponse != null && mainInfoResponse.status == 1) {
            VCProto.MaterialCategory[] materialCategories =
                    mainInfoResponse.materialCategories;
            if (materialCategories != null && materialCategories.length > 0) {
                for (VCProto.MaterialCategory category : materialCategories) {
                    if (category != null && category.categoryType == type.getValue()) {
                        categories.add(category);
                    }
                }
            }
        }
        return categories;
    }

    /**
     * 循环播放铃声
     */
    public static void playRingtone() {
        // Replaces whatever the shared AudioPlayer holds with a looping player for a fixed
        // android.resource URI. The player's existing listener is reused for completion, error,
        // buffering and prepared events.
        AudioPlayer audioPlayer = AudioPlayer.getInstance();
        Uri uri = Uri.parse("android.resource://com.parau.videochat/2131820555");
        AudioPlayer.PlayerListener listener = audioPlayer.listener;
        // stop() is called before mediaPlayer is reassigned, because the previous instance is no
        // longer reachable through the field afterwards.
        audioPlayer.stop();
        try {
            MediaPlayer player = audioPlayer.mediaPlayer = new MediaPlayer();
            audioPlayer.uri = uri;
            player.setDataSource(App.instance, uri);
            audioPlayer.mediaPlayer.setLooping(true);
            audioPlayer.mediaPlayer.setOnCompletionListener(listener);
            audioPlayer.mediaPlayer.setOnErrorListener(listener);
            audioPlayer.mediaPlayer.setOnBufferingUpdateListener(listener);
            audioPlayer.mediaPlayer.setOnPreparedListener(listener);
            // prepareAsync returns at once; nothing in this method calls start().
            audioPlayer.mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // On any failure the half-built player is released, and both mediaPlayer and uri are
            // cleared, so the AudioPlayer does not keep a reference to an unusable player.
            if (audioPlayer.mediaPlayer != null) audioPlayer.mediaPlayer.release();
            audioPlayer.mediaPlayer = null;
            audioPlayer.uri = null;
            e.printStackTrace();
        }
    }

    /**
     * 关闭铃声
     */
    public static void stopRingtone() {
        AudioPlayer.getInstance().stop();
    }

    public static double microsToAmount(long micros) {
        // The cast to double before dividing keeps the fraction, so 4_990_000 micros becomes 4.99
        // rather than 4.
        return (double) micros / 1000000;
    }

    public static String getCurrentSessionId() {
        return ChatUtils.getActiveCallSource();
    }

    /**
     * Formats priceChange as currency in the device locale, using the SKU's currency code and at
     * least two fraction digits; for example, 4.99 with USD under Locale.US gives $4.99. With an
     * empty currency code, or a code that Currency.getInstance rejects with
     * IllegalArgumentException, the plain String.valueOf text such as 4.99 is returned.
     */
    public static String formatPrice(SkuItem skuItem, double priceChange) {
        String priceFormat = String.valueOf(priceChange);
        if (TextUtils.isEmpty(skuItem.getCurrency())) {
            return priceFormat;
        } else {
            try {
                NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
                numberFormat.setMinimumFractionDigits(2);
                numberFormat.setCurrency(Currency.getInstance(String.valueOf(skuItem.getCurrency())));
                return numberFormat.format(Double.parseDouble(priceFormat));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return priceFormat;
            }
        }
    }

    /**
     * 安全关闭对话框，忽略窗口已失效时的异常
     */
    public static void dismissDialogsSafely(AlertDialog... dialogs) {
        if (dialogs.length <= 0) return;
        // Each dialog is handled on its own. Null entries are skipped, and an exception from one
        // dismiss is swallowed so the remaining dialogs are still processed.
        for (AlertDialog dialog : dialogs) {
            if (dialog != null) {
                try {
                    if (dialog.isShowing()) dialog.dismiss();
                } catch (IllegalArgumentException e) {
                } catch (WindowManager.BadTokenException e) {
                }
            }
        }
    }

    /**
     * Builds event parameters from a billing Purchase. Only the first SKU is recorded, under both
     * fb_iap_product_id and sku, while purchase time and the auto-renew flag are stored as
     * strings. A null purchase yields an empty map.
     */
    public static HashMap buildPurchaseParams(Purchase purchase) {
        HashMap params = new HashMap();
        if (purchase != null) {
            if (!purchase.getSkus().isEmpty()) {
                String sku = purchase.getSkus().get(0);
                params.put("fb_iap_product_id", sku);
                params.put("sku", sku);
            }
            String orderId = purchase.getOrderId();
            params.put("orderId", orderId);
            params.put("fb_iap_purchase_token", purchase.getPurchaseToken());

            params.put("fb_iap_purchase_time", String.valueOf(purchase.getPurchaseTime()));
            params.put("fb_iap_subs_auto_renewing", String.valueOf(purchase.isAutoRenewing()));
            params.put("fb_iap_package_name", purchase.getPackageName());
        }
        return params;
    }

    /**
     * 回调购买结果
     */
    public static void invokeCallback(RechargeCallback callback, boolean success) {
        if (callback != null)
            callback.onResult(success);
    }

    public static void reportAttribution(String attributionTargetId, String attributionRoot,
                                         String attributionSource) {
        // The attribution is reported twice: once as the analytics event event_upload_root and
        // once as an API request. The API response is discarded, and errors are only passed to
        // getMessage.
        EventParams params = EventLogger.createBaseParams();
        params.put("target_jid", attributionTargetId);
        params.put("root", attributionRoot);
        params.put("source", attributionSource);
        EventLogger.sendEvent("event_upload_root", params);

        FileUtils.subscribe(ApiProvider.requestAttribution(attributionTargetId, attributionRoot, attributionSource),
                response -> { }, Throwable::getMessage);
    }

    public static String getCallSourceById(String callSessionId) {
        Call call = null;
        try {
            // Any exception from the call-manager lookup is printed and treated as no call, so
            // getCallSource falls back to its default.
            call = XMPPCallManager.shared().getCallById(callSessionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getCallSource(call);
    }

    public static String getCallSource(Call call) {
        // A null call or an empty source yields app_receiver.
        return call != null && !TextUtils.isEmpty(call.getSource()) ? call.getSource() : "app_receiver";
    }

    /**
     * A user with role 1 can never buy, and neither can anyone for a null category. Otherwise a
     * category is buyable only when its price is above 0 and its id is not among the account's
     * purchased emoji ids. For example, price 10 with purchased ids [3, 7] gives false for
     * categoryId 7 and true for categoryId 5.
     */
    public static boolean canPurchaseEmojiCategory(VCProto.MaterialCategory category) {
        VCProto.UserInfo userData = SessionManager.getInstance().getUserInfoCopy();
        if (userData != null && userData.role == 1) return false;
        if (category == null) return false;
        VCProto.UserAccount userAccount = BalanceManager.getInstance()
                .getUserAccount();

        if (userAccount != null && userAccount.purchasedEmojis != null
                && userAccount.purchasedEmojis.length > 0) {
            int[] purchasedEmojis = userAccount.purchasedEmojis;
            for (int purchasedEmoji : purchasedEmojis) {
                if (category.categoryId == purchasedEmoji) return false;
            }
            return category.price > 0;
        }
        return category.price > 0;
    }

    public static String getCurrentUserAvatar() {
        User userModel = NM.core().currentUserModel();
        // Returns an empty string when no current user model exists; otherwise it returns whatever
        // avatar URL the model holds.
        if (userModel == null) return "";
        return userModel.getAvatarURL();
    }

    public static void requestTargetAction(LifecycleProvider thiz, String targetId,
                                           ApiCallback callback) {
        // The single target is wrapped in a one-element targetJid array, and action is
        // AppConstants.TYPE_TWO. The caller's callback is wrapped in AnchorAccountCallback, and
        // the LifecycleProvider is passed through to the API layer.
        RequestParams params = RequestParams.create()
                .put("targetJid", new String[]{targetId})
                .put("action", AppConstants.TYPE_TWO);
        ApiProvider.requestAccountService(thiz, params,
                new AnchorAccountCallback(callback));
    }

    public static boolean isActivityAlive(Activity activity) {
        // Alive means non-null and not finishing; isDestroyed is not consulted.
        return activity != null && !activity.isFinishing();
    }

    /**
     * Returns the non-null prop categories that still have active props, after narrowing each kept
     * category's vpbProps to its non-null active props. The categories are the same objects held
     * by mainInfo, so their prop arrays are replaced in place. For example, [A active, B inactive]
     * becomes [A], and a category with only inactive props or no props is dropped.
     */
    public static ArrayList filterActiveCategories(VCProto.MainInfoResponse mainInfo) {
        ArrayList categories = new ArrayList();
        if (mainInfo != null && mainInfo.status == 1) {
            VCProto.PropCategory[] propCategories = mainInfo.propCategories;
            if (propCategories != null && propCategories.length > 0) {
                for (VCProto.PropCategory propCategory : propCategories) {
                    if (propCategory != null) {
                        categories.add(propCategory);
                    }
                }
            }
        }

        // An Iterator is used so categories can be removed during the walk without a
        // ConcurrentModificationException.
        Iterator iterator = categories.iterator();
        while (iterator.hasNext()) {
            VCProto.PropCategory category = (VCProto.PropCategory) iterator.next();
            if (category != null && category.vpbProps != null && category.vpbProps.length > 0) {
                VCProto.VPBProp[] propItems = category.vpbProps;
                ArrayList filterItems = new ArrayList();
                for (VCProto.VPBProp propItem : propItems) {
                    if (propItem != null && propItem.isActive) {
                        filterItems.add(propItem);
                    }
                }

                if (filterItems.size() > 0) {
                    category.vpbProps = (VCProto.VPBProp[]) filterItems.toArray(new VCProto.VPBProp[filterItems.size()]);
                } else {
                    iterator.remove();
                }
            } else {
                iterator.remove();
            }
        }
        return categories;
    }

    /**
     * 将对象datas中所有disposable，执行处置操作。
     *
     * @param datas 可处置对象集合。
     */
    public static void disposeAll(HashSet<Disposable> datas) {
        if (datas == null || datas.size() <= 0) {
            return;
        }
        // Each entry is disposed only if it is not already disposed. An exception from one entry
        // is printed and the loop continues, and the set itself is left unchanged.
        for (Disposable data : datas) {
            try {
                if (!data.isDisposed()) {
                    data.dispose();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns whole seconds since the given elapsedRealtime start, rounded up. A start of 0 or
     * less gives 0, and a start in the future is clamped to 0. For example, 1500 ms elapsed gives
     * ceil(1.5) = 2.
     */
    public static long getElapsedSeconds(long connectStartTimeForEvents) {
        long time = connectStartTimeForEvents > 0
                ? Math.max(0, SystemClock.elapsedRealtime() - connectStartTimeForEvents)
                : 0;
        return (long) Math.ceil(time / 1_000F);
    }

    public static String getSourceFromBundle(Bundle bundle) {
        // Returns the bundle's source value, or no_source when the bundle is null or the value is
        // null or empty.
        String source = bundle == null ? null : bundle.getString("source");
        if (TextUtils.isEmpty(source)) source = "";
        if (TextUtils.isEmpty(source)) source = "no_source";
        return source;
    }

    public static Handler getMainHandler() {
        if (mainHandler == null)
            mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }
}
