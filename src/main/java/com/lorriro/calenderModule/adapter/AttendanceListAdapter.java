/*
 * Shows a roster of students for marking attendance, each row with name, roll number, photo, phone
 * numbers, recent history and a P/A/L badge that a tap cycles. Marked statuses live in statusMap,
 * keyed by the student id as text, with "1" shown as P, "2" as A and "3" as L; getUpdatedList
 * hands that map back to the caller. filter rebuilds the visible list from the unfiltered copy and
 * re-sorts it, and sort reorders the visible list in place with one of four comparators. On bind,
 * a row with no map entry gets the default status. While updateTodayAttendanceStatus is on, the
 * server's today status overwrites that value for rows the user has not tapped; updateStatus turns
 * the override off and empties both the map and the tapped set.
 */
package com.lorriro.calenderModule.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.calenderModule.AudienceResponse;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class AttendanceListAdapter extends RecyclerView.Adapter<AttendanceListAdapter.AttendanceViewHolder> {

    private Context context;
    /**
     * Visible rows, kept by reference to the list handed in, so filter and sort clear, refill and
     * reorder that same list object in place; it is null after clear(), which getItemCount treats
     * as zero rows.
     */
    private List<AudienceResponse> audienceResponseList;
    /**
     * Default written into statusMap, as text, for any row that has no entry when it is bound;
     * starts at 1 and only updateStatus changes it.
     */
    private int status;
    /**
     * Student id as text mapped to a status as text; on display "2" shows A, "3" shows L and any
     * other value shows P.
     */
    private Map<String,String> statusMap;
    private String TAG = "AttendanceListAdapter";
    private int class_id;
    /**
     * Read once in the constructor; when false the numbers are still shown, but no dial listeners
     * are attached.
     */
    private boolean hasTelephony;
    /**
     * While true, each untapped row's server status for today overrides statusMap on every bind;
     * the constructor and updateArrayList set it, and updateStatus clears it.
     */
    private boolean updateTodayAttendanceStatus = true;
    /**
     * Unfiltered copy of the list that filter() rebuilds the visible list from. Only the
     * constructor, updateArrayList and updateAudience refill it.
     */
    private ArrayList<AudienceResponse> tempArrayList;
    /**
     * Ids the user has tapped since the last updateStatus; these rows keep their statusMap value
     * instead of taking the server's today status.
     */
    private Set<String> tappedIds = new HashSet<String>();

    /**
     * The given list becomes the visible list and a separate copy goes into tempArrayList, so
     * filtering never loses rows. The map is kept as given, so entries the caller already put
     * there win over the default status on bind.
     */
    public AttendanceListAdapter(List<AudienceResponse> audienceResponseList,Context context,Map<String, String> statusMap,int class_id) {
        this.audienceResponseList = audienceResponseList;
        this.tempArrayList = new ArrayList<AudienceResponse>();
        tempArrayList.addAll(audienceResponseList);
        this.context = context;
        hasTelephony = (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY));
        this.statusMap = statusMap;
        this.status = 1;
        this.class_id = class_id;
        updateTodayAttendanceStatus = true;
    }

    /**
     * Only the visible list is dropped; tempArrayList and statusMap keep their contents, and the
     * count becomes zero.
     */
    public void clear() {
        audienceResponseList = null;
        notifyDataSetChanged();
    }

    /**
     * Keeps rows whose name or roll number contains the query as a substring, ignoring case
     * through default-locale lowercasing. Example: "RA" becomes "ra" and keeps both a row named
     * "Rahul" and one with roll number "ra-12"; an empty query restores every row. A sortBy of
     * "Name" in any case sorts by name, and every other value sorts by roll number. sort already
     * redraws, so the final call redraws a second time.
     */
    public void filter(final String strSearch, String sortBy) {
        final String query = strSearch.toLowerCase(Locale.getDefault());

        // The visible list can be emptied because rows are rebuilt from tempArrayList, which this
        // method never modifies.
        this.audienceResponseList.clear();
        if (query.length() == 0) {

            audienceResponseList.addAll(tempArrayList);
            if (sortBy.equalsIgnoreCase("Name")) {
                sort(0);
            } else {
                sort(1);
            }
        } else {

            for (AudienceResponse audienceResponse : tempArrayList) {
                if (audienceResponse.getName().toLowerCase(Locale.getDefault()).contains(query)||
                        audienceResponse.getRole_no().toLowerCase(Locale.getDefault()).contains(query)) {
                    audienceResponseList.add(audienceResponse);
                }
            }
            if (sortBy.equalsIgnoreCase("Name")) {
                sort(0);
            } else {
                sort(1);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return audienceResponseList == null ? 0 : audienceResponseList.size();
    }

    /**
     * Returns the live map itself, so the caller also sees later taps. It holds entries only for
     * ids it had when passed in or that have since been bound or tapped; updateStatus empties it,
     * so rows not bound after that have no entry.
     */
    public Map<String, String> getUpdatedList() {
        return statusMap;
    }

    /**
     * pos 0 sorts by name, 1 by roll number, 2 with absent first, 3 with present first; any other
     * value neither reorders nor redraws. Only the visible list is sorted, and tempArrayList keeps
     * its own order.
     */
    public void sort(int pos) {
        if (pos == 0) {
            Collections.sort(audienceResponseList, new SortByName());
            for (int i = 0; i < audienceResponseList.size(); i++) {
                String str = "sort: " + i + " " + audienceResponseList.get(i).getName();

            }
            notifyDataSetChanged();
        } else if (pos == 1) {
            Collections.sort(audienceResponseList, new SortByRoll());
            for (int i = 0; i < audienceResponseList.size(); i++) {
                String str = "sort: " + i + " " + audienceResponseList.get(i).getRole_no();

            }
            notifyDataSetChanged();
        } else if (pos == 2) {
            Collections.sort(audienceResponseList, new SortByAbsent());
            for (int i = 0; i < audienceResponseList.size(); i++) {
                String str = "sort: " + i + " " + audienceResponseList.get(i).getStatus();

            }
            notifyDataSetChanged();
        } else if (pos == 3) {
            Collections.sort(audienceResponseList, new SortByPresent());
            for (int i = 0; i < audienceResponseList.size(); i++) {
                String str = "sort: " + i + " " + audienceResponseList.get(i).getStatus();

            }
            notifyDataSetChanged();
        }
    }

    /**
     * Names that differ only in case compare equal, and Collections.sort is stable, so such rows
     * keep their previous relative order.
     */
    class SortByName implements Comparator<AudienceResponse> {

        @Override
        public int compare(AudienceResponse o1, AudienceResponse o2) {
            return o1.getName().compareToIgnoreCase(o2.getName());
        }
    }

    /**
     * Roll numbers compare as text, so "10" sorts before "9" because '1' is less than '9'.
     */
    class SortByRoll implements Comparator<AudienceResponse> {

        @Override
        public int compare(AudienceResponse o1, AudienceResponse o2) {
            return o1.getRole_no().compareToIgnoreCase(o2.getRole_no());
        }
    }

    /**
     * Orders by status descending, so absent rows (2) come first. Example: statuses 1, 2, 3 rank
     * as 1, 2, 0, giving the order 2, 1, 3. The comparator reads the model's status, which a tap
     * updates through setStatus; the bind path writes only statusMap.
     */
    class SortByAbsent implements Comparator<AudienceResponse> {

        @Override
        public int compare(AudienceResponse o1, AudienceResponse o2) {

            // status 3 (leave) is ranked like 0
            return ((o2.getStatus() == 3 ? 0 : o2.getStatus()) - (o1.getStatus() != 3 ? o1.getStatus() : 0));
        }
    }

    /**
     * Ascending by model status, so status 1 rows come before 2 and then 3; the values are small,
     * so the subtraction cannot overflow.
     */
    class SortByPresent implements Comparator<AudienceResponse> {

        @Override
        public int compare(AudienceResponse o1, AudienceResponse o2) {

            return (o1.getStatus() - o2.getStatus());
        }
    }

    /**
     * Replaces both lists with the new one and turns the server-status override back on. statusMap
     * and tappedIds are kept, so a row tapped earlier keeps its chosen status when its id
     * reappears.
     */
    public void updateArrayList(List<AudienceResponse> audienceResponseList){
        updateTodayAttendanceStatus = true;
        this.audienceResponseList = null;
        this.tempArrayList.clear();
        this.audienceResponseList = audienceResponseList;
        this.tempArrayList.addAll(audienceResponseList);

        notifyDataSetChanged();
    }

    /**
     * Swaps the visible list and refills tempArrayList from it.
     */
    public void updateAudience(List<AudienceResponse> audienceResponseList,int class_id) {
        // Unlike updateArrayList, this leaves updateTodayAttendanceStatus, statusMap and tappedIds
        // untouched, so an override switched off by updateStatus stays off.
        this.audienceResponseList = null;
        this.audienceResponseList = audienceResponseList;
        this.tempArrayList.clear();
        this.tempArrayList.addAll(audienceResponseList);
        notifyDataSetChanged();
        this.class_id = class_id;
    }

    /**
     * Emptying the map and the tapped set makes every row take the new default as it is next
     * bound, with no server override. Example: updateStatus(2) makes each row show A and writes
     * "2" for its id. The models' own status fields do not change, so sorts 2 and 3 still use the
     * earlier values.
     */
    public void updateStatus(int status) {
        statusMap.clear();
        tappedIds.clear();
        this.status = status;
        updateTodayAttendanceStatus = false;
        notifyDataSetChanged();
    }

    /**
     * Each part of the row is set on every bind, because a recycled holder may still show another
     * student's data.
     */
    @Override
    public void onBindViewHolder(final AttendanceViewHolder holder, int position) {

        holder.etElementAttendanceListName.setText(audienceResponseList.get(position).getName());
        holder.tvElementAttendanceList.setText("" + audienceResponseList.get(position).getRole_no());
        // Filling a missing entry here keeps the lookups just below from returning null.
        if (statusMap.get("" + audienceResponseList.get(position).getId()) == null) {
            statusMap.put("" + audienceResponseList.get(position).getId(), "" + status);
        }
        final View view = holder.getView();
        if (statusMap.get("" + audienceResponseList.get(position).getId()).equalsIgnoreCase("2")) {
            holder.tvElementAttendanceListSelect.setText("A");
            holder.tvElementAttendanceListSelect.setBackgroundResource(R.drawable.round_bg_red_x);
            view.setBackgroundResource(R.drawable.border_red);
        } else if (statusMap.get("" + audienceResponseList.get(position).getId()).equalsIgnoreCase("3")) {
            holder.tvElementAttendanceListSelect.setText("L");
            view.setBackgroundResource(R.drawable.border_yello);
            holder.tvElementAttendanceListSelect.setBackgroundResource(R.drawable.round_bg_yellow);
        } else {
            holder.tvElementAttendanceListSelect.setText("P");
            view.setBackgroundResource(R.drawable.border_green);
            holder.tvElementAttendanceListSelect.setBackgroundResource(R.drawable.round_green_dark);
        }
        // Only a non-empty URL is loaded. NO_CACHE and NO_STORE make Picasso skip the disk cache
        // for both reading and writing, so each bind fetches from the network; the image is
        // decoded as a 50 by 50 center-cropped RGB_565 bitmap, with the default icon as
        // placeholder and on error.
        if (!audienceResponseList.get(position).getProfile_pic().equalsIgnoreCase("")) {
            RequestCreator r = Picasso.with(context).load(audienceResponseList.get(position).getProfile_pic());
            r.error(R.drawable.ic_user_class);
            r.config(Bitmap.Config.RGB_565);
            r.placeholder(R.drawable.ic_user_class);
            r.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);
            r.resize(50, 50);
            r.centerCrop();
            r.into(holder.cvElementAttendanceList);
        } else {
            holder.cvElementAttendanceList.setImageResource(R.drawable.ic_user_class);
        }
        // The row is hidden for a null or blank number.
        if (audienceResponseList.get(position).getMobile() == null || audienceResponseList.get(position).getMobile().trim().equalsIgnoreCase("")) {
            holder.llAttendanceStudentMobile.setVisibility(View.GONE);
        } else {
            holder.llAttendanceStudentMobile.setVisibility(View.VISIBLE);
            holder.tvAttendanceStudentMobile.setText(audienceResponseList.get(position).getMobile());
            // The number is also kept as the view's tag, which the dial listener reads at click
            // time.
            holder.tvAttendanceStudentMobile.setTag(audienceResponseList.get(position).getMobile());
        }
        if (audienceResponseList.get(position).getParent1_number() == null || audienceResponseList.get(position).getParent1_number().trim().equalsIgnoreCase("")) {
            holder.llAttendanceParentMobile.setVisibility(View.GONE);
        } else {
            holder.llAttendanceParentMobile.setVisibility(View.VISIBLE);
            holder.tvAttendanceParentMobile.setText(audienceResponseList.get(position).getParent1_number());
            holder.tvAttendanceParentMobile.setTag(audienceResponseList.get(position).getParent1_number());
        }
        // These five cells get the same letters for every row; only cells Two and Five have their
        // colour set here.
        holder.txtPreviousAttendanceOne.setText("P");
        holder.txtPreviousAttendanceTwo.setText("A");
        holder.txtPreviousAttendanceTwo.setTextColor(context.getResources().getColor(R.color.attendance_red));
        holder.txtPreviousAttendanceThree.setText("P");
        holder.txtPreviousAttendanceFour.setText("P");
        holder.txtPreviousAttendanceFive.setText("A");
        holder.txtPreviousAttendanceFive.setTextColor(context.getResources().getColor(R.color.attendance_red));

        // ACTION_DIAL opens the dialer with the number filled in and does not place the call. Any
        // failure to start it, such as no app able to handle it, is caught and printed.
        if (hasTelephony) {

            holder.tvAttendanceStudentMobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Animation animation = new AlphaAnimation(0.5f, 1.2f);
                        animation.setDuration(2500);
                        v.startAnimation(animation);
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + holder.tvAttendanceStudentMobile.getTag()));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            holder.tvAttendanceParentMobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Animation animation = new AlphaAnimation(0.5f, 1.2f);
                        animation.setDuration(2500);
                        v.startAnimation(animation);
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + holder.tvAttendanceParentMobile.getTag()));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // A disabled view performs no clicks, so the tap listener set below cannot toggle a
        // student on leave; the else branch re-enables a recycled view.
        if (audienceResponseList.get(position).getUserOnLeave() == 1) {
            holder.view.setEnabled(false);
        } else {
            holder.view.setEnabled(true);
        }
        // When this flag is on, today's status from the server overrides both the display and
        // statusMap on every bind. Rows the user has tapped keep their chosen status.
        if (updateTodayAttendanceStatus && !tappedIds.contains("" + audienceResponseList.get(position).getId())) {
            // A null or empty server status leaves the value chosen above. Example: with the flag
            // on, an untapped row with id 7 and status "A" writes "2" under key "7" and shows A.
            if (audienceResponseList.get(position).getToday_attendance_status() != null && audienceResponseList.get(position).getToday_attendance_status().length() > 0) {
                if (audienceResponseList.get(position).getToday_attendance_status().equalsIgnoreCase("l")) {
                    holder.tvElementAttendanceListSelect.setText("L");
                    view.setBackgroundResource(R.drawable.border_yello);
                    holder.tvElementAttendanceListSelect.setBackgroundResource(R.drawable.round_bg_yellow);
                    statusMap.put("" + audienceResponseList.get(position).getId(), "3");
                } else if (audienceResponseList.get(position).getToday_attendance_status().equalsIgnoreCase("a")) {
                    holder.tvElementAttendanceListSelect.setText("A");
                    holder.tvElementAttendanceListSelect.setBackgroundResource(R.drawable.round_bg_red_x);
                    view.setBackgroundResource(R.drawable.border_red);
                    statusMap.put("" + audienceResponseList.get(position).getId(), "2");
                } else {
                    // Any other non-empty value is recorded and shown as present.
                    holder.tvElementAttendanceListSelect.setText("P");
                    view.setBackgroundResource(R.drawable.border_green);
                    holder.tvElementAttendanceListSelect.setBackgroundResource(R.drawable.round_green_dark);
                    statusMap.put("" + audienceResponseList.get(position).getId(), "1");
                }
            }
        }

        // A recycled holder still holds the cells added for its previous student, so they are
        // removed before this row's history is added.
        holder.linearAttendanceHistory.removeAllViews();
        if(audienceResponseList.get(position).getLeaveHistory()!=null) {
            if (audienceResponseList.get(position).getLeaveHistory().size() > 0) {
                holder.linearAttendanceHistoryContainer.setVisibility(View.VISIBLE);
            } else {
                holder.linearAttendanceHistoryContainer.setVisibility(View.GONE);
            }
            for (int i = 0; i < audienceResponseList.get(position).getLeaveHistory().size(); i++) {
                View viewText = LayoutInflater.from(context).inflate(R.layout.view_text,null);
                // LayoutParams take raw pixels, so each cell is 70 by 70 pixels, with 10 pixels
                // below it, whatever the screen density.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(70,70);
                layoutParams.setMargins(0,0,0,10);
                viewText.setLayoutParams(layoutParams);
                TextView txtAttendanceData = (TextView) viewText.findViewById(R.id.txtAttendanceData);
                txtAttendanceData.setText(audienceResponseList.get(position).getLeaveHistory().get(i).toUpperCase());
                if(audienceResponseList.get(position).getLeaveHistory().get(i).equalsIgnoreCase("p")){
                    txtAttendanceData.setTextColor(ContextCompat.getColor(context,R.color.green_dark));
                }else if(audienceResponseList.get(position).getLeaveHistory().get(i).equalsIgnoreCase("l")){
                    txtAttendanceData.setTextColor(ContextCompat.getColor(context,R.color.yellow));
                }else if(audienceResponseList.get(position).getLeaveHistory().get(i).equalsIgnoreCase("a")){
                    txtAttendanceData.setTextColor(ContextCompat.getColor(context,R.color.darkred));
                }else{
                    // For values other than p, l or a, the text view is hidden, but the inflated
                    // view is still added.
                    txtAttendanceData.setVisibility(View.GONE);
                }
                holder.linearAttendanceHistory.addView(viewText);
            }
        }


        // The listener is replaced on each bind. It works from the letter currently shown rather
        // than from statusMap, and it writes the new value both to the model's status and to
        // statusMap, so sorting and getUpdatedList both see the tap.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Animation animation = new AlphaAnimation(0.5f, 1.2f);
                    animation.setDuration(1200);
                    v.startAnimation(animation);
                    // Recording the id stops the server status from overriding this choice on
                    // later binds, until updateStatus empties the set.
                    tappedIds.add("" + audienceResponseList.get(position).getId());
                    // cycles P -> A -> L -> P
                        if (holder.tvElementAttendanceListSelect.getText().toString().trim().equals("P")) {
                            holder.tvElementAttendanceListSelect.setText("A");
                            audienceResponseList.get(position).setStatus(2);
                            statusMap.put("" + audienceResponseList.get(position).getId(), "2");
                            holder.tvElementAttendanceListSelect.setBackgroundResource(R.drawable.round_bg_red_x);
                            v.setBackgroundResource(R.drawable.border_red);
                        } else if (holder.tvElementAttendanceListSelect.getText().toString().trim().equals("L")) {
                            holder.tvElementAttendanceListSelect.setText("P");
                            audienceResponseList.get(position).setStatus(1);
                            holder.tvElementAttendanceListSelect.setBackgroundResource(R.drawable.round_green_dark);
                            v.setBackgroundResource(R.drawable.border_green);
                            statusMap.put("" + audienceResponseList.get(position).getId(), "1");
                        } else {
                            // Reached when the letter shown is A, or anything other than P or L.
                            statusMap.put("" + audienceResponseList.get(position).getId(), "3");
                            holder.tvElementAttendanceListSelect.setText("L");
                            audienceResponseList.get(position).setStatus(3);
                            holder.tvElementAttendanceListSelect.setBackgroundResource(R.drawable.round_bg_yellow);
                            v.setBackgroundResource(R.drawable.border_yello);
                        }
                }
            });
        }
    }

    @Override
    public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but the view is not attached, because RecyclerView
        // attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.element_attendance_list, parent, false);
        return new AttendanceViewHolder(view);
    }

    /**
     * Each row's views are looked up once, when the holder is created, and every bind reuses those
     * references.
     */
    public class AttendanceViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private TextView etElementAttendanceListName;
        private ImageView cvElementAttendanceList;
        private TextView tvElementAttendanceList;
        private TextView tvElementAttendanceListSelect;
        private LinearLayout llAttendanceParentMobile;
        private LinearLayout llAttendanceStudentMobile;
        private TextView tvAttendanceParentMobile;
        private TextView tvAttendanceStudentMobile;
        private TextView txtPreviousAttendanceOne;
        private TextView txtPreviousAttendanceTwo;
        private TextView txtPreviousAttendanceThree;
        private TextView txtPreviousAttendanceFour;
        private TextView txtPreviousAttendanceFive;
        private LinearLayout linearAttendanceHistory;
        private LinearLayout linearAttendanceHistoryContainer;

        public AttendanceViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            etElementAttendanceListName = (TextView) itemView.findViewById(R.id.etElementAttendanceListName);
            cvElementAttendanceList = (ImageView) itemView.findViewById(R.id.cvElementAttendanceList);
            tvElementAttendanceList = (TextView) itemView.findViewById(R.id.tvElementAttendanceList);
            tvElementAttendanceListSelect = (TextView) itemView.findViewById(R.id.tvElementAttendanceListSelect);
            llAttendanceParentMobile = (LinearLayout) itemView.findViewById(R.id.llAttendanceParentMobile);
            llAttendanceStudentMobile = (LinearLayout) itemView.findViewById(R.id.llAttendanceStudentMobile);
            tvAttendanceParentMobile = (TextView) itemView.findViewById(R.id.tvAttendanceParentMobile);
            tvAttendanceStudentMobile = (TextView) itemView.findViewById(R.id.tvAttendanceStudentMobile);
            txtPreviousAttendanceOne = (TextView) itemView.findViewById(R.id.txtPreviousAttendanceOne);
            txtPreviousAttendanceTwo = (TextView) itemView.findViewById(R.id.txtPreviousAttendanceTwo);
            txtPreviousAttendanceThree = (TextView) itemView.findViewById(R.id.txtPreviousAttendanceThree);
            txtPreviousAttendanceFour = (TextView) itemView.findViewById(R.id.txtPreviousAttendanceFour);
            txtPreviousAttendanceFive = (TextView) itemView.findViewById(R.id.txtPreviousAttendanceFive);
            linearAttendanceHistory = (LinearLayout) itemView.findViewById(R.id.linearAttendanceHistory);
            linearAttendanceHistoryContainer = (LinearLayout) itemView.findViewById(R.id.linearAttendanceHistoryContainer);

        }

        public View getView() {
            return view;
        }
    }
}
