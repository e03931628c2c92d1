/*
 * Requests the current promo activity config from the server, stores it in
 * ActivityManager.currentConfig and, when the main entry is valid and not selected, binds that
 * entry into the home screen's views. A request is skipped if one is already in flight, or if the
 * main entry is already selected and resetTime is false. Each successful response registers this
 * manager for account updates, and onChange asks again once the account is paid. After binding, an
 * ActivityEntryObserver is attached to the discover fragment's match state, and it reads
 * hasShownEntry to decide whether to stop or release the main entry.
 */
package com.lorvavan.chat.module.home;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.activity.ActivityInfo;
import app.activity.ActivityManager;
import app.binding.ActivityContainerBinding;
import app.binding.DiscoverLayoutBinding;
import binding.HomeBinding;
import callback.HomeEntryCallback;
import entry.EntryInfo;
import app.activity.EntryView;
import entrytype.EntryType;
import prefs.AppPreferences;
import app.ui.listeners.ResultPagePresenter;
import app.session.AccountInfoListener;
import app.session.SessionManager;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.Objects;

public final class ActivityEntryManager implements AccountInfoListener {

    /**
     * Passed by onChange to requestActivity when a paid account is reported.
     */
    public ActivityEntryListener listener;
    /**
     * True from the start of a request until onFail or onSuccess clears it, so overlapping calls
     * return early.
     */
    public boolean isRequesting = false;

    /**
     * Set when a valid, unselected main entry is found with a listener present, cleared on
     * failure; ActivityEntryObserver reads it.
     */
    public boolean hasShownEntry = false;

    /**
     * Declares no methods; requestActivity casts the argument to HomeEntryCallback to reach its
     * target HomeActivity.
     */
    public interface ActivityEntryListener {}

