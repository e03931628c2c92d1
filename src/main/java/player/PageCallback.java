package player;

/** The host of a prop's effect: it gets the player when the effect is ready, reset when none plays. */
public interface PageCallback {
    void setPage(EffectPlayer player);

    void reset();
}
