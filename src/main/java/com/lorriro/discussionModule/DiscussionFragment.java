/*
 * Shows the discussion topics of one class in a searchable list, loading them by Volley POST
 * requests and caching each first page in PrefsHelper for offline use. onCreateView reads the
 * class arguments and the member, admin and premium flags, wires the search box, swipe refresh,
 * add button and join or redeem controls, then starts fetchDiscussions. Every request passes the
 * fragment as both listeners, so all replies come back to onResponse, which branches on the
 * reply's "API_key" and the needsReload flag to rebuild or extend the inner DiscussionAdapter.
 * While the "discussion_upload" flag is set, a pending post cached under "jsonObjectTemp" plus the
 * class id is shown as the first row.
 */
package com.lorriro.discussionModule;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.calenderModule.AudienceVisit;
import com.lorriro.classroom.adapter.TabPagerAdapter;
import com.lorriro.classroom.model.Label;
import com.lorriro.classroom.utill.AppConfig;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.UserSession;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.webserviceConstant.MyApplication;
import com.lorriro.webserviceConstant.WakeLockHelper;
import com.melnykov.fab.FloatingActionButton;
import com.myclasscampus.lorriro.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.model.RealmRecord;
import app.storage.prefs.PrefsHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the Volley success and error listeners so that every request built here can pass this
 * fragment as both callbacks, and TitleListener so a pager can push search text through
 * updateTitle into the same filter the search box uses.
 */
public class DiscussionFragment extends Fragment implements Response.Listener<JSONObject>, Response.ErrorListener, TabPagerAdapter.TitleListener {
    /**
     * Kept so anonymous click listeners can call startActivityForResult on the fragment itself,
     * which makes the result come back to this fragment's onActivityResult and not only to the
     * host activity.
     */
    Fragment selfFragment = this;
    /**
     * In this class the list is only cleared and its size read, and the size is used to build the
     * offline cache key "discussion" + classId + (size + 1); right after a clear, class id 7 gives
     * the key "discussion71".
     */
    public List<Label> discussionList = new ArrayList<>();
    /**
     * classId and the other class fields are filled from the fragment arguments in onCreateView
     * and stay null when no arguments were given.
     */
    public String logTag = "DiscussionCRFragment", classId, className, classCoverPhoto, classDescription;
    /**
     * Chooses how a successful 124 reply is used in onResponse: true caches the reply and rebuilds
     * the whole list through showDiscussions, false appends its "data" items to discussionArray.
     * Refresh, the first load, activity results and the broadcast receiver set it to true; getView
     * sets it to false once the last row is bound.
     */
    boolean needsReload = false;
    ArrayList<String> classKeywords;
    private TextView memberCountView, tempLabel;
    /**
     * Starts empty so the add button stays hidden unless the "canCreateTopic" argument is exactly
     * "1" (case ignored).
     */
    private String canCreateTopic = "";
    /**
     * The array currently handed to the adapter; showDiscussions and the 128 reply replace it,
     * while a non-reload 124 reply appends to it before passing it to updateItems.
     */
    JSONArray discussionArray;

    /**
     * It is member or not
     */
    boolean isMember, isAdmin, isPremium;
    /**
     * List
     */
    private ListView listView;
    /**
     * Context
     */
    Context hostContext;
    /**
     * Total detected discussions
     */
    int totalDiscussions;
    /**
     * Adapter for listview
     */
    DiscussionAdapter discussionAdapter;
    /**
     * Search Edittext for search
     */
    EditText searchEditText;
    /**
     * SwipeRefreshLayout
     */
    private SwipeRefreshLayout refreshLayout;
    /**
     * Message text
     */
    private TextView messageView;
    /**
     * Add discussion fab
     */
    private FloatingActionButton addDiscussionFab;
    /**
     * Redeem Button
     */
    Button redeemButton;
    /*Temporarily store the discussion to view when discussion would be uploaded*/
    private JSONObject pendingUpload;
    /**
     * Hidden by onResponse on every reply it handles, whatever the reply's key.
     */
    ProgressBar loadingProgress;

