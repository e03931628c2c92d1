package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A tip line that shows its texts one after another, each for SWITCH_INTERVAL ms, from setTexts
 * until stopSwitch.
 */
public class SwitchTextView extends AppCompatTextView {

    public static final long SWITCH_INTERVAL = 3000;

    private final List<String> texts = new ArrayList<>();
    private final Runnable next = this::showNext;
    private int index;

    public SwitchTextView(Context context) {
        super(context);
    }

    public SwitchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the first text and switches through the rest; null or none leaves the view as it is. */
    public void setTexts(List<String> newTexts) {
        stopSwitch();
        texts.clear();
        if (newTexts == null || newTexts.isEmpty()) {
            return;
        }
        texts.addAll(newTexts);
        index = -1;
        showNext();
    }

    private void showNext() {
        index = (index + 1) % texts.size();
        setText(texts.get(index));
        if (texts.size() > 1) {
            postDelayed(next, SWITCH_INTERVAL);
        }
    }

    public void stopSwitch() {
        removeCallbacks(next);
    }
}
