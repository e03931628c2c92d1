package paymentdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.parau.videochat.R;

/** The payment is still pending at the bank: a plain dialog whose button runs the listener. */
public class UpiPaymentPendingDialog {

    public final Dialog dialog;

    public UpiPaymentPendingDialog(Context context, View.OnClickListener listener) {
        dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_payment_pending, null, false);
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(v);
        });
        dialog.setContentView(view);
    }
}
