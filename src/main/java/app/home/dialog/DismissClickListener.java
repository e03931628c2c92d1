/*
 * Click handler that closes the given dialog and then asks HomeActivity for a reward for the
 * activity.
 */
package app.home.dialog;

import android.view.View;

import com.lorvavan.chat.module.home.HomeActivity;

import androidx.fragment.app.DialogFragment;

public class DismissClickListener implements View.OnClickListener {


    public final HomeActivity activity;
    public final DialogFragment dialog;

    public DismissClickListener(HomeActivity activity, DialogFragment dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The state-loss variant does not throw when the activity has already saved its state.
        dialog.dismissAllowingStateLoss();
        HomeActivity.requestRewardFor(activity);
    }
}
