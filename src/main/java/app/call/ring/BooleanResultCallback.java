/*
 * Callback that ignores its Boolean result and opens the coins dialog through
 * VideoChatFragment.openCoinsDialog with the stored fragment, key and callback.
 */
package app.call.ring;

import com.lorvavan.chat.utility.ResultCallback;

public class BooleanResultCallback implements ResultCallback<Boolean> {
    public final VideoChatFragment fragment;
    public final String key;
    public final ResultCallback callback;

    public BooleanResultCallback(VideoChatFragment fragment, String key, ResultCallback callback) {
        this.fragment = fragment;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void onResult(Boolean result) {
        VideoChatFragment.openCoinsDialog(fragment, key, callback);
    }
}
