/*
 * Dismisses the fragment's current highlight guide when the guide reports dismissal and then
 * clears the reference, doing nothing if no guide is held.
 */
package app.like.ship;

import app.ui.dialog.guide.dismiss.GuideDismissCallback;

public class HighLightDismissListener implements GuideDismissCallback.DismissListener {

    public final LikeShipGuideFragment fragment;

    public HighLightDismissListener(LikeShipGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        if(fragment.guide != null){
            fragment.guide.dismiss();
            fragment.guide = null;
        }
    }
}
