package menu;

import android.view.View;

/**
 * One row of the "me" page's menu: the header and the store entry carry no action; the other rows
 * have an icon, a title, what a tap does, and an optional text on the right ("bound").
 */
public class MenuItem {
    public int icon;
    public String title;
    public View.OnClickListener clickListener;
    public String rightContent;

    public MenuItem() {
    }

    public MenuItem(String title) {
        this.title = title;
    }

    public MenuItem(int icon, String title, View.OnClickListener clickListener) {
        this.icon = icon;
        this.title = title;
        this.clickListener = clickListener;
    }
}
