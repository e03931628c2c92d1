/*
 * Told by saveUserInfo when stored user info changes, with null on sign-out.
 */
package app.session;

import com.lorvavan.chat.protocol.nano.VCProto.UserInfo;

public interface UserInfoListener {
    void onUserInfoChanged(UserInfo userInfo);
}
