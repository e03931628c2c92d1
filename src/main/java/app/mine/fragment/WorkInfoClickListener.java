package app.mine.fragment;

import android.view.View;
import android.widget.Toast;

import com.lorvavan.chat.module.mine.UserDetailAnchorFragment;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import app.analytics.EventLogger;
import app.session.SessionManager;
import app.ui.dialog.ChatClickListener;
import app.ui.dialog.ConfirmWorkClickListener;
import app.ui.dialog.StarInfoCancelListener;
import app.ui.dialog.StarInfoDialog;

/**
 * Opens a dialog showing the fragment's loaded work information: who the user belongs to and
 * reports to, plus the user's ID. It shows either a confirm control or a chat button, depending on
 * whether the work info is confirmed. Until WorkInfoConsumer has set fragment.workInfo, a click
 * only shows a loading toast. The fragment's source is passed to the confirm listener.
 */
public class WorkInfoClickListener implements View.OnClickListener {
    public final UserDetailAnchorFragment fragment;

    public WorkInfoClickListener(UserDetailAnchorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.workInfo != null) {
            StarInfoDialog dialog = new StarInfoDialog(fragment.getActivity());
            VCProto.WorkInfo workInfo = fragment.workInfo;
            String source = fragment.getSource();
            EventLogger.sendSimpleEvent("event_me_work_info_show");
            dialog.binding.belongToText.setText(workInfo.belongTo);
            dialog.binding.reportToText.setText(workInfo.reportTo);
            VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfoCopy();
            // When user info is missing, an empty ID is shown instead of failing.
            String userId = userInfo == null ? "" : userInfo.id;
            dialog.binding.userIdText.setText(userId);
            // When unconfirmed, the tip and confirm view are shown and chat is hidden. When
            // confirmed, the tip turns invisible but keeps its space, the confirm view is removed
            // and chat appears.
            dialog.binding.unconfirmedTip.setVisibility(workInfo.hasConfirm ? View.INVISIBLE : View.VISIBLE);
            dialog.binding.confirmView.setVisibility(workInfo.hasConfirm ? View.GONE : View.VISIBLE);
            dialog.binding.chatButton.setVisibility(!workInfo.hasConfirm ? View.GONE : View.VISIBLE);
            dialog.binding.chatButton.setOnClickListener(new ChatClickListener(dialog));
            dialog.binding.confirmButton.setOnClickListener(new ConfirmWorkClickListener(dialog, source));
            dialog.binding.closeButton.setOnClickListener(new StarInfoCancelListener(dialog, null));
            dialog.show();
        } else {
            Toast.makeText(fragment.getActivity(), R.string.loading, Toast.LENGTH_SHORT).show();
        }
    }
}
