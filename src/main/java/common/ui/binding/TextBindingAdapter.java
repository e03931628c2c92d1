package common.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Text binding that shows a view only while it has something to say.
 */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    public static void setTextOrHide(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
