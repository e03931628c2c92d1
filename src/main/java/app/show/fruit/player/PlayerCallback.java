/*
 * Receives a player's readiness, first frame, end or error with its log, and busy-network notices.
 */
package app.show.fruit.player;

public interface PlayerCallback {
    /**
     * 播放准备就绪
     */
    void onPlayReady();

    /**
     * 首帧显示
     */
    void onPlayStart();

    /**
     * 播放结束或出错
     */
    void onPlayError(int errorCode, String message);

    /**
     * 网络繁忙
     */
    void onNetBusy(String msg);
}
