/*
 * Common playback contract: start a stream with callbacks, snapshot it, query started state, and
 * finish.
 */
package app.show.fruit.player;

import com.tencent.rtmp.TXLivePlayer;

/**
 * @Description 通用的播放器
 */
public interface LivePlayer {
    void getSnapshot(TXLivePlayer.ITXSnapshotListener listener);

    void finish();

    void play(String videoUrl, PlayerCallback callback);

    boolean isStart();
}
