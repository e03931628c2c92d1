/*
 * Replaces the row of the cloud anchor list whose jid equals the incoming AnchorItem's jid, then
 * redraws only that row.
 */
package com.lorvavan.chat.module.live.fragment;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;
import model.AnchorItem;

import java.util.List;

public final class AnchorUpdateConsumer implements Consumer<AnchorItem> {
    public final CloudAnchorsDialogFragment fragment;

    public AnchorUpdateConsumer(CloudAnchorsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(AnchorItem item) throws Exception {
        final CloudAnchorsDialogFragment fragment = this.fragment;
        if (item != null) {
            List<Object> anchors = fragment.adapter.items;
            if (anchors.isEmpty()) return;

            // The loop stops at the first match, so if two rows share a jid only the first is
            // replaced. A jid with no row leaves the list unchanged.
            for (int i = 0; i <= anchors.size() - 1; ++i) {
                if (TextUtils.equals(((AnchorItem) anchors.get(i)).jid, item.jid)) {
                    // Replacing in place keeps the row's position, so notifyItemChanged(i) redraws
                    // the right cell.
                    anchors.set(i, item);
                    fragment.adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }
}
