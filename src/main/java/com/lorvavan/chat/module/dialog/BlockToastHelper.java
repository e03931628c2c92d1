package com.lorvavan.chat.module.dialog;

import android.text.TextUtils;
import android.widget.Toast;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiHelper;
import com.parau.videochat.R;

public final class BlockToastHelper {

    /**
     * Try showing a toast if the given jid is blocked
     *
     * @return true if in blocked state
     */
    public static boolean toastIfBlocked(String jid) {
        // A null or empty jid is never treated as blocked and shows no toast.
        if (!TextUtils.isEmpty(jid)) {
            if (ApiHelper.isBlocked(jid)) {
                Toast.makeText(App.instance, R.string.already_blocked, Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }


}
