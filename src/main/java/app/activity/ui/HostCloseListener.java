/*
 * Page marker that only carries the entry page controller, which PublishRequestCallbacks reads
 * back to refresh visibility.
 */
package app.activity.ui;

public class HostCloseListener implements ActivityPageBase.PageMarker {
    public final EntryPageController host;

    public HostCloseListener(EntryPageController host) {
        this.host = host;
    }
}
