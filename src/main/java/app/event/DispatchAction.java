/*
 * Routes callbacks from several libraries to one target object, choosing the work by the interface
 * method that is called and, for accept and then, by the kind passed at construction. The
 * constructor stores the target, and each branch casts it to the type that branch expects, so kind
 * and target type must be chosen together. The database task apply reads the per-transport counts
 * from the grouped count query run by ExpiredEventPurger and records them as dropped events. The
 * player, signal, Firebase, animation and Rx entry points ignore kind and use only the target.
 */
package app.event;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import app.binding.AnimatedLayoutBinding;
import app.binding.PaymentHistoryView;
import app.chat.thread.ThreadCallback;
import app.chat.thread.ThreadEventsHub;
import app.dispatch.CallbackDispatcher;
import app.nearby.NearbyFragment;
import app.webview.UrlBuilder;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.Store;
import com.google.firebase.messaging.TopicsSubscriber;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.billing.ui.support.ShowSupportView;
import com.lorvavan.chat.module.live.fragment.AnchorOnlineCallFragment;
import com.lorvavan.chat.module.live.fragment.VideoChatFragment;
import com.lorvavan.chat.module.paymenthistory.PaymentHistoryActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.Colors;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.RunnableOnEndListener;
import com.lorvavan.chat.utility.TranslationYListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import config.ConfigCallback;
import crashlytics.CrashExecutors;
import crashlytics.CrashReport;
import download.DownloadTask;
import java.util.concurrent.Callable;
import io.reactivex.functions.Consumer;
import language.LanguageViewModel;
import loader.ResourceLoader;
import media.MediaListener;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import report.ReportType;
import signals.SignalListener;
import status.StatusFragment;
import threadevents.CallbackEvent;

/**
 * Callback that does its work according to the interface it is invoked through and, where one
 * interface serves several purposes, according to {@code kind}.
 */
