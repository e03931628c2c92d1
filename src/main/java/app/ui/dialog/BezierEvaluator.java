/*
 * Animator evaluator that moves a PointF along a cubic Bezier curve from the start value to the
 * end value, bent by two fixed control points.
 */
package app.ui.dialog;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator{

    //控制点
    public PointF control1;
    public PointF control2;

    public BezierEvaluator(PointF pointF1, PointF pointF2) {
        this.control1 = pointF1;
        this.control2 = pointF2;
    }

    @Override
    public Object evaluate(float t, Object startValue, Object endValue) {
        PointF startPoint = (PointF)startValue;
        PointF endPoint = (PointF)endValue;
        float x,y;
        // With t = 0.5, t1 is 0.5 and the weights are 1/8, 3/8, 3/8 and 1/8, so x = 0.125·start +
        // 0.375·c1 + 0.375·c2 + 0.125·end.
        float t1 = 1f -t;
        PointF point = new PointF();
        //三次贝塞尔公式
        x = startPoint.x*t1*t1*t1 + 3*control1.x*t1*t1*t + 3*control2.x*t1*t*t + endPoint.x*t*t*t;
        y = startPoint.y*t1*t1*t1 + 3*control1.y*t1*t1*t + 3*control2.y*t1*t*t + endPoint.y*t*t*t ;
        point.x = x;
        point.y = y;
        return point;
    }
}
