/*
 * Declares the single view of the mine-item row that callers read, a TitleSubtitleItem. It is kept
 * in a final field that the constructor sets once, after LayoutBinding takes the root.
 */
package app.binding;

import android.view.View;

import com.lorvavan.chat.ui.widgets.TitleSubtitleItem;

/** The views of layout/para_mine_item_layout that the code reads. */
public abstract class ParaMineItemLayoutBaseBinding extends LayoutBinding {
    public final TitleSubtitleItem mineItem;

    protected ParaMineItemLayoutBaseBinding(Object bindingComponent, View root, TitleSubtitleItem mineItem) {
        super(bindingComponent, root);
        this.mineItem = mineItem;
    }
}
