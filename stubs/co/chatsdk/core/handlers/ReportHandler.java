// Stand-in for the chat SDK's report service: sends a report about a user to the server.
package co.chatsdk.core.handlers;

import co.chatsdk.xmpp.XMPPManager;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class ReportHandler {

    public Completable reportYou(String jid, int reason, String detail, String images) {
        return Completable.fromAction(() -> XMPPManager.shared().request("report", new JSONObject().put("jid", jid)
                .put("reason", reason).put("detail", detail).put("images", images))).subscribeOn(Schedulers.io());
    }
}
