package app.util.gift;

import android.text.TextUtils;

import com.lorvavan.chat.App;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.DiskCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import android.util.Pair;

/**
 * Where a gift's pictures and animations are: each resource is kept under the app's files in
 * "gift", named by the md5 of its URL, once downloaded; until then its URL is used. An animation
 * is a lottie or svga file, a video gift an mp4. A gift whose animation ships in the assets
 * (prefabs_gift) is bundled: its copy is made from there instead of downloaded.
 */
public final class GiftNameFormatter {
    static final String BUNDLED_DIR = "prefabs_gift" + File.separator;

    private GiftNameFormatter() {
    }

    public static File getDirectory() {
        return new File(App.instance.getFilesDir(), "gift");
    }

    /** Makes the gift resources' folder. */
    public static void init() {
        getDirectory().mkdirs();
    }

    /** Where the resource of url is kept once downloaded. */
    public static String getLocalPath(String url) {
        return new File(getDirectory(), DiskCache.md5(url)).getAbsolutePath();
    }

    /** The gift's icon: the downloaded copy, else its URL; "" for no gift. */
    public static String format(VCProto.VPBProp prop) {
        if (prop == null || TextUtils.isEmpty(prop.iconUrl)) {
            return "";
        }
        String local = getLocalPath(prop.iconUrl);
        return new File(local).isFile() ? local : prop.iconUrl;
    }

    public static String getAnimationUrl(VCProto.VPBProp prop) {
        return prop == null ? "" : prop.animateUrl;
    }

    public static boolean isAnimationGift(VCProto.VPBProp prop) {
        String url = getAnimationUrl(prop);
        String lower = url == null ? "" : url.toLowerCase(Locale.US);
        return lower.endsWith(".json") || lower.endsWith(".svga");
    }

    public static boolean isVideoGift(VCProto.VPBProp prop) {
        String url = getAnimationUrl(prop);
        return url != null && url.toLowerCase(Locale.US).endsWith(".mp4");
    }

    /** What must be downloaded to play the gift: its animation, else its icon. */
    public static String getResourceUrl(VCProto.VPBProp prop) {
        return TextUtils.isEmpty(getAnimationUrl(prop)) ? (prop == null ? "" : prop.iconUrl) : prop.animateUrl;
    }

    /** Whether the gift's animation ships in the app's assets. */
    public static boolean isBundled(VCProto.VPBProp prop) {
        String url = getAnimationUrl(prop);
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try (InputStream in = App.instance.getAssets().open(BUNDLED_DIR + url)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The bundled gift and its animation's local copy, made from the assets if missing; null when not bundled. */
    public static Pair<VCProto.VPBProp, File> getBundledPair(VCProto.VPBProp prop) {
        if (!isBundled(prop)) {
            return null;
        }
        File file = new File(getLocalPath(prop.animateUrl));
        if (!file.isFile()) {
            file.getParentFile().mkdirs();
            try (InputStream in = App.instance.getAssets().open(BUNDLED_DIR + prop.animateUrl);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                file.delete();
                return null;
            }
        }
        return new Pair<>(prop, file);
    }

    /** The gift and the local file it plays from. */
    public static Pair<VCProto.VPBProp, File> load(VCProto.VPBProp prop) {
        return new Pair<>(prop, new File(getLocalPath(getResourceUrl(prop))));
    }

    public static boolean isResourceReady(VCProto.VPBProp prop) {
        String url = getResourceUrl(prop);
        return !TextUtils.isEmpty(url) && new File(getLocalPath(url)).isFile();
    }
}
