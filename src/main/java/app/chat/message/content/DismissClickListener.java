package app.chat.message.content;

import android.view.View;

import app.databinding2.ChatFragmentBinding;
import app.thread.model.ThreadItem;

public class DismissClickListener implements View.OnClickListener {
    public final MessageContentFragment fragment;

    public DismissClickListener(MessageContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((ChatFragmentBinding) MessageContentFragment.getStatusBinding(fragment)).hollowLayout.setVisibility(View.GONE);

        ThreadItem thread = fragment.thread;
        String status = thread != null ? thread.presence : null;
        // Content and the free message tip reload only when no tip was shown for the thread's
        // presence. A null thread passes null.
        if(!fragment.showTipMessage(status)) {
            fragment.reloadContent();
            fragment.refreshFreeMessageTip();
        }
    }
}
