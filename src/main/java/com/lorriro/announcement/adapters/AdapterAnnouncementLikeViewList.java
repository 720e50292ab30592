/*
 * Shows the users who liked an announcement as rows of a RecyclerView, one row per entry in the
 * list passed to the constructor. onCreateViewHolder inflates a row layout and wraps it in a
 * LikeViewHolder, whose fields Butter Knife fills. onBindViewHolder then sets the avatar, name,
 * role, date and time for a position. The avatar is either a profile picture loaded by Picasso or,
 * when the picture URL is empty, the first letter of the user's name.
 */
package com.lorriro.announcement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.AnnouncementLikeViewModel;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class AdapterAnnouncementLikeViewList extends RecyclerView.Adapter<AdapterAnnouncementLikeViewList.LikeViewHolder> {

    private List<AnnouncementLikeViewModel.DataBean.UsersListBean> likeUsers;
    private Context context;

    public AdapterAnnouncementLikeViewList(Context context, List<AnnouncementLikeViewModel.DataBean.UsersListBean> orders) {
        this.context = context;
        this.likeUsers = orders;
    }

    /**
     * Removes num characters from the end. Requires num to be no greater than the length, or
     * substring throws; for example, a 19-character value with num 9 keeps characters 0 to 9.
     */
    private static String dropLastChars(String str, int num) {
        return str.substring(0, str.length() - num);
    }

    @Override
    public void onBindViewHolder(LikeViewHolder viewHolder, int position) {

        // Rows are recycled, so cancelling a pending load stops an earlier user's picture from
        // arriving in this row after it is reused.
        if(likeUsers.get(position).getProfile_pic().equalsIgnoreCase("")) {
            Picasso.with(context).cancelRequest(viewHolder.imgImage);
            viewHolder.imgImage.setImageDrawable(null);
            viewHolder.imageLetter.setText("");
            // The guard keeps substring(0, 1) from throwing on an empty name, which leaves the
            // letter blank.
            if (!likeUsers.get(position).getName().isEmpty()) {
                viewHolder.imageLetter.setText(likeUsers.get(position).getName().substring(0, 1));
            }
        } else {
            // Clearing the letter removes any initial left from the row's previous use.
            viewHolder.imageLetter.setText("");
            RequestCreator requestCreator = Picasso.with(context).load(likeUsers.get(position).getProfile_pic());
            // The placeholder drawable shows until the download completes.
            requestCreator.placeholder(R.drawable.user);
            requestCreator.into(viewHolder.imgImage);
        }

        viewHolder.txtName.setText(likeUsers.get(position).getName());
        viewHolder.txtRole.setText(likeUsers.get(position).getRole());
        // date_time ends with a separator and an 8-character time; split it into date and time
        viewHolder.txtDate.setText(dropLastChars(likeUsers.get(position).getDate_time(),9));
        // For a 19-character value, this keeps the last 8 characters (indexes 11 to 18), while the
        // date keeps indexes 0 to 9. The character at index 10 appears in neither. Values shorter
        // than 9 characters make the date substring throw.
        viewHolder.txtTime.setText(likeUsers.get(position).getDate_time().substring(likeUsers.get(position).getDate_time().length() - 8));
    }

    @Override
    public LikeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_announcement_like_view, parent, false);
        return new LikeViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return likeUsers.size();
    }

    /**
     * The fields are package-visible because the generated binding class assigns them directly.
     */
    public class LikeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgImage)
        CircleImageView imgImage;
        @BindView(R.id.image_letter)
        TextView imageLetter;
        @BindView(R.id.lyt_checked)
        RelativeLayout lytChecked;
        @BindView(R.id.email)
        TextView email;
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtRole)
        TextView txtRole;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.lyt_parent)
        LinearLayout lytParent;

        public LikeViewHolder(View view) {
            super(view);
            // The Unbinder returned by bind is not kept, so these bindings are never released
            // through it.
            ButterKnife.bind(this, view);
        }
    }
}
