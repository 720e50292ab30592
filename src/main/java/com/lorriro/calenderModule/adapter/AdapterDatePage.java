/*
 * Builds a 24-row day view, one row per hour, for the date in only_date. Each row reads the events
 * in CalendarActivity.finalDataArray, keeps those on that date with a positive day_event and a
 * start_time in that hour, and adds a coloured card for each through layout(). Tapping a card
 * opens either the event details or an exam result screen, chosen by the event's schedule type and
 * the stored user role.
 */
package com.lorriro.calenderModule.adapter;

import app.storage.prefs.PrefsHelper;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorriro.calenderModule.CalendarActivity;
import com.lorriro.calenderModule.EventDetails;
import com.lorriro.examSchedulerRevised.activity.ExamResultAdminActivity;
import com.lorriro.examSchedulerRevised.activity.ExamResultStudentActivity;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdapterDatePage extends BaseAdapter {
    private LayoutInflater inflater = null;
    /**
     * Parallel to time_array1: index i labels hour i, so index 13 is "1 pm" in one and "13:00:00"
     * in the other.
     */
    private String[] time_array = {"12 am", "1 am", "2 am", "3 am", "4 am", "5 am",
            "6 am", "7 am", "8 am", "9 am", "10 am", "11 am", "12 pm", "1 pm", "2 pm", "3 pm", "4 pm", "5 pm", "6 pm", "7 pm", "8 pm", "9 pm", "10 pm", "11 pm"};
    private String[] time_array1 = {"00:00:00", "01:00:00", "02:00:00", "03:00:00", "04:00:00", "05:00:00",
            "06:00:00", "07:00:00", "08:00:00", "09:00:00", "10:00:00", "11:00:00", "12:00:00", "13:00:00",
            "14:00:00", "15:00:00", "16:00:00", "17:00:00", "18:00:00", "19:00:00", "20:00:00", "21:00:00", "22:00:00", "23:00:00"};
    /**
     * Read again from the static array on every getView, so changes there appear on the next
     * redraw.
     */
    private JSONArray jsonArray1;
    private String only_date;
    private Activity activity;

    /**
     * Points at the row currently being bound; layout() adds its cards here, so it is only valid
     * right after getView sets it.
     */
    private LinearLayout llElementDatePageEvent;

    public AdapterDatePage(Activity activity, String only_date) {
        this.only_date = only_date;
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return time_array.length;
    }

    @Override
    public Object getItem(int position) {
        return time_array[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Rows are recycled, so the event container is cleared below before the cards for this
        // hour are added.
        if (view == null)
            view = inflater.inflate(R.layout.element_date_page, null);
        llElementDatePageEvent = (LinearLayout) view.findViewById(R.id.llElementDatePageEvent);
        LinearLayout llElementDatePageEvent1 = (LinearLayout) view.findViewById(R.id.llElementDatePageEvent1);
        TextView tvElementDatePageTime = (TextView) view.findViewById(R.id.tvElementDatePageTime);
        tvElementDatePageTime.setText("" + time_array[position]);
        // The tag keeps the 24-hour form of this row's hour.
        tvElementDatePageTime.setTag(time_array1[position]);
        jsonArray1 = CalendarActivity.finalDataArray;


        llElementDatePageEvent.removeAllViews();
        // With data present, every row starts with the placeholder shown and the event container
        // hidden; the two swap only when a card is added. With no data, neither visibility is
        // changed.
        if (jsonArray1 != null && jsonArray1.length() > 0) {
            llElementDatePageEvent.setVisibility(View.GONE);
            llElementDatePageEvent1.setVisibility(View.VISIBLE);
            for (int i = 0; i < jsonArray1.length(); i++) {
                final JSONObject jsonObject = jsonArray1.optJSONObject(i);
                // Dates are compared as plain strings, so only_date must use the same format as
                // event_date.
                if (jsonObject.optString("event_date").equalsIgnoreCase(only_date)) {
                    if (jsonObject.optInt("day_event") > 0) {
                        String title = jsonObject.optString("title");
                        ArrayList<String> mArrayExam = new ArrayList<>();
                        String className = null;
                        // Joins class names by trimming the brackets from the list's text, for
                        // example [A, B] gives "A, B"; className stays null when class_list is
                        // empty.
                        for (int i1 = 0; i1 < jsonObject.optJSONArray("class_list").length(); i1++) {
                            mArrayExam.add(jsonObject.optJSONArray("class_list").optJSONObject(i1).optString("class_name"));
                            className = mArrayExam.toString().replace("[", "").replace("]", "");
                        }
                        // Matches only the first two characters of start_time, so "09:30:00" goes
                        // in the "09:00:00" row; a start_time of "9:30" would not match row 9.
                        if (jsonObject != null && jsonObject.optString("start_time") != null && !jsonObject.optString("start_time").trim().equalsIgnoreCase("") && jsonObject.optString("start_time").substring(0, 2).equals(time_array1[position].substring(0, 2))) {
                            llElementDatePageEvent1.setVisibility(View.GONE);
                            llElementDatePageEvent.setVisibility(View.VISIBLE);
                            layout(title, className, jsonObject);
                        }
                    }
                }
            }
        }

        return view;
    }

    /**
     * Builds one event card and appends it to the current row's event container; schedule types 1,
     * 2, 3 and 5 get their own gradient, and 4 and any other value get mandy.
     */
    public void layout(String title, String className, final JSONObject jsonObject) {
        LinearLayout llChild = new LinearLayout(activity);
        llChild.setOrientation(LinearLayout.VERTICAL);
        if (jsonObject.optString("schedule_type").equalsIgnoreCase("1")) {
            llChild.setBackgroundResource(R.drawable.gradient_green);
        } else if (jsonObject.optString("schedule_type").equalsIgnoreCase("2")) {
            llChild.setBackgroundResource(R.drawable.gradient_cornflower_blue);
        } else if (jsonObject.optString("schedule_type").equalsIgnoreCase("4")) {
            llChild.setBackgroundResource(R.drawable.gradient_mandy);
        } else if (jsonObject.optString("schedule_type").equalsIgnoreCase("3")) {
            llChild.setBackgroundResource(R.drawable.gradient_orange);
        } else if (jsonObject.optString("schedule_type").equalsIgnoreCase("5")) {
            llChild.setBackgroundResource(R.drawable.gradient_scampi);
        } else {
            llChild.setBackgroundResource(R.drawable.gradient_mandy);
        }
        LinearLayout.LayoutParams lp_parent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins, the minimum height and the padding below are raw pixels, while setTextSize
        // takes scaled pixels.
        lp_parent.setMargins(0, 0, 0, 10);

        llChild.setLayoutParams(lp_parent);
        llChild.setMinimumHeight(40);
        LinearLayout llNechChild = new LinearLayout(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) activity.getResources().getDimension(R.dimen.dynamic_View));
        llNechChild.setLayoutParams(lp);
        llNechChild.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));

        TextView tvChilds = new TextView(activity);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvChilds.setLayoutParams(lp2);
        tvChilds.setTextColor(ContextCompat.getColor(activity, R.color.white));
        tvChilds.setText(title);
        tvChilds.setTextSize(18);
        tvChilds.setTypeface(null, Typeface.BOLD);
        tvChilds.setPadding(10, 10, 10, 0);

        TextView tvchildRoomname = new TextView(activity);
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, 1.0f);
        tvchildRoomname.setLayoutParams(lp3);
        tvchildRoomname.setTextColor(ContextCompat.getColor(activity, R.color.white));
        // Reads "A, B - By : name" when classes exist, or just "By : name".
        tvchildRoomname.setText((className != null ? className + " - " : "") + "By : " + jsonObject.optString("create_by"));
        tvchildRoomname.setPadding(10, 10, 10, 10);

        TextView tvChildName = new TextView(activity);
        LinearLayout.LayoutParams lp_child = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvChildName.setLayoutParams(lp_child);
        tvChildName.setTextColor(ContextCompat.getColor(activity, R.color.white));
        tvChildName.setText("By : " + jsonObject.optString("create_by"));
        tvChildName.setTextSize(12);
        tvChildName.setPadding(10, 10, 10, 10);

        // The card is attached to the row first and then filled with its title and subtitle.
        llElementDatePageEvent.addView(llChild);
        llChild.addView(tvChilds);
        llChild.addView(tvchildRoomname);
        llChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Type 3 is an exam and opens its result; any other type opens EventDetails with
                // the schedule id, check set to true and the type as "compare".
                if (!jsonObject.optString("schedule_type").equalsIgnoreCase("3")) {
                    activity.startActivity(new Intent(activity, EventDetails.class)
                            .putExtra("eventId", jsonObject.optString("schedule_id"))
                            .putExtra("check", true)
                            .putExtra("compare", jsonObject.optInt("schedule_type")));
                }
                /*Open Exam Result*/
                else {
                    // Role "3" or "4" opens the student result screen; any other role, including
                    // the default "0" when none is stored, opens the admin screen.
                    if (PrefsHelper.getString("role", "0").equalsIgnoreCase("3") || PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {
                        activity.startActivity(new Intent(activity, ExamResultStudentActivity.class)
                                .putExtra("examId", jsonObject.optString("exam_id"))
                                .putExtra("schedule_id", jsonObject.optString("schedule_id")));
                    } else {
                        activity.startActivity(new Intent(activity, ExamResultAdminActivity.class)
                                .putExtra("examId", jsonObject.optString("exam_id"))
                                .putExtra("schedule_id", jsonObject.optString("schedule_id")));
                    }

                }
            }
        });

    }
}
