/*
 * Starts FillUserInfoActivity for one payment channel and reports the outcome to a
 * PaymentResultListener. onCreate registers an activity result launcher. Its contract copies the
 * channel's page config, SKU, channel name and type, and the caller's bundle into the intent.
 * initViews checks its inputs and then launches. The result picks between onSucceeded and
 * onFailed, and the dialog is dismissed once a result returns.
 */
package app.payment.userinfo;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;

import app.binding.NotifyViewModel;
import app.contract.ResultContract;
import app.purchase.PaymentFlow.PaymentResultListener;
import app.base.BindingDialogFragment;

import com.lorvavan.chat.module.billing.ui.userInfo.FillUserInfoActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

public class PaymentChannelDialog extends BindingDialogFragment<NotifyViewModel> {
    public static final int REQUEST_CODE = 0;
    public static final int defaultValue = 0;

    public VCProto.PaymentChannel paymentChannel;

    public Bundle channelBundle;

    public ActivityResultLauncher<Intent> resultLauncher;


    /**
     * Must be set by the caller before initViews runs; without it the dialog dismisses itself and
     * reports nothing.
     */
    public PaymentResultListener resultListener;


    @Override
    public final void initViews() {
        // A missing listener, arguments, payload channel or launcher each ends in a dismiss that
        // tolerates state loss, with onFailed called first when a listener exists.
        if (resultListener == null || getArguments() == null) {
            if (resultListener != null) {
                resultListener.onFailed();
            }
            dismissAllowingStateLoss();
            return;
        }
        paymentChannel = getArguments().getParcelable("payload");
        channelBundle = getArguments().getBundle("bundle");
        if (paymentChannel == null) {
            if (resultListener != null) {
                resultListener.onFailed();
            }
            dismissAllowingStateLoss();
            return;
        }
        if (resultLauncher == null) {
            if (resultListener != null) {
                resultListener.onFailed();
            }
            dismissAllowingStateLoss();
            return;
        }
        resultLauncher.launch(new Intent(requireContext(), FillUserInfoActivity.class));
        return;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because androidx requires result launchers to be registered
        // before the fragment is started.
        resultLauncher = registerForActivityResult(new ResultContract() {
            @Override
            public final Intent createIntent(ComponentActivity context, Object o) {
                Intent intent = (Intent) o;
                // Extras are added only when both the channel and the bundle exist; otherwise the
                // activity starts with a bare intent.
                if (paymentChannel != null && channelBundle != null) {
                    intent.putExtra("payload", paymentChannel.fuipc);
                    intent.putExtra("sku", channelBundle.getString("sku"));
                    intent.putExtra("payment_channel", paymentChannel.channelName);
                    intent.putExtra("channel_type", paymentChannel.channelType);
                    intent.putExtra("bundle", channelBundle);
                }
                return intent;
            }

            @Override
            public final Object parseResult(int resultCode, Intent intent) {
                boolean success = false;
                if (intent != null) {
                    success = intent.getBooleanExtra("result", false);
                    intent.getStringExtra("reason");
                }
                // Success needs both a true result extra and resultCode -1, which is
                // Activity.RESULT_OK. A missing intent or any other code reports failure.
                if (success && resultCode == -1) {
                    if (resultListener != null) {
                        resultListener.onSucceeded();
                    }
                } else if (resultListener != null) {
                    resultListener.onFailed();
                }
                return intent;
            }
        }, result -> {
            // Closes the dialog after every result, success or failure.
            dismissAllowingStateLoss();
        });
    }
}
