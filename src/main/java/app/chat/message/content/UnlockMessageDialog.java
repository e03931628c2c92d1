/*
 * Dialog in which the user pays coins to unlock a private image or video message. It reads the
 * message model and root from its arguments, logs a show event and picks its title by category.
 * The unlock button sends the unlock request when the balance covers the price; otherwise it opens
 * a recharge dialog whose success sends the request afterwards. While a request runs, the button
 * is disabled and the host activity shows loading. Success deducts the price, dismisses the dialog
 * and runs the listener's afterUnlock; failure re-enables the button.
 */
package app.chat.message.content;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.billing.ui.coin.RechargeDialogFragment;
import com.lorvavan.chat.module.chat.model.UnlockMessageModel;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import androidx.databinding.DataBindingUtil;

import app.databinding2.AbstractUnlockCardBinding;
import app.call.ring.BaseDialogFragment;
import app.analytics.EventLogger;
import app.session.SessionManager;
import app.session.SessionManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class UnlockMessageDialog extends BaseDialogFragment {

    public AbstractUnlockCardBinding binding;

    public UnlockMessageModel message;

    // Implemented by MessageContentFragment.UnlockCallback.
    public interface UnlockListener {
    }

    /**
     * When set it must be a MessageContentFragment.UnlockCallback, because onSuccess casts it;
     * while it is null no toast is shown on success or failure.
     */
    public UnlockListener unlockListener;

    /**
     * Holds the unlock requests; created in onCreateView and disposed in onDismiss.
     */
    public CompositeDisposable requestDisposable;

    public String root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_unlock_message, container, false);

        binding.closeButton.setOnClickListener(v -> dismiss());

        requestDisposable = new CompositeDisposable();

        if (getArguments() != null) {
            message = getArguments().getParcelable("unlock_message_model");
            root = getArguments().getString("root");
            // Without a message model the dialog shows its bare layout, and the unlock button gets
            // no click handler.
            if (message == null) {
                return binding.getRoot();
            }
            Map<String, Object> params = EventLogger.newParams();
            params.put("price", String.valueOf(message.price));
            params.put("message_id", message.messageId);
            params.put("targetJid", message.targetJid);
            params.put("category", message.category);
            params.put("url", message.url);
            params.put("jid", SessionManager.getCurrentJid());

            EventLogger.sendEvent("event_unlock_message_show", params);

            // The category private_img gets the image title; any other category, including null,
            // gets the video title.
            binding.title.setText(TextUtils.equals(message.category, "private_img")
                    ? getString(R.string.unlock_message_image, message.price)
                    : getString(R.string.unlock_message_video, message.price));
            binding.subtitle.setText(getString(R.string.unlock_message, message.price));
            binding.unlockButton.setOnClickListener(new UnlockClickListener(this));

            setupUnlockState();
        }
        return binding.getRoot();

    }

    public static void unlockOrRecharge(UnlockMessageDialog host) {
        // Needs the message that onCreateView read from the arguments.
        if (SessionManager.getInstance().canAfford(host.message.price)) {
            host.requestUnlock();
        } else {
            RechargeDialogFragment rechargeFragment = RechargeDialogFragment.newInstance("unlock_message", host.root);
            rechargeFragment.listener = new PurchaseResultListener(host);
            // The recharge reports back through PurchaseResultListener, which calls
            // unlockAfterPurchase on success.
            rechargeFragment.show(host.getFragmentManager(), "tag_purchase_private_video");
        }
    }

    /** The unlock button starts enabled; a request disables it until it fails. */
    public final void setupUnlockState() {
        binding.unlockButton.setEnabled(true);
    }

    /** Hides the loading the host screen shows while an unlock is asked for (see prepareUnlock). */
    public final void hideLoading() {
        if (getActivity() instanceof VideoChatActivity) {
            ((VideoChatActivity) getActivity()).hideLoading();
        }
    }

    /**
     * Entry point for the recharge listener; it sends the same request as a direct unlock.
     */
    public static void unlockAfterPurchase(UnlockMessageDialog host) {
        host.requestUnlock();
    }

    public final void requestUnlock() {

        // prepareUnlock shows loading on the host; hideLoading is the matching call on each result
        // and when a pending request's dialog is dismissed.
        if (getActivity() instanceof VideoChatActivity) {
            ((VideoChatActivity) getActivity()).prepareUnlock();
        }

        // Disabling the button blocks a second request and marks the request as pending for
        // onDismiss.
        binding.unlockButton.setEnabled(false);
        Disposable disposable = ApiProvider.requestUnlockMessage(message.messageId, message.ownerJid, message.targetJid,
                message.price, message.category, message.url, new ApiCallback<VCProto.UnlockPrivateResponse>() {
            @Override
            public void onFail(String reason) {
                EventLogger.logUnlockMessageResult(message, false, reason);

                hideLoading();

                binding.unlockButton.setEnabled(true);

                if (unlockListener != null) {
                    Toast.makeText(App.instance, R.string.unlock_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(VCProto.UnlockPrivateResponse response) {
                EventLogger.logUnlockMessageResult(message, true, null);

                hideLoading();

                // The dialog is dismissed before the spend and the callback, and the button is
                // still disabled at that point, so onDismiss also calls hideLoading.
                dismiss();

                String successLog = "requestUnlockMessage success: " + response;

                SessionManager.getInstance().spend(message.price);

                if (unlockListener != null) {
                    MessageContentFragment.UnlockCallback callback = (MessageContentFragment.UnlockCallback) unlockListener;
                    Toast.makeText(App.instance, R.string.successfully_unlocked, Toast.LENGTH_SHORT).show();
                    // afterUnlock may be null; then only the toast is shown.
                    Runnable afterUnlock = callback.afterUnlock;
                    if (afterUnlock != null) {
                        afterUnlock.run();
                    }
                }
            }
        });

        requestDisposable.add(disposable);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A disabled unlock button means a request is still pending and the host shows loading.
        if (!binding.unlockButton.isEnabled()) {
            hideLoading();
        }
        // Any request still pending is disposed together with the dialog.
        requestDisposable.dispose();
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Width is the screen width minus 40 dp on each side, and height wraps content. For
            // example, 1080 px at 3 px per dp gives 1080 - 240 = 840 px.
            int width = UIHelper.getScreenWidth(App.instance) - DimenUtils.dp2px(40.0F) * 2;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

}
