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
}
