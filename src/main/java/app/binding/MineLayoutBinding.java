/*
 * Holds the para_mine_layout screen's list and a pay-history guide view, set once by a subclass.
 * The guide is a plain View, so callers use generic calls such as visibility on it.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The views of layout/para_mine_layout that the code reads. */
public abstract class MineLayoutBinding extends LayoutBinding {
    public final View payHistoryGuide;
    public final RecyclerView recyclerView;

    protected MineLayoutBinding(Object bindingComponent, View root, View payHistoryGuide, RecyclerView recyclerView) {
        super(bindingComponent, root);
        this.payHistoryGuide = payHistoryGuide;
        this.recyclerView = recyclerView;
    }
}
