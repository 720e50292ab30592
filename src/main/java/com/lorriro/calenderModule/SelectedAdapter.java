/*
 * Lists audience members from a JSONArray in a ListView, one row per object with name, city,
 * picture and three read-only check boxes, and supports case-insensitive search by name. Two
 * arrays are kept: infoArray is what the rows show and tempArrayFilter is the list that searches
 * scan. A search replaces only infoArray, while updateList resets both. The filter builds matches
 * in performFiltering, then publishResults swaps infoArray and notifies the adapter so the
 * ListView redraws from it.
 */
package com.lorriro.calenderModule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lorriro.calenderModule.utill.CircleImageView1;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.json.JSONArray;
import org.json.JSONObject;

class SelectedAdapter extends BaseAdapter implements Filterable {
    Context context;
    /**
     * Rows currently shown; getCount, getItem and getView all read this, so they follow the latest
     * search result or updateList call.
     */
    JSONArray infoArray;
    /**
     * Source list for searching; a search never replaces it, so typing "an" after "a" scans this
     * full list again rather than the previous result.
     */
    JSONArray tempArrayFilter;
    private SearchFilter filter;

    public SelectedAdapter(Context context, JSONArray infoArray) {
        this.context = context;
        this.infoArray = infoArray;
        // Both fields start as the same array, so before any search the shown rows and the search
        // source are identical.
        tempArrayFilter = infoArray;
    }

    @Override
    public Filter getFilter() {
        // Created once on first request and reused, so every filter call goes through the same
        // SearchFilter instance.
        if (filter == null) {
            filter = new SearchFilter(this);
        }
        return filter;
    }

    @Override
    public int getCount() {
        return infoArray.length();
    }

    @Override
    public Object getItem(int i) {
        return infoArray.optJSONObject(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it changes when filtering shifts rows.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SelectedViewHolder holder;
        // A row is inflated only when no recycled view is offered; its holder is stored as the
        // view's tag so reused rows skip the findViewById lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.element_customize_audience, viewGroup, false);
            holder = new SelectedViewHolder();
            view.setTag(holder);
            holder.etElementCustomizeAudienceName = (TextView) view.findViewById(R.id.etElementCustomizeAudienceName);
            holder.etElementCustomizeAudienceCityName = (TextView) view.findViewById(R.id.etElementCustomizeAudienceCityName);
            holder.cbAddEventParent2 = (CheckBox) view.findViewById(R.id.cbAddEventParent2);
            holder.cvElementCustomizeAudience = (CircleImageView1) view.findViewById(R.id.cvElementCustomizeAudience);
            holder.cbElementCustomizeAudienceChild = (CheckBox) view.findViewById(R.id.cbElementCustomizeAudienceChild);
            holder.cbElementCustomizeAudienceParent = (CheckBox) view.findViewById(R.id.cbElementCustomizeAudienceParent);
            // The boxes are made non-clickable so tapping a row cannot toggle them; their state
            // comes only from the JSON flags set below.
            holder.cbElementCustomizeAudienceChild.setClickable(false);
            holder.cbElementCustomizeAudienceParent.setClickable(false);
            holder.cbAddEventParent2.setClickable(false);
        } else {
            holder = (SelectedViewHolder) view.getTag();
        }
        JSONObject infoObject = infoArray.optJSONObject(i);
        holder.etElementCustomizeAudienceName.setText(infoObject.optString("user_name"));
        holder.etElementCustomizeAudienceCityName.setText(infoObject.optString("city"));
        // A missing profile_pic key gives "" from optString, so both missing and empty values take
        // the pic_dummy branch.
        if (!infoObject.optString("profile_pic").equalsIgnoreCase("")) {
            RequestCreator requestCreator = Picasso.with(context).load(infoObject.optString("profile_pic"));
            requestCreator.error(R.drawable.pic_dummy);
            requestCreator.into(holder.cvElementCustomizeAudience);
        } else {
            RequestCreator requestCreator = Picasso.with(context).load(R.drawable.pic_dummy);
            requestCreator.error(R.drawable.pic_dummy);
            requestCreator.into(holder.cvElementCustomizeAudience);
        }
        // Only a value of 1 checks a box; any other number, or a missing key (optInt gives 0),
        // leaves it unchecked.
        holder.cbElementCustomizeAudienceChild.setChecked(infoObject.optInt("is_select") == 1);
        holder.cbElementCustomizeAudienceParent.setChecked(infoObject.optInt("is_parent") == 1);
        holder.cbAddEventParent2.setChecked(infoObject.optInt("is_parent2") == 1);
        return view;
    }

    /**
     * Replaces both the shown rows and the search source with the given array and redraws, so any
     * search result on screen is dropped.
     */
    public void updateList(JSONArray tempArrayFilter) {
        JSONArray copy = new JSONArray();
        for (int i = 0; i < tempArrayFilter.length(); i++) {
            copy.put(tempArrayFilter.opt(i));
        }
        this.infoArray = infoArray = copy;
        this.tempArrayFilter = copy;
        notifyDataSetChanged();
    }

    private class SearchFilter extends Filter {
        SelectedAdapter adapter;

        public SearchFilter(SelectedAdapter adaptor) {
            super();
            this.adapter = adaptor;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            JSONArray finalArray = new JSONArray();
            // Matching is a lower-cased substring test on user_name: "Ra" matches "Ravi" and
            // "Tara", and an empty constraint matches every entry.
            for (int i = 0; i < tempArrayFilter.length(); i++) {
                // If one entry throws, for example a non-object element for which optJSONObject
                // returns null, the error is printed and only that entry is skipped.
                try {
                    if (tempArrayFilter.optJSONObject(i).optString("user_name").toLowerCase().contains(constraint.toString().toLowerCase())) {
                        finalArray.put(tempArrayFilter.optJSONObject(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            results.values = finalArray;
            results.count = finalArray.length();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Only infoArray is replaced; tempArrayFilter keeps the unfiltered list for the next
            // search.
            infoArray = (JSONArray) results.values;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Caches one row's child views so getView can rebind a recycled row without looking them up
     * again.
     */
    public class SelectedViewHolder {
        TextView etElementCustomizeAudienceName;
        TextView etElementCustomizeAudienceCityName;
        CircleImageView1 cvElementCustomizeAudience;
        CheckBox cbElementCustomizeAudienceChild;
        CheckBox cbAddEventParent2;
        CheckBox cbElementCustomizeAudienceParent;
    }
}
