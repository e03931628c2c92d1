/*
 * Supplies an entry's display info and whether it is ready to show.
 */
package app.activity.config;

import app.activity.ui.entry.EntryInfo;

public interface EntryProvider {

    EntryInfo getInfo();

    boolean isReady();

}
