/*
 * Shows the transport details layout. Any view setup is done by setupViews, which runs right after
 * the layout is set.
 */
package com.lorriro.transportation;

import android.os.Bundle;

import com.lorriro.activity.BaseActivity;
import com.myclasscampus.lorriro.R;

public class TransportDetailsActivity extends BaseActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_details);

        setupViews();
    }

    private void setupViews() {
    }
}
