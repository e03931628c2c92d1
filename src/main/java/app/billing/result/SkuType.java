/*
 * Maps the two product kinds to the strings used as their type keys.
 */
package app.billing.result;

public enum SkuType {
    INAPP("inapp"),
    SUBS("subs");

    public final String key;

    SkuType(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
