/*
 * Declares the report dialog's views as final fields and fills them from one constructor. That
 * constructor passes the component and root to LayoutBinding, then stores each of its thirty-three
 * view arguments in the field of the same name. The class is abstract, so a concrete subclass
 * supplies the looked-up views.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * The report dialog: seven reasons (a row and a radio each), the reason text and its count, up to three
 * screenshots, the reported user's avatar, a footer, and the close, report and report-and-block buttons.
 */
public abstract class ReportDialogBinding extends LayoutBinding {
    /**
     * The dialog's chrome comes first: the close image, then the avatar image.
     */
    public final ImageView closeButton;
    public final ImageView avatarImage;
    public final LinearLayout extraInfoLayout;
    public final TextView footerTextView;
    /**
     * Each reason is a LinearLayout row paired with its RadioButton. The seven pairs run sex
     * content, hate speech, violent content, spam and rumors, harmful content, IP infringement and
     * breaching content, in the same order as the constructor's parameters.
     */
    public final LinearLayout sexContentLayout;
    public final RadioButton sexContentRadio;
    public final LinearLayout hateSpeechLayout;
    public final RadioButton hateSpeechRadio;
    public final LinearLayout violentContentLayout;
    public final RadioButton violentContentRadio;
    public final LinearLayout spamRumorsLayout;
    public final RadioButton spamRumorsRadio;
    public final LinearLayout harmfulContentLayout;
    public final RadioButton harmfulContentRadio;
    public final LinearLayout ipInfringementLayout;
    public final RadioButton ipInfringementRadio;
    public final LinearLayout breachingContentLayout;
    public final RadioButton breachingContentRadio;
    /**
     * Nothing in this class keeps the count text in step with the input; the two are only stored
     * side by side.
     */
    public final EditText reasonInput;
    public final TextView reasonCountText;
    /**
     * Three screenshot slots follow imageContainer, listed first, second and third. Each slot is a
     * FrameLayout field with its own image field and delete-icon field.
     */
    public final LinearLayout imageContainer;
    public final FrameLayout firstImageLayout;
    public final ImageView firstImageView;
    public final ImageView firstImageDelete;
    public final FrameLayout secondImageLayout;
    public final ImageView secondImageView;
    public final ImageView secondImageDelete;
    public final FrameLayout thirdImageLayout;
    public final ImageView thirdImageView;
    public final ImageView thirdImageDelete;
    /**
     * The report, report-and-block and tip views are plain TextViews, not Buttons.
     */
    public final TextView reportButton;
    public final TextView reportBlockButton;
    public final TextView tipView;

    /**
     * The parameters include nine LinearLayouts, eight ImageViews, seven RadioButtons, five
     * TextViews, three FrameLayouts and one EditText. With so many parameters of the same type,
     * passing two in each other's place still compiles but stores the wrong view, so a subclass
     * must keep this exact order.
     */
    protected ReportDialogBinding(Object bindingComponent, View root, ImageView closeButton,
            ImageView avatarImage, LinearLayout extraInfoLayout, TextView footerTextView,
            LinearLayout sexContentLayout, RadioButton sexContentRadio, LinearLayout hateSpeechLayout,
            RadioButton hateSpeechRadio, LinearLayout violentContentLayout, RadioButton violentContentRadio,
            LinearLayout spamRumorsLayout, RadioButton spamRumorsRadio, LinearLayout harmfulContentLayout,
            RadioButton harmfulContentRadio, LinearLayout ipInfringementLayout,
            RadioButton ipInfringementRadio, LinearLayout breachingContentLayout,
            RadioButton breachingContentRadio, EditText reasonInput, TextView reasonCountText,
            LinearLayout imageContainer, FrameLayout firstImageLayout, ImageView firstImageView,
            ImageView firstImageDelete, FrameLayout secondImageLayout, ImageView secondImageView,
            ImageView secondImageDelete, FrameLayout thirdImageLayout, ImageView thirdImageView,
            ImageView thirdImageDelete, TextView reportButton, TextView reportBlockButton, TextView tipView) {
        super(bindingComponent, root);
        this.closeButton = closeButton;
        this.avatarImage = avatarImage;
        this.extraInfoLayout = extraInfoLayout;
        this.footerTextView = footerTextView;
        this.sexContentLayout = sexContentLayout;
        this.sexContentRadio = sexContentRadio;
        this.hateSpeechLayout = hateSpeechLayout;
        this.hateSpeechRadio = hateSpeechRadio;
        this.violentContentLayout = violentContentLayout;
        this.violentContentRadio = violentContentRadio;
        this.spamRumorsLayout = spamRumorsLayout;
        this.spamRumorsRadio = spamRumorsRadio;
        this.harmfulContentLayout = harmfulContentLayout;
        this.harmfulContentRadio = harmfulContentRadio;
        this.ipInfringementLayout = ipInfringementLayout;
        this.ipInfringementRadio = ipInfringementRadio;
        this.breachingContentLayout = breachingContentLayout;
        this.breachingContentRadio = breachingContentRadio;
        this.reasonInput = reasonInput;
        this.reasonCountText = reasonCountText;
        this.imageContainer = imageContainer;
        this.firstImageLayout = firstImageLayout;
        this.firstImageView = firstImageView;
        this.firstImageDelete = firstImageDelete;
        this.secondImageLayout = secondImageLayout;
        this.secondImageView = secondImageView;
        this.secondImageDelete = secondImageDelete;
        this.thirdImageLayout = thirdImageLayout;
        this.thirdImageView = thirdImageView;
        this.thirdImageDelete = thirdImageDelete;
        this.reportButton = reportButton;
        this.reportBlockButton = reportBlockButton;
        this.tipView = tipView;
    }
}
