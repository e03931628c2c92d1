package app.language;

/**
 * When to ask the user for a language update: enabled comes from main info's common config and
 * match/show from its language page config. The match and show flows each count their own steps
 * until threshold, then ask once (shown, prompted).
 */
public final class LanguageConfig {
    public boolean enabled;
    public boolean match;
    public boolean show;
    public int threshold = 3;
    public int count;
    public boolean shown;
    public int counter;
    public boolean prompted;
}
