/*
 * Fetches the automatic greeting messages for the device language. It answers from the cached list
 * when the language is unchanged and the list is non-empty; otherwise it asks the server through
 * ApiHelper, with a callback that carries the language and the caller's callback. It also builds
 * the per-account key for the reply count.
 */
package com.lorvavan.chat.module.match;

import android.text.TextUtils;

import app.session.BalanceManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.Locale;

/**
 * 自动发送問候語消息
 */
public final class AutoGreetManager {

    public static AutoGreetManager instance;

    public String lastLanguage = null;
    public VCProto.MsgAutoGreetInfo[] cachedGreetInfos = null;

    public void requestGreetings(GreetCallback callback) {
        Locale locale = App.instance.getResources().getConfiguration().locale;
        String currentLanguage = locale.getLanguage();
        // TextUtils.equals treats null against text as unequal, so while lastLanguage is still
        // null a server request is made; an empty cached array also forces one.
        if (TextUtils.equals(currentLanguage, lastLanguage)
                && cachedGreetInfos != null && cachedGreetInfos.length != 0) {
            // With a null callback the cached list is simply not delivered.
            if (callback != null) {
                callback.onResult(cachedGreetInfos);
            }
            return;
        }
        ApiHelper.requestMsgAutoGreetList(currentLanguage, new AutoGreetListCallback(this, currentLanguage, callback));
    }

    public interface ResultCallback {
        void onResult(VCProto.MsgAutoGreetInfo[] greetInfos);
    }

    /**
     * Example: for an account whose jid is "u1" the key is "auto_message_reply_count_u1"; with no
     * account info it is the bare "auto_message_reply_count".
     */
    public static String getReplyCountKey() {
        BalanceManager.getInstance();
        if (BalanceManager.getAccountInfo() != null) {
            BalanceManager.getInstance();
            return "auto_message_reply_count_" + BalanceManager.getAccountInfo().jid;
        }
        return "auto_message_reply_count";
    }

}
