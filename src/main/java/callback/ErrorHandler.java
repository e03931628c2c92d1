package callback;

import android.util.Log;

import com.lorvavan.chat.base.VideoChatActivity;

import io.reactivex.functions.Consumer;

/** A failed step of a page's chain (case 20 of the merged lambdas): its loading goes, the page stays open. */
public final class ErrorHandler implements Consumer<Throwable> {
    public final VideoChatActivity activity;
    public final int which;

    public ErrorHandler(VideoChatActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void accept(Throwable throwable) {
        activity.dismissLoading();
        Log.w(activity.getClass().getSimpleName(), "save failed", throwable);
    }
}
