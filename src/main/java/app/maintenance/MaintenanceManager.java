package app.maintenance;

import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.concurrent.atomic.AtomicBoolean;

import android.text.TextUtils;

import com.lorvavan.chat.module.maintanance.MaintenanceDialogActivity;
import com.lorvavan.chat.module.maintanance.MaintenancePrepareDialogActivity;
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

    /**
     * Clears {@link #requested} first, so a failed answer still lets the next check start, then
     * shows the notice for the status: 1 the prepare notice, 2 the maintenance notice, each only
     * with both a title and a description.
     */
    public void onMaintenanceStatus(VCProto.MaintananceStatusResponse response) {
        requested.set(false);
        if (response == null || response.status != 1 || response.maintananceStatus == 0
                || TextUtils.isEmpty(response.description) || TextUtils.isEmpty(response.title)) {
            return;
        }
        if (response.maintananceStatus == 1) {
            MaintenancePrepareDialogActivity.startPrepareDialog(response.title, response.description);
        } else if (response.maintananceStatus == 2) {
            MaintenanceDialogActivity.startMaintenanceDialog(response.title, response.description);
        }
    }

    public void onError(Throwable error) {
        requested.set(false);
    }
}
