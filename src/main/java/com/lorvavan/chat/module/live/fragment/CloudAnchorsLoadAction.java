/*
 * Passed to the dialog's profile-loading subscription. It reads the target jids from the dialog's
 * arguments again and, if there are any, asks the account service for all of them with action
 * AppConstants.TYPE_TWO. The reply goes to AccountInfoConsumer and errors go to
 * IgnoreErrorConsumer.
 */
package com.lorvavan.chat.module.live.fragment;

import android.os.Bundle;

import app.config.AppConstants;
import io.reactivex.functions.Action;
import util.FileUtils;

import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;

import java.util.ArrayList;
import java.util.List;

public final class CloudAnchorsLoadAction implements Action {
    public final CloudAnchorsDialogFragment fragment;

    public CloudAnchorsLoadAction(CloudAnchorsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() throws Exception {
        final CloudAnchorsDialogFragment anchors = fragment;
        // The jids are read from the arguments, not from the adapter, so the request covers every
        // jid whatever happened to the profile loads.
        Bundle arguments = anchors.getArguments();
        List<String> cloudAnchors = null;
        if (arguments != null) {
            ArrayList<String> targetJids = arguments.getStringArrayList("extra_cloud_anchors");
            if (targetJids != null && !targetJids.isEmpty()) {
                cloudAnchors = targetJids;
            }
        }
        if (cloudAnchors != null && !cloudAnchors.isEmpty()) {
            RequestParams params = new RequestParams();
            // All jids go as one array under "targetJid", so a single request covers every anchor;
            // for example, three jids give a three-element array.
            params.put("targetJid", cloudAnchors.toArray(new String[cloudAnchors.size()]));
            params.put("action", AppConstants.TYPE_TWO);
            FileUtils.subscribe(ApiProvider.requestAccountService(params), new AccountInfoConsumer(anchors),
                    new IgnoreErrorConsumer());
        }
    }
}
