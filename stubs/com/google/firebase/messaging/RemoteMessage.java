// Stand-in for Firebase Cloud Messaging: no push service reaches this machine. A message carries
// its data map.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data != null ? new HashMap<>(data) : new HashMap<>();
    }

    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }
}
