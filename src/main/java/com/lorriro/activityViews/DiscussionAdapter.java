/*
 * Shows a JSON array of discussion entries in a ListView, one row per array element, each with a
 * profile picture, a name and a view time. getView inflates a row only when no recycled view is
 * offered, and caches its three child views in a holder stored as the view's tag so later calls
 * reuse them. Every field is read with optString, so a missing key shows as an empty string
 * instead of failing.
 */
package com.lorriro.activityViews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorriro.calenderModule.utill.CircleImageView1;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.json.JSONArray;

public class DiscussionAdapter extends BaseAdapter {

    /**
     * Backing data; getCount and getView index into it directly, so each element is expected to be
     * a JSON object.
     */
    private JSONArray discussions;
    private LayoutInflater inflater;
    private Context context;

    public DiscussionAdapter(Context context, JSONArray discussions) {
        this.context = context;
        this.discussions = discussions;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return discussions.length();
    }

    @Override
    public Object getItem(int position) {
        return discussions.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the array index.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        DiscussionViewHolder discussionViewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.element_discussion_view,
                    parent, false);
            discussionViewHolder = new DiscussionViewHolder();

            discussionViewHolder.profileImage = convertView
                    .findViewById(R.id.cvDiscussionViewPic);
            discussionViewHolder.nameView = convertView
                    .findViewById(R.id.etDiscussionViewName);
            discussionViewHolder.timeView = convertView
                    .findViewById(R.id.etDiscussionViewTime);

            convertView.setTag(discussionViewHolder);
        } else {
            // Recycled rows carry the holder set when they were inflated, so the child lookups are
            // skipped.
            discussionViewHolder = (DiscussionViewHolder) convertView.getTag();
        }

        // A blank or whitespace-only picture URL cancels the recycled row's pending load and uses
        // the placeholder directly.
        if (!discussions.optJSONObject(position).optString("profile_pic").trim().equalsIgnoreCase("")) {
            RequestCreator requestCreator = Picasso.with(context).load(discussions.optJSONObject(position).optString("profile_pic"));

            // A failed download falls back to the same default user icon used for blank URLs.
            requestCreator.error(R.drawable.ic_user_class);
            requestCreator.into(discussionViewHolder.profileImage);
        } else {
            Picasso.with(context).cancelRequest(discussionViewHolder.profileImage);
            discussionViewHolder.profileImage.setImageResource(R.drawable.ic_user_class);
        }

        discussionViewHolder.nameView.setText(discussions.optJSONObject(position).optString("name"));
        // The label from resources and the value are joined with one space, so a view_time of
        // "10:30" shows as the label, a space, then 10:30; a missing view_time leaves the label
        // with a trailing space.
        discussionViewHolder.timeView.setText(context.getString(R.string.view_time) + " " + discussions.optJSONObject(position).optString("view_time"));

        return convertView;
    }

    private class DiscussionViewHolder {
        CircleImageView1 profileImage;
        TextView nameView, timeView;
    }
}
