/*
 * Shows flat search results, one row per title, class name and date, taken from tempArray; data is
 * only held to pass on to a replacement adapter. The filter reads the static
 * CalendarActivity.finalDataArray and emits one result for each class of each event whose title
 * matches. publishResults updates this adapter and then installs a new adapter on Search.lvSearch.
 */
package com.lorriro.calenderModule.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lorriro.calenderModule.CalendarActivity;
import com.lorriro.calenderModule.Search;
import com.myclasscampus.lorriro.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdapterCalenderNew extends BaseAdapter implements Filterable {
    LayoutInflater inflater = null;
    Context context; CalenderTitalNameFilter titalName;
    /**
     * tempArray is what rows show; data is never read here except to hand to the adapter made in
     * publishResults.
     */
    JSONArray data,tempArray;

    public AdapterCalenderNew(Context context, JSONArray data, JSONArray tempArray) {
        this.context = context;
        this.data = data;
        this.tempArray = tempArray;
    }

    public int getCount() {
        // Count and items follow tempArray, not data.
        return tempArray.length();
    }

    public Filter getFilter() {
        if (titalName == null) {
            titalName = new CalenderTitalNameFilter();
        }
        return titalName;
    }

    public Object getItem(int i) {
        return tempArray.optJSONObject(i);
    }

    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("SetTextI18n")
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh view is inflated on every call, and the recycled view passed in is ignored.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View vi = inflater.inflate(R.layout.element_calender_new, null);

        TextView tvElementCalendeNewTital = vi.findViewById(R.id.tvElementCalendeNewTital);
        TextView tvElementCalendeNewClass = vi.findViewById(R.id.tvElementCalendeNewClass);
        TextView tvElementCalendeNewDate = vi.findViewById(R.id.tvElementCalendeNewDate);

        JSONObject jsonObject = tempArray.optJSONObject(i);

        tvElementCalendeNewTital.setText(jsonObject.optString("title"));
        // Filter results store one class name string under class_list; for a raw object holding an
        // array, optString shows the array's JSON text.
        tvElementCalendeNewClass.setText(jsonObject.optString("class_list"));
        tvElementCalendeNewDate.setText(jsonObject.optString("date"));

        return vi;
    }

    @SuppressLint("DefaultLocale")
    private class CalenderTitalNameFilter extends Filter {
        @SuppressLint("DefaultLocale")
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            JSONArray FilteredArrList = new JSONArray();

            // Searching reads the static CalendarActivity.finalDataArray, not the arrays given to
            // this adapter, so that array must be filled before a query runs.
            JSONArray FinalData = CalendarActivity.finalDataArray;

            // An empty query matches every title, so it brings back the full list.
            if (constraint != null) {

                // Example: an event titled "Math Test" with two classes and the query "test"
                // yields two results with the same title and date, one per class name; an event
                // with an empty class_list yields none.
                for (int i = 0; i < CalendarActivity.finalDataArray.length(); i++) {
                    JSONObject classObject = CalendarActivity.finalDataArray.optJSONObject(i);
                    for(int j = 0; j < CalendarActivity.finalDataArray.optJSONObject(i).optJSONArray("class_list").length(); j++) {
                        if (classObject.optString("title").toLowerCase().contains(constraint.toString().toLowerCase())) {
                            try {
                                JSONObject finalObj = new JSONObject();
                                finalObj.put("title", CalendarActivity.finalDataArray.optJSONObject(i).optString("title"));
                                // The source's "event_date" is stored as "date", the key getView
                                // reads.
                                finalObj.put("date", CalendarActivity.finalDataArray.optJSONObject(i).optString("event_date"));
                                finalObj.put("class_list", CalendarActivity.finalDataArray.optJSONObject(i).optJSONArray("class_list").optJSONObject(j).optString("class_name"));
                                finalObj.put("schedule_id", CalendarActivity.finalDataArray.optJSONObject(i).optString("schedule_id"));
                                finalObj.put("schedule_type", CalendarActivity.finalDataArray.optJSONObject(i).optString("schedule_type"));
                                finalObj.put("exam_id", CalendarActivity.finalDataArray.optJSONObject(i).optString("exam_id"));
                                FilteredArrList.put(finalObj);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                results.count = FilteredArrList.length();
                results.values = FilteredArrList;
            } else {
                // Only a null query lands here, and it keeps the current tempArray.
                results.count = tempArray.length();
                results.values = tempArray;
            }
            return results;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Updates this adapter and then replaces the adapter on the static Search.lvSearch
            // with a new one built from the same data and the filtered results. Search.lvSearch
            // must therefore exist when results are published, and later queries go through the
            // new adapter's filter.
            tempArray = (JSONArray) results.values;
            notifyDataSetChanged();
            Search.lvSearch.setAdapter(new AdapterCalenderNew(context, data, tempArray));
        }
    }
}
