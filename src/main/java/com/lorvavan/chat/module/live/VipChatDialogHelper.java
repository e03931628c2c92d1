/*
 * Styling helpers for VIP chat dialogs. One stretches an AlertDialog's window to full screen with
 * no padding and a transparent background. The other two build spanned text that colours a name or
 * a quoted phrase in one fixed accent colour. VipMsgType names five message kinds.
 */
package com.lorvavan.chat.module.live;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.lorvavan.chat.App;
import com.parau.videochat.R;

public final class VipChatDialogHelper {

    public static void setupFullScreenDialog(AlertDialog dialog) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The current attributes are copied first, so only width and height change.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // A no-argument ColorDrawable is transparent, so no default dialog frame shows around the
        // full-screen content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    public static CharSequence highlightText(FragmentActivity context,
                                                    String text, String anchorName) {
        SpannableString ss;
        // Text is styled only when it contains @. The name is coloured, bold runs from the @
        // through the end of the name, and the @ character is drawn as the ring drawable. For
        // "Call @host now" with anchorName "host", @ is at 5, the colour covers 6 to 10 and bold
        // covers 5 to 10.
        int fromIndex = text.indexOf("@");
        if (fromIndex >= 0) {
            // anchorName must occur in text, since an index of -1 would give setSpan an invalid
            // range.
            int start = text.indexOf(String.valueOf(anchorName));
            int end = start + String.valueOf(anchorName).length();

            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FFF54A6F"));
            builder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            builder.setSpan(boldSpan, fromIndex, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            int drawable = R.drawable.ic_live_anchor_ring;
            ImageSpan imageSpan = new ImageSpan(context, drawable,
                    DynamicDrawableSpan.ALIGN_BOTTOM);
            builder.setSpan(imageSpan, fromIndex, fromIndex + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return builder;
        } else {
            ss = new SpannableString(text);
        }
        return ss;
    }

    public static SpannableStringBuilder buildQuotedText(int resId) {
        String text = App.instance.getString(resId);
        // The colour covers the characters between the first and last double quote, excluding the
        // quotes themselves; for Tap "Go" now, only Go is coloured. Text with no quote is returned
        // unstyled.
        int end = text.lastIndexOf("\"");
        int start = text.indexOf("\"");
        SpannableStringBuilder builder;
        if (end >= 0 && start >= 0) {
            builder = new SpannableStringBuilder(text);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FFF54A6F"));
            builder.setSpan(span, start + 1, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            builder = new SpannableStringBuilder(text);
        }
        return builder;
    }

    /**
     * Covers anchor and user messages in both directions, plus a rejected state.
     */
    public enum VipMsgType {
        ANCHOR_SEND,
        ANCHOR_RECEIVE,
        USER_SEND,
        USER_RECEIVE,
        REJECTED
    }
}
