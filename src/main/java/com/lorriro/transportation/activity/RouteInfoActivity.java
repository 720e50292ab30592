/*
 * Shows a vertical list of the route numbers 1 to 20: onCreate inflates the layout, binds the
 * RecyclerView field, then initialization fills the list and gives it to a RouteInfoAdapter.
 */
package com.lorriro.transportation.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.activity.BaseActivity;
import com.lorriro.transportation.adapter.RouteInfoAdapter;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class RouteInfoActivity extends BaseActivity {

    @BindView(R.id.rvRouteInfo)
    RecyclerView rvRouteInfo;
    private ArrayList<Integer> routeNumbers = new ArrayList<>();
    private RouteInfoAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_info);
        // Binding must follow setContentView so rvRouteInfo is found in the inflated layout, and
        // must precede initialization, which uses it.
        ButterKnife.bind(this);
        initialization();
    }

    public void initialization() {
        // Fixed values, so the adapter starts with 20 items.
        for (int i = 1; i <= 20; i++) {
            routeNumbers.add(i);
        }
        layoutManager = new LinearLayoutManager(this);
        rvRouteInfo.setLayoutManager(layoutManager);
        adapter = new RouteInfoAdapter(routeNumbers);
        rvRouteInfo.setAdapter(adapter);
    }
}
