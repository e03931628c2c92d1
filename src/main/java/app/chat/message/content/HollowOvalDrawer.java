/*
 * Painter for a HollowLayout that draws two ovals with the given paint, one per rectangle. The
 * rectangles are kept by reference, so later changes to them appear on the next draw.
 */
package app.chat.message.content;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.lorvavan.chat.ui.widgets.HollowLayout;

public class HollowOvalDrawer implements HollowLayout.HollowPainter {
    public final RectF r1;
    public final RectF r2;

    public HollowOvalDrawer(MessageContentFragment fragment, RectF first, RectF second) {
        this.r1 = first;
        this.r2 = second;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        canvas.drawOval(r1, paint);
        canvas.drawOval(r2, paint);
    }
}
