package com.lorvavan.chat.model;

import co.chatsdk.core.dao.User;

/**
 * A user of a follow list with the VIP info the list gives for them.
 */
public class VipUser {
    public final User user;
    public final String vipInfo;

    public VipUser(User user, String vipInfo) {
        this.user = user;
        this.vipInfo = vipInfo;
    }
}
