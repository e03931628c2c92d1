/*
 * Handles the Not Now button of the permission overlay: it logs the event_permission_not_now_click
 * event, then asks the owning PermissionHolder to dismiss itself with an animation.
 */
package app.popup.ui;

import android.view.View;

import app.analytics.EventLogger;

/**
 * 权限弹窗点击 Not Now 按钮的事件监听
 */
public class NotNowClickListener implements View.OnClickListener {
    public final PermissionHolder owner;

    public NotNowClickListener(PermissionHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        EventLogger.logSimpleEvent("event_permission_not_now_click");

        owner.dismissWithAnimation();
    }
}
