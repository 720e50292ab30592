/*
 * Shows room members as RecyclerView rows, with a name filter, selection highlighting and an
 * optional delete icon. The constructor stores the given list as both the full list and the
 * displayed list. The filter builds a list of matches from the full list, and publishResults swaps
 * it in as the displayed list, which getItemCount and onBindViewHolder read. Selection is read
 * from a shared map whose Integer keys are matched against user ids. The mode set through setMode
 * decides whether the delete icon shows and whether row taps reach the listener, so it should be
 * set before holders are created.
 */
package com.lorriro.communicationModule.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.chat.model.RoomMember;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdapterChatMember extends RecyclerView.Adapter<AdapterChatMember.SearchItemViewHolder> implements Filterable {

    private Context context;
    /**
     * The list the RecyclerView currently shows; it starts as the same object as allMembers and is
     * replaced by each filter result.
     */
    private ArrayList<RoomMember> filteredMembers;
    /**
     * The unfiltered source for filtering; the constructor replaces the empty list from this
     * initializer with its argument.
     */
    private ArrayList<RoomMember> allMembers = new ArrayList<>();
    /**
     * 0 shows the selection strip in each new holder; any other value hides it.
     */
    private int selectorMode;
    private MemberClickListener memberClickListener;
    /**
     * 0 shows delete icons on other members' rows, and 2 lets row taps reach the listener; the
     * default 1 does neither.
     */
    private int mode = 1;
    /**
     * Keys are user ids held as Integers; only the keys are read, through isSelected.
     */
    private HashMap<Integer, RoomMember> selectedMembers;

    public AdapterChatMember(Context context, int selectorMode, ArrayList<RoomMember> filteredMembers, HashMap<Integer, RoomMember> selectedMembers) {
        this.context = context;
        this.selectorMode = selectorMode;
        this.allMembers = filteredMembers;
        this.filteredMembers = filteredMembers;
        this.selectedMembers = selectedMembers;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String query = charSequence.toString();
                List<RoomMember> filteredList = new ArrayList<>();

                // An empty query returns the full list itself rather than a copy, so the displayed
                // list becomes the same object as allMembers again.
                if (query.equalsIgnoreCase("")) {
                    filteredList = allMembers;
                } else {
                    for (RoomMember member : allMembers) {
                        // Case-insensitive substring match on the user name; for example, the
                        // query "an" keeps members named "Dan" and "ANNE".
                        if (member.getUserName().toLowerCase().contains(query.toLowerCase())) {
                            filteredList.add(member);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                String s = "@@@ Sub Adapter Search Result query : " + charSequence.toString();
                // The cast holds because both branches of performFiltering produce an ArrayList;
                // notifyDataSetChanged then redraws every row.
                filteredMembers = (ArrayList<RoomMember>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public SearchItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.single_chat_user_list_item, viewGroup, false);
        return new SearchItemViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list is set, so a null list gives an empty RecyclerView.
        return filteredMembers != null ? filteredMembers.size() : 0;
    }

    @Override
    public void onBindViewHolder(SearchItemViewHolder holder, int position) {

        // Position indexes the current filter result, not the full member list.
        RoomMember member = filteredMembers.get(position);

        holder.txtUserName.setText(member.getUserName());


        // The map keys are compared with getUserId() as strings, the same way that id is
        // compared below.
        if (isSelected(member.getUserId())) {
            holder.selectorView.setBackgroundColor(ContextCompat.getColor(context, R.color.primaryBlueLight));
        } else {
            holder.selectorView.setBackgroundColor(ContextCompat.getColor(context, R.color.silver));
        }

        // The class line is hidden on every row.
        holder.txtUserClass.setVisibility(View.GONE);

        // A non-empty picture URL is loaded with the default icon as placeholder and error image.
        // Otherwise the icon itself is loaded, which replaces any picture left from the member
        // previously bound to this recycled holder.
        if (member.getProfilePic() != null && !member.getProfilePic().equalsIgnoreCase("")) {

            RequestCreator requestCreator = Picasso.with(context).load(member.getProfilePic());
            requestCreator.error(R.drawable.ic_user_class);
            requestCreator.placeholder(R.drawable.ic_user_class);
            requestCreator.into(holder.imgProPic);
        } else {
            RequestCreator requestCreator = Picasso.with(context).load(R.drawable.ic_user_class);
            requestCreator.error(R.drawable.ic_user_class);
            requestCreator.placeholder(R.drawable.ic_user_class);
            requestCreator.into(holder.imgProPic);
        }


        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap passes through only when the delete icon is hidden and mode is 2. The
                // listener then gets the member at the bound position in the current filtered
                // list.
                if (holder.ivMemberDelete.getVisibility() == View.GONE) {
                    if (mode == 2) {
                        if (memberClickListener == null) return;
                        memberClickListener.onMemberClick(filteredMembers.get(position));
                    }
                }

            }
        });

        // The current user's row always hides the delete icon and reads "You". The other rows
        // show the delete icon only in mode 0.
        if (member.getUserId().equalsIgnoreCase(AppUtils.SessionPrefs.getInstituteUserId())) {
            holder.ivMemberDelete.setVisibility(View.GONE);
            holder.txtUserName.setText("You");
        } else {
            holder.ivMemberDelete.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        }

        // The delete icon calls the same listener method as a row tap, passing the bound member.
        holder.ivMemberDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (memberClickListener != null) {
                    memberClickListener.onMemberClick(member);
                }
            }
        });


    }

    /**
     * The mode is read in the view-holder constructor and on every bind, which shows the delete
     * icon in mode 0. Click handling reads it on every tap.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Converts each Integer key to its decimal string and compares it exactly with the id, so
     * "007" does not match key 7. Each call scans the whole map.
     */
    private boolean isSelected(String userId) {
        for (Integer key : selectedMembers.keySet()) {
            if (String.valueOf(key).equals(userId)) return true;
        }
        return false;
    }

    /**
     * May stay null; both click handlers check for null before calling it.
     */
    public void setMemberClickListener(MemberClickListener memberClickListener) {
        this.memberClickListener = memberClickListener;
    }

    /**
     * Called for row taps in mode 2 and for delete-icon taps.
     */
    public interface MemberClickListener {
        void onMemberClick(RoomMember member);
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
        @BindView(R.id.ivMemberDelete)
        ImageView ivMemberDelete;
        View rootView;

        @SuppressLint("ResourceType")
        public SearchItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // In mode 0 the row is made non-focusable, and its foreground is removed on API 23 and
            // up, where View.setForeground exists. The icon visibility set here is reset on every
            // bind, but the focus and foreground settings last for the holder's lifetime.
            if (mode == 0) {
                ivMemberDelete.setVisibility(View.VISIBLE);
                itemView.setFocusableInTouchMode(false);
                itemView.setFocusable(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    itemView.setForeground(null);
                }
            }else{
                ivMemberDelete.setVisibility(View.GONE);
            }

            // The whole row view, used as the tap target in onBindViewHolder.
            rootView = itemView;


            // Strip visibility is fixed per holder from selectorMode when the holder is created;
            // binding only recolours the strip.
            if (selectorMode == 0) {
                selectorView.setVisibility(View.VISIBLE);
            } else {
                selectorView.setVisibility(View.GONE);
            }

        }
    }
}
