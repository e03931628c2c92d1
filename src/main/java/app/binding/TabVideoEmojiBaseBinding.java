/*
 * Holds a video-emoji tab's icon and lock images and its icon string. The subclass's setIcon must
 * store the string, and getIcon only reads it back.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

/** The views and variables of layout/tab_video_emoji that the code reads. */
public abstract class TabVideoEmojiBaseBinding extends LayoutBinding {
    public final ImageView ivIcon;
    public final ImageView ivTabLock;
    /**
     * Stays null until setIcon stores a value, so getIcon returns null before then.
     */
    protected String mIcon;

    protected TabVideoEmojiBaseBinding(Object bindingComponent, View root, ImageView ivIcon, ImageView ivTabLock) {
        super(bindingComponent, root);
        this.ivIcon = ivIcon;
        this.ivTabLock = ivTabLock;
    }

    public abstract void setIcon(String icon);

    public String getIcon() {
        return mIcon;
    }
}
