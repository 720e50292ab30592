/*
 * Lists attachment URLs as rows with a type icon, the file name and a download marker, and opens a
 * tapped attachment according to its extension. onBindViewHolder guesses the file name from the
 * URL, checks whether a copy already sits in the institute profile directory to set the marker,
 * then picks icons by extension group: images, PDF or ODF, office and text documents, or anything
 * else. The tap handler repeats the extension check, passes documents and PDFs to AppUtils, and
 * opens MyGalleryOpenViewActivity for images with a list holding only the image URLs.
 * downloadFiles is shared by all rows and rebuilt on each image tap.
 */
package com.lorriro.instituteProfile.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.instituteProfile.MyGalleryOpenViewActivity;
import com.lorriro.model.DownloadFileModel;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InstituteDownloadsAdapter extends RecyclerView.Adapter<InstituteDownloadsAdapter.DownloadsViewHolder> {

    private Context context;
    private List<String> attachmentUrls;
    /**
     * Refilled on each image tap with only the image entries, so its indexes differ from adapter
     * positions.
     */
    private List<DownloadFileModel> downloadFiles = new ArrayList<>();

    public InstituteDownloadsAdapter(Context context, List<String> attachmentUrls) {
        this.context = context;
        // The list has just been created empty; it is rebuilt later on each image tap.
        this.downloadFiles.clear();
        this.attachmentUrls = attachmentUrls;
    }

    @Override
    public DownloadsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapterlayout_insti_downloads, parent, false);
        return new DownloadsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return attachmentUrls.size();
    }

    /**
     * Sets the marker from the local file, then lets the extension branch override icons and, for
     * images, the marker.
     */
    @Override
    public void onBindViewHolder(DownloadsViewHolder holder, int position) {

        String url = attachmentUrls.get(position);
        String filenameWithExtension = URLUtil.guessFileName(url, null, null);
        String fileExtension = AppUtils.getRawExtension(filenameWithExtension);
        // The local path is the profile directory string joined directly to the guessed name, so
        // that directory value has to end with a separator.
        String localUrl = CommonUtil.getInstituteProfileDirectory(context) + filenameWithExtension;
        File file = new File(localUrl);

        // An existing local copy hides the marker; otherwise it is shown, until the image branch
        // below may hide it again.
        if (file.exists()) {
            holder.img_InstituteDownloads.setVisibility(View.GONE);
        }else {
            holder.img_InstituteDownloads.setVisibility(View.VISIBLE);
        }
        // A recycled row may still carry the blue tint from an image row, so the tint is reset
        // before the extension decides whether to apply it.
        holder.imgInstituteDoc.clearColorFilter();

        // Extensions are compared case-insensitively, so PHOTO.JPG falls into this image group
        // just as photo.jpg does.
        if (fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("png")
                || fileExtension.equalsIgnoreCase("jpeg") || fileExtension.equalsIgnoreCase("gif")
                || fileExtension.equalsIgnoreCase("eps") || fileExtension.equalsIgnoreCase("bmp") || fileExtension.equalsIgnoreCase("tif") || fileExtension.equalsIgnoreCase("tiff")) {
            // The tap handler builds the gallery list from all attachment URLs before opening the
            // gallery.
            holder.txtDocName.setVisibility(View.VISIBLE);
            holder.txtDocName.setText(AppUtils.getFileNameFromUrl(attachmentUrls.get(position)));
            // Only the image group tints its icon; the other groups keep the filter cleared above.
            holder.imgInstituteDoc.setColorFilter(context.getResources().getColor(R.color.deep_blue_new));
            RequestCreator rc2 = Picasso.with(context).load(R.drawable.ic_image_new);
            rc2.placeholder(R.drawable.ic_image_new);
            rc2.into(holder.imgInstituteDoc);
            // Image rows never show the marker, even when no local copy exists, which overrides
            // the file check above.
            holder.img_InstituteDownloads.setVisibility(View.GONE);
        } else if (fileExtension.equalsIgnoreCase("pdf") || fileExtension.equalsIgnoreCase("odf")) {
            // PDF and ODF share the PDF icon here, but on a tap ODF goes through the document
            // branch instead.
            holder.txtDocName.setVisibility(View.VISIBLE);
            holder.txtDocName.setText(AppUtils.getFileNameFromUrl(attachmentUrls.get(position)));
            RequestCreator rc2 = Picasso.with(context).load(R.drawable.ic_institutepdf);
            rc2.placeholder(R.drawable.ic_institutepdf);
            rc2.into(holder.imgInstituteDoc);
        } else if (fileExtension.equalsIgnoreCase("doc")|| fileExtension.equalsIgnoreCase("docx") || fileExtension.equalsIgnoreCase("odt") || fileExtension.equalsIgnoreCase("ods")
                || fileExtension.equalsIgnoreCase("ppt") || fileExtension.equalsIgnoreCase("pptx") || fileExtension.equalsIgnoreCase("html") || fileExtension.equalsIgnoreCase("htm")
                || fileExtension.equalsIgnoreCase("txt") || fileExtension.equalsIgnoreCase("xls") || fileExtension.equalsIgnoreCase("xlsx")) {
            // Document rows also load the download drawable into the marker, which keeps whatever
            // visibility the file check gave it.
            holder.txtDocName.setVisibility(View.VISIBLE);
            holder.txtDocName.setText(AppUtils.getFileNameFromUrl(attachmentUrls.get(position)));
            RequestCreator rc2 = Picasso.with(context).load(R.drawable.ic_institutedoc);
            rc2.placeholder(R.drawable.ic_institutedoc);
            rc2.into(holder.imgInstituteDoc);
            // Loads the download drawable into the marker here, so a recycled row shows this icon
            // again.
            RequestCreator rc = Picasso.with(context).load(R.drawable.ic_institutedownloads);
            rc.placeholder(R.drawable.ic_institutedownloads);
            rc.into(holder.img_InstituteDownloads);
        } else {
            // Unknown extensions still show the name, but the icon is emptied.
            holder.txtDocName.setVisibility(View.VISIBLE);
            holder.txtDocName.setText(AppUtils.getFileNameFromUrl(attachmentUrls.get(position)));
            // Cancelling first stops a load started for this recycled view from filling it after
            // it has been emptied.
            Picasso.with(context).cancelRequest(holder.imgInstituteDoc);
            holder.imgInstituteDoc.setImageDrawable(null);
        }

        // The handler reads the URL by the position captured at bind time and works out the name
        // and extension again rather than reusing the values above.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = attachmentUrls.get(position);
                String filenameWithExtension = URLUtil.guessFileName(url, null, null);
                String fileExtension = AppUtils.getRawExtension(filenameWithExtension);

                // Creates a .mycc folder under external storage if it is missing; this path is not
                // the localUrl passed on below.
                File sdCard = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
                if (!sdCard.exists()) {
                    sdCard.mkdirs();
                }
                String localUrl = CommonUtil.getInstituteProfileDirectory(context) + filenameWithExtension;

                // ODF is listed with documents here, so it opens by MIME type rather than through
                // the PDF path.
                if (fileExtension.equalsIgnoreCase("doc")|| fileExtension.equalsIgnoreCase("docx") || fileExtension.equalsIgnoreCase("odt") || fileExtension.equalsIgnoreCase("ods")
                        || fileExtension.equalsIgnoreCase("ppt") || fileExtension.equalsIgnoreCase("pptx") || fileExtension.equalsIgnoreCase("html") || fileExtension.equalsIgnoreCase("htm")
                        || fileExtension.equalsIgnoreCase("txt") || fileExtension.equalsIgnoreCase("xls") || fileExtension.equalsIgnoreCase("xlsx") || fileExtension.equalsIgnoreCase("odf")) {
                    // Hands the remote URL, guessed name and local path to AppUtils, which opens
                    // the file by its MIME type.
                    AppUtils.openFileByMimeType(url, filenameWithExtension, localUrl);
                } else if (fileExtension.equalsIgnoreCase("pdf")) {
                    // PDFs get AppUtils' open-or-download handling with the same three arguments.
                    AppUtils.openFileOrDownloadUrl(url, filenameWithExtension, localUrl);
                } else if (fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("png")
                        || fileExtension.equalsIgnoreCase("jpeg") || fileExtension.equalsIgnoreCase("gif")
                        || fileExtension.equalsIgnoreCase("eps") || fileExtension.equalsIgnoreCase("bmp") || fileExtension.equalsIgnoreCase("tif") || fileExtension.equalsIgnoreCase("tiff")) {
                    // An extension in none of the three groups falls past this branch, so tapping
                    // such a row does nothing.
                    Intent intent = new Intent(context, MyGalleryOpenViewActivity.class);
                    downloadFiles.clear();
                    int galleryPosition = 0;
                    // Only image URLs are copied into the gallery list, so the tapped row's
                    // adapter index has to be mapped to its index among the images.
                    for (int i = 0; i < attachmentUrls.size(); i++) {
                        String itemUrl = attachmentUrls.get(i);
                        String itemName = URLUtil.guessFileName(itemUrl, null, null);
                        String itemExtension = AppUtils.getRawExtension(itemName);
                        if (isImageExtension(itemExtension)) {
                            if (i == position) {
                                // The index is read before the add, so it counts the images that
                                // come earlier. With a.pdf, b.jpg, c.doc and d.png, tapping d.png
                                // at position 3 gives the list b.jpg, d.png and galleryPosition 1.
                                galleryPosition = downloadFiles.size();
                            }
                            downloadFiles.add(new DownloadFileModel(itemName,"",itemExtension,itemUrl));
                        }
                    }
                    // The field is always an ArrayList, so the cast holds and the list travels as
                    // a Serializable extra.
                    intent.putExtra("attachmentdata", (ArrayList)downloadFiles);
                    // downloadFiles holds only images, so the index is the tapped image's place
                    // among the images.
                    intent.putExtra("position", galleryPosition);
                    context.startActivity(intent);
                }

            }
        });

    }

    /**
     * Uses the same eight extensions as the image checks in the bind and tap code, ignoring case.
     */
    private boolean isImageExtension(String extension) {
        return extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png")
                || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif")
                || extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp") || extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff");
    }

    /**
     * Holds the icon, name text and download marker; ButterKnife.bind fills all three through the
     * matching binding class.
     */
    public class DownloadsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_InstituteDoc)
        ImageView imgInstituteDoc;
        @BindView(R.id.txtDocName)
        TextView txtDocName;
        @BindView(R.id.img_InstituteDownloads)
        ImageView img_InstituteDownloads;
        View itemView;

        public DownloadsViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
