/*
 * Shows a test's leaderboard. onCreateView binds the layout's views and then calls loadInsights.
 * When online, loadInsights POSTs the test id, caches the JSON reply in preferences and hands it
 * to showLeaderboard; offline, it replays the cached copy instead. showLeaderboard keeps the
 * in_time and out_time arrays in fields, fills the list from in_time and builds one photo tile per
 * top5_rank entry. The two tab buttons handled by onClick later swap the list between those stored
 * arrays, so they depend on a response having been shown; before that, both show the empty state.
 */
package com.lorriro.classroom.Test;

import app.storage.prefs.PrefsHelper;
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.lorriro.Utils.AppUtils;
import com.lorriro.classroom.leaderboard.LeaderboardAdapter;
import com.lorriro.common.utils.CircleImageView;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.JsonObjectRequest;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OldTestFragment extends Fragment implements View.OnClickListener {

    /*Custom Listview */
    private ListView leaderboardList;
    LeaderboardAdapter adapter;
    /**
     * Kept from the last response so the tabs can rebuild the list without another request;
     * outTimeArray stays null when the response has no out_time, which onClick checks for.
     */
    JSONArray inTimeArray,outTimeArray;
    TextView attendeesText;
    private TextView noDataText, messageText;
    LinearLayout button1Layout, button2Layout,topFiveContainer;
    /**
     * Tab indicators: each tab click shows one of these and hides the other.
     */
    View view01, view02;
    ImageLoader imageLoader = MyApplication.getInstance().getImageLoader();
    /*Animation Click*/
    private AlphaAnimation clickAnimation = new AlphaAnimation(1F, 0.8F);
    /**
     * The cast needs the host activity to be an AppCompatActivity, or it throws
     * ClassCastException.
     */
    private ActionBar getActionBarCompat() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }
    private String tag = OldTestFragment.class.getSimpleName();

    /**
     * Rebuilds the leaderboard views from one insights response. Any exception, such as a
     * non-object entry in top5_rank, is caught and printed, and whatever was drawn before it stays
     * on screen.
     */
    public void showLeaderboard(JSONObject response) {
        try {
            // Clearing first stops tiles from an earlier response piling up when this runs again.
            topFiveContainer.removeAllViews();
            inTimeArray = response.optJSONArray("in_time");
            // The empty default lets the attendee count below show 0 instead of failing; out_time
            // gets no default and may stay null.
            if (inTimeArray == null) inTimeArray = new JSONArray();
            outTimeArray = response.optJSONArray("out_time");
            // With an empty in_time, the list keeps whatever adapter it had before.
            if (inTimeArray.length() > 0) {
                adapter = new LeaderboardAdapter(getActivity(), inTimeArray, true);
                leaderboardList.setAdapter(adapter);
            }
            attendeesText.setText(getString(R.string.leaderBoardAttendees)+" "+inTimeArray.length());
            // A missing top5_rank becomes an empty array, so the no-rank message branch runs.
            JSONArray topFiveRank = response.optJSONArray("top5_rank") != null
                    ? response.optJSONArray("top5_rank") : new JSONArray();
            if (topFiveRank.length()>0) {
                messageText.setVisibility(View.GONE);
                for (int i = 0; i < topFiveRank.length(); i++) {
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    LinearLayout photoLayout = (LinearLayout) inflater.inflate(R.layout.result_photo_element, null);

                    photoLayout.setOrientation(LinearLayout.VERTICAL);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);

                    params.setMargins(3, 300, 3, 3);
                    params.weight = 1.0f;
                    // Alternating gravity staggers the tiles. Even indexes 0, 2 and 4 sit at the
                    // top with a 10px top margin, and odd indexes 1 and 3 sit at the bottom with a
                    // 10px bottom margin. Weight 1 shares the row width evenly between tiles.
                    if (i % 2 == 0) {
                        params.setMargins(0, 10, 0, 0);
                        params.gravity = Gravity.TOP;
                    } else {
                        params.gravity = Gravity.BOTTOM;
                        params.setMargins(0, 0, 0, 10);
                    }

                    photoLayout.setLayoutParams(params);

                    CircleImageView userImg = (CircleImageView) photoLayout.findViewById(R.id.ivUserImgLeader);
                    userImg.setImageUrl(topFiveRank.optJSONObject(i).optString("profile_pic"), imageLoader);
                    ImageView rankImg = (ImageView) photoLayout.findViewById(R.id.ivImgLeader);

                    // The badge follows the entry's rank field, not its position. A rank outside 1
                    // to 5, or a missing one (optInt gives 0), leaves the badge without a
                    // background.
                    switch (topFiveRank.optJSONObject(i).optInt("rank")) {
                        case 1:
                            rankImg.setBackgroundDrawable(getResources().getDrawable(R.drawable.first));
                            break;
                        case 2:
                            rankImg.setBackgroundDrawable(getResources().getDrawable(R.drawable.second));
                            break;
                        case 3:
                            rankImg.setBackgroundDrawable(getResources().getDrawable(R.drawable.third));
                            break;
                        case 4:
                            rankImg.setBackgroundDrawable(getResources().getDrawable(R.drawable.forth));
                            break;
                        case 5:
                            rankImg.setBackgroundDrawable(getResources().getDrawable(R.drawable.fifth));
                            break;
                    }
                    TextView userName = (TextView) photoLayout.findViewById(R.id.tvNameLeader);
                    userName.setText(topFiveRank.optJSONObject(i).optString("user_name"));

                    TextView per = (TextView) photoLayout.findViewById(R.id.tvPerLeader);
                    per.setText(topFiveRank.optJSONObject(i).optString("percentage")+"%");

                    TextView time = (TextView) photoLayout.findViewById(R.id.tvLeaderTime);
                    // Only an exact "00:00:00" (in any case) hides the time. A missing field gives
                    // an empty string, which leaves the label visible but blank.
                    if (topFiveRank.optJSONObject(i).optString("test_duration").equalsIgnoreCase("00:00:00"))
                        time.setVisibility(View.GONE);
                    else {
                        time.setVisibility(View.VISIBLE);
                        time.setText(topFiveRank.optJSONObject(i).optString("test_duration"));
                    }

                    topFiveContainer.addView(photoLayout);
                }
            } else {
                // With no ranks, the message view is added to the container in place of the photo
                // tiles.
                messageText.setText(getString(R.string.leaderBoardNoRankFound));
                messageText.setVisibility(View.VISIBLE);
                topFiveContainer.addView(messageText);
            }

        } catch (Exception exp) {
            exp.printStackTrace();
        }

    }
    /**
     * Either path ends in showLeaderboard. Offline with nothing cached, nothing is redrawn.
     */
    public void loadInsights(String testId) {

        if (CommonUtils.checkNetworkConnected(getActivity())) {

            /* MAP PARAMETERS */
            Map<String, String> params = new HashMap<>();
            // The test id is the only POST parameter.
            params.put("test_id", testId);

            // Logs the same resolved URL and parameters that the request below sends.
            AppUtils.logRequest(tag, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://campus.example/api/admin_insights"), params);
            /*Show ProgressBar Dialog */
            CommonUtils.showProgressDialog(getActivity(), "get data...");

            /*Creating Request Object & Passing Values Via HashMap */
            JsonObjectRequest jsonObjectRequest2 = new JsonObjectRequest(Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://campus.example/api/admin_insights"), params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(final JSONObject response) {
                            CommonUtils.dismissProgressDialog();
                            if (response != null) {
                                // The cache key appends the test_id preference (default "1"), not
                                // the testId argument, while the offline branch reads with testId.
                                // The two keys agree only when the caller passes that preference
                                // value, as onCreateView does.
                                PrefsHelper.putString("test_inside" + PrefsHelper.getString("test_id", "1"), response.toString());
                                // Persists the cached response so the offline path can read it
                                // later.
                                PrefsHelper.save();
                                showLeaderboard(response);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure nothing is redrawn, so the views keep their previous contents.
                    CommonUtils.showNotFoundError(error, getActivity());
                    /*Dismiss ProgressBar Dialog */
                    CommonUtils.dismissProgressDialog();
                }
            }
            );
            /* Accessing Data In Condition Response Occur Error, The Request Timeout And Other Error */
            jsonObjectRequest2.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            /*Accessing Values To Volley And Adding To Request Queue */
            MyApplication.getInstance().addToRequestQueue(jsonObjectRequest2, "insights");
        } else {
            /* Offline: show the cached insights of this test, if any */
            try {
                // Checking the key first means a missing cache leaves the screen as it is; a
                // cached value that is not valid JSON raises JSONException, which is caught below.
                if(PrefsHelper.contains("test_inside" + testId))
                showLeaderboard(new JSONObject(PrefsHelper.getString("test_inside" + testId, "")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opts the fragment into the host's options menu callbacks.
     */
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        /*Enable Menu From Fragment */
        setHasOptionsMenu(true);
    }

    @Override
    public void onClick(View v)
    {
        // Each tab tap plays the fade animation before the list is swapped.
        v.startAnimation(clickAnimation);
        switch (v.getId())
        {
            // First tab: lists the in_time attendees and shows the view01 indicator.
            case R.id.llbutton1:
            {
                if(inTimeArray != null && inTimeArray.length()>0) {
                    leaderboardList.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                    adapter = new LeaderboardAdapter(getActivity(), inTimeArray, true);
                    leaderboardList.setAdapter(adapter);
                    attendeesText.setText(getString(R.string.leaderBoardAttendees)+" "+inTimeArray.length());
                    leaderboardList.setVisibility(View.VISIBLE);
                }else {
                    // Empty case: the zero-attendees string replaces the count, and the no-data
                    // text takes the list's place.
                    leaderboardList.setVisibility(View.INVISIBLE);
                    attendeesText.setText(getString(R.string.leaderBoardAttendees0));
                    leaderboardList.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                }
                view02.setVisibility(View.INVISIBLE);
                view01.setVisibility(View.VISIBLE);
            }
            break;
            // Second tab: the same flow on out_time, with the view02 indicator.
            case R.id.llbutton2:
            {
                // The null check matters here because showLeaderboard gives out_time no empty
                // default.
                if(outTimeArray != null && outTimeArray.length()>0) {
                    leaderboardList.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                    adapter = new LeaderboardAdapter(getActivity(), outTimeArray, true);
                    leaderboardList.setAdapter(adapter);
                    attendeesText.setText(getString(R.string.leaderBoardAttendees)+" "+outTimeArray.length());
                    leaderboardList.setVisibility(View.VISIBLE);
                }else {
                    leaderboardList.setVisibility(View.INVISIBLE);
                    attendeesText.setText(getString(R.string.leaderBoardAttendees0));
                    leaderboardList.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                }
                view02.setVisibility(View.VISIBLE);
                view01.setVisibility(View.INVISIBLE);
            }
            break;
        }
    }
    /* Getting View , GetId and Creating InstanceState */

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.admin_leader_board_fragment, container, false);
        // The title comes from the test_name preference, with "Name" as the fallback.
        getActionBarCompat().setTitle(PrefsHelper.getString("test_name","Name"));
        topFiveContainer = (LinearLayout) rootView.findViewById(R.id.llTopFiveAdmin);
        attendeesText = (TextView) rootView.findViewById(R.id.tvAttAdmin);
        view01 = rootView.findViewById(R.id.View01);
        view02 = rootView.findViewById(R.id.View02);
        // Hiding the second indicator makes the first tab look selected at start.
        view02.setVisibility(View.INVISIBLE);
        button1Layout = (LinearLayout) rootView.findViewById(R.id.llbutton1);
        button2Layout = (LinearLayout) rootView.findViewById(R.id.llbutton2);
        messageText = (TextView) rootView.findViewById(R.id.tvTestAppearMessage);
        button2Layout.setOnClickListener(this);
        button1Layout.setOnClickListener(this);
        leaderboardList = (ListView) rootView.findViewById(R.id.lvLeaderboard);
        noDataText=(TextView) rootView.findViewById(R.id.tvNoData);
        leaderboardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                   @Override
                                                   public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                                   }
                                               });
        Bundle bundle = getArguments();

        try {
            // All views are bound before this call because the offline path runs showLeaderboard
            // right away. The id comes from the test_id preference with "1" as the default, and
            // the catch keeps view creation from failing if starting the load throws.
            loadInsights(PrefsHelper.getString("test_id", "1"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }
}
