/*
 * Shows a paged, searchable list of material stores fetched from the server, with a bottom sheet
 * for filtering by class, an add button, per-row edit and delete, and a first-run tutorial made of
 * chained tooltip steps. onCreate binds views, wires adapters and listeners in initialization,
 * then fetches page zero. loadMaterialStores is the single fetch path, re-entered from search,
 * swipe refresh, the class filter, endless scrolling, delete, activity results and onResume.
 * Callers first set the shared request fields pageOffset, loadMode, searchQuery and
 * selectedClassIds, and the response handler reads loadMode to decide whether to replace the
 * adapter rows. The tutorial methods hand off to one another through toolTipView and
 * tapTargetPrompt, keeping the screen disabled until the last step turns it back on.
 */
package com.lorriro.materialStoreModule.activity;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.Utils.EndlessScrollListener;
import com.lorriro.activity.BaseActivity;
import com.lorriro.announcement.adapters.SelectableAdapter;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.materialStoreModule.adapter.MaterialStoreListAdapter;
import com.lorriro.model.AllMaterialStoreListModel;
import com.lorriro.model.GenericAPIResponseForCreateMsg;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import app.storage.prefs.PrefsHelper;

import app.model.YearMapping;
import app.model.OfflineClassroomResponse;
import app.model.OfflineDepartmentResponse;

import io.realm.RealmResults;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * mContext, mActivity and the progress dialog helpers used throughout are inherited from
 * BaseActivity, since they are not declared here.
 */
public class MaterialStoreListActivity extends BaseActivity {

    @BindView(R.id.viewBlur)
    View viewBlur;
    @BindView(R.id.rlMainMaterialStoreList)
    RelativeLayout rlMainMaterialStoreList;
    @BindView(R.id.rvMaterialList)
    RecyclerView rvMaterialList;
    @BindView(R.id.btnClearFilerMaterial)
    Button btnClearFilerMaterial;
    @BindView(R.id.bottom_sheet)
    CardView bottomSheet;
    @BindView(R.id.bottom_sheet_toolbar)
    LinearLayout bottomSheetToolbar;
    @BindView(R.id.txtBottomSheetToolbarTitle)
    TextView txtBottomSheetToolbarTitle;
    @BindView(R.id.ibBottomSheetClose)
    ImageButton ibBottomSheetClose;
    @BindView(R.id.swipeRefreshForStoreList)
    SwipeRefreshLayout swipeRefreshForStoreList;
    @BindView(R.id.nestedSvFilterClassName)
    NestedScrollView nestedSvFilterClassName;
    @BindView(R.id.llAllMaterialList)
    LinearLayout llAllMaterialList;
    @BindView(R.id.rvSelectClassList)
    RecyclerView rvSelectClassList;
    @BindView(R.id.cbSelectAllClass)
    CheckBox cbSelectAllClass;
    @BindView(R.id.fabAddMaterialStore)
    FloatingActionButton fabAddMaterialStore;
    /**
     * Holds the object for the tutorial step being shown. Each show method creates a new one, and
     * the step's state callback sets it back to null when the step ends.
     */
    uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder toolTipView = null;
    /**
     * Holds what toolTipView.create() returned for the current step. While it is non-null the info menu
     * item ignores taps, and each step's callback only moves on to the next step when it is
     * non-null.
     */
    uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt tapTargetPrompt;
    @BindView(R.id.btnSelectClass)
    Button btnSelectClass;
    @BindView(R.id.nsvClassList)
    NestedScrollView nsvClassList;
    @BindView(R.id.llExpandClassList)
    LinearLayout llExpandClassList;
    @BindView(R.id.btToggleClassList)
    ImageView btToggleClassList;
    @BindView(R.id.txtClassList)
    TextView txtClassList;
    @BindView(R.id.cardViewClassList)
    CardView cardViewClassList;
    @BindView(R.id.lytExpandClassList)
    LinearLayout lytExpandClassList;
    @BindView(R.id.txtNoStoreFound)
    TextView txtNoStoreFound;
    @BindView(R.id.nestedScrollViewStoreList)
    NestedScrollView nestedScrollViewStoreList;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Classes offered in the filter sheet. classListAdapter is given this same list instance, so
     * it is cleared and refilled in place rather than reassigned.
     */
    private ArrayList<AllMaterialStoreListModel.ClassDataBean> classDataList = new ArrayList<>();
    /**
     * Checked subset of classDataList, kept in the order the boxes were ticked. Matching uses
     * contains and remove, so ClassDataBean equality decides whether a row counts as selected.
     */
    private ArrayList<AllMaterialStoreListModel.ClassDataBean> selectedClasses = new ArrayList<>();
    MaterialStoreListAdapter storeAdapter;
    private ArrayList<AllMaterialStoreListModel> storeResponses = new ArrayList<>();
    private SelectableAdapter classListAdapter;
    /**
     * Set just before deleteMaterialStore runs, because the delete request sends this field rather
     * than reading the row passed in.
     */
    private int deleteStoreId = 0;
    /**
     * Latest search text, sent with every list request, including the class-list request in
     * loadClassList.
     */
    private String searchQuery = "";
    LinearLayoutManager layoutManager;
    /**
     * Last successful body from loadMaterialStores. The sheet toggling, the sheet state callback
     * and the info tutorial read its can_create flag.
     */
    AllMaterialStoreListModel storeListModel;
    /**
     * Offset sent with each page request. It is reset to 0 for a fresh list and advanced by 60 in
     * loadNextPage, matching the page size of 60 in loadMaterialStores.
     */
    private int pageOffset = 0;
    /**
     * 0 means a fresh load that replaces the adapter rows and updates the empty view. loadNextPage
     * sets it to 1, and in that mode the response appends its rows and leaves the delayed
     * visibility check alone.
     */
    private int loadMode = 0;
    /**
     * selectedClassIds is reset to "0" when no class is chosen, and otherwise holds comma-joined
     * ids in selection order, such as "5,8". selectedClassIdsText is only built in loadClassList
     * and is null before that.
     */
    String selectedClassIds = "0", selectedClassIdsText;
    private BottomSheetBehavior bottomSheetBehavior;

