package app.activity.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered on the application while a web page overlay is shown: hands the resume, pause and
 * destroy of every activity to the page, which acts on its host's only.
 */
public class PageLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ActivityPageBase<?> page;

    public PageLifecycleCallbacks(ActivityPageBase<?> page) {
        this.page = page;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        page.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        page.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        page.onActivityDestroyed(activity);
    }
}
