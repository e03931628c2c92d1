package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The chat entry of the video-call screen (layout/layout_video_chat_entry_icon), with the views of ChatEntryBinding. */
public abstract class ChatEntryLandscapeBinding extends ChatEntryBinding {
    protected ChatEntryLandscapeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
