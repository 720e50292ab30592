/*
 * Shows a detailed exam result screen built from intent string extras: a score line from
 * obtainMarks and totalMarks, answer counts and a three-slice pie chart parsed from the userInfo
 * JSON object, and a per-section list parsed from the sectionWiseResult JSON array. onCreate looks
 * up every view before anything is bound, because bindUserInfo and the adapter write into those
 * fields. SectionResultAdapter reads each row straight from the JSONArray at bind time, and only
 * the last row also shows the overAllStatus extra.
 */
package com.lorriro.classroom.Test;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.activity.BaseActivity;
import com.lorriro.chart.ChartEntry;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailExamResultActivity extends BaseActivity {

    private RecyclerView sectionList;
    private TextView scoreText;
    private com.lorriro.chart.PieView pieChart;
    private TextView totalQuestionText;
    private TextView correctText;
    private TextView correctLabel;
    private TextView incorrectText;
    private TextView incorrectLabel;
    private TextView unattemptedText;
    private TextView unattemptedLabel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_result);

        scoreText = findViewById(R.id.tvExamResultScore);

        getSupportActionBar().setTitle(R.string.detailed_result);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String sectionWiseResult = getIntent().getStringExtra("sectionWiseResult");

        sectionList = (RecyclerView)findViewById(R.id.rvSectionWiseResult);
        pieChart = (com.lorriro.chart.PieView)findViewById(R.id.circularSeekBar1);
        totalQuestionText = (TextView)findViewById(R.id.totalQuestionLeader);
        correctText = (TextView)findViewById(R.id.tvCorrectNoLeader);
        correctLabel = (TextView)findViewById(R.id.tvCorrectLeader);
        incorrectText = (TextView)findViewById(R.id.tvINCorrectNoLeader);
        incorrectLabel = (TextView)findViewById(R.id.tvINCorrectLeader);
        unattemptedText = (TextView)findViewById(R.id.tvUnAttNoLeader);
        unattemptedLabel = (TextView)findViewById(R.id.tvUnAttLeader);

        // Marks are joined as raw intent strings, so obtainMarks "42" and totalMarks "60" give the
        // score label, two spaces, then "42/60".
        String marksString = this.getString(R.string.your_score_)+"  "+getIntent().getStringExtra("obtainMarks")+"/"+getIntent().getStringExtra("totalMarks");
        if(marksString != null)
            scoreText.setText(marksString);
        else
            scoreText.setVisibility(View.GONE);

        JSONObject userObject = null;
        // Malformed userInfo is only logged here, so the counts and chart stay unset while the
        // section list below is still built.
        try {
            userObject = new JSONObject(getIntent().getStringExtra("userInfo"));
            bindUserInfo(userObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // TextUtils.isEmpty also treats null as empty, so this block runs only for a non-empty
        // string; an unparsable one is logged and the list gets no adapter.
        if(sectionWiseResult != null && !TextUtils.isEmpty(sectionWiseResult)){
            JSONArray array;
            try {
                array = new JSONArray(sectionWiseResult);
                // An empty array "[]" gets neither layout manager nor adapter, so the list stays
                // blank.
                if(array.length()>0){
                    SectionResultAdapter adapter = new SectionResultAdapter(array, DetailExamResultActivity.this, getIntent().getStringExtra("overAllStatus"));
                    sectionList.setLayoutManager(new LinearLayoutManager(DetailExamResultActivity.this));
                    sectionList.setAdapter(adapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }




    /**
     * Fills the counts and pie chart from one object with keys correct_ans, in_correct_ans,
     * unattempt and total_question; optInt yields 0 for a missing or non-numeric key, so an absent
     * count shows as "0" instead of failing.
     */
    private void bindUserInfo(JSONObject userToken){



        correctText.setText(""+userToken.optInt("correct_ans"));
        incorrectText.setText(""+userToken.optInt("in_correct_ans"));
        unattemptedText.setText(""+userToken.optInt("unattempt"));

        try {
            // Each slice is count divided by total_question, times 100, done in double and cast to
            // float: 7 correct of 20 gives 0.35 * 100 = 35.0. The slices add to 100 only when the
            // three counts sum to total_question.
            Float correctPercentage = ((float) (userToken.optDouble("correct_ans") / userToken.optDouble("total_question"))) * 100;
            Float inCorrectPercentage = ((float) (userToken.optDouble("in_correct_ans") / userToken.optDouble("total_question"))) * 100;
            Float unattemptedPercentage = ((float) (userToken.optDouble("unattempt") / userToken.optDouble("total_question"))) * 100;
            ArrayList<ChartEntry> mArrEntry = new ArrayList<>();
            // Entries go in the order correct, incorrect, unattempted, each with its own color
            // resource, and the chart gets them as one list.
            mArrEntry.add(new com.lorriro.chart.ChartEntry(correctPercentage, getResources().getColor(R.color.bluelight)));
            mArrEntry.add(new com.lorriro.chart.ChartEntry(inCorrectPercentage, getResources().getColor(R.color.lightgrey)));
            mArrEntry.add(new com.lorriro.chart.ChartEntry(unattemptedPercentage, getResources().getColor(R.color.lightblue)));
            pieChart.setDate(mArrEntry);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // optString keeps the raw text of total_question, so 20 shows as "20Q" and a missing key
        // shows only "Q".
        totalQuestionText.setText(userToken.optString("total_question")+"Q");


    }

    private class SectionResultAdapter extends RecyclerView.Adapter<SectionResultAdapter.SectionViewHolder>{
        private JSONArray results;
        private Context context;
        private String overallStatus = "";

        public SectionResultAdapter(JSONArray results, Context context, String overallStatus){
            this.results = results;
            this.context = context;
            this.overallStatus = overallStatus;
        }

        @Override
        public void onBindViewHolder(SectionViewHolder holder, int position) {
            // Every field is read with optString from the element at this position, so a missing
            // key leaves that view with an empty string.
            holder.sectionName.setText(results.optJSONObject(position).optString("name"));
            holder.obtainMarks.setText(results.optJSONObject(position).optString("obtain_marks"));
            holder.cutoffMarks.setText(results.optJSONObject(position).optString("sectional_cut"));
            holder.sectionStatus.setText(results.optJSONObject(position).optString("status"));
            holder.marksPerQuestion.setText(results.optJSONObject(position).optString("marks_per_question"));

            // getItemCount returns the array length, so this is the final row; it alone shows the
            // overall status, dark green when it equals "Pass" ignoring case and red for any other
            // text.
            if(position == (results.length()-1)){
                holder.overallStatusLayout.setVisibility(View.VISIBLE);
                holder.overallStatusText.setText(overallStatus);

                if(overallStatus.equalsIgnoreCase("Pass"))
                    holder.overallStatusText.setTextColor(Color.parseColor("#006400"));
                else
                    holder.overallStatusText.setTextColor(Color.parseColor("#FF0000"));
            }else{
                // Holders are recycled, so one that earlier showed the last row must be hidden
                // again here or the status block would reappear on other rows.
                holder.overallStatusLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false so RecyclerView adds the row itself, while the parent still
            // supplies the row's layout params.
            return new SectionViewHolder(LayoutInflater.from(context).inflate(R.layout.element_section_wise_result, parent, false));
        }

        @Override
        public int getItemCount() {
            return results.length();
        }

        public class SectionViewHolder extends RecyclerView.ViewHolder{

            private TextView sectionName;
            private TextView obtainMarks;
            private TextView cutoffMarks;
            private TextView overallStatusText;
            private LinearLayout overallStatusLayout;
            private TextView sectionStatus;
            private TextView marksPerQuestion;

            public SectionViewHolder(View itemView) {
                super(itemView);
                sectionName = (TextView)itemView.findViewById(R.id.tvSectionName);
                obtainMarks = (TextView)itemView.findViewById(R.id.tvSectionObtainMarks);
                cutoffMarks = (TextView)itemView.findViewById(R.id.tvSectionCutoffMarks);
                sectionStatus = (TextView)itemView.findViewById(R.id.tvSectionStatus);
                overallStatusText = (TextView)itemView.findViewById(R.id.tvOverAllStatus);
                overallStatusLayout = (LinearLayout) itemView.findViewById(R.id.llOverAllStatus);
                marksPerQuestion = (TextView)itemView.findViewById(R.id.tvSectionMarksPerQuestion);
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home in the action bar goes through onBackPressed, and the call still falls through to
        // the base class handling afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
