package dialog;

import androidx.fragment.app.DialogFragment;

/** A payment dialog; its close button (ClickHandler 2) dismisses it. */
public class PaymentDialogFragment extends DialogFragment {
    public static final int DEFAULT_INDEX = 0;
}
