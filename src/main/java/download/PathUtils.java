package download;

import java.io.File;

/** Paths inside downloaded packages. */
public final class PathUtils {

    private PathUtils() {
    }

    public static String join(String dir, String name) {
        return new File(dir, name).getPath();
    }

    public static String withExtension(String path, FileType type) {
        return path + "." + type.extension;
    }
}