public final class DispatchAction implements EventDatabase.DatabaseTask, BasePlayer.ListenerInvocation, SignalListener,
        Continuation, OnSuccessListener, Consumer, ObservableOnSubscribe, AnchorOnlineCallFragment.Listener, Callable {

    /**
     * Selects the branch in accept and then; every other method ignores it.
     */
    public final int kind;
    public final Object target;

    public DispatchAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        // Any kind without its own case, such as 12, ends in the default branch, which needs a
        // PaymentHistoryActivity target.
        switch (kind) {
            case 6: {
                ResourceLoader.Callback callback = (ResourceLoader.Callback) target;
                DownloadTask.Result result = (DownloadTask.Result) value;
                result.file.getAbsolutePath();
                // A null callback is skipped, so the download result is then dropped with no
                // error.
                if (callback != null) {
                    callback.onDownloaded(result);
                }
                return;
            }
            case 7:
                ApiHelper.deliverActivityResponse((ApiCallback) target, (VCProto.ActivityResponse) value);
                return;
            case 8:
                ShowSupportView.onCountLoaded((ShowSupportView) target, (Long) value);
                return;
            case 9: {
                StatusFragment fragment = (StatusFragment) target;
                Boolean status = (Boolean) value;
                int type = StatusFragment.TYPE;
                fragment.status = status;
                return;
            }
            case 10:
                ((ConfigCallback) target).onError((Throwable) value);
                return;
            case 11: {
                LanguageViewModel viewModel = (LanguageViewModel) target;
                VCProto.UserLanguageResponse response = (VCProto.UserLanguageResponse) value;
                androidx.lifecycle.MutableLiveData<VCProto.UserLanguageResponse> languageData = viewModel.languageData;
                // Only a non-null response with status 1 is passed on; any other status, or a null
                // response, passes null to languageData instead.
                if (response != null && response.status == 1) {
                    languageData.j(response);
                } else {
                    languageData.j(null);
                }
                return;
            }
            case 15: {
                ThreadEventsHub hub = (ThreadEventsHub) target;
                CallbackEvent event = (CallbackEvent) value;
                // Callbacks run on the calling thread in list order, all with the same event.
                for (ThreadCallback callback : (ArrayList<ThreadCallback>) hub.callbacks) {
                    callback.onThreadEvent(event);
                }
                return;
            }
            case 16: {
                NearbyFragment fragment = (NearbyFragment) target;
                VCProto.NearbyResponse response = (VCProto.NearbyResponse) value;
                int spanCount = NearbyFragment.SPAN_COUNT;
                // A null response leaves the fragment untouched; the runnable is posted only when
                // rootView exists, so it runs on a later pass of the view's message queue rather
                // than now.
                if (response != null) {
                    fragment.bindResponse(response);
                    View rootView = fragment.rootView;
                    if (rootView != null) {
                        rootView.post(new com.facebook.b_2(6, fragment, response));
                    }
                }
                return;
            }
            default: {
                PaymentHistoryActivity activity = (PaymentHistoryActivity) target;
                VCProto.PaymentHistoryTokenResponse response = (VCProto.PaymentHistoryTokenResponse) value;
                int requestCode = PaymentHistoryActivity.REQUEST_CODE;
                Objects.toString(response);
                if (activity.binding != null) {
                    // A failed or null response stores an empty token rather than leaving the
                    // previous one, and refreshViews runs before the page loads.
                    activity.token = response != null && response.status == 1 ? response.token : "";
                    activity.refreshViews();
                    WebView webView = ((PaymentHistoryView) activity.binding).webView;
                    // A failure while building or loading the URL is printed and swallowed, so the
                    // callback never throws.
                    try {
                        webView.loadUrl(UrlBuilder.build(activity.pageUrl));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
        }
    }

    @Override
    public Object apply(Object arg) {
        // Expects a cursor with the event count in column 0 and the transport name in column 1,
        // which matches the SELECT COUNT(*), transport_name query grouped by transport.
        EventDatabase store = (EventDatabase) target;
        Cursor cursor = (Cursor) arg;
        // Each row is one transport, so two transports with 3 and 5 expired events give two calls,
        // recording 3 and 5 drops.
        while (cursor.moveToNext()) {
            int droppedEventsCount = cursor.getInt(/* num events column */ 0);
            String transportName = cursor.getString(/* transport name column */ 1);
            store.recordEventsDropped(droppedEventsCount, ReportType.ReportReason.MESSAGE_TOO_OLD, transportName);
        }
        return null;
    }

    @Override
    public void invokeListener(Player.EventListener listener) {
        ExoPlayerImpl.PlaybackInfoUpdate session = (ExoPlayerImpl.PlaybackInfoUpdate) target;
        // Every listener is told the same playWhenReady flag and playback state from the stored
        // update.
        listener.onPlayerStateChanged(session.playWhenReady, session.playbackInfo.playbackState);
    }

    @Override
    public void onEvent(Bundle data) {
        ((MediaListener) target).listener.onEvent(data);
    }

    @Override
    public void onSuccess(Object result) {
        FirebaseMessaging messaging = (FirebaseMessaging) target;
        TopicsSubscriber topicsSubscriber = (TopicsSubscriber) result;
        Store store = FirebaseMessaging.store;
        FirebaseMessaging.AutoInit autoInit = messaging.autoInit;
        boolean autoInitEnabled;
        // The flag is read under the autoInit lock right after initialize, so a concurrent change
        // cannot interleave between the two.
        synchronized (autoInit) {
            autoInit.initialize();
            Boolean enabled = autoInit.autoInitEnabled;
            // An explicit setting wins; only when none is stored does the app's data-collection
            // default decide.
            autoInitEnabled = enabled != null ? enabled.booleanValue() : messaging.firebaseApp.isDataCollectionDefaultEnabled();
        }
        if (autoInitEnabled) {
            topicsSubscriber.startTopicsSyncIfNecessary();
        }
    }

    @Override
    public void run() {
        VideoChatFragment videoChatFragment = (VideoChatFragment) target;
        ArrayList animators = videoChatFragment.animators;
        AnimatedLayoutBinding animatedChatBinding = videoChatFragment.binding;
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(videoChatFragment, 14);
        ArgbEvaluator argbEvaluator = Colors.ARGB_EVALUATOR;
        // Animates from the panel's current Y to 120 dp over 200 ms, and the dispatcher runs once
        // the animation ends.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(animatedChatBinding.panel.container.getY(), DimenUtils.dpToPx(120));
        ofFloat.addUpdateListener(new TranslationYListener(animatedChatBinding));
        ofFloat.addListener(new RunnableOnEndListener(callbackDispatcher));
        ofFloat.setDuration(200);
        ofFloat.start();
        // Keeping the animator in the fragment's list holds a reference to it after start.
        animators.add(ofFloat);
    }

    @Override
    public void subscribe(ObservableEmitter anchorInfoEmitter) {
        VCProto.AnchorInfo[] anchorInfos = (VCProto.AnchorInfo[]) target;
        io.reactivex.ObservableEmitter emitter = (io.reactivex.ObservableEmitter) anchorInfoEmitter;
        // The whole array goes out as one item, followed at once by completion, so each subscriber
        // sees exactly one onNext.
        emitter.onNext(anchorInfos);
        emitter.onComplete();
    }

    @Override
    public Object then(Task task) {
        switch (kind) {
            case 3: {
                boolean isSuccessful = task.isSuccessful();
                boolean deleteFile = true;
                // Returns true when the report was enqueued, even if its file then cannot be
                // deleted, and false when enqueuing failed; a successful task whose file delete
                // fails still yields true.
                if (!isSuccessful) {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    deleteFile = false;
                } else {
                    CrashReport crashReport = (CrashReport) task.getResult();
                    crashReport.getSessionId();
                    Log.isLoggable("FirebaseCrashlytics", 3);
                    File reportFile = crashReport.getReportFile();
                    if (reportFile.delete()) {
                        reportFile.getPath();
                        Log.isLoggable("FirebaseCrashlytics", 3);
                    } else {
                        Log.w("FirebaseCrashlytics", "Crashlytics could not delete report file: " + reportFile.getPath(), null);
                    }
                }
                return deleteFile;
            }
            default: {
                TaskCompletionSource completionSource = (TaskCompletionSource) target;
                ExecutorService EXECUTOR = CrashExecutors.executor;
                // Copies the task's outcome into the completion source; the try variants do not
                // throw if the source already finished. A failed task with no exception, such as a
                // cancelled one, sets nothing.
                if (task.isSuccessful()) {
                    completionSource.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    completionSource.trySetException(task.getException());
                }
                return null;
            }
        }
    }
}
