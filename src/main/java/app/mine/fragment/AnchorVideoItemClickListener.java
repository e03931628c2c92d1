package app.mine.fragment;

import android.view.View;
import android.widget.AdapterView;

import co.chatsdk.core.types.AnchorVideoInfo;

import com.lorvavan.chat.module.mine.UserDetailAnchorFragment;
import com.lorvavan.chat.module.mine.VideoActivity;

import app.analytics.EventLogger;

import java.util.Map;

/**
 * Handles taps on an anchor's video list by opening the tapped video in VideoActivity with the
 * source "details" and logging a private-play event. It reaches the fragment's video list,
 * activity and jid through the callback's outer reference, so the tapped position must index that
 * same anchorVideos list.
 */
public class AnchorVideoItemClickListener implements AdapterView.OnItemClickListener {

    public final UserDetailAnchorFragment.AnchorVideosCallback listener;

    public AnchorVideoItemClickListener(UserDetailAnchorFragment.AnchorVideosCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter position is used directly as the list index, so an out-of-range position
        // throws.
        AnchorVideoInfo info = listener.outer.anchorVideos.get(position);
        VideoActivity.start(listener.outer.getActivity(), info, listener.outer.jid, "details");

        Map<String, Object> params = EventLogger.newParams();
        params.put("star_jid", listener.outer.jid);
        params.put("url", info.b);
        EventLogger.sendEvent("event_details_private_play", params);
    }
}
