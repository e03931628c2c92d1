package com.lorvavan.chat.ui.widgets.onerecycler;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** The footer row of a list that loads more: a small spinner under the last row. */
public class OneLoadingLayout extends FrameLayout {

    /** What the list's owner hands in for its footer; the footer itself asks nothing of it. */
    public interface Callback {
    }

    public OneLoadingLayout(Context context) {
        super(context);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }
}
