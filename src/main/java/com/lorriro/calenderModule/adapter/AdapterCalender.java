/*
 * Shows a list of calendar days, each a JSON object with a "date" and an "events" array, and
 * builds each day's event views at runtime. getView formats the day heading and keeps only the
 * events whose class_list contains classId, or every event when classId is 0. It calls linear for
 * each kept event, and when an event shares its start_time with the previous kept event, its time
 * label is hidden. linear builds a time and type column beside a coloured title card, and a click
 * on it opens event details or an exam result screen chosen by role. The filter narrows the days
 * by title, always starting from the array given at construction.
 */
package com.lorriro.calenderModule.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorriro.calenderModule.EventDetails;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.examSchedulerRevised.activity.ExamResultAdminActivity;
import com.lorriro.examSchedulerRevised.activity.ExamResultStudentActivity;
import com.myclasscampus.lorriro.R;

import app.storage.prefs.PrefsHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Row positions index data, which the filter may replace, while tempArraySearch keeps the array
 * given at construction.
 */
public class AdapterCalender extends BaseAdapter implements Filterable {

    Activity activity;
    /**
     * Created on first request and reused by getFilter after that.
     */
    CalenderTitalNameFilter titalName;
    /**
     * Full unfiltered list; the filter reads only from this array, never from data.
     */
    private JSONArray tempArraySearch;
    private LayoutInflater inflater = null;
   /**
    * These views belong to the row being bound and are reassigned in every getView; linear adds to
    * llElementCalenderList, so it must only run after getView has set them for the same row.
    */
   LinearLayout llElementCalenderList;
    TextView tvElementCalenderDate;
    /**
     * Array currently displayed, replaced by publishResults.
     */
    private JSONArray data;
    /**
     * 0 means show every event; any other value keeps only events whose class_list has a matching
     * class_id.
     */
    int classId;
    /**
     * start_time of the last event drawn in the current row, used to group events; getView resets
     * it for each row.
     */
    String time="";
    public AdapterCalender(Activity activity, JSONArray data, int classId) {
        this.data = data;
        this.activity = activity;
        this.classId = classId;
        // Both fields start on the same array; filtering later points data elsewhere but leaves
        // tempArraySearch unchanged.
        this.tempArraySearch = data;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.length();
    }

    public Filter getFilter() {
        if (titalName == null) {
            titalName = new CalenderTitalNameFilter();
        }
        return titalName;
    }

