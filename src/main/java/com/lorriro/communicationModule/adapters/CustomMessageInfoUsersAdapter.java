/*
 * Lists the users of a chat message, each with a name, a delivery time, a seen time and a profile
 * picture, read from a JSONArray of JSON objects. onCreateViewHolder inflates a row whose views
 * ButterKnife binds into the holder. onBindViewHolder fills that row from the object at the same
 * index. The row count is the array length.
 */
package com.lorriro.communicationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lorriro.Utils.AppUtils;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomMessageInfoUsersAdapter extends RecyclerView.Adapter<CustomMessageInfoUsersAdapter.InboxTopicUserViewHolder> {

    /**
     * Each element is read by the keys uid, un, dd, sd and pp.
     */
    private JSONArray users;
    private Context context;

    public CustomMessageInfoUsersAdapter(Context context, JSONArray users) {
        this.users = users;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(InboxTopicUserViewHolder holder, int position) {

        try {
            JSONObject user = (JSONObject) users.get(position);
            // The signed-in socket user's own row shows "You", compared case-insensitively, in
            // place of the "un" name.
            if (user.optString("uid").equalsIgnoreCase(AppUtils.SessionPrefs.getSocketUserId())) {
                holder.txtUserName.setText("You");
            } else {
                holder.txtUserName.setText(user.optString("un"));
            }

            // optString gives "" when "dd" is absent, so a missing and an empty delivery time both
            // show "-".
            if (user.optString("dd").length() == 0) {
                holder.txtDeliveryAtData.setText("-");
            } else {
                holder.txtDeliveryAtData.setText(AppUtils.formatDayTime(user.optString("dd")));
            }

            // The seen time follows the same rule: with no "sd" the row shows "-".
            if (user.optString("sd").length() == 0) {
                holder.txtSeenAtData.setText("-");
            } else {
                holder.txtSeenAtData.setText(AppUtils.formatDayTime(user.optString("sd")));
            }

            // With no "pp" value no load is started; the row is cleared and shows the placeholder.
            if (user.optString("pp").length() != 0) {
                RequestManager requestManager = Glide.with(context);
                // Options are set as the manager's defaults before load: cache everything, size
                // 1024, the user icon as placeholder and error image, centre crop.
                requestManager.applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(1024).placeholder(R.drawable.ic_user_class).error(R.drawable.ic_user_class).centerCrop());
                requestManager.load(user.optString("pp")).into(holder.imgProPic);
            } else {
                // Clearing cancels any load still pending from this holder's earlier row, so it
                // cannot later replace the placeholder.
                Glide.with(context).clear(holder.imgProPic);
                holder.imgProPic.setImageResource(R.drawable.ic_user_class);
            }
        } catch (JSONException e) {
            // users.get throws if the index holds no value; binding of this row then stops here.
            e.printStackTrace();
        }
    }

    @Override
    public InboxTopicUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View base_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_message_info_users_item, parent, false);

        return new InboxTopicUserViewHolder(base_view);
    }

    @Override
    public int getItemCount() {
        return users.length();
    }

    public class InboxTopicUserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgProPic)
        CircleImageView imgProPic;

        @BindView(R.id.txtUserName)
        TextView txtUserName;

        @BindView(R.id.txtDeliveryAtData)
        TextView txtDeliveryAtData;

        @BindView(R.id.txtSeenAtData)
        TextView txtSeenAtData;

        public InboxTopicUserViewHolder(View root_view) {
            super(root_view);
            // The generated InboxTopicUserViewHolder_ViewBinding fills the four @BindView fields
            // from root_view.
            ButterKnife.bind(this, root_view);
        }
    }
}
