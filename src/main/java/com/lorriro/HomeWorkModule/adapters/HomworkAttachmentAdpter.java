/*
 * Lists homework attachments, each row showing a photo or file icon chosen by media type and a
 * file name guessed from the media's path. Rows are inflated from card_homework_list_attechment,
 * and Butter Knife binds their views in AttechmentHolder. A tap on any row calls
 * MediaClickListener.onMediaClick without saying which item was tapped.
 */
package com.lorriro.HomeWorkModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.HomeWorkSubjectCardModel;
import com.myclasscampus.lorriro.R;

import java.util.List;

public class HomworkAttachmentAdpter extends RecyclerView.Adapter<HomworkAttachmentAdpter.AttechmentHolder> {

    private Context context;
    private MediaClickListener clickListener ;

    private List<HomeWorkSubjectCardModel.DataBean.MediaBean> mediaList ;


    /**
     * The given file list is shown as is; it must not be null, since getItemCount calls size on
     * it.
     */
    public HomworkAttachmentAdpter(Context context,
                              List<HomeWorkSubjectCardModel.DataBean.MediaBean> fileList,
                              List<String> fileNameList, MediaClickListener clickListener) {
        this.context = context;
        this.mediaList = fileList;
        this.clickListener = clickListener ;
    }

    @Override
    public void onBindViewHolder(AttechmentHolder holder, int position) {

        HomeWorkSubjectCardModel.DataBean.MediaBean mediaBean = mediaList.get(position) ;
        // The type is compared ignoring case, so jpg, jpeg, png, image and images get the photo
        // icon, and every other type, including an empty one, gets the generic file icon; getType
        // must not be null.
        if(mediaBean.getType().equalsIgnoreCase("jpg") || mediaBean.getType().equalsIgnoreCase("JPEG") || mediaBean.getType().equalsIgnoreCase("png") || mediaBean.getType().equalsIgnoreCase("PNG") || mediaBean.getType().equalsIgnoreCase("images") || mediaBean.getType().equalsIgnoreCase("image")){

            holder.imgAttchmentIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_image_photo_album));

        }else {

            holder.imgAttchmentIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_post_file));
        }

        // A non-empty upload path wins over path; guessFileName takes the last path segment, for
        // example /media/notes.pdf shows as notes.pdf.
        if(mediaBean.getUploadFilePath() ==null || mediaBean.getUploadFilePath().equalsIgnoreCase("") ){

            holder.txtAttechmentName.setText(URLUtil.guessFileName(mediaBean.getPath(),null,null));
        }else{
            holder.txtAttechmentName.setText(URLUtil.guessFileName(mediaBean.getUploadFilePath(),null,null));
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onMediaClick();
            }
        });


    }

    @Override
    public AttechmentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_homework_list_attechment, parent, false);
        return new AttechmentHolder(view);
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }


    public class AttechmentHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.imgAttchmentIcon)
        ImageView imgAttchmentIcon ;

        @BindView(R.id.txtAttechmentName)
        TextView txtAttechmentName ;

        View rootView ;

        public AttechmentHolder(View v) {
            super(v);
            // bind must run in the constructor so both annotated fields are set before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, v);
            rootView = v ;

        }
    }

    public interface MediaClickListener {
        void onMediaClick();
    }
}
