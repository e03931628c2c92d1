/*
 * Shows the unlock-failed toast in the outer fragment's activity for any purchase error.
 */
package app.call.ring;

import android.widget.Toast;

import com.parau.videochat.R;

import app.notify.ImageLoader;

import io.reactivex.functions.Consumer;

public class PurchaseErrorConsumer implements Consumer<Throwable> {
    public final VideoChatFragment.PurchaseListener host;

    public PurchaseErrorConsumer(VideoChatFragment.PurchaseListener host) {
        this.host = host;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ImageLoader.makeToast(host.outer.getActivity(), R.string.unlock_failed, Toast.LENGTH_SHORT).show();
    }
}
