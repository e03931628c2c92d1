/*
 * Advances a two-stage guide overlay on each click, using the fragment's isPendingRefresh flag as
 * the stage marker. The first click sets the flag and replaces guideView with guideContent inside
 * the hollow layout, capping the tip text width on the way. Any later click removes the whole
 * hollow layout from parentView. The same flag drives CircleHollowPainter, which draws its
 * alternate circle once the flag is set.
 */
package com.lorvavan.chat.module.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvavan.chat.ui.widgets.HollowLayout;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

public final class GuideDismissClickListener implements View.OnClickListener {

    public final UserDetailAnchorFragment fragment;
    public final HollowLayout hollowLayout;
    public final View guideView;
    public final View guideContent;
    public final FrameLayout.LayoutParams contentLayoutParams;
    public final ViewGroup parentView;


    public GuideDismissClickListener(UserDetailAnchorFragment fragment, HollowLayout hollowLayout, View guideView, View guideContent, FrameLayout.LayoutParams contentLayoutParams, ViewGroup parentView) {
        this.fragment = fragment;
        this.hollowLayout = hollowLayout;
        this.guideView = guideView;
        this.guideContent = guideContent;
        this.contentLayoutParams = contentLayoutParams;
        this.parentView = parentView;
    }

    @Override
    public final void onClick(View view) {
        // The flag is set before the views are swapped, so a second click takes the else branch
        // instead of adding guideContent again.
        if (!fragment.isPendingRefresh) {
            fragment.isPendingRefresh = true;
            hollowLayout.removeView(guideView);

            TextView text =  (TextView) guideContent.findViewById(R.id.guide_con);
            // measureText gives the unwrapped one-line pixel width of the tip. If it exceeds 60%
            // of the screen width, the width is fixed to that limit so the text wraps. For
            // example, 700px of text on a 1080px screen exceeds 648, so the width becomes 648. A
            // detached fragment with no context skips the cap.
            if (text != null && fragment.getContext() != null) {
                float textRawW = text.getPaint().measureText(text.getText().toString());
                if (textRawW > UIHelper.getScreenWidth(fragment.getContext()) * 0.6) {
                    ViewGroup.LayoutParams params = text.getLayoutParams();
                    params.width = (int) (UIHelper.getScreenWidth(fragment.getContext()) * 0.6);
                    text.setLayoutParams(params);
                }
            }

            hollowLayout.addView(guideContent, contentLayoutParams);
        } else {
            // Second stage: removing the hollow layout from its parent takes the overlay and its
            // content off screen together.
            parentView.removeView(hollowLayout);
        }
    }
}
