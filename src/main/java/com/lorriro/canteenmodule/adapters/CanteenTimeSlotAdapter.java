/*
 * Lists the canteen menu in collapsible time-slot sections. Each dataList entry is one content
 * item, and isLastInSection tells the base class where one time slot's run of items ends. Entries
 * with the same slot name therefore share a section only when they are adjacent. Each content row
 * shows the slot name and a vertical list of categories from a new CanteenCategoryAdapter. That
 * adapter creates one food adapter per category, so the FoodItemListener and mode given here reach
 * every nested food. A header tap only passes the header's adapter position to timeSlotListener.
 */
package com.lorriro.canteenmodule.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.CanteenMenuListModel;
import com.myclasscampus.lorriro.R;

import app.canteen.FoodItemListener;
import app.common.list.listener.ItemClickListener;
import app.common.list.adapter.SectionedAdapter;

import java.util.List;

public class CanteenTimeSlotAdapter extends SectionedAdapter<CanteenTimeSlotAdapter.HeaderHolder,CanteenTimeSlotAdapter.TimeSlotHolder> {

    private Context context;
    private List<CanteenMenuListModel.DataBean> dataList;
    private FoodItemListener listener;
    /**
     * Receives the adapter position of a tapped section header.
     */
    private ItemClickListener timeSlotListener;
    /**
     * Passed down to every nested category and food adapter, where 1 means list mode.
     */
    private int viewType;

    public CanteenTimeSlotAdapter( Context context, List<CanteenMenuListModel.DataBean> dataList,FoodItemListener listener,ItemClickListener timeSlotListener,int viewType) {
        this.context=context;
        this.dataList = dataList;
        this.listener=listener;
        this.timeSlotListener=timeSlotListener;
        this.viewType=viewType;
    }

    @Override
    public int getContentItemCount() {
        return (dataList == null) ? 0 : dataList.size();
    }

    // A new time slot header goes between two items whose time slot names differ
    @Override
    public boolean isLastInSection(int itemPosition) {
        CanteenMenuListModel.DataBean dataBean = dataList.get(itemPosition);
        CanteenMenuListModel.DataBean dataBean1 = dataList.get(itemPosition + 1);
        // The comparison ignores case. For example, "Lunch" followed by "LUNCH" stays in one
        // section, while "Lunch" followed by "Dinner" ends the section at "Lunch".
        return !dataBean.getTimeslot_name().equalsIgnoreCase(dataBean1.getTimeslot_name());
    }

    @Override
    public void onBindItemViewHolder(TimeSlotHolder timeSlotViewHolder, int position) {
        CanteenMenuListModel.DataBean dataBean = dataList.get(position);
        timeSlotViewHolder.txtTimeSlot.setText(dataBean.getTimeslot_name());
        // The manager and category adapter are created again on every bind. A recycled row
        // therefore shows only this entry's categories.
        timeSlotViewHolder.rvFoodCategoryList.setLayoutManager(new LinearLayoutManager(context));
        CanteenCategoryAdapter canteenCategoryAdapter=new CanteenCategoryAdapter(context,dataBean.getCategory(),listener,viewType);
        timeSlotViewHolder.rvFoodCategoryList.setAdapter(canteenCategoryAdapter);
        timeSlotViewHolder.rvFoodCategoryList.setNestedScrollingEnabled(false);
    }

    @Override
    public void onBindHeaderViewHolder(final HeaderHolder holder, int position) {


        // The arrow shows whether the section containing this header is expanded: it points up
        // when expanded and down when collapsed. Both arrows get the same black multiply tint.
        if (isSectionExpanded(getSectionIndex(holder.getAdapterPosition()))) {
            holder.arrowView.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_keyboard_arrow_up_black_24dp));
            holder.arrowView.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.MULTIPLY);
        } else {
            holder.arrowView.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_keyboard_arrow_down_black_24dp));
            holder.arrowView.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.MULTIPLY);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read when the tap happens, not captured at bind. It stays
                // current even if rows above were inserted or removed since the header was bound.
                timeSlotListener.onItemClick(holder.getAdapterPosition());

            }
        });

        // The header's title is the slot name of the dataList entry at the position argument.
        CanteenMenuListModel.DataBean dataBean = dataList.get(position);
        holder.titleView.setText(dataBean.getTimeslot_name());
        holder.titleView.setTextColor(context.getResources().getColor(R.color.black));
        holder.titleView.setTypeface(null, Typeface.BOLD);

    }

    @Override
    public TimeSlotHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.canteen_adapter_timeslot, parent, false);
        return new TimeSlotHolder(itemView);
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.canteen_timslotitem_header, parent, false);
        return new HeaderHolder(itemView);
    }

    public class TimeSlotHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTimeSlot)
        TextView txtTimeSlot;

        @BindView(R.id.rvFoodCategoryList)
        RecyclerView rvFoodCategoryList;

        public TimeSlotHolder(View view) {
            super(view);
            // Fills the two annotated fields from the row view.
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Unlike TimeSlotHolder, this holder is static, so it cannot reach the adapter's fields. It
     * finds the header's title, arrow and container views by id itself.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        ImageView arrowView;
        RelativeLayout containerView;

        HeaderHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.subheaderText);
            arrowView = v.findViewById(R.id.arrow);
            containerView = v.findViewById(R.id.subhederContainer);
        }
    }
}
