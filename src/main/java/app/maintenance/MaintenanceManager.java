package app.maintenance;

import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.concurrent.atomic.AtomicBoolean;

import app.dispatch.CallbackDispatcher;
import util.FileUtils;

/**
 * Asks the server whether it is in or near maintenance, one request at a time ({@link #requested}
 * is set while one is out), and shows the prepare or maintenance notice that the answer calls for.
 */
public final class MaintenanceManager {

    private static final MaintenanceManager INSTANCE = new MaintenanceManager();

    public final AtomicBoolean requested = new AtomicBoolean(false);

    public static MaintenanceManager getInstance() {
        return INSTANCE;
    }

    /** Asks again unless a request is already out (home does after a disconnect). */
    public void refresh() {
        if (requested.compareAndSet(false, true)) {
            FileUtils.subscribe(ApiProvider.requestMaintenanceStatus(), this::onMaintenanceStatus, this::onError);
        }
    }

    /** Clears {@link #requested} and shows the notice for the status (the dispatcher's kind 15). */
    public void onMaintenanceStatus(VCProto.MaintananceStatusResponse response) throws Exception {
        new CallbackDispatcher(this, 15).accept(response);
    }

    public void onError(Throwable error) {
        requested.set(false);
    }
}
