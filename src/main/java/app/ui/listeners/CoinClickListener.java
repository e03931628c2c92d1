/*
 * Picks its action from a type code, like ClickDispatcher, and casts its untyped target and
 * payload at click time. Type 0 hides a PublishPageDialog's empty view and loads the payload URL
 * into its web view, and closes the dialog if loading throws. Any other code passes the payload
 * and the clicked view to CoinNumberView.onNumberClick.
 */
package app.ui.listeners;

import android.view.View;

import com.lorvavan.chat.module.billing.ui.coin.item.CoinNumberView;

public final class CoinClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;
    public final Object payload;

    public CoinClickListener(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(final View view) {
        Object target = this.target;
        Object payload = this.payload;

        switch (type) {
            case 0: {
                final PublishPageDialog dialog = (PublishPageDialog) target;
                String url = (String) payload;
                // The empty view is hidden before the load, so it is already gone when a failed
                // load closes the dialog.
                dialog.binding.emptyView.setVisibility(View.GONE);

                try {
                    WebDialogBase.loadUrl(dialog.binding.webView, url);
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.close();
                }
                return;
            }
            default: {
                CoinNumberView.onNumberClick((CoinNumberView) target, payload, view);
                return;
            }
        }
    }

}
