/*
 * Runs after a greeting has been recorded in the database and decides whether to ask the server
 * for an auto reply. The reply count in preferences caps this at six. Below the cap, the pending
 * user message and its type id go to the reply API, and each hit reported by the server raises the
 * stored count by one. Every other outcome is only logged.
 */
package com.lorvavan.chat.module.match;

import android.util.Log;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;
import util.Logger;
import prefs.AppPreferences;

public final class AutoGreetRecordConsumer implements Consumer {
    public final SendGreetConsumer pending;

    public AutoGreetRecordConsumer(SendGreetConsumer sendGreetConsumer) {
        this.pending = sendGreetConsumer;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Logger.log("数据库记录消息成功！消息为:" + this.pending.info);
        // Auto reply only while fewer than 6 replies have been counted
        if (AppPreferences.getInstance().getInt(AutoGreetManager.getReplyCountKey(), 0) >= 6) {
            Logger.log("无需自动发送问候消息!最大发送数量条件不满足");
            return;
        }
        String typeId = this.pending.info.typeId;
        ApiCallback replyCallback = new ApiCallback() {
            @Override
            public final void onFail(String str) {
                Log.w("LorvaVan",
                        Logger.log("处理自动回复消息失败！reason = " + str));
            }

            @Override
            public final void onSuccess(Object obj) {
                VCProto.MsgAutoGreetReplyResponse msgAutoGreetReplyResponse =
                        (VCProto.MsgAutoGreetReplyResponse) obj;
                // Only status 1 goes on to check the flag. Any other status takes the warning path
                // at the end, and the count is left unchanged.
                if (msgAutoGreetReplyResponse.status == 1) {
                    // Only msgFlag 1 counts toward the cap. Any other flag is logged and returns
                    // without touching the stored count.
                    if (msgAutoGreetReplyResponse.msgFlag == 1) {
                        String key = AutoGreetManager.getReplyCountKey();
                        // A stored value that is zero or negative is read as 0, so the new count
                        // is at least 1. For example, a stored 3 becomes 4, and once it reaches 6
                        // the check at the top stops further requests.
                        int replyCount =
                                AppPreferences.getInstance().getInt(key, 0) > 0 ? AppPreferences.getInstance().
                                                getInt(
                                                        AutoGreetManager.getReplyCountKey(), 0)
                                        : 0;
                        int replyCount2 = replyCount + 1;
                        AppPreferences.getInstance().putInt(replyCount2,
                                AutoGreetManager.getReplyCountKey());
                        Logger.log("处理自动回复消息成功！概率命中");
                        return;
                    }
                    Logger.log("处理自动回复消息成功！未命中");
                    return;
                }
                Log.w("LorvaVan", Logger.log("处理自动回复消息失败！"));
            }
        };
        ApiHelper.requestMsgAutoGreetReply(this.pending.userMsg, typeId, replyCallback);
    }
}
