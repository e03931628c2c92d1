package app.activity.ui.entry;

import app.activity.config.ActivityInfo;
import app.activity.config.EntryDataSource;
import app.activity.config.EntryProvider;

/**
 * The current activity as its entries read it: the main entry's data and the chat entry's info.
 */
public interface EntrySource extends ActivityInfo, EntryDataSource, EntryProvider {
}
