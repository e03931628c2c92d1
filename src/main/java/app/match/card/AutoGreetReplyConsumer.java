/*
 * Follows a greeting message through the open chat as it is stored and sent. The first item
 * received is announced to the dispatcher's listeners as an added message and kept in row; each
 * later item copies its status onto that row and announces it as updated. Only on that first item,
 * and only while the stored auto-reply count is below 6, it asks the server for an auto reply for
 * the task's entity and greeting type. A response with status 1 and msgFlag 1 raises the stored
 * count by one.
 */
package app.match.card;

import android.util.Log;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.protocol.nano.VCProto;

import app.chat.message.Fruit;
import app.chat.message.UserSession;
import app.main.core.module.chat.history.binder.message.CallEvent;
import prefs.AppPreferences;
import util.Logger;

import io.reactivex.functions.Consumer;

public class AutoGreetReplyConsumer implements Consumer {
    /**
     * Supplies entityId, greetInfo and, through picker.check.repository, the AutoGreetManager that
     * names the preferences key.
     */
    public final GreetSubscribeConsumer task;
    /** The greeting's row in the open chat, from its first step. */
    public CallEvent row;

    public AutoGreetReplyConsumer(GreetSubscribeConsumer task) {
        this.task = task;
    }

    @Override
    public void accept(Object o) throws Exception {
        Logger.log("数据库记录消息成功！消息为:" + task.greetInfo);
        // The open chat lists the greeting as its sent row once stored, and marks it as it is sent,
        // as it does its own sends; the reply is asked for once.
        CallEvent step = (CallEvent) o;
        // Any item after the first only refreshes the stored row's status and returns before the
        // reply request.
        if (row != null) {
            row.status = step.status;
            for (Fruit listener : UserSession.getInstance().getDispatcher().listeners) {
                listener.onMessageUpdated(row);
            }
            return;
        }
        for (Fruit listener : UserSession.getInstance().getDispatcher().listeners) {
            listener.onMessageAdded(step.fetchMessage().getThread(), step);
        }
        // Set before the request, so every later item takes the update branch and the reply is
        // requested at most once.
        row = step;

        AutoGreetManager greetManager = task.picker.check.repository;
        // Counts 0 through 5 allow the request; a count of 5 that ends in a hit becomes 6 and
        // blocks later greetings.
        boolean isMessageAutoSend = AppPreferences.getInstance().getInt(greetManager.autoReplyCountKey(), 0) < 6;
        if ( ! isMessageAutoSend) {
            Logger.log("无需自动发送问候消息!最大发送数量条件不满足");
            return;
        }
        ApiHelper.requestMsgAutoGreetReply(task.entityId, task.greetInfo.typeId, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                VCProto.MsgAutoGreetReplyResponse serverResponse = (VCProto.MsgAutoGreetReplyResponse) response;
                // Status 1 means the request was handled; msgFlag 1 then marks that an auto reply
                // was chosen, and only that case is counted.
                if (serverResponse.status == 1) {
                    if (serverResponse.msgFlag == 1) {
                        AutoGreetManager greetManager = task.picker.check.repository;
                        int count = AppPreferences.getInstance().getInt(greetManager.autoReplyCountKey(), 0);
                        // A negative stored count is treated as 0, so -3 becomes 1 rather than -2.
                        int newCount = (count > 0 ? count : 0) + 1;
                        AppPreferences.getInstance().putInt(greetManager.autoReplyCountKey(), newCount);
                        Logger.log("处理自动回复消息成功！概率命中");
                    } else {
                        Logger.log("处理自动回复消息成功！未命中");
                    }
                } else {
                    Log.w("ChatApp", Logger.d(null, "处理自动回复消息失败！"));
                }
            }

            @Override
            public void onFail(String reason) {
                Log.w("ChatApp", Logger.d(null, "处理自动回复消息失败！reason = " + reason));
            }
        });
    }
}
