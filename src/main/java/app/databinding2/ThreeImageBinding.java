/*
 * Abstract binding base that keeps three ImageViews of one layout in final fields, stored by the
 * constructor after ViewDataBinding takes the root view. It has no variables or update logic.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeImageBinding extends ViewDataBinding {

    /**
     * 构造函数
     */
    public ThreeImageBinding(Object bindingComponent, View view, int localFieldCount,
                             ImageView imageA, ImageView imageB, ImageView imageC) {
        super(bindingComponent, view, localFieldCount);

        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
    }

    public final ImageView imageA;
    public final ImageView imageB;
    public final ImageView imageC;
}
