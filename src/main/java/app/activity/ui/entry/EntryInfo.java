package app.activity.ui.entry;

/**
 * What the chat entry shows: its icon and the tip beside it.
 */
public class EntryInfo {
    public String iconUrl = "";
    public String text = "";
}
