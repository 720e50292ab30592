/*
 * Binds TargetAudienceModel items to RecyclerView rows showing name, roll number, due date and
 * time, photo, a status badge and an optional rating. The adapter is abstract: a tap calls
 * updateAudienceStatus with the row's id and current status, and a long press calls
 * updateDueDateAndRating with its id, date, time, rating and name, so a subclass decides what
 * those actions do. The list reference is held as given, and updatAdapter replaces it wholesale
 * and redraws every row.
 */
package com.lorriro.calenderModule.target;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.calenderModule.utill.CircleImageView1;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

public abstract class TargetAudienceAdapter extends RecyclerView.Adapter<TargetAudienceAdapter.TargetAudienceViewHolder> {
    private Context context;
    private List<TargetAudienceModel> targetAudienceList;
    private Map<String, Integer> statusMap;

    public TargetAudienceAdapter(List<TargetAudienceModel> targetAudienceList, Context context) {
        this.targetAudienceList = targetAudienceList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return targetAudienceList == null ? 0 : targetAudienceList.size();
    }

    /**
     * There is no diffing: every row is rebound from the new list.
     */
    public void updatAdapter(List<TargetAudienceModel> targetAudienceList) {
        this.targetAudienceList = targetAudienceList;
        notifyDataSetChanged();
    }

    /**
     * Stores the same row view passed to the superclass in its own field, and the adapter sets the
     * row border and listeners through getItemView.
     */
    public class TargetAudienceViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTargetAudienceName, tvTargetStats, tvTargetAudienceDueDate, tvTargetRollNo;
        private CircleImageView1 cvElementTargetList;
        private RatingBar rbTargetRating;
        private View itemView;

        public TargetAudienceViewHolder(View itemView) {
            super(itemView);
            setItemView(itemView);
            tvTargetAudienceName = (TextView) itemView.findViewById(R.id.tvTargetAudienceName);
            tvTargetStats = (TextView) itemView.findViewById(R.id.tvTargetStats);
            tvTargetAudienceDueDate = (TextView) itemView.findViewById(R.id.tvTargetAudienceDueDate);
            cvElementTargetList = (CircleImageView1) itemView.findViewById(R.id.cvElementTargetList);
            rbTargetRating = (RatingBar) itemView.findViewById(R.id.rbTargetRating);
            tvTargetRollNo= (TextView) itemView.findViewById(R.id.tvTargetRollNo);
        }

        public View getItemView() {
            return itemView;
        }

        public void setItemView(View itemView) {
            this.itemView = itemView;
        }
    }

    @Override
    public void onBindViewHolder(final TargetAudienceViewHolder holder, final int position) {
        holder.tvTargetAudienceName.setText(targetAudienceList.get(position).getAudience_name());
        holder.tvTargetAudienceDueDate.setText(targetAudienceList.get(position).getDue_date());
        // The image is loaded only when a URL is present; otherwise the view's image is cleared.
        if (targetAudienceList.get(position).getImage_url() != null && !targetAudienceList.get(position).getImage_url().equalsIgnoreCase(""))
            Picasso.with(context).load(targetAudienceList.get(position).getImage_url()).into(holder.cvElementTargetList);
        else {
            // Rows are recycled, so a load started for this view's previous item is cancelled;
            // otherwise it could finish later and put that item's photo on a row that has no
            // image.
            Picasso.with(context).cancelRequest(holder.cvElementTargetList);
            holder.cvElementTargetList.setImageDrawable(null);
        }
        holder.tvTargetRollNo.setText(targetAudienceList.get(position).getRoll_no());
        // Status sets badge text, badge background and row border together: 0 gives "P" with blue,
        // 2 gives "PC" with yellow, 3 gives "NC" with red, and every other value, such as 1, gives
        // "C" with green.
        if (targetAudienceList.get(position).getStatus() == 0) {
            holder.tvTargetStats.setText("P");
            holder.tvTargetStats.setBackgroundResource(R.drawable.circle_blue);
            holder.getItemView().setBackgroundResource(R.drawable.border_target);
        }
        else if(targetAudienceList.get(position).getStatus() == 2){
            holder.tvTargetStats.setBackgroundResource(R.drawable.round_bg_yellow);
            holder.getItemView().setBackgroundResource(R.drawable.border_yello);
            holder.tvTargetStats.setText("PC");
        }
        else if(targetAudienceList.get(position).getStatus() == 3){
            holder.tvTargetStats.setBackgroundResource(R.drawable.round_bg_red_x);
            holder.getItemView().setBackgroundResource(R.drawable.border_red);
            holder.tvTargetStats.setText("NC");
        }
        else {
            holder.tvTargetStats.setBackgroundResource(R.drawable.round_green_dark);
            holder.getItemView().setBackgroundResource(R.drawable.border_green);
            holder.tvTargetStats.setText("C");
        }

        // The bar is hidden when ratings is null or empty. Otherwise the string is parsed with
        // Float.valueOf, so it must be numeric text; e.g. "3.5" shows three and a half stars.
        if (targetAudienceList.get(position).getRatings() != null && !targetAudienceList.get(position).getRatings().equalsIgnoreCase("")){
            holder.rbTargetRating.setVisibility(View.VISIBLE);
            holder.rbTargetRating.setRating(Float.valueOf(targetAudienceList.get(position).getRatings()));
        }
        else
            holder.rbTargetRating.setVisibility(View.GONE);

        // This overwrites the due date set above, so the row shows date and time joined by a
        // space; a null time shows the date alone.
        holder.tvTargetAudienceDueDate.setText(targetAudienceList.get(position).getDue_date() + (targetAudienceList.get(position).getDue_time() != null ? " " + targetAudienceList.get(position).getDue_time() : ""));
        // Returning true consumes the long press, so the plain click listener below does not also
        // fire. The item is looked up at the bound position when the press happens.
        holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                updateDueDateAndRating(
                        targetAudienceList.get(position).getAudience_id(),
                        targetAudienceList.get(position).getDue_date(),
                        targetAudienceList.get(position).getDue_time(),
                        targetAudienceList.get(position).getRatings(),
                        targetAudienceList.get(position).getAudience_name()
                );
                return true;
            }
        });

        // The tap passes the status as currently stored, leaving the subclass to choose the next
        // value.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateAudienceStatus(
                        targetAudienceList.get(position).getAudience_id(),
                        targetAudienceList.get(position).getStatus());
            }
        });
    }

    @Override
    public TargetAudienceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.element_target_audience, parent, false);
        TargetAudienceViewHolder holder = new TargetAudienceViewHolder(view);
        return holder;
    }

    /**
     * Subclass hook for a row tap, given the item's id and stored status.
     */
    protected abstract void updateAudienceStatus(int audience_id, int status);

    /**
     * Subclass hook for a long press, given the row's stored values; dueTime and rating may be
     * null.
     */
    public abstract void updateDueDateAndRating(int audience_id,
                                                String dueDate,
                                                String dueTime,
                                                String rating,
                                                String audience_name);
}
