package com.lorriro.HomeWorkModule.activities;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorriro.activity.BaseActivity;
import com.lorriro.calenderModule.utill.NonScrollListView;
import com.myclasscampus.lorriro.R;

/**
 * The homework attachment screen: a list of attachments above a bottom navigation bar. Nothing in
 * the app starts it yet; it holds the two views its binding sets.
 */
public class HomeWorkAttachmentActivity extends BaseActivity {

    BottomNavigationView navigation;
    NonScrollListView lvHomeworkAttechmentlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work_attachment);
        ButterKnife.bind(this);
    }
}
