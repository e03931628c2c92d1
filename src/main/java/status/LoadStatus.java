package status;

/** Where the load of a listed item stands. */
public enum LoadStatus {
    idle
}
