/*
 * Abstract binding base whose only content is a final reference to one RecyclerView, stored after
 * ViewDataBinding receives the root view.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    /**
     * 构造函数
     */
    public RecyclerBinding(Object bindingComponent, View view, int localFieldCount,
                           RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);

        this.recyclerView = recyclerView;
    }

    public final RecyclerView recyclerView;
}
