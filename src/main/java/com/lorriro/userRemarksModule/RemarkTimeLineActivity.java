/*
 * The remarks timeline, month by month: with REMEMARKTYPE 1 the institute's achievements
 * (institute_remarks_timeline), with 2 the remarks about the signed-in user
 * (user_remarks_timeline). Search and the filter sheet work as on the faculty/admin list, whose
 * screen this reuses; rows open RemarkDetailsActivity and have no edit or delete.
 */
package com.lorriro.userRemarksModule;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.Utils.AppUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.RemarkTimeLineModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.userRemarksModule.adapters.AdapterRemarkTimeLineList;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemarkTimeLineActivity extends RemarksListFacultyAdminActivity {

    /**
     * Rows of the timeline, kept apart from the parent's remarks list; cleared when a reply for
     * offset 0 arrives and appended to for later pages.
     */
    private final List<RemarkTimeLineModel.RemarksBean> timeline = new ArrayList<>();
    private AdapterRemarkTimeLineList timelineAdapter;
    /**
     * The latest timeline request; both callbacks compare against it, so a slow reply to an older
     * search or page cannot overwrite the rows of a newer one.
     */
    private Call<RemarkTimeLineModel> timelineCall;

    /**
     * A missing extra defaults to 2, so the user timeline is shown unless the caller passes 1.
     */
    private boolean institute() {
        return getIntent().getIntExtra("REMEMARKTYPE", 2) == 1;
    }

    @Override
    int layoutId() {
        return R.layout.activity_remark_time_line;
    }

    @Override
    int titleId() {
        return institute() ? R.string.achievements : R.string.timeline;
    }

    /**
     * Replaces the parent's adapter, so the scroll paging in the parent's onCreate counts timeline
     * rows; no row menu or add-button click is wired here.
     */
    @Override
    void setupList() {
        timelineAdapter = new AdapterRemarkTimeLineList(this, timeline);
        rvRemarkList.setAdapter(timelineAdapter);
    }

    @Override
    void loadRemarks() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            swipeRefresh.setRefreshing(false);
            return;
        }
        progressBar.setVisibility(android.view.View.VISIBLE);
        if (timelineCall != null) {
            timelineCall.cancel();
        }
        // The institute request sends no institute user id; both requests pass the same search,
        // filters, PAGE_SIZE and the shared offset.
        Call<RemarkTimeLineModel> call = institute()
                ? ApiClient.getApiInterface().getRemarkInstituteTimeLineList(AppUtils.SessionPrefs.getRole(),
                AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getSelectedYearId(), search,
                categoryIds(), typeIds(), fromDate(), toDate(), privacys(), PAGE_SIZE, offset)
                : ApiClient.getApiInterface().getRemarkTimeLineList(AppUtils.SessionPrefs.getRole(),
                AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getInstituteUserId(),
                AppUtils.SessionPrefs.getSelectedYearId(), search, categoryIds(), typeIds(), fromDate(), toDate(),
                privacys(), PAGE_SIZE, offset);
        timelineCall = call;
        call.enqueue(new Callback<RemarkTimeLineModel>() {
            @Override
            public void onResponse(Call<RemarkTimeLineModel> call, Response<RemarkTimeLineModel> response) {
                if (call != timelineCall) {
                    return;
                }
                RemarkTimeLineModel body = response.body();
                if (offset == 0) {
                    timeline.clear();
                }
                if (body != null && body.getStatus() == 0 && body.getRemarks() != null) {
                    timeline.addAll(body.getRemarks());
                }
                timelineAdapter.notifyDataSetChanged();
                // showLoaded reads the parent's offset, so the empty text appears only when the
                // first page came back empty.
                showLoaded(timeline.size());
            }

            @Override
            public void onFailure(Call<RemarkTimeLineModel> call, Throwable t) {
                // Cancelling the previous call at the next load ends in onFailure, so canceled
                // calls are skipped rather than reported as errors.
                if (call.isCanceled() || call != timelineCall) {
                    return;
                }
                showLoaded(timeline.size());
                AppUtils.handleError(t);
            }
        });
    }
}
