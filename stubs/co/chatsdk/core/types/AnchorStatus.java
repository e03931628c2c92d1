// Stand-in for the chat SDK's anchor status: an anchor's jid and its state, carried by the
// AnchorStatusNotify event when the far side sends the anchor's presence.
package co.chatsdk.core.types;

public class AnchorStatus {

    public final String jid;
    public final AnchorState status;

    public AnchorStatus(String jid, AnchorState status) {
        this.jid = jid;
        this.status = status;
    }
}
