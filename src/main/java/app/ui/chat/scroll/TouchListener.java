/*
 * Callback that receives each motion event passed to it.
 */
package app.ui.chat.scroll;

import android.view.MotionEvent;

public interface TouchListener {
    public void onTouch(MotionEvent ev);
}
