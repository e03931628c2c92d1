/*
 * Gives the about screen's app icon, version text and entry list as typed final fields; the class
 * is abstract, so a layout-specific subclass sets them once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The about screen: app icon, version text and the list of entries. */
public abstract class AboutUsView extends LayoutBinding {
    public final ImageView appIcon;
    public final TextView versionText;
    public final RecyclerView recyclerView;

    /**
     * Each view comes in already found and cast by the subclass, so this constructor only stores
     * it.
     */
    protected AboutUsView(Object bindingComponent, View root, ImageView appIcon, TextView versionText,
            RecyclerView recyclerView) {
        super(bindingComponent, root);
        this.appIcon = appIcon;
        this.versionText = versionText;
        this.recyclerView = recyclerView;
    }
}
