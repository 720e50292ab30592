package com.lorriro.communicationModule.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.socket.ChatSocketManager;
import app.chat.model.RoomTopic;

import com.lorriro.Utils.AppUtils;
import com.lorriro.communicationModule.activity.InboxChatMainScreenActivity;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat topic list adapter. displayedTopics is the list handed in by the caller and is what rows
 * are drawn from; allTopics is a private copy that filtering reads from.
 */
public class AdapterInboxTopicsUser extends RecyclerView.Adapter<AdapterInboxTopicsUser.InboxTopicUserViewHolder> implements Filterable {

    private final String tag = AdapterInboxTopicsUser.class.getSimpleName();
    private TopicFilter topicFilter;
    private List<RoomTopic> displayedTopics;
    private List<RoomTopic> allTopics = new ArrayList<>();

    private Activity activity;

    private int typingMode = 0;
    private String typingUserName;
    private String typingTopicId;

    public AdapterInboxTopicsUser(Activity activity, List<RoomTopic> topics) {

        this.allTopics.clear();
        this.allTopics.addAll(topics);
        // displayedTopics shares the caller's list, so TopicFilter clears and refills that same
        // list object, and the caller sees the filtered contents.
        displayedTopics = topics;
        this.activity = activity;
        topicFilter = new TopicFilter(this);
    }

    /**
     * Replaces the [[...]] placeholders in msg with from and then to. For "[[a]] added [[b]]" the
     * padded text splits into "", " added ", " ", so the result is from + " added " + to.
     */
    private SpannableStringBuilder formatMessageWithNames(String msg, String from, String to) {
        String strInput = "displayFromToUserName(), called..." + msg;
        // The trailing space keeps a final placeholder from being the end of the string; split
        // drops trailing empty pieces, so without it that placeholder would not be counted.
        String msgspace = msg + " ";
        SpannableStringBuilder spanMessage = new SpannableStringBuilder();

        // split around the [[...]] name placeholders
        String myStringArray[] = msgspace.split("\\[\\[([a-z|A-Z|\\.|\\-|\\_|0-9]*)\\]\\]");

        if (myStringArray.length > 0) {

            // Three or more pieces means two placeholders. Text after the second placeholder is
            // not appended.
            if (2 < myStringArray.length) {

                spanMessage.append(myStringArray[0]);
                spanMessage.append(from);
                spanMessage.append(myStringArray[1]);
                spanMessage.append(to);

            } else if (1 < myStringArray.length) {

                spanMessage.append(myStringArray[0]);
                spanMessage.append(from);
                spanMessage.append(myStringArray[1]);


            } else {

                // With a single piece there was no placeholder, yet from is still appended after
                // the text.
                spanMessage.append(myStringArray[0]);
                spanMessage.append(from);
            }
        }
        return spanMessage;
    }

    @Override
    public Filter getFilter() {
        return topicFilter;
    }

    @Override
    public int getItemCount() {
        return displayedTopics.size();
    }

