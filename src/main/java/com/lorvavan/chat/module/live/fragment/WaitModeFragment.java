/*
 * A VideoChatFragment variant that shows a matched anchor in wait mode. initSwitchBox hides the
 * usual switch box and anchor panel, builds a MatchPresenter for the anchor_info argument,
 * inflates its layout into waitModeContainer and drives it through stateLiveData. The state is 0
 * at setup, 1 when startCall runs and 4 once the call connects, when the wait-mode views are
 * removed. onDestroy clears the presenter's handler, stops the ringtone and cancels the countdown.
 */
package com.lorvavan.chat.module.live.fragment;

import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import app.binding.FragmentAnchorWaitModeLayoutBinding;
import app.payment.userinfo.ClickHandler;
import match.MatchPresenter;

import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.AudioPlayer;
import com.parau.videochat.R;
import java.util.Map;
import app.analytics.EventLogger;

public class WaitModeFragment extends VideoChatFragment {
   public static final int DEFAULT_MODE = 0;
   public VCProto.AnchorInfo anchorInfo2;
   /**
    * One ClickHandler with code 5 serves the animation view, the close button and the call button.
    */
   public final ClickHandler clickListener = new ClickHandler(this, 5);
   public MatchPresenter matchPresenter;
   /**
    * It is observed with the view lifecycle owner, so MatchStateObserver gets values only while
    * the fragment's view is active.
    */
   public final MutableLiveData<Integer> stateLiveData = new MutableLiveData<>();

   @Override
   public final void initSwitchBox() {
      super.initSwitchBox();
      this.binding.switchBox.getRoot().setVisibility(View.GONE);
      this.binding.anchorPanel.getRoot().setVisibility(View.GONE);
      // anchor_info must be in the arguments; its jid is read below without a null check.
      this.anchorInfo2 = (VCProto.AnchorInfo)this.getArguments().getParcelable("anchor_info");
      MatchPresenter waitModePresenter = new MatchPresenter(this.getContext(), this.anchorInfo2);
      this.matchPresenter = waitModePresenter;
      ViewGroup container = this.binding.waitModeContainer;
      (waitModePresenter.binding = (FragmentAnchorWaitModeLayoutBinding)DataBindingUtil.inflate(LayoutInflater.from(waitModePresenter.context),
            R.layout.fragment_anchor_wait_mode_layout, container, false)).animationView
            .setImageAssetsFolder("live_mode");
      MediaPlayer mediaPlayer = AudioPlayer.getInstance().mediaPlayer;
      // Only start the call sound and countdown when nothing is playing yet
      if (mediaPlayer != null ? !mediaPlayer.isPlaying() : true) {
         LiveHelper.playRingtone();
         waitModePresenter.countDownTimer.start();
      }
      // inflate was called with attachToRoot false, so the root is added to the container here.
      container.addView(waitModePresenter.binding.getRoot());
      MutableLiveData<Integer> stateLiveData = this.stateLiveData;
      stateLiveData.observe(this.getViewLifecycleOwner(), new MatchStateObserver(this));
      MatchPresenter currentPresenter = this.matchPresenter;
      View animationView = currentPresenter.binding.animationView;
      ClickHandler clickListener = this.clickListener;
      animationView.setOnClickListener(clickListener);
      currentPresenter.binding.closeButton.setOnClickListener(clickListener);
      currentPresenter.binding.callButton.setOnClickListener(clickListener);
      // The state is set to 0 after the observer is attached, so the observer binds the anchor and
      // calling text once the view is active.
      stateLiveData.setValue(0);
      Map<String, Object> logParams = EventLogger.createBaseParams();
      logParams.put("anchor_jid", this.anchorInfo2.jid);
      logParams.put("anchor_state", "waitmode");
      EventLogger.sendEvent("event_matching_success_show", logParams);
   }

   @Override
   public final void startCall() {
      super.startCall();
      // Runs after the base startCall and moves the wait-mode screen into its connecting state.
      this.stateLiveData.setValue(1);
   }

   /** The user answered the matched anchor: the call is set up, then started as the price allows. */
   public final void acceptCall() {
      initCallSession();
   }

   @Override
   public final String getRootSource() {
      return "match_success_waitmode";
   }

   @Override
   public final void onCallConnected() {
      super.onCallConnected();
      // MatchStateObserver has no branch for 4, so this only records the state; the container is
      // then emptied and hidden.
      this.stateLiveData.setValue(4);
      this.binding.waitModeContainer.removeAllViews();
      this.binding.waitModeContainer.setVisibility(View.GONE);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // matchPresenter is null if initSwitchBox never ran, and then no cleanup is needed.
      MatchPresenter matchPresenter = this.matchPresenter;
      if (matchPresenter != null) {
         Handler handler = matchPresenter.handler;
         if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // The handler and the timer are set to null after cleanup, so a second pass skips
            // them.
            matchPresenter.handler = null;
         }
         // The ringtone is stopped whenever a presenter exists, even when initSwitchBox skipped
         // starting it because audio was already playing.
         LiveHelper.stopRingtone();
         CountDownTimer countDownTimer = matchPresenter.countDownTimer;
         if (countDownTimer != null) {
            countDownTimer.cancel();
            matchPresenter.countDownTimer = null;
         }
      }

   }
}
