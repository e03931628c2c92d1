package listener;

import android.view.View;

/**
 * What a video-history row hands to its page: a tap opens the user's profile, a long press the
 * row's delete popup.
 */
public interface OnMessageClickActionListener {
    void showDeletePopup(View view, Object item);

    void openUserDetail(Object item);
}
