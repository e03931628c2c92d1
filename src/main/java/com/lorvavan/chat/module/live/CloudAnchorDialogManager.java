/*
 * Decides whether to open a dialog of other anchors, and opens it on the most recently registered
 * FragmentManager. A lazily created singleton holds the shared state: the loading flag, the anchor
 * list, and the pending source and jid. showAnchorDialog stores the pending pair when it has to
 * wait for a load, and ErrorResetConsumer clears it when loading fails. Each rejection or success
 * is reported through EventLogger with a reason string before returning.
 */
package com.lorvavan.chat.module.live;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.lorvavan.chat.module.live.fragment.CloudAnchorsDialogFragment;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import app.analytics.EventLogger;
import model.AnchorItem;

/**
 * 尝试显示主播列表对话框
 */
public final class CloudAnchorDialogManager {

    /**
     * Volatile, so the double-checked locking in getInstance never publishes a half-built
     * instance.
     */
    public static volatile CloudAnchorDialogManager instance;

    /**
     * 主播列表是否加载中
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * 已登记的 FragmentManager，取最后一个用于显示对话框
     */
    public final LinkedList<FragmentManager> fragmentManagers = new LinkedList<>();

    /**
     * Holds AnchorItem objects; showAnchorDialog reads them through an unchecked cast, so other
     * element types would fail there.
     */
    public final ArrayList anchors = new ArrayList();

    /**
     * 主播列表加载完成后挂起的 source 和 jid
     */
    public String pendingSource;
    public String pendingJid;

    public static CloudAnchorDialogManager getInstance() {
        if (instance == null) {
            synchronized (CloudAnchorDialogManager.class) {
                if (instance == null) {
                    instance = new CloudAnchorDialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Plain concatenation under a fixed US locale; a null argument becomes the text "null".
     */
    public static String formatKey(String uid, String suffix) {
        return String.format(Locale.US, "%s%s", uid, suffix);
    }

    /**
     * 尝试显示主播列表对话框
     */
    public final boolean showAnchorDialog(long waitingTime, String source, String jid, String root) {
        // Cleared on every call so an earlier pending request does not outlive a later attempt;
        // only the loading branch sets them again.
        pendingSource = null;
        pendingJid = null;
        FragmentManager fragmentManager = fragmentManagers.peekLast();
        if (fragmentManager == null) {
            // 当前 activity 已被销毁
            EventLogger.logTryShowCloudAnchorsResult("current_activity_destroyed");
            return false;
        } else if (waitingTime >= 0 && waitingTime <= 3) {
            // 等待时间不足，不尝试显示主播列表
            EventLogger.logTryShowCloudAnchorsResult("waiting_time_insufficient");
            return false;
        }

        // Waits only when there is nothing yet and a load is running; if older anchors are
        // present, the dialog shows them even mid-load.
        if (anchors.isEmpty() && loading.get()) {
            // 主播列表数据为空，但正在加载中，尝试在加载完成后再次尝试显示
            pendingSource = source;
            pendingJid = jid;
            EventLogger.logTryShowCloudAnchorsResult("pre_loading_cloud_anchors");
            return false;
        }

        // 过滤 jid 相同的主播或为空
        final ArrayList<String> jids = new ArrayList<>();
        for (AnchorItem anchorItem : (ArrayList<AnchorItem>) anchors) {
            if (anchorItem != null) {
                jids.add(anchorItem.jid);
            }
        }
        // Example: anchors a and b with jid a leave only b, and the dialog shows; anchor a alone
        // with jid a leaves nothing and logs same_jid.
        if (!TextUtils.isEmpty(jid) && !jids.isEmpty()) {
            // List.remove drops only the first match, so an anchor listed twice under the caller's
            // jid stays once.
            jids.remove(jid);
        }
        if (jids.isEmpty()) {
            EventLogger.logTryShowCloudAnchorsResult(
                    "no_valid_anchors_reason_" + (anchors.isEmpty() ? "empty_anchors" : "same_jid"));
            return false;
        }

        CloudAnchorsDialogFragment cloudAnchorsDialogFragment = new CloudAnchorsDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("source", source);
        arguments.putString("root", root);
        arguments.putStringArrayList("extra_cloud_anchors", new ArrayList(jids));
        cloudAnchorsDialogFragment.setArguments(arguments);
        cloudAnchorsDialogFragment.show(fragmentManager, "n");

        EventLogger.logTryShowCloudAnchorsResult("success");
        return true;
    }

    /** A page that registered its FragmentManager leaves: dialogs no longer open on it. */
    public final void removeActivity(FragmentManager fragmentManager) {
        fragmentManagers.remove(fragmentManager);
    }
}
