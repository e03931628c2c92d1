package app.activity.ui;

import com.lorvavan.chat.App;

import app.databinding2.ViewActivityPageBinding;

import app.activity.web.ActivityPresenter;
import app.activity.webview.ScriptError;
import app.activity.webview.ScriptHandler;
import com.lorvavan.chat.utility.DimenUtils;

/**
 * Forwards script events to the presenter. Each event is dropped while no presenter exists.
 */
public class ActivityWebHandler implements ScriptHandler.Listener {

    public final ViewActivityPageBinding binding;
    public final ActivityPageController pageController;

    public ActivityWebHandler(ActivityPageController pageController, ViewActivityPageBinding binding) {
        this.pageController = pageController;
        this.binding = binding;
    }

    @Override
    public void onScriptCall(String jsonParams) {
        if (pageController.activityPresenter != null) {
            pageController.activityPresenter.callScript(jsonParams);
        }
    }

    @Override
    public void onScriptResult(String jsonParams) {
        if (pageController.activityPresenter != null) {
            pageController.activityPresenter.scriptResult(jsonParams);
        }
    }

    /**
     * The error view is updated right away on the calling thread. The presenter's handler runs
     * only later, on the UI thread.
     */
    @Override
    public void onError(ScriptError error) {
        ViewActivityPageBinding bind = binding;
        if (bind != null) {
            if (DimenUtils.isNetworkAvailable(App.instance)) {
                bind.errorView.showNoNetWork();
            } else {
                bind.errorView.showLoadFail();
            }
        }
        // dismiss clears presenter.activity, so after dismiss the error handler is never
        // scheduled.
        ActivityPresenter presenter = pageController.activityPresenter;
        if (presenter != null) {
            error.toString();
            // Exceptions from scheduling are swallowed, so reporting an error cannot crash the
            // page.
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
