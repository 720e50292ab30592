/*
 * Lists a faculty member's class and subject entries as label/value rows. A row normally shows the
 * class name as the label and the subject name as the value. When the subject is empty, the class
 * name appears alone in the value slot. Rows are inflated with the context given to the
 * constructor.
 */
package com.lorriro.userDirectoryModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.UserProfile;
import com.myclasscampus.lorriro.R;

import java.util.List;

public class FacultyClassSubjectDetailsAdapter extends RecyclerView.Adapter<FacultyClassSubjectDetailsAdapter.FieldsViewHolder> {

    private List<UserProfile.FacultyDetailsBean> facultyList;
    /**
     * Used only to inflate rows in onCreateViewHolder.
     */
    private Context context;

    public FacultyClassSubjectDetailsAdapter(Context context, List<UserProfile.FacultyDetailsBean> facultyList) {
        this.context = context;
        this.facultyList = facultyList;
    }

    @Override
    public void onBindViewHolder(FieldsViewHolder holder, int position) {
        int pos = position;
        // An empty subject puts the class name in the value slot and clears the name slot, so a
        // recycled row does not keep the label left over from a previous binding. A null
        // subject name throws here.
        if (facultyList.get(pos).getSubject_name().isEmpty()) {
            holder.txtFieldName.setText("");
            holder.txtFieldValue.setText(facultyList.get(pos).getClass_name());
        } else {
            holder.txtFieldName.setText(facultyList.get(pos).getClass_name());
            holder.txtFieldValue.setText(facultyList.get(pos).getSubject_name());
        }
    }

    @Override
    public FieldsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's context. attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adpterlayout_otherfields, parent, false);
        return new FieldsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return facultyList.size();
    }

    /**
     * Holder for one label/value row. ButterKnife binds both text views from
     * adpterlayout_otherfields when the holder is built.
     */
    public class FieldsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtFieldName)
        TextView txtFieldName;
        @BindView(R.id.txtFieldValue)
        TextView txtFieldValue;

        public FieldsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
