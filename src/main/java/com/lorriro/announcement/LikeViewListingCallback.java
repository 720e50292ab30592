/*
 * Handles one likes or views page for the activity that requested it, carrying the announcement
 * id, type and title so that a load-more can repeat the request. It fills the activity's
 * likeUsers, shows likesDialog for a first page, and installs a LikeLoadMoreListener for later
 * pages.
 */
package com.lorriro.announcement;

import com.lorriro.Utils.AppUtils;
import com.lorriro.model.AnnouncementLikeViewModel;
import com.myclasscampus.lorriro.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LikeViewListingCallback implements Callback<AnnouncementLikeViewModel> {

    final AnnouncementListActivity listingActivity;
    final String title;
    final int announcementId;
    final String type;

    /**
     * title is the dialog title, and type is sent as like_status.
     */
    LikeViewListingCallback(AnnouncementListActivity listingActivity, String title, int announcementId, String type) {

        this.listingActivity=listingActivity;
        this.title=title;
        this.announcementId=announcementId;
        this.type=type;
    }

    @Override
    public void onFailure(Call<AnnouncementLikeViewModel> call, Throwable t) {
        listingActivity.hideProgressDialog();
        AppUtils.handleError(t);
    }

    @Override
    public void onResponse(Call<AnnouncementLikeViewModel> call, Response<AnnouncementLikeViewModel> response) {
        // The progress dialog opened by loadLikeViews is closed before any check, so every path
        // closes it.
        listingActivity.hideProgressDialog();
        if (response == null) {
            return;
        }
        listingActivity.likeViewResponse = response.body();
        if (listingActivity.likeViewResponse == null) {
            AppUtils.showToast(response.message());
            return;
        }
        // Status 0 is success; any other status only shows the server's message.
        if (listingActivity.likeViewResponse.getStatus() == 0) {
            if (listingActivity.likeViewResponse.getData() == null) {
                // Null data, like an empty list below, shows a toast only for a first page; on a
                // later page it ends quietly.
                if (listingActivity.likeLoadMore != 1) {
                    AppUtils.showToast(listingActivity.getResources().getString(R.string.no_data_available));
                    return;
                }
                return;
            }
            if (listingActivity.likeLoadMore != 1) {
                listingActivity.likeUsers.clear();
            }
            listingActivity.likeUsers.addAll(listingActivity.likeViewResponse.getData().getUsers_list());
            listingActivity.likesDialog.getAdapter().notifyDataSetChanged();
            if (listingActivity.likeUsers.size() == 0) {
                if (listingActivity.likeLoadMore != 1) {
                    AppUtils.showToast(listingActivity.getResources().getString(R.string.no_data_available));
                    return;
                }
                return;
            }
            // Only a first page (likeOffset 0) hands the users and title to the dialog and shows
            // it; later pages extend likeUsers and notify the dialog's adapter.
            if (listingActivity.likeOffset == 0) {
                listingActivity.likesDialog.setUsers(listingActivity.likeUsers);
                listingActivity.likesDialog.setTitle(this.title);
                listingActivity.likesDialog.getAdapter().notifyDataSetChanged();
                listingActivity.likesDialog.show(listingActivity.getSupportFragmentManager(), "dialog");
            }
            // A new load-more listener bound to this callback replaces the old one after every
            // successful page.
            listingActivity.likesDialog.setOnLoadMoreListener(new LikeLoadMoreListener(this));
            return;
        }
        AppUtils.showToast(listingActivity.likeViewResponse.getMsg());
    }
}
