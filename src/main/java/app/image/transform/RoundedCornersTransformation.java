package app.image.transform;

import android.content.Context;
import android.graphics.Bitmap;

import f.e.a.p.p.b.u_2;

/**
 * 矩形的圆角图片
 */
public class RoundedCornersTransformation extends k.a.a.a.d_2 {

    public int radius;

    public RoundedCornersTransformation(int radius,int width, int height) {
        super(width, height);
        this.radius = radius;
    }

    /**
     * The superclass result, not toTransform, is what gets the corner step; radius is passed
     * through unchanged.
     */
    @Override
    public Bitmap a(Context context, f.e.a.p.n.b0.d_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = super.a(context, pool, toTransform, outWidth, outHeight);
        return u_2.a(pool, bitmap, radius);
    }
}
