// Stand-in for the AIHelp customer-support SDK (see init/AIHelpSupport).
package net.aihelp.ui.listener;

public interface OnAIHelpInitializedCallback {
    void onAIHelpInitialized();
}
