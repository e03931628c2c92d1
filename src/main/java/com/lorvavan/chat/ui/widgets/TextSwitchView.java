package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tips shown in turn, the next every three seconds, from the first again after the last; with no
 * tips the view hides. stopSwitch keeps the tip shown.
 */
public class TextSwitchView extends TextView {
    static final long SWITCH_INTERVAL = 3000;
    private final List<String> texts = new ArrayList<>();
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            index = (index + 1) % texts.size();
            setText(texts.get(index));
            postDelayed(this, SWITCH_INTERVAL);
        }
    };

    public TextSwitchView(Context context) {
        this(context, null);
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTexts(List<String> tips) {
        removeCallbacks(next);
        texts.clear();
        if (tips != null) {
            texts.addAll(tips);
        }
        index = 0;
        setVisibility(texts.isEmpty() ? GONE : VISIBLE);
        if (!texts.isEmpty()) {
            setText(texts.get(0));
            if (texts.size() > 1) {
                postDelayed(next, SWITCH_INTERVAL);
            }
        }
    }

    public void stopSwitch() {
        removeCallbacks(next);
    }
}
