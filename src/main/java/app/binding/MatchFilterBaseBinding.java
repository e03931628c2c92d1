package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorvavan.chat.module.match.MatchFilterView;
import com.lorvavan.chat.ui.widgets.rangeseekbar.RangeSeekBar;

/** The views and variables of layout/match_filter that the code reads. */
public abstract class MatchFilterBaseBinding extends LayoutBinding {
    public final ImageView closeButton;
    public final TextView confirmButton;
    public final LinearLayout filterContent;
    public final LinearLayout p;
    public final LinearLayout s;
    public final LinearLayout t;
    public final RadioGroup u;
    public final RangeSeekBar v;
    public final TextView w;
    public final TextView x;
    protected MatchFilterView mHandler;

    protected MatchFilterBaseBinding(Object bindingComponent, View root, ImageView closeButton,
            TextView confirmButton, LinearLayout filterContent, LinearLayout p, LinearLayout s, LinearLayout t,
            RadioGroup u, RangeSeekBar v, TextView w, TextView x) {
        super(bindingComponent, root);
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.filterContent = filterContent;
        this.p = p;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
    }

    public abstract void setHandler(MatchFilterView handler);

    public MatchFilterView getHandler() {
        return mHandler;
    }
}
