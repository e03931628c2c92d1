package app.match.card;

import com.lorvavan.chat.protocol.nano.VCProto;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Takes the Observable built by GreetThreadMapper and subscribes to it, which runs the send.
 * Replies go to AutoGreetReplyConsumer and errors to GreetMessageErrorConsumer, both built from
 * this object. greetInfo and entityId are kept here for those handlers.
 */
public class GreetSubscribeConsumer implements Consumer<Object> {
    public final GreetPicker picker;
    public final VCProto.MsgAutoGreetInfo greetInfo;
    public final String entityId;

    public GreetSubscribeConsumer(GreetPicker greetPicker, VCProto.MsgAutoGreetInfo msgAutoGreetInfo, String str) {
        this.picker = greetPicker;
        this.greetInfo = msgAutoGreetInfo;
        this.entityId = str;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ((Observable) obj).subscribe(new AutoGreetReplyConsumer(this), new GreetMessageErrorConsumer(this));
    }
}
