/*
 * Shows attendance summary rows from a JSONArray in a RecyclerView, narrows them with a text
 * filter, and opens a detail screen for a tapped row. Two references are kept: analysisArray is
 * what is displayed, and tempList is the unfiltered source. The constructor and updateData point
 * both at the same array, while the filter builds a new array from tempList and swaps only
 * analysisArray. Each bind reads one JSON object by position, and the row's click handler passes
 * that object as a JSON string together with the current date range.
 */
package com.lorriro.calenderModule.attendance;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.myclasscampus.lorriro.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttendanceAnalysisListAdapter extends RecyclerView.Adapter<AttendanceAnalysisListAdapter.AttendanceAnalysisViewHolder> implements Filterable {
    private Context context;
    /**
     * analysisArray drives getItemCount and binding; tempList stays the full set, so each new
     * filter query searches every row rather than the previous query's result.
     */
    private JSONArray analysisArray, tempList;
    private String startDate, endDate;
    private AnalysisFilter filter;

    public AttendanceAnalysisListAdapter(JSONArray analysisArray, Context context, String startDate, String endDate) {
        this.analysisArray = analysisArray;
        this.context = context;
        this.startDate = startDate;
        this.endDate = endDate;
        tempList = analysisArray;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new AnalysisFilter(this);
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        // A null array yields zero rows instead of an exception.
        return analysisArray == null ? 0 : analysisArray.length();
    }

    /**
     * Both the displayed and the source array are reset, so any filtered result is dropped until
     * the filter runs again.
     */
    public void updateData(JSONArray analysisArray, String startDate, String endDate) {
        this.analysisArray = analysisArray;
        this.tempList = analysisArray;
        this.startDate = startDate;
        this.endDate = endDate;
        notifyDataSetChanged();
    }

    public class AttendanceAnalysisViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAttendanceAnalysisAbsent, tvAttendanceAnalysisPercentage, tvAttendanceAnalysisSubjectName, tvAttendanceAnalysisLeave,
                tvAttendanceAnalysisPresent, tvAttendanceAnalysisAttendanceTaken, tvAttendanceAnalysisFullDetail, tvAttendanceAnalysisClassName;

        public AttendanceAnalysisViewHolder(View itemView) {
            super(itemView);
            tvAttendanceAnalysisFullDetail = (TextView) itemView.findViewById(R.id.tvAttendanceAnalysisFullDetail);
            tvAttendanceAnalysisAbsent = (TextView) itemView.findViewById(R.id.tvAttendanceAnalysisAbsent);
            tvAttendanceAnalysisPercentage = (TextView) itemView.findViewById(R.id.tvAttendanceAnalysisPercentage);
            tvAttendanceAnalysisSubjectName = (TextView) itemView.findViewById(R.id.tvAttendanceAnalysisSubjectName);
            tvAttendanceAnalysisLeave = (TextView) itemView.findViewById(R.id.tvAttendanceAnalysisLeave);
            tvAttendanceAnalysisPresent = (TextView) itemView.findViewById(R.id.tvAttendanceAnalysisPresent);
            tvAttendanceAnalysisAttendanceTaken = (TextView) itemView.findViewById(R.id.tvAttendanceAnalysisAttendanceTaken);
            tvAttendanceAnalysisClassName = (TextView) itemView.findViewById(R.id.tvAttendanceAnalysisClassName);
        }
    }

    @Override
    public void onBindViewHolder(final AttendanceAnalysisViewHolder holder, int position) {
        // optJSONObject returns null for a missing or non-object entry, and nothing is bound for
        // such a position.
        final JSONObject analysisObj = analysisArray.optJSONObject(position);
        if (analysisObj != null) {
            // optInt turns a missing or non-numeric count into 0; percentage is shown as its raw
            // string.
            holder.tvAttendanceAnalysisAbsent.setText(analysisObj.optInt("absent") + "");
            holder.tvAttendanceAnalysisLeave.setText(analysisObj.optInt("leave") + "");
            holder.tvAttendanceAnalysisPresent.setText(analysisObj.optInt("present") + "");
            holder.tvAttendanceAnalysisPercentage.setText(analysisObj.optString("percentage"));
            // A missing, null, empty or blank subjectName falls back to the class-wise label.
            // Otherwise the name gets a " / " suffix so it reads before the class name, e.g.
            // "Maths / " then the className.
            if (!analysisObj.isNull("subjectName") && !analysisObj.optString("subjectName").trim().equalsIgnoreCase(""))
                holder.tvAttendanceAnalysisSubjectName.setText(analysisObj.optString("subjectName") + " / ");
            else
                holder.tvAttendanceAnalysisSubjectName.setText("Class-wise / ");
            holder.tvAttendanceAnalysisClassName.setText(analysisObj.optString("className"));
            holder.tvAttendanceAnalysisAttendanceTaken.setText(analysisObj.optInt("total") + "");

            // analysisObj is captured at bind time, but startDate and endDate are read from the
            // adapter fields when the tap happens.
            holder.tvAttendanceAnalysisFullDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, AttendanceAnalysisDetailActivity.class);
                    intent.putExtra("Detail", analysisObj.toString());
                    intent.putExtra("startDate", startDate);
                    intent.putExtra("endDate", endDate);

                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public AttendanceAnalysisViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.element_attendance_analysis, parent, false);
        AttendanceAnalysisViewHolder holder = new AttendanceAnalysisViewHolder(view);

        return holder;
    }

    /**
     * Per Android's Filter contract, performFiltering runs on a worker thread and publishResults
     * runs on the UI thread.
     */
    public class AnalysisFilter extends Filter {
        AttendanceAnalysisListAdapter adapter;

        public AnalysisFilter(AttendanceAnalysisListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            JSONArray array = new JSONArray();

            for (int i = 0; i < tempList.length(); i++) {
                if (tempList.optJSONObject(i).optString("className").toLowerCase().contains(constraint.toString().toLowerCase()) ||
                        tempList.optJSONObject(i).optString("subjectName").toLowerCase().contains(constraint.toString().toLowerCase())) {

                    array.put(tempList.optJSONObject(i));
                }
            }

            results.values = array;
            results.count = array.length();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only the displayed array is replaced; tempList keeps the full list for the next
            // query.
            if (results != null) {
                adapter.analysisArray = (JSONArray) results.values;
                notifyDataSetChanged();
            }
        }
    }
}
