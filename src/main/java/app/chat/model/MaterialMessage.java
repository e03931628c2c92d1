/*
 * A sticker message of kind 2 that carries its material. The builder sets only the price and the
 * material, so a built message keeps useFreeMessage false.
 */
package app.chat.model;

import com.lorvavan.chat.protocol.nano.VCProto;

/** A sticker to send. */
public class MaterialMessage extends ChatMessage {

    public VCProto.Material material;

    public MaterialMessage() {
        super(2);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        public int price;
        public VCProto.Material material;

        /**
         * The builder always goes through the no-argument constructor, so the kind is 2 no matter
         * what the builder holds.
         */
        public MaterialMessage build() {
            MaterialMessage message = new MaterialMessage();
            message.price = price;
            message.material = material;
            return message;
        }
    }
}
