/*
 * Shows an incoming-ring screen and embeds a LiveCallFragment, built from the same arguments, in
 * the host LiveActivity's container. initView arms the call: it sets the call mode, loads the
 * profile through UserLoadCallback, starts the ringtone and schedules a 12-second timeout.
 * Answering, the call fragment's listener, or a full permission grant all lead to startConnecting.
 * That method checks permissions, switches the UI to connecting, and either opens recharge or
 * starts the call. endCall is the shared exit; subclasses plug in through onAnswerClick,
 * onConnecting and onCallEnded.
 */
package app.call.ring;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.EventLogger;
import app.base.BindingFragment;
import com.lorvavan.chat.module.live.CallState;
import app.chat.util.ChatUtils;
import app.binding.FragmentFakeRingConnectingBinding;
import app.home.dialog.DialogLogger;
import app.session.SessionManager;
import app.notify.ImageLoader;
import app.permission.Permissions;
import com.lorvavan.chat.utility.Colors;

import i.b.j0.a;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.List;
import java.util.Map;

public abstract class BaseCallRingFragment extends BindingFragment<FragmentFakeRingConnectingBinding> implements EasyPermissions.PermissionCallbacks {
    /**
     * Both reasons stay empty unless a subclass sets them in loadArguments. They are written into
     * the call fragment's error_reason on reject, cancel or timeout.
     */
    public String rejectReason = "";
    public String timeoutReason = "";

    public String contact;
    public String storyId;
    public int step;
    public String source;

