/*
 * Declares three listener callbacks, each given the player, for prepared, error-with-message and
 * completion events.
 */
package app.player.exo;

/**
 * Callbacks of a video player.
 */
public interface VideoPlayer {

    interface PreparedListener {
        void onPrepared(VideoPlayer player);
    }
    interface ErrorListener {
        void onError(VideoPlayer player, String message);
    }
    interface CompletionListener {
        void onCompletion(VideoPlayer player);
    }
}
