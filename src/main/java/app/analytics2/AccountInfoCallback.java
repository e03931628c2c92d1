/*
 * Listens for account changes. It sends jid and, when the account has a user account, its gem
 * balance, VIP flag and paid flag to the tracker as user properties.
 */
package app.analytics2;

import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.HashMap;

import app.session.AccountInfoListener;

/**
 * Sends the account's role and balance as user properties whenever the session's account info
 * changes.
 */
public final class AccountInfoCallback implements AccountInfoListener {
    public final AnalyticsTracker tracker;

    public AccountInfoCallback(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        // A null account info sends nothing.
        if (accountInfo == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("jid", accountInfo.jid);
        VCProto.UserAccount userAccount = accountInfo.userAccount;
        // Without a user account, only jid is sent.
        if (userAccount != null) {
            params.put("gems_balance", userAccount.gemsBalance);
            params.put("is_vip", userAccount.isVip);
            params.put("paid", userAccount.paid);
        }
        tracker.sendUserProperties(params);
    }
}
