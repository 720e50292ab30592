/*
 * Shows a paged history of sent messages, with an optional loading row at the end. Callers add
 * each page with addAll and mark more pages with addLoadingFooter, which appends a blank DataBean
 * and sets loadingAdded. getItemViewType then reports the last position as type 1, which
 * onCreateViewHolder turns into the progress layout. removeLoadingFooter clears the flag and drops
 * the last row before the next page is added. Message rows format created_at into a readable date
 * and time, color a side bar by position, and fill in the creator, message, waypoint and route.
 */
package com.lorriro.transportation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.Utils.ColorPalette;
import com.lorriro.model.TransportationSendSmsModel;
import com.myclasscampus.lorriro.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageHistoryAdapter extends RecyclerView.Adapter<MessageHistoryAdapter.BaseMessageViewHolder> {

    /**
     * The list is static, so every instance shares one list, and each constructor call replaces it
     * with a new empty list.
     */
    public static ArrayList<TransportationSendSmsModel.DataBean> messages;
    /**
     * Picks the side-bar color for each row from its position.
     */
    private ColorPalette colorHelper = new ColorPalette();

    /**
     * True only while the last row is the loading footer. getItemViewType and removeLoadingFooter
     * depend on it.
     */
    private boolean loadingAdded = false;
    private Context context;

    public MessageHistoryAdapter(Context context) {
        this.messages = new ArrayList<>();
        // debug text is built but never logged
        String tag = com.facebook.GraphRequest.TAG;
        String message = "TransportMessageHistoryAdapter: sendSmsArrayList >> " + this.messages;
        this.context = context;
    }

    /**
     * Reformats a "yyyy-MM-dd" string as "dd MMM yyyy", for example "2020-03-05" becomes "05 Mar
     * 2020". If parsing fails, the text is shown as it came.
     */
    private String convertDate(String dateInMilliseconds) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        // SimpleDateFormat uses the device's default locale, so the "MMM" month name follows that
        // locale.
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
        Date date = null;
        try {
            date = inputFormat.parse(dateInMilliseconds);
            String tag = com.facebook.GraphRequest.TAG;
            String message = "convertDatePattern: date >> " + date;
        } catch (ParseException e) {
            e.printStackTrace();
            return dateInMilliseconds;
        }
        String tag = com.facebook.GraphRequest.TAG;
        String message = "convertDatePattern: date formated >> " + formatter.format(date);
        return formatter.format(date);
    }

    /**
     * Reformats a 24-hour "HH:mm:ss" string as "hh:mm a". For example, "09:30:00" becomes "09:30
     * AM" and "12:05:00" becomes "12:05 PM". If parsing fails, the text is shown as it came.
     */
    private String convertTime(String dateInMilliseconds) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
        // Parsing the time into a Date and formatting it with "hh" and "a" gives 12-hour text; the
        // "a" marker follows the default locale.
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
        Date date = null;
        try {
            date = inputFormat.parse(dateInMilliseconds);
            String tag = com.facebook.GraphRequest.TAG;
            String message = "convertTimePattern: time pars >> " + date;
        } catch (ParseException e) {
            e.printStackTrace();
            return dateInMilliseconds;
        }
        String tag = com.facebook.GraphRequest.TAG;
        String message = "convertTimePattern: time >>" + formatter.format(date);
        return formatter.format(date);
    }

    public void addItem(TransportationSendSmsModel.DataBean item) {
        messages.add(item);
        // Only the new last position is announced, so existing rows are not rebound.
        notifyItemInserted(messages.size() - 1);
    }

    /**
     * Each result goes through addItem, so every row gets its own insert notification.
     */
    public void addAll(List<TransportationSendSmsModel.DataBean> moveResults) {
        for (TransportationSendSmsModel.DataBean result : moveResults) {
            addItem(result);
        }
    }

    public void addLoadingFooter() {
        loadingAdded = true;
        // The footer row is an empty bean. With loadingAdded set, it is reported as view type 1.
        addItem(new TransportationSendSmsModel.DataBean());
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, 10 messages plus the footer give size 11, so position 10 is type 1 and
        // positions 0 to 9 are type 0.
        return (position == messages.size() - 1 && loadingAdded) ? 1 : 0;
    }

    public TransportationSendSmsModel.DataBean getItem(int position) {
        String tag = com.facebook.GraphRequest.TAG;
        String message = "getItem: position >> " + position;
        return messages.get(position);
    }

    @Override
    public void onBindViewHolder(BaseMessageViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 0:
                if(messages.get(position).getCreated_at() != null) {
                    // Expects created_at to be a date and a time separated by one space. The first
                    // part goes through convertDate and the second through convertTime, and the
                    // two results are joined with a space.
                    String dateTime[] = messages.get(position).getCreated_at().split(" ");
                    String dateTag = com.facebook.GraphRequest.TAG;
                    String dateMessage = "onBindViewHolder: date >> " + dateTime[0];
                    String timeTag = com.facebook.GraphRequest.TAG;
                    String timeMessage = "onBindViewHolder: time >>" + dateTime[1];
                    holder.timeView.setText(convertDate(dateTime[0]) + " " + convertTime(dateTime[1]));
                }
                // The third argument is passed through to ColorPalette.pickColor with the row
                // position.
                holder.backgroundLine.setBackgroundColor(colorHelper.pickColor(context,position, true));

                // Each text field is set only when its value is not null.
                if(messages.get(position).getCreated_by() != null)
                    holder.createdByView.setText(messages.get(position).getCreated_by());

                if(messages.get(position).getMessage() != null)
                    holder.messageView.setText(messages.get(position).getMessage());

                if(messages.get(position).getWaypoint_name() != null)
                    holder.waypointView.setText(messages.get(position).getWaypoint_name());

                if(messages.get(position).getRoute_name() != null)
                    holder.routeView.setText(messages.get(position).getRoute_name());
                break;

            case 1:
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
                // The size counts the footer as well. For example, 9 messages plus the footer give
                // 10, so the spinner shows, while 8 plus the footer gives 9, so it hides.
                if(messages.size() < 10)
                    loadingViewHolder.progressBar.setVisibility(View.GONE);
                else
                    loadingViewHolder.progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public BaseMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0, including 1, gets the loading layout.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_message_history_list_item, parent, false);
                return new MessageItemViewHolder(view);

            default :
                View loadingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item_view, parent, false);
                return new LoadingViewHolder(loadingView);
        }
    }

    /**
     * Call only while a footer is present, since this removes whatever row is last. The flag is
     * cleared first so the remaining last row is typed as a message again.
     */
    public void removeLoadingFooter() {

        loadingAdded = false;

        int position = messages.size() - 1;
        String positionTag = com.facebook.GraphRequest.TAG;
        String positionMessage = "removeLoadingFooter: positon >> " + position;
        String sizeTag = com.facebook.GraphRequest.TAG;
        String sizeMessage = "removeLoadingFooter: sms array list >> " + messages.size();
        TransportationSendSmsModel.DataBean item = getItem(position);

        // The footer bean is never null, so it is removed and the removal is announced for that
        // position only.
        if (item != null) {
            messages.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Looks up every message-row view. LoadingViewHolder extends it so onBindViewHolder can take a
     * single holder type and cast in the loading case.
     */
    public class BaseMessageViewHolder extends RecyclerView.ViewHolder {

        private TextView createdByView,messageView,waypointView,routeView,timeView;
        View backgroundLine;
        public BaseMessageViewHolder(View itemView) {
            super(itemView);
            backgroundLine = itemView.findViewById(R.id.lyBgLine);
            createdByView = itemView.findViewById(R.id.txtCreatedByName);
            messageView = itemView.findViewById(R.id.txtMessage);
            waypointView = itemView.findViewById(R.id.txtWayPoint);
            routeView = itemView.findViewById(R.id.txtRouteName);
            timeView = itemView.findViewById(R.id.txtTime);
        }
    }

    public class LoadingViewHolder extends BaseMessageViewHolder {
        /**
         * Java runs field initializers after super(itemView), so itemView is already set when the
         * progress bar is looked up.
         */
        public ProgressBar progressBar = itemView.findViewById(R.id.progressbar);
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class MessageItemViewHolder extends BaseMessageViewHolder {

        public MessageItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
