/*
 * Every view load goes through Glide.with on the view, so each request follows the lifecycle of
 * that view's host. Bitmap loads take a Context and hand the result to a Target. The blurred-view
 * path is a chain: the five-argument load calls loadBlurBitmap, whose inner target runs blur
 * before passing the bitmap on. Many methods are aliases of one another, so changing a base load
 * changes every name that routes to it.
 */
package app.notify;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lorvavan.chat.utility.DimenUtils;
import com.video.chat.util.browser.CustomTabsCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The app's image loader over Glide (urls into views, bitmaps for notifications and callbacks,
 * blurred backgrounds), with the small helpers its callers reach through the same name: a toast,
 * the clipboard, assets, bitmap files and custom tabs.
 */
public final class ImageLoader {
    /**
     * The intent action that a browser's service answers to when it can host custom tabs;
     * resolving it for each package tells those browsers apart.
     */
    private static final String CUSTOM_TABS_SERVICE = "android.support.customtabs.action.CustomTabsService";

    /** The like list's placeholder options, made once by the first row that needs them. */
    public static RequestOptions likeDefaultOptions;

    private ImageLoader() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    /**
     * A fresh options object on each call, so a caller can add a placeholder to it without
     * touching anyone else's options.
     */
    public static RequestOptions defaultOptions() {
        return new RequestOptions().centerCrop();
    }

    public static RequestOptions requestOptions() {
        return defaultOptions();
    }

    // ---- into views

    public static void load(ImageView view, String url) {
        Glide.with(view).load(url).apply(defaultOptions()).into(view);
    }

    public static void load(ImageView view, String url, int placeholder) {
        // The same resource serves as both placeholder and error image, so a failed load looks
        // like one that has not finished yet.
        Glide.with(view).load(url).apply(defaultOptions().placeholder(placeholder).error(placeholder)).into(view);
    }

    public static void load(ImageView view, String url, RequestOptions options) {
        Glide.with(view).load(url).apply(options).into(view);
    }

