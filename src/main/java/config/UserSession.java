package config;

import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * What the app tells its modules about itself at start: its context, its meta-data (the stored
 * values, or else the manifest's), package name and version code.
 */
public final class UserSession {

    public static final UserSession instance = new UserSession();

    public WeakReference<Context> contextRef;
    public Bundle metaData;
    public boolean enabled;
    public String packageName;
    public int versionCode;
}
