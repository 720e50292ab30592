/*
 * Shows a result screenshot passed as bytes in the "picture" extra, and when the share button is
 * tapped, saves it to the device image store and offers it with the "text" extra through a system
 * chooser.
 */
package com.lorriro.classroom.Test;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.lorriro.activity.BaseActivity;
import com.myclasscampus.lorriro.R;

import java.io.ByteArrayOutputStream;

public class ShareResultActivity extends BaseActivity
{
    /**
     * Decoded once in onCreate and reused by every share tap.
     */
    private Bitmap bitmap;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_result);

        final String text = getIntent().getStringExtra("text");
        byte[] byteArray = getIntent().getByteArrayExtra("picture");
        // Decodes the whole byte array; BitmapFactory returns null when the bytes are not a
        // decodable image.
        bitmap = BitmapFactory.decodeByteArray(byteArray,0,byteArray.length);

        ImageView screenShot = findViewById(R.id.ivScreenShot);
        screenShot.setImageBitmap(bitmap);

        Button btnShare = (Button) findViewById(R.id.btnShare);
        btnShare.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // insertImage writes the bitmap into MediaStore and returns a content URI
                    // string, which is what gets shared.
                    Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null));
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/*");
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    share.putExtra(Intent.EXTRA_TEXT,text);
                    // Gives the app chosen in the chooser read access to the content URI.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(share,getString(R.string.share_with)));
                }
                catch (Exception e)
                {
                    // Any failure while saving the image or starting the chooser is logged and
                    // reported in a short toast, and the screen stays open.
                    Log.e("ShareResultActivity", "Sharing image failed", e);
                    Toast.makeText(ShareResultActivity.this, "Unable to share image", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
