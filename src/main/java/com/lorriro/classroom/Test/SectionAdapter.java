/*
 * Turns a JSON array of section objects into list rows, each showing the section's name, marks per
 * question and cutoff from the name, marks_per_question and sectional_cut keys. Values are read
 * with optString, so a missing key gives empty text instead of an error.
 */
package com.lorriro.classroom.Test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.myclasscampus.lorriro.R;

import org.json.JSONArray;

public class SectionAdapter extends BaseAdapter {

    private Context context;
    private JSONArray items;

    public SectionAdapter(Context context, JSONArray items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null array gives zero rows instead of an exception.
        return items == null ? 0 : items.length();
    }

    @Override
    public Object getItem(int position) {
        return items.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewgroup) {

        ViewHolder viewHolder;
        // Only fresh rows are inflated and searched with findViewById; recycled rows reuse the
        // holder kept in their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.element_test_dialog, viewgroup, false);
            viewHolder = new ViewHolder();
            viewHolder.cutoffView = convertView.findViewById(R.id.tvCutoff);
            viewHolder.marksPerQuestionView = convertView.findViewById(R.id.tvSectionMarkPerQuestion);
            viewHolder.sectionNameView = convertView.findViewById(R.id.tvSectionName);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // All three texts are set on every bind, so a recycled row never shows the previous
        // section's values.
        viewHolder.sectionNameView.setText(items.optJSONObject(position).optString("name"));
        viewHolder.marksPerQuestionView.setText(items.optJSONObject(position).optString("marks_per_question"));
        viewHolder.cutoffView.setText(items.optJSONObject(position).optString("sectional_cut"));
        return convertView;
    }

    private class ViewHolder {

        private TextView sectionNameView;
        private TextView marksPerQuestionView;
        private TextView cutoffView;
    }
}
