/*
 * Shows the like list (list type 1, like mode) and updates it from LikeShipManager.Listener
 * callbacks. Changes that arrive before the view is ready only set pendingRefresh. When the page
 * first becomes visible with items, it builds a one-time HighLightGuide over the video-call button
 * and overlays it on the guide's anchor view. The guide is kept in the guide field until
 * HighLightDismissListener clears it.
 */
package app.like.ship;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorvavan.chat.module.like.BaseLikeShipFragment;
import com.lorvavan.chat.ui.widgets.guide.view.HightLightView;
import com.parau.videochat.R;

import app.anchor.model.AnchorConverter;
import prefs.AppPreferences;
import app.ui.dialog.guide.HighLightClickListener;
import app.ui.dialog.guide.HighLightGuide;
import app.ui.dialog.guide.anim.HighLightAnimation;
import app.ui.dialog.guide.shape.HighLightShape;
import app.ui.dialog.guide.shape.RoundRectShape;
import com.lorvavan.chat.utility.Colors;

import java.util.List;

public class LikeShipGuideFragment extends BaseLikeShipFragment implements LikeShipManager.Listener {

    /**
     * Set while a guide is showing; HighLightDismissListener dismisses it and resets it to null.
     */
    public HighLightGuide guide;

    @Override
    public int getListType() {
        return 1;
    }

    @Override
    public boolean isLikeMode() {
        return true;
    }

    @Override
    public void onItemChanged(int type, AnchorConverter anchor) {
        // Before the view is ready the list is left alone and only pendingRefresh is set.
        if(!viewReady){
            pendingRefresh = true;
            return;
        }
        // The type argument is ignored here; the list returned by removeItem(anchor) goes straight
        // to setListData.
        setListData(removeItem(anchor));
    }

    @Override
    public void onItemAdded(AnchorConverter anchor) {
        if(!viewReady){
            pendingRefresh = true;
            return;
        }
        List<AnchorConverter> list = removeItem(anchor);
        // Inserting at index 0 puts the added anchor first in the displayed list.
        list.add(0, anchor);
        setListData(list);
    }

    @Override
    public void onItemRemoved(AnchorConverter anchorConverter) {

    }


    @Override
    public void onSelectingChanged(boolean change) {

    }

    @Override
    public void resetSelecting() {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(getActivity() == null){
            return;
        }
        // The guide is considered only when the page becomes visible and the adapter already holds
        // at least one item.
        if (isVisibleToUser &&
                binding.recyclerView.getAdapter().getItemCount() > 0) {

            if(getActivity() == null){
                return;
            }

            if(AppPreferences.getInstance().getBoolean("is_show_guide_i_like", true)){
                // The flag defaults to true and is cleared before the guide is built, so the guide
                // is attempted once, even if no highlight area is found.
                AppPreferences.getInstance().setBoolean("is_show_guide_i_like", false);
                HighLightGuide guide = new HighLightGuide(getActivity());
                HighLightShape shape = new RoundRectShape(30.0F);
                HighLightAnimation animation = new HighLightAnimation();
                View view = ((ViewGroup) guide.anchor).findViewById(R.id.ivVideoCall);
                ViewGroup anchor = (ViewGroup) guide.anchor;
                Rect rect = Colors.getLocationInParent(anchor, view);
                // A null or empty rectangle adds no item, so the items list stays empty and no
                // highlight view is created below.
                if (rect != null) {
                    RectF rectF = new RectF(rect);
                    if (!rectF.isEmpty()) {
                        HighLightGuide.Item item = new HighLightGuide.Item();
                        item.layoutId = R.layout.i_like_video_guide_layout;
                        item.rect = rectF;
                        item.view = view;
                        HighLightGuide.Margin margin = new HighLightGuide.Margin();
                        anchor.getWidth();
                        anchor.getHeight();
                        // For example, a view with top 100 and height 40, with a shape offset of
                        // 10, gets margin.top 150.
                        float top = rectF.top;
                        // place the tip right below the highlighted view
                        margin.top = rectF.height() + top + shape.offset;
                        item.margin = margin;
                        item.shape = shape;
                        item.animation = animation;
                        guide.items.add(item);
                    }
                }
                guide.clickToNext = false;
                guide.nextMode = true;
                // The dismiss message carries a HighLightDismissListener, so dismissal clears
                // this.guide.
                guide.dismissMessage = guide.handler.obtainMessage(64, new HighLightDismissListener(this));
                this.guide = guide;
                // An existing highlight view is reused and its next mode adopted; otherwise a new
                // one is built only when there is an item to show.
                if (guide.getHighLightView() != null) {
                    guide.nextMode = (guide.highLightView = guide.getHighLightView()).isNext();
                } else if (!guide.items.isEmpty()) {
                    HightLightView highLightView = new HightLightView(guide.context, guide, guide.maskColor, guide.items, guide.nextMode);
                    highLightView.setId(R.id.high_light_view);
                    // overlay the highlight view on top of the anchor, wrapping it in a FrameLayout if needed
                    if (guide.anchor instanceof FrameLayout) {
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        ViewGroup anchorGroup = (ViewGroup) guide.anchor;
                        anchorGroup.addView(highLightView, anchorGroup.getChildCount(), params);
                    } else {
                        FrameLayout layout = new FrameLayout(guide.context);
                        ViewGroup parent = (ViewGroup) guide.anchor.getParent();
                        // The anchor must leave its parent before the wrapper takes its place with
                        // the same layout params, because a view can have only one parent. The
                        // anchor then sits under the highlight view inside the wrapper.
                        parent.removeView(guide.anchor);
                        parent.addView(layout, guide.anchor.getLayoutParams());
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        layout.addView(guide.anchor, params);
                        layout.addView(highLightView);
                    }
                    // Only a clickable guide gets a click listener on the overlay.
                    if (guide.clickable) {
                        highLightView.setOnClickListener(new HighLightClickListener(guide));
                    }
                    highLightView.addViewForTip(null);
                    guide.highLightView = highLightView;
                }
            }
        }
    }
}
