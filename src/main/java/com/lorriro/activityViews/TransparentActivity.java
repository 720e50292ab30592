/*
 * Runs the base activity setup and, when the launching intent carries an action, reads its
 * instName extra into a message string.
 */
package com.lorriro.activityViews;

import android.os.Bundle;

import com.lorriro.activity.BaseActivity;

public class TransparentActivity extends BaseActivity {

    private String tag = "TransparentActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String createMessage = "onCreate: " + tag;

        if(getIntent().getAction() != null) {
            String instituteMessage = "onCreate:" + getIntent().getStringExtra("instName");
        }
    }
}
