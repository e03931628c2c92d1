package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.CircleCountDownView;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

/**
 * The like dialog (layout/dialog_like): the liked anchor's avatar and name inside the count-down
 * ring, and the line below. CountDownBinding binds it from name and description (the avatar's url).
 */
public abstract class AbstractCountDownBinding extends ViewDataBinding {
    public final CircleCountDownView countDownView;
    public final RoundedImageView avatarView;
    public final TextView desText;
    public final TextView nameView;
    public String name;
    public String description;

    public AbstractCountDownBinding(Object bindingComponent, View root, int localFieldCount,
            CircleCountDownView countDownView, RoundedImageView avatarView, TextView desText, TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.countDownView = countDownView;
        this.avatarView = avatarView;
        this.desText = desText;
        this.nameView = nameView;
    }

    public abstract void setName(String name);

    public abstract void setDescription(String description);
}
