/*
 * Gives the profile header code references to its seven views, found by a subclass and each stored
 * once in a final field. The three buttons are TextViews and the class holds no variables, so
 * click wiring and text are left to the code that reads these fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

/** The views of layout/mine_info_layout that the code reads. */
public abstract class MineInfoLayoutBaseBinding extends LayoutBinding {
    public final TextView accountButton;
    public final RoundedImageView avatar;
    public final TextView nameText;
    public final TextView profileButton;
    public final TextView signInButton;
    public final LinearLayout userInfoContainer;
    public final ImageView vipBadge;

    protected MineInfoLayoutBaseBinding(Object bindingComponent, View root, TextView accountButton,
            RoundedImageView avatar, TextView nameText, TextView profileButton, TextView signInButton,
            LinearLayout userInfoContainer, ImageView vipBadge) {
        super(bindingComponent, root);
        this.accountButton = accountButton;
        this.avatar = avatar;
        this.nameText = nameText;
        this.profileButton = profileButton;
        this.signInButton = signInButton;
        this.userInfoContainer = userInfoContainer;
        this.vipBadge = vipBadge;
    }
}
