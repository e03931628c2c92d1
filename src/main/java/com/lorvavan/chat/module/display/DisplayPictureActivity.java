package com.lorvavan.chat.module.display;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import com.bumptech.glide.Glide;
import com.parau.videochat.R;

/**
 * One picture on the whole screen (a chat picture or an avatar), grown from the view it was tapped
 * on; a tap closes it.
 */
public class DisplayPictureActivity extends AppCompatActivity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TRANSITION = "transition_name";

    public static void start(Context context, View sourceView, String transitionName, String url) {
        Intent intent = new Intent(context, DisplayPictureActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TRANSITION, transitionName);
        if (context instanceof Activity && sourceView != null) {
            sourceView.setTransitionName(transitionName);
            context.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(
                    (Activity) context, sourceView, transitionName).toBundle());
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void open(Context context, View sourceView, String transitionName, String url) {
        start(context, sourceView, transitionName, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_picture);
        ImageView picture = findViewById(R.id.picture);
        picture.setTransitionName(getIntent().getStringExtra(EXTRA_TRANSITION));
        Glide.with(picture).load(getIntent().getStringExtra(EXTRA_URL)).into(picture);
        picture.setOnClickListener(v -> supportFinishAfterTransition());
    }
}
