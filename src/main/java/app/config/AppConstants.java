package app.config;

import com.lorvavan.chat.App;
import com.parau.videochat.R;

public final class AppConstants {
    /**
     * Read from App.instance when the class first loads, so App.instance must already be set by
     * then.
     */
    public static final String appName = App.instance.getString(R.string.app_name);

    static {
        App.instance.getCacheDir().getAbsolutePath();
    }

    public static final Integer LEVEL_HIGH = 2;
    public static final Integer LEVEL_LOW = 1;
    /**
     * These alias the levels above, so changing LEVEL_HIGH or LEVEL_LOW moves them too.
     */
    public static final Integer DEFAULT_LEVEL = LEVEL_HIGH;
    public static final Integer FALLBACK_LEVEL = LEVEL_LOW;

    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final Integer TYPE_NONE = 0;

    /**
     * The owner of a verified store purchase (IABVerifyResponse.ownerType): 1 the current user,
     * 3 nobody before, so the purchase is credited now.
     */
    public static final int OWNER_TYPE_SELF = 1;
    public static final int OWNER_TYPE_SUBS = OWNER_TYPE_SELF;
    public static final int OWNER_TYPE_PURCHASE = MODE_THREE;
    public static final int OWNER_TYPE_OTHER = MODE_THREE;
    /** The iab verify request's action that only checks who owns a purchase. */
    public static final String ACTION_VERIFY = "verify";
    /** The account service's action that reads account info. */
    public static final int ACCOUNT_ACTION = 1;
}
