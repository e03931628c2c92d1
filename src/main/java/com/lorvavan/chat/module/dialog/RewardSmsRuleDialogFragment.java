/*
 * Dialog fragment that explains the reward message rules. It fills a formatted string with the
 * reward income for arguments 1 to 4 from the session. When arguments are present, it logs a show
 * event that adds the caller's source to the base analytics params. Close dismisses it, and
 * onStart fixes its width.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.binding.DialogRewardSmsRuleBinding;
import app.session.SessionManager;

import com.lorvavan.chat.App;
import app.call.ring.BaseDialogFragment;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;
import java.util.Map;
import app.analytics.EventLogger;

public class RewardSmsRuleDialogFragment extends BaseDialogFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initView();

        // Without arguments, no event is sent; a missing source key still sends the event, with a
        // null source value.
        if (getArguments() != null) {
            String source = getArguments().getString("source");
            Map<String, Object> logParams = EventLogger.createBaseParams();
            logParams.put("source", source);
            EventLogger.sendEvent("event_message_reward_sms_rules_show", logParams);
        }

        DialogRewardSmsRuleBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_reward_sms_rule,
                null, false);

        // The four incomes are turned into strings and passed as the format arguments in the order
        // 1, 2, 3, 4.
        binding.contentText.setText(getString(R.string.reward_sms_rule_2, String.valueOf(SessionManager.getRewardIncome(1)),
                String.valueOf(SessionManager.getRewardIncome(2)), String.valueOf(SessionManager.getRewardIncome(3)),
                String.valueOf(SessionManager.getRewardIncome(4))));

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RewardSmsRuleDialogFragment.this.dismiss();
            }
        });

        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The width is the screen width minus 30dp on each side, for example 1080 - 90 * 2 =
            // 900px when dpToPx(30) gives 90.
            int x = UIHelper.getScreenWidth(App.instance) - DimenUtils.dpToPx(30) * 2;
            dialog.getWindow().setLayout(x, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
