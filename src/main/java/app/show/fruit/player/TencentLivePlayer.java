/*
 * Extends TXLivePlayer and listens to its own play events, turning them into PlayerCallback calls
 * and a state number. startPlay2 resets the event log, stores the callback, sets rendering and
 * buffering, sets state to 1 and starts RTMP live play. Warning events only append to eventLog. A
 * disconnect or play end sets state to -1 and reports the whole log through onPlayError. isStarted
 * turns true only once PLAY_BEGIN moves the state to 2.
 */
package app.show.fruit.player;

import android.content.Context;
import android.os.Bundle;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

public class TencentLivePlayer extends TXLivePlayer implements ITXLivePlayListener {
    /**
     * State moves from 0 to 1 in startPlay2, to 2 on PLAY_BEGIN, and to -1 on disconnect or end;
     * LivePlayerView.finish sets it back to 0.
     */
    public int state = 0;//-1 结束 0空闲  1等待播放 2播放ing

    /**
     * Holds the text for each event code that gets appended to eventLog; every code the switch
     * appends has an entry.
     */
    public Map<Integer, String> ERROR_MSG_MAP = new HashMap<>();
    /**
     * Collects the warnings of the current play, comma-separated, and is sent whole with the final
     * error.
     */
    public StringBuilder eventLog = new StringBuilder();
    public PlayerCallback callback;

    public TencentLivePlayer(Context context) {
        super(context);
        ERROR_MSG_MAP.put(TXLiveConstants.PLAY_WARNING_RECONNECT, "play_warning_reconnect (网络断连, 已启动自动重连)");
        ERROR_MSG_MAP.put(TXLiveConstants.PLAY_WARNING_DNS_FAIL, "play_warning_dns_fail (RTMP -DNS解析失败)");
        ERROR_MSG_MAP.put(TXLiveConstants.PLAY_WARNING_SEVER_CONN_FAIL, "play_warning_sever_conn_fail (RTMP服务器连接失败)");
        ERROR_MSG_MAP.put(TXLiveConstants.PLAY_WARNING_SHAKE_FAIL, "play_warning_shake_fail (RTMP服务器握手失败)");
        ERROR_MSG_MAP.put(TXLiveConstants.PLAY_WARNING_READ_WRITE_FAIL, "play_warning_read_write_fail (tcp通道接收失败 错误码[-3])");
        ERROR_MSG_MAP.put(TXLiveConstants.PLAY_EVT_PLAY_END, "play_end (播放结束)");
        ERROR_MSG_MAP.put(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, "play_err_net_disconnect (网络断开结束)");
    }


    public void startPlay2(TXCloudVideoView playerView, String liveUrl, PlayerCallback callback) {
        // A fresh log for each play keeps warnings from earlier streams out of this one's error
        // report.
        eventLog = new StringBuilder();
        this.callback = callback;
        // The player listens to its own events, which onPlayEvent translates for the callback.
        setPlayListener(TencentLivePlayer.this);
        setPlayerView(playerView);
        setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        TXLivePlayConfig txConfig = new TXLivePlayConfig();
        // Buffering adjusts itself between 1 and 3 seconds, and the connect retry count and
        // interval are both set to zero.
        txConfig.setAutoAdjustCacheTime(true);//自动调节缓冲
        txConfig.setMaxAutoAdjustCacheTime(3f);//最大缓冲
        txConfig.setMinAutoAdjustCacheTime(1f);//最小缓冲
        txConfig.setConnectRetryCount(0);//重连次数
        txConfig.setConnectRetryInterval(0);//重连间隔
        setConfig(txConfig);
        // Set to 1 before startPlay so that the first PLAY_BEGIN sees isStarted false and fires
        // onPlayReady.
        state = 1;
        startPlay(liveUrl, PLAY_TYPE_LIVE_RTMP);
    }

    @Override
    public void onPlayEvent(int event, Bundle bundle) {
        bundle.toString();
        // Once the callback is cleared, events are dropped completely, including their state
        // changes.
        if (callback == null) return;
        switch (event) {
            //收到首帧
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME: {
                //已经进入播放的画面
                if (isStarted()) {
                    // This fires only after PLAY_BEGIN has set state to 2.
                    callback.onPlayStart();
                }
                break;
            }
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN: {
                //显示画面 待播放
                callback.onPlayStart();
                // Every PLAY_BEGIN reports onPlayStart, but only the first after startPlay2 moves
                // the state to 2 and reports onPlayReady. For example, state 1 then BEGIN gives
                // onPlayStart, state 2 and onPlayReady; a later BEGIN gives onPlayStart alone.
                if (!isStarted()) {
                    state = 2;
                    callback.onPlayReady();
                }
                break;
            }
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT: {
                //网络断开
                state = -1;
                // For example, a reconnect warning followed by a disconnect gives the reconnect
                // text, then ", ", then the disconnect text.
                eventLog.append(ERROR_MSG_MAP.get(event));
                callback.onPlayError(event, eventLog.toString());
                break;
            }
            case TXLiveConstants.PLAY_WARNING_READ_WRITE_FAIL:
            case TXLiveConstants.PLAY_WARNING_RECONNECT:
            case TXLiveConstants.PLAY_WARNING_DNS_FAIL:
            case TXLiveConstants.PLAY_WARNING_SEVER_CONN_FAIL:
            case TXLiveConstants.PLAY_WARNING_SHAKE_FAIL: {
                // Warnings change neither the state nor the callback; they only add to the log.
                eventLog.append(ERROR_MSG_MAP.get(event)).append(", ");
                break;
            }
            //播放结束
            case TXLiveConstants.PLAY_EVT_PLAY_END: {
                state = -1;
                eventLog.append(ERROR_MSG_MAP.get(event));
                callback.onPlayError(event, eventLog.toString());
                break;
            }
            //加载中 网络繁忙
            case TXLiveConstants.PLAY_EVT_PLAY_LOADING: {
                // Loading is reported as a busy network only while playing; before PLAY_BEGIN it
                // is ignored.
                if (isStarted()) {
                    callback.onNetBusy(isStarted() ? "bad network!" : "");
                }
                break;
            }
        }
    }


    @Override
    public void onNetStatus(Bundle param) {
        param.toString();
    }

    public boolean isStarted() {
        // True only at state 2, the highest state the code sets.
        return state > 1;
    }
}
