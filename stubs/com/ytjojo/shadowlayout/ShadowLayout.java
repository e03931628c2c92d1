// Plain stand-in for the ShadowLayout library (com.ytjojo, not served): a frame that draws its
// children without the library's drop shadow. The chat screen's free-messages bar sits in it.
package com.ytjojo.shadowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
