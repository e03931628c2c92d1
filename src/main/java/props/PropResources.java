package props;

import android.text.TextUtils;
import android.util.Pair;

import app.chat.util.MaterialManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.io.File;

/**
 * The files of a prop (a gift): its icon and its animation. A prop whose file names are bare names
 * ships in the app's assets (prefabs_gift) and is copied to a local folder; any other is an address
 * the downloader fetches.
 */
public final class PropResources {

    private PropResources() {
    }

    /** Where a bundled gift file is copied to from the assets; null for no name. */
    public static String getLocalPath(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        return new File(new File(App.instance.getFilesDir(), "prefabs_gift"), name).getPath();
    }

    private static boolean isAddress(String name) {
        return name.startsWith("http://") || name.startsWith("https://");
    }

    /** The animation ships with the app. */
    public static boolean isBundled(VCProto.VPBProp prop) {
        return !TextUtils.isEmpty(prop.animateUrl) && !isAddress(prop.animateUrl);
    }

    /** The prop and its bundled animation file, or null when it has none. */
    public static Pair<VCProto.VPBProp, File> getBundledPair(VCProto.VPBProp prop) {
        return isBundled(prop) ? new Pair<>(prop, new File(getLocalPath(prop.animateUrl))) : null;
    }

    /** The animation to play: its local copy when bundled, else its address. */
    public static String getAssetPath(VCProto.VPBProp prop) {
        return isBundled(prop) ? getLocalPath(prop.animateUrl) : prop.animateUrl;
    }

    public static boolean isDownloaded(VCProto.VPBProp prop) {
        return !isBundled(prop) && !TextUtils.isEmpty(prop.animateUrl)
                && new File(MaterialManager.getInstance().toLocalPath(prop.animateUrl)).exists();
    }

    /** The prop and the file its animation plays from. */
    public static Pair<VCProto.VPBProp, File> load(VCProto.VPBProp prop) {
        if (isBundled(prop)) {
            return getBundledPair(prop);
        }
        return new Pair<>(prop, new File(MaterialManager.getInstance().toLocalPath(prop.animateUrl)));
    }

    /** The icon to show: its local copy when bundled, else its address. */
    public static String getIconUrl(VCProto.VPBProp prop) {
        if (TextUtils.isEmpty(prop.iconUrl) || isAddress(prop.iconUrl)) {
            return prop.iconUrl;
        }
        return getLocalPath(prop.iconUrl);
    }

    /** A gift with no animation, shown by its icon only. */
    public static boolean isStaticGift(VCProto.VPBProp prop) {
        return TextUtils.isEmpty(prop.animateUrl);
    }
}
