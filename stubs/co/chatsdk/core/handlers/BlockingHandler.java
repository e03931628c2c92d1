// Stand-in for the chat SDK's blocking handler: the user's block list, kept by the server and
// mirrored here so that isBlocked answers at once.
package co.chatsdk.core.handlers;

import co.chatsdk.core.dao.User;
import co.chatsdk.core.session.NM;
import co.chatsdk.xmpp.XMPPManager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class BlockingHandler {

    private final Set<String> blocked = new CopyOnWriteArraySet<>();

    private void mirror(JSONObject answer) {
        JSONArray jids = answer.optJSONArray("blocked");
        blocked.clear();
        for (int i = 0; jids != null && i < jids.length(); i++) {
            blocked.add(jids.optString(i));
        }
    }

    private Completable change(String op, String jid) {
        return Completable.fromAction(() -> mirror(XMPPManager.shared().request(op, new JSONObject().put("jid", jid))))
                .subscribeOn(Schedulers.io());
    }

    public Completable blockUser(String jid) {
        return change("block", jid);
    }

    public Completable unblockUser(String jid) {
        return change("unblock", jid);
    }

    public boolean isBlocked(String jid) {
        return blocked.contains(jid);
    }

    public Observable<List<User>> getBlockList() {
        return Observable.fromCallable(() -> {
            mirror(XMPPManager.shared().request("blocklist", new JSONObject()));
            List<User> users = new ArrayList<>();
            for (String jid : blocked) {
                users.add(NM.core().loadUserFromJid(jid));
            }
            return users;
        }).subscribeOn(Schedulers.io());
    }
}
