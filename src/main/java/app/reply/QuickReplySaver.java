/*
 * Replaces the saved quick-reply store with the replies from a status-1 query response, tagged
 * with the current session's jid. A null response, any other status or a null reply array saves
 * nothing and leaves the old store. An empty array saves an empty list.
 */
package app.reply;

import com.lorvavan.chat.protocol.nano.VCProto;

import app.session.SessionManager;

public final class QuickReplySaver implements io.reactivex.functions.Consumer {
    @Override
    public void accept(Object t) throws Exception {
        VCProto.QueryIceBreakInfoResponse response = (VCProto.QueryIceBreakInfoResponse) t;

        QuickReplyStore store = new QuickReplyStore();
        store.jid = SessionManager.getCurrentJid();

        if (response != null && response.status == 1) {
            VCProto.IceBreakInfo[] info = response.iceBreakInfo;
            if (info != null) {
                for (VCProto.IceBreakInfo item : info) {
                    QuickReply reply = new QuickReply();
                    reply.text = item.text;
                    reply.id = item.id;
                    reply.status = item.status;
                    store.replyList.add(reply);
                }

                IceBreakUtils.saveQuickReplyStore(store);
            }
        }
    }
}
