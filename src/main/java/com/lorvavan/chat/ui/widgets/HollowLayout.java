package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.parau.videochat.R;

/**
 * A guide overlay: it dims the screen under it and cuts clear holes where its painter draws
 * (around the controls a guide points at); its children (the guide's texts) are drawn on top.
 */
public class HollowLayout extends FrameLayout {

    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private HollowPainter painter;

    public HollowLayout(Context context) {
        this(context, null);
    }

    public HollowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setWillNotDraw(false);
    }

    public void setOnDrawHollowListener(HollowPainter painter) {
        this.painter = painter;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(getResources().getColor(R.color.hollow_layout_mask));
        if (painter != null) {
            painter.draw(canvas, holePaint);
        }
        canvas.restoreToCount(layer);
        super.dispatchDraw(canvas);
    }

    /** Draws the holes, with a paint that clears what it covers. */
    public interface HollowPainter {
        void draw(Canvas canvas, Paint paint);
    }

    /** The chat screen's name for a HollowPainter. */
    public interface ShapeDrawer extends HollowPainter {
    }
}
