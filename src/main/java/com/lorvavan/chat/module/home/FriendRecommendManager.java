/*
 * Drives a friend recommendation flow as a small state machine whose states are bit flags. READY
 * may show a permission dialog once and then moves to CHECKING. CHECKING starts an asynchronous
 * rule check and load, whose result comes back through RecommendStepConsumer; that consumer may
 * show the recommendation dialog, and dismissals and errors call advanceState again.
 * scheduleRecommend runs a one-second countdown whose expiry returns the flow to CHECKING, so the
 * check repeats until the stored record says to stop. The state, countdown and pendingResponse
 * fields are public and shared with these callbacks.
 */
package com.lorvavan.chat.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Pair;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.lorvavan.chat.module.like.LikeStatusCache;
import com.lorvavan.chat.module.like.LikeStatusProvider;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.PermissionUtils;


import lifecycle.ActivityTracker;

import mapper.RecommendFriendsFunction;

import app.permission.PermissionDialogFragment;

import prefs.AppPreferences;

import recommend.RecommendRecord;

import io.reactivex.disposables.CompositeDisposable;

import app.session.SessionManager;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

/**
 * 推荐好友业务逻辑
 */
public final class FriendRecommendManager implements ActivityTracker.Listener {
    /**
     * Distinct bit values: READY 1, CHECKING 2, RECOMMEND 4, COMPLETE 16, RETRY 256. The step
     * consumer writes the raw values 2 and 4 directly.
     */
    private final int READY = 1;
    private final int CHECKING = 1 << 1;
    private final int RECOMMEND = 1 << 2;
    private final int COMPLETE = 1 << 4;
    private final int RETRY = 1 << 8;

    /**
     * COMPLETE marks a check in flight. Its result sets RECOMMEND, while its error advances from
     * COMPLETE straight to RETRY.
     */
    public int state = READY;
    public StateListener listener;
    public FragmentManager fragmentManager;
    public Context context;
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    public final CompositeDisposable timerSubscriptions = new CompositeDisposable();
    /**
     * Holds the last (response, tick) pair from the check. The RECOMMEND step moves to RETRY
     * without scheduling when the pair or its second part is null.
     */
    public Pair<VCProto.RecommendFriendListResponse, Object> pendingResponse = null;
    /**
     * Seconds left before the next check. A value of -1 or 0 makes scheduleRecommend start again
     * from the rule's interval, while a positive value survives timer restarts.
     */
    public int countdown = -1;

    public interface StateListener {
        void onStateChanged(int state);
    }

    public FriendRecommendManager() {
        // Registers once for the activity tracker callbacks, skipping a second add of the same
        // manager.
        HashSet listeners = ActivityTracker.listeners;
        if (!listeners.contains(this)) {
            listeners.add(this);
        }
    }

    // from {@link ActivityTracker.Listener::onRetry}
    @Override
    public final void onRetry() {
        // Only a flow parked in RETRY restarts its countdown; every other state ignores the
        // callback.
        if (state == RETRY) {
            scheduleRecommend();
        }
    }

    @Override
    public final void cancelTimer() {
        // Only the countdown subscription stops. countdown keeps its value, so a later
        // scheduleRecommend resumes from the seconds that remain.
        timerSubscriptions.clear();
    }

