package app.core.model;

import android.text.TextUtils;

/**
 * The moderation of a text message, as its "sensitive_info" JSON carries it: which kinds of
 * sensitive words it holds (flag bits), the text to show or translate in its place, and the
 * text with the words masked.
 */
public class MessageRestriction {

    public static final int FLAG_SEXY = 1;
    public static final int FLAG_PORN = 2;
    public static final int FLAG_TRADE = 4;
    public static final int FLAG_OFFLINE = 8;

    public int flags;
    public String content;
    public String replacedText;

    public boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }

    public boolean isSexyWord() {
        return hasFlag(FLAG_SEXY);
    }

    public boolean isPorn() {
        return hasFlag(FLAG_PORN);
    }

    public boolean isPornSensitive() {
        return isPorn();
    }

    public boolean isTradeWord() {
        return hasFlag(FLAG_TRADE);
    }

    public boolean isOffline() {
        return hasFlag(FLAG_OFFLINE);
    }

    /** Any sensitive word at all. */
    public boolean isSensitive() {
        return flags != 0;
    }

    /** True when it gives a text to use in the message's place. */
    public boolean isValid() {
        return !TextUtils.isEmpty(content);
    }
}
