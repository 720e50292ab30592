/*
 * Shows a screenshot file and lets the user share it with editable text. onCreate inflates the
 * layout and binds the views. Then initialization reads the "filePath" and "data" extras, draws
 * the file into the image view with Picasso, and puts the text in the edit box. The share button
 * calls shareImage, which sends the file's URI and the box's current text through an ACTION_SEND
 * chooser.
 */
package com.lorriro.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ScreenShotImageViewActivity extends BaseActivity {

    @BindView(R.id.imgScreenShotContentView)
    ImageView imgScreenShotContentView;
    @BindView(R.id.etScreenShotContent)
    EditText etScreenShotContent;
    @BindView(R.id.btnShareNow)
    Button btnShareNow;

    /**
     * Set only from the "filePath" extra; shareImage builds its URI from this value.
     */
    private String filePath = "";
    private String shareText;

    private void shareImage() {
        try {
            Uri uri = Uri.fromFile(new File(filePath));
            // Opening the stream only checks the file is readable; a FileNotFoundException skips
            // the share, and the stream is closed without being read.
            InputStream stream = getContentResolver().openInputStream(uri);
            stream.close();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpg");
            shareIntent.putExtra(Intent.EXTRA_TEXT, etScreenShotContent.getText().toString());
            // EXTRA_TEXT carries the current text of etScreenShotContent, so edits made there are
            // included in the share.
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, "Share image using"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initialization() {

        // Without this extra, no image is loaded and the edit box keeps the text the layout gives
        // it.
        if (getIntent().hasExtra("filePath")) {
            filePath = getIntent().getStringExtra("filePath");
            shareText = getIntent().getStringExtra("data");
            Picasso.with(mContext).load(new File(filePath)).into(imgScreenShotContentView);
            etScreenShotContent.setText(shareText);
            etScreenShotContent.requestFocus();
        }

        // share button click event
        btnShareNow.setOnClickListener(view -> {
            shareImage();
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screenshot_view);
        // Binding must come before initialization, which reads and writes the bound views.
        ButterKnife.bind(this);
        initialization();
    }
}
