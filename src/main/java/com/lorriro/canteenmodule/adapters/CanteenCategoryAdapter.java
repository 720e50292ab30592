/*
 * Shows one row per food category: a title above an inner two-column grid of that category's
 * foods. Binding a row creates a new CanteenFoodItemAdapter for the category's food list and gives
 * it the same listener and display mode. A food picked in any nested grid therefore reaches the
 * listener passed to this adapter.
 */
package com.lorriro.canteenmodule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.CanteenMenuListModel;
import com.myclasscampus.lorriro.R;

import app.canteen.FoodItemListener;

import java.util.List;

public class CanteenCategoryAdapter extends RecyclerView.Adapter<CanteenCategoryAdapter.CategoryHolder> {

    private Context context;
    private List<CanteenMenuListModel.DataBean.CategoryBean> categories;
    private FoodItemListener listener;
    /**
     * The display mode is passed unchanged to each nested food adapter. This adapter's own row
     * layout is the same in every mode.
     */
    private int viewType;

    public CanteenCategoryAdapter(Context context, List<CanteenMenuListModel.DataBean.CategoryBean> categories, FoodItemListener listener, int viewType) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
        this.viewType = viewType;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.canteen_adapter_food, parent, false);
        return new CategoryHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        CanteenMenuListModel.DataBean.CategoryBean category = categories.get(position);
        holder.txtCategoty.setText(category.getCategory_name());
        // The grid manager and adapter are created again on every bind. A recycled row is
        // therefore fully reset to the category now at this position and keeps none of the
        // previous category's foods.
        holder.rvCanteenFoodList.setLayoutManager(new GridLayoutManager(context,2));
        CanteenFoodItemAdapter canteenFoodItemAdapter = new CanteenFoodItemAdapter(context, category.getFood_data(), listener, viewType);
        holder.rvCanteenFoodList.setAdapter(canteenFoodItemAdapter);
        // Turning off nested scrolling leaves scrolling to the enclosing list, so the inner grid
        // does not scroll on its own.
        holder.rvCanteenFoodList.setNestedScrollingEnabled(false);
    }

    @Override
    public int getItemCount() {
        // A null category list counts as empty and shows no rows.
        return (categories == null) ? 0 : categories.size();
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtCategoty)
        TextView txtCategoty;

        @BindView(R.id.rvCanteenFoodList)
        RecyclerView rvCanteenFoodList;

        public CategoryHolder(View view) {
            super(view);
            // Fills the two annotated fields from the row view.
            ButterKnife.bind(this, view);
        }
    }

}
