package app.billing.purchase;

import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.Toast;

import com.lorvavan.chat.App;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import io.reactivex.disposables.Disposable;

/**
 * The home page's reward for opening the app: the request in flight, the point on the screen the
 * reward is shown at, and a reward that arrived and is still to be shown (the home page shows it
 * when it comes to the front).
 */
public final class PurchaseLauncher {

    private static final PurchaseLauncher INSTANCE = new PurchaseLauncher();

    public Point savedPoint;
    public Disposable pendingRequest;
    public VCProto.RewardResponse pendingReward;

    public static PurchaseLauncher getInstance() {
        return INSTANCE;
    }

    /** The point the reward is shown at: the middle of the screen. */
    public Point capturePoint() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new Point(metrics.widthPixels / 2, metrics.heightPixels / 2);
    }

    public Point getSavedPoint() {
        return savedPoint != null ? savedPoint : capturePoint();
    }

    /** True while a granted reward has not been shown. */
    public boolean canRestore() {
        return pendingReward != null;
    }

    /** The server answered: a granted reward is kept, then shown at the saved point. */
    public void onReward(VCProto.RewardResponse response) {
        if (response != null && response.status == 1) {
            pendingReward = response;
            Point point = getSavedPoint();
            restore(null, point.x, point.y);
        }
    }

    /** Shows the kept reward at (x, y) and forgets it. */
    public void restore(Object host, int x, int y) {
        VCProto.RewardResponse reward = pendingReward;
        if (reward == null) {
            return;
        }
        pendingReward = null;
        Toast toast = Toast.makeText(App.instance,
                App.instance.getString(R.string.reward_sms_get_coins, String.valueOf(reward.reward)), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.START, x, y);
        toast.show();
    }

    /** Drops the request in flight, if any. */
    public void clearPending() {
        if (pendingRequest != null) {
            pendingRequest.dispose();
            pendingRequest = null;
        }
    }
}
