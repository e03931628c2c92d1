package download;

/** The kinds of file a downloaded package holds, by extension. */
public enum FileType {
    PNG("png");

    public final String extension;

    FileType(String extension) {
        this.extension = extension;
    }
}
