/*
 * Creates its four children in code, in fixed left-to-right order. Each setter touches one child.
 * The icon setters hide their view for resource 0, and setRightCon shows the value text whenever
 * it is called. Model is a separate holder of two texts that this row does not read.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings-style row: an icon and a title on the left, a value text and an arrow icon on the
 * right. Each part stays hidden until it is given.
 */
public class TitleSubtitleItem extends LinearLayout {

    private final ImageView leftIcon;
    private final TextView leftText;
    private final TextView rightText;
    private final ImageView rightIcon;

    public TitleSubtitleItem(Context context) {
        this(context, null);
    }

    public TitleSubtitleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp in whole pixels, used for the row's padding and the gaps beside both texts. At
        // density 2.0 it is 24 px, and at 1.5 it is 18.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        leftIcon = new ImageView(context);
        leftText = new TextView(context);
        rightText = new TextView(context);
        rightIcon = new ImageView(context);
        leftText.setPadding(padding, 0, padding, 0);
        rightText.setPadding(padding, 0, padding, 0);
        addView(leftIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Zero width with weight 1 lets the title take all the space the other three leave,
        // pushing the value and arrow to the right edge.
        addView(leftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(rightIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The title stays visible, and only these three start hidden.
        leftIcon.setVisibility(GONE);
        rightText.setVisibility(GONE);
        rightIcon.setVisibility(GONE);
    }

    public void setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
        // Resource 0 clears the image and hides the icon so it takes no space.
        leftIcon.setVisibility(resId != 0 ? VISIBLE : GONE);
    }

    public void setLeftText(CharSequence text) {
        leftText.setText(text);
    }

    public void setLeftTextColor(int colorResId) {
        // Expects a colour resource id, not a colour value, and getColor resolves it.
        leftText.setTextColor(getResources().getColor(colorResId));
    }

    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
        rightIcon.setVisibility(resId != 0 ? VISIBLE : GONE);
    }

    public void setRightCon(CharSequence text) {
        rightText.setText(text);
        // Visibility is set whatever the text is, so an empty value still occupies its padding.
        rightText.setVisibility(VISIBLE);
    }

    /** What a title and subtitle row binds: its two texts. */
    public static class Model {
        public CharSequence title;
        public CharSequence subtitle;
    }
}
