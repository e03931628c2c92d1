/*
 * Abstract base binding that exposes a Button, a ListView, a LinearLayout for buttons and two
 * TextViews as final fields. It binds no data and only stores the views a subclass passes in.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListPanelBinding extends ViewDataBinding {
    public final Button button;
    public final ListView listView;
    public final LinearLayout buttonLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * A subclass must pass the two TextViews title first, then subtitle. Reversing them compiles
     * but swaps the fields.
     */
    public ListPanelBinding(Object bindingComponent, View root,
        int localFieldCount
        , Button button, ListView listView, LinearLayout buttonLayout, TextView titleText
        , TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.listView = listView;
        this.buttonLayout = buttonLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
