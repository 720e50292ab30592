/*
 * Shows a remark's custom fields as rows, picking a layout by field type. An "image" field loads
 * its value as a URL into an image view with a spinner, and a tap opens a gallery of all image
 * fields. A "file" field shows its value as blue text, and a tap opens the file. Any other type
 * shows plain text. On each tap the gallery list is rebuilt by imageFiles, and galleryIndexOf maps
 * the row position into that list. Both use the same case-insensitive "image" test, so their order
 * and count agree.
 */
package com.lorriro.userRemarksModule.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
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

public class AdapterRemarksDynamicDetailsList extends RecyclerView.Adapter<AdapterRemarksDynamicDetailsList.ViewHolder> {

    private List<UserRemarkDetailsModel.RemarksBean.CustomFieldsBean> customFields;
    private Context context;
    /**
     * Holds one entry per image field, in list order, built again from the fields each time the
     * gallery opens (the screen fills the list after this adapter is made).
     */
    private ArrayList<DownloadFileModel> downloadFiles = new ArrayList<>();

    public AdapterRemarksDynamicDetailsList(Context context, List<UserRemarkDetailsModel.RemarksBean.CustomFieldsBean> customFields) {
        this.customFields = customFields;
        this.context = context;


    }

    /**
     * Clears and refills the same list instance each time and returns it, so a list handed out
     * earlier also changes. URLUtil.guessFileName derives each file name from the field value,
     * which is the URL.
     */
    private ArrayList<DownloadFileModel> imageFiles() {
        downloadFiles.clear();
        for (UserRemarkDetailsModel.RemarksBean.CustomFieldsBean field : customFields) {
            if ("image".equalsIgnoreCase(field.getField_type())) {
                String fileName = URLUtil.guessFileName(field.getField_value(), null, null);
                downloadFiles.add(new DownloadFileModel(fileName, "", AppUtils.getRawExtension(fileName), field.getField_value()));
            }
        }
        return downloadFiles;
    }

    /**
     * Counts the image rows strictly before position. For example, with types [text, image, file,
     * image], position 3 gives 1, the second entry built by imageFiles.
     */
    private int galleryIndexOf(int position) {
        int index = 0;
        for (int i = 0; i < position; i++) {
            if ("image".equalsIgnoreCase(customFields.get(i).getField_type())) index++;
        }
        return index;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final UserRemarkDetailsModel.RemarksBean.CustomFieldsBean customFieldsBean = customFields.get(position);
        holder.txtFieldName.setText(customFieldsBean.getField_name());

        if (customFieldsBean.getField_type().equalsIgnoreCase("image")) {
            holder.llImageOfDynamic.setVisibility(View.VISIBLE);
            holder.llDynamicValue.setVisibility(View.GONE);

            // The spinner is shown before every load and hidden in both callbacks, so it goes away
            // whether the load succeeds or fails.
            holder.progressBarDynamic.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> load = Glide.with(context).load(customFieldsBean.getField_value());
            load.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    holder.progressBarDynamic.setVisibility(View.GONE);
                    // Returning false lets Glide go on and put its result, or its error drawable,
                    // into the target.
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

                    // downloadFiles holds only image rows, so the position is mapped to the
                    // count of image rows before it.
                    AppUtils.openGallery(context, imageFiles(), galleryIndexOf(position));

                }
            });

        } else if (customFieldsBean.getField_type().equalsIgnoreCase("file")) {
            holder.llImageOfDynamic.setVisibility(View.GONE);
            holder.llDynamicValue.setVisibility(View.VISIBLE);
            holder.txtFieldValue.setText(customFieldsBean.getField_value());
             // The colour marks the value as a link; the plain-text branch resets it.
             holder.txtFieldValue.setTextColor(context.getResources().getColor(R.color.blue));

            holder.llDynamicValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The file name is guessed from the URL, and the local path is the directory
                    // from CommonUtil with that name appended.
                    String fieldvlaue = customFieldsBean.getField_value();

                    String fileNam = URLUtil.guessFileName(fieldvlaue, null, null);

                    AppUtils.openFileByMimeType(fieldvlaue, fileNam, CommonUtil.getAllDirectory(context)+ fileNam);

                }
            });

        } else {
            // Clears the link colour and click listener a recycled holder may carry.
            holder.llImageOfDynamic.setVisibility(View.GONE);
            holder.llDynamicValue.setVisibility(View.VISIBLE);
            holder.txtFieldValue.setText(customFieldsBean.getField_value());
            // Puts back the colours the value view had when its holder was created.
            holder.txtFieldValue.setTextColor(holder.defaultValueColors);
            holder.llDynamicValue.setOnClickListener(null);

        }
    }


    @Override
    public int getItemCount() {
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
        /**
         * Captured once, before any bind sets the blue link colour, so it keeps the layout's own
         * colours.
         */
        ColorStateList defaultValueColors;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields, so it must run before txtFieldValue is read on the next
            // line.
            ButterKnife.bind(this, view);
            defaultValueColors = txtFieldValue.getTextColors();

        }
    }
}
