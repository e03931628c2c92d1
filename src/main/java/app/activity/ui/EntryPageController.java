/*
 * Controls a floating activity entry whose behaviour depends on the activity status. For status 0,
 * the first time, show() stores a persisted flag, hands the page to the bubble and loads the
 * first-time icon. On later calls, and for status 1, it goes through showResultPage. For status 1,
 * before the flag is set, show() first builds a hidden result web page with a JS bridge, page
 * clients and lifecycle callbacks, then loads its URL. showResultPage loads the main icon through
 * MainEntryIconCallback, which sets rootView; until then show(), hide() and refreshVisibility() do
 * nothing. refreshVisibility decides visibility from initFrom, a stored preference and whether the
 * result banner is visible.
 */
package app.activity.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.WebPageBinding;
import app.activity.config.ActivityConfig;
import app.activity.config.ActivityInfo;
import app.activity.config.ActivityState;
import app.activity.config.EntryDataSource;
import app.activity.config.EntryPresenter;
import app.ingress.entry.callback.EntryActionListener;
import app.activity.web.JsBridge;
import app.webview.PageEventClient;
import app.webview.ProgressChromeClient;
import app.webview.WebViewSetup;
import prefs.AppPreferences;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.activities.pages.ActivityPageActivity;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import androidx.databinding.DataBindingUtil;
import app.chat.util.ChatUtils;

import java.util.LinkedHashMap;

public class EntryPageController extends EntryPresenter implements ActivityPageBase.DismissListener {

    /**
     * Null until MainEntryIconCallback.onSuccess assigns the inflated entry root.
     */
    public View rootView;
    public ActivityPageController bubble;
    public EntryViewController resultPage;
    public EntryActionListener actionListener;
    /**
     * Stored by isSupported. refreshVisibility treats the values 0, 1 and 2 differently.
     */
    public int initFrom = 0;
    /**
     * When true, the next show() plays one pop-in scale on the main entry and resets it to false.
     */
    public boolean pendingAnimation = false;

    public EntryPageController(ActivityInfo activityInfo, ActivityConfig activityConfig) {
        super(activityInfo, activityConfig);
        // Registered as the bubble's dismiss listener, so onDismiss forwards a bubble dismissal to
        // actionListener.
        bubble = new ActivityPageController();
        bubble.dismissListener = this;
        resultPage = new EntryViewController(activityConfig);
    }

