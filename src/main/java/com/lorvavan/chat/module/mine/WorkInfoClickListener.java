/*
 * Opens the work info dialog for the fragment's workInfo, or shows a loading toast while
 * WorkInfoResponseConsumer has not stored one. The dialog is filled from workInfo and the current
 * user's id. Its hasConfirm flag decides which controls appear: unconfirmed shows the tip and the
 * confirm view, confirmed shows the chat button. The confirm callback sets hasConfirm on the same
 * workInfo object held by the fragment, so the next opening shows the confirmed layout.
 */
package com.lorvavan.chat.module.mine;

import android.view.View;
import android.widget.Toast;

import app.analytics.EventLogger;

import com.lorvavan.chat.protocol.nano.VCProto;
import app.ui.dialog.StarInfoCancelListener;
import app.ui.dialog.ConfirmWorkClickListener;
import app.ui.dialog.ChatClickListener;
import app.ui.dialog.StarInfoDialog;
import com.parau.videochat.R;

import app.session.SessionManager;

public final class WorkInfoClickListener implements View.OnClickListener {

    public final UserDetailAnchorFragment fragment;

    public WorkInfoClickListener(UserDetailAnchorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.workInfo != null) {
            StarInfoDialog dialog = new StarInfoDialog(fragment.getActivity());
            VCProto.WorkInfo workInfo = fragment.workInfo;
            String source = fragment.getSource();
            EventLogger.logEvent("event_me_work_info_show");
            dialog.binding3.belongToText.setText(workInfo.belongTo);
            dialog.binding3.reportToText.setText(workInfo.reportTo);
            VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfoCopy();
            // A missing user info copy gives an empty id instead of null.
            String jid = userInfo == null ? "" : userInfo.id;
            dialog.binding3.userIdText.setText(jid);
            // The tip uses INVISIBLE, so it keeps its space when hidden, while the confirm view
            // and chat button use GONE and swap places.
            dialog.binding3.unconfirmedTip.setVisibility(workInfo.hasConfirm ? View.INVISIBLE : View.VISIBLE);
            dialog.binding3.confirmView.setVisibility(workInfo.hasConfirm ? View.GONE : View.VISIBLE);
            dialog.binding3.chatButton.setVisibility(workInfo.hasConfirm ? View.VISIBLE : View.GONE);
            dialog.binding3.chatButton.setOnClickListener(new ChatClickListener(dialog, fragment.targetJid));
            dialog.binding3.confirmButton.setOnClickListener(new ConfirmWorkClickListener(dialog, () -> workInfo.hasConfirm = true));
            dialog.binding3.closeButton.setOnClickListener(new StarInfoCancelListener(dialog));
            dialog.showDialog();
        } else {
            Toast.makeText(fragment.getActivity(), R.string.loading, Toast.LENGTH_SHORT).show();
        }
    }
}
