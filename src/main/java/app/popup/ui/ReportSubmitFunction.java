/*
 * Final step of a screenshot report. It stores each upload result's URL in the ReportImage at the
 * same position, serializes the dialog's image list to JSON with Gson and returns the report
 * request carrying that JSON. The reason text arrives through the source field, and the target jid
 * argument is empty because the targets travel inside the JSON.
 */
package app.popup.ui;

import com.google.gson.Gson;

import co.chatsdk.core.session.NM;
import co.chatsdk.core.types.UploadResult;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import java.util.List;

public class ReportSubmitFunction implements Function<List<UploadResult>, Completable> {
    public final ReportDialog dialog;
    public final String source;

    public ReportSubmitFunction(ReportDialog dialog, String source) {
        this.dialog = dialog;
        this.source = source;
    }

    @Override
    public Completable apply(List<UploadResult> results) throws Exception {
        for (int i = 0; i < results.size(); i++) {
            UploadResult result = results.get(i);
            // Results beyond the current image count are skipped instead of failing.
            if (i < dialog.images.size()) {
                dialog.images.get(i).uploadedUrl = result.url;
            }
        }

        String imageJson = new Gson().toJson(dialog.images);

        return NM.report().reportYou("", dialog.getSelectedReasonIndex(), source, imageJson);
    }
}
