package com.lorvavan.chat.module.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import co.chatsdk.core.types.AnchorVideoInfo;

import com.lorvavan.chat.module.live.fragment.AnchorVideoFragment;
import com.lorvavan.chat.protocol.nano.VCProto;

public class VideoActivity extends BaseFragmentActivity {

    private boolean videoShown;

    /**
     * A null video starts nothing. The extra keys must match the ones init reads.
     */
    /** The clip page under the name the chat screens call it by. */
    public static void start(Context context, AnchorVideoInfo videoInfo, String jid, String source) {
        launch(context, videoInfo, jid, source);
    }

    public static void launch(Context context, AnchorVideoInfo videoInfo, String jid, String source) {
        if (videoInfo == null) return;
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("videoInfo", videoInfo);
        intent.putExtra("EXTRA_CONTACT", jid);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public final void init() {
        binding.ivBack.setVisibility(View.VISIBLE);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        AnchorVideoInfo videoInfo = getIntent()
                .getParcelableExtra("videoInfo");
        String jid = getIntent()
                .getStringExtra("EXTRA_CONTACT");
        String source = getIntent().getStringExtra("source");
        videoShown = true;
        showFragment(AnchorVideoFragment
                .newInstance(videoInfo, jid, source, root));
    }

    /**
     * Builds the screen on a user info update only if it has not been built yet, so the video
     * fragment already shown keeps playing.
     */
    @Override
    public final void onUserInfoUpdated(VCProto.UserInfo userInfo) {
        if (!videoShown) {
            init();
        }
    }
}
