/*
 * Gives the match header code references to its seven views. A subclass finds them and passes them
 * to the constructor, which stores each once in a final field; the class holds no variables and
 * does no binding of its own.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

/** The views of layout/match_head_view_layout that the code reads. */
public abstract class MatchHeadViewBinding extends LayoutBinding {
    /**
     * Same widget type as userAvatarImage; the two are told apart only by which constructor
     * argument they came from.
     */
    public final RoundedImageView anchorAvatarImage;
    public final FrameLayout anchorAvatarLayout;
    public final TextView matchDescText;
    public final ImageView matchIconImage;
    public final LinearLayout matchInfoView;
    public final FrameLayout myAvatarLayout;
    public final RoundedImageView userAvatarImage;

    protected MatchHeadViewBinding(Object bindingComponent, View root, RoundedImageView anchorAvatarImage,
            FrameLayout anchorAvatarLayout, TextView matchDescText, ImageView matchIconImage,
            LinearLayout matchInfoView, FrameLayout myAvatarLayout, RoundedImageView userAvatarImage) {
        super(bindingComponent, root);
        this.anchorAvatarImage = anchorAvatarImage;
        this.anchorAvatarLayout = anchorAvatarLayout;
        this.matchDescText = matchDescText;
        this.matchIconImage = matchIconImage;
        this.matchInfoView = matchInfoView;
        this.myAvatarLayout = myAvatarLayout;
        this.userAvatarImage = userAvatarImage;
    }
}
