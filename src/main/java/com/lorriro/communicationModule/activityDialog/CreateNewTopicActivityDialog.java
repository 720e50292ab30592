/*
 * Screen for starting a new chat topic. It loads topic categories from the server into a
 * collapsible list, searches users as the person types, and sends the entered topic over the chat
 * socket. onCreate binds the views, then wires the adapters, the search watcher and the category
 * toggle, and only then requests categories, so every adapter exists before any network reply
 * arrives. Both data lists are shared with their adapters and are cleared and refilled in place
 * rather than replaced. Search state lives in three fields: the typed text, the pending Retrofit
 * call, and the results popup, which exists only while shown.
 */
package com.lorriro.communicationModule.activityDialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.announcement.Utils.LockableScrollView;
import com.lorriro.authenticationModule.listeners.OtpEditorActionListener;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.communicationModule.adapters.AdapterSearchUsersForChatModule;
import com.lorriro.communicationModule.adapters.AdapterTopicCategoryListing;
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.model.ChatTopicCategory;
import com.lorriro.model.SearchUserResultInChatModule;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import app.popup.SearchUsersPopup;
import app.socket.ChatSocketManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateNewTopicActivityDialog extends BaseActivity {
    @BindView(R.id.txtTopicInfo)
    TextView txtTopicInfo;
    @BindView(R.id.txtSelectTopicCategoryData)
    TextView txtSelectTopicCategoryData;
    @BindView(R.id.imgSelectTopic)
    ImageView imgSelectTopic;
    @BindView(R.id.recyclerViewTopicListing)
    RecyclerView recyclerViewTopicListing;
    @BindView(R.id.linearExpandTopicCategoryData)
    LinearLayout linearExpandTopicCategoryData;
    @BindView(R.id.cardSelectTopic)
    CardView cardSelectTopic;
    @BindView(R.id.edtTopic)
    EditText edtTopic;
    @BindView(R.id.btnStartNow)
    Button btnStartNow;
    @BindView(R.id.progressbarStartNow)
    ProgressBar progressbarStartNow;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.imgFilterList)
    ImageButton imgFilterList;
    @BindView(R.id.txtSelectedFilterType)
    TextView txtSelectedFilterType;
    @BindView(R.id.edtSearchUser)
    EditText edtSearchUser;
    @BindView(R.id.btToggleSelectedUserList)
    ImageView btToggleSelectedUserList;
    @BindView(R.id.rvSelectedUser)
    RecyclerView rvSelectedUser;
    @BindView(R.id.lytExpandListSelectedUser)
    LinearLayout lytExpandListSelectedUser;
    @BindView(R.id.cardSearchUser)
    CardView cardSearchUser;
    @BindView(R.id.llPopupRef)
    LinearLayout llPopupRef;
    @BindView(R.id.nestedScrollViewSearchUser)
    NestedScrollView nestedScrollViewSearchUser;
    @BindView(R.id.scrollview)
    LockableScrollView scrollview;

    /**
     * Backing list handed to topicCategoryAdapter; the category response refills this same
     * instance so the adapter keeps seeing it.
     */
    private ArrayList<ChatTopicCategory.DataBean> topicCategoryList = new ArrayList<>();
    /**
     * Backing list shared by searchUsersAdapter and the search popup; each successful search
     * clears and refills it.
     */
    private ArrayList<SearchUserResultInChatModule.DataBean> searchUserList = new ArrayList<>();
    private AdapterTopicCategoryListing topicCategoryAdapter;
    private AdapterSearchUsersForChatModule searchUsersAdapter;
    /**
     * Non-null only while the results popup is open; its dismiss listener sets it back to null, so
     * the next results build a fresh popup.
     */
    private SearchUsersPopup searchUserPopup;
    /**
     * Latest search request, kept so a newer keystroke or onDestroy can cancel it.
     */
    private Call<SearchUserResultInChatModule> searchUserCall;
    /**
     * Last text seen by the watcher; fetchSearchedUsers sends this as the query rather than
     * reading the EditText again.
     */
    private String searchText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks views up in the content view, so binding must come after
        // setContentView.
        setContentView(R.layout.dialog_create_inbox_topic);
        ButterKnife.bind(this);
        initialization();
    }

    /**
     * Setup order matters: both adapters are created before the watcher and the category request,
     * since their callbacks call notifyDataSetChanged on them.
     */
    private void initialization() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.newTopic));
        }

        setupTopicAdapter();
        setupSearchUsersAdapter();
        setupSearchUserWatcher();
        setupTopicSelector();
        loadTopicCategories();

        // Set a custom editor action listener for the EditText
        edtTopic.setOnEditorActionListener(new OtpEditorActionListener());

        // The topic is trimmed, so input of only spaces counts as empty and gets the toast instead
        // of a socket request.
        btnStartNow.setOnClickListener(v -> {
            String topic = edtTopic.getText().toString().trim();
            if (topic.isEmpty()) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.please_enter_topic), Toast.LENGTH_SHORT).show();
            } else {
                ArrayList<Integer> users = new ArrayList<>();
                users.add(33033);
                ChatSocketManager.getInstance(mActivity).createTopic(topic, 2, users);
            }
        });
    }

    private void setupTopicAdapter() {
        // The click callback shows the chosen category's name in the selector's text view.
        topicCategoryAdapter = new AdapterTopicCategoryListing(mContext, topicCategoryList, listingBean -> {
            listingBean.getId();
            txtSelectTopicCategoryData.setText(listingBean.getCategory_name());
        });
        recyclerViewTopicListing.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewTopicListing.setAdapter(topicCategoryAdapter);
    }

    private void loadTopicCategories() {
        // When offline, this returns without any message, and the category list stays empty.
        if (!CommonUtils.checkNetworkConnected(MyApplication.getAppContext()))
            return;

        Call<ChatTopicCategory> call = ApiClient.getApiInterface().getTopicCategory("1", "1");
        call.enqueue(new Callback<ChatTopicCategory>() {
            @Override
            public void onFailure(Call<ChatTopicCategory> call, Throwable t) {
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<ChatTopicCategory> call, Response<ChatTopicCategory> response) {
                if (response.body() == null)
                    return;
                ChatTopicCategory response1 = response.body();
                // A status of 0 is the success case; any other status shows the generic error and
                // leaves the current list untouched.
                if (response1.getStatus() == 0) {
                    topicCategoryList.clear();
                    topicCategoryList.addAll(response1.getData());
                    topicCategoryAdapter.notifyDataSetChanged();
                } else {
                    AppUtils.showGenericError();
                }
            }
        });
    }

    private void setupSearchUserWatcher() {
        edtSearchUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cached here for fetchSearchedUsers, which reads this field when it builds the
                // request.
                searchText = s.toString();
                // Clearing the text closes an open popup; its dismiss listener then nulls the
                // field and re-enables scrolling.
                if (searchText.isEmpty() && searchUserPopup != null && searchUserPopup.isShowing()) {
                    searchUserPopup.dismiss();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit cancels the pending search, so at most one search request is in
                // flight at a time.
                if (searchUserCall != null) {
                    searchUserCall.cancel();
                }
                // A search starts only from three characters on, e.g. "ab" sends nothing but "abc"
                // does.
                if (s.length() > 2) {
                    fetchSearchedUsers();
                }
            }
        });

        imgFilterList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void fetchSearchedUsers() {
        if (!CommonUtils.checkNetworkConnected(MyApplication.getAppContext()))
            return;

        // The query is scoped by the institute ID and institute user ID from the session
        // preferences.
        searchUserCall = ApiClient.getApiInterface().searchUserFromServer(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getInstituteUserId(), searchText);
        searchUserCall.enqueue(new Callback<SearchUserResultInChatModule>() {

            @Override
            public void onFailure(Call<SearchUserResultInChatModule> call, Throwable t) {
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<SearchUserResultInChatModule> call, Response<SearchUserResultInChatModule> response) {
                if (response.body() == null)
                    return;
                SearchUserResultInChatModule b = response.body();
                // Only a success status with at least one result changes anything; an empty result
                // leaves the previous list and popup as they are.
                if (b.getStatus() == 0 && b.getData().size() > 0) {
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            searchUserList.clear();
                            if (!b.getData().isEmpty())
                                searchUserList.addAll(b.getData());
                        }
                    };
                    thread.start();

                    // join blocks until the worker has refilled searchUserList, so the size checks
                    // below see the new result count.
                    try {
                        thread.join();
                        // First results create and show the popup; later results while it is open
                        // only resize and refresh it.
                        if (searchUserPopup == null) {
                            // The outer scroll view is locked while the popup is open; the dismiss
                            // listener unlocks it.
                            scrollview.setScrollingEnabled(false);
                            searchUserPopup = new SearchUsersPopup(mContext, searchUsersAdapter);
                            searchUserPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                            // Up to three results wrap their content; more get a fixed 550-pixel
                            // height, e.g. 2 results wrap and 5 results use 550.
                            searchUserPopup.setHeight(searchUserList.size() <= 3 ? ViewGroup.LayoutParams.WRAP_CONTENT : 550);
                            searchUserPopup.showAnchored(edtSearchUser, 2, 0, true);
                            searchUserPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                            searchUserPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                            searchUserPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    searchUserPopup = null;
                                    scrollview.setScrollingEnabled(true);
                                }
                            });
                            // A non-focusable popup leaves focus in the search field, so typing
                            // can go on while results are shown.
                            searchUserPopup.setFocusable(false);
                            searchUserPopup.setElevation(16);
                            searchUserPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        } else {
                            // Locked again because the popup may be reused after the scroll view
                            // has been touched elsewhere.
                            scrollview.setScrollingEnabled(false);
                            searchUserPopup.setHeight(searchUserList.size() <= 3 ? ViewGroup.LayoutParams.WRAP_CONTENT : 550);
                            // update applies the new height to the popup that is already showing.
                            searchUserPopup.update(searchUserPopup.getWidth(), searchUserPopup.getHeight());
                            searchUsersAdapter.notifyDataSetChanged();
                        }
                        searchUsersAdapter.notifyDataSetChanged();

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void setupTopicSelector() {
        // The category list starts hidden, so the first tap on the selector expands it.
        linearExpandTopicCategoryData.setVisibility(View.GONE);
        // A tap on the arrow image is forwarded to the card, so both run the same toggle with the
        // image as the rotated view.
        imgSelectTopic.setOnClickListener(view -> cardSelectTopic.performClick());
        cardSelectTopic.setOnClickListener(view -> toggleTopicCategoryList(imgSelectTopic));
    }

    private void toggleTopicCategoryList(View view) {
        // When AppUtils.toggleRotation returns true the list expands and then scrolls
        // nestedScrollView to it; otherwise it collapses.
        if (AppUtils.toggleRotation(view)) {
            ViewAnimation.expand(linearExpandTopicCategoryData, () -> AppUtils.scrollToBottom(nestedScrollView, linearExpandTopicCategoryData));
        } else {
            ViewAnimation.collapse(linearExpandTopicCategoryData);
        }
    }

    private void setupSearchUsersAdapter() {
        // This adapter instance is attached to rvSelectedUser and is also the one later passed to
        // SearchUsersPopup, so both draw from searchUserList.
        searchUsersAdapter = new AdapterSearchUsersForChatModule(mContext, 1, searchUserList, null);
        rvSelectedUser.setLayoutManager(new LinearLayoutManager(mContext));
        rvSelectedUser.setAdapter(searchUsersAdapter);
    }

    /**
     * Cancelling the pending search and dismissing the popup before super.onDestroy stops later
     * callbacks from working on a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        if (searchUserCall != null) {
            searchUserCall.cancel();
        }
        if (searchUserPopup != null) {
            searchUserPopup.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in initialization closes the screen; the item is still passed on
        // to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
