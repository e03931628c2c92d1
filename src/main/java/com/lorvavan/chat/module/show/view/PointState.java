/*
 * A mutable point record whose constructor starts it with dx 0.8, alpha 255 and size 0, with
 * toString for logging.
 */
package com.lorvavan.chat.module.show.view;

public final class PointState {
    public float dx;
    /**
     * alpha is final, so every instance keeps the constructor's 255.
     */
    public final int alpha;
    public float size;
    public int angle;
    public int radius;

    public PointState() {
        dx = 0.8F;
        alpha = 255;
        size = 0.0F;
    }

    @Override
    public final String toString() {
        return "Point{dx=" + dx + ", alpha=" + alpha + ", size=" + size + ", angle=" + angle + ", radius=" + radius + '}';
    }
}
