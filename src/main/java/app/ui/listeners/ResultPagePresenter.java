/*
 * Drives a floating entry icon and two web panels for an ActivityState: nearbyPanel and
 * resultHelper. isReady and refresh check the state's icon and page URLs. For type 0, bind does a
 * one-time first show with firstIconUrl; for type 1, it builds the result web page when
 * config.resultShown is false; in every other case it ends in showRedirect, which shows
 * nearbyPanel and downloads the icon. refresh2 uses the tab from isTabSupported, a stored
 * preference and the result page's visibility to choose between onStop, which shows entryView, and
 * release, which hides it.
 */
package app.ui.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.activity.ActivityConfig;
import app.activity.ActivityInfo;
import app.activity.ActivityState;
import app.activity.EntryView;
import app.binding.WebPageBinding;
import app.bridge.JsInteractiveHandler;
import app.context.EntryContext;
import app.download.Download;
import entry.EntryModel;
import app.entry.ResultModel;
import prefs.AppPreferences;
import app.webview.PageEventClient;
import app.webview.ProgressChromeClient;
import app.webview.UrlBuilder;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.activities.pages.ActivityPageActivity;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.LinkedHashMap;

public final class ResultPagePresenter extends EntryView<ResultModel> implements WebDialogBase.DismissListener {

    /**
     * Its dismissListener is this presenter, set in the constructor.
     */
    public final WebPageDialog nearbyPanel;
    public final PublishPageDialog resultHelper;
    /**
     * Last tab passed to isTabSupported; refresh2 treats 0, 1 and 2 differently, and any other
     * value hides the entry.
     */
    public int selectedTab = 0;

    /**
     * Set by bind; openPage and onDismiss notify it and skip it while it is still null.
     */
    public ResultModel resultModel;

    /**
     * Not assigned in this class; release, onStop and refresh2 return early while it is null.
     */
    public View entryView;

    /**
     * When true, the next onStop plays the pop animation on main_entry and clears the flag.
     * Nothing in this class sets it to true.
     */
    public boolean entryAnimationPending = false;

    public ResultPagePresenter(EntryContext context, ActivityConfig config) {
        super(context, config);
        this.nearbyPanel = new WebPageDialog();
        this.nearbyPanel.dismissListener = this;
        resultHelper = new PublishPageDialog(config);
    }

    @Override
    public boolean isReady() {
        boolean is = false;
        if (info != null && info instanceof ActivityState) {
            ActivityState state = (ActivityState) info;
            if (state.isVisible()) {
                // Type 1 needs iconUrl and resultUrl whatever config.resultShown is. Type 0 needs
                // pageUrl, plus firstIconUrl before the first show and iconUrl after it, which is
                // the icon bind will download. Other types are never ready.
                int type = ((ActivityInfo) info).type;
                if (type == 1) {
                    if (!config.resultShown) {
                        is = !TextUtils.isEmpty(state.getInfo().iconUrl) && !TextUtils.isEmpty(state.getInfo().resultUrl);
                    } else {
                        is = !TextUtils.isEmpty(state.getInfo().iconUrl) && !TextUtils.isEmpty(state.getInfo().resultUrl);
                    }
                } else if (type == 0) {
                    if (!config.firstShown) {
                        is = !TextUtils.isEmpty(state.getInfo().firstIconUrl) && !TextUtils.isEmpty(state.getInfo().pageUrl);
                    } else {
                        is = !TextUtils.isEmpty(state.getInfo().iconUrl) && !TextUtils.isEmpty(state.getInfo().pageUrl);
                    }
                }
            }
        }
        return is;
    }

