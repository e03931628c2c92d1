/*
 * Image load callback that shows the loaded drawable as a view's background instead of as image
 * content, letting a frame layout act as the target.
 */
package com.lorvavan.chat.utility;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

public final class DrawableBackgroundTarget extends image.ImageLoadCallback<Drawable> {

    public final View view;

    public DrawableBackgroundTarget(FrameLayout target) {
        view = target;
    }

    @Override
    public final void onLoaded(Drawable resource) {
        view.setBackground(resource);
    }

}
