/*
 * Static balance and subscription checks over the session's account info. Each read goes through
 * SessionManager.getAccountInfoCopy, so it works on a fresh copy, not on the stored object. When
 * no account info or user account is stored, every read returns 0, false or null.
 */
package app.session;

import com.lorvavan.chat.protocol.nano.VCProto.AccountInfo;
import com.lorvavan.chat.protocol.nano.VCProto.AnchorAccount;
import com.lorvavan.chat.protocol.nano.VCProto.UserAccount;

public final class BalanceManager {
    public static BalanceManager instance;

    /**
     * Example: a balance of 50 gives true for a cost of 50 and false for 51. With no account the
     * balance reads as 0, so only costs of 0 or less pass.
     */
    public static boolean canAfford(int cost) {
        return getGemsBalance() >= cost;
    }

    public static long getGemsBalance() {
        UserAccount account = getUserAccount();
        return account != null ? account.gemsBalance : 0L;
    }

    public static int getFreeMsgsBalance() {
        UserAccount account = getUserAccount();
        return account != null ? account.freeMsgsBalance : 0;
    }

    public static AccountInfo getAccountInfo() {
        return SessionManager.getInstance().getAccountInfoCopy();
    }

    public static BalanceManager getInstance() {
        if (instance == null) {
            synchronized (BalanceManager.class) {
                if (instance == null) {
                    instance = new BalanceManager();
                }
            }
        }
        return instance;
    }

    public static UserAccount getUserAccount() {
        // This calls getAccountInfo twice, making two copies. It returns null when no account info
        // is stored.
        return getAccountInfo() != null ? getAccountInfo().userAccount : null;
    }

    public static int getInviteVideoCounts() {
        AnchorAccount anchorAccount = null;
        if (getAccountInfo() != null) {
            anchorAccount = getAccountInfo().anchorAccount;
        }
        return anchorAccount != null ? anchorAccount.inviteVideoCounts : 0;
    }

    public static boolean hasActiveSubscription() {
        UserAccount account = getUserAccount();
        // Either a message subscription or VIP status counts as active.
        return account != null && (account.isMsgSubscribed || account.isVip);
    }

    public static boolean isVip() {
        UserAccount account = getUserAccount();
        return account != null ? account.isVip : false;
    }
}
