/*
 * Shows calendar schedule entries from a JSONArray in a RecyclerView, one entry per row, building
 * each row's views in code. onBindViewHolder reads the entry at the position, shows a date header
 * when the entry is flagged isFirst, clears the row container and hands the entry to fillData,
 * which applies the class filter and the start-time check before linear builds the card and
 * attaches its tap, long-press and button handlers. The shown array (data) and the unfiltered
 * array (allData) are shared with the inner CalendarFilter, which matches on class_list text and
 * swaps data in publishResults. Binding the last row sends a "pagination" callback to the
 * listener, and updateAdapter replaces both arrays and the class id.
 */
package com.lorriro.calenderModule.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.Utils.AppUtils;
import com.lorriro.calenderModule.CalendarActivity;
import com.lorriro.calenderModule.EventDetails;
import com.lorriro.calenderModule.utill.DataBaseHelper;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.examSchedulerRevised.activity.ExamResultAdminActivity;
import com.lorriro.examSchedulerRevised.activity.ExamResultStudentActivity;
import com.myclasscampus.lorriro.R;

import app.inquiry.listener.ItemClickListener;
import app.storage.prefs.PrefsHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdapterCalenderRecycler extends RecyclerView.Adapter<AdapterCalenderRecycler.ViewHolder> implements Filterable {
    /**
     * Rows currently shown. getItemCount and onBindViewHolder read it, and
     * CalendarFilter.publishResults replaces it with a filtered array.
     */
    private JSONArray data;
    /** The list last handed in, unfiltered, so every filter pass starts from all of it. */
    private JSONArray allData;
    private Activity activity;
    private CalendarFilter calendarFilter;
    /**
     * start_time of the entry last drawn, compared in fillData. onBindViewHolder resets it to an
     * empty string before every fillData call, so within one bind the comparison matches only an
     * entry whose start_time is missing or empty.
     */
    private String time = "";
    /**
     * When true, onBindViewHolder draws only entries whose schedule_type is "4". When false, it
     * draws every entry.
     */
    private Boolean check1 = false;
    /**
     * 0 turns the class filter off. Any other value makes fillData draw an entry only if its
     * class_list has an object with that class_id.
     */
    private int classId;
    /**
     * Set to whichever holder was bound most recently.
     */
    public ViewHolder viewHolder;
    /**
     * Local database used by the long-press delete dialog to remove rows from the event and marks
     * tables.
     */
    private DataBaseHelper dbHelper;
    private CommonUtils commonUtil;
    /**
     * Receives the "pagination" callback from updateList.
     */
    private ItemClickListener listener;

    /**
     * data and allData start as the same array object. parentRecyclerView is not kept, and check
     * becomes check1.
     */
    public AdapterCalenderRecycler(Activity activity, JSONArray listOfUploadMaterial, int classId, Boolean check, RecyclerView parentRecyclerView, ItemClickListener mItemClickListener) {
        data = allData = listOfUploadMaterial;
        this.activity = activity;
        this.check1 = check;
        this.classId = classId;
        this.dbHelper = new DataBaseHelper(activity);
        commonUtil = new CommonUtils();
        this.listener = mItemClickListener;
    }

    /**
     * Fires only for the last index of data. For example, with 20 rows, position 19 gives 19 + 1
     * == 20, so ItemClick(19, "pagination", null, 0) is called. onBindViewHolder checks the same
     * condition through getItemCount before calling this.
     */
    private void updateList(int position) {
        if (position + 1 == data.length()) {
            listener.ItemClick(position, "pagination", null, 0);
        }
    }

    @Override
    public Filter getFilter() {
        // Created on first request and reused afterwards, so every filter call goes through the
        // same CalendarFilter.
        if (calendarFilter == null) {
            calendarFilter = new CalendarFilter(this);
        }
        return calendarFilter;
    }

    /**
     * Returns f set to false when the entry passes the class filter and is drawn, leaves it as
     * passed in when filtered out, and sets it to true on the check path. When classId is nonzero,
     * the entry must carry a class_list array, because optJSONArray returns null otherwise and the
     * loop reads its length. Example: classId 7 with class_list [{class_id 3}, {class_id 7}]
     * matches at j = 1, so the row is drawn.
     */
    public Boolean fillData(JSONObject jsonObject, Boolean f, AdapterCalenderRecycler.ViewHolder holder, Boolean check) {
    if (!check) {
    Boolean f1 = false;
    // Stops at the first matching class, since one match is enough to draw the row.
    if (classId != 0) {
        JSONArray a1 = jsonObject.optJSONArray("class_list");
        for (int j = 0; j < a1.length(); j++) {
            if (classId == a1.optJSONObject(j).optInt("class_id")) {
                f1 = true;
                f = false;
                break;
            }
        }
    } else {
        // With no class filter, every entry is drawn.
        f1 = true;
        f = false;
    }
    // hide the time label when the start time repeats the previous one
    if (f1) {
        // On a case-insensitive match with the stored time, b is true and linear makes the time
        // label INVISIBLE.
        if (jsonObject.optString("start_time").equalsIgnoreCase(time)) {
            linear(jsonObject, true, holder.llElementCalenderList, check, holder);
        } else {
            // Stores this start time for the next comparison before drawing with the label
            // visible.
            time = jsonObject.optString("start_time");
            linear(jsonObject, false, holder.llElementCalenderList, check, holder);
        }
    }
} else {
    // Check path: linear with check true draws only an empty placeholder card, and f is reported
    // as true.
    linear(jsonObject, false, holder.llElementCalenderList, check, holder);
    f = true;
}
return f;
}

    /**
     * Reads the outer adapter's allData directly and writes the result into the adapter passed to
     * its constructor.
     */
    public class CalendarFilter extends Filter {
        private AdapterCalenderRecycler calendarAdapter;

        public CalendarFilter(AdapterCalenderRecycler object) {
            this.calendarAdapter = object;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            JSONArray old = new JSONArray();
            // Each pass starts from allData rather than data, so narrowing and then widening the
            // constraint brings rows back. optString on the class_list array returns its JSON
            // text, so the constraint matches anywhere in that text, case-insensitively, including
            // key names and class names. For example, "math" matches a class named "Math 101".
            for (int i = 0; i < allData.length(); i++) {
                JSONObject object = allData.optJSONObject(i);
                // Elements that are not JSON objects are skipped.
                if (object != null) {
                    if (object.optString("class_list").toString().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        old.put(object);
                    }
                }
            }
            // count is kept equal to the filtered array's length.
            results.values = old;
            results.count = old.length();
            return results;
        }

        // Invoked in the UI thread to publish the filtering results in the
        // user interface.
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // This replaces the adapter's data with the filtered array. The unfiltered list is kept
            // in allData, so a later, wider filter finds the rows again.
            calendarAdapter.data = (JSONArray) results.values;
            // Redraws every row, since no finer change notifications are worked out.
            calendarAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever rows shift.
        return position;
    }

    @Override
    public int getItemCount() {
        // Counts the filtered array, not allData.
        return data.length();
    }

    /**
     * Appends one entry's views to llElementCalenderList. b hides the time label, and check
     * chooses between the full card and an empty placeholder. When check is false, the entry must
     * have a class_list array.
     */
    public void linear(JSONObject jsonObject, Boolean b, LinearLayout llElementCalenderList, boolean check, ViewHolder holder) {
        if (!check) {
            // Class names are collected so they can be joined into a single line.
            List classIds = new ArrayList();
            JSONArray classarray = jsonObject.optJSONArray("class_list");
            for (int j = 0; j < classarray.length(); j++) {

                JSONObject classobject = classarray.optJSONObject(j);
                classIds.add(classobject.optString("class_name"));
            }
            // List.toString gives "[A, B]", and removing the brackets leaves "A, B". Brackets
            // inside a class name are removed as well.
            String s_classId = classIds.toString().replace("[", "").replace("]", "");
            String _24HourTime = jsonObject.optString("start_time");


            // Converts a 24-hour start_time to a 12-hour label, for example "14:30:00" to "02:30
            // PM". If parsing fails, the text is left null and the label shows nothing.
            SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm aa");
            String _12HourTime;
            try {
                _12HourTime = _12HourSDF.format(_24HourSDF.parse(_24HourTime));
            } catch (ParseException e) {
                e.printStackTrace();
                _12HourTime = null;
            }

            // Thin separator, R.dimen.View1 tall with a white background, added above each card.
            LinearLayout llCalender = new LinearLayout(activity);
            LinearLayout.LayoutParams llParamViewCalender = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ((int) activity.getResources().getDimension(R.dimen.View1)));
            llCalender.setLayoutParams(llParamViewCalender);
            llCalender.setBackgroundResource(R.drawable.bg_white);

            // Horizontal card row holding the time column, a vertical divider and the content
            // block.
            LinearLayout llCalender1 = new LinearLayout(activity);
            LinearLayout.LayoutParams llParamCalender = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llCalender1.setLayoutParams(llParamCalender);
            llCalender1.setOrientation(LinearLayout.HORIZONTAL);
            llCalender1.setPadding(0, 2, 0, 0);

            // Vertical, centred column for the time label, the type label and, for entries with
            // "edit", a clock icon.
            LinearLayout llCalender2 = new LinearLayout(activity);
            LinearLayout.LayoutParams allCalender = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            llCalender2.setLayoutParams(allCalender);
            llCalender2.setGravity(Gravity.CENTER);
            llCalender2.setOrientation(LinearLayout.VERTICAL);

            TextView tvTime = new TextView(activity);
            LinearLayout.LayoutParams timeParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tvTime.setLayoutParams(timeParam);
            tvTime.setTextColor(ContextCompat.getColor(activity, R.color.black));
            tvTime.setGravity(Gravity.CENTER);
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tvTime.setTypeface(null, Typeface.BOLD);
            tvTime.setPadding(10, 10, 10, 10);
            tvTime.setText(_12HourTime);
            AppUtils.applyTextViewFont(tvTime);


            // INVISIBLE rather than GONE keeps the column's width, so cards with a hidden time
            // still line up.
            if (!b) {
                tvTime.setVisibility(View.VISIBLE);
            } else {
                tvTime.setVisibility(View.INVISIBLE);
            }
            TextView eventType = new TextView(activity);
            LinearLayout.LayoutParams eventTypePar = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            eventType.setLayoutParams(eventTypePar);
            eventType.setTextColor(ContextCompat.getColor(activity, R.color.black));
            eventType.setGravity(Gravity.CENTER);


            eventType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            eventType.setTypeface(null, Typeface.BOLD);
    AppUtils.applyTextViewFont(eventType);

            // Vertical divider, R.dimen.View1 wide and as tall as the row.
            LinearLayout llCalender3 = new LinearLayout(activity);
            LinearLayout.LayoutParams allCalender2 = new LinearLayout.LayoutParams(((int) activity.getResources().getDimension(R.dimen.View1)), LinearLayout.LayoutParams.MATCH_PARENT);
            llCalender3.setLayoutParams(allCalender2);
            llCalender3.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));

            // Weight 3 with zero width lets the content block take the width the time column
            // leaves. Its background colour is set by type below.
            LinearLayout llsubject = new LinearLayout(activity);
            LinearLayout.LayoutParams paramsubject = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,3.0f);
            llsubject.setLayoutParams(paramsubject);


            LinearLayout llsubjectMain = new LinearLayout(activity);
            LinearLayout.LayoutParams paramsubjectMain = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,3.0f);
            llsubjectMain.setLayoutParams(paramsubjectMain);
            llsubjectMain.setGravity(Gravity.RIGHT);
            // An entry counts as unpublished only when isPublished is present and equals 0. Both
            // branches map "1" to Event, "2" to Note, "3" to Exam, "5" to Advertise, "22" to Voice
            // Call, and anything else, including "4", to Homework. Only the published branch maps
            // "21" to Target, so an unpublished "21" shows as Homework.
            if (jsonObject.has("isPublished") && jsonObject.optInt("isPublished") == 0) {
                if (jsonObject.optString("schedule_type").equalsIgnoreCase("1")) {
                    eventType.setText("Event");
                    llsubject.setBackgroundResource(R.drawable.gradient_scampi);
                } else if (jsonObject.optString("schedule_type").equalsIgnoreCase("2")) {
                    eventType.setText("Note");
                    llsubject.setBackgroundResource(R.drawable.gradient_green);
                } else if (jsonObject.optString("schedule_type").equalsIgnoreCase("3")) {
                    eventType.setText("Exam");
                    llsubject.setBackgroundResource(R.drawable.gradient_orange);
                } else if (jsonObject.optString("schedule_type").equalsIgnoreCase("5")) {
                    eventType.setText("Advertise");
                    llsubject.setBackgroundResource(R.drawable.gradient_cornflower_blue);
                } else if (jsonObject.optString("schedule_type").equalsIgnoreCase("22")) {
                    eventType.setText("Voice Call");
                    llsubject.setBackgroundResource(R.drawable.gradient_portage);
                } else {
                    eventType.setText("Homework");
                    llsubject.setBackgroundResource(R.drawable.gradient_mandy);
                }
            } else {
                if (jsonObject.optString("schedule_type").equalsIgnoreCase("1")) {
                    eventType.setText("Event");
                    llsubject.setBackgroundResource(R.drawable.gradient_scampi);
                } else if (jsonObject.optString("schedule_type").equalsIgnoreCase("2")) {
                    eventType.setText("Note");
                    llsubject.setBackgroundResource(R.drawable.gradient_green);
                } else if (jsonObject.optString("schedule_type").equalsIgnoreCase("3")) {
                    eventType.setText("Exam");
                    llsubject.setBackgroundResource(R.drawable.gradient_orange);
                } else if (jsonObject.optString("schedule_type").equalsIgnoreCase("5")) {
                    eventType.setText("Advertise");
                    llsubject.setBackgroundResource(R.drawable.gradient_cornflower_blue);
                } else if (jsonObject.optString("schedule_type").equalsIgnoreCase("21")) {
                    eventType.setText("Target");
                    llsubject.setBackgroundResource(R.drawable.gradient_purple_light);
                } else if (jsonObject.optString("schedule_type").equalsIgnoreCase("22")) {
                    eventType.setText("Voice Call");
                    llsubject.setBackgroundResource(R.drawable.gradient_portage);
                } else {
                    eventType.setText("Homework");
                    llsubject.setBackgroundResource(R.drawable.gradient_mandy);
                }
            }
            llsubjectMain.setOrientation(LinearLayout.VERTICAL);

            TextView tvTitle = new TextView(activity);
            AppUtils.applyTextViewFont(tvTitle);
            LinearLayout.LayoutParams paramsubjectTitle = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tvTitle.setLayoutParams(paramsubjectTitle);
            // Unpublished entries use black text and all others white, matching the same
            // isPublished test used for the type labels.
            if (jsonObject.has("isPublished") && jsonObject.optInt("isPublished") == 0) {
                tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.black));
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.white));
            }
            tvTitle.setTextSize(18);
            tvTitle.setTypeface(null, Typeface.BOLD);
            tvTitle.setText(jsonObject.optString("title"));
            tvTitle.setPadding(10, 10, 10, 0);


            TextView tvSubject = new TextView(activity);
            AppUtils.applyTextViewFont(tvTitle);
            AppUtils.applyTextViewFont(tvSubject);
            LinearLayout.LayoutParams paramsubjectName = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            tvSubject.setLayoutParams(paramsubjectName);
            // The class names and create_by are escaped before being joined into HTML, so they
            // are shown as text. The by_ string is joined raw.
            String text = Html.escapeHtml(s_classId) + "<b><font size=\"10\"> - " + activity.getString(R.string.by_) + Html.escapeHtml(jsonObject.optString("create_by")) + "</font></b>";
            tvSubject.setText(Html.fromHtml(text));
            tvSubject.setPadding(10, 10, 10, 10);


            if (jsonObject.has("isPublished") && jsonObject.optInt("isPublished") == 0) {
                tvSubject.setTextColor(ContextCompat.getColor(activity, R.color.black));
            } else {
                tvSubject.setTextColor(ContextCompat.getColor(activity, R.color.white));
            }
            // Strip for view and SMS counts. It is hidden with GONE below, so these counts are
            // built but not displayed.
            LinearLayout llShareInfo = new LinearLayout(activity);
            LinearLayout.LayoutParams paramColorlayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llShareInfo.setPadding(0, 0, 10, 10);
            llShareInfo.setLayoutParams(paramColorlayout);
            llShareInfo.setOrientation(LinearLayout.HORIZONTAL);
            llShareInfo.setGravity(Gravity.BOTTOM | Gravity.RIGHT);

            ImageView watchList = new ImageView(activity);
            LinearLayout.LayoutParams paramsShareImage = new LinearLayout.LayoutParams(50, 50);
            paramsShareImage.setMargins(3, 3, 3, 0);
            watchList.setLayoutParams(paramsShareImage);
            watchList.setPadding(5, 5, 5, 0);
            watchList.setImageResource(R.drawable.watchlist);
            llShareInfo.addView(watchList);

            TextView tvShareCount = new TextView(activity);
            LinearLayout.LayoutParams paramsTvShareCount = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tvShareCount.setLayoutParams(paramsTvShareCount);
            // optInt gives 0 when app_views is missing, so the label then reads "0".
            tvShareCount.setText(jsonObject.optInt("app_views") + "");
            tvShareCount.setTextSize(14);
            tvShareCount.setTextColor(ContextCompat.getColor(activity, R.color.white));
            llShareInfo.addView(tvShareCount);

            ImageView smsSend = new ImageView(activity);
            llShareInfo.addView(smsSend);
            smsSend.setImageResource(R.drawable.ic_message);
            LinearLayout.LayoutParams paramsSms = new LinearLayout.LayoutParams(50, 50);
            paramsSms.setMargins(3, 3, 3, 0);
            smsSend.setLayoutParams(paramsSms);
            smsSend.setPadding(5, 5, 5, 0);


            TextView tvSms = new TextView(activity);
            tvSms.setTextColor(ContextCompat.getColor(activity, R.color.white));
            LinearLayout.LayoutParams paramsTvSms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tvSms.setLayoutParams(paramsTvSms);
            // Same fallback: a missing sms_delivered shows "0".
            tvSms.setText(jsonObject.optInt("sms_delivered") + "");
            tvSms.setTextSize(14);
            AppUtils.applyTextViewFont(tvSms);
            llShareInfo.addView(tvSms);
            llShareInfo.setVisibility(View.GONE);

            llsubjectMain.addView(tvTitle);
            llsubjectMain.addView(tvSubject);
            llsubjectMain.addView(llShareInfo);
            llsubject.addView(llsubjectMain);
            // The separator goes into the list before the card row, which is added further down,
            // so each card has a separator above it.
            llElementCalenderList.addView(llCalender);

            llCalender2.addView(tvTime);
            llCalender2.addView(eventType);
            // The "edit" key adds the clock icon, enables long-press delete and turns off tap
            // navigation to detail screens.
            if (jsonObject.has("edit")) {
                ImageView img = new ImageView(activity);
                LinearLayout.LayoutParams imgparam = new LinearLayout.LayoutParams(40, 40);
                img.setLayoutParams(imgparam);
                img.setImageResource(R.drawable.ic_time_cal);
                img.setPadding(0, 10, 0, 0);
                llCalender2.addView(img);
            }
            llCalender1.addView(llCalender2);
            llCalender1.addView(llCalender3);


            // A button is created for every row, but it is only attached to the layout for
            // schedule_type "5". For other types it is never shown, so its listener never fires.
            Button applyButton = new Button(activity);
            llCalender1.addView(llsubject);

            if (jsonObject.optString("schedule_type").equalsIgnoreCase("5")) {
                LinearLayout.LayoutParams subParam = new LinearLayout.LayoutParams(140, 90);
                subParam.gravity = Gravity.CENTER_VERTICAL;
                subParam.setMargins(0, 0, 15, 0);
                applyButton.setLayoutParams(subParam);
                applyButton.setText("Apply Now");
                applyButton.setTextSize(10);
                applyButton.setTextColor(activity.getResources().getColor(R.color.white));
                applyButton.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
                applyButton.setBackgroundResource(R.drawable.border_white);
                AppUtils.applyButtonFont(applyButton);
                llsubject.addView(applyButton);
            }

            applyButton.setOnClickListener(v -> {
                try {
                    Animation animation1 = new AlphaAnimation(0.5f, 1.2f);
                    animation1.setDuration(2500);
                    v.startAnimation(animation1);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    String url = jsonObject.optString("web_url");
                    if (!url.contains("http")) {
                        url = "http://" + url;
                    }
                    i.setData(Uri.parse(url));
                    activity.startActivity(i);

                } catch (Exception j) {
                    j.printStackTrace();
                }
            });
            llElementCalenderList.addView(llCalender1);


            // Returns true even when there is no "edit" key, so a long press is consumed and no
            // tap action follows it.
            llCalender1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    if (jsonObject.has("edit")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        String alertMessageType;
                        // Name used in the dialog title and message: "1" gives event, "2" note,
                        // "3" exam, and anything else homework.
                        if (jsonObject.optString("schedule_type").equalsIgnoreCase("1")) {
                            alertMessageType = "event";
                        } else if (jsonObject.optString("schedule_type").equalsIgnoreCase("2")) {
                            alertMessageType = "note";
                        } else if (jsonObject.optString("schedule_type").equalsIgnoreCase("3")) {
                            alertMessageType = "exam";
                        } else {
                            alertMessageType = "homework";
                        }
                        builder.setTitle(activity.getString(R.string.deleteMaterialTitle) + alertMessageType);
                        builder.setMessage(activity.getString(R.string.deleteMaterialMessage) + alertMessageType + "?");
                        String positiveText = activity.getString(R.string.historyAttendanceDelete);
                        builder.setPositiveButton(positiveText,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Types "1", "2" and "4" are looked up in the event table
                                        // by addevent_id, and all others in the marks table by
                                        // take_marks_time_stamp, each compared case-insensitively
                                        // to timestamp_key. The scan deletes the first match only,
                                        // then refreshes through CalendarActivity.updateEventList,
                                        // so the hosting activity must be a CalendarActivity.
                                        // Single quotes are doubled inside the SQL literal, so a
                                        // key of O'x is written as 'O''x'.
                                        if (jsonObject.optString("schedule_type").equalsIgnoreCase("1") || jsonObject.optString("schedule_type").equalsIgnoreCase("2") || jsonObject.optString("schedule_type").equalsIgnoreCase("4")) {

                                            Cursor cursor = commonUtil.queryData(dbHelper, "SELECT * FROM event");
                                            if (cursor != null && cursor.getCount() > 0) {
                                                for (int i = 0; i < cursor.getCount(); i++) {
                                                    cursor.moveToPosition(i);
                                                    if (jsonObject.optString("timestamp_key").equalsIgnoreCase(cursor.getString(cursor.getColumnIndexOrThrow("addevent_id")))) {
                                                        commonUtil.executeSql(dbHelper, "Delete from event WHERE addevent_id='" + cursor.getString(cursor.getColumnIndexOrThrow("addevent_id")).replace("'", "''") + "'");
                                                        ((CalendarActivity) activity).updateEventList();
                                                        break;
                                                    }
                                                }

                                            }
                                            // The cursor is closed whether or not a row matched.
                                            if (cursor != null) {
                                                cursor.close();
                                            }
                                        } else {
                                            Cursor cursor = commonUtil.queryData(dbHelper, "SELECT * FROM marks");
                                            if (cursor != null && cursor.getCount() > 0) {
                                                for (int i = 0; i < cursor.getCount(); i++) {
                                                    cursor.moveToPosition(i);
                                                    if (jsonObject.optString("timestamp_key").equalsIgnoreCase(cursor.getString(cursor.getColumnIndexOrThrow("take_marks_time_stamp")))) {
                                                        commonUtil.executeSql(dbHelper, "Delete from marks WHERE take_marks_time_stamp='" + cursor.getString(cursor.getColumnIndexOrThrow("take_marks_time_stamp")).replace("'", "''") + "'");
                                                        ((CalendarActivity) activity).updateEventList();
                                                        break;
                                                    }
                                                }
                                            }
                                            if (cursor != null) {
                                                cursor.close();
                                            }
                                        }
                                    }
                                });
                        // Cancel only closes the dialog and leaves the entry in place.
                        String negativeText = activity.getString(R.string.historyAttendanceCancel);
                        builder.setNegativeButton(negativeText,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.create();
                        builder.show();

                    }
                    return true;
                }
            });

            // Tapping does nothing for entries with "edit". Non-exam entries open EventDetails for
            // a result with request code 100, passing schedule_id and the numeric type. Exams
            // (type "3") log an analytics event and open the student result screen for role "3" or
            // "4", or the admin screen for any other role, including the default "0".
            llCalender1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!jsonObject.has("edit")){
                        if (!jsonObject.optString("schedule_type").equalsIgnoreCase("3")) {

                            activity.startActivityForResult(new Intent(activity, EventDetails.class).putExtra("eventId", jsonObject.optString("schedule_id")).putExtra("check", true).putExtra("compare", jsonObject.optInt("schedule_type")), 100);

                        } else {
                           CommonUtil.logAnalyticsEvent("Result Analysis");
                            if (PrefsHelper.getString("role", "0").equalsIgnoreCase("3") || PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {
                                activity.startActivity(new Intent(activity, ExamResultStudentActivity.class).putExtra("examId", jsonObject.optString("exam_id")).putExtra("schedule_id",jsonObject.optString("schedule_id")));
                            } else {
                                activity.startActivity(new Intent(activity, ExamResultAdminActivity.class).putExtra("examId", jsonObject.optString("exam_id")).putExtra("check", true).putExtra("schedule_id", jsonObject.optString("schedule_id")));
                            }

                        }
                    }
                }
            });
        } else {

            // Placeholder for the check path: a horizontal rounded white card with an empty
            // RelativeLayout and no text or handlers.
            LinearLayout llCalend = new LinearLayout(activity);
            LinearLayout.LayoutParams llParamCal = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llCalend.setLayoutParams(llParamCal);
            llCalend.setOrientation(LinearLayout.HORIZONTAL);
            llParamCal.setMargins(0, 20, 0, 10);

            RelativeLayout rlCounterCircle = new RelativeLayout(activity);
            RelativeLayout.LayoutParams rCalend = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rCalend.setMargins(0, 0, 0, 0);
            rlCounterCircle.setLayoutParams(rCalend);
            llCalend.addView(rlCounterCircle);

            llCalend.setBackgroundResource(R.drawable.corner_white);
            llElementCalenderList.addView(llCalend);
        }
    }

    /**
     * This swaps in a new list and class filter, then redraws everything.
     */
    public void updateAdapter(JSONArray f, int id) {
        // Both arrays become the new array, so any earlier filter result is dropped. The new
        // classId applies from the redraw onward.
        data = allData = f;
        classId = id;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every element must be a JSON object, because optJSONObject returns null otherwise and
        // the next reads would fail on it.
        JSONObject object = data.optJSONObject(position);
        viewHolder = holder;
        holder.llElementCalenderList.setVisibility(View.VISIBLE);
        holder.tvElementCalenderDate.setVisibility(View.GONE);
        Boolean f = true;
        // Only entries flagged isFirst show the date header, as a full weekday, a full month and a
        // two-digit day parsed from event_date. A parse failure is logged and the header keeps its
        // earlier text.
        if (object.optBoolean("isFirst")) {
            holder.tvElementCalenderDate.setVisibility(View.VISIBLE);
            String date1;
            try {
                date1 = new SimpleDateFormat("EEEE, MMMM dd").format(CommonUtil.isoDateFormat.parse(object.optString("event_date")));
                holder.tvElementCalenderDate.setText(date1);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            holder.tvElementCalenderDate.setVisibility(View.GONE);
        }
        // Binding the last row asks the listener for the next page.
        if (position + 1 == getItemCount()) {
            updateList(position);
        }


        String myDate;
        try {

            // The header text is set again for every row, whether or not the header is visible.
            myDate = new SimpleDateFormat("EEEE, MMMM dd").format(CommonUtil.isoDateFormat.parse(object.optString("event_date")));
            holder.tvElementCalenderDate.setText(myDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Holders are recycled, so earlier rows' views must be removed first or they would pile up
        // in the container.
        holder.llElementCalenderList.removeAllViews();
        // Clears the stored time so no value carries over from a previously bound row.
        time = "";
        // With check1 set, entries of any type other than "4" leave the container empty, although
        // their date header can still show. Both calls pass check false, so drawn rows always get
        // the full card.
        if (check1 && object.optString("schedule_type").equalsIgnoreCase("4")) {
            f = fillData(object, f, holder, false);
        } else if (!check1) {
            f = fillData(object, f, holder, false);
        }

    }

    @NonNull
    @Override
    public AdapterCalenderRecycler.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_calender, parent, false);
        return new ViewHolder(root);
    }

    /**
     * Caches the date header and the container that linear fills for each bound entry.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvElementCalenderDate;
        private LinearLayout llElementCalenderList;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvElementCalenderDate = itemView.findViewById(R.id.tvElementCalenderDate);
            llElementCalenderList = itemView.findViewById(R.id.llElementCalenderList);
        }
    }
}
