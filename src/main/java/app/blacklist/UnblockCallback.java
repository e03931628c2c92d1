/*
 * Handles the result of an unblock request for one user id. Both outcomes log the result with that
 * id and show a toast. On success, the confirmation dialog is closed, the blacklist reloads and a
 * local broadcast is sent.
 */
package app.blacklist;

import android.content.Intent;
import android.widget.Toast;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.setting.BlackListActivity;
import com.parau.videochat.R;

import app.analytics.EventLogger;

public class UnblockCallback implements ApiCallback<Void> {
    public final BlackListActivity activity;
    public final String jid;

    public UnblockCallback(BlackListActivity activity, String jid) {
        this.activity = activity;
        this.jid = jid;
    }

    @Override
    public void onSuccess(Void unused) {
        EventLogger.logClickUnblockResult(jid, true);
        // The click listener sets this dialog field when it opens the dialog. The null check
        // covers a success that arrives when no dialog was ever created.
        if (null != activity.unblockDialog) {
            activity.unblockDialog.dismiss();
        }
        Toast.makeText(App.instance, R.string.unblocked, Toast.LENGTH_SHORT).show();
        activity.binding.listView.onRefresh();
        // Local broadcast asking the discovery screen to reload
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.parau.videochat.ACTION_REFRESH_DISCOVERY"));
    }

    @Override
    public void onFail(String reason) {
        EventLogger.logClickUnblockResult(jid, false);
        Toast.makeText(App.instance, R.string.unblock_fail, Toast.LENGTH_SHORT).show();
    }
}
