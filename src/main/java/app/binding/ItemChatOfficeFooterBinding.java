/*
 * Finds the chat footer's text field and its two image views by id and passes them to
 * ChatOfficeBinding. The public constructor scans the inflated tree once with mapBindings, and the
 * private one casts each slot and marks every bit dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/item_chat_office_footer: finds its views. */
public class ItemChatOfficeFooterBinding extends ChatOfficeBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.edit_text, 1);
        sViewsWithIds.put(R.id.send, 2);
        sViewsWithIds.put(R.id.picture, 3);
    }

    public ItemChatOfficeFooterBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ItemChatOfficeFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The picture slot (3) is passed before the send slot (2). Both are ImageViews, so
        // swapping them here would still cast without error.
        super(bindingComponent, root, (EditText) bindings[1], (ImageView) bindings[3], (ImageView) bindings[2]);
        invalidateAll();
    }
}
