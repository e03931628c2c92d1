/*
 * Exposes eight views of an inflated layout as final fields: the public constructor calls
 * mapBindings once with sViewsWithIds and hands the array to the private constructor, which casts
 * slots 1 to 8 and then calls invalidateAll. No variables or listeners are bound here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/**
 * Binds dialog_star_info: an anchor's work info: who they belong and report to, their user id, the
 * unconfirmed tip with the confirm row, and the chat, confirm and close buttons.
 */
public class DialogStarInfoBinding extends LayoutBinding {
    /**
     * The slot a view gets fixes its cast: slot 5 must be a LinearLayout, slot 8 an ImageView and
     * the rest TextViews, else the private constructor throws ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.belong_to_text, 1);
        sViewsWithIds.put(R.id.report_to_text, 2);
        sViewsWithIds.put(R.id.user_id_text, 3);
        sViewsWithIds.put(R.id.unconfirmed_tip, 4);
        sViewsWithIds.put(R.id.confirm_view, 5);
        sViewsWithIds.put(R.id.confirm_button, 6);
        sViewsWithIds.put(R.id.chat_button, 7);
        sViewsWithIds.put(R.id.close_button, 8);
    }

    public final TextView belongToText;
    public final TextView reportToText;
    public final TextView userIdText;
    public final TextView unconfirmedTip;
    public final LinearLayout confirmView;
    public final TextView confirmButton;
    public final TextView chatButton;
    public final ImageView closeButton;

    public DialogStarInfoBinding(View view, DataBindingComponent bindingComponent) {
        // 9 is one past the highest slot; slot 0 is never read.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private DialogStarInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.belongToText = (TextView) bindings[1];
        this.reportToText = (TextView) bindings[2];
        this.userIdText = (TextView) bindings[3];
        this.unconfirmedTip = (TextView) bindings[4];
        this.confirmView = (LinearLayout) bindings[5];
        this.confirmButton = (TextView) bindings[6];
        this.chatButton = (TextView) bindings[7];
        this.closeButton = (ImageView) bindings[8];
        invalidateAll();
    }
}
