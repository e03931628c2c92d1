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
}
