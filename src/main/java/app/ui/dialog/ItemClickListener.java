/*
 * Click handler for a BottomDialog option: it reports its stored position to the owner's callback,
 * if one is set, then dismisses the owner's dialog if it is showing.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

public class ItemClickListener implements View.OnClickListener{
    public final BottomDialog owner;
    public final int position;

    public ItemClickListener(BottomDialog owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(owner.callback != null){
            owner.callback.onSelect(position);
        }
        Dialog dialog = owner.dialog;
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
