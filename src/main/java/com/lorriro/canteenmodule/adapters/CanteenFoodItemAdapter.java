/*
 * Shows one category's foods in one of two modes: a plain list of names when the mode is 1, or
 * cards with image, name and price for any other value. A tapped food is passed to the shared
 * FoodItemListener. The mode is fixed when the adapter is constructed, and it decides both which
 * layout is inflated and which holder views are looked up. Those two branches must stay in step. A
 * food whose path is empty is still shown, but it cannot be selected: tapping it only shows a
 * toast.
 */
package com.lorriro.canteenmodule.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorriro.model.CanteenMenuListModel;
import com.myclasscampus.lorriro.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.canteen.FoodItemListener;

import java.util.List;

public class CanteenFoodItemAdapter extends RecyclerView.Adapter<CanteenFoodItemAdapter.FoodItemHolder> {

    private List<CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean> foods;
    private FoodItemListener listener;
    /**
     * A value of 1 selects list mode; every other value selects card mode.
     */
    private int viewType;
    private Context context;


    public CanteenFoodItemAdapter(Context context, List<CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean> foods, FoodItemListener listener, int viewType) {
        this.context = context;
        this.foods = foods;
        this.listener = listener;
        this.viewType = viewType;
    }



    /**
     * The holder is an inner, non-static class so its constructor can read the adapter's mode.
     */
    public class FoodItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtFoodNameFormList)
        TextView txtFoodNameFormList;

        ImageView imageView;
        TextView nameView;
        TextView priceView;
        CardView cardView;

        public FoodItemHolder(View itemView) {
            super(itemView);
            // Only the current mode's views are looked up. The other mode's fields stay null, so
            // binding code must test the same mode before it uses them.
            if (viewType == 1) {
                txtFoodNameFormList = itemView.findViewById(R.id.txtFoodNameFormList);
            } else {
                imageView = itemView.findViewById(R.id.imgFood);
                nameView = (TextView) itemView.findViewById(R.id.txtFoodName);
                priceView = itemView.findViewById(R.id.txtPrice);
                cardView = itemView.findViewById(R.id.cardFoodItem);
            }

        }

    }


    @Override
    public FoodItemHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView;
        // The adapter-wide mode chooses the layout, not the viewType argument. Every row of one
        // adapter therefore uses the same layout.
        if(this.viewType==1){
            itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.canteen_adapter_food_list, parent, false);
        }
        else {
            itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.canteen_adapter_food_item, parent, false);
        }
            return new FoodItemHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final FoodItemHolder holder, final int position) {
        final CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean food = foods.get(position);
        if(viewType==1){
            // In list mode the whole name row selects the food; as in card mode, a food with no image
            // path cannot be selected and only the toast appears.
            holder.txtFoodNameFormList.setText(food.getFood_name());
            holder.txtFoodNameFormList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(food.getPath().equalsIgnoreCase("")){
                        Toast.makeText(context, "No Image Path",Toast.LENGTH_SHORT).show();
                    }
                    else listener.onFoodSelected(food);
                }
            });
        }
        else{
            holder.nameView.setText(food.getFood_name());
            holder.priceView.setText(food.getFood_price());
            // With an empty path the card gets the sandwich drawable as its image. A toast is
            // shown each time such a card is bound, including when it is bound again after
            // scrolling.
            if(food.getPath().equalsIgnoreCase("")){
                RequestCreator load = Picasso.with(context)
                        .load(R.drawable.sandwich);
                load.placeholder(R.drawable.sandwich);
                load.error(R.drawable.sandwich);
                load.into(holder.imageView);
                Toast.makeText(context, "No Image Path",Toast.LENGTH_SHORT).show();
            }
            else {
                RequestCreator load = Picasso.with(context)
                        .load(food.getPath());
                // The sandwich drawable stands in both while the image loads and if loading fails.
                load.placeholder(R.drawable.sandwich);
                load.error(R.drawable.sandwich);
                load.into(holder.imageView);
            }
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setElevation exists only from API 21 (Lollipop) on, so older devices skip
                    // raising the card. The card is raised even when the tap is then refused.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        holder.cardView.setElevation(8);
                    }
                    // At tap time the path is checked again, so the listener never receives a food
                    // without an image path.
                    if(food.getPath().equalsIgnoreCase("")){
                        Toast.makeText(context, "No Image Path",Toast.LENGTH_SHORT).show();
                    }
                    else {
                        listener.onFoodSelected(food);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null food list counts as empty.
        return (foods == null) ? 0 : foods.size();
    }


}
