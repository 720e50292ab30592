/*
 * Feeds a RecyclerView with a read-only timeline of remarks. Each row shows the date and month in
 * a side column, then title, type, category and who gave it. The remark type picks one colour used
 * for the strip, the timeline ring and the type badge. Tapping a card opens RemarkDetailsActivity
 * for that remark. Rows offer no edit options or user chips, and the list passed in is read
 * directly by position.
 */
package com.lorriro.userRemarksModule.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.RemarkTimeLineModel;
import com.lorriro.userRemarksModule.RemarkDetailsActivity;
import com.myclasscampus.lorriro.R;

import java.util.List;

public class AdapterRemarkTimeLineList extends RecyclerView.Adapter<AdapterRemarkTimeLineList.RemarksViewHolder> {

    private Context context;
    /**
     * Caller's list, used as is. Its size drives getItemCount, and each bind indexes into it.
     */
    private List<RemarkTimeLineModel.RemarksBean> remarks;

    public AdapterRemarkTimeLineList(Context context, List<RemarkTimeLineModel.RemarksBean> remarks) {
        this.context = context;
        this.remarks = remarks;
    }

    @Override
    public void onBindViewHolder(RemarksViewHolder holder, int position) {
        holder.txtTitleNew.setText(remarks.get(position).getTitle());
        holder.txtSenderName.setText(context.getResources().getString(R.string.GivenBy) + " " + remarks.get(position).getCreator());
        // Date and month arrive as ready-made strings and are shown unchanged.
        holder.txtDate.setText(remarks.get(position).getDate());
        holder.txtMonth.setText(remarks.get(position).getMonth());
        holder.txtRemarkType.setText(remarks.get(position).getType());
        holder.txtCategory.setText(remarks.get(position).getCategory());

        // Matching ignores case: "NEGATIVE" gets red, "Nuteral" in any case gets orange, and any
        // other value, including an empty string, falls to blue. All three views in a row always
        // share one colour.
        if (remarks.get(position).getType().equalsIgnoreCase("Positive")) {
            holder.imgTypeStrip.setBackgroundColor(context.getResources().getColor(R.color.teal_new));
            holder.imgTypeRing.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.teal_new)));
            holder.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.teal_new)));
        } else if (remarks.get(position).getType().equalsIgnoreCase("Negative")) {
            holder.imgTypeStrip.setBackgroundColor(context.getResources().getColor(R.color.red_new));
            holder.imgTypeRing.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red_new)));
            holder.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red_new)));
        } else if (remarks.get(position).getType().equalsIgnoreCase("Nuteral")) {
            holder.imgTypeStrip.setBackgroundColor(context.getResources().getColor(R.color.orange_new));
            holder.imgTypeRing.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.orange_new)));
            holder.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.orange_new)));
        } else {
            holder.imgTypeStrip.setBackgroundColor(context.getResources().getColor(R.color.blue_new));
            holder.imgTypeRing.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.blue_new)));
            holder.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.blue_new)));
        }

        // The listener captures this bind's position and looks up the remark id only when tapped.
        // The id is sent under the extra key userRemarkID.
        holder.cardBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, RemarkDetailsActivity.class);
                intent.putExtra("userRemarkID", remarks.get(position).getId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // An empty list produces no rows.
        return remarks.size();
    }

    @Override
    public RemarksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the layout's params apply, but attachToRoot is false because the
        // RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_user_remark_timeline, parent, false);
        return new RemarksViewHolder(itemView);
    }

    /**
     * ButterKnife.bind uses the matching _ViewBinding class to fill every annotated field, so an
     * id missing from adapter_user_remark_timeline throws at holder creation.
     */
    public class RemarksViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_content)
        LinearLayout mainContent;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtMonth)
        TextView txtMonth;
        @BindView(R.id.llDateContainer)
        LinearLayout llDateContainer;
        @BindView(R.id.imgTypeRing)
        ImageView imgTypeRing;
        @BindView(R.id.imgTypeStrip)
        ImageView imgTypeStrip;
        @BindView(R.id.txtTitleNew)
        TextView txtTitleNew;
        @BindView(R.id.txtRemarkType)
        TextView txtRemarkType;
        @BindView(R.id.txtCategory)
        TextView txtCategory;
        @BindView(R.id.txtSenderName)
        TextView txtSenderName;
        @BindView(R.id.card_bg)
        LinearLayout cardBg;
        @BindView(R.id.cardContainer)
        CardView cardContainer;
        View rootView;

        public RemarksViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
        }
    }
}
