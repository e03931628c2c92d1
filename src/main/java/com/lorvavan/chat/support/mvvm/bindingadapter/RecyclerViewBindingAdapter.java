/*
 * Binding helper whose setAdapter installs the given LayoutManager on a RecyclerView.
 */
package com.lorvavan.chat.support.mvvm.bindingadapter;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewBindingAdapter {

    public static void setAdapter(RecyclerView recyclerView, RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

}
