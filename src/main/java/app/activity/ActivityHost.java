/*
 * Contract for an activity source: whether it is enabled, and its entry panel.
 */
package app.activity;

import app.entry.EntryPanel;

public interface ActivityHost {
    boolean isEnabled();
    EntryPanel getPanel();
}