    public LiveCallFragment callFragment;
    public Handler handler = new Handler();
    /**
     * Set only on the not-enough-coins path of startConnecting. onDestroy reads it to decide
     * whether the call must still be reported as ended.
     */
    public boolean connecting;
    /**
     * Set when the embedded call fragment reports a cancel, so onDestroy does not log a second
     * reject.
     */
    public boolean userCancelled;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fake_ring_connecting;
    }

    @Override
    public void initView() {
        super.initView();

        // The call mode stays CALL until endCall puts it back to NORMAL.
        App.instance.appState.setCallMode(CallState.CALL);

        if (getArguments() != null) {
            loadArguments();
        }

        // The same Bundle goes to the call fragment, so both read the same extras, such as source.
        Bundle arguments = getArguments();
        LiveCallFragment fragment = new LiveCallFragment();
        fragment.setArguments(arguments);
        callFragment = fragment;
        fragment.listener = new LiveCallFragment.CallListener() {
            @Override
            public void cancelCallFromListener() {
                userCancelled = true;
                startConnecting();
            }

            @Override
            public void restartCallFromListener() {
                startConnecting();
            }
        };

        // The cast assumes the host is a LiveActivity. currentFragment is assigned first because
        // the transaction adds activity.currentFragment.
        if (UIHelper.isActivityAlive(getActivity())) {
            LiveActivity activity = (LiveActivity) getActivity();
            activity.currentFragment = callFragment;
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.a(R.anim.fade_in, R.anim.fade_out);
            transaction.a(R.id.fragment_container, activity.currentFragment, null);
            transaction.commit();
        }

        // UserLoadCallback fills the avatar, badge and profile here and also passes the profile to
        // callFragment.
        ApiHelper.requestUser(getApiContext(), contact, new UserLoadCallback(this));

        ChatUtils.startRingtone();

        binding.avatarView.setVisibility(View.VISIBLE);
        binding.animationView.setVisibility(View.VISIBLE);
        binding.animationView.playAnimation();
        // Answer taps are ignored until the call fragment is attached. After that, the pending
        // timeout is cleared before connecting.
        binding.animationView.setOnClickListener(v -> {
            if (callFragment == null || !callFragment.isAdded()) {
                return;
            }

            handler.removeCallbacks(timeoutTask);

            onAnswerClick();

            startConnecting();
        });

        // The icon is 77 while ringing and shrinks to 64 once connecting starts.
        setAvatarSize(77);
        // The icon acts as a hang-up button. While the ring animation is visible it rejects and
        // ends with result 6. After connecting has hidden the animation, it only logs a cancel
        // event and cancels the connect attempt; the activity stays open.
        binding.verifiedIcon.setOnClickListener(view -> {
            handler.removeCallbacks(timeoutTask);

            if (binding.animationView.getVisibility() == View.VISIBLE) {
                if (callFragment != null) {
                    callFragment.eventParams.put("error_reason", rejectReason);
                }
                endCall("reject", 6);
            } else {
                if (callFragment != null) {
                    // Milliseconds since the call fragment began connecting, for example 3500 for
                    // a cancel after three and a half seconds.
                    long connectTime = System.currentTimeMillis() - callFragment.connectStartTime;
                    String targetJid = callFragment.remoteJid;
                    String callSource = callFragment.source;
                    boolean coinsEnough = ChatUtils.isCoinsEnough(callFragment.callPrice);
                    String root = callFragment.getRootSource();
                    String callSid = callFragment.getCallSid();
                    Map<String, Object> map = EventLogger.createParams();
                    map.put("jid", SessionManager.getCurrentJid());
                    map.put("target_jid", targetJid);
                    map.put("price", String.valueOf(callFragment.callPrice));
                    map.put("connect_time", connectTime);
                    map.put("coins_enough", String.valueOf(coinsEnough));
                    map.put("source", callSource);
                    map.put("root", root);
                    map.put("call_sid", callSid);
                    EventLogger.logEvent("event_video_chat_connect_click_cancel", map);
                    callFragment.cancelConnect();

                    callFragment.eventParams.put("error_reason", rejectReason);
                }
            }
        });
        // Without an answer or a reject within 12 seconds, timeoutTask ends the call.
        handler.postDelayed(timeoutTask, 12_000);
    }

    public abstract void onAnswerClick();

    /**
     * Runs only when arguments exist. Missing strings come back null and a missing step becomes 0.
     */
    public void loadArguments() {
        contact = getArguments().getString("EXTRA_CONTACT");
        storyId = getArguments().getString("story_id");
        step = getArguments().getInt("step");
        source = getArguments().getString("source");
    }

    /**
     * Sets the icon's width and height to the same converted size. Nothing happens if the icon has
     * no layout params yet.
     */
    public final void setAvatarSize(int avatarSize) {
        ViewGroup.LayoutParams params = binding.verifiedIcon.getLayoutParams();
        if (params != null) {
            float size = avatarSize;
            params.width = f.m.a.a.g.b.a(size);
            params.height = f.m.a.a.g.b.a(size);

            binding.verifiedIcon.setLayoutParams(params);
        }
    }

    /**
     * Shows the caller-cancel toast only when an activity is still attached, then ends with type
     * timeout and result 5.
     */
    public Runnable timeoutTask = () -> {
        if (getActivity() != null) {
            ImageLoader.makeToast(getActivity(), R.string.video_chat_caller_cancel, Toast.LENGTH_SHORT).show();
        }

        if (callFragment != null) {
            callFragment.eventParams.put("error_reason", timeoutReason);
        }
        endCall("timeout", 5);
    };

    /**
     * onCallEnded runs first so subclasses can report the dialog type before the activity
     * finishes. The result code goes to DialogLogger: 5 for a timeout or a destroy while
     * connecting, 6 for a reject.
     */
    public final void endCall(String dialogType, int result) {
        onCallEnded(dialogType);

        DialogLogger.logResult(contact, result, step, storyId);

        App.instance.appState.setCallMode(CallState.NORMAL);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void onCallEnded(String dialogType) {
    }

    public void onConnecting() {
    }

    @Override
    public void onDestroy() {
        // Example: with too few coins, connecting becomes true, so leaving without a user cancel
        // logs a reject with result 5.
        if (connecting && !userCancelled) {
            endCall("reject", 5);
        }

        // Drops the pending timeout and the delayed icon reveal so neither runs after destroy.
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions is what triggers onPermissionsGranted and
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public final void startConnecting() {
        // The check is skipped when no context is attached. Otherwise a missing permission starts
        // a request with code 7 and returns; a full grant re-enters through onPermissionsGranted.
        if (getContext() != null && !EasyPermissions.hasPermissions(getContext(), Permissions.PERMISSIONS)) {
            // ask for the call permissions first, request code 7
            String[] permissions = Permissions.PERMISSIONS;
            pub.devrel.easypermissions.helper.PermissionHelper<androidx.fragment.app.Fragment> helper = pub.devrel.easypermissions.helper.PermissionHelper.newInstance(this);
            String rationale = helper.getContext().getString(pub.devrel.easypermissions.R.string.rationale_ask);
            String positiveText = helper.getContext().getString(android.R.string.ok);
            String negativeText = helper.getContext().getString(android.R.string.cancel);
            EasyPermissions.requestPermissions(new pub.devrel.easypermissions.PermissionRequest.Builder(this, 7, permissions).setRationale(rationale).setPositiveButtonText(positiveText).setNegativeButtonText(negativeText).setTheme(-1).build());
            return;
        }

        if (callFragment == null) {
            return;
        }

        onConnecting();

        // Hiding the ring animation is how the icon's click handler tells that connecting has
        // begun.
        binding.animationView.cancelAnimation();
        Colors.setVisibility(View.GONE, binding.animationView);

        setAvatarSize(64);
        // The hang-up icon stays hidden for 10 seconds and reappears only if the view still
        // exists.
        Colors.setVisibility(View.GONE, binding.verifiedIcon);
        handler.postDelayed(() -> {
            if (binding != null) {
                Colors.setVisibility(View.VISIBLE, binding.verifiedIcon);
            }
        }, 10 * 1000);

        binding.ageText.setText(R.string.connecting);

        binding.appearView.setVisibility(View.VISIBLE);
        binding.appearView.playAnimation();

        LiveCallFragment fragment = callFragment;
        // With too few coins, recharge opens now, or after 200 ms when the call fragment asks for
        // a delay, and the call is not started. With enough coins, the call is prepared, the
        // ringtone stops, and the call starts only if a remote jid is known.
        if (!ChatUtils.isCoinsEnough(fragment.callPrice)) {
            if (!fragment.delayRecharge) {
                fragment.showRechargeDialog();
            } else {
                fragment.handler.postDelayed(fragment.rechargeTask, 200L);
            }
            connecting = true;
        } else {
            fragment.prepareCall();
            ChatUtils.stopRingtone();
            if (!TextUtils.isEmpty(fragment.remoteJid)) {
                fragment.startCall(fragment.remoteJid);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // A partial grant does nothing, so the screen keeps ringing until it times out or is
        // rejected.
        if (list.size() == Permissions.PERMISSIONS.length) {
            startConnecting();
        }
    }

    /**
     * A denial is ignored; the ring screen stays as it is.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
    }
}
