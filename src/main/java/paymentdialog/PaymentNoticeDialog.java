package paymentdialog;

import androidx.fragment.app.DialogFragment;

/** A payment notice; its close button (DialogClickListener 2) dismisses it. */
public class PaymentNoticeDialog extends DialogFragment {
    public static final int DEFAULT_FLAG = 0;
}
