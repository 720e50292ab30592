/*
 * Shows institute infrastructure attachments given as URLs, with an image thumbnail for picture
 * files and a video thumbnail for other web links. For each position, the bind step guesses a file
 * name from the URL and picks a branch by its extension. It then loads images with Picasso or
 * Glide and sets a tap handler. A tap turns the whole URL list into download models and opens the
 * gallery activity at the tapped position.
 */
package com.lorriro.instituteProfile.adapter;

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
import com.lorriro.instituteProfile.MyGalleryOpenViewActivity;
import com.lorriro.model.DownloadFileModel;
import com.myclasscampus.lorriro.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class InstituteInfraAdapter extends RecyclerView.Adapter<InstituteInfraAdapter.InfrastructureViewHolder> {
    public class InfrastructureViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_InstituteInfra)
        ImageView img_InstituteInfra;

        @BindView(R.id.img_AttachementIconType)
        ImageView img_AttachementIconType;

        @BindView(R.id.img_delete)
        ImageView img_delete;

        View rootView;

        public InfrastructureViewHolder(View itemView) {
            super(itemView);

            this.rootView = itemView;
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * This is the caller's list, not a copy; its size gives the item count and its order gives the
     * positions.
     */
    private List<String> imageUrls;
    /**
     * Rebuilt from every URL when a thumbnail is tapped, so its indexes match adapter positions.
     */
    private List<DownloadFileModel> attachments = new ArrayList<>();

    private Context context;
    public InstituteInfraAdapter(Context context,List<String> imageUrls) {
        this.context=context;
        this.imageUrls=imageUrls;
    }
    @Override
    public InfrastructureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapterlayout_insti_infra,parent,false);
        return new InfrastructureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InfrastructureViewHolder holder, final int position) {
        // The delete icon is hidden on every row, so rows here offer no removal.
        holder.img_delete.setVisibility(View.GONE);
        String url = imageUrls.get(position);
        String fileName = URLUtil.guessFileName(url, null, null);
        String ext = AppUtils.getRawExtension(fileName);




        // Extensions are compared ignoring case, so JPG and jpg both count as pictures. The type
        // icon gets the generic image drawable, and the URL itself loads into the thumbnail,
        // resized to 60 by 60 pixels.
        if (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpeg")
        || ext.equalsIgnoreCase("gif") || ext.equalsIgnoreCase("eps") || ext.equalsIgnoreCase("bmp")
        || ext.equalsIgnoreCase("tif")|| ext.equalsIgnoreCase("tiff")){
            RequestCreator requestCreator = Picasso.with(context).load(R.drawable.ic_image_new);
            requestCreator.placeholder(R.drawable.ic_image_new);
            requestCreator.into(holder.img_AttachementIconType);

            requestCreator = Picasso.with(context).load(imageUrls.get(position));
            requestCreator.resize(60,60);
            requestCreator.into(holder.img_InstituteInfra);
        }
        else if (Patterns.WEB_URL.matcher(imageUrls.get(position)).matches()) {
            holder.img_AttachementIconType.setVisibility(View.VISIBLE);
            String imgThumbnail = "https://img.youtube.com/vi/" + AppUtils.extractYoutubeId(imageUrls.get(position)) + "/0.jpg";

            com.bumptech.glide.Glide.with(context).load(imgThumbnail).into(holder.img_InstituteInfra);

            RequestCreator requestCreator = Picasso.with(context).load(R.drawable.ic_youtube_red_24dp);
            requestCreator.placeholder(R.drawable.ic_youtube_red_24dp);
            requestCreator.into(holder.img_AttachementIconType);

        }


        // The position is captured at bind time and sent with the full attachment list, so the
        // gallery can start on the tapped item.
        holder.img_InstituteInfra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent intent = new Intent(context, MyGalleryOpenViewActivity.class);
                    intent.putExtra("attachmentdata", buildAttachments());
                    intent.putExtra("position", position);
                    context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    /**
     * Fills the shared attachments field with one model per URL in list order, using the guessed
     * file name, an empty second value, the extension and the URL. Clearing the list first keeps
     * repeated taps from growing it.
     */
    private ArrayList<DownloadFileModel> buildAttachments() {
        attachments.clear();
        for (String u : imageUrls) {
            String name = URLUtil.guessFileName(u, null, null);
            attachments.add(new DownloadFileModel(name, "", AppUtils.getRawExtension(name), u));
        }
        // The cast holds because the field is only ever assigned the ArrayList created at its
        // declaration.
        return (ArrayList<DownloadFileModel>) attachments;
    }


}
