/*
 * Shows the quizzes for the session's department, institute and year, with a bottom-sheet filter
 * that narrows them by class. onCreate binds the views and sets up the toolbar. initViews then
 * attaches the quiz list, fetches quizzes with selectedClassIds "0", builds the selectable class
 * adapter and fetches the class list. Checking classes updates selectedClasses, the select-all box
 * and the summary label. The select button joins the chosen ids into a comma-separated string and
 * fetches quizzes again. quizList and allClasses are handed to their adapters by reference, so
 * they are cleared and refilled in place, never replaced.
 */
package com.lorriro.testAndPaperModule.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.announcement.adapters.SelectableAdapter;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.model.AllClassRoomListForFilterModel;
import com.lorriro.model.QuizListModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.testAndPaperModule.adapter.NewQuizListAdapter;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ClassName : NewQuizListActivity
 */
public class NewQuizListActivity extends BaseActivity {

    @BindView(R.id.lvTestDashboard)
    RecyclerView lvTestDashboard;

    @BindView(R.id.tvNoData)
    TextView tvNoData;

    @BindView(R.id.ibBottomSheetClose)
    ImageButton ibBottomSheetClose;

    @BindView(R.id.txtNoDataAvailable)
    TextView txtNoDataAvailable;

    @BindView(R.id.llExpandClassList)
    LinearLayout llExpandClassList;

    @BindView(R.id.llAllClassList)
    LinearLayout llAllClassList;

    @BindView(R.id.bottomSheetToolbar)
    LinearLayout bottomSheetToolbar;

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    @BindView(R.id.txtClassList)
    TextView txtClassList;

    @BindView(R.id.lytExpandClassList)
    LinearLayout lytExpandClassList;

    @BindView(R.id.btToggleClassList)
    ImageView btToggleClassList;

    @BindView(R.id.bottom_sheet)
    CardView bottomSheet;

    @BindView(R.id.cbSelectAllClass)
    CheckBox cbSelectAllClass;

    @BindView(R.id.txtBottomSheetToolbarTitle)
    TextView txtBottomSheetToolbarTitle;

    @BindView(R.id.rvSelectClassList)
    RecyclerView rvSelectClassList;

