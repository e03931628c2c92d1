/*
 * Sends a purchase to the server for verification and passes the response to a callback.
 * verifyPurchase sends the five fields as request parameters and returns the subscription handle.
 * On success the callback gets the cast response; on error it gets null through
 * ErrorCallbackConsumer. isVerified then treats only status 1 as verified.
 */
package app.billing;

import android.text.TextUtils;

import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.ResultCallback;

import util.FileUtils;

public final class IabVerifier {
    public static io.reactivex.disposables.Disposable verifyPurchase(String sku, String purchaseToken, String type, String sourceType, String sid, ResultCallback resultCallback) {
        // Both sku and purchaseToken must be non-empty. Otherwise no request is made, the callback
        // gets null at once, and the returned handle is null.
        if (!TextUtils.isEmpty(sku) && !TextUtils.isEmpty(purchaseToken)) {
            return FileUtils.subscribe(ApiProvider.requestIabVerify(RequestParams.create().put("sku", sku).put("purchaseToken", purchaseToken).put("type", type).put("source_type", sourceType).put("sid", sid)), response -> {
                if (resultCallback != null) {
                    resultCallback.onResult((VCProto.IABVerifyResponse) response);
                }
            }, new ErrorCallbackConsumer(resultCallback));
        }
        resultCallback.onResult(null);
        return null;
    }

    public static boolean isVerified(VCProto.IABVerifyResponse response) {
        // A null response, such as the one a failed request produces, counts as not verified.
        return response != null && response.status == 1;
    }
}
