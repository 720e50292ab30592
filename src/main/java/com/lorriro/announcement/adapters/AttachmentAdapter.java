/*
 * Lists announcement attachments and picks each row's look from the extension of its media path:
 * images, videos, PDF-style files, documents and audio each get their own icon and card handling.
 * The media list is copied into a private list at construction, so later changes to the caller's
 * list are not seen. As image, video, PDF and document rows bind, a DownloadFileModel for each is
 * stored in downloadFiles at the row's position. Tapping any row hands the stored models, in list
 * order, and the matching gallery index to AppUtils.openAnnouncementGallery.
 */
package com.lorriro.announcement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.Utils.AppUtils;
import com.lorriro.model.AnnouncementListModel;
import com.lorriro.model.DownloadFileModel;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.AttachmentHolder> {
    private List<AnnouncementListModel.DataBean.InstituteDetailsBean.MediaBean> mediaList = new ArrayList<>();
    /**
     * One slot per mediaList entry, set in onBindViewHolder when a non-audio row binds; empty
     * slots are skipped when the gallery opens.
     */
    private ArrayList<DownloadFileModel> downloadFiles = new ArrayList<>();
    private Context context;


    public AttachmentAdapter(Context context, List<AnnouncementListModel.DataBean.InstituteDetailsBean.MediaBean> mediaList) {
        this.context = context;
        this.mediaList.clear();
        this.downloadFiles.clear();
        // The entries are copied into this adapter's own list rather than keeping the caller's
        // list.
        this.mediaList.addAll(mediaList);
        for (int i = 0; i < this.mediaList.size(); i++) {
            downloadFiles.add(null);
        }
    }

    @Override
    public void onBindViewHolder(final AttachmentHolder holder, final int position) {
        String url = mediaList.get(position).getPath();
        // URLUtil.guessFileName derives a file name from the last part of the URL; that name and
        // its extension are what is stored in DownloadFileModel.
        String attachmentFileName = URLUtil.guessFileName(url, null, null);
        String ext = AppUtils.getRawExtension(attachmentFileName);
        // The branch below is chosen from the extension of the raw path, while ext, taken from the
        // guessed name, is only stored.
        String s = AppUtils.getRawExtension(mediaList.get(position).getPath());
        holder.nameText.setVisibility(holder.nameVisibility);
        holder.thumbImage.setPadding(holder.thumbPadding[0], holder.thumbPadding[1], holder.thumbPadding[2], holder.thumbPadding[3]);

        // Matching ignores case, so "JPG" and "jpg" take the same branch; an extension that
        // matches no list still gets the click listener and has its thumbnail and icon cleared.
        if (s.equalsIgnoreCase("jpg")
                || s.equalsIgnoreCase("png")
                || s.equalsIgnoreCase("jpeg")
                || s.equalsIgnoreCase("gif")
                || s.equalsIgnoreCase("eps")
                || s.equalsIgnoreCase("bmp")
                || s.equalsIgnoreCase("tif")
                || s.equalsIgnoreCase("tiff")) {

            RequestCreator requestCreator = Picasso.with(context).load(R.drawable.ic_image_new);
            requestCreator.placeholder(R.drawable.ic_image_new);
            requestCreator.into(holder.typeIcon);

            RequestCreator requestCreatorIcon = Picasso.with(context).load(mediaList.get(position).getPath());
            // The thumbnail request is sized to 60 by 60.
            requestCreatorIcon.resize(60, 60);
            requestCreatorIcon.into(holder.thumbImage);
            holder.card.setVisibility(View.VISIBLE);

            // The first empty argument is passed for every attachment type in this adapter.
            downloadFiles.set(position, new DownloadFileModel(attachmentFileName, "", ext, url));

        } else if (s.equalsIgnoreCase("avi")
                || s.equalsIgnoreCase("flv")
                || s.equalsIgnoreCase("wmv")
                || s.equalsIgnoreCase("mov")
                || s.equalsIgnoreCase("mp4")
                || s.equalsIgnoreCase("mpg")
                || s.equalsIgnoreCase("mpeg")
                || s.equalsIgnoreCase("3g2")
                || s.equalsIgnoreCase("flv")
                || s.equalsIgnoreCase("3gp")) {
            // Glide loads the video path directly into thumbImage.
            com.bumptech.glide.Glide.with(context).load(mediaList.get(position).getPath()).into(holder.thumbImage);
            RequestCreator requestCreator = Picasso.with(context).load(R.drawable.ic_video_new);
            requestCreator.placeholder(R.drawable.ic_video_new);
            requestCreator.into(holder.typeIcon);
            holder.card.setVisibility(View.VISIBLE);
            downloadFiles.set(position, new DownloadFileModel(attachmentFileName, "", ext, url));

        } else if (s.equalsIgnoreCase("pdf")
                || s.equalsIgnoreCase("odf")) {
            // Only PDF, document and audio rows make the name visible and show the file name taken
            // from the path.
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setText(AppUtils.getFileNameFromUrl(mediaList.get(position).getPath()));
            // setPadding takes pixels, so the inset icon looks different in size on screens of
            // different density.
            holder.thumbImage.setPadding(25, 10, 25, 35);
            RequestCreator requestCreator = Picasso.with(context).load(R.drawable.ic_pdf_new);
            requestCreator.placeholder(R.drawable.ic_pdf_new);
            requestCreator.into(holder.thumbImage);
            holder.card.setVisibility(View.VISIBLE);
            downloadFiles.set(position, new DownloadFileModel(attachmentFileName, "", ext, url));

        } else if (s.equalsIgnoreCase("doc")
                || s.equalsIgnoreCase("docx")
                || s.equalsIgnoreCase("odt")
                || s.equalsIgnoreCase("ods")
                || s.equalsIgnoreCase("ppt")
                || s.equalsIgnoreCase("pptx")
                || s.equalsIgnoreCase("html")
                || s.equalsIgnoreCase("htm")
                || s.equalsIgnoreCase("txt")
                || s.equalsIgnoreCase("xls")
                || s.equalsIgnoreCase("xlsx")) {
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setText(AppUtils.getFileNameFromUrl(mediaList.get(position).getPath()));
            holder.thumbImage.setPadding(25, 10, 25, 35);
            RequestCreator requestCreator = Picasso.with(context).load(R.drawable.ic_doc_new);
            requestCreator.placeholder(R.drawable.ic_doc_new);
            requestCreator.into(holder.thumbImage);
            holder.card.setVisibility(View.VISIBLE);
            downloadFiles.set(position, new DownloadFileModel(attachmentFileName, "", ext, url));

        } else if (s.equalsIgnoreCase("mp3")
                || s.equalsIgnoreCase("ogg")
                || s.equalsIgnoreCase("aac")
                || s.equalsIgnoreCase("wma")
                || s.equalsIgnoreCase("flac")) {
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setText(AppUtils.getFileNameFromUrl(mediaList.get(position).getPath()));
            holder.thumbImage.setPadding(25, 10, 25, 35);
            RequestCreator requestCreator = Picasso.with(context).load(R.drawable.ic_audio_new);
            requestCreator.placeholder(R.drawable.ic_audio_new);
            requestCreator.into(holder.thumbImage);
            // Audio rows hide the card and add nothing to downloadFiles.
            holder.card.setVisibility(View.GONE);
        } else {
            Picasso.with(context).cancelRequest(holder.thumbImage);
            Picasso.with(context).cancelRequest(holder.typeIcon);
            holder.thumbImage.setImageDrawable(null);
            holder.typeIcon.setImageDrawable(null);
            holder.card.setVisibility(holder.cardVisibility);
        }

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty slots are skipped, and the index counts the stored models before this row.
                ArrayList<DownloadFileModel> files = new ArrayList<>();
                int index = 0;
                for (int i = 0; i < downloadFiles.size(); i++) {
                    if (downloadFiles.get(i) != null) {
                        if (i < position) {
                            index++;
                        }
                        files.add(downloadFiles.get(i));
                    }
                }
                AppUtils.openAnnouncementGallery(context, files, index);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    @Override
    public AttachmentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_announcement_list_attachment, parent, false);
        return new AttachmentHolder(root);
    }

    public class AttachmentHolder extends RecyclerView.ViewHolder {
        ImageView thumbImage, typeIcon;
        LinearLayout imageContainer;
        TextView nameText;
        View rootView;
        CardView card;
        int nameVisibility, cardVisibility;
        int[] thumbPadding;

        public AttachmentHolder(View itemView) {
            super(itemView);

            thumbImage = itemView.findViewById(R.id.thumbAttachmentImage);
            typeIcon = itemView.findViewById(R.id.thumbAttachmentTypeIcon);
            imageContainer = itemView.findViewById(R.id.imageContainer);
            nameText = itemView.findViewById(R.id.txtAttechmentName);
            card = itemView.findViewById(R.id.attechmentCard);
            nameVisibility = nameText.getVisibility();
            cardVisibility = card.getVisibility();
            thumbPadding = new int[]{thumbImage.getPaddingLeft(), thumbImage.getPaddingTop(),
                    thumbImage.getPaddingRight(), thumbImage.getPaddingBottom()};

            rootView = itemView;


        }
    }
}
