/*
 * The remarks a faculty member or admin wrote (list_remarks), ten at a time, with a search bar and
 * a filter sheet (types, categories, a date range, public and private). A row's menu edits the
 * remark in AddUserRemarksFacultyAdminActivity or deletes it (delete_remark); the button adds a
 * new one. PublishUserRemarkService broadcasts "firebaseNotificationResponce" after a publish
 * while this screen is in front, and the list reloads. RemarkTimeLineActivity reuses the screen
 * for the timelines, with its own rows and requests.
 */
package com.lorriro.userRemarksModule;

import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.holidayCalendarModule.popupMenuUtils.PowerMenuItem;
import com.lorriro.model.GenericAPIResponse;
import com.lorriro.model.RemarkListFacultyAdminModel;
import com.lorriro.model.UserRemarkTypeCategoryModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.userRemarksModule.adapters.AdapterRemarkListFacultyAdmin;
import com.lorriro.userRemarksModule.adapters.AdapterRemarkTypeCategory;
import com.lorriro.userRemarksModule.utils.MaterialSearchView;
import com.melnykov.fab.FloatingActionButton;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemarksListFacultyAdminActivity extends BaseActivity {

    /**
     * Static, so it is shared by every instance of this screen and of RemarkTimeLineActivity,
     * which inherits onResume and onPause; it is true from onResume until onPause.
     */
    private static boolean resumed;

    /** True while the list screen is in front; PublishUserRemarkService asks before it broadcasts. */
    public static boolean isInFront() {
        return resumed;
    }

    /**
     * Rows per request and also the paging threshold: another page is asked for only while the
     * adapter holds at least offset + PAGE_SIZE rows, that is, while the last page came back full.
     */
    static final int PAGE_SIZE = 10;

    Toolbar toolbar;
    TextView txtRemarksNotFound;
    RecyclerView rvRemarkList;
    NestedScrollView include;
    SwipeRefreshLayout swipeRefresh;
    FloatingActionButton floatingCreateRemarks;
    MaterialSearchView searchView;
    ProgressBar progressBar;
    ProgressBar progressBarSearch;
    Button btnClearFilterRemarkList;
    ImageButton ibBottomSheetClose;
    TextView txtType;
    ImageView btToggleTypeList;
    CheckBox cbSelectAllType;
    RecyclerView rvType;
    LinearLayout lytExpandTypeList;
    CardView cardType;
    NestedScrollView nsvType;
    TextView txtCategory;
    ImageView btToggleCategoryList;
    CheckBox cbSelectAllCategory;
    RecyclerView rvCategory;
    LinearLayout lytExpandCategoryList;
    CardView cardCategory;
    NestedScrollView nsvCategory;
    AppCompatEditText edtRemarkFromDate;
    CardView remarkFromDateCard;
    AppCompatEditText edtRemarkToDate;
    CardView remarkToDateCard;
    CheckBox cbPublic;
    CheckBox cbPrivate;
    Button btnApply;
    ProgressBar progressbarApply;
    NestedScrollView nsvBottomSheetContainer;
    LinearLayout llBsRemarkContainer;
    CardView bottomSheet;
    CoordinatorLayout coordinateLayout;
    ImageView btFilterToDateClear;
    ImageView btFilterFromDateClear;

    /**
     * Filled by loadTypesAndCategories; the filter lists and both select-all boxes read them.
     */
    final List<UserRemarkTypeCategoryModel.TypesBean> types = new ArrayList<>();
    final List<UserRemarkTypeCategoryModel.CategoriesBean> categories = new ArrayList<>();
    /**
     * Selected ids are kept as strings so they can be joined straight into the request; a row is
     * highlighted when its id is in here.
     */
    final List<String> selectedTypeIds = new ArrayList<>();
    final List<String> selectedCategoryIds = new ArrayList<>();
    /**
     * Read by loadRemarks here and in RemarkTimeLineActivity; offset is reset to 0 by reload and
     * advanced by the scroll listener.
     */
    String search = "";
    int offset = 0;

    private final List<RemarkListFacultyAdminModel.RemarksBean> remarks = new ArrayList<>();
    private AdapterRemarkListFacultyAdmin adapter;
    /**
     * The latest list request; callbacks compare against it so only the newest call updates the
     * rows.
     */
    private Call<RemarkListFacultyAdminModel> remarksCall;
    /**
     * Reloads from the first page when the publish broadcast arrives; it is registered only
     * between onResume and onPause.
     */
    private final BroadcastReceiver publishedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reload();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId, titleId, setupList and loadRemarks are hooks that RemarkTimeLineActivity
        // overrides, so this one onCreate builds either screen.
        setContentView(layoutId());
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(titleId()));
        rvRemarkList.setLayoutManager(new LinearLayoutManager(this));
        // The list scrolls inside the NestedScrollView include, which is why paging watches that
        // view's scroll and not the RecyclerView's.
        rvRemarkList.setNestedScrollingEnabled(false);
        // setupList must run before any load so a response has an adapter to notify; setupFilter
        // must run before loadTypesAndCategories, whose response notifies the adapters it sets.
        setupList();
        setupFilter();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        include.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View last = v.getChildAt(v.getChildCount() - 1);
                // Fires only on a downward scroll with the bottom of the last child in view.
                // Example: offset 0 with 10 rows gives 10 >= 10, so offset becomes 10 and the next
                // page loads; with 7 rows, 7 < 10 and nothing more is asked for.
                if (last != null && scrollY > oldScrollY && scrollY + v.getHeight() >= last.getBottom()
                        && rvRemarkList.getAdapter() != null && rvRemarkList.getAdapter().getItemCount() >= offset + PAGE_SIZE) {
                    offset += PAGE_SIZE;
                    loadRemarks();
                }
            }
        });
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search = query;
                reload();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                search = newText;
                reload();
                return true;
            }
        });
        // The filter choices load alongside the first page; the list does not wait for them.
        loadTypesAndCategories();
        reload();
    }

    int layoutId() {
        return R.layout.activity_remarks_list_faculty_admin;
    }

    int titleId() {
        return R.string.user_remarks;
    }

    /** The rows of this list and their edit and delete menu. */
    void setupList() {
        adapter = new AdapterRemarkListFacultyAdmin(this, remarks);
        adapter.setActionListener(new AdapterRemarkListFacultyAdmin.OnRemarkActionListener() {
            @Override
            public void onMenuItemSelected(View view, PowerMenuItem item, final int remarkId, final int position, int isFillupByCustomField) {
                // The edit choice is recognised by comparing the item title with the localized
                // edit string; any other item is taken as delete and asks for confirmation first.
                if (item.getTitle().equals(getResources().getString(R.string.edit))) {
                    Intent intent = new Intent(mContext, AddUserRemarksFacultyAdminActivity.class);
                    // With a remark id the add screen opens for editing; the button below opens it
                    // without one, to add.
                    intent.putExtra("userRemarkID", remarkId);
                    startActivity(intent);
                } else {
                    new AlertDialog.Builder(mContext)
                            .setMessage(R.string.delete_msg)
                            .setPositiveButton(R.string.yes, (dialog, which) -> deleteRemark(remarkId))
                            .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                            .show();
                }
            }
        });
        rvRemarkList.setAdapter(adapter);
        floatingCreateRemarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, AddUserRemarksFacultyAdminActivity.class));
            }
        });
    }

    /**
     * Search, refresh, filters, delete and the broadcast all come through here, so the list
     * restarts at the first page and the next reply replaces the old rows.
     */
    void reload() {
        offset = 0;
        loadRemarks();
    }

    String typeIds() {
        // For example, selected types "3" and "7" give "3,7"; no selection gives an empty string.
        return join(selectedTypeIds);
    }

    String categoryIds() {
        return join(selectedCategoryIds);
    }

    /** "1" public, "2" private, both or neither: "1,2". */
    String privacys() {
        // Example: public ticked and private not ticked is unequal and falls through to "1".
        if (cbPublic.isChecked() == cbPrivate.isChecked()) {
            return "1,2";
        }
        return cbPublic.isChecked() ? "1" : "2";
    }

    String fromDate() {
        // Sends the field's text as pickDate wrote it, in yyyy-MM-dd form, or an empty string once
        // it is cleared.
        return String.valueOf(edtRemarkFromDate.getText());
    }

    String toDate() {
        return String.valueOf(edtRemarkToDate.getText());
    }

    private static String join(List<String> ids) {
        StringBuilder out = new StringBuilder();
        for (String id : ids) {
            // A comma goes before each id except the first, so there is no leading or trailing
            // separator.
            out.append(out.length() == 0 ? "" : ",").append(id);
        }
        return out.toString();
    }

    /** Shows the empty text when the first page came back empty. */
    void showLoaded(int count) {
        swipeRefresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        // The apply spinner shown by btnApply is hidden here too, so it stops after success or
        // failure alike.
        progressbarApply.setVisibility(View.GONE);
        // A later page, even an empty one, keeps the rows and never shows the text.
        txtRemarksNotFound.setVisibility(offset == 0 && count == 0 ? View.VISIBLE : View.GONE);
    }

    void loadRemarks() {
        // Without a network no request is sent and only the refresh spinner is stopped.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            swipeRefresh.setRefreshing(false);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        if (remarksCall != null) {
            // The old request is canceled first; its onFailure then sees isCanceled and does
            // nothing.
            remarksCall.cancel();
        }
        remarksCall = ApiClient.getApiInterface().getRemarkListFacultyAdminModelList(AppUtils.SessionPrefs.getRole(),
                AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getInstituteUserId(),
                AppUtils.SessionPrefs.getSelectedYearId(), search, categoryIds(), typeIds(), fromDate(), toDate(),
                privacys(), PAGE_SIZE, offset);
        remarksCall.enqueue(new Callback<RemarkListFacultyAdminModel>() {
            @Override
            public void onResponse(Call<RemarkListFacultyAdminModel> call, Response<RemarkListFacultyAdminModel> response) {
                // A reply from a call that was replaced in the meantime is dropped.
                if (call != remarksCall) {
                    return;
                }
                RemarkListFacultyAdminModel body = response.body();
                // Rows are cleared only when the reply arrives, not when reload starts, so the old
                // list stays on screen during the request.
                if (offset == 0) {
                    remarks.clear();
                }
                // A null body, a non-zero status or missing remarks adds nothing; on the first
                // page that leaves the list empty and shows the empty text.
                if (body != null && body.getStatus() == 0 && body.getRemarks() != null) {
                    remarks.addAll(body.getRemarks());
                }
                adapter.notifyDataSetChanged();
                showLoaded(remarks.size());
            }

            @Override
            public void onFailure(Call<RemarkListFacultyAdminModel> call, Throwable t) {
                if (call.isCanceled() || call != remarksCall) {
                    return;
                }
                showLoaded(remarks.size());
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Without a network nothing happens and no message is shown; otherwise the server's message is
     * shown whenever a body comes back, and the list reloads only on status 0.
     */
    private void deleteRemark(int remarkId) {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        ApiClient.getApiInterface().getDeleteRemarkResponse(AppUtils.SessionPrefs.getInstituteUserId(), remarkId)
                .enqueue(new Callback<GenericAPIResponse>() {
                    @Override
                    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                        hideProgressDialog();
                        if (response.body() != null) {
                            AppUtils.showToast(response.body().getMsg());
                            if (response.body().getStatus() == 0) {
                                reload();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                        hideProgressDialog();
                        AppUtils.handleError(t);
                    }
                });
    }

    /** The filter sheet: types and categories to tick, a date range, public and private. */
    private void setupFilter() {
        // The sheet starts hidden; the filter item in the toolbar toggles it.
        bottomSheet.setVisibility(View.GONE);
        rvType.setLayoutManager(new LinearLayoutManager(this));
        rvType.setAdapter(new AdapterRemarkTypeCategory<>(this, types,
                new AdapterRemarkTypeCategory.CategoryItemClickListener<UserRemarkTypeCategoryModel.TypesBean>() {
                    @Override
                    public void onItemClick(AdapterRemarkTypeCategory.CategoryViewHolder<UserRemarkTypeCategoryModel.TypesBean> holder,
                                            UserRemarkTypeCategoryModel.TypesBean item, int position) {
                        bindChoice(holder, item.getName(), String.valueOf(item.getId()), selectedTypeIds, rvType);
                    }
                }));
        rvCategory.setLayoutManager(new LinearLayoutManager(this));
        rvCategory.setAdapter(new AdapterRemarkTypeCategory<>(this, categories,
                new AdapterRemarkTypeCategory.CategoryItemClickListener<UserRemarkTypeCategoryModel.CategoriesBean>() {
                    @Override
                    public void onItemClick(AdapterRemarkTypeCategory.CategoryViewHolder<UserRemarkTypeCategoryModel.CategoriesBean> holder,
                                            UserRemarkTypeCategoryModel.CategoriesBean item, int position) {
                        bindChoice(holder, item.getName(), String.valueOf(item.getId()), selectedCategoryIds, rvCategory);
                    }
                }));
        // Ticking selects every loaded type id; unticking clears all type choices, including ones
        // picked by hand.
        cbSelectAllType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                selectedTypeIds.clear();
                if (isChecked) {
                    for (UserRemarkTypeCategoryModel.TypesBean type : types) {
                        selectedTypeIds.add(String.valueOf(type.getId()));
                    }
                }
                // Redraws every row so the highlights follow the new selection.
                rvType.getAdapter().notifyDataSetChanged();
            }
        });
        cbSelectAllCategory.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                selectedCategoryIds.clear();
                if (isChecked) {
                    for (UserRemarkTypeCategoryModel.CategoriesBean category : categories) {
                        selectedCategoryIds.add(String.valueOf(category.getId()));
                    }
                }
                rvCategory.getAdapter().notifyDataSetChanged();
            }
        });
        btToggleTypeList.setOnClickListener(v -> toggle(lytExpandTypeList));
        btToggleCategoryList.setOnClickListener(v -> toggle(lytExpandCategoryList));
        edtRemarkFromDate.setOnClickListener(v -> pickDate(edtRemarkFromDate));
        edtRemarkToDate.setOnClickListener(v -> pickDate(edtRemarkToDate));
        btFilterFromDateClear.setOnClickListener(v -> edtRemarkFromDate.setText(""));
        btFilterToDateClear.setOnClickListener(v -> edtRemarkToDate.setText(""));
        ibBottomSheetClose.setOnClickListener(v -> bottomSheet.setVisibility(View.GONE));
        // Choices are stored as soon as they are made, so any reload uses them; Apply closes the
        // sheet, shows the clear button and the apply spinner (showLoaded hides it) and reloads
        // from the first page.
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressbarApply.setVisibility(View.VISIBLE);
                bottomSheet.setVisibility(View.GONE);
                btnClearFilterRemarkList.setVisibility(View.VISIBLE);
                reload();
            }
        });
        btnClearFilterRemarkList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets every filter: no ids sends empty strings, the dates become empty, and
                // both boxes unticked send "1,2".
                selectedTypeIds.clear();
                selectedCategoryIds.clear();
                edtRemarkFromDate.setText("");
                edtRemarkToDate.setText("");
                cbPublic.setChecked(false);
                cbPrivate.setChecked(false);
                btnClearFilterRemarkList.setVisibility(View.GONE);
                rvType.getAdapter().notifyDataSetChanged();
                rvCategory.getAdapter().notifyDataSetChanged();
                reload();
            }
        });
        // Hidden until a filter has been applied.
        btnClearFilterRemarkList.setVisibility(View.GONE);
    }

    /**
     * Sets the row title and highlights it when id is in selected; a click toggles the id in or
     * out and redraws the whole list so each row's colour is worked out again.
     */
    private void bindChoice(AdapterRemarkTypeCategory.CategoryViewHolder<?> holder, String name, final String id,
                            final List<String> selected, final RecyclerView list) {
        holder.titleText.setText(name);
        holder.titleText.setBackgroundColor(getResources().getColor(selected.contains(id) ? R.color.blue_light_new : R.color.white));
        holder.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the id was absent, so this one call both removes a
                // chosen id and tells when an unchosen one must be added.
                if (!selected.remove(id)) {
                    selected.add(id);
                }
                list.getAdapter().notifyDataSetChanged();
            }
        });
    }

    private static void toggle(View view) {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void pickDate(final AppCompatEditText target) {
        // The picker opens on today's date.
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months are zero-based, so month index 0 becomes "01"; Locale.US keeps
                // the digits ASCII whatever the device language.
                target.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Failures and non-zero statuses are ignored, leaving the lists as they were, which is empty
     * on the first load.
     */
    private void loadTypesAndCategories() {
        ApiClient.getApiInterface().getUserRemarkTypeCategoryList(AppUtils.SessionPrefs.getRole(),
                AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getInstituteUserId())
                .enqueue(new Callback<UserRemarkTypeCategoryModel>() {
                    @Override
                    public void onResponse(Call<UserRemarkTypeCategoryModel> call, Response<UserRemarkTypeCategoryModel> response) {
                        UserRemarkTypeCategoryModel body = response.body();
                        if (body == null || body.getStatus() != 0) {
                            return;
                        }
                        types.clear();
                        types.addAll(body.getTypes());
                        categories.clear();
                        categories.addAll(body.getCategories());
                        rvType.getAdapter().notifyDataSetChanged();
                        rvCategory.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<UserRemarkTypeCategoryModel> call, Throwable t) {
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both items are added in code and always shown in the toolbar; their ids are matched in
        // onOptionsItemSelected.
        menu.add(Menu.NONE, R.id.action_search, Menu.NONE, R.string.search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(Menu.NONE, R.id.action_filter, Menu.NONE, R.string.filter).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed, so an open search bar is closed before the screen is
            // left.
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.action_search) {
            searchView.showSearch();
            return true;
        }
        if (item.getItemId() == R.id.action_filter) {
            toggle(bottomSheet);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (searchView.isSearchOpen()) {
            // closeSearch clears the text while the bar is still visible, so the listener gets an
            // empty query and the list reloads without a search term.
            searchView.closeSearch();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Registered on each resume and unregistered on each pause, so every register has a
        // matching unregister.
        IntentFilter filter = new IntentFilter("firebaseNotificationResponce");
        // From API 33 the overload with a flag is used; RECEIVER_NOT_EXPORTED keeps broadcasts
        // sent by other apps from reaching the receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(publishedReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(publishedReceiver, filter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared together with the unregister, so isInFront reports false once no receiver is
        // listening.
        resumed = false;
        unregisterReceiver(publishedReceiver);
    }
}
