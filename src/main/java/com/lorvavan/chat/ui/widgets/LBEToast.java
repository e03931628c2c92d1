package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.widget.Toast;

import common.AppContextHolder;

/**
 * The app's toast. It shows through the application context, so a screen that is already gone
 * (a null or finishing activity) still gets its message out.
 */
public final class LBEToast {

    private LBEToast() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        Context target = context != null ? context.getApplicationContext() : AppContextHolder.context;
        return Toast.makeText(target, text, duration);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        Context target = context != null ? context.getApplicationContext() : AppContextHolder.context;
        return Toast.makeText(target, target.getText(resId), duration);
    }

    /** A toast placed by gravity (e.g. Gravity.CENTER), with no offset. */
    public static Toast makeToast(Context context, CharSequence text, int gravity, int duration) {
        Toast toast = makeText(context, text, duration);
        toast.setGravity(gravity, 0, 0);
        return toast;
    }
}
