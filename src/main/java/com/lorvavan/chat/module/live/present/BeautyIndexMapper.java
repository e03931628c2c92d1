package com.lorvavan.chat.module.live.present;

import com.lorvavan.chat.module.camera.CameraMaterialStore;

import io.reactivex.functions.Function;

/**
 * Loads the beauty presets the call page's saved preset index (the preference key handed in)
 * points into.
 */
public final class BeautyIndexMapper implements Function<Object, Object> {
    @Override
    public Object apply(Object indexKey) {
        return CameraMaterialStore.getBeautyList();
    }
}