    /**
     * The keys read from args are "class_id", "class_name", "class_coverphoto", "class_desc",
     * "class_keywords" and "canCreateTopic".
     */
    public static DiscussionFragment newInstance(Bundle args) {
        DiscussionFragment fragment = new DiscussionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // hostContext is stored right after inflating because the listeners, the adapter and the
        // popup menu all read it later.
        View rootView = inflater.inflate(R.layout.discussion_fragment, container, false);
        hostContext = getActivity();


        CommonUtil.logAnalyticsEvent("Discussion page");

        // The member count label is looked up in the host activity's toolbar, not in this
        // fragment's layout, so the host must contain that toolbar; showDiscussions writes the "n
        // members" text into it.
        memberCountView = (TextView) ((Toolbar) getActivity().findViewById(R.id.my_awesome_toolbar)).findViewById(R.id.tvActionBarTitle1);
        loadingProgress = (ProgressBar) rootView.findViewById(R.id.pbLoadingMoreData);
        // When MyApplication reports no uploads in progress, a leftover "discussion_upload" flag
        // is cleared, which unblocks the add and edit actions and stops the cached pending row
        // from being shown first.
        if (MyApplication.uploadCount == 0)
            PrefsHelper.remove("discussion_upload");
        // The role flags are read once here; later changes to these preferences are not seen until
        // the view is created again.
        isMember = PrefsHelper.getBoolean("is_member", false);
        isAdmin = PrefsHelper.getBoolean("is_admin", false);
        isPremium = PrefsHelper.getBoolean("is_premium", false);
        messageView = (TextView) rootView.findViewById(R.id.tvMessage1);
        tempLabel = (TextView) rootView.findViewById(R.id.lblTemp);
        searchEditText = (EditText) rootView.findViewById(R.id.et_search);
        listView = (ListView) rootView.findViewById(R.id.lvDiscussion);
        addDiscussionFab = (FloatingActionButton) rootView.findViewById(R.id.btnStartNewDiscussion);
        // Ties the floating add button to the list's scrolling.
        addDiscussionFab.attachToListView(listView);


        // Each text change runs the adapter's filter; the null check is needed because the adapter
        // exists only after the first load, or immediately for members who are online.
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The filter searches the adapter's unpadded source array, so filtered results
                // contain no ad slots.
                if (discussionAdapter != null)
                    discussionAdapter.getFilter().filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Without arguments every class field stays null and no broadcast receiver is registered.
        Bundle intent = getArguments();
        if (intent != null) {
            classId = intent.getString("class_id");
            className = intent.getString("class_name");
            classCoverPhoto = intent.getString("class_coverphoto");
            classDescription = intent.getString("class_desc");
            classKeywords = intent.getStringArrayList("class_keywords");
            canCreateTopic = intent.getString("canCreateTopic");
            // Publishes the class id app-wide through AppConfig; onDestroy sets it back to "0".
            AppConfig.currentInstituteId = classId;
            // Per-class "Topic" and "Like" preference entries are dropped each time the screen is
            // created for this class.
            PrefsHelper.remove("Topic" + classId);
            PrefsHelper.remove("Like" + classId);
            // Listens for the action "cd_" + classId; the receiver only marks needsReload and does
            // not start a fetch itself.
            getActivity().registerReceiver(refreshReceiver, new IntentFilter("cd_" + classId));

        }

        // The label text is prepared with the class name but hidden straight away.
        tempLabel.setText(getString(R.string.click_on) + " " + className + " " + getString(R.string.to_view_members));
        tempLabel.setVisibility(View.GONE);

        final RelativeLayout joinLayout = (RelativeLayout) rootView.findViewById(R.id.rlJoinBtn);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.activity_main_swipe_refresh_layout);

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_1), getResources().getColor(R.color.color_2));
        // A pull-to-refresh reloads the first page and restyles the join or redeem area for the
        // current role.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // For non-members or when offline a refresh only stops the spinner, so the offline
                // cache branch inside is never reached from here.
                if (isMember && NetworkUtils.isNetworkAvailable(hostContext)) {

                    // The reload below passes 10 as the limit and always sends offset 0, so a
                    // refresh shows the first ten topics again instead of appending.
                    discussionList.clear();
                    if (NetworkUtils.isNetworkAvailable(hostContext)) {
                        // Set before the request so the reply replaces the list and rewrites the
                        // offline cache.
                        needsReload = true;
                        fetchDiscussions(10);
                    } else if (PrefsHelper.contains(("discussion" + classId + (discussionList.size() + 1)))) {
                        try {
                            showDiscussions(new JSONObject(PrefsHelper.getString(("discussion" + classId + (discussionList.size() + 1)), "")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    // redeemButton is assigned later in onCreateView, but a refresh can only
                    // happen after onCreateView returns, so it is set by then.
                    if (isMember && !isPremium) {

                        // Context.getDrawable(int) exists only from API level 21, so older devices
                        // take the setBackgroundResource path.
                        if (android.os.Build.VERSION.SDK_INT < 21)
                            redeemButton.setBackgroundResource(R.drawable.btn_redeem);
                        else
                            redeemButton.setBackground(getActivity().getDrawable(R.drawable.btn_redeem));
                        redeemButton.setText(R.string.become_premium_member);
                        RealmRecord currentInstitute = new DatabaseHelper().getCurrentInstitute();
                        // A current institute whose cover URL is "0" keeps the join area hidden
                        // even for non-premium members.
                        if (currentInstitute != null && currentInstitute.getCoverUrl().equalsIgnoreCase("0")) {
                            joinLayout.setVisibility(View.GONE);
                        } else {
                            joinLayout.setVisibility(View.VISIBLE);
                        }

                    }
                    // These checks run last so they win over the visibility chosen above: the
                    // class id "12345" and admins never see the join area.
                    if (classId.equals("12345")) {
                        joinLayout.setVisibility(View.GONE);
                    }
                    if (isAdmin) {
                        joinLayout.setVisibility(View.GONE);
                    }
                } else {
                    refreshLayout.setRefreshing(false);
                }

            }
        });

        // Creating topics needs the "canCreateTopic" argument to be "1"; a missing argument (the
        // offline class rows carry none) hides the add button.
        if (!"1".equalsIgnoreCase(canCreateTopic)) {
            addDiscussionFab.setVisibility(View.GONE);
        }
        // A new topic can only be started when no earlier upload is pending; request code 1 routes
        // the result to the first branch of onActivityResult.
        addDiscussionFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PrefsHelper.getBoolean("discussion_upload", false)) {
                    Intent intent = new Intent(hostContext, AddDiscussion.class);
                    selfFragment.startActivityForResult(intent, 1);
                } else {
                    Toast.makeText(getActivity(), R.string.please_wait_until_previous_dicussion_upload, Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The join button is hidden in both the member and non-member branches below.
        Button joinBtn = (Button) rootView.findViewById(R.id.btnJoinNow);
        joinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        final ScrollView svClassDetail = (ScrollView) rootView.findViewById(R.id.svClassDetail);

        // Members online get an empty adapter at once, so search works while the first page loads;
        // members offline get the cached first page if one exists.
        if (isMember) {
            joinLayout.setVisibility(View.GONE);
            messageView.setVisibility(View.GONE);
            joinBtn.setVisibility(View.GONE);

            if (NetworkUtils.isNetworkAvailable(hostContext)) {

                needsReload = true;
                discussionArray = new JSONArray();
                discussionAdapter = new DiscussionAdapter(getActivity(), discussionArray);
                listView.setAdapter(discussionAdapter);
                fetchDiscussions(10);
            } else if (PrefsHelper.contains(("discussion" + classId + (discussionList.size() + 1)))) {
                try {
                    showDiscussions(new JSONObject(PrefsHelper.getString(("discussion" + classId + (discussionList.size() + 1)), "")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Non-members see a notice and the class details, but the topics are still fetched.
            messageView.setText(getString(R.string.cant_participate_discussion));
            messageView.setVisibility(View.VISIBLE);
            // The fetch is started before needsReload is set, which still works because Volley
            // delivers the reply later on the main thread, after this method has finished.
            fetchDiscussions(10);
            needsReload = true;
            joinBtn.setVisibility(View.GONE);
            svClassDetail.setVisibility(View.VISIBLE);

        }

        ImageView imgCover = (ImageView) rootView.findViewById(R.id.fragment_img_cover_change);

        // The cover photo shows cover_bg while loading and when loading fails.
        RequestCreator request = Picasso.with(hostContext).load(classCoverPhoto);
        request.error(R.drawable.cover_bg);
        request.placeholder(R.drawable.cover_bg);
        request.into(imgCover);


        // Assigned here, before any refresh or click can use it.
        redeemButton = (Button) rootView.findViewById(R.id.fragment_btn_redeem_coupan);
        // The institute record comes from DatabaseHelper and may be null, in which case the
        // cover-URL rule does not apply.
        RealmRecord currentInstitute = new DatabaseHelper().getCurrentInstitute();
        if (currentInstitute != null && currentInstitute.getCoverUrl().equalsIgnoreCase("0")) {
            joinLayout.setVisibility(View.GONE);
        }
        // Non-premium members get the "become premium" styling and the join area is shown, which
        // would undo the hide above.
        if (isMember && !isPremium) {

            if (android.os.Build.VERSION.SDK_INT < 21)
                redeemButton.setBackgroundResource(R.drawable.btn_redeem);
            else
                redeemButton.setBackground(getActivity().getDrawable(R.drawable.btn_redeem));
            redeemButton.setText(getString(R.string.become_premium_member));
            joinLayout.setVisibility(View.VISIBLE);
        }

        // Repeats the cover-URL check after the block above so a "0" cover URL keeps the join area
        // hidden even for non-premium members.
        if (currentInstitute != null) {
            if (currentInstitute.getCoverUrl().equalsIgnoreCase("0")) {
                joinLayout.setVisibility(View.GONE);
            }
        }
        // The button's action depends on its text: the "become premium" text only shows a
        // coming-soon toast, any other text opens the join dialog.
        redeemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (redeemButton.getText().toString().equals(DiscussionFragment.this.getString(R.string.become_premium_member))) {
                    Toast.makeText(getActivity(), getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                } else {
                    final Dialog dialog = new Dialog(hostContext);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_join_classroom);
                    // In the dialog, the btnJoin button sends the join request through
                    // joinAsPremium and closes the dialog; the btnPremium button only shows a
                    // toast.
                    Button btnJoinBasic = (Button) dialog.findViewById(R.id.btnJoin);
                    btnJoinBasic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            joinAsPremium();
                            dialog.dismiss();
                        }
                    });

                    Button btnJoinPremium = (Button) dialog.findViewById(R.id.btnPremium);
                    btnJoinPremium.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(getActivity(), getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                        }
                    });

                    dialog.show();
                }
            }
        });

        // The close icon only hides the join area for the life of this view; a refresh may show it
        // again.
        ImageView ivClose = (ImageView) rootView.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinLayout.setVisibility(View.GONE);
            }
        });

        TextView tvDesc = (TextView) rootView.findViewById(R.id.tvAboutMe);
        tvDesc.setText(classDescription);

        // Keywords are joined as hashtags and the final space is cut, so ["math", "art"] becomes
        // "#math #art " and then "#math #art"; a null list leaves the text empty.
        TextView tvKeywords = (TextView) rootView.findViewById(R.id.tvKeywords);
        String keywords = "";
        if (classKeywords != null) {
            for (int i = 0; i < classKeywords.size(); i++) {
                keywords += "#" + classKeywords.get(i).toString() + " ";
            }
            if (!keywords.equals(""))
                keywords = keywords.substring(0, keywords.length() - 1);
        }

        tvKeywords.setText(keywords);

        // The same overrides as in the refresh listener, applied last so they take precedence,
        // with a null check because classId may be unset here.
        if (classId != null && classId.equals("12345")) {
            joinLayout.setVisibility(View.GONE);
        }
        if (isAdmin) {
            joinLayout.setVisibility(View.GONE);
        }

        return rootView;
    }

    /**
     * The reset of AppConfig.currentInstituteId follows unregisterReceiver inside the same try
     * block, so it runs only when unregistering succeeds; with no arguments the receiver was never
     * registered and the exception is caught.
     */
    @Override
    public void onDestroy() {
        try {
            getActivity().unregisterReceiver(refreshReceiver);
            AppConfig.currentInstituteId = "0";
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /*Discussion And Methods*/
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A wake lock is held around the flag update; the next 124 reply will then rebuild the
            // list instead of appending.
            WakeLockHelper.acquireWakeLock(context);
            try {
                needsReload = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            WakeLockHelper.releaseWakeLock();
        }
    };

    /**
     * Shared by every call of playLikeSound; each call replaces the reference with a new player.
     */
    static MediaPlayer mediaPlayer;

    /**
     * A new MediaPlayer is created on every call and the static reference is overwritten; each is
     * released when its sound ends.
     */
    public static void playLikeSound(Context context, Boolean isClickedOnText) {
        // Both click paths in this class pass true, so they play the comment-like sound.
        if (isClickedOnText)
            mediaPlayer = MediaPlayer.create(context, R.raw.like_comment);
        else
            mediaPlayer = MediaPlayer.create(context, R.raw.like_main);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mediaPlayer.start();
    }


    /*Adapter*/
    public class DiscussionAdapter extends BaseAdapter implements Filterable {

        /**
         * A single filter instance is reused for every search of this adapter.
         */
        private DiscussionFilter resultFilter = new DiscussionFilter();

        /**
         * Rows are inflated with the application context, not the fragment's activity.
         */
        private LayoutInflater inflater = LayoutInflater.from(MyApplication.getAppContext());

        /**
         * displayedItems is what the list shows and may hold null ad slots or filtered results;
         * sourceItems is the unpadded array the filter searches and the ad padding is built from.
         */
        JSONArray displayedItems, sourceItems;
        Activity activity;
        private AlphaAnimation clickAnimation;

        /**
         * Ad slots are inserted only when a current institute exists, its alias is "0" and a
         * network is connected; otherwise the items are shown as given.
         */
        public DiscussionAdapter(Activity activity, JSONArray items) {

            RealmRecord currentInstitute = new DatabaseHelper().getCurrentInstitute();
            if (currentInstitute != null) {
                if (currentInstitute.getAlias().equalsIgnoreCase("0") && CommonUtils.checkNetworkConnected(activity)) {
                    displayedItems = insertAdSlots(items);
                } else {
                    displayedItems = items;
                }
            } else {
                displayedItems = items;
            }

            sourceItems = items;
            this.activity = activity;
        }

        /**
         * Builds a padded copy in which null entries mark ad rows. With fewer than five items one
         * slot is added at the end, so three items become [a, b, c, null]. Otherwise every index
         * that is a nonzero multiple of 5 becomes a slot, and the copy runs to
         * CommonUtil.getPaddedLength. Example with eight items: indexes 0–4 hold items 0–4, index
         * 5 is a slot, indexes 6–8 hold items 5–7, and any indexes left up to the padded length
         * are slots. A null array gives null.
         */
        private JSONArray insertAdSlots(JSONArray array) {
            if (array != null) {
                int arrayLength = array.length();
                JSONArray adArray = null;
                if (arrayLength < 5) {
                    adArray = new JSONArray();
                    // The loop runs one step past the item count so the last index gets the
                    // trailing ad slot.
                    for (int i = 0; i < arrayLength + 1; i++) {
                        int arrLen = array.length();
                        try {
                            if (i < arrLen) {
                                adArray.put(i, array.optJSONObject(i));
                            } else {
                                adArray.put(i, null);
                            }

                        } catch (JSONException e) {
                        }
                    }
                } else {
                    int jsonLength = CommonUtil.getPaddedLength(array.length(), 5);
                    adArray = new JSONArray();
                    int j = 0;
                    for (int i = 0; i < jsonLength; i++) {
                        // Index 0 is left out so the list never starts with an ad.
                        if (i % 5 == 0 && i != 0) {
                            try {
                                adArray.put(i, null);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (j < array.length()) {
                                try {
                                    adArray.put(i, array.optJSONObject(j));
                                    j++;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Appending here has the same effect as setting index i, because
                                // indexes are filled in order and the array length always equals i
                                // at this point.
                                adArray.put(null);
                            }
                        }
                    }
                }
                return adArray;
            }

            return null;
        }

        @Override
        public Object getItem(int position) {

            // Returns null for ad slots, since they are stored as null entries.
            return displayedItems.optJSONObject(position);
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public int getCount() {

            // The count includes ad slots, so callers that pass it as a fetch limit ask for more
            // rows than there are topics.
            return displayedItems.length();
        }

        @Override
        public Filter getFilter() {

            return resultFilter;
        }

        /**
         * Matches a topic when its "c_title" or "c_desc" contains the typed text in any letter
         * case, so "ab" matches the title "Lab notes".
         */
        private class DiscussionFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults filterResults = new FilterResults();
                JSONArray baseItems = sourceItems;

                if (constraint == null || constraint.length() <= 0) {
                    filterResults.values = baseItems;
                    filterResults.count = baseItems.length();

                    return filterResults;
                }

                int baseCount = baseItems.length();
                JSONArray filterResultsData = new JSONArray();

                for (int i = 0; i < baseCount; i++) {
                    JSONObject item = baseItems.optJSONObject(i);
                    if (baseItems.optJSONObject(i).optString("c_title").toLowerCase().contains(constraint.toString().toLowerCase()) || baseItems.optJSONObject(i).optString("c_desc").toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filterResultsData.put(item);
                    }
                }

                filterResults.values = filterResultsData;
                filterResults.count = filterResultsData.length();

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                displayedItems = (JSONArray) results.values;

                notifyDataSetChanged();

                // Re-attaches the adapter to the list after the data change.
                if (displayedItems != null)
                    listView.setAdapter(DiscussionAdapter.this);

            }
        }

        /**
         * A new row is inflated on every call and convertView is not reused, so listeners,
         * underlines and visibility set for one item never carry over to another; a null item
         * turns the row into an ad row.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = inflater.inflate(R.layout.element_discussion_list_item, null);


            RelativeLayout rlAdvertise = (RelativeLayout) v.findViewById(R.id.rl_advertise_layout);
            RelativeLayout rlContent = (RelativeLayout) v.findViewById(R.id.rl_content_layout);
            RelativeLayout rlAdvertiseContainer = (RelativeLayout) v.findViewById(R.id.rl_advertise_container_ayout);

            ProgressBar pbCommentss = (ProgressBar) v.findViewById(R.id.pbCommentss);
            TextView tvTopicBy = (TextView) v.findViewById(R.id.tvTopicBy);
            ImageView ivUserImage = (ImageView) v.findViewById(R.id.ivUserImage);
            TextView tvDate = (TextView) v.findViewById(R.id.tvDate);
            TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
            TextView tvDesc = (TextView) v.findViewById(R.id.tvDesc);
            ImageView ivShare = (ImageView) v.findViewById(R.id.ivShare);
            ivShare.setVisibility(View.VISIBLE);
            RatingBar rbAvgRating = (RatingBar) v.findViewById(R.id.rbAvgRating);
            TextView tvCommentCounts = (TextView) v.findViewById(R.id.tvCommentCounts);
            ImageView ivElementDiscussionListItemLike = (ImageView) v.findViewById(R.id.ivElementDiscussionListItemLike);
            TextView tvElementDiscussionListItemLikeCount = (TextView) v.findViewById(R.id.tvElementDiscussionListItemLikeCount);
            ImageView ivElementAttachmentListItemPicture = (ImageView) v.findViewById(R.id.ivElementAttachmentListItemPicture);
            ImageView ivElementDiscussionListItemDots = (ImageView) v.findViewById(R.id.ivElementDiscussionListItemDots);
            ImageView ivElementAttachmentListItemThumbnail = (ImageView) v.findViewById(R.id.ivElementAttachmentListItemThumbnail);
            TextView tvElementAttachmentListItemName = (TextView) v.findViewById(R.id.tvElementAttachmentListItemName);
            TextView tvElementDiscussionListItemMoreCount = (TextView) v.findViewById(R.id.tvElementDiscussionListItemMoreCount);
            TextView tvElementDiscussionListItemLike = (TextView) v.findViewById(R.id.tvElementDiscussionListItemLike);
            TextView tvElementDiscussionListItemCommentcount = (TextView) v.findViewById(R.id.tvElementDiscussionListItemCommentcount);
            TextView tvElementDiscussionListItemView = (TextView) v.findViewById(R.id.tvElementDiscussionListItemView);
            TextView tvElementDiscussionListItemViewcount = (TextView) v.findViewById(R.id.tvElementDiscussionListItemViewcount);
            LinearLayout linearLayoutParams = (LinearLayout) v.findViewById(R.id.lnElementDiscussionListItemLikeLinear);
            LinearLayout llElementDiscussionListItemPictureName = (LinearLayout) v.findViewById(R.id.llElementDiscussionListItemPictureName);
            LinearLayout lvCardView = (LinearLayout) v.findViewById(R.id.lvCardView);

            final LinearLayout rlAttachments = (LinearLayout) v.findViewById(R.id.llElementAttachmentListItemAttachment);
            final JSONObject jsonObject = displayedItems.optJSONObject(position);

            if (jsonObject != null) {
                // Sharing sends the topic title and description with the app name and a download
                // link as text, plus a saved share image as the stream.
                ivShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            String applicationLink = "https://play.google.com/store/apps/details?id=" + hostContext.getPackageName();
                            // When a current institute record exists, the link built from the
                            // package name is replaced by the institute's code.
                            RealmRecord currentInstitute = new DatabaseHelper().getCurrentInstitute();
                            if (currentInstitute != null) {
                                applicationLink = currentInstitute.getCode();
                                currentInstitute.getLocation();
                            }

                            Intent txtShareIntent = new Intent(Intent.ACTION_SEND);
                            txtShareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.title_) + " " + DiscussionAdapter.this.displayedItems.optJSONObject(position).optString("c_title") + "\n\n" + getString(R.string.description_) + " " + DiscussionAdapter.this.displayedItems.optJSONObject(position).optString("c_desc") + "\n\n" + getString(R.string.source_from) + " " + getString(R.string.app_name) + " " + getString(R.string.app) + "\n\n" + getString(R.string.download_app_) + " \n" + getString(R.string.android_) + " " + applicationLink);

                            // The image Uri comes from saveShareImage and points to a JPEG written
                            // to the DCIM folder just before the chooser opens.
                            txtShareIntent.putExtra(Intent.EXTRA_STREAM, saveShareImage());
                            txtShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            txtShareIntent.setType("image/*");
                            startActivity(Intent.createChooser(txtShareIntent, getString(R.string.share_with)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                rlContent.setVisibility(View.VISIBLE);
                rlAdvertise.setVisibility(View.GONE);

                // The view label becomes an underlined link to the visitor list only when
                // "can_see_viewer" is "1".
                if (this.displayedItems.optJSONObject(position).optString("can_see_viewer").equalsIgnoreCase("1")) {
                    tvElementDiscussionListItemView.setPaintFlags(tvElementDiscussionListItemView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    tvElementDiscussionListItemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getActivity(), AudienceVisit.class).putExtra("eventId", DiscussionAdapter.this.displayedItems.optJSONObject(position).optString("did")).putExtra("check", true).putExtra("OpenForComment", true).putExtra("comment", true));
                        }
                    });
                }

                final JSONObject item = this.displayedItems.optJSONObject(position);
                // The first row is drawn as the pending upload while the upload flag is set and a
                // pending object is cached: a spinner is shown, the date is shown as stored, and
                // no click, like or menu listeners are attached.
                if (position == 0 && PrefsHelper.getBoolean("discussion_upload", false) && PrefsHelper.contains("jsonObjectTemp" + classId)) {
                    tvTopicBy.setText(item.optString("user_name"));
                    pbCommentss.setVisibility(View.VISIBLE);
                    tvTitle.setText(item.optString("c_title"));
                    tvDesc.setText(DiscussionText.format(item.optString("c_desc")));
                    tvDate.setText(item.optString("created_at"));

                    if (!item.optString("user_pic").equalsIgnoreCase("")) {
                        RequestCreator request = Picasso.with(hostContext).load(item.optString("user_pic"));
                        request.fit();
                        request.placeholder(R.drawable.user);
                        request.into(ivUserImage);
                    }

                } else {


                    // Tapping a card fades it and opens DiscussionDetails with request code 0,
                    // which onActivityResult answers with a refetch.
                    lvCardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickAnimation = new AlphaAnimation(0.5f, 1.2f);
                            clickAnimation.setDuration(2500);
                            v.startAnimation(clickAnimation);
                            selfFragment.startActivityForResult(new Intent(hostContext, DiscussionDetails.class).putExtra("discussionId", item.optString("did")).putExtra("is_comment", item.optString("is_comment")), 0);

                        }
                    });

                    // An empty or missing user name is shown as "No Name".
                    if (NetworkUtils.isEmpty(item.optString("user_name")))
                        tvTopicBy.setText("No Name");
                    else
                        tvTopicBy.setText(item.optString("user_name"));


                    tvTitle.setText(item.optString("c_title"));
                    tvDesc.setText(DiscussionText.format(item.optString("c_desc")));
                    tvCommentCounts.setText(item.optString("comment_count"));
                    try {

                        // The server timestamp in the "yyyy-MM-dd HH:mm:ss" pattern is shown as a
                        // short month name and a two-digit day; on a parse failure the date view
                        // keeps its layout text.
                        tvDate.setText(new SimpleDateFormat("MMM dd").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.optString("created_at"))));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    //region Bind Attachment
                    ivElementDiscussionListItemDots.setVisibility(View.VISIBLE);
                    // Only the first attachment is drawn; the count line tells how many more there
                    // are.
                    JSONArray attachmentArray = item.optJSONArray("attachements");
                    if (TextUtils.isEmpty(attachmentArray.toString())) {
                        rlAttachments.setVisibility(View.GONE);
                    } else if (attachmentArray.length() > 0) {

                        if (attachmentArray.length() >= 2) {
                            tvElementDiscussionListItemMoreCount.setVisibility(View.VISIBLE);
                            // With three attachments the label reads "+2" followed by the "more"
                            // string.
                            tvElementDiscussionListItemMoreCount.setText("+" + (attachmentArray.length() - 1) + " " + getString(R.string.more));
                        } else {
                            tvElementDiscussionListItemMoreCount.setVisibility(View.GONE);
                        }

                        final JSONObject firstAttachment = attachmentArray.optJSONObject(0);

                        // Binding is posted to the card's queue so it runs after layout, when
                        // rlAttachments.getWidth() returns the measured width instead of 0.
                        lvCardView.post(new Runnable() {
                            @Override
                            public void run() {
                                bindAttachment(tvElementAttachmentListItemName, firstAttachment, ivElementAttachmentListItemPicture, ivElementAttachmentListItemThumbnail, rlAttachments.getWidth(), llElementDiscussionListItemPictureName, item.optString("user_name"));
                            }
                        });


                    } else {
                        tvElementDiscussionListItemMoreCount.setVisibility(View.GONE);
                    }
                    //endregion

                    tvElementDiscussionListItemViewcount.setText(item.optString("views"));
                    // The like count is shown in brackets, for example "(4)".
                    String likeCounts = "(" + item.optInt("likes") + ")";

                    tvElementDiscussionListItemLikeCount.setText(likeCounts);
                    tvElementDiscussionListItemCommentcount.setText(item.optString("comment_count"));
                    item.optInt("likes");
                    // A "user_like" of 1 marks the row as liked; the drawable id is also stored as
                    // the icon's tag so the click handler can read the current state.
                    if (item.optInt("user_like") == 1) {
                        ivElementDiscussionListItemLike.setImageResource(R.drawable.ic_like_blue);
                        ivElementDiscussionListItemLike.setTag(R.drawable.ic_like_blue);
                        tvElementDiscussionListItemLike.setTypeface(null, Typeface.BOLD);
                        tvElementDiscussionListItemLikeCount.setTypeface(null, Typeface.BOLD);
                        tvElementDiscussionListItemLike.setTextColor(ContextCompat.getColor(activity, R.color.text_que_selected_bg));
                        tvElementDiscussionListItemLikeCount.setTextColor(ContextCompat.getColor(activity, R.color.text_que_selected_bg));

                    } else {
                        ivElementDiscussionListItemLike.setImageResource(R.drawable.ic_like_gray);
                        ivElementDiscussionListItemLike.setTag(R.drawable.ic_like_gray);
                        tvElementDiscussionListItemLike.setTypeface(null, Typeface.NORMAL);
                        tvElementDiscussionListItemLikeCount.setTypeface(null, Typeface.NORMAL);
                        tvElementDiscussionListItemLikeCount.setTextColor(ContextCompat.getColor(activity, R.color.textColor));
                        tvElementDiscussionListItemLike.setTextColor(ContextCompat.getColor(activity, R.color.textColor));
                    }

                    final ImageView likeImageView = ivElementDiscussionListItemLike;
                    // The count view is always tagged with the blue drawable id, so the icon's tag
                    // equals it exactly when the row is currently liked.
                    tvElementDiscussionListItemLikeCount.setTag(R.drawable.ic_like_blue);
                    // The like listener is attached only if a network is connected when the row is
                    // bound.
                    if (CommonUtils.checkNetworkConnected(getActivity()))
                        linearLayoutParams.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Liked rows are unliked and others liked: updateLikeState changes
                                // the local count and redraws at once, and toggleLike then sends
                                // the change to the server.
                                if (likeImageView.getTag().equals(tvElementDiscussionListItemLikeCount.getTag())) {
                                    updateLikeState(position, false);
                                    playLikeSound(getActivity(), true);
                                } else {
                                    updateLikeState(position, true);
                                    playLikeSound(getActivity(), true);
                                }
                                toggleLike(item.optString("did"));

                            }
                        });

                    // Tapping the like label or the count opens the visitor screen for this topic.
                    tvElementDiscussionListItemLike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getActivity(), AudienceVisit.class).putExtra("eventId", item.optString("did")).putExtra("check", true).putExtra("comment", true));
                        }
                    });

                    tvElementDiscussionListItemLikeCount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getActivity(), AudienceVisit.class).putExtra("eventId", item.optString("did")).putExtra("check", true).putExtra("comment", true));
                        }
                    });


                    final ImageView dotsIcon = ivElementDiscussionListItemDots;
                    // The menu gets the topic's id, title, description and attachment list as
                    // text, which the edit action passes on to AddDiscussion.
                    dotsIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String logMessage = "onClick: " + item.optJSONArray("attachements").toString();
                            showItemMenu(item, position, dotsIcon, item.optString("did"), item.optString("c_title"), item.optString("c_desc"), item.optJSONArray("attachements").toString());
                        }
                    });

                    if (!item.optString("user_pic").equalsIgnoreCase("")) {
                        RequestCreator request = Picasso.with(hostContext).load(item.optString("user_pic"));
                        request.fit();
                        request.placeholder(R.drawable.user);
                        request.into(ivUserImage);
                    }
                }
            } else {
                rlContent.setVisibility(View.GONE);
                rlAdvertise.setVisibility(View.VISIBLE);

                // An ad row loads a native ad into its container on every bind, using the
                // placement id from the string resources.
                CommonUtil.loadNativeAd(rlAdvertiseContainer, activity, null, getString(R.string.discussion_detail_card_placement_id));

            }

            // When the last row is bound and the known total differs from the loaded count,
            // needsReload is cleared and the total set to that count, so later 124 replies append.
            // Example: the server reports 25 topics, 10 are loaded; binding the last row makes the
            // total 10 and needsReload false.
            if (position + 1 == displayedItems.length() && (totalDiscussions != sourceItems.length())) {

                needsReload = false;
                totalDiscussions = sourceItems.length();
            }

            return v;
        }


        /**
         * The position indexes displayedItems, and the item there is the same object held in
         * sourceItems, so the change also shows after filtering. A like adds one; an unlike
         * subtracts one but never goes below 0.
         */
        public void updateLikeState(int position, boolean isLiked) {
            JSONObject item = displayedItems.optJSONObject(position);
            int likesInt = item.optInt("likes");
            item.remove("likes");
            item.remove("user_like");
            try {
                item.put("user_like", isLiked ? 1 : 0);
                if (isLiked) {
                    likesInt++;
                } else if (likesInt != 0) {
                    likesInt--;
                }
                item.put("likes", likesInt);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.notifyDataSetChanged();
        }

        /**
         * Both arrays are set to NetworkUtils.removeItem's result, so later searches also work on
         * the shortened array.
         */
        public void truncateItems(int limit) {
            displayedItems = NetworkUtils.removeItem(limit, displayedItems);
            sourceItems = displayedItems;

            this.notifyDataSetChanged();

        }

        /**
         * Applies the same ad-slot rule as the constructor, keeping the unpadded items as the
         * search source.
         */
        public void updateItems(JSONArray items) {
            RealmRecord currentInstitute = new DatabaseHelper().getCurrentInstitute();
            if (currentInstitute != null && currentInstitute.getAlias().equalsIgnoreCase("0") && CommonUtils.checkNetworkConnected(activity)) {
                displayedItems = insertAdSlots(items);
            } else {
                displayedItems = items;

            }
            sourceItems = items;
            this.notifyDataSetChanged();
        }

        // Prepends a locally added item to the displayed items
        public void prependItem(int position, JSONObject item) {
            displayedItems = new JSONArray();
            displayedItems.put(item);
            for (int i = 0; i < sourceItems.length(); i++) {
                displayedItems.put(sourceItems.optJSONObject(i));
            }
            RealmRecord currentInstitute = new DatabaseHelper().getCurrentInstitute();
            if (currentInstitute != null) {
                if (currentInstitute.getAlias().equalsIgnoreCase("0") && CommonUtils.checkNetworkConnected(activity)) {
                    displayedItems = insertAdSlots(displayedItems);
                }
            }
            this.notifyDataSetChanged();
        }

        /**
         * The local copy is looked for under the discussion directory in a folder named after the
         * last argument (the caller passes the post's "user_name"), with the attachment's display
         * name as the file name. Images use the local file or the server thumbnail, videos a local
         * thumbnail or a placeholder, and files and audio show the name row instead of a picture;
         * other types leave the row as inflated.
         */
        public void bindAttachment(TextView tvElementAttachmentListItemName, JSONObject jsonObject, ImageView ivElementAttachmentListItemPicture, ImageView ivImageType, int width, LinearLayout llElementDiscussionListItemPictureName, String userId) {

            tvElementAttachmentListItemName.setText(jsonObject.optString("file_name_display"));
            String attachmentPath = CommonUtil.getDiscussionDirectory() + userId + "/";
            File file = new File(attachmentPath);

            File toFile = new File(file, tvElementAttachmentListItemName.getText().toString());
            if (!TextUtils.isEmpty(jsonObject.optString("attachment_type").trim()) && jsonObject.optString("attachment_type").trim().equalsIgnoreCase("images")) {
                llElementDiscussionListItemPictureName.setVisibility(View.GONE);
                ivElementAttachmentListItemPicture.setVisibility(View.VISIBLE);
                ivImageType.setImageResource(R.drawable.ic_image_photo_album);


                // A local image is decoded and fitted to the measured row width before being
                // shown.
                if (toFile.exists()) {
                    Bitmap bitmap = CommonUtil.decodeBitmapFromFile(toFile);
                    CommonUtil.fitImageToView(ivElementAttachmentListItemPicture, width, bitmap);
                    ivElementAttachmentListItemPicture.setImageBitmap(bitmap);

                } else {


                    // Without a local file the thumbnail URL is loaded with an animated
                    // placeholder.
                    RequestCreator request = Picasso.with(getActivity()).load(jsonObject.optString("thumb_url"));
                    request.placeholder(R.drawable.progress_animation);
                    request.into(ivElementAttachmentListItemPicture);


                }


            } else if (!TextUtils.isEmpty(jsonObject.optString("attachment_type").trim()) && jsonObject.optString("attachment_type").trim().equalsIgnoreCase("video")) {
                ivImageType.setImageResource(R.drawable.ic_video);

                if (toFile.exists()) {

                    ivElementAttachmentListItemPicture.setVisibility(View.VISIBLE);
                    llElementDiscussionListItemPictureName.setVisibility(View.GONE);
                    // The video thumbnail is made from the local file at full-screen size.
                    Bitmap videoBitmap = ThumbnailUtils.createVideoThumbnail(toFile.toString(), MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
                    ivElementAttachmentListItemPicture.setImageBitmap(videoBitmap);


                } else {
                    ivElementAttachmentListItemPicture.setVisibility(View.VISIBLE);
                    ivElementAttachmentListItemPicture.setImageResource(R.drawable.video_place);
                    llElementDiscussionListItemPictureName.setVisibility(View.GONE);
                }

            } else if (!TextUtils.isEmpty(jsonObject.optString("attachment_type").trim()) && jsonObject.optString("attachment_type").trim().equalsIgnoreCase("file")) {
                ivImageType.setImageResource(R.drawable.ic_post_file);
                llElementDiscussionListItemPictureName.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(jsonObject.optString("attachment_type").trim()) && jsonObject.optString("attachment_type").trim().equalsIgnoreCase("audio")) {
                ivImageType.setImageResource(R.drawable.ic_audio_new_small);
                llElementDiscussionListItemPictureName.setVisibility(View.VISIBLE);
                // Audio attachments show a fixed label instead of the file name.
                tvElementAttachmentListItemName.setText(getString(R.string.audio_file_upper));
            }

        }

        /**
         * Writes the app's share icon as a quality-100 JPEG named "Shared Image.JPEG" in the
         * public DCIM folder, deleting any earlier copy first; the file Uri is returned even when
         * the write fails.
         */
        private Uri saveShareImage() {
            String path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM).toString();


            final File photo = new File(path, "Shared Image.JPEG");
            if (photo.exists()) {
                photo.delete();
            }

            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_share);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return Uri.fromFile(photo);
        }
    }

    /**
     * Error replies for every request in this class end here: the progress dialog and the refresh
     * spinner stop, and a no-connection toast is shown only while the fragment is attached.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtil.dismissProgressDialog();
        if (getActivity() != null)
            CommonUtils.showNoInternetToast(getActivity());
        refreshLayout.setRefreshing(false);
    }

    /**
     * A "code" of 0 means success and the reply is sorted by "API_key"; a 124 reply with code 1
     * still goes through showDiscussions and then shows the empty-list message.
     */
    @Override
    public void onResponse(JSONObject response) {
        CommonUtil.dismissProgressDialog();
        refreshLayout.setRefreshing(false);
        if (loadingProgress.getVisibility() == View.VISIBLE) {
            loadingProgress.setVisibility(View.GONE);
        }

        if (response.optInt("code") == 0) {
            switch (response.optInt("API_key")) {
                case 124:
                    // On a reload, the reported total and the whole reply are cached under the
                    // same first-page key the offline paths read, then the list is rebuilt.
                    if (needsReload) {
                        PrefsHelper.putString("responseArrayListLength", response.optString("total_discussion"));
                        PrefsHelper.putString((("discussion" + classId) + (discussionList.size() + 1)), response.toString());
                        PrefsHelper.commit();
                        showDiscussions(response);
                    } else {
                        // Without a reload, the new items are added to the end of discussionArray
                        // and the adapter on the list is refreshed from it.
                        for (int i = 0; i < response.optJSONArray("data").length(); i++) {
                            discussionArray.put(response.optJSONArray("data").optJSONObject(i));
                        }
                        ((DiscussionAdapter) listView.getAdapter()).updateItems(discussionArray);
                    }
                    break;
                // AddToWatchlist
                case 125:
                    // After a watchlist change, the list is fetched again with the current row
                    // count as its limit; with ads on, three topics give four rows and thus a
                    // limit of 4.
                    if (discussionAdapter != null) {
                        fetchDiscussions(discussionAdapter.getCount());
                        Toast.makeText(getActivity(), response.optString("message"), Toast.LENGTH_SHORT).show();
                    }

                    String message = "onResponse: " + response.optString("message");
                    break;
                // EditDelete
                case 127:
                    String msg = "onResponse: " + response.optString("msg");
                    break;
                //fetchDiscussion
                case 128:
                    // This reply replaces discussionArray with its "data" array directly, without
                    // the pending row and without caching.
                    discussionArray = response.optJSONArray("data");

                    if (discussionAdapter == null) {
                        discussionAdapter = new DiscussionAdapter(getActivity(), discussionArray);
                        listView.setAdapter(discussionAdapter);
                    } else {
                        discussionAdapter.updateItems(discussionArray);
                    }
                    break;
            }
        } else if (response.optInt("API_key") == 124 && response.optInt("code") == 1) {
            showDiscussions(response);
            messageView.setText(R.string.there_is_no_discussion_this_class_yet_click);
        }
    }

    /**
     * Request code 1 comes from the add button and from the edit menu item; request code 0 comes
     * from the details screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if ((requestCode == 1 || requestCode == 1) && resultCode == Activity.RESULT_OK) {
            try {
                if (PrefsHelper.getBoolean("discussion_upload", false)) {
                    try {
                        pendingUpload = new JSONObject();
                        pendingUpload.put("c_title", data.getStringExtra("title"));
                        pendingUpload.put("c_desc", data.getStringExtra("desc"));
                        pendingUpload.put("created_at", new SimpleDateFormat("MMM dd").format(System.currentTimeMillis()));
                        pendingUpload.put("user_name", PrefsHelper.getString("user_name", ""));
                        pendingUpload.put("user_pic", PrefsHelper.getString("pic111", ""));
                        // the list's rows read each post's attachment list
                        pendingUpload.put("attachements", new JSONArray());
                        // Cached so showDiscussions and getView can keep showing it first until
                        // the upload flag is cleared.
                        PrefsHelper.putString("jsonObjectTemp" + classId, pendingUpload.toString());
                        PrefsHelper.commit();


                        // Without an adapter the object goes through showDiscussions; otherwise it
                        // is prepended as the first row.
                        if (discussionAdapter == null) {
                            showDiscussions(pendingUpload);
                        } else {
                            discussionAdapter.prependItem(0, pendingUpload);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Unless the result's "check" extra is true, the first ten topics are reloaded, or
                // the cached first page is shown when offline.
                if (!data.getBooleanExtra("check", false)) {
                    if (NetworkUtils.isNetworkAvailable(hostContext)) {

                        discussionList.clear();
                        needsReload = true;
                        fetchDiscussions(10);
                    } else if (PrefsHelper.contains(("discussion" + classId + (discussionList.size() + 1)))) {
                        try {
                            showDiscussions(new JSONObject(PrefsHelper.getString(("discussion" + classId + (discussionList.size() + 1)), "")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == Activity.RESULT_OK || requestCode == 0) {
            if (NetworkUtils.isNetworkAvailable(hostContext)) {
                discussionList.clear();
                needsReload = true;
                if (discussionAdapter != null)
                    fetchDiscussions(discussionAdapter.getCount());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * One popup is shared by all rows, so a second tap on any menu icon closes the open one.
     */
    PopupWindow popupWindow = null;

    /**
     * A tap while the popup is showing only dismisses it; otherwise a new popup is shown below the
     * anchor icon. In both cases the edit, delete and watchlist items are set up on the newly
     * inflated view.
     */
    public void showItemMenu(final JSONObject object, final int index, final ImageView anchor, final String id, final String title, final String desc, final String attachment) {
        LayoutInflater layoutInflater = (LayoutInflater) hostContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = layoutInflater.inflate(R.layout.element_discussion_list_edit, null, false);

        //instantiate popup window
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();

        } else {

            popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);

            // Setting a background drawable lets touches outside the popup and the back key
            // dismiss it on older platform versions.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(hostContext.getResources(), ""));

            // Closes the popup window when touch outside of it - when looses focus
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(anchor);
        }
        TextView tvEdit = (TextView) view.findViewById(R.id.tvElementDiscussionListEdit);
        TextView tvDelete = (TextView) view.findViewById(R.id.tvElementDiscussionListDelete);
        TextView tvWatchList = (TextView) view.findViewById(R.id.tvElementDiscussionWatchList);
        // Edit and delete are shown only when the item's "can_edit" is 1.
        if (object.optInt("can_edit") == 1) {
            tvEdit.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
        }
        // The watchlist label shows remove or add depending on the item's "watchlist_status".
        if (object.optBoolean("watchlist_status")) {
            tvWatchList.setText(R.string.remove_from_watchlist);
        } else {
            tvWatchList.setText(R.string.add_watchlist);
        }

        tvEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                if (!PrefsHelper.getBoolean("discussion_upload", false)) {
                    // Editing reopens AddDiscussion with request code 1, carrying the topic's id,
                    // title, description under "c_dec", "is_comment" and the attachment list as
                    // text; it is blocked while an upload is pending.
                    startActivityForResult(new Intent(getActivity(), AddDiscussion.class).putExtra("class_id", classId).putExtra("did", id).putExtra("c_title", title).putExtra("is_comment", object.optString("is_comment")).putExtra("attachments", attachment).putExtra("c_dec", desc), 1);
                } else {
                    Toast.makeText(getActivity(), R.string.please_wait_until_previous_dicussion_upload, Toast.LENGTH_SHORT).show();
                }

            }

        });
        // The watchlist and delete actions are handled by separate listener classes that get this
        // fragment and the item, or the id and row index.
        tvWatchList.setOnClickListener(new WatchlistToggleListener(this, object));
        tvDelete.setOnClickListener(new DeletePostClickListener(this, id, index));
    }

    /**
     * Method will hit the fetch discussions api .
     */
    public void fetchDiscussions(int offset) {

        Map<String, String> params = new HashMap<String, String>();
        // The stored institute user id is used when present; the session's user id is only the
        // fallback, though the session object is created either way.
        params.put("institute_user_id", PrefsHelper.getString("institute_user_id", new UserSession(getActivity()).getUserId()));
        params.put("api_key", "128");
        params.put("institute_id", PrefsHelper.getString("institute_id", ""));
        params.put("rquest", "getDiscussion");
        params.put("class_id", classId);
        params.put("limit", "" + offset);
        params.put("offset", "" + 0);
        String url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://campus.example/") + "api/get_discussion";
        Request<JSONObject> jsonRequest = new ReportingJsonRequest(Request.Method.POST, url, params, this, this);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(jsonRequest, "Discussion List");
    }

    /**
     * Method shows the discussion in the list view
     *
     * @param response JSONObject
     */

    public void showDiscussions(JSONObject response) {
        try {
            discussionArray = new JSONArray();
            if (PrefsHelper.getBoolean("discussion_upload", false) && PrefsHelper.contains("jsonObjectTemp" + classId)) {
                pendingUpload = new JSONObject(PrefsHelper.getString("jsonObjectTemp" + classId, ""));
                discussionArray.put(pendingUpload);
            }
            if (response.has("data")) {
                for (int i = 0; i < response.optJSONArray("data").length(); i++) {
                    discussionArray.put(response.optJSONArray("data").optJSONObject(i));
                }

                // totalDiscussions is compared with the loaded count in getView to decide when
                // later replies should be appended.
                if (response.has("total_discussion")) {
                    totalDiscussions = response.optInt("total_discussion");
                }

                // One member gives "1 member"; any other count, including 0, gives "n members".
                if (response.optInt("members") == 1) {
                    memberCountView.setText(response.optInt("members") + " member");
                } else {
                    memberCountView.setText(response.optInt("members") + " members");
                }
                if (discussionArray != null && discussionArray.length() > 0) {
                    messageView.setVisibility(View.GONE);
                    LayoutInflater inflater = getActivity().getLayoutInflater();
                    View headerView = inflater.inflate(R.layout.view_listitem_header, null);
                    LinearLayout detailLayout = (LinearLayout) headerView.findViewById(R.id.llClassDetail);
                    if ((this.isMember && !isPremium) || isPremium) {
                        detailLayout.setVisibility(View.GONE);
                    }
                    TextView tvAbout = (TextView) headerView.findViewById(R.id.tvAboutMe);
                    tvAbout.setText(R.string.short_description);
                    TextView tvKeywords = (TextView) headerView.findViewById(R.id.tvKeywords);
                    tvKeywords.setText(R.string.class_keywords);
                    // An existing adapter is updated in place so the list keeps its adapter; the
                    // first time, a new adapter is created and attached.
                    if (discussionAdapter != null) {
                        ((DiscussionAdapter) listView.getAdapter()).updateItems(discussionArray);
                    } else {
                        discussionAdapter = new DiscussionAdapter(getActivity(), discussionArray);
                        listView.setAdapter(discussionAdapter);
                    }
                } else if (discussionAdapter == null) {
                    messageView.setText(R.string.there_is_no_discussion_this_class_yet_click);
                    messageView.setVisibility(View.VISIBLE);
                } else if (discussionAdapter.getCount() <= 0) {
                    messageView.setText(R.string.there_is_no_discussion_this_class_yet_click);
                    messageView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Method hit LikeDislike api
     *
     * @param id Discussion Id
     */
    public void toggleLike(String id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("institute_user_id", PrefsHelper.getString("institute_user_id", new UserSession(getActivity()).getUserId()));
        params.put("did", id);
        params.put("api_key", "123");
        String url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://campus.example/") +
                "api/discussion_like_unlike";
        Request<JSONObject> jsonRequest = new ReportingJsonRequest(Request.Method.POST, url, params, this, this);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(jsonRequest, "Like and Unlike");
    }

    /**
     * Method hit Edit api
     *
     * @param id Discussion Id
     */
    public void editDiscussion(String id) {
        Map<String, String> params = new HashMap<String, String>();
        /*Constant Params*/
        params.put("api_key", "127");
        params.put("institute_user_id", PrefsHelper.getString("institute_user_id", new UserSession(getActivity()).getUserId()));
        /* Dynamic Params */
        params.put("class_id", classId);
        params.put("did", id);
        params.put("is_active", "0");

        String url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://campus.example/") +
                "api/edit_discussion";
        Request<JSONObject> jsonRequest = new ReportingJsonRequest(Request.Method.POST, url, params, this, this);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(jsonRequest, "Discussion Edit Delete");
    }

    /**
     * Method hit WatchListToggle api
     *
     * @param id Discusison Id
     */
    public void addToWatchlist(String id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("institute_user_id", PrefsHelper.getString("institute_user_id", new UserSession(getActivity()).getUserId()));
        params.put("api_key", "125");
        params.put("rquest", "addToWatchlist");
        params.put("discussion_id", id);

        String url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://campus.example/") +
                "api/add_remove_to_watchlist";
        Request<JSONObject> jsonRequest = new ReportingJsonRequest(Request.Method.POST, url, params, this, this);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(jsonRequest, "Discussion to WatchList");
    }

    /**
     * Search text from the pager goes through the same filter as the search box, and only once an
     * adapter exists.
     */
    @Override
    public void updateTitle(String str) {
        if (this.discussionAdapter != null) {
            discussionAdapter.getFilter().filter(str);
        }
    }

    /**
     * Method hits join class api
     */
    public void joinAsPremium() {
        String url = AppConfig.baseUrl + "join_class.php";
        Map<String, String> map = new HashMap<>();
        map.put("api_key", "126");
        map.put("user_id", PrefsHelper.getString("user_id", new UserSession(getActivity()).getUserId()));
        map.put("class_id", classId);

        Request<JSONObject> request_GetQuizSummary = new ReportingJsonRequest(Request.Method.POST, url, map, this, this);
        request_GetQuizSummary.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request_GetQuizSummary, "Discussion Join As Premiuum");
    }

}
