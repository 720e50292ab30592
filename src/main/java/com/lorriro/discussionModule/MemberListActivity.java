/*
 * Shows a class's members in a paged list. onCreate loads the first page through getMemberInfo
 * when a network is available; otherwise it builds the list from classroom records in the local
 * database. getMemberInfo posts to the class-details endpoint, caches the raw response in
 * preferences, and passes the JSON to fillMemberList. fillMemberList appends the members to the
 * members list, copies them into the static sharedMembers, and either creates or refreshes the
 * adapter. A scroll listener asks for further pages when the last row comes into view, guarded by
 * isLoading, hasMoreData and an empty search query. The class-image upload and the two member
 * actions post to other endpoints, and the member actions reload the first page when the server
 * returns status 0.
 */
package com.lorriro.discussionModule;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.appbar.AppBarLayout;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.activity.BaseActivity;
import com.lorriro.calenderModule.utill.MultipartRequestJson;
import com.lorriro.classroom.adapter.MemberRecyclerAdapter;
import com.lorriro.classroom.model.ClassMember;
import com.lorriro.classroom.model.RealmItem;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.UserSession;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.webserviceConstant.ApiUrls;
import com.lorriro.webserviceConstant.ApiUris;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.model.ClassroomRealm;
import app.storage.prefs.PrefsHelper;

import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity class to handle an actions related to Member information
 */
public class MemberListActivity extends BaseActivity {

    /**
     * Public static copy of the loaded members. fillMemberList clears and refills it after every
     * parse that reaches the adapter step, so at that point it holds the same entries as members.
     */
    public static ArrayList<ClassMember> sharedMembers=new ArrayList<>();
    Toolbar toolbar;

    String className;
    /**
     * Set in onCreate from the int extra "type", which defaults to 0. The value 3 sends
     * guest_class=1 with each member request, and any other value sends 0.
     */
    private int classType;
    /**
     * onCreate overwrites this with the "class_id" preference, which defaults to "1", so it can
     * differ from the intent's class_id that getMemberInfo sends. This field keys the response
     * cache and is sent by the upload and the member actions.
     */
    private String classId;
    private String userId;
    AppBarLayout appBarLayout;
    CoordinatorLayout coordinatorLayout;
    RecyclerView recyclerView;
    ImageView classImageView;
    MemberRecyclerAdapter adapter;
    private TextView noRightsText;
    LinearLayoutManager layoutManager;
    /**
     * Collects members across pages. Only a first-page online request or the offline build in
     * onCreate replaces it with a new list. Its size is the offset of the next page request.
     */
    private ArrayList<ClassMember> members;
    MenuItem editMenuItem;
    /**
     * Page size sent as limit on every member request, including the first page.
     */
    private int pageLimit = 30;
    private String logTag = MemberListActivity.class.getSimpleName();
    ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Last text typed into the search view. While it is not empty, scrolling loads no further
     * pages, because the adapter is showing a filtered subset of the rows already loaded.
     */
    private String searchQuery = "";
    int lastVisibleItem = 0;
    /**
     * Cleared when a response carries an empty member array, after which scrolling requests no
     * more pages. Nothing in this class sets it back to true.
     */
    private boolean hasMoreData = true;
    /**
     * True from the moment a member request is built until its success or error callback runs.
     * This keeps scroll events in between from queuing duplicate page requests.
     */
    private boolean isLoading = false;

    /*####################################################
     *					Set Edit Visible
     ######################################################*/
    private void setEditVisible(boolean visible) {
        if (visible) {
            editMenuItem.setVisible(false);
        } else {
            editMenuItem.setVisible(false);
        }
    }

