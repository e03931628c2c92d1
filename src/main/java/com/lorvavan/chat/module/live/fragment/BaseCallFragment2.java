/*
 * Drives a simulated incoming-call screen. initView marks the app as in a call, reads the
 * arguments, puts an IncomingCallFragment into the activity's container, requests the anchor's
 * profile, plays the ringtone, sets up the accept and reject buttons, and arms a 12 s timeout.
 * requestCallPermissions first asks for any missing permissions and, once they are held, cancels
 * the timeout, calls onCallAccepted, switches the buttons to a progress state and starts the
 * connecting page. endCall runs onCallRejected, reports the call status, restores the normal call
 * state and finishes the activity. Subclasses supply the accept and reject hooks, extra arguments
 * and onAnswerClick.
 */
package com.lorvavan.chat.module.live.fragment;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base.BindingFragment;
import app.config.RequiredPermissions;
import app.binding.FragmentFakeRingConnectingBinding;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.billing.ui.intent.ClickHandler;
import com.lorvavan.chat.module.billing.ui.intent.DialogClickListener;
import com.lorvavan.chat.module.home.VideoCallManager;
import com.lorvavan.chat.module.live.CallState;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.utility.Colors;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCallFragment2 extends BindingFragment<FragmentFakeRingConnectingBinding> implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

    public static final int DEFAULT_INDEX = 0;
    /** The blur radius of the caller's background picture. */
    public static final int BACKGROUND_BLUR = 25;

    /**
     * Used by both the ring timeout and the delayed reveal of the reject button. onDestroy clears
     * all its callbacks and messages, so neither fires after destruction.
     */
    public final Handler timeoutHandler = new Handler();
    /**
     * Ends the call with code 5 and reason "timeout", and that reason reaches onCallRejected in
     * subclasses.
     */
    public final Runnable timeoutRunnable = () -> {
        // Nobody answered in time: the caller is told the call was cancelled and it ends.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.video_chat_caller_cancel, Toast.LENGTH_SHORT).show();
        }
        endCall(5, "timeout");
    };

    /**
     * Set only when accepting did not start a session at once, that is, when a recharge dialog was
     * shown or the start was delayed. onDestroy then ends the call as a reject, unless callEnded
     * is already true.
     */
    public boolean callStarted;

    /**
     * Set by endCall, so that onDestroy does not end the same call a second time.
     */
    public boolean callEnded;
    public IncomingCallFragment connectingFragment;

    public String anchorJid;
    public String storyId;
    public int step;
    public String source;

    /**
     * Both event names are empty by default; subclasses set them in readArguments.
     */
    public String cancelEvent = "";
    public String timeoutEvent = "";

    @Override
    public void initView() {
        super.initView();

        // The call state is set before the arguments are read; endCall sets it back to
        // CallState.NORMAL.
        App.instance.appState.setCallState(CallState.CALL);
        // readArguments runs only when arguments exist; otherwise anchorJid, storyId and source
        // stay null and step stays 0.
        if (getArguments() != null) {
            readArguments();
        }

        // Init connecting fragment
        connectingFragment = new IncomingCallFragment();
        Bundle args = getArguments();
        // The connecting page is given this page's own arguments Bundle, so it reads the same
        // contact, source and step keys.
        connectingFragment.setArguments(args);
        connectingFragment.listener = new CallFragmentListener(this);
        // The connecting page is swapped in only while the activity is alive, and the cast assumes
        // the host is a LiveActivity. commitAllowingStateLoss lets the swap go through even after
        // the activity's state has been saved.
        if (UIHelper.isActivityAlive(getActivity())) {
            LiveActivity activity = (LiveActivity) getActivity();
            activity.currentFragment = connectingFragment;
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
            transaction.replace(R.id.fragment_container, activity.currentFragment, null);
            transaction.commitAllowingStateLoss();
        }

        // Load anchor information
        ApiHelper.requestUser(bindToLifecycle(), anchorJid, new ProfileLoadCallback(this));

        // Play ring
        LiveHelper.playRingtone();

        binding.contentLayout.setVisibility(View.VISIBLE);
        // Setup accept button
        binding.acceptButton.setVisibility(View.VISIBLE);
        binding.acceptButton.playAnimation();
        binding.acceptButton.setOnClickListener(new DialogClickListener(this, 8));

        // Config reject button
        setButtonSize(77);
        binding.rejectButton.setOnClickListener(new ClickHandler(this, 8));

        // Set timeout callback
        timeoutHandler.postDelayed(timeoutRunnable, 12000);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_fake_ring_connecting;
    }

    @Override
    public final void onPermissionsDenied(int requestCode, List<String> list) {
    }

    @Override
    public final void onPermissionsGranted(int requestCode, List<String> list) {
        // Permission results come back here. Only when both camera and record-audio are in the
        // granted list is the request run again, and it re-checks every required permission.
        if (list.contains(Manifest.permission.CAMERA) && list.contains(Manifest.permission.RECORD_AUDIO)) {
            requestCallPermissions();
        }
    }

    /**
     * Request call permissions.
     */
    public final void requestCallPermissions() {
        // If any required permission is missing, a request with code 7 is made using the library's
        // default rationale and standard OK and Cancel labels, and nothing else happens. The call
        // can only go on from a later grant.
        if (getContext() != null &&
                !pub.devrel.easypermissions.EasyPermissions.hasPermissions(getContext(), RequiredPermissions.getRequiredPermissions(getContext()))) {
            String[] perms = RequiredPermissions.getRequiredPermissions(getContext());
            pub.devrel.easypermissions.helper.PermissionHelper<Fragment> helper = pub.devrel.easypermissions.helper.PermissionHelper.newInstance(this);
            String rationale = helper.getContext().getString(pub.devrel.easypermissions.R.string.rationale_ask);
            String positiveText = helper.getContext().getString(android.R.string.ok);
            String negativeText = helper.getContext().getString(android.R.string.cancel);
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(new pub.devrel.easypermissions.PermissionRequest.Builder(this, 7, perms).setRationale(rationale).setPositiveButtonText(positiveText).setNegativeButtonText(negativeText).setTheme(-1).build());
            return;
        }
        // Without a connecting page there is nothing to start, so the ring timeout stays armed.
        if (connectingFragment == null) {
            return;
        }

        // The ring timeout no longer applies once the call is accepted.
        timeoutHandler.removeCallbacks(timeoutRunnable);

        onCallAccepted();

        // Hide accept button
        binding.acceptButton.cancelAnimation();
        Colors.setVisibility(View.GONE, binding.acceptButton);

        // Set reject size
        setButtonSize(64);

        // Hide reject button
        Colors.setVisibility(View.GONE, binding.rejectButton);

        // Posted on the same handler as the timeout, so removeCallbacksAndMessages(null) in
        // onDestroy drops it too.
        timeoutHandler.postDelayed(() -> {
            // The reject button comes back after 10 s of connecting; binding may be gone by then.
            if (binding != null) {
                Colors.setVisibility(View.VISIBLE, binding.rejectButton);
            }
        }, 10000);

        binding.statusText.setText(R.string.connecting);
        // Show progress
        binding.progressAnimation.setVisibility(View.VISIBLE);
        binding.progressAnimation.playAnimation();

        // Start connecting
        IncomingCallFragment fragment = this.connectingFragment;
        boolean connected = false;
        // There are three outcomes. Without VIP or enough coins for the connecting page's price, a
        // recharge dialog is shown, or, if that page is already starting, the start is retried on
        // its handler after 200 ms. With enough, the session starts at once, the ringtone stops,
        // and the contact jid, if set, is passed to onEvent.
        if (!LiveHelper.hasVipOrEnoughCoins(fragment.price)) {
            if (!fragment.starting) {
                fragment.showRechargeDialog();
            } else {
                fragment.handler.postDelayed(fragment.startCallRunnable, 200L);
            }
        } else {
            fragment.onSessionReady();
            LiveHelper.stopRingtone();
            if (!TextUtils.isEmpty(fragment.contactJid)) {
                fragment.onEvent(fragment.contactJid);
            }
            connected = true;
        }
        // callStarted is set only in the two branches that did not connect, so leaving the page
        // then counts as a reject in onDestroy.
        if (!connected) {
            callStarted = true;
        }
    }

    /**
     * callEnded is set first so onDestroy cannot end the call again. The subclass hook runs next,
     * then the status report with step, anchor and story, then the state reset and the finish.
     * Both callers here pass code 5.
     */
    public final void endCall(int endCode, String reason) {
        callEnded = true;
        onCallRejected(reason);

        VideoCallManager.reportCallStatus(endCode, step, anchorJid, storyId);

        App.instance.appState.setCallState(CallState.NORMAL);

        // Finish this page
        finishActivity();
    }

    public final void finishActivity() {
        // getActivity() is null once the fragment is detached, and then nothing is finished.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void onCallAccepted() {
    }

    public void onCallRejected(String reason) {
    }

    /**
     * Reads "EXTRA_CONTACT" as the anchor jid, plus "story_id", "step" (0 when absent) and
     * "source". Overrides call super first so these are set before their own reads.
     */
    public void readArguments() {
        anchorJid = getArguments().getString("EXTRA_CONTACT");
        storyId = getArguments().getString("story_id");
        step = getArguments().getInt("step");
        // Source
        source = getArguments().getString("source");
    }

    /**
     * Makes the reject button a square of the given dp size: 77 while ringing and 64 after
     * accepting. Nothing changes if the button has no layout params yet.
     */
    public final void setButtonSize(int sizeInDp) {
        ViewGroup.LayoutParams params = binding.rejectButton.getLayoutParams();
        if (params != null) {
            params.width = DimenUtils.dp2px((float) sizeInDp);
            params.height = DimenUtils.dp2px((float) sizeInDp);
            binding.rejectButton.setLayoutParams(params);
        }
    }

    @Override
    public final void onDestroy() {
        // Leaving after a call was accepted but did not connect reports a reject with code 5. The
        // handler is cleared before super.onDestroy in every case.
        if (callStarted && !callEnded) {
            endCall(5, "reject");
        }
        timeoutHandler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to EasyPermissions with this fragment as the receiver.
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public abstract void onAnswerClick();

    /**
     * The connecting page's listener: through it the page reaches back to this ring page, whose
     * permission request starts the call again.
     */
    public static final class CallFragmentListener implements IncomingCallFragment.CallListener {
        public final BaseCallFragment2 callFragment;

        public CallFragmentListener(BaseCallFragment2 callFragment) {
            this.callFragment = callFragment;
        }
    }
}
