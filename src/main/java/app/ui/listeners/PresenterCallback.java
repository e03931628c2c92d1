/*
 * ReadyCallback that only carries a ResultPagePresenter, which EntryLoadStateListener reads after
 * an instanceof check.
 */
package app.ui.listeners;

public final class PresenterCallback implements WebDialogBase.ReadyCallback {
    public final ResultPagePresenter presenter;

    public PresenterCallback(ResultPagePresenter o) {
        presenter = o;
    }
}
