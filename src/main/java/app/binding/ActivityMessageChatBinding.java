package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding2.ChatContentBinding;

/** Binds activity_message_chat: the chat screen's content frame, as ChatContentBinding lays it out. */
public class ActivityMessageChatBinding extends ChatContentBinding {

    public ActivityMessageChatBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
    }
}
