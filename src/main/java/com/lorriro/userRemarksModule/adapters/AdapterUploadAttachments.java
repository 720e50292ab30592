/*
 * Shows attachments held in a JSONArray. Each row has a delete button whose effect depends on the
 * screen string. "AddAnnouncement", and local items ("fromOnline" is "no") on any other screen,
 * are removed from this array and from the static arrays of AddUserRemarksFacultyAdminActivity.
 * "GallerySelectPictures" removes against that class's static state instead. Online items outside
 * those two screens are passed to previewListener. The adapter edits those screens' static lists
 * by the same position, so they must stay index-aligned with this array. Names and previews are
 * drawn only in delete mode.
 */
package com.lorriro.userRemarksModule.adapters;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorriro.common.NetworkUtils;
import com.lorriro.galleryModule.GallerySelectPictures;
import com.lorriro.userRemarksModule.AddUserRemarksFacultyAdminActivity;
import com.myclasscampus.lorriro.R;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdapterUploadAttachments extends RecyclerView.Adapter<AdapterUploadAttachments.AttachmentViewHolder> {

    AttachmentDeleteListener previewListener;
    AttachmentClickListener itemClickListener;
    private String tag = "AdapterCustomiseUploadData";
    private Activity activity;
    private JSONArray attachments;
    /**
     * Unboxed in each if, so it must not be null.
     */
    private Boolean deleteMode;
    /**
     * Any value other than the two names checked in the delete handler takes the fromOnline
     * branch.
     */
    private String screen;

    public AdapterUploadAttachments(Activity activity, JSONArray attachments, Boolean deleteMode, String screen, AttachmentDeleteListener previewListener, AttachmentClickListener itemClickListener) {
        this.activity = activity;
        this.attachments = attachments;
        this.deleteMode = deleteMode;
        this.screen = screen;
        this.previewListener = previewListener;
        this.itemClickListener = itemClickListener;

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return attachments.length();
    }

    /**
     * Replaces the array and redraws every row; updateAttachments does the same.
     */
    public void setAttachments(JSONArray attachments) {
        this.attachments = attachments;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final AttachmentViewHolder holder, final int position) {
        // optJSONObject gives null when the entry is not a JSON object.
        final JSONObject jObject = attachments.optJSONObject(position);

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (screen.equalsIgnoreCase("AddAnnouncement")) {

                    attachments = NetworkUtils.removeJsonItem(position, attachments);

                    boolean removedFromActivity = false;
                    // Only a non-empty activity array is trimmed. Then this adapter takes the
                    // activity's array, so both refer to the same object afterwards.
                    if (AddUserRemarksFacultyAdminActivity.attachments != null && AddUserRemarksFacultyAdminActivity.attachments.length() > 0) {
                        removedFromActivity = true;
                        AddUserRemarksFacultyAdminActivity.attachments = NetworkUtils.removeJsonItem(position, AddUserRemarksFacultyAdminActivity.attachments);
                        setAttachments(AddUserRemarksFacultyAdminActivity.attachments);
                    }

                    // In delete mode the local file list shrinks in step whenever the array lost
                    // an item.
                    if (deleteMode) {
                        if (removedFromActivity) {
                            AddUserRemarksFacultyAdminActivity.attachmentTypes.remove(position);
                        }
                    } else {
                        // Outside delete mode the removed item's id is recorded in the activity's
                        // list instead of trimming the type list.
                        AddUserRemarksFacultyAdminActivity.removedAttachmentIds.add(jObject.optString("attachment_id"));
                    }

                } else if (screen.equalsIgnoreCase("GallerySelectPictures")) {
                    attachments = NetworkUtils.removeJsonItem(position, attachments);
                    GallerySelectPictures.uploadData = NetworkUtils.removeJsonItem(position, GallerySelectPictures.uploadData);
                    // Hides the done menu item once the last attachment is gone.
                    if (attachments.length() < 1) {
                        GallerySelectPictures.doneMenuItem.setVisible(false);
                    }
                    if (deleteMode) {
                        // Removing at the same position keeps mediaTypes aligned with uploadData.
                        GallerySelectPictures.mediaTypes.remove(position);
                    } else {
                        GallerySelectPictures.selectedPaths.add(jObject.optString("attachment_id"));
                    }
                } else {
                    // optString gives "" for a missing key, so an item with no fromOnline matches
                    // neither "no" nor "yes", and the tap only refreshes the list.
                    if (jObject.optString("fromOnline").equalsIgnoreCase("no")) {

                        attachments = NetworkUtils.removeJsonItem(position, attachments);

                        boolean removedFromActivity = false;
                        if (AddUserRemarksFacultyAdminActivity.attachments != null && AddUserRemarksFacultyAdminActivity.attachments.length() > 0) {
                            removedFromActivity = true;
                            AddUserRemarksFacultyAdminActivity.attachments = NetworkUtils.removeJsonItem(position, AddUserRemarksFacultyAdminActivity.attachments);
                            setAttachments(AddUserRemarksFacultyAdminActivity.attachments);
                        }

                        if (deleteMode) {
                            if (removedFromActivity) {
                                AddUserRemarksFacultyAdminActivity.attachmentTypes.remove(position);
                            }
                        } else {
                            AddUserRemarksFacultyAdminActivity.removedAttachmentIds.add(jObject.optString("attachment_id"));
                        }
                    } else {

                        // Attachments already stored online are handed to the listener instead of being removed here
                        if(jObject.optString("fromOnline").equalsIgnoreCase("yes")){
                            previewListener.onAttachmentPreview(position, jObject.optString("file_name"));
                        }

                    }

                }
                // Positions captured at bind shift after a removal, so every row is rebound to
                // pick up its new position.
                notifyDataSetChanged();
            }

        });

        if (deleteMode) {

            holder.nameText.setText(jObject.optString("file_name"));

            // Type 1 loads file_path as a local file when fromOnline is "no" and as a URL
            // otherwise. Type 2 always loads it as a URL. Types 3 and 4 hide the preview and show
            // only an icon. optInt gives 0 for a missing type, which matches no branch.
            if (jObject.optInt("type") == 1) {

                if (jObject.optString("fromOnline").equalsIgnoreCase("no")) {
                    Glide.with(activity)
                            .load(Uri.fromFile(new File(jObject.optString("file_path"))))
                            .into(holder.attachmentImage);

                } else {
                    Glide.with(activity)
                            .load(jObject.optString("file_path"))
                            .into(holder.attachmentImage);

                }

                holder.attachmentImage.setVisibility(View.VISIBLE);
                holder.thumbnail.setImageResource(R.drawable.ic_image_photo_album);
            } else if (jObject.optInt("type") == 2) {

                Glide.with(activity)
                        .load(jObject.optString("file_path"))
                        .into(holder.attachmentImage);

                holder.attachmentImage.setVisibility(View.VISIBLE);
                holder.thumbnail.setImageResource(R.drawable.ic_video);
            } else if (jObject.optInt("type") == 3) {
                holder.attachmentImage.setVisibility(View.GONE);
                holder.thumbnail.setImageResource(R.drawable.ic_post_file);
            } else if (jObject.optInt("type") == 4) {
                holder.attachmentImage.setVisibility(View.GONE);
                holder.thumbnail.setImageResource(R.drawable.ic_audio_new_small);
            }
        }

        // Set on every bind whatever the mode. It reports the position and the item's name and
        // path, so itemClickListener must be non-null.
        holder.attachmentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onAttachmentClick(position, jObject.optString("file_name"), jObject.optString("file_path"));
            }
        });
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_remark_attechament_adapter, parent, false);
        return new AttachmentViewHolder(view);
    }

    public void updateAttachments(JSONArray attachments) {
        this.attachments = attachments;
        notifyDataSetChanged();
    }

    /**
     * Called only from the delete button, for items whose fromOnline is "yes" on screens other
     * than the two named ones.
     */
    public interface AttachmentDeleteListener {
        void onAttachmentPreview(int position, String fileName);
    }

    public interface AttachmentClickListener {
        void onAttachmentClick(int position, String fileName, String filePath);
    }

    public class AttachmentViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail, attachmentImage, deleteButton;
        TextView nameText;
        LinearLayout thumbnailContainer;
        View rootView;

        /**
         * Looks each view up by id once, so binds reuse the references instead of searching the
         * row again.
         */
        public AttachmentViewHolder(View view) {
            super(view);

            thumbnail = (ImageView) view.findViewById(R.id.ivElementAttechmentThumbnail);
            thumbnailContainer = (LinearLayout) view.findViewById(R.id.llElementAttechmentThumbnail);
            attachmentImage = (ImageView) view.findViewById(R.id.ivElementAttachment);
            nameText = (TextView) view.findViewById(R.id.tvElementAttechmentName);
            deleteButton = (ImageView) view.findViewById(R.id.ivElementAttechmentDelete);
            rootView = view;
        }
    }
}
