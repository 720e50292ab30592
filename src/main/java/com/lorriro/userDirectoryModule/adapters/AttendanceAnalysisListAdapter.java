/*
 * Shows one card per attendance record in a RecyclerView. Each card gets the absent, present,
 * average and taken values as text and a pie chart of the present and absent counts.
 * onCreateViewHolder inflates the card, and its holder binds the views through ButterKnife.
 * onBindViewHolder fills the text, sets the chart's look, legend and animation, and then passes
 * the two counts to setupPieChart, which builds the data and redraws the chart. The list is kept
 * by reference and read on every bind and count; the Context argument is not stored.
 */
package com.lorriro.userDirectoryModule.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.lorriro.model.UserProfile;
import com.myclasscampus.lorriro.R;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public class AttendanceAnalysisListAdapter extends RecyclerView.Adapter<AttendanceAnalysisListAdapter.AttendanceViewHolder> {

    /**
     * Backing list shared with the caller. getItemCount and onBindViewHolder read it directly, so
     * changes to it are drawn only after the adapter is notified.
     */
    private List<UserProfile.AttendanceDetailsBean> attendanceList;

    public AttendanceAnalysisListAdapter(Context context, List<UserProfile.AttendanceDetailsBean> attendanceList) {
        this.attendanceList = attendanceList;
    }

    /**
     * Builds the styled text drawn inside the chart's hole from fixed character offsets. The first
     * 14 characters are 1.7 times larger. The range from 14 to length minus 15 gets normal style,
     * a fixed color and 0.8 size. The last 14 characters are italic holo blue. Changing the string
     * means changing these offsets to match.
     */
    private SpannableString createCenterText() {
        SpannableString spannableString = new SpannableString("MPAndroidChart\ndeveloped by Jordan Example");
        spannableString.setSpan(new RelativeSizeSpan(1.7f), 0, 14, 0);
        spannableString.setSpan(new StyleSpan(0), 14, spannableString.length() - 15, 0);
        spannableString.setSpan(new ForegroundColorSpan(-7829368), 14, spannableString.length() - 15, 0);
        spannableString.setSpan(new RelativeSizeSpan(.8f), 14, spannableString.length() - 15, 0);
        spannableString.setSpan(new StyleSpan(2), spannableString.length() - 14, spannableString.length(), 0);
        spannableString.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), spannableString.length() - 14, spannableString.length(), 0);
        return spannableString;
    }

    /**
     * Converts each Double to a float and adds one PieEntry per value, with the entry's index as
     * its data object, so list order sets slice order. With present 18 and absent 2 from
     * onBindViewHolder, 18 becomes slice 0 (green) and 2 becomes slice 1 (red).
     */
    private void setupPieChart(PieChart pieChart, ArrayList<Double> performanceGrade, float value_10) {

        ArrayList<Float> gradeValueList = new ArrayList<Float>();
        for (int i = 0; i < performanceGrade.size(); i++) {
            gradeValueList.add((float) performanceGrade.get(i).doubleValue());
        }
        ArrayList<PieEntry> entries1 = new ArrayList<PieEntry>();
        for (int i = 0; i < performanceGrade.size(); i++) {
            entries1.add(new PieEntry(gradeValueList.get(i), i));
        }
        PieDataSet dataSet1 = new PieDataSet(entries1, "Percentage");
        dataSet1.setDrawIcons(false);
        dataSet1.setSliceSpace(3f);
        dataSet1.setSelectionShift(5f);

        ArrayList<Integer> colors1 = new ArrayList<>();
        colors1.add(Color.GREEN);
        colors1.add(Color.RED);
        colors1.add(Color.YELLOW);

        dataSet1.setColors(colors1);

        // PieData wraps the single data set, and the value text size and color apply to it. The
        // cast back is needed because setData takes a PieData.
        ChartData<IPieDataSet> data = new PieData(dataSet1);
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData((PieData) data);
        // Clears any highlight left from earlier data, then invalidates so the chart redraws with
        // the new entries.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }


    @Override
    public void onBindViewHolder(AttendanceViewHolder holder, int position) {

        // RecyclerView only asks for positions below getItemCount, so this index stays inside
        // attendanceList.
        UserProfile.AttendanceDetailsBean attendanceDetailsBean = attendanceList.get(position);
        holder.txtAValue.setText(String.valueOf(attendanceDetailsBean.getAbsent()));
        holder.txtPValue.setText(String.valueOf(attendanceDetailsBean.getPresent()));
        holder.txtPercentageValue.setText(String.valueOf(attendanceDetailsBean.getAvg()));
        holder.txtTakenValue.setText(String.valueOf(attendanceDetailsBean.getTaken()));
        // Chart data in a fixed order: present first, then absent. With percent values on, 18
        // present and 2 absent show as 90 and 10.
        ArrayList<Double> values = new ArrayList<>();
        values.add((double) attendanceDetailsBean.getPresent());
        values.add((double) attendanceDetailsBean.getAbsent());

        holder.pieChartAttendance.setVisibility(View.GONE);
        // The chart is set up again on every bind because holders are recycled and keep the
        // previous row's chart.
        holder.pieChartAttendance.setUsePercentValues(true);
        holder.pieChartAttendance.getDescription().setEnabled(false);
        holder.pieChartAttendance.setExtraOffsets(5, 10, 5, 5);

        holder.pieChartAttendance.setDragDecelerationFrictionCoef(0.95f);


        holder.pieChartAttendance.setCenterText(createCenterText());

        holder.pieChartAttendance.setDrawHoleEnabled(true);
        holder.pieChartAttendance.setHoleColor(Color.WHITE);

        holder.pieChartAttendance.setTransparentCircleColor(Color.WHITE);
        holder.pieChartAttendance.setTransparentCircleAlpha(110);

        // Hole radius 58 and transparent circle 61 are percentages of the chart radius. The circle
        // must stay larger than the hole to appear as a ring around it.
        holder.pieChartAttendance.setHoleRadius(58f);
        holder.pieChartAttendance.setTransparentCircleRadius(61f);

        holder.pieChartAttendance.setDrawCenterText(true);

        // Rotation and tap highlighting are off, so touches on the chart do not change it while
        // the list scrolls.
        holder.pieChartAttendance.setRotationAngle(0);
        holder.pieChartAttendance.setRotationEnabled(false);
        holder.pieChartAttendance.setHighlightPerTapEnabled(false);


        // Runs on every bind, so the 1400 ms animation replays whenever a row is bound again.
        holder.pieChartAttendance.animateY(1400, Easing.EaseInOutQuad);

        // Legend is drawn outside the chart area at the top right, with entries stacked
        // vertically.
        Legend l = holder.pieChartAttendance.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7);
        l.setYEntrySpace(0);
        l.setYOffset(0f);

        holder.pieChartAttendance.setEntryLabelColor(Color.WHITE);
        holder.pieChartAttendance.setEntryLabelTextSize(12f);

        // Comes after all the styling above; setupPieChart ends with invalidate, which redraws the
        // chart with these settings.
        setupPieChart(holder.pieChartAttendance, values, 100);


    }

    @Override
    public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_attendence_analysis, parent, false);
        return new AttendanceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return attendanceList.size();
    }

    /**
     * Holder for one card. ButterKnife fills the five annotated fields by id when the holder is
     * built, and each id must exist in card_attendence_analysis or binding fails.
     */
    public class AttendanceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTakenValue)
        TextView txtTakenValue;
        @BindView(R.id.txtPValue)
        TextView txtPValue;
        @BindView(R.id.txtAValue)
        TextView txtAValue;
        @BindView(R.id.txtPercentageValue)
        TextView txtPercentageValue;
        @BindView(R.id.pieChartAttendance)
        PieChart pieChartAttendance;

        public AttendanceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