    @Override
    public void show(ViewGroup displayBounds, ViewGroup displayBounds2, Object arg) {
        // arg must be an EntryActionListener or the cast throws. It is kept for onDismiss and
        // openActivityPage.
        actionListener = (EntryActionListener) arg;

        int status = ((ActivityState) activityInfo).status;
        if (status == 0) {
            // The flag is set and saved before the icon loads, so the first-time icon is attempted
            // at most once even if loading fails.
            if (!activityConfig.hasShowOnlineEntry) {
                // only show activity entry once

                // set flag to true
                activityConfig.hasShowOnlineEntry = true;
                ActivityConfig.saveToCache(activityConfig);

                if (activityInfo instanceof EntryDataSource) {
                    Activity activity = UIHelper.getActivityFromView(displayBounds2);
                    if (activity instanceof RxAppCompatActivity) {
                        isLoading = true;
                        String url = ((EntryDataSource) activityInfo).getEntryData().firstIconUrl;
                        // The bubble gets the page URL, container and title before the first-time
                        // icon request starts.
                        bubble.show2(((EntryDataSource) activityInfo).getEntryData().pageUrl,
                                displayBounds,
                                ((EntryDataSource) activityInfo).getEntryData().pageTitle);
                        ChatUtils.loadEntryIcon((RxAppCompatActivity) activity, url,
                                new FirstEntryIconCallback(this, displayBounds2, activity, url,
                                        displayBounds, actionListener));
                    }
                }
            } else {
                showResultPage(displayBounds, displayBounds2);
            }
        } else if (status == 1) {
            if (!activityConfig.hasShowBalanceEntry) {
                // A failed inflate or URL load dismisses the page and breaks out of this block. In
                // every case control reaches showResultPage below, so the main icon is still
                // shown.
                loadPage:
                {
                    // The result page is built only when the entry data exists and has a non-empty
                    // resultPageUrl. The status and flag are checked again here.
                    if (activityInfo != null
                            && ((ActivityState) activityInfo).status == 1
                            && !activityConfig.hasShowBalanceEntry
                            && ((EntryDataSource) activityInfo).getEntryData() != null
                            && !TextUtils.isEmpty(((EntryDataSource) activityInfo).getEntryData().resultPageUrl)) {

                        String url = ((EntryDataSource) activityInfo).getEntryData().resultPageUrl;
                        resultPage.callback = new HostCloseListener(this);
                        resultPage.dismissListener = new HostDismissListener(this);
                        EntryViewController page = resultPage;
                        // With no container, no page is built, but the main icon is still
                        // requested.
                        if (displayBounds != null) {
                            page.container = displayBounds;
                            ViewDataBinding binding;
                            try {
                                // Inflated without attaching; the root is added to displayBounds
                                // only after loadUrl succeeds.
                                binding = page.binding = DataBindingUtil.inflate(LayoutInflater.from(displayBounds.getContext()),
                                        R.layout.activity_result_page, displayBounds, false);
                            } catch (Exception e) {
                                page.dismiss();
                                break loadPage;
                            }
                            UIHelper.setStatusBarHeight(((WebPageBinding) binding).statusBar);
                            page.binding.setClickHandler(v -> page.onClose(v));
                            WebPageBinding resultBinding = page.binding;
                            WebView webView = resultBinding.webView;
                            Activity activity = UIHelper.getActivityFromView(displayBounds);
                            // If no activity can be found, the bridge, web clients and lifecycle
                            // callbacks are skipped, but the URL is still loaded.
                            if (activity != null) {
                                page.jsBridge = new JsBridge(
                                        new PublishCallbacks(page, activity, displayBounds2, resultBinding));
                                // Maps the name "jsInteractive" to the bridge. The map goes to
                                // WebViewSetup.attach along with the chrome client and page
                                // client.
                                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                                map.put("jsInteractive", page.jsBridge);
                                page.webViewHandler = new PageEventClient(
                                        new PublishRequestCallbacks(page, displayBounds, resultBinding, activity));
                                WebViewSetup.attach(webView, map,
                                        page.webChromeHandler = new ProgressChromeClient(
                                                new ProgressListener(page, resultBinding)),
                                        page.webViewHandler);
                                webView.setBackgroundColor(App.instance.getResources().getColor(R.color.black_alpha_40));
                                ViewGroup.MarginLayoutParams layoutParams =
                                        (ConstraintLayout.LayoutParams) resultBinding.titleBar.getLayoutParams();
                                // Pushes the title bar below the status bar.
                                layoutParams.topMargin = UIHelper.getStatusBarHeight(App.instance);
                                resultBinding.titleBar.setLayoutParams(layoutParams);
                                // Registered on the application and kept in
                                // page.lifecycleCallbacks.
                                PageLifecycleCallbacks callbacks = new PageLifecycleCallbacks(page);
                                page.lifecycleCallbacks = callbacks;
                                App.instance.registerActivityLifecycleCallbacks(callbacks);
                            }
                            try {
                                page.loadUrl(url, page.binding.webView);
                            } catch (Exception e) {
                                e.printStackTrace();
                                page.dismiss();
                                break loadPage;
                            }
                            page.binding.emptyView.setListener(v -> page.onRetry(url, v));
                            // Added to the container invisible.
                            page.binding.getRoot().setVisibility(View.INVISIBLE);
                            displayBounds.addView(page.binding.getRoot());
                        }
                    }
                }

                // Both status 1 branches end by loading the main icon.
                showResultPage(displayBounds, displayBounds2);
            } else {
                showResultPage(displayBounds, displayBounds2);
            }
        }
    }

    @Override
    public void refresh() {
        // Preloads each of the three image URLs that is non-empty, and only while the entry is
        // visible.
        if (activityInfo != null
                && activityInfo instanceof EntryDataSource
                && ((EntryDataSource) activityInfo).isVisible()) {
            if (!TextUtils.isEmpty(((EntryDataSource) activityInfo).getEntryData().iconUrl)) {
                loadImage(((EntryDataSource) activityInfo).getEntryData().iconUrl);
            }

            if (!TextUtils.isEmpty(((EntryDataSource) activityInfo).getEntryData().firstIconUrl)) {
                loadImage(((EntryDataSource) activityInfo).getEntryData().firstIconUrl);
            }

            if (!TextUtils.isEmpty(((ActivityState) activityInfo).imageUrl)) {
                loadImage(((ActivityState) activityInfo).imageUrl);
            }
        }
    }

