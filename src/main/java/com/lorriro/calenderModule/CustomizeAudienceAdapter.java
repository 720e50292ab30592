/*
 * Backs the audience list with rows that show a person's name, role and photo plus up to three
 * checkboxes, one for the member and one for each parent. Two list references are kept: tempList
 * always holds the full data, while audienceList is what the view shows and what clicks,
 * select-all and sorting act on. Both point at the same list until a search runs. The filter then
 * builds a new list holding the same objects, so a tick made on a filtered row is still seen in
 * the full list that getAdapterList returns. In target mode the parent controls are hidden.
 */
package com.lorriro.calenderModule;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorriro.calenderModule.utill.CircleImageView1;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomizeAudienceAdapter extends BaseAdapter implements Filterable {

    /**
     * Created lazily in getFilter and reused for every search.
     */
    private CustomizeAudienceAdapter.AudienceNameFilter AudienceName;
    private Activity mContext;
    private LayoutInflater inflater = null;
    private List<AudienceObj> audienceList;
    private List<AudienceObj> tempList;
    private boolean targetAudience = false;

    private String TAG = "CustomizeAudienceA";

    /**
     * The given list is stored, not copied, as both the shown list and the full list.
     */
    public CustomizeAudienceAdapter(Activity context, List<AudienceObj> dataList, boolean target) {
        super();
        this.audienceList = dataList;
        this.mContext = context;
        this.targetAudience = target;
        this.tempList = dataList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the full list rather than the filtered one, so callers see every row's selection
     * state.
     */
    public List<AudienceObj> getAdapterList() {
        return tempList;
    }

    @Override
    public int getCount() {
        return audienceList.size();
    }

    @Override
    public Filter getFilter() {

        if (AudienceName == null) {
            AudienceName = new CustomizeAudienceAdapter.AudienceNameFilter();
        }
        return AudienceName;
    }

    @Override
    public Object getItem(int position) {
        return audienceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are only positions, so they change whenever the list is filtered or sorted.
        return position;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {

        CustomizeAudienceAdapter.AudienceViewHolder holder = null;
        // Inflates a row only when no recycled view is offered; otherwise the holder stored in the
        // tag saves repeated findViewById calls.
        if (v == null) {
            v = inflater.inflate(R.layout.element_customize_audience, parent, false);
            holder = new CustomizeAudienceAdapter.AudienceViewHolder();

            holder.etElementCustomizeAudienceName = (TextView) v.findViewById(R.id.etElementCustomizeAudienceName);
            holder.etElementCustomizeAudienceCityName = (TextView) v.findViewById(R.id.etElementCustomizeAudienceCityName);
            holder.cbElementCustomizeAudienceChild = (CheckBox) v.findViewById(R.id.cbElementCustomizeAudienceChild);
            holder.cbElementCustomizeAudienceParent = (CheckBox) v.findViewById(R.id.cbElementCustomizeAudienceParent);
            holder.cvElementCustomizeAudience = (CircleImageView1) v.findViewById(R.id.cvElementCustomizeAudience);

            holder.cbAddEventParent2 = (CheckBox) v.findViewById(R.id.cbAddEventParent2);
            holder.llElementCustomizeAudienceParent = (LinearLayout) v.findViewById(R.id.llElementCustomizeAudienceParent);
            holder.llElementCustomizeAudienceParent2 = (LinearLayout) v.findViewById(R.id.llElementCustomizeAudienceParent2);
            holder.viewParent1 = v.findViewById(R.id.viewParent1);
            holder.viewParent2 = v.findViewById(R.id.viewParent2);

            v.setTag(holder);
        } else
            holder = (CustomizeAudienceAdapter.AudienceViewHolder) v.getTag();

        //Set data
        holder.etElementCustomizeAudienceName.setText(audienceList.get(position).getUserName());
        holder.etElementCustomizeAudienceCityName.setText(audienceList.get(position).getRoleName());

        // A null or empty picture path shows the placeholder; cancelling first stops a pending
        // load for the recycled row's previous person from overwriting it.
        if (audienceList.get(position).getProfilePic() != null && !audienceList.get(position).getProfilePic().equalsIgnoreCase("")) {
            Picasso.with(mContext).load(audienceList.get(position).getProfilePic())
                    .into(holder.cvElementCustomizeAudience);
        } else {
            Picasso.with(mContext).cancelRequest(holder.cvElementCustomizeAudience);
            holder.cvElementCustomizeAudience.setImageResource(R.drawable.pic_dummy);
        }


        // Every visibility, checked and enabled state in this branch is set on each bind, because
        // a recycled view still carries the state of whichever row used it before.
        if (targetAudience) {
            holder.llElementCustomizeAudienceParent.setVisibility(View.GONE);
            holder.llElementCustomizeAudienceParent2.setVisibility(View.GONE);
            holder.viewParent1.setVisibility(View.GONE);
            holder.viewParent2.setVisibility(View.GONE);
        } else {
            holder.llElementCustomizeAudienceParent.setVisibility(View.VISIBLE);
            holder.llElementCustomizeAudienceParent2.setVisibility(View.VISIBLE);
            holder.viewParent1.setVisibility(View.VISIBLE);
            holder.viewParent2.setVisibility(View.VISIBLE);

            // A checkbox is enabled only when the matching phone number is present; the member and
            // first-parent numbers are trimmed first, so "  " counts as missing, while the
            // second-parent number is compared as is.
            if (audienceList.get(position).getMobileNo() == null || audienceList.get(position).getMobileNo().trim().equalsIgnoreCase(""))
                holder.cbElementCustomizeAudienceChild.setEnabled(false);
            else
                holder.cbElementCustomizeAudienceChild.setEnabled(true);

            if (audienceList.get(position).getParent2MoNo() == null || audienceList.get(position).getParent2MoNo().equalsIgnoreCase(""))
                holder.cbAddEventParent2.setEnabled(false);
            else
                holder.cbAddEventParent2.setEnabled(true);

            if (audienceList.get(position).getParent1MoNo() == null || audienceList.get(position).getParent1MoNo().trim().equalsIgnoreCase(""))
                holder.cbElementCustomizeAudienceParent.setEnabled(false);
            else
                holder.cbElementCustomizeAudienceParent.setEnabled(true);

            if (audienceList.get(position).isParent2SelectionStatus())
                holder.cbAddEventParent2.setChecked(true);
            else
                holder.cbAddEventParent2.setChecked(false);

            if (audienceList.get(position).isParent1SelectionStatus())
                holder.cbElementCustomizeAudienceParent.setChecked(true);
            else
                holder.cbElementCustomizeAudienceParent.setChecked(false);


            // The listener toggles the model flag instead of reading the box, which the click has
            // already flipped, so the two stay in step; position indexes audienceList as it is at
            // click time.
            holder.cbAddEventParent2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    audienceList.get(position).setParent2SelectionStatus(!audienceList.get(position).isParent2SelectionStatus());
                }
            });

            holder.cbElementCustomizeAudienceParent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    audienceList.get(position).setParent1SelectionStatus(!audienceList.get(position).isParent1SelectionStatus());
                }
            });

        }


            // Member ticks are restored in both modes.
            if (audienceList.get(position).isMemberSelectionStatus())
                holder.cbElementCustomizeAudienceChild.setChecked(true);
            else
                holder.cbElementCustomizeAudienceChild.setChecked(false);


        holder.cbElementCustomizeAudienceChild.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                audienceList.get(position).setMemberSelectionStatus(!audienceList.get(position).isMemberSelectionStatus());
            }
        });

        return v;
    }


    private class AudienceNameFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence sequence) {

            FilterResults filterResults = new FilterResults();
            List<AudienceObj> tempList = new ArrayList<AudienceObj>();
            // Matching is a case-insensitive substring test on the user name, so "an" matches both
            // "Anita" and "Ryan"; a row whose name lookup throws, such as a null name, is skipped.
            // The local list shadows the field, hence the qualified references.
            if (sequence != null && sequence.length() > 0) {
                for (int i = 0; i < CustomizeAudienceAdapter.this.tempList.size(); i++) {
                    try {

                        if (CustomizeAudienceAdapter.this.tempList.get(i).getUserName()
                                .toLowerCase()
                                .contains(sequence.toString().toLowerCase())) {
                            tempList.add(CustomizeAudienceAdapter.this.tempList.get(i));

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                filterResults.values = tempList;
                filterResults.count = tempList.size();
            } else {

                // An empty or null query shows the full list again, reusing the same reference
                // rather than a copy.
                filterResults.values = CustomizeAudienceAdapter.this.tempList;
                filterResults.count = CustomizeAudienceAdapter.this.tempList
                        .size();
            }
            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence sequence,
                                      FilterResults filterResults) {

            // Runs on the main thread after filtering; from here on clicks, select-all and sorting
            // apply to this list.
            audienceList = (ArrayList<AudienceObj>) filterResults.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Acts only on the rows currently shown. Selecting skips rows whose mobile number is null or
     * blank, leaving them as they were, while clearing unticks every shown row regardless.
     */
    public void selectAllChild(boolean selectAll) {

        for (AudienceObj audience : audienceList) {
            if (selectAll){
                if(audience.getMobileNo() != null && !audience.getMobileNo().trim().equalsIgnoreCase(""))
                    audience.setMemberSelectionStatus(true);
            }

            else
                audience.setMemberSelectionStatus(false);
        }

        notifyDataSetChanged();

    }

    /**
     * Same rule as selectAllChild for the first parent; a blank-only number counts as missing.
     */
    public void selectAllParent(boolean selectAll) {

        for (AudienceObj audience : audienceList) {
            if (selectAll){
                if(audience.getParent1MoNo() != null && !audience.getParent1MoNo().trim().equalsIgnoreCase(""))
                    audience.setParent1SelectionStatus(true);
            }

            else
                audience.setParent1SelectionStatus(false);
        }

        notifyDataSetChanged();
    }

    /**
     * Like selectAllParent, except the second-parent number is not trimmed, so a number of only
     * spaces is treated as present.
     */
    public void selectAllParent2(boolean selectAll) {

        for (AudienceObj audience : audienceList) {
            if (selectAll){
                if(audience.getParent2MoNo() != null && !audience.getParent2MoNo().equalsIgnoreCase(""))
                    audience.setParent2SelectionStatus(true);
            }

            else
                audience.setParent2SelectionStatus(false);
        }

        notifyDataSetChanged();
    }

    /**
     * Sorts the shown list in place; before any search this is the shared full list, so the
     * caller's list is reordered too, while after a search only the filtered list changes.
     */
    public void sort(int type) {

        if (type == 0) {
            Collections.sort(audienceList, new SortByRoll());
            this.notifyDataSetChanged();
        } else {
            Collections.sort(audienceList, new SortByName());
            this.notifyDataSetChanged();
        }

    }

    class AudienceViewHolder {
        private TextView etElementCustomizeAudienceName;
        private TextView etElementCustomizeAudienceCityName;
        private CheckBox cbElementCustomizeAudienceChild;
        private CheckBox cbElementCustomizeAudienceParent;
        private CheckBox cbAddEventParent2;
        private CircleImageView1 cvElementCustomizeAudience;
        private LinearLayout llElementCustomizeAudienceParent, llElementCustomizeAudienceParent2;
        private View viewParent2, viewParent1;

    }

    class SortByRoll implements Comparator<AudienceObj> {
        // Used for sorting in ascending order of
        // role id
        public int compare(AudienceObj a, AudienceObj b) {
            // Roles 2 and 5 give 2 - 5 = -3, so role 2 sorts first.
            return a.getRoleId() - b.getRoleId();
        }
    }

    class SortByName implements Comparator<AudienceObj> {
        public int compare(AudienceObj a, AudienceObj b) {
            // Ignores case, so "anita" and "Anita" compare equal and keep their relative order,
            // since Collections.sort is stable.
            return a.getUserName().compareToIgnoreCase(b.getUserName());
        }
    }

}
