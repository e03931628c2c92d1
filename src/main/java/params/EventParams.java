package params;

import java.util.LinkedHashMap;

/**
 * The parameters of an analytics event, by name, in the order they were put.
 */
public class EventParams<K, V> extends LinkedHashMap<K, V> {
    public EventParams() {
        super();
    }
}
