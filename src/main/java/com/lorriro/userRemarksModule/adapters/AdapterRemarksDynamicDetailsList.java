package com.lorriro.userRemarksModule.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorriro.Utils.AppUtils;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.model.DownloadFileModel;
import com.lorriro.model.UserRemarkDetailsModel;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a remark's custom fields as rows; the field type decides whether a row shows an image, a
 * tappable file link or plain text.
 */
public class AdapterRemarksDynamicDetailsList extends RecyclerView.Adapter<AdapterRemarksDynamicDetailsList.ViewHolder> {

    private List<UserRemarkDetailsModel.RemarksBean.CustomFieldsBean> customFields;
    private Context context;
    /**
     * Grows by one entry each time an image row is bound, so rebinding the same row adds it again
     * and indexes drift from adapter positions.
     */
    private ArrayList<DownloadFileModel> downloadFiles = new ArrayList<>();

    public AdapterRemarksDynamicDetailsList(Context context, List<UserRemarkDetailsModel.RemarksBean.CustomFieldsBean> customFields) {
        this.customFields = customFields;
        this.context = context;


    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final UserRemarkDetailsModel.RemarksBean.CustomFieldsBean customFieldsBean = customFields.get(position);
        holder.txtFieldName.setText(customFieldsBean.getField_name());

        // A null field type throws here; the comparison ignores case, so "Image" and "IMAGE" also
        // match.
        if (customFieldsBean.getField_type().equalsIgnoreCase("image")) {
            holder.llImageOfDynamic.setVisibility(View.VISIBLE);
            holder.llDynamicValue.setVisibility(View.GONE);

            String fieldvlaue = customFieldsBean.getField_value();

            // Derives a file name from the URL; the extension is then taken from that guessed
            // name, not from the server.
            String fileName = URLUtil.guessFileName(fieldvlaue, null, null);
            String fileExt = AppUtils.getRawExtension(fileName);
            downloadFiles.add(new DownloadFileModel( fileName, "",  fileExt, fieldvlaue));


            RequestBuilder<Drawable> load = Glide.with(context).load(customFieldsBean.getField_value());
            // Both callbacks return false so Glide still sets the result or error on the target;
            // the spinner is hidden either way.
            load.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    holder.progressBarDynamic.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    holder.progressBarDynamic.setVisibility(View.GONE);
                    return false;
                }
            });
            load.into(holder.txtFieldImageDynamic);

            holder.llImageOfDynamic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Passes the adapter position as the gallery index, though downloadFiles holds
                    // only image rows in bind order, so the two only line up when every bound row
                    // is an image bound once.
                    AppUtils.openGallery(context, downloadFiles,position);

                }
            });

        } else if (customFieldsBean.getField_type().equalsIgnoreCase("file")) {
            holder.llImageOfDynamic.setVisibility(View.GONE);
            holder.llDynamicValue.setVisibility(View.VISIBLE);
            holder.txtFieldValue.setText(customFieldsBean.getField_value());
             // The colour marks the value as a link; rows recycled into the plain-text branch keep
             // this colour because it is never reset there.
             holder.txtFieldValue.setTextColor(context.getResources().getColor(R.color.blue));

            holder.llDynamicValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String fieldvlaue = customFieldsBean.getField_value();

                    String fileNam = URLUtil.guessFileName(fieldvlaue, null, null);

                    // The local path is the shared directory plus the guessed name, so two URLs
                    // with the same final name map to the same file.
                    AppUtils.openFileByMimeType(fieldvlaue, fileNam, CommonUtil.getAllDirectory(context)+ fileNam);

                }
            });

        } else {
            // No click listener is cleared here, so a recycled holder can keep the image or file
            // listener from an earlier row.
            holder.llImageOfDynamic.setVisibility(View.GONE);
            holder.llDynamicValue.setVisibility(View.VISIBLE);
            holder.txtFieldValue.setText(customFieldsBean.getField_value());

        }
    }


    @Override
    public int getItemCount() {
        // Throws if the list passed to the constructor was null.
        return customFields.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_remarks_dynamic_details, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtFieldName)
        TextView txtFieldName;
        @BindView(R.id.txtFieldValue)
        TextView txtFieldValue;
        @BindView(R.id.llDynamicValue)
        LinearLayout llDynamicValue;

        @BindView(R.id.txtFieldImageDynamic)
        ImageView txtFieldImageDynamic;
        @BindView(R.id.progressBarDynamic)
        ProgressBar progressBarDynamic;
        @BindView(R.id.cardViewImageOfDynamic)
        CardView cardViewImageOfDynamic;
        @BindView(R.id.llImageOfDynamic)
        LinearLayout llImageOfDynamic;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
