/*
 * Abstract binding base holding three ImageViews and a TextView, with two abstract setters that a
 * subclass must implement and two plain boolean fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding extends ViewDataBinding {

    /**
     * 构造函数
     */
    public ToggleBinding(Object bindingComponent, View view, int localFieldCount,
                         ImageView iconA, ImageView iconB, ImageView iconC, TextView labelText) {
        super(bindingComponent, view, localFieldCount);

        this.iconA = iconA;
        this.iconB = iconB;
        this.iconC = iconC;
        this.labelText = labelText;
    }

    public final ImageView iconA;
    public final ImageView iconB;
    public final ImageView iconC;
    public final TextView labelText;

    public abstract void setSelected(boolean selected);
    public abstract void setExpanded(boolean expanded);

    /**
     * checked and expanded carry no dirty bit or change notification here, so writing them
     * directly does not request a rebind.
     */
    public boolean checked;

    public boolean expanded;
}
