/*
 * Shows the class teachers and the subject teachers from one user-summary request as two lists,
 * and reports to the host activity how many distinct user names the two lists hold together.
 * onAttach takes the host as the count listener. onCreateView binds the views, builds both
 * adapters over this fragment's full lists and starts the request. The request's answer refills
 * those lists, switches each list between its rows and its "none found" views, and sends the
 * count. onResult filters both lists by name on background tasks and gives each result to its
 * adapter, leaving the full lists as they were. The host is cast both to the count listener and to
 * UserSummeryDetailsActivity, so it must be both.
 */
package com.lorriro.userSummery.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorriro.Utils.AppUtils;
import com.lorriro.fragment.BaseFragment;
import com.lorriro.leaveManagmentModule.activity.StudentLeaveManagementActivity;
import com.lorriro.model.UserSummeryDetailsScreen;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.userSummery.activity.UserSummeryDetailsActivity;
import com.lorriro.userSummery.adapter.CustomUserDetailsClassTeacherAdapter;
import com.lorriro.userSummery.adapter.CustomUserDetailsSubjectTeacherAdapter;
import com.myclasscampus.lorriro.R;

import app.leave.listener.StringResultListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassTeacherFragment extends BaseFragment implements StringResultListener {

    @BindView(R.id.recycleViewClassTeacher)
    RecyclerView recycleViewClassTeacher;
    @BindView(R.id.recycleViewSubjectTeacher)
    RecyclerView recycleViewSubjectTeacher;
    @BindView(R.id.txtNoClassTeacherFound)
    TextView txtNoClassTeacherFound;
    @BindView(R.id.txtNoSubTeacherFound)
    TextView txtNoSubTeacherFound;
    @BindView(R.id.llnoClassTeacher)
    LinearLayout llnoClassTeacher;
    @BindView(R.id.llnoSubjectTeacher)
    LinearLayout llnoSubjectTeacher;
    Activity hostActivity;
    Unbinder unbinder;
    private CustomUserDetailsClassTeacherAdapter classTeacherAdapter;
    private CustomUserDetailsSubjectTeacherAdapter subjectTeacherAdapter;
    private LinearLayoutManager classTeacherLayoutManager, subjectTeacherLayoutManager;
    /**
     * Text of the latest search. The filter tasks read this field when they run, not when they are
     * started, so each task uses whatever query was set last.
     */
    private String searchQuery = "";

    /**
     * Distinct name count of the last usable response. It is reset on each response and then set
     * from uniqueUsers just before it is sent to countListener.
     */
    private int teacherCount = 0;
    /**
     * Set in onAttach from the host. A host that does not implement the listener fails that cast
     * with a ClassCastException.
     */
    private StudentLeaveManagementActivity.MemberCountListener countListener;

    /**
     * Full lists from the latest response. Each adapter is built over one of these lists, so
     * clearing, refilling and notifying them updates the screen until a filter hands the adapter a
     * different list.
     */
    private ArrayList<UserSummeryDetailsScreen.DataBean.ClassteacherBean> classTeacherList = new ArrayList<>();
    private ArrayList<UserSummeryDetailsScreen.DataBean.SubjectTeachersBean> subjectTeacherList = new ArrayList<>();

    /**
     * Results of the latest filter run. Each run replaces the field with a new list, which is then
     * passed to the adapter.
     */
    ArrayList<UserSummeryDetailsScreen.DataBean.ClassteacherBean> filteredClassTeachers = new ArrayList<>();
    ArrayList<UserSummeryDetailsScreen.DataBean.SubjectTeachersBean> filteredSubjectTeachers = new ArrayList<>();

    /**
     * Collects the user names from both lists, so a name that is both a class teacher and a
     * subject teacher counts once. It is cleared when a usable response arrives, so only the
     * latest fetch is counted.
     */
    private HashSet<String> uniqueUsers = new HashSet<>();

    @Override
    public void onAttach(Activity activity) {
        // The host is kept here and then cast to the member count listener below.
        hostActivity = activity;
        super.onAttach(activity);
        this.countListener = (StudentLeaveManagementActivity.MemberCountListener) hostActivity;
    }

    /**
     * Requests the summary for the session's institute, year, institute user and user, together
     * with the summary id and list type that the details activity holds. A non-cancelable progress
     * dialog covers the wait. Status 0 is the success case, and the data block is read only under
     * it. Any other status shows the server message and leaves the lists and the name set as they
     * were, so the count sent is the one from the previous set.
     */
    private void fetchUserSummary() {

        {
            final ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(getString(R.string.Fetching_data_from_server));
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Both casts on getActivity() need the host to be UserSummeryDetailsActivity at the
            // moment the request is built.
            ApiClient.getApiInterface().getUserSummerDetails(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getSelectedYearId(),
                    AppUtils.SessionPrefs.getInstituteUserId(), ((UserSummeryDetailsActivity) getActivity()).getSummaryId(),
                    AppUtils.SessionPrefs.getUserId(), ((UserSummeryDetailsActivity) getActivity()).getListType())
                    .enqueue(new Callback<UserSummeryDetailsScreen>() {
                        @Override
                        public void onFailure(Call<UserSummeryDetailsScreen> call, Throwable t) {
                            // A failed call leaves the lists, the views and the count unchanged.
                            progressDialog.dismiss();
                            AppUtils.handleError(t);
                        }

                        @Override
                        public void onResponse(Call<UserSummeryDetailsScreen> call, Response<UserSummeryDetailsScreen> response) {
                            // The screen was left before the answer came: its views are unbound.
                            if (getView() == null) return;

                            // The dialog is dismissed on these early returns too, because it is
                            // not cancelable.
                            if (response == null) {
                                progressDialog.dismiss();
                                return;
                            }
                            UserSummeryDetailsScreen bean = response.body();
                            if (bean == null) {
                                progressDialog.dismiss();
                                return;
                            }
                            // Reset before the response is read. The final count comes from
                            // uniqueUsers, which is refilled for each usable response.
                            teacherCount = 0;
                            if (bean.getStatus() == 0) {

                                // Both lists and the name set are emptied first. An empty
                                // response shows the "none found" views.
                                uniqueUsers.clear();
                                classTeacherList.clear();
                                subjectTeacherList.clear();
                                // With at least one class teacher, the list is filled, the adapter
                                // notified, the list view shown and every name added to the set.
                                // Otherwise the adapter is notified of the now empty list and the
                                // "none found" views are shown.
                                if (bean.getData().getClassteacher().size() > 0) {
                                    classTeacherList.clear();
                                    classTeacherList.addAll(bean.getData().getClassteacher());
                                    classTeacherAdapter.notifyDataSetChanged();


                                    llnoClassTeacher.setVisibility(View.GONE);
                                    txtNoClassTeacherFound.setVisibility(View.GONE);
                                    recycleViewClassTeacher.setVisibility(View.VISIBLE);

                                    // Names are added exactly as given. The same name in a
                                    // different case counts twice, while a repeated identical name
                                    // counts once.
                                    for (UserSummeryDetailsScreen.DataBean.ClassteacherBean teacher : bean.getData().getClassteacher()) {
                                        uniqueUsers.add(teacher.getUser());
                                    }

                                } else {
                                    classTeacherAdapter.notifyDataSetChanged();
                                    llnoClassTeacher.setVisibility(View.VISIBLE);
                                    txtNoClassTeacherFound.setVisibility(View.VISIBLE);
                                    recycleViewClassTeacher.setVisibility(View.GONE);
                                }

                                // The subject-teacher branch mirrors the class-teacher one and
                                // adds its names to the same set, which is how a person in both
                                // lists is counted once.
                                if (bean.getData().getSubject_teachers().size() > 0) {
                                    subjectTeacherList.clear();
                                    subjectTeacherList.addAll(bean.getData().getSubject_teachers());
                                    subjectTeacherAdapter.notifyDataSetChanged();


                                    llnoSubjectTeacher.setVisibility(View.GONE);
                                    txtNoSubTeacherFound.setVisibility(View.GONE);
                                    recycleViewSubjectTeacher.setVisibility(View.VISIBLE);

                                    for (UserSummeryDetailsScreen.DataBean.SubjectTeachersBean teacher : bean.getData().getSubject_teachers()) {
                                        uniqueUsers.add(teacher.getUser());
                                    }

                                } else {
                                    subjectTeacherAdapter.notifyDataSetChanged();
                                    llnoSubjectTeacher.setVisibility(View.VISIBLE);
                                    txtNoSubTeacherFound.setVisibility(View.VISIBLE);
                                    recycleViewSubjectTeacher.setVisibility(View.GONE);
                                }
                            } else {
                                AppUtils.showToast(bean.getMsg());
                            }


                            progressDialog.dismiss();
                            // Example: class teachers "A" and "B" and subject teachers "B" and "C"
                            // fill the set with three names, so 3 is sent to the listener.
                            teacherCount = uniqueUsers.size();
                            countListener.onMemberCountChanged(teacherCount);
                        }
                    });
        }
    }

    /**
     * Binds the views, then gives each list view a linear layout manager and an adapter over its
     * full list. The adapters must exist before fetchUserSummary runs, because its answer notifies
     * them. savedInstanceState is not read.
     */
    private void initViews(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);

        classTeacherLayoutManager = new LinearLayoutManager(getActivity());
        subjectTeacherLayoutManager = new LinearLayoutManager(getActivity());

        // Only the class-teacher manager asks for auto-measure; the subject-teacher manager keeps
        // its default.
        classTeacherLayoutManager.setAutoMeasureEnabled(true);
        recycleViewClassTeacher.setLayoutManager(classTeacherLayoutManager);

        classTeacherAdapter = new CustomUserDetailsClassTeacherAdapter(getContext(), classTeacherList);
        recycleViewClassTeacher.setAdapter(classTeacherAdapter);
        recycleViewClassTeacher.setNestedScrollingEnabled(false);


        recycleViewSubjectTeacher.setLayoutManager(subjectTeacherLayoutManager);

        subjectTeacherAdapter = new CustomUserDetailsSubjectTeacherAdapter(getContext(), subjectTeacherList);
        recycleViewSubjectTeacher.setAdapter(subjectTeacherAdapter);
        recycleViewSubjectTeacher.setNestedScrollingEnabled(false);

        fetchUserSummary();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are bound and the fetch is started on every onCreateView, so a view that is
        // created again requests the data again.
        View view = inflater.inflate(R.layout.fragment_class_teacher, container, false);
        initViews(view, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. A filter callback that finishes after this point would touch
        // null views; the fetch's answer checks for the view first.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Receives each new search text. A null query throws at isEmpty.
     */
    @Override
    public void onResult(String query) {
        this.searchQuery = query;
        // An empty query first gives each adapter its full list back. Both filter tasks still run
        // afterwards and replace those lists with their own results.
        if (query.isEmpty()) {

            classTeacherAdapter.setClassTeacherList(classTeacherList);
            subjectTeacherAdapter.setSubjectTeachers(subjectTeacherList);
        }
        // With the default AsyncTask executor the two tasks run one after the other. Both read
        // searchQuery and the full lists on the background thread.
        new ClassTeacherFilterTask().execute();
        new SubjectTeacherFilterTask().execute();
    }
    /**
     * Keeps the class teachers whose name contains the query, ignoring case. For example, the
     * query "ab" matches "Abc" and "cab" but not "acb". The task then shows the matches or the
     * "none found" views.
     */
    private class ClassTeacherFilterTask extends AsyncTask<Void, Void,
            List<UserSummeryDetailsScreen.DataBean.ClassteacherBean>> {

        @Override
        protected List<UserSummeryDetailsScreen.DataBean.ClassteacherBean> doInBackground(Void... voids) {
            // Starts a new result list, so a new filter leaves the list the adapter holds untouched.
            filteredClassTeachers = new ArrayList<>();

            for (UserSummeryDetailsScreen.DataBean.ClassteacherBean member : classTeacherList) {
                // A null user name would throw a NullPointerException here.
                if (member.getUser().toLowerCase().contains(searchQuery.toLowerCase())) {
                    filteredClassTeachers.add(member);
                }
            }
            return filteredClassTeachers;
        }

        /**
         * Runs on the main thread, where the adapter and the views may be changed. It relies on
         * the views still being bound.
         */
        @Override
        protected void onPostExecute(List<UserSummeryDetailsScreen.DataBean.ClassteacherBean> members) {
            super.onPostExecute(members);

            // The adapter now holds the filter's list instead of classTeacherList, so later fetch
            // notifications do not reach the screen until an empty query restores the full list.
            classTeacherAdapter.setClassTeacherList(members);

            if (members.isEmpty()) {
                llnoClassTeacher.setVisibility(View.VISIBLE);
                txtNoClassTeacherFound.setVisibility(View.VISIBLE);
                recycleViewClassTeacher.setVisibility(View.GONE);
            } else {
                llnoClassTeacher.setVisibility(View.GONE);
                txtNoClassTeacherFound.setVisibility(View.GONE);
                recycleViewClassTeacher.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Applies the same case-insensitive name filter to subjectTeacherList and drives the
     * subject-teacher views the same way.
     */
    private class SubjectTeacherFilterTask extends AsyncTask<Void, Void,
            ArrayList<UserSummeryDetailsScreen.DataBean.SubjectTeachersBean>> {

        @Override
        protected ArrayList<UserSummeryDetailsScreen.DataBean.SubjectTeachersBean> doInBackground(Void... voids) {
            filteredSubjectTeachers = new ArrayList<>();

            for (UserSummeryDetailsScreen.DataBean.SubjectTeachersBean subTeacher : subjectTeacherList) {
                if (subTeacher.getUser().toLowerCase().contains(searchQuery.toLowerCase())) {
                    filteredSubjectTeachers.add(subTeacher);
                }
            }
            return filteredSubjectTeachers;
        }

        @Override
        protected void onPostExecute(ArrayList<UserSummeryDetailsScreen.DataBean.SubjectTeachersBean> members) {
            super.onPostExecute(members);

            subjectTeacherAdapter.setSubjectTeachers(members);

            if (members.isEmpty()) {
                llnoSubjectTeacher.setVisibility(View.VISIBLE);
                txtNoSubTeacherFound.setVisibility(View.VISIBLE);
                recycleViewSubjectTeacher.setVisibility(View.GONE);
            } else {
                llnoSubjectTeacher.setVisibility(View.GONE);
                txtNoSubTeacherFound.setVisibility(View.GONE);
                recycleViewSubjectTeacher.setVisibility(View.VISIBLE);
            }
        }
    }
}