    @Override
    public Object getItem(int position) {
        return data.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; its event list is cleared further down so old event
        // views do not remain.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.element_calender, null);

        JSONObject jsonObject = data.optJSONObject(position);
        // Each day object needs an "events" array, because the loop below calls length() on it.
        JSONArray events = jsonObject.optJSONArray("events");
        tvElementCalenderDate = convertView.findViewById(R.id.tvElementCalenderDate);
        llElementCalenderList = convertView.findViewById(R.id.llElementCalenderList);
        // Both views are made visible again because a recycled row may have been hidden by an
        // earlier day that had no matching events.
        llElementCalenderList.setVisibility(View.VISIBLE);
        tvElementCalenderDate.setVisibility(View.VISIBLE);
        try {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat simple = new SimpleDateFormat("EEEE, MMMM dd");
            // Turns the ISO date into weekday, month name and two-digit day; if parsing fails, the
            // heading keeps whatever text the recycled view held.
            tvElementCalenderDate.setText(simple.format(CommonUtil.isoDateFormat.parse(jsonObject.optString("date"))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        llElementCalenderList.removeAllViews();
        // Reset so the first kept event of this day always shows its time.
        time="";
        // Stays true until at least one event is kept; if none is kept, the whole day is hidden.
        Boolean check = true;
        for (int i = 0; i < events.length(); i++) {
            Boolean matchClass = false;
            // Example: classId 7 and class_list [{class_id 3}, {class_id 7}] gives a match at j =
            // 1, and the inner loop stops there.
            if (classId != 0) {
                JSONArray classList = events.optJSONObject(i).optJSONArray("class_list");
                for (int j = 0; j < classList.length(); j++) {
                    if (classId == classList.optJSONObject(j).optInt("class_id")) {
                        matchClass = true;
                        check = false;
                        break;
                    }
                }
            } else {
                matchClass = true;
                check = false;
            }
            if (matchClass) {
                // Example: kept events at "09:00:00", "09:00:00", "10:30:00" show the time, hide
                // it, then show it again. A skipped event in between does not change time, so only
                // kept events are compared.
                if(events.optJSONObject(i).optString("start_time").equalsIgnoreCase(time)){
                    linear(i, events,true);
                }else {
                    time=events.optJSONObject(i).optString("start_time");
                    linear(i, events,false);
                }
            }
        }
        // The day's views are hidden, but the row still counts in getCount.
        if (check) {
            llElementCalenderList.setVisibility(View.GONE);
            tvElementCalenderDate.setVisibility(View.GONE);
        }
        return convertView;
    }

    @SuppressLint("SimpleDateFormat")
    public void linear(int i, JSONArray events, Boolean check) {
        List<String> classList = new ArrayList<>();
        JSONObject jsonObject = events.optJSONObject(i);
        JSONArray optJSONArray = jsonObject.optJSONArray("class_list");
        for (int j = 0; j < optJSONArray.length(); j++) {
            classList.add(optJSONArray.optJSONObject(j).optString("class_name"));
        }
        // List.toString gives "[A, B]" and stripping the brackets leaves "A, B"; any bracket
        // inside a class name is stripped too.
        String classNames = classList.toString().replace("[", "").replace("]", "");
        SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm aa");
        // start_time is read as 24-hour "HH:mm:ss" and shown as "hh:mm aa", e.g. "14:05:00"
        // becomes "02:05 PM" in an English locale. If parsing fails, finalTime stays null and the
        // label is empty.
        SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm:ss");
        Date date = null;
        String finalTime = null;
        try {
            date = parseFormat.parse(jsonObject.optString("start_time"));
            finalTime = displayFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Thin white spacer above each event, with its height taken from R.dimen.View1.
        LinearLayout llSpaceTop = new LinearLayout(activity);
        LinearLayout.LayoutParams llSpaceTopLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) activity.getResources().getDimension(R.dimen.View1));
        llSpaceTop.setLayoutParams(llSpaceTopLp);
        llSpaceTop.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));


        LinearLayout llMainElement = new LinearLayout(activity);
        LinearLayout.LayoutParams llMainElementLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llMainElement.setLayoutParams(llMainElementLp);
        llMainElement.setOrientation(LinearLayout.HORIZONTAL);
        llMainElement.setPadding(0, 2, 0, 0);


        //==============Time & Status+=============
        LinearLayout llTimeStatus = new LinearLayout(activity);
        LinearLayout.LayoutParams llTimeStatusLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        llTimeStatus.setLayoutParams(llTimeStatusLp);
        llTimeStatus.setGravity(Gravity.CENTER);
        llTimeStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        llTimeStatus.setOrientation(LinearLayout.VERTICAL);

        TextView tvTime = new TextView(activity);
        LinearLayout.LayoutParams tvTimeLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvTime.setLayoutParams(tvTimeLp);
        tvTime.setTextColor(ContextCompat.getColor(activity, R.color.black));
        tvTime.setGravity(Gravity.CENTER);
        tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        tvTime.setTypeface(null, Typeface.BOLD);
        tvTime.setPadding(10, 10, 10, 10);
        tvTime.setText(finalTime);
        if(!check){
            tvTime.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the column's width, so grouped cards line up under
            // the first event with that time.
            tvTime.setVisibility(View.INVISIBLE);
        }


        TextView tvStatus = new TextView(activity);
        LinearLayout.LayoutParams tvStatusLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvStatus.setLayoutParams(tvStatusLp);
        tvStatus.setTextColor(ContextCompat.getColor(activity, R.color.black));
        tvStatus.setGravity(Gravity.CENTER);
        tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        tvStatus.setTypeface(null, Typeface.BOLD);
        // schedule_type "1" is Event, "2" is Note and "3" is Exam; anything else, including a
        // missing value, is Homework. The same mapping picks the card background below.
        tvStatus.setText(
                jsonObject.optString("schedule_type").equalsIgnoreCase("1") ? "Event"
                        : jsonObject.optString("schedule_type").equalsIgnoreCase("2") ? "Note"
                        : jsonObject.optString("schedule_type").equalsIgnoreCase("3") ? "Exam"
                        : "Homework");
        //==============Time & Status-=============




        //===========Space+===============

        LinearLayout llSpace = new LinearLayout(activity);
        LinearLayout.LayoutParams llSpaceLp = new LinearLayout.LayoutParams((int) activity.getResources().getDimension(R.dimen.View1), LinearLayout.LayoutParams.MATCH_PARENT);
        llSpace.setLayoutParams(llSpaceLp);
        llSpace.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
//        ===========Space-===============


        //===============Tital + Classes+=======================

        LinearLayout llTitalName = new LinearLayout(activity);
        // Zero width with weight 3 lets the card take all the horizontal space left after the time
        // column and spacer.
        LinearLayout.LayoutParams llTitalNameLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, (float) 3);
        llTitalName.setLayoutParams(llTitalNameLp);

