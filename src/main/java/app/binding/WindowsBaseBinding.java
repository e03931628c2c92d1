/*
 * Holds the views of the three-window show layout: each window's included ItemWindowsBinding with
 * its call button and card button, plus the background, the windows layout and the flash view. A
 * subclass finds these and passes them in; like ViewItemCloudAnchorBinding, it extends
 * ViewDataBinding directly.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorButton;

/** The views of layout/view_windows that the show tab reads: three windows, their buttons and the flash. */
public abstract class WindowsBaseBinding extends ViewDataBinding {
    public final View bgWindows;
    public final StateAnimatorButton callButton1;
    public final StateAnimatorButton callButton2;
    public final StateAnimatorButton callButton3;
    public final Button cardView1;
    public final Button cardView2;
    public final Button cardView3;
    /**
     * Bindings of included layouts, one per window; the numbers 1 to 3 match those of the call and
     * card buttons.
     */
    public final ItemWindowsBinding window1;
    public final ItemWindowsBinding window2;
    public final ItemWindowsBinding window3;
    public final LinearLayout windowsLayout;
    public final View flashView;

    protected WindowsBaseBinding(Object bindingComponent, View root, View bgWindows, StateAnimatorButton callButton1,
            StateAnimatorButton callButton2, StateAnimatorButton callButton3, Button cardView1, Button cardView2,
            Button cardView3, ItemWindowsBinding window1, ItemWindowsBinding window2, ItemWindowsBinding window3,
            LinearLayout windowsLayout, View flashView) {
        // 3 is the local field count handed to ViewDataBinding, which allots that many
        // observed-field slots; this constructor registers none of them itself.
        super(bindingComponent, root, 3);
        this.bgWindows = bgWindows;
        this.callButton1 = callButton1;
        this.callButton2 = callButton2;
        this.callButton3 = callButton3;
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
        this.window1 = window1;
        this.window2 = window2;
        this.window3 = window3;
        this.windowsLayout = windowsLayout;
        this.flashView = flashView;
    }
}
