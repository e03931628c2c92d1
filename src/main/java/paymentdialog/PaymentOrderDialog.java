package paymentdialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lorvavan.chat.module.billing.ui.intent.ClickHandler;
import com.lorvavan.chat.module.billing.ui.intent.DialogClickListener;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import app.analytics.EventLogger;
import params.EventParams;

/**
 * The outcome of an order the payment app returned from: its id and whether it is paid, pending
 * or failed. A later check of the same order updates it in place. Closing it or cancelling the
 * payment ends the payment page.
 */
public class PaymentOrderDialog extends DialogFragment {

    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_FLAG = 0;

    /** The payment page that shows this dialog. */
    public interface OrderListener {
    }

    public OrderListener orderListener;
    public String paymentResult;
    public VCProto.OrderDetail orderDetail;
    private TextView resultText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_payment_success2, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderDetail = arguments.getParcelable("order_detail");
            if (paymentResult == null) {
                paymentResult = arguments.getString("result");
            }
        }
        setCancelable(false);
        resultText = view.findViewById(R.id.tv_result);
        TextView orderText = view.findViewById(R.id.tv_order_id);
        orderText.setText(getString(R.string.payment_order_id, orderDetail != null ? orderDetail.orderId : ""));
        view.findViewById(R.id.iv_close).setOnClickListener(new DialogClickListener(this, 1));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new ClickHandler(this, 1));
        updateResult();
        return view;
    }

    /** Shows paymentResult: "success", "pending", or anything else as failed. */
    public void updateResult() {
        if (resultText == null) {
            return;
        }
        if (TextUtils.equals("success", paymentResult)) {
            resultText.setText(R.string.payment_success);
        } else if (TextUtils.equals("pending", paymentResult)) {
            resultText.setText(R.string.payment_pending);
        } else {
            resultText.setText(R.string.payment_failed);
        }
    }

    /** The user gives up waiting on this order. */
    public void cancelPayment() {
        EventLogger.sendEvent("event_payment_order_dialog_cancel", orderParams());
    }

    public void trackClose() {
        EventLogger.sendEvent("event_payment_order_dialog_close", orderParams());
    }

    private EventParams orderParams() {
        EventParams params = EventLogger.createBaseParams();
        params.put("order_id", orderDetail != null ? orderDetail.orderId : "");
        params.put("result", paymentResult);
        return params;
    }
}
