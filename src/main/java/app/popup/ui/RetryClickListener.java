/*
 * Click handler that passes each click on to retry on the UnblockDialog it was built with.
 */
package app.popup.ui;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
    public final UnblockDialog owner;

    public RetryClickListener(UnblockDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.retry();
    }
}
