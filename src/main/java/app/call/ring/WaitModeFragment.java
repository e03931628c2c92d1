/*
 * Runs the match-success wait screen on VideoChatFragment's call page. The call and preview
 * layouts are hidden, and a WaitModeHelper layout is placed in waitModeContainer. The values in
 * stateLiveData drive that layout: 0 shows the anchor and a calling title, 1 shows a connecting
 * status, and 4 comes with removing the layout once the call is ready. onDestroy stops the
 * ringtone and clears the helper's handler and timer.
 */
package app.call.ring;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import app.binding.FragmentAnchorWaitModeLayoutBinding;
import app.analytics.EventLogger;
import com.lorvavan.chat.module.live.CallState;
import app.video.chat.module.call.ring.waitmode.WaitModeHelper;
import app.session.SessionManager;
import app.chat.util.ChatUtils;
import com.lorvavan.chat.utility.AudioPlayer;

import java.util.concurrent.TimeUnit;

public class WaitModeFragment extends VideoChatFragment {

    public WaitModeHelper waitModeHelper;
    public VCProto.AnchorInfo anchorInfo;
    public MutableLiveData<Integer> stateLiveData = new MutableLiveData<>();

    public View.OnClickListener clickListener = view -> {
        if (view.getId() == R.id.call_accept) {
            acceptCall();

            ChatUtils.stopRingtone();

            EventLogger.logAnchorEvent("event_matching_success_answer_click", remoteJid);

            // The source falls back to "star_video" only when there are no arguments at all; a
            // bundle without "source" logs null.
            String source = getArguments() != null ? getArguments().getString("source") : "star_video";
            EventLogger.logUserConnectPage(remoteJid, source, "match_success_waitmode");

        } else if (view.getId() == R.id.call_reject) {
            // The reject and cancel branches read EXTRA_CONTACT straight from the arguments, so
            // the fragment must have been created with arguments, as newInstance does.
            EventLogger.logAnchorEvent("event_matching_success_hangup_click", getArguments().getString("EXTRA_CONTACT"));

            if (ChatUtils.isActivityAlive(getActivity())) {
                getActivity().finish();
            }
        } else if (view.getId() == R.id.call_cancel) {
            EventLogger.logAnchorEvent("event_matching_success_connect_cancel_click", getArguments().getString("EXTRA_CONTACT"));
            cancelCall();
        }
    };

    /**
     * The caller's extras are copied into a new bundle and must carry "anchor_info", which
     * setupViews reads; call state CALL, the current account jid, the contact jid and the source
     * are added on top.
     */
    public static WaitModeFragment newInstance(String jid, String source, Bundle extras) {
        Bundle args = new Bundle(extras);
        args.putSerializable("EXTRA_CONVER_STATE", CallState.CALL);
        args.putString("EXTRA_ACCOUNT", SessionManager.getCurrentJid());
        args.putString("EXTRA_CONTACT", jid);
        args.putString("source", source);

        WaitModeFragment fragment = new WaitModeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCallReady() {
        // State 4 matches neither branch of the state handler in setupViews, so it changes nothing
        // in the wait layout that is removed next.
        super.onCallReady();

        // hide the wait layout
        stateLiveData.setValue(4);
        callPageBinding.waitModeContainer.removeAllViews();
        callPageBinding.waitModeContainer.setVisibility(View.GONE);
    }

    @Override
    public void setupViews() {
        super.setupViews();

        callPageBinding.callBinding.e.setVisibility(View.GONE);
        callPageBinding.previewBinding.e.setVisibility(View.GONE);

        // anchor_info must be present, because its jid and vcard.nickName are read below without a
        // null check.
        anchorInfo = getArguments().getParcelable("anchor_info");

        WaitModeHelper helper = new WaitModeHelper(getContext(), anchorInfo);
        waitModeHelper = helper;
        FrameLayout container = callPageBinding.waitModeContainer;
        helper.binding = (FragmentAnchorWaitModeLayoutBinding) DataBindingUtil.a(LayoutInflater.from(helper.context),
                R.layout.fragment_anchor_wait_mode_layout, container, false);
        helper.binding.callAccept.setImageAssetsFolder("live_mode");

        // only ring when no other audio is playing
        MediaPlayer mediaPlayer = AudioPlayer.getInstance().mediaPlayer;
        // A null MediaPlayer counts as nothing playing; when audio is already playing, neither the
        // ringtone nor the helper's countDownTimer starts.
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            ChatUtils.startRingtone();
            helper.countDownTimer.start();
        }
        container.addView(helper.binding.e);

        stateLiveData.a(getViewLifecycleOwner(), state -> {
            // For state 1, message 1 is removed before it is sent again, so repeated 1s leave only
            // one pending status message; message 2 follows 6 seconds (6000 ms) later. Values
            // other than 0 and 1 are ignored.
            if (state != null) {
                WaitModeHelper stateHelper = waitModeHelper;
                int value = state;
                if (value != 0) {
                    if (value == 1) {
                        stateHelper.handler.removeMessages(1);
                        stateHelper.statusText = stateHelper.context.getResources().getString(R.string.connecting);
                        stateHelper.handler.sendEmptyMessage(1);
                        stateHelper.binding.callReject.setVisibility(View.GONE);
                        stateHelper.binding.callAccept.setVisibility(View.GONE);
                        stateHelper.handler.sendEmptyMessageDelayed(2, TimeUnit.SECONDS.toMillis(6L));
                        EventLogger.logAnchorEvent("event_matching_success_connect_show", stateHelper.anchorInfo.jid);
                    }
                } else {
                    stateHelper.binding.headView.setAnchorInfo(stateHelper.anchorInfo);
                    String text = stateHelper.statusText = stateHelper.context.getResources()
                            .getString(R.string.match_is_calling, stateHelper.anchorInfo.vcard.nickName);
                    stateHelper.binding.titleView.setText(text);
                }
            }
        });
        WaitModeHelper clickHelper = waitModeHelper;
        View.OnClickListener listener = clickListener;
        clickHelper.binding.callAccept.setOnClickListener(listener);
        clickHelper.binding.callCancel.setOnClickListener(listener);
        clickHelper.binding.callReject.setOnClickListener(listener);
        stateLiveData.setValue(0);

        EventLogger.logMatchingSuccess(anchorInfo.jid, "waitmode");
    }

    @Override
    public void startOutgoingCall() {
        super.startOutgoingCall();
        stateLiveData.setValue(1);
    }

    @Override
    public boolean isAutoStart() {
        return false;
    }

    @Override
    public String getPageName() {
        return "match_success_waitmode";
    }

    /**
     * Video stays muted and is never played here, matching the call and preview layouts hidden in
     * setupViews.
     */
    @Override
    public boolean isVideoMuted() {
        return true;
    }

    @Override
    public boolean canPlayVideo() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The handler's callbacks and messages are dropped and the timer is cancelled, and both
        // are set to null so a second pass skips them; the ringtone stops whenever a helper
        // exists.
        WaitModeHelper helper = waitModeHelper;
        if (helper != null) {
            Handler handler = helper.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                helper.handler = null;
            }
            ChatUtils.stopRingtone();
            CountDownTimer countDownTimer = helper.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                helper.countDownTimer = null;
            }
        }
    }
}
