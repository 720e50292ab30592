/*
 * Receives a list of image addresses under the "data" extra and shows one per page in a ViewPager.
 * The close icon finishes the screen.
 */
package com.lorriro.communicationModule.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.lorriro.activity.BaseActivity;
import com.lorriro.communicationModule.adapters.ChatImagePagerAdapter;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

/**
 * Full-screen, zoomable view of the chat images handed in under "data" (their addresses), one per
 * page.
 */
public class AttachmentPreviewInChatModuleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment_preview_in_chat_module);
        ArrayList<String> images = getIntent().getStringArrayListExtra("data");
        ViewPager pager = findViewById(R.id.viewPagerChatImages);
        // If the extra is missing, an empty list is passed, so the adapter never gets null and
        // shows no pages.
        pager.setAdapter(new ChatImagePagerAdapter(this, images == null ? new ArrayList<>() : images));
        findViewById(R.id.imgClosePreview).setOnClickListener(v -> finish());
    }
}
