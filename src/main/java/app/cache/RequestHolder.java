/*
 * Pairs a supplied provider of CacheData with a new, initially empty raw HashMap, and exposes both
 * as public final fields.
 */
package app.cache;

import android.content.Context;

import java.util.HashMap;

import app.data.CacheData;
import app.inject.Provider;

public final class RequestHolder {

    public final Provider<CacheData> callback;
    public final HashMap cache = new HashMap();

    public RequestHolder(Context ctx, Provider<CacheData> provider) {
        callback = provider;
    }

}
