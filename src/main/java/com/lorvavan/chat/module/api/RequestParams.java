/*
 * Collects a request's named values in a map whose put returns the map, so values can be chained.
 * toRequest flattens the map into one VCProto.Param per non-null entry.
 */
package com.lorvavan.chat.module.api;

import com.lorvavan.chat.protocol.nano.VCProto;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The named values of one request. ApiProvider sends them as a VCProto.ParamsRequest: arrays as
 * lists of strings, every other value as its string.
 */
public class RequestParams extends HashMap<String, Object> {
    public static RequestParams create() {
        return new RequestParams();
    }

    /**
     * Overrides HashMap.put to return this rather than the previous value, which is what lets
     * ApiProvider chain its puts.
     */
    @Override
    public RequestParams put(String key, Object value) {
        super.put(key, value);
        return this;
    }

    public VCProto.ParamsRequest toRequest() {
        List<VCProto.Param> list = new ArrayList<>();
        // Iterates in HashMap order, so the params do not keep their insertion order.
        for (Map.Entry<String, Object> entry : entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                // Null values are left out entirely rather than sent as "null".
                continue;
            }
            VCProto.Param param = new VCProto.Param();
            param.key = entry.getKey();
            // Reflection covers primitive arrays too; an int[] of 1 and 2 becomes values "1" and
            // "2".
            if (value.getClass().isArray()) {
                int length = Array.getLength(value);
                param.values = new String[length];
                for (int i = 0; i < length; i++) {
                    param.values[i] = String.valueOf(Array.get(value, i));
                }
                param.isArray = true;
            } else {
                param.value = String.valueOf(value);
            }
            list.add(param);
        }
        VCProto.ParamsRequest request = new VCProto.ParamsRequest();
        request.params = list.toArray(new VCProto.Param[0]);
        return request;
    }
}
