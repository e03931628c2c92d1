/*
 * Chat header variant whose click handler reacts only to the back button and forwards that click
 * to the listener set through setOnBackPressedListener.
 */
package com.lorvavan.chat.module.activities.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lorvavan.chat.module.chat.header.MessageChatHeader;

public class ActivityViewHeader extends MessageChatHeader {

    private OnClickListener backClickListener;


    public ActivityViewHeader(Context context) {
        super(context);
    }



    @Override
    public void onClick(View v) {
        // Clicks on any other view are ignored. The listener is called without a null check, so it
        // must be set before the back button can be clicked.
        if (v.getId() == mChatHeaderBinding.backButton.getId()) {
            backClickListener.onClick(v);
        }
    }


    public void setOnBackPressedListener(OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    public ActivityViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityViewHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
