/*
 * Binds a list of ProfileDetails comments into a ListView, and uses a mirrored row layout for
 * comments whose first-name field equals the signed-in user's id. getItemViewType and
 * getViewTypeCount keep the two layouts in separate recycle pools, so getView can reuse a recycled
 * row without checking its layout again. Each bind loads a round avatar with Picasso, fills in the
 * author, text and location, and shows the time as a relative span. The fields comment and holder
 * are overwritten on every getView call and hold only the row currently being bound.
 */
package com.lorriro.classroom.discussion;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorriro.classroom.model.ProfileDetails;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.UserSession;
import com.lorriro.common.utils.CircleTransform;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Date;

public class DiscussionAdapter extends BaseAdapter {

    private Activity activity;

    public LayoutInflater inflater;
    /**
     * After the constructor this is the same list object the caller passed in, so clear() empties
     * the caller's list too until setComments replaces it.
     */
    private ArrayList<ProfileDetails> comments = new ArrayList<ProfileDetails>();
    private ProfileDetails comment = new ProfileDetails();
    private DiscussionViewHolder holder;
    private ArrayList<ProfileDetails> filteredComments;
    private String currentUserId;


    public DiscussionAdapter(Activity activity, ArrayList<ProfileDetails> posts) {

        this.activity = activity;
        this.comments = posts;
        filteredComments = new ArrayList<>();
        filteredComments.addAll(comments);
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    public void clear() {
        filteredComments.clear();
        comments.clear();
        notifyDataSetChanged();
    }

    /**
     * Swaps in the new list by reference and redraws; getCount, getItemViewType and getView all
     * read from this list.
     */
    public void setComments(ArrayList<ProfileDetails> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int pos) {
        return null;
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int pos) {
        String userId = new UserSession(activity).getUserId();
        // Returns 1 for the current user's own comments and 0 for all others, which matches the
        // layout choice in getView. Both values must stay below the type count of 2.
        return userId.equalsIgnoreCase(comments.get(pos).getFirstName()) ? 1 : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        comment = comments.get(position);
        UserSession session=new UserSession(activity);
        currentUserId=session.getUserId();
        String commentById=comment.getFirstName();
        if (convertView == null) {
            // the current user's own comments use the mirrored layout
            if(currentUserId.equalsIgnoreCase(commentById)){
                convertView = inflater.inflate(R.layout.custom_discussion_comment_layout_reverse, null);
            }else{
                convertView = inflater.inflate(R.layout.custom_discussion_comment_layout, null);
            }

            // The holder caches the looked-up views on the row's tag, so recycled rows skip the
            // findViewById calls.
            holder = new DiscussionViewHolder();
            holder.userImage = (ImageView) convertView.findViewById(R.id.ivUserImage);
            holder.commentBy = (TextView) convertView.findViewById(R.id.tvCommentBy);
            holder.commentDate = (TextView) convertView.findViewById(R.id.tvCommentDate);
            holder.commentDesc = (TextView) convertView.findViewById(R.id.tvCommentDesc);
            holder.location= (TextView) convertView.findViewById(R.id.tvLocation);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_content_layout);
            // Content is made visible only when the row is first inflated; later binds leave it as
            // it is.
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.likeLayout = (LinearLayout) convertView.findViewById(R.id.lnElementDiscussionListItemLikeLinear);

            convertView.setTag(holder);
        } else {

            holder = (DiscussionViewHolder) convertView.getTag();
        }

        // The like area is hidden on every bind, including binds of recycled rows.
        holder.likeLayout.setVisibility(View.GONE);
        // The email field is used as the avatar URL; a null or empty value falls back to the
        // launcher icon.
        String imageUrl = comment.getEmail();
        if (imageUrl != null && imageUrl.length() > 0) {

            RequestCreator requestCreator = Picasso.with(activity).load(imageUrl);
            requestCreator.centerCrop();
            // Picasso needs a target size for centerCrop, so both branches resize to the
            // twentyfive dimension in pixels on each side before calling into.
            requestCreator.resize((int) activity.getResources().getDimension(R.dimen.twentyfive), (int) activity.getResources().getDimension(R.dimen.twentyfive));
            requestCreator.noFade();
            requestCreator.transform(new CircleTransform());
            requestCreator.placeholder(R.mipmap.ic_launcher);
            requestCreator.error(R.mipmap.ic_launcher);
            requestCreator.into(holder.userImage);


        }else{
            RequestCreator requestCreator = Picasso.with(activity).load(R.mipmap.ic_launcher);
            requestCreator.noFade();
            requestCreator.transform(new CircleTransform());
            requestCreator.centerCrop();
            requestCreator.resize((int) activity.getResources().getDimension(R.dimen.twentyfive), (int) activity.getResources().getDimension(R.dimen.twentyfive));
            requestCreator.into(holder.userImage);
        }
        holder.commentBy.setText(comment.getLastName());
        holder.commentDesc.setText(comment.getPhone());
        holder.location.setText(comment.getCity());
        // The address field holds the timestamp. getRelativeTimeSpanString measures it against the
        // current time, so a time five minutes in the past reads as "5 minutes ago".
        Date date = NetworkUtils.parseDate(comment.getAddress());
        String dateTimeAgo = DateUtils.getRelativeTimeSpanString(date.getTime()).toString();
        holder.commentDate.setText(Html.fromHtml(dateTimeAgo));

        return convertView;
    }

    private class DiscussionViewHolder {
        ImageView userImage;
        TextView commentBy;
        TextView commentDate;
        TextView commentDesc;
        TextView location;
        LinearLayout contentLayout, likeLayout;
    }
}
