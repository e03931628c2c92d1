package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.reply.QuickReply;

import com.parau.videochat.R;

/** Built by the mapper over layout/item_reply: finds its views and binds its variables. */
public class ItemReplyBinding extends ReplyItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_reply, 1);
        sViewsWithIds.put(R.id.tv_review, 2);
    }

    public ItemReplyBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ItemReplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        invalidateAll();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        mClickHandler = clickHandler;
        invalidate(0x1L);
    }

    @Override
    public void setItem(QuickReply item) {
        mItem = item;
        invalidate(0x2L);
    }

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
            tvReply.setText(mItem == null ? null : mItem.text);
        }
    }
}
