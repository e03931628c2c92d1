/*
 * An RxJava Consumer that runs one of three actions chosen by kind, with its three constructor
 * args cast to that action's types. Kind 0 hides a clickable entry through its presenter and
 * ignores the emitted value. Kind 1 handles a login response. It fails on a missing response or
 * user info, sends a role-3 session whose jid differs from the requested target to a
 * delete-account or confirm flow, and otherwise proceeds with login. Any other kind treats the
 * value as a Throwable and reports a failed phone binding.
 */
package app.ui.listeners;

import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import app.analytics.EventLogger;
import entry.ClickableEntryModel;
import io.reactivex.functions.Consumer;
import login.DeleteAccountFlow;
import login.LoginFlow;
import login.LoginParams;
import prefs.AppPreferences;
import app.session.SessionManager;
import userstatus.UserStatusManager;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.login.accountkit.BindPhoneViewModel;
import com.lorvavan.chat.protocol.nano.VCProto;

public final class ValueConsumer implements Consumer {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public ValueConsumer(int kind, Object arg1, Object arg2, Object arg3) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void accept(final Object obj) {
        switch (kind) {
            case 0:
                ((ChatEntryPresenter) this.arg1).hideEntry((ClickableEntryModel) this.arg2, (ViewDataBinding) this.arg3);
                return;
            // The args must be LoginParams, VideoChatActivity and ApiCallback in that order.
            case 1: {
                LoginParams params = (LoginParams) this.arg1;
                VideoChatActivity activity = (VideoChatActivity) this.arg2;
                ApiCallback callback = (ApiCallback) this.arg3;
                VCProto.LoginResponse response = (VCProto.LoginResponse) obj;
                if (response != null) {
                    VCProto.UserInfo userInfo = response.userInfo;
                    if (userInfo != null) {
                        // The role check only applies when the params carry a non-empty target
                        // jid.
                        if (!TextUtils.isEmpty(params.targetJid)) {
                            VCProto.UserInfo currentUser = SessionManager.getInstance().getUserInfoCopy();
                            // A null session user counts as role 0, so only an existing role-3
                            // user whose response jid differs from the target takes this branch.
                            // For example, with current role 3 and target jid "b", response jid
                            // "a" hides loading and diverts, while response jid "b" falls through
                            // to proceed.
                            if ((currentUser != null ? currentUser.role : 0) == 3 && !TextUtils.equals(userInfo.jid, params.targetJid)) {
                                activity.hideLoading();
                                // The apply_delete_account preference chooses between the
                                // delete-account dialog and a confirm step called with false as
                                // its last argument.
                                if (AppPreferences.getInstance().isEnabled("apply_delete_account")) {
                                    UserStatusManager.showDeleteAccount(activity, new DeleteAccountFlow(activity, callback, response, userInfo));
                                    return;
                                }
                                LoginFlow.confirm(activity, callback, response, userInfo, false);
                                return;
                            }
                        }
                        // Reached when there is no target jid, the current role is not 3, or the
                        // response jid equals the target.
                        LoginFlow.proceed(activity, callback, response.componentInfo, userInfo);
                        return;
                    }
                }
                // A null response and a null userInfo both end here with the same failure message.
                callback.onFail("empty user info");
                return;
            }
            default:
                ((BindPhoneViewModel) this.arg1).bindResult.setValue(Boolean.FALSE);
                EventLogger.logBindingResult("failed", ((Throwable) obj).getMessage(), (String) this.arg2, (String) this.arg3);
                return;
        }
    }
}
