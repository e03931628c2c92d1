/*
 * One click listener class shared by many screens. The type code fixed at construction picks a
 * branch in onClick, and the untyped target is cast there to the class that branch expects. Most
 * branches close or dismiss a dialog or forward the click. Type 5 checks phone-binding input and
 * sends a verification-code request. The default branch starts an intent, either parsed from a
 * stored URI or the launch intent of a stored package name, with clipboard text attached as an
 * extra. A target that does not match its type code fails with ClassCastException on click.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.account.DeleteAccountFragment;
import app.analytics.EventLogger;
import app.binding.LoginBinding;
import app.binding.ToastBinding;
import app.payment.userinfo.UserInfoExitDialog;
import app.rx.RequestHandle;
import util.FileUtils;

import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.dialog.ReportDialogFragment;
import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.module.login.accountkit.BindPhoneViewModel;
import com.lorvavan.chat.module.login.accountkit.PhoneBindingCodeFragment;
import com.lorvavan.chat.module.mine.MineFragment;
import com.lorvavan.chat.module.mine.item.ParaMineInfoView;
import com.lorvavan.chat.module.show.view.WindowsView;
import com.lorvavan.chat.module.upgrade.MigrateDialogActivity;
import com.lorvavan.chat.ui.widgets.ActivityPopup;
import com.parau.videochat.R;

public final class DialogClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    /**
     * Unlike the sibling listeners, the target comes first here and there is no payload.
     */
    public DialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int type = this.type;
        Object target = this.target;

        // Codes 0 to 9 each have their own branch; every other value, negative ones included, goes
        // to the migration branch.
        switch (type) {
            case 0:
                ((WebPageDialog) target).close();
                return;
            case 1:
                ((PublishPageDialog) target).close();
                return;
            case 2:
                ((UserInfoExitDialog) target).dialog.dismiss();
                return;
            case 3:
                ((Dialog) target).dismiss();
                return;
            case 4: {
                ReportDialogFragment fragment = (ReportDialogFragment) target;
                int closeId = ReportDialogFragment.CLOSE_ID;
                // Submitting the report is the only effect of this branch.
                fragment.submitReport();
                return;
            }
            case 5: {
                final PhoneBindingCodeFragment Ths_ = ((PhoneBindingCodeFragment) target);
                int zero = PhoneBindingCodeFragment.ZERO;
                // The country prompt appears only while the host activity is alive. With an empty
                // country and a dead activity, the check falls through to the phone-length rule.
                if (TextUtils.isEmpty(((LoginBinding) Ths_.binding).countryField.getText())
                        && LiveHelper.isActivityAlive(Ths_.getActivity())) {
                    Ths_.showToast(R.string.select_country_first);
                } else if (((LoginBinding) Ths_.binding).phoneField.getText().toString().trim().length() < 6) {
                    Context context = Ths_.getContext();
                    String itemValue = Ths_.getString(R.string.invalid_phone_number);
                    // A custom toast view is inflated without a parent and shown centred for the
                    // short duration.
                    ToastBinding toastBinding = (ToastBinding) DataBindingUtil.bind(LayoutInflater.from(context)
                            .inflate(R.layout.toast, null));
                    toastBinding.setTitle(itemValue);

                    Toast toast = new Toast(context);
                    toast.setView(toastBinding.getRoot());
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    BindPhoneViewModel viewModel = Ths_.viewModel;
                    String itemValue = ((LoginBinding) Ths_.binding).phoneField.getText().toString();
                    String countryCode = Ths_.countryCode;
                    RequestParams params = new RequestParams();
                    params.put("country_code", countryCode);
                    params.put("phone", itemValue);
                    // The bindResult flag is set to TRUE before the request is subscribed, so
                    // observers see it change even if the request later fails.
                    viewModel.bindResult.setValue(Boolean.TRUE);

                    BindPhoneViewModel.Callback callback = Ths_.callback;
                    // Success and error both go to the view model, together with the fragment's
                    // callback.
                    RequestHandle disposable = FileUtils.subscribe(ApiProvider.requestVerificationCode(params),
                            response -> {
                                viewModel.onVerificationCodeResponse(callback, response);
                            },
                            error -> {
                                viewModel.onVerificationCodeError(callback, error);
                            });
                    // The subscription handle is kept in the view model's disposables collection,
                    // not in the fragment.
                    viewModel.disposables.add(disposable);
                }
                return;
            }
            case 6: {
                Fragment fragment = (MineFragment) target;
                int defaultType = MineFragment.DEFAULT_TYPE;
                // Each click builds a new ActivityPopup for the fragment's activity.
                new ActivityPopup(fragment.getActivity()).show();
                return;
            }
            case 7:
                ParaMineInfoView.onProfileClick((ParaMineInfoView) target, v);
                return;
            case 8: {
                Fragment fragment = (DeleteAccountFragment) target;
                int requestCode = DeleteAccountFragment.REQUEST_CODE;
                // The host activity is finished only while the fragment is attached and its
                // activity is not null.
                if (fragment.getActivity() != null && fragment.isAdded()) {
                    fragment.getActivity().finish();
                }
                return;
            }
            case 9:
                WindowsView.onSecondCallClicked((WindowsView) target, v);
                return;
            default: {
                final MigrateDialogActivity activity = ((MigrateDialogActivity) target);
                int requestCode = MigrateDialogActivity.REQUEST_CODE;
                // The event is logged before any launch attempt, so it records the click even when
                // nothing is started.
                EventLogger.logEvent("event_upgrade_force_dialog_remove_click");
                String message = null;
                try {
                    Intent activityIntent;
                    // An empty intentUri falls back to the package's launch intent. Otherwise the
                    // URI is parsed, and a malformed one throws into the outer catch.
                    if (TextUtils.isEmpty(activity.intentUri)) {
                        activityIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.packageName);
                    } else {
                        activityIntent = Intent.parseUri(activity.intentUri, 0);
                    }
                    // Without an intent the branch ends here, before the clipboard is read.
                    if (activityIntent == null) {
                        Log.w("DialogClickListener", "No launch intent for " + activity.packageName);
                        return;
                    }

                    ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Only the first clip item's text is used. A non-text clip or an empty
                    // clipboard leaves message null.
                    if (clipboardManager.hasPrimaryClip()) {
                        CharSequence clipText = clipboardManager.getPrimaryClip().getItemAt(0).getText();
                        if (clipText != null) {
                            String clipContent = clipText.toString();
                            try {
                                // The clip text is Base64-decoded and turned into a String with
                                // the platform default charset. Any decoding error is swallowed
                                // and message stays null.
                                message = new String(Base64.decode(clipContent.getBytes("UTF-8"), Base64.DEFAULT));
                            } catch (Exception e) {
                            }
                        }
                    }
                    // The extra is added even when message is null.
                    activityIntent.putExtra("migrateJson", message);

                    // The activity starts only when some activity can handle the intent. Every
                    // exception in this block is logged.
                    if (activityIntent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(activityIntent);
                    }
                } catch (Exception e) {
                    // Parse, clipboard and start failures all end here as a logged warning, with
                    // nothing shown to the user.
                    Log.w("DialogClickListener", "Migrate click failed", e);
                }
                return;
            }
        }
    }

}
