/*
 * Finishing the page happens in onDismiss rather than in the button, so a back-press cancel ends
 * the payment page as well.
 */
package paymentdialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.parau.videochat.R;

/** Tells the user the payment went through; closing it ends the payment page. */
public class PaymentSuccessDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_payment_success, container, false);
        // Allowing state loss keeps a tap that comes after the host saved its state from throwing.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        // Null once the fragment is detached; then there is no page to finish.
        if (activity != null) {
            activity.finish();
        }
    }
}
