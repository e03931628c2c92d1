package download;

/** The kinds of file a material package holds, by their extension. */
public enum FileType {
    PNG("png");

    public final String extension;

    FileType(String extension) {
        this.extension = extension;
    }
}
