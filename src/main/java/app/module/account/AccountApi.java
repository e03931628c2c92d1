package app.module.account;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

/** The account's session calls the settings page makes. */
public final class AccountApi {

    private AccountApi() {
    }

    /** Signs the user out of the chat server, for as long as the provider's screen lives. */
    public static void logout(LifecycleProvider<?> provider, ApiCallback<Void> callback) {
        ApiHelper.logoutXMPP(provider == null ? null : provider.bindToLifecycle(), callback);
    }
}
