package com.lorriro.classroom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.lorriro.activity.BaseActivity;
import com.lorriro.galleryModule.slider.ZoomImageView;
import com.myclasscampus.lorriro.R;
import com.squareup.picasso.Picasso;

/** A class creator's profile picture full screen ("profile_pic_path"), titled with "create_user_name". */
public class FullProfilePic extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_profile_pic);
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getIntent().getStringExtra("create_user_name"));
        }
        ZoomImageView imageView = findViewById(R.id.ivFullProfilePic);
        String path = getIntent().getStringExtra("profile_pic_path");
        if (!TextUtils.isEmpty(path)) {
            Picasso.with(this).load(path).placeholder(R.drawable.ic_user_class).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.ic_user_class);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
