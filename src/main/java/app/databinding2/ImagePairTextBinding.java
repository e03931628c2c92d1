/*
 * Base for bindings with two images, a container layout and a title text. Subclasses hand over
 * views they have already mapped, and this class just keeps them as final public fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImagePairTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleView;

  public ImagePairTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, LinearLayout contentLayout, TextView titleView) {
    // The field count goes to ViewDataBinding first, as a constructor call must, then each view is
    // stored under its field.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
  }
}
