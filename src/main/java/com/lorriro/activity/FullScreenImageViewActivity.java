package com.lorriro.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.myclasscampus.lorriro.R;
import com.squareup.picasso.Picasso;

/**
 * Shows one image ("imagePath", a URL or file path) over the whole screen; a tap closes it.
 */
public class FullScreenImageViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        ImageView imgFullScreen = findViewById(R.id.imgFullScreen);
        String imagePath = getIntent().getStringExtra("imagePath");
        if (imagePath != null && !imagePath.isEmpty()) {
            Picasso.with(this).load(imagePath).into(imgFullScreen);
        }
        imgFullScreen.setOnClickListener(v -> finish());
    }
}
