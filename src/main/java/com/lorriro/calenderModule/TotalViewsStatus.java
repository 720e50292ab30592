/*
 * Shows a paged list of the users who viewed an event in the app, fetched from a reporting
 * endpoint, with a local search by name. onCreate reads the event id from the intent and requests
 * the first page. It also attaches a scroll listener that requests the next page of 40 once the
 * last row is visible, unless a load is running or the search box has text. Each successful
 * response appends its rows to finalArray, advances offset by 40 and hands the rows to
 * AdapterTotalViews. Searching runs the adapter's SearchFilter over its full list and swaps only
 * the displayed array. isLoading also acts as the end-of-data flag: an empty page leaves it true,
 * so no further page is requested.
 */
package com.lorriro.calenderModule;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.activity.BaseActivity;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TotalViewsStatus extends BaseActivity {
    private static final String TAG = "TotalViewsStatus";

    private RecyclerView rvAppViewersList;

    private AdapterTotalViews adapterTotalViews;

    /**
     * Every row received so far, in arrival order; it is only appended to, growing by up to 40
     * rows per page.
     */
    private JSONArray finalArray = new JSONArray();
    /**
     * True while a request is in flight, and left true after an empty page, which stops the scroll
     * listener from requesting more.
     */
    private boolean isLoading = false;
    /**
     * Offset of the next page. It advances by 40 only on a response with status 0, so after a
     * failed request the next scroll asks for the same offset again.
     */
    private int offset = 0;
    private LinearLayoutManager layoutManager;
    private int totlaItemInList = 0;

    private TextView tvTitleText;
    private String eventType;
    private EditText etSearchText;
    /**
     * True while the search box has text; the scroll listener skips paging then, so new pages are
     * not appended under a filtered view.
     */
    private boolean isInSearchMode = false;
    private String mEventID;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Binds each JSONObject of dataArray to one row. tempArrayFilter holds the full list that
     * searches filter from, while dataArray is what is currently displayed.
     */
    class AdapterTotalViews extends RecyclerView.Adapter<AdapterTotalViews.ViewHolder> implements Filterable{
        JSONArray dataArray;
        private Activity mContext;
        private String TAG = TotalViewsStatus.TAG;
        private SearchFilter mSearchFilter;
        JSONArray tempArrayFilter;
        String event_type;

        public AdapterTotalViews(JSONArray dataArray, Activity mContext, String event_type) {
            this.dataArray = dataArray;
            this.mContext = mContext;
            // Both fields start as the same array; publishResults later replaces only dataArray,
            // so tempArrayFilter keeps the unfiltered rows.
            this.tempArrayFilter = dataArray;
            this.event_type = event_type;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.element_total_views_adapter,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public Filter getFilter() {
            // The filter is created once and reused, so onTextChanged can call getFilter twice per
            // keystroke without creating a new one each time.
            if (mSearchFilter == null) {
                mSearchFilter = new SearchFilter(AdapterTotalViews.this);
            }
            return mSearchFilter;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if(dataArray!=null){
                        // optJSONObject returns null for an out-of-range index or a non-object
                        // element, and the check below then skips binding that row.
                        JSONObject optObject = dataArray.optJSONObject(position);

                        if(optObject!=null) {
                            holder.tvUserName.setText(optObject.optString("name"));
                            holder.tvDeliverTime.setText(optObject.optString("d_time"));
                            holder.tvDelivertDesc.setText(optObject.optString("d_desc")+" ");
                            holder.tvUserRole.setText(optObject.optString("role_name"));
                            String logMessage = "onBindViewHolder: "+optObject.optString("app_view_date");
                            holder.tvAppViewTime.setText(optObject.optString("app_view_date"));
                            // Load the user picture when one is given
                            if(optObject.optString("pic")!=null && !(optObject.optString("pic").equalsIgnoreCase(""))) {
                                Picasso mPicasso = Picasso.with(mContext);
                                RequestCreator mPicassoLoad = mPicasso.load(optObject.optString("pic"));
                                mPicassoLoad.error(R.drawable.ic_user_class);

                                mPicassoLoad.into(holder.civUserPic);
                            } else {
                                Picasso.with(mContext).cancelRequest(holder.civUserPic);
                                holder.civUserPic.setImageResource(R.drawable.ic_user_class);
                            }


                        }
                    }
        }

        @Override
        public int getItemCount() {
            return dataArray.length();
        }
        /**
         * Replaces both the displayed and the search-source arrays, so a page arriving during a
         * search resets the display to the full list.
         */
        public void updateList(JSONArray dataArray){
            JSONArray copy = new JSONArray();
            for (int i = 0; i < dataArray.length(); i++) {
                copy.put(dataArray.opt(i));
            }
            this.dataArray = copy;

            this.tempArrayFilter = copy;
            this.notifyDataSetChanged();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvUserName;
            TextView tv_viewer_role;
            CircleImageView civUserPic;
            TextView tvDeliverTime;
            LinearLayout llAppViews;
            TextView tvAppViewTime;
            TextView tvDelivertDesc;
            TextView tvUserRole;

            public ViewHolder(View itemView) {
                super(itemView);
                if (itemView != null) {
                    tvUserName = (TextView) itemView.findViewById(R.id.tvUserName);
                    // tv_viewer_role and tvUserRole are bound to the same R.id.tvUserRole view;
                    // only tvUserRole is written in onBindViewHolder.
                    tv_viewer_role = (TextView) itemView.findViewById(R.id.tvUserRole);
                    civUserPic = (CircleImageView) itemView.findViewById(R.id.civUserPic);
                    tvDeliverTime = (TextView) itemView.findViewById(R.id.tvDeliverTime);
                    llAppViews = (LinearLayout) itemView.findViewById(R.id.llAppViews);
                    tvAppViewTime = (TextView) itemView.findViewById(R.id.tvAppViewTime);
                    tvDelivertDesc = (TextView) itemView.findViewById(R.id.tvDelivertDesc);
                    tvUserRole = (TextView) itemView.findViewById(R.id.tvUserRole);
                }
            }
        }
        /**
         * android.widget.Filter calls performFiltering on a worker thread and publishResults on
         * the main thread, so dataArray is only swapped on the UI thread.
         */
        private class SearchFilter extends Filter {
            private AdapterTotalViews adapter;

            public SearchFilter(AdapterTotalViews adapter) {
                this.adapter = adapter;
            }




            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                JSONArray filterArray = new JSONArray();
                // Matching is a case-insensitive substring test on name; e.g. the query "AN"
                // matches both "Anita" and "Rohan".
                for (int index = 0;index < adapter.tempArrayFilter.length();index++) {
                    // A row that throws, such as a non-object element whose optJSONObject is null,
                    // is skipped, so one bad row does not abort the whole search.
                    try {
                        if (adapter.tempArrayFilter.optJSONObject(index).optString("name").toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            filterArray.put(adapter.tempArrayFilter.optJSONObject(index));
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    results.values = filterArray;
                    results.count = filterArray.length();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only dataArray changes; tempArrayFilter stays the full list, so the next query
                // again starts from all rows.
                adapter.dataArray = (JSONArray) results.values;
                notifyDataSetChanged();
            }
        }

    }



    /**
     * Posts offset, a fixed limit of 40 and the event id for one page. The progress dialog is
     * dismissed by the error listener, and by the response listener.
     */
    private void getDeliveryTotalViewStatus(int offset) {
        CommonUtil.showProgressDialog(this, getString(R.string.loading));
        Map<String, String> mParams = new HashMap<>();

        mParams.put("offset", offset + "");
        mParams.put("limit", "40");
        mParams.put("event_id", mEventID);
        // Set before queueing, so a scroll during the request cannot trigger a second fetch for
        // the same offset.
        isLoading = true;

        ReportingJsonRequest mApprovedRequest = new ReportingJsonRequest(Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://portal.example/api/delivery_report_app_views"), mParams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                isLoading = false;

                // Status 0 is treated as success; a null response or any other status leaves
                // offset, finalArray and the list unchanged.
                if (response != null && response.optInt("status") == 0) {

                    // Advances the field rather than the parameter, so successive pages request
                    // offsets 0, 40, 80 and so on.
                    TotalViewsStatus.this.offset = TotalViewsStatus.this.offset + 40;

                    totlaItemInList = response.optInt("total_data", 0);


                    // Clearing the box fires onTextChanged with empty text, which turns search
                    // mode off so scroll paging can resume with the new rows.
                    if(etSearchText.getText().toString().length()>0){
                        etSearchText.setText("");

                    }
                    CommonUtil.dismissProgressDialog();
                    final JSONArray array = response.optJSONArray("app_data");

                    // An empty page means there is nothing more to load
                    if(array.length()==0){
                        // The scroll listener requires !isLoading, so leaving it true here means
                        // no further page is requested.
                        isLoading=true;
                    }else{
                        isLoading=false;
                    }


                    // Rows are appended in server order; e.g. with 95 rows in total the pages add
                    // 40, 40 and 15, and the following empty page stops paging.
                    for (int i = 0; i < array.length(); i++) {
                        finalArray.put(array.optJSONObject(i));
                    }

                    if (finalArray != null && finalArray.length() > 0) {
                        // The first non-empty page builds the adapter from that page alone; later
                        // pages pass the whole finalArray through updateList.
                        if (adapterTotalViews == null) {
                            adapterTotalViews = new AdapterTotalViews(array, TotalViewsStatus.this,eventType);
                            rvAppViewersList.setAdapter(adapterTotalViews);
                        } else {
                            adapterTotalViews.updateList(finalArray);
                        }
                    }
                } else {
                    CommonUtil.dismissProgressDialog();
                }
            }
        },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        isLoading = false;
                        CommonUtil.dismissProgressDialog();
                    }
                });

        // Volley's DefaultRetryPolicy(600000, 0, 1) means a 600,000 ms (ten minute) timeout, zero
        // retries and a backoff multiplier of 1.
        mApprovedRequest.setRetryPolicy(new DefaultRetryPolicy(600000, 0, 1));
        MyApplication.getInstance().addToRequestQueue(mApprovedRequest, "selected_audience");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views and layoutManager are set up before the first fetch and the scroll listener,
        // because the response handler and onScrolled both read them.
        setContentView(R.layout.activity_total_views);

        rvAppViewersList = (RecyclerView) findViewById(R.id.rv_total_vies_list);
        layoutManager = new LinearLayoutManager(this);
        rvAppViewersList.setLayoutManager(layoutManager);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarDeliveryReport);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        tvTitleText = (TextView)findViewById(R.id.tvTitleDeliveryReport);
        // adapterTotalViews is still null here; the list has no adapter until the first non-empty
        // page arrives.
        rvAppViewersList.setAdapter(adapterTotalViews);
        etSearchText = (EditText)findViewById(R.id.etCustomizeAudienceSearch);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTitleText.setText(getString(R.string.total_views)+"0");
        this.eventType = getIntent().getStringExtra("ScheduleType");


       // Without this extra, mEventID is still null when the first request is built.
       if(getIntent().hasExtra("event_id")){
           mEventID = getIntent().getStringExtra("event_id");
       }
        // Replaces the count of 0 set above with DeliveryReport.mApp_view_count, a value read from
        // that class rather than from this screen's responses.
        tvTitleText.setText(getString(R.string.total_views)+DeliveryReport.mApp_view_count);

        // With no connection no request is made; the list stays empty, and with no rows the scroll
        // condition never triggers paging.
        if (CommonUtil.isNetworkConnected(this)) {

            getDeliveryTotalViewStatus(offset);
        }
        etSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any text turns search mode on and filters the loaded rows; emptying the box turns
                // search mode off and restores all loaded rows.
                if (charSequence.toString().length() > 0) {
                    isInSearchMode = true;
                    if(adapterTotalViews!=null&&adapterTotalViews.getFilter()!=null) {
                        adapterTotalViews.getFilter().filter(charSequence);
                    }

                }else{
                    isInSearchMode = false;
                    if(adapterTotalViews!=null) {
                        adapterTotalViews.updateList(finalArray);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
        rvAppViewersList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The condition below requires the first value plus the second to equal the third;
                // e.g. 30 + 10 with a total of 40 triggers a fetch, while a total of 0 never does.
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // Load the next page once the end of the list is reached
                if(!isInSearchMode){
                    if ((firstVisibleItemPosition + visibleItemCount) == totalItemCount && totalItemCount != 0 && !isLoading) {
                        {
                            // Also set here, before the request is queued, so repeated onScrolled
                            // calls at the list end do not start duplicate fetches.
                            if (CommonUtil.isNetworkConnected(TotalViewsStatus.this)) {
                                isLoading = true;
                                getDeliveryTotalViewStatus(offset);
                            }
                        }
                    }
                }



                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }
}
