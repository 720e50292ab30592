/*
 * Shows a class's practice tests in a searchable list, fetching them with a POST request and
 * caching the JSON array in preferences under "all_test" plus the class id. onCreateView sets the
 * shared user and class ids and then calls fetchPracticeTests. A successful response, an error
 * response and onResume each rebuild the adapter from that cache through populateFromCache. A row
 * either downloads a test archive with ZipDownloadTask or opens it: startPracticeTest copies its
 * unpacked details.json into preferences and starts PracticeDrawerActivity. The list view,
 * adapter, scroll position and ids are static, so the static helpers and every instance share
 * them.
 */
package com.lorriro.classroom;

import app.storage.prefs.PrefsHelper;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorriro.classroom.adapter.TabPagerAdapter;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.classroom.utill.AppConfig;
import com.lorriro.classroom.utill.ZipDownloadTask;
import com.lorriro.common.UserSession;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * this class is for showing practice test list.
 */


public class PracticeTestFragment extends Fragment implements Response.Listener<JSONObject>, Response.ErrorListener, TabPagerAdapter.TitleListener {

    /**
     * Static so that populateFromCache and the adapter's click handler can reach them; they always
     * point at the views from the most recent onCreateView.
     */
    private static ListView practiceListView;
    private static PracticeListAdapter adapter;
    /**
     * Recorded just before a download starts, so the next populateFromCache can restore the list
     * to the same row and pixel offset after it rebuilds the adapter.
     */
    private static int listScrollPosition;
    private static int listScrollOffset;
    /**
     * Set in onCreateView; classId also forms the cache key. If a later fragment has no arguments,
     * the previous classId stays in place.
     */
    public static String userId;
    public static String classId;
    EditText searchEditText;

    private TextView messageView;
    private Bundle arguments;

