package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/free_invite_message_item, whose views the code does not look up. */
public class FreeInviteMessageItemBinding extends LayoutBinding {
    public FreeInviteMessageItemBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
