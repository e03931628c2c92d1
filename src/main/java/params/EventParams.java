package params;

import androidx.collection.ArrayMap;

/**
 * The parameters of an analytics event, by name.
 */
public class EventParams<K, V> extends ArrayMap<K, V> {
    public EventParams() {
        super();
    }
}