    public final void requestActivity(ActivityEntryListener listener, final boolean resetTime) {
        // Example: with a cached config whose main entry is selected, a call with resetTime false
        // returns here, while resetTime true goes on to the network unless a request is in flight.
        if (ActivityManager.currentConfig != null
                && ActivityManager.currentConfig.getEntry(EntryType.ENTRY_TYPE_MAIN) != null
                && !resetTime
                && ActivityManager.currentConfig.getEntry(EntryType.ENTRY_TYPE_MAIN).selected) {
            return;
        }
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        ApiHelper.requestActivity(null, new ApiCallback() {
            @Override
            public void onFail(String err) {
                // A failed request leaves the existing currentConfig in place.
                isRequesting = false;
                hasShownEntry = false;
            }

            @Override
            public void onSuccess(Object o) {
                VCProto.ActivityResponse response = (VCProto.ActivityResponse) o;
                Objects.toString(response);
                // Done on every successful response, so later account changes can trigger another
                // request through onChange.
                SessionManager.getInstance()
                        .addAccountInfoListener(ActivityEntryManager.this);
                ActivityInfo activityManager = null;
                // Only a response with a non-empty id and a main entry info produces a new
                // ActivityInfo; a null response, status 2 or missing fields all clear
                // currentConfig, and status 2 also overwrites the stored current_activity_config.
                if (response == null) {
                    ActivityManager.currentConfig = null;
                } else if (response.status == 2) {
                    AppPreferences.getInstance()
                            .putString("current_activity_config", "");
                    ActivityManager.currentConfig = null;
                } else if (!(TextUtils.isEmpty(response.id)
                        || response.mainEntryInfo == null)) {
                    activityManager = new ActivityInfo(response);
                    ActivityManager.currentConfig = activityManager;
                } else {
                    ActivityManager.currentConfig = null;
                }
                // Cleared before the binding steps so that the early returns below cannot leave a
                // request marked as in flight.
                isRequesting = false;
                if (activityManager != null) {
                    EntryView entry =
                            activityManager.getEntry(EntryType.ENTRY_TYPE_MAIN);

                    // Inside this callback, listener is the argument given to requestActivity,
                    // which shadows the field of the same name.
                    if (entry != null
                            && entry.isValid()
                            && !entry.selected
                            && listener != null) {
                        // Set before the activity and view checks, so it stays true even when one
                        // of the returns below skips binding.
                        hasShownEntry = true;
                        final HomeActivity activity =
                                ((HomeEntryCallback) listener).target;
                        final EntryView entry2 = entry;
                        // Nothing is bound into an activity that is finishing or already
                        // destroyed.
                        if (activity.isFinishing()
                                || activity.isDestroyed()) {
                            return;
                        }
                        // Checks every view the bind calls below use; if any is missing, binding
                        // and the observer are both skipped.
                        if (activity.binding == null
                                || ((HomeBinding) activity.binding)
                                .viewPager
                                .getDiscoverFragment()
                                == null
                                || ((HomeBinding) activity.binding)
                                .viewPager
                                .getActivityContainerFragment()
                                == null
                                || ((HomeBinding) activity.binding)
                                .viewPager
                                .getActivityContainerFragment()
                                .binding
                                == null
                                || ((ActivityContainerBinding)
                                ((HomeBinding)
                                        activity.binding)
                                        .viewPager
                                        .getActivityContainerFragment()
                                        .binding)
                                .entryContainer
                                == null
                        ) {
                            return;
                        }
                        // Only ResultPagePresenter entries are bound; other entries go straight to
                        // the observer step.
                        if (entry != null
                                && entry instanceof ResultPagePresenter) {
                            // Records the pager page the user is on when the entry is bound.
                            int currentTab =
                                    ((HomeBinding) activity.binding)
                                            .viewPager
                                            .getCurrentItem();
                            ((ResultPagePresenter) entry).currentTab = currentTab;
                            // Example: info status 1 with the entry not dismissed binds into the
                            // discover page's activityEntryContainer; any other status binds into
                            // the activity container fragment's entryContainer, with the home root
                            // view as the second argument in both cases.
                            boolean catEntry =
                                    ((EntryInfo) ((ResultPagePresenter) entry2)
                                            .info).status
                                            == 1
                                            && !((ResultPagePresenter)
                                            entry2)
                                            .state
                                            .dismissed;
                            if (catEntry) {
                                // If the discover fragment has no binding yet, a null container is
                                // passed.
                                ViewDataBinding discoverBinding =
                                        ((HomeBinding) activity.binding)
                                                .viewPager
                                                .getDiscoverFragment()
                                                .binding;
                                ((ResultPagePresenter) entry)
                                        .bind(
                                                discoverBinding == null
                                                        ? null
                                                        : ((DiscoverLayoutBinding)
                                                        discoverBinding)
                                                        .activityEntryContainer,
                                                (ViewGroup) ((HomeBinding) activity.binding).getRoot(),
                                                null);
                            } else {
                                ((ResultPagePresenter) entry)
                                        .bind(
                                                ((ActivityContainerBinding)
                                                        ((HomeBinding)
                                                                activity.binding)
                                                                .viewPager
                                                                .getActivityContainerFragment()
                                                                .binding)
                                                        .entryContainer,
                                                (ViewGroup) ((HomeBinding) activity.binding).getRoot(),
                                                null);
                            }
                        }
                        // Without a match state there is nothing to observe, so the entry stays
                        // bound but not observed.
                        if (((HomeBinding) activity.binding)
                                .viewPager
                                .getDiscoverFragment()
                                .matchState
                                == null) {
                            return;
                        }
                        ((HomeBinding) activity.binding)
                                .viewPager
                                .getDiscoverFragment()
                                .matchState
                                .observe(
                                        activity,
                                        new ActivityEntryObserver(
                                                activity, entry2));
                    }
                }
            }
        });
    }

    /**
     * A null account or a null userAccount is ignored; a paid account requests again with
     * resetTime false, so the selected-entry early return still applies.
     */
    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        final ActivityEntryListener listener2 = this.listener;
        if (accountInfo != null) {
            VCProto.UserAccount userAccount = accountInfo.userAccount;
            if (userAccount == null) {
                return;
            }
            if (userAccount.paid) {
                requestActivity(listener2, false);
            }
        }
    }

}
