package maintenance;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether the maintenance notice or the maintenance announcement is on screen, so that a repeated
 * notice opens no second dialog.
 */
public final class MaintenanceState {
    private static final MaintenanceState INSTANCE = new MaintenanceState();

    public final AtomicBoolean maintenanceShowing = new AtomicBoolean(false);
    public final AtomicBoolean prepareShowing = new AtomicBoolean(false);

    public static MaintenanceState getInstance() {
        return INSTANCE;
    }
}