    /**
     * Each call performs one transition for the current state and then reports the resulting state
     * to the listener. Nested calls report their own state first, so a single call can produce
     * several notifications.
     */
    public final void advanceState() {
        switch (state) {
            case READY: {
                state = CHECKING;
                if (context == null) { // without a context, move on to the next step
                    advanceState();
                    break;
                }
                // The context must be an Activity here, and an AppCompatActivity when the dialog
                // is shown, or the casts throw.
                if (!(PermissionUtils.hasPermissions((Activity) context))) {
                    // The flag is saved before showing, so the permission dialog appears at most
                    // once while the preference is kept; a failed show clears it again.
                    if (!AppPreferences.getInstance().getBoolean("has_show_permission_dialog")) {
                        AppPreferences.getInstance().preferences.edit().putBoolean("has_show_permission_dialog", true).apply();

                        FragmentActivity activity = (AppCompatActivity) context;
                        DialogInterface.OnDismissListener onDismissListener = new DismissCallback(this, 0);
                        PermissionDialogFragment dialog = new PermissionDialogFragment();
                        // If show throws, the flag is cleared and the flow moves on from CHECKING.
                        try {
                            dialog.show(activity.getSupportFragmentManager(), PermissionDialogFragment.class.getName());
                            dialog.onDismissListener = onDismissListener;
                        } catch (Exception ignore) {
                            AppPreferences.getInstance().preferences.edit().putBoolean("has_show_permission_dialog", false).apply();
                            advanceState();
                        }
                        // While the dialog shows, state stays CHECKING until DismissCallback type
                        // 0 calls advanceState on dismissal.
                        break;
                    }
                }
                // Permissions are granted or the dialog was already shown, so the flow moves
                // straight on to the CHECKING step.
                advanceState();
                break;
            }
            case CHECKING: {
                // Set before the work starts, because the error path relies on advancing from
                // COMPLETE to RETRY.
                state = COMPLETE;
                LikeStatusCache cache = LikeStatusCache.getInstance();
                LikeStatusProvider provider = cache.provider;

                VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().mainInfoResponse;
                boolean valid;
                if (mainInfo != null && mainInfo.rule != null) {
                    try {
                        String recordString = AppPreferences.getInstance().getString("friend_recommend_info");
                        RecommendRecord record = new Gson().fromJson(recordString, RecommendRecord.class);
                        // Example with rule.count 3 and intervalTime 3600: a record with showCount
                        // 2 last shown two hours ago passes, since 7,200,000 ms > 3,600,000 ms. A
                        // showCount of 3, a status of -3, or a missing or unparsable record fails.
                        valid = record != null && record.status != -3 && record.showCount < mainInfo.rule.count
                                && Math.abs(System.currentTimeMillis() - record.lastShowTime)
                                > TimeUnit.SECONDS.toMillis(mainInfo.rule.intervalTime);
                    } catch (Exception e) {
                        valid = false;
                    }
                } else {
                    valid = false;
                }

                io.reactivex.Observable source;
                if (valid) {
                    source = new bj.x_2<>(provider.load(), new RecommendFriendsFunction(this, 1));
                } else {
                    VCProto.RecommendFriendListResponse response = new VCProto.RecommendFriendListResponse();
                    // A status other than 1 makes RecommendStepConsumer skip the dialog, log the
                    // result and schedule another countdown.
                    response.status = -1;
                    source = io.reactivex.Observable.just(response);
                }
                // Zipping with a single 0 gives the pair a non-null second part, which the
                // RECOMMEND step checks before scheduling.
                io.reactivex.Observable timer = io.reactivex.Observable.just(0);

                // This local named state shadows the field only inside this case block; the
                // listener call after the switch still reads the field.
                io.reactivex.Observable state = io.reactivex.Observable.zip(source, timer, (response, tick) -> new Pair<>(response, tick));

                // Stores the pair for the RECOMMEND step and passes it through.
                si.g_2 dispatcher = pair -> {
                    pendingResponse = (Pair<VCProto.RecommendFriendListResponse, Object>) pair;
                    return pair;
                };
                io.reactivex.Observable target = new io.reactivex.internal.operators.observable.ObservableMap<>(state, dispatcher);

                // The load runs on the io scheduler and the step consumer runs on the main thread.
                // Load errors go to RecommendErrorConsumer.
                io.reactivex.internal.observers.LambdaObserver disposable = new io.reactivex.internal.operators.observable.ObservableDetach<>(target)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                new RecommendStepConsumer(this, 1),
                                new RecommendErrorConsumer(this),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION);
                subscriptions.add(disposable);
                break;
            }
            case RECOMMEND: {
                Pair<VCProto.RecommendFriendListResponse, Object> pair = pendingResponse;
                if (pair == null || pair.second == null) {
                    // With no stored result, the flow parks in RETRY without a countdown and waits
                    // for onRetry. The listener hears RETRY here, and the method returns before
                    // the common notification.
                    state = RETRY;
                    if (listener != null) {
                        listener.onStateChanged(RETRY);
                    }
                    return;
                }
                state = RETRY;
                scheduleRecommend();
                break;
            }
            // The raw value 8 matches no named flag but is handled like COMPLETE.
            case 8:
            case COMPLETE: {
                state = RETRY;
                scheduleRecommend();
                break;
            }
            default: {
                break;
            }
        }

        // let listener know of state change.
        if (listener != null) {
            listener.onStateChanged(state);
        }

    }

    public final void scheduleRecommend() {
        // Clearing first keeps at most one countdown running, since several callers may restart
        // it.
        timerSubscriptions.clear();
        VCProto.MainInfoResponse response = SessionManager.getInstance().mainInfoResponse;
        if (response != null) {
            VCProto.RecommendFriendListRuleInfo ruleInfo = response.rule;
            if (ruleInfo != null) {
                try {
                    String recordString = AppPreferences.getInstance().getString("friend_recommend_info");
                    Gson gson = new Gson();
                    RecommendRecord record = gson.fromJson(recordString, RecommendRecord.class);
                    // The same stop rules as the CHECKING step, minus the interval check: no
                    // record, status -3, or showCount at the rule's count ends the flow with no
                    // timer.
                    if (record == null) {
                        return;
                    }
                    if (record.status == -3) {
                        return;
                    }

                    if (record.showCount >= ruleInfo.count) {
                        return;
                    }
                } catch (Exception e) {
                    return;
                }

                // With intervalTime 30 and countdown -1, countdown becomes 30 and the flow
                // rechecks after 30 ticks. A countdown of 12 left from a cancelled timer resumes
                // at 12.
                if (countdown <= 0) {
                    countdown = ruleInfo.intervalTime;
                }
                // An interval of zero or less starts no timer.
                if (countdown <= 0) {
                    return;
                }

                // tick once a second until the countdown ends.
                io.reactivex.Observable timer = io.reactivex.Observable.interval(1L, TimeUnit.SECONDS);

                io.reactivex.internal.observers.LambdaObserver disposable = new io.reactivex.internal.operators.observable.ObservableDetach<>(timer)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                new RecommendStepConsumer(this, 0),
                                new RecommendTimerErrorConsumer(),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION);
                // Each tick reaches RecommendStepConsumer type 0 on the main thread.
                timerSubscriptions.add(disposable);
            }
        }
    }

}