    /** A blurred picture (a background): the placeholder shows until it is ready. */
    public static void load(final ImageView view, String url, int placeholder, int radius, int sampling) {
        // The placeholder is set directly because the blurred bitmap comes back through a custom
        // target rather than straight into the view.
        view.setImageResource(placeholder);
        loadBlurBitmap(view.getContext(), url, radius, new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                view.setImageBitmap(resource);
            }

            // Leaves the view as it is when Glide clears the request.
            @Override
            public void onLoadCleared(Drawable placeholderDrawable) {
            }
        });
    }

    public static void loadBlurImage(ImageView view, String url, int placeholder, int radius, int sampling) {
        load(view, url, placeholder, radius, sampling);
    }

    public static void loadImage(ImageView view, String url) {
        load(view, url);
    }

    public static void loadImage(ImageView view, String url, int placeholder) {
        load(view, url, placeholder);
    }

    public static void loadUrl(ImageView view, String url) {
        load(view, url);
    }

    public static void loadInto(ImageView view, String url) {
        load(view, url);
    }

    public static void loadCircleImage(ImageView view, String url) {
        // Starts from new options rather than defaultOptions, so circleCrop is the only transform.
        Glide.with(view).load(url).apply(new RequestOptions().circleCrop()).into(view);
    }

    public static void loadAvatar(ImageView view, String url) {
        loadCircleImage(view, url);
    }

    /** Shows a bitmap with rounded corners (8dp). */
    public static void showRoundCorner(ImageView view, Bitmap bitmap) {
        // The radius goes through DimenUtils.dpToPx before RoundedCorners, which takes its radius
        // in pixels.
        Glide.with(view).load(bitmap).apply(new RequestOptions().transform(new RoundedCorners(DimenUtils.dpToPx(view.getContext(), 8)))).into(view);
    }

    // ---- bitmaps

    public static void loadBitmap(Context context, String url, Target<Bitmap> target) {
        Glide.with(context).asBitmap().load(url).into(target);
    }

    /** Loads a picture and hands on a blurred copy. */
    public static void loadBlurBitmap(Context context, String url, final int radius, final Target<Bitmap> target) {
        // An inner target sits between Glide and the caller's target so the bitmap can be blurred
        // before the caller sees it.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The caller gets a null transition, so no transition runs.
                target.onResourceReady(blur(resource), null);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Failures pass straight through, so the caller's target can show its own error
                // state.
                target.onLoadFailed(errorDrawable);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    public static void loadWithBlur(Context context, String url, int radius, Target<Bitmap> target) {
        loadBlurBitmap(context, url, radius, target);
    }

    public static void loadBlurred(Context context, String url, int radius, Target<Bitmap> target) {
        loadBlurBitmap(context, url, radius, target);
    }

    public static void loadBlurredImage(Context context, String url, int radius, Target<Bitmap> target) {
        loadBlurBitmap(context, url, radius, target);
    }

    /** A blurred copy: scaled down to a sixteenth, then back up. */
    public static Bitmap blur(Bitmap source) {
        if (source == null) {
            return null;
        }
        // The max with 1 keeps a tiny source valid: a 10x40 bitmap becomes 1x2 rather than 0 wide,
        // which createScaledBitmap would reject.
        int width = Math.max(1, source.getWidth() / 16);
        int height = Math.max(1, source.getHeight() / 16);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        // Scaling back up with filtering smears each small pixel over about a 16x16 block, which
        // gives the blur; for example, 320x480 goes down to 20x30 and back.
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }

    /** Writes a bitmap to a file; false when it can't. */
    public static boolean saveBitmap(Bitmap bitmap, String path, int quality, Bitmap.CompressFormat format) {
        File file = new File(path);
        // If the folder can't be made, opening the stream throws and the method returns false.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress reports whether the write worked, and try-with-resources closes the stream
            // either way.
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    // ---- views

    public static void setLayoutHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view that has not yet been given layout params is left alone.
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    public static Toast makeToast(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    // ---- small helpers

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static void copyToClipboard(Context context, String label, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService may return null, and in that case nothing is copied.
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }

    /** An asset file's text, or null when it can't be read. */
    public static String readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end; the loop also stops on a read of 0 bytes.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            // The bytes are decoded as UTF-8, whatever the asset's own encoding.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing asset or a read error gives null, not an empty string.
            return null;
        }
    }

    // ---- custom tabs

    /** The browsers that can show a page as a custom tab. */
    public static List<String> getCustomTabPackages(Context context) {
        PackageManager manager = context.getPackageManager();
        // Any web address works here: the query only asks which apps can view a web page, and
        // those apps are the candidates for hosting a tab.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com"));
        ArrayList<String> packages = new ArrayList<>();
        for (ResolveInfo info : manager.queryIntentActivities(view, 0)) {
            Intent service = new Intent(CUSTOM_TABS_SERVICE).setPackage(info.activityInfo.packageName);
            // Only a browser that also resolves the custom-tabs service is kept.
            if (manager.resolveService(service, 0) != null) {
                packages.add(info.activityInfo.packageName);
            }
        }
        return packages;
    }

    /**
     * Opens the page in a custom tab; without a browser that shows custom tabs the fallback opens
     * it. The bundle and sku describe the payment the page is for, and go with the tab's intent.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent intent, Uri uri, CustomTabsCallback fallback, Bundle bundle, String sku) {
        List<String> packages = getCustomTabPackages(activity);
        // With no such browser and a null fallback, nothing opens.
        if (packages.isEmpty()) {
            if (fallback != null) {
                fallback.onTabOpened(activity, uri);
            }
            return;
        }
        // The first browser in the package manager's order is pinned as the tab's host.
        intent.intent.setPackage(packages.get(0));
        if (bundle != null) {
            // The extras go in before the sku, so an sku key inside the bundle is overwritten by
            // the argument.
            intent.intent.putExtras(bundle);
        }
        intent.intent.putExtra("sku", sku);
        intent.launchUrl(activity, uri);
    }
}
