package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds layout_anchor_sms_status to RewardSmsLayoutBinding. */
public class LayoutAnchorSmsStatusBinding extends RewardSmsLayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress_text, 1);
        sViewsWithIds.put(R.id.level_row, 2);
        sViewsWithIds.put(R.id.level_dot1, 3);
        sViewsWithIds.put(R.id.line1_start, 4);
        sViewsWithIds.put(R.id.line1_end, 5);
        sViewsWithIds.put(R.id.level_dot2, 6);
        sViewsWithIds.put(R.id.line2_start, 7);
        sViewsWithIds.put(R.id.line2_end, 8);
        sViewsWithIds.put(R.id.level_dot3, 9);
        sViewsWithIds.put(R.id.line3_start, 10);
        sViewsWithIds.put(R.id.line3_end, 11);
        sViewsWithIds.put(R.id.level_dot4, 12);
        sViewsWithIds.put(R.id.line4_start, 13);
        sViewsWithIds.put(R.id.line4_end, 14);
        sViewsWithIds.put(R.id.level_dot5, 15);
        sViewsWithIds.put(R.id.level_dot6, 16);
        sViewsWithIds.put(R.id.income_row, 17);
        sViewsWithIds.put(R.id.level_income1, 18);
        sViewsWithIds.put(R.id.level_income2, 19);
        sViewsWithIds.put(R.id.level_income3, 20);
        sViewsWithIds.put(R.id.level_income4, 21);
    }

    public LayoutAnchorSmsStatusBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 22, null, sViewsWithIds));
    }

    private LayoutAnchorSmsStatusBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (TextView) bindings[1],
                (LinearLayout) bindings[2],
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
                (View) bindings[16],
                (LinearLayout) bindings[17],
                (TextView) bindings[18],
                (TextView) bindings[19],
                (TextView) bindings[20],
                (TextView) bindings[21]);
        invalidateAll();
    }
}
