package app.main.core.ui.base.reveal.animation;

/**
 * Marks the layouts that may hold a view that a circular reveal animates; the call screens check
 * the revealed view's parent for it before they start the reveal.
 */
public interface RevealViewGroup {

    /**
     * What draws the reveal's clip for the layout's children. The platform's circular reveal
     * (API 21 and up, all the app runs on) clips the view itself, so the layout is its own.
     */
    RevealViewGroup getViewRevealManager();
}
