/*
 * Abstract base binding for a user profile layout. It holds seventeen views as public final
 * fields, plus a mutable UserProfile slot, and declares setUserProfile for a subclass to
 * implement. The constructor only stores the views it is given; nothing in this class reads the
 * model or updates a view, so pushing profile data into the views is left to the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.ui.widgets.AppearLottieAnimationView;
import com.lorvavan.chat.ui.widgets.SwitchBox;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public abstract class UserProfileBinding extends ViewDataBinding {
  public final ImageView badgeView;
  public final TextView countryText;
  public final AppearLottieAnimationView appearView;
  public final LottieAnimationView animationView;
  public final TextView bioText;
  public final Guideline guideline;
  public final LinearLayout infoLayout;
  public final ImageView flagIcon;
  /**
   * Not final and not set by the constructor, so it holds null until something assigns it.
   */
  public UserProfile mUserProfile;
  public final ImageView verifiedIcon;
  public final TextView ageText;
  public final LinearLayout tagsLayout;
  public final RoundedImageView avatarView;
  public final SwitchBox switchBox;
  public final TextView nameText;
  public final TextView languageText;
  public final ImageView onlineView;
  public final ConstraintLayout rootLayout;

  /**
   * Parameters come in a different order from the field declarations. Several share a type (four
   * ImageViews, five TextViews, two LinearLayouts), so a swapped argument still compiles but wires
   * the wrong view. For example, nameText must precede ageText.
   */
  public UserProfileBinding(Object bindingComponent, View root,
      int localFieldCount
      , AppearLottieAnimationView appearView,
       LinearLayout infoLayout, ConstraintLayout rootLayout,
      Guideline guideline, RoundedImageView avatarView, ImageView badgeView
      , ImageView onlineView, SwitchBox switchBox, TextView nameText
      , TextView ageText, TextView bioText, TextView countryText, TextView languageText
      , LinearLayout tagsLayout, ImageView flagIcon, LottieAnimationView animationView
      , ImageView verifiedIcon
  ) {
    // localFieldCount is forwarded unchanged. It tells ViewDataBinding how many observable fields
    // the subclass will watch.
    super(bindingComponent, root, localFieldCount);
    this.appearView = appearView;
    this.infoLayout = infoLayout;
    this.rootLayout = rootLayout;
    this.guideline = guideline;
    this.avatarView = avatarView;
    this.badgeView = badgeView;
    this.onlineView = onlineView;
    this.switchBox = switchBox;
    this.nameText = nameText;
    this.ageText = ageText;
    this.bioText = bioText;
    this.countryText = countryText;
    this.languageText = languageText;
    this.tagsLayout = tagsLayout;
    this.flagIcon = flagIcon;
    this.animationView = animationView;
    this.verifiedIcon = verifiedIcon;
  }

  /**
   * The entry point for the profile model. Its only implementation lives in a subclass, so what it
   * stores and when it rebinds depends on that subclass.
   */
  public abstract void setUserProfile(UserProfile userProfile);
}
