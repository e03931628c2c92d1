package app.main.core.module.page;

import app.main.core.module.page.listener.OnPageSelectListener;

/** Holds the listener of the home tabs' selection; none is held unless a page sets one. */
public final class PageSelectHolder {

    public static OnPageSelectListener listener;

    public static OnPageSelectListener getListener() {
        return listener;
    }
}
