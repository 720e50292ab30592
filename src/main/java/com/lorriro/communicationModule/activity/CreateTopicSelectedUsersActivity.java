/*
 * Runs a screen where the user names a chat topic and picks a category, then either creates the
 * topic for a set of chosen users or edits an existing topic. The "isEditFlag" entry of the launch
 * bundle sets the mode. Edit mode loads the topic from ChatRepository and hides the user list;
 * create mode reads the users from JSON. Categories load through Retrofit into a list shared with
 * their adapter. Submitting goes through ChatSocketManager, and a broadcast receiver, registered
 * only between onResume and onPause, closes the screen when the outcome arrives.
 */
package com.lorriro.communicationModule.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.UiUtils;
import com.lorriro.communicationModule.adapters.AdapterSearchUsersForChatModule;
import com.lorriro.communicationModule.adapters.AdapterTopicCategoryListing;
import com.lorriro.communicationModule.utils.EmojiAnimationListener;
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.model.ChatTopicCategory;
import com.lorriro.model.SearchUserResultInChatModule;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;
import com.vanniktech.emoji.EmojiPopup;

import app.chat.repository.ChatRepository;
import app.chat.model.RoomTopic;
import app.socket.ChatSocketManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateTopicSelectedUsersActivity extends BaseActivity implements View.OnClickListener {
    private final String logTag = com.lorriro.communicationModule.activity.CreateTopicSelectedUsersActivity.class.getSimpleName();
    @BindView(R.id.llTopicNameContainer)
    CardView llTopicNameContainer;
    @BindView(R.id.rvUserList)
    RecyclerView rvUserList;
    /**
     * Users parsed from JSON in create mode; on submit their institute user ids become the new
     * topic's members. Edit mode never sets it.
     */
    private ArrayList<SearchUserResultInChatModule.DataBean> selectedUsers;
    private AdapterSearchUsersForChatModule searchUsersAdapter;
    @BindView(R.id.recyclerViewTopicListing)
    RecyclerView recyclerViewTopicListing;
    private AdapterTopicCategoryListing topicCategoryAdapter;
    /**
     * The same list object is handed to topicCategoryAdapter, so loadTopicCategories refills it in
     * place and then notifies the adapter instead of replacing it.
     */
    private ArrayList<ChatTopicCategory.DataBean> topicCategories = new ArrayList<>();
    @BindView(R.id.txtSelectTopicCategoryData)
    TextView txtSelectTopicCategoryData;
    @BindView(R.id.linearExpandTopicCategoryData)
    LinearLayout linearExpandTopicCategoryData;
    @BindView(R.id.cardSelectTopic)
    CardView cardSelectTopic;
    @BindView(R.id.imgSelectTopic)
    ImageView imgSelectTopic;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.inboxSelectToolbar)
    Toolbar inboxSelectToolbar;

    @BindView(R.id.edtTopic)
    EditText edtTopic;
    @BindView(R.id.ivChatEmoji)
    ImageView ivChatEmoji;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.cvNext)
    CardView cvNext;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvTopicNameCounter)
    TextView tvTopicNameCounter;
    @BindView(R.id.btnCreateEditTopic)
    TextView btnCreateEditTopic;


    EmojiPopup emojiPopup;
    /**
     * -1 means no category chosen, and submit is refused while it stays -1. A tap in the category
     * list sets it, and so does loadEditTopic.
     */
    private int selectedCategoryId = -1;

    /**
     * "1" (any case) selects edit mode; any other value, including the default "0", selects create
     * mode.
     */
    private String editFlag = "0";
    /**
     * Only set in edit mode; it names the topic to load, edit and update locally.
     */
    private String topicId = "";

    /**
     * A requestCode of -1 starts the screen without expecting a result; any other value uses
     * startActivityForResult, so the caller receives the RESULT_OK set after an edit. The bundle
     * travels under the "data" extra that initArguments reads.
     */
    public static void launch(Activity activity, Bundle parcelable, int requestCode) {
        if (requestCode == -1) {
            Intent intent = new Intent(activity, com.lorriro.communicationModule.activity.CreateTopicSelectedUsersActivity.class);
            intent.putExtra("data", parcelable);
            activity.startActivity(intent);

        } else {
            Intent intent = new Intent(activity, com.lorriro.communicationModule.activity.CreateTopicSelectedUsersActivity.class);
            intent.putExtra("data", parcelable);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Returns silently when offline, leaving the category list empty. Otherwise it asks for
     * categories by the session's role and selected year.
     */
    private void loadTopicCategories() {
        if (!CommonUtils.checkNetworkConnected(MyApplication.getAppContext())) {
            return;
        }

        Call<ChatTopicCategory> callback = ApiClient.getApiInterface().getTopicCategory(AppUtils.SessionPrefs.getRole(), AppUtils.SessionPrefs.getSelectedYearId());
        callback.enqueue(new Callback<ChatTopicCategory>() {
            @Override
            public void onResponse(Call<ChatTopicCategory> call, Response<ChatTopicCategory> response) {
                if (response.body() == null) {
                    return;
                }

                ChatTopicCategory responseData = response.body();
                // A status of 0 counts as success; any other status shows a generic error and
                // leaves the list unchanged.
                if (responseData.getStatus() == 0) {
                    topicCategories.clear();
                    topicCategories.addAll(responseData.getData());
                    topicCategoryAdapter.notifyDataSetChanged();

                    // In edit mode loadEditTopic has already set selectedCategoryId, but the names
                    // only exist once this asynchronous reply arrives, so the label is filled here
                    // by matching id; with no match the label stays as it was.
                    if(editFlag.equalsIgnoreCase("1")) {
                        for (int i = 0; i < topicCategories.size(); i++) {
                            if (topicCategories.get(i).getId() == selectedCategoryId) {
                                txtSelectTopicCategoryData.setText(topicCategories.get(i).getCategory_name());
                                break;
                            }
                        }
                    }
                } else {
                    AppUtils.showGenericError();
                }
            }

            @Override
            public void onFailure(Call<ChatTopicCategory> call, Throwable t) {
                AppUtils.handleError(t);
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_topic_with_select_user);
        // Binding must come first because initArguments writes to the views. initArguments must
        // run before setupViews because editFlag decides between the user adapter and
        // loadEditTopic.
        ButterKnife.bind(this);
        initArguments();
        setupViews();
    }

    private void setEmojiIcon(ImageView view, int resource) {
        view.setImageResource(resource);
    }

    /**
     * The mode changes only when the bundle holds "isEditFlag". In create mode the users come from
     * the top-level intent extra "chatfromUserProfile" if present, otherwise from the bundle's
     * "selectedUsers" string.
     */
    private void initArguments() {
        Bundle bundle = null;
        if (getIntent() != null && getIntent().hasExtra("data")) {
            bundle = getIntent().getBundleExtra("data");

            if (bundle.containsKey("isEditFlag")){
                editFlag = bundle.getString("isEditFlag");

                if (editFlag.equalsIgnoreCase("1")){
                    topicId = bundle.getString("topicID");
                    tvTitle.setVisibility(View.GONE);
                    rvUserList.setVisibility(View.GONE);
                    tvToolbarTitle.setText("Edit Topic");
                    btnCreateEditTopic.setText("Edit Topic");
                }else{

                    if(getIntent().hasExtra("chatfromUserProfile")){
                        String constant = getIntent().getStringExtra("chatfromUserProfile");
                        // The TypeToken keeps the element type that ArrayList<DataBean>.class
                        // would erase, so Gson builds DataBean objects rather than generic maps.
                        Type listType = new TypeToken<ArrayList<SearchUserResultInChatModule.DataBean>>() {}.getType();
                        selectedUsers = new Gson().fromJson(constant, listType);
                        tvTitle.setVisibility(View.VISIBLE);
                        rvUserList.setVisibility(View.VISIBLE);
                        tvToolbarTitle.setText("Create Topic");
                        btnCreateEditTopic.setText("Create Topic");
                    }else {
                        String constant = bundle.getString("selectedUsers");
                        Type listType = new TypeToken<ArrayList<SearchUserResultInChatModule.DataBean>>() {
                        }.getType();
                        selectedUsers = new Gson().fromJson(constant, listType);
                        tvTitle.setVisibility(View.VISIBLE);
                        rvUserList.setVisibility(View.VISIBLE);
                        tvToolbarTitle.setText("Create Topic");
                        btnCreateEditTopic.setText("Create Topic");
                    }
                }
            }
        }
    }

    /**
     * The list starts collapsed. A tap on the arrow image is forwarded to the card, so both run
     * the same toggle.
     */
    private void setupTopicCategoryToggle() {
        linearExpandTopicCategoryData.setVisibility(View.GONE);
        imgSelectTopic.setOnClickListener(v -> cardSelectTopic.performClick());
        cardSelectTopic.setOnClickListener(v -> toggleCategoryList(imgSelectTopic));

    }

    private void setupViews() {

        ivBack.setOnClickListener(this);
        cvNext.setOnClickListener(this);
        ivChatEmoji.setOnClickListener(this);

        setupEmojiPopup();

        // Focusing the text field closes an open emoji popup and restores the smile icon, so the
        // popup and the keyboard are not both shown.
        edtTopic.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (emojiPopup.isShowing()) {
                    emojiPopup.dismiss();
                    setEmojiIcon(ivChatEmoji, R.drawable.smile_attachment);
                }
            }
        });

        // Create mode lists the chosen users; edit mode instead fills the name and category id
        // from the local repository.
        if(!editFlag.equalsIgnoreCase("1")) {
            searchUsersAdapter = new AdapterSearchUsersForChatModule(mActivity, 1, selectedUsers, new HashMap<>());
            rvUserList.setLayoutManager(new LinearLayoutManager(mActivity));
            rvUserList.setAdapter(searchUsersAdapter);
        }else{
            loadEditTopic();
        }

        edtTopic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 30; for example, "Math" displays "4/30".
                tvTopicNameCounter.setText(edtTopic.length() + "/30");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Tapping a category stores its id, shows its name and collapses the list again.
        topicCategoryAdapter = new AdapterTopicCategoryListing(mContext, topicCategories, categoryData -> {
            selectedCategoryId = categoryData.getId();
            txtSelectTopicCategoryData.setText(categoryData.getCategory_name());
            toggleCategoryList(imgSelectTopic);
        });

        recyclerViewTopicListing.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewTopicListing.setAdapter(topicCategoryAdapter);
        setupTopicCategoryToggle();
        // Runs after the adapter exists, because the reply handler calls notifyDataSetChanged on
        // it.
        loadTopicCategories();
    }

    /**
     * If no topic with topicId is stored locally, the name stays empty and selectedCategoryId
     * stays -1, so submit stays blocked until the user types a name and picks a category.
     */
    private void loadEditTopic() {
        RoomTopic obj = ChatRepository.getInstance().getRoomTopic(topicId);
        if (obj != null){
            selectedCategoryId = obj.getTopicCategoryId();
            edtTopic.setText(obj.getTopicName());
        }
    }

    /**
     * The popup is anchored to llTopicNameContainer and types into edtTopic. Its shown and
     * dismissed listeners swap the toggle icon, and the remaining listeners do nothing.
     */
    private void setupEmojiPopup() {
        EmojiPopup.Builder builder = EmojiPopup.Builder.fromRootView(llTopicNameContainer);
        builder.setOnEmojiBackspaceClickListener(v -> {
        });

        builder.setOnEmojiClickListener((imageView, emoji) -> {

        });
        builder.setOnEmojiPopupShownListener(() -> ivChatEmoji.setImageResource(R.drawable.smile_keyboard));
        builder.setOnSoftKeyboardOpenListener(keyboardHeight -> {
        });
        builder.setOnEmojiPopupDismissListener(() -> ivChatEmoji.setImageResource(R.drawable.smile_attachment));
        builder.setOnSoftKeyboardCloseListener(() -> {
        });
        builder.setKeyboardAnimationStyle(R.style.emoji_fade_animation_style);
        builder.setPageTransformer(new EmojiAnimationListener());
        emojiPopup = builder.build(edtTopic);

    }

    /**
     * The boolean returned by toggleRotation decides whether to expand or collapse; after
     * expanding, the scroll view moves so the list is in view.
     */
    private void toggleCategoryList(View view) {
        if (AppUtils.toggleRotation(view)) {
            ViewAnimation.expand(linearExpandTopicCategoryData, () -> AppUtils.scrollToBottom(nestedScrollView, linearExpandTopicCategoryData));
        } else {
            ViewAnimation.collapse(linearExpandTopicCategoryData);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // An open popup is closed; otherwise the field gets focus before the popup is toggled.
            // The keyboard is requested in both cases.
            case R.id.ivChatEmoji:
                if (emojiPopup.isShowing()) {
                    emojiPopup.dismiss();
                    setEmojiIcon(ivChatEmoji, R.drawable.smile_attachment);
                } else {
                    edtTopic.setFocusableInTouchMode(true);
                    edtTopic.requestFocus();
                    emojiPopup.toggle();
                    setEmojiIcon(ivChatEmoji, R.drawable.smile_keyboard);
                }
                UiUtils.showKeyboard(this, edtTopic);
                break;
            case R.id.cvNext:
                // The name is trimmed, so a name of only spaces counts as empty. The name is
                // checked before the category.
                String topic = edtTopic.getText().toString().trim();
                if (topic.equalsIgnoreCase("")) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.please_enter_topic), Toast.LENGTH_SHORT).show();
                } else if (selectedCategoryId == -1) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.plz_select_category), Toast.LENGTH_SHORT).show();
                } else {
                    if (editFlag.equalsIgnoreCase("1")) {
                        ChatSocketManager.getInstance(mActivity).editTopic(topicId, topic, selectedCategoryId);
                    }else {
                        // Collects the member ids in the same order as selectedUsers.
                        ArrayList<Integer> users = new ArrayList<>();
                        for (int i = 0; i < selectedUsers.size(); i++) {
                            users.add(selectedUsers.get(i).getInstitute_user_id());
                        }
                        // Only a progress toast is shown here; the screen stays open until
                        // topicReceiver hears the outcome.
                        ChatSocketManager.getInstance(mActivity).createTopic(topic, selectedCategoryId, users);
                        Toast.makeText(mContext, "Creating new topic...", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Ignores intents without "isFlag". The value "Edit" (any case) writes the new name and
     * category to the local repository and returns RESULT_OK with "isEdit" and "topicName"; any
     * other value is treated as a finished creation.
     */
    private BroadcastReceiver topicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null && intent.hasExtra("isFlag")) {
                if (intent.getStringExtra("isFlag").equalsIgnoreCase("Edit")) {
                    ChatRepository.getInstance().updateUnreadCount(topicId, edtTopic.getText().toString(),
                            selectedCategoryId,AppUtils.SessionPrefs.getInstituteUserId());

                    Intent data = new Intent();
                    data.putExtra("isEdit",true);
                    data.putExtra("topicName","" + edtTopic.getText().toString());
                    Toast.makeText(context, "Topic is edited.", Toast.LENGTH_SHORT).show();
                    // The caller only receives this result if launch was given a requestCode other
                    // than -1.
                    CreateTopicSelectedUsersActivity.this.setResult(RESULT_OK,data);
                    finish();
                } else {
                    Toast.makeText(context, "Topic is created.", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    };


    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with the registration in onResume; a broadcast sent while the screen is paused is
        // not received.
        unregisterReceiver(topicReceiver);
        AppUtils.hideKeyboard(mActivity);
    }

    @Override
    protected void onResume() {
        super.onResume();

        IntentFilter filter = new IntentFilter();
        filter.addAction("broadcastAction_ATR");
        registerReceiver(topicReceiver, filter);
    }

    @Override
    protected void onStop() {
        // Closes the popup before the screen stops so it does not stay attached to a hidden
        // window.
        if (emojiPopup != null) {
            emojiPopup.dismiss();
        }

        super.onStop();
    }
}
