/*
 * Holds one shared manager that tracks a read flag per jid and a selecting mode. It forwards item
 * and selection changes to every registered Listener in registration order.
 */
package app.like.ship;

import app.anchor.model.AnchorConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The class to manage like data
 */
public class LikeShipManager {

    public static LikeShipManager instance;
    public boolean selecting = false;
    /**
     * Maps a jid to its read state: true after markRead or notifyItemAdded, false after
     * updateItemState with any type other than 1.
     */
    public Map<String, Boolean> readStatus = new HashMap<>();

    public List<Listener> listeners = new ArrayList<>();

    public static LikeShipManager getInstance() {
        // Created on the first call; later calls return the same object.
        if (instance == null) {
            instance = new LikeShipManager();
        }
        return instance;
    }

    public void updateItemState(int type, AnchorConverter anchor) {
        if (type != 1) {
            readStatus.put(anchor.jid, false);
        }
        for (Listener listener : listeners) {
            listener.onItemChanged(type, anchor);
        }
    }

    public void markRead(String jid) {
        readStatus.put(jid, true);
    }

    public void notifyItemAdded(AnchorConverter anchor) {
        // The jid is marked read before listeners hear about the addition.
        markRead(anchor.jid);

        for (Listener listener : listeners) {
            listener.onItemAdded(anchor);
        }
    }

    public void notifyItemRemoved(AnchorConverter anchor){
        for (Listener listener : listeners) {
            listener.onItemRemoved(anchor);
        }
    }

    public void setSelecting(boolean selecting) {
        this.selecting = selecting;
        for (Listener listener : listeners) {
            listener.onSelectingChanged(this.selecting);
        }
    }

    /**
     * Null arrays and null entries are skipped, but duplicates are kept, so a listener added twice
     * is notified twice.
     */
    public void addListener(Listener... addListener) {
        if (addListener != null) {
            for (Listener listener : addListener) {
                if (listener != null) {
                    this.listeners.add(listener);
                }
            }
        }
    }

    public void removeListener(Listener... delListener) {
        if (delListener != null) {
            for (Listener listener : delListener) {
                // Matching is by identity and removes every occurrence; for example, registered
                // [a, b, a] minus a leaves [b].
                Iterator<Listener> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    if (listener == iterator.next()) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    public interface Listener {
        void onItemChanged(int type, AnchorConverter anchor);

        void onItemAdded(AnchorConverter anchor);

        void onItemRemoved(AnchorConverter anchor);

        void onSelectingChanged(boolean change);
    }
}
