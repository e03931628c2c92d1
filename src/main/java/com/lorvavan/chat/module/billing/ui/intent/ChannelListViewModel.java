/*
 * Builds the payment channel rows from entries, which the caller sets, and keeps them cached. It
 * also records which row starts selected.
 */
package com.lorvavan.chat.module.billing.ui.intent;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.billing.googlepay.PaymentChannelBase;

public final class ChannelListViewModel extends ViewModel {

    public List<PaymentChannelBase> entries;
    public ArrayList<ChannelItem> items;
    public ChannelItem selectedItem;

    public ChannelListViewModel() {
    }

    public final List<ChannelItem> loadChannels() {
        // The list is built once. Later calls return the cached list even if entries is changed
        // afterwards.
        if (items != null) return items;

        items = new ArrayList<>();
        if (entries != null) {
            for (PaymentChannelBase entry : entries) {
                if (entry.channelItem == null) continue;

                // the first available channel is preselected
                if (items.isEmpty()) {
                    entry.channelItem.selected = true;
                }
                items.add(entry.channelItem);
            }
        }
        // The first row added is always marked selected, so this finds it. With no rows,
        // selectedItem keeps its earlier value.
        for (ChannelItem item : items) {
            if (item.selected) {
                selectedItem = item;
                break;
            }
        }
        return items;
    }
}
