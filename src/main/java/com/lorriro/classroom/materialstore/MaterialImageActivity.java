package com.lorriro.classroom.materialstore;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.lorriro.activity.BaseActivity;
import com.lorriro.galleryModule.slider.ZoomImageView;
import com.myclasscampus.lorriro.R;

/** Shows a downloaded image file ("filePath") full screen with zoom, titled with "fileName". */
public class MaterialImageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_image);
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getIntent().getStringExtra("fileName"));
        }
        ZoomImageView imageView = findViewById(R.id.ivMaterialImage);
        String filePath = getIntent().getStringExtra("filePath");
        if (filePath != null) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(filePath));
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
