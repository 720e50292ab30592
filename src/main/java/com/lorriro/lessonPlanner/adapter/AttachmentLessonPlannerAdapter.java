/*
 * Shows a list of attachment paths as rows, each with a preview image, a small type icon and a
 * delete button. The images are chosen by the extension guessed from each path. Binding a row also
 * stores a DownloadFileModel for it in downloadFiles, which openAttachment later reads. From there
 * it opens documents through AppUtils, or it starts the gallery activity with the whole list and
 * the tapped position. The path, fileName and extension fields are overwritten on each bind and
 * each open, so they only describe the last row touched.
 */
package com.lorriro.lessonPlanner.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.lessonPlanner.activity.MyLessonPlannerGalleryOpenViewActivity;
import com.lorriro.model.AttachmentModal;
import com.lorriro.model.DownloadFileModel;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AttachmentLessonPlannerAdapter extends RecyclerView.Adapter<AttachmentLessonPlannerAdapter.InfrastructureViewHolder> {
    private static final String TAG = AttachmentLessonPlannerAdapter.class.getSimpleName();
    private Context context;
    private List<AttachmentModal> attachments;
    /**
     * This list lives as long as the adapter and is never emptied here. Each delete tap appends to
     * it, so the listener gets every path tapped so far.
     */
    private ArrayList<String> deleteList = new ArrayList<>();
    private AttachmentDeleteListener deleteListener;
    /**
     * downloadFiles is set at the bound position, or appended when that position is not yet held,
     * while openAttachment and the gallery read it by adapter position, so its indexes line up with
     * attachments only when rows are first bound in order.
     */
    private List<DownloadFileModel> downloadFiles;
    String path, fileName, extension;

    /**
     * The caller's list is kept as the same object, not copied, so getItemCount and binding always
     * read its current contents.
     */
    public AttachmentLessonPlannerAdapter(Context context, List<AttachmentModal> list, AttachmentDeleteListener listener) {
        this.context = context;
        this.attachments = list;
        this.deleteListener = listener;
        downloadFiles = new ArrayList<>();
    }

    @Override
    public InfrastructureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapterlayout_insti_infra, parent, false);

        return new InfrastructureViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    @Override
    public void onBindViewHolder(final InfrastructureViewHolder holder, final int position) {

        path = attachments.get(position).getPath();
        int file_size = Integer.parseInt(String.valueOf(new File(path).length() / 1024));
        // With no content disposition or MIME type given, guessFileName works from the path alone.
        // For a path ending in notes.pdf, this yields notes.pdf. The extension is then taken from
        // that name by AppUtils and compared case-insensitively in the branches below.
        fileName = URLUtil.guessFileName(path, null, null);

        extension = AppUtils.getRawExtension(fileName);
        // The model holds the guessed name, an empty second value, the extension and the full
        // path.
        DownloadFileModel downloadFile = new DownloadFileModel(URLUtil.guessFileName(path, null, null), "",
            AppUtils.getRawExtension(URLUtil.guessFileName(path, null, null)), attachments.get(position).getPath());
        // Replacing at an index already held keeps a row that is bound again after scrolling from
        // adding a second entry. For example, binding rows 0, 1 and 2 appends three entries, and
        // binding row 1 again replaces index 1.
        if (position < downloadFiles.size()) {
            downloadFiles.set(position, downloadFile);
        } else {
            downloadFiles.add(downloadFile);
        }

        // Holders are recycled, so a tint set for an earlier pdf or video row must be cleared.
        // Otherwise it stays on rows such as txt or ppt that set no tint of their own.
        holder.img_AttachementIconType.clearColorFilter();
        if (extension.equalsIgnoreCase("pdf") || extension.equalsIgnoreCase("odf")) {
            Picasso.with(context).load(R.drawable.ic_material_pdf).noFade().into(holder.img_InstituteInfra);
            Picasso.with(context).load(R.drawable.ic_pdf_new).placeholder(R.drawable.ic_pdf_new).resize(60, 60).into(holder.img_AttachementIconType);
            holder.img_AttachementIconType.setColorFilter(context.getResources().getColor(R.color.pdf_red));
        } else if (extension.equalsIgnoreCase("avi") || extension.equalsIgnoreCase("flv") ||
            extension.equalsIgnoreCase("wmv") || extension.equalsIgnoreCase("mov") ||
            extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("mpg") ||
            extension.equalsIgnoreCase("mpeg") || extension.equalsIgnoreCase("3g2") ||
            extension.equalsIgnoreCase("3gp") || extension.equalsIgnoreCase("MOV")) {
            // For videos, Glide loads the preview from the file path itself, not from a fixed
            // drawable.
            com.bumptech.glide.Glide.with(context).load(path).into(holder.img_InstituteInfra);

            Picasso.with(context).load(R.drawable.ic_video_new).placeholder(R.drawable.ic_video_new).resize(60, 60).into(holder.img_AttachementIconType);
            holder.img_AttachementIconType.setColorFilter(context.getResources().getColor(R.color.deep_blue_new));
        } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx") ||
            extension.equalsIgnoreCase("odt") || extension.equalsIgnoreCase("ods") ||
            extension.equalsIgnoreCase("html") || extension.equalsIgnoreCase("htm")) {
            Picasso.with(context).load(R.drawable.ic_material_doc).noFade().into(holder.img_InstituteInfra);

            Picasso.with(context).load(R.drawable.ic_doc_new).placeholder(R.drawable.ic_doc_new).resize(60, 60).into(holder.img_AttachementIconType);

            holder.img_AttachementIconType.setColorFilter(context.getResources().getColor(R.color.doc_blue));
        } else if (extension.equalsIgnoreCase("txt")) {
            Picasso.with(context).load(R.drawable.ic_material_txt).noFade().into(holder.img_InstituteInfra);

            Picasso.with(context).load(R.drawable.ic_txt_new).placeholder(R.drawable.ic_txt_new).resize(60, 60).into(holder.img_AttachementIconType);

        } else if (extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx")) {
            Picasso.with(context).load(R.drawable.ic_material_ppt).noFade().into(holder.img_InstituteInfra);

            Picasso.with(context).load(R.drawable.ic_powerpoint_new).placeholder(R.drawable.ic_powerpoint_new).resize(60, 60).into(holder.img_AttachementIconType);
        } else if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") ||
            extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif") ||
            extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp") ||
            extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {
            // Images show the file itself as the preview, with a placeholder while it loads and
            // the launcher icon if loading fails.
            com.bumptech.glide.Glide.with(context).load(path).placeholder(R.drawable.ic_material_img).error(R.mipmap.ic_launcher).into(holder.img_InstituteInfra);
            com.bumptech.glide.Glide.with(context).load(R.drawable.ic_image_new).into(holder.img_AttachementIconType);
        } else if (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {
            Picasso.with(context).load(R.drawable.ic_material_xls).noFade().into(holder.img_InstituteInfra);

            Picasso.with(context).load(R.drawable.ic_excel_new).placeholder(R.drawable.ic_excel_new).resize(60, 60).into(holder.img_AttachementIconType);
        } else if (extension.equalsIgnoreCase("rtf")) {
            Picasso.with(context).load(R.drawable.ic_material_file).noFade().into(holder.img_InstituteInfra);

            Picasso.with(context).load(R.drawable.thumbnail_rtf).placeholder(R.drawable.thumbnail_rtf).resize(60, 60).into(holder.img_AttachementIconType);
        } else if (extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("ogg") ||
            extension.equalsIgnoreCase("aac") || extension.equalsIgnoreCase("wma") ||
            extension.equalsIgnoreCase("flac")) {
            Picasso.with(context).load(R.drawable.ic_material_audio).noFade().into(holder.img_InstituteInfra);

            Picasso.with(context).load(R.drawable.ic_mp3_new).placeholder(R.drawable.ic_mp3_new).resize(60, 60).into(holder.img_AttachementIconType);
        } else if (Patterns.WEB_URL.matcher(attachments.get(position).getPath()).matches()) {
            holder.img_AttachementIconType.setVisibility(View.VISIBLE);
            String finalURL = "https://img.youtube.com/vi/" + AppUtils.extractYoutubeId(attachments.get(position).getPath()) + "/0.jpg";
            com.bumptech.glide.Glide.with(context).load(finalURL).into(holder.img_InstituteInfra);

            Picasso.with(context).load(R.drawable.ic_youtube_red_24dp).placeholder(R.drawable.ic_youtube_red_24dp).into(holder.img_AttachementIconType);
        } else {
            // Anything else gets the launcher icon as its preview; only the preview is set here.
            Picasso.with(context).load(R.mipmap.ic_launcher).noFade().into(holder.img_InstituteInfra);
        }

        // The position captured here is the one from this bind, so a tap opens the row as it was
        // indexed when bound.
        holder.img_InstituteInfra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAttachment(position);
            }
        });

        // The delete button works only when isRole1 or isRole2 holds; otherwise it is hidden. A
        // tap adds the path and hands the whole accumulated list, with the position, to the
        // listener.
        if (AppUtils.SessionPrefs.isRole1() || AppUtils.SessionPrefs.isRole2())
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteList.add(attachments.get(position).getPath());

                    deleteListener.onDelete(deleteList, position);
                }
            });
        else {
            holder.imgDelete.setVisibility(View.GONE);
        }
    }

    /**
     * The extension is computed again from the model's path at this position, overwriting the
     * shared fields. Office formats, txt and rtf open through openFileByMimeType, and pdf opens
     * through openFileWithDownloadFallback. Videos and images open the gallery. Other extensions,
     * such as odf, html, the audio types or a web link, make a tap do nothing.
     */
    private void openAttachment(int position) {
        fileName = URLUtil.guessFileName(attachments.get(position).getPath(), null, null);
        extension = AppUtils.getRawExtension(fileName);

        if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("docx")
            || extension.equalsIgnoreCase("pptx") || extension.equalsIgnoreCase("txt")
            || extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx") || extension.equalsIgnoreCase("rtf")) {
            // The local target path is the lesson planner directory joined with the stored file
            // name, for example that directory plus notes.docx.
            String myCustomPath = CommonUtil.getLessonPlannerDirectory(context) + downloadFiles.get(position).getFileName();
            AppUtils.openFileByMimeType(downloadFiles.get(position).getFilePath(), downloadFiles.get(position).getFileName(), myCustomPath);
        } else if (extension.equalsIgnoreCase("pdf")) {
            String myCustomPath = CommonUtil.getLessonPlannerDirectory(context) + downloadFiles.get(position).getFileName();
            AppUtils.openFileWithDownloadFallback(context, downloadFiles.get(position).getFilePath(), downloadFiles.get(position).getFileName(), myCustomPath);
        } else if (extension.equalsIgnoreCase("avi") || extension.equalsIgnoreCase("flv") ||
            extension.equalsIgnoreCase("wmv") || extension.equalsIgnoreCase("mov") ||
            extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("mpg") ||
            extension.equalsIgnoreCase("mpeg") || extension.equalsIgnoreCase("3g2") ||
            extension.equalsIgnoreCase("3gp") || extension.equalsIgnoreCase("MOV")) {

            Intent intent = new Intent(context, MyLessonPlannerGalleryOpenViewActivity.class);
            // The cast holds because the constructor always assigns an ArrayList to downloadFiles.
            // The gallery gets the full list and the tapped index to start from.
            intent.putExtra("attachmentdata", (ArrayList<DownloadFileModel>) downloadFiles);
            intent.putExtra("position", position);
            context.startActivity(intent);
        } else if (extension.equalsIgnoreCase("jpg") ||
            extension.equalsIgnoreCase("png") ||
            extension.equalsIgnoreCase("jpeg") ||
            extension.equalsIgnoreCase("gif") ||
            extension.equalsIgnoreCase("eps") ||
            extension.equalsIgnoreCase("bmp") ||
            extension.equalsIgnoreCase("tif") ||
            extension.equalsIgnoreCase("tiff")) {

            Intent intent = new Intent(context, MyLessonPlannerGalleryOpenViewActivity.class);
            intent.putExtra("attachmentdata", (ArrayList<DownloadFileModel>) downloadFiles);
            intent.putExtra("position", position);
            context.startActivity(intent);
        }
    }

    /**
     * ids is the adapter's own deleteList object, holding every path tapped so far, and pos is the
     * position captured at bind time.
     */
    public interface AttachmentDeleteListener {
        void onDelete(ArrayList<String> ids, int pos);
    }

    /**
     * ButterKnife.bind fills the three annotated fields from the row view, so the layout must
     * contain all three ids.
     */
    public class InfrastructureViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.img_InstituteInfra)
        ImageView img_InstituteInfra;
        @BindView(R.id.img_AttachementIconType)
        ImageView img_AttachementIconType;
        @BindView(R.id.img_delete)
        ImageView imgDelete;

        public InfrastructureViewHolder(View v) {
            super(v);
            rootView = v;
            ButterKnife.bind(this, v);
        }
    }
}
