/*
 * Lists user search results. Each row shows a name, a role, a class line that is hidden when the
 * classroom is empty, and a profile picture loaded with Picasso. A tap on a row reports that user
 * to a listener set through setListener. Taps made while no listener is set are ignored.
 */
package com.lorriro.userRemarksModule.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.model.SearchUserProfile;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class AdapterSearchAddRemarksUserslist extends RecyclerView.Adapter<AdapterSearchAddRemarksUserslist.SearchItemViewHolder> {
    private Context context;
    private List<SearchUserProfile.DataBean> users;
    private UserSelectedListener listener;

    public AdapterSearchAddRemarksUserslist(Context activity, List<SearchUserProfile.DataBean> users) {
        context=activity;
        this.users = users;

    }

    @Override
    public void onBindViewHolder(SearchItemViewHolder holder, final int position) {
        final SearchUserProfile.DataBean dataBean = users.get(position);

        holder.txtUserName.setText(dataBean.getName());

        // Only the visibility depends on the classroom; the text below is set in both cases, so an
        // empty classroom still leaves the label in the hidden view.
        if(dataBean.getClassroom().isEmpty()){
            holder.txtUserClass.setVisibility(View.GONE);
        }else{
            holder.txtUserClass.setVisibility(View.VISIBLE);
        }
        // The label is wrapped in a black font tag and the classroom value follows it as HTML.
        holder.txtUserClass.setText(Html.fromHtml(" | <font color='#000000'>Class : </font> "+dataBean.getClassroom()));
        // Concatenating with "" turns a null role into the text "null".
        holder.txtTypes.setText(dataBean.getRole_name() +"");

        RequestCreator requestCreator = Picasso.with(context).load(dataBean.getProfile_pic());
        // The same drawable is used while loading and when the load fails.
        requestCreator.error(R.drawable.ic_user_class);
        requestCreator.placeholder(R.drawable.ic_user_class);
        requestCreator.into(holder.imgProPic);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null) {
                    return;
                }
                // The user is looked up again at tap time, using the position captured when the
                // row was bound.
                listener.onUserSelected(users.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return users != null ? users.size() : 0;
    }

    @Override
    public SearchItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.remarks_search_suggetion_item_layout, parent, false);
        return new SearchItemViewHolder(v);
    }

    /**
     * Clicks read this field at tap time, so a listener set after rows are bound still takes
     * effect on them.
     */
    public void setListener(UserSelectedListener listener) {
        this.listener = listener;
    }


    public interface UserSelectedListener {
        void onUserSelected(SearchUserProfile.DataBean data);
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
        View rootView;

        public SearchItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

}
