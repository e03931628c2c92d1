/*
 * Dialog fragment that logs a show event with the caller's source, then shows the reward message
 * rules, with four income values from the session filled into the text, and a close button.
 * onStart fixes the window width to the screen width less side margins and lets the height wrap
 * the content.
 */
package app.popup.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.App;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import app.analytics.EventLogger;
import app.call.ring.BaseDialogFragment;
import app.binding.DialogRewardSmsRuleBinding;
import app.session.SessionManager;

import com.lorvavan.chat.utility.DimenUtils;

import java.util.Map;

public class RewardSmsRuleDialog extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        configureWindow();
        // The show event is sent only when arguments were supplied.
        if (getArguments() != null) {
            String source = getArguments().getString("source");
            Map<String, Object> params = EventLogger.newParams();
            params.put("source", source);
            EventLogger.sendEvent("event_message_reward_sms_rules_show", params);
        }
        DialogRewardSmsRuleBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_reward_sms_rule, null, false);
        // The four format arguments are SessionManager.getRewardIncome for 1, 2, 3 and 4, in that
        // order, turned into strings.
        binding.contentText.setText(
                getString(R.string.reward_sms_rule_2,
                        String.valueOf(SessionManager.getRewardIncome(1)),
                        String.valueOf(SessionManager.getRewardIncome(2)),
                        String.valueOf(SessionManager.getRewardIncome(3)),
                        String.valueOf(SessionManager.getRewardIncome(4))
                ));
        binding.closeButton.setOnClickListener(view -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Full screen width minus 30 dp on each side. Height follows the content.
            int windowWidth = UIHelper.getScreenWidth(App.instance) - 2 * DimenUtils.dpToPx(30.0F);
            // For example, a 720 px screen at 2 px per dp gives 720 - 2 * 60 = 600 px wide.
            dialog.getWindow().setLayout(windowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
