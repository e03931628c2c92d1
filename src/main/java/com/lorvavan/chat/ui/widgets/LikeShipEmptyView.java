package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.parau.videochat.R;

/**
 * What an empty like list says, hidden until showEmptyData: my likes say I have liked no one; the
 * likes of others say that no one has liked me yet, or, to a user without VIP, that VIP shows who
 * likes them.
 */
public class LikeShipEmptyView extends TextView {
    private boolean iLike;
    private boolean vip;

    public LikeShipEmptyView(Context context) {
        this(context, null);
    }

    public LikeShipEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    public void setILike(boolean iLike) {
        this.iLike = iLike;
    }

    public void setVIP(boolean vip) {
        this.vip = vip;
    }

    public void showEmptyData() {
        setText(iLike ? R.string.like_ship_empty_mine : vip ? R.string.like_ship_empty_others : R.string.like_ship_empty_vip);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
