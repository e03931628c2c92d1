/*
 * Abstract binding base holding a single RoundedImageView in a final field, set in the constructor
 * once ViewDataBinding has the root view and field count.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public abstract class RoundedImageBinding extends ViewDataBinding {

    /**
     * 构造函数
     */
    public RoundedImageBinding(Object bindingComponent, View view, int localFieldCount,
                               RoundedImageView roundedImage) {
        super(bindingComponent, view, localFieldCount);

        this.roundedImage = roundedImage;
    }

    public final RoundedImageView roundedImage;
}
