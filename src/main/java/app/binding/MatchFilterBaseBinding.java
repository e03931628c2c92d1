/*
 * Gives the match filter screen references to its views and one handler variable. A subclass finds
 * the views and passes them to the constructor, which stores them in final fields. The handler is
 * kept in a protected field whose setter is abstract, so the subclass decides when a new handler
 * reaches the buttons; getHandler returns the last one stored.
 */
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
    public final LinearLayout languageLayout;
    public final LinearLayout filterPanel;
    public final LinearLayout ageLayout;
    public final RadioGroup videoTypeGroup;
    /**
     * The range bar is stored apart from the two age texts, and nothing here links their values.
     */
    public final RangeSeekBar ageSeekBar;
    public final TextView endAgeText;
    public final TextView startAgeText;
    /**
     * Null until setHandler runs in a subclass; getHandler returns it as is.
     */
    protected MatchFilterView mHandler;

    protected MatchFilterBaseBinding(Object bindingComponent, View root, ImageView closeButton,
            TextView confirmButton, LinearLayout filterContent, LinearLayout languageLayout, LinearLayout filterPanel, LinearLayout ageLayout,
            RadioGroup videoTypeGroup, RangeSeekBar ageSeekBar, TextView endAgeText, TextView startAgeText) {
        super(bindingComponent, root);
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.filterContent = filterContent;
        this.languageLayout = languageLayout;
        this.filterPanel = filterPanel;
        this.ageLayout = ageLayout;
        this.videoTypeGroup = videoTypeGroup;
        this.ageSeekBar = ageSeekBar;
        this.endAgeText = endAgeText;
        this.startAgeText = startAgeText;
    }

    public abstract void setHandler(MatchFilterView handler);

    public MatchFilterView getHandler() {
        return mHandler;
    }
}
