/*
 * Callback that saveAccountInfo calls each time the stored account info changes, null included.
 */
package app.session;

import com.lorvavan.chat.protocol.nano.VCProto.AccountInfo;

public interface AccountInfoListener {
    void onChange(AccountInfo accountInfo);
}
