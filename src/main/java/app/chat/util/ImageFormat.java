package app.chat.util;

/** The picture files a material package holds, by their file extension. */
public enum ImageFormat {
    PNG(".png"),
    JPG(".jpg"),
    WEBP(".webp"),
    GIF(".gif");

    public final String extension;

    ImageFormat(String extension) {
        this.extension = extension;
    }
}
