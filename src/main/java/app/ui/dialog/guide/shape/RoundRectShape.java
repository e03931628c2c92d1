package app.ui.dialog.guide.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A hole with rounded corners of the given radius, in pixels.
 */
public class RoundRectShape extends HighLightShape {
    public final float radius;

    public RoundRectShape(float radius) {
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, RectF rect) {
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
