/*
 * Caller-side variant of the video chat fragment. It never auto-starts the call, turns callbacks
 * off, reports caller mode rather than normal mode, and hides the switch box and extra anchors.
 * onSessionReady builds the call session, and onEvent then switches to live mode only while that
 * call is still idle. Reconnect and the retry after a recharge both go through the listener to the
 * owning call fragment to request call permissions again; the retry first marks that fragment's
 * call as ended. Once the call connects, the host activity's connecting fragment is removed.
 */
package com.lorvavan.chat.module.live.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import co.chatsdk.xmpp.webrtc.xmpp.Call;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.ui.widgets.LBEToast;
import com.parau.videochat.R;

public class IncomingCallFragment extends VideoChatFragment {

    public interface CallListener {

    }

    @Override
    public final boolean isCallbackEnabled() {
        return false;
    }

    @Override
    public final boolean shouldAutoStartCall() {
        return false;
    }

    public CallListener listener;

    /** True until the page has resumed: a recharge asked for before then is retried. */
    public boolean starting = true;
    /**
     * Main-thread handler; onDestroy removes the recharge-dialog runnable from it, so a pending
     * post cannot fire after the fragment is destroyed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable startCallRunnable = this::showRechargeDialog;

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on the first resume and never set back to true here.
        starting = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(startCallRunnable);
    }

    /** The ring was answered with enough coins: the call to the anchor is set up. */
    public final void onSessionReady() {
        initCallSession();
    }

    /**
     * Places the call to the anchor set up by onSessionReady, unless setting it up has placed it
     * already (the price and permission checks run again first).
     */
    public final void onEvent(String anchorJid) {
        // Only an idle call switches to live mode; with no call, or a call past idle, nothing
        // happens.
        if (call != null && call.getCallState() == Call.CallState.IDLE) {
            onLiveModeChanged(true);
        }
    }

    public final String getRoot() {
        return getRootSource();
    }

    @Override
    public final boolean isCallerMode() {
        return true;
    }

    @Override
    public final void reconnectCall() {
        // Without a listener a reconnect request is dropped silently.
        if (listener != null) {
            ((BaseCallFragment2.CallFragmentListener) listener).callFragment.requestCallPermissions();
        }
    }

    @Override
    public final void initSwitchBox() {
        super.initSwitchBox();
        binding.switchBox.getRoot().setVisibility(View.GONE);

        if (getArguments() != null) {
            // Source is taken from the arguments only when they exist; otherwise the superclass
            // value stays.
            source = getArguments().getString("source");
        }
        useExtraAnchors = false;
    }

    @Override
    public final boolean isNormalMode() {
        return false;
    }

    @Override
    public final void showHostBusyToast() {
        LBEToast.makeText(getActivity(), R.string.video_chat_caller_cancel, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onCallConnected() {
        super.onCallConnected();
        if (getActivity() instanceof LiveActivity) {
            LiveActivity host = (LiveActivity) getActivity();
            if (host.connectFragment != null) {
                FragmentManager fm = host.getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(host.connectFragment);
                // commitAllowingStateLoss lets the removal go through even after the activity
                // state is saved, where commit() would throw.
                ft.commitAllowingStateLoss();

                // Cleared so a later connect does not try to remove the same fragment again.
                host.connectFragment = null;
            }
        }
    }

    @Override
    public final void retryAfterRecharge() {
        if (listener != null) {
            BaseCallFragment2.CallFragmentListener callListener = (BaseCallFragment2.CallFragmentListener) listener;
            // The owning fragment's call is marked ended before the permission request that
            // restarts it.
            callListener.callFragment.callEnded = true;

            callListener.callFragment.requestCallPermissions();
        }
    }
}
