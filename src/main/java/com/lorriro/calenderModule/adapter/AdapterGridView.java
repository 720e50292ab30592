/*
 * Shows one attendance pie chart for each JSON object in a list or grid, and narrows the shown
 * objects by class id and an optional subject id. getView reuses a cached chart through
 * ViewHolder, then pieChartData styles it, picks its center text and hands three percentage fields
 * to setData, which builds the slices. The adapter keeps two arrays: data, which the view methods
 * read, and tempArray, the full list that filtering always reads. updateAdapter resets both
 * arrays, while the filter's publishResults replaces only data.
 */
package com.lorriro.calenderModule.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdapterGridView extends BaseAdapter implements Filterable {

    Activity activity;
    /**
     * data is what getCount, getItem and getView read; tempArray stays the unfiltered source for
     * PiChartsFilter.
     */
    private JSONArray data, tempArray;
    private PiChartsFilter filter;
    private LayoutInflater inflater = null;

    public AdapterGridView(Activity a, JSONArray jsonArray) {
        data = jsonArray;
        activity = a;
        // Both fields start as the same array, so the full list shows until a filter runs.
        tempArray = jsonArray;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * count must not exceed range.size(), or values1.get(i) throws IndexOutOfBoundsException;
     * pieChartData passes 3 with exactly three values. Slice sizes come from range, while slice
     * labels come from the count fields of jsonObject.
     */
    private void setData(int count, ArrayList<Double> range, PieChart mChart, JSONObject jsonObject) {
        ArrayList<Float> values1 = new ArrayList<>();


        for (int i = 0; i < range.size(); i++) {
            values1.add((float) range.get(i).doubleValue());
        }

        ArrayList<PieEntry> yValues = new ArrayList<>();
        // These unlabelled entries are replaced in the label loop below, so only the labelled
        // entries reach the chart.
        for (int i = 0; i < count; i++) {
            yValues.add(new PieEntry(values1.get(i), i));
        }
        ArrayList<String> xValues = new ArrayList<>();

        // Each label joins a word and a count field, e.g. presentCount "12" gives "Present 12".
        // The third slice, whose size is late_per, takes the leaveCount label.
        String xValuesArray[] = {"Present " + jsonObject.optString("presentCount"), "Absent " + jsonObject.optString("absentCount"), "Leave " + jsonObject.optString("leaveCount")};
        // The modulo repeats the three labels if count is ever above 3. Each slice takes its label,
        // which the slice and the legend show.
        for (int i = 0; i < count; i++) {
            xValues.add(xValuesArray[i % xValuesArray.length]);
            yValues.set(i, new PieEntry(values1.get(i), xValues.get(i)));
        }

        PieDataSet dataSet = new PieDataSet(yValues, "Percentage");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(20f);
        dataSet.setValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);

        // Colors go to slices in order: green for the first (present), red for the second
        // (absent), yellow for the third.
        ArrayList<Integer> colors = new ArrayList<>();

        colors.add(Color.GREEN);
        colors.add(Color.RED);
        colors.add(Color.YELLOW);
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // With setUsePercentValues(true) from pieChartData, each slice shows its share of the sum,
        // so values 6, 3 and 1 read as 60 %, 30 % and 10 %.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(12f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(Typeface.DEFAULT_BOLD);
        mChart.setData(data);
        // undo all highlights
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    @Override
    public int getCount() {
        // Counts the current array, which is the filtered one after a filter has published.
        return data.length();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new PiChartsFilter(this);
        }
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return data.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a new row view is inflated and searched for its chart; a recycled view gives back
        // its chart through the tag. The chart is reconfigured on every call because a recycled
        // chart still holds the previous row's data.
        View vi = convertView;
        ViewHolder holder;
        if (vi == null) {
            vi = inflater.inflate(R.layout.element_view_attendance, null);
            holder = new ViewHolder();
            holder.mChart = (PieChart) vi.findViewById(R.id.pcElementViewAttendance);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }
        JSONObject obj = data.optJSONObject(position);
        pieChartData(obj, holder.mChart);
        return vi;

    }

    /**
     * Resets styling on each call, since the chart may come from a recycled row. The hole radius
     * of 58 and the transparent circle radius of 61 are percentages of the chart radius.
     */
    public void pieChartData(JSONObject obj, PieChart mChart) {

        mChart.setUsePercentValues(true);
        mChart.setDescription(new Description());

        mChart.setExtraOffsets(5, 10, 5, 5);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.TRANSPARENT);
        mChart.setCenterTextColor(Color.BLACK);
        mChart.setTransparentCircleAlpha(110);

        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);

        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(false);
        mChart.setHighlightPerTapEnabled(false);

        ArrayList<Double> xVals = new ArrayList<>();

        // Falls back to class_name when subject_name is blank or is the text "null".
        if (obj.optString("subject_name").trim().equalsIgnoreCase("") || obj.optString("subject_name").trim().equalsIgnoreCase("null")) {
            mChart.setCenterText(obj.optString("class_name"));
        } else {
            mChart.setCenterText(obj.optString("subject_name"));
        }

        // optDouble yields NaN for a missing or non-numeric field, and that NaN then goes into the
        // slice values.
        xVals.add(obj.optDouble("present_per"));
        xVals.add(obj.optDouble("absent_per"));
        xVals.add(obj.optDouble("late_per"));
        setData(3, xVals, mChart, obj);
        // The 1400 ms animation replays each time getView binds the row, including when a row
        // scrolls back into view.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        l.setFormSize(7f);
        l.setFormToTextSpace(0f);
        l.setYOffset(0f);

    }

    /**
     * Replacing both arrays drops any active filter until the filter runs again.
     */
    public void updateAdapter(JSONArray data) {
        this.data = data;
        tempArray = data;
        notifyDataSetChanged();
    }

    class ViewHolder {
        PieChart mChart;
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread.
     */
    private class PiChartsFilter extends Filter {

        private AdapterGridView adapter;

        public PiChartsFilter(AdapterGridView adapter) {
            this.adapter = adapter;
        }


        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            JSONArray mFilteredList = new JSONArray();
            String classId,subjectId;
            String []str;
            // constraint is "classId" or "classId,subjectId"
            if (constraint.toString().contains(",")&&!constraint.toString().substring(constraint.toString().indexOf(","),constraint.toString().length()).equalsIgnoreCase("")){
                str = constraint.toString().split(",");
                classId = str[0];
                if (str.length > 1 && !str[1].trim().equalsIgnoreCase(""))
                    subjectId= str[1];
                else
                    subjectId= "@@@@@@@@@@";
            }else {
                classId = constraint.toString();
                subjectId = "@@@@@@@@@@";
            }


            if (!subjectId.equalsIgnoreCase("@@@@@@@@@@")){


                // Ids match exactly after lower-casing and trimming, so classId "1" does not
                // match "10" or "21". Filtering always runs over tempArray, the full list, so
                // narrowing twice does not compound.
                for (int i = 0; i < tempArray.length(); i++) {
                    if (tempArray.optJSONObject(i)
                            .optString("class_id")
                            .toLowerCase().trim().
                                    equals(classId.toString()
                                            .toLowerCase().trim()) &&
                            tempArray.optJSONObject(i)
                                    .optString("subject_id")
                                    .toLowerCase().trim().
                                            equals(subjectId.toString()
                                                    .toLowerCase().trim())) {

                        mFilteredList.put(tempArray.optJSONObject(i));
                    }

                }
            }else {
                // The class-only branch keeps every entry of the class, whatever its subject.
                for (int i = 0; i < tempArray.length(); i++) {

                    if (tempArray.optJSONObject(i).optString("class_id").toLowerCase().trim().equals(classId.toString().toLowerCase().trim())) {
                        mFilteredList.put(tempArray.optJSONObject(i));
                    }
                }
            }
            results.values = mFilteredList;
            results.count = mFilteredList.length();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // This writes the outer data field directly and leaves tempArray untouched, so the
            // next filter still sees every item.
            data = (JSONArray) results.values;
            adapter.notifyDataSetChanged();
        }

    }
}
