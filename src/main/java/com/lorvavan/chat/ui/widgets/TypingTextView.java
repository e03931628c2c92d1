/*
 * Reveals content one more character every CHAR_INTERVAL ms. setContent resets the count and posts
 * typeNext, which grows the shown prefix and reposts itself through the view's own queue until the
 * whole string shows.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Text that is typed out one character at a time; new content starts over, release stops the typing. */
public class TypingTextView extends TextView {
    static final long CHAR_INTERVAL = 80;
    private String content = "";
    /**
     * Characters shown so far, from 0 to content.length().
     */
    private int typed;
    private final Runnable typeNext = new Runnable() {
        @Override
        public void run() {
            typed++;
            setText(content.substring(0, typed));
            if (typed < content.length()) {
                // Stops reposting once the full text shows. For example, "Hi" shows "H" at 80 ms
                // and "Hi" at 160 ms, then ends.
                postDelayed(this, CHAR_INTERVAL);
            }
        }
    };

    public TypingTextView(Context context) {
        this(context, null);
    }

    public TypingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String text) {
        // Drops any pending step of the previous text so two strings never interleave.
        removeCallbacks(typeNext);
        content = text == null ? "" : text;
        typed = 0;
        setText("");
        if (!content.isEmpty()) {
            // Null or empty text leaves the view blank and posts nothing.
            postDelayed(typeNext, CHAR_INTERVAL);
        }
    }

    public void release() {
        removeCallbacks(typeNext);
    }
}
