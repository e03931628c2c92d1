/*
 * Payment web page fragment that forwards two JavaScript calls from the page to the host activity
 * when that activity implements PaymentWebCallback. A PaymentJsInterface is registered under the
 * name "callback" on the base class's webView once the view exists, and another is returned from
 * createJsBridge. Each bridge method reads the current callback at call time. Because onDetach
 * clears that field, calls that arrive after detach reach no host.
 */
package app.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.visibility.BaseFragment;

public class PaymentWebFragment extends BaseFragment {
    public static final int DEFAULT_STATE = 0;

    public PaymentWebCallback paymentCallback;

    public final class PaymentJsInterface {

        /**
         * JavaScript interface methods run on a WebView background thread, not the main thread, so
         * the field is read once into a local before the null check.
         */
        @JavascriptInterface
        public void finishPayment(){
            PaymentWebCallback callback = paymentCallback;
            if(callback!=null){
                callback.onPaymentFinished();
            }
        }

        @JavascriptInterface
        public void handlePaymentResult(boolean success) {
            PaymentWebCallback callback = paymentCallback;
            if(callback!=null){
                callback.onPaymentResult();
            }
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement PaymentWebCallback gets no events, and bridge calls are
        // dropped.
        if(context instanceof PaymentWebCallback){
            this.paymentCallback = (PaymentWebCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.paymentCallback = null;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        WebView webView = this.webView;
        if(webView!=null){
            webView.addJavascriptInterface(new PaymentJsInterface(),"callback");
        }
        return view;
    }

    @Override
    public Object createJsBridge() {
        return new PaymentJsInterface();
    }
}
