/*
 * Shows a pageable, searchable list of event templates fetched by POST from a calendar endpoint. A
 * tapped row either returns the template's title and description to the caller, or opens
 * AddEditTemplateActivity to edit or delete it. onCreate wires the views and listeners, then loads
 * the first page of 40 rows. Scrolling to the end asks for the next page, using the adapter's item
 * count as the offset. A swipe, a successful delete and a successful editor result each clear both
 * lists and reload from offset 0. isLoading and isLoadMore stop scrolling from starting a page
 * while one is in flight or after the server reports no more rows.
 */
package com.lorriro.calenderModule.templetModule;

import app.storage.prefs.PrefsHelper;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.UserSession;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.TemplateList;
import com.lorriro.webserviceConstant.MyApplication;
import com.melnykov.fab.FloatingActionButton;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TemplateListingActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = TemplateListingActivity.class.getSimpleName();
    /**
     * One request code is used for both create and edit, so onActivityResult reloads the list
     * after either succeeds.
     */
    private static final int REQUEST_CREATE_TEMPLATE = 1001;
    /**
     * Passed to the adapter when it is built, and rewritten from the update-template flag of every
     * successful listing response.
     */
    public static boolean canEditDeleteTemplate = false;
    private Context mContext;
    private Activity mActivity;
    private TemplateListAdapter mAdapter;
    /**
     * Static, like txtNoDataFound, so the static updateView can switch between the list and the
     * empty view.
     */
    private static RecyclerView mRecyclerView;
    private FloatingActionButton floatingCreateTemplate;
    private Toolbar toolbar;
    private ImageView imgSearch, imgClose;
    private LinearLayout linearHeader, linearHeaderSearch;
    private EditText etSearch;
    /**
     * Every row loaded so far, across all pages, in server order; it is cleared only right before
     * a reload from offset 0.
     */
    private ArrayList<TemplateList.EventsBean> arrayList = new ArrayList<>();
    /**
     * Rebuilt as a full copy of arrayList after each non-empty page; the adapter receives both
     * lists.
     */
    private ArrayList<TemplateList.EventsBean> filteredList = new ArrayList<>();
    /**
     * Starts false, so scrolling loads nothing until a first listing answers status 0, and it
     * turns false again when the server answers status 1.
     */
    private boolean isLoadMore = false;
    private int offset = 0;
    /**
     * Latest text typed in the search box; while it is non-empty, loadMoreDataFromServer requests
     * no further pages.
     */
    private String searchText = "";
    private static TextView txtNoDataFound;
    /**
     * Set when a listing request starts and cleared in both callbacks, so the scroll listener does
     * not queue a second page meanwhile.
     */
    private boolean isLoading = false;
    private LinearLayoutManager linearLayoutManager;
    private boolean isSwipeToRefresh = false;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_templet_list);
        initialization();
        eventListener();
        if (CommonUtils.checkNetworkConnected(mActivity)) {
            callWebserviceTemplateListing(true);
        } else {
            Toast.makeText(mContext, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the template id with the user id and, on status 0, empties both lists and reloads the
     * first page so the deleted row disappears. Any other status or a network error only closes
     * the progress dialog.
     */
    private void callWebServiceDeleteTemplate(TemplateList.EventsBean eventsBean) {
        ProgressDialog progressDialog = AppUtils.showProgressDialog(mActivity, "Deleting...");
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        String sessionData = new UserSession(this).getUserId();
        // The stored "user_id" preference is preferred, and the session's user id is used only as
        // its default.
        params.put("user_id", PrefsHelper.getString("user_id", sessionData));
        params.put("template_id", "" + eventsBean.getId());
        AppUtils.logRequest(TAG, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/calendar/remove_event_template"), params);
        ReportingJsonRequest jsonObjReq = new ReportingJsonRequest(
                Request.Method.POST,
                com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/calendar/remove_event_template"),
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response.optInt("status") == 0) {
                            isSwipeToRefresh = false;
                            arrayList.clear();
                            filteredList.clear();
                            callWebserviceTemplateListing(true);
                        }
                        if (progressDialog != null)
                            progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                    }
                });

        // Adding request to request queue
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                2,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Before queueing, the retry policy gives a 300000 ms initial timeout, two retries and
        // Volley's default backoff multiplier; the tag names the request in the queue.
        MyApplication.getInstance().addToRequestQueue(jsonObjReq, "callWebServiceDeleteTemplate");
    }

    /**
     * Fetches one page of up to 40 templates; isRefresh chooses offset 0 or the adapter's current
     * item count. The caller must clear arrayList first when refreshing, because the response
     * appends to it.
     */
    private void callWebserviceTemplateListing(boolean isRefresh) {
        isLoading = true;
        ProgressDialog progressDialog = AppUtils.showProgressDialog(mActivity, "Fetching list...");
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        String sessionData = new UserSession(this).getUserId();
        params.put("user_id", PrefsHelper.getString("user_id", sessionData));
        params.put("institute_id", PrefsHelper.getString("institute_id", ""));
        // Example: with 40 rows already shown, a load-more sends offset "40" and limit "40",
        // asking for rows 40 to 79.
        if (isRefresh) {
            params.put("offset", "0");
        } else {
            params.put("offset", "" + mAdapter.getItemCount());
        }
        params.put("limit", "40");
        ReportingJsonRequest jsonObjReq = new ReportingJsonRequest(
                Request.Method.POST,
                com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/calendar/list_event_template"),
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        isLoading = false;
                        // Status 0 is the only response that parses rows and updates the
                        // permission flags, and it turns paging on.
                        if (response.optInt("status") == 0) {
                            isLoadMore = true;
                            Gson gson = new Gson();
                            TemplateList templateList = gson.fromJson(response.toString(), TemplateList.class);
                            if (templateList.getStatus() == 0) {
                                // The server decides whether the create button is shown: a value
                                // of 1 shows it, any other value hides it.
                                if (templateList.getIs_create_template() == 1) {
                                    floatingCreateTemplate.setVisibility(View.VISIBLE);
                                } else {
                                    floatingCreateTemplate.setVisibility(View.GONE);
                                }
                                if (templateList.getIs_update_template() == 1) {
                                    canEditDeleteTemplate = true;
                                } else {
                                    canEditDeleteTemplate = false;
                                }
                                if (templateList.getEvents().size() > 0) {
                                    // The page is appended to arrayList, and filteredList is
                                    // rebuilt as a full copy of it. An empty page keeps the loaded
                                    // rows and shows the no-data view when none are loaded.
                                    arrayList.addAll(templateList.getEvents());
                                    filteredList.clear();
                                    filteredList.addAll(arrayList);
                                    mAdapter.notifyDataSetChanged();
                                    txtNoDataFound.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    // An empty page still refreshes the adapter; updateView shows
                                    // the no-data text only if no earlier page loaded any rows.
                                    mAdapter.notifyDataSetChanged();
                                    updateView(arrayList.size());
                                }
                            }
                        } else if (response.optInt("status") == 1) {
                            isLoadMore = false;
                        }
                        // Every response, success or not, ends the swipe spinner and the progress
                        // dialog.
                        swipeRefreshLayout.setRefreshing(false);
                        if (progressDialog != null)
                            progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the lists keep whatever was loaded, and clearing isLoading
                        // lets the next scroll try again.
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        isLoading = false;
                        mAdapter.notifyDataSetChanged();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });

        // Adding request to request queue
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                2,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.getInstance().addToRequestQueue(jsonObjReq, "callWebserviceTemplateListing");
    }

    /**
     * The click handler serves the create button, the search icon and the close icon. The text
     * watcher filters the list through the adapter on each edit, and the swipe listener reloads
     * from scratch.
     */
    private void eventListener() {
        floatingCreateTemplate.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored before filtering so paging knows whether a search is active.
                searchText = s.toString();
                mAdapter.getFilter().filter(s.toString());
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isSwipeToRefresh = true;
                // Both lists are emptied before the refresh call because a status 0 response
                // appends to arrayList and copies it into filteredList.
                arrayList.clear();
                filteredList.clear();
                callWebserviceTemplateListing(true);
            }
        });
    }

    /**
     * Must run before eventListener and any listing call, since those use the views, mActivity and
     * the adapter assigned here.
     */
    private void initialization() {
        mContext = this;
        mActivity = this;

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtNoDataFound = findViewById(R.id.txtNoDataFound);
        etSearch = findViewById(R.id.etTempletSearch);
        imgSearch = findViewById(R.id.imgSearch);
        imgClose = findViewById(R.id.imgClose);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        floatingCreateTemplate = findViewById(R.id.floatingCreateTemplate);
        mRecyclerView = findViewById(R.id.recylerView);
        linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is built here, while canEditDeleteTemplate still holds its value from before
        // any listing response.
        setAdapter();
        floatingCreateTemplate.attachToRecyclerView(mRecyclerView);
        linearHeader = findViewById(R.id.linearHeader);
        linearHeaderSearch = findViewById(R.id.linearHeaderSearch);

        // Requests the next page when the last item comes into view.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                int childCount = linearLayoutManager.getChildCount();
                int totalCount = linearLayoutManager.getItemCount();
                //if user is available at last items then call loadMoreData for list
                if (!isLoading) {
                    // Example: with 40 items, first visible position 32 and 8 children on screen,
                    // 32 + 8 = 40 is at least 40, so a page is requested. The firstVisibleItem >=
                    // 0 check skips the -1 that is returned when no item is visible.
                    if ((childCount + firstVisibleItem) >= totalCount && firstVisibleItem >= 0) {
                        loadMoreDataFromServer();
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    private void loadMoreDataFromServer() {
        // Paging needs a previous status 0 answer and an empty search box, so filtered results
        // never trigger a load.
        if (isLoadMore && searchText.isEmpty()) {
            if (CommonUtils.checkNetworkConnected(mActivity)) {
                offset++;
                callWebserviceTemplateListing(false);
            } else {
                Toast.makeText(mContext, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void setAdapter() {
        // The callbacks let the adapter delete rows, open the editor, or pick a template.
        mAdapter = new TemplateListAdapter(arrayList, filteredList, canEditDeleteTemplate, mContext, new TemplateListAdapter.OnTemplateClick() {
            @Override
            public void onDeleteTemplate(TemplateList.EventsBean eventsBean) {
                if (CommonUtils.checkNetworkConnected(mActivity)) {
                    callWebServiceDeleteTemplate(eventsBean);
                } else {
                    Toast.makeText(mContext, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onEditTemplate(TemplateList.EventsBean eventsBean) {
                Intent intent = new Intent(mActivity, AddEditTemplateActivity.class);
                // The numeric id is sent as a string, and title and description are sent too, so
                // the editor opens filled in.
                intent.putExtra("templateId", "" + eventsBean.getId());
                intent.putExtra("title", eventsBean.getTitle());
                intent.putExtra("description", eventsBean.getDescription());
                startActivityForResult(intent, REQUEST_CREATE_TEMPLATE);
            }

            @Override
            public void onSelectedTemplate(TemplateList.EventsBean eventsBean) {
                // A selection ends this screen and returns the title and description, with
                // RESULT_OK, to the activity that started it.
                Intent intent = new Intent();
                intent.putExtra("title", eventsBean.getTitle());
                intent.putExtra("description", eventsBean.getDescription());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Static helper that shows the no-data text for a size of 0 and the list for any other size.
     */
    public static void updateView(int size) {
        if (size == 0) {
            txtNoDataFound.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            txtNoDataFound.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the editor reloads; a cancelled editor leaves the loaded rows as
        // they are.
        if (requestCode == REQUEST_CREATE_TEMPLATE && resultCode == RESULT_OK) {
            if (CommonUtils.checkNetworkConnected(mActivity)) {
                isSwipeToRefresh = false;
                arrayList.clear();
                filteredList.clear();
                callWebserviceTemplateListing(true);
            } else {
                Toast.makeText(mContext, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.floatingCreateTemplate:
                Intent intent = new Intent(mActivity, AddEditTemplateActivity.class);
                startActivityForResult(intent, REQUEST_CREATE_TEMPLATE);
                break;
            case R.id.imgSearch:
                // Opening search shows the keyboard, swaps the normal header for the search header
                // and clears old text, which resets the filter through the text watcher.
                AppUtils.toggleKeyboardImplicit();
                etSearch.requestFocus();
                linearHeaderSearch.setVisibility(View.VISIBLE);
                linearHeader.setVisibility(View.GONE);
                etSearch.setText(null);
                break;
            case R.id.imgClose:
                // Longer input is cleared first. Input of one character or less is cleared as the
                // search bar closes and the normal header is restored.
                if (etSearch.getEditableText().toString().length() > 1) {
                    etSearch.setText(null);
                } else {
                    etSearch.setText(null);
                    AppUtils.toggleKeyboardForced();
                    linearHeaderSearch.setVisibility(View.GONE);
                    linearHeader.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen without setting a result.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
