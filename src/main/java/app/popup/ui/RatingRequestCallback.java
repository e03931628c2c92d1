/*
 * Receives the outcome of the rating request sent from the submit button. It logs the star count
 * and comment, with an empty message on success and the server message on failure.
 */
package app.popup.ui;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.protocol.nano.VCProto;

import app.analytics.EventLogger;

public class RatingRequestCallback implements ApiCallback {
    public final RatingStarAnimListener owner;
    public final String comment;

    public RatingRequestCallback(RatingStarAnimListener owner, String comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void onSuccess(Object object) {
        String msg = "requestRating " + ((VCProto.RatingResponse) object);
        // selectedStar is read when the response arrives, after the dialog has been dismissed;
        // adding one gives the 1 to 5 rating.
        EventLogger.logRatingDialogResult(owner.dialog.selectedStar + 1, comment, true, "");
    }

    @Override
    public void onFail(String message) {
        EventLogger.logRatingDialogResult(owner.dialog.selectedStar + 1, comment, false, message);
    }
}