    // the test list is cached in preferences under "all_test" + class id
    public static void populateFromCache(Activity activity) {
        // When nothing is cached for the class, the list keeps its current adapter.
        // practiceListView must already be set by onCreateView. Malformed cached JSON is only
        // printed.
        if (PrefsHelper.contains("all_test" + classId))
            try {
                // A fresh adapter always shows the full list, so any text in the search box is not
                // reapplied until the box or the title changes again.
                adapter = new PracticeListAdapter(activity,
                        new JSONArray(PrefsHelper.getString("all_test" + classId, "[]")));
                practiceListView.setAdapter(adapter);
                practiceListView.setSelectionFromTop(listScrollPosition, listScrollOffset);
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }

    public static void startPracticeTest(Activity activity, JSONObject object) {
        // The test content is read from <extractDir><practice_test_id>/details.json; a missing or
        // unreadable file stores an empty string.
        String questions = readFileContents(activity,
                ZipDownloadTask.extractDir +
                        object.optString("practice_test_id") +
                        "/details.json");

        PrefsHelper.putString("test_questions", questions);
        PrefsHelper.putString("test_id", object.optString("practice_test_id"));
        PrefsHelper.putString("test_name", object.optString("practice_test_name"));
        // Clears values stored under these keys earlier so they are not carried into the new
        // activity; save runs before startActivity so the activity reads the new values.
        PrefsHelper.remove("right");
        PrefsHelper.remove("wrong");
        PrefsHelper.remove("SEC");
        PrefsHelper.save();
        activity.startActivity(new Intent(activity, PracticeDrawerActivity.class));
    }

    /**
     * Reads the whole file as UTF-8 and appends "\n" after every line, so a file without a final
     * newline gains one. An IOException, such as a missing file, returns "".
     */
    public static String readFileContents(Activity activity, String path) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(new File(path));
            InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
            return sb.toString();
        } catch (IOException e) {
            // an unreadable file yields an empty string
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    // nothing more to do if closing fails
                }
            }
        }
        return "";
    }

    public void fetchPracticeTests() {
        String url = AppConfig.baseUrl + "get_practice_test_list.php";
        Map<String, String> paramsMap = new HashMap<>();

        // The ids are written to preferences first and then read straight back, so the request
        // sends the same values as userId and classId.
        PrefsHelper.putString("user_id", userId);
        PrefsHelper.putString("class_id", classId);
        PrefsHelper.save();
        paramsMap.put("user_id", PrefsHelper.getString("user_id", userId));
        paramsMap.put("class_id", PrefsHelper.getString("class_id", classId));

        ReportingJsonRequest request =
                new ReportingJsonRequest(Request.Method.POST, url, paramsMap, this, this);

        // 20000 ms timeout with 0 retries makes a single attempt; on failure onErrorResponse falls
        // back to the cached list.
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.getInstance().addToRequestQueue(request, "practiceList");
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtil.dismissProgressDialog();
        // Only status 0 is treated as success. The data array replaces the class's cache, and the
        // getActivity check skips the rebuild when the fragment is no longer attached by the time
        // the response arrives.
        if (response.optInt("status") == 0) {
            // cache the test list in preferences

            PrefsHelper.putString("all_test" + classId, response.optJSONArray("data").toString());
            PrefsHelper.save();
            if (getActivity() != null)
                populateFromCache(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.test_desh_board_fragment2, container, false);

        CommonUtil.logAnalyticsEvent("Practice page tab");

        messageView = (TextView) view.findViewById(R.id.lblTemp);

        arguments = getArguments();

        if (arguments != null) {
            messageView.setText(getString(R.string.click_on) + " " + arguments.getString("class_name") + " " + getString(R.string.to_view_members));
        }

        searchEditText = (EditText) view.findViewById(R.id.et_search);
        // Each keystroke refilters the current adapter; before the first adapter exists, typing
        // has no effect.
        searchEditText.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is filtered too, so clearing the search box restores the full list.
                if (adapter != null) {
                    adapter.getFilter().filter(s.toString());
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        practiceListView = view.findViewById(R.id.lvtestdeshboard);
        // A tap on a row opens the test only when its details.json is already unpacked; otherwise
        // the tap does nothing and downloading is left to the row's icon.
        practiceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int index, long id) {
                JSONObject jsonObject = (JSONObject) parent.getItemAtPosition(index);
                File file = new File(ZipDownloadTask.extractDir +
                        jsonObject.optString("practice_test_id") +
                        "/details.json");
                if (file.exists())
                    startPracticeTest(getActivity(), jsonObject);
            }
        });

        // Both ids must be set before fetchPracticeTests, which sends them and uses classId for
        // the cache key.
        userId = new UserSession(getActivity()).getUserId();

        Bundle bundle = getArguments();
        if (bundle != null)
            classId = bundle.getString("class_id");

        fetchPracticeTests();

        return view;
    }

    /**
     * allItems holds the full cached list and displayedItems holds what is shown. Both start as
     * the same array, and the filter replaces only displayedItems.
     */
    public static class PracticeListAdapter extends BaseAdapter implements Filterable {

        JSONArray allItems;
        JSONArray displayedItems;
        Activity context;
        private LayoutInflater inflater;

        AlphaAnimation btnClick = new AlphaAnimation(1F, 0.8F);

        public PracticeListAdapter(Activity context, JSONArray items) {

            // Sets the static unzip directory that every path built here and in the fragment
            // depends on, so it is in place before any row is drawn or clicked.
            ZipDownloadTask.extractDir = CommonUtil.getUnZipDirectory(context);

            this.displayedItems = items;
            this.allItems = items;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return displayedItems.length();
        }

        public Object getItem(int position) {
            return displayedItems.optJSONObject(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.element_practice_list, parent, false);

                holder.testNumberView = convertView.findViewById(R.id.tvPracticeTestNo);
                holder.testNameView = convertView.findViewById(R.id.tvPracticeTestName);
                holder.lastModifiedView = convertView.findViewById(R.id.tvPracticeLastModifiedDate);
                holder.iconView = convertView.findViewById(R.id.tvPracticeICON);
                holder.solvedView = convertView.findViewById(R.id.tvPracticeSolved);
                holder.premiumView = convertView.findViewById(R.id.tvPracticePremium);
                holder.progressBar = convertView.findViewById(R.id.pbPracticeOver);
                holder.totalQuestionView = convertView.findViewById(R.id.tvPracticeTotalQuestion);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            JSONObject jsonObject = displayedItems.optJSONObject(position);

            // Numbers come from the position in the displayed list, so they restart at 1 after
            // filtering.
            holder.testNumberView.setText("" + (position + 1));
            holder.testNameView.setText(jsonObject.optString("practice_test_name"));

            // The all-zero timestamp is treated as "never updated" and hides the label.
            if (jsonObject.optString("last_update").equalsIgnoreCase("0000-00-00 00:00:00")) {
                holder.lastModifiedView.setVisibility(View.GONE);
            } else {
                holder.lastModifiedView.setVisibility(View.VISIBLE);
                holder.lastModifiedView.setText(context.getString(R.string.last_modified_) + " " + jsonObject.optString("last_update"));
            }
            float perCentage = 0;

            // solved question count is stored in preferences under the test id
            if (PrefsHelper.contains(jsonObject.optString("practice_test_id"))) {
                int solved = PrefsHelper.getInt(jsonObject.optString("practice_test_id"), 0);
                perCentage = solved * 100f / jsonObject.optInt("total_questions");
            }

            holder.totalQuestionView.setText(jsonObject.optString("total_questions") + " " + context.getString(R.string.questions));

            try {
                // Values above 100 show a fixed text. Otherwise "##.##" keeps at most two
                // decimals, so 33.333 shows "33.33" and 50.0 shows "50".
                if (perCentage > 100) {
                    holder.solvedView.setText(context.getString(R.string.hundred_solved));
                } else {
                    holder.solvedView.setText(new DecimalFormat("##.##").format(perCentage) + " " + context.getString(R.string._solved));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The bar receives the raw percentage, without capping it at 100.
            holder.progressBar.setProgress(perCentage);

            if (jsonObject.optString("is_premium").equalsIgnoreCase("0")) {
                holder.premiumView.setVisibility(View.GONE);
            } else {
                holder.premiumView.setVisibility(View.VISIBLE);
            }
            // The holder is copied into a final local so the click listener can read the icon's
            // current drawable when it is tapped.
            final ViewHolder finalHolder = holder;
            holder.iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tests flagged as not accessible only show the premium-membership alert.
                    if (jsonObject.optInt("is_accesible") == 0)
                        CommonUtil.showAlertDialog(context, "", context.getString(R.string.join_as_premium_member));
                    else {
                        // The mode is chosen from the icon's top drawable as set further below.
                        // The right2 image means the current version is unpacked, so the test
                        // opens. Any other image (download or refresh) starts a download.
                        if (finalHolder.iconView.getCompoundDrawables()[1].getConstantState()
                                .equals(ContextCompat.getDrawable(context, R.drawable.right2).getConstantState())) {
                            File file = new File(ZipDownloadTask.extractDir +
                                    jsonObject.optString("practice_test_id") +
                                    "/details.json");
                            if (file.exists()) {
                                CommonUtil.logAnalyticsEvent("Practice Open");
                                startPracticeTest(context, jsonObject);
                            }

                        } else {
                            File file = new File(ZipDownloadTask.extractDir +
                                    jsonObject.optString("practice_test_id") +
                                    "/details.json");
                            // Before a re-download, any existing details.json is kept under
                            // "test_questions_temp".
                            if (file.exists()) {
                                String questions = readFileContents(context,
                                        ZipDownloadTask.extractDir +
                                                jsonObject.optString("practice_test_id") +
                                                "/details.json");
                                PrefsHelper.putString("test_questions_temp", questions);
                                PrefsHelper.save();
                            }

                            // download test.
                            CommonUtil.logAnalyticsEvent("Practice test download");
                            // Arguments are the context, archive file name, test id and version;
                            // the version names the subdirectory checked below to decide whether
                            // an update is needed.
                            new ZipDownloadTask(context).execute(context,
                                    jsonObject.optString("file_name"),
                                    jsonObject.optString("practice_test_id"),
                                    jsonObject.optString("test_version")
                            );

                            // The offset is the top of the first visible child, or 0 when no child
                            // is laid out.
                            listScrollPosition = practiceListView.getFirstVisiblePosition();
                            View v1 = practiceListView.getChildAt(0);
                            listScrollOffset = (v1 == null) ? 0 : v1.getTop();
                        }
                    }
                }
            });

            // Row state is derived from disk. An <extractDir><id> directory means the test is
            // downloaded: REVIEW is shown only at exactly 100 percent and START otherwise, so 150
            // still shows START. If the <version> subdirectory is missing, the icon is overridden
            // to a red refresh UPDATE.
            if (new File(ZipDownloadTask.extractDir + jsonObject.optString("practice_test_id")).isDirectory()) {
                holder.iconView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.right2, 0, 0);
                if (perCentage == 100) {
                    holder.iconView.setText(context.getString(R.string.review_upper));
                } else
                    holder.iconView.setText(context.getString(R.string.start_upper));
                holder.iconView.setTextColor(ContextCompat.getColor(context, R.color.blue1));

                if (!new File(ZipDownloadTask.extractDir +
                        jsonObject.optString("practice_test_id") +
                        "/" + jsonObject.optString("test_version")).isDirectory()) {
                    holder.iconView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.refresh, 0, 0);
                    holder.iconView.setText(context.getString(R.string.update_upper));
                    holder.iconView.setTextColor(ContextCompat.getColor(context, R.color.red1));
                }
            } else {
                // When the test is not on disk, the row shows DOWNLOAD with zero progress and also
                // deletes the stored solved count, so deleting the files resets the test's
                // progress.
                holder.iconView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.download, 0, 0);
                holder.iconView.setText(context.getString(R.string.download_upper));
                holder.iconView.setTextColor(ContextCompat.getColor(context, R.color.green1));

                holder.solvedView.setText("0 " + context.getString(R.string._solved));
                holder.progressBar.setProgress(0f);
                PrefsHelper.remove(jsonObject.optString("practice_test_id"));
            }

            return convertView;
        }

        /**
         * One filter instance per adapter, returned on every getFilter call.
         */
        PracticeFilter filter = new PracticeFilter();

        @Override
        public Filter getFilter() {
            return filter;
        }

        private class PracticeFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // Matching is a case-insensitive substring test on practice_test_name, always run
                // against allItems, so shortening the text widens the results again. Android's
                // Filter runs this on a worker thread and runs publishResults on the UI thread.
                String filterString = constraint.toString().toLowerCase();
                FilterResults results = new FilterResults();
                final JSONArray list = allItems;
                int count = list.length();
                JSONArray values = new JSONArray();
                final ArrayList<JSONObject> nlist = new ArrayList<>();
                JSONObject filterableString;

                // For example, "alg" keeps "Algebra 1" and "Pre-Algebra". Empty text returns the
                // allItems array itself.
                if (filterString.toString().length() > 0) {
                    for (int i = 0; i < count; i++) {
                        filterableString = list.optJSONObject(i);
                        if (filterableString.optString("practice_test_name").toLowerCase().contains(filterString)) {
                            nlist.add(filterableString);
                        }
                    }
                    for (int i = 0; i < nlist.size(); i++) {
                        values.put(nlist.get(i));
                    }
                } else {
                    values = list;
                }

                results.values = values;
                results.count = values.length();

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swapping the array and notifying the list redraws rows from the filtered
                // results; allItems is left untouched.
                displayedItems = (JSONArray) results.values;
                notifyDataSetChanged();

            }
        }

        /**
         * Stored as the row's tag, so findViewById runs only when a row is first inflated, and
         * recycled rows reuse these references.
         */
        class ViewHolder {
            TextView testNumberView;
            TextView testNameView;
            TextView lastModifiedView;
            TextView iconView;
            TextView solvedView;
            TextView premiumView;
            RoundCornerProgressBar progressBar;
            TextView totalQuestionView;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Failed requests fall back to the cached list when the fragment is still attached.
        if (getActivity() != null)
            populateFromCache(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on resume redraws percentages and icons from the current preference values
        // and files, for example after returning from a test.
        populateFromCache(getActivity());
    }

    @Override
    public void updateTitle(String title) {
        if (adapter != null)
            adapter.getFilter().filter(title.toString());
    }
}
