/*
 * Forwards WebView page events to the page's ActivityPresenter. Page start and finish go to its
 * script calls, while load errors update the error view and are passed to
 * ActivityPresenter.handleError.
 */
package app.activity.ui;

import com.lorvavan.chat.App;

import app.binding.ViewActivityPageBinding;

import app.activity.web.ActivityPresenter;
import app.error.LoadError;
import app.webview.PageEventClient;
import com.lorvavan.chat.utility.DimenUtils;

public class ActivityWebHandler implements PageEventClient.PageListener {

    /**
     * Captured at construction, so it still refers to the page's original binding after dismiss
     * clears the controller's field.
     */
    public final ViewActivityPageBinding binding;
    public final ActivityPageController pageController;

    public ActivityWebHandler(ActivityPageController pageController, ViewActivityPageBinding binding) {
        this.pageController = pageController;
        this.binding = binding;
    }

    @Override
    public void pageStarted(String jsonParams) {
        if (pageController.activityPresenter != null) {
            pageController.activityPresenter.callScript(jsonParams);
        }
    }

    @Override
    public void pageFinished(String jsonParams) {
        if (pageController.activityPresenter != null) {
            pageController.activityPresenter.scriptResult(jsonParams);
        }
    }

    /**
     * The error view is updated on the calling thread. Only handleError is posted to the UI
     * thread, and only while the presenter's activity is set and alive. Exceptions from that check
     * or post are swallowed.
     */
    @Override
    public void loadError(LoadError error) {
        ViewActivityPageBinding bind = binding;
        if (bind != null) {
            if (!DimenUtils.isNetworkAvailable(App.instance)) {
                bind.errorView.showNoNetWork();
            } else {
                bind.errorView.showLoadFail();
            }
        }
        ActivityPresenter presenter = pageController.activityPresenter;
        if (presenter != null) {
            error.toString();
            try {
                if (presenter.activity != null && !presenter.activity.isFinishing()
                        && !presenter.activity.isDestroyed()) {
                    presenter.activity.runOnUiThread(() -> ActivityPresenter.handleError(error));
                }
            } catch (Exception e) {
                // ignored
            }
        }
    }
}
