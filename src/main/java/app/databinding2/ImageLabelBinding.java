/*
 * Abstract binding base holding one ImageView and one TextView in final fields, set in the
 * constructor after ViewDataBinding receives the root view; it has no variables or rebinding
 * logic.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageLabelBinding extends ViewDataBinding {

    /**
     * 构造函数
     */
    public ImageLabelBinding(Object bindingComponent, View view, int localFieldCount,
                             ImageView image, TextView label) {
        super(bindingComponent, view, localFieldCount);

        this.image = image;
        this.label = label;
    }

    public final ImageView image;
    public final TextView label;
}
