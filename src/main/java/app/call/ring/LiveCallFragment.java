/*
 * VideoChatFragment variant embedded by BaseCallRingFragment. Its overrides turn off video
 * playback, the profile, auto start and call-back, while keeping video muted and the camera
 * swapped. Cancel and restart requests are forwarded to the CallListener the ring fragment
 * installs. When the call is ready, the activity's connect fragment is removed.
 */
package app.call.ring;

import android.view.View;
import android.widget.Toast;

import com.lorvavan.chat.module.live.LiveActivity;
import com.parau.videochat.R;

import app.notify.ImageLoader;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class LiveCallFragment extends VideoChatFragment {
    public CallListener listener;

    @Override
    public void onCallReady() {
        super.onCallReady();

        if (getActivity() instanceof LiveActivity) {
            LiveActivity activity = (LiveActivity) getActivity();
            // The reference is cleared after removal, so later ready events skip this step.
            if (activity.connectFragment != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(activity.connectFragment);
                transaction.commit();
                activity.connectFragment = null;
            }
        }
    }

    @Override
    public void setupViews() {
        super.setupViews();

        // The switch button is hidden in this embedded call.
        videoBinding.bottomLayout.switchView.setVisibility(View.GONE);

        if (getArguments() != null) {
            this.source = getArguments().getString("source");
        }

        // Forced off after super.setupViews.
        isCloudAnchor = false;
    }

    /**
     * BaseCallRingFragment implements both callbacks by calling startConnecting; a cancel also
     * marks the user as having cancelled.
     */
    public interface CallListener {
        void cancelCallFromListener();

        void restartCallFromListener();
    }

    @Override
    public boolean canPlayVideo() {
        return false;
    }

    @Override
    public boolean shouldShowProfile() {
        return false;
    }

    @Override
    public boolean isSwapCamera() {
        return true;
    }

    @Override
    public boolean isVideoMuted() {
        return true;
    }

    @Override
    public boolean isAutoStart() {
        return false;
    }

    @Override
    public boolean isCallBackEnabled() {
        return false;
    }

    @Override
    public void cancelCallFromListener() {
        // Without a listener, cancel and restart requests are dropped.
        if (listener != null) {
            listener.cancelCallFromListener();
        }
    }

    @Override
    public void restartCallFromListener() {
        if (listener != null) {
            listener.restartCallFromListener();
        }
    }

    @Override
    public void showCallFailedToast() {
        // Uses the same caller-cancel text as the ring timeout, but shown for the long duration.
        ImageLoader.makeToast(getActivity(), R.string.video_chat_caller_cancel, Toast.LENGTH_LONG).show();
    }

}
