/*
 * Rx mapping step that replaces each emitted value with whatever CameraHelper.load() returns; the
 * value must be a String or the cast throws.
 */
package com.lorvavan.chat.module.live.present;

import com.lorvavan.chat.module.camera.CameraHelper;

import io.reactivex.functions.Function;

public final class CameraSourceMapper implements Function {
    @Override
    public final Object apply(Object value) throws Exception {
        String path = (String) value;
        return CameraHelper.load();
    }
}
