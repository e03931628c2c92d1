package entry;

/**
 * An entry icon that the screen answers: told when it shows, and handed the activity's payload
 * (the gift id) when it is tapped. The call screen's gift entry is the one the app makes.
 */
public abstract class ClickableEntryModel extends EntryModel {

    public ClickableEntryModel() {
        super(TYPE_VIDEO);
    }

    public abstract void onEntryShow();

    public abstract void onEntryClick(String id);

    /** Told as the entry's message bubble starts to fade; a screen that follows it overrides this. */
    public void onHidden() {
    }

    public void open(String payload) {
        onEntryClick(payload);
    }
}
