/*
 * Single-method contract for anything that reports whether it is currently valid.
 */
package app.ui.dialog;

public interface Validator {
    boolean isValid();
}
