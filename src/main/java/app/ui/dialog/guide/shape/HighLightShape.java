package app.ui.dialog.guide.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The hole a highlighted view gets in the guide's mask; offset is the room kept between the view
 * and its tip.
 */
public abstract class HighLightShape {
    public float offset;

    public abstract void draw(Canvas canvas, Paint paint, RectF rect);
}
