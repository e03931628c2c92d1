package selection;

/** How many rows of a list may be selected: one, or any number. */
public enum SelectMode {
    Single,
    Multiple
}
