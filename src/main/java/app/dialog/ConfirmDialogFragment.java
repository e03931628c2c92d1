package app.dialog;

import androidx.fragment.app.DialogFragment;

/** A confirmation dialog; its close button (the shared ClickHandler's case 3) dismisses it. */
public class ConfirmDialogFragment extends DialogFragment {
    public static final int TYPE = 0;
}
