/*
 * Positive-button handler of the JavaScript alert dialog that confirms the pending JsResult and
 * closes the dialog.
 */
package app.webview;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * JavaScript 确定按钮
 */
public final class JsConfirmClickListener implements DialogInterface.OnClickListener {
    public final JsResult result;

    public JsConfirmClickListener(JsResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Confirming comes first so the page is released even if dismissing then throws; that
        // exception is ignored.
        result.confirm();
        try {
            dialog.dismiss();
        } catch (Exception e) {
        }
    }
}
