/*
 * Renders a fixed array of attendance info entries as cards, each with a type label, a description
 * and a background resource. onBindViewHolder picks which of two marker views to show by position
 * and a label color by the entry's check string. onCreateViewHolder inflates the card, and the
 * ViewHolder binds its views through ButterKnife. The array's length is the item count.
 */
package com.lorriro.hrmsModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.hrmsModule.model.FacultyAttandanceInfoList;
import com.myclasscampus.lorriro.R;

public class FacultyAttandanceDetailInformationListAdapter extends RecyclerView.Adapter<FacultyAttandanceDetailInformationListAdapter.ViewHolder> {
    /**
     * Needed by onBindViewHolder to resolve color resources.
     */
    Context context;
    /**
     * Held by reference and indexed directly by adapter position.
     */
    private FacultyAttandanceInfoList[] infoList;

    public FacultyAttandanceDetailInformationListAdapter(Context activity, FacultyAttandanceInfoList[] facultyAttandanceInfoList) {
        this.context = activity;
        this.infoList = facultyAttandanceInfoList;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FacultyAttandanceInfoList infoList = this.infoList[position];
        // Every branch sets both markers because a recycled holder keeps whatever visibility an
        // earlier position gave it. Position 0 shows cardDot, 1 shows cardDot2, and 2 onward hides
        // both.
        if (position == 0) {
            holder.cardDot.setVisibility(View.VISIBLE);
            holder.cardDot2.setVisibility(View.GONE);
        } else if (position == 1) {
            holder.cardDot2.setVisibility(View.VISIBLE);
            holder.cardDot.setVisibility(View.GONE);

        } else {
            holder.cardDot2.setVisibility(View.GONE);
            holder.cardDot.setVisibility(View.GONE);

        }
        // Matching ignores case. "p", "h", "l" and any unmatched code give black, "a" gives white,
        // and "lh", "hh" and "of" give red_new; for example "LH" yields red_new and "x" yields
        // black.
        if (infoList.getCheckString().equalsIgnoreCase("p")){
            holder.txtAttandanceType.setTextColor(context.getResources().getColor(R.color.black));
        }else if (infoList.getCheckString().equalsIgnoreCase("h")){
            holder.txtAttandanceType.setTextColor(context.getResources().getColor(R.color.black));

        }else if (infoList.getCheckString().equalsIgnoreCase("a")){
            holder.txtAttandanceType.setTextColor(context.getResources().getColor(R.color.white));

        }else if (infoList.getCheckString().equalsIgnoreCase("l")){
            holder.txtAttandanceType.setTextColor(context.getResources().getColor(R.color.black));

        }else if (infoList.getCheckString().equalsIgnoreCase("lh")){
            holder.txtAttandanceType.setTextColor(context.getResources().getColor(R.color.red_new));

        }else if (infoList.getCheckString().equalsIgnoreCase("hh")){
            holder.txtAttandanceType.setTextColor(context.getResources().getColor(R.color.red_new));

        }else if (infoList.getCheckString().equalsIgnoreCase("of")){
            holder.txtAttandanceType.setTextColor(context.getResources().getColor(R.color.red_new));

        }else {
            holder.txtAttandanceType.setTextColor(context.getResources().getColor(R.color.black));
        }


        // this.infoList[position] is the same element as the local infoList, which shadows the
        // field.
        holder.txtAttandanceType.setText(this.infoList[position].getAttendanceType());
        holder.txtAttandanceInfo.setText(this.infoList[position].getDescription());
        // getImgId is used as a background resource id; setBackgroundResource with 0 removes the
        // background.
        holder.rlAttandanceBackground.setBackgroundResource(this.infoList[position].getImgId());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent provides layout params, while attachToRoot false lets the RecyclerView add
        // the card itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.faculty_attandance_detail_information_list_adapter, parent, false);

        return new FacultyAttandanceDetailInformationListAdapter.ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // An empty array gives zero rows, so onBindViewHolder is never called.
        return infoList.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtAttandanceType)
        TextView txtAttandanceType;
        @BindView(R.id.rlAttandanceBackground)
        RelativeLayout rlAttandanceBackground;
        @BindView(R.id.llAttandanceBg)
        LinearLayout llAttandanceBg;
        @BindView(R.id.txtAttandanceInfo)
        TextView txtAttandanceInfo;
        @BindView(R.id.llContainMainAttandanceInfo)
        LinearLayout llContainMainAttandanceInfo;
        @BindView(R.id.cvAttandanceInfo)
        CardView cvAttandanceInfo;
        @BindView(R.id.cardDot)
        View cardDot;
        @BindView(R.id.cardDot2)
        View cardDot2;

        public ViewHolder(View v) {
            super(v);
            // Binding here fills every field, including both marker views, before the first bind.
            ButterKnife.bind(this, v);
        }
    }
}
