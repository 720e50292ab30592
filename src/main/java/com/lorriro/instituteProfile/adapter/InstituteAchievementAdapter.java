/*
 * Shows a list of attachment URLs as image thumbnails in a RecyclerView and, on a tap, opens
 * MyGalleryOpenViewActivity with every URL in the list. onCreateViewHolder inflates one row layout
 * and binds its image view through ButterKnife, and onBindViewHolder loads the URL with Picasso
 * and attaches a click listener. The click listener rebuilds the shared downloadFiles list from
 * attachmentUrls on every tap, so the gallery receives the whole list along with the tapped index.
 * The caller's list is kept by reference, so its size at each call sets getItemCount.
 */
package com.lorriro.instituteProfile.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.instituteProfile.MyGalleryOpenViewActivity;
import com.lorriro.model.DownloadFileModel;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class InstituteAchievementAdapter extends RecyclerView.Adapter<InstituteAchievementAdapter.AchievementViewHolder> {

    private Context context;
    /**
     * Held by reference from the constructor; its order defines both the row order and the gallery
     * order.
     */
    private List<String> attachmentUrls;
    /**
     * Shared by all rows and refilled on each tap rather than once per bind.
     */
    private List<DownloadFileModel> downloadFiles = new ArrayList<>();

    public InstituteAchievementAdapter(Context context, List<String> attachmentUrls) {
        this.context = context;
        this.attachmentUrls = attachmentUrls;
    }

    /**
     * Loads the row's thumbnail and installs a tap handler that opens the gallery at this row's
     * index.
     */
    @Override
    public void onBindViewHolder(AchievementViewHolder holder, int position) {

        String url = attachmentUrls.get(position);
        String filenameWithExtension = URLUtil.guessFileName(url, null, null);
        String fileExtension = AppUtils.getRawExtension(filenameWithExtension);

        // The gallery list is built from all URLs in position order when an item is tapped.

        RequestCreator rc = Picasso.with(context).load(attachmentUrls.get(position));
        // Shows the launcher icon until Picasso finishes loading the URL, or keeps showing it if
        // the load fails.
        rc.placeholder(context.getResources().getDrawable(R.drawable.ic_launcher));
        rc.into(holder.img_InstituteAchieve);

        // A new listener replaces the old one each time a recycled holder is bound, so a tap
        // always uses the latest bound row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first stops repeated taps from piling up entries; with three URLs,
                // every tap leaves exactly three entries.
                downloadFiles.clear();
                for (String fileUrl : attachmentUrls) {
                    String fileName = URLUtil.guessFileName(fileUrl, null, null);
                    // Every URL is added whatever its extension, with the guessed name, an empty
                    // second value, the raw extension and the URL itself.
                    downloadFiles.add(new DownloadFileModel(fileName, "", AppUtils.getRawExtension(fileName), fileUrl));
                }
                Intent intent = new Intent(context, MyGalleryOpenViewActivity.class);
                // The field is created as an ArrayList and never reassigned, so this cast holds
                // and the list goes into the intent as a Serializable extra.
                intent.putExtra("attachmentdata", (ArrayList)downloadFiles);
                // The position is the adapter index captured at bind time, and downloadFiles is
                // indexed in the same position order.
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });

    }

    /**
     * Reads the caller's list size live, so a change to that list only shows once the adapter is
     * notified.
     */
    @Override
    public int getItemCount() {
        return attachmentUrls.size();
    }

    /**
     * Inflates against parent without attaching, so the RecyclerView can add the row itself while
     * the parent's layout params still apply.
     */
    @Override
    public AchievementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapterlayout_insti_achievement, parent, false);
        return new AchievementViewHolder(view);
    }


    /**
     * Holds the row's image view. Its own itemView field hides the inherited one, and
     * ButterKnife.bind fills img_InstituteAchieve through the matching binding class.
     */
    public class AchievementViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_InstituteAchieve)
        ImageView img_InstituteAchieve;
        View itemView;

        public AchievementViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            ButterKnife.bind(this, itemView);
        }
    }
}
