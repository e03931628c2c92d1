package app.chat.repository.story;

import app.main.core.module.chat.history.binder.message.CallEvent;
import app.video.chat.module.message.data.extra.story.StoryExtra;

/** A story-line question row: its story extra holds the answers offered and whether one was picked. */
public class StoryLineMessage extends CallEvent {

    public boolean isAnswered() {
        return extra instanceof StoryExtra && ((StoryExtra) extra).answered;
    }
}
