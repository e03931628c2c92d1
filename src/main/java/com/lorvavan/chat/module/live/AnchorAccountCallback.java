/*
 * Turns an account-service response into an anchor account for the wrapped callback. Failures pass
 * straight through unchanged. On success it takes only the first AccountInfo entry and forwards
 * its anchorAccount. A null response, a null or empty accountInfo array, or a null anchorAccount
 * all become onFail with the fixed message "account is null".
 */
package com.lorvavan.chat.module.live;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.protocol.nano.VCProto;

public final class AnchorAccountCallback implements ApiCallback {
    public final ApiCallback delegate;

    public AnchorAccountCallback(ApiCallback apiCallback) {
        this.delegate = apiCallback;
    }

    @Override
    public final void onFail(String error) {
        this.delegate.onFail(error);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast throws ClassCastException if the API hands back any other type.
        VCProto.AccountServiceResponse accountServiceResponse = (VCProto.AccountServiceResponse) obj;
        VCProto.AnchorAccount anchorAccount = null;
        //获得anchorAccount
        if (accountServiceResponse != null
                && accountServiceResponse.accountInfo != null
                && accountServiceResponse.accountInfo.length > 0) {
            VCProto.AccountInfo accountInfo = accountServiceResponse.accountInfo[0];
            anchorAccount = accountInfo.anchorAccount;
        }
        if (anchorAccount != null) {
            //回调anchorAccount
            this.delegate.onSuccess(anchorAccount);
        } else {
            //获取失败，回调errorDesc
            this.delegate.onFail("account is null");
        }
    }
}
