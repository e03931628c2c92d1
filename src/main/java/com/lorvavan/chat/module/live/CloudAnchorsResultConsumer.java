package com.lorvavan.chat.module.live;

import java.util.List;

import io.reactivex.functions.Consumer;
import model.AnchorItem;
import status.LoadStatus;

/**
 * The cloud anchors arrived: they replace the manager's list and loading ends. A dialog asked for
 * while they loaded is shown now.
 */
public final class CloudAnchorsResultConsumer implements Consumer<List<String>> {

    public final CloudAnchorDialogManager manager;
    public final String root;

    public CloudAnchorsResultConsumer(CloudAnchorDialogManager manager, String root) {
        this.manager = manager;
        this.root = root;
    }

    @Override
    public void accept(List<String> jids) {
        manager.anchors.clear();
        for (String jid : jids) {
            manager.anchors.add(new AnchorItem(LoadStatus.idle, null, jid));
        }
        manager.loading.set(false);
        String source = manager.pendingSource;
        if (source != null) {
            manager.showAnchorDialog(-1L, source, manager.pendingJid, root);
        }
    }
}
