/*
 * Binds the match filter layout. One mapper pass finds ten views by ID, and the constructor hands
 * them to the base in the base's own parameter order. Setting a handler raises flag 0x1, so the
 * next bind pass wires the confirm and close buttons to the handler's methods.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.module.match.MatchFilterView;
import com.lorvavan.chat.ui.widgets.rangeseekbar.RangeSeekBar;

import com.parau.videochat.R;

/** Built by the mapper over layout/match_filter: finds its views and binds its variables. */
public class MatchFilterBinding extends MatchFilterBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.filter_panel, 1);
        sViewsWithIds.put(R.id.filter_content, 2);
        sViewsWithIds.put(R.id.language_layout, 3);
        sViewsWithIds.put(R.id.video_type_group, 4);
        sViewsWithIds.put(R.id.age_layout, 5);
        sViewsWithIds.put(R.id.start_age_text, 6);
        sViewsWithIds.put(R.id.end_age_text, 7);
        sViewsWithIds.put(R.id.age_seek_bar, 8);
        sViewsWithIds.put(R.id.confirm_button, 9);
        sViewsWithIds.put(R.id.close_button, 10);
    }

    public MatchFilterBinding(View view, DataBindingComponent bindingComponent) {
        // Size 11 covers indices 1 to 10 from the map. The private constructor reads them back by
        // index, so the map and the casts must change together.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    private MatchFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[10], (TextView) bindings[9], (LinearLayout) bindings[2],
                (LinearLayout) bindings[3], (LinearLayout) bindings[1], (LinearLayout) bindings[5],
                (RadioGroup) bindings[4], (RangeSeekBar) bindings[8], (TextView) bindings[7], (TextView) bindings[6]);
        invalidateAll();
    }

    @Override
    public void setHandler(MatchFilterView handler) {
        mHandler = handler;
        // Only flag 0x1 is raised here; the listeners change on the next bind pass, not at this
        // call.
        invalidate(0x1L);
    }

    @Override
    protected void bind(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            // A null handler clears both listeners, so taps do nothing. Otherwise the method
            // references capture the handler present at bind time, so a later handler takes effect
            // only after another pass.
            confirmButton.setOnClickListener(mHandler == null ? null : mHandler::clickFilterConfirm);
            closeButton.setOnClickListener(mHandler == null ? null : mHandler::clickFilterClosed);
        }
    }
}
