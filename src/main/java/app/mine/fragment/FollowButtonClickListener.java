package app.mine.fragment;

import android.view.View;

import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.mine.edit.UserEditActivity;
import com.lorvavan.chat.protocol.nano.VCProto;

import app.session.SessionManager;
import app.popup.ui.ReportDialog;
import app.ui.dialog.VisitorDialog;
import app.ui.dialog.VisitorDialogCancelListener;
import app.ui.dialog.VisitorDialogContinueListener;

/**
 * Handles the title-bar confirm button. It opens the editor on the user's own page and the report
 * dialog on other pages.
 */
public class FollowButtonClickListener implements View.OnClickListener {

    private final UserDetailFragment fragment;

    public FollowButtonClickListener(UserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A visitor looking at their own page is sent to login, not to the editor.
        if (fragment.isSelf()) {
            VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfoCopy();
            // no user info or role 3: offer login instead of editing
            if (userInfo == null || userInfo.role == 3) {
                VisitorDialog visitorDialog = new VisitorDialog(fragment.getActivity());
                View.OnClickListener mContinueListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginActivity.startFromVisitor(fragment.getActivity(), true, "details");
                    }
                };
                visitorDialog.binding.continueButton.setOnClickListener(
                        new VisitorDialogContinueListener(visitorDialog, mContinueListener));
                visitorDialog.binding.cancelButton.setOnClickListener(
                        new VisitorDialogCancelListener(visitorDialog));
                visitorDialog.showDialog();
            } else {
                UserEditActivity.start(fragment.getActivity());
            }
        } else {
            // The report dialog is skipped when f.g.b.r.w.b returns true for the jid.
            if (f.g.b.r.w.b(fragment.jid)) return;
            ReportDialog.newInstance(fragment.jid, "details")
                    .show(fragment.getFragmentManager(), "ReportFragment");
        }
    }

}
