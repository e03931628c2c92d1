/*
 * Keeps a HomeActivity reference behind the SupportHelper.HostListener interface and adds no
 * behaviour of its own.
 */
package app.home.dialog;

import com.lorvavan.chat.module.home.HomeActivity;

import support.helper.SupportHelper;

public class HomeActivityHolder implements SupportHelper.HostListener {

    public final HomeActivity activity;

    public HomeActivityHolder(HomeActivity activity) {
        this.activity = activity;
    }

}
