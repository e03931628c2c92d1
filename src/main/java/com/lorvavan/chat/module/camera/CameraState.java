package com.lorvavan.chat.module.camera;

/** Which of the device's cameras the camera page uses, how many there are, and how it faces. */
public final class CameraState {
    public int cameraId;
    public int cameraCount;
    public int facing;
    public int orientation;
}
