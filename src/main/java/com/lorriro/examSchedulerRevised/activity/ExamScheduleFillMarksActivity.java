/*
 * Shows the marks-entry screen for one subject of one exam. The subject, exam name, total marks
 * and passing marks arrive as intent extras and are shown in a header. A POST request then fetches
 * the class details for that exam and subject. Each returned class becomes one tab backed by an
 * ExamSchedulerFillMarksFragment held in MarksPagerAdapter. The toolbar search box and the pager
 * listener both forward query text only to the tab fragment now in view, and only if it implements
 * StringResultListener.
 */
package com.lorriro.examSchedulerRevised.activity;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.examSchedulerRevised.fragment.ExamSchedulerFillMarksFragment;
import com.lorriro.model.ExamSchedulerDataFromExamIdModel;
import com.lorriro.model.ExamSchedulerFillMarks;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.leave.listener.StringResultListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ExamScheduleFillMarksActivity extends BaseActivity {

    /**
     * Simple class name, used as the tag when fetchFillMarks logs its request.
     */
    private static final String LOG_TAG = ExamScheduleFillMarksActivity.class.getSimpleName();
    List<Integer> arrayList = new ArrayList<>();
    List<Integer> subList = new ArrayList<>();
    @BindView(R.id.txtSubject)
    TextView txtSubject;
    @BindView(R.id.txtSubjectValue)
    TextView txtSubjectValue;
    @BindView(R.id.txtTotalMarks)
    TextView txtTotalMarks;
    @BindView(R.id.txtPassingMarks)
    TextView txtPassingMarks;
    @BindView(R.id.linearClassContainer)
    LinearLayout linearClassContainer;
    @BindView(R.id.examListDataContaineCard)
    CardView examListDataContaineCard;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.txtExamTitle)
    TextView txtExamTitle;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Built anew by each successful response and null until then, which is why the search
     * listeners check it before use.
     */
    private MarksPagerAdapter classPagerAdapter;
    private ExamSchedulerFillMarks fillMarks;
    private ExamSchedulerDataFromExamIdModel.DataBean.SubjectBean subjectBean;
    private int subjectId;
    private int examId;
    /**
     * Copied from subjectBean in onCreate and 0 until then; passingMarks is a float, so a required
     * mark of 35 is shown as "35.0".
     */
    private int totalMarks = 0;
    private float passingMarks = 0;
    private String examName;
    private SearchView searchView;
    private String lastQuery;
    /**
     * Text that the pager listener's d method pushes to the current fragment; when it is empty, an
     * empty query is sent instead.
     */
    private String filterText = "";

    /**
     * Derived from subjectBean's can_fill_marks in onCreate and passed unchanged to every tab
     * fragment; false until then.
     */
    private boolean canFillMarks = false;

    /**
     * fetch fill marks from server
     */
    private void fetchFillMarks() {
        // Without a network the method returns before the progress dialog is shown or any request
        // is queued, leaving the pager empty.
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Role-4 sessions send the student id as inst_user_id; every other role sends the
        // institute user id.
        if (AppUtils.SessionPrefs.isRole4())
            map.put("inst_user_id", AppUtils.SessionPrefs.getStudentId());
        else
            map.put("inst_user_id", AppUtils.SessionPrefs.getInstituteUserId());

        map.put("i_id", AppUtils.SessionPrefs.getInstituteId());
        // Ids are sent as decimal strings, so examId 12 becomes "12"; examId is 0 when the intent
        // lacked EXAMSCHEDULE_EXAM_ID.
        map.put("exam_id", String.valueOf(examId));
        map.put("subject_id", String.valueOf(subjectId));
        // Both the success listener and the error listener hide this dialog again, so every path
        // after this point closes it.
        showProgressDialog();
        AppUtils.logRequest(LOG_TAG, "https://school.example/api/examscheduler_new/get_fill_mark", map);
        com.android.volley.Request<JSONObject> myRequest = new JsonObjectRequest(
                com.android.volley.Request.Method.POST,
                "https://school.example/api/examscheduler_new/get_fill_mark", map,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        hideProgressDialog();
                        // Only status 0 builds tabs; a missing status or any other value just
                        // closes the dialog and leaves any earlier tabs in place.
                        if (response.has("status")) {
                            int status = response.optInt("status");
                            if (status == 0) {
                                fillMarks = AppUtils.createHttpHelper().fromJson(response.toString(), ExamSchedulerFillMarks.class);
                                // The class_details list is cast to ArrayList, so it must be one
                                // for setupClassTabs to receive it.
                                setupClassTabs((ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean>) fillMarks.getData().getClass_details());
                            }
                        }
                    }


                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failure is only printed and the dialog closed; no message is shown to
                        // the user and there is no retry beyond the policy below.
                        error.printStackTrace();
                        hideProgressDialog();
                    }
                });
        // Initial timeout of 300000 ms (five minutes), up to 2 retries after the first attempt,
        // backoff multiplier 1.0.
        myRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                2,
                1.0F));
        // Queued on the shared queue under a fixed tag string, which is the value a cancel-by-tag
        // would have to use.
        MyApplication.getInstance().addToRequestQueue(myRequest, "callWebServiceInquiryList");
    }

    /**
     * setup class tabs
     */
    private void setupClassTabs(ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean> classDetails) {
        // A fresh adapter replaces any earlier one, so each successful fetch rebuilds all tabs
        // from scratch.
        classPagerAdapter = new MarksPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < classDetails.size(); i++) {
            // Each tab gets its own Bundle: the class detail as the parcelable "data", the numbers
            // as strings (totalMarks 100 becomes "100") and canFillMarks as a boolean. An empty
            // class list yields no tabs.
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", classDetails.get(i));
            bundle.putString("totalMarks", String.valueOf(totalMarks));
            bundle.putString("examId", String.valueOf(examId));
            bundle.putString("subjectId", String.valueOf(subjectId));
            bundle.putBoolean("canFillMarks", canFillMarks);
            // The title list stays index-aligned with the fragment list, so class_name of entry i
            // becomes the title of tab i.
            classPagerAdapter.addFragment(ExamSchedulerFillMarksFragment.newInstance(bundle), classDetails.get(i).getClass_name());

        }
        viewpager.setAdapter(classPagerAdapter);
        // Called after setAdapter so the TabLayout creates one tab per adapter page, labelled from
        // getPageTitle.
        tabs.setupWithViewPager(viewpager);
    }

    /**
     * initialization
     */
    private void initialization() {
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.fill_marks));
        // Header values come from the fields set in onCreate, so this method must run only after
        // they are assigned, and subjectBean must be non-null here.
        txtExamTitle.setText(examName);
        txtSubjectValue.setText(subjectBean.getName());
        txtTotalMarks.setText(String.valueOf(totalMarks));
        txtPassingMarks.setText(String.valueOf(passingMarks));
        // The fetch starts before the pager listener is attached; tabs appear only once the
        // response arrives.
        fetchFillMarks();

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // d ignores its argument. An empty filterText sends an empty query to the fragment
                // now in view, otherwise filterText is sent, and in both cases searchView loses
                // focus. searchView is assigned in onCreateOptionsMenu, so that method must have
                // run first.
                filterText = lastQuery != null ? lastQuery : "";
                if (filterText.equals("")) {
                    searchView.setQuery("", false);
                    searchView.clearFocus();
                    Fragment currentFragmentVisible = classPagerAdapter.getItem(viewpager.getCurrentItem());
                    if (currentFragmentVisible instanceof StringResultListener) {
                        ((StringResultListener) currentFragmentVisible).onResult("");
                    }
                } else {
                    searchView.setQuery(filterText, true);
                    searchView.clearFocus();
                    Fragment currentFragmentVisible = classPagerAdapter.getItem(viewpager.getCurrentItem());
                    if (currentFragmentVisible instanceof StringResultListener) {
                        ((StringResultListener) currentFragmentVisible).onResult(filterText);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_schedule_fill_marks);
        ButterKnife.bind(this);
        // Either extra is enough to enter this branch. The fields below are then read from the
        // extras, and examId falls back to 0 when EXAMSCHEDULE_EXAM_ID is absent. Otherwise only a
        // toast is shown and nothing is loaded.
        if (getIntent().hasExtra("EXAMSCHEDULE_SUBJECTBEAN") || getIntent().hasExtra("EXAMSCHEDULE_EXAM_NAME")) {
            subjectBean = getIntent().getExtras().getParcelable("EXAMSCHEDULE_SUBJECTBEAN");
            totalMarks = subjectBean.getTotal_marks();
            passingMarks = subjectBean.getRequired_marks();
            subjectId = subjectBean.getSubject_id();
            examId = getIntent().getIntExtra("EXAMSCHEDULE_EXAM_ID", 0);
            // A can_fill_marks of 0 gives false; any other value, such as 1, gives true.
            canFillMarks = (subjectBean.getCan_fill_marks() != 0) ? true : false;
            examName = getIntent().getExtras().getString("EXAMSCHEDULE_EXAM_NAME");
            // Called last, after every field it reads has been set.
            initialization();
        } else {
            Toast.makeText(mContext, getResources().getString(R.string.data_not_found_dueto_internet), Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_leave_management_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Reset before the lookup, so a menu without the search item leaves searchView null and
        // skips setSearchableInfo below.
        searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    // the adapter exists only once the marks were loaded
                    Fragment currentFragmentVisible = classPagerAdapter != null ? classPagerAdapter.getItem(viewpager.getCurrentItem()) : null;
                    // Each keystroke is forwarded at once, so the visible fragment filters live;
                    // pages that are not in view are not told.
                    lastQuery = newText;
                    if (currentFragmentVisible instanceof StringResultListener) {
                        ((StringResultListener) currentFragmentVisible).onResult(lastQuery);
                    }
                    // Returning false leaves SearchView's own default handling in place.
                    return false;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submit forwards the query the same way as a text change, so pressing search
                    // re-sends the final text to the visible page.
                    Fragment currentFragmentVisible = classPagerAdapter != null ? classPagerAdapter.getItem(viewpager.getCurrentItem()) : null;
                    lastQuery = query;
                    if (currentFragmentVisible instanceof StringResultListener) {
                        ((StringResultListener) currentFragmentVisible).onResult(lastQuery);
                    }
                    return false;
                }
            });
        }

        if (null != searchView) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's home arrow is treated as back; returning true marks the item as handled.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Holds tab fragments and titles in two lists that addFragment keeps the same length; a
     * position is an index into both.
     */
    class MarksPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public MarksPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // b returns the fragment at position, or a new blank Fragment while the list is empty;
            // a position past the end of a non-empty list throws.
            return fragments != null && fragments.size() > 0 ? fragments.get(position) : new Fragment();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            // The page count follows the fragment list, so the number of tabs equals the number of
            // addFragment calls.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
