package app.chat.message.material;

import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.List;

/** A material category as a panel tab: the category, its items in pages, and its id for the order. */
public class MaterialGroup {

    public final VCProto.MaterialCategory category;
    public final List<List<MaterialItem>> productList;
    public final int categoryId;

    public MaterialGroup(Builder builder) {
        this.category = builder.category;
        this.productList = builder.productList;
        this.categoryId = builder.categoryId;
    }

    public static final class Builder {
        public VCProto.MaterialCategory category;
        public List<List<MaterialItem>> productList = new ArrayList<>();
        public int categoryId;

        public MaterialGroup build() {
            return new MaterialGroup(this);
        }
    }
}
