/*
 * Callback receiving changed user info, or null when it is cleared.
 */
package app.maininfo;

import com.lorvavan.chat.protocol.nano.VCProto;

public interface UserInfoListener {
    void onUserInfoChanged(VCProto.UserInfo userInfo);
}
