package app.chat.message.content;

import android.view.View;

import app.main.core.module.chat.history.binder.message.CallEvent;
import app.thread.model.ThreadItem;

public class DismissClickListener implements View.OnClickListener {
    public final MessageContentFragment fragment;

    public DismissClickListener(MessageContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.binding.guideView.setVisibility(View.GONE);

        ThreadItem thread = fragment.threadHolder;
        CallEvent status = thread != null ? thread.presence : null;
        // The guides and the free message tip show only when no story question was shown for
        // the thread's presence. A null thread passes null.
        if(!fragment.showStoryLine(status)) {
            fragment.setupGuides();
            fragment.refreshFreeMessageTip();
        }
    }
}
