/*
 * Shows a profile image or video from the "URL" and "Type" extras. A Type of "image", compared
 * case-insensitively, loads the URL into a zoomable view with a placeholder and error drawable.
 * Any other type loads the same URL into that view and also launches an external viewer for it as
 * video. The toolbar's home arrow acts as back.
 */
package com.lorriro.userDirectoryModule.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.activity.BaseActivity;
import com.lorriro.galleryModule.slider.ZoomImageView;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ProfilePicOrVideoActivity extends BaseActivity {

    @BindView(R.id.imgProPic)
    ZoomImageView imgProPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_pic_or_video);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Profile Image");
        // Both extras are required: getExtras() is null without extras, and a missing Type throws
        // NullPointerException at equalsIgnoreCase.
        String profileImage = getIntent().getExtras().getString("URL");

        if (getIntent().getExtras().getString("Type").equalsIgnoreCase("image")) {

            RequestCreator creator = Picasso.with(getApplicationContext()).load(profileImage);
            creator.error(R.drawable.ic_user_class);
            creator.placeholder(R.drawable.ic_user_class);
            creator.into(imgProPic);

        } else {
            RequestCreator creator = Picasso.with(getApplicationContext()).load(profileImage);
            creator.error(R.drawable.ic_user_class);
            creator.placeholder(R.drawable.ic_user_class);
            creator.into(imgProPic);


            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(profileImage), "video/*");
            startActivity(intent);
        }
        // Limits zoom to four times in both branches.
        imgProPic.setMaxZoom(4f);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow is treated as back, and the item still goes to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
