/*
 * Click callbacks for list items; the long-click callback also receives the pressed view.
 */
package app.ui.click;

import android.view.View;

public interface ItemActionListener {
     void onItemClick(Object obj);

     void onItemLongClick(Object obj, View view);
}
