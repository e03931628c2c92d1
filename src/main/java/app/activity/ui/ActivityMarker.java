/*
 * Empty class; ActivityController only tests an instance of it for null.
 */
package app.activity.ui;

public class ActivityMarker {
}
