/*
 * Shows an admin leaderboard for one test: it loads insights from the server by test id, or from a
 * copy cached in preferences when offline, and renders them. populateLeaderboard fills a staggered
 * top-five strip of photo cards and an attendee list, and keeps the "in_time" and "out_time"
 * arrays in fields. Two tab layouts then switch the list between those two arrays through onClick,
 * moving a divider under the chosen tab. onCreateView binds every view before it calls
 * loadInsights, because the offline path fills the screen synchronously.
 */
package com.lorriro.testAndPaperModule.leaderboard;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lorriro.Utils.AppUtils;
import com.lorriro.classroom.leaderboard.LeaderboardAdapter;
import com.lorriro.common.utils.CircleImageView;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import app.storage.prefs.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdminLeaderBoardFragment extends Fragment implements
        View.OnClickListener {
    /**
     * Last "in_time" and "out_time" arrays seen by populateLeaderboard; onClick reads them to
     * switch tabs, and outTimeArray stays null when the response has no "out_time".
     */
    JSONArray inTimeArray, outTimeArray;
    TextView attendeesText;
    LeaderboardAdapter attendeeAdapter;
    LinearLayout topFiveLayout, tabFirstLayout, tabSecondLayout;
    private TextView noDataText, testAppearMessage;
    private ListView leaderboardList;
    /**
     * Fades a tapped tab from full opacity to 80%; onClick starts it on whichever view was
     * clicked.
     */
    private AlphaAnimation clickAnimation = new AlphaAnimation(1F, 0.8F);
    View firstDivider, secondDivider;
    ImageLoader imageLoader = MyApplication.getInstance().getImageLoader();
    /**
     * The cast assumes the host activity is an AppCompatActivity; onCreateView uses this to set
     * the title.
     */
    private ActionBar getActionBarCompat() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    /**
     * Rebuilds the screen from one insights response and is used for both fresh and cached data.
     * An exception part way through is printed, and the screen keeps whatever was filled before
     * it.
     */
    public void populateLeaderboard(JSONObject listResponse) {
        try {
            // Clearing first stops cards from an earlier call from piling up, and detaches the
            // no-rank message if the last call added it.
            topFiveLayout.removeAllViews();
            inTimeArray = listResponse.optJSONArray("in_time");
            if (inTimeArray == null) inTimeArray = new JSONArray();
            outTimeArray = listResponse.optJSONArray("out_time");
            // A response without "in_time" is treated as an empty list, so the attendee count and
            // the top-five section are still shown.
            if (inTimeArray.length() > 0) {
                // When the list is empty, the adapter from an earlier call stays in place.
                attendeeAdapter = new LeaderboardAdapter(getActivity(), inTimeArray, true);
                leaderboardList.setAdapter(attendeeAdapter);
            }

            attendeesText.setText(getString(R.string.leaderBoardAttendees) + " " + inTimeArray.length());
           /*showing the top 5 leaderboard earners with image*/
            JSONArray inTimeArray = listResponse.optJSONArray("top5_rank") != null
                    ? listResponse.optJSONArray("top5_rank") : new JSONArray();
            if (inTimeArray.length() > 0) {
                testAppearMessage.setVisibility(View.GONE);
                for (int i = 0; i < inTimeArray.length(); i++) {
                    LinearLayout LMainContainer =
                            (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                                    R.layout.result_photo_element, null);
                    LMainContainer.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(3, 300, 3, 3);
                    layoutParams.weight = 1;
                    // Even indices (0, 2, 4) sit at the top with a 10px top margin and odd ones
                    // sit at the bottom with a 10px bottom margin, so five cards of weight 1 form
                    // a zig-zag row.
                    if (i % 2 == 0) {
                        layoutParams.setMargins(0, 10, 0, 0);
                        layoutParams.gravity = Gravity.TOP;

                    } else {
                        layoutParams.gravity = Gravity.BOTTOM;

                        layoutParams.setMargins(0, 0, 0, 10);
                    }
                    LMainContainer.setLayoutParams(layoutParams);
                    CircleImageView imgUser = (CircleImageView) LMainContainer
                            .findViewById(R.id.ivUserImgLeader);
                    imgUser.setImageUrl(inTimeArray.optJSONObject(i).optString("profile_pic"), imageLoader);
                    ImageView imgBoard = (ImageView) LMainContainer
                            .findViewById(R.id.ivImgLeader);
                    // Ranks 1 to 5 each pick a badge; any other rank, including 0 when the field
                    // is missing, leaves the badge empty.
                    int rank = inTimeArray.optJSONObject(i).optInt("rank");
                    switch (rank) {
                        case 1:
                            imgBoard.setBackgroundDrawable(getResources().getDrawable(
                                    R.drawable.first));
                            break;
                        case 2:
                            imgBoard.setBackgroundDrawable(getResources().getDrawable(
                                    R.drawable.second));
                            break;
                        case 3:
                            imgBoard.setBackgroundDrawable(getResources().getDrawable(
                                    R.drawable.third));
                            break;
                        case 4:
                            imgBoard.setBackgroundDrawable(getResources().getDrawable(
                                    R.drawable.forth));
                            break;
                        case 5:
                            imgBoard.setBackgroundDrawable(getResources().getDrawable(
                                    R.drawable.fifth));
                            break;

                        default:
                            break;
                    }
                    TextView name = (TextView) LMainContainer
                            .findViewById(R.id.tvNameLeader);

                    name.setText(inTimeArray.optJSONObject(i).optString("user_name"));
                    TextView per = (TextView) LMainContainer.findViewById(R.id.tvPerLeader);
                    per.setText(inTimeArray.optJSONObject(i).optString("percentage") + "%");
                    TextView tvLeaderTime = (TextView) LMainContainer.findViewById(R.id.tvLeaderTime);
                    // A zero duration hides the time row instead of showing "00:00:00".
                    if (inTimeArray.optJSONObject(i).optString("test_duration").equalsIgnoreCase("00:00:00"))
                        tvLeaderTime.setVisibility(View.GONE);
                    else {
                        tvLeaderTime.setVisibility(View.VISIBLE);
                        tvLeaderTime.setText(inTimeArray.optJSONObject(i).optString("test_duration"));
                    }
                    topFiveLayout.addView(LMainContainer);
                }
            } else {
                // With no top-five entries, the strip shows only the no-rank message.
                testAppearMessage.setText(getString(R.string.leaderBoardNoRankFound));
                testAppearMessage.setVisibility(View.VISIBLE);
                topFiveLayout.addView(testAppearMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * When online, fetches insights, caches the raw response, and renders it. When offline,
     * renders the cached JSON, and shows nothing if none is stored.
     */
    public void loadInsights(String testId) {
        if (CommonUtils.checkNetworkConnected(getActivity())) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("test_id", testId);
            String url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/admin_insights");
            AppUtils.logRequest(tag, url, params);
            CommonUtils.showProgressDialog(getActivity(), "get data...");

            Request<JSONObject> leaderBoardInsightRqt = new JsonObjectRequest(Request.Method.POST, url,
                    params, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    // The dialog is dismissed before parsing, so a null response still clears it.
                    CommonUtils.dismissProgressDialog();
                    if (response != null) {
                        // The cache key adds the stored "test_id" preference, the same value
                        // onCreateView passes in as testId, so the offline branch looks up this
                        // entry.
                        PrefsHelper.putString("test_inside" + PrefsHelper.getString("test_id", "1"), response.toString());
                        PrefsHelper.save();
                        populateLeaderboard(response);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure, the error is shown and the dialog is closed; the screen keeps
                    // what it had.
                    CommonUtils.showNotFoundError(error, getActivity());
                    CommonUtils.dismissProgressDialog();
                }
            });

            // 20-second timeout, no retries, backoff multiplier 1, so a slow request fails once
            // after about 20 seconds.
            leaderBoardInsightRqt.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1));
            MyApplication.getInstance().addToRequestQueue(leaderBoardInsightRqt, "insights");

        } else {
            try {
                // The stored string is parsed again; malformed JSON is printed and the screen
                // stays unfilled.
                if (PrefsHelper.contains("test_inside" + testId))
                    populateLeaderboard(new JSONObject(PrefsHelper.getString("test_inside" + testId, "")));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onClick(View v) {
        // Each case rebuilds the adapter from the stored array, so going back to a tab restores
        // its list, and updates the attendee count to that array's length.
        v.startAnimation(clickAnimation);
        switch (v.getId()) {
            case R.id.llbutton1:
                // With no entries, the list is hidden, the count text switches to its zero form,
                // and the no-data text is shown.
                if (inTimeArray != null && inTimeArray.length() > 0) {
                    leaderboardList.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                    attendeeAdapter = new LeaderboardAdapter(getActivity(), inTimeArray, Boolean.TRUE);
                    leaderboardList.setAdapter(attendeeAdapter);
                    attendeesText.setText(getString(R.string.leaderBoardAttendees) + " " + inTimeArray.length());
                    leaderboardList.setVisibility(View.VISIBLE);
                } else {
                    leaderboardList.setVisibility(View.INVISIBLE);
                    attendeesText.setText(getString(R.string.leaderBoardAttendees0));
                    leaderboardList.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                }
                // The divider under the first tab marks it as active.
                secondDivider.setVisibility(View.INVISIBLE);
                firstDivider.setVisibility(View.VISIBLE);

                break;
            case R.id.llbutton2:
                // Same steps as the first tab, but for "out_time", which is null when the response
                // lacked it.
                if (outTimeArray != null && outTimeArray.length() > 0) {
                    leaderboardList.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                    attendeeAdapter = new LeaderboardAdapter(getActivity(), outTimeArray, Boolean.TRUE);
                    leaderboardList.setAdapter(attendeeAdapter);
                    attendeesText.setText(getString(R.string.leaderBoardAttendees) + " " + outTimeArray.length());
                    leaderboardList.setVisibility(View.VISIBLE);
                } else {
                    leaderboardList.setVisibility(View.INVISIBLE);
                    attendeesText.setText(getString(R.string.leaderBoardAttendees0));
                    leaderboardList.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                }
                secondDivider.setVisibility(View.VISIBLE);
                firstDivider.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Set when the fragment is constructed, so it already holds the class name when loadInsights
     * logs with it, even though it is declared below.
     */
    private String tag = AdminLeaderBoardFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.admin_leader_board_fragment, container, false);
        getActionBarCompat().setTitle(PrefsHelper.getString("test_name", "Name"));
        topFiveLayout = (LinearLayout) rootView.findViewById(R.id.llTopFiveAdmin);
        attendeesText = (TextView) rootView.findViewById(R.id.tvAttAdmin);
        firstDivider = rootView.findViewById(R.id.View01);
        secondDivider = rootView.findViewById(R.id.View02);
        // Only the first divider starts visible, so the first tab looks selected, which matches
        // the "in_time" list that populateLeaderboard shows.
        secondDivider.setVisibility(View.INVISIBLE);
        tabFirstLayout = (LinearLayout) rootView.findViewById(R.id.llbutton1);
        tabSecondLayout = (LinearLayout) rootView.findViewById(R.id.llbutton2);
        testAppearMessage = (TextView) rootView.findViewById(R.id.tvTestAppearMessage);
        tabSecondLayout.setOnClickListener(this);
        tabFirstLayout.setOnClickListener(this);
        leaderboardList = (ListView) rootView.findViewById(R.id.lvLeaderboard);
        noDataText = (TextView) rootView.findViewById(R.id.tvNoData);
        leaderboardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        getArguments();
        try {
            // The test id comes from preferences, with "1" as the fallback. Exceptions are printed
            // so the inflated view is still returned.
            loadInsights(PrefsHelper.getString("test_id", "1"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

}
