/*
 * Shows the transport SMS history as a paged list fetched from the API, and reloads it from page
 * one after a message is created. loadMessages fetches the first page. The scroll listener then
 * sets isLoading, waits one second, increments page and calls loadMoreMessages, whose callbacks
 * clear isLoading again. isLoading, isLastPage and page are shared between the listener and both
 * callbacks, and the adapter gets a loading footer after each page that is not treated as the
 * last.
 */
package com.lorriro.transportation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.TransportationSendSmsModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.transportation.adapter.MessageHistoryAdapter;
import com.myclasscampus.lorriro.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransportationMessageHistoryActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rvMessageHistory)
    RecyclerView rvSMSList;
    LinearLayoutManager layoutManager;
    @BindView(R.id.lytNotAvailable1)
    RelativeLayout lytNotAvailable1;

    private MessageHistoryAdapter smsAdapter;
    private FloatingActionButton fabCreate;
    /**
     * Request code used to start the create screen and matched again in onActivityResult.
     */
    public int createRequestCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_message_history);

        setupToolbar();
        // fabCreate must be found before setupRecyclerView, which attaches the click listener to
        // it.
        fabCreate = findViewById(R.id.fabMessageCreate);
        setupRecyclerView();
    }

    private void setupToolbar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.sms_list));
    }

    private void setupRecyclerView() {
        // Views are bound here, so rvSMSList and lytNotAvailable1 stay null until
        // setupRecyclerView runs.
        ButterKnife.bind(this);
        layoutManager = new LinearLayoutManager(this);
        rvSMSList.setLayoutManager(layoutManager);

        smsAdapter = new MessageHistoryAdapter(this);
        rvSMSList.setAdapter(smsAdapter);

        fabCreate.setOnClickListener(this);

        rvSMSList.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            protected void loadMoreItems() {
                // The one-second delay defers the page increment; isLoading is set here, so
                // scrolling during the delay cannot queue more requests.
                if (!isLoading) {
                    isLoading = true;
                    // Fetch the next page after a short delay
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            page++;
                            loadMoreMessages();
                        }
                    }, 1000);
                }
            }
        });

        loadMessages();
    }

    /**
     * While isLoading is true, the scroll listener requests no further page.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;

    /**
     * page is the next page number sent to the API and starts at 1; pageSize is compared with
     * page, so it caps the number of pages, not the items per page.
     */
    private int page = 1;
    private int pageSize = 30;

    private void loadMessages() {
        // Without a network connection the first page is not requested and nothing on screen
        // changes.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        // The page number is sent as a string, next to a fixed "10" and the institute and user ids
        // from the session.
        Call<TransportationSendSmsModel> sms = ApiClient.getApiInterface().getTransportationSendSMS(AppUtils.SessionPrefs.getInstituteId(), "10", page + "", AppUtils.SessionPrefs.getInstituteUserId());

        sms.enqueue(new Callback<TransportationSendSmsModel>() {
            @Override
            public void onFailure(Call<TransportationSendSmsModel> call, Throwable t) {
                AppUtils.handleError(t);
                hideProgressDialog();
            }

            @Override
            public void onResponse(Call<TransportationSendSmsModel> call, Response<TransportationSendSmsModel> response) {
                hideProgressDialog();
                if (response == null || response.body() == null) return;
                // A body with no data shows the not-available layout; a status of "0" with data
                // hides that layout but adds no rows.
                if (response.body().getData() != null) {
                    lytNotAvailable1.setVisibility(View.GONE);

                    if (!response.body().getStatus().equalsIgnoreCase("0")){
                        TransportationSendSmsModel model;
                        model = response.body();
                        hideProgressDialog();
                        smsAdapter.addAll(model.getData());
                        // page is 1 whenever loadMessages runs, so with pageSize 30 this test
                        // holds and a loading footer follows the first page.
                        if (page <= pageSize)
                            smsAdapter.addLoadingFooter();
                        else isLastPage = true;
                    }
                }

                else lytNotAvailable1.setVisibility(View.VISIBLE);
            }});
    }

    private void loadMoreMessages() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            // Clearing isLoading lets a later scroll try again; page keeps the value it was
            // already incremented to.
            isLoading = false;
            return;
        }
        showProgressDialog();
        Call<TransportationSendSmsModel> sms = ApiClient.getApiInterface().getTransportationSendSMS(AppUtils.SessionPrefs.getInstituteId(), "10", page + "", AppUtils.SessionPrefs.getInstituteUserId());
        sms.enqueue(new Callback<TransportationSendSmsModel>() {
            @Override
            public void onFailure(Call<TransportationSendSmsModel> call, Throwable t) {
                AppUtils.handleError(t);
                hideProgressDialog();
                isLoading = false;
            }

            @Override
            public void onResponse(Call<TransportationSendSmsModel> call, Response<TransportationSendSmsModel> response) {
                hideProgressDialog();
                isLoading = false;
                if (response == null || response.body() == null) return;
                if (!response.body().getStatus().equalsIgnoreCase("0")) {
                    smsAdapter.removeLoadingFooter();
                    isLoading = false;
                    TransportationSendSmsModel model;
                    model = response.body();


                    smsAdapter.addAll(model.getData());

                    // Example: successful responses for pages 2 to 29 each end with a footer; the
                    // response for page 30 sets isLastPage, and after that the listener stops
                    // asking.
                    if (page != pageSize)
                        smsAdapter.addLoadingFooter();
                    else isLastPage = true;
                } else {
                    // isLoading was cleared just above, so a "0" status always removes the footer
                    // and sets isLoading, which stops paging until onActivityResult resets the
                    // flags.
                    if (!isLoading) {
                        smsAdapter.removeLoadingFooter();
                        isLoading = true;
                    }
                }
            }});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Reload the list from the first page after a message was created
        if (requestCode == createRequestCode) {
            MessageHistoryAdapter.messages.clear();
            smsAdapter.notifyDataSetChanged();

            isLoading = false;
            isLastPage = false;
            page = 1;
            loadMessages();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Up goes through onBackPressed, so it acts like the system back button.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fabMessageCreate: {
                // The create screen's result comes back to onActivityResult under
                // createRequestCode.
                startActivityForResult(new Intent(this, TransportSendMessageActivity.class), createRequestCode);
            }
            break;
        }
    }
}
