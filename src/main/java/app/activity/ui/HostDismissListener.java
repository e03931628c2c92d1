/*
 * Dismiss listener that refreshes the entry page controller's visibility each time the page it is
 * attached to is dismissed.
 */
package app.activity.ui;

public class HostDismissListener implements ActivityPageBase.DismissListener {
    public final EntryPageController host;

    public HostDismissListener(EntryPageController host) {
        this.host = host;
    }

    @Override
    public void onDismiss() {
        host.refreshVisibility();
    }
}
