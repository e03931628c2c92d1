/*
 * Refreshes the cloud-anchor list in CloudAnchorDialogFragment from an account service response.
 * Each returned account's charms and video-chat price are copied onto every AnchorConverter item
 * in the adapter whose jid matches. The adapter observable is then notified.
 */
package app.call.ring;

import android.text.TextUtils;

import com.lorvavan.chat.protocol.nano.VCProto;

import app.anchor.model.AnchorConverter;

import io.reactivex.functions.Consumer;

import java.util.List;

public class AnchorAccountUpdater implements Consumer<VCProto.AccountServiceResponse> {
    public final CloudAnchorDialogFragment fragment;

    public AnchorAccountUpdater(CloudAnchorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(VCProto.AccountServiceResponse result) throws Exception {
        // Nothing is updated or notified when the response is missing, its status is not 1, or it
        // carries no accounts.
        if (result == null || result.status != 1 || result.accountInfo == null || result.accountInfo.length <= 0)
            return;

        List<Object> items = fragment.adapter.items;
        if (items.isEmpty()) return;

        for (Object item : items) {
            if (!(item instanceof AnchorConverter)) continue;

            AnchorConverter converter = (AnchorConverter) item;

            for (VCProto.AccountInfo accountInfo : result.accountInfo) {
                if (accountInfo.anchorAccount == null) continue;

                // TextUtils.equals is null-safe, so an item and an account whose jids are both
                // null also count as a match.
                if (TextUtils.equals(converter.jid, accountInfo.jid)) {
                    converter.charms = accountInfo.anchorAccount.charms;
                    converter.price = accountInfo.anchorAccount.videoChatPrice;
                }
            }
        }

        // Fires once after every item has been checked, even when no jid matched.
        fragment.adapter.observable.notifyChanged();
    }
}
