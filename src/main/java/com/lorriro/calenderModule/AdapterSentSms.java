/*
 * RecyclerView adapter that shows one row per JSON object of a sent-SMS delivery list: role, name,
 * delivery status, time, mobile and picture. The status text is colored by its value. Filtering by
 * name or mobile narrows dataArray, while tempArrayFilter keeps the full list as the source for
 * each filter pass. updateList resets both to a copy of new data.
 */
package com.lorriro.calenderModule;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

class AdapterSentSms extends RecyclerView.Adapter<AdapterSentSms.ViewHolder> implements Filterable {
    /**
     * Rows currently shown; publishResults replaces it with the filter results.
     */
    JSONArray dataArray;
    /**
     * Full list that every filter pass reads from. The constructor makes it the same instance as
     * dataArray.
     */
    JSONArray tempArrayFilter;
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvUserRole, tvDeliverTime, tvUserName, tvDelivertDesc, tvMobileNumber;
        CircleImageView civUSerPic;

        public ViewHolder(View v) {
            super(v);
            // Guards the view lookups; onCreateViewHolder always passes an inflated view.
            if (v != null) {
                civUSerPic = (CircleImageView) v.findViewById(R.id.civUSerPic);
                tvUserRole = (TextView) v.findViewById(R.id.tvUserRole);
                tvUserName = (TextView) v.findViewById(R.id.tvUserName);
                tvDelivertDesc = (TextView) v.findViewById(R.id.tvDelivertDesc);
                tvDeliverTime = (TextView) v.findViewById(R.id.tvDeliverTime);
                tvMobileNumber = (TextView) v.findViewById(R.id.tvUserMobileNumber);
            }
        }
    }
    private SearchFilter mSearchFilter;

    @Override
    public Filter getFilter() {
        // Created on first request and reused afterwards.
        if (mSearchFilter == null) {
            mSearchFilter = new SearchFilter(this);
        }
        return mSearchFilter;
    }

    private Activity mContext;

    public AdapterSentSms(JSONArray dataArray, Activity context) {
        this.dataArray = dataArray;
        this.mContext = context;
        // Both fields refer to the caller's array, so later changes to that array show in both the
        // list and filtering.
        this.tempArrayFilter = dataArray;
    }

    @Override
    public int getItemCount() {
        return dataArray.length();
    }

    public void updateList(JSONArray list) {
        // Copies element by element into a new JSONArray, so adding to or removing from the
        // caller's list later does not affect the adapter; the copy still refers to the same
        // JSONObjects. Any active filter is dropped because both fields are reset.
        JSONArray copy = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            copy.put(list.opt(i));
        }
        dataArray = copy;
        tempArrayFilter = copy;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (dataArray != null) {
            JSONObject json = dataArray.optJSONObject(position);
            if (json != null) {
                holder.tvUserRole.setText(json.optString("role_name"));
                holder.tvUserName.setText(json.optString("name"));
                holder.tvDelivertDesc.setText(json.optString("d_desc"));
                Spanned result;
                // d_time holds HTML markup parsed into styled text. API 24 and up use the overload
                // that takes flags; older versions use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    result = Html.fromHtml(json.optString("d_time"), 4);
                } else {
                    result = Html.fromHtml(json.optString("d_time"));
                }
                holder.tvDeliverTime.setText(result);
                holder.tvMobileNumber.setText(json.optString("mobile"));
                // optString returns "" for a missing key, so an image loads only when "pic" is
                // non-empty. Otherwise the row shows the default picture.
                if (json.optString("pic") != null && !json.optString("pic").equalsIgnoreCase("")) {
                    Picasso.with(mContext)
                            .load(json.optString("pic"))
                            .error(R.drawable.ic_user_class)
                            .into(holder.civUSerPic);

                } else {
                    // Cancels any load still pending from the row this recycled holder showed
                    // before, so a late image cannot replace the default picture.
                    Picasso.with(mContext).cancelRequest(holder.civUSerPic);
                    holder.civUSerPic.setImageResource(R.drawable.ic_user_class);
                }

                // Color is chosen by a trimmed, case-insensitive exact match: "Not Delivered" is
                // dark red, "Delivered" green, "Rejected" the homework color, and anything else
                // purple. For example, " delivered " trims to "delivered" and shows green.
                if (json.optString("d_desc").trim().equalsIgnoreCase("Not Delivered")) {
                    holder.tvDelivertDesc.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.dark_red));
                } else if (json.optString("d_desc").trim().equalsIgnoreCase("Delivered")) {
                    holder.tvDelivertDesc.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.green_dark));
                } else if (json.optString("d_desc").trim().equalsIgnoreCase("Rejected")) {
                    holder.tvDelivertDesc.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.homework));
                } else {
                    holder.tvDelivertDesc.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.purple));
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View v = null;
        v = LayoutInflater.from(mContext)
                .inflate(R.layout.element_sent_sms, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    private class SearchFilter extends Filter {
        AdapterSentSms adapter;

        public SearchFilter(AdapterSentSms adapterSentMessage) {
            this.adapter = adapterSentMessage;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            JSONArray filterList = new JSONArray();
            for (int i = 0; i < tempArrayFilter.length(); i++) {
                try {
                    if (tempArrayFilter.optJSONObject(i).optString("name").toLowerCase()
                            .contains(constraint.toString().toLowerCase()) ||
                            tempArrayFilter.optJSONObject(i).optString("mobile")
                                    .contains(constraint.toString())) {
                        filterList.put(tempArrayFilter.optJSONObject(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            results.values = filterList;
            results.count = filterList.length();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Runs on the UI thread. Only dataArray changes, so tempArrayFilter still holds the
            // full list for the next query.
            adapter.dataArray = (JSONArray) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
