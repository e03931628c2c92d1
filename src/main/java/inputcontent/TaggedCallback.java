/*
 * Acts as one callback object for many unrelated listener interfaces, and each method casts the
 * stored target to the type its caller expects. accept chooses its behaviour from kind, the
 * integer given at construction, so kind and target must be created as a matching pair; for
 * example, kind 9 needs a SkuManager target and an InstalledAppInfo array argument. Every other
 * method ignores kind and relies on target having the type it casts to. performCommitContent is
 * reached from ContentInputConnection and turns committed input-method content into a ClipData
 * payload delivered to a View.
 */
package inputcontent;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;

import com.facebook.login.o_2;
import com.facebook.n_2;
import com.google.android.exoplayer2.b0_2;
import com.google.android.exoplayer2.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.protobuf.nano.MessageNano;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.billing.ui.intent.IntentPaymentActivity;
import com.lorvavan.chat.module.home.ActivityEntryManager;
import app.call.ring.BaseDialogFragment;
import com.lorvavan.chat.module.login.accountkit.CountryRegionLoader;
import com.lorvavan.chat.module.login.accountkit.SelectCountryActivity;
import com.lorvavan.chat.module.maintanance.MaintenancePrepareDialogActivity;
import com.lorvavan.chat.module.notify.NotifyRequestDialogActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.utility.ResultCallback;
import com.parau.videochat.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import app.account.DeleteAccountCallback;
import app.account.DeleteAccountFragment;
import app.analytics.EventLogger;
import app.analytics2.AnalyticsTracker;
import app.attribution.AttributionTracker;
import app.billing.PriceTable;
import app.billing.SkuManager;
import app.config.ConfigCallback;
import app.gift.GiftPropStore;
import app.language.LanguageViewModel;
import app.maintenance.MaintenanceMessageHandler;
import co.chatsdk.core.events.NetworkEvent;
import app.payment.userinfo.FillUserInfoViewModel;
import prefs.AppPreferences;
import app.push.PushDisableCallback;
import app.session.SessionManager;
import app.settings.ChatListFragment;
import app.settings.ChatSettings;

import ck.l_2;
import dk.g_2;
import k0.e_2;
import androidx.core.view.ViewCompat;
import k4.q_2;
import s9.p0_2;

