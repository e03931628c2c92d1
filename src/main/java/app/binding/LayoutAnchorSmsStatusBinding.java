package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds layout_anchor_sms_status to RewardSmsLayoutBinding. */
public class LayoutAnchorSmsStatusBinding extends RewardSmsLayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.income_text, 1);
        sViewsWithIds.put(R.id.step_one_left, 2);
        sViewsWithIds.put(R.id.step_one_right, 3);
        sViewsWithIds.put(R.id.line_one_start, 4);
        sViewsWithIds.put(R.id.line_one_end, 5);
        sViewsWithIds.put(R.id.step_two_left, 6);
        sViewsWithIds.put(R.id.step_two_right, 7);
        sViewsWithIds.put(R.id.line_two_start, 8);
        sViewsWithIds.put(R.id.line_two_end, 9);
        sViewsWithIds.put(R.id.step_three_left, 10);
        sViewsWithIds.put(R.id.step_three_right, 11);
        sViewsWithIds.put(R.id.line_three_start, 12);
        sViewsWithIds.put(R.id.line_three_end, 13);
        sViewsWithIds.put(R.id.step_four_left, 14);
        sViewsWithIds.put(R.id.step_four_right, 15);
        sViewsWithIds.put(R.id.step_one_coins, 16);
        sViewsWithIds.put(R.id.step_two_coins, 17);
        sViewsWithIds.put(R.id.step_three_coins, 18);
        sViewsWithIds.put(R.id.step_four_coins, 19);
    }

    public LayoutAnchorSmsStatusBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, null, sViewsWithIds));
    }

    private LayoutAnchorSmsStatusBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (TextView) bindings[1],
                (View) bindings[2],
                (View) bindings[3],
                (View) bindings[4],
                (View) bindings[5],
                (View) bindings[6],
                (View) bindings[7],
                (View) bindings[8],
                (View) bindings[9],
                (View) bindings[10],
                (View) bindings[11],
                (View) bindings[12],
                (View) bindings[13],
                (View) bindings[14],
                (View) bindings[15],
                (TextView) bindings[16],
                (TextView) bindings[17],
                (TextView) bindings[18],
                (TextView) bindings[19]);
        invalidateAll();
    }
}
