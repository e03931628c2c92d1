package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.parau.videochat.R;

/**
 * The empty state of the like lists: on the list of those the user liked it says none yet; on
 * the list of those who liked the user it says none yet to a VIP, and asks others to become VIP to
 * see them.
 */
public class LikeShipEmptyView extends FrameLayout {

    private final TextView messageView;
    private boolean iLike;
    private boolean vip;

    public LikeShipEmptyView(Context context) {
        this(context, null);
    }

    public LikeShipEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setILike(boolean iLike) {
        this.iLike = iLike;
    }

    public void setVIP(boolean vip) {
        this.vip = vip;
    }

    public void showEmptyData() {
        messageView.setText(iLike ? R.string.like_ship_empty_i_like
                : vip ? R.string.like_ship_empty_like_me : R.string.like_ship_empty_like_me_vip);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
