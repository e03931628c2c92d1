/*
 * Holds the two views that callers use on the channel-selection screen, the channel list and the
 * pay button. The subclass finds them and passes them to the constructor, which stores them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of layout/select_p_fragment that the code reads. */
public abstract class SelectPFragmentBaseBinding extends LayoutBinding {
    public final RecyclerView channelList;
    public final TextView payButton;

    protected SelectPFragmentBaseBinding(Object bindingComponent, View root, RecyclerView channelList,
            TextView payButton) {
        super(bindingComponent, root);
        this.channelList = channelList;
        this.payButton = payButton;
    }
}
