/*
 * Searches inquiries by one of four fields and lists the matches. The user picks a field from a
 * popup on cardCategory, types a query and presses the keyboard's search action.
 * setupSearchListeners then calls searchInquiries, which sends the query, the field name, the
 * institute and user ids and the year id from the launching intent through ApiClient, and loads
 * the rows into inquiryList, which the adapter shares. Emptying the search box, whether by typing,
 * through the cancel icon or by changing category, clears the list. searchState and searchCategory
 * carry the current mode between these handlers.
 */
package com.lorriro.inquiryModule.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.inquiryModule.adapter.SearchInquiryAdapter;
import com.lorriro.model.SearchInquiryListModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchInquiryListActivity extends BaseActivity {

    /**
     * These annotated fields are filled by ButterKnife.bind from the given ids and stay null until
     * binding runs.
     */
    @BindView(R.id.recyclerViewInquiryList)
    RecyclerView mRecyclerViewInquiry;
    @BindView(R.id.txtCategory)
    TextView txtCategory;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.imgCancle)
    ImageView imgCancle;
    @BindView(R.id.cardCategory)
    CardView cardCategory;
    @BindView(R.id.txtNoDataAvailable)
    TextView txtNoDataAvailable;

    private Activity activity;
    private Context context;

    private SearchInquiryAdapter inquiryAdapter;
    /**
     * Shared with the adapter, so it is always cleared and refilled in place, never replaced.
     */
    private ArrayList<SearchInquiryListModel.DataBean.InquiryDetailBean> inquiryList = new ArrayList<>();
    // 0: no search submitted, 1: search submitted
    private int searchState = 0;
    // 1: student name, 2: student mobile, 3: inquiry no, 4: parent mobile
    private int searchCategory;
    /**
     * The last query sent; it is set only when the search action fires with non-empty text.
     */
    private String searchQuery = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_inquiry_list);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.inquiry_search_list));
        getSupportActionBar().setElevation(0);
        // Asks for the soft keyboard to be shown when the screen opens, so typing can start at
        // once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        initialization();
    }

    private void initialization() {
        activity = this;
        context = this;
        ButterKnife.bind(this);
        imgCancle.setVisibility(View.GONE);
        // Starts on student name, which is category 1 in searchInquiries.
        searchCategory = 1;
        setProgressVisible(false);
        setupSearchListeners();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        inquiryAdapter = new SearchInquiryAdapter(this, inquiryList);
        mRecyclerViewInquiry.setLayoutManager(layoutManager);
        mRecyclerViewInquiry.setAdapter(inquiryAdapter);
    }

    private void setupSearchListeners() {
        // Only an empty box acts here: it clears the rows and hides the cancel icon, so typing
        // alone never starts a search.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    inquiryList.clear();
                    inquiryAdapter.notifyDataSetChanged();
                    imgCancle.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed; returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // With empty text, searchState drops to 0 and the list is cleared. Otherwise
                    // searchState becomes 1, which makes the cancel icon also wipe the text.
                    if (edtSearch.getText().length() == 0) {
                        searchState = 0;
                        inquiryList.clear();
                        inquiryAdapter.notifyDataSetChanged();
                        imgCancle.setVisibility(View.GONE);
                    } else {
                        searchState = 1;
                        imgCancle.setVisibility(View.VISIBLE);
                    }
                    if (edtSearch.getText().length() == 0) {

                        inquiryList.clear();
                        inquiryAdapter.notifyDataSetChanged();
                        mRecyclerViewInquiry.setVisibility(View.GONE);
                    } else {
                        // The query is sent exactly as typed, without trimming, and the progress
                        // dialog from BaseActivity stays up until a callback hides it.
                        searchQuery = edtSearch.getText().toString();
                        showProgressDialog();
                        mRecyclerViewInquiry.setVisibility(View.VISIBLE);
                        searchInquiries(searchQuery);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Toggles only the inline progressBar; the search request uses showProgressDialog and
     * hideProgressDialog.
     */
    private void setProgressVisible(boolean on) {
        if (on) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Maps searchCategory to the request's field name, and any value other than 1, 2 or 3 falls
     * through to parent_mobile. The no-data text is hidden before each request.
     */
    void searchInquiries(String searchQuery) {
        String searchField;
        if (searchCategory == 1) {
            searchField = "student_name";
            txtNoDataAvailable.setVisibility(View.GONE);
        } else if (searchCategory == 2) {
            searchField = "student_mobile";
            txtNoDataAvailable.setVisibility(View.GONE);
        } else if (searchCategory == 3) {
            searchField = "inquiry_no";
            txtNoDataAvailable.setVisibility(View.GONE);
        } else {
            searchField = "parent_mobile";
            txtNoDataAvailable.setVisibility(View.GONE);
        }

        // getInt returns 0 when the intent's extras hold no yearId.
        Call<SearchInquiryListModel> call = ApiClient.getApiInterface().getSearchInquiryList(AppUtils.SessionPrefs.getInstituteId(), String.valueOf(getIntent().getExtras().getInt("yearId")), AppUtils.SessionPrefs.getUserId(), searchQuery, searchField);
        call.enqueue(new Callback<SearchInquiryListModel>() {
            @Override
            public void onResponse(Call<SearchInquiryListModel> call, Response<SearchInquiryListModel> response) {
                hideProgressDialog();
                // A null body, as Retrofit gives for a non-2xx response, returns before any change
                // to the list and leaves the old rows in place.
                if (response.body() == null) return;
                SearchInquiryListModel model = response.body();
                // Rows are taken only when status is 0. Any other status leaves the list as it was
                // and only refreshes the adapter below.
                if (model.getStatus() == 0) {
                    if (model.getData().getInquiry_detail() != null) {
                        if (model.getData().getInquiry_detail().size() > 0) {
                            inquiryList.clear();
                            inquiryList.addAll(model.getData().getInquiry_detail());
                            inquiryAdapter.notifyDataSetChanged();
                            hideProgressDialog();
                        } else {
                            // An empty result clears the list and shows the no-data text; a null
                            // inquiry_detail changes nothing.
                            inquiryList.clear();
                            txtNoDataAvailable.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Runs for every non-null body, which also redraws the list after an empty result
                // has cleared it.
                inquiryAdapter.notifyDataSetChanged();
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<SearchInquiryListModel> call, Throwable t) {
                // On failure only the dialog is hidden; the rows and messages stay as they were.
                hideProgressDialog();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The keyboard is hidden after the back action has been handled.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        AppUtils.hideKeyboard(activity);
    }

    /**
     * Wired to both views through the binding class; both cases hide the list and the icon.
     */
    @OnClick({R.id.cardCategory, R.id.imgCancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cardCategory:
                showPopup(cardCategory);
                break;
            case R.id.imgCancle:
                // With searchState 1 the text is also cleared, which makes the watcher empty the
                // list. searchState itself is not reset here.
                if (searchState == 0) {
                    imgCancle.setVisibility(View.GONE);
                    mRecyclerViewInquiry.setVisibility(View.GONE);
                } else {
                    edtSearch.setText("");
                    imgCancle.setVisibility(View.GONE);
                    mRecyclerViewInquiry.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * The click listener is attached after show, which is enough because a choice can only come
     * from a later tap.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_search_inquiry_list, popup.getMenu());
        popup.show();

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each choice hides the results and empties the box, which clears the list through
                // the watcher. It then sets the keyboard type, records the category number that
                // searchInquiries reads, and shows the item's title as the label. Student name
                // takes text; the other three choices take digits.
                switch (item.getItemId()) {
                    case R.id.student_name:
                        mRecyclerViewInquiry.setVisibility(View.GONE);
                        edtSearch.setText("");
                        edtSearch.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                        searchCategory = 1;
                        txtCategory.setText(item.getTitle());
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        return true;
                    case R.id.student_mobile:
                        mRecyclerViewInquiry.setVisibility(View.GONE);
                        edtSearch.setText("");
                        edtSearch.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                        searchCategory = 2;
                        txtCategory.setText(item.getTitle());
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        return true;
                    case R.id.inquiry_no:
                        mRecyclerViewInquiry.setVisibility(View.GONE);
                        edtSearch.setText("");
                        edtSearch.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                        searchCategory = 3;
                        txtCategory.setText(item.getTitle());
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        return true;
                    case R.id.parent_number:
                        mRecyclerViewInquiry.setVisibility(View.GONE);
                        edtSearch.setText("");
                        edtSearch.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                        searchCategory = 4;
                        txtCategory.setText(item.getTitle());
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        return true;
                    // Any other item is consumed without change.
                    default:
                        return true;
                }
            }
        });
    }
}
