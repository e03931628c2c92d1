/*
 * Kinds of activity: none, or a gift-claiming activity.
 */
package app.activity.model;

public enum ActivityType {
    // 无任何活动
    ACTIVITY_TYPE_NONE,

    // 领取礼物活动
    ACTIVITY_TYPE_GIFT

}
