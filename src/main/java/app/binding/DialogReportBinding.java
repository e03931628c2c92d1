/*
 * Hands the report dialog's 33 views to ReportDialogBinding: the public constructor calls
 * mapBindings with 34 slots, and the private one casts slots 1 to 33 in order and passes them to
 * the superclass constructor. The views come as a layout and radio button for each of seven
 * categories, a reason input with its count text, and three image frames that each hold an image
 * and a delete icon. No variables are bound here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds dialog_report to ReportDialogBinding. */
public class DialogReportBinding extends ReportDialogBinding {
    /**
     * Resource id to slot index; slot k becomes the k-th view argument of the superclass
     * constructor, so inserting a view means renumbering every later slot here and in the cast
     * list.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.extra_info_layout, 3);
        sViewsWithIds.put(R.id.footer_text_view, 4);
        sViewsWithIds.put(R.id.sex_content_layout, 5);
        sViewsWithIds.put(R.id.sex_content_radio, 6);
        sViewsWithIds.put(R.id.hate_speech_layout, 7);
        sViewsWithIds.put(R.id.hate_speech_radio, 8);
        sViewsWithIds.put(R.id.violent_content_layout, 9);
        sViewsWithIds.put(R.id.violent_content_radio, 10);
        sViewsWithIds.put(R.id.spam_rumors_layout, 11);
        sViewsWithIds.put(R.id.spam_rumors_radio, 12);
        sViewsWithIds.put(R.id.harmful_content_layout, 13);
        sViewsWithIds.put(R.id.harmful_content_radio, 14);
        sViewsWithIds.put(R.id.ip_infringement_layout, 15);
        sViewsWithIds.put(R.id.ip_infringement_radio, 16);
        sViewsWithIds.put(R.id.breaching_content_layout, 17);
        sViewsWithIds.put(R.id.breaching_content_radio, 18);
        // Slot 19 is cast to EditText and slot 20 to TextView; a view of another type at either id
        // throws ClassCastException in the private constructor.
        sViewsWithIds.put(R.id.reason_input, 19);
        sViewsWithIds.put(R.id.reason_count_text, 20);
        sViewsWithIds.put(R.id.image_container, 21);
        sViewsWithIds.put(R.id.first_image_layout, 22);
        sViewsWithIds.put(R.id.first_image_view, 23);
        sViewsWithIds.put(R.id.first_image_delete, 24);
        sViewsWithIds.put(R.id.second_image_layout, 25);
        sViewsWithIds.put(R.id.second_image_view, 26);
        sViewsWithIds.put(R.id.second_image_delete, 27);
        sViewsWithIds.put(R.id.third_image_layout, 28);
        sViewsWithIds.put(R.id.third_image_view, 29);
        sViewsWithIds.put(R.id.third_image_delete, 30);
        sViewsWithIds.put(R.id.report_button, 31);
        sViewsWithIds.put(R.id.report_block_button, 32);
        sViewsWithIds.put(R.id.tip_view, 33);
    }

    public DialogReportBinding(View view, DataBindingComponent bindingComponent) {
        // 34 is one more than the highest slot, 33, so every index the private constructor reads
        // exists.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 34, null, sViewsWithIds));
    }

    /**
     * Chained through this(...) because the superclass call must come first, which leaves no way
     * to keep the mapped array in a local before it.
     */
    private DialogReportBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (LinearLayout) bindings[3],
                (TextView) bindings[4],
                (LinearLayout) bindings[5],
                (RadioButton) bindings[6],
                (LinearLayout) bindings[7],
                (RadioButton) bindings[8],
                (LinearLayout) bindings[9],
                (RadioButton) bindings[10],
                (LinearLayout) bindings[11],
                (RadioButton) bindings[12],
                (LinearLayout) bindings[13],
                (RadioButton) bindings[14],
                (LinearLayout) bindings[15],
                (RadioButton) bindings[16],
                (LinearLayout) bindings[17],
                (RadioButton) bindings[18],
                (EditText) bindings[19],
                (TextView) bindings[20],
                (LinearLayout) bindings[21],
                (FrameLayout) bindings[22],
                (ImageView) bindings[23],
                (ImageView) bindings[24],
                (FrameLayout) bindings[25],
                (ImageView) bindings[26],
                (ImageView) bindings[27],
                (FrameLayout) bindings[28],
                (ImageView) bindings[29],
                (ImageView) bindings[30],
                (TextView) bindings[31],
                (TextView) bindings[32],
                (TextView) bindings[33]);
        // Runs only after the superclass has received every view.
        invalidateAll();
    }
}
