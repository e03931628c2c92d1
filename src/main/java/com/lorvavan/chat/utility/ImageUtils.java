/*
 * Reads a bundled JSON asset into one string and writes bitmaps to files. One writer redraws the
 * image onto a fixed 480x640 canvas, stamps a red timestamp and an optional uid on it, and saves
 * it as WEBP. The other writes a bitmap as it is, in a chosen format at full quality.
 */
package com.lorvavan.chat.utility;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.lorvavan.chat.App;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class ImageUtils {

    /**
     * Lines are appended with no separator, so the asset's newlines are dropped. Returns null if
     * the asset can't be opened or read.
     */
    public static String readDefaultJson(App context) {
        BufferedReader reader = null;
        try {
            InputStream is = context.getAssets().open("bi_default.json");
            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line;
            StringBuilder builder = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

        return null;
    }

    public static void saveWatermarkedBitmap(String path, Bitmap bitmap, int quality, String uid) {

        final int WATERMARKED_BITMAP_WIDTH = 480;
        final int WATERMARKED_BITMAP_HEIGHT = 640;

        // RGB_565 has no alpha and a new bitmap starts with zeroed pixels, so any area the source
        // does not cover stays black.
        Bitmap remoteBitmap = Bitmap.createBitmap(WATERMARKED_BITMAP_WIDTH,
                WATERMARKED_BITMAP_HEIGHT, Bitmap.Config.RGB_565);
        android.graphics.Canvas canvas = new android.graphics.Canvas(remoteBitmap);
        // The source is drawn unscaled at the top-left, so a source larger than 480x640 is
        // cropped.
        canvas.drawBitmap(bitmap, 0, 0, null);

        final float TEXT_SIZE = 20;

        Paint localPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        localPaint.setTextSize(TEXT_SIZE);
        localPaint.setTypeface(Typeface.DEFAULT_BOLD);
        localPaint.setColor(Color.RED);

        // Fixed offset of 5.5 hours
        long currentTimeMillis = System.currentTimeMillis() + (long) 1.98E7f;
        String time;
        // The shifted instant is formatted in UTC, so the printed clock reads UTC plus 19,800,000
        // ms whatever the device zone is.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.US);
        try {
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        } catch (Exception e) {
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        time = sdf.format(new Date(currentTimeMillis));
        // The time baseline is at x 30, y 600 (640 minus 40). The uid baseline is at y 40, twice
        // the 20 px text size, near the top.
        canvas.drawText(time, 30, WATERMARKED_BITMAP_HEIGHT - 40, localPaint);

        if (!TextUtils.isEmpty(uid)) {
            canvas.drawText(uid, 30, TEXT_SIZE * 2, localPaint);
        }
        canvas.save();
        canvas.restore();
        // The caller's bitmap is recycled here, so it must not be drawn or reused after this call.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        Bitmap.CompressFormat format = Bitmap.CompressFormat.WEBP;

        FileOutputStream fos = null;
        File file = new File(path);
        file.getParentFile().mkdirs();
        try {
            fos = new FileOutputStream(file);
            remoteBitmap.compress(format, quality, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not the file opened: the stream is closed quietly and the output
            // bitmap is freed.
            IoUtils.close(fos);

            if (remoteBitmap != null && !remoteBitmap.isRecycled()) {
                remoteBitmap.recycle();
            }
        }
    }

    /**
     * Replaces any file at path with the bitmap at quality 100. Returns false on any exception,
     * such as a folder that can't be created.
     */
    public static boolean saveBitmap(final Bitmap.CompressFormat compressFormat, Bitmap bitmap, String path) {
        File file = new File(path);
        FileOutputStream out = null;
        try {
            if (file.exists()) {
                file.delete();
            }
            if (!file.getParentFile().exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.createNewFile();
            }
            out = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(out);
            bitmap.compress(compressFormat, 100, bos);
            bos.flush();
            bos.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // On success, out is already closed through bos; this call covers exceptions thrown
            // before that, and ignores close errors.
            IoUtils.close(out);
        }
    }

}
