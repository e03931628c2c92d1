package com.lorvavan.chat.module.camera;

import android.graphics.Bitmap;
import android.net.Uri;

import app.binding.ImageCropLayoutBinding;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.utility.BitmapCache;
import com.parau.videochat.R;

import java.io.OutputStream;

/**
 * Crops the picture the camera took (kept in BitmapCache under "camera_bitmap_cache") to its
 * centred square and, on done, writes it as JPEG to the "extra_output_uri" the caller gave; cancel
 * or a failed write returns without a result.
 */
public class ImageCropActivity extends VideoChatActivity<ImageCropLayoutBinding> {

    public Bitmap cropped;

    @Override
    public int getLayoutId() {
        return R.layout.image_crop_layout;
    }

    @Override
    public void init() {
        Bitmap picture = (Bitmap) BitmapCache.getInstance().cache.get("camera_bitmap_cache");
        if (picture == null) {
            finish();
            return;
        }
        int side = Math.min(picture.getWidth(), picture.getHeight());
        cropped = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2, (picture.getHeight() - side) / 2, side, side);
        binding.cropImage.setImageBitmap(cropped);
        binding.cropCancel.setOnClickListener(v -> finish());
        binding.cropDone.setOnClickListener(v -> save());
    }

    public void save() {
        Uri output = getIntent().getParcelableExtra("extra_output_uri");
        if (output != null) {
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                setResult(RESULT_OK);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
