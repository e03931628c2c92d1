/*
 * Fetches an activity config from the server for paid accounts and stores it in
 * TrackerHolder.activityController. When the main entry can be shown, it is handed to an
 * ActivityListener. start makes one immediate request for a paid account and registers for account
 * changes, and later paid updates call requestActivity again. The requesting flag keeps to one
 * request in flight.
 */
package app.home.dialog;

import android.text.TextUtils;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.protocol.nano.VCProto;

import app.activity.ActivityResponseController;
import app.activity.TrackerHolder;
import app.activity.config.ActivityController;
import app.activity.config.EntryPresenter;
import app.activity.model.EntryType;
import app.session.AccountInfoListener;
import app.session.SessionManager;
import prefs.AppPreferences;

public final class ActivityPromptChecker implements AccountInfoListener {
  /**
   * Set by start and reused for requests from onChange; null until start runs.
   */
  public ActivityListener listener;
  /**
   * True while an ApiHelper request is pending; both callbacks clear it so a later request can
   * begin.
   */
  public boolean requesting = false;
  /**
   * Set true when an entry is handed to the listener and reset to false after a failed request.
   */
  public boolean entryShown = false;

  public ActivityPromptChecker() {
  }

  public void start(ActivityListener listener, VCProto.AccountInfo mainAccountInfo) {
    this.listener = listener;
    if (mainAccountInfo != null && mainAccountInfo.userAccount != null && mainAccountInfo.userAccount.paid) {
      // Passing true marks a start-time request, which skips the is-loading check in
      // requestActivity.
      this.requestActivity(listener, true);
    }
    SessionManager.getInstance().addAccountInfoListener(this);
  }

  @Override
  public void onChange(VCProto.AccountInfo mainAccountInfo) {
    ActivityListener location = this.listener;
    if (mainAccountInfo != null && mainAccountInfo.userAccount != null && mainAccountInfo.userAccount.paid) {
      this.requestActivity(location, false);
    }
  }

  public final void requestActivity(final ActivityListener listener, boolean triggerByPaidChange) {
    ActivityController controller = TrackerHolder.activityController;
    // For requests from onChange, an existing main entry that is still loading blocks a new fetch;
    // start-time requests pass true and bypass this check.
    if (controller != null && controller.getEntry(EntryType.ENTRY_TYPE_MAIN) != null && !triggerByPaidChange
        && controller.getEntry(EntryType.ENTRY_TYPE_MAIN).isLoading) {
      return;
    }

    if (this.requesting) {
      return;
    }
    this.requesting = true;
    ApiHelper.requestActivity(null, new ApiCallback() {
      @Override
      public void onSuccess(Object result) {
        VCProto.ActivityResponse response = (VCProto.ActivityResponse) result;
        String should = "checkActivity onSuccess :" + response;
        // Registers this checker as an account listener again on every success.
        SessionManager.getInstance().addAccountInfoListener(ActivityPromptChecker.this);
        ActivityController entryResponseController = null;
        // The controller is cleared on a null response and on status 2, which also empties the
        // current_activity_config preference. It is also cleared when the id is empty or the main
        // entry info is missing. Only a valid response builds a new ActivityResponseController.
        if (response == null) {
          TrackerHolder.activityController = null;
        } else if (response.status == 2) {
          AppPreferences.getInstance().putString("current_activity_config", "");
          TrackerHolder.activityController = null;
        } else {
          final boolean isValidActivity = !TextUtils.isEmpty(response.id) && response.mainEntryInfo != null;
          if (isValidActivity) {
            entryResponseController = new ActivityResponseController(response);
            TrackerHolder.activityController = entryResponseController;
          } else {
            TrackerHolder.activityController = null;
          }
        }
        // Cleared before notifying, so a request started from onEntryReady is not blocked.
        ActivityPromptChecker.this.requesting = false;
        if (entryResponseController != null) {
          EntryPresenter entry = entryResponseController.getEntry(EntryType.ENTRY_TYPE_MAIN);
          // The entry is handed over only when it reports canShow, is not loading and a listener
          // exists; otherwise the new controller is just stored.
          if (entry != null && entry.canShow() && !entry.isLoading) {
            if (listener != null) {
              ActivityPromptChecker.this.entryShown = true;
              listener.onEntryReady(entry);
              return;
            }
          }
        }

      }

      @Override
      public void onFail(String msg) {
        // Failure leaves TrackerHolder.activityController as it was and only resets the flags.
        ActivityPromptChecker.this.requesting = false;
        ActivityPromptChecker.this.entryShown = false;
      }
    });
  }

  /**
   * Receives the main EntryPresenter once it is ready to show.
   */
  public interface ActivityListener {
    void onEntryReady(EntryPresenter activityEntryState);
  }
}
