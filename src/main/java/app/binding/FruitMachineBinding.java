/*
 * Holds the ten views of the show screen as final fields so code can reach them without lookups.
 * It finds nothing itself: a subclass maps the layout and passes each view in through the
 * protected constructor. That subclass must match the parameter order exactly, because several
 * parameters share a type, such as the four ImageViews, and a swap there still compiles but puts
 * views in the wrong fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorvavan.chat.module.show.view.FruitMachine;
import com.lorvavan.chat.module.show.view.WindowsView;
import com.lorvavan.chat.ui.widgets.ShimmerFrameLayout;

/**
 * The show tab: the slot machine and its windows, the start button with its pulse, and the report and
 * wait-mode buttons.
 */
public abstract class FruitMachineBinding extends LayoutBinding {
    public final FrameLayout rootLayout;
    public final View statusBarView;
    public final FrameLayout containerLayout;
    public final FruitMachine fruitMachine;
    public final WindowsView windowsView;
    public final ImageView pulseView;
    public final ImageView startButton;
    public final ImageView reportButton;
    public final ImageView waitModeButton;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Views are stored as given, and a null argument leaves its field null for the life of the
     * binding.
     */
    protected FruitMachineBinding(Object bindingComponent, View root, FrameLayout rootLayout,
            View statusBarView, FrameLayout containerLayout, FruitMachine fruitMachine,
            WindowsView windowsView, ImageView pulseView, ImageView startButton, ImageView reportButton,
            ImageView waitModeButton, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root);
        this.rootLayout = rootLayout;
        this.statusBarView = statusBarView;
        this.containerLayout = containerLayout;
        this.fruitMachine = fruitMachine;
        this.windowsView = windowsView;
        this.pulseView = pulseView;
        this.startButton = startButton;
        this.reportButton = reportButton;
        this.waitModeButton = waitModeButton;
        this.shimmerLayout = shimmerLayout;
    }
}
