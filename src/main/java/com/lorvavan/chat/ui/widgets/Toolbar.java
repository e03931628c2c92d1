package com.lorvavan.chat.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.parau.videochat.R;

/**
 * The bar over an edit or list screen: back (it leaves the screen), the title and a confirm
 * button, which shows once a confirm listener is set and takes clicks only while enabled.
 */
public class Toolbar extends LinearLayout {
    public final ImageView backView;
    public final TextView titleView;
    public final ImageView confirmView;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backView = new ImageView(context);
        backView.setImageResource(R.drawable.ic_bar_back);
        backView.setOnClickListener(v -> {
            Activity activity = activityOf(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        addView(backView);
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        confirmView = new ImageView(context);
        confirmView.setImageResource(R.drawable.blue_comfirm);
        confirmView.setVisibility(GONE);
        addView(confirmView);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) (context instanceof Activity ? context : null);
    }

    public void setTbTitle(int titleRes) {
        titleView.setText(titleRes);
    }

    public void setConfirmRes(int drawableRes) {
        confirmView.setImageResource(drawableRes);
    }

    public void setConfirmEnabled(boolean enabled) {
        confirmView.setEnabled(enabled);
        confirmView.setAlpha(enabled ? 1f : 0.4f);
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
        confirmView.setVisibility(VISIBLE);
    }
}
