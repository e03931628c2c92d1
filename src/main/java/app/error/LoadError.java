package app.error;

/**
 * A web page that failed to load, as the WebView reports it: the error code and its description
 * (never null; an empty description is "").
 */
public class LoadError {
    public final int code;
    public final String description;

    public LoadError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return code + ": " + description;
    }
}
