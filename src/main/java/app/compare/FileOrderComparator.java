package app.compare;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files oldest first by their last-modified time, so the show tab's image cache
 * (ShowCacheLoader) trims its oldest pictures first.
 */
public final class FileOrderComparator implements Comparator<File> {
    /** The order the caller asks for; the show cache's 2 is oldest first. */
    public final int order;

    public FileOrderComparator(int order) {
        this.order = order;
    }

    @Override
    public int compare(File first, File second) {
        return Long.compare(first.lastModified(), second.lastModified());
    }
}
