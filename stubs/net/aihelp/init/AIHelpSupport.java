// Stand-in for the AIHelp customer-support SDK: the support service can't be reached here. It
// reports itself initialised and opens nothing.
package net.aihelp.init;

import net.aihelp.config.ApiConfig;
import net.aihelp.ui.listener.OnAIHelpInitializedCallback;

public final class AIHelpSupport {
    private AIHelpSupport() {
    }

    public static void setOnAIHelpInitializedCallback(OnAIHelpInitializedCallback callback) {
        if (callback != null) {
            callback.onAIHelpInitialized();
        }
    }

    public static void show(ApiConfig apiConfig) {
    }
}
