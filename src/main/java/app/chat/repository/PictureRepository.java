package app.chat.repository;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The pictures picked to send in the open chat: each picture's path with its thumbnail's, until
 * the send takes them.
 */
public class PictureRepository {

    private final Map<String, String> thumbnails = new LinkedHashMap<>();
    private String lastPath;

    /** Keeps a picked picture; a picture with no thumbnail of its own is its own thumbnail. */
    public synchronized void put(String path, String thumbnailPath) {
        thumbnails.put(path, TextUtils.isEmpty(thumbnailPath) ? path : thumbnailPath);
        lastPath = path;
    }

    /**
     * The picture's path and its thumbnail's (the last picked one for a null path), taken out of
     * the store. A picture it does not hold is sent as its own thumbnail.
     */
    public synchronized String[] takeImagePaths(String path) {
        String key = path == null ? lastPath : path;
        String thumbnail = key == null ? null : thumbnails.remove(key);
        if (TextUtils.equals(key, lastPath)) {
            lastPath = null;
        }
        return new String[]{key, thumbnail != null ? thumbnail : key};
    }
}
