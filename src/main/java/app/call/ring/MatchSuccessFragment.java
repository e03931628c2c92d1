/*
 * Shows the match-success screen for the anchor passed in the "anchor_info" argument and puts the
 * app into CALL mode while it is visible. The right button returns to NORMAL mode, opens a chat
 * with the anchor and queues an auto-greet check, then closes the activity. The left button
 * returns to NORMAL mode and closes the activity. Tapping the animation asks the host, through
 * CallClickListener, to place a call.
 */
package app.call.ring;

import android.os.Bundle;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import app.base.BindingFragment;
import app.binding.AnchorOnlineLayoutBinding;
import app.analytics.EventLogger;
import com.lorvavan.chat.module.live.CallState;
import app.match.card.AutoGreetCheck;
import app.match.card.AutoGreetManager;
import util.FileUtils;
import app.chat.util.ChatUtils;

public class MatchSuccessFragment extends BindingFragment<AnchorOnlineLayoutBinding> {
    public VCProto.AnchorInfo anchorInfo;
    public CallClickListener callListener;

    @Override
    public int getLayoutId() {
        return R.layout.anchor_online_layout;
    }

    @Override
    public String getPageName() {
        return "match_success_other";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the listener cleared, a late tap on the animation skips onCall instead of reaching
        // the host.
        callListener = null;
    }

    public String getJid() {
        // Returns an empty string instead of null when no anchor is set, so event logging still
        // gets a value.
        return anchorInfo != null ? anchorInfo.jid : "";
    }

    @Override
    public void initView() {
        App.instance.appState.setMode(CallState.CALL);
        anchorInfo = getArguments().getParcelable("anchor_info");
        binding.animationView.setImageAssetsFolder("live_mode");
        binding.rightButton.setOnClickListener(view -> {
            App.instance.appState.setMode(CallState.NORMAL);
            if (anchorInfo != null && ChatUtils.isActivityAlive(getActivity())) {
                EventLogger.logAnchorEvent("event_matching_success_hello_click", getJid());
                MessageChatActivity.startChatFromMatchSuccess(getContext(), anchorInfo.jid, "match_success_other");
                // Creates the shared AutoGreetManager on first use, before queuing an
                // AutoGreetCheck for this anchor's jid.
                if (AutoGreetManager.instance == null) {
                    AutoGreetManager.instance = new AutoGreetManager();
                }
                FileUtils.execute(new AutoGreetCheck(AutoGreetManager.instance, anchorInfo.jid));
                getActivity().finish();
            }
        });
        binding.leftButton.setOnClickListener(view -> {
            App.instance.appState.setMode(CallState.NORMAL);
            EventLogger.logAnchorEvent("event_matching_success_continue_click", getJid());
            getActivity().finish();
        });
        binding.headView.setAnchorInfo(anchorInfo);
        binding.titleView.setText(getString(R.string.match_online_call_dial, anchorInfo.vcard.nickName));
        binding.animationView.setOnClickListener(view -> {
            if (anchorInfo != null && ChatUtils.isActivityAlive(getActivity())) {
                if (callListener != null) {
                    EventLogger.logAnchorEvent("event_matching_success_call_click", getJid());
                    // The whole argument bundle, including anchor_info, is passed so the host can
                    // start the call with the same data.
                    callListener.onCall(getArguments());
                }
            }
        });
        binding.headView.setMatchIcon(R.drawable.para_match_small);
        EventLogger.logMatchingSuccess(anchorInfo.jid, "other");
    }

    public interface CallClickListener {
        void onCall(Bundle bundle);
    }
}
