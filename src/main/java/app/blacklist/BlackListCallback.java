/*
 * Shows the result of a blocked-users request in the blacklist screen's list view. A successful
 * list is passed straight to it, and a failure sets the list data to null.
 */
package app.blacklist;

import co.chatsdk.core.dao.User;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.setting.BlackListActivity;

import java.util.List;

public class BlackListCallback implements ApiCallback<List<User>> {
    public final BlackListActivity activity;

    public BlackListCallback(BlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<User> users) {
        activity.binding.listView.setData(users);
    }

    @Override
    public void onFail(String reason) {
        activity.binding.listView.setData(null);
    }
}
