/*
 * Records where a purchase began, such as source, target jid, story, step, root, source type,
 * activity and sid. It copies them once into a Bundle from a builder obtained through newBuilder.
 * targetJid is also kept as a field for direct reads.
 */
package app.purchase.placement;

import android.os.Bundle;

public class PurchaseEvent {

    public String targetJid;
    public final Bundle bundle = new Bundle();

    /**
     * Copies the values once, so changing the builder after build() does not affect this event.
     * Unset builder fields go into the bundle as null strings.
     */
    protected PurchaseEvent(Builder builder) {
        bundle.putString("source", builder.source);
        targetJid = builder.targetJid;
        bundle.putString("targetJid", targetJid);
        String storyId;
        storyId = builder.storyId;
        String step;
        step = builder.step;
        bundle.putString("story_id", storyId);
        bundle.putString("step", step);
        bundle.putString("root", builder.root);
        bundle.putString("source_type", builder.sourceType);
        bundle.putString("activityName", builder.activityName);
        bundle.putString("sid", builder.sid);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        public String source;
        public String targetJid;
        public String storyId;
        public String step;
        public String root;
        /**
         * sourceType and sid default to empty strings, so their bundle entries are empty rather
         * than null unless set.
         */
        public String sourceType = "";
        public String activityName;
        public String sid = "";

        /**
         * Protected, so other callers get a builder through newBuilder().
         */
        protected Builder() {
        }

        public PurchaseEvent build() {
            return new PurchaseEvent(this);
        }
    }
}