    @Override
    public void show() {
        if (rootView == null) {
            return;
        }

        // Plays the pop-in once: 0.1 to 1.2 to 1 over 500ms. Its listener only detaches itself.
        if (pendingAnimation) {
            pendingAnimation = false;
            View entryView = rootView.findViewById(R.id.main_entry);
            if (entryView != null) {
                AnimatorSet set = new AnimatorSet();
                set.playTogether(
                        ObjectAnimator.ofFloat(entryView, View.SCALE_X, 0.1f, 1.2f, 1f),
                        ObjectAnimator.ofFloat(entryView, View.SCALE_Y, 0.1f, 1.2f, 1f)
                );
                set.setInterpolator(new DecelerateInterpolator());
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animation.removeAllListeners();
                    }
                });
                set.setDuration(500)
                        .start();
            }
        }

        // show() stores false in isShown and hide() stores true. Any reader of isShown has to use
        // that sense.
        isShown = false;
        rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        if (rootView == null) {
            return;
        }
        isShown = true;
        rootView.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean consumeBackPressed() {
        if (bubble != null && bubble.isVisible()) {
            bubble.dismiss();
            return true;
        }
        if (resultPage != null && resultPage.isBannerVisible()) {
            resultPage.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public boolean canShow() {
        if (activityInfo == null || !(activityInfo instanceof EntryDataSource) || !((EntryDataSource) activityInfo).isVisible()) {
            return false;
        }
        int status = ((ActivityState) activityInfo).status;
        if (status == 0) {
            return !activityConfig.hasShowOnlineEntry
                    ? (!TextUtils.isEmpty(((EntryDataSource) activityInfo).getEntryData().firstIconUrl) && !TextUtils.isEmpty(((EntryDataSource) activityInfo).getEntryData().pageUrl))
                    : (!TextUtils.isEmpty(((EntryDataSource) activityInfo).getEntryData().iconUrl) && !TextUtils.isEmpty(((EntryDataSource) activityInfo).getEntryData().pageUrl));
        } else if (status == 1) {
            return !activityConfig.hasShowBalanceEntry
                    ? (!TextUtils.isEmpty(((EntryDataSource) activityInfo).getEntryData().iconUrl) && !TextUtils.isEmpty(((EntryDataSource) activityInfo).getEntryData().resultPageUrl))
                    : (!TextUtils.isEmpty(((EntryDataSource) activityInfo).getEntryData().iconUrl) && !TextUtils.isEmpty(((EntryDataSource) activityInfo).getEntryData().resultPageUrl));
        }
        return false;
    }

    @Override
    public void onDismiss() {
        if (actionListener != null) {
            actionListener.onAction();
        }
    }

    @Override
    public boolean isSupported(int initFrom) {
        this.initFrom = initFrom;
        refreshVisibility();
        if (bubble != null && bubble.isVisible()) {
            bubble.cleanup();
            return true;
        }
        return false;
    }

    /**
     * The entry is shown when initFrom is 1, or when initFrom is 2 and the is_nearby_visible
     * preference is true. While the result banner is hidden, it is also shown when initFrom is 0
     * and isEnabled is true. Example: initFrom 2 with the preference false hides it; initFrom 0
     * with isEnabled true shows it unless the banner is visible.
     */
    public final void refreshVisibility() {
        if (rootView == null) {
            return;
        }
        boolean isVisible = AppPreferences.getInstance().getBoolean("is_nearby_visible");
        if (resultPage.isBannerVisible()) {
            if (initFrom != 1 && (!isVisible || initFrom != 2)) {
                hide();
            } else {
                show();
            }
        } else {
            if (initFrom != 0 || !isEnabled) {
                if (initFrom != 1 && (!isVisible || initFrom != 2)) {
                    hide();
                    return;
                }
            }
            show();
        }
    }

    @SuppressLint("CheckResult")
    public final void showResultPage(ViewGroup displayBounds, ViewGroup displayBounds2) {
        if (!(activityInfo instanceof EntryDataSource)) {
            return;
        }
        Activity activity = UIHelper.getActivityFromView(displayBounds2);
        if (!(activity instanceof RxAppCompatActivity)) {
            return;
        }

        isLoading = true;
        String url = ((EntryDataSource) activityInfo).getEntryData().iconUrl;
        bubble.show2(((EntryDataSource) activityInfo).getEntryData().pageUrl,
                displayBounds,
                ((EntryDataSource) activityInfo).getEntryData().pageTitle);
        ChatUtils.loadEntryIcon((RxAppCompatActivity) activity, url,
                new MainEntryIconCallback(this, displayBounds2, activity, url,
                        displayBounds));
    }

    /**
     * Dismisses the bubble and opens the activity page with pageUrl and pageTitle when an activity
     * is found. onShow is called on the listener either way.
     */
    public void openActivityPage(ViewGroup displayBounds) {
        bubble.dismiss();

        if (UIHelper.getActivityFromView(displayBounds) != null) {
            ActivityPageActivity.start(UIHelper.getActivityFromView(displayBounds),
                    ((EntryDataSource) activityInfo).getEntryData().pageUrl,
                    ((EntryDataSource) activityInfo).getEntryData().pageTitle);
        }

        if (actionListener != null) {
            actionListener.onShow();
        }
    }
}
