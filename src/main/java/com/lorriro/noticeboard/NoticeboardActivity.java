/*
 * Shows the current user's notices in a list and opens a detail screen when a row is tapped. On
 * start it posts the saved user id to the server when the network is up; a reply with status 0 is
 * cached in preferences under "noticeboard" plus the user id and then parsed. When offline it
 * reads that cached reply instead, so live and cached data follow the same path. FetchNoticesTask
 * turns the reply's "data" array into NewsItem objects appended to the shared notices list, then
 * binds a NoticeAdapter over that same list on the UI thread. The click listener indexes that list
 * by row position.
 */
package com.lorriro.noticeboard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorriro.classroom.model.NewsItem;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.webserviceConstant.ApiUrls;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;
import com.squareup.picasso.Picasso;

import app.storage.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity itself is both the success and the error listener, so every request it queues
 * reports back to onResponse or onErrorResponse.
 */
public class NoticeboardActivity extends FragmentActivity implements Response.Listener<JSONObject>, Response.ErrorListener {
    private ListView listView;
    private Context context;
    /**
     * Filled by FetchNoticesTask, passed by reference to NoticeAdapter and read by the click
     * listener, so a row position maps straight to an index here.
     */
    private ArrayList<NewsItem> notices = new ArrayList<>();

    /**
     * Sends the saved user_id, or an empty string if none is stored, as a POST parameter; the
     * progress dialog shown here is dismissed in whichever callback Volley invokes.
     */
    public void loadNoticeboardData() {
        String url = ApiUrls.mainUrl + "GetNoticeboardData.php";
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefsHelper.getString("user_id", ""));
        CommonUtils.showProgressDialog(this, getString(R.string.get_data));
        ReportingJsonRequest jsonRequest = new ReportingJsonRequest(Request.Method.POST, url, params, this, this);
        MyApplication.getInstance().addToRequestQueue(jsonRequest, "Notice Board");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noticeboard);
        context = this;
        listView = (ListView) findViewById(R.id.lvNoticeList);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes notices directly, which holds because the adapter wraps this
                // same list in the same order.
                Intent intent = new Intent(context, NoticeboardDetailActivity.class);
                intent.putExtra("nb_title", notices.get(position).getTitle());
                intent.putExtra("nb_desc", notices.get(position).getDescription());
                intent.putExtra("full_image_path", notices.get(position).getFullImagePath());
                startActivity(intent);
            }
        });

        // When online, the cache is never read; when offline with no cached entry for this user,
        // nothing is loaded and the list stays empty with no message.
        if (NetworkUtils.isNetworkAvailable(this)) {
            loadNoticeboardData();
        } else if (PrefsHelper.contains("noticeboard" + PrefsHelper.getString("user_id", ""))) {
            // Offline: show the last cached response for this user
            try {
                // Uses the same key that onResponse writes; if the stored text is not valid JSON
                // the constructor throws, the exception is caught and nothing is shown.
                JSONObject response = new JSONObject(PrefsHelper.getString("noticeboard" + PrefsHelper.getString("user_id", ""), ""));
                new FetchNoticesTask(response).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every Volley error, of any kind, is reported to the user as a missing connection.
        CommonUtils.dismissProgressDialog();
        CommonUtils.showNoInternetToast(this);
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtils.dismissProgressDialog();
        // A null or empty reply is dropped without any toast.
        if (response != null && response.length() > 0) {
            // Status 0 marks success here; optInt returns 0 when the key is absent, so a reply
            // such as {"data":[]} with no status also takes this branch and is cached.
            if (response.optInt("status") == 0) {
                // Cache the response for offline use
                PrefsHelper.putString("noticeboard" + PrefsHelper.getString("user_id", ""),
                        response.toString());
                PrefsHelper.save();
                new FetchNoticesTask(response).execute();
                // optString yields an empty string when msg is missing, so the toast may be blank.
                Toast.makeText(this, response.optString("msg"), Toast.LENGTH_SHORT).show();
            } else {
                // A nonzero status leaves any earlier cached reply in place, so offline use still
                // shows the older data.
                CommonUtils.showNoDataToast(this);
            }
        }
    }

    /**
     * Parses the reply in doInBackground and binds the list in onPostExecute, which runs on the UI
     * thread; its progress dialog is separate from the one CommonUtils shows for the request.
     */
    private class FetchNoticesTask extends AsyncTask<Void, Void, Void> {
        private JSONObject response;
        private ProgressDialog progressDialog;
        /**
         * Starts at 0; any parsing exception sets it nonzero, which blocks the adapter from being
         * set.
         */
        private int errorCode;

        public FetchNoticesTask(JSONObject response) {
            this.response = response;
        }

        @Override
        protected Void doInBackground(Void... params) {
            JSONArray resultArray;
            try {
                // Throws when "data" is missing or is not an array; items parsed before a failure
                // in the loop stay in notices, but no adapter is set.
                resultArray = response.getJSONArray("data");
                for (int i = 0; i < resultArray.length(); i++) {
                    notices.add(new NewsItem(resultArray.getJSONObject(i)));
                }
            } catch (Exception e) {
                errorCode = 903;
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The dialog is always created in onPreExecute but may not have been shown, so
            // isShowing guards the dismiss.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // An empty data array succeeds without error but still leaves the list with no
            // adapter.
            if (errorCode == 0 && notices.size() > 0) {
                listView.setAdapter(new NoticeAdapter(context, notices));
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(getString(R.string.msg_please_wait));
            progressDialog.setCancelable(false);
            // Showing is skipped while the activity is finishing; the dialog object is still
            // created so onPostExecute can check it.
            if (!isFinishing()) {
                progressDialog.show();
            }
        }
    }

    private class NoticeAdapter extends BaseAdapter {
        /**
         * Shadows the outer field but receives the same list from FetchNoticesTask.
         */
        private ArrayList<NewsItem> notices;
        private LayoutInflater inflater;

        public NoticeAdapter(Context context, ArrayList<NewsItem> notices) {
            inflater = LayoutInflater.from(context);
            this.notices = notices;
        }

        @Override
        public int getCount() {
            return notices.size();
        }

        @Override
        public Object getItem(int position) {
            return notices.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, matching how the click listener looks notices up.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NoticeRowHolder noticeRowHolder;
            // Inflates only when no recycled view is offered; the holder is stored as the view's
            // tag so later reuse skips the findViewById lookups.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.custom_noticeboard_row, parent, false);
                noticeRowHolder = new NoticeRowHolder();
                noticeRowHolder.titleView = (TextView) convertView.findViewById(R.id.tvNoticeTitle);
                noticeRowHolder.descView = (TextView) convertView.findViewById(R.id.tvNoticeDesc);
                noticeRowHolder.dateView = (TextView) convertView.findViewById(R.id.tvCreatedDate);
                noticeRowHolder.imageView = (ImageView) convertView.findViewById(R.id.ivNoticeImage);
                convertView.setTag(noticeRowHolder);
            } else {
                noticeRowHolder = (NoticeRowHolder) convertView.getTag();
            }
            noticeRowHolder.titleView.setText(notices.get(position).getTitle());
            noticeRowHolder.descView.setText(notices.get(position).getDescription());
            noticeRowHolder.dateView.setText(notices.get(position).getCreatedDate());
            // Uses the activity's context field; each bind starts a load of the notice's full
            // image path into the row's image view.
            Picasso.with(context).load(notices.get(position).getFullImagePath()).into(noticeRowHolder.imageView);
            return convertView;
        }

        class NoticeRowHolder {
            TextView titleView;
            TextView descView;
            ImageView imageView;
            TextView dateView;
        }
    }
}
