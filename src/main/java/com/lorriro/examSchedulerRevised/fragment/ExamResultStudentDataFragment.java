/*
 * Shows the result summary for one exam subject, or an overall summary when the subject id is "0",
 * above a student list that can be sorted and filtered by search text. onViewCreated reads the
 * marks data, exam details and tab id from the arguments and hands them to populateData.
 * populateData fills the summary labels, builds the adapter over two student lists and sorts by
 * rank. Half a second later it records the ids of the name views in the first visible row, which
 * the getters expose with the scroll view and sort label. Views are bound in onCreateView and
 * released in onDestroyView.
 */
package com.lorriro.examSchedulerRevised.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorriro.Utils.AppUtils;
import com.lorriro.examSchedulerRevised.adapter.ExamResultStudentAdapter;
import com.lorriro.fragment.BaseFragment;
import com.lorriro.model.ExamResultAdmin;
import com.myclasscampus.lorriro.R;

import app.callbacks.ExamScheduleMarker;
import app.dialogs.ExamResultDialog;
import app.leave.listener.StringResultListener;

import java.util.ArrayList;

public class ExamResultStudentDataFragment extends BaseFragment implements StringResultListener, View.OnClickListener {
    @BindView(R.id.llPassingMarksTag)
    LinearLayout llPassingMarksTag;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Set by ButterKnife.bind in onCreateView and used once in onDestroyView, which sets every
     * bound view field back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.nestContainer)
    LinearLayout nestContainer;
    /**
     * Read from the "tabId" argument; 0 hides the passing-marks tag row and any other value shows
     * it.
     */
    private int tabId;
    @BindView(R.id.txtLowestData)
    TextView txtLowestData;
    @BindView(R.id.txtMaximumMarkData)
    TextView txtMaximumMarkData;
    @BindView(R.id.txtPassingMarkData)
    TextView txtPassingMarkData;
    @BindView(R.id.txtPassingMarksTag)
    TextView txtPassingMarksTag;
    @BindView(R.id.txtStudentAppearedData)
    TextView txtStudentAppearedData;
    @BindView(R.id.txtHighestData)
    TextView txtHighestData;
    @BindView(R.id.txtAverageData)
    TextView txtAverageData;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private ExamResultStudentAdapter adapter;
    private ExamResultAdmin.DataBean.ExamDetailsBean examDetails;
    private LinearLayoutManager layoutManager;
    /**
     * Adapter position read inside the delayed runnable, then used as a child index to reach a row
     * view.
     */
    private int firstVisiblePosition;
    private ExamResultAdmin.DataBean.MarksDataBean marksData;
    /**
     * populateData refills this list and displayedStudents with the same students and hands both
     * to the adapter, so replacing the data source means refilling both.
     */
    private ArrayList<ExamResultAdmin.DataBean.MarksDataBean.StudentsBean> students = new ArrayList<>();
    private ArrayList<ExamResultAdmin.DataBean.MarksDataBean.StudentsBean> displayedStudents = new ArrayList<>();
    @BindView(R.id.txtSortBy)
    TextView txtSortBy;
    /**
     * Stays 0 until the delayed lookup in populateData finds the view, and stays 0 for good when
     * the student list is empty.
     */
    private int rankNameId;
    private int nameId;

    public static ExamResultStudentDataFragment newInstance(Bundle bundle) {
        ExamResultStudentDataFragment fragment = new ExamResultStudentDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs marksData set and the views bound, so it runs only from onViewCreated after the
     * arguments are read.
     */
    private void populateData() {
        // Clearing first keeps a second call from doubling the list.
        students.clear();
        displayedStudents.clear();
        students.addAll(marksData.getStudents());
        displayedStudents.addAll(marksData.getStudents());
        // The listener is attached only here, so the sort label does nothing when the fragment had
        // no arguments.
        txtSortBy.setOnClickListener(this);
        txtMaximumMarkData.setText(String.valueOf(marksData.getMaximum_marks()));
        txtPassingMarkData.setText(String.valueOf(marksData.getPassing_marks()));
        txtHighestData.setText(String.valueOf(marksData.getHighest_mark()));
        txtLowestData.setText(String.valueOf(marksData.getLowest_mark()));
        txtAverageData.setText(String.valueOf(marksData.getAverage_marks()));
        // For subject id "0" the present value is shown as a percentage (85 gives "85%");
        // otherwise as a count over the class size (28 of 30 gives "28/30").
        if (marksData.getSubject_id().equalsIgnoreCase("0")) {
            txtStudentAppearedData.setText(marksData.getPresent()+"%");
        } else {
            txtStudentAppearedData.setText(marksData.getPresent()+"/"+marksData.getTotal_students());
        }
        // A row tap opens an ExamResultDialog with that student and the exam details when the
        // subject id is "0"; otherwise it opens the student's profile by user id and name.
        adapter = new ExamResultStudentAdapter(context, students, displayedStudents, bean -> {
            if (marksData.getSubject_id().equalsIgnoreCase("0")) {
                ExamResultDialog resultDialog = new ExamResultDialog(context, bean, examDetails);
                resultDialog.show();
            } else {
                AppUtils.openUserProfileIfAllowed(bean.getUser_id(),bean.getName());
            }
        });
        layoutManager = new LinearLayoutManager(context);
        recycleView.setLayoutManager(layoutManager);
        // With nested scrolling off, the list does not scroll on its own inside the
        // NestedScrollView.
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setAdapter(adapter);
        // Mode 2 is the mode the Rank menu item selects, so the list starts in rank order.
        adapter.sort(2);
        adapter.notifyDataSetChanged();
        if (marksData.getStudents().size() != 0) {
            // Once the list has been laid out, remember the ids of the name views in the first visible row
            new Handler().postDelayed(() -> {
                // The 500 ms delay lets the RecyclerView lay out its rows first; the null checks
                // cover the view being unbound in that time, because unbind sets recycleView to
                // null.
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                if (recycleView != null && recycleView.getChildAt(firstVisiblePosition) != null) {
                    // getRootView returns the top of the window hierarchy, so findViewById
                    // searches the whole window, not only this row.
                    if (recycleView.getChildAt(firstVisiblePosition).getRootView().findViewById(R.id.txtStudentNameR) != null) {
                        if (recycleView != null) {
                            rankNameId = recycleView.getChildAt(firstVisiblePosition).getRootView().findViewById(R.id.txtStudentNameR).getId();
                        }
                    }
                }
                if (recycleView != null && recycleView.getChildAt(firstVisiblePosition) != null) {
                    if (recycleView.getChildAt(firstVisiblePosition).getRootView().findViewById(R.id.txtStudentName) != null) {
                        nameId = recycleView.getChildAt(firstVisiblePosition).getRootView().findViewById(R.id.txtStudentName).getId();
                    }
                }
            }, 500);
        }
        if (tabId == 0) {
            if (llPassingMarksTag != null) {
                llPassingMarksTag.setVisibility(View.GONE);
            }
        } else {
            if (llPassingMarksTag != null) {
                llPassingMarksTag.setVisibility(View.VISIBLE);
            }
        }
        // Taking focus off the list and giving it to the container keeps the list from holding
        // focus in the scroll view when the data is shown.
        recycleView.setFocusable(false);
        nestContainer.requestFocus();
    }


    /**
     * Returns 0 until about 500 ms after populateData has run with at least one student.
     */
    public int getRankNameId() {
        return rankNameId;
    }

    public int getNameId() {
        return nameId;
    }

    public NestedScrollView getNestedScrollView() {
        return nestedScrollView;
    }

    public TextView getTxtSortBy() {
        return txtSortBy;
    }

    /**
     * The rank item is made visible here; the mapping is name to mode 0, roll number to mode 1 and
     * rank to mode 2, and each choice puts the item title plus a down triangle in the sort label.
     */
    public void showSortMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(context, v);
        popupMenu.getMenuInflater().inflate(R.menu.menu_examschedule_fillmarks_sorting, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.rank).setVisible(true);
        popupMenu.show();
        // The listener is attached after show(), which still works because item clicks can only
        // arrive later.
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.name:
                    txtSortBy.setText(item.getTitle() + " \u25bc");
                    adapter.sort(0);
                    adapter.notifyDataSetChanged();
                    return true;
                case R.id.rank:
                    txtSortBy.setText(item.getTitle() + " \u25bc");
                    adapter.sort(2);
                    adapter.notifyDataSetChanged();
                    return true;
                case R.id.roll_no:
                    txtSortBy.setText(item.getTitle() + " \u25bc");
                    adapter.sort(1);
                    adapter.notifyDataSetChanged();
                    return true;
            }
            // Any other menu item is reported as handled and changes nothing.
            return true;
        });
    }

    /**
     * Checks only that the host activity implements ExamScheduleMarker; the cast result is not
     * kept, and a failing cast is rethrown with the activity's toString in the message.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            ExamScheduleMarker examScheduleMarker = (ExamScheduleMarker) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement LogoutUser");
        }
    }

    @Override
    public void onClick(View view) {

        // txtSortBy is the only view that gets this fragment as its click listener, set in
        // populateData.
        switch (view.getId()) {
            case R.id.txtSortBy:
                showSortMenu(txtSortBy);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.fragment_exam_result_student_data, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments nothing is populated and adapter stays null, which is why onResult
        // checks it.
        if (bundle != null) {
            marksData = bundle.getParcelable("data");
            examDetails = bundle.getParcelable("examDetails");
            tabId = bundle.getInt("tabId");
            populateData();
        }
    }

    /**
     * Search text arrives through StringResultListener and is ignored until populateData has built
     * the adapter.
     */
    @Override
    public void onResult(String title) {
        // An empty query restores the full list, so clearing the search text clears the filter.
        if (adapter != null) {
            adapter.getFilter().filter(title);
            adapter.notifyDataSetChanged();
        }
    }
}
