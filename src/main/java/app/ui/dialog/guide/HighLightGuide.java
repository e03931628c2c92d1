package app.ui.dialog.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.lorvavan.chat.ui.widgets.guide.view.HightLightView;
import com.parau.videochat.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.guide.anim.HighLightAnimation;
import app.ui.dialog.guide.dismiss.GuideDismissCallback;
import app.ui.dialog.guide.shape.HighLightShape;

/**
 * A guide over a screen: the screen is dimmed (maskColor) except for the highlighted views, each
 * with its tip layout placed by its margin. The screen builds the highlight view over anchor (the
 * activity's content); a tap on it dismisses the guide, which then hands dismissMessage (what 64,
 * a {@link GuideDismissCallback.DismissListener}) to its handler, once.
 */
public class HighLightGuide {
    public static final int MSG_DISMISS = 64;

    public final Context context;
    public final View anchor;
    public final List<Item> items = new ArrayList<>();
    public int maskColor = 0xCC000000;
    public boolean clickable = true;
    public boolean clickToNext = true;
    public boolean nextMode = false;
    public HightLightView highLightView;
    public Message dismissMessage;

    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == MSG_DISMISS && msg.obj instanceof GuideDismissCallback.DismissListener) {
            ((GuideDismissCallback.DismissListener) msg.obj).onDismiss();
        }
        return true;
    });

    public HighLightGuide(Activity activity) {
        context = activity;
        anchor = activity.findViewById(android.R.id.content);
    }

    /** The highlight view already over the anchor, if any. */
    public HightLightView getHighLightView() {
        View view = anchor.findViewById(R.id.high_light_view);
        return view instanceof HightLightView ? (HightLightView) view : null;
    }

    /** Removes the highlight view and tells the dismiss listener, the first time only. */
    public void dismiss() {
        HightLightView view = highLightView;
        highLightView = null;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        Message message = dismissMessage;
        dismissMessage = null;
        if (message != null) {
            message.sendToTarget();
        }
    }

    /** One highlighted view: where it is, its shape, and its tip layout with the tip's margins. */
    public static class Item {
        public int layoutId;
        public RectF rect;
        public View view;
        public Margin margin;
        public HighLightShape shape;
        public HighLightAnimation animation;
    }

    /** Where an item's tip goes, in pixels from the highlight view's left and top. */
    public static class Margin {
        public float left;
        public float top;
    }
}