    EndlessScrollListener scrollListener;
    private boolean isLoading;

    /**
     * Binding must happen before setupActionBar and initialization because both use the bound
     * views. onResume will also post another page-zero load 300 ms later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_store_list);
        ButterKnife.bind(this);
        setupActionBar();
        initialization();
        pageOffset = 0;
        loadMaterialStores();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Reuses the exam schedule menu and only forces the search and filter items visible.
        getMenuInflater().inflate(R.menu.menu_exam_schedule_exam_list, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        MenuItem filterMenuItem = menu.findItem(R.id.action_filter);
        searchMenuItem.setVisible(true);
        filterMenuItem.setVisible(true);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        SearchView searchView = null;
        if (searchMenuItem != null) {
            searchView = (SearchView) searchMenuItem.getActionView();
            // Submit and text change follow the same rule. Text of 1 or 2 characters is stored but
            // fetches nothing, while empty text or text of 3 or more characters restarts at page
            // zero. For example, typing "m" and then "ma" sends no request, "mat" sends one, and
            // clearing the field sends another. A stored short query is still sent by the next
            // refresh.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    searchQuery = query;
                    if (query.length() > 2) {
                        loadMode = 0;
                        pageOffset = 0;
                        loadMaterialStores();
                    }
                    if (query.length() == 0) {
                        loadMode = 0;
                        pageOffset = 0;
                        loadMaterialStores();
                    }
                    // Returning false leaves the SearchView's own submit handling in place.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    searchQuery = newText;
                    if (newText.length() > 2) {
                        loadMode = 0;
                        pageOffset = 0;
                        loadMaterialStores();
                    }
                    if (newText.length() == 0) {
                        loadMode = 0;
                        pageOffset = 0;
                        loadMaterialStores();
                    }
                    return false;
                }
            });

        }
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            // Sets TextView's private mCursorDrawableRes field by reflection to use the custom
            // cursor. Any exception, such as NoSuchFieldException when the field is missing on a
            // platform, is swallowed and the default cursor stays.
            AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
            try {
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableRes.setAccessible(true);
                mCursorDrawableRes.set(searchTextView, R.drawable.searchview_cursor); // use the custom cursor drawable in the search field
            } catch (Exception e) {
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, the calendar item is consumed without action, and info starts
        // the tutorial only when no step is already active.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_calender:
                return true;
            case R.id.actionInfo:
                if (tapTargetPrompt == null) {
                    showInfoTutorial(R.id.actionInfo);
                }
                return true;
            case R.id.action_filter:
                toggleBottomSheet();

                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills the class choices in the filter sheet. The institute_id preference must hold a numeric
     * string, because Integer.valueOf throws NumberFormatException for anything else, including
     * the "" default.
     */
    private void loadClassList() {
        int instId = Integer.valueOf(PrefsHelper.getString("institute_id", ""));

        DatabaseHelper databaseHelper = new DatabaseHelper();
        RealmResults<YearMapping> yearMappings;
        yearMappings = databaseHelper.getInstituteExams(instId);

        List<OfflineDepartmentResponse> departmentItems = new ArrayList<>();
        List<OfflineClassroomResponse> classRoomItems = AppUtils.SessionPrefs.getUserRealmList();

        List<Integer> classroomIds = new ArrayList<>();
        List<Integer> departmentIds = new ArrayList<>();
        for (OfflineClassroomResponse classroom : classRoomItems) {
            classroomIds.add(classroom.getClassId());
        }
        // A list such as [3, 7] prints as "[3, 7]", and stripping the brackets gives "3, 7" before
        // removeWhitespace is applied.
        String classIds = AppUtils.removeWhitespace(classroomIds.toString().trim().replace("[", "").replace("]", ""));

        for (OfflineDepartmentResponse department : departmentItems) {
            departmentIds.add(department.getId());
        }

        // Gathers the departments of every year mapping, then joins their ids with commas, so
        // departments 4 and 9 give "4,9". With no departments, selectedClassIdsText keeps its
        // previous value.
        for (int i = 0; i < yearMappings.size(); i++) {
            YearMapping item = yearMappings.get(i);
            departmentItems.addAll(item.getItems());
        }
        if (departmentItems.size() > 0) {
            for (int j = 0; j < departmentItems.size(); j++) {
                if (j == 0) {
                    selectedClassIdsText = String.valueOf(departmentItems.get(j).getId());
                } else {
                    selectedClassIdsText += "," + String.valueOf(departmentItems.get(j).getId());
                }
            }
        }
        String departmentIdsStr = AppUtils.removeWhitespace(departmentIds.toString().trim().replace("[", " ").replace("]", " "));
        // When offline, no request is made and the class list keeps whatever it already shows.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            hideProgressDialog();
            return;
        }
        showProgressDialog();
        // Both size and offset are 0 here, and only getClassData of the reply is read, not the
        // store rows.
        Call<AllMaterialStoreListModel> call = ApiClient.getApiInterface().getAllMaterialList(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getSubrole(), classIds, AppUtils.SessionPrefs.getSelectedYearId(), selectedClassIdsText, AppUtils.SessionPrefs.getInstituteOrStudentId(), AppUtils.SessionPrefs.getRole(), searchQuery, 0, 0);
        call.enqueue(new Callback<AllMaterialStoreListModel>() {
            @Override
            public void onResponse(Call<AllMaterialStoreListModel> call, Response<AllMaterialStoreListModel> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }
                AllMaterialStoreListModel storeListModel;
                storeListModel = response.body();
                if (storeListModel.getStatus() == 0) {
                    // An empty classData array leaves the previous class list untouched. Otherwise
                    // the list is refilled in place and the adapter is set again on the
                    // RecyclerView.
                    if (storeListModel.getClassData().size() > 0) {
                        classDataList.clear();
                        classDataList.addAll(storeListModel.getClassData());
                        rvSelectClassList.setAdapter(classListAdapter);
                        classListAdapter.notifyDataSetChanged();
                    }
                } else {
                    AppUtils.showToast(storeListModel.getMsg());
                }
            }

            @Override
            public void onFailure(Call<AllMaterialStoreListModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Builds the department filter from the year mappings and requests one page of stores,
     * filtered by class ids, department ids and search text, starting at pageOffset. It is the one
     * place that fills the store list.
     */
    private void loadMaterialStores() {

        // The same numeric precondition on institute_id applies as in loadClassList.
        final int instId = Integer.valueOf(PrefsHelper.getString("institute_id", ""));
        final String classId = String.valueOf(PrefsHelper.getInt("selected_year_id", 0));
        final int departId = PrefsHelper.getInt("selected_dept_id", 0);

        DatabaseHelper databaseHelper = new DatabaseHelper();
        RealmResults<YearMapping> yearMappings;
        yearMappings = databaseHelper.getInstituteExams(instId);

        ArrayList<OfflineDepartmentResponse> departmentItems = new ArrayList<>();
        List<OfflineClassroomResponse> classRoomItems = AppUtils.SessionPrefs.getUserRealmList();

        List<Integer> classroomIds = new ArrayList<>();
        List<Integer> departmentIds = new ArrayList<>();
        for (OfflineClassroomResponse classroom : classRoomItems) {
            classroomIds.add(classroom.getClassId());
        }

        for (int i = 0; i < yearMappings.size(); i++) {
            YearMapping item = yearMappings.get(i);
            departmentItems.addAll(item.getItems());
        }

        for (OfflineDepartmentResponse department : departmentItems) {
            departmentIds.add(department.getId());
        }

        // trim runs before the brackets are replaced, so [4, 9] becomes " 4, 9 " with a space at
        // each end before removeWhitespace.
        String departmentIdsStr = AppUtils.removeWhitespace(departmentIds.toString().trim().replace("[", " ").replace("]", " "));

        // When offline, the swipe spinner and progress dialog are stopped and the current rows
        // stay on screen.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            if (swipeRefreshForStoreList.isRefreshing()) {
                swipeRefreshForStoreList.setRefreshing(false);
            }
            hideProgressDialog();
            return;
        }
        showProgressDialog();
        // pages of 60 stores, starting at pageOffset
        Call<AllMaterialStoreListModel> call = ApiClient.getApiInterface().getAllMaterialList(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getSubrole(), selectedClassIds, AppUtils.SessionPrefs.getSelectedYearId(), departmentIdsStr, AppUtils.SessionPrefs.getInstituteOrStudentId(), AppUtils.SessionPrefs.getRole(), searchQuery, 60, pageOffset);

        call.enqueue(new Callback<AllMaterialStoreListModel>() {
            @Override
            public void onResponse(Call<AllMaterialStoreListModel> call, Response<AllMaterialStoreListModel> response) {
                // isLoading is cleared before any early return, so even a null body leaves it
                // false.
                isLoading = false;
                hideProgressDialog();
                // Retrofit gives a null body for error responses, and this return skips every
                // later step of the handler.
                if (response.body() == null) {
                    swipeRefreshForStoreList.setRefreshing(false);
                    return;
                }
                storeListModel = response.body();
                if (storeListModel.getStatus() == 0) {
                    // A null data field shows the empty message and returns before the create
                    // button and paging counters are updated.
                    if (storeListModel.getData() == null) {
                        txtNoStoreFound.setVisibility(View.VISIBLE);
                        rvMaterialList.setVisibility(View.GONE);
                        return;
                    }

                    // Only fresh loads replace the rows. The adapter receives the can_edit and
                    // can_remove flags together with the rows, and an empty page clears the list.
                    if (loadMode != 1) {
                        if (storeListModel.getData().isEmpty()) {
                            storeAdapter.updateData(new ArrayList<>(), storeListModel.getCan_edit(), storeListModel.getCan_remove());
                            txtNoStoreFound.setVisibility(View.VISIBLE);
                        } else {
                            storeAdapter.updateData(storeListModel.getData(), storeListModel.getCan_edit(), storeListModel.getCan_remove());
                            rvMaterialList.setVisibility(View.VISIBLE);
                            txtNoStoreFound.setVisibility(View.GONE);
                        }
                    } else {
                        storeAdapter.getMaterialList().addAll(storeListModel.getData());
                        storeAdapter.notifyDataSetChanged();
                    }

                    // On a page-zero load the scroll listener's page and total counters are reset
                    // so that paging restarts from the first page.
                    if (pageOffset == 0) {
                        scrollListener.setCurrentPage(0);
                        scrollListener.setPreviousTotal(0);
                        scrollListener.setStartingPageIndex(0);
                        scrollListener.setLoading(true);
                    }

                    // Runs one second after the adapter update, and only for fresh loads. It shows
                    // the empty text and hides the list when
                    // layoutManager.findFirstVisibleItemPosition() returns -1, and otherwise does
                    // the reverse.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            int pos = layoutManager.findFirstVisibleItemPosition();

                            if (loadMode == 0) {
                                if (pos == -1) {
                                    txtNoStoreFound.setVisibility(View.VISIBLE);
                                    rvMaterialList.setVisibility(View.GONE);
                                } else {
                                    txtNoStoreFound.setVisibility(View.GONE);
                                    rvMaterialList.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }, 1000);

                    // The button is shown for any can_create value other than 0. The sheet code
                    // elsewhere shows it only when can_create equals exactly 1.
                    if (storeListModel.getCan_create() == 0) {
                        fabAddMaterialStore.setVisibility(View.GONE);
                    } else {
                        fabAddMaterialStore.setVisibility(View.VISIBLE);
                    }
                    // 150 ms later, a swipe-started load has its spinner stopped, while any other
                    // load has its progress dialog hidden once more.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!swipeRefreshForStoreList.isRefreshing()) {
                                hideProgressDialog();
                            } else {
                                swipeRefreshForStoreList.setRefreshing(false);
                            }
                        }
                    }, 150);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!swipeRefreshForStoreList.isRefreshing()) {
                                hideProgressDialog();
                            } else {
                                swipeRefreshForStoreList.setRefreshing(false);
                            }
                        }
                    }, 150);
                }
            }

            @Override
            public void onFailure(Call<AllMaterialStoreListModel> call, Throwable t) {
                // A failure clears isLoading and hands the error to AppUtils.handleError.
                isLoading = false;
                hideProgressDialog();
                swipeRefreshForStoreList.setRefreshing(false);
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Order matters here. layoutManager must exist before the scroll listener that takes it, and
     * setupClassSelection must create classListAdapter before loadClassList, whose response sets
     * that adapter on the class RecyclerView.
     */
    private void initialization() {
        mActivity = this;
        mContext = this;
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        layoutManager = new LinearLayoutManager(mContext);
        rvMaterialList.setLayoutManager(layoutManager);
        // The adapter starts with an empty row list and is filled by updateData from
        // loadMaterialStores.
        storeAdapter = new MaterialStoreListAdapter(mContext, new ArrayList<>(), storeResponses, new MaterialStoreListAdapter.MaterialActionListener() {
            @Override
            public void onEdit(AllMaterialStoreListModel.DataBean data, final int position, int canEdit) {
                Intent intent = new Intent(mContext, AddMaterialStoreActivity.class);
                intent.putExtra("Edit", canEdit);
                intent.putExtra("Store_Name", storeAdapter.getMaterialList().get(position).getStore_name());
                intent.putExtra("Class_Name", storeAdapter.getMaterialList().get(position).getClassroom_name());
                intent.putExtra("Store_id", storeAdapter.getMaterialList().get(position).getStore_id());
                intent.putExtra("other_can_upload_or_not", storeAdapter.getMaterialList().get(position).getCan_upload_material());
                startActivityForResult(intent, 777);
            }

            @Override
            public void onDelete(AllMaterialStoreListModel.DataBean data, int position) {
                // The id is stored first because deleteMaterialStore sends deleteStoreId.
                deleteStoreId = data.getStore_id();
                deleteMaterialStore(data, position);
            }
        });
        rvMaterialList.setAdapter(storeAdapter);
        swipeRefreshForStoreList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMode = 0;
                pageOffset = 0;
                loadMaterialStores();
            }
        });

        // Attached to the NestedScrollView that wraps the list, not to the RecyclerView. It
        // ignores the page arguments and just asks loadNextPage for the next 60 rows.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                loadNextPage();
            }
        };
        nestedScrollViewStoreList.setOnScrollChangeListener(scrollListener);

        fabAddMaterialStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MaterialStoreListActivity.this, AddMaterialStoreActivity.class);
                startActivityForResult(i, 8808);
            }
        });

        ibBottomSheetClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                fabAddMaterialStore.setVisibility(View.GONE);

            }
        });

        // Empties the selection, resets selectedClassIds to "0", reloads page zero and hides the
        // sheet.
        btnClearFilerMaterial.setOnClickListener(view -> {
            selectedClasses.clear();
            classListAdapter.notifyDataSetChanged();
            cbSelectAllClass.setChecked(false);
            txtClassList.setText(R.string.select_class);
            selectedClassIds = "0";

            for (int i = 0; i < selectedClasses.size(); i++) {
                if (i == 0) {
                    selectedClassIds = "" + selectedClasses.get(i).getId();
                } else {
                    selectedClassIds += "," + selectedClasses.get(i).getId();
                }
            }
            loadMode = 0;
            pageOffset = 0;
            loadMaterialStores();
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });

        setupClassListToggle();
        setupClassSelection();

        loadClassList();
    }

    private void setupActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.material_store));
    }

    /**
     * onItemClicked acts as the row bind callback. It sets each row's label and checked state from
     * selectedClasses, and it updates the selection when a box changes.
     */
    private void setupClassSelection() {
        classListAdapter = new SelectableAdapter<AllMaterialStoreListModel.ClassDataBean>(mContext, classDataList, new SelectableAdapter.ItemClickListener<AllMaterialStoreListModel.ClassDataBean>() {
            @Override
            public void onItemClicked(SelectableAdapter.SelectableHolder<AllMaterialStoreListModel.ClassDataBean> holder, final AllMaterialStoreListModel.ClassDataBean bean, final int position) {
                holder.checkBox.setText(bean.getName());
                // The old listener is removed before setChecked. Otherwise a recycled row's
                // listener, still holding the previous bean, would fire and change
                // selectedClasses.
                holder.checkBox.setOnCheckedChangeListener(null);
                if (selectedClasses.contains(bean)) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (!selectedClasses.contains(bean)) {
                                selectedClasses.add(bean);
                            }
                            String selectedTypeIds = getSelectedClassIds();
                        } else {
                            if (selectedClasses.contains(bean)) {
                                selectedClasses.remove(bean);
                            }
                            String selectedTypeIds = getSelectedClassIds();
                        }
                        // The select-all box mirrors whether every class is ticked, so ticking 3
                        // of 3 checks it and unticking one clears it.
                        cbSelectAllClass.setChecked(selectedClasses.size() == classDataList.size());
                        // The header shows the selected names joined with commas, or the
                        // select-class placeholder when nothing is selected.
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

        // Rebuilds the selection as all classes or none, depending on the box, then
        // notifyDataSetChanged rebinds the rows so their boxes follow.
        cbSelectAllClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedClasses.clear();
                if (cbSelectAllClass.isChecked()) {
                    selectedClasses.addAll(classDataList);
                }
                classListAdapter.notifyDataSetChanged();
                txtClassList.setText(getSelectedClassNames().isEmpty() ? getResources().getString(R.string.select_class) : getSelectedClassNames());
            }
        });

        // Applies the filter. Ids are joined in selection order, so picking 5 and then 8 gives
        // "5,8" and picking none gives "0". The list then reloads from page zero.
        btnSelectClass.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                getSupportActionBar().show();
                selectedClassIds = "0";
                for (int i = 0; i < selectedClasses.size(); i++) {

                    if (i == 0) {
                        selectedClassIds = "" + selectedClasses.get(i).getId();
                    } else {
                        selectedClassIds += "," + selectedClasses.get(i).getId();
                    }
                }
                loadMode = 0;
                pageOffset = 0;
                loadMaterialStores();
            }
        });
    }

    /**
     * Each call moves the offset by one page of 60, so the second page uses offset 60 and the
     * third uses 120.
     */
    private void loadNextPage() {
        loadMode = 1;
        pageOffset += 60;
        loadMaterialStores();
    }

    /**
     * The scroll is posted to the view's queue so it runs after the current work, such as the
     * expand animation's end callback. It scrolls vertically to the bottom edge of viewToHold.
     */
    public static void scrollToView(final NestedScrollView scrollToView, final View viewToHold) {
        scrollToView.post(new Runnable() {
            @Override
            public void run() {
                scrollToView.scrollTo(500, viewToHold.getBottom());
            }
        });
    }

    /**
     * The HashSet drops duplicate ids and does not keep selection order, unlike selectedClassIds.
     */
    private String getSelectedClassIds() {
        HashSet<String> ids = new HashSet<>();
        for (AllMaterialStoreListModel.ClassDataBean bean : selectedClasses) {
            ids.add(String.valueOf(bean.getId()));
        }
        return AppUtils.removeWhitespace(ids.toString().replace("[", "").replace("]", ""));
    }
    /**
     * Same as getSelectedClassIds, but with names. Two classes with the same name appear once, and
     * the order of names is not fixed.
     */
    private String getSelectedClassNames() {
        HashSet<String> ids = new HashSet<>();
        for (AllMaterialStoreListModel.ClassDataBean bean : selectedClasses) {
            ids.add(String.valueOf(bean.getName()));
        }
        return AppUtils.removeWhitespace(ids.toString().replace("[", "").replace("]", ""));
    }

    /**
     * From the expanded state the sheet is collapsed and the button is shown when can_create is 1.
     * From any other state the sheet is expanded and the button is hidden.
     */
    private void toggleBottomSheet() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            if(storeListModel != null && storeListModel.getCan_create()==1){
                fabAddMaterialStore.setVisibility(View.VISIBLE);
            }

            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            getSupportActionBar().hide();
            fabAddMaterialStore.setVisibility(View.GONE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        bottomSheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        // The state callback is set up here, so it only takes effect after the filter item has
        // been used. It keeps the button in step with can_create for expanded, collapsed and
        // hidden states.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    getSupportActionBar().hide();
                    fabAddMaterialStore.setVisibility(View.GONE);
                }
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    getSupportActionBar().hide();
                    if(storeListModel != null && storeListModel.getCan_create()==1){
                        fabAddMaterialStore.setVisibility(View.VISIBLE);
                    }else {
                        fabAddMaterialStore.setVisibility(View.GONE);
                    }
                }

                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    getSupportActionBar().show();
                    if(storeListModel != null && storeListModel.getCan_create()==1){
                        fabAddMaterialStore.setVisibility(View.VISIBLE);
                    }else {
                        fabAddMaterialStore.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });

    }

    /**
     * When offline, nothing happens and no message is shown. The request sends the user id and
     * deleteStoreId.
     */
    private void deleteMaterialStore(final AllMaterialStoreListModel.DataBean data, final int pos) {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        Call<GenericAPIResponseForCreateMsg> call = ApiClient.getApiInterface().getDeleteMaterialStore(AppUtils.SessionPrefs.getInstituteUserId(), deleteStoreId);
        call.enqueue(new Callback<GenericAPIResponseForCreateMsg>() {
            @Override
            public void onResponse(Call<GenericAPIResponseForCreateMsg> call, Response<GenericAPIResponseForCreateMsg> response) {
                hideProgressDialog();
                if (response == null || response.body() == null) {
                    return;
                }

                GenericAPIResponseForCreateMsg createMsgModel = response.body();
                if (createMsgModel.getStatus() == 0) {

                    // pos must still index the deleted row. After the removal,
                    // notifyItemRangeChanged rebinds the rows that moved up, and then the whole
                    // list reloads from page zero.
                    storeAdapter.getMaterialList().remove(pos);
                    storeAdapter.notifyItemRemoved(pos);
                    storeAdapter.notifyItemRangeChanged(pos, storeAdapter.getMaterialList().size());

                    loadMode = 0;
                    pageOffset = 0;
                    loadMaterialStores();

                    AppUtils.showToast(createMsgModel.getMsg());
                } else {
                    AppUtils.showToast(createMsgModel.getMsg());
                }
            }

            @Override
            public void onFailure(Call<GenericAPIResponseForCreateMsg> call, Throwable t) {
                // A failure hides the dialog, shows a generic message and leaves the row in place.
                hideProgressDialog();
                AppUtils.showToast(getResources().getString(R.string.something_went_wrong_));
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Tutorial step for the add button. The main layout is disabled at once, and 300 ms later the
     * filter and search items are made unclickable; any exception there, such as a null action bar
     * view, is only printed.
     */
    private void showStoreTutorial(final int id) {

        AppUtils.setEnabledRecursive(rlMainMaterialStoreList, false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    getActionBarView(mActivity).getRootView().findViewById(R.id.action_filter).setClickable(false);
                    getActionBarView(mActivity).getRootView().findViewById(R.id.action_search).setClickable(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 300);

        // toolTipView is set to null just above, so the following check always passes and a new
        // step is always built.
        toolTipView = null;

        if (toolTipView == null) {

            toolTipView = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(mActivity);
            toolTipView.setTarget(id);
            toolTipView.setPrimaryText(getString(R.string.toolTipStep1CreateStore));
            toolTipView.setSecondaryText(getString(R.string.toolTipStep1CreateMaterialStoreMessage));
            toolTipView.setBackgroundColour(mContext.getResources().getColor(R.color.pink));


            // When the step reports finished or dismissed while a prompt is tracked, the prompt reference
            // is cleared and the filter step starts.
            toolTipView.setPromptStateChangeListener(new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt prompt, int state) {
                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {

                        // continue with the filter step
                        if (tapTargetPrompt != null) {
                            tapTargetPrompt.dismiss();
                            tapTargetPrompt.finish();
                            tapTargetPrompt = null;

                            showFilterTutorial(R.id.action_filter);
                        }

                        if (toolTipView != null) {
                            toolTipView = null;
                        }
                    }
                }
            });

            // The new prompt is stored only when none is tracked. The chain works because each
            // callback clears tapTargetPrompt before calling the next show method.
            if (tapTargetPrompt == null) {
                tapTargetPrompt = toolTipView.create();
            }
            toolTipView.show();
        }
    }

    /**
     * Second tutorial step, pointing at the filter item. When it ends, it hands over to the search
     * step in the same way as the other steps.
     */
    private void showFilterTutorial(final int id) {
        toolTipView = null;

        if (toolTipView == null) {

            toolTipView = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(mActivity);
            toolTipView.setTarget(id);
            toolTipView.setPrimaryText(getString(R.string.toolTipStep2FilterStore));
            toolTipView.setSecondaryText(getString(R.string.toolTipStep2FilterMaterialStoreMessage));
            toolTipView.setBackgroundColour(ContextCompat.getColor(mContext, R.color.fbutton_color_sun_flower));


            toolTipView.setPromptStateChangeListener(new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt prompt, int state) {
                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {

                        // continue with the search step
                        if (tapTargetPrompt != null) {
                            tapTargetPrompt.dismiss();
                            tapTargetPrompt.finish();
                            tapTargetPrompt = null;

                            showSearchTutorial(R.id.action_search);
                        }

                        if (toolTipView != null) {
                            toolTipView = null;
                        }
                    }
                }
            });

            if (tapTargetPrompt == null) {
                tapTargetPrompt = toolTipView.create();
            }

            toolTipView.show();
        }
    }

    /**
     * First tutorial step. Unlike showStoreTutorial it disables the filter and search items at
     * once and without a try block, so getActionBarView must return a view here.
     */
    private void showInfoTutorial(final int id) {
        AppUtils.setEnabledRecursive(rlMainMaterialStoreList, false);

        getActionBarView(mActivity).getRootView().findViewById(R.id.action_filter).setClickable(false);
        getActionBarView(mActivity).getRootView().findViewById(R.id.action_search).setClickable(false);

        toolTipView = null;

        if (toolTipView == null) {
            // Users for whom isRole1 or isRole2 is true get one message, and everyone else gets
            // the parent message. The title and colour are the same for both.
            if (AppUtils.SessionPrefs.isRole1() || AppUtils.SessionPrefs.isRole2()) {
                toolTipView = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(mActivity);
                toolTipView.setTarget(id);
                toolTipView.setPrimaryText(getString(R.string.toolTipStep4InfoForStore));
                toolTipView.setSecondaryText(getString(R.string.toolTipStep4InfoForMaterialStoreMessage));
                toolTipView.setBackgroundColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
            } else {
                toolTipView = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(mActivity);
                toolTipView.setTarget(id);
                toolTipView.setPrimaryText(getString(R.string.toolTipStep4InfoForStore));
                toolTipView.setSecondaryText(getString(R.string.toolTipStep4InfoForParentForMaterialStoreMessage));
                toolTipView.setBackgroundColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
            }

            toolTipView.setPromptStateChangeListener(new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt prompt, int state) {
                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {

                        // users who may create stores see the create step first, others go to the filter step
                        if (tapTargetPrompt != null) {
                            tapTargetPrompt.dismiss();
                            tapTargetPrompt.finish();
                            tapTargetPrompt = null;

                            // Users with can_create 0 go straight to the filter step, and others
                            // see the add-button step first. If no list response has been stored
                            // yet, the filter step follows.
                            if (storeListModel != null) {
                                if (storeListModel.getCan_create() == 0) {
                                    showFilterTutorial(R.id.action_filter);
                                } else {
                                    showStoreTutorial(R.id.fabAddMaterialStore);
                                }
                            } else {
                                showFilterTutorial(R.id.action_filter);
                            }

                        }

                        if (toolTipView != null) {
                            toolTipView = null;
                        }


                    }
                }
            });

            if (tapTargetPrompt == null) {
                tapTargetPrompt = toolTipView.create();
            }

            toolTipView.show();
        }
    }

    /**
     * Last tutorial step. Its callback turns the main layout and the filter and search items back
     * on.
     */
    private void showSearchTutorial(final int id) {
        toolTipView = null;

        if (toolTipView == null) {
            toolTipView = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(mActivity);
            toolTipView.setTarget(id);
            toolTipView.setPrimaryText(getString(R.string.toolTipStep5SearchStore));
            toolTipView.setSecondaryText(getString(R.string.toolTipStep5SearchMaterialStoreMessage));
            toolTipView.setBackgroundColour(ContextCompat.getColor(mContext, R.color.white));

            toolTipView.setPromptStateChangeListener(new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt prompt, int state) {
                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {

                        // last step: make the screen usable again
                        if (tapTargetPrompt != null) {
                            tapTargetPrompt.dismiss();
                            tapTargetPrompt.finish();
                            tapTargetPrompt = null;
                            AppUtils.setEnabledRecursive(rlMainMaterialStoreList, true);
                            getActionBarView(mActivity).getRootView().findViewById(R.id.action_filter).setClickable(true);
                            getActionBarView(mActivity).getRootView().findViewById(R.id.action_search).setClickable(true);
                        }

                        if (toolTipView != null) {
                            toolTipView = null;
                        }
                    }
                }
            });

            if (tapTargetPrompt == null) {
                tapTargetPrompt = toolTipView.create();
            }

            toolTipView.show();
        }
    }

    /**
     * An activity that implements ToolbarProvider returns its Toolbar. Otherwise the
     * action_bar_container view is looked up by name, in the app's package for this activity and
     * in the "android" package for any other.
     */
    public static View getActionBarView(Activity activity) {
        if (activity instanceof ToolbarProvider) {
            return ((ToolbarProvider) activity).getToolbar();
        } else {
            String pack = (activity instanceof MaterialStoreListActivity ? activity.getPackageName() : "android");
            return activity.findViewById(activity.getResources().getIdentifier("action_bar_container", "id", pack));
        }
    }

    /**
     * Lets an activity hand over its Toolbar directly, so getActionBarView skips the lookup by
     * name.
     */
    public interface ToolbarProvider {
        Toolbar getToolbar();
    }

    /**
     * The direction is decided from the current rotation. At 0 the view turns to 180 and true is
     * returned, which the caller treats as expand. Any other angle, including one partway through
     * a running 200 ms turn, turns it back to 0 and returns false.
     */
    public boolean animateArrowRotation(View view) {
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // While the sheet is not hidden, back hides it and clears the coordinator background
        // instead of leaving the screen.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            super.onBackPressed();
            finish();
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            coordinatorLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

    }

    /**
     * Every resume posts a page-zero fresh load 300 ms later, which also refreshes the list after
     * returning from the add or edit screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(() -> {
            loadMode = 0;
            pageOffset = 0;
            loadMaterialStores();
        }, 300);

        // show the tutorial only on the first run
        if (PrefsHelper.getBoolean("firstruning", true)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showInfoTutorial(R.id.actionInfo);
                }
            }, 300);
        }
        PrefsHelper.putBoolean("firstruning", false);
        PrefsHelper.apply();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8808) {
            loadMode = 0;
            pageOffset = 0;
            loadMaterialStores();
        }
        if (requestCode == 777) {
            if (resultCode == RESULT_OK) {
                loadMode = 0;
                pageOffset = 0;
                loadMaterialStores();
            }
        }
    }

    /**
     * The expandable class list starts hidden, and both the arrow and the header text toggle it.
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
     * The arrow's rotation decides the direction. On expand, once the animation ends, nsvClassList
     * is scrolled down to the bottom of the expanded layout.
     */
    private void toggleClassList(View view) {
        boolean upward = animateArrowRotation(view);
        if (upward) {
            ViewAnimation.expand(lytExpandClassList, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToView(nsvClassList, lytExpandClassList);
                }
            });
        } else {
            ViewAnimation.collapse(lytExpandClassList);
        }
    }

}
