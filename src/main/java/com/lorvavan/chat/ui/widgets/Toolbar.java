/*
 * Builds five children in code, in order: back, avatar, title, VIP mark and confirm. The title
 * takes the remaining width. The confirm button's visibility follows its image resource, and its
 * enabled state also sets its opacity. The back arrow acts only when the view's context is an
 * Activity.
 */
package com.lorvavan.chat.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.parau.videochat.R;

/**
 * The app's title bar: a back arrow (it goes back from the screen), the target's avatar, the
 * title, a VIP mark, and a confirm button that shows once it has an image and takes clicks
 * only while enabled.
 */
public class Toolbar extends LinearLayout {

    private final ImageView avatarView;
    private final TextView titleView;
    private final ImageView vipView;
    private final ImageView confirmView;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ImageView backView = new ImageView(context);
        backView.setImageResource(R.drawable.ic_bar_back);
        // In any context that is not an Activity instance, such as a wrapper, the tap does
        // nothing.
        backView.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        avatarView = new ImageView(context);
        avatarView.setImageResource(R.drawable.bg_avatar);
        titleView = new TextView(context);
        vipView = new ImageView(context);
        vipView.setImageResource(R.drawable.vip_premium_logo);
        vipView.setVisibility(GONE);
        confirmView = new ImageView(context);
        confirmView.setVisibility(GONE);
        addView(backView);
        addView(avatarView);
        // Weight 1 on zero width stretches the title, keeping the VIP mark and confirm button at
        // the right end.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(vipView);
        addView(confirmView);
    }

    public void setTbTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTargetName(CharSequence name) {
        titleView.setText(name);
    }

    public void hideAvatar() {
        avatarView.setVisibility(GONE);
    }

    public void setVip(boolean vip) {
        vipView.setVisibility(vip ? VISIBLE : GONE);
    }

    /** Shows the confirm button with this image; 0 hides it. */
    public void setConfirmRes(int resId) {
        confirmView.setImageResource(resId);
        // 0 also clears the image, and any other id shows the button.
        confirmView.setVisibility(resId != 0 ? VISIBLE : GONE);
    }

    public void setConfirmResource(int resId) {
        // Another name for setConfirmRes.
        setConfirmRes(resId);
    }

    public void setConfirmEnabled(boolean enabled) {
        confirmView.setEnabled(enabled);
        // A disabled view gets no clicks, and it is dimmed to 40% opacity so the state shows.
        confirmView.setAlpha(enabled ? 1f : 0.4f);
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
        // setOnClickListener makes the view clickable even for a null listener, so clickability is
        // turned back off here.
        if (listener == null) {
            confirmView.setClickable(false);
        }
    }
}
