package app.ui.dialog.guide.dismiss;

/**
 * What a highlight guide tells once it is dismissed.
 */
public class GuideDismissCallback {
    public interface DismissListener {
        void onDismiss();
    }
}
