package params;

import androidx.collection.ArrayMap;

/**
 * The parameters of an analytics event, by name (an ArrayMap, as the screens that fill them take
 * them).
 */
public class EventParams<K, V> extends ArrayMap<K, V> {
    public EventParams() {
        super();
    }

    /** Adds every entry of other params (ArrayMap's two putAll forms both fit an EventParams). */
    public void putAll(EventParams<? extends K, ? extends V> params) {
        super.putAll((java.util.Map<? extends K, ? extends V>) params);
    }
}
