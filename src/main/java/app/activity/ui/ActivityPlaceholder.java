/*
 * Empty class that declares no fields or methods.
 */
package app.activity.ui;

public class ActivityPlaceholder {
}
