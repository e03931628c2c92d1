/*
 * Sends one view click to one of two handlers, chosen by the type code passed at construction.
 * Type 0 loads the payload URL into a WebPageDialog's web view. Every other code hands a
 * QuickReply payload to a ReplyAdapter's item listener. Target and payload are stored untyped and
 * cast only inside onClick, so a mismatch with the type code shows up as a ClassCastException at
 * click time.
 */
package app.ui.listeners;

import android.view.View;

import app.reply.QuickReply;
import app.reply.ReplyAdapter;

import com.lorvavan.chat.ui.widgets.OnItemClickListener;

public final class ClickDispatcher implements View.OnClickListener {

    public final int type;
    public final Object target;
    public final Object payload;

    public ClickDispatcher(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    private void onClick_WEB_PAGE_DIALOG(WebPageDialog dialog, String url) {
        // A failed load prints its stack trace and closes the dialog instead of throwing further.
        try {
            WebDialogBase.loadUrl(dialog.binding.webView, url);
        } catch (Exception e) {
            e.printStackTrace();
            dialog.close();
        }
    }

    private void onClick_REPLY_ADAPTER(ReplyAdapter adapter, QuickReply item) {
        OnItemClickListener listener = adapter.itemClickListener;
        // When the adapter has no listener, the click is dropped silently.
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    @Override
    public final void onClick(final View view) {
        Object target = this.target;
        Object payload = this.payload;

        switch (type) {
            case 0:
                this.onClick_WEB_PAGE_DIALOG((WebPageDialog) target, (String) payload);
                return;
            default:
                onClick_REPLY_ADAPTER((ReplyAdapter) target, (QuickReply) payload);
                return;
        }
    }

}
