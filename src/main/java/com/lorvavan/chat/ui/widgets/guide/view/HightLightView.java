/*
 * Paints a mask with holes. onDraw fills maskColor and draws each item's shape over item.rect with
 * a clearing paint, and the children (the tips) draw above that. addViewForTip inflates each
 * chosen item's tip layout into this frame, places it by the item's margin and starts its
 * animation.
 */
package com.lorvavan.chat.ui.widgets.guide.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import app.ui.dialog.guide.HighLightGuide;

/**
 * The highlight guide's view over the screen: the mask colour everywhere but the items' shapes,
 * and each item's tip layout at its margins.
 */
public class HightLightView extends FrameLayout {
    public final HighLightGuide guide;
    public final int maskColor;
    public final List<HighLightGuide.Item> items;
    /**
     * Only returned by isNext, and this view does not act on it.
     */
    public final boolean next;
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HightLightView(Context context, HighLightGuide guide, int maskColor, List<HighLightGuide.Item> items,
            boolean next) {
        super(context);
        this.guide = guide;
        this.maskColor = maskColor;
        this.items = items;
        this.next = next;
        setWillNotDraw(false);
        // A software layer gives the view its own bitmap, so the clearing paint makes transparent
        // holes in the mask alone.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // CLEAR sets covered pixels fully transparent, whatever the paint's colour.
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public boolean isNext() {
        return next;
    }

    /** Adds the tips of all items, or of the given one only. */
    public void addViewForTip(HighLightGuide.Item only) {
        for (HighLightGuide.Item item : items) {
            // A null argument takes every item; otherwise only the item that is the same object is
            // kept.
            if (only != null && item != only) {
                continue;
            }
            // Inflating with this parent but not attaching lets the layout's attributes resolve,
            // though the params below replace its size.
            View tip = LayoutInflater.from(getContext()).inflate(item.layoutId, this, false);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (item.margin != null) {
                // Margins are truncated to whole pixels, and without a margin the tip sits at the
                // top-left.
                params.leftMargin = (int) item.margin.left;
                params.topMargin = (int) item.margin.top;
            }
            addView(tip, params);
            if (item.animation != null) {
                item.animation.start(tip);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The tips are children, drawn after onDraw, so they sit above the mask.
        canvas.drawColor(maskColor);
        for (HighLightGuide.Item item : items) {
            // An item lacking a shape or rect gets no hole but still gets its tip.
            if (item.shape != null && item.rect != null) {
                item.shape.draw(canvas, holePaint, item.rect);
            }
        }
        super.onDraw(canvas);
    }
}