public final class TaggedCallback implements ContentCommitListener, q_2.a_2, androidx.activity.result.a_2, l5.r_2.a_2,
        com.google.android.exoplayer2.c_2.b_2, ka.a_2.a_3, Continuation, OnCompleteListener, io.reactivex.functions.Consumer,
        ActivityEntryManager.ActivityEntryListener, OnItemClickListener, BaseDialogFragment.DismissListener, io.reactivex.ObservableOnSubscribe {
    /**
     * Read only by accept to choose its branch; any value without a case falls to the id-storing
     * default branch.
     */
    public final int kind;
    /**
     * The object each callback acts on; its required type depends on which interface method runs
     * and, for accept, on kind.
     */
    public final Object target;

    public TaggedCallback(Object arg, int i) {
        this.kind = i;
        this.target = arg;
    }

    /**
     * Casts target to l_2 and passes the ActivityResult to its b method after the g_2.f call on
     * it.
     */
    @Override
    public final void a(Object arg) {
        l_2 func = (l_2) this.target;
        ActivityResult obj = (ActivityResult) arg;
        int i = o_2.g;
        g_2.f(func, "$tmp0");
        func.b(obj);
    }

    @Override
    public final void accept(Object o) {
        int type = this.kind;
        boolean sameItems = true;
        boolean unchanged = true;
        switch (type) {
            // Treats the argument as a failure: the error text is logged as an unsuccessful token
            // pull for the view model's channel, then an empty string is passed to tokenData.j.
            case 13:
                FillUserInfoViewModel fillUserInfoViewModel = (FillUserInfoViewModel) this.target;
                String obj = ((Throwable) o).toString();
                EventLogger.logPaymentUserInfoTokenPullResult(fillUserInfoViewModel.channel, obj, false);
                fillUserInfoViewModel.tokenData.j("");
                return;
            case 22:
                AttributionTracker attributionTracker = (AttributionTracker) this.target;
                attributionTracker.track("message");
                return;
            // Starts the maintenance prepare dialog with the message's title and text; any
            // exception while reading the message is caught and no dialog starts.
            case 18:
                MaintenanceMessageHandler maintenanceHandler = (MaintenanceMessageHandler) this.target;
                NetworkEvent chatMessageEvent = (NetworkEvent) o;
                maintenanceHandler.getClass();
                try {
                    chatMessageEvent.message.getTextString();
                    Objects.toString(chatMessageEvent.message.valueForKey("message-title"));
                    MaintenancePrepareDialogActivity.startPrepareDialog((String) chatMessageEvent.message.valueForKey("message-title"), chatMessageEvent.message.getTextString());
                    return;
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                    return;
                }
            // Replaces the whole table with the new map and calls notifyChanged; an empty map
            // returns early, so existing entries are kept rather than wiped.
            case 10:
                PriceTable priceTable = (PriceTable) this.target;
                Map map = (Map) o;
                priceTable.getClass();
                if (!map.isEmpty()) {
                    priceTable.entries.clear();
                    priceTable.entries.putAll(map);
                    priceTable.notifyChanged();
                    return;
                }
                return;
            case 14:
                ((ConfigCallback) this.target).onError((Throwable) o);
                return;
            // Refreshes only when the reported list differs from the stored one. Example: stored
            // length 2 and new length 3 set sameItems false, so the new array is stored,
            // lastLoadTime becomes 0 and refresh runs with the saved gp_currency; equal lengths
            // with every element equal leave everything as is.
            case 9:
                SkuManager skuManager = (SkuManager) this.target;
                VCProto.InstalledAppInfo[] installedAppInfoArr = (VCProto.InstalledAppInfo[]) o;
                // Both lists missing or a failed comparison count as unchanged
                if (!(skuManager.installedApps == null && installedAppInfoArr == null)) {
                    try {
                        if (skuManager.installedApps == null || installedAppInfoArr == null || skuManager.installedApps.length != installedAppInfoArr.length) {
                            sameItems = false;
                        } else {
                            int index = 0;
                            while (true) {
                                if (index >= installedAppInfoArr.length) {
                                    break;
                                } else if (!MessageNano.messageNanoEquals(skuManager.installedApps[index], installedAppInfoArr[index])) {
                                    sameItems = false;
                                    break;
                                } else {
                                    index++;
                                }
                            }
                        }
                        unchanged = sameItems;
                    } catch (Exception ignored) {
                    }
                }
                if (!unchanged) {
                    skuManager.installedApps = installedAppInfoArr;
                    skuManager.lastLoadTime = 0L;
                    skuManager.refresh(null, AppPreferences.getInstance().getString("gp_currency"));
                    return;
                }
                return;
            // Status 1 with payStatus TXN_SUCCESS yields success and PENDING yields pending; a
            // null response, another status or another payStatus yields failed. Account info is
            // saved only when status is 1.
            case 11:
                IntentPaymentActivity intentPaymentActivity = (IntentPaymentActivity) this.target;
                VCProto.PaymentVerifyResponse response = (VCProto.PaymentVerifyResponse) o;
                int flag = IntentPaymentActivity.UNSET_FLAG;
                intentPaymentActivity.getClass();
                String result = "failed";
                if (response == null || response.status != 1) {
                    if (response != null) {
                        intentPaymentActivity.showPaymentResult("failed", "exception", response.orderDetail);
                    } else {
                        intentPaymentActivity.showPaymentResult("failed", "exception", null);
                    }
                } else {
                    SessionManager.getInstance().saveAccountInfo(response.accountInfo);
                    if (TextUtils.equals(response.payStatus, "TXN_SUCCESS")) {
                        VCProto.OrderDetail orderDetail = response.orderDetail;
                        result = "success";
                        intentPaymentActivity.showPaymentResult("success", "success", orderDetail);
                    } else if (TextUtils.equals(response.payStatus, "PENDING")) {
                        VCProto.OrderDetail pendingDetail = response.orderDetail;
                        result = "pending";
                        intentPaymentActivity.showPaymentResult("pending", "pending", pendingDetail);
                    } else {
                        intentPaymentActivity.showPaymentResult("failed", "exception", response.orderDetail);
                    }
                }
                // Runs on every path, failures included, so each logged verify event carries the
                // from tag.
                intentPaymentActivity.resultExtras.putString("from", "paymentVerify");
                EventLogger.logOtherPaymentPurchaseVerify(result, null, intentPaymentActivity.resultExtras, null);
                return;
            // A null target is allowed here, and the response is then dropped.
            case 8:
                ResultCallback resultCallback = (ResultCallback) this.target;
                if (resultCallback != null) {
                    resultCallback.onResult((VCProto.IABVerifyResponse) o);
                    return;
                }
                return;
            case 16:
                ((LanguageViewModel) this.target).loading.j(false);
                return;
            // The adapter is refreshed only when the flag is true and both binding and adapter
            // exist; target is cast to ChatListFragment, so it must be one.
            case 19:
                ChatSettings chatSettings = (ChatSettings) this.target;
                Boolean bool = (Boolean) o;
                int requestCode = ChatSettings.REQUEST_CODE;
                chatSettings.getClass();
                if (bool.booleanValue() && chatSettings.binding != null && ((ChatListFragment) chatSettings).getAdapter() != null) {
                    ((ChatListFragment) chatSettings).getAdapter().notifyDataSetChanged();
                    return;
                }
                return;
            // Status 1 stores a DeleteAccountCallback as pending and disables push through
            // ApiHelper with that callback chained behind. A null response or any other status
            // hides loading, logs fail and shows a short toast.
            case 21:
                DeleteAccountFragment deleteAccountFragment = (DeleteAccountFragment) this.target;
                VCProto.ApplyDeleteAccountResponse deleteResponse = (VCProto.ApplyDeleteAccountResponse) o;
                int deleteRequestCode = DeleteAccountFragment.REQUEST_CODE;
                if (deleteResponse != null) {
                    deleteAccountFragment.getClass();
                    if (deleteResponse.status == 1) {
                        com.trello.rxlifecycle2.LifecycleTransformer lifecycleProvider = deleteAccountFragment.getLifecycleProvider();
                        DeleteAccountCallback deleteCallback = new DeleteAccountCallback(deleteAccountFragment);
                        deleteAccountFragment.setPendingCallback(deleteCallback);
                        ApiHelper.disablePush(lifecycleProvider, new PushDisableCallback(lifecycleProvider, deleteCallback));
                        return;
                    }
                }
                deleteAccountFragment.hideLoading();
                EventLogger.logDeleteAccountResult("fail");
                Context context = App.instance;
                Toast.makeText(context, context.getString(R.string.delete_failed), Toast.LENGTH_SHORT).show();
                return;
            // Stores the id and sends it as the adid property only when it is non-empty and
            // differs from the saved android_adid; an empty or repeated id does nothing.
            default:
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.target;
                String adid = (String) o;
                analyticsTracker.getClass();
                if (!TextUtils.equals(AppPreferences.getInstance().getString("android_adid"), adid) && !TextUtils.isEmpty(adid)) {
                    AppPreferences.getInstance().putString("android_adid", adid);
                    HashMap hashMap = new HashMap(1);
                    hashMap.put("adid", adid);
                    analyticsTracker.updateProperties(hashMap);
                    return;
                }
                return;
        }
    }

    /**
     * Clears every row of log_event_dropped, then sets last_metrics_upload_ms to the value from
     * eventStore.b.a(); the continuation result is always null.
     */
    @Override
    public final Object apply(Object obj) {
        l5.r_2 eventStore = (l5.r_2) this.target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        b5.b_2 encoding = l5.r_2.f;
        eventStore.getClass();
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.b.a()).execute();
        return null;
    }

    /**
     * On API 25 and above with bit 1 of flags set, the read permission is requested first; if that
     * throws, false is returned and nothing reaches the view. The incoming bundle is copied rather
     * than changed before the framework info is added. A ClipData built from the description and
     * content URI, with the link URI and extras, then goes to ViewCompat.l with source value 2.
     */
    public final boolean performCommitContent(InputContentCompat inputContentCompat, int flags, Bundle bundle) {
        View view = (View) this.target;
        // Bit 1 asks for a read permission grant on the content URI
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & 1) != 0) {
            try {
                inputContentCompat.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // Non-null here: on API 25 and above both InputContentCompat constructors end with the
            // framework-backed delegate.
            InputContentInfo inputContentInfo = (InputContentInfo) inputContentCompat.impl.unwrap();
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        InputContentCompat.InputContentInfoImpl contentInfoImpl = inputContentCompat.impl;
        ClipData clipData = new ClipData(contentInfoImpl.getDescription(), new ClipData.Item(contentInfoImpl.getContentUri()));
        // API 31 and above use one builder class and earlier levels the other; both get the same
        // clip and source value 2.
        e_2.b_2 builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new e_2.a_2(clipData, 2) : new e_2.c_2(clipData, 2);
        builder.a(contentInfoImpl.getLinkUri());
        builder.setExtras(bundle);
        // Handled when the view leaves nothing of the content unconsumed
        return ViewCompat.l(view, builder.build()) == null;
    }

    /**
     * Reads target.a.f at call time, so the listener gets the current value, not one captured at
     * construction.
     */
    @Override
    public final void c(b0_2.a_2 listener) {
        listener.j(((p_2.a_2) this.target).a.f);
    }

    /**
     * Resolves the provider at once with get and sets the result into the target's b reference.
     */
    @Override
    public final void f(ka.b_2 provider) {
        p9.c_2 deferredProxy = (p9.c_2) this.target;
        deferredProxy.getClass();
        Log.isLoggable("FirebaseCrashlytics", 3);
        deferredProxy.b.set((p9.a_2) provider.get());
    }

    /**
     * Acts only when enabled is true: q4.a_2 is built from the target string, and ac.a_2.e0 is
     * called with its a field and string form only if its b and c fields are non-null. Any
     * exception is swallowed, so this never throws.
     */
    @Override
    public final void h(boolean enabled) {
        String str = (String) this.target;
        int initFlag = n_2.a;
        if (enabled) {
            try {
                q4.a_2 reportData = new q4.a_2(str);
                if (reportData.b != null && reportData.c != null) {
                    ac.a_2.e0(reportData.a, reportData.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * The task's outcome is ignored; the stored Intent is passed on whether the task succeeded or
     * failed.
     */
    @Override
    public final void onComplete(Task task) {
        com.google.firebase.messaging.g0_2.a((Intent) this.target);
    }

    @Override
    public final void onDismiss() {
        int requestCode = NotifyRequestDialogActivity.REQUEST_CODE;
        ((NotifyRequestDialogActivity) this.target).finish();
    }

    /**
     * Returns the chosen region's name, code and language with result code -1, the value of
     * Activity.RESULT_OK, then finishes.
     */
    @Override
    public final void onItemClick(Object obj) {
        SelectCountryActivity selectCountryActivity = (SelectCountryActivity) this.target;
        CountryRegionLoader.CountryRegion countryRegion = (CountryRegionLoader.CountryRegion) obj;
        int requestCode = SelectCountryActivity.REQUEST_CODE;
        selectCountryActivity.getClass();
        Intent intent = new Intent();
        intent.putExtra("extra_item_name", countryRegion.countryName);
        intent.putExtra("country_code", countryRegion.countryCode);
        intent.putExtra("countryLang", countryRegion.countryLang);
        selectCountryActivity.setResult(-1, intent);
        selectCountryActivity.finish();
    }

    /**
     * Emits the file names in the prefabs_gift asset folder as one array, then completes; an
     * IOException from the listing leaves subscribe, and RxJava reports it to the observer as an
     * error.
     */
    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) throws IOException {
        androidx.collection.ArrayMap<String, VCProto.VPBProp> props = GiftPropStore.props;
        String[] list = ((Context) this.target).getAssets().list("prefabs_gift");
        io.reactivex.ObservableEmitter createEmitter = (io.reactivex.ObservableEmitter) emitter;
        createEmitter.onNext(list);
        createEmitter.onComplete();
    }

    /**
     * Copies the task's outcome into the completion source: its result on success, its exception
     * on failure. A failed task with no exception, such as a cancelled one, leaves the source
     * untouched, and the try variants ignore a source that is already complete.
     */
    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        ExecutorService executorService = p0_2.a;
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
            return null;
        } else if (task.getException() == null) {
            return null;
        } else {
            taskCompletionSource.trySetException(task.getException());
            return null;
        }
    }
}
