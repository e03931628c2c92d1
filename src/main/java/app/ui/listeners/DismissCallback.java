/*
 * Passes a web dialog's dismiss event to a ResultPagePresenter, which reacts by running refresh2.
 */
package app.ui.listeners;

public final class DismissCallback implements WebDialogBase.DismissListener {
    public final ResultPagePresenter presenter;

    public DismissCallback(ResultPagePresenter o) {
        presenter = o;
    }

    @Override
    public final void onDismiss() {
        presenter.refresh2();
    }
}
