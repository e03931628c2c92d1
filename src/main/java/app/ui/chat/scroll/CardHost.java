/*
 * Contract for a scrolling card that binds a call event, controls playback, reports whether it is
 * playing, and exposes its image view and content state.
 */
package app.ui.chat.scroll;

import android.widget.ImageView;

import app.main.core.module.chat.history.binder.message.CallEvent;

public interface CardHost {

    public void bindItem(CallEvent item, boolean resetPlay);

    public void hideLoading();

    public void showContent();

    public ImageView getImageView();

    public void pause();

    public void resume();

    public boolean isPlaying();

    public void release();
}
