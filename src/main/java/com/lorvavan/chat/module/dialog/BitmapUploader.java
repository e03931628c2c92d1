/*
 * Maps one ReportImage to its upload. The bitmap is written as a PNG under a System.nanoTime()
 * name in the app's external cache directory, and ApiHelper.uploadFile's result is returned to the
 * flatMap in ReportDialogFragment.submitReport.
 */
package com.lorvavan.chat.module.dialog;

import android.graphics.Bitmap;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.utility.ImageUtils;

import java.io.File;

    public final class BitmapUploader implements io.reactivex.functions.Function {
        @Override
        public Object apply(Object o) throws Exception {
            String cachePath = App.instance.getExternalCacheDir() + "/" + System.nanoTime() + ".png";
            ImageUtils.saveBitmap(Bitmap.CompressFormat.PNG, ((ReportDialogFragment.ReportImage) o).bitmap, cachePath);
            return ApiHelper.uploadFile(new File(cachePath), null);
        }
    }
