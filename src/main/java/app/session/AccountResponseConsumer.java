/*
 * Success consumer for requestAccountInfo. A response with status 1 and at least one account info
 * stores the first entry on the session and hands that entry to the callback. Any other response,
 * a null one included, gives the callback null.
 */
package app.session;

import com.lorvavan.chat.protocol.nano.VCProto.AccountInfo;
import com.lorvavan.chat.protocol.nano.VCProto.AccountServiceResponse;
import com.lorvavan.chat.utility.ResultCallback;


public final class AccountResponseConsumer implements io.reactivex.functions.Consumer {
    public final SessionManager session;
    public final ResultCallback callback;

    public AccountResponseConsumer(SessionManager sessionManager, ResultCallback accountInfoCallback) {
        session = sessionManager;
        callback = accountInfoCallback;
    }

    @Override
    public final void accept(Object object) throws Exception {
        AccountServiceResponse accountServiceResponse = (AccountServiceResponse) object;
        ResultCallback resultCallback = callback;
        // Both checks are needed: an empty accountInfo array would fail on index 0. Example:
        // status 1 with two entries keeps only entry 0.
        if (accountServiceResponse != null && accountServiceResponse.status == 1 &&
            accountServiceResponse.accountInfo != null && accountServiceResponse.accountInfo.length > 0) {
            AccountInfo accountInfo = accountServiceResponse.accountInfo[0];
            // The account is stored before the callback runs, so code in the callback that reads
            // the session already sees the new account and its listeners have already been told.
            session.saveAccountInfo(accountInfo);
            if (resultCallback != null) {
                resultCallback.onResult(accountServiceResponse.accountInfo[0]);
            }
        } else if (resultCallback != null) {
            resultCallback.onResult(null);
        }
    }
}
