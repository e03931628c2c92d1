package blocklist;

import java.util.ArrayList;

/**
 * The screens that want to hear of a user blocked from the report dialog (BlockUserAction tells
 * each one after the block succeeds).
 */
public final class UserBlockRegistry {
    private static final UserBlockRegistry INSTANCE = new UserBlockRegistry();

    public final ArrayList<BlockListener> listeners = new ArrayList<>();

    public static UserBlockRegistry getInstance() {
        return INSTANCE;
    }

    public interface BlockListener {
        void onUserBlocked(String jid);
    }
}
