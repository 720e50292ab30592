/*
 * Shows a paged list of announcements from the server and lets the user like them, see who liked
 * or viewed them, and edit, delete or create them. loadAnnouncements is the single fetch path.
 * onResume, pull-to-refresh, a successful delete and the endless scroll listener all reach it
 * after setting offset and loadMode, and those two fields decide whether a response replaces or
 * extends the shared announcements list that the adapter draws. Like and view lists go through
 * loadLikeViews; LikeViewListingCallback writes each page into likeUsers and likesDialog here,
 * with likeOffset and likeLoadMore doing the same paging job for that dialog. Views must be bound
 * in initialization before any fetch runs, since every callback touches them directly.
 */
package com.lorriro.announcement;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.EndlessScrollListener;
import com.lorriro.activity.BaseActivity;
import com.lorriro.announcement.Utils.LikesDialog;
import com.lorriro.announcement.adapters.AdapterAnnouncementList;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.AnnouncementDeleteModel;
import com.lorriro.model.AnnouncementLikeStatusModel;
import com.lorriro.model.AnnouncementLikeViewModel;
import com.lorriro.model.AnnouncementListModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.melnykov.fab.FloatingActionButton;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnnouncementListActivity extends BaseActivity {

    /**
     * Built in setupRecyclerView over the announcements list itself, so every clear, add or field
     * change on that list must be followed by a notify call for the RecyclerView to stay
     * consistent.
     */
    AdapterAnnouncementList adapter;
    /**
     * Body of the latest listing response; each page overwrites it and it is read only inside that
     * page's callback.
     */
    AnnouncementListModel announcementResponse;
    /**
     * Written by LikeViewListingCallback and read back right away there, so it holds the most
     * recent likes or views page.
     */
    AnnouncementLikeViewModel likeViewResponse;
    /**
     * List shared with the adapter: cleared on a fresh load (loadMode other than 1), appended on
     * next-page loads, and indexed by adapter position in the like and delete callbacks.
     */
    List<AnnouncementListModel.DataBean.InstituteDetailsBean> announcements = new ArrayList<>();
    /**
     * Users shown in likesDialog; LikeViewListingCallback clears it for a first page and appends
     * to it for later pages.
     */
    List<AnnouncementLikeViewModel.DataBean.UsersListBean> likeUsers = new ArrayList<>();
    /**
     * One dialog instance serves every likes or views list; it is handed users and shown again
     * only when a page with likeOffset 0 arrives.
     */
    LikesDialog likesDialog = new LikesDialog();
    @BindView(R.id.rvAnnouncementList)
    RecyclerView rvAnnouncementList;
    @BindView(R.id.txtAnnouncemntNotFound)
    TextView txtAnnouncemntNotFound;
    @BindView(R.id.include)
    NestedScrollView include;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.floatingCreateAnnouncement)
    FloatingActionButton floatingCreateAnnouncement;
    private LinearLayoutManager layoutManager;
    /**
     * 0 means the next listing response replaces the list and may switch the empty-state text; 1
     * means it is appended, set by loadNextPage. onRefresh, a successful delete, a reloading
     * onResume and the initial value set it back to 0.
     */
    private int loadMode = 0;
    /**
     * Index of the first announcement requested. loadNextPage raises it by the page size of 10,
     * while refresh, delete, a reloading resume and initialization reset it to 0; for example, the third page is
     * requested with offset 20.
     */
    private int offset = 0;
    /**
     * 1 while a later likes or views page is being fetched, so the callback appends instead of
     * clearing and shows no toast on empty data; every adapter click resets it to 0.
     */
    int likeLoadMore = 0;
    /**
     * Offset sent with the likes or views request; 0 marks a first page, which is the only case
     * where the dialog is filled and shown.
     */
    int likeOffset = 0;
    /**
     * Attached to the enclosing NestedScrollView (include), not the RecyclerView;
     * loadAnnouncements rewinds its counters whenever offset-0 data arrives.
     */
    EndlessScrollListener scrollListener;
    /**
     * Set to 1 by the adapter's opened listener so that the next onResume skips exactly one
     * reload, and cleared back to 0 there.
     */
    int skipReload = 0;
    /**
     * Asks the server to delete announcement deleteID. On status 0 the row at pos is marked
     * deleted with the server's deleted_by and deleted_at, so it redraws at once, and then the
     * list reloads from offset 0. With no network it returns silently and nothing changes.
     */
    private void deleteAnnouncement(int deleteID, final int pos) {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        // The progress dialog is hidden first in both callbacks, so it never outlives the request.
        showProgressDialog();
        Call<AnnouncementDeleteModel> callDeleteAnnouncement = ApiClient.getApiInterface().getAnnouncementDeleteStatus(AppUtils.SessionPrefs.getInstituteUserId(), String.valueOf(deleteID));
        callDeleteAnnouncement.enqueue(new Callback<AnnouncementDeleteModel>() {
            @Override
            public void onResponse(Call<AnnouncementDeleteModel> call, Response<AnnouncementDeleteModel> response) {
                hideProgressDialog();
                if (null == response || null == response.body()) {
                    return;
                }
                AnnouncementDeleteModel announcementDeleteModel = response.body();
                // Status 0 means success for this API; any other status only shows the server's
                // message.
                if (announcementDeleteModel.getStatus() == 0) {
                    AppUtils.showToast(announcementDeleteModel.getMsg());
                    announcements.get(pos).setDel_flag(1);
                    announcements.get(pos).setDeleted_by(announcementDeleteModel.getData().getDeleted_by());
                    announcements.get(pos).setDeleted_at(announcementDeleteModel.getData().getDeleted_at());
                    adapter.notifyItemChanged(pos);
                    // Resetting offset and loadMode makes the reload start from the first page
                    // and replace the list.
                    loadMode = 0;
                    offset = 0;
                    loadAnnouncements();
                }
                else {
                    AppUtils.showToast(announcementDeleteModel.getMsg());
                }
            }

            @Override
            public void onFailure(Call<AnnouncementDeleteModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Requests one page of users who liked or viewed an announcement. like_status picks which list
     * ("like" or "view" from the adapter listeners), title becomes the dialog title, paging comes
     * from likeOffset, and 10 is sent as the page size. LikeViewListingCallback keeps the id, type
     * and title so that a load-more can repeat the same request. The method is package-visible
     * because LikeLoadMoreListener calls it.
     */
    final void loadLikeViews(int announcement_id, String like_status, String title){
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        Call<AnnouncementLikeViewModel> callGetLikeView = ApiClient.getApiInterface().getAnnouncementLikeViewListing(String.valueOf(announcement_id), like_status, String.valueOf(likeOffset), String.valueOf(10));
        callGetLikeView.enqueue(new LikeViewListingCallback(this,title, announcement_id,like_status ));
    }

    /**
     * Sends the new like state for announcement id without a progress dialog. On status 0 the row
     * at pos takes is_like and the server's like count. On any other status, or on failure, the
     * row is only redrawn, so it is rebound from the unchanged model.
     */
    private void updateLikeStatus(int id, int is_like, final int pos) {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        Call<AnnouncementLikeStatusModel> callLikeStatus = ApiClient.getApiInterface().getAnnouncementLikeStatus(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getInstituteUserId(), String.valueOf(id), String.valueOf(is_like));
        callLikeStatus.enqueue(new Callback<AnnouncementLikeStatusModel>() {
            @Override
            public void onResponse(Call<AnnouncementLikeStatusModel> call, Response<AnnouncementLikeStatusModel> response) {
                if(null==response){
                    return;
                }
                AnnouncementLikeStatusModel likeStatusResponse = response.body();
                if(likeStatusResponse != null && likeStatusResponse.getStatus() ==  0){
                    announcements.get(pos).setIs_like(is_like);
                    announcements.get(pos).setLikes(likeStatusResponse.getLikes());
                    adapter.notifyItemChanged(pos);
                }
                else{
                    adapter.notifyItemChanged(pos);
                }
            }

            @Override
            public void onFailure(Call<AnnouncementLikeStatusModel> call, Throwable t) {
                adapter.notifyItemChanged(pos);
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Fetches one page of 10 announcements at offset for the session's institute, user, role,
     * year, sub-role and department. A status-0 response replaces or extends announcements
     * depending on loadMode, then updates the empty-state text, the scroll counters and the create
     * button. A non-zero status or a failure leaves the list alone; in those and in the normal
     * success path, the busy indicator chosen at the start is closed again.
     */
    private void loadAnnouncements() {

        if(!CommonUtils.checkNetworkConnected(mContext)){
            return;
        }
        // The indicator is picked from swipeRefresh.isRefreshing(): the progress dialog on one branch, the
        // refresh spinner on the other. The callbacks test the same call to close the matching
        // one.
        if (!swipeRefresh.isRefreshing()) {
            showProgressDialog();
        } else {
            swipeRefresh.setRefreshing(true);
        }

        // An empty sub-role is sent as "0"; offset and the page size 10 are sent as strings.
        Call<AnnouncementListModel> callAnnouncementList = ApiClient.getApiInterface().getAnnouncementListing(AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getInstituteUserId(),
                AppUtils.SessionPrefs.getUserId(),
                AppUtils.SessionPrefs.getRole(),
                AppUtils.SessionPrefs.getSelectedYearId(),
                AppUtils.SessionPrefs.getSubrole().isEmpty() ? "0" : AppUtils.SessionPrefs.getSubrole(),
                AppUtils.SessionPrefs.getSelectedDeptId(),
                String.valueOf(offset),
                String.valueOf(10));
        callAnnouncementList.enqueue(new Callback<AnnouncementListModel>() {
            @Override
            public void onResponse(Call<AnnouncementListModel> call, Response<AnnouncementListModel> response) {
                if (null == response) {
                    return;
                }
                announcementResponse = response.body();
                if (announcementResponse != null && announcementResponse.getStatus() == 0) {
                    // A null data block on a fresh load is treated as having no announcements at
                    // all; on a next-page load the rows already shown are kept.
                    if (null == announcementResponse.getData()) {
                        if (loadMode != 1) {
                            txtAnnouncemntNotFound.setVisibility(View.VISIBLE);
                            rvAnnouncementList.setVisibility(View.GONE);
                        }
                        Toast.makeText(mContext, getResources().getString(R.string.announcementNotFound), Toast.LENGTH_SHORT).show();
                        if (!swipeRefresh.isRefreshing()) {
                            hideProgressDialog();
                        } else {
                            swipeRefresh.setRefreshing(false);
                        }
                        return;
                    }
                    // On a fresh load the empty-state text follows whether the first page is
                    // empty, and the old rows are dropped before the new page is added.
                    if (loadMode != 1) {
                        if (announcementResponse.getData().getInstitute_details().isEmpty()) {
                            txtAnnouncemntNotFound.setVisibility(View.VISIBLE);
                            rvAnnouncementList.setVisibility(View.GONE);
                        }
                        else {
                            txtAnnouncemntNotFound.setVisibility(View.GONE);
                            rvAnnouncementList.setVisibility(View.VISIBLE);
                        }
                        announcements.clear();
                    }
                    announcements.addAll(announcementResponse.getData().getInstitute_details());
                    // Data at offset 0 means paging has started over, so the scroll listener's
                    // counters are rewound to match the freshly filled list.
                    if(0 == offset){
                        scrollListener.setCurrentPage(0);
                        scrollListener.setPreviousTotal(0);
                        scrollListener.setStartingPageIndex(0);
                        scrollListener.setLoading(true);
                    }
                    adapter.notifyDataSetChanged();
                    // After one second, which gives the RecyclerView time to lay out the new rows,
                    // a fresh load (loadMode 0) switches to the empty-state text if
                    // layoutManager.findFirstVisibleItemPosition() returns NO_POSITION, and to the
                    // list otherwise.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition();
                            if (loadMode == 0) {
                                if (firstVisibleItemPos == RecyclerView.NO_POSITION) {
                                    txtAnnouncemntNotFound.setVisibility(View.VISIBLE);
                                    rvAnnouncementList.setVisibility(View.GONE);

                                } else {
                                    txtAnnouncemntNotFound.setVisibility(View.GONE);
                                    rvAnnouncementList.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }, 1000);

                    // A can_create of 1 shows the create button and any other value hides it, so
                    // the button follows each response.
                    if(announcementResponse.getData().getCan_create()==1){
                        floatingCreateAnnouncement.setVisibility(View.VISIBLE);
                    }
                    else {
                        floatingCreateAnnouncement.setVisibility(View.GONE);
                    }
                    // The busy indicator is closed 150 ms later, using the same isRefreshing() test that
                    // opened it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!swipeRefresh.isRefreshing()) {
                                hideProgressDialog();
                            } else {
                                swipeRefresh.setRefreshing(false);
                            }
                        }
                    }, 150);

                } else {
                    // A non-zero status or a missing body keeps the current list and only closes
                    // the indicator.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!swipeRefresh.isRefreshing()) {
                                hideProgressDialog();
                            } else {
                                swipeRefresh.setRefreshing(false);
                            }
                        }
                    }, 150);
                }
            }

            @Override
            public void onFailure(Call<AnnouncementListModel> call, Throwable t) {
                if (!swipeRefresh.isRefreshing()) {
                    hideProgressDialog();
                } else {
                    swipeRefresh.setRefreshing(false);
                }
                AppUtils.handleError(t);
            }
        });

    }


    /**
     * Wires up the list. The adapter gets three click listeners that reset the likes paging before
     * each request, a menu listener for delete and edit is added, pull-to-refresh restarts from
     * the first page, and the endless scroll listener is attached to the NestedScrollView that
     * wraps the list.
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        rvAnnouncementList.setLayoutManager(layoutManager);
        adapter = new AdapterAnnouncementList(mActivity, announcements, new AdapterAnnouncementList.OnLikeChangedListener() {
            @Override
            public void onLikeChanged(int id, int is_like, int pos) {
                // pass parameter id,is_like and pos
                likeOffset = 0;
                likeLoadMore = 0;
                updateLikeStatus(id, is_like, pos);
            }
        }, new AdapterAnnouncementList.OnLikesClickListener() {
            @Override
            public void onLikesClick(int id, int pos) {
                likeOffset = 0;
                likeLoadMore = 0;
                // The literal "like" or "view" is sent as like_status, and the matching title
                // labels the dialog.
                loadLikeViews(id, "like","Likes");
            }
        },new AdapterAnnouncementList.OnViewsClickListener() { // on click listener for views setup here
            @Override
            public void onViewsClick(int id, int pos) {
                likeOffset = 0;
                likeLoadMore = 0;
                loadLikeViews(id, "view","Views");
            }
        });
        rvAnnouncementList.setAdapter(adapter);

        adapter.setMenuListener(new AdapterAnnouncementList.OnMenuActionListener() {
            @Override
            public void onMenuItemSelected(View v, MenuItem item, int pos, int id, AnnouncementListModel.DataBean.InstituteDetailsBean announcementDataModel) {
                switch (item.getItemId()) {
                    case R.id.action_delete:
                        showDeleteConfirm(id, pos);
                        break;
                    case R.id.action_edit:
                        // Edit reuses AddAnnouncementActivity with the selected model passed under
                        // EDIT_ANNOUNCEMENT; coming back triggers the reload in onResume unless
                        // skipReload is set.
                        Intent intent = new Intent(mContext, AddAnnouncementActivity.class);
                        intent.putExtra("EDIT_ANNOUNCEMENT", announcementDataModel);
                        startActivity(intent);
                        break;
                }
            }
        });
        // setup refresh listener which triggers new data loading
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh forces replace mode and the first page, whatever paging state was left
                // by scrolling.
                loadMode = 0;
                offset = 0;
                loadAnnouncements();
            }
        });
        // load the next page when scrolling reaches the end
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The page and totalItemsCount arguments are ignored; paging is tracked by offset
                // alone.
                loadNextPage();
            }
        };
        include.setOnScrollChangeListener(scrollListener);
    }

    private void setupActionBar() {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.announcement));
    }

    /**
     * Moves forward one page of 10 and switches to append mode; for example, after the first page
     * (offset 0) the next request asks for offset 10.
     */
    private void loadNextPage() {
        loadMode = 1;
        offset = offset + 10;
        loadAnnouncements();
    }


    /**
     * Asks for confirmation before deleteAnnouncement. id and pos are captured so the positive
     * button deletes the row whose menu was used, while cancel only dismisses the dialog.
     */
    private void showDeleteConfirm(final int id, final int pos) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(AnnouncementListActivity.this);
        alertDialog.setTitle(R.string.delete_msg);
        alertDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                deleteAnnouncement(id, pos);
            }
        });

        alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Order matters here: views are bound first because setupActionBar and setupRecyclerView use
     * the bound fields, and the adapter must exist before onResume sets its listener and loads.
     */
    private void initialization() {
        ButterKnife.bind(this);
        setupActionBar();
        setupRecyclerView();
        offset = 0;
        floatingCreateAnnouncement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addAnnouncementIntent =new Intent(mContext,AddAnnouncementActivity.class);
                startActivity(addAnnouncementIntent);
            }
        });
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_list);
        initialization();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The opened listener is set again on every resume, before the skip check; once it fires,
        // the following resume skips one reload.
        adapter.setOpenedListener(new AdapterAnnouncementList.OnOpenedListener() {
            @Override
            public void onOpened() {
                skipReload = 1;
            }
        });
        if(skipReload==0){
            loadMode = 0;
            offset = 0;
            loadAnnouncements();
        }
        else {
            skipReload=0;
        }
    }
}
