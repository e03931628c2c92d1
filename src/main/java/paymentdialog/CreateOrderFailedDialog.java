/*
 * Inflates dialog_pay_error as a non-cancellable dialog whose confirm button is the only way to
 * close it.
 */
package paymentdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.parau.videochat.R;

/** The order could not be made; its button closes it and hands the click to closeListener. */
public class CreateOrderFailedDialog extends DialogFragment {

    public static final int DEFAULT_FLAG = 0;

    public View.OnClickListener closeListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pay_error, container, false);
        setCancelable(false);
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Allowing state loss keeps a tap that comes after the host saved its state from
            // throwing; the listener runs only after the dismiss.
            dismissAllowingStateLoss();
            // With no closeListener set, the tap only closes the dialog.
            if (closeListener != null) {
                closeListener.onClick(v);
            }
        });
        return view;
    }
}
