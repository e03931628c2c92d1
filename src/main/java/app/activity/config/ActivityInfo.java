/*
 * Marker type for activity information; it declares no members.
 */
package app.activity.config;

public interface ActivityInfo {

}
