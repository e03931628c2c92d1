/*
 * Shows a manager message to the user when its network event arrives. The message is parsed as a
 * TextMessage, and its action picks the outcome: "a2" opens a review-failed dialog, "a5" starts a
 * download, and any other action opens a success dialog. The activity holds one messageDialog at a
 * time. Afterwards the stored message is marked read and a thread update event is published.
 */
package com.lorvavan.chat.module.home;

import android.os.Bundle;
import android.text.TextUtils;

import co.chatsdk.core.dao.DaoCore;

import com.lorvavan.chat.module.dialog.ManagerMessageSuccessDialogFragment;
import com.lorvavan.chat.module.dialog.ReviewFailedDialogFragment;

import core.ChatManager;

import download.Download;
import download.DownloadCallback;
import download.DownloadHolder;
import download.DownloadInfo;

import co.chatsdk.core.events.NetworkEvent;

import messages.TextMessage;

import app.message.MessageModel;

import parser.MessageHelper;

public final class SuccessMessageConsumer implements io.reactivex.functions.Consumer {

    public final HomeActivity activity;

    public SuccessMessageConsumer(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) throws Exception {
        NetworkEvent chatMessageEvent = (NetworkEvent) o;
        final MessageModel messageModel = MessageHelper.parse(chatMessageEvent.message);
        // Any dialog already on screen is closed first so the new one replaces it. For "a5" no new
        // dialog is set, so the field keeps the dismissed one.
        if (activity.messageDialog != null) {
            activity.messageDialog.dismiss();
        }
        // The parsed model must be a TextMessage, or the cast throws before anything is shown.
        TextMessage textMessage = (TextMessage) messageModel;

        final String manager = textMessage.title;
        final String tip = textMessage.body;
        final String action = textMessage.action;

        // TextUtils.equals treats a null action as unequal to both codes, so a null action takes
        // the success-dialog branch.
        if (TextUtils.equals(action, "a2")) {
            ReviewFailedDialogFragment reviewFailedDialogFragment = new ReviewFailedDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", manager);
            bundle.putString("body", tip);
            bundle.putString("action", action);
            reviewFailedDialogFragment.setArguments(bundle);
            activity.messageDialog = reviewFailedDialogFragment;
            // Not cancelable, so pressing back or tapping outside does not close it.
            activity.messageDialog.setCancelable(false);
            activity.messageDialog.show(activity.getSupportFragmentManager(), "SuccessManagerMessageDialog");

        } else if (TextUtils.equals(action, "a5")) {
            DownloadInfo downloadInfo = DownloadHolder.instance;
            // Without stored download info, the "a5" action shows nothing. The body text goes to
            // the download callback.
            if (downloadInfo != null) {
                Download.start(
                        activity,
                        downloadInfo.config.url,
                        new DownloadCallback(downloadInfo, activity, tip));
            }
        } else {
            ManagerMessageSuccessDialogFragment successMessageDialogFragment = new ManagerMessageSuccessDialogFragment();
            // The success dialog receives the activity directly, in addition to the title, body
            // and action arguments.
            successMessageDialogFragment.activity = activity;

            Bundle bundle = new Bundle();
            bundle.putString("title", manager);
            bundle.putString("body", tip);
            bundle.putString("action", action);
            successMessageDialogFragment.setArguments(bundle);
            activity.messageDialog = successMessageDialogFragment;
            activity.messageDialog.setCancelable(false);
            activity.messageDialog.show(activity.getSupportFragmentManager(), "SuccessManagerMessageDialog");
        }

        // Runs after every branch. The read flag is saved through the message DAO, and then a
        // threadDetailsUpdated event is emitted for the event's thread.
        if (messageModel.fetchMessage() != null && chatMessageEvent.thread != null) {
            messageModel.fetchMessage().setIsRead(true);
            DaoCore.daoSession.getMessageDao().update(messageModel.fetchMessage());

            ChatManager.events().source().onNext(NetworkEvent.threadDetailsUpdated(chatMessageEvent.thread));
        }

    }

}
