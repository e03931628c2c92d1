/*
 * Abstract base binding for a list screen. It holds two icon ImageViews, a RecyclerView, a
 * RelativeLayout for the empty state and a title TextView as final fields, all assigned once by
 * the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecycleListBinding extends ViewDataBinding {
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final RecyclerView listView;
    public final RelativeLayout emptyLayout;
    public final TextView titleText;

    /**
     * The left icon comes before the right icon. They share a type, so swapping them still
     * compiles.
     */
    public RecycleListBinding(Object bindingComponent, View root,
        int localFieldCount
        , ImageView leftIcon, ImageView rightIcon, RecyclerView listView, RelativeLayout emptyLayout
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.listView = listView;
        this.emptyLayout = emptyLayout;
        this.titleText = titleText;
    }
}
