/*
 * Shows exam statistics from a user profile as cards, one per entry. Each card shows the total
 * exams, exams appeared and average performance as text. onCreateViewHolder inflates
 * card_exam_analysis, the holder binds the three text views through ButterKnife, and
 * onBindViewHolder copies the entry's values into them. The Context argument is not stored.
 */
package com.lorriro.userDirectoryModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.UserProfile;
import com.myclasscampus.lorriro.R;

import java.util.List;

public class ExamDetailsListAdapter extends RecyclerView.Adapter<ExamDetailsListAdapter.ExamDetailsHolder> {

    /**
     * Kept by reference. Its size gives the row count, and each bind reads the entry at the given
     * position.
     */
    private List<UserProfile.ExamDetailsBean> examList;

    public ExamDetailsListAdapter(Context context, List<UserProfile.ExamDetailsBean> examList) {
        this.examList = examList;
    }

    @Override
    public void onBindViewHolder(ExamDetailsHolder holder, int position) {

        // Values are written unformatted through String.valueOf, and all three are set on every
        // bind, so recycled cards never keep old text.
        UserProfile.ExamDetailsBean examDetailsBean = examList.get(position);
        holder.txtAvgPerformanceValue.setText(String.valueOf(examDetailsBean.getAvg()));
        holder.txtExamAppeardValue.setText(String.valueOf(examDetailsBean.getTotal_appeared_exam()));
        holder.txtNoOfExamTakenValue.setText(String.valueOf(examDetailsBean.getTotal_exam()));

    }

    @Override
    public ExamDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_exam_analysis, parent, false);
        return new ExamDetailsHolder(view);
    }

    @Override
    public int getItemCount() {
        return examList.size();
    }

    public class ExamDetailsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtNoOfExamTakenValue)
        TextView txtNoOfExamTakenValue;
        @BindView(R.id.txtExamAppeardValue)
        TextView txtExamAppeardValue;
        @BindView(R.id.txtAvgPerformanceValue)
        TextView txtAvgPerformanceValue;

        /**
         * ButterKnife fills the three fields from card_exam_analysis here, before any bind uses
         * them.
         */
        public ExamDetailsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
