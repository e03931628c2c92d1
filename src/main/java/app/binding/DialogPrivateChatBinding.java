/*
 * Binds title, content and description texts to the text views of dialog_private_chat and embeds
 * the dialog_btn_layout include as its button bar. Each setter stores its text, announces the
 * change under its property id and marks one dirty bit. bind writes only the views whose bits are
 * set, then always lets the button bar apply its own pending changes. invalidateAll and
 * hasPendingBindings also reach the button bar, so parent and child refresh together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.parau.videochat.R;

/** Binds dialog_private_chat to AskDialogBinding. */
public class DialogPrivateChatBinding extends AskDialogBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include is stored in slot 4 and the three ids take slots 1 to 3, so mapBindings is
        // asked for five slots.
        sIncludes.setIncludes(0, new String[] {"dialog_btn_layout"},
                new int[] {4},
                new int[] {R.layout.dialog_btn_layout});
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_description, 3);
    }

    public DialogPrivateChatBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private DialogPrivateChatBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (ButtonBarBinding) bindings[4]);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards against a call made before the superclass constructor has received buttonBar.
        if (buttonBar != null) {
            buttonBar.invalidateAll();
        }
        super.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        return super.hasPendingBindings() || (buttonBar != null && buttonBar.hasPendingBindings());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 60, 61 and 25 map to title, content and description. Any other id returns false and
        // changes nothing.
        if (60 == variableId) {
            setTitle((CharSequence) variable);
        } else if (61 == variableId) {
            setContent((CharSequence) variable);
        } else if (25 == variableId) {
            setDescription((CharSequence) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        notifyPropertyChanged(60);
        invalidate(0x1L);
    }

    @Override
    public void setContent(CharSequence content) {
        this.content = content;
        notifyPropertyChanged(61);
        invalidate(0x2L);
    }

    @Override
    public void setDescription(CharSequence description) {
        this.description = description;
        notifyPropertyChanged(25);
        invalidate(0x4L);
    }

    @Override
    protected void bind(long dirtyFlags) {
        // After setTitle and setDescription, the flags are 0x1 | 0x4 = 0x5. tvTitle and
        // tvDescription are written, and tvContent is left as it was.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(tvTitle, title);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(tvContent, content);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setText(tvDescription, description);
        }
        if (buttonBar != null) {
            executeBindingsOn(buttonBar);
        }
    }
}
