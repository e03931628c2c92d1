// Plain stand-in for the app's camera beauty engine (a camera renderer, not rebuilt here; no camera
// or GL runs on this machine): it keeps the beauty values, the filter and the recording state, and
// draws nothing, so the camera page runs without frames.
package engine;

import android.view.SurfaceView;

/** The camera renderer with face beauty: six values by index (1 rosy, 3 dermabrasion, 4 white, 5 eye, 6 cheek, 7 chin). */
public class BeautyEngine extends FilterEngine {

    public final float[] beautyValues = new float[8];
    public boolean recording;

    public BeautyEngine(SurfaceView surfaceView) {
        super(surfaceView);
    }

    public void setBeautyValue(float value, int index) {
        beautyValues[index] = value;
    }

    public void startRecording() {
        recording = true;
    }
}
