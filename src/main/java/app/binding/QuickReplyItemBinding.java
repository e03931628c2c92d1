/*
 * Stores a quick-reply row's click handler and reply, and each setter marks its own dirty bit.
 * bind applies only the flagged values, to the row root and to its text view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import app.reply.QuickReply;

/**
 * The quick-reply rows (layout/item_reply and layout/item_reply_edit): the reply's text from the bound
 * item (variable 33), and the row's click handler (variable 48).
 */
public abstract class QuickReplyItemBinding extends LayoutBinding {
    public final TextView tvReply;
    protected View.OnClickListener mClickHandler;
    protected QuickReply mItem;

    protected QuickReplyItemBinding(Object bindingComponent, View root, TextView tvReply) {
        super(bindingComponent, root);
        this.tvReply = tvReply;
    }

    /**
     * Bit 0x1 belongs to the handler. bind sets the handler on the row root, so a click anywhere
     * on the row fires it.
     */
    public void setClickHandler(View.OnClickListener clickHandler) {
        mClickHandler = clickHandler;
        invalidate(0x1L);
    }

    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    public void setItem(QuickReply item) {
        mItem = item;
        invalidate(0x2L);
    }

    public QuickReply getItem() {
        return mItem;
    }

    /**
     * Returns false for any id other than 48 or 33, which tells the caller the variable was not
     * taken. A value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 48) {
            setClickHandler((View.OnClickListener) variable);
            return true;
        }
        if (variableId == 33) {
            setItem((QuickReply) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bind(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            getRoot().setOnClickListener(mClickHandler);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // A null item sets the text to null instead of leaving an earlier reply on screen.
            tvReply.setText(mItem == null ? null : mItem.text);
        }
    }
}
