/*
 * Finds the thirteen views of the rating dialog by id and passes them to app.databinding2's
 * RatingDialogBinding. They are the close button, title and tip texts, five stars, hint image,
 * feedback layout, comment input, submit button and email text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/rating_dialog: finds its views. */
public class RatingDialogBinding extends app.databinding2.RatingDialogBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.tip_text, 3);
        sViewsWithIds.put(R.id.star1, 4);
        sViewsWithIds.put(R.id.star2, 5);
        sViewsWithIds.put(R.id.star3, 6);
        sViewsWithIds.put(R.id.star4, 7);
        sViewsWithIds.put(R.id.star5, 8);
        sViewsWithIds.put(R.id.hint_image, 9);
        sViewsWithIds.put(R.id.feedback_layout, 10);
        sViewsWithIds.put(R.id.comment_input, 11);
        sViewsWithIds.put(R.id.submit_button, 12);
        sViewsWithIds.put(R.id.email_text, 13);
    }

    public RatingDialogBinding(View view, DataBindingComponent bindingComponent) {
        // Fourteen slots are requested: the ids use 1 to 13 and slot 0 goes unread. The count must
        // stay one above the highest index.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, null, sViewsWithIds));
    }

    private RatingDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not the table's order. After the
        // close button (slot 1) comes the comment input (slot 11), and the five stars go in as
        // slots 4 to 8.
        super(bindingComponent, root, (ImageView) bindings[1], (EditText) bindings[11], (TextView) bindings[13],
                (LinearLayout) bindings[10], (ImageView) bindings[9], (ImageView) bindings[4],
                (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8],
                (TextView) bindings[12], (TextView) bindings[3], (TextView) bindings[2]);
        invalidateAll();
    }
}
