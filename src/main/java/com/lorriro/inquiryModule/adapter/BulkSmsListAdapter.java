/*
 * Shows bulk SMS records in a RecyclerView, one row for each DataBean in the list passed in.
 * onCreateViewHolder inflates the row, and the holder binds its views through Butter Knife.
 * onBindViewHolder then fills the row: the message, the created-at date and time split out of a
 * space-separated timestamp, the audience count, an optional publish date and time, a published or
 * not-published marker driven by status, one chip per comma-separated transfer status, and a side
 * line colored by position. The caller's list is kept by reference, so changes to it need the
 * usual RecyclerView notify calls.
 */
package com.lorriro.inquiryModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.BulkSmsListModel;
import com.myclasscampus.lorriro.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class BulkSmsListAdapter extends RecyclerView.Adapter<BulkSmsListAdapter.SmsListViewHolder> {

    /**
     * The caller's list, held by reference; getItemCount and every bind read it directly.
     */
    private List<BulkSmsListModel.DataBean> items;
    /**
     * Used to inflate the type chips and to resolve the line color in onBindViewHolder.
     */
    private Context context;


    public BulkSmsListAdapter(Context context, List<BulkSmsListModel.DataBean> SmsSectionList) {
        this.items = SmsSectionList;
        this.context = context;
    }


    @NonNull
    @Override
    public SmsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
       // lets the root's XML layout params apply.
       View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bulk_sms_list_adapter, parent, false);
        return new SmsListViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull SmsListViewHolder holder, int position) {

        BulkSmsListModel.DataBean dataBean = items.get(position);

        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 1);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        System.out.println(cal.getTime());
        String s ="### My Date "+cal.getTime().toString();


        holder.txtBulkSms.setText(dataBean.getMessage());
        // created_at is split on single spaces and only its first five pieces are used: pieces 0
        // to 2 form the date and pieces 3 and 4 form the time, so "A B C D E" shows "A B C" and "D
        // E". Fewer than five pieces throws ArrayIndexOutOfBoundsException, and a null created_at
        // throws NullPointerException.
        String[] timeStamp = dataBean.getCreated_at().split(" ");
        holder.txtCreatedAtDate.setText(timeStamp[0]+" "+timeStamp[1]+" "+timeStamp[2]);
        holder.txtDate.setText(timeStamp[3]+" "+timeStamp[4]);


        // String.valueOf turns the count into text. If getAudience_count returns an int, passing
        // it straight to setText would be taken as a string resource id.
        holder.txtSelectedAudience.setText(String.valueOf(dataBean.getAudience_count()));


        // An empty publish_timestamp hides both publish rows. Otherwise it gets the same
        // five-piece split as created_at. A null value throws here.
        if (dataBean.getPublish_timestamp().isEmpty() || dataBean.getPublish_timestamp().equals("")) {
            // Visibility is set in both branches because holders are recycled: a row without a
            // timestamp must undo the VISIBLE state left by an earlier row.
            holder.lytPublishedDate.setVisibility(View.GONE);
            holder.lytPublishedTime.setVisibility(View.GONE);
        } else {
            holder.lytPublishedDate.setVisibility(View.VISIBLE);
            holder .lytPublishedTime.setVisibility(View.VISIBLE);
            String[] publishedTimeStamp = dataBean.getPublish_timestamp().split(" ");
            holder.txtpublishedDate.setText(publishedTimeStamp[0] +" "+ publishedTimeStamp[1] +" "+ publishedTimeStamp[2]);
            holder.txtpublishedTime.setText(publishedTimeStamp[3] +" "+ publishedTimeStamp[4]);
        }


        // A status of 0 shows the not-published icon and text and hides the published pair; any
        // other status does the reverse. Each branch sets all four views, so a recycled holder
        // never shows both pairs. llPublishedDate is hidden in both branches.
        if (dataBean.getStatus() == 0) {
            holder.llPublishedDate.setVisibility(View.GONE);
            holder.txtPublishedDate.setText(dataBean.getPublish_timestamp());
            holder.imgNotPublish.setVisibility(View.VISIBLE);
            holder.txtNotPublish.setVisibility(View.VISIBLE);

            holder.imgPublish.setVisibility(View.GONE);
            holder.txtPublish.setVisibility(View.GONE);


        } else {
            holder.llPublishedDate.setVisibility(View.GONE);
            holder.imgPublish.setVisibility(View.VISIBLE);
            holder.txtPublish.setVisibility(View.VISIBLE);

            holder.imgNotPublish.setVisibility(View.GONE);
            holder.txtNotPublish.setVisibility(View.GONE);

        }


        // transfer_status is split on commas, and any whitespace around each comma is dropped, so
        // "sms , email" becomes ["sms", "email"]. An empty string gives one empty chip. An input
        // made only of commas gives an empty list, and the size check then skips the rebuild.
        List<String> type = Arrays.asList(items.get(position).getTransfer_status().split("\\s*,\\s*"));
        if (type.size() > 0) {
            // Chips from the holder's previous item are removed first; otherwise chips from
            // earlier rows would pile up in a recycled row.
            if (holder.typeContainer.getChildCount() > 0) {
                holder.typeContainer.removeAllViews();
            }

            for (int i = 0; i < type.size(); i++) {
                // With a null parent, the chip root's XML layout params are dropped, and the
                // container supplies default params when the view is added.
                View view = LayoutInflater.from(context).inflate(R.layout.list_item_sms_type, null);

                // Wrap-content with a right margin of 15 pixels (setMargins takes pixels) spaces
                // the chips apart. These params are set on the inner TextView, not on the inflated
                // root.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 15, 0);

                TextView textView = view.findViewById(R.id.txtTypes);
                textView.setText("");
                textView.setText(type.get(i));
                textView.setLayoutParams(layoutParams);
                holder.typeContainer.addView(view);
            }
        }

        // The dark palette is used, so the line color repeats every ten rows.
        holder.lyBgLine.setBackgroundColor(getLineColor(context, position, true));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Picks a color from one of two ten-slot palettes by position modulo 10, with isDark choosing
     * the palette. For example, position 23 gives 3, which is teal_new when dark and
     * orange_light_new when light. Colors repeat within a palette: dark slots 1 and 4 are both
     * orange_new, and 3 and 9 are both teal_new. A negative position gives a negative remainder
     * and falls to the last branch.
     */
    public static int getLineColor(Context context, int position, boolean isDark) {
        int positionResc = (position % 10);
        if (isDark) {
            if (positionResc == 0) {
                return ContextCompat.getColor(context, R.color.deep_blue_new);
            } else if (positionResc == 1) {
                return ContextCompat.getColor(context, R.color.orange_new);
            } else if (positionResc == 2) {
                return ContextCompat.getColor(context, R.color.red_new);
            } else if (positionResc == 3) {
                return ContextCompat.getColor(context, R.color.teal_new);
            } else if (positionResc == 4) {
                return ContextCompat.getColor(context, R.color.orange_new);
            } else if (positionResc == 5) {
                return ContextCompat.getColor(context, R.color.blue_new);
            } else if (positionResc == 6) {
                return ContextCompat.getColor(context, R.color.black_new);
            } else if (positionResc == 7) {
                return ContextCompat.getColor(context, R.color.purple_new);
            } else if (positionResc == 8) {
                return ContextCompat.getColor(context, R.color.pink_new);
            } else {
                return ContextCompat.getColor(context, R.color.teal_new);
            }

        } else {
            if (positionResc == 0) {
                return ContextCompat.getColor(context, R.color.deep_blue_light_new);
            } else if (positionResc == 1) {
                return ContextCompat.getColor(context, R.color.red_light_new);
            } else if (positionResc == 2) {
                return ContextCompat.getColor(context, R.color.teal_light_new);
            } else if (positionResc == 3) {
                return ContextCompat.getColor(context, R.color.orange_light_new);
            } else if (positionResc == 4) {
                return ContextCompat.getColor(context, R.color.blue_light_new);
            } else if (positionResc == 5) {
                return ContextCompat.getColor(context, R.color.emerald_light_new);
            } else if (positionResc == 6) {
                return ContextCompat.getColor(context, R.color.red_light_new);
            } else if (positionResc == 7) {
                return ContextCompat.getColor(context, R.color.purple_light_new);
            } else if (positionResc == 8) {
                return ContextCompat.getColor(context, R.color.pink_light_new);
            } else {
                return ContextCompat.getColor(context, R.color.orange_light_new);
            }
        }


    }


    /**
     * Holds the views of one row. The fields are package-visible so the binding class can assign
     * them.
     */
    public class SmsListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtPublishedTypes)
        TextView txtPublishedTypes;
        @BindView(R.id.txtPublishedLaterTypes)
        TextView txtPublishedLaterTypes;
        @BindView(R.id.txtBulkSms)
        TextView txtBulkSms;
        @BindView(R.id.txtCreatedAtDate)
        TextView txtCreatedAtDate;
        @BindView(R.id.txtPublishedDate)
        TextView txtPublishedDate;
        @BindView(R.id.txtPublish)
        TextView txtPublish;
        @BindView(R.id.txtNotPublish)
        TextView txtNotPublish;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtpublishedDate)
        TextView txtpublishedDate;
        @BindView(R.id.txtpublishedTime)
        TextView txtpublishedTime;
        @BindView(R.id.txtSelectedAudience)
        TextView txtSelectedAudience;



        @BindView(R.id.hsv)
        HorizontalScrollView hsv;

        @BindView(R.id.lytSelectedAudience)
        LinearLayout lytSelectedAudience;
        @BindView(R.id.lytPublishedDate)
        LinearLayout lytPublishedDate;
        @BindView(R.id.lytPublishedTime)
        LinearLayout lytPublishedTime;
        @BindView(R.id.llPublishedDate)
        LinearLayout llPublishedDate;
        @BindView(R.id.typeContainer)
        LinearLayout typeContainer;



        @BindView(R.id.lyBgLine)
        View lyBgLine;
        @BindView(R.id.imgPublish)
        ImageView imgPublish;
        @BindView(R.id.imgNotPublish)
        ImageView imgNotPublish;



        public SmsListViewHolder(View view) {
            super(view);
            // Butter Knife locates this holder's binding class and runs it, which throws if any
            // annotated id is missing from the row layout.
            ButterKnife.bind(this, view);
        }
    }
}
