/*
 * Base for a SKU item binding holding a flag view, an icon, and title, price and subtitle texts.
 * Subclasses supply views already mapped from their layout, and the constructor stores them after
 * passing the observable-field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.billing.ui.coin.widgets.SkuItemFlagView;

public abstract class SkuItemBinding extends ViewDataBinding {
  @NonNull
  public final SkuItemFlagView flagView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView subtitleView;

  public SkuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SkuItemFlagView flagView, ImageView iconView, TextView titleView, TextView priceView,
      TextView subtitleView) {
    // Must come first; the five views are then kept exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.flagView = flagView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.priceView = priceView;
    this.subtitleView = subtitleView;
  }
}
