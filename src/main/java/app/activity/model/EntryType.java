/*
 * Places an activity entry can take: the main page or the entry icon.
 */
package app.activity.model;

public enum EntryType {
    // 页面
    ENTRY_TYPE_MAIN,

    // 入口图标
    ENTRY_TYPE_CHAT

}
