package com.lorvavan.chat.module.chat.content.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.parau.videochat.R;

import app.chat.action.MessageActionListener;
import app.main.core.module.chat.history.binder.message.CallEvent;
import app.main.core.module.chat.history.binder.message.model.TranslationState;
import app.message.MessageStatus;

/**
 * The state beside a chat row: a spinner while its message is being sent (or translated), a
 * failure mark when that failed, nothing once it is done. Tapping the mark of a failed send asks
 * the row's listener to send it again.
 */
public class SendStateView extends FrameLayout {

    private final ProgressBar progressView;
    private final ImageView failedView;

    public SendStateView(Context context) {
        this(context, null);
    }

    public SendStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressView = new ProgressBar(context);
        failedView = new ImageView(context);
        failedView.setImageResource(R.drawable.ic_send_failed);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        addView(progressView, new LayoutParams(size, size, Gravity.CENTER));
        addView(failedView, new LayoutParams(size, size, Gravity.CENTER));
        show(false, false);
    }

    /** Shows the send state of a message of this user; a failed one is sent again on a tap. */
    public void updateMessageState(final CallEvent message, final MessageActionListener listener) {
        MessageStatus status = message == null ? MessageStatus.Nil : message.status;
        show(status == MessageStatus.Sending, status == MessageStatus.SendFailed);
        failedView.setOnClickListener(status != MessageStatus.SendFailed ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onResend(message);
                }
            }
        });
    }

    /** Shows the state of a received text's translation. */
    public void updateMessageState(TranslationState state) {
        show(state == TranslationState.Translating, state == TranslationState.TranslateFailed);
    }

    private void show(boolean progress, boolean failed) {
        progressView.setVisibility(progress ? VISIBLE : GONE);
        failedView.setVisibility(failed ? VISIBLE : GONE);
        setVisibility(progress || failed ? VISIBLE : GONE);
    }
}
