/*
 * Binds a list of material file records to a RecyclerView in one of two layouts: a compact list
 * row or a card with a thumbnail, chosen by listMode. Binding picks a large thumbnail and a small
 * type icon by testing the record's extension against fixed groups in a set order, and falls back
 * to a file_type of "link" only when no extension group matched. Tapping a row calls openFile,
 * which rebuilds a DownloadFileModel list from every record. It then either starts
 * MaterialFileListOpenViewActivity with that list or passes the tapped file to AppUtils with a
 * path under a local storage directory. When listType is 1, a more-options button opens a one-item
 * delete menu that reports back through OptionSelectedListener.
 */
package com.lorriro.materialStoreModule.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorriro.Utils.AppUtils;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.holidayCalendarModule.popupMenuUtils.PowerMenu;
import com.lorriro.holidayCalendarModule.popupMenuUtils.MenuAnimation;
import com.lorriro.holidayCalendarModule.popupMenuUtils.OnItemSelectedListener;
import com.lorriro.holidayCalendarModule.popupMenuUtils.PowerMenuItem;
import com.lorriro.materialStoreModule.activity.MaterialFileListOpenViewActivity;
import com.lorriro.model.AllMaterialFileListModel;
import com.lorriro.model.DownloadFileModel;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class MaterialFilesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * The constructor replaces this empty list with the caller's list reference, so the adapter
     * and caller share one list. Every position handed to bind, click and open code is an index
     * into it.
     */
    private ArrayList<AllMaterialFileListModel.InfoBean> files = new ArrayList<>();
    Context context;
    private int viewType;
    /**
     * Stays null until setOptionListener is called; more-option taps return early while it is
     * null, so the popup is never built without a receiver.
     */
    private OptionSelectedListener optionListener;
    /**
     * Holds the most recently built popup so the item-click callback can dismiss the same menu
     * instance that delivered the click.
     */
    private PowerMenu powerMenu;
    /**
     * Cleared and refilled in openFile on each tap, in the same order as files, so
     * downloadList.get(position) always describes the tapped record.
     */
    private ArrayList<DownloadFileModel> downloadList = new ArrayList<>();
    /**
     * Overwritten on every bind in both layouts, so they hold the path and guessed name of
     * whichever row was bound last, not of any particular visible row.
     */
    String filePath = "", fileName = "";
    /**
     * 1 shows the more-options button on every row and 0 hides it; it is fixed once in the
     * constructor from listType.
     */
    int showMoreOptions = 0;
    private int listType;
    /**
     * true selects ViewHolderOne with the list layout, false selects ViewHolderTwo with the
     * thumbnail layout. Create and bind both read it, so a holder made in one mode and bound after
     * a switch is cast to the wrong class and throws ClassCastException.
     */
    boolean listMode = true;

    /**
     * Only listType 1 enables the more-options button. For example, listType 1 sets
     * showMoreOptions to 1, while 0, 2 or any other value sets it to 0 and the button is hidden on
     * every row.
     */
    public MaterialFilesListAdapter(Context context, ArrayList<AllMaterialFileListModel.InfoBean> files, int listType) {
        this.context = context;
        this.files = files;
        this.listType = listType;
        if (listType == 1) {
            showMoreOptions = 1;
        } else {
            showMoreOptions = 0;
        }
    }

    @Override
    public Filter getFilter() {
        return null;
    }


    /**
     * Show the delete option popup menu for a file
     *
     * @param view for setting drop down location
     */
    private void showPopupMenu(View view, int mat_id, int position) {

        // A fresh builder is used on every tap, so the menu always has exactly one item, delete,
        // at index 0; the index passed to the callback is therefore not checked.
        PowerMenu.Builder builder = new PowerMenu.Builder(context);
        builder.addItem(new PowerMenuItem(context.getResources().getString(R.string.delete), R.drawable.ic_delete_button));

        builder.setAnimation(MenuAnimation.FADE);
        builder.setPadding(10.0F);
        builder.setMenuRadius(10.0F);
        builder.setTextColor(context.getResources().getColor(R.color.black));
        builder.setMenuColor(Color.WHITE);
        builder.setOnMenuItemClickListener(new OnItemSelectedListener<PowerMenuItem>() {
            @Override
            public void onItemSelected(int index, PowerMenuItem item) {
                // Passes the record's mat_id and the adapter position captured when the button was
                // clicked, then closes the menu, so the receiver decides what deleting means.
                optionListener.onOptionSelected(view, item, mat_id, position);
                powerMenu.dismiss();
            }
        });


        powerMenu = builder.build();
        if (powerMenu.isShowing()) {
            powerMenu.dismiss();
        } else {
            // Opens the menu below the tapped button, moved 370 to the left and 0 vertically
            // relative to the anchor view.
            powerMenu.showAsDropDown(view, -370, 0);
        }
    }

    /**
     * Views of the list-row layout. ButterKnife binds each annotated field to the view with that
     * id when the holder is built, so the inflated layout has to contain every listed id.
     */
    static class ViewHolderOne extends RecyclerView.ViewHolder {
        @BindView(R.id.txtFileName)
        TextView txtFileName;
        @BindView(R.id.imgViewFileThumbnail)
        ImageView imgViewFileThumbnail;
        @BindView(R.id.cardViewFileList)
        CardView cardViewFileList;
        @BindView(R.id.imgViewVideoPlay)
        ImageView imgViewVideoPlay;
        @BindView(R.id.imgViewYoutubePlay)
        ImageView imgViewYoutubePlay;
        @BindView(R.id.imgMoreOptionBtn)
        ImageButton imgMoreOptionBtn;
        @BindView(R.id.imgSecurePdfIcon)
        ImageView imgSecurePdfIcon;
        @BindView(R.id.imgFileTypeIcon)
        ImageView imgFileTypeIcon;
        @BindView(R.id.llMainFileList)
        LinearLayout llMainFileList;
        @BindView(R.id.llContentImage)
        LinearLayout llContentImage;
        @BindView(R.id.llContentCardLayout)
        LinearLayout llContentCardLayout;

        public ViewHolderOne(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of the thumbnail-card layout. Compared with ViewHolderOne it adds type and uploader
     * texts and an image container, and it has no llContentImage; its click target is
     * llContentCardLayout instead.
     */
    static class ViewHolderTwo extends RecyclerView.ViewHolder {
        @BindView(R.id.txtFileName)
        TextView txtFileName;
        @BindView(R.id.txtFileType)
        TextView txtFileType;
        @BindView(R.id.txtUploadBy)
        TextView txtUploadBy;
        @BindView(R.id.imgViewFileThumbnail)
        ImageView imgViewFileThumbnail;
        @BindView(R.id.cardViewFileList)
        CardView cardViewFileList;
        @BindView(R.id.imgViewVideoPlay)
        ImageView imgViewVideoPlay;
        @BindView(R.id.imgViewYoutubePlay)
        ImageView imgViewYoutubePlay;
        @BindView(R.id.imgMoreOptionBtn)
        ImageButton imgMoreOptionBtn;
        @BindView(R.id.imgSecurePdfIcon)
        ImageView imgSecurePdfIcon;
        @BindView(R.id.imgFileTypeIcon)
        ImageView imgFileTypeIcon;
        @BindView(R.id.llMainFileList)
        LinearLayout llMainFileList;
        @BindView(R.id.llContentCardLayout)
        LinearLayout llContentCardLayout;
        @BindView(R.id.rlImageContainer)
        RelativeLayout rlImageContainer;

        public ViewHolderTwo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public int getItemCount() {
        // One row per record in both layouts; an empty list produces no rows.
        return viewType == 1 ? files.size() : files.size();
    }

    /**
     * Call this before the RecyclerView creates holders, or recreate the holders after it, because
     * a change does not rebuild existing ones.
     */
    public void setListMode(boolean listMode) {
        this.listMode = listMode;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast depends on listMode matching the mode in which onCreateViewHolder built this
        // holder.
        if(!listMode){
            ViewHolderTwo holderTwo = (ViewHolderTwo) holder;
            bindThumbnailViewHolder(holderTwo,position);
        }else{
            ViewHolderOne holderOne = (ViewHolderOne) holder;
            bindListViewHolder(holderOne,position);
        }

    }

    /**
     * Fills one list row: the name text, a thumbnail and tinted type icon for the extension group,
     * the three overlay icons, the tap-to-open handler and the more-options button.
     */
    private void bindListViewHolder(ViewHolderOne holder, int position) {
        String filename = files.get(position).getFile_path();
        filePath = files.get(position).getFile_path();
        // Guesses a file name from the remote path and keeps it, with the path, in the shared
        // fields described above.
        fileName = URLUtil.guessFileName(filePath, null, null);
        AppUtils.getRawExtension(fileName);
        holder.txtFileName.setText(files.get(position).getMat_name());

        // Both values are read without null checks. getExtention must be non-null for every row,
        // and getFile_type must be non-null whenever no extension group matches.
        String extention = files.get(position).getExtention();
        String file_type = files.get(position).getFile_type();

        // Groups are tested in this order, so a record whose extension fits a group is drawn as
        // that group even if its file_type is "link". For example, extension "mp4" with file_type
        // "link" gets the video branch. Matching ignores case, so "PDF" and "pdf" both land here.
        if (extention.equalsIgnoreCase("pdf") || extention.equalsIgnoreCase("odf")) {
            Glide.with(context).load(R.drawable.ic_material_pdf).into(holder.imgViewFileThumbnail);

            RequestCreator picasso = Picasso.with(context).load(R.drawable.ic_pdf_new);
            picasso.placeholder(R.drawable.ic_pdf_new);
            picasso.resize(60, 60);
            picasso.into(holder.imgFileTypeIcon);
            // The tint stays on the view after it is recycled, which is why the ppt, xls, rtf and
            // audio branches call clearColorFilter before loading their own icon.
            holder.imgFileTypeIcon.setColorFilter(context.getResources().getColor(R.color.pdf_red));

            // getSecure must be non-null for pdf rows. Exactly "1", ignoring case, shows the
            // secure badge; any other value hides it.
            if(files.get(position).getSecure().equalsIgnoreCase("1")){
                holder.imgSecurePdfIcon.setVisibility(View.VISIBLE);
            }else {
                holder.imgSecurePdfIcon.setVisibility(View.GONE);
            }

            // Each branch sets all three overlays (secure, video play, video-link play)
            // explicitly, because a recycled holder keeps whatever visibility the previous row
            // left on it.
            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);

        } else if (extention.equalsIgnoreCase("avi") || extention.equalsIgnoreCase("flv")
                || extention.equalsIgnoreCase("wmv") || extention.equalsIgnoreCase("mov") || extention.equalsIgnoreCase("mp4")
                || extention.equalsIgnoreCase("mpg") || extention.equalsIgnoreCase("mpeg") || extention.equalsIgnoreCase("3g2") || extention.equalsIgnoreCase("3gp")
                || extention.equalsIgnoreCase("MOV")) {

            // The video file path itself is handed to Glide as the thumbnail source, not a bundled
            // drawable.
            Glide.with(context).load(files.get(position).getFile_path()).into(holder.imgViewFileThumbnail);

            RequestCreator picasso = Picasso.with(context).load(R.drawable.ic_video_new);
            picasso.placeholder(R.drawable.ic_video_new);
            picasso.resize(60, 60);
            picasso.into(holder.imgFileTypeIcon);
            holder.imgFileTypeIcon.setColorFilter(context.getResources().getColor(R.color.deep_blue_new));

            // Only the video branch shows the play overlay.
            holder.imgViewVideoPlay.setVisibility(View.VISIBLE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);

        } else if (extention.equalsIgnoreCase("doc") || extention.equalsIgnoreCase("docx") || extention.equalsIgnoreCase("odt") ||
                extention.equalsIgnoreCase("ods") || extention.equalsIgnoreCase("html") || extention.equalsIgnoreCase("htm") ||
                extention.equalsIgnoreCase("txt")) {

            Glide.with(context).load(R.drawable.ic_material_doc).into(holder.imgViewFileThumbnail);

            RequestCreator picasso = Picasso.with(context).load(R.drawable.ic_doc_new);
            picasso.placeholder(R.drawable.ic_doc_new);
            picasso.resize(60, 60);
            picasso.into(holder.imgFileTypeIcon);
            holder.imgFileTypeIcon.setColorFilter(context.getResources().getColor(R.color.doc_blue));

            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);

        } else if (extention.equalsIgnoreCase("ppt") || extention.equalsIgnoreCase("pptx")) {

            Glide.with(context).load(R.drawable.ic_material_ppt).into(holder.imgViewFileThumbnail);
            holder.imgFileTypeIcon.clearColorFilter();

            RequestCreator picasso = Picasso.with(context).load(R.drawable.ic_powerpoint_new);
            picasso.placeholder(R.drawable.ic_powerpoint_new);
            picasso.resize(60, 60);
            picasso.into(holder.imgFileTypeIcon);

            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);

        } else if (extention.equalsIgnoreCase("jpg") || extention.equalsIgnoreCase("png") || extention.equalsIgnoreCase("jpeg") || extention.equalsIgnoreCase("gif")
                || extention.equalsIgnoreCase("eps") || extention.equalsIgnoreCase("bmp") || extention.equalsIgnoreCase("tif") || extention.equalsIgnoreCase("tiff")) {

            // Images load from the remote path, showing a generic image drawable while loading and
            // the launcher icon if the load fails.
            Glide.with(context).load(filename)
                    .placeholder(R.drawable.ic_material_img)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.imgViewFileThumbnail);

            RequestCreator picasso = Picasso.with(context).load(R.drawable.ic_image_new);
            picasso.placeholder(R.drawable.ic_image_new);
            picasso.into(holder.imgFileTypeIcon);

            RequestCreator picassoImage = Picasso.with(context).load(R.drawable.ic_image_new);
            picassoImage.placeholder(R.drawable.ic_image_new);
            picassoImage.into(holder.imgFileTypeIcon);
            holder.imgFileTypeIcon.setColorFilter(context.getResources().getColor(R.color.deep_blue_new));

            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);

        } else if (extention.equalsIgnoreCase("xls") || extention.equalsIgnoreCase("xlsx")) {

            Glide.with(context).load(R.drawable.ic_material_xls).into(holder.imgViewFileThumbnail);
            holder.imgFileTypeIcon.clearColorFilter();

            RequestCreator picasso = Picasso.with(context).load(R.drawable.ic_excel_new);
            picasso.placeholder(R.drawable.ic_excel_new);
            picasso.resize(60, 60);
            picasso.into(holder.imgFileTypeIcon);

            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);

        } else if (extention.equalsIgnoreCase("rtf")) {

            Glide.with(context).load(R.drawable.ic_material_file).into(holder.imgViewFileThumbnail);
            holder.imgFileTypeIcon.clearColorFilter();

            RequestCreator picasso = Picasso.with(context).load(R.drawable.thumbnail_rtf);
            picasso.placeholder(R.drawable.thumbnail_rtf);
            picasso.resize(60, 60);
            picasso.into(holder.imgFileTypeIcon);

            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);

        }else if (file_type.equalsIgnoreCase("link")){

            String videoId = AppUtils.extractYoutubeId(files.get(position).getFile_path());
            String thumistr = "https://img.youtube.com/vi/"+videoId+"/0.jpg";
            Glide.with(context).load(thumistr).into(holder.imgViewFileThumbnail);

            RequestCreator picasso = Picasso.with(context).load(R.drawable.ic_youtube_red_24dp);
            picasso.placeholder(R.drawable.ic_youtube_red_24dp);
            picasso.into(holder.imgFileTypeIcon);
            // Only this branch shows the video-link play overlay.
            holder.imgViewYoutubePlay.setVisibility(View.VISIBLE);
            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgFileTypeIcon.setColorFilter(context.getResources().getColor(R.color._red));

        }else if (extention.equalsIgnoreCase("mp3") || extention.equalsIgnoreCase("ogg")
                 || extention.equalsIgnoreCase("aac") || extention.equalsIgnoreCase("wma")|| extention.equalsIgnoreCase("flac")
                 ) {

            Glide.with(context).load(R.drawable.ic_material_audio).into(holder.imgViewFileThumbnail);
            holder.imgFileTypeIcon.clearColorFilter();

            RequestCreator picasso = Picasso.with(context).load(R.drawable.ic_mp3_new);
            picasso.placeholder(R.drawable.ic_mp3_new);
            picasso.resize(60, 60);
            picasso.into(holder.imgFileTypeIcon);

            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);

        } else {
            // Unrecognised extensions that are not links get the launcher icon as thumbnail, with
            // no fade-in.
            RequestCreator picasso = Picasso.with(context).load(R.mipmap.ic_launcher);
            picasso.noFade();
            picasso.into(holder.imgViewFileThumbnail);
            // Cancelling first stops a Picasso load started for a previous row on this recycled
            // view from filling the icon after it has been cleared.
            Picasso.with(context).cancelRequest(holder.imgFileTypeIcon);
            holder.imgFileTypeIcon.setImageDrawable(null);
            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);

        }

        // The click captures the position given at bind time and opens that record through
        // openFile.
        holder.llContentImage.setOnClickListener(view -> {
            openFile(position);
        });

        if (showMoreOptions == 1) {
            holder.imgMoreOptionBtn.setVisibility(View.VISIBLE);
        } else {
            holder.imgMoreOptionBtn.setVisibility(View.GONE);
        }

        // The record's mat_id and position are read when the button is tapped, and the tap is
        // ignored while no listener is set.
        holder.imgMoreOptionBtn.setOnClickListener(view -> {
            if (optionListener == null) {
                return;
            }
            showPopupMenu(view, files.get(position).getMat_id(), position);
        });
    }

    /**
     * Fills one thumbnail card using the same extension groups and order as the list row. It also
     * shows the raw extension as a type label and the uploader text.
     */
    private void bindThumbnailViewHolder(ViewHolderTwo holder, int position) {
        String filename = files.get(position).getFile_path();
        filePath = files.get(position).getFile_path();
        fileName = URLUtil.guessFileName(filePath, null, null);
        AppUtils.getRawExtension(fileName);
        holder.txtFileName.setText(files.get(position).getMat_name());
        holder.txtFileType.setText(files.get(position).getExtention());
        holder.txtUploadBy.setText(files.get(position).getUpload_by());

        String extention = files.get(position).getExtention();
        String file_type = files.get(position).getFile_type();

        // Uses the same decision order and overlay rules as bindListViewHolder, so changes to one
        // method's groups must be repeated here to keep both layouts in step.
        if (extention.equalsIgnoreCase("pdf") || extention.equalsIgnoreCase("odf")) {
            Glide.with(context).load(R.drawable.ic_material_pdf).into(holder.imgViewFileThumbnail);

            RequestCreator picasso = Picasso.with(context).load(R.drawable.ic_pdf_new);
            picasso.placeholder(R.drawable.ic_pdf_new);
            picasso.resize(60, 60);
            picasso.into(holder.imgFileTypeIcon);
            holder.imgFileTypeIcon.setColorFilter(context.getResources().getColor(R.color.pdf_red));

            // As in the list layout, getSecure must be non-null for pdf rows, and exactly "1",
            // ignoring case, shows the secure badge.
            if(files.get(position).getSecure().equalsIgnoreCase("1")){
                holder.imgSecurePdfIcon.setVisibility(View.VISIBLE);
            }else {
                holder.imgSecurePdfIcon.setVisibility(View.GONE);
            }

            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else if (extention.equalsIgnoreCase("avi") || extention.equalsIgnoreCase("flv")
                || extention.equalsIgnoreCase("wmv") || extention.equalsIgnoreCase("mov") || extention.equalsIgnoreCase("mp4")
                || extention.equalsIgnoreCase("mpg") || extention.equalsIgnoreCase("mpeg") || extention.equalsIgnoreCase("3g2") || extention.equalsIgnoreCase("3gp")
                || extention.equalsIgnoreCase("MOV")) {
            Glide.with(context).load(files.get(position).getFile_path()).into(holder.imgViewFileThumbnail);

            RequestCreator picasso = Picasso.with(context).load(R.drawable.ic_video_new);
            picasso.placeholder(R.drawable.ic_video_new);
            picasso.resize(60, 60);
            picasso.into(holder.imgFileTypeIcon);
            holder.imgFileTypeIcon.setColorFilter(context.getResources().getColor(R.color.deep_blue_new));

            holder.imgViewVideoPlay.setVisibility(View.VISIBLE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else if (extention.equalsIgnoreCase("doc") || extention.equalsIgnoreCase("docx") || extention.equalsIgnoreCase("odt") ||
                extention.equalsIgnoreCase("ods") || extention.equalsIgnoreCase("html") || extention.equalsIgnoreCase("htm") ||
                extention.equalsIgnoreCase("txt")) {
            Glide.with(context).load(R.drawable.ic_material_doc).into(holder.imgViewFileThumbnail);

            RequestCreator picasso = Picasso.with(context).load(R.drawable.ic_doc_new);
            picasso.placeholder(R.drawable.ic_doc_new);
            picasso.resize(60, 60);
            picasso.into(holder.imgFileTypeIcon);
            holder.imgFileTypeIcon.setColorFilter(context.getResources().getColor(R.color.doc_blue));

            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else if (extention.equalsIgnoreCase("ppt") || extention.equalsIgnoreCase("pptx")) {
            Glide.with(context).load(R.drawable.ic_material_ppt).into(holder.imgViewFileThumbnail);
            holder.imgFileTypeIcon.clearColorFilter();

            RequestCreator picasso = Picasso.with(context).load(R.drawable.ic_powerpoint_new);
            picasso.placeholder(R.drawable.ic_powerpoint_new);
            picasso.resize(60, 60);
            picasso.into(holder.imgFileTypeIcon);

            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else if (extention.equalsIgnoreCase("jpg") || extention.equalsIgnoreCase("png") || extention.equalsIgnoreCase("jpeg") || extention.equalsIgnoreCase("gif")
                || extention.equalsIgnoreCase("eps") || extention.equalsIgnoreCase("bmp") || extention.equalsIgnoreCase("tif") || extention.equalsIgnoreCase("tiff")) {
            // Images load from the remote path with the same loading placeholder and launcher-icon
            // fallback as the list row.
            Glide.with(context).load(filename)
                    .placeholder(R.drawable.ic_material_img)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.imgViewFileThumbnail);

            RequestCreator picasso = Picasso.with(context).load(R.drawable.ic_image_new);
            picasso.placeholder(R.drawable.ic_image_new);
            picasso.into(holder.imgFileTypeIcon);


            RequestCreator picassoImage = Picasso.with(context).load(R.drawable.ic_image_new);
            picassoImage.placeholder(R.drawable.ic_image_new);
            picassoImage.into(holder.imgFileTypeIcon);
            holder.imgFileTypeIcon.setColorFilter(context.getResources().getColor(R.color.deep_blue_new));

            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else if (extention.equalsIgnoreCase("xls") || extention.equalsIgnoreCase("xlsx")) {
            Glide.with(context).load(R.drawable.ic_material_xls).into(holder.imgViewFileThumbnail);
            holder.imgFileTypeIcon.clearColorFilter();

            RequestCreator picasso = Picasso.with(context).load(R.drawable.ic_excel_new);
            picasso.placeholder(R.drawable.ic_excel_new);
            picasso.resize(60, 60);
            picasso.into(holder.imgFileTypeIcon);

            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else if (extention.equalsIgnoreCase("rtf")) {
            Glide.with(context).load(R.drawable.ic_material_file).into(holder.imgViewFileThumbnail);
            holder.imgFileTypeIcon.clearColorFilter();

            RequestCreator picasso = Picasso.with(context).load(R.drawable.thumbnail_rtf);
            picasso.placeholder(R.drawable.thumbnail_rtf);
            picasso.resize(60, 60);
            picasso.into(holder.imgFileTypeIcon);

            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        }else if (file_type.equalsIgnoreCase("link")){

            // Builds the same video-link thumbnail URL as the list row from the id extracted from
            // the stored path.
            String videoId = AppUtils.extractYoutubeId(files.get(position).getFile_path());
            String thumistr = "https://img.youtube.com/vi/"+videoId+"/0.jpg";
            Glide.with(context).load(thumistr).into(holder.imgViewFileThumbnail);

            RequestCreator picasso = Picasso.with(context).load(R.drawable.ic_youtube_red_24dp);
            picasso.placeholder(R.drawable.ic_youtube_red_24dp);
            picasso.into(holder.imgFileTypeIcon);
            holder.imgViewYoutubePlay.setVisibility(View.VISIBLE);
            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgFileTypeIcon.setColorFilter(context.getResources().getColor(R.color._red));

        }else if (extention.equalsIgnoreCase("mp3") || extention.equalsIgnoreCase("ogg")
                || extention.equalsIgnoreCase("aac") || extention.equalsIgnoreCase("wma")|| extention.equalsIgnoreCase("flac")
        ) {
            Glide.with(context).load(R.drawable.ic_material_audio).into(holder.imgViewFileThumbnail);
            holder.imgFileTypeIcon.clearColorFilter();

            RequestCreator picasso = Picasso.with(context).load(R.drawable.ic_mp3_new);
            picasso.placeholder(R.drawable.ic_mp3_new);
            picasso.resize(60, 60);
            picasso.into(holder.imgFileTypeIcon);

            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else {
            // The fallback thumbnail is loaded with Glide here, while the list layout uses Picasso
            // for the same fallback.
            Glide.with(context).load(R.mipmap.ic_launcher).into(holder.imgViewFileThumbnail);
            Picasso.with(context).cancelRequest(holder.imgFileTypeIcon);
            holder.imgFileTypeIcon.setImageDrawable(null);
            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        }


        // In this layout the whole card content area is the tap target, not only the image.
        holder.llContentCardLayout.setOnClickListener(view -> {
            openFile(position);
        });

        if (showMoreOptions == 1) {
            holder.imgMoreOptionBtn.setVisibility(View.VISIBLE);
        } else {
            holder.imgMoreOptionBtn.setVisibility(View.GONE);
        }

        holder.imgMoreOptionBtn.setOnClickListener(view -> {
            if (optionListener == null) {
                return;
            }
            showPopupMenu(view, files.get(position).getMat_id(), position);
        });
    }

    /**
     * Rebuilds downloadList for all records, then routes the tapped one. Routing first goes by
     * file_type, where "link", "video" and "images" start the viewer activity, and then by
     * extension. Any other combination does nothing.
     */
    private void openFile(int position) {
        // Clearing first keeps the list the same length as files, so indexes match even after
        // earlier taps.
        downloadList.clear();
        for (int i = 0; i < files.size(); i++) {
            // A getSecure() value that is not a decimal integer string, including a null or
            // empty one, is passed as 0.
            downloadList.add(new DownloadFileModel(files.get(i).getFile_name(), "", files.get(i).getExtention(), files.get(i).getFile_path(),parseSecure(files.get(i).getSecure())));
        }
        // Each activity branch sends the full list and the tapped index. The list goes as a
        // Serializable ArrayList extra, so DownloadFileModel has to be serializable for the start
        // to succeed.
        if (files.get(position).getFile_type().equalsIgnoreCase("link")) {
            Intent intentYT = new Intent(context, MaterialFileListOpenViewActivity.class);
            intentYT.putExtra("attachmentdata", downloadList);
            intentYT.putExtra("position", position);
            context.startActivity(intentYT);
        } else if (files.get(position).getFile_type().equalsIgnoreCase("video")) {
            Intent intentYT = new Intent(context, MaterialFileListOpenViewActivity.class);
            intentYT.putExtra("attachmentdata", downloadList);
            intentYT.putExtra("position", position);
            context.startActivity(intentYT);
        } else if (files.get(position).getFile_type().equalsIgnoreCase("images")) {
            Intent intentYT = new Intent(context, MaterialFileListOpenViewActivity.class);
            intentYT.putExtra("attachmentdata", downloadList);
            intentYT.putExtra("position", position);
            context.startActivity(intentYT);
        }else if (files.get(position).getExtention().equalsIgnoreCase("doc") || files.get(position).getExtention().equalsIgnoreCase("docx") ||
                files.get(position).getExtention().equalsIgnoreCase("ppt") || files.get(position).getExtention().equalsIgnoreCase("pptx")||
                files.get(position).getExtention().equalsIgnoreCase("txt") || files.get(position).getExtention().equalsIgnoreCase("xls")||
                files.get(position).getExtention().equalsIgnoreCase("xlsx") || files.get(position).getExtention().equalsIgnoreCase("rtf") ||
                files.get(position).getExtention().equalsIgnoreCase("odt") || files.get(position).getExtention().equalsIgnoreCase("ods") ||
                files.get(position).getExtention().equalsIgnoreCase("html") || files.get(position).getExtention().equalsIgnoreCase("htm") ||
                files.get(position).getExtention().equalsIgnoreCase("odf")) {
        // The local path is the directory followed by the stored name, a dot and the type. For
        // example, name notes and type docx give the material store directory followed by
        // notes.docx.
        String path = CommonUtil.getMaterialStoreDirectory(context) + downloadList.get(position).getFileName() + "." + downloadList.get(position).getFileType();
        AppUtils.openFileByMimeType(downloadList.get(position).getFilePath(), downloadList.get(position).getFileName(), path);

        }else if (files.get(position).getExtention().equalsIgnoreCase("pdf")) {
            // A pdf whose secure value is exactly "1" uses the cache directory and mode 1. Any
            // other value uses the material store directory and mode 0.
            if(files.get(position).getSecure().equalsIgnoreCase("1")){
                String path = CommonUtil.getCacheMsDirectory(context) + downloadList.get(position).getFileName() + "." + downloadList.get(position).getFileType();
                AppUtils.openFileOrDownloadPdf(downloadList.get(position).getFilePath(), downloadList.get(position).getFileName(), path, 1);
            }else{
                String path = CommonUtil.getMaterialStoreDirectory(context) + downloadList.get(position).getFileName() + "." + downloadList.get(position).getFileType();
                AppUtils.openFileOrDownloadPdf(downloadList.get(position).getFilePath(), downloadList.get(position).getFileName(), path, 0);
            }

        }else if (files.get(position).getExtention().equalsIgnoreCase("mp3") || files.get(position).getExtention().equalsIgnoreCase("ogg")
                || files.get(position).getExtention().equalsIgnoreCase("aac") || files.get(position).getExtention().equalsIgnoreCase("wma")|| files.get(position).getExtention().equalsIgnoreCase("flac")
        ) {
            // Audio goes through the same open-by-MIME-type helper and directory as office
            // documents.
            String path = CommonUtil.getMaterialStoreDirectory(context) + downloadList.get(position).getFileName() + "." + downloadList.get(position).getFileType();
            AppUtils.openFileByMimeType(downloadList.get(position).getFilePath(), downloadList.get(position).getFileName(), path);
        }
    }


    /**
     * Turns the secure string into the int that DownloadFileModel takes. For example, "1" gives 1
     * and "0" gives 0, while " 1" with a space or "yes" fall to the catch and give 0.
     */
    private static int parseSecure(String secure) {
        try {
            return Integer.parseInt(secure);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The viewType parameter is not consulted; the layout and holder class come only from
     * listMode, so every holder is of one class until the mode changes.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (!listMode) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_material_file_with_image_thumbnail_list, parent, false);
            return new ViewHolderTwo(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_material_file_list, parent, false);
            return new ViewHolderOne(view);
        }
    }

    /**
     * Interface for sending call back to activity
     */
    public interface OptionSelectedListener {
        /**
         * file_path_id receives the record's mat_id, and position is the adapter position captured
         * when the more-options button was tapped.
         */
        void onOptionSelected(View v, PowerMenuItem powerMenuItem, int file_path_id,int position);
    }

    /**
     * Sets the listener notified when a popup menu option is selected
     */
    public void setOptionListener(OptionSelectedListener onOptionListener) {
        // Passing null turns the more-options button back into a no-op, but the button stays
        // visible.
        this.optionListener = onOptionListener;
    }
}
