/*
 * Unlock button handler that calls unlockOrRecharge, which either unlocks from the current balance
 * or opens a recharge first.
 */
package app.chat.message.content;

import android.view.View;

public class UnlockClickListener implements View.OnClickListener {
    public final UnlockMessageDialog host;

    public UnlockClickListener(UnlockMessageDialog host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        UnlockMessageDialog.unlockOrRecharge(host);
    }
}
