/*
 * Shows a list of dashboard categories, each row with a name and a background image taken from the
 * model, and reports taps to a caller-supplied listener by row position. onCreateViewHolder
 * inflates a row layout, and the holder looks up its three views once. onBindViewHolder fills
 * those views from the shared categories list and attaches the click handler. The list given to
 * the constructor is kept by reference, so changes the caller makes to it show up on the next bind
 * or size query.
 */
package com.lorriro.lessonPlanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.model.LessonDashboardImageCategoryModel;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class DashboardCategoryAdapter extends RecyclerView.Adapter<DashboardCategoryAdapter.CategoryViewHolder> {

    private ArrayList<LessonDashboardImageCategoryModel> categories;
    private CategoryClickListener listener;


    /**
     * Callback for a tap on a category row; it receives the adapter position that was captured
     * when the row was bound.
     */
    public interface CategoryClickListener {
        void onCategoryClick(int postion);
    }

    /**
     * Stores the given list and listener as they are; that list is the one read by every bind and
     * by getItemCount.
     */
    public DashboardCategoryAdapter(Context context, ArrayList<LessonDashboardImageCategoryModel> categories, CategoryClickListener listener) {
        this.categories = categories;
        this.listener = listener;
    }
    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, final int position) {
        holder.categoryNameView.setText(categories.get(position).getCategoryName());
        // The value from getCategoryImage is used as a drawable resource id, so it must be a valid
        // resource id rather than a path or URL.
        holder.categoryImageView.setBackgroundResource(categories.get(position).getCategoryImage());
        holder.categoryContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position this row was bound with; when the holder is rebound to
                // another row, a new listener replaces this one.
                listener.onCategoryClick(position);
            }
        });
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lesson_planner_dashboard_item_view, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size directly, so an empty list gives no rows.
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        private TextView categoryNameView;
        private LinearLayout categoryContainer;
        private ImageView categoryImageView;

        public CategoryViewHolder(View view) {
            super(view);
            categoryNameView = view.findViewById(R.id.txtPlannerCategory);
            categoryContainer = view.findViewById(R.id.lytPlannerCategory);
            categoryImageView = view.findViewById(R.id.imgCategory);
        }
    }
}
