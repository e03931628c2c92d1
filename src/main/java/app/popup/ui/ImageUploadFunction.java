/*
 * Stream step for one report screenshot. It writes the bitmap to the app's external cache as a
 * JPEG at quality 100, under a name built from System.nanoTime, then uploads that file and returns
 * the upload result, blocking the calling thread while both run.
 */
package app.popup.ui;

import android.graphics.Bitmap;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiHelper;

import app.notify.ImageLoader;
import co.chatsdk.core.types.UploadResult;

import io.reactivex.functions.Function;

import java.io.File;

public class ImageUploadFunction implements Function<ReportDialog.ReportImage, UploadResult> {
    public ImageUploadFunction(ReportDialog dialog) {
    }

    @Override
    public UploadResult apply(ReportDialog.ReportImage reportImage) throws Exception {
        String filePath = App.instance.getExternalCacheDir() + "/" + System.nanoTime() + ".jpg";
        ImageLoader.saveBitmap(reportImage.bitmap, filePath, 100, Bitmap.CompressFormat.JPEG);
        return ApiHelper.uploadFile(new File(filePath), null);
    }
}
