package com.lorvavan.chat.module.chat.content.adapter;

import android.content.Context;
import android.util.AttributeSet;

/** The state view under the name a received text's layout gives it (its translation's state). */
public class TranslationStateView extends SendStateView {

    public TranslationStateView(Context context) {
        super(context);
    }

    public TranslationStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
