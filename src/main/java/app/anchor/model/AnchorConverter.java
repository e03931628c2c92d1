package app.anchor.model;

import co.chatsdk.core.dao.User;
import co.chatsdk.core.types.AnchorState;
import com.lorvavan.chat.protocol.nano.VCProto;

/**
 * An anchor as the like lists and the cloud-anchor dialog show it: jid, chat user, presence,
 * video chat price and charms.
 */
public class AnchorConverter {

    public String jid;
    public User user;
    public AnchorState status;
    public int price;
    public long charms;

    public AnchorConverter(AnchorState status, User user, String jid) {
        this.status = status;
        this.user = user;
        this.jid = jid;
    }

    /** The backend's online status is 0 offline, 1 online, 2 busy. */
    public static AnchorConverter convert(VCProto.AnchorInfo info) {
        AnchorState state = info.status == 1 ? AnchorState.online : info.status == 2 ? AnchorState.busy : AnchorState.offline;
        User user = null;
        if (info.vcard != null) {
            user = new User();
            user.setEntityID(info.jid);
            user.setName(info.vcard.nickName);
            user.setAvatarURL(info.vcard.avatarUrl);
            user.setCountryCode(info.vcard.countryCode);
        }
        AnchorConverter anchor = new AnchorConverter(state, user, info.jid);
        anchor.price = info.videoChatPrice;
        return anchor;
    }
}
