package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/layout_video_chat_entry_icon. */
public class LayoutVideoChatEntryIconBinding extends ChatEntryLandscapeBinding {
    public LayoutVideoChatEntryIconBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
