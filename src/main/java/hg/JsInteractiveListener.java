package hg;

import params.EventParams;

/** What the payment-history page asks of its screen through {@link JsInteractive}. */
public interface JsInteractiveListener {

    void onClosed();

    /** Opens the support chat about this order, with the page's event parameters. */
    void openPayHelp(String orderId, EventParams eventReportParams);

    void reloadPage();
}
