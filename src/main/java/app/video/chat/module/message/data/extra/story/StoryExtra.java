package app.video.chat.module.message.data.extra.story;

import java.util.ArrayList;
import java.util.List;

/**
 * The story a message belongs to (a message row's extra when its extraType is 1): the story's id
 * and tag, and for a story-line question the answers offered and whether one was picked.
 */
public class StoryExtra {

    public int storyId = -1;
    public String tag = "";
    public List<String> options = new ArrayList<>();
    public boolean answered;

    public List<String> getOptions() {
        return options;
    }
}
