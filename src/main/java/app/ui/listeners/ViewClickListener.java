/*
 * One click listener class serves several screens, and kind decides how the two stored objects are
 * cast and used. Kind 0 opens the activity page from the floating entry, and kind 1 opens a web
 * message URL and logs the click. Kinds 2 and 3 pass an item to an adapter's item-click listener,
 * and every other kind goes to ParaMineView.onMenuItemClick.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.EventLogger;
import app.binding.WebMessageBinding;
import app.message.WebMessage;
import app.mine.MenuItem;
import app.reply.EditReplyAdapter;
import app.reply.QuickReply;

import com.lorvavan.chat.module.login.accountkit.CountryRegionAdapter;
import com.lorvavan.chat.module.login.accountkit.CountryRegionLoader;
import com.lorvavan.chat.module.mine.item.ParaMineView;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

public final class ViewClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; first and second must have the types that branch casts to, or
     * the click throws ClassCastException.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public ViewClickListener(int kind, Object a, Object b) {
        this.kind = kind;
        this.first = a;
        this.second = b;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                EntryIconCallback first = (EntryIconCallback) this.first;
                ViewGroup second = (ViewGroup) this.second;
                // Only a click on the main_entry view counts; clicks on any other view do nothing.
                if (v.getId() == R.id.main_entry) {
                    EventLogger.logActivityEntranceClick("suspend");
                    first.presenter.openPage(second);
                }
                break;
            }
            case 1: {
                WebMessage a = (WebMessage) this.first;
                WebMessageBinding b = (WebMessageBinding) this.second;
                // A null or empty URL skips both opening and logging. The event_web_message_click
                // event carries the url on top of the base parameters.
                if (!TextUtils.isEmpty(a.url)) {
                    UIHelper.openUrl(b.contentView.getContext(), a.url);
                    String url = a.url;
                    androidx.collection.ArrayMap params = EventLogger.createBaseParams();
                    params.put("url", url);
                    EventLogger.getTracker().logEvent("event_web_message_click", params);
                }
                break;
            }
            case 2: {
                EditReplyAdapter first = (EditReplyAdapter) this.first;
                QuickReply second = (QuickReply) this.second;
                OnItemClickListener listener = first.itemClickListener;
                // Kind 2 skips a missing listener; kind 3 below has no such check, so its adapter
                // must have a listener set.
                if (listener != null) {
                    listener.onItemClick(second);
                }
                break;
            }
            case 3: {
                CountryRegionAdapter first = (CountryRegionAdapter) this.first;
                CountryRegionLoader.CountryRegion country = (CountryRegionLoader.CountryRegion) this.second;
                first.itemClickListener.onItemClick(country);
                break;
            }
            default: {
                // Every kind outside 0 to 3, negative values included, ends up here.
                ParaMineView.onMenuItemClick((ParaMineView) this.first, (MenuItem) this.second, v);
                break;
            }
        }
    }
}
