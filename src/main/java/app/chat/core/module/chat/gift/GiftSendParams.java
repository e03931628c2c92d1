package app.chat.core.module.chat.gift;

import com.lorvavan.chat.protocol.nano.VCProto;

/**
 * A gift the gift panel asks to send: the prop, its price in gems, where it was picked
 * ("gift_button", "activity_entrance", "star_ask_for_gifts"...) and whether it answers the
 * anchor's ask for a gift.
 */
public class GiftSendParams {

    public VCProto.VPBProp prop;
    public int gemsPrice;
    public String propId;
    public String source;
    public boolean askForAnchor;
}
