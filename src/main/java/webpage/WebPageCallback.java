package webpage;

import android.view.View;

import app.webview.ProgressListener;

/**
 * Turns a web page's load progress into its start and its end for the page's screen: the bar
 * showing means the page started, the bar hiding (100%) that it is drawn.
 */
public class WebPageCallback implements ProgressListener {
    public final PageCallback callback;
    public boolean loading = false;

    public WebPageCallback(PageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setProgressVisibility(int visibility) {
        boolean nowLoading = visibility == View.VISIBLE;
        if (nowLoading == loading) {
            return;
        }
        loading = nowLoading;
        if (nowLoading) {
            callback.onLoadingStarted();
        } else {
            callback.onLoadingFinished();
        }
    }

    @Override
    public void setProgress(int progress) {
    }
}
