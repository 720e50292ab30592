/*
 * Shows one row per JSON result object on a test leaderboard: name, avatar, score line, and
 * optional student and parent phone numbers. showStatus is fixed when the adapter is built and
 * decides, for every row, whether a pass or fail status is shown with matching colours.
 * hasTelephony is also fixed and decides whether the numbers can be tapped to open the dialer.
 * getView recycles rows through a view holder kept in the row's tag and rebinds the row from the
 * JSON object at each position; missing keys read as empty strings through optString.
 */
package com.lorriro.classroom.leaderboard;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeaderboardAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Read by position only: getCount, getItem and getView all index into it.
     */
    private JSONArray results;
    private Boolean showStatus;
    /**
     * Checked once through PackageManager in the constructor, so the value holds for the adapter's
     * lifetime.
     */
    private boolean hasTelephony;


    public LeaderboardAdapter(Context context, JSONArray data, Boolean isResultPublished) {
        MyApplication.getInstance().getImageLoader();
        this.results = data;
        this.showStatus = isResultPublished;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        PackageManager pm = context.getPackageManager();
        this.hasTelephony = pm.hasSystemFeature (PackageManager.FEATURE_TELEPHONY);

    }

    @Override
    public int getCount() {
        return results.length();
    }

    @Override
    public Object getItem(int i) {
        // optJSONObject gives null when the entry at i is not a JSON object.
        return results.optJSONObject(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id stays stable only while the array is unchanged.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        LeaderboardViewHolder holder;

        if (view == null) {
            holder = new LeaderboardViewHolder();
            // Passing the parent with false applies the parent's layout params without attaching
            // the row, because ListView attaches it itself.
            view = inflater.inflate(R.layout.admin_leader_board_element, viewGroup, false);

            holder.userName = (TextView) view.findViewById(R.id.tvNameAdmin);
            holder.studentMobile = (TextView) view.findViewById(R.id.tvResultStudentMobileNumber);
            holder.score = (TextView) view.findViewById(R.id.tvScoreAdmin);
            holder.testResultLayout = (LinearLayout) view.findViewById(R.id.llTestResult);
            holder.studentMobileLayout = (LinearLayout) view.findViewById(R.id.llResultStudentMobileNumber);
            holder.parent1Mobile = (TextView) view.findViewById(R.id.tvExamParentMobileNumber);
            holder.parent1Layout = (LinearLayout) view.findViewById(R.id.llExamParentMobileNumber);
            holder.parent2Layout = (LinearLayout) view.findViewById(R.id.llExamParent2MobileNumber);
            holder.parent2Mobile = (TextView) view.findViewById(R.id.tvExamParent2MobileNumber);

            holder.status = (TextView) view.findViewById(R.id.tvTestStatus);

            holder.profileImage = (ImageView) view.findViewById(R.id.ivImgAdmin);
            view.setTag(holder);
        }

        else {
            holder = (LeaderboardViewHolder) view.getTag();
        }

        final JSONObject data = this.results.optJSONObject(position);
        String percentage = "";
        if (showStatus) {
            if (!data.optString("percentage").equalsIgnoreCase("")) {
                percentage = data.optString("percentage") + "%";
            }

        } else {
            data.optString("percentage");
        }

        if (showStatus) {
            // mutate gives this row its own copy of the background state, so a stroke change does
            // not recolour other rows that share the drawable. The cast requires the background to
            // be a GradientDrawable.
            GradientDrawable drawable = (GradientDrawable) holder.testResultLayout.getBackground().mutate();
            holder.status.setText(context.getString(R.string.leaderBoardStatus) + data.optString("status"));
            // Only a status of Fail, in any letter case, shows dark red; any other value,
            // including an empty one, shows dark green with a 2-pixel border.
            if (data.optString("status").equalsIgnoreCase("Fail")) {
                holder.score.setTextColor(ContextCompat.getColor(context,R.color.darkred));
                holder.status.setTextColor(ContextCompat.getColor(context,R.color.darkred));
                drawable.setStroke(2, ContextCompat.getColor(context,R.color.darkred));
            } else {
                holder.score.setTextColor(ContextCompat.getColor(context,R.color.green_dark));
                holder.status.setTextColor(ContextCompat.getColor(context,R.color.green_dark));
                drawable.setStroke(2, ContextCompat.getColor(context,R.color.green_dark));
            }
        } else {
            // With showStatus false, every row hides the status, so a recycled row never needs it
            // shown again.
            holder.status.setVisibility(View.GONE);
        }
        // A row counts as absent only when the trimmed percentage is blank and the trimmed rank is
        // "-". For example, percentage "" with rank "3" still gets the score line.
        if (data.optString("percentage").trim().equalsIgnoreCase("") && data.optString("rank").trim().equalsIgnoreCase("-")) {
            holder.score.setText("Absent");
        } else {
            // For obtain_mark 45, rank 2 and test_duration 30, this reads: the score label, " 45
            // ", the ranked label, then " 2 Duration : 30".
            holder.score.setText(context.getString(R.string.leaderBoradScore) + " " + data.optString("obtain_mark") + " " + context.getString(R.string.leaderBoardRanked) + " " + data.optString("rank") + " Duration : " + data.optString("test_duration"));
        }
        // Each number block is shown or hidden on every bind, so a recycled row never keeps a
        // previous student's visibility. The number is also stored as the view's tag for the click
        // handler.
        if (data.optString("mobile").trim().equalsIgnoreCase("")) {
            holder.studentMobileLayout.setVisibility(View.GONE);
        } else {
            holder.studentMobileLayout.setVisibility(View.VISIBLE);
            holder.studentMobile.setText(data.optString("mobile"));
            holder.studentMobile.setTag(data.optString("mobile"));
        }


        if (data.optString("parent1_number").trim().equalsIgnoreCase("")) {
            holder.parent1Layout.setVisibility(View.GONE);
        } else {
            holder.parent1Layout.setVisibility(View.VISIBLE);
            holder.parent1Mobile.setText(data.optString("parent1_number"));
            holder.parent1Mobile.setTag(data.optString("parent1_number"));

        }
        if (data.optString("parent2_number").trim().equalsIgnoreCase("")) {
            holder.parent2Layout.setVisibility(View.GONE);
        } else {
            holder.parent2Layout.setVisibility(View.VISIBLE);
            holder.parent2Mobile.setText(data.optString("parent2_number"));
            holder.parent2Mobile.setTag(data.optString("parent2_number"));
        }

        // tapping a number opens the dialer, only on devices that can place calls
        if (hasTelephony) {
            // The listener reads the tag when the tap happens, so on a recycled row it dials the
            // number bound last, not the one present when the listener was set.
            holder.studentMobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // A 2.5-second alpha animation starting at half opacity gives feedback on
                        // the tap before the dialer opens.
                        Animation anim = new AlphaAnimation(0.5f, 1.2f);
                        anim.setDuration(2500);
                        view.startAnimation(anim);
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call, so no call permission is needed.
                        Intent in = new Intent(Intent.ACTION_DIAL);
                        in.setData(Uri.parse("tel:" + holder.studentMobile.getTag()));
                        context.startActivity(in);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            holder.parent1Mobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Animation anim = new AlphaAnimation(0.5f, 1.2f);
                        anim.setDuration(2500);
                        view.startAnimation(anim);
                        Intent in = new Intent(Intent.ACTION_DIAL);
                        in.setData(Uri.parse("tel:" + holder.parent1Mobile.getTag()));
                        context.startActivity(in);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            holder.parent2Mobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Animation anim = new AlphaAnimation(0.5f, 1.2f);
                        anim.setDuration(2500);
                        view.startAnimation(anim);
                        Intent in = new Intent(Intent.ACTION_DIAL);
                        in.setData(Uri.parse("tel:" + holder.parent2Mobile.getTag()));
                        context.startActivity(in);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }


        holder.userName.setText(data.optString("user_name"));
        // A blank profile_pic is passed as null, which makes Picasso skip the request and show the
        // placeholder, so a recycled row's old picture is replaced.
        RequestCreator requestCreator = Picasso.with(context).load(data.optString("profile_pic").trim().isEmpty() ? null : data.optString("profile_pic"));
        requestCreator.error(R.drawable.ic_user_class);
        requestCreator.placeholder(R.drawable.ic_user_class);
        requestCreator.into(holder.profileImage);


        return view;
    }

    /**
     * Holds one row's looked-up views; one is created for each inflated row and kept in the row's
     * tag.
     */
    class LeaderboardViewHolder {
        TextView userName, studentMobile, score, status, parent1Mobile, parent2Mobile;
        ImageView profileImage;
        LinearLayout studentMobileLayout, parent1Layout, parent2Layout;
        private LinearLayout testResultLayout;

    }
}
