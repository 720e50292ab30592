/*
 * Lists users from a chat search result in a RecyclerView, narrows them by name through a Filter,
 * and passes a tapped user to a listener. allUsers holds the full list and displayedUsers the
 * shown one. Both start as the list passed to the constructor, and filtering replaces only
 * displayedUsers. A row is highlighted when its user id is a key in the selectedUsers map the
 * caller passes in. selectionMode decides, per holder, whether the highlight strip is visible.
 */
package com.lorriro.communicationModule.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.SearchUserResultInChatModule;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdapterSearchUsersForChatModule extends RecyclerView.Adapter<AdapterSearchUsersForChatModule.SearchItemViewHolder> implements Filterable {

    private Context context;
    private List<SearchUserResultInChatModule.DataBean> displayedUsers;
    /**
     * The constructor overwrites this initial empty list, so every filter pass searches the
     * caller's list.
     */
    private List<SearchUserResultInChatModule.DataBean> allUsers = new ArrayList<>();

    /**
     * Keyed by user id and read only while binding, so changes to it show once rows are bound
     * again, for example after notifyDataSetChanged.
     */
    private HashMap<Integer, SearchUserResultInChatModule.DataBean> selectedUsers;
    private OnUserSelectListener listener;

    /**
     * 0 shows the selector strip on every row and any other value hides it. It is read when each
     * holder is created.
     */
    private int selectionMode;

    public AdapterSearchUsersForChatModule(Context context, int selectionMode, List<SearchUserResultInChatModule.DataBean> searchUsersResultInChatModules, HashMap<Integer, SearchUserResultInChatModule.DataBean> selectedUsers) {

        this.context = context;
        this.selectionMode = selectionMode;
        this.allUsers = searchUsersResultInChatModules;
        // Both fields point at the same list object, so the full list shows until a filter
        // publishes a result.
        this.displayedUsers = searchUsersResultInChatModules;
        this.selectedUsers = selectedUsers;

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // Android's Filter runs this on a worker thread, so it only reads allUsers and builds
            // a result list.
            @Override
            protected FilterResults performFiltering(CharSequence recivedQuery) {

                String queryString = recivedQuery.toString();
                List<SearchUserResultInChatModule.DataBean> filteredlist = new ArrayList<>();

                // An empty query returns allUsers itself. Otherwise matching is a case-insensitive
                // substring test on the name: query "AN" becomes "an" and keeps "Dana" but not
                // "Bob".
                if (queryString.equalsIgnoreCase("")) {
                    filteredlist = allUsers;
                } else {

                    for (SearchUserResultInChatModule.DataBean row : allUsers) {

                        if (row.getName().toLowerCase().contains(queryString.toLowerCase())) {
                            filteredlist.add(row);
                        }

                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredlist;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence recivedQuery, FilterResults results) {

                String queryString = recivedQuery.toString();
                String tag = "@@@ Sub Adapter Search Result query : " + queryString;

                // Runs on the UI thread after performFiltering. Swapping the list and calling
                // notifyDataSetChanged redraws every row, while allUsers stays untouched for the
                // next query.
                displayedUsers = (List<SearchUserResultInChatModule.DataBean>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // A null list, such as one passed to the constructor, gives zero rows instead of failing.
        if (displayedUsers != null) {
            return displayedUsers.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(SearchItemViewHolder holder, int position) {
        final SearchUserResultInChatModule.DataBean dataBean = displayedUsers.get(position);
        holder.txtUserName.setText(dataBean.getName());

        // Selected users get the primaryBlueLight strip and all others get silver. Because the
        // lookup uses the user id, the colour still matches after filtering shifts positions.
        if (selectedUsers.containsKey(dataBean.getUser_id())) {
            holder.selectorView.setBackgroundColor(ContextCompat.getColor(context, R.color.primaryBlueLight));
        } else {
            holder.selectorView.setBackgroundColor(ContextCompat.getColor(context, R.color.silver));
        }

        // The class line is hidden when classroom is null or empty, but its text is still set
        // below either way.
        if (dataBean.getClassroom() == null || dataBean.getClassroom().isEmpty()) {
            holder.txtUserClass.setVisibility(View.GONE);
        } else {
            holder.txtUserClass.setVisibility(View.VISIBLE);
        }

        // A null or empty mobile number shows as "-".
        if (dataBean.getMobile() == null || dataBean.getMobile().equalsIgnoreCase("")) {
            holder.txtMobileNo.setText("-");
        } else {
            holder.txtMobileNo.setText(dataBean.getMobile());
        }

        // Html.fromHtml renders the font tag, so the "Class :" label is drawn black while the
        // class name keeps the view's own colour.
        holder.txtUserClass.setText(Html.fromHtml(" | <font color='#000000'>Class : </font> " + dataBean.getClassroom()));
        holder.txtTypes.setText(String.valueOf(dataBean.getRole_name()));


        RequestCreator requestCreator = Picasso.with(context)
                .load(dataBean.getProfile_pic());

        // The user icon shows both while the picture loads and when loading fails.
        requestCreator.error(R.drawable.ic_user_class);
        requestCreator.placeholder(R.drawable.ic_user_class);
        requestCreator.into(holder.imgProPic);

        holder.rootView.setOnClickListener(v -> {

            // Taps do nothing until setOnUserSelectListener has been called.
            if (listener == null) return;

            // Passes the user found at this bound position in displayedUsers at the moment of the
            // tap.
            listener.onUserSelected(displayedUsers.get(position));
        });

    }

    @Override
    public SearchItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_chat_user_list_item, viewGroup, false);
        return new SearchItemViewHolder(view);
    }

    public void setOnUserSelectListener(OnUserSelectListener onUserSelectListener) {
        this.listener = onUserSelectListener;
    }

    public interface OnUserSelectListener {

        public void onUserSelected(SearchUserResultInChatModule.DataBean user);

    }

    public class SearchItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgProPic)
        CircleImageView imgProPic;
        @BindView(R.id.txtUserName)
        TextView txtUserName;
        @BindView(R.id.txtTypes)
        TextView txtTypes;
        @BindView(R.id.txtUserClass)
        TextView txtUserClass;
        @BindView(R.id.selectorView)
        View selectorView;
        @BindView(R.id.llRoleClass)
        LinearLayout llRoleClass;
        @BindView(R.id.txtMobileNo)
        TextView txtMobileNo;


        /**
         * Kept so onBindViewHolder can attach the row click listener.
         */
        View rootView;

        public SearchItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;


            // Reads the enclosing adapter's selectionMode, which is why the holder is an inner
            // class and not a static one.
            if (selectionMode == 0) {
                selectorView.setVisibility(View.VISIBLE);
            } else {
                selectorView.setVisibility(View.GONE);
            }

            // The role and class row is always shown and the mobile number always hidden, whatever
            // onBindViewHolder writes into them.
            llRoleClass.setVisibility(View.VISIBLE);
            txtMobileNo.setVisibility(View.GONE);
        }
    }
}
