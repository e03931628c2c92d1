package com.lorvavan.chat.ui.widgets.drawable;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's rounded image view: the served RoundedImageView library draws the corners (or the
 * oval) that the layout's riv_* attributes ask for; callers use it as a plain ImageView.
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
