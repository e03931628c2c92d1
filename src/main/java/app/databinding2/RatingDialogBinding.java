/*
 * Holds the views of the rating dialog layout that code reads, each as a final field set once in
 * the constructor: a close button, five star images, a comment field, a feedback area, several
 * texts and a submit button. The class is abstract, so a concrete subclass creates it and supplies
 * every view, while LayoutBinding keeps the bindingComponent and root.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.LayoutBinding;

/** The views of layout/rating_dialog that the code reads. */
public abstract class RatingDialogBinding extends LayoutBinding {
    public final ImageView closeButton;
    public final EditText commentInput;
    public final TextView emailText;
    public final LinearLayout feedbackLayout;
    public final ImageView hintImage;
    /**
     * The stars are five separate fields, star1 to star5, so adding or removing a star means
     * changing this list and the constructor's parameters together.
     */
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final TextView submitButton;
    public final TextView tipText;
    public final TextView titleText;

    protected RatingDialogBinding(Object bindingComponent, View root, ImageView closeButton, EditText commentInput,
            TextView emailText, LinearLayout feedbackLayout, ImageView hintImage, ImageView star1, ImageView star2,
            ImageView star3, ImageView star4, ImageView star5, TextView submitButton, TextView tipText,
            TextView titleText) {
        super(bindingComponent, root);
        this.closeButton = closeButton;
        this.commentInput = commentInput;
        this.emailText = emailText;
        this.feedbackLayout = feedbackLayout;
        this.hintImage = hintImage;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.submitButton = submitButton;
        this.tipText = tipText;
        this.titleText = titleText;
    }
}
