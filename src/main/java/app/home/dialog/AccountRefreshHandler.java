/*
 * On each ChargeEvent, asks SessionManager to fetch the main account info again with no result
 * callback; neither the event nor the stored activity is read.
 */
package app.home.dialog;

import com.lorvavan.chat.module.home.HomeActivity;

import app.session.SessionManager;
import com.lorvavan.chat.utility.ResultCallback;
import chat.events.ChargeEvent;

import io.reactivex.functions.Consumer;

public class AccountRefreshHandler implements Consumer<ChargeEvent> {

    public final HomeActivity activity;

    public AccountRefreshHandler(HomeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void accept(ChargeEvent event) throws Exception {
        SessionManager.getInstance().fetchMainInfo((ResultCallback) null);
    }
}
