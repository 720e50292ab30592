/*
 * Handles a successful likes or views page reply and merges it into the activity's shared list and
 * dialog. Status 0 is parsed with Gson into likeViewModel. A first page (loadingMore 0) clears
 * likeUsers and may show a "no data" toast, while follow-up pages only append. Each non-empty
 * reply attaches a new LoadMoreListener carrying this listener's id, type and title, so further
 * pages repeat the same query.
 */
package com.lorriro.announcement;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.lorriro.model.AnnouncementLikeViewModel;
import com.myclasscampus.lorriro.R;

import org.json.JSONObject;

class LikeUsersResponseListener implements Response.Listener<JSONObject> {
    final AnnouncementViewDetailsActivity activity;
    final String title;
    final int announcementId;
    final String type;

    LikeUsersResponseListener(AnnouncementViewDetailsActivity activity, String title, int id, String type) {
        this.activity = activity;
        this.title = title;
        this.announcementId = id;
        this.type = type;
    }

    @Override
    public void onResponse(JSONObject response) {

        String message = "callWebserviceAnnouncemetnLikeView : onResponse: >> " + response.toString();
        activity.hideProgressDialog();
        if (response.optInt("status") == 0) {
            Gson gson = new Gson();
            activity.likeViewModel = gson.fromJson(response.toString(), AnnouncementLikeViewModel.class);
            // Null data ends handling early; the toast appears only for a first request, so a
            // later page with no data passes silently.
            if (activity.likeViewModel.getData() == null) {
                if (activity.loadingMore != 1) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            if (activity.loadingMore != 1) {
                activity.likeUsers.clear();
            }
            // Appended to the list the dialog already shares, so notifyDataSetChanged makes the
            // new rows appear.
            activity.likeUsers.addAll(activity.likeViewModel.getData().getUsers_list());
            activity.likeUsersDialog.getAdapter().notifyDataSetChanged();
            if (activity.likeUsers.size() == 0) {
                if (activity.loadingMore != 1) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Only the first page (offset 0) hands users and a title to the dialog; later
                // pages rely on the shared list.
                if (activity.offset == 0) {
                    activity.likeUsersDialog.setUsers(activity.likeUsers);
                    activity.likeUsersDialog.setTitle(title);
                    activity.likeUsersDialog.getAdapter().notifyDataSetChanged();
                    activity.likeUsersDialog.show(activity.getSupportFragmentManager(), "dialog");
                }

                activity.likeUsersDialog.setOnLoadMoreListener(new LoadMoreListener(this));
            }
        } else {
            activity.hideProgressDialog();
            Toast.makeText(activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
        }
    }
}
