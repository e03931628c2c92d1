/*
 * Looks up the nine views of the fake ringing page by id and exposes them as final fields;
 * bindProfile is the only content the binding fills itself. The public constructor walks the
 * layout with mapBindings into a ten-slot array, the private one casts slots 1 to 9 into fields,
 * and the constructor ends by calling invalidateAll. The accept control is a Lottie animation
 * view, so callers drive it as an animation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvavan.chat.model.UserProfile;

import com.parau.videochat.R;

/**
 * Binds fragment_fake_ring_connecting: the ringing page: the caller's background, avatar and name, the
 * status, the progress animation, accept and reject, and the container of the page that follows.
 */
public class FragmentFakeRingConnectingBinding extends LayoutBinding {
    /**
     * Each id's number is the slot whose cast fills the matching field below; adding a view means
     * adding both an entry here and a cast there.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.status_text, 2);
        sViewsWithIds.put(R.id.progress_animation, 3);
        sViewsWithIds.put(R.id.accept_button, 4);
        sViewsWithIds.put(R.id.reject_button, 5);
        sViewsWithIds.put(R.id.fragment_container, 6);
        sViewsWithIds.put(R.id.background_view, 7);
        sViewsWithIds.put(R.id.avatar_view, 8);
        sViewsWithIds.put(R.id.name_text, 9);
    }

    public final LinearLayout contentLayout;
    public final TextView statusText;
    public final LottieAnimationView progressAnimation;
    public final LottieAnimationView acceptButton;
    public final ImageView rejectButton;
    public final FrameLayout fragmentContainer;
    public final ImageView backgroundView;
    public final ImageView avatarView;
    public final TextView nameText;

    public FragmentFakeRingConnectingBinding(View view, DataBindingComponent bindingComponent) {
        // Ten slots cover indexes 0 to 9; slot 0 is not read.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private FragmentFakeRingConnectingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.contentLayout = (LinearLayout) bindings[1];
        this.statusText = (TextView) bindings[2];
        this.progressAnimation = (LottieAnimationView) bindings[3];
        this.acceptButton = (LottieAnimationView) bindings[4];
        this.rejectButton = (ImageView) bindings[5];
        this.fragmentContainer = (FrameLayout) bindings[6];
        this.backgroundView = (ImageView) bindings[7];
        this.avatarView = (ImageView) bindings[8];
        this.nameText = (TextView) bindings[9];
        invalidateAll();
    }

    /** Shows who is calling. */
    public void bindProfile(UserProfile profile) {
        // Writes only the name; background, avatar and status are left to the caller. A null
        // profile throws NullPointerException.
        nameText.setText(profile.getName());
    }
}
