package app.ui.dialog;

/** A screen that names the page it shows (home: the current tab). */
public interface PageNameProvider {
    String getPageName();
}
