/*
 * Looks up the title and body text, the action text and the close image of a
 * dialog_manager_message_success view. It exposes them as final fields, set once in the private
 * constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/**
 * Binds dialog_manager_message_success: a message from the manager: title, body, action text and a close
 * button.
 */
public class DialogManagerMessageSuccessBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.body_text, 2);
        sViewsWithIds.put(R.id.action_text, 3);
        sViewsWithIds.put(R.id.close_button, 4);
    }

    public final TextView titleText;
    public final TextView bodyText;
    /**
     * actionButton holds the TextView found by id action_text, from slot 3.
     */
    public final TextView actionButton;
    public final ImageView closeButton;

    public DialogManagerMessageSuccessBinding(View view, DataBindingComponent bindingComponent) {
        // Five slots for ids 1 to 4; slot 0 is not read.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private DialogManagerMessageSuccessBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.titleText = (TextView) bindings[1];
        this.bodyText = (TextView) bindings[2];
        this.actionButton = (TextView) bindings[3];
        // closeButton is cast to ImageView, unlike the three TextView slots before it.
        this.closeButton = (ImageView) bindings[4];
        invalidateAll();
    }
}
