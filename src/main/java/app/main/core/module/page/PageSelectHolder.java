package app.main.core.module.page;

import app.main.core.module.page.listener.OnPageSelectListener;

/** Holds the listener of the home tabs' selection; a page sets itself while it wants to hear of them. */
public final class PageSelectHolder {

    public static OnPageSelectListener listener;

    public static OnPageSelectListener getListener() {
        return listener;
    }

    public static void setListener(OnPageSelectListener pageListener) {
        listener = pageListener;
    }
}
