/*
 * Shows each string of a subject list as one text row inflated from single_subject_item. The list
 * is kept by reference and read again on each count and each bind.
 */
package com.lorriro.userSummery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.myclasscampus.lorriro.R;

import java.util.List;

public class SubjectNameAdapter extends RecyclerView.Adapter<SubjectNameAdapter.SubjectViewHolder> {

    private Context context;
    private List<String> subjects;

    public SubjectNameAdapter(Context context, List<String> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    @Override
    public void onBindViewHolder(SubjectViewHolder holder, int position) {
        // Shows the string as given, with no trimming or splitting.
        holder.subjectName.setText(subjects.get(position));
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.single_subject_item, parent, false);
        return new SubjectViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class SubjectViewHolder extends RecyclerView.ViewHolder {

        TextView subjectName;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            // Uses the txtTypes id, which the subject chip layout elsewhere uses as well.
            subjectName = (TextView) itemView.findViewById(R.id.txtTypes);
        }
    }
}
