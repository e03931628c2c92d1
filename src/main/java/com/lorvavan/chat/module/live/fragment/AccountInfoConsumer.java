/*
 * Merges an account-service reply into the cloud anchor dialog's list. For each AnchorItem already
 * shown, it copies charms and video chat price from every account entry that has the same jid and
 * carries anchor account data. It then redraws the whole list once. A null reply, a status other
 * than 1, or a reply with no account entries changes nothing.
 */
package com.lorvavan.chat.module.live.fragment;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;
import model.AnchorItem;

import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.List;

public final class AccountInfoConsumer implements Consumer<VCProto.AccountServiceResponse> {
    public final CloudAnchorsDialogFragment fragment;

    public AccountInfoConsumer(CloudAnchorsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(VCProto.AccountServiceResponse response) throws Exception {
        // Status 1 is the only status treated as a usable reply.
        if (response != null && response.status == 1) {
            VCProto.AccountInfo[] accountInfo = response.accountInfo;
            if (accountInfo != null && accountInfo.length > 0) {
                List<Object> anchors = this.fragment.adapter.items;
                boolean hasData = !anchors.isEmpty();

                // An empty list has no rows to update, so the redraw is skipped as well.
                if (hasData) {
                    // Entries that are not AnchorItem are skipped instead of cast.
                    for (Object item : anchors) {
                        if (!(item instanceof AnchorItem)) {
                            continue;
                        }
                        AnchorItem anchor = (AnchorItem) item;
                        // Every matching entry is applied in order, so if two entries share a jid,
                        // the values of the later one stay.
                        for (VCProto.AccountInfo info : accountInfo) {
                            if (info.anchorAccount != null && TextUtils.equals(anchor.jid, info.jid)) {
                                VCProto.AnchorAccount anchorAccount = info.anchorAccount;
                                anchor.charms = anchorAccount.charms;
                                anchor.videoChatPrice = anchorAccount.videoChatPrice;
                            }
                        }
                    }
                    // One full redraw after all merges, even when no jid matched.
                    this.fragment.adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
