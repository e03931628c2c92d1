package app.chat.repository.story;

import app.main.core.module.chat.history.binder.message.model.ProfileMessage;
import app.video.chat.module.message.data.extra.story.StoryExtra;

/**
 * A story-line question row (a profile message row with its question): its story extra holds the
 * answers offered and whether one was picked.
 */
public class StoryLineMessage extends ProfileMessage {

    public boolean isAnswered() {
        return extra instanceof StoryExtra && ((StoryExtra) extra).answered;
    }
}
