// Plain stand-in for the app's GL capture library (not served; a renderer is not rebuilt here):
// only the snapshot callback the frame filter hands a captured frame to.
package capture;

import android.graphics.Bitmap;

public class CaptureManager {

    public interface SnapshotCallback {
        void onSnapshot(Bitmap snapshot);
    }
}
