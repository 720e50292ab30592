/*
 * Gives a list view one row per child record, showing a photo and a name, and opens that child's
 * profile from a profile icon. Rows are recycled through a holder kept in the view's tag, and each
 * call to getView reads the record at its position again. The record's getCode is used as the
 * display name, getName is sent as the student id, and getStatus is used as the photo URL.
 */
package com.lorriro.calenderModule.ParentDashboardNew;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorriro.calenderModule.utill.CircleImageView1;
import com.lorriro.userDirectoryModule.activity.UserProfileActivity;
import com.myclasscampus.lorriro.R;

import app.model.DepartmentRecord;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class ChildSelectAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<DepartmentRecord> childResponseObjList;

    public ChildSelectAdapter(Context context, List<DepartmentRecord> childResponseObjList) {
        this.context = context;
        this.childResponseObjList = childResponseObjList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows.
        return (childResponseObjList != null && childResponseObjList.size() > 0) ? childResponseObjList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than a record, so a caller that needs the record must
        // index the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ChildSelectViewHolder viewHolder;
        // View lookups happen only when a row is first inflated; a recycled row gets its holder
        // back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.element_child_select, parent, false);
            viewHolder = new ChildSelectViewHolder();
            viewHolder.civChildPic = (CircleImageView1) convertView.findViewById(R.id.civChildPic);
            viewHolder.tvChildName = (TextView) convertView.findViewById(R.id.tvChildName);
            viewHolder.ivChildProfile = (ImageView) convertView.findViewById(R.id.ivChildProfile);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildSelectViewHolder) convertView.getTag();
        }
        // The listener is replaced on every bind, so a recycled row opens the profile for its
        // current position and not for an earlier one.
        viewHolder.ivChildProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("STUDENT_NAME", childResponseObjList.get(position).getCode());
                intent.putExtra("STUDENT_ID", childResponseObjList.get(position).getName());
                intent.putExtra("OPEN_AS_A_PARENT", "1");
                context.startActivity(intent);
            }
        });
        // Loads the photo URL into the circular view and falls back to the user drawable when the
        // load fails.
        RequestCreator r = Picasso.with(context).load(childResponseObjList.get(position).getStatus());
        r.error(R.drawable.user);
        r.into(viewHolder.civChildPic);
        viewHolder.tvChildName.setText(childResponseObjList.get(position).getCode());
        return convertView;
    }


    /**
     * Caches the three row views so that getView skips repeated findViewById calls.
     */
    private class ChildSelectViewHolder {
        CircleImageView1 civChildPic;
        TextView tvChildName;
        ImageView ivChildProfile;
    }
}
