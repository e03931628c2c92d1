package player;

/** Hears the end of an effect's animation. */
public interface CompletionListener {
    void onComplete();
}
