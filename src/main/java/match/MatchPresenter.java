package match;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import app.binding.FragmentAnchorWaitModeLayoutBinding;

import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.protocol.nano.VCProto;

/**
 * The wait-mode panel of a matched anchor who calls the user: it rings for RING_MILLIS and then
 * gives up (the page closes unless the user has accepted); once the call connects it shows the
 * status line (message 1) and offers a cancel when connecting is slow (message 2).
 */
public final class MatchPresenter implements Handler.Callback {

    public static final long RING_MILLIS = 30000L;

    public final Context context;
    public final VCProto.AnchorInfo anchorInfo;
    public FragmentAnchorWaitModeLayoutBinding binding;
    public String statusMessage;
    public Handler handler = new Handler(Looper.getMainLooper(), this);
    public CountDownTimer countDownTimer;
    private boolean connecting;

    public MatchPresenter(Context context, VCProto.AnchorInfo anchorInfo) {
        this.context = context;
        this.anchorInfo = anchorInfo;
        this.countDownTimer = new CountDownTimer(RING_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Not accepted in time: the ring stops and the page closes. Once connecting, the
                // call is left to run.
                if (!connecting && context instanceof Activity
                        && LiveHelper.isActivityAlive((Activity) context)) {
                    LiveHelper.stopRingtone();
                    ((Activity) context).finish();
                }
            }
        };
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (binding == null) {
            return false;
        }
        if (msg.what == 1) {
            connecting = true;
            binding.statusText.setText(statusMessage);
            return true;
        }
        if (msg.what == 2) {
            binding.callButton.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }
}
