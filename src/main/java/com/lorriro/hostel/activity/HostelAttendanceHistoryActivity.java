/*
 * Activity that only shows the activity_hostel_attendance_history layout and has no logic of its
 * own.
 */
package com.lorriro.hostel.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.myclasscampus.lorriro.R;

public class HostelAttendanceHistoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostel_attendance_history);
    }
}
