package props;

import app.session.SessionManager;

import com.lorvavan.chat.protocol.nano.VCProto;

import matcher.PropMatcher;

/**
 * Whether the gift panel offers a prop: VIP-only props (obtain method 1) are locked for users
 * without VIP, inactive props are locked for everyone, and a prop is owned when a matcher of the
 * chain starting at matcherHead accepts it (each matcher is a ChainNode).
 */
public final class PropHelper {

    public static PropMatcher matcherHead;

    private PropHelper() {
    }

    public static boolean isVipOnly(VCProto.VPBProp prop) {
        return prop.obtainMethod == 1 && !SessionManager.isVipUser();
    }

    public static boolean needsMatcherCheck(VCProto.VPBProp prop) {
        return matcherHead != null;
    }

    public static boolean isLimited(VCProto.VPBProp prop) {
        return !prop.isActive;
    }
}