    @Override
    public void release() {
        // Uses INVISIBLE, which keeps the entry's layout space, and sets isLoading; onStop
        // reverses both.
        if (entryView == null) {
            return;
        }
        isLoading = true;
        entryView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void bind(ViewGroup actionView, ViewGroup entryLayout, EntryModel holder) {
        // A holder that is not a ResultModel throws ClassCastException here.
        ResultModel model = this.resultModel = (ResultModel) holder;
        int type = ((ActivityInfo) info).type;
        if (type == 0) {
            // The flag is saved before any download starts, so a skipped or failed first show is
            // not retried; later binds go straight to showRedirect.
            if (!config.firstShown) {
                config.firstShown = true;
                ActivityConfig.save(config);
                if (info instanceof ActivityState) {
                    final Activity activity = UIHelper.getActivityFromView(entryLayout);
                    final boolean isInRequirement = activity != null && activity instanceof RxAppCompatActivity;
                    if (isInRequirement) {
                        selected = true;
                        String backgroundUrl = ((ActivityState) info).getInfo().firstIconUrl;
                        String dialogBackgroundUrl = ((ActivityState) info).getInfo().pageUrl;
                        String dialogUrl = ((ActivityState) info).getInfo().pageTitle;
                        // The first show uses firstIconUrl and FirstShowEntryCallback instead of
                        // iconUrl and EntryIconCallback; nearbyPanel gets pageUrl and pageTitle as
                        // in showRedirect.
                        nearbyPanel.show2(dialogBackgroundUrl, actionView, dialogUrl);
                        Download.download((RxAppCompatActivity) activity, backgroundUrl, new FirstShowEntryCallback(this, entryLayout, activity, backgroundUrl, actionView, model));
                    }
                }
            } else {
                showRedirect(actionView, entryLayout);
            }
        } else if (type == 1) {
            // Once the result page has been shown, type 1 shows only the redirect entry.
            if (config.resultShown) {
                showRedirect(actionView, entryLayout);
                return;
            }

            if (info == null || ((ActivityInfo) info).type != 1) {
                showRedirect(actionView, entryLayout);
                return;
            }

            ActivityState state = (ActivityState) info;
            // Without result info or a resultUrl there is no page to load, so only the redirect
            // entry is shown.
            if (state.getInfo() == null || TextUtils.isEmpty(state.getInfo().resultUrl)) {
                showRedirect(actionView, entryLayout);
                return;
            }

            final String redirectUrl = state.getInfo().resultUrl;
            resultHelper.presenterCallback = new PresenterCallback(this);
            resultHelper.dismissListener = new DismissCallback(this);
            // A null actionView skips the whole page setup and falls through to showRedirect at
            // the end.
            if (actionView != null) {
                resultHelper.container = actionView;

                try {
                    // The page is inflated without being attached to actionView and is added by
                    // hand further down. If inflation throws, the helper is dismissed and only the
                    // redirect entry is shown.
                    resultHelper.binding = DataBindingUtil.inflate(LayoutInflater.from(actionView.getContext()),
                            R.layout.activity_result_page,
                            actionView,
                            false);
                } catch (Exception e) {
                    resultHelper.dismiss();
                    showRedirect(actionView, entryLayout);
                    return;
                }

                UIHelper.setStatusBarHeight(resultHelper.binding.statusBar);
                resultHelper.binding.setClickHandler(new DialogClickListener(resultHelper, 1));

                WebPageBinding binding = resultHelper.binding;
                WebView webView = binding.webView;

                // The bridge, the web clients, the title-bar margin and the lifecycle callbacks
                // are set up only when an activity is found; the URL is loaded either way.
                final Activity activity = UIHelper.getActivityFromView(actionView);
                if (activity != null) {
                    resultHelper.jsHandler = new JsInteractiveHandler(new EntryLoadStateListener(activity, entryLayout, binding, resultHelper));
                    // The map pairs the name jsInteractive with the handler, and UrlBuilder.setup
                    // receives it together with both clients.
                    LinkedHashMap<String, Object> jsMap = new LinkedHashMap<>();
                    jsMap.put("jsInteractive", resultHelper.jsHandler);
                    resultHelper.pageClient = new PageEventClient(new PublishWebBridge(activity, actionView, binding, resultHelper));
                    resultHelper.chromeClient = new ProgressChromeClient(new ProgressBridge(binding));
                    UrlBuilder.setup(webView, jsMap, resultHelper.chromeClient, resultHelper.pageClient);

                    webView.setBackgroundColor(App.instance.getResources().getColor(R.color.black_alpha_40));

                    // Moves the title bar below the status bar by its height. The cast assumes the
                    // title bar sits in a ConstraintLayout.
                    ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.titleBar.getLayoutParams();
                    layoutParams.topMargin = UIHelper.getStatusBarHeight(App.instance);
                    binding.titleBar.setLayoutParams(layoutParams);

                    resultHelper.lifecycleCallbacks = new HostLifecycleCallbacks(resultHelper);
                    // Registered on the application object, so it receives callbacks for every
                    // activity.
                    App.instance.registerActivityLifecycleCallbacks(resultHelper.lifecycleCallbacks);
                }
                try {
                    // If loading throws, the helper is dismissed and the code falls back to
                    // showRedirect without adding the page view.
                    WebDialogBase.loadUrlWithParams(resultHelper.binding.webView, redirectUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                    resultHelper.dismiss();
                    showRedirect(actionView, entryLayout);
                    return;
                }
                resultHelper.binding.coinView.setListener(new CoinClickListener(0, resultHelper, redirectUrl));
                // Added INVISIBLE; isLocked and refresh2 treat the result page as open only once
                // this view becomes VISIBLE.
                resultHelper.binding.d.setVisibility(View.INVISIBLE);

                actionView.addView(resultHelper.binding.d);
            }
            // Reached on success as well, so the redirect entry and nearbyPanel are shown
            // alongside the still-hidden result page.
            showRedirect(actionView, entryLayout);
        }
    }

    @Override
    public void refresh() {
        // For a visible state, preloads each non-empty URL among iconUrl, firstIconUrl and
        // ActivityInfo.imageUrl. getInfo() is used here without a null check.
        if (info != null && info instanceof ActivityState) {
            ActivityState state = (ActivityState) info;
            if (state.isVisible()) {
                if (!TextUtils.isEmpty(state.getInfo().iconUrl)) {
                    EntryView.loadImage(state.getInfo().iconUrl);
                }
                if (!TextUtils.isEmpty(state.getInfo().firstIconUrl)) {
                    EntryView.loadImage(state.getInfo().firstIconUrl);
                }
                String imageUrl = ((ActivityInfo) info).imageUrl;
                if (!TextUtils.isEmpty(imageUrl)) {
                    EntryView.loadImage(imageUrl);
                }
            }
        }
    }

    @Override
    public boolean isLocked() {
        // Closes at most one panel per call, checking nearbyPanel first, and returns true when it
        // closed one; with neither panel visible it returns false.
        if (nearbyPanel != null && nearbyPanel.binding != null
                && nearbyPanel.binding.d != null
                && nearbyPanel.binding.d.getVisibility() == View.VISIBLE) {
            nearbyPanel.dismiss();
            return true;
        }
        if (resultHelper != null && resultHelper.binding != null
                && resultHelper.binding.d != null
                && resultHelper.binding.d.getVisibility() == View.VISIBLE) {
            resultHelper.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public boolean isTabSupported(int tab) {
        // Stores the tab and reapplies entry visibility before checking the panel. It returns
        // true, after updating nearbyPanel, only when that panel is visible.
        this.selectedTab = tab;
        refresh2();

        if (nearbyPanel != null && nearbyPanel.binding != null
                && nearbyPanel.binding.d != null
                && nearbyPanel.binding.d.getVisibility() == View.VISIBLE) {
            nearbyPanel.update();
            return true;
        }
        return false;
    }

    @Override
    public void onStop() {
        // Shows entryView again and clears isLoading, the reverse of release. The pending pop
        // scales main_entry from 0.1 to 1.2 and back to 1.0 over 500 ms, so the entry overshoots
        // before it settles.
        if (entryView == null) {
            return;
        }
        if (entryAnimationPending) {
            entryAnimationPending = false;
            View mainEntry = entryView.findViewById(R.id.main_entry);
            if (mainEntry != null) {
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(mainEntry, View.SCALE_X, 0.1f, 1.2f, 1.0f),
                        ObjectAnimator.ofFloat(mainEntry, View.SCALE_Y, 0.1f, 1.2f, 1.0f)
                );
                animatorSet.setInterpolator(new DecelerateInterpolator());
                animatorSet.addListener(new AnimationCleanupListener());
                animatorSet.setDuration(500).start();
            }
        }
        isLoading = false;
        entryView.setVisibility(View.VISIBLE);
    }

    /**
     * Closes nearbyPanel, then starts ActivityPageActivity with pageUrl as target_url, and with
     * pageTitle as target_title only when it is non-empty. resultModel.onOpened runs even when no
     * activity is found.
     */
    public void openPage(final ViewGroup actionView) {
        nearbyPanel.dismiss();

        if (UIHelper.getActivityFromView(actionView) != null) {
            final Activity activity = UIHelper.getActivityFromView(actionView);
            String targetUrl = ((ActivityState) info).getInfo().pageUrl;
            String targetTitle = ((ActivityState) info).getInfo().pageTitle;

            Intent intent = new Intent(activity, ActivityPageActivity.class);
            intent.putExtra("target_url", targetUrl);
            if (!TextUtils.isEmpty(targetTitle)) {
                intent.putExtra("target_title", targetTitle);
            }
            activity.startActivity(intent);
        }

        if (resultModel != null) {
            resultModel.onOpened();
        }

    }

    @SuppressLint("CheckResult")
    public void showRedirect(final ViewGroup actionView, final ViewGroup entryLayout) {
        // Needs an ActivityState and an RxAppCompatActivity reachable from entryLayout; otherwise
        // it returns without marking the presenter selected or showing anything.
        if (!(info instanceof ActivityState)) {
            return;
        }

        final Activity activity = UIHelper.getActivityFromView(entryLayout);
        if (!(activity instanceof RxAppCompatActivity)) {
            return;
        }

        this.selected = true;

        String backgroundUrl = ((ActivityState) info).getInfo().iconUrl;
        String dialogBackgroundUrl = ((ActivityState) info).getInfo().pageUrl;
        String dialogUrl = ((ActivityState) info).getInfo().pageTitle;
        nearbyPanel.show2(dialogBackgroundUrl, actionView, dialogUrl);
        // The icon comes from iconUrl, while nearbyPanel gets pageUrl and pageTitle.
        Download.download((RxAppCompatActivity) activity, backgroundUrl, new EntryIconCallback(this, entryLayout, activity, backgroundUrl, actionView));
    }

    // Shows or hides the floating entry for the selected tab
    public void refresh2() {
        if (entryView == null) {
            return;
        }

        // The preference matters only for tab 2.
        boolean visible = AppPreferences.getInstance().getBoolean("is_nearby_visible");
        // While the result page is visible, tab 0 hides the entry, tab 1 shows it, and tab 2 shows
        // it only when is_nearby_visible is true.
        if (resultHelper.binding != null
                && resultHelper.binding.d != null
                && resultHelper.binding.d.getVisibility() == View.VISIBLE) {

            if (selectedTab == 1 || (selectedTab == 2 && visible)) {
                onStop();
            } else {
                release();
            }

        } else {
            // Otherwise tab 0 also shows the entry when isVisible is set. For example, tab 2 with
            // the preference false calls release, so entryView turns INVISIBLE.
            if (selectedTab == 0 && isVisible || selectedTab == 1 || (selectedTab == 2 && visible)) {
                onStop();
            } else {
                release();
            }
        }
    }

    @Override
    public void onDismiss() {
        // Reached when nearbyPanel is dismissed, because the constructor registers this presenter
        // with it; does nothing until bind has set resultModel.
        if (this.resultModel != null) {
            this.resultModel.onDismissed();
        }
    }

}
