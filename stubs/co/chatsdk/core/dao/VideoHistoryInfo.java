// Stand-in for the chat SDK's greenDAO entity VideoHistoryInfo (table VIDEO_HISTORY_INFO: _id, J_ID,
// USER_ID, VIDEO_TYPE, VIDEO_START_TIME, VIDEO_END_TIME): one row per video call, written as
// greenDAO's generator writes an entity, with the builder the call screens use.
package co.chatsdk.core.dao;

public class VideoHistoryInfo {

    private Long id;
    private String jId;
    private long userId;
    private int videoType;
    private long videoStartTime;
    private long videoEndTime;

    public VideoHistoryInfo() {
    }

    public VideoHistoryInfo(Long id, String jId, long userId, int videoType, long videoStartTime, long videoEndTime) {
        this.id = id;
        this.jId = jId;
        this.userId = userId;
        this.videoType = videoType;
        this.videoStartTime = videoStartTime;
        this.videoEndTime = videoEndTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJId() {
        return jId;
    }

    public void setJId(String jId) {
        this.jId = jId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public long getVideoStartTime() {
        return videoStartTime;
    }

    public void setVideoStartTime(long videoStartTime) {
        this.videoStartTime = videoStartTime;
    }

    public long getVideoEndTime() {
        return videoEndTime;
    }

    public void setVideoEndTime(long videoEndTime) {
        this.videoEndTime = videoEndTime;
    }

    public static final class Builder {
        private final VideoHistoryInfo info = new VideoHistoryInfo();

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder withJId(String jId) {
            info.jId = jId;
            return this;
        }

        public Builder withUserId(long userId) {
            info.userId = userId;
            return this;
        }

        public Builder withVideoType(int videoType) {
            info.videoType = videoType;
            return this;
        }

        public VideoHistoryInfo build() {
            return info;
        }
    }
}
