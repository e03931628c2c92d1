/*
 * Holds the login screen's views in its own final fields rather than in a superclass. The public
 * constructor maps ids to slots, and the private one fills the fields before marking the binding
 * dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds activity_login: the login screen: the sign-in buttons, their rows, and a close button. */
public class ActivityLoginBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 7 follow the field order below, so one table can be read alongside the other.
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.facebook_layout, 2);
        sViewsWithIds.put(R.id.facebook_button, 3);
        sViewsWithIds.put(R.id.google_layout, 4);
        sViewsWithIds.put(R.id.google_button, 5);
        sViewsWithIds.put(R.id.account_button, 6);
        sViewsWithIds.put(R.id.visitor_button, 7);
    }

    /**
     * Final and set once in the constructor; each is null only if mapBindings found no view under
     * its id.
     */
    public final ImageView closeButton;
    public final LinearLayout facebookLayout;
    public final TextView facebookButton;
    public final LinearLayout googleLayout;
    public final TextView googleButton;
    public final TextView accountButton;
    public final TextView visitorButton;

    public ActivityLoginBinding(View view, DataBindingComponent bindingComponent) {
        // Length 8 covers slots 1 to 7. The mapping has to happen inside the this(...) argument,
        // because Java allows no statement before a constructor call.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private ActivityLoginBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // super must run first, so the fields are assigned after it.
        super(bindingComponent, view);
        this.closeButton = (ImageView) bindings[1];
        this.facebookLayout = (LinearLayout) bindings[2];
        this.facebookButton = (TextView) bindings[3];
        this.googleLayout = (LinearLayout) bindings[4];
        this.googleButton = (TextView) bindings[5];
        this.accountButton = (TextView) bindings[6];
        this.visitorButton = (TextView) bindings[7];
        // Runs last so that the fields are already assigned when any binding work reads them.
        invalidateAll();
    }
}
