/*
 * Builds the permission prompt overlay on AnimatedOverlay, using the layout returned by
 * getLayoutId through PermissionLayoutBinding. The constructor wires the confirm button to
 * ConfirmClickListener and the Not Now button to NotNowClickListener, each holding this overlay as
 * owner. When an anchor is given, it loads that anchor's picture into the avatar image.
 */
package app.popup.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import app.databinding2.PermissionLayoutBinding;
import app.notify.ImageLoader;

/**
 * 显示权限提示框
 */
public class PermissionHolder extends AnimatedOverlay<PermissionLayoutBinding> {
    public VCProto.MatchAnchorItem anchor;

    public PermissionHolder(Context context, View contentView, VCProto.MatchAnchorItem anchor) {
        super(context, contentView);
        this.anchor = anchor;

        binding.confirmButton.setOnClickListener(new ConfirmClickListener(this));
        binding.notNowButton.setOnClickListener(new NotNowClickListener(this));

        // With a null anchor no image is loaded, and the avatar view keeps whatever the layout
        // gives it.
        if (anchor != null) {
            ImageView avatarView = binding.avatarImage;
            // 优先使用相册第一张，其次使用头像
            String avatarUrl;
            // A vcard whose albums array is null or empty falls back to avatarUrl; with no vcard
            // at all the URL is an empty string.
            if (anchor.vcard != null && anchor.vcard.albums != null && anchor.vcard.albums.length > 0) {
                avatarUrl = anchor.vcard.albums[0];
            } else if (anchor.vcard != null) {
                avatarUrl = anchor.vcard.avatarUrl;
            } else {
                avatarUrl = "";
            }
            ImageLoader.load(
                    avatarView,
                    avatarUrl,
                    R.drawable.default_head_bg,
                    60,
                    3
            );
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.permission_layout;
    }
}
