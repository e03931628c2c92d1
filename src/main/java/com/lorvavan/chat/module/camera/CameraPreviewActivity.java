/*
 * Shows the capture just taken. For preview_type 2 it plays the video at video_path in a loop;
 * otherwise it shows the bitmap CameraActivity stored under "camera_bitmap_cache". Playback pauses
 * in onStop, resumes in onStart and is stopped in onDestroy.
 */
package com.lorvavan.chat.module.camera;

import android.graphics.Bitmap;
import android.media.MediaPlayer;

import app.binding.CameraPreviewBinding;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.utility.BitmapCache;
import com.parau.videochat.R;

public class CameraPreviewActivity extends VideoChatActivity<CameraPreviewBinding>
        implements  MediaPlayer.OnPreparedListener {

    public final static int defaultPreviewType = 0;
    public int previewType = 1;
    public boolean autoSave = false;


    @Override
    public int getLayoutId() {
        return R.layout.camera_preview_layout;
    }

    @Override
    public void init() {
        // Defaults to photo mode (1) when the extra is absent; autoSave stays false unless
        // AUTO_SAVE is given.
        previewType = getIntent().getIntExtra("preview_type", 1);
        if (getIntent().hasExtra("AUTO_SAVE")) {
            autoSave = getIntent().getBooleanExtra("AUTO_SAVE", false);
        }
        binding.setVideoMode(previewType == 2);

        if (previewType == 2) {
            binding.videoView.setOnPreparedListener(this);
            binding.videoView.setVideoPath(getIntent().getStringExtra("video_path"));
            binding.videoView.start();
        } else {
            Bitmap bmp = (Bitmap) BitmapCache.getInstance().cache.get("camera_bitmap_cache");
            binding.imageView.setImageBitmap(bmp);
        }
        binding.setClickHandler(this);
    }

    @Override
    public void onDestroy() {
        if (previewType == 2) {
            // Only video mode starts playback, so only video mode detaches the listener and stops
            // playback, both before super.onDestroy.
            binding.videoView.setOnPreparedListener(null);
            binding.videoView.stopPlayback();
        }
        super.onDestroy();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Looping is set once the player is prepared, so the preview replays until the screen
        // closes.
        mediaPlayer.setLooping(true);
    }
    @Override
    public void onStart() {
        super.onStart();
        if (previewType == 2) {
            binding.videoView.resume();
        }
    }
    @Override
    public void onStop() {
        if (previewType == 2) {
            binding.videoView.pause();
        }
        super.onStop();
    }

}
