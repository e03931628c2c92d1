/*
 * Contract exposing an activity's entry info and whether it is visible.
 */
package app.activity;

import app.entry.EntryInfo;

public interface ActivityState {
    EntryInfo getInfo();

    boolean isVisible();
}
