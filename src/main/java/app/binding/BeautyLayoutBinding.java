/*
 * Looks up the beauty layout's seven views by id once, at construction, and exposes them as final
 * fields. The static table gives each view id a slot, and mapBindings fills an array with the
 * views found under the root. The private constructor then casts each slot to its field before
 * calling invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds beauty_layout: the six beauty seek bars and the reset-to-default text. */
public class BeautyLayoutBinding extends LayoutBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slots 1 to 7 are used,
     * and slot 0 is never read here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rosy_seek_bar, 1);
        sViewsWithIds.put(R.id.eye_seek_bar, 2);
        sViewsWithIds.put(R.id.chin_seek_bar, 3);
        sViewsWithIds.put(R.id.cheek_seek_bar, 4);
        sViewsWithIds.put(R.id.derma_seek_bar, 5);
        sViewsWithIds.put(R.id.white_seek_bar, 6);
        sViewsWithIds.put(R.id.default_text, 7);
    }

    public final SeekBar rosySeekBar;
    public final SeekBar eyeSeekBar;
    public final SeekBar chinSeekBar;
    public final SeekBar cheekSeekBar;
    public final SeekBar dermaSeekBar;
    public final SeekBar whiteSeekBar;
    public final TextView defaultText;

    public BeautyLayoutBinding(View view, DataBindingComponent bindingComponent) {
        // Eight slots are requested so that indices 1 to 7 fit: the highest index plus one.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private BeautyLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.rosySeekBar = (SeekBar) bindings[1];
        this.eyeSeekBar = (SeekBar) bindings[2];
        this.chinSeekBar = (SeekBar) bindings[3];
        this.cheekSeekBar = (SeekBar) bindings[4];
        this.dermaSeekBar = (SeekBar) bindings[5];
        this.whiteSeekBar = (SeekBar) bindings[6];
        this.defaultText = (TextView) bindings[7];
        invalidateAll();
    }
}
