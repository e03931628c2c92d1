/*
 * Second stage of an image report: it receives the collected upload results, copies each result's
 * url into the ReportImage at the same index, and returns the report completable carrying the
 * images as JSON.
 */
package com.lorvavan.chat.module.dialog;

import com.google.gson.Gson;

import co.chatsdk.core.session.NM;

import co.chatsdk.core.types.UploadResult;

import java.util.List;

public final class UploadResultMapper implements io.reactivex.functions.Function {
    public final ReportDialogFragment dialog;
    public final String content;

    public UploadResultMapper(ReportDialogFragment dialog, String content) {
        this.dialog = dialog;
        this.content = content;
    }

    @Override
    public Object apply(Object o) throws Exception {
        List<UploadResult> respList = (List<UploadResult>) o;
        for (int j = 0; j < respList.size(); j++) {
            UploadResult resp = respList.get(j);
            // Results beyond the number of selected images are ignored; e.g. three results for two
            // images fill only indices 0 and 1.
            if (j < dialog.selectedImages.size()) {
                ((ReportDialogFragment.ReportImage) dialog.selectedImages.get(j)).uploadedUrl = resp.url;
            }
        }

        // The JSON holds each image's localPath and uploadedUrl, and the report is sent with an
        // empty target and the trimmed detail text.
        String pic = new Gson().toJson(dialog.selectedImages);
        return NM.report().reportYou("", dialog.getSelectedReasonIndex(), content, pic);
    }
}
