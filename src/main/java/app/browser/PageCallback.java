package app.browser;

import player.EffectPlayer;

/**
 * 和宿主交互的回调
 */
public interface PageCallback {
    /**
     * Host side of a prop's effect: it gets the player when the effect is ready, reset when none plays.
     */
    void setPage(EffectPlayer page);
    void reset();
}
