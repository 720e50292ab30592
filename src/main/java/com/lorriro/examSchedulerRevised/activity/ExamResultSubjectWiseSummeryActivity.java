/*
 * Shows a student's subject-wise exam result summary as a list. When the list's adapter reports a
 * subject click, details for that subject open in a bottom sheet. onCreate binds the views and
 * obtains the BottomSheetBehavior, then initialization shows a progress dialog, prepares the list,
 * starts an asynchronous fetch and configures the sheet. The fetch picks a user id from the
 * session or the intent, and its callback refills summeryList, the list given to the adapter at
 * setup, before notifying the adapter. A blur view follows the sheet's slide and is hidden again
 * once the sheet collapses.
 */
package com.lorriro.examSchedulerRevised.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorriro.common.SessionManager;
import com.lorriro.activity.BaseActivity;
import com.lorriro.examSchedulerRevised.adapter.ExamResultClassWiseAdapter;
import com.lorriro.examSchedulerRevised.adapter.SubjectWiseSummaryAdapter;
import com.lorriro.examSchedulerRevised.adapter.ExamDetailAdapter;
import com.lorriro.model.ExamResultSubjectwiseSummeryModel;
import com.lorriro.model.UserProfile;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamResultSubjectWiseSummeryActivity extends BaseActivity implements SubjectWiseSummaryAdapter.SubjectClickListener {
    @BindView(R.id.txtNoDataFound)
    TextView txtNoDataFound;

    @BindView(R.id.recyclerviewExamSummery)
    RecyclerView recyclerviewExamSummery, recyclerviewExamSummeryDetail;

    @BindView(R.id.bottomSheet)
    View viewBottomSheet;

    @BindView(R.id.txtSubjectName)
    TextView mSubjectName, mTotalMarks, mObtainedMarks, mPercentage;

    @BindView(R.id.imageButtonCancel)
    ImageView mImageButtonCancel;

    /**
     * Assigned in onCreate before initialization runs; setupBottomSheet and onSubjectClick both
     * assume it is non-null.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private ExamResultClassWiseAdapter subjectSummeryAdapter;
    /**
     * Created once and only cleared and refilled, never replaced, because the summary adapter is
     * built with this instance.
     */
    private ArrayList<ExamResultSubjectwiseSummeryModel.DataBean> summeryList = new ArrayList<>();
    private ExamDetailAdapter subjectWiseDetailAdapter;

    private void setupBottomSheet() {
        // The bottom sheet starts with zero peek height and collapsed, which the callback also
        // treats as the hidden-blur state.
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Registering this callback replaces any earlier one set through setBottomSheetCallback.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // Any slide makes the blur visible first, so it appears as soon as the user starts
                // dragging. Between collapsed and expanded the offset runs from 0 to 1, so halfway
                // open gives alpha 0.5.
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(slideOffset);
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // The sheet is re-measured and redrawn on every state change, not only when it
                // collapses.
                bottomSheet.requestLayout();
                bottomSheet.invalidate();

                // The blur view is removed only when the sheet returns to STATE_COLLAPSED; other
                // states leave it visible.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The adapter is created over summeryList while the list is still empty. This must happen
     * before fetchExamResults, because the response callback calls notifyDataSetChanged on
     * subjectSummeryAdapter.
     */
    private void setupSummeryRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        subjectSummeryAdapter = new ExamResultClassWiseAdapter(mContext, summeryList);
        recyclerviewExamSummery.setLayoutManager(linearLayoutManager);
        recyclerviewExamSummery.setAdapter(subjectSummeryAdapter);
        subjectSummeryAdapter.notifyDataSetChanged();
    }

    /**
     * Each call builds a fresh layout manager and adapter for the chosen subject, replacing
     * whatever the detail list showed before.
     */
    private void setupDetailRecycler(ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean subjectWiseDataBean) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        subjectWiseDetailAdapter = new ExamDetailAdapter(mContext, subjectWiseDataBean);
        recyclerviewExamSummeryDetail.setLayoutManager(linearLayoutManager);
        recyclerviewExamSummeryDetail.setAdapter(subjectWiseDetailAdapter);
        subjectWiseDetailAdapter.notifyDataSetChanged();
    }

    /**
     * The order matters: the adapter must exist before the fetch starts. The response arrives
     * asynchronously, so the sheet is set up before results are shown. The progress dialog stays
     * up until the callback hides it.
     */
    private void initialization() {
        showProgressDialog();
        setupSummeryRecycler();
        fetchExamResults();
        setupBottomSheet();
    }

    @Override
    public void onSubjectClick(ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean item) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    viewBottomSheet.requestLayout();
                    viewBottomSheet.invalidate();
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });

        setupDetailRecycler(item);
        mSubjectName.setText(item.getSubject_name());
        mTotalMarks.setText(String.valueOf(item.getTotal_marks()));
        mObtainedMarks.setText(String.valueOf(item.getObtained_marks()));
        mPercentage.setText(String.valueOf(item.getPercentage() + " %"));

        // The listener is set again on each click, replacing the previous one. Collapsing the
        // sheet also makes the sheet callback hide the blur.
        mImageButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }

    /**
     * The id is chosen in this order: stored student id, then stored user id, then the
     * "userDetails" profile from the intent. Stored ids must be numeric, or parseInt throws. The
     * intent extra is needed only when neither id is stored.
     */
    void fetchExamResults() {
        int instituteUserId;
        // Stored ids take precedence over the profile passed in the intent
        if (SessionManager.instance.isStudentIdSet()) {
            instituteUserId = Integer.parseInt(SessionManager.instance.getStudentId());
        } else if (SessionManager.instance.isUserIdSet()) {
            instituteUserId = Integer.parseInt(SessionManager.instance.getUserId());
        } else {
            UserProfile userProfile = getIntent().getParcelableExtra("userDetails");
            instituteUserId = userProfile.getUser().getInstitute_user_id();
        }
        // The id is sent as a string together with the exam id and institute id taken from the
        // session.
        Call<ExamResultSubjectwiseSummeryModel> call = ApiClient.getApiInterface().getExamResultSubjectwiseSummery(String.valueOf(instituteUserId), SessionManager.instance.getExamId(), SessionManager.instance.getInstituteId());
        call.enqueue(new Callback<ExamResultSubjectwiseSummeryModel>() {
            @Override
            public void onResponse(Call<ExamResultSubjectwiseSummeryModel> call, Response<ExamResultSubjectwiseSummeryModel> response) {
                hideProgressDialog();
                // Retrofit gives a null body for unsuccessful HTTP responses, so those end here
                // with a generic toast.
                if (response.body() == null) {
                    Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    ExamResultSubjectwiseSummeryModel summeryModel = response.body();
                    // A status of 0 is treated as success; any other status shows the server's
                    // message instead of touching the list.
                    if (summeryModel.getStatus() == 0) {
                        // With rows, the list is replaced and shown. With an empty result, it is
                        // cleared and the no-data text takes its place.
                        if (summeryModel.getData().size() > 0) {
                            summeryList.clear();
                            summeryList.addAll(summeryModel.getData());
                            subjectSummeryAdapter.notifyDataSetChanged();
                            txtNoDataFound.setVisibility(View.GONE);
                            recyclerviewExamSummery.setVisibility(View.VISIBLE);
                        } else {
                            summeryList.clear();
                            txtNoDataFound.setVisibility(View.VISIBLE);
                            recyclerviewExamSummery.setVisibility(View.GONE);
                        }
                        subjectSummeryAdapter.notifyDataSetChanged();

                        hideProgressDialog();
                    } else {
                        Toast.makeText(mActivity, summeryModel.getMsg(), Toast.LENGTH_SHORT).show();
                        hideProgressDialog();
                    }
                }


            }

            @Override
            public void onFailure(Call<ExamResultSubjectwiseSummeryModel> call, Throwable t) {
                // On a network or parsing failure, the toast shows the call's string form, the
                // stack trace is printed, and the dialog is dismissed.
                Toast.makeText(getApplicationContext(), call.toString(), Toast.LENGTH_SHORT).show();
                t.printStackTrace();
                hideProgressDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up views inside it.
        // BottomSheetBehavior.from also needs viewBottomSheet to be bound already.
        setContentView(R.layout.activity_exam_subjectwise_result_summery);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.examDetails));
        bottomSheetBehavior = BottomSheetBehavior.from(viewBottomSheet);
        initialization();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply finishes this activity; other items fall through to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
