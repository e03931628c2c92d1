/*
 * Callback contracts through which a player wrapper reports completion, readiness, and errors with
 * a text message to its owner.
 */
package com.lorvavan.chat.ui.widgets.video;

public interface MediaPlayer2 {

    interface OnCompletionListener {
        void onCompletion(MediaPlayer2 mediaPlayer);
    }

    interface OnPreparedListener {
        void onPrepared(MediaPlayer2 mediaPlayer);
    }

    interface OnErrorListener {
        void onError(MediaPlayer2 mediaPlayer, String s);
    }

}
