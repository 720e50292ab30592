/*
 * Feeds a list of quiz sections to an AdapterView, one row per section showing its name, marks per
 * question and sectional cut-off, and recycles rows through a holder stored in each row's tag.
 */
package com.lorriro.testAndPaperModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorriro.model.QuizListNewDataFile;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class SectionListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<QuizListNewDataFile.Section> sections;

    public SectionListAdapter(Context context, ArrayList<QuizListNewDataFile.Section> sections) {
        this.context = context;
        this.sections = sections;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the view shows no rows instead of failing.
        return sections == null ? 0 : sections.size();
    }

    @Override
    public Object getItem(int position) {
        return sections.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay tied to a section when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        SectionViewHolder holder;
        // Only a fresh row is inflated (against the parent but not attached to it) and searched
        // for its three TextViews; a recycled row reuses the holder kept in its tag, skipping the
        // findViewById calls.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.element_test_list_dialog, viewGroup, false);
            holder = new SectionViewHolder();
            holder.sectionNameText = view.findViewById(R.id.txtSectionOfTest_);
            holder.marksPerQuestionText = view.findViewById(R.id.txtMarkPerQuestion_);
            holder.cutOffText = view.findViewById(R.id.txtCutOffOfTest_);
            view.setTag(holder);
        } else {
            holder = (SectionViewHolder) view.getTag();
        }

        // Text is reset on every call because a recycled row still shows the previous section's
        // values.
        holder.sectionNameText.setText(sections.get(position).getName());
        holder.marksPerQuestionText.setText(sections.get(position).getMarks_per_question());
        holder.cutOffText.setText(sections.get(position).getSectional_cut());

        return view;
    }

    private class SectionViewHolder {
        private TextView cutOffText;
        private TextView marksPerQuestionText;
        private TextView sectionNameText;
    }
}
