package app.activity;

import app.activity.config.ActivityController;
import app.activity.config.EntryPresenter;
import app.activity.model.EntryType;

/**
 * Holds the current activity's controller (null while no activity runs): home sets it from the
 * backend's answer, and the entries and pages read it.
 */
public class TrackerHolder {
    public static ActivityController activityController;

    /** The main entry of the current activity, or null. */
    public static EntryPresenter getPresenter() {
        return getPresenter(EntryType.ENTRY_TYPE_MAIN);
    }

    /** Whether the current activity has an entry of this type that can show. */
    public static boolean isEntryEnabled(EntryType entryType) {
        EntryPresenter entry = getPresenter(entryType);
        return entry != null && entry.canShow();
    }

    private static EntryPresenter getPresenter(EntryType entryType) {
        ActivityController controller = activityController;
        return controller == null ? null : controller.getEntry(entryType);
    }
}
