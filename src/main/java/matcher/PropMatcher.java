package matcher;

import com.lorvavan.chat.protocol.nano.VCProto;

/** Tells whether the user already owns a prop (a link of PropHelper's matcher chain). */
public interface PropMatcher {
    boolean matches(VCProto.VPBProp prop);
}
