package multidex;

import android.content.Context;

import java.io.File;

/**
 * Installs the secondary dex files on a VM without multidex support of its own. Every VM this app
 * runs on (Android 5 and later, ART) has that support, so only the check is needed there.
 */
public final class MultiDexInstaller {

    public static final boolean vmMultidexCapable = isVmMultidexCapable(System.getProperty("java.vm.version"));

    private MultiDexInstaller() {
    }

    /** VM versions 2.1 and later load several dex files themselves. */
    static boolean isVmMultidexCapable(String version) {
        if (version == null) {
            return false;
        }
        String[] parts = version.split("[^0-9]+");
        try {
            int major = Integer.parseInt(parts[0]);
            int minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            return major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void install(Context context, File sourceApk, File dataDir) {
        throw new UnsupportedOperationException("this VM can't load secondary dex files: " + sourceApk);
    }
}
