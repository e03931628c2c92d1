package app.match.card;

import com.lorvavan.chat.module.match.MatchFilterView;

import java.util.List;

import app.match.anchor.MatchAnchorList;
import prefs.AppPreferences;

/**
 * Connects the match filter view back to this fragment.
 */
public class FilterListener implements MatchFilterView.FilterListener {
    public final MatchDiscoverFragment fragment;

    public FilterListener(MatchDiscoverFragment matchDiscoverFragment) {
        this.fragment = matchDiscoverFragment;
    }

    /**
     * Keeps the chosen ages and video type, which the filter view shows again when it is next
     * built, and reloads the cards with the chosen languages, ages and type.
     */
    @Override
    public void doFilterConfirm(List<String> langTags, int startAge, int endAge, String videoType) {
        AppPreferences.getInstance().setInt("match_filter_start_age", startAge);
        AppPreferences.getInstance().setInt("match_filter_end_age", endAge);
        AppPreferences.getInstance().putString("match_filter_video_type", videoType);
        MatchAnchorList anchorList = MatchAnchorList.getInstance();
        // No language ticked asks for all of them, as the list does by default.
        anchorList.languages = langTags == null || langTags.isEmpty()
                ? new String[]{"all"} : langTags.toArray(new String[0]);
        anchorList.startAge = startAge;
        anchorList.endAge = endAge;
        anchorList.videoType = videoType;
        fragment.reloadCards();
    }
}
