/*
 * Handles a tap on a like-list row. It opens the user's detail screen or, when the row's anchor is
 * unavailable, shows a VIP dialog. It then logs one analytics event, chosen by whether the jid
 * belongs to an anchor.
 */
package app.like.ship;

import android.text.TextUtils;
import android.view.View;

import co.chatsdk.core.dao.User;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.like.LikeItemView;
import com.lorvavan.chat.module.mine.UserDetailActivity;

import app.analytics.EventLogger;
import app.anchor.model.AnchorConverter;
import app.session.SessionManager;

import java.util.Map;

public class LikeItemClickListener implements View.OnClickListener {

    public final LikeViewHolder holder;
    public final AnchorConverter item;

    public LikeItemClickListener(LikeViewHolder holder, AnchorConverter item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        final AnchorConverter item = this.item;
        String jid = item.jid;
        User user = item.user;

        // An empty or null jid stops here, so neither navigation nor logging happens.
        if (TextUtils.isEmpty(jid)) return;

        LikeItemView itemView = (LikeItemView) holder.itemView;

        if (itemView.isAnchorAvailable()) {
            // When isLikeMe is true the source is "i_like", otherwise it is "like_me", and the
            // same label fills both source arguments.
            String source = holder.isLikeMe ? "i_like" : "like_me";
            // Without a cached User the detail screen is started from the jid; otherwise the User
            // is converted to a UserProfile first.
            if (user == null) {
                UserDetailActivity.startWithJid(holder.itemView.getContext(), jid, source, source, item.price);
            } else {
                UserDetailActivity.startWithProfile(holder.itemView.getContext(), UserProfile.convert(user), source, source, item.price);
            }
        } else {
            String source = holder.isLikeMe ? "i_like" : "like_me";
            // The row's context must be a HomeActivity, or this cast throws.
            itemView.showVIPDialog((HomeActivity) holder.itemView.getContext(), source);
        }

        if (SessionManager.isAnchorJid(jid)) {
            String discoverySource = holder.discoverySource;
            Map<String, Object> params = EventLogger.newParams();
            // The puts below only work if EventLogger.newParams returns a SimpleArrayMap.
            androidx.collection.SimpleArrayMap paramMap = (androidx.collection.SimpleArrayMap) params;
            paramMap.put("discovery_source", discoverySource);
            paramMap.put("star_jid", jid);
            EventLogger.sendEvent("event_discover_star_list_click", params);
        } else {
            Map<String, Object> params = EventLogger.newParams();
            ((androidx.collection.SimpleArrayMap) params).put("star_jid", jid);
            EventLogger.sendEvent("event_discover_followed_user_list_click", params);
        }
    }
}
