/*
 * Shows one row per entry of an Integer list using the route info item layout. onBindViewHolder
 * sets nothing, so every row appears exactly as inflated and the list values only decide how many
 * rows there are.
 */
package com.lorriro.transportation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class RouteInfoAdapter extends RecyclerView.Adapter<RouteInfoAdapter.RouteInfoViewHolder> {

    /**
     * Only the size of this list is used; an empty list gives no rows.
     */
    private ArrayList<Integer> items;

    public RouteInfoAdapter(ArrayList<Integer> items)
    {
        this.items = items;
    }

    @NonNull
    @Override
    public RouteInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.route_info_item_view, parent, false);
        return new RouteInfoViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RouteInfoViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class RouteInfoViewHolder extends RecyclerView.ViewHolder{

        public RouteInfoViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
