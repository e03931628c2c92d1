package params;

import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * The parameters of an analytics event, by name (an ArrayMap, as the screens that fill them take
 * them).
 */
public class EventParams<K, V> extends ArrayMap<K, V> {
    public EventParams() {
        super();
    }

    /** Adds another event's parameters (ArrayMap alone can't tell its two putAll forms apart here). */
    public void putAll(EventParams<? extends K, ? extends V> params) {
        super.putAll((Map<? extends K, ? extends V>) params);
    }
}
