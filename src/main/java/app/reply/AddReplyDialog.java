/*
 * Dialog where the user types a new quick reply and sends it to the server. Each edit updates a
 * length counter and turns the confirm button on or off. Confirm checks
 * IceBreakUtils.isIceBreakAvailable, then submitReply runs the request off the main thread. On
 * success it bumps the stored request count and add time, saves the returned reply list through
 * QuickReplySaver, closes and shows a toast; any failure hides the loading dialog and shows a
 * toast. The subscriptions live in disposables, which dismiss and onDestroy dispose and set to
 * null.
 */
package app.reply;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.AddReplyDialogBinding;
import prefs.AppPreferences;
import app.base.BindingDialogFragment;

import com.google.gson.Gson;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiProvider;
import app.ui.dialog.LoadingDialog;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.KeyboardHeightWatcher;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

public class AddReplyDialog extends BindingDialogFragment<AddReplyDialogBinding>
        implements View.OnClickListener,
        TextWatcher, KeyboardHeightWatcher.KeyboardHeightListener {

    { // initialize fields
        // Created in an initializer so submitReply can add to it as soon as the dialog exists.
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    public static final int DEFAULT_MARGIN = 0;

    public final int screenHeight = UIHelper.getScreenHeight();
    /**
     * Resting bottom margin of the content, restored whenever the keyboard hides.
     */
    public final int bottomMarginPx = DimenUtils.dp(100);

    public io.reactivex.disposables.CompositeDisposable disposables;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_reply_dialog;
    }

    @Override
    public void initViews() {
        binding.setLifecycleOwner(this);
        binding.setClickListener(this);
        binding.etReply.addTextChangedListener(this);
        binding.etReply.requestFocus();
        // Opens the keyboard 50ms after the focus request, through the field's message queue.
        binding.etReply.postDelayed(() -> DimenUtils.showKeyboard(binding.etReply),50);
    }

    @Override
    public void dismiss() {
        // Pending requests are disposed first, so a late reply does not touch a closed dialog. The
        // null check makes a second dismiss or the later onDestroy do nothing.
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        // An IllegalStateException from the base dismiss is swallowed, so closing from a request
        // callback does not crash.
        try {
            super.dismiss();
        } catch (IllegalStateException e) {
            // ignore
        }
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (binding == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;

            case R.id.btn_confirm:
                // Any exception while reading the text or starting the request ends in the failure
                // toast.
                try {
                    String text = binding.etReply.getText().toString().trim();
                    // Whitespace-only input is ignored without a message; onTextChanged keeps the
                    // button disabled for it anyway.
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    // Server config and the daily add limit decide this; see
                    // IceBreakUtils.isIceBreakAvailable.
                    if (IceBreakUtils.isIceBreakAvailable()) {
                        submitReply(text);
                    } else {
                        CharSequence tip = getResources().getText(R.string.can_not_add_reply);
                        Toast.makeText(App.instance, tip, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    showAddFailure();
                }
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(true);
        // Back cancels the dialog, but a tap outside does not.
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before its window is sized: 30dp side padding on the decor view and
        // a full-width, content-height window. If any of this throws, the dialog keeps its default
        // size.
        dialog.show();

        try {
            Window dialogWindow = dialog.getWindow();
            dialogWindow.getDecorView().setPadding(DimenUtils.dp(30), 0, DimenUtils.dp(30), 0);

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        } catch (Exception ignored) {
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // ignore
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (binding == null) {
            return;
        }

        // The counter counts trimmed characters: input "  hi " shows length 2.
        String text = "";
        if (s != null) {
            text = s.toString().trim();
        }
        String countText = App.instance.getResources().getString(R.string.add_reply_length, text.length());
        binding.tvLength.setText(countText);

        // Confirm is enabled only while the trimmed text is non-empty.
        if (TextUtils.isEmpty(text)) {
            binding.btnConfirm.setEnabled(false);
        } else if (!binding.btnConfirm.isEnabled()) {
            binding.btnConfirm.setEnabled(true);
        }

        // Any edit hides the tip view.
        binding.tipView.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // ignore
    }

    @Override
    public void onHeightChanged(int height, boolean show) {
        if (binding == null) {
            return;
        }

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.contentLayout.getLayoutParams();
        int bottom = bottomMarginPx;
        if (show) {
            // The keyboard height comes from UIHelper, not from the height argument.
            int kh = UIHelper.ensureKeyboardHeight("default");
            int[] location = new int[2];
            binding.contentLayout.getLocationOnScreen(location);
            int viewBottom = location[1] + binding.contentLayout.getMeasuredHeight();
            // lift the content above the keyboard when it would be covered
            if (viewBottom > screenHeight - kh) {
                // Example: screenHeight 2000, kh 800 and viewBottom 1400 give 1400 > 1200, so 200
                // plus the navigation bar inset is added to the 100dp margin.
                bottom += (viewBottom - screenHeight + kh) + UIHelper.getInsetNavigationBarHeight(App.instance);
            }
        }
        // When show is false, the margin goes back to bottomMarginPx.
        lp.bottomMargin = bottom;
        binding.contentLayout.setLayoutParams(lp);
    }

    public void submitReply(String reply) {
        // The loading dialog is created on first use and reused across attempts.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.showLoading(false);
        // Needs disposables to be non-null, so it must run before dismiss or onDestroy. The
        // request runs on the io scheduler and its result is handled on the main thread.
        disposables.add(
                new io.reactivex.internal.operators.observable.ObservableDetach<>(ApiProvider.requestAddIceBreak(reply))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                r -> {
                                    int code = r.status;
                                    // Status 1 means success. Any other status and any error go to
                                    // showAddFailure.
                                    if (code == 1) {
                                        IceBreakRequestState state = IceBreakUtils.getIceBreakRequestState();
                                        // The state is re-read from preferences, incremented,
                                        // stamped and written back under the key IceBreakUtils
                                        // reads, so the next availability check counts this add.
                                        ++state.requestCount;
                                        state.latestAddRequestTime = System.currentTimeMillis();

                                        AppPreferences.getInstance().putString("query_ice_break_info", new Gson().toJson(state));
                                        // the answer lists the user's replies, the new one among them
                                        new QuickReplySaver().accept(r);

                                        if (loadingDialog != null) {
                                            loadingDialog.hideLoading();
                                        }
                                        dismiss();
                                        Toast.makeText(App.instance, getResources().getText(R.string.add_reply_success), Toast.LENGTH_SHORT).show();
                                    } else {
                                        showAddFailure();
                                    }
                                },
                                r -> showAddFailure(),
                                io.reactivex.internal.functions.Functions.EMPTY_ACTION)
        );
    }

    public void showAddFailure() {
        // Works whether or not a loading dialog was ever created.
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
        Toast.makeText(App.instance, getResources().getText(R.string.add_reply_failed), Toast.LENGTH_SHORT).show();
    }
}
