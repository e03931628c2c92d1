/*
 * Handles taps on the detail page's title-bar action button, which refreshProfileViews installs
 * only on the user's own page or on an anchor's page. On one's own page it opens profile editing,
 * or shows a visitor dialog whose continue button starts login with source "details". On any other
 * page it opens the report dialog for the fragment's jid.
 */
package app.mine.fragment;

import android.view.View;

import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.mine.UserDetailBaseFragment;
import com.lorvavan.chat.module.mine.edit.UserEditActivity;
import com.lorvavan.chat.protocol.nano.VCProto;

import app.session.SessionManager;
import app.chat.util.ChatUtils;
import com.lorvavan.chat.module.dialog.ReportDialogFragment;
import app.ui.dialog.VisitorDialog;
import app.ui.dialog.VisitorDialogCancelListener;
import app.ui.dialog.VisitorDialogContinueListener;

public class FollowButtonClickListener implements View.OnClickListener {

    private final UserDetailBaseFragment fragment;

    public FollowButtonClickListener(UserDetailBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // isSelf compares the fragment's jid with the session user's jid; with no session user
        // info it returns false, so the tap takes the report branch.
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
                // The continue listener gets the dialog as well as the login action; the cancel
                // listener gets the same dialog.
                visitorDialog.binding2.continueButton.setOnClickListener(
                        new VisitorDialogContinueListener(visitorDialog, mContinueListener));
                visitorDialog.binding2.cancelButton.setOnClickListener(
                        new VisitorDialogCancelListener(visitorDialog));
                visitorDialog.showDialog();
            } else {
                UserEditActivity.start(fragment.getActivity());
            }
        } else {
            // The report dialog is skipped for a jid the chat can't reach.
            if (ChatUtils.isInvalidJid(fragment.jid)) return;
            // The dialog is shown through the fragment's own fragment manager under the tag
            // "ReportFragment", with "details" as its source.
            ReportDialogFragment.newInstance(fragment.jid, "details")
                    .show(fragment.getFragmentManager(), "ReportFragment");
        }
    }

}
