/*
 * A file filter that passes a file when its name ends in one picture format's extension.
 */
package app.chat.util;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/** Accepts the files of one picture format. */
public class ExtensionFileFilter implements FileFilter {

    private final ImageFormat format;

    public ExtensionFileFilter(ImageFormat format) {
        this.format = format;
    }

    @Override
    public boolean accept(File file) {
        // The name is lowercased first, so PHOTO.PNG passes for PNG; folders never pass.
        return file.isFile() && file.getName().toLowerCase(Locale.ROOT).endsWith(format.extension);
    }
}
