package app.main.core.ui.base.reveal.animation;

/**
 * Marks the layouts that may hold a view that a circular reveal animates; the call screens check
 * the revealed view's parent for it before they start the reveal.
 */
public interface RevealViewGroup {
}
