/*
 * Lets the user search institute users and collect a selection for a chat topic. Typed text
 * reaches a subscriber that cancels any pending request and calls searchUsers, whose response
 * replaces userList and refreshes the results list and the empty placeholder. Picking a result
 * adds it to selectedUserMap, from which selectedUsers is rebuilt for the horizontal strip;
 * removing one reverses that. The Next card serializes selectedUsers to JSON and either returns it
 * as the activity result in edit mode or opens CreateTopicSelectedUsersActivity. Intent extras
 * read in onCreate can preload users, jump straight to Next, or load existing topic members so
 * duplicates are refused.
 */
package com.lorriro.communicationModule.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.communicationModule.adapters.AdapterSearchUsersForChatModule;
import com.lorriro.communicationModule.adapters.InboxSelectedUserAdapter;
import com.lorriro.model.SearchUserResultInChatModule;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.chat.model.RoomMember;
import app.chat.repository.ChatRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxSelectUserActivity extends BaseActivity implements View.OnClickListener, AdapterSearchUsersForChatModule.OnUserSelectListener, InboxSelectedUserAdapter.OnUserRemoveListener {

    private final String TAG = InboxSelectUserActivity.class.getSimpleName();
    private AdapterSearchUsersForChatModule userAdapter;
    private InboxSelectedUserAdapter selectedUserAdapter;
    /**
     * Holds the most recent request so that a newer query can cancel it before starting another.
     */
    private Call<SearchUserResultInChatModule> searchCall;
    private ArrayList<SearchUserResultInChatModule.DataBean> userList = new ArrayList<>();
    /**
     * Always rebuilt from selectedUserMap's values, so its order follows HashMap iteration rather
     * than the order in which users were picked.
     */
    private ArrayList<SearchUserResultInChatModule.DataBean> selectedUsers = new ArrayList<>();
    /**
     * Keyed by getUser_id(), so picking the same user twice keeps a single entry. This map is also
     * given to userAdapter, and every change to it here is followed by
     * userAdapter.notifyDataSetChanged().
     */
    private HashMap<Integer, SearchUserResultInChatModule.DataBean> selectedUserMap = new HashMap<>();
    /**
     * Members already in the topic being edited. It is filled only when a topicID extra is present
     * and stays empty otherwise, in which case the duplicate check lets every user through.
     */
    private ArrayList<RoomMember> topicMembers = new ArrayList<>();
    /**
     * Set only by the topicID extra. It decides whether Next returns a result or opens the next
     * screen.
     */
    private boolean isEditMode = false;

    /**
     * Starts the screen with no extras, so none of the preload, profile or edit branches in
     * onCreate apply.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, InboxSelectUserActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.userSearch)
    SearchView searchView;

    @BindView(R.id.inboxSelectToolbar)
    Toolbar inboxSelectToolbar;

    @BindView(R.id.rvUserList)
    RecyclerView rvUserList;

    @BindView(R.id.rvSelectedUserList)
    RecyclerView rvSelectedUserList;

    @BindView(R.id.cvNext)
    CardView cvNext;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.llEmptyPlaceHolder)
    LinearLayout llEmptyPlaceHolder;

    /**
     * Does nothing when offline. Status 0 counts as success; a null body or any other status
     * leaves the list and placeholder as they were.
     */
    private void searchUsers(String searchKey) {
        if (!CommonUtils.checkNetworkConnected(MyApplication.getAppContext())) return;

        searchCall = ApiClient.getApiInterface().searchUserFromServer(
                AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getInstituteUserId(),
                searchKey);


        searchCall.enqueue(new Callback<SearchUserResultInChatModule>() {
            @Override
            public void onResponse(Call<SearchUserResultInChatModule> call, Response<SearchUserResultInChatModule> response) {
                if (response.body() == null) return;

                SearchUserResultInChatModule resultInChatModule = response.body();

                if (resultInChatModule.getStatus() == 0) {
                    // Both branches clear the list first, so results never mix across queries. An
                    // empty data list leaves the placeholder visible after updateUI.
                    if (resultInChatModule.getData().size() > 0) {
                        userList.clear();
                        userList.addAll(resultInChatModule.getData());
                        userAdapter.notifyDataSetChanged();
                    } else {
                        userList.clear();
                        userAdapter.notifyDataSetChanged();
                    }
                    updateUI();
                }
            }

            @Override
            public void onFailure(Call<SearchUserResultInChatModule> call, Throwable t) {
                if (call.isCanceled()) return;
                userList.clear();
                userAdapter.notifyDataSetChanged();
                updateUI();
                Toast.makeText(mActivity, "Unable to search users", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds the search view and both adapters. onCreate calls it right after ButterKnife.bind and
     * before reading the intent extras, so the adapters already exist when those extras trigger
     * notifyDataSetChanged.
     */
    private void setupViews() {
        initSearchView();

        //Users Search List
        userAdapter = new AdapterSearchUsersForChatModule(mActivity, 0, userList, selectedUserMap);
        userAdapter.setOnUserSelectListener(this);
        rvUserList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvUserList.setAdapter(userAdapter);

        //Selected User List
        selectedUserAdapter = new InboxSelectedUserAdapter(mActivity, selectedUsers);
        selectedUserAdapter.setOnUserRemoveListener(this);
        // Selected users appear as a horizontal strip, which is hidden again once the last one is
        // removed.
        rvSelectedUserList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rvSelectedUserList.setAdapter(selectedUserAdapter);

        cvNext.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        updateUI();

    }

    /**
     * The user passed in through the chatfromUserProfile extra; it is placed directly into
     * selectedUsers.
     */
    private SearchUserResultInChatModule.DataBean profileUser;

    // Turns query text changes into a stream and searches once the query is longer than two characters
    @SuppressLint("CheckResult")
    private void initSearchObservable() {
        Observable
                .<String>create(emitter -> {
                    // Every text change reaches the subscriber through the emitter held by
                    // SearchQueryListener, which is installed once when the subscription starts.
                    searchView.setOnQueryTextListener(new SearchQueryListener(this, emitter));
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchText -> {
                    // Results are observed on the Android main thread because the handler touches
                    // the adapter and the placeholder. Cancelling the earlier request keeps its
                    // late response from replacing the results for the newer text.
                    if (searchCall != null && searchCall.isExecuted()) {
                        searchCall.cancel();
                    }
                    // Empty text clears the results at once, while one or two characters do
                    // nothing and leave the previous results on screen. For example, typing "ab"
                    // sends nothing, and "abc" sends a request for "abc".
                    if (searchText.equalsIgnoreCase("")) {
                        userList.clear();
                        userAdapter.notifyDataSetChanged();
                        updateUI();
                    } else if (searchText.length() > 2) {
                        searchUsers(searchText);
                    }
                });

    }

    /**
     * Styles the always-expanded search field through SearchView's internal close button and text
     * view ids, then wires the query stream. This needs searchView to be bound already.
     */
    private void initSearchView() {
        searchView.setSubmitButtonEnabled(false);
        searchView.setIconifiedByDefault(false);
        searchView.setIconified(false);
        searchView.setFocusable(true);

        ImageView closeSearch = searchView.findViewById(R.id.search_close_btn);
        closeSearch.setImageResource(R.drawable.ic_close_black_24dp);

        EditText editText = searchView.findViewById(R.id.search_src_text);
        editText.setHint("Search users you want to chat with");
        editText.setHintTextColor(ContextCompat.getColor(mActivity, R.color._gray));
        editText.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_14));
        editText.setBackgroundColor(ContextCompat.getColor(mActivity, android.R.color.transparent));
        // Padding values are raw pixels, not dp.
        editText.setPadding(15, 15, 15, 15);

        // The cursor drawable has no public setter here, so it is set through reflection
        try {
            Field cursorDrawableResField = TextView.class.getDeclaredField("mCursorDrawableRes");
            cursorDrawableResField.setAccessible(true);
            cursorDrawableResField.set(editText, R.drawable.searchview_cursor_blue);
        } catch (Exception e) {
            // If the field is absent or inaccessible, the exception is only printed and the
            // default cursor stays.
            e.printStackTrace();
        }

        initSearchObservable();
    }

    /**
     * Shows the empty placeholder whenever userList has no entries, including before any search
     * has run.
     */
    private void updateUI() {
        if (userList.size() > 0) {
            llEmptyPlaceHolder.setVisibility(View.GONE);
        } else {
            llEmptyPlaceHolder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.cvNext:
                // Next needs at least one selected user; otherwise only a toast appears and the
                // screen stays open.
                if (selectedUsers.size() > 0) {
                    String selectedUserData = new Gson().toJson(selectedUsers);
                    if (isEditMode) {
                        Intent intent = new Intent();
                        intent.putExtra("selectedUsers", selectedUserData);
                        // The caller receives the JSON array under the selectedUsers key.
                        setResult(RESULT_OK, intent);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("isEditFlag", "0");
                        bundle.putString("selectedUsers", selectedUserData);
                        // Outside edit mode, the JSON goes to the topic creation screen together
                        // with isEditFlag "0".
                        CreateTopicSelectedUsersActivity.launch(mActivity, bundle, -1);
                    }
                    // Finishes in both branches once the selection has been handed off.
                    finish();
                } else {
                    Toast.makeText(mActivity, "Please Select At List One User", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_select_user);
        ButterKnife.bind(this);
        setupViews();

        // Replaces userList with users parsed from the selectedUsers JSON inside the data bundle.
        if (getIntent() != null && getIntent().hasExtra("data")) {
            Bundle bundle = getIntent().getBundleExtra("data");
            String selectedUsersArrayJson = bundle.getString("selectedUsers");
            ArrayList<SearchUserResultInChatModule.DataBean> preloadedUsers = new Gson().fromJson(selectedUsersArrayJson, new TypeToken<ArrayList<SearchUserResultInChatModule.DataBean>>() {
            }.getType());
            userList.clear();
            userList.addAll(preloadedUsers);
            userAdapter.notifyDataSetChanged();
            updateUI();
        }

        // Opening from a profile adds that user and presses Next immediately. Because this runs
        // before the topicID check, isEditMode is still false, so the click always takes the
        // CreateTopicSelectedUsersActivity path and finishes this screen.
        if (getIntent().hasExtra("chatfromUserProfile")) {
            profileUser = getIntent().getParcelableExtra("chatfromUserProfile");
            selectedUsers.add(profileUser);
            userList.addAll(selectedUsers);
            userAdapter.notifyDataSetChanged();
            selectedUserAdapter.notifyDataSetChanged();
            cvNext.performClick();
        }

        // Edit mode loads the existing room members so that onUserSelected can refuse users
        // already in the topic.
        if (getIntent().hasExtra("topicID")) {
            isEditMode = true;
            String topicID = getIntent().getStringExtra("topicID");
            topicMembers.clear();
            topicMembers.addAll(ChatRepository.getInstance().getRoomMembers(topicID));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen is paused, for example after Next finishes it.
        AppUtils.hideKeyboard(mActivity);
    }

    /**
     * Checks the topic members first by comparing each member's userId, ignoring case, with the
     * user's institute_user_id as text. For example, a member "57" blocks a user whose
     * institute_user_id is 57. Only then is the user stored in the map by user_id, selectedUsers
     * rebuilt and the query cleared.
     */
    @Override
    public void onUserSelected(SearchUserResultInChatModule.DataBean User) {
        boolean isAlreadyAdded = false;
        for (int i = 0; i < topicMembers.size(); i++) {
            if (topicMembers.get(i).getUserId().equalsIgnoreCase(User.getInstitute_user_id() + "")) {
                isAlreadyAdded = true;
                break;
            }
        }
        if (!isAlreadyAdded) {
            if (!selectedUserMap.containsKey(User.getUser_id())) {
                selectedUserMap.put(User.getUser_id(), User);
            }
            selectedUsers.clear();
            selectedUsers.addAll(selectedUserMap.values());
            rvSelectedUserList.setVisibility(View.VISIBLE);
            // Clears the query text and focus so that the next search starts from an empty field.
            searchView.setQuery("", true);
            searchView.clearFocus();
            selectedUserAdapter.notifyDataSetChanged();
            userAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(mActivity, "User already add in this Topic", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Removing by user_id and then rebuilding selectedUsers from the map keeps both collections in
     * step. The strip is hidden once nothing is left.
     */
    @Override
    public void onUserRemoved(SearchUserResultInChatModule.DataBean User) {
        selectedUserMap.remove(User.getUser_id());
        selectedUsers.clear();
        selectedUsers.addAll(selectedUserMap.values());
        if (selectedUsers.size() <= 0) {
            rvSelectedUserList.setVisibility(View.GONE);
        }
        selectedUserAdapter.notifyDataSetChanged();
        userAdapter.notifyDataSetChanged();
    }
}
