package com.lorvavan.chat.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.base.BindingFragment;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.protocol.nano.VCProto;

import app.notify.ImageLoader;
import common.AppContextHolder;
import app.chat.util.MaterialManager;
import io.reactivex.disposables.Disposable;
import util.FileUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;

/**
 * Screen and view helpers: screen and bar sizes, status-bar fixes, keyboard, toasts, the
 * activity behind a view, leak fixes for web views and the input method, and a few image helpers.
 */
public final class UIHelper {
    private static final String KEYBOARD_PREFS = "keyboard_height";
    private static final Random RANDOM = new Random();

    /** The class name of the screen in front, kept by the base activity. */
    public static volatile String foregroundActivity;

    private UIHelper() {
    }

    static Context context() {
        return AppContextHolder.context;
    }

    public static void showToast(String text) {
        Context context = context();
        if (context != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static String getForegroundActivity() {
        return foregroundActivity;
    }

    // ---- screen and bars

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHalfWidth() {
        return DimenUtils.getScreenWidth() / 2;
    }

    public static int getScreenHeight() {
        return DimenUtils.getScreenHeight();
    }

    /** A share of the screen's height. */
    public static int getScreenHeight(float ratio) {
        return (int) (DimenUtils.getScreenHeight() * ratio);
    }

    /** The full height of the display, status bar included. */
    public static int getScreenHeightWithStatusBar(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : DimenUtils.dpToPx(context, 24);
    }

    /** The status bar's height where the app draws under it (API 21 and later), else 0. */
    public static int getInsetStatusBarHeight(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getStatusBarHeight(context) : 0;
    }

    public static int getInsetNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The shade at the bottom of the video: a third of the screen. */
    public static int getVideoBottomMaskHeight() {
        return DimenUtils.getScreenHeight() / 3;
    }

    /** Moves a header below the status bar the window draws under. */
    public static void fixStatusBar(View view) {
        int inset = getInsetStatusBarHeight(view.getContext());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + inset, view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += inset;
            view.setLayoutParams(params);
        }
    }

    /** Makes a spacer view exactly as tall as the status bar. */
    public static void setStatusBarHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = getInsetStatusBarHeight(view.getContext());
            view.setLayoutParams(params);
        }
    }

    /** Dark status-bar icons on a light bar, or light ones. */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setKeepScreenOn(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void setKeepScreenOff(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Makes a dialog as wide as the screen less the margin (dp) on each side. */
    public static void setDialogSize(Dialog dialog, int marginDp) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(getScreenWidth(dialog.getContext()) - 2 * DimenUtils.dpToPx(dialog.getContext(), marginDp),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static boolean isRTL(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    // ---- activities and fragments

    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Activity getActivityFromView(View view) {
        return view == null ? null : getActivity(view.getContext());
    }

    /** True for an activity that is neither finishing nor destroyed. */
    public static boolean isValidActivity(Context context) {
        Activity activity = getActivity(context);
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isActivityAlive(Activity activity) {
        return isValidActivity(activity);
    }

    /** The "root" the screen was opened with (where the user came from), for the event logs. */
    public static String getRoot(Context context) {
        Activity activity = getActivity(context);
        String root = activity == null || activity.getIntent() == null ? null : activity.getIntent().getStringExtra("root");
        return root == null ? "" : root;
    }

    public static String getRoot(View view) {
        return getRoot(view.getContext());
    }

    /** Offers a back press to a fragment; true when it handled it. */
    public static boolean dispatchBackable(Fragment fragment) {
        return fragment instanceof BindingFragment && fragment.isAdded() && ((BindingFragment<?>) fragment).onBackPressed();
    }

    public static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /** Opens the Play Store at the uri, or the browser when there is no store. */
    public static void goToGpPlayStore(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.android.vending");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + uri.getQueryParameter("id"));
        }
    }

    public static Uri getUriForFile(File file) {
        Context context = context();
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /** Runs the action once, just before the view is next drawn (when it has its size). */
    public static void onViewPreDrawCallback(final View view, final Runnable action) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                action.run();
                return true;
            }
        });
    }

    /** The number a TextView shows, or 0. */
    public static long getTextNumber(TextView view) {
        try {
            return Long.parseLong(view.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A list that starts at its end and scrolls fast, for the call's message list. */
    public static LinearLayoutManager getStackEndSpeedyLinearLayoutManager(Context context) {
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics metrics) {
                        return 10f / metrics.densityDpi;
                    }
                };
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }
        };
        manager.setStackFromEnd(true);
        return manager;
    }

    // ---- keyboard

    public static void showSystemKeyBoard(Context context, View view) {
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSystemKeyBoard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    static SharedPreferences keyboardPrefs() {
        return context().getSharedPreferences(KEYBOARD_PREFS, Context.MODE_PRIVATE);
    }

    /** Remembers the keyboard's height once it has been seen, for panels shown in its place. */
    public static void saveKeyboardHeight(int height) {
        if (height > 0) {
            keyboardPrefs().edit().putInt("default", height).apply();
        }
    }

    /** The keyboard height last seen, else a default (a third of the screen) for the panel key. */
    public static int ensureKeyboardHeight(String key) {
        int height = keyboardPrefs().getInt(key, 0);
        if (height <= 0) {
            height = keyboardPrefs().getInt("default", 0);
        }
        return height > 0 ? height : DimenUtils.getScreenHeight() / 3;
    }

    /** Drops the input method's hold on a finishing activity's views. */
    public static void fixInputMethodManagerLeak(Context context) {
        fixInputMethodManagerLeak(context, false);
    }

    public static void fixInputMethodManagerLeak(Context context, boolean always) {
        if (context == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(manager);
                if (value instanceof View && (always || ((View) value).getContext() == context)) {
                    field.set(manager, null);
                }
            } catch (ReflectiveOperationException | RuntimeException ignored) {
            }
        }
    }

    /** Takes a web view out of its page and frees it; its JS bridge goes with it. */
    public static void fixWebViewLeak(WebView webView, ViewGroup container, Object jsBridge) {
        if (webView == null) {
            return;
        }
        ViewParent parent = webView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(webView);
        } else if (container != null) {
            container.removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }

    // ---- images

    /** A snapshot of a view as it is drawn now. */
    public static Bitmap buildViewDrawCache(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The bitmap cut to a circle of the given diameter. */
    public static Bitmap getCroppedBitmap(Bitmap source, int size) {
        if (source == null) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, new Rect(0, 0, source.getWidth(), source.getHeight()), new Rect(0, 0, size, size), paint);
        return output;
    }

    /** A blurred copy, for a notification's avatar. */
    public static Bitmap getBlurBitmap(Bitmap source) {
        return ImageLoader.blur(source);
    }

    /** Loads a picture from its local path when it is there, else from its url. */
    public static void loadUrlOrPathImage(android.widget.ImageView view, String url, String path) {
        Object model = !TextUtils.isEmpty(path) && new File(path).exists() ? new File(path) : url;
        Glide.with(view).load(model).into(view);
    }

    /** Loads the avatar of a user as a circle of the given size; the placeholder on failure. */
    public static void loadCircleAvatarFromJid(String jid, final int size, final int placeholderRes, final ResultCallback<Bitmap> callback) {
        final Context context = context();
        FileUtils.subscribe(ApiHelper.queryUser(jid), profile -> Glide.with(context).asBitmap().load(profile.getAvatarUrl()).circleCrop()
                .into(new CustomTarget<Bitmap>(size, size) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        callback.onResult(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        callback.onResult(BitmapFactory.decodeResource(context.getResources(), placeholderRes));
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                }), error -> callback.onResult(BitmapFactory.decodeResource(context.getResources(), placeholderRes)));
    }

    public static boolean hasDownloaded(String url) {
        return !TextUtils.isEmpty(url) && new File(MaterialManager.getInstance().toLocalPath(url)).exists();
    }

    /** The anchor's head picture: the avatar, else the first album picture. */
    public static String getAnchorHeadUrl(VCProto.MatchAnchorItem anchor) {
        if (anchor == null || anchor.vcard == null) {
            return null;
        }
        if (!TextUtils.isEmpty(anchor.vcard.avatarUrl)) {
            return anchor.vcard.avatarUrl;
        }
        return anchor.vcard.albums != null && anchor.vcard.albums.length > 0 ? anchor.vcard.albums[0] : null;
    }

    /** The anchor's card picture: the first album picture, else the avatar. */
    public static String getAnchorPhotoUrl(VCProto.MatchAnchorItem anchor) {
        if (anchor == null || anchor.vcard == null) {
            return null;
        }
        if (anchor.vcard.albums != null && anchor.vcard.albums.length > 0 && !TextUtils.isEmpty(anchor.vcard.albums[0])) {
            return anchor.vcard.albums[0];
        }
        return anchor.vcard.avatarUrl;
    }

    /** One of the user's album pictures picked at random, else the avatar. */
    public static String getRandomImage(UserProfile profile) {
        List<String> albums = profile == null ? null : profile.getAlbums();
        if (albums == null || albums.isEmpty()) {
            return profile == null ? null : profile.getAvatarUrl();
        }
        return albums.get(RANDOM.nextInt(albums.size()));
    }

    /** Full years since a "yyyy-MM-dd" birth date, or 0 when there is none. */
    public static int getAge(String dateOfBirth) {
        return BirthdayUtils.getAge(System.currentTimeMillis(), UserProfile.Birthday.parseFormatedString(dateOfBirth));
    }
}
