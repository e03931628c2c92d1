package app.ui.dialog.guide;

import android.view.View;

/**
 * A tap on the highlight view closes the guide.
 */
public class HighLightClickListener implements View.OnClickListener {
    public final HighLightGuide guide;

    public HighLightClickListener(HighLightGuide guide) {
        this.guide = guide;
    }

    @Override
    public void onClick(View v) {
        guide.dismiss();
    }
}
