/*
 * Two levels of RecyclerView. The outer adapter binds one row per DashboardSection. Each row gets
 * its own three-column grid, backed by an inner TileAdapter over that section's items. Subclasses
 * supply onOptionSelected. The inner adapter is non-static so its click handler can call that
 * method on the outer instance and inflate views with the shared activity.
 */
package com.lorriro.Dashboard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.myclasscampus.lorriro.R;

import java.util.List;

/**
 * Lists the dashboard sections, each as a title over a grid of its tiles. A tapped tile hands its
 * icon resource id to onOptionSelected, which the dashboard routes to the tile's screen.
 */
public abstract class DashboardItemAdapter extends RecyclerView.Adapter<DashboardItemAdapter.SectionViewHolder> {
    /**
     * Used both to inflate rows and tiles and to build each grid's layout manager.
     */
    private final Activity activity;
    /**
     * Held by reference; a caller that changes the list must notify this adapter itself.
     */
    private final List<DashboardSection> sections;

    public DashboardItemAdapter(Activity activity, List<DashboardSection> sections) {
        this.activity = activity;
        this.sections = sections;
    }

    /**
     * Receives the tapped tile's icon resource id, not an adapter position, despite the parameter
     * name.
     */
    public abstract void onOptionSelected(int position);

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_dashboard_section, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        DashboardSection section = sections.get(position);
        holder.tvSectionTitle.setText(section.getTitle());
        // A new layout manager and TileAdapter are made on every bind, because a recycled row may
        // have shown another section. With three columns, 7 tiles fill rows of 3, 3 and 1.
        holder.rvSectionItems.setLayoutManager(new GridLayoutManager(activity, 3));
        // Nested scrolling is turned off so the inner grid does not scroll by itself; the outer
        // list scrolls the whole dashboard.
        holder.rvSectionItems.setNestedScrollingEnabled(false);
        holder.rvSectionItems.setAdapter(new TileAdapter(section.getItems()));
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    /**
     * The views are looked up once per inflated row, so later binds reuse them.
     */
    static class SectionViewHolder extends RecyclerView.ViewHolder {
        TextView tvSectionTitle;
        RecyclerView rvSectionItems;

        SectionViewHolder(View itemView) {
            super(itemView);
            tvSectionTitle = itemView.findViewById(R.id.tvSectionTitle);
            rvSectionItems = itemView.findViewById(R.id.rvSectionItems);
        }
    }

    /**
     * An inner class, not static, so it can reach activity and onOptionSelected of the enclosing
     * adapter.
     */
    class TileAdapter extends RecyclerView.Adapter<TileViewHolder> {
        private final List<DashboardItem> items;

        TileAdapter(List<DashboardItem> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public TileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_dashboard_tile, parent, false);
            return new TileViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TileViewHolder holder, int position) {
            final DashboardItem item = items.get(position);
            holder.tvTileTitle.setText(item.getTitle());
            holder.ivTileIcon.setImageResource(item.getIconRes());
            // A count of zero or less hides the badge.
            if (item.getBadgeCount() > 0) {
                holder.tvTileBadge.setVisibility(View.VISIBLE);
                // Counts above 99 are capped: 150 shows "99+", while 7 shows "7".
                holder.tvTileBadge.setText(item.getBadgeCount() > 99 ? "99+" : "" + item.getBadgeCount());
            } else {
                // This branch is needed because a recycled holder may still show the badge of a
                // tile bound earlier.
                holder.tvTileBadge.setVisibility(View.GONE);
            }
            // The item is captured per bind, so the listener reports the tile now bound to this
            // holder, not one bound earlier.
            holder.itemView.setOnClickListener(v -> onOptionSelected(item.getIconRes()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    static class TileViewHolder extends RecyclerView.ViewHolder {
        ImageView ivTileIcon;
        TextView tvTileTitle;
        TextView tvTileBadge;

        TileViewHolder(View itemView) {
            super(itemView);
            ivTileIcon = itemView.findViewById(R.id.ivTileIcon);
            tvTileTitle = itemView.findViewById(R.id.tvTileTitle);
            tvTileBadge = itemView.findViewById(R.id.tvTileBadge);
        }
    }
}
