/*
 * Reacts to a ChargeEvent by mapping its message to a card model and replacing the activity's
 * current dialog with one chosen by the card's action. Afterwards, when both the stored message
 * and a payload exist, it marks the message read and republishes the payload as a new event.
 */
package app.home.dialog;

import android.os.Bundle;
import android.text.TextUtils;

import co.chatsdk.core.dao.DaoCore;

import com.lorvavan.chat.module.home.HomeActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import co.chatsdk.core.session.NM;

import app.activity.ActivityDialogCallback;
import app.activity.ActivityResponseController;
import app.activity.TrackerHolder;
import app.activity.config.ActivityController;
import app.activity.config.ActivityState;
import app.main.core.module.chat.history.binder.message.CallEvent;
import app.main.core.module.chat.history.binder.message.model.CardMessage;
import app.popup.ui.ManagerMessageDialog;
import com.lorvavan.chat.module.dialog.ReviewFailedDialogFragment;
import chat.events.ChargeEvent;
import app.chat.message.MessageMapper;
import app.chat.util.ChatUtils;
import util.Logger;

import io.reactivex.functions.Consumer;

public class MessageEventHandler implements Consumer<ChargeEvent> {

    public final HomeActivity activity;

    public MessageEventHandler(HomeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void accept(ChargeEvent event) throws Exception {
        // The same mapped object is cast to CardMessage below and asked for its stored message at
        // the end.
        CallEvent callEvent = MessageMapper.toModel(event.message);
        // Only one dialog is tracked in activity.helper, so the previous one is dismissed before a
        // new one takes its place.
        if (this.activity.helper != null) {
            this.activity.helper.dismiss();
        }

        // The casts require wrapMessage to return a CardMessage; anything else throws
        // ClassCastException into the stream. "a2" shows the review-failed dialog, "a5" shows the
        // activity dialog, and any other action shows the general dialog.
        if (TextUtils.equals(((CardMessage) callEvent).action, "a2")) {
            HomeActivity host = this.activity;
            String titleText = ((CardMessage) callEvent).title;
            String message = ((CardMessage) callEvent).text;
            String action = ((CardMessage) callEvent).action;
            ReviewFailedDialogFragment mgrMessageDialog = new ReviewFailedDialogFragment();
            Bundle bundle = Logger.bundleOf("title", titleText, "body", message);
            bundle.putString("action", action);
            mgrMessageDialog.setArguments(bundle);
            // Stored on the activity before showing, so the next event can dismiss it through the
            // same field.
            host.helper = mgrMessageDialog;

            // Not cancelable, so back presses and outside taps do not close it.
            this.activity.helper.setCancelable(false);
            host = this.activity;
            host.helper.show(host.getSupportFragmentManager(), "SuccessManagerMessageDialog");
        } else if (TextUtils.equals(((CardMessage) callEvent).action, "a5")) {

            // With no activity config loaded, nothing is shown for this action, though the earlier
            // dialog has already been dismissed.
            ActivityController entryResponseController = TrackerHolder.activityController;
            if (entryResponseController != null) {
                HomeActivity host = this.activity;
                String message = ((CardMessage) callEvent).text;
                // Expects the stored controller to be an ActivityResponseController, the type
                // ActivityPromptChecker assigns; its activityInfo is read as ActivityState for the
                // dialog title image URL.
                ActivityResponseController controller = (ActivityResponseController) entryResponseController;
                if (host instanceof RxAppCompatActivity) {
                    // The title image is loaded through ChatUtils with an ActivityDialogCallback
                    // carrying the controller, host and card text.
                    ChatUtils.loadEntryIcon(host, ((ActivityState) controller.activityInfo).dialogTitleUrl, new ActivityDialogCallback(controller, host, message));
                }
            }
        } else {
            HomeActivity host = this.activity;
            String titleText = ((CardMessage) callEvent).title;
            String message = ((CardMessage) callEvent).text;
            String action = ((CardMessage) callEvent).action;
            ManagerMessageDialog mgrMessageDialog = new ManagerMessageDialog();
            // Unlike the review-failed dialog, this one is given the host as its context field.
            mgrMessageDialog.context = host;
            Bundle bundle = Logger.bundleOf("title", titleText, "body", message);
            bundle.putString("action", action);
            mgrMessageDialog.setArguments(bundle);
            host.helper = mgrMessageDialog;
            this.activity.helper.setCancelable(false);
            host = this.activity;
            host.helper.show(host.getSupportFragmentManager(), "SuccessManagerMessageDialog");
        }

        // Runs after whichever branch above; the message is flagged read and written back through
        // the DAO, then the payload is turned into a new ChargeEvent and pushed into the chat
        // SDK's event source.
        if (callEvent.fetchMessage() != null && event.payload != null) {
            callEvent.fetchMessage().setIsRead(true);
            DaoCore.daoSession.getMessageDao().update(callEvent.fetchMessage());
            NM.events().source().onNext(ChargeEvent.fromPayload(event.payload));
        }
    }
}
