package app.activity.ui.entry;

/**
 * What the main activity entry shows and opens: its icons, the activity page and the result page.
 */
public class EntryData {
    public String id = "";
    public String name = "";
    public String iconUrl = "";
    public String firstIconUrl = "";
    public String pageUrl = "";
    public String pageTitle = "";
    public String resultPageUrl = "";
}
