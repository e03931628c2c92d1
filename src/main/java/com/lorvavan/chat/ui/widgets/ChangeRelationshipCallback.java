/*
 * Response handler for the anchor relationship change request: onSuccess casts its result to
 * ChangeAnchorRelationShipResponse, so any other type throws, and onFail does nothing.
 */
package com.lorvavan.chat.ui.widgets;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.Objects;

public final class ChangeRelationshipCallback implements ApiCallback {

    @Override
    public void onSuccess(Object object) {
        Objects.toString((VCProto.ChangeAnchorRelationShipResponse) object);
    }

    @Override
    public void onFail(String error) {

    }

}
