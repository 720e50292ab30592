/*
 * Shows inquiry followups in a RecyclerView, one row per followup with notes, date, time, student,
 * status, phone and a complete/pending toggle, and filters them by text prefix. The adapter keeps
 * two lists: allItems is the source that every filter pass reads, and visibleItems is what rows
 * are bound from. FollowupFilter rebuilds visibleItems from allItems and tells the adapter to
 * redraw. Tapping a row's toggle opens a confirm dialog, and its OK button posts the new state to
 * the server; on a success status the matching followup is updated in both lists and its visible
 * row is redrawn.
 */
package com.lorriro.inquiryModule.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.ColorPalette;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.InquiryFollowList;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class InquiryFollowupAdapter extends RecyclerView.Adapter<InquiryFollowupAdapter.FollowupViewHolder> implements Filterable {

    private static final String LOG_TAG = InquiryFollowupAdapter.class.getSimpleName();
    private Context context;
    private ColorPalette colorHelper;
    /**
     * Full followup list. Filtering reads it but never removes from it, and a successful server
     * update changes flags here too, so later filter passes keep the new state.
     */
    private ArrayList<InquiryFollowList.FollowupListBean> allItems = new ArrayList<>();
    /**
     * Rows are bound from this list by position, and each filter result replaces its contents.
     */
    private ArrayList<InquiryFollowList.FollowupListBean> visibleItems = new ArrayList<>();

    private FollowupFilter filter;


    /**
     * Both lists are kept by reference, not copied, so publishResults clears and refills the
     * caller's own visibleItems list.
     */
    public InquiryFollowupAdapter(Context context, ArrayList<InquiryFollowList.FollowupListBean> readItems, ArrayList<InquiryFollowList.FollowupListBean> visibleItems) {
        this.colorHelper = new ColorPalette();
        this.context = context;
        allItems = readItems;
        this.visibleItems = visibleItems;
        filter = new FollowupFilter(this);
    }

    /**
     * Picks the confirm text from the target state: isComplete 1 shows the complete message, and
     * any other value shows the incomplete one. Only OK goes on to the network call; Cancel just
     * closes the dialog.
     */
    private void showFollowupConfirm(final int position, final int followupId, final int isComplete){
        String msg;
        if(isComplete==1){
            msg = MyApplication.getAppContext().getString(R.string.Followup_complete_msg);
        }
        else{
            msg = MyApplication.getAppContext().getString(R.string.Followup_incomplete_msg);
        }
          final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                markFollowupComplete(position,followupId,isComplete);
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // Cancelability is set on the builder before show(), so the dialog shown uses it.
        builder.setCancelable(false);
        builder.show();

    }

    /**
     * Posts the new followup state with the session user, institute, department and year ids plus
     * the followup id and status, all as strings. The context must be an Activity because it is
     * cast to one for the progress dialog, which is dismissed on both the response path and the
     * error path.
     */
    private void markFollowupComplete(final int position, final int followupId,final int isComplete){
        final String urlToCall = "https://portal.example/api/inquiry/followup_complete_action";
        CommonUtils.showProgressDialog((Activity) context, context.getString(R.string.loading));
        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppUtils.SessionPrefs.getUserId());
        params.put("institute_id", AppUtils.SessionPrefs.getInstituteId());
        params.put("department_id", AppUtils.SessionPrefs.getSelectedDeptId());
        params.put("year_id", AppUtils.SessionPrefs.getSelectedYearId());
        params.put("notes_followup_id", String.valueOf(followupId));
        params.put("status", String.valueOf(isComplete));

        AppUtils.logRequest(LOG_TAG, urlToCall, params);

        Request<JSONObject> classroomListRequest = new ReportingJsonRequest(Request.Method.POST, urlToCall, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        CommonUtils.dismissProgressDialog();
                        // optInt yields 0 when status is absent, so only an explicit status of 1
                        // counts as success. Any other status only closes the progress dialog and
                        // leaves both lists unchanged.
                        String status = response.optInt("status") +"";
                            if(status.equals("1")){
                                Toast.makeText(context, response.optString("msg"), Toast.LENGTH_SHORT).show();
                                // The followup is found by id after the request finishes, since
                                // visibleItems may have been filtered or changed in between.
                                for (InquiryFollowList.FollowupListBean item : allItems) {
                                    if (item.getNotes_followup_id() == followupId) {
                                        item.setFollowup_flag(isComplete);
                                    }
                                }
                                // Only visible rows holding this id are redrawn, at their current
                                // index in visibleItems.
                                for (int i = 0; i < visibleItems.size(); i++) {
                                    if (visibleItems.get(i).getNotes_followup_id() == followupId) {
                                        visibleItems.get(i).setFollowup_flag(isComplete);
                                        notifyItemChanged(i);
                                    }
                                }

                            }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure neither list is touched, so the row keeps showing its old state.
                volleyError.printStackTrace();
                CommonUtils.dismissProgressDialog();

            }
        }
        );

        // Volley retry policy: a 300000 ms (five minute) timeout per attempt, up to two retries,
        // and a backoff multiplier of 1.0, so each retry keeps the same timeout.
        classroomListRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000,
                2,
                1.0F));
        MyApplication.getInstance().addToRequestQueue(classroomListRequest, "FollowuplistComplete");
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public int getItemCount() {
        // A null visibleItems counts as an empty list.
        return visibleItems != null ? visibleItems.size() : 0;
    }

    @Override
    public void onBindViewHolder(FollowupViewHolder holder, final int position) {

        holder.notesView.setText(visibleItems.get(position).getNotes());
        String toSplit = visibleItems.get(position).getFollowup_date_time();
        // The date-time string is split on single spaces and needs at least six tokens. Tokens 0
        // to 2 make the date, token 3 is dropped, and tokens 4 and 5 make the time; fewer tokens
        // throw ArrayIndexOutOfBoundsException.
        String splittedValues[] = toSplit.split(" ");
        holder.dateView.setText(splittedValues[0] + " " + splittedValues[1] + " " + splittedValues[2]);
        holder.timeView.setText(splittedValues[4] + " " + splittedValues[5]);

        holder.studentNameView.setText(visibleItems.get(position).getStudent_name());
        holder.statusView.setText(visibleItems.get(position).getStatus());

        // The click listener is set only when there is a number, and cleared for a row with "NA".
        if (!visibleItems.get(position).getStudent_mobile_no().isEmpty()) {
            holder.mobileView.setText(visibleItems.get(position).getStudent_mobile_no());
            holder.mobileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        Intent callIntent = new Intent(Intent.ACTION_VIEW);
                        callIntent.setData(Uri.parse("tel:" + visibleItems.get(position).getStudent_mobile_no()));
                        context.startActivity(callIntent);
                    } catch (ActivityNotFoundException activityException) {
                        // no app available to handle the call
                    }
                }
            });

        } else {
            holder.mobileView.setText("NA");
            holder.mobileLayout.setOnClickListener(null);
        }
        // One-based row number within the current visible list, so it changes after filtering.
        holder.countView.setText(String.valueOf(position + 1));

        // show whether the followup is complete or pending

        if (visibleItems.get(position).getFollowup_flag() == 1) {
            holder.markCompleteText.setText(MyApplication.getAppContext().getString(R.string.followup_complete));
            holder.markCompleteText.setTextColor(Color.parseColor("#ff639116"));
        }
        else {
            holder.markCompleteText.setText(MyApplication.getAppContext().getString(R.string.followup_pending));
            holder.markCompleteText.setTextColor(Color.parseColor("#db4336"));
        }
        holder.markCompleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  // Asks to set the opposite state: a flag of 1 sends 0, and any other flag sends
                  // 1.
                  showFollowupConfirm(position,visibleItems.get(position).getNotes_followup_id(),
                          visibleItems.get(position).getFollowup_flag() == 1 ? 0 : 1);

            }
        });
        // The icon tint and the side line take the same palette color, chosen by visible position.
        holder.statusImage.setColorFilter(colorHelper.pickColor(context, position, true));
        holder.backgroundLine.setBackgroundColor(colorHelper.pickColor(context, position, true));

    }

    @Override
    public FollowupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.item_list_followupsinquiry, parent, false);
        return new FollowupViewHolder(itemView);
    }

    public class FollowupFilter extends Filter {
        private InquiryFollowupAdapter adapter;

        private FollowupFilter(InquiryFollowupAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        /**
         * performFiltering runs on a worker thread and builds a new list. publishResults copies it
         * into visibleItems and notifies the adapter.
         */
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            final ArrayList<InquiryFollowList.FollowupListBean> filtered = new ArrayList<>();
            final FilterResults results = new FilterResults();
            // An empty constraint restores every item. Otherwise the constraint is lowercased and
            // trimmed, and an item matches when its student name, status or mobile number,
            // lowercased, starts with it. A constraint of only spaces trims to an empty pattern,
            // which every item starts with, so all items match.
            if (charSequence.length() == 0) {
                filtered.addAll(allItems);
            } else {
                final String filterPattern = charSequence.toString()
                        .toLowerCase().trim();

                for (final InquiryFollowList.FollowupListBean item : allItems) {
                    if (item.getStudent_name().toLowerCase().startsWith(filterPattern)
                            || item.getStatus().toLowerCase().startsWith(filterPattern)
                            || item.getStudent_mobile_no().toLowerCase().startsWith(filterPattern)
                            ) {
                        filtered.add(item);
                    }
                }

            }
            System.out.println("Count Number " + filtered.size());
            results.values = filtered;
            results.count = filtered.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            visibleItems.clear();
            // results.values is only ever set in performFiltering, to the ArrayList built there,
            // so this unchecked cast holds.
            visibleItems.addAll((ArrayList<InquiryFollowList.FollowupListBean>) results.values);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Looks up each row's views once, when the row is created, so binding only sets text, colors
     * and listeners.
     */
    public class FollowupViewHolder extends RecyclerView.ViewHolder {
        private TextView dateView, timeView, notesView, studentNameView, statusView, mobileView, countView;
        private TextView markCompleteText;
        private LinearLayout mobileLayout,markCompleteLayout;
        private View backgroundLine;
        private ImageView statusImage;

        public FollowupViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.txtFollowupDate);
            timeView = itemView.findViewById(R.id.txtFollowupTime);
            notesView = itemView.findViewById(R.id.txtFollowupNotes);
            studentNameView = itemView.findViewById(R.id.txtStudentname);
            statusView = itemView.findViewById(R.id.txtWebInquirtyStatus);
            countView = itemView.findViewById(R.id.txtInquiryCount);
            mobileView = itemView.findViewById(R.id.txtStudentNumber);
            markCompleteLayout = itemView.findViewById(R.id.lytMarkasComplete);
            statusImage = itemView.findViewById(R.id.imgStatus);
            backgroundLine = itemView.findViewById(R.id.lyBgLine);
            markCompleteText = itemView.findViewById(R.id.txtMarkasComplete);
            mobileLayout = itemView.findViewById(R.id.lytStudentNumber);
        }
    }
}
