/*
 * Holds the payment screen's app list and four "spare" views: a description text, a divider, an
 * icon and the layout around them. A subclass finds them by id and passes them to the constructor,
 * which stores them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of layout/upi_pay_fragment that the code reads. */
public abstract class UpiPayFragmentBaseBinding extends LayoutBinding {
    /**
     * The list of payment apps. Its items, as far as this class goes, are up to whatever adapter
     * callers attach.
     */
    public final RecyclerView appRecyclerView;
    public final TextView spareDescription;
    public final View spareDivider;
    public final ImageView spareIcon;
    public final LinearLayout spareLayout;

    /**
     * The argument order (list, description, divider, icon, layout) differs from the order of the
     * slots in the subclass, so the subclass has to pass each slot by its matching parameter.
     */
    protected UpiPayFragmentBaseBinding(Object bindingComponent, View root, RecyclerView appRecyclerView,
            TextView spareDescription, View spareDivider, ImageView spareIcon, LinearLayout spareLayout) {
        super(bindingComponent, root);
        this.appRecyclerView = appRecyclerView;
        this.spareDescription = spareDescription;
        this.spareDivider = spareDivider;
        this.spareIcon = spareIcon;
        this.spareLayout = spareLayout;
    }
}
