package app.util.gift;

import android.text.TextUtils;

import com.lorvavan.chat.App;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.DiskCache;

import java.io.File;
import java.util.Locale;

/**
 * Where a gift's pictures and animations are: each resource is kept under the app's files in
 * "gift", named by the md5 of its URL, once downloaded; until then its URL is used. An animation
 * is a lottie or svga file, a video gift an mp4.
 */
public final class GiftNameFormatter {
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

    public static boolean isResourceReady(VCProto.VPBProp prop) {
        String url = getResourceUrl(prop);
        return !TextUtils.isEmpty(url) && new File(getLocalPath(url)).isFile();
    }
}
