package gift;

import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A tab of the gift panel: a prop category of the main info and its props. */
public final class PropCategory {

    public final VCProto.PropCategory category;
    public final List<VCProto.VPBProp> props;

    public PropCategory(VCProto.PropCategory category) {
        this.category = category;
        this.props = category.vpbProps == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(category.vpbProps));
    }
}
