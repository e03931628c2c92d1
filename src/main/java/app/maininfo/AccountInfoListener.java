/*
 * Callback receiving the account info the manager now holds, possibly null.
 */
package app.maininfo;

import com.lorvavan.chat.protocol.nano.VCProto;

public interface AccountInfoListener {
    void onChange(VCProto.AccountInfo info);
}