        if(jsonObject.optString("schedule_type").equalsIgnoreCase("1")){
            llTitalName.setBackgroundResource(R.drawable.corner_event);
        }else if(jsonObject.optString("schedule_type").equalsIgnoreCase("2")){
            llTitalName.setBackgroundResource(R.drawable.corner_note);
        }else if(jsonObject.optString("schedule_type").equalsIgnoreCase("3")){
            llTitalName.setBackgroundResource(R.drawable.corner_result);
        }else{
            llTitalName.setBackgroundResource(R.drawable.corner_homework);
        }

        llTitalName.setOrientation(LinearLayout.VERTICAL);

        TextView tvTitalName = new TextView(activity);
        LinearLayout.LayoutParams tvTitalNameLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvTitalName.setLayoutParams(tvTitalNameLp);
        tvTitalName.setTextColor(ContextCompat.getColor(activity, R.color.white));
        tvTitalName.setTextSize(18f);
        tvTitalName.setTypeface(null, Typeface.BOLD);
        tvTitalName.setText(jsonObject.optString("title"));
        tvTitalName.setPadding(10, 10, 10, 0);


        TextView tvClassName = new TextView(activity);
        LinearLayout.LayoutParams tvClassNameLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvClassName.setLayoutParams(tvClassNameLp);
        tvClassName.setTextColor(ContextCompat.getColor(activity, R.color.white));
        tvClassName.setText(classNames);
        tvClassName.setPadding(10, 10, 10, 10);

//        ==============Tital + Classes-=======================



//            Bottom line
        LinearLayout llBottomLine = new LinearLayout(activity);
        LinearLayout.LayoutParams llBottomLineLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) activity.getResources().getDimension(R.dimen.View));
        llBottomLine.setLayoutParams(llBottomLineLp);
        llBottomLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.black));

        // Views are appended in this order: the top spacer, then the row of time and status, a
        // spacer and the card.
        llElementCalenderList.addView(llSpaceTop);

        llTimeStatus.addView(tvTime);
        llTimeStatus.addView(tvStatus);
        llMainElement.addView(llTimeStatus);

        llMainElement.addView(llSpace);

        llTitalName.addView(tvTitalName);
        llTitalName.addView(tvClassName);
        llMainElement.addView(llTitalName);

        llElementCalenderList.addView(llMainElement);

        // The listener captures this event's jsonObject, so each card opens its own schedule.
        llMainElement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!jsonObject.optString("schedule_type").equalsIgnoreCase("3")) {
                    // Non-exam types open EventDetails with the schedule_id and, under "compare",
                    // the numeric schedule_type.
                    activity.startActivity(new Intent(activity, EventDetails.class).putExtra("eventId", jsonObject.optString("schedule_id")).putExtra("check", true).putExtra("compare",jsonObject.optInt("schedule_type")));
                }else{
                    CommonUtil.logAnalyticsEvent("Result Analysis");
                    // Role "3" or "4" gets the student result screen; any other role, including
                    // the default "0", gets the admin screen.
                    if(PrefsHelper.getString("role","0").equalsIgnoreCase("3")||
                            PrefsHelper.getString("role","0").equalsIgnoreCase("4")){
                        activity.startActivity(new Intent(activity, ExamResultStudentActivity.class).putExtra("examId", jsonObject.optString("exam_id")).putExtra("schedule_id", jsonObject.optString("schedule_id")));
                    }else{
                        activity.startActivity(new Intent(activity, ExamResultAdminActivity.class).putExtra("examId", jsonObject.optString("exam_id")).putExtra("check", true).putExtra("schedule_id", jsonObject.optString("schedule_id")));
                    }
                }
            }
        });


    }


    @SuppressLint("DefaultLocale")
    private class CalenderTitalNameFilter extends Filter {
        @SuppressLint("DefaultLocale")
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            JSONArray FilteredArrList = new JSONArray();

            // A null or empty query brings back the full list.
            if (constraint != null && constraint.length() > 0) {

                for (int i = 0; i < tempArraySearch.length(); i++) {
                    try {
                        JSONObject classObject = tempArraySearch.optJSONObject(i);
                        // Case-insensitive substring match on each item's top-level "title",
                        // lowercased in the default locale; an entry that is not an object throws
                        // here, is caught, and is skipped.
                        if (classObject.optString("title").toLowerCase().contains(constraint.toString().toLowerCase())) {
                            FilteredArrList.put(tempArraySearch.optJSONObject(i));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                results.count = FilteredArrList.length();
                results.values = FilteredArrList;
            } else {
                results.count = tempArraySearch.length();
                results.values = tempArraySearch;
            }
            return results;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps the displayed array and redraws; tempArraySearch is left as it was for the
            // next query.
            data = (JSONArray) results.values;
            notifyDataSetChanged();
        }
    }
}
