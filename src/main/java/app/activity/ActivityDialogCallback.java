/*
 * Shows the current activity's message dialog once its header has loaded. The header image comes
 * from the controller's state through Glide, the text is the message given at construction, and
 * the OK button closes the dialog. If the activity is still visible, the button then opens the
 * activity page using the entry data's page url and title. Load errors show nothing.
 */
package app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorvavan.chat.module.activities.pages.ActivityPageActivity;
import com.parau.videochat.R;

import app.activity.config.ActivityController;
import app.activity.config.ActivityState;
import app.activity.config.EntryPresenter;

/**
 * The manager's activity message (card action a5): once the activity's dialog header is loaded it
 * shows the header and the message; its button opens the activity's page.
 */
public class ActivityDialogCallback implements EntryPresenter.EntryCallback<EntryIconData> {
    public final ActivityController controller;
    public final Activity activity;
    public final String message;

    public ActivityDialogCallback(ActivityController controller, Activity activity, String message) {
        this.controller = controller;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(EntryIconData header) {
        // Glide.with rejects a destroyed activity, and a dialog cannot attach to a finishing one,
        // so nothing is built in those cases.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // controller.activityInfo must be an ActivityState, or this cast throws
        // ClassCastException.
        ActivityState state = (ActivityState) controller.activityInfo;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_activity_message, null);
        Glide.with(activity).load(state.dialogTitleUrl).into((ImageView) view.findViewById(R.id.iv_header));
        ((TextView) view.findViewById(R.id.tv_message)).setText(message);
        // The dialog is created before the click listener is set so that the lambda can dismiss
        // it.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            dialog.dismiss();
            // Visibility is checked at click time, so an activity that ended while the dialog was
            // open does not open its page.
            if (state.isVisible()) {
                ActivityPageActivity.start(activity, state.getEntryData().pageUrl, state.getEntryData().pageTitle);
            }
        });
        dialog.show();
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