    @Override
    public void onBindViewHolder(final InboxTopicUserViewHolder holder, int position) {

        final RoomTopic topic = displayedTopics.get(position);

        if (topic.getTopicName() != null && !topic.getTopicName().equalsIgnoreCase("")) {

            // Takes the first character as the logo only when it is a letter, digit or underscore.
            // Otherwise the whole name, with leading whitespace removed, is used.
            if (topic.getTopicName().substring(0, 1).matches("^[a-zA-Z0-9_]*$")) {
                holder.txtTopicLogo.setText(topic.getTopicName().substring(0, 1));
            } else {
                holder.txtTopicLogo.setText(topic.getTopicName().replaceFirst("^\\s*", ""));
            }
        } else {
            holder.txtTopicLogo.setText("#");
        }


        if (topic.getUnreadCount() == 0) {

            holder.txtUnreadCount.setVisibility(View.GONE);

            // The typeface comes from txtUnreadCount, so only the style changes between normal and
            // bold. Both branches set style and color because recycled rows keep their previous
            // values.
            holder.txtUserMessage.setTypeface(holder.txtUnreadCount.getTypeface(), Typeface.NORMAL);
            holder.txtUserMessage.setTextColor(ContextCompat.getColor(activity, R.color.black));

        } else {

            holder.txtUnreadCount.setVisibility(View.VISIBLE);
            holder.txtUnreadCount.setText("" + topic.getUnreadCount());

            holder.txtUserMessage.setTypeface(holder.txtUnreadCount.getTypeface(), Typeface.BOLD);
            holder.txtUserMessage.setTextColor(ContextCompat.getColor(activity, R.color.primaryBlue));

        }

        holder.txtUserName.setText(topic.getTopicName());

        // typingMode 1 shows the typing text only on the row whose id matches typingTopicId. Any
        // other mode clears it for every row. typingTopicId must be non-null whenever the mode is
        // 1.
        if (typingMode == 1) {

            if (typingTopicId.equalsIgnoreCase(topic.getTopicId())) {

                holder.txtUserMessage.setText(typingUserName + " is typing...");
                holder.txtUserMessage.setTypeface(holder.txtUnreadCount.getTypeface(), Typeface.BOLD);
                holder.txtUserMessage.setTextColor(ContextCompat.getColor(activity, R.color.primaryBlue));

            } else {

                // getCreatedById must be non-null here, or equalsIgnoreCase throws during binding.
                if (topic.getCreatedById().equalsIgnoreCase(AppUtils.SessionPrefs.getSocketUserId())) {
                    holder.txtUserMessage.setText("You : " + topic.getLastMessageContent());
                } else {
                    holder.txtUserMessage.setText(topic.getCreatedByName() + " : " + topic.getLastMessageContent());
                }

                holder.txtUserMessage.setTypeface(holder.txtUnreadCount.getTypeface(), Typeface.NORMAL);
                holder.txtUserMessage.setTextColor(ContextCompat.getColor(activity, R.color.black));

            }
        } else {

            if (topic.getCreatedById().equalsIgnoreCase(AppUtils.SessionPrefs.getSocketUserId())) {
                holder.txtUserMessage.setText("You : " + topic.getLastMessageContent());
            } else {
                holder.txtUserMessage.setText(topic.getCreatedByName() + " : " + topic.getLastMessageContent());
            }

            holder.txtUserMessage.setTypeface(holder.txtUnreadCount.getTypeface(), Typeface.NORMAL);
            holder.txtUserMessage.setTextColor(ContextCompat.getColor(activity, R.color.black));

        }

        // The message type overrides the text set above. 3 is a system message with name
        // placeholders, 1 is an image and 2 is a document. Bold or color set earlier for unread or
        // typing is kept.
        if (topic.getMessageType() == 3) {

            holder.txtUserMessage.setText(formatMessageWithNames(topic.getLastMessageContent(), topic.getFromUn(), topic.getToUn()));

        } else if (topic.getMessageType() == 1) {

            // The two leading spaces give the ImageSpan a character to replace at index 0, plus a
            // gap before the label.
            SpannableStringBuilder builder = new SpannableStringBuilder("  Image");

            ImageSpan imageSpan = new ImageSpan(activity, R.drawable.ic_chat_img);

            builder.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            holder.txtUserMessage.setText(builder, TextView.BufferType.SPANNABLE);


        } else if (topic.getMessageType() == 2) {


            SpannableStringBuilder builder = new SpannableStringBuilder("  Document");

            ImageSpan imageSpan = new ImageSpan(activity, R.drawable.ic_psd_file);

            Drawable d = imageSpan.getDrawable();
            // The document icon is sized to one text line so it lines up with the label. The image
            // icon keeps its drawable's own size.
            d.setBounds(0, 0, holder.txtUserMessage.getLineHeight(), holder.txtUserMessage.getLineHeight()); // set the image size
            ImageSpan span = new ImageSpan(d);

            builder.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            holder.txtUserMessage.setText(builder, TextView.BufferType.SPANNABLE);

        }

        holder.txtMessageTime.setText(AppUtils.formatTime(topic.getLastMessageTimeStamp()));

        try {

            // The member list is a JSON array string of objects read by "un". Only the first two
            // names are shown. Malformed JSON shows "-".
            JSONArray jsonArray = new JSONArray(topic.getTopicMemberList());

            StringBuilder userName = new StringBuilder();

            if (jsonArray.length() > 0) {
                try {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // A non-object element throws ClassCastException. The inner catch handles
                        // it, keeping whatever names were already appended.
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        if (i == 0) {

                            userName.append(jsonObject.optString("un"));


                        } else if (i == 1) {

                            userName.append(", ");
                            userName.append(jsonObject.optString("un"));

                            break;
                        }
                    }

                    // Extra members are taken from getMcount, not the array length. For example,
                    // mcount 5 gives "A, B & 3 others".
                    if (topic.getMcount() > 2) {

                        int mc = topic.getMcount() - 2;

                        if (mc != 0) {
                            userName.append(" & ");
                            userName.append(mc);
                            userName.append(" others");
                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                userName.append("-");
            }


            holder.txtNumberOfComment.setText(userName.toString());


        } catch (JSONException e) {
            e.printStackTrace();
            holder.txtNumberOfComment.setText("-");
        }

        holder.llMainContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder alertBuilder;
                alertBuilder = new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);

                alertBuilder.setTitle("Remove Topic");
                alertBuilder.setMessage("Are you sure? You want to remove " + topic.getTopicName() + "?");

                alertBuilder.setPositiveButton("YES", (dialog, which) -> {

                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Removal is sent through the socket manager. This adapter does not remove the
                    // row; the list changes only when its data is updated and notified.
                    ChatSocketManager.getInstance(activity).deleteTopic(topic.getTopicId());

                });

                alertBuilder.setNegativeButton("NO", (dialog, which) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                });

                alertBuilder.show();

                return true;
            }

        });

        holder.llMainContainer.setOnClickListener(v -> {

            Bundle bundle = new Bundle();

            bundle.putString("topicId", "" + topic.getTopicId());
            bundle.putString("topicName", "" + topic.getTopicName());
            bundle.putString("topicCategoryId", "" + topic.getTopicCategoryId());


            // unreadCount -1 is sent when there are no unread messages, instead of 0.
            if (topic.getUnreadCount() != 0) {

                bundle.putInt("unreadCount", topic.getUnreadCount());


            } else {

                bundle.putInt("unreadCount", -1);


            }

            // 128 is the request code for the launched chat screen.
            InboxChatMainScreenActivity.launch(activity, bundle, 128);
        });
    }

    @Override
    public InboxTopicUserViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_inbox_topics_user_item, viewGroup, false);
        return new InboxTopicUserViewHolder(view);
    }

    /**
     * Stores the typing state and redraws only the first row whose id matches. Leaving mode at 1
     * keeps that row showing typing through later binds. topicId must be non-null.
     */
    public void setTypingStatus(int mode, String topicId, String userName) {
        this.typingMode = mode;
        this.typingUserName = userName;
        this.typingTopicId = topicId;

        for (int i = 0; i < displayedTopics.size(); i++) {
            if (topicId.equalsIgnoreCase(displayedTopics.get(i).getTopicId())) {

                notifyItemChanged(i);
                break;
            }
        }
    }

    public class InboxTopicUserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTopicLogo)
        EmojiTextView txtTopicLogo;
        @BindView(R.id.txtRoles)
        TextView txtRoles;
        @BindView(R.id.txtUserName)
        EmojiTextView txtUserName;
        @BindView(R.id.txtUserMessage)
        EmojiTextView txtUserMessage;
        @BindView(R.id.txtUserDetails)
        TextView txtNumberOfComment;
        @BindView(R.id.llMainContainer)
        LinearLayout llMainContainer;
        @BindView(R.id.txtUnreadCount)
        TextView txtUnreadCount;
        @BindView(R.id.txtMessageTime)
        TextView txtMessageTime;


        public InboxTopicUserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    /**
     * Filters by topic name or raw member JSON text, case-insensitive. Because it rewrites
     * displayedTopics in place, the list changes before publishResults notifies the view.
     */
    public class TopicFilter extends Filter {

        private AdapterInboxTopicsUser adapterInboxTopicsUser;

        private TopicFilter(AdapterInboxTopicsUser adapterInboxTopicsUser) {
            this.adapterInboxTopicsUser = adapterInboxTopicsUser;
        }

        @Override
        protected FilterResults performFiltering(CharSequence searchQuery) {

            displayedTopics.clear();
            String queryString;
            FilterResults results = new FilterResults();

            // An empty query restores every topic from allTopics. A null query would throw here.
            if (searchQuery.length() == 0) {
                displayedTopics.addAll(allTopics);
            } else {
                queryString = searchQuery.toString().toLowerCase().trim();

                for (RoomTopic room : allTopics) {
                    // Assumes each topic has a non-null name and member list. Matching on the raw
                    // JSON can also hit key names or ids.
                    if (room.getTopicName().toLowerCase().contains(queryString) || room.getTopicMemberList().toLowerCase().contains(queryString)) {
                        displayedTopics.add(room);
                    }
                }
            }

            System.out.println("Count Number " + displayedTopics.size());

            results.values = displayedTopics;
            results.count = displayedTopics.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            adapterInboxTopicsUser.notifyDataSetChanged();
        }
    }
}