    /*####################################################
     *					Parse Group Member Details
     ######################################################*/
    private void fillMemberList(JSONObject strResult, boolean isPaginationCall) {
        try {
            // "info" holds the class details; only its class_image entries are used here, to load
            // the cover image.
            JSONArray parentObj = strResult.optJSONArray("info");
            JSONArray groupMemberObj = strResult.optJSONArray("member");

            // An empty member array marks the end of paging and returns before any view is
            // touched. If "member" is absent, length() throws and the catch below ends the parse
            // with nothing added.
            if (groupMemberObj.length() == 0) {
                hasMoreData = false;
                return;
            }
            // optInt yields 0 when the key is absent. This value and is_view_mobile reach the
            // adapter only when a new adapter is built for a first page.
            int isSetting = strResult.optInt("is_setting");

            if (isSetting == 1) {
                setEditVisible(true);
            } else {
                setEditVisible(false);
            }
            int isViewMobile = strResult.optInt("is_view_mobile");

            for (int i = 0; i < parentObj.length(); i++) {
                JSONObject classInfoObj = parentObj.getJSONObject(i);
                if (classInfoObj != null) {
                    // getString throws when class_image is missing, so the catch below ends the
                    // parse before any member is added. An empty string leaves the image view as
                    // laid out.
                    if (!classInfoObj.getString("class_image").equalsIgnoreCase("")) {
                        RequestCreator requestCreator = Picasso.with(getApplicationContext()).load(classInfoObj.optString("class_image"));
                        requestCreator.placeholder(R.drawable.cover_bg);
                        requestCreator.error(R.drawable.cover_bg);
                        requestCreator.into(classImageView);
                    }
                }
            }

            if (groupMemberObj != null && groupMemberObj.length() > 0) {
                int k = 0;
                // Each entry of the member array becomes a ClassMember appended to members, so a
                // later page extends the rows already loaded instead of replacing them. Example: a
                // first page of 30 and a second of 12 leave 42 members.
                do {
                    JSONObject rootGroupObj = groupMemberObj.getJSONObject(k);
                    members.add(new ClassMember(rootGroupObj));
                    k++;
                } while (k < groupMemberObj.length());
                if (members != null) {
                    // A later page reuses the existing adapter and hands it the grown list. A
                    // first page builds a new adapter with the rights flags, so those flags come
                    // only from first-page responses.
                    if (isPaginationCall) {
                        sharedMembers.clear();
                        sharedMembers.addAll(members);
                        adapter.setMembers(members);
                    } else {
                        sharedMembers.clear();
                        sharedMembers.addAll(members);
                        adapter = new MemberRecyclerAdapter(MemberListActivity.this, members, isViewMobile, isSetting);
                        recyclerView.setAdapter(adapter);
                    }

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*####################################################
     * 					Request For Member Details
     ######################################################*/
    private void getMemberInfo(final String url, final Context context, final boolean isPaginationCall) {
        // This path uses CommonUtils' connectivity check, while the callers in onCreate and
        // loadMoreDataFromServer check NetworkUtils.isNetworkAvailable first.
        if (CommonUtils.checkNetworkConnected(MemberListActivity.this)) {
            isLoading = true;
            final ProgressDialog dialog = new ProgressDialog(context);
            dialog.setMessage(getString(R.string.please_wait));
            dialog.setCancelable(false);
            dialog.show();
            // A first-page load starts a fresh list. A page load keeps the list, so that its size
            // can serve as the offset.
            if (!isPaginationCall) {
                members = new ArrayList<>();
            }
            StringRequest jsonObjReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // The dialog and isLoading are reset before the body is validated, so a
                    // response that fails validation still lets a later scroll try again.
                    dialog.dismiss();
                    isLoading = false;
                    if (NetworkUtils.isValidResponse(response)) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            List<ClassroomRealm> classroomRealms = new DatabaseHelper().getClassesById(getIntent().getStringExtra("class_id"));
                            if (classroomRealms != null && classroomRealms.size() > 0) {
                            } else {
                                new DatabaseHelper().deleteClassById(response);
                            }
                            // The raw body of every valid response is stored here. After paging,
                            // the cache therefore holds the most recent page, not the whole list.
                            // The offline fallback below and the offline path in onCreate both
                            // read this key.
                            PrefsHelper.putString("member_list" + classId + userId, response);
                            PrefsHelper.save();

                            fillMemberList(jsonObject, isPaginationCall);
                            // Applied after parsing. When is_view_name is not 1, the list is
                            // hidden and the no-rights text is shown, even though the members were
                            // parsed.
                            boolean isViewName = jsonObject.optInt("is_view_name") == 1;
                            if (isViewName) {
                                recyclerView.setVisibility(View.VISIBLE);
                                noRightsText.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                noRightsText.setVisibility(View.VISIBLE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // The OK button of this dialog closes the activity, so any failed member
                    // request, a page load included, leaves the screen.
                    isLoading = false;
                    dialog.dismiss();
                    AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                    alertDialog.setTitle(getString(R.string.class_room));
                    alertDialog.setMessage(getString(R.string.error_from_server_));
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });

                    alertDialog.show();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/x-www-form-urlencoded");
                    return headers;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Volley builds these parameters when it sends the request, so the offset is
                    // members.size() at that moment. Example: with 30 members loaded, the request
                    // asks for limit 30 and offset 30.
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", userId);
                    params.put("class_id", getIntent().getStringExtra("class_id"));
                    if (isPaginationCall) {
                        params.put("limit", "" + pageLimit);
                        params.put("offset", "" + members.size());
                    } else {
                        params.put("limit", "" + pageLimit);
                        params.put("offset", "" + 0);
                    }

                    // This classType is the int field. The String of the same name in onCreate is
                    // only a local variable.
                    if (classType == 3) {
                        params.put("guest_class", "1");
                    } else {
                        params.put("guest_class", "0");
                    }
                    return params;
                }
            };

            // 20-second timeout, no retries, backoff multiplier 1.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
            // The request is queued under the tag "member_info".
            MyApplication.getInstance().addToRequestQueue(jsonObjReq, "member_info");
        } else {
            // Offline: fall back to the cached member list
            if (PrefsHelper.contains("member_list" + classId + userId)) {
                // The last cached response is parsed again as a first page. members is not reset
                // on this path, so the cached entries are appended to the list already held.
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(PrefsHelper.getString("member_list" + classId + userId, ""));
                    fillMemberList(jsonObject, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /*####################################################
     * 				    On Backpressed
     ######################################################*/
    @Override
    public void onBackPressed() {
        // Only delegates to the default back handling.
        super.onBackPressed();
    }

    private void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager1 = layoutManager;

                int firstVisibleItem = layoutManager1.getChildCount();
                int visibleItemCount = layoutManager1.getItemCount();
                int totalItemCount = layoutManager1.findFirstVisibleItemPosition();

                // The three locals hold, in order, the attached child count, the adapter's item
                // count and the first visible position. The test fires once the first visible
                // position plus the child count reaches the item count, meaning the last row is
                // attached. Example: 30 items, first visible 22 and 8 children give 30 >= 30, so
                // the next page is requested. A first position of -1 (empty list) is excluded. The
                // test fires on every scroll event at the bottom, and the guards in
                // loadMoreDataFromServer stop repeated requests.
                if (firstVisibleItem + totalItemCount >= visibleItemCount && totalItemCount >= 0) {
                    loadMoreDataFromServer();
                }
                if (lastVisibleItem != totalItemCount) {
                    lastVisibleItem = totalItemCount;
                }
            }
        });

    }

    private void loadMoreDataFromServer() {
        // The same class-details URL that onCreate and the member actions build through
        // ApiUrls.serverUrl.
        String urlClassDetail = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/get_class_details");

        // No page is loaded while a search filter is active or a request is already in flight.
        if (!searchQuery.isEmpty() || isLoading) {
            return;
        } else {
            // When offline during paging, this only shows a toast. The cached fallback in
            // getMemberInfo is never reached from here.
            if (NetworkUtils.isNetworkAvailable(MemberListActivity.this)) {
                if (hasMoreData) {
                    getMemberInfo(urlClassDetail, MemberListActivity.this, true);
                }
            } else {
                Toast.makeText(MemberListActivity.this, R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            }
        }


    }

    /*####################################################
     * On Create Options Menu
     ######################################################*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_memberlist, menu);
        // editMenuItem is assigned only here, and it starts hidden.
        editMenuItem = menu.findItem(R.id.action_edit);
        editMenuItem.setVisible(false);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    /*####################################################
     * 				      onItemSelected
     ######################################################*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_edit:
                return true;
            case R.id.action_search2:
                // The query listener is installed when the search item is selected, not when the
                // menu is built, so typing filters nothing until that first selection.
                SearchView searchView = (SearchView) item.getActionView();
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Storing the query keeps pagination off while filtering. The filter works
                        // only on the members already loaded.
                        searchQuery = newText;
                        if (adapter != null && adapter.getFilter() != null) {
                            adapter.getFilter().filter(newText);
                        }
                        return true;
                    }
                });

                // After break, the search item also falls through to the superclass handler.
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /*####################################################
     * On Activity Result
     ######################################################*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 233 is the request code whose result carries picked photo paths. Only the first path
            // is used.
            case 233:

                // A cancelled picker leaves the image unchanged.
                if (resultCode == RESULT_OK) {
                    try {
                        selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        // The local file is shown at once, before the upload finishes. A missing
                        // or empty path list throws here and is caught, so nothing is shown or
                        // uploaded.
                        classImageView.setImageURI(Uri.fromFile(new File(selectedPhotos.get(0))));
                        uploadClassImage(selectedPhotos.get(0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        }
    }

    /*####################################################
     * 				 Code for Upload Class Image
     ##################################################*/

    public void uploadClassImage(final String imagePath) {
        // The file goes in a one-element array, which is the form MultipartRequestJson takes.
        final File[] sendImages = {new File(imagePath)};
        String urlAddClassImage = ApiUrls.apiBaseUrl + "add_class_image.php";
        HashMap<String, String> classImage = new HashMap<String, String>();
        classImage.put("user_id", userId);
        classImage.put("class_id", classId);
        // Sends the file as part "class_img" together with the user_id and class_id fields. Both
        // status outcomes only show the server's msg text.
        MultipartRequestJson jsonObjReq = new MultipartRequestJson(urlAddClassImage, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                CommonUtils.dismissProgressDialog();
                try {
                    JSONObject strResult = response;
                    int status = strResult.getInt("status");
                    if (status == 0) {

                        Toast.makeText(MemberListActivity.this, strResult.optString("msg"), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(MemberListActivity.this, strResult.optString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.dismissProgressDialog();
                // Every upload failure is reported with the no-internet toast, whatever its cause.
                CommonUtils.showNoInternetToast(MemberListActivity.this);
            }
        }, sendImages, classImage, "class_img");
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));

        MyApplication.getInstance().addToRequestQueue(jsonObjReq, "doUpload");

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_list);
        // Records an analytics event named "Member page" on each creation.
        CommonUtil.logAnalyticsEvent("Member page");

        toolbar = (Toolbar) findViewById(R.id.tbMemberList);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Of the extras read here, only class_name (the title), class_id and the int "type" are
        // used later. The local String classType shadows the field, which is set from "type".
        if (getIntent() != null) {
            className = getIntent().getStringExtra("class_name");
            classId = getIntent().getStringExtra("class_id");
            String classCatid = getIntent().getStringExtra("class_catid");
            String classCat = getIntent().getStringExtra("class_cat");
            String classCity = getIntent().getStringExtra("class_city");
            String classDesc = getIntent().getStringExtra("class_desc");
            String classType = getIntent().getStringExtra("class_type");
            String class_amount = getIntent().getStringExtra("class_amount");
            String class_countryid = getIntent().getStringExtra("class_countryid");
            String class_cityid = getIntent().getStringExtra("class_cityid");
            this.classType = getIntent().getIntExtra("type", 0);
            getSupportActionBar().setTitle(className);
        }

        userId = new UserSession(MemberListActivity.this).getUserId();
        // Replaces the intent's class_id in the field. Cache keys and the member actions use this
        // preference value.
        classId = PrefsHelper.getString("class_id", "1");
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coMemberList);
        recyclerView = (RecyclerView) findViewById(R.id.rvMemberList);
        noRightsText = (TextView) findViewById(R.id.txtNoRights);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Before the first layout the manager has no children, so this returns
        // RecyclerView.NO_POSITION.
        lastVisibleItem = layoutManager.findFirstVisibleItemPosition();

        classImageView = (ImageView) findViewById(R.id.ivMemberList);
        // The listener is attached before the first load, so page requests can follow as soon as
        // rows are laid out.
        addScrollListener();
        if (PrefsHelper.getBoolean("is_admin", false)) {
            classImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the class image currently does nothing
                }
            });
        }

        String urlClassDetail = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/get_class_details");

        // Online, the first page is requested. Offline, the list is built from the classroom
        // records stored in the local database.
        if (NetworkUtils.isNetworkAvailable(MemberListActivity.this)) {
            getMemberInfo(urlClassDetail, MemberListActivity.this, false);
        } else {
            // Offline: build the member list from the cached classroom data
            List<ClassroomRealm> classroomRealms = new DatabaseHelper().getClassesById(getIntent().getStringExtra("class_id"));
            members = new ArrayList<>();

            if (classroomRealms != null && classroomRealms.size() > 0) {

                // Each stored classroom's students become ClassMember rows. The sort order becomes
                // the id, the level fills both admin and adminLevel, the points become the user
                // code, and the remaining text fields map one to one.
                for (int i = 0; i < classroomRealms.size(); i++) {

                    RealmList<RealmItem> itemList = classroomRealms.get(i).getStudents();
                    for (int j = 0; j < itemList.size(); j++) {

                        ClassMember classMember = new ClassMember();
                        classMember.setUserName(itemList.get(j).getTitle());
                        classMember.setId(itemList.get(j).getSortOrder() + "");
                        classMember.setMobile(itemList.get(j).getSubtitle());
                        classMember.setParentMobile(itemList.get(j).getDescription());
                        classMember.setCity(itemList.get(j).getSlug());
                        classMember.setAdmin(itemList.get(j).getLevel() + "");
                        classMember.setJoinDate(itemList.get(j).getCode());
                        classMember.setPremiumUser(itemList.get(j).getPremiumUser());
                        classMember.setProfilePic(itemList.get(j).getLink());
                        classMember.setUserStatus(itemList.get(j).getImageUrl());
                        classMember.setAdminLevel(itemList.get(j).getLevel());
                        classMember.setUserCode(String.valueOf(itemList.get(j).getPoints()));
                        members.add(classMember);
                    }
                }
                if (members != null) {
                    // The rights to see numbers and to manage members are those of the last member
                    // list the server sent, saved under the key the online load writes.
                    JSONObject saved = new JSONObject();
                    try {
                        // With nothing cached, the default "{}" gives 0 for both rights flags
                        // passed to the adapter.
                        saved = new JSONObject(PrefsHelper.getString("member_list" + classId + userId, "{}"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    adapter = new MemberRecyclerAdapter(MemberListActivity.this, members, saved.optInt("is_view_mobile"), saved.optInt("is_setting"));
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }

            } else {
                // With no stored classroom, only a toast is shown. The list stays empty and no
                // adapter is set.
                Toast.makeText(this, R.string.msg_no_internet, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Posts the given userId, which shadows the session field, and this screen's classId to the
     * add-admin endpoint. Status 0 reloads the first page and shows the server's message. Statuses
     * 1 and 101 only show the message, and any other status shows nothing.
     */
    public void sendUserAction(final String userId, final Context context) {
        String addAdminApiUri = ApiUris.getAddAdminUri().toString();

        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(getString(R.string.please_wait));
        dialog.setCancelable(false);
        dialog.show();
        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, addAdminApiUri, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                if (NetworkUtils.isValidResponse(response)) {
                    try {
                        JSONObject strResult = new JSONObject(response);
                        int status = strResult.optInt("status");
                        String strResponse = strResult.optString("msg");

                        if (status == 0) {

                            // The reload starts a fresh list from offset 0, so rows from earlier
                            // pages are dropped until the user scrolls again.
                            getMemberInfo(com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/get_class_details"), context, false);

                            Toast.makeText(getApplicationContext(), strResponse, Toast.LENGTH_SHORT).show();
                        } else if (status == 1) {
                            Toast.makeText(getApplicationContext(), strResponse, Toast.LENGTH_SHORT).show();
                        } else if (status == 101) {
                            Toast.makeText(getApplicationContext(), strResponse, Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure only dismisses the dialog and shows no message.
                dialog.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // userId here is the method parameter, the member being acted on, not the
                // signed-in user.
                params.put("user_id", userId);
                params.put("class_id", classId);
                return params;
            }
        };
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(jsonObjReq, "json_news_req");
    }

    /**
     * Follows the same flow as sendUserAction but posts to the remove-member endpoint. Status 0
     * reloads the first page, and statuses 1 and 101 only show the server's message.
     */
    public void sendClassAction(final String userId, final Context context) {
        String addMemberApiUri = ApiUris.getRemoveMemberUri().toString();

        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(getString(R.string.please_wait));
        dialog.setCancelable(false);
        dialog.show();
        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, addMemberApiUri, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                if (NetworkUtils.isValidResponse(response)) {
                    try {
                        JSONObject strResult = new JSONObject(response);
                        int status = strResult.optInt("status");
                        String strResponse = strResult.optString("msg");

                        if (status == 0) {

                            // Reloads from offset 0 so the list reflects the removal, which again
                            // discards any further pages loaded earlier.
                            getMemberInfo(com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/get_class_details"), context, false);
                            Toast.makeText(getApplicationContext(), strResponse, Toast.LENGTH_SHORT).show();

                        } else if (status == 1) {
                            Toast.makeText(getApplicationContext(), strResponse, Toast.LENGTH_SHORT).show();
                        } else if (status == 101) {
                            Toast.makeText(getApplicationContext(), strResponse, Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure only dismisses the dialog, and the list is left as it was.
                dialog.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userId);
                params.put("class_id", classId);
                return params;
            }
        };
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(jsonObjReq, "json_news_req");
    }


}
