/*
 * Adapts TencentLivePlayer to LivePlayer for one TXCloudVideoView. play mutes the stream and
 * starts live play into that view. finish resets state to 0, stops playback and drops the
 * callback, so any later events are ignored.
 */
package app.show.fruit.player;

import android.content.Context;

import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivePlayerView extends TencentLivePlayer implements LivePlayer {
    public TXCloudVideoView playerView;

    public LivePlayerView(Context context, TXCloudVideoView playerView) {
        super(context);
        this.playerView = playerView;
    }

    @Override
    public void getSnapshot(TXLivePlayer.ITXSnapshotListener listener) {
        snapshot(listener);
    }

    @Override
    public boolean isStart() {
        return isStarted();
    }

    @Override
    public void finish() {
        state = 0;
        stopPlay(true);
        callback = null;
    }

    @Override
    public void play(String videoUrl, PlayerCallback callback) {
        setMute(true);
        startPlay2(playerView, videoUrl, callback);
    }
}
