package app.browser;

import app.page.Fruit;

/**
 * 和宿主交互的回调
 */
public interface PageCallback {
    /**
     * Host side of the page: it receives the current Fruit page, and reset is called on it.
     */
    void setPage(Fruit page);
    void reset();
}
