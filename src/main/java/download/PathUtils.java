package download;

import java.io.File;

/** Builds the paths of the files inside a downloaded material package. */
public final class PathUtils {
    private PathUtils() {
    }

    public static String join(String folder, String name) {
        return new File(folder, name).getPath();
    }

    public static String withExtension(String path, FileType type) {
        return path + "." + type.extension;
    }
}
