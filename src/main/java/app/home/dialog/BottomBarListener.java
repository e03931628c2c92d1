package app.home.dialog;

import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.ui.widgets.BottomBar;

/** Hands the bottom bar the home screen whose pages its tabs select. */
public class BottomBarListener implements BottomBar.OnCheckedListener {

    public final HomeActivity activity;

    public BottomBarListener(HomeActivity activity) {
        this.activity = activity;
    }
}
