// Plain stand-in for the camera page's camera device (a device, not rebuilt here; no camera opens
// on this machine): it keeps which camera is chosen and whether it is open, and captures nothing.
package capture;

import android.hardware.Camera;

import com.lorvavan.chat.module.camera.CameraState;

public class CameraController {

    public final CameraState state = new CameraState();
    public boolean open;

    public CameraController() {
        state.cameraCount = Camera.getNumberOfCameras();
        if (state.cameraCount > 0) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(state.cameraId, info);
            state.facing = info.facing;
            state.orientation = info.orientation;
        }
    }

    public void openCamera() {
        open = state.cameraCount > 0;
    }

    public void closeCamera() {
        open = false;
    }

    public void release() {
        closeCamera();
    }
}
