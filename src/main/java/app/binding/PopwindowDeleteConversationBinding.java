package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/popwindow_delete_conversation, whose views the code does not look up. */
public class PopwindowDeleteConversationBinding extends PopupDeleteBinding {
    public PopwindowDeleteConversationBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
