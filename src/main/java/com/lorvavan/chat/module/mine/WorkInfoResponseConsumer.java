/*
 * Stores the work info from the check response on the fragment and enables the work info entry
 * only when that info is non-null. The entry is never disabled here. A later null response clears
 * workInfo, after which WorkInfoClickListener falls back to its loading toast.
 */
package com.lorvavan.chat.module.mine;

import com.lorvavan.chat.protocol.nano.VCProto;

import app.binding.UserDetailAnchorBinding;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class WorkInfoResponseConsumer implements Consumer {

    public final UserDetailAnchorFragment fragment;

    public WorkInfoResponseConsumer(UserDetailAnchorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) throws Exception {
        VCProto.CheckWorkInfoResponse checkWorkInfoResponse = (VCProto.CheckWorkInfoResponse) o;
        Objects.toString(checkWorkInfoResponse);
        fragment.workInfo = checkWorkInfoResponse.workInfo;
        if (fragment.workInfo != null) {
            ((UserDetailAnchorBinding) fragment.binding).workInfoEntry.setEnabled(true);
        }
    }
}
