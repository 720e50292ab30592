/*
 * Shows a plain list of strings as rows, using either a class layout or a subject layout, chosen
 * once when the adapter is built. The stored viewType picks both the layout that is inflated and
 * the text view id the holder looks up, so the two always match.
 */
package com.lorriro.examSchedulerRevised.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.myclasscampus.lorriro.R;

import java.util.List;

public class ClassOrSubjectAdapter extends RecyclerView.Adapter<ClassOrSubjectAdapter.ClassOrSubjectViewHolder> {

    private List<String> items;
    /**
     * 0 selects the class layout and txtClassName. Any other value selects the subject layout and
     * txtSubject.
     */
    private int viewType = 0;

    public ClassOrSubjectAdapter(Context context, List<String> items, int viewType) {
        this.items = items;
        this.viewType = viewType;
    }

    @NonNull
    @Override
    public ClassOrSubjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType parameter passed in by RecyclerView is ignored. The field set in the
        // constructor decides, so every row uses the same layout.
        View view = this.viewType == 0 ?
                LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_class_list, parent, false)
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_subject_list, parent, false);
        return new ClassOrSubjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassOrSubjectViewHolder holder, int position) {
        holder.nameText.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        // items must be non-null, since its size is read directly.
        return items.size();
    }

    /**
     * An inner (non-static) class, so it can read the outer viewType to pick the text view id that
     * matches the inflated layout.
     */
    public class ClassOrSubjectViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;

        public ClassOrSubjectViewHolder(@NonNull View itemView) {
            super(itemView);
            if (viewType == 0)
                nameText = itemView.findViewById(R.id.txtClassName);
            else
                nameText = itemView.findViewById(R.id.txtSubject);
        }

    }
}
