/*
 * Supplies list rows for attachments held as a JSONArray of JSONObjects with keys such as
 * file_name, file_path, type, fromOnline and attachment_id. getView builds each row, loads a
 * preview and an icon chosen by the type code, and wires a delete control and a preview tap to the
 * two inner listeners. A delete edits this adapter's array and, depending on screenName and
 * fromOnline, the static arrays and lists of AddAnnouncementActivity or GallerySelectPictures. All
 * of these must stay in the same order for positions to match.
 */
package com.lorriro.announcement.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorriro.announcement.AddAnnouncementActivity;
import com.lorriro.common.NetworkUtils;
import com.lorriro.galleryModule.GallerySelectPictures;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnnouncementAttachmentAdapter extends BaseAdapter {
    private Activity activity;
    private JSONArray attachments;
    private Boolean editable;
    /**
     * Static, so it is shared by every adapter instance and overwritten on each getView call; it
     * points at the image view of the row built most recently.
     */
    public static ImageView attachmentImage;
    public static LayoutInflater inflater;
    private String logTag = "AdapterCustomiseUploadData";
    /**
     * Selects which screen's shared state a delete updates. It must be non-null, since onClick
     * calls equalsIgnoreCase on it.
     */
    private String screenName;

    // Removes the attachment from this adapter and from the screen it belongs to
    class DeleteClickListener implements View.OnClickListener {
        /**
         * The position and object are captured when the row is built, so they refer to the array
         * as it was at that getView call.
         */
        private final JSONObject attachment;
        private final int position;

        DeleteClickListener(int position, JSONObject attachment) {
            this.position = position;
            this.attachment = attachment;
        }

        /**
         * Each removing branch drops the item by index from this adapter's array and from the
         * screen's array; for example, deleting position 1 of [a, b, c] leaves [a, c] in both. The
         * list is redrawn at the end whichever branch ran.
         */
        public void onClick(View view) {
            if (AnnouncementAttachmentAdapter.this.screenName.equalsIgnoreCase("AddAnnouncement")) {
                AnnouncementAttachmentAdapter.this.attachments = NetworkUtils.removeJsonArrayItem(this.position, AnnouncementAttachmentAdapter.this.attachments);
                // The screen's array is changed only when it exists and is non-empty. In that case
                // this adapter's array is then replaced by it, so both refer to the same JSONArray
                // afterward.
                boolean removedFromScreen = AddAnnouncementActivity.attachments != null && AddAnnouncementActivity.attachments.length() > 0;
                if (removedFromScreen) {
                    AddAnnouncementActivity.attachments = NetworkUtils.removeJsonArrayItem(this.position, AddAnnouncementActivity.attachments);
                    AnnouncementAttachmentAdapter.this.replaceAttachments(AddAnnouncementActivity.attachments);
                }
                // In editable mode the parallel type list loses the same index, which keeps it
                // aligned with the array. Otherwise the attachment's id is appended to
                // pendingTypes and nothing is removed from that list.
                if (AnnouncementAttachmentAdapter.this.editable) {
                    if (removedFromScreen) {
                        AddAnnouncementActivity.attachmentTypes.remove(this.position);
                    }
                } else {
                    AddAnnouncementActivity.pendingTypes.add(this.attachment.optString("attachment_id"));
                }
            } else if (AnnouncementAttachmentAdapter.this.screenName.equalsIgnoreCase("GallerySelectPictures")) {
                AnnouncementAttachmentAdapter.this.attachments = NetworkUtils.removeJsonArrayItem(this.position, AnnouncementAttachmentAdapter.this.attachments);
                GallerySelectPictures.uploadData = NetworkUtils.removeJsonArrayItem(this.position, GallerySelectPictures.uploadData);
                // Once the array is empty, the gallery's done menu item is hidden.
                if (AnnouncementAttachmentAdapter.this.attachments.length() < 1) {
                    GallerySelectPictures.doneMenuItem.setVisible(false);
                }
                if (AnnouncementAttachmentAdapter.this.editable) {
                    GallerySelectPictures.mediaTypes.remove(this.position);
                } else {
                    GallerySelectPictures.selectedPaths.add(this.attachment.optString("attachment_id"));
                }
            } else if (this.attachment.optString("fromOnline").equalsIgnoreCase("no")) {
                AnnouncementAttachmentAdapter.this.attachments = NetworkUtils.removeJsonArrayItem(this.position, AnnouncementAttachmentAdapter.this.attachments);
                boolean removedFromScreen = AddAnnouncementActivity.attachments != null && AddAnnouncementActivity.attachments.length() > 0;
                if (removedFromScreen) {
                    AddAnnouncementActivity.attachments = NetworkUtils.removeJsonArrayItem(this.position, AddAnnouncementActivity.attachments);
                    AnnouncementAttachmentAdapter.this.replaceAttachments(AddAnnouncementActivity.attachments);
                }
                if (AnnouncementAttachmentAdapter.this.editable) {
                    if (removedFromScreen) {
                        AddAnnouncementActivity.attachmentTypes.remove(this.position);
                    }
                } else {
                    AddAnnouncementActivity.pendingTypes.add(this.attachment.optString("attachment_id"));
                }
            } else if (this.attachment.optString("fromOnline").equalsIgnoreCase("yes")) {
                AnnouncementAttachmentAdapter.this.downloadListener.onDownload(this.position, this.attachment.optString("file_name"));
            }
            AnnouncementAttachmentAdapter.this.notifyDataSetChanged();
        }
    }

    class PreviewClickListener implements View.OnClickListener {
        private final JSONObject attachment;
        private final int position;

        PreviewClickListener(int position, JSONObject attachment) {
            this.position = position;
            this.attachment = attachment;
        }

        public void onClick(View view) {
            // Passes the position captured at build time, together with the attachment's file_name
            // and file_path.
            previewListener.onPreview(this.position, this.attachment.optString("file_name"), this.attachment.optString("file_path"));
        }
    }

    public interface OnAttachmentPreviewListener {
        void onPreview(int position, String fileName, String filePath);
    }

    public interface OnAttachmentDownloadListener {
        void onDownload(int position, String fileName);
    }

    /**
     * Both listeners come from the constructor. downloadListener serves online items on screens
     * other than the two named ones; previewListener serves taps on the row image.
     */
    OnAttachmentDownloadListener downloadListener;
    OnAttachmentPreviewListener previewListener;

    public AnnouncementAttachmentAdapter(Activity activity, JSONArray attachments, Boolean editable, String screenName, OnAttachmentDownloadListener downloadListener, OnAttachmentPreviewListener previewListener) {
        this.activity = activity;
        this.attachments = attachments;
        this.editable = editable;
        this.screenName = screenName;
        this.downloadListener = downloadListener;
        this.previewListener = previewListener;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * replaceAttachments and refreshAttachments both swap in the given array by reference and
     * redraw the list.
     */
    public void replaceAttachments(JSONArray attachments) {
        this.attachments = attachments;
        notifyDataSetChanged();
    }

    public void refreshAttachments(JSONArray attachments) {
        this.attachments = attachments;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.attachments.length();
    }

    public Object getItem(int i) {
        return this.attachments.optJSONObject(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View vi = inflater.inflate(R.layout.announcement_attechament_adapter, null);
        ImageView thumbnail = (ImageView) vi.findViewById(R.id.ivElementAttechmentThumbnail);
        LinearLayout llElementAttechmentThumbnail = (LinearLayout) vi.findViewById(R.id.llElementAttechmentThumbnail);
        attachmentImage = (ImageView) vi.findViewById(R.id.ivElementAttachment);
        TextView name = (TextView) vi.findViewById(R.id.tvElementAttechmentName);
        ImageView attechmentDelete = (ImageView) vi.findViewById(R.id.ivElementAttechmentDelete);
        JSONObject attachment = this.attachments.optJSONObject(i);
        attechmentDelete.setOnClickListener(new DeleteClickListener(i, attachment));
        // When editable is false, none of the name, preview or icon is set, so the row shows only
        // what the layout declares.
        if (this.editable) {
            name.setText(attachment.optString("file_name"));
            // Type 1 goes through Picasso: file_path is loaded as a File when fromOnline is "no"
            // and as a URL for any other value, and both are resized to 512 by 512 pixels.
            if (attachment.optInt("type") == 1) {
                RequestCreator request;
                if (attachment.optString("fromOnline").equalsIgnoreCase("no")) {
                    request = Picasso.with(this.activity).load(new File(attachment.optString("file_path")));
                    request.resize(512, 512);
                    request.into(attachmentImage);
                }else {
                    request = Picasso.with(this.activity).load(attachment.optString("file_path"));
                    request.resize(512,512);
                    request.into(attachmentImage);

                }
                attachmentImage.setVisibility(ImageView.VISIBLE);
                thumbnail.setImageResource(R.drawable.ic_image_photo_album);

            } else if (attachment.optInt("type") == 2) {
                Glide.with(this.activity).load(attachment.optString("file_path")).into(attachmentImage);
                attachmentImage.setVisibility(ImageView.VISIBLE);
                thumbnail.setImageResource(R.drawable.ic_video);
            } else if (attachment.optInt("type") == 3) {
                // Types 3 and 4 hide the preview image and set only an icon; any other type value
                // leaves the image and icon as inflated.
                attachmentImage.setVisibility(ImageView.GONE);
                thumbnail.setImageResource(R.drawable.ic_post_file);
            }else if (attachment.optInt("type") == 4) {
                attachmentImage.setVisibility(ImageView.GONE);
                thumbnail.setImageResource(R.drawable.ic_audio_new_small);
            }
        }
        // This runs right after attachmentImage was assigned for this row, so the static field
        // still points at this row's view here.
        attachmentImage.setOnClickListener(new PreviewClickListener(i, attachment));
        return vi;
    }
}
