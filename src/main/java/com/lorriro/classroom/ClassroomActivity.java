package com.lorriro.classroom;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.lorriro.activity.BaseActivity;
import com.myclasscampus.lorriro.R;

/**
 * Classrooms screen of the dashboard tile "classrooms" and of class pushes: a toolbar holding the
 * department spinner (spinner_layout in llSpinnerToolbar, which ClassroomFragment looks up in this
 * activity) over ClassroomFragment with its two class lists.
 */
public class ClassroomActivity extends BaseActivity {
    public Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classroom);
        toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.class_room);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameContainer, new ClassroomFragment(), ClassroomFragment.class.getSimpleName())
                    .commit();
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
