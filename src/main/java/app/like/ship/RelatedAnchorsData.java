/*
 * Holds a related-anchors response together with an anchor list that starts empty.
 */
package app.like.ship;

import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.List;

public class RelatedAnchorsData {
    public VCProto.RelatedAnchorsResponse response;
    public List<VCProto.AnchorInfo> anchors = new ArrayList<>();

}
