/*
 * Abstract base binding that holds twenty-four views of one layout as public final fields: seven
 * ImageViews, an EditText, three FrameLayouts, five LinearLayouts, four RadioButtons, two
 * TextViews and two StateAnimatorButton buttons. It binds no data. A subclass locates the views
 * and passes them to the single constructor, which assigns every field exactly once.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorButton;

public abstract class SettingsBinding extends ViewDataBinding {
    public final ImageView iconThree;
    public final ImageView closeView;
    public final LinearLayout layoutTwo;
    public final ImageView iconTwo;
    public final TextView subtitleText;
    public final LinearLayout layoutFive;
    public final StateAnimatorButton cancelButton;
    public final StateAnimatorButton confirmButton;
    public final ImageView coverView;
    public final RadioButton radioThree;
    public final LinearLayout layoutOne;
    public final FrameLayout frameTwo;
    public final FrameLayout frameOne;
    public final LinearLayout layoutFour;
    public final ImageView photoView;
    public final RadioButton radioTwo;
    public final LinearLayout layoutThree;
    public final RadioButton radioFour;
    public final TextView titleText;
    public final ImageView iconOne;
    public final FrameLayout frameThree;
    public final EditText searchInput;
    public final RadioButton radioOne;
    public final ImageView iconFour;

    /**
     * Parameters are grouped by type (images, edit text, frames, icons, layouts, radios, texts,
     * buttons) and do not follow the field order. Many share a type, so a swapped argument still
     * compiles but wires the wrong field. For example, confirmButton must come before cancelButton
     * as the last two arguments.
     */
    public SettingsBinding(Object bindingComponent, View root,
        int localFieldCount
        , ImageView photoView, ImageView coverView, ImageView closeView, EditText searchInput
        ,FrameLayout frameOne,FrameLayout frameTwo, FrameLayout frameThree, ImageView iconOne, ImageView iconTwo, ImageView iconThree
        ,ImageView iconFour, LinearLayout layoutOne, LinearLayout layoutTwo, LinearLayout layoutThree
        , LinearLayout layoutFour, LinearLayout layoutFive, RadioButton radioOne, RadioButton radioTwo
        , RadioButton radioThree, RadioButton radioFour, TextView titleText, TextView subtitleText
        , StateAnimatorButton confirmButton, StateAnimatorButton cancelButton
    ) {
        // localFieldCount is the number of observable fields the subclass tracks. It is forwarded
        // unchanged to ViewDataBinding, which sizes its observer storage from it.
        super(bindingComponent, root, localFieldCount);
        this.photoView = photoView;
        this.coverView = coverView;
        this.closeView = closeView;
        this.searchInput = searchInput;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }
}
