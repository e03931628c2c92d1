package app.chat.message.material;

import com.lorvavan.chat.protocol.nano.VCProto;

/**
 * One sticker or emoji of a material category as the panels show it: the material, its picture
 * in the unpacked category package, its category's package, its kind (2 a material) and order.
 */
public class MaterialItem {

    public final boolean free;
    public final String imagePath;
    public final String packageUrl;
    public final int type;
    public final int priority;
    public final VCProto.Material material;

    public MaterialItem(Builder builder) {
        this.free = builder.free;
        this.imagePath = builder.imagePath;
        this.packageUrl = builder.packageUrl;
        this.type = builder.type;
        this.priority = builder.priority;
        this.material = builder.material;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public boolean free;
        public String imagePath;
        public String packageUrl;
        public int type;
        public int priority;
        public VCProto.Material material;

        public MaterialItem build() {
            return new MaterialItem(this);
        }
    }
}
