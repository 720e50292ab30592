/*
 * Binds each OfflineAudienceResponse in a Realm result set to a card showing photo, name and city.
 * Counting, binding and clicks all read the results by index, and updateAdapter swaps in a whole
 * new result set and redraws.
 */
package com.lorriro.calenderModule.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.calenderModule.attendance.AttendanceAnalysisActivity;
import com.lorriro.calenderModule.utill.CircleImageView1;
import com.myclasscampus.lorriro.R;

import app.model.OfflineAudienceResponse;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.realm.RealmResults;

/**
 * Lists students from a RealmResults collection of OfflineAudienceResponse. Tapping a card opens the
 * attendance analysis for that student in admin mode.
 */
public class StudentSelectAdapter extends RecyclerView.Adapter<StudentSelectAdapter.StudentSelectViewHolder> {

    /**
     * The activity serves both as Picasso's context and as the starter of the analysis screen.
     */
    private AppCompatActivity mContext;
    private RealmResults<OfflineAudienceResponse> audienceResponses;

    public StudentSelectAdapter(AppCompatActivity mContext, RealmResults<OfflineAudienceResponse> audienceResponses) {
        this.mContext = mContext;
        this.audienceResponses = audienceResponses;
    }


    @Override
    public int getItemCount() {
        return audienceResponses.size();
    }

    public void updateAdapter(RealmResults<OfflineAudienceResponse> audienceResponses) {
        this.audienceResponses = audienceResponses;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(StudentSelectViewHolder holder, final int position) {
        String profilePic = audienceResponses.get(position).getProfilePic();
        // Trimming makes a URL made only of spaces count as missing.
        if (!profilePic.trim().equalsIgnoreCase("")) {
            RequestCreator creator = Picasso.with(mContext).load(profilePic);
            creator.error(R.drawable.user);
            creator.into(holder.cvStudentPic);
        } else {
            // The holder may be recycled, so a load still pending for an earlier student is
            // cancelled; otherwise it could land in this row after the default icon is set.
            Picasso.with(mContext).cancelRequest(holder.cvStudentPic);
            holder.cvStudentPic.setImageResource(R.drawable.user);
        }
        String name = audienceResponses.get(position).getName();
        // A blank or whitespace-only name shows "N.A." instead.
        if (name.trim().equalsIgnoreCase(""))
            holder.tvStudentName.setText("N.A.");
        else
            holder.tvStudentName.setText(name);
        holder.tvStudentCity.setText(audienceResponses.get(position).getCityName());
        // A new listener is set on every bind. It captures the bind position and reads the student
        // at that index from the current results when clicked, then passes the institute user id
        // as "studentId" and "Admin" as true.
        holder.studentCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AttendanceAnalysisActivity.class);
                intent.putExtra("studentId", audienceResponses.get(position).getInstituteUserId());
                intent.putExtra("Admin", true);
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public StudentSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.element_student_select, parent, false);
        return new StudentSelectViewHolder(view);
    }

    public class StudentSelectViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView1 cvStudentPic;
        private TextView tvStudentName;
        private TextView tvStudentCity;
        private CardView studentCard;

        /**
         * The four views are looked up once per holder and reused on each bind.
         */
        public StudentSelectViewHolder(View itemView) {
            super(itemView);
            tvStudentCity = (TextView) itemView.findViewById(R.id.tvStudentCity);
            tvStudentName = (TextView) itemView.findViewById(R.id.tvStudentName);
            cvStudentPic = (CircleImageView1) itemView.findViewById(R.id.cvStudentPic);
            studentCard = (CardView) itemView.findViewById(R.id.studentCard);
        }
    }
}
