/*
 * Lists each institute with a title row giving its user total and SMS balance, and a row of
 * per-role counts. u treats neighbouring entries with the same name, compared ignoring case, as
 * one group, so userCounts is expected to keep an institute's entries together. r sums role counts
 * into the title and writes the sum back into the model through setTotalCount. The SMS balance is
 * taken from instituteDetails by institute id, and taps on the title row send the holder's current
 * adapter position to the supplied listener.
 */
package com.lorriro.announcement.adapters;

import android.content.Context;
import app.common.list.listener.ItemClickListener;
import app.common.list.adapter.SectionedAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.model.AnnouncementInstituteDataModel;
import com.lorriro.model.AnnouncementUserCountModel;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.List;

public class InstituteUserCountAdapter extends SectionedAdapter<InstituteUserCountAdapter.SubheaderHolder, InstituteUserCountAdapter.RoleCountHolder> {
    private Context context;
    private List<AnnouncementUserCountModel.DataBean.InstituteDetailsBean> userCounts;
    private List<AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean> instituteDetails;
    private ItemClickListener listener;

    public InstituteUserCountAdapter(Context context, List<AnnouncementUserCountModel.DataBean.InstituteDetailsBean> userCounts,
                                     List<AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean> instituteDetails, ItemClickListener listener) {
        this.context = context;
        this.userCounts = userCounts;
        this.instituteDetails = instituteDetails;
        this.listener = listener;
    }

    @Override
    public SubheaderHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_header_announcement, parent, false);
        return new SubheaderHolder(root);
    }

    @Override
    public int getContentItemCount() {
        return userCounts.size();
    }

    @Override
    public boolean isLastInSection(int position) {
        AnnouncementUserCountModel.DataBean.InstituteDetailsBean currentRole = userCounts.get(position);
        AnnouncementUserCountModel.DataBean.InstituteDetailsBean next = userCounts.get(position + 1);


        // the next item is not in the current sub-list
        boolean isLastItemInSublist;
        // Names "School A" and "school a" count as the same group, so this returns false; "School
        // A" then "School B" returns true.
        isLastItemInSublist = !(currentRole.getName().equalsIgnoreCase(next.getName()));


        return isLastItemInSublist;
    }

    public AnnouncementUserCountModel.DataBean.InstituteDetailsBean getInstituteAt(int position) {
        return userCounts.get(position);
    }

    @Override
    public void onBindItemViewHolder(RoleCountHolder holder, int position) {
        AnnouncementUserCountModel.DataBean.InstituteDetailsBean userCount = userCounts.get(position);

        // Roles Teacher with 3 and Student with 40 are joined as "Teacher : 3, Student : 40" by
        // stripping the brackets from the list's toString; brackets inside a role name are
        // stripped too.
        String roles = null;
        if (userCount.getRoles().size() > 0) {
            ArrayList<String> role = new ArrayList<>();
            for (int i = 0; i < userCount.getRoles().size(); i++) {
                role.add(userCount.getRoles().get(i).getName() + " : " + userCount.getRoles().get(i).getCount());
            }
            roles = role.toString().replace("[", "").replace("]", "");
        }
        // With an empty role list roles stays null, which clears the text a reused holder showed.
        holder.roleCountsText.setText(roles);
    }

    @Override
    public void onBindHeaderViewHolder(SubheaderHolder holder, int position) {
        // The arrow points up when the check on the holder's current adapter position is true and
        // down otherwise.
        if (isSectionExpanded(getSectionIndex(holder.getAdapterPosition()))) {
            holder.arrow.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_keyboard_arrow_up_black_24dp));
        } else {
            holder.arrow.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_keyboard_arrow_down_black_24dp));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when clicked rather than captured at bind time, so it
                // reflects any moves since binding.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });

        AnnouncementUserCountModel.DataBean.InstituteDetailsBean instituteDetailsBean = getInstituteAt(position);
        // Roles counted 3, 40 and 0 give a total of 43.
        int count = 0;
        for (AnnouncementUserCountModel.DataBean.InstituteDetailsBean.RolesBean rolesBean : instituteDetailsBean.getRoles()) {
            int roleCount = rolesBean.getCount();
            count += roleCount;
        }


        // Only the pass with i equal to 0 searches, so with no roles smsCount stays 0. It takes
        // the sms_count of each matching detail, stops at the first match whose balance is below
        // the total, and otherwise ends with the last match; with no match it stays 0.
        int smsCount = 0;
        for (int i = 0; i < instituteDetailsBean.getRoles().size(); i++) {
            if (i == 0) {
                for (int j = 0; j < instituteDetails.size(); j++) {
                    if (instituteDetailsBean.getInstitute_id() == instituteDetails.get(j).getInstitute_id()) {
                        smsCount = instituteDetails.get(j).getSms_count();
                        if (count > instituteDetails.get(j).getSms_count()) {

                            break;
                        }
                    }
                }
            }
        }
        // With a total of 43 and a balance of 100 the title reads the name, then "- 43", the users
        // string, "- 100" and the SMS balance string.
        String title = userCounts.get(position).getName() + " - " + count + " " + context.getResources().getString(R.string.users) + " - " + smsCount + " " + context.getResources().getString(R.string.sms_balance);
        holder.label.setText(title);
        // The model's total is only current after its title row has been bound.
        userCounts.get(position).setTotalCount(count);
    }

    @Override
    public RoleCountHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_announcement_role_counts, parent, false);
        return new RoleCountHolder(root);
    }

    public class SubheaderHolder extends RecyclerView.ViewHolder {
        TextView label;
        ImageView arrow;
        LinearLayout container;


        SubheaderHolder(View itemView) {
            super(itemView);

            label = itemView.findViewById(R.id.subheaderText);
            arrow = itemView.findViewById(R.id.arrow);
            container = itemView.findViewById(R.id.subhederContainer);
        }
    }

    public class RoleCountHolder extends RecyclerView.ViewHolder {
        TextView roleCountsText;

        public RoleCountHolder(View itemView) {
            super(itemView);
            roleCountsText = itemView.findViewById(R.id.txtRoleCounts);
        }
    }
}
