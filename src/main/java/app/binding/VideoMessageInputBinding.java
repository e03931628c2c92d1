/*
 * Finds five views of the message input layout by id. It passes four to the base class and keeps
 * the fifth, the input container, in a field of its own.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.utility.SwitchButton;

import com.parau.videochat.R;

/** Built by the mapper over layout/video_message_input: finds its views. */
public class VideoMessageInputBinding extends VideoMessageInputBaseBinding {
    /**
     * The numbers are slots in the looked-up array; the count passed below, six, is one more than
     * the largest.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.v_touch, 1);
        sViewsWithIds.put(R.id.input_edit_text, 2);
        sViewsWithIds.put(R.id.translate_switch, 3);
        sViewsWithIds.put(R.id.ib_send, 4);
        sViewsWithIds.put(R.id.input_container, 5);
    }

    /** The bar that holds the text field, the translate switch and the send button. */
    public final View inputContainer;

    public VideoMessageInputBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private VideoMessageInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The send button is the view with id ib_send, from slot 4. The touch view is v_touch,
        // from slot 1. The switch comes from slot 3.
        super(bindingComponent, root, (EditText) bindings[2], (ImageView) bindings[4], (View) bindings[1],
                (SwitchButton) bindings[3]);
        inputContainer = (View) bindings[5];
        invalidateAll();
    }
}
