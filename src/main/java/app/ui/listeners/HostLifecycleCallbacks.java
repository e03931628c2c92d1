/*
 * Forwards application-wide activity lifecycle events to a web dialog. Resume, pause and destroy
 * of any activity go to the dialog's onHostResumed, onHostPaused and onHostDestroyed, and the
 * other callbacks do nothing. The dialog registers this object with the Application and
 * unregisters it when it releases resources. Each dialog subclass decides which activity it reacts
 * to.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class HostLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final WebDialogBase webDialog;

    public HostLifecycleCallbacks(WebDialogBase webDialog) {
        this.webDialog = webDialog;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.webDialog.onHostResumed(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        this.webDialog.onHostPaused(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        this.webDialog.onHostDestroyed(activity);
    }
}
