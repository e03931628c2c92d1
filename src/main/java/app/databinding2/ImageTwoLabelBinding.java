/*
 * Abstract binding base keeping one ImageView and two TextViews in final fields, assigned in the
 * constructor after ViewDataBinding takes the root view and field count. It declares no variables
 * and does no rebinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTwoLabelBinding extends ViewDataBinding {

    /**
     * 构造函数
     */
    public ImageTwoLabelBinding(Object bindingComponent, View view, int localFieldCount,
                                ImageView image, TextView labelTop, TextView labelBottom) {
        super(bindingComponent, view, localFieldCount);

        this.image = image;
        this.labelTop = labelTop;
        this.labelBottom = labelBottom;
    }

    public final ImageView image;
    public final TextView labelTop;
    public final TextView labelBottom;
}
