/*
 * Lists institute years in a RecyclerView and lets the user pick one. The row whose is_active_year
 * flag is 1 is drawn highlighted, with a visible check icon. Tapping a row sets that year's flag
 * to 1 and every other year's flag to 0, then reports the year through YearSelectListener.
 * setYears replaces the list and redraws all rows.
 */
package com.lorriro.inquiryModule.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.model.InquiryYearsList;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class InquiryYearAdapter extends RecyclerView.Adapter<InquiryYearAdapter.YearViewHolder> {
    private ArrayList<InquiryYearsList.InstituteYearsBean> years = new ArrayList<>();
    private YearSelectListener listener;
    private Activity activity;

    public interface YearAdapterHost{

    }

    /**
     * Copies the given years into the adapter's own list, so later changes to the caller's list do
     * not reach the adapter. getYears, by contrast, hands out that internal list itself.
     */
    public void setYears(ArrayList<InquiryYearsList.InstituteYearsBean> years) {
        this.years.clear();
        this.years.addAll(years);
        notifyDataSetChanged();

    }

    /**
     * Must be set before any row is tapped, because the click handler calls the listener with no
     * null check.
     */
    public void setListener(YearSelectListener listener) {
        this.listener = listener;
    }

    public interface YearSelectListener {
        void onYearSelected(InquiryYearsList.InstituteYearsBean selectedYear);
    }

    /**
     * Stores nothing; the years come only from setYears.
     */
    public InquiryYearAdapter(Context context) {
    }
    /**
     * Keeps the context cast to an Activity, so it must be one; the host argument is not stored.
     */
    public InquiryYearAdapter(Context myActivity, YearAdapterHost host) {
        this.activity = (Activity) myActivity;
    }
    @Override
    public int getItemCount() {
        return years.size();
    }

    public ArrayList<InquiryYearsList.InstituteYearsBean> getYears() {
        return years;
    }

    @Override
    public void onBindViewHolder(final YearViewHolder holder, final int position) {

           // Both branches set the background, the text color and the icon visibility, so a
           // recycled row never keeps the look of the year it showed before.
           if(years.get(position).getIs_active_year()==1){
               holder.rowLayout.setBackgroundColor(Color.parseColor("#e3e3e3"));
               holder.titleView.setTextColor( Color.parseColor("#296da7"));
               holder.selectedIcon.setVisibility(View.VISIBLE);
           }
           else{
               holder.rowLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.titleView.setTextColor( Color.parseColor("#000000"));
            holder.selectedIcon.setVisibility(View.GONE);
        }

        holder.titleView.setText(years.get(position).getName());
        // The year id is kept in the title's tag so the click handler can find the tapped year by
        // id.
        holder.titleView.setTag(years.get(position).getId());

        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click changes only the flags in the model. Rows are redrawn when the adapter
                // is next notified, for example by setYears.
                for (int i= 0;i<years.size();i++){
                    if(years.get(i).getId()==(Integer) holder.titleView.getTag()){
                        years.get(i).setIs_active_year(1);
                    }
                    else{
                        years.get(i).setIs_active_year(0);

                    }
                }
                listener.onYearSelected(years.get(position));
            }
        });
    }

    @Override
    public YearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.inquiry_year_item_view,parent,false);
        return new YearViewHolder(itemView);
    }

    public class YearViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private LinearLayout rowLayout;
        private ImageView selectedIcon;

        public YearViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_inquiry_year);
            rowLayout = itemView.findViewById(R.id.lyt_inquiry_year);
            selectedIcon = itemView.findViewById(R.id.imgSelectYear);
        }


    }
}
