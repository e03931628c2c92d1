// Stand-in for the chat SDK's greenDAO entity UserThreadLink (table USER_THREAD_LINK: _id, USER_ID,
// THREAD_ID), the join of threads and their members, written as greenDAO's generator writes one.
package co.chatsdk.core.dao;

public class UserThreadLink {

    private Long id;
    private Long userId;
    private Long threadId;

    public UserThreadLink() {
    }

    public UserThreadLink(Long id, Long userId, Long threadId) {
        this.id = id;
        this.userId = userId;
        this.threadId = threadId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getThreadId() {
        return threadId;
    }

    public void setThreadId(Long threadId) {
        this.threadId = threadId;
    }
}
