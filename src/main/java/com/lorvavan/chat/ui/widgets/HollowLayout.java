package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A guide overlay: it dims everything below it and cuts holes, drawn by its painter, through
 * which the highlighted controls show. Its children are drawn on top of the dimmed layer.
 */
public class HollowLayout extends FrameLayout {
    /** Draws the holes' shapes with the given paint, which clears what it covers. */
    public interface HollowPainter {
        void draw(Canvas canvas, Paint paint);
    }

    public static final int DIM_COLOR = Color.argb(0xB3, 0, 0, 0);

    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private HollowPainter painter;

    public HollowLayout(Context context) {
        this(context, null);
    }

    public HollowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HollowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setOnDrawHollowListener(HollowPainter painter) {
        this.painter = painter;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(DIM_COLOR);
        if (painter != null) {
            painter.draw(canvas, holePaint);
        }
        canvas.restoreToCount(layer);
        super.dispatchDraw(canvas);
    }
}
