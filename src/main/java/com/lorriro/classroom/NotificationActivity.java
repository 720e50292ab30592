/*
 * Shows the user's notifications in a paged list and opens the screen that matches a tapped
 * notification's type. When online, onCreate posts for the first page (offset 0, pageSize rows)
 * and caches the raw response in preferences under "notification1" plus the user id; when offline,
 * it parses that cached string instead. showNotifications parses the status/info JSON into the
 * shared notifications list and attaches or refreshes the NotificationAdapter. When the adapter
 * binds the last row, it calls fetchMoreNotifications, which sends the current list size as the
 * offset and appends the rows it gets back, with loadingMore keeping page requests from
 * overlapping. A tap calls openNotificationTarget, which branches on the type string to start an
 * Activity or a web page.
 */
package com.lorriro.classroom;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.ads.AdView;
import com.lorriro.HomeWorkModule.activities.AddHomeWorkActivity;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.Utils.RoundedCornerLayout;
import com.lorriro.activity.BaseActivity;
import com.lorriro.activity.WishingOccasionActivity;
import com.lorriro.announcement.AnnouncementListActivity;
import com.lorriro.attendance.AttendanceHistoryActivity;
import com.lorriro.calenderModule.EventDetails;
import com.lorriro.calenderModule.attendance.AttendanceAnalysisActivity;
import com.lorriro.classroom.model.NotificationItem;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.UserSession;
import com.lorriro.discussionModule.DiscussionDetails;
import com.lorriro.examSchedulerRevised.activity.ExamResultAdminActivity;
import com.lorriro.examSchedulerRevised.activity.ExamResultStudentActivity;
import com.lorriro.examSchedulerRevised.activity.ExamScheduleDetailsListActivity;
import com.lorriro.facultyLeaveManagementNew.activity.FacultyHrmsLeaveManagementDashboardActivity;
import com.lorriro.facultyLeaveManagementNew.activity.FacultyHrmsMyLeaveActivity;
import com.lorriro.holidayCalendarModule.activities.HolidayCalenderActivity;
import com.lorriro.leaveManagmentModule.activity.StudentLeaveManagementActivity;
import com.lorriro.leaveManagmentModule.activity.StudentMyLeaveActivity;
import com.lorriro.lessonPlanner.activity.LessonPlannerTimeTableListActivity;
import com.lorriro.materialStoreModule.activity.MaterialFilesListActivity;
import com.lorriro.testAndPaperModule.activity.TestListActivity;
import com.lorriro.userRemarksModule.RemarkDetailsActivity;
import com.lorriro.webserviceConstant.ApiUris;
import com.lorriro.webserviceConstant.MyApplication;
import com.lorriro.webview.WebViewLauncher;
import com.myclasscampus.lorriro.R;

import app.model.RealmRecord;
import app.storage.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ArrayList of rows is shared by the fetch methods, the click listener and the inner adapter,
 * which reads the outer list directly instead of keeping its own copy.
 */
public class NotificationActivity extends BaseActivity {

    private static final String TAG = NotificationActivity.class.getSimpleName();

    /**
     * The adapter's only row source. The first-page fetch clears it, parsing appends to it, and
     * its size is the offset sent for the next page.
     */
    private ArrayList<NotificationItem> notifications = new ArrayList<>();
    private ListView listView;
    /**
     * Sent as limit on every request. With 20, the second page is asked for with offset 20 once 20
     * rows are loaded.
     */
    private int pageSize = 20;
    private TextView emptyView;

    /**
     * Set on the first non-empty result. showNotifications checks it to choose between attaching
     * an adapter and notifying the one already on the list.
     */
    private NotificationAdapter adapter;
    /**
     * Shown while the first page loads; loadMoreBar below is for later pages.
     */
    private ProgressBar loadingBar;
    private ProgressBar loadMoreBar;
    Random rand = new Random();

    private Context activityContext;
    private SwipeRefreshLayout swipeRefresh = null;
    ArrayList<Integer> colorResIds = new ArrayList<>();
    /**
     * Copied from the tapped row only for type ld and passed as class_id when that discussion
     * opens; starts as "0".
     */
    String selectedClassId = "0";
    /**
     * Identifier of the last tapped row. The bd branch of openNotificationTarget reads it, so it
     * must be set before that call.
     */
    private String selectedId = "";
    /**
     * True from the moment a further page is queued until its answer or failure arrives;
     * loadMoreIfLast will not request another page while it is set.
     */
    private boolean loadingMore = false;