    @BindView(R.id.btnSelectClass)
    Button btnSelectClass;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.nsvClassList)
    NestedScrollView nsvClassList;

    @BindView(R.id.nestedSvFilterClassName)
    NestedScrollView nestedSvFilterClassName;

    @BindView(R.id.cardViewClassList)
    CardView cardViewClassList;

    @BindView(R.id.viewBlur)
    View viewBlur;

    private BottomSheetBehavior bottomSheetBehavior;

    private LinearLayoutManager layoutManager;
    private NewQuizListAdapter quizAdapter;

    /**
     * Starts as "0" and is reset to "0" before each rebuild, so an empty selection always sends
     * "0"; otherwise it holds ids such as "12,15".
     */
    String selectedClassIds = "0";
    private SelectableAdapter classListAdapter;
    /**
     * Shared with classListAdapter, which reads it directly.
     */
    private ArrayList<AllClassRoomListForFilterModel.DataBean> allClasses = new ArrayList<>();
    /**
     * Holds the same DataBean objects as allClasses; contains and remove rely on DataBean.equals.
     */
    private ArrayList<AllClassRoomListForFilterModel.DataBean> selectedClasses = new ArrayList<>();

    /**
     * Passed to quizAdapter in initViews, so updates must mutate this list and then notify the
     * adapter.
     */
    private ArrayList<QuizListModel.DataBean> quizList = new ArrayList<>();

    private void setupBottomSheetClose() {
        ibBottomSheetClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
    }

    /**
     * When offline the dialog is hidden and nothing is requested. On status 1 with non-empty data,
     * allClasses is replaced and the adapter refreshed. Empty data leaves the old list, and any
     * other status shows the server message.
     */
    private void fetchClassList() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            hideProgressDialog();
            return;
        }

        showProgressDialog();
        ApiClient.getApiInterface().getAllClassRoomNameList(
                AppUtils.SessionPrefs.getSelectedDeptId(),
                AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getSelectedYearId(),
                AppUtils.SessionPrefs.getInstituteUserId(),
                AppUtils.SessionPrefs.getRole(),
                AppUtils.SessionPrefs.getSubrole()).enqueue(new Callback<AllClassRoomListForFilterModel>() {
            @Override
            public void onFailure(Call<AllClassRoomListForFilterModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<AllClassRoomListForFilterModel> call, Response<AllClassRoomListForFilterModel> response) {
                hideProgressDialog();
                if (response.body() == null) return;

                AllClassRoomListForFilterModel listModel = response.body();
                if (listModel.getStatus() == 1) {
                    if (listModel.getData().size() > 0) {
                        allClasses.clear();
                        allClasses.addAll(listModel.getData());

                        rvSelectClassList.setAdapter(classListAdapter);
                        classListAdapter.notifyDataSetChanged();
                    }
                } else {
                    AppUtils.showToast(listModel.getMsg());
                }

            }
        });
    }

    /**
     * Sends the current selectedClassIds with the fixed type and 0 arguments. Only status 1 with
     * non-empty data replaces quizList; otherwise quizList is emptied and the no-data view shown.
     */
    private void fetchQuizList() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            hideProgressDialog();
            return;
        }

        showProgressDialog();
        int lcl_Type = 30;
        ApiClient.getApiInterface().getQuizDataList(
                AppUtils.SessionPrefs.getSelectedDeptId(),
                AppUtils.SessionPrefs.getInstituteId(),
                lcl_Type,
                0,
                AppUtils.SessionPrefs.getSelectedYearId(),
                AppUtils.SessionPrefs.getInstituteUserId(),
                selectedClassIds,
                AppUtils.SessionPrefs.getRole(),
                AppUtils.SessionPrefs.getSubrole()).enqueue(new Callback<QuizListModel>() {
            @Override
            public void onFailure(Call<QuizListModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<QuizListModel> call, Response<QuizListModel> response) {
                hideProgressDialog();
                if (response.body() == null) return;

                QuizListModel quizListModel = response.body();
                if (quizListModel.getStatus() == 1 && !quizListModel.getData().isEmpty()) {
                    quizList.clear();
                    quizList.addAll(quizListModel.getData());
                    quizAdapter.notifyDataSetChanged();
                    tvNoData.setVisibility(View.GONE);
                } else {
                    quizList.clear();
                    quizAdapter.notifyDataSetChanged();
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The class list starts collapsed, and both the arrow and the label toggle it through the same
     * method.
     */
    private void setupClassListToggle() {
        lytExpandClassList.setVisibility(View.GONE);
        btToggleClassList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleClassList(btToggleClassList);
            }
        });
        txtClassList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleClassList(btToggleClassList);
            }
        });
    }

    /**
     * Order matters: bottomSheetBehavior must exist before anything changes its state. quizAdapter
     * must be set before fetchQuizList, whose callback notifies it. classListAdapter is created in
     * setupClassSelection before fetchClassList uses it in its callback.
     */
    private void initViews() {

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        // Starts hidden, so only the filter menu item reveals it.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        layoutManager = new LinearLayoutManager(mContext);
        lvTestDashboard.setLayoutManager(layoutManager);

        quizAdapter = new NewQuizListAdapter(mContext, quizList);
        lvTestDashboard.setAdapter(quizAdapter);

        fetchQuizList();

        setupClassListToggle();
        setupClassSelection();
        fetchClassList();
        setupBottomSheetClose();

    }

    /**
     * The callback named onItemClicked sets each row's label and checkbox state, doing the work of
     * binding a row to its class.
     */
    private void setupClassSelection() {
        classListAdapter = new SelectableAdapter<>(mContext, allClasses, new SelectableAdapter.ItemClickListener<AllClassRoomListForFilterModel.DataBean>() {
            @Override
            public void onItemClicked(SelectableAdapter.SelectableHolder<AllClassRoomListForFilterModel.DataBean> holder, AllClassRoomListForFilterModel.DataBean item, int position) {
                holder.checkBox.setText(item.getName());
                // The old listener is removed before setChecked, so restoring a reused row's state
                // cannot fire the previous item's listener and add or remove the wrong class.
                holder.checkBox.setOnCheckedChangeListener(null);
                if (selectedClasses.contains(item)) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The contains checks keep selectedClasses free of duplicates and make
                        // unchecking an absent item a no-op.
                        if (isChecked) {
                            if (!selectedClasses.contains(item)) {
                                selectedClasses.add(item);
                            }
                        } else {
                            if (selectedClasses.contains(item)) {
                                selectedClasses.remove(item);
                            }
                        }
                        // Select-all mirrors whether every class is chosen; with 3 classes,
                        // checking the third sets it and unchecking any clears it. setChecked does
                        // not fire the select-all OnClickListener, so this does not reset the
                        // selection.
                        if (selectedClasses.size() == allClasses.size())
                            cbSelectAllClass.setChecked(true);
                        else
                            cbSelectAllClass.setChecked(false);
                        // Falls back to the select_class string when no class is selected.
                        txtClassList.setText(getSelectedClassNames().isEmpty() ? getResources().getString(R.string.select_class) : getSelectedClassNames());
                    }
                });
            }
        });
        rvSelectClassList.setLayoutManager(new LinearLayoutManager(this));
        rvSelectClassList.setAdapter(classListAdapter);
        rvSelectClassList.setItemAnimator(new DefaultItemAnimator());
        classListAdapter.notifyDataSetChanged();
        rvSelectClassList.setNestedScrollingEnabled(false);

        // Select All
        cbSelectAllClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing first and then adding all of allClasses avoids duplicates;
                // notifyDataSetChanged rebinds every row to show the new state.
                selectedClasses.clear();
                if (cbSelectAllClass.isChecked())
                    selectedClasses.addAll(allClasses);
                classListAdapter.notifyDataSetChanged();
                txtClassList.setText(getSelectedClassNames().isEmpty() ? getResources().getString(R.string.select_class) : getSelectedClassNames());
            }
        });

        btnSelectClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hide Filter BottomSheet and refresh content
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                getSupportActionBar().show();
                selectedClassIds = "0";
                // Joins ids in selection order, for example ids 12, 15 and 20 give "12,15,20";
                // with nothing selected the value stays "0".
                for (int i = 0; i < selectedClasses.size(); i++) {
                    if (i == 0)
                        selectedClassIds = "" + selectedClasses.get(i).getId();
                    else
                        selectedClassIds = selectedClassIds + "," + selectedClasses.get(i).getId();
                }

                // fetch quiz list
                fetchQuizList();
            }
        });

    }

    public static void scrollToView(final NestedScrollView scrollView, final View view) {
        // post defers the scroll to a later turn of the main thread's message queue; here it runs
        // after the expand animation ends.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(500, view.getBottom());
            }
        });
    }

    /**
     * The HashSet drops repeated names and has no fixed order, so "7A" and "8B" may yield "[8B,
     * 7A]". The brackets are removed before AppUtils.removeWhitespace receives the text.
     */
    private String getSelectedClassNames() {
        Set<String> categoryNames = new HashSet<>();
        for (AllClassRoomListForFilterModel.DataBean temp : selectedClasses) {
            categoryNames.add(String.valueOf(temp.getName()));
        }
        return AppUtils.removeWhitespace(categoryNames.toString().replace("[", "").replace("]", ""));
    }

    /**
     * An expanded sheet collapses; any other state hides the action bar and expands the sheet.
     * Each call registers a new callback in place of the previous one.
     */
    private void toggleBottomSheet() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            getSupportActionBar().hide();
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        bottomSheetBehavior.setPeekHeight(-1);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // The action bar stays hidden while the sheet is expanded or collapsed and returns
                // only when the sheet is hidden.
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    getSupportActionBar().hide();
                }

                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    getSupportActionBar().hide();
                }

                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    getSupportActionBar().show();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
    }

    /**
     * rotateToggleIcon decides the direction; only expanding scrolls, once the animation finishes.
     */
    private void toggleClassList(View toggleImageView) {
        boolean isExpanded = rotateToggleIcon(toggleImageView);
        if (isExpanded) {
            ViewAnimation.expand(lytExpandClassList, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToView(nsvClassList, lytExpandClassList);
                }
            });
        } else
            ViewAnimation.collapse(lytExpandClassList);
    }

    private void setupToolbar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.quiz));
    }

    /**
     * A rotation of exactly 0 counts as collapsed: the icon animates to 180 and true is returned.
     * Any other rotation, including one caught partway through the 200 ms animation, animates back
     * to 0 and returns false.
     */
    public boolean rotateToggleIcon(View toggleIconImageView) {
        if (toggleIconImageView.getRotation() == 0) {
            toggleIconImageView.animate().setDuration(200).rotation(180);
            return true;
        } else {
            toggleIconImageView.animate().setDuration(200).rotation(0);
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_quiz_list);
        // Views must be bound before initViews touches any of them.
        ButterKnife.bind(this);
        setupToolbar();
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses this menu resource, hiding search and leaving only the filter action visible.
        getMenuInflater().inflate(R.menu.menu_expense_voucher_search_filter, menu);

        MenuItem itemSearch = menu.findItem(R.id.action_search);
        MenuItem itemFilter = menu.findItem(R.id.action_filter);

        itemSearch.setVisible(false);
        itemFilter.setVisible(true);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            case R.id.action_filter:
                // Whatever toggleBottomSheet did, both branches then set STATE_EXPANDED, so
                // tapping the filter always leaves the sheet expanded.
                toggleBottomSheet();
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
