package com.lorvavan.chat.module.live;

import app.session.SessionManager;

import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.List;

import gift.PropCategory;
import io.reactivex.functions.Function;

/**
 * Loads the gift panel's tabs: the prop categories of the current main info, in its order. With
 * no main info the list is empty.
 */
public final class PropCategoryMapper implements Function<Object, Object> {
    @Override
    public Object apply(Object ignored) {
        List<PropCategory> categories = new ArrayList<>();
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfoCopy();
        if (mainInfo != null && mainInfo.propCategories != null) {
            for (VCProto.PropCategory category : mainInfo.propCategories) {
                categories.add(new PropCategory(category));
            }
        }
        return categories;
    }
}