    /**
     * Created only when the current institute's media type is "0", otherwise null; onDestroy
     * passes it to CommonUtil.destroyAdView in both cases.
     */
    private AdView adView;
    private RelativeLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notificatios);

        // Four solid-colour drawables, filled in this order.
        colorResIds.add(R.drawable.solid_color_blue);
        colorResIds.add(R.drawable.solid_color_green);
        colorResIds.add(R.drawable.solid_color_orange);
        colorResIds.add(R.drawable.solid_color_grey);

        adContainer = findViewById(R.id.ad_container_layout);
        DatabaseHelper databaseHelper = new DatabaseHelper();
        // May be null, in which case no banner is created.
        RealmRecord realmRecord = databaseHelper.getCurrentInstitute();

        if (realmRecord != null) {

            if (realmRecord.getMediaType() .equalsIgnoreCase("0")) {

                // The banner is placed in adContainer using the placement id string resource for
                // this screen.
                adView = CommonUtil.createBannerAd(adContainer, this, getString(R.string.notification_activity_placement_id));
            }
        }


        emptyView = (TextView) findViewById(R.id.tvNoNotifications);
        listView = (ListView) findViewById(R.id.lvNotifications);

        CommonUtil.logAnalyticsEvent("Notification page");

        // Every tap logs an analytics event before it decides whether the row can be opened.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommonUtil.logAnalyticsEvent("Redirect from notification");
                String readApiUrl = ApiUris.getReadNotificationUri().toString();
                // Only ld rows carry the class id that the discussion screen needs, so it is
                // copied here before the target opens.
                if (notifications.get(position).getNotificationType().equalsIgnoreCase("ld")) {

                    selectedClassId = notifications.get(position).getClassId();

                }
                // Online, every row opens. Offline, a row opens only if preferences hold a
                // "notificationread" key for its notification id.
                if (NetworkUtils.isConnected(activityContext)) {

                    selectedId = notifications.get(position).getIdentifierId();
                    notifications.get(position).getExamId();

                    // The row object itself is passed as well as its fields, because the leave
                    // branches compare its institute user id with the signed-in user.
                    openNotificationTarget(notifications.get(position), notifications.get(position).notificationType, notifications.get(position).getActionId(), notifications.get(position).getReportUrl(),notifications.get(position).getExamId(),notifications.get(position).getOnCreate());
                    ((NotificationAdapter) listView.getAdapter()).notifyDataSetChanged();
                } else {
                    // The key is "notificationread" plus the notification id; a row without that
                    // key does nothing when tapped offline.
                    if (PrefsHelper.contains("notificationread" + notifications.get(position).notificationId)) {
                        selectedId = notifications.get(position).getIdentifierId();
                        openNotificationTarget(notifications.get(position), notifications.get(position).notificationType, notifications.get(position).getActionId(), notifications.get(position).getReportUrl(), notifications.get(position).getExamId(),notifications.get(position).getOnCreate());
                    }
                }
            }
        });


        loadingBar = (ProgressBar) findViewById(R.id.pbLoading);

        loadMoreBar = (ProgressBar) findViewById(R.id.pbLoadingAdd);
        // Hidden until fetchMoreNotifications asks for a further page.
        loadMoreBar.setVisibility(View.GONE);

        // Assigned after the click listener is registered. This is fine because the listener reads
        // it only on a tap, and a tap comes after onCreate returns.
        activityContext = this;
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);


        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle(R.string.notification_title);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDefaultDisplayHomeAsUpEnabled(true);
        }

        // The user id from this session forms the cache key that fetchNotifications writes.
        UserSession mUserSession = new UserSession(activityContext);
        String userId = mUserSession.getUserId();

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setColorSchemeResources(R.color.popup_red, R.color.popup_yellowGreen, R.color.popup_orange, R.color.popup_sky);

        // The online and offline paths here match the swipe-refresh handler below, so pulling down
        // repeats the same choice.
        if (NetworkUtils.isConnected(activityContext)) {
            fetchNotifications(com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/get_notifications"));

        } else {

            // Offline: show the last cached response, if any
            if (PrefsHelper.contains("notification1" + mUserSession.getUserId())) {

                // Parses the response saved by the last successful fetchNotifications for this
                // user. If nothing was ever saved, the list stays empty.
                showNotifications(PrefsHelper.getString("notification1" + mUserSession.getUserId(), ""));
            }
        }

        // A pull-down reloads the first page when online, or re-reads the cache when offline.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (NetworkUtils.isConnected(activityContext)) {
                    fetchNotifications(com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/get_notifications"));
                } else {
                    UserSession mUserSession = new UserSession(activityContext);
                    if (PrefsHelper.contains("notification1" + mUserSession.getUserId())) {

                        // showNotifications only appends, so the cached rows replace those shown.
                        notifications.clear();
                        showNotifications(PrefsHelper.getString("notification1" + mUserSession.getUserId(), ""));
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The banner is torn down before the Activity's own teardown; adView may be null here.
        CommonUtil.destroyAdView(adView);
        super.onDestroy();
    }


    /**
     * Loads the first page. The response is cached for offline use and then handed to
     * showNotifications, and both indicators are cleared whether the request succeeds or fails.
     */
    private void fetchNotifications(String requestUrl) {

        loadingBar.setVisibility(View.VISIBLE);
        // Emptied when the request is made because showNotifications only appends. Without this, a
        // refresh would add the first page after the old rows. The list is told, so a row tapped
        // while the page loads is not read from the emptied list.
        notifications.clear();
        if (adapter != null) {
            ((NotificationAdapter) listView.getAdapter()).notifyDataSetChanged();
        }

        StringRequest postRequest = new StringRequest(Request.Method.POST, requestUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Overwrites this user's cached copy with the raw response, so the offline
                        // path always sees the latest successful first page.
                        PrefsHelper.putString("notification1" + new UserSession(NotificationActivity.this.activityContext).getUserId(), response.toString());
                        PrefsHelper.save();
                        showNotifications(response);
                        // Stops the pull-to-refresh spinner once the response has been handled.
                        swipeRefresh.setRefreshing(false);
                        loadingBar.setVisibility(View.GONE);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure only the indicators are cleared, and the cache keeps its
                        // previous value.
                        swipeRefresh.setRefreshing(false);
                        loadingBar.setVisibility(View.GONE);
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headerParams = new HashMap();

                // Tells the server the body is form-encoded, matching the map that getParams
                // returns.
                headerParams.put("Content-Type", "application/x-www-form-urlencoded");
                return headerParams;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> loginParams = new HashMap();

                // Missing institute or user ids are sent as "0", and a missing selected year is
                // sent as 0.
                loginParams.put("institute_id", PrefsHelper.getString("institute_id", "0"));
                loginParams.put("institute_user_id", PrefsHelper.getString("institute_user_id", "0"));
                loginParams.put("limit", "" + pageSize);
                // Always 0 here, because this request rebuilds the list from the first row.
                loginParams.put("offset", "0");
                loginParams.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
                return loginParams;
            }
        };

        // The timeout is 20000 ms with 0 retries and a backoff multiplier of 1, so each request is
        // tried once and given up after about 20 seconds.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                1));
        // Both page requests use the same queue tag.
        MyApplication.getInstance().addToRequestQueue(postRequest, "json_news_req");
    }

    /**
     * Requests the next page and appends its rows to notifications. Only loadMoreIfLast calls it,
     * once the last row has been bound.
     */
    private void fetchMoreNotifications(String requestUrl) {

        // Set before the request is queued so that rebinding the last row while this page is in
        // flight does not send a duplicate request.
        loadingMore = true;
        loadMoreBar.setVisibility(View.VISIBLE);

        StringRequest postRequest = new StringRequest(Request.Method.POST, requestUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loadMoreBar.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        // Any answer ends this page request, so a later last-row bind may ask
                        // again even when this one brought no rows.
                        loadingMore = false;
                        // An invalid response string is ignored, leaving the list as it was.
                        if (NetworkUtils.isValidString(response)) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // optInt gives 0 for a missing or non-numeric status, which is the
                                // same as the success value checked next.
                                int status = jsonObject.optInt("status");

                                if (status == 0) {
                                    try {
                                        // optJSONArray gives null when info is absent or is not an
                                        // array; in that case nothing is added.
                                        JSONArray dataArray = jsonObject.optJSONArray("info");
                                        if (dataArray != null) {
                                            for (int i = 0; i < dataArray.length(); i++) {
                                                // getJSONObject throws when an element is not an
                                                // object. Rows added before that element stay in the
                                                // list.
                                                notifications.add(new NotificationItem(dataArray.getJSONObject(i)));
                                            }
                                        }
                                        loadMoreBar.setVisibility(View.GONE);

                                        // Cleared here too once the page has been parsed, which
                                        // allows the next last-row bind to ask for another page.
                                        loadingMore = false;
                                        // The list is notified only when this page actually
                                        // brought new rows.
                                        if (notifications.size() > 0 && dataArray != null && dataArray.length() > 0)
                                            ((NotificationAdapter) listView.getAdapter()).notifyDataSetChanged();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadMoreBar.setVisibility(View.GONE);
                        loadingMore = false;
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headerParams = new HashMap();

                headerParams.put("Content-Type", "application/x-www-form-urlencoded");
                return headerParams;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> loginParams = new HashMap();

                loginParams.put("institute_id", PrefsHelper.getString("institute_id", "0"));
                loginParams.put("institute_user_id", PrefsHelper.getString("institute_user_id", "0"));
                loginParams.put("limit", "" + pageSize);
                // Read when Volley builds the body, so it equals the rows loaded at that moment;
                // with 40 rows the server is asked for offset 40.
                loginParams.put("offset", "" + notifications.size());
                loginParams.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
                return loginParams;
            }
        };

        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                1));
        MyApplication.getInstance().addToRequestQueue(postRequest, "json_news_req");
    }

    /**
     * Maps a type string, ignoring case, to a background drawable; types with no match get the
     * bell icon. For example, "TEU" matches teu and shows the create-event icon.
     */
    private void setNotificationIcon(ImageView imageView, String notificationType) {
        // The background tint is reset to white before each drawable is chosen, so recycled rows
        // do not keep a previous tint.
        imageView.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
        if (notificationType.equalsIgnoreCase("nenc") || notificationType.equalsIgnoreCase("nnp") || notificationType.equalsIgnoreCase("ntc") || notificationType.equalsIgnoreCase("tssu") || notificationType.equalsIgnoreCase("teu")) {
            imageView.setBackground(ContextCompat.getDrawable(activityContext, R.drawable.ic_create_event));
        } else if (notificationType.equalsIgnoreCase("nmp")) {
            imageView.setBackground(ContextCompat.getDrawable(activityContext, R.drawable.ic_material_store));
        } else if (notificationType.equalsIgnoreCase("ld")) {
            imageView.setBackground(ContextCompat.getDrawable(activityContext, R.drawable.ic_classrooms));
        } else if (notificationType.equalsIgnoreCase("erd")) {
            imageView.setBackground(ContextCompat.getDrawable(activityContext, R.drawable.ic_exams_results));
        } else if (notificationType.equalsIgnoreCase("bd")) {
            imageView.setBackground(ContextCompat.getDrawable(activityContext, R.drawable.ic_celebration));
        } else if (notificationType.equalsIgnoreCase("fla") || notificationType.equalsIgnoreCase("flr")) {
            imageView.setBackground(ContextCompat.getDrawable(activityContext, R.drawable.ic_faculty_leave_management));
        } else if (notificationType.equalsIgnoreCase("slm") || notificationType.equalsIgnoreCase("sla") || notificationType.equalsIgnoreCase("slaa")) {
            imageView.setBackground(ContextCompat.getDrawable(activityContext, R.drawable.ic_student_leave_management));
        } else if (notificationType.equalsIgnoreCase("hm")) {
            imageView.setBackground(ContextCompat.getDrawable(activityContext, R.drawable.ic_homework));
        } else if (notificationType.equalsIgnoreCase("hms")) {
            imageView.setBackground(ContextCompat.getDrawable(activityContext, R.drawable.ic_homework));
        } else if (notificationType.equalsIgnoreCase("announcement")) {
            imageView.setBackground(ContextCompat.getDrawable(activityContext, R.drawable.ic_announcement_svg));
        } else if (notificationType.equalsIgnoreCase("less")) {
            imageView.setBackground(ContextCompat.getDrawable(activityContext, R.drawable.ic_lesson_planner));
        } else if (notificationType.equalsIgnoreCase("quiz_publish")) {
            imageView.setBackground(ContextCompat.getDrawable(activityContext, R.drawable.ic_stopwatch_tool));
        } else if (notificationType.equalsIgnoreCase("quiz_publish_reminder")) {
            imageView.setBackground(ContextCompat.getDrawable(activityContext, R.drawable.ic_stopwatch_tool));
        } else if (notificationType.equalsIgnoreCase("fees_due")) {
            imageView.setBackground(ContextCompat.getDrawable(activityContext, R.drawable.ic_student_fee));
        } else {
            imageView.setBackground(ContextCompat.getDrawable(activityContext, R.drawable.ic_notification_bell));
        }
    }

    /**
     * Parses a server or cached response and appends its rows to notifications without clearing
     * the list first. Callers that want a fresh list empty it beforehand, as fetchNotifications
     * does.
     */
    public void showNotifications(String jsonData) {
        // Both the first-page spinner and the list visibility are set here, before parsing, so
        // they change even if the string turns out to be invalid.
        loadingBar.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);


        // An invalid string leaves the list, the empty view and any refresh spinner untouched.
        if (NetworkUtils.isValidString(jsonData)) {
            if (this.swipeRefresh.isRefreshing()) {
                this.swipeRefresh.setRefreshing(false);
            }


            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                // As with paging, a missing status reads as 0 and is handled as success.
                int status = jsonObject.optInt("status");

                if (status == 0) {
                    try {
                        JSONArray dataArray = jsonObject.optJSONArray("info");
                        if (dataArray != null) {
                            for (int i = 0; i < dataArray.length(); i++) {
                                notifications.add(new NotificationItem(dataArray.getJSONObject(i)));
                            }
                        }
                        loadingBar.setVisibility(View.GONE);

                        // The empty view is shown only when no rows exist after parsing; a status
                        // other than 0 leaves it as it was.
                        if (notifications.size() > 0) {

                            emptyView.setVisibility(View.GONE);
                            // On the first non-empty result an adapter is attached to the list.
                            // Later results only notify the adapter already on the list.
                            if (adapter == null) {
                                adapter = new NotificationAdapter(activityContext);
                                listView.setAdapter(new NotificationAdapter(activityContext));
                            } else {
                                ((NotificationAdapter) listView.getAdapter()).notifyDataSetChanged();
                            }

                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Starts the screen for one notification, choosing it by type. The first group and ntc, tssu
     * and teu are matched case-sensitively, and all the other types ignore case. A type that
     * matches no branch does nothing.
     */
    public void openNotificationTarget(NotificationItem notifications, String type, String actionId, String file_attachment_url, String examId, String onCreate) {

        // Taps on these types open nothing.
        if (type.equals("codc") || type.equals("com") || type.equals("codd") || type.equals("toc") || type.equals("ndpd") || type.equals("tru") || type.equals("tra") || type.equals("nsc")) {

        } else if (type.equalsIgnoreCase("nenc")) {

            Intent intent = new Intent(activityContext, EventDetails.class);
            intent.putExtra("eventId", actionId);
            startActivity(intent);

        } else if (type.equalsIgnoreCase("nnp")) {
            // Same event screen as nenc, with compare set to 2.
            startActivity(new Intent(activityContext, EventDetails.class).putExtra("eventId", actionId).putExtra("compare", 2));
        } else if (type.equals("ntc") || type.equals("tssu") || type.equals("teu")) {
            Intent intent = new Intent(activityContext, EventDetails.class);
            intent.putExtra("eventId", actionId);
            intent.putExtra("check", true);
            // These types also pass check=true and compare=21 to the event screen.
            intent.putExtra("compare", 21);
            startActivity(intent);

        } else if (type.equalsIgnoreCase("ld")) {
            // Passes the class id that was captured in the click listener, starting from position
            // 0 with back set to true.
            Intent inDetailOpenDiscussion = new Intent(getApplicationContext(), DiscussionDetails.class);
            inDetailOpenDiscussion.putExtra("discussionId", actionId);
            inDetailOpenDiscussion.putExtra("class_id", this.selectedClassId);
            inDetailOpenDiscussion.putExtra("position", 0);
            inDetailOpenDiscussion.putExtra("back", true);
            startActivity(inDetailOpenDiscussion);
        } else if (type.equalsIgnoreCase("erd")) {

            // Every role other than "3" or "4", including the "0" default when no role is stored,
            // opens the admin result screen with actionId as the exam id.
            if (!PrefsHelper.getString("role", "0").equalsIgnoreCase("3") && !PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {
                Intent intent = new Intent(activityContext, ExamResultAdminActivity.class);
                intent.putExtra("examId", actionId);
                startActivity(intent);
            } else {
                Intent intent = new Intent(activityContext, ExamResultStudentActivity.class);
                intent.putExtra("examId", actionId);
                startActivity(intent);
            }

        } else if (type.equalsIgnoreCase("rdl")) {

            try {

                // Hands the attachment URL to any app that can view it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(file_attachment_url));
                startActivity(intent);

            } catch (ActivityNotFoundException e) {

                e.printStackTrace();

                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(file_attachment_url));

                    startActivity(intent);

                } catch (ActivityNotFoundException exception) {

                    e.printStackTrace();

                }
            } finally {
                // Runs whether or not a viewer was found, so an rdl tap always closes this list.
                finish();

            }

        } else if (type.equalsIgnoreCase("bd")) {

            Intent intent = new Intent(activityContext, WishingOccasionActivity.class);
            // Uses the tapped row's identifier instead of actionId.
            intent.putExtra("id", selectedId);
            startActivity(intent);

        } else if (type.equalsIgnoreCase("slm")) {

            Intent intent = new Intent(activityContext, StudentMyLeaveActivity.class);
            startActivity(intent);

        } else if (type.equalsIgnoreCase("hm")) {

            // The homework screen receives the row's creation time, AddHomework=2 and flag=1.
            Intent intent = new Intent(activityContext, AddHomeWorkActivity.class);
            intent.putExtra("onCreate", onCreate);
            intent.putExtra("AddHomework", 2);
            intent.putExtra("flag", 1);
            startActivity(intent);

        }else if (type.equalsIgnoreCase("fees_due")) {

            new WebViewLauncher().launchScreen(mActivity, 7);

        } else if (type.equalsIgnoreCase("hms")) {

            // hms opens homework only for roles "3" and "4"; for any other role the tap does
            // nothing.
            if (AppUtils.SessionPrefs.getRole().equalsIgnoreCase(String.valueOf(3))) {
                Intent intent = new Intent(activityContext, AddHomeWorkActivity.class);
                intent.putExtra("onCreate", onCreate);
                intent.putExtra("flag", 1);
                startActivity(intent);
            }
            if (AppUtils.SessionPrefs.getRole().equalsIgnoreCase(String.valueOf(4))) {
                Intent intent = new Intent(activityContext, AddHomeWorkActivity.class);
                intent.putExtra("onCreate", onCreate);
                intent.putExtra("flag", 1);
                startActivity(intent);
            }
        } else if (type.equalsIgnoreCase("lv") || type.equalsIgnoreCase("fla") || type.equalsIgnoreCase("flr")) {

              // For role "2", the screen depends on whose leave it is. If the notification's
              // institute user id equals the signed-in one (say 15 and "15"), the user's own
              // leaves open; otherwise the leave dashboard opens. parseInt throws if the stored id
              // is not numeric.
              if (AppUtils.SessionPrefs.getRole().equalsIgnoreCase(String.valueOf(2))) {
                if (notifications.getNotificationInstiUserId() == Integer.parseInt(AppUtils.SessionPrefs.getInstituteUserId())) {
                    startActivity(new Intent(getApplicationContext(), FacultyHrmsMyLeaveActivity.class));
                } else {
                    startActivity(new Intent(getApplicationContext(), FacultyHrmsLeaveManagementDashboardActivity.class));
                }
            } else if (AppUtils.SessionPrefs.getRole().equalsIgnoreCase(String.valueOf(3)) || AppUtils.SessionPrefs.getRole().equalsIgnoreCase(String.valueOf(4))) {
                startActivity(new Intent(getApplicationContext(), StudentMyLeaveActivity.class));
            } else if (AppUtils.SessionPrefs.getRole().equalsIgnoreCase(String.valueOf(1))) {
                startActivity(new Intent(getApplicationContext(), FacultyHrmsLeaveManagementDashboardActivity.class));
            }
        } else if (type.equalsIgnoreCase("sla")) {

            // sla and slaa both open the student leave management screen.
            startActivity(new Intent(getApplicationContext(), StudentLeaveManagementActivity.class));

        } else if (type.equalsIgnoreCase("slaa")) {

            startActivity(new Intent(getApplicationContext(), StudentLeaveManagementActivity.class));

        } else if (type.equalsIgnoreCase("announcement")) {

            startActivity(new Intent(activityContext, AnnouncementListActivity.class));


        } else if (type.equalsIgnoreCase("declare_result")) {

            // Uses the examId argument rather than actionId; the "" + examId concatenation turns a
            // null examId into the text null.
            if (!PrefsHelper.getString("role", "0").equalsIgnoreCase("3") && !PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {

                Intent mIntent = new Intent(getApplicationContext(), ExamResultAdminActivity.class);
                mIntent.putExtra("examId", "" + examId);
                startActivity(mIntent);
            } else {

                Intent mIntent = new Intent(getApplicationContext(), ExamResultStudentActivity.class);
                mIntent.putExtra("examId", "" + examId);
                startActivity(mIntent);

            }
        } else if (type.equalsIgnoreCase("exam_schedule")) {

            // The exam schedule screen receives examId exactly as it came from the row.
            Intent intent = new Intent(getApplicationContext(), ExamScheduleDetailsListActivity.class);
            intent.putExtra("examId", examId);
            startActivity(intent);

        } else if (type.equalsIgnoreCase("at")) {

            // Roles other than "3" and "4" open attendance history; students open the attendance
            // analysis screen.
            if (!PrefsHelper.getString("role", "0").equalsIgnoreCase("3") && !PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {

                AttendanceHistoryActivity.launch(mActivity, new Bundle(), -1);
            } else {

                startActivity(new Intent(getApplicationContext(), AttendanceAnalysisActivity.class));
            }


        } else if (type.equalsIgnoreCase("attendance_machine")) {

            new WebViewLauncher().launchScreen(mActivity, 3);

        } else if (type.equalsIgnoreCase("cmp")) {

            new WebViewLauncher().launchScreen(mActivity, 1);

        } else if (type.equalsIgnoreCase("hldevt") || type.equalsIgnoreCase("hldevt_create")) {
            // Both holiday types open the holiday calendar.
            startActivity(new Intent(activityContext, HolidayCalenderActivity.class));
        } else if (type.equalsIgnoreCase("user_remark")) {

            Intent intent = new Intent(getApplicationContext(), RemarkDetailsActivity.class);
            // An empty actionId becomes 0 and "42" becomes 42; a non-numeric value makes parseInt
            // throw.
            int uId = actionId.isEmpty() ? 0 : Integer.parseInt(actionId);
            intent.putExtra("userRemarkID", uId);
            startActivity(intent);

        } else if (type.equalsIgnoreCase("nmp")) {
            // The material list receives the material id and backPressFlag=1.
            Intent intent = new Intent(this, MaterialFilesListActivity.class);
            intent.putExtra("materialId", actionId);
            intent.putExtra("backPressFlag", 1);
            startActivity(intent);

        } else if (type.equalsIgnoreCase("result_publish")) {

            new WebViewLauncher().launchScreenWithUrl(mActivity, 5, "");

        }
        else if (type.equalsIgnoreCase("declare_result")) {

            if (!PrefsHelper.getString("role", "0").equalsIgnoreCase("3") && !PrefsHelper.getString("role", "0").equalsIgnoreCase("4")) {

                Intent mIntent = new Intent(getApplicationContext(), ExamResultAdminActivity.class);
                mIntent.putExtra("examId",examId);
                startActivity(mIntent);
            } else {

                Intent mIntent = new Intent(getApplicationContext(), ExamResultStudentActivity.class);
                mIntent.putExtra("examId",examId);
                startActivity(mIntent);

            }

        } else if (type.equalsIgnoreCase("less")) {

            // The lesson planner receives the row's creation time and flag=1, like the homework
            // branches.
            Intent intent = new Intent(activityContext, LessonPlannerTimeTableListActivity.class);
            intent.putExtra("onCreate", onCreate);
            intent.putExtra("flag", 1);
            startActivity(intent);

        }else if(type.equalsIgnoreCase("quiz_publish") || type.equalsIgnoreCase("quiz_publish_reminder")){

            // Both quiz types open the test list without any extras.
            Intent intent = new Intent(activityContext, TestListActivity.class);
            startActivity(intent);

        }
    }

    /**
     * Binds rows straight from the outer notifications list. getItem returns null, so code that
     * needs a row reads notifications by position, as the click listener does.
     */
    public class NotificationAdapter extends BaseAdapter {

        Context context;
        private LayoutInflater inflater;

        public NotificationAdapter(Context ctx) {

            this.context = ctx;

            inflater = LayoutInflater.from(ctx);
        }

        @Override
        public int getCount() {
            // The row count is the live size of the shared list, so notifyDataSetChanged after an
            // append is enough to show the new rows.
            return notifications.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            // The id is the position itself.
            return i;
        }

        /**
         * Holder for the list items.
         */
        class ViewHolder {
            /**
             * Holds the row views that getView sets on every bind: text, first letter and date.
             */
            TextView textView, firstLetterView, dateView;
            // The text colours the row was inflated with, which a read row shows again.
            ColorStateList textColors;

            LinearLayout parentLayout;
            RoundedCornerLayout iconLayout;
            ImageView typeIconView;

        }

        // Requests the next page when the last row is bound and no page is loading
        private void loadMoreIfLast(int position) {
            // Example: with 20 rows loaded, binding position 19 gives 19 + 1 == 20, so if the
            // device is online and no page is in flight, offset 20 is requested.
            if ((position + 1 == notifications.size()) && NetworkUtils.isConnected(activityContext) && !loadingMore) {

                fetchMoreNotifications(com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/get_notifications"));
            }
        }


        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {
            // A ViewHolder keeps references to children views to avoid unneccessary calls to findViewById()
            // on each row.
            ViewHolder holder;

            // When convertView is not null, we can reuse it directly, there is no need to reinflate it.
            // We only inflate a new View when the view supplied by ListView is null.
            if (convertView == null) {

                // The inflater from the constructor is replaced with one fetched from the
                // context's system service before each new row is inflated.
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                convertView = inflater.inflate(R.layout.notification_list_item, parent, false);


                // Creates a ViewHolder and stores references to the children views
                // we want to bind data to.
                holder = new ViewHolder();


                holder.parentLayout = (LinearLayout) convertView.findViewById(R.id.llParent);
                holder.iconLayout = (RoundedCornerLayout) convertView.findViewById(R.id.ivNotification);
                holder.textView = (TextView) convertView.findViewById(R.id.tvNotificationText);
                holder.dateView = (TextView) convertView.findViewById(R.id.tvNotificationDate);
                holder.firstLetterView = (TextView) convertView.findViewById(R.id.tvNotification);
                holder.typeIconView = (ImageView) convertView.findViewById(R.id.imgNotificationTypeIcon);
                holder.textColors = holder.textView.getTextColors();


                // The holder is stored on the row so that a recycled view can skip the
                // findViewById calls.
                convertView.setTag(holder);
            } else {
                // Get the ViewHolder back to get fast access to the row's views.
                holder = (ViewHolder) convertView.getTag();
            }

            // The icon's gradient is chosen by position, not by notification type.
            holder.iconLayout.setBackground(AppUtils.getCardGradient(activityContext, pos));

            // The type icon is set on every bind because recycled rows may have shown a different
            // type.
            setNotificationIcon(holder.typeIconView, notifications.get(pos).getNotificationType());

            // Rows whose viewed flag is "0" get bold text with a black body and a blue date.
            if (notifications.get(pos).getViewed().equals("0")) {
                Typeface newPost;
                newPost = Typeface.defaultFromStyle(Typeface.BOLD);
                holder.parentLayout.setBackgroundColor(getResources().getColor(R.color.white));
                holder.textView.setTextColor(getResources().getColor(R.color.black));
                holder.dateView.setTextColor(getResources().getColor(R.color.blue));
                holder.textView.setTypeface(newPost);
                holder.dateView.setTypeface(newPost);
                holder.firstLetterView.setTypeface(newPost);
            } else {
                // A recycled row may have shown an unread one, so its plain type and colours
                // come back. Whichever value isRead has, the row background is set to white.
                holder.textView.setTextColor(holder.textColors);
                holder.dateView.setTextColor(holder.textColors);
                holder.textView.setTypeface(Typeface.DEFAULT);
                holder.dateView.setTypeface(Typeface.DEFAULT);
                holder.firstLetterView.setTypeface(Typeface.DEFAULT);
                if (notifications.get(pos).getIsRead().equals("0")) {
                    holder.parentLayout.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    holder.parentLayout.setBackgroundColor(Color.WHITE);

                }
            }

            // Bind the data efficiently with the holder.
            holder.textView.setText(Html.fromHtml(notifications.get(pos).getNotification()));
            // The date line shows the row's creation string as stored, without formatting.
            holder.dateView.setText(notifications.get(pos).getOnCreate());
            // The first letter is taken from the raw notification text before HTML rendering, so
            // "exam due" shows "E". Empty text shows a space so the letter view still has content.
            if (notifications.get(pos).getNotification().length() > 0) {
                holder.firstLetterView.setText(notifications.get(pos).getNotification().substring(0, 1).toUpperCase());
            } else {
                holder.firstLetterView.setText(" ");
            }
            // Binding the last row is what triggers paging; no scroll listener is involved.
            if (pos + 1 == notifications.size()) {
                loadMoreIfLast(pos);
            }
            return convertView;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button behaves like the back key; the event is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
