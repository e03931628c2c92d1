package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The reward-message countdown of an anchor's chat footer. While a conversation's reward status
 * is in progress (status 1 or 2), the anchor has reward_sms_count_down_seconds to reply: the view
 * shows the level and the time left, each second. The deadline is kept per conversation, so a
 * status given again does not restart it. When the time is up the view hides itself and tells its
 * listener.
 */
public class SMSCountDownView extends AppCompatTextView {

    /** Deadlines (elapsed-realtime millis) of the conversations whose countdown runs. */
    static final Map<String, Long> deadlines = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private String targetJid;
    private int level;
    private OnRewardSmsListener listener;

    public SMSCountDownView(Context context) {
        super(context);
    }

    public SMSCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTargetJid(String targetJid) {
        this.targetJid = targetJid;
    }

    public void setRewardSmsStatus(VCProto.RewardSMSStatus status, OnRewardSmsListener listener) {
        this.listener = listener;
        handler.removeCallbacks(tick);
        if (status == null || (status.status != 1 && status.status != 2)) {
            deadlines.remove(targetJid);
            setVisibility(GONE);
            return;
        }
        level = status.level;
        setVisibility(VISIBLE);
        if (!deadlines.containsKey(targetJid)) {
            long window = getResources().getInteger(R.integer.reward_sms_count_down_seconds) * 1000L;
            deadlines.put(targetJid, SystemClock.elapsedRealtime() + window);
        }
        tick();
    }

    private void tick() {
        Long deadline = deadlines.get(targetJid);
        long left = deadline == null ? 0 : deadline - SystemClock.elapsedRealtime();
        if (left <= 0) {
            deadlines.remove(targetJid);
            setVisibility(GONE);
            if (listener != null) {
                listener.onCountDownFinish(targetJid);
            }
            return;
        }
        setText(getResources().getString(R.string.reward_sms_count_down, level,
                DateUtils.formatElapsedTime((left + 999) / 1000)));
        handler.postDelayed(tick, (left - 1) % 1000 + 1);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (deadlines.containsKey(targetJid)) {
            handler.removeCallbacks(tick);
            tick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    /** Told when a conversation's reply time is up. */
    public interface OnRewardSmsListener {
        default void onCountDownFinish(String targetJid) {
        }
    }
}
