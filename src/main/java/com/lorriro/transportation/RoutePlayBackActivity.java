package com.lorriro.transportation;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorriro.activity.BaseActivity;
import com.myclasscampus.lorriro.R;

import butterknife.ButterKnife;

/**
 * Playback of a route's vehicle, with the playback speed stepped down and up between 1x and 5x.
 */
public class RoutePlayBackActivity extends BaseActivity {

    ImageView imgPlayBackSpeedDecrease;
    TextView txtPlayBackSpeed;
    ImageView imgPlayBackSpeedIncrease;

    private int playBackSpeed = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_play_back);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("vehicleName") + " (" + getIntent().getStringExtra("vehicleNumber") + ")");
        showSpeed();
        imgPlayBackSpeedDecrease.setOnClickListener(v -> {
            if (playBackSpeed > 1) {
                playBackSpeed--;
            }
            showSpeed();
        });
        imgPlayBackSpeedIncrease.setOnClickListener(v -> {
            if (playBackSpeed < 5) {
                playBackSpeed++;
            }
            showSpeed();
        });
    }

    private void showSpeed() {
        txtPlayBackSpeed.setText(playBackSpeed + "x");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
