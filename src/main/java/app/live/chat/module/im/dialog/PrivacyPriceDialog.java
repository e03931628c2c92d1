package app.live.chat.module.im.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.parau.videochat.R;

/**
 * Asks the anchor the price of a picture to send: free, or one of the prices main info offers
 * (a priced picture is private until the user pays it).
 */
public class PrivacyPriceDialog extends DialogFragment {

    /** Hears the price picked, 0 for free. */
    public interface Callback {
        void onPriceSelected(int coins);
    }

    public Callback callback;

    public static PrivacyPriceDialog newInstance(int[] prices) {
        PrivacyPriceDialog dialog = new PrivacyPriceDialog();
        Bundle args = new Bundle();
        args.putIntArray("prices", prices);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int[] prices = requireArguments().getIntArray("prices");
        int[] choices = new int[prices.length + 1];
        String[] labels = new String[choices.length];
        labels[0] = getString(R.string.privacy_price_free);
        for (int i = 0; i < prices.length; i++) {
            choices[i + 1] = prices[i];
            labels[i + 1] = getString(R.string.privacy_price_coins, prices[i]);
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.privacy_price_title)
                .setItems(labels, (dialog, which) -> {
                    if (callback != null) {
                        callback.onPriceSelected(choices[which]);
                    }
                })
                .create();
    }
}
