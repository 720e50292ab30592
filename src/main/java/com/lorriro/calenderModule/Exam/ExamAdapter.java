/*
 * Feeds a RecyclerView with one row per AudienceResponse, showing name, roll number, role name,
 * picture and an editable marks box, and gathers the typed marks in a map keyed by the string form
 * of each institute user id. The constructor keeps the caller's list as the displayed list and
 * copies it into tempArrayList, which filter() uses as the full set and updateAudience() refills.
 * Each bind makes sure that row has a map entry and attaches a watcher that writes every edit back
 * under the id held in the EditText tag. As a result, getExamMarks() returns the live map with the
 * latest text.
 */
package com.lorriro.calenderModule.Exam;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.calenderModule.AudienceResponse;
import com.lorriro.calenderModule.utill.CircleImageView1;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ExamAdapter extends RecyclerView.Adapter<ExamAdapter.ExamViewHolder> {

    private String TAG = "ExamAdapter";
    /**
     * This is the list currently shown. filter() and sort() change it in place, so the list the
     * caller passed to the constructor changes too.
     */
    private List<AudienceResponse> audienceResponseList;
    private Context context;
    /**
     * A full, unfiltered copy that is restored when the filter query is empty.
     */
    private ArrayList<AudienceResponse> tempArrayList;
    /**
     * Keyed by the string form of the institute user id. Values are the raw EditText text, with an
     * empty string for rows that were bound but never typed in.
     */
    private Map<String,String> marksMap ;

    public ExamAdapter(List<AudienceResponse> audienceResponseList, Context context, HashMap marksMap) {
        this.audienceResponseList = audienceResponseList;
        tempArrayList = new ArrayList<>();
        tempArrayList.addAll(audienceResponseList);
        this.marksMap = marksMap;
        this.context = context;
    }

    public void clear()
    {
        // getItemCount() treats the null list as empty, so the view shows no rows.
        audienceResponseList = null;
        notifyDataSetChanged();
    }
    public void filter(String query, String sortingBy) {

        Locale locale = Locale.getDefault();
        // Lower-casing both the query and the row fields with the default locale makes the match
        // case-insensitive.
        query = query.toLowerCase(locale);

        // Clearing first and then refilling keeps the same list object while its contents change.
        audienceResponseList.clear();
        if (query.length() == 0) {
            audienceResponseList.addAll(tempArrayList);
            // Only the empty-query path re-sorts. Any sortingBy value other than Name, ignoring
            // case, sorts by roll number.
            if (sortingBy.equalsIgnoreCase("Name"))
                sort(0);
            else
                sort(1);
        } else {
            // Matches keep the order of tempArrayList. Example: query "ab" keeps a row named
            // "Abhi" and a row with roll "AB12", but drops a row named "Rahul" with roll "7".
            for (AudienceResponse wp : tempArrayList) {
                if (wp.getName().toLowerCase(locale).contains(query)
                        || (wp.getRole_no().toLowerCase(locale).contains(query))) {
                    audienceResponseList.add(wp);
                }
            }
        }

        notifyDataSetChanged();
    }



    /**
     * Returns the adapter's own map, not a copy, so later edits show through it until
     * updateAudience() swaps the map.
     */
    public Map<String ,String> getExamMarks() {
        return marksMap;
    }
    @Override
    public int getItemCount() {
        return audienceResponseList == null ? 0 : audienceResponseList.size();
    }

    @Override
    public ExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.element_take_exam_list, parent, false);

        return new ExamViewHolder(view);
    }
    public class SortByName implements java.util.Comparator<AudienceResponse> {

        @Override
        public int compare(AudienceResponse lhs, AudienceResponse rhs) {

            // compareToIgnoreCase compares character by character after case folding, so "amit"
            // and "Amit" count as equal.
            return lhs.getName().compareToIgnoreCase(rhs.getName());
        }
    }

    public class SortByRoll implements java.util.Comparator<AudienceResponse> {
        public int compare(AudienceResponse aspAcademic, AudienceResponse lhs) {
            // Roll numbers compare as text, so "10" sorts before "9" because '1' comes before '9'.
            return aspAcademic.getRole_no().compareToIgnoreCase(lhs.getRole_no());

        }
    }

    public void sort(int sortType) {

        if (sortType == 0) {
            // Collections.sort is stable, so rows with equal keys keep their current relative
            // order.
            Collections.sort(audienceResponseList, new SortByName());
            for (int i = 0; i < audienceResponseList.size(); i++) {
                String entry = "sort: " +i+" "+ audienceResponseList.get(i).getName();
            }
            notifyDataSetChanged();
        } else{
            Collections.sort(audienceResponseList, new SortByRoll());
            for (int i = 0; i < audienceResponseList.size(); i++) {
                String entry = "sort: " +i+" "+ audienceResponseList.get(i).getRole_no();
            }
            notifyDataSetChanged();
        }

    }
    /**
     * The old marks map is cleared before being replaced. Any caller still holding that map
     * through getExamMarks() will see it empty. tempArrayList is refilled from the new list, so a
     * later filter() draws on it.
     */
    public void updateAudience(List<AudienceResponse> moreAudienceResponseList, HashMap<String, String> map) {
        audienceResponseList = null;
        marksMap.clear();
        marksMap = map;
        audienceResponseList = moreAudienceResponseList;
        tempArrayList.clear();
        tempArrayList.addAll(moreAudienceResponseList);
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(ExamViewHolder holder, int position) {


        String entry = "onBindViewHolder:Roll No: "+audienceResponseList.get(position).getRole_no();

        // Gives every bound row a map entry, using an empty string when no mark is stored, so
        // getExamMarks() lists each row that has been shown. An existing value is put back
        // unchanged.
        if(marksMap.get(""+audienceResponseList.get(position).getInstitute_user_id())==null)
            marksMap.put(""+audienceResponseList.get(position).getInstitute_user_id(),"");
        else
            marksMap.put(""+audienceResponseList.get(position).getInstitute_user_id(),marksMap.get(""+audienceResponseList.get(position).getInstitute_user_id()));

        holder.tvExamElementName.setText(audienceResponseList.get(position).getName());
        holder.tvExamElementRollNo.setText(""+audienceResponseList.get(position).getRole_no());
        holder.tvExamElementCity.setText(audienceResponseList.get(position).getRole_name());
        // Only a non-null, non-empty picture URL starts a load. Otherwise no Picasso request is
        // made for this row.
        if (audienceResponseList.get(position).getProfile_pic() != null && !audienceResponseList.get(position).getProfile_pic().equalsIgnoreCase("")) {
            try {

                RequestCreator requestCreator = Picasso.with(context).load(audienceResponseList.get(position).getProfile_pic());


                requestCreator.error(R.drawable.ic_user_class);
                requestCreator.config(Bitmap.Config.RGB_565);
                requestCreator.placeholder(R.drawable.ic_user_class);
                // The image skips Picasso's memory cache on both read and store, is decoded as
                // RGB_565, and is cut to 50 by 50 pixels with a center crop. The placeholder shows
                // while loading and the error drawable shows on failure.
                requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                requestCreator.resize(50, 50);
                requestCreator.centerCrop();
                requestCreator.into(holder.cvExamElement);
            }
            catch (Exception e)
            {e.printStackTrace();}
        }

        // The tag must be set before setText. A watcher attached by an earlier bind fires on
        // setText and writes under the current tag, so this order stores the new row's value under
        // the new row's id.
        holder.etExamElementMarks.setTag(""+audienceResponseList.get(position).getInstitute_user_id());
        holder.etExamElementMarks.setText(marksMap.get(""+audienceResponseList.get(position).getInstitute_user_id()));

        // The watcher reads the tag when the text changes, not when it is attached, so each edit
        // lands under whichever id the EditText is tagged with at that moment.
        holder.etExamElementMarks.addTextChangedListener(new CustomTextWatcher(holder.etExamElementMarks));
    }

    public class ExamViewHolder extends RecyclerView.ViewHolder {

        private EditText etExamElementMarks;
        private TextView tvExamElementCity,tvExamElementName,tvExamElementRollNo;
        private CircleImageView1 cvExamElement;


        public ExamViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder and reused for every row later bound to it.
            etExamElementMarks = (EditText) itemView.findViewById(R.id.etExamElementMarks);
            tvExamElementCity = (TextView) itemView.findViewById(R.id.tvExamElementCity);
            tvExamElementName = (TextView) itemView.findViewById(R.id.tvExamElementName);
            tvExamElementRollNo = (TextView) itemView.findViewById(R.id.tvExamElementRollNo);
            cvExamElement = (CircleImageView1) itemView.findViewById(R.id.cvExamElement);

        }
    }

    private class CustomTextWatcher implements TextWatcher{

        private EditText et ;

        public CustomTextWatcher(EditText editText)
        {
            et = editText;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {

            // Stores the full current text, including an empty string when the box is cleared. No
            // numeric check is made on the value.
            marksMap.put(""+et.getTag(),s.toString());

        }
    }
}
