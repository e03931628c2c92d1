/*
 * Click handler that sends the confirm-work request tied to the hosting activity's lifecycle, logs
 * the outcome and shows a toast. The confirm button is disabled while the request runs and enabled
 * again in both callbacks. Only success runs the optional callback and closes the dialog.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.Toast;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import app.analytics.EventLogger;

/**
 * 确认工作点击监听器
 */
public class ConfirmWorkClickListener implements View.OnClickListener {

    public final StarInfoDialog dialog;
    public final StarInfoDialog.ConfirmCallback callback;

    public ConfirmWorkClickListener(StarInfoDialog dialog, StarInfoDialog.ConfirmCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Disabling the button first keeps repeat taps from sending more requests before a reply
        // comes.
        dialog.binding3.confirmButton.setEnabled(false);
        // The dialog's context is cast to VideoChatActivity, so the dialog must be built from one
        // or this throws ClassCastException.
        ApiProvider.requestConfirmWork(((VideoChatActivity) dialog.context).bindToLifecycle(), new ApiCallback<VCProto.ConfirmWorkResponse>() {

            @Override
            public void onSuccess(VCProto.ConfirmWorkResponse response) {
                EventLogger.logResult("event_me_work_info_confirm", true);
                dialog.binding3.confirmButton.setEnabled(true);
                Toast.makeText(dialog.context,R.string.confirm_success, Toast.LENGTH_SHORT).show();
                if(callback != null){
                    callback.onConfirm();
                }
                dialog.dismissDialog();
            }

            @Override
            public void onFail(String error) {
                EventLogger.logResult("event_me_work_info_confirm", false);
                dialog.binding3.confirmButton.setEnabled(true);
                Toast.makeText(dialog.context, R.string.confirm_fail, Toast.LENGTH_SHORT).show();
            }

        });
    }
}
