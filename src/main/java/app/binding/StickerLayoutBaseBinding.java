/*
 * Holds the sticker panel's close area and its sticker list, which a subclass finds and passes to
 * the constructor to be stored.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The views of layout/sticker_layout that the code reads. */
public abstract class StickerLayoutBaseBinding extends LayoutBinding {
    /**
     * closeArea is typed as a plain View, so it may be any kind of view in the layout.
     */
    public final View closeArea;
    public final RecyclerView stickerRecycler;

    protected StickerLayoutBaseBinding(Object bindingComponent, View root, View closeArea,
            RecyclerView stickerRecycler) {
        super(bindingComponent, root);
        this.closeArea = closeArea;
        this.stickerRecycler = stickerRecycler;
    }
}
