/*
 * Shows one notice's title, description and image, read from the Intent extras nb_title, nb_desc
 * and full_image_path that the notice list puts there on a row click. If reading fails, or the
 * title or the description is empty, only an error toast is shown and the views are left unfilled.
 */
package com.lorriro.noticeboard;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.myclasscampus.lorriro.R;
import com.squareup.picasso.Picasso;

public class NoticeboardDetailActivity extends FragmentActivity {
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noticeboard_detail);
        context = this;

        if (getIntent() != null) {
            String title = "", desc = "", imagePath = "";
            try {
                title = getIntent().getStringExtra("nb_title");
                desc = getIntent().getStringExtra("nb_desc");
                imagePath = getIntent().getStringExtra("full_image_path");
            } catch (Exception e) {
                // Only title and description are reset to empty, which sends control to the error
                // toast below; imagePath keeps whatever value it had.
                title = "";
                desc = "";
            }
            // Either field empty is enough to show the error; the image path is not checked, so it
            // may be empty when the views are filled.
            if (title.equals("") || desc.equals("")) {
                Toast.makeText(context, getString(R.string.msg_something_went_wrong), Toast.LENGTH_SHORT).show();
            } else {
                TextView titleView = (TextView) findViewById(R.id.tvNoticeTitle);
                TextView descView = (TextView) findViewById(R.id.tvNoticeDesc);
                ImageView imageView = (ImageView) findViewById(R.id.ivNoticeImage);
                titleView.setText(title);
                descView.setText(desc);
                // The image is loaded after the text is set, so title and description appear even
                // while the image is still loading.
                Picasso.with(context).load(imagePath).into(imageView);
            }
        } else {
            Toast.makeText(context, getString(R.string.msg_something_went_wrong), Toast.LENGTH_SHORT).show();
        }

    }
}
