package entry;

import app.ingress.entry.callback.EntryViewListener;

/**
 * An entry icon that the screen answers: told when it shows, and handed the activity's payload
 * (the gift id) when it is tapped. The call screen's gift entry is the one the app makes.
 */
public abstract class ClickableEntryModel extends EntryModel implements EntryViewListener {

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

    // The entry card (ChatEntryCard) takes the call screen's entry as its listener: shown, tapped,
    // and of kind 0, the gift entry (the message chat's is 1).
    @Override
    public void onAttached() {
        onEntryShow();
    }

    @Override
    public void onMessage(String message) {
        onEntryClick(message);
    }

    @Override
    public int getCount() {
        return 0;
    }
}
