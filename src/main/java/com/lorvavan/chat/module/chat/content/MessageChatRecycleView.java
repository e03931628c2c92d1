package com.lorvavan.chat.module.chat.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.chat.scroll.TouchListener;

/**
 * The chat history list. A touch that starts on it is told to the chat screen first (which then
 * closes its panels and keyboard). While the screen has the keyboard open it turns the rows' touch
 * off (setAllowDispatcher(false)), so that the gesture which closes the keyboard taps no row; the
 * rows take touches again from the next gesture.
 */
public class MessageChatRecycleView extends RecyclerView {

    private TouchListener touchEventListener;
    private boolean allowDispatcher = true;

    public MessageChatRecycleView(Context context) {
        super(context);
    }

    public MessageChatRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchEventListener(TouchListener listener) {
        this.touchEventListener = listener;
    }

    public void setAllowDispatcher(boolean allow) {
        this.allowDispatcher = allow;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && touchEventListener != null) {
            touchEventListener.onTouch(ev);
        }
        if (!allowDispatcher) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                allowDispatcher = true;
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
