package app.chat.model;

import com.lorvavan.chat.protocol.nano.VCProto;

/** A gift to send, with an optional caption. */
public class GemGiftMessage extends ChatMessage {

    public VCProto.VPBProp gift;
    public String caption;

    public GemGiftMessage() {
        super(3);
    }
}
