/*
 * Supplies an entry's data and whether that entry should be visible.
 */
package app.activity.config;

import app.activity.ui.entry.EntryData;

public interface EntryDataSource {

    EntryData getEntryData();

    boolean isVisible();
}
