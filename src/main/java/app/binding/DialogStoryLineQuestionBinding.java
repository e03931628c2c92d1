/*
 * Binds one click handler to two question options: the public constructor maps four ids to slots
 * and passes them in order to StoryLineQuestionBinding, and setVariable or setClickHandler store
 * the handler and pass 0x1 to invalidate so bind sets it on firstOption and secondOption.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds dialog_story_line_question to StoryLineQuestionBinding. */
public class DialogStoryLineQuestionBinding extends StoryLineQuestionBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.content_panel, 2);
        sViewsWithIds.put(R.id.first_question, 3);
        sViewsWithIds.put(R.id.second_question, 4);
    }

    public DialogStoryLineQuestionBinding(View view, DataBindingComponent bindingComponent) {
        // 5 is one past the highest slot, 4.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private DialogStoryLineQuestionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 62 is the only variable accepted; others return false.
        if (62 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickHandler(View.OnClickListener handler) {
        this.handler = handler;
        notifyPropertyChanged(62);
        invalidate(0x1L);
    }

    @Override
    protected void bind(long dirtyFlags) {
        // Both options get the same handler, so it can only tell them apart by the View it
        // receives; a null handler removes both listeners.
        if ((dirtyFlags & 0x1L) != 0) {
            firstOption.setOnClickListener(handler);
            secondOption.setOnClickListener(handler);
        }
    }
}
