/*
 * Widens the VIP button's tap area to the full width of its layout and a band three button-heights
 * tall around it. It must run after layout, since before layout every size reads as 0.
 */
package com.lorvavan.chat.module.match;

import android.graphics.Rect;
import android.view.TouchDelegate;

public final class TouchDelegateRunnable implements Runnable {

    public final MatchCardAdapter.CardViewHolder holder;

    public TouchDelegateRunnable(MatchCardAdapter.CardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        MatchCardAdapter.CardViewHolder cardViewHolder = this.holder;
        int top = cardViewHolder.vipButton.getTop() - cardViewHolder.vipButton.getHeight();
        // Example: a button top of 100 and a height of 40 give a band from 60 to 180. That extends
        // one height above and one below the button.
        int bottom = cardViewHolder.vipButton.getHeight() * 3 + top;
        Rect rect = new Rect(0, top, cardViewHolder.vipLayout.getWidth(), bottom);
        TouchDelegate touchDelegate = new TouchDelegate(rect, cardViewHolder.vipButton);
        // Setting a new delegate replaces any earlier one on the layout, so running this again
        // does not stack areas.
        cardViewHolder.vipLayout.setTouchDelegate(touchDelegate);
    }
}
