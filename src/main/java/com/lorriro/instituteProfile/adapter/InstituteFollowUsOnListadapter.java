/*
 * Shows an institute's social media links as a list of rows, each with a label and icon chosen by
 * the entry's media name, and opens the entry's URL when the row is tapped. onCreateViewHolder
 * inflates a row whose views the holder binds through ButterKnife, and onBindViewHolder then fills
 * that row from the list entry at the given position. The adapter reads the list passed to its
 * constructor, so that list's size sets the row count and both bind and click read their entries
 * from it.
 */
package com.lorriro.instituteProfile.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.InstituteProfileModel;
import com.lorriro.webview.WebViewLauncher;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class InstituteFollowUsOnListadapter extends RecyclerView.Adapter<InstituteFollowUsOnListadapter.ViewHolder>{
    private Context context;
    private Activity activity;
    /**
     * The empty list given here is replaced by the constructor's argument, so the adapter reads
     * the caller's list rather than a copy.
     */
    private ArrayList<InstituteProfileModel.SocialMediaBean> mediaList = new ArrayList<>();

    public InstituteFollowUsOnListadapter(Context context, Activity activity,
                                          ArrayList<InstituteProfileModel.SocialMediaBean> mediasList) {

        this.context = context;
        this.activity = activity;
        this.mediaList = mediasList;
    }

    @Override
    public InstituteFollowUsOnListadapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_us_institute_profile_screen_layout, parent, false);
        return new InstituteFollowUsOnListadapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // Names are compared ignoring case, so an entry named YouTube takes the youtube branch and
        // shows the fixed YouTube label, not its own spelling.
        if (mediaList.get(position).getMedia_name().equalsIgnoreCase("instagram")) {
            // When no branch matches, the row shows the entry's own name and no icon.
            holder.txtFollowUsOn.setText(R.string.follow_us_Instagram);
            holder.imgFollowUsAppIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_instagram_sketched));
        }
        else if (mediaList.get(position).getMedia_name().equalsIgnoreCase("youtube")) {
            holder.txtFollowUsOn.setText(R.string.follow_us_Youtube);
            holder.imgFollowUsAppIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_youtube_red_24dp));
        }
        else if (mediaList.get(position).getMedia_name().equalsIgnoreCase("linkedin")) {
            holder.txtFollowUsOn.setText(R.string.follow_us_Linkedin);
            holder.imgFollowUsAppIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_linkedin));
        }
        else if (mediaList.get(position).getMedia_name().equalsIgnoreCase("tiktok")) {
            holder.txtFollowUsOn.setText(R.string.follow_us_Tiktok);
            holder.imgFollowUsAppIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_tiktok_icon_black_1));
        }
        else if (mediaList.get(position).getMedia_name().equalsIgnoreCase("facebook")) {
            holder.txtFollowUsOn.setText(R.string.follow_us_Facebook);
            holder.imgFollowUsAppIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_facebook));
        }
        else if (mediaList.get(position).getMedia_name().equalsIgnoreCase("twitter")) {
            holder.txtFollowUsOn.setText(R.string.follow_us_twitter);
            holder.imgFollowUsAppIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_twitter));
        }
        else if (mediaList.get(position).getMedia_name().equalsIgnoreCase("pinterest")) {
            holder.txtFollowUsOn.setText(R.string.follow_us_Pintrest);
            holder.imgFollowUsAppIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_pinterest));
        }
        else {
            holder.txtFollowUsOn.setText(mediaList.get(position).getMedia_name());
            // Holders are reused for other rows, so clearing the drawable keeps a row with an
            // unknown name from showing the icon of a row bound earlier.
            holder.imgFollowUsAppIcon.setImageDrawable(null);
        }


        // Each bind sets a fresh listener that replaces the one from the holder's previous row; it
        // reads the URL at click time using the position captured here.
        holder.llMainLayoutOffollowUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewLauncher webViewLauncher = new WebViewLauncher();
                webViewLauncher.launchScreenWithUrl(activity, 15, mediaList.get(position).getUrl());
            }
        });

    }
    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    /**
     * Its view fields are package-visible so the binding class can assign them; ButterKnife.bind
     * in the constructor fills them from the inflated row.
     */
    public class ViewHolder extends  RecyclerView.ViewHolder{

        @BindView(R.id.llMainLayoutOffollowUs)
        LinearLayout llMainLayoutOffollowUs;

        @BindView(R.id.txtFollowUsOn)
        TextView txtFollowUsOn;

        @BindView(R.id.imgFollowUsAppIcon)
        ImageView imgFollowUsAppIcon;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
