/*
 * Kind of a ThreadItem; Normal is the default, and equals compares it.
 */
package app.thread.model;

public enum ThreadType {
    Normal,
    System,
}
