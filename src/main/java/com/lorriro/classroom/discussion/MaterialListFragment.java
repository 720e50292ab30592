/*
 * Lists the materials of one store in a grid and supports paging, local filtering, search,
 * ratings, watchlist changes, deletion and opening of downloaded files. The fragment receives a
 * Material that describes the store and requests pages of materials through ApiRequest. It caches
 * each raw response in PrefsHelper under a key that includes the store id, then parses the
 * response into Post objects. Those Posts feed both the inner MaterialAdapter and a parallel list
 * of DownloadFileModel entries. The adapter may insert null entries as native-ad slots, so adapter
 * positions are mapped back to the materials list before the download list is indexed. Header
 * counters for total, free and premium materials live as text in TextViews and are copied into the
 * store Material after each change, while two broadcast receivers handle store refreshes and
 * finished downloads.
 */
package com.lorriro.classroom.discussion;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.RealmRecord;
import com.bumptech.glide.Glide;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.DatabaseHelper;
import com.lorriro.classroom.materialstore.BaseMaterialFragment;
import com.lorriro.classroom.materialstore.FragmentHelperActivity;
import com.lorriro.classroom.materialstore.MaterialStoreFragment;
import com.lorriro.classroom.model.Material;
import com.lorriro.classroom.model.Post;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.CommonUrls;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.UserSession;
import com.lorriro.common.utils.CircleTransform;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.common.utils.CustomProgressDialog;
import com.lorriro.common.utils.UiUtils;
import com.lorriro.discussionModule.AddDiscussion;
import com.lorriro.model.DownloadFileModel;
import com.lorriro.webserviceConstant.ApiUrls;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;

import com.android.volley.RequestQueue;
import app.core.network.ApiListener;
import app.core.network.ApiRequest;
import app.storage.prefs.PrefsHelper;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MaterialListFragment extends BaseMaterialFragment implements Serializable {

    /**
     * Every loaded page, in server order. A first load replaces the list and a load-more appends
     * to it, and its size is sent as the next paging offset. listDownloadFiles is rebuilt from it
     * so that index i means the same material in both lists.
     */
    private ArrayList<Post> materials = new ArrayList<>();
    private String[] filterOption;
    /**
     * Scratch Post reused by parseMaterials and updateDownloadCount. After a parse it holds the
     * last material of the page, and onCreateView reads its user id to decide whether the edit
     * link shows.
     */
    private Post materialDecrypt = new Post();
    /**
     * The store being shown. getLink supplies the store id for requests, the cache key and the
     * refresh broadcast action, and getDescription supplies the name. getDate, getDownloads and
     * getViews hold the total, free and premium counts shown in the header.
     */
    private Material objStoreDecrypt = new Material();
    private Spinner spnrShow;

    private MaterialAdapter adapter;
    private View rootView;
    /**
     * Current search box text. While it is non-empty, the adapter does not request further pages.
     */
    private String searchText = "";
    private ProgressBar progressBar;
    private TextView tvCreatedBy, tvStoreIdx, tvStoreName, tvStoreCreatedOn, tvMaterialCount;
    private TextView tvEdit, tvFreeCount, tvPremiumCount, tvFolderHeader, tvNoRecordFooter;
    private ImageView add_material_store_for_fragment, userImage;
    /**
     * Page size sent as the limit of each list request.
     */
    private int limit = 10;
    private SwipeRefreshLayout mSwipe;
    /**
     * One entry per item of materials, in the same order. openMaterial indexes it with a materials
     * index, never with an adapter position.
     */
    private List<DownloadFileModel> listDownloadFiles = new ArrayList<>();
    /**
     * Read as strings in onCreate, and sent only when the store id is empty.
     */
    private String year_id = "", dept_id = "";

    /**
     * Joins directory and fileName and returns the joined path only when its canonical form lies
     * inside the canonical directory; otherwise it returns null. For "/files/" and "a.pdf" the
     * result is "/files/a.pdf". For "../a.pdf" the joined path resolves to "/a.pdf", fails the
     * prefix test and yields null. No separator is added between the two parts, so a directory
     * without a trailing separator glues the name onto its last segment and fails the check. An
     * IOException also yields null, and every caller treats null as no usable local file.
     */
    private static String localPathFor(String directory, String fileName) {
        String path = directory + fileName;
        try {
            String base = new File(directory).getCanonicalPath();
            // Appending the separator stops a sibling path such as "/files2/x" from matching the
            // canonical base "/files".
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            if (new File(path).getCanonicalPath().startsWith(prefix)) {
                return path;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Packs the store under "material_list", which onCreate reads back into objStoreDecrypt before
     * it starts the first fetch.
     */
    public static MaterialListFragment newInstance(Material storeObj) {
        MaterialListFragment fragment = new MaterialListFragment();
        Bundle args = new Bundle();
        args.putSerializable("material_list", storeObj);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Renames the store on the server. The popup progress bar is shown when the request asks for
     * its parameters and hidden on any reply. A status of 0 closes the dialog and copies the new
     * name into objStoreDecrypt and the header. Any other status leaves the dialog open with no
     * message, so the user can try again.
     */
    public void updateStoreName(final String storeName, final ProgressBar progressBar, final Dialog dialog) {
        ApiRequest apiReq = null;
        apiReq = new ApiRequest(com.android.volley.Request.Method.POST, CommonUrls.updateStoreUrl);
        apiReq.setListener(new ApiListener() {
            @Override
            public void onError(String msg) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(JSONObject response) {
                progressBar.setVisibility(View.GONE);
                int status = response.optInt("status");
                if (status == 0) {
                    dialog.dismiss();
                    String msg = response.optString("msg");
                    objStoreDecrypt.setDescription(storeName);
                    tvStoreName.setText(storeName);
                    // A message from the server takes priority, and the localized default is used
                    // only when msg is empty.
                    if (msg != null && msg.length() > 0) {
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, getResources().getString(R.string.v_store_name_updated_successfully), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", sharedHelper.getUserId());
                params.put("store_id", objStoreDecrypt.getLink());
                params.put("store_name", storeName);
                progressBar.setVisibility(View.VISIBLE);
                return params;
            }
        });

        apiReq.send(requestQueue);
    }

    /**
     * Reports one download of a material. On success it stores the returned count on the Post at
     * position in materials and marks the Post as present locally with setLiked. It then redraws
     * the grid and refetches the first page through refreshMaterials. position is a materials
     * index, not an adapter position. An out-of-range index is caught by the inner try, which only
     * hides the progress bar.
     */
    public void updateDownloadCount(final String mId, final int position) {
        final String url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/download_material_count");
        ApiRequest apiReq = null;

        apiReq = new ApiRequest(com.android.volley.Request.Method.POST, url);
        apiReq.setListener(new ApiListener() {
            @Override
            public void onError(String msg) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(JSONObject response) {
                progressBar.setVisibility(View.GONE);
                // The reply can arrive after the fragment is detached, so isAdded guards the
                // adapter and resource work below.
                if(isAdded()) {
                    int status = response.optInt("status");
                    if (status == 0) {
                        try {
                            String downloadCount = response.optString("download_count");
                            materialDecrypt = materials.get(position);
                            materialDecrypt.setCommentId(downloadCount);
                            materialDecrypt.setLiked(true);
                            adapter.notifyDataSetChanged();
                            refreshMaterials(false);
                            progressBar.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> _params = new HashMap<>();
                _params.put("mat_id", mId);
                progressBar.setVisibility(View.VISIBLE);
                return _params;
            }
        });

        apiReq.send(requestQueue);
    }

    /**
     * Moves one material between the premium and free header counters. Adding raises free and
     * lowers premium, and removing does the reverse; a decremented counter stops at 0. Example:
     * premium "3" and free "2" with isAdding true give free 3 and premium 2. Empty text counts as
     * 0, and non-numeric text makes parseInt throw NumberFormatException. Both results are also
     * written into objStoreDecrypt, premium through setViews and free through setDownloads.
     */
    public void updateFreeAndPremiumCount(boolean isAdding) {
        String s_premiumCount = tvPremiumCount.getText().toString().trim();
        String s_freeCount = tvFreeCount.getText().toString().trim();

        int premiumCount = 0, freeCount = 0;
        if (s_premiumCount != null && s_premiumCount.length() > 0) {
            premiumCount = Integer.parseInt(s_premiumCount);
        }
        if (s_freeCount != null && s_freeCount.length() > 0) {
            freeCount = Integer.parseInt(s_freeCount);
        }

        if (isAdding) {
            freeCount = freeCount + 1;
            if (premiumCount > 0) {
                premiumCount = premiumCount - 1;
            }
        } else {
            premiumCount = premiumCount + 1;
            if (freeCount > 0) {
                freeCount = freeCount - 1;
            }
        }
        objStoreDecrypt.setViews(premiumCount + "");
        objStoreDecrypt.setDownloads(freeCount + "");
        tvPremiumCount.setText(premiumCount + "");
        tvFreeCount.setText(freeCount + "");

    }

    /**
     * Adjusts the free counter by one and never goes below 0. When the text is empty, no step is
     * applied and "0" is written, so an empty counter becomes 0 rather than 1 even when adding.
     */
    public void updateFreeCount(boolean isAdding) {
        String s_freeCount = tvFreeCount.getText().toString().trim();
        int freeCount = 0;
        if (s_freeCount != null && s_freeCount.length() > 0) {
            freeCount = Integer.parseInt(s_freeCount);
            if (isAdding) {
                freeCount = freeCount + 1;
            } else {
                if (freeCount > 0) {
                    freeCount = freeCount - 1;
                }
            }
        }
        objStoreDecrypt.setDownloads(freeCount + "");
        tvFreeCount.setText(freeCount + "");
    }

    /**
     * Same rule as updateFreeCount, applied to the premium counter and mirrored through setViews.
     */
    public void updatePremiumCount(boolean isAdding) {
        String s_premiumCount = tvPremiumCount.getText().toString().trim();
        int premiumCount = 0;
        if (s_premiumCount.length() > 0) {
            premiumCount = Integer.parseInt(s_premiumCount);
            if (isAdding) {
                premiumCount = premiumCount + 1;
            } else {
                if (premiumCount > 0) {
                    premiumCount = premiumCount - 1;
                }
            }
        }
        objStoreDecrypt.setViews(premiumCount + "");
        tvPremiumCount.setText(premiumCount + "");
    }

    /**
     * Records a download in the "DownloadIDS" preferences and then broadcasts
     * "DownloadIntentFilter", which downloadReceiver handles. commit writes synchronously, so the
     * values are stored before the broadcast goes out. Only one download is kept: each call
     * overwrites savedId, position and filePath.
     */
    public void saveDownloadState(String downloadId, int position, String filePath) {
        SharedPreferences mSharedPreference1 = activity.getSharedPreferences("DownloadIDS", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mSharedPreference1.edit();
        mEditor.putString("savedId", downloadId);
        mEditor.putInt("position", position);
        mEditor.putString("filePath", filePath);
        mEditor.commit();

        Intent intent = new Intent();
        intent.setAction("DownloadIntentFilter");
        MyApplication.getAppContext().sendBroadcast(intent);
    }

    /**
     * Registered in onStart and removed in onStop, so broadcasts sent while the fragment is
     * stopped are not handled. A non-empty saved path with a network connection reports the
     * download through updateDownloadCount, using the saved id and position. An empty path shows
     * the download error, and a saved path while offline does nothing.
     */
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("DownloadIDS", Context.MODE_PRIVATE);
            String downloadId = sharedPreferences.getString("savedId", "");
            int downloadPositions = sharedPreferences.getInt("position", 0);
            String filepath = sharedPreferences.getString("filePath", "");

            if (filepath != null && filepath.length() > 0) {
                if (NetworkUtils.isConnected(MaterialListFragment.this.context)) {
                    updateDownloadCount(downloadId, downloadPositions);
                }
            } else {
                NetworkUtils.showMessage(activity, activity.getResources().getString(R.string.msg_error_in_downloading));
            }
        }
    };

    // parse json to get materials list.
    public void parseMaterials(JSONObject response, boolean isLoadMore) {
        // All work is skipped once the fragment is detached or being removed, because the views
        // and resources touched below belong to an attached fragment. The progress dialog opened
        // by fetchMaterials is closed first.
        if (isAdded() && !isRemoving()) {
            if (utils.isShowing()) {
                utils.dismiss();
            }
            // initializing materialList only if loading for first time
            if (!isLoadMore) {
                // A new list object is created rather than clearing the old one, so the adapter
                // keeps its previous list until updateList receives this one.
                materials = new ArrayList<>();
            }
            // Each element of "info" becomes one Post. The keys are stored through these setters:
            // mat_id in timestamp, mat_name in author, file_path in classId, file_name in postId,
            // is_premium in avgRating, can_edit in index, extention in text, file_type in
            // numMembers, user_id in city, Rating in numComments, user_rating in numLikes and
            // added_to_watchlist in joined. The rest of the class reads the values back through
            // the matching getters.
            JSONArray jArr = response.optJSONArray("info");
            if (jArr != null && jArr.length() > 0) {
                tvNoRecordFooter.setVisibility(View.GONE);
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject js = jArr.optJSONObject(i);

                    materialDecrypt = new Post();
                    materialDecrypt.setTimestamp(js.optString("mat_id"));
                    materialDecrypt.setAuthor(js.optString("mat_name"));
                    ArrayList<String> keyword = new ArrayList<>();
                    JSONArray tagAry = js.optJSONArray("keyword");
                    if (tagAry != null && tagAry.length() > 0) {
                        for (int t = 0; t < tagAry.length(); t++) {
                            keyword.add(tagAry.optString(t));
                        }
                    }
                    materialDecrypt.setTags(keyword);
                    materialDecrypt.setAuthorPic(js.optString("mat_description"));
                    materialDecrypt.setSource(js.optString("store_id"));
                    materialDecrypt.setSummary(js.optString("class_id"));
                    materialDecrypt.setCity(js.optString("user_id"));
                    materialDecrypt.setClassName(js.optString("profile_picture"));
                    materialDecrypt.setClassDesc(js.optString("upload_by"));
                    materialDecrypt.setLocation(js.optString("on_create"));
                    materialDecrypt.setUpdatedOn(js.optString("on_update"));
                    materialDecrypt.setAvgRating(js.optString("is_premium"));
                    materialDecrypt.setClassId(js.optString("file_path"));
                    materialDecrypt.setIndex(js.optInt("can_edit"));
                    materialDecrypt.setText(js.optString("extention"));
                    // A missing or empty count, or the literal text "null", becomes "0", so the
                    // download count shown in the grid is never blank.
                    if (js.optString("download_count") != null && js.optString("download_count").length() > 0 && !js.optString("download_count").equals("null")) {
                        materialDecrypt.setCommentId(js.optString("download_count"));
                    } else {
                        materialDecrypt.setCommentId("0");
                    }
                    materialDecrypt.setNumMembers(js.optString("file_type"));
                    materialDecrypt.setSubtitle(js.optString("is_active"));
                    materialDecrypt.setNumRatings(js.optString("is_accesible"));
                    materialDecrypt.setNumComments(js.optString("Rating"));
                    materialDecrypt.setNumLikes(js.optString("user_rating"));
                    materialDecrypt.setNumShares(js.optString("Rate_By_People"));
                    materialDecrypt.setVerified(js.optBoolean("is_rated"));
                    materialDecrypt.setJoined(js.optBoolean("added_to_watchlist"));
                    materialDecrypt.setNumViews(js.optString("discussion"));

                    materialDecrypt.setPostId(js.optString("file_name"));
                    materialDecrypt.setText(js.optString("extention"));

                    // The secure flag is copied only when the key is present. The download list
                    // below parses it as an integer, and getView and openMaterial compare it with
                    // "1".
                    if (js.has("secure")) {
                        materialDecrypt.setImageUrl(js.optString("secure"));
                    }

                    // Local presence is checked only for materials that have a file_path. The
                    // file_name must resolve inside the download directory and exist there. The
                    // result goes into setLiked, which getView uses to pick the Open or Download
                    // label and to decide whether the options button gets a handler.
                    String classId = materialDecrypt.getClassId();
                    String materialName = null;
                    if (classId != null && classId.length() > 0) {
                        materialName = localPathFor(CommonUtil.getAllDirectory(context), js.optString("file_name"));

                        if (materialName != null && new File(materialName).exists()) {
                            materialDecrypt.setLiked(true);
                        } else {
                            materialDecrypt.setLiked(false);
                        }
                    }
                    materials.add(materialDecrypt);
                }

                // Rebuilt from the whole accumulated list, not just this page, so after a
                // load-more its index i still matches materials.get(i). The file name is guessed
                // from the file URL by URLUtil, and AppUtils derives the extension from that name.
                listDownloadFiles.clear();
                for (Post m : materials) {

                    String url = m.getClassId();

                    String fileName = URLUtil.guessFileName(url, null, null);

                    String extension = AppUtils.getRawExtension(fileName);

                    String secureLog = "fillClassDetails: isSecure >> " + Integer.parseInt(m.getImageUrl());
                    listDownloadFiles.add(new DownloadFileModel(fileName, "", extension, url, Integer.parseInt(m.getImageUrl())));

                }

                // Setting adapter at the first time.
                if (adapter == null) {
                    // Later responses take the updateList path, which rebuilds the ad-slotted list
                    // from the whole of materials instead of appending to it.
                    adapter = new MaterialAdapter(activity, this, materials, objStoreDecrypt);
                    gridView.setAdapter(adapter);
                } else {
                    // setting materialList data when adapter is initiated.
                    if (jArr.length() > 0) {
                        adapter.updateList(materials);
                    }
                }
            } else {
                // An empty first page means the store has no materials, so the grid is hidden and
                // the footer is shown. An empty load-more page simply ends paging and leaves the
                // grid as it is.
                if (!isLoadMore) {
                    gridView.setVisibility(View.GONE);
                    tvNoRecordFooter.setVisibility(View.VISIBLE);
                }
            }
            // Stops the pull-to-refresh spinner for every parse that gets past the isAdded check.
            mSwipe.setRefreshing(false);
        }
    }

    // making http request from @url server and getting one json array.
    public void fetchMaterials(boolean isSearch, String searchText, final boolean isLoadMore) {
        // The list endpoint is used unless isSearch selects the search endpoint. Both are POST
        // requests with the same listener, so search results are cached and parsed exactly like
        // list pages.
        String url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/list_material");
        ApiRequest apiReq = null;
        if (isSearch) {
            apiReq = new ApiRequest(com.android.volley.Request.Method.POST, CommonUrls.searchMaterialUrl);
        } else {
            apiReq = new ApiRequest(com.android.volley.Request.Method.POST, url);
        }

        apiReq.setListener(new ApiListener() {
            @Override
            public void onError(String msg) {
                mSwipe.setRefreshing(false);
                if (utils.isShowing()) {
                    utils.dismiss();
                }
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                // On failure the footer reflects what is already loaded: it is hidden when earlier
                // pages exist and shown when nothing does.
                if (materials.size() > 0) {
                    tvNoRecordFooter.setVisibility(View.GONE);
                } else {
                    tvNoRecordFooter.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(JSONObject response) {
                String responseLog = "OnSuccessListener: " + response.toString();
                // Each raw response, including load-more and search replies, replaces the cache
                // entry named "materiallist" plus the store id. That entry is what the offline
                // paths read back.
                PrefsHelper.putString("materiallist" + objStoreDecrypt.getLink(),response.toString());
                PrefsHelper.apply();
                parseMaterials(response, isLoadMore);
            }

            // Besides building the form fields, this opens the progress dialog, so the dialog
            // appears when the request asks for its parameters. loadMoreIfNeeded treats that
            // dialog as a sign that a request is still running.
            @Override
            public Map<String, String> getParams() {
                Map<String, String> _params = new HashMap<>();
                _params.put("user_id", sharedHelper.getUserId());

                // A non-empty store id limits the list to that store. An empty id sends the year,
                // department and institute ids instead.
                if (!objStoreDecrypt.getLink().isEmpty()) {
                    _params.put("store_id", objStoreDecrypt.getLink());
                } else {
                    _params.put("store_id", "");
                    _params.put("year_id", year_id);
                    _params.put("department_id", dept_id);
                    _params.put("institute_id", PrefsHelper.getString("institute_id", ""));
                }

                // The offset is the number of materials already loaded. After two full pages of 10
                // it is "20", and a first load always sends "0".
                _params.put("limit", limit + "");
                if (isLoadMore) {
                    _params.put("offset", materials.size() + "");
                } else {
                    _params.put("offset", "0");
                }
                if (isSearch) {
                    _params.put("keyword", searchText);
                }
                // onCreate and onCreateView both fetch: a second dialog over one still showing was never dismissed
                if (isAdded() && (utils == null || !utils.isShowing())) {
                    utils = new CustomProgressDialog(activity, getResources().getString(R.string.please_wait));
                    utils.show();
                }

                AppUtils.logRequest("MaterialListFragment" , url , _params);

                String preExecuteLog = "OnPreExecute: " + _params;
                return _params;
            }
        });

        apiReq.send(requestQueue);
    }

    /**
     * Changes the total by one, never going below 0, and moves the free or premium counter the
     * same way through updateFreeCount or updatePremiumCount. Example: a total of "5" with a free
     * material removed gives 4 and lowers the free counter. When the total text is empty nothing
     * is adjusted and "0" is written. The total is mirrored into objStoreDecrypt through setDate.
     */
    public void updateMaterialCount(boolean isAdding, boolean isFree) {
        String s_materialCount = tvMaterialCount.getText().toString().trim();
        int materialCount = 0;
        if (s_materialCount != null && s_materialCount.length() > 0) {
            materialCount = Integer.parseInt(s_materialCount);
            if (isAdding) {
                materialCount = materialCount + 1;
                if (isFree) {
                    updateFreeCount(true);
                } else {
                    updatePremiumCount(true);
                }
            } else {
                if (materialCount > 0)
                    materialCount = materialCount - 1;

                if (isFree) {
                    updateFreeCount(false);
                } else {
                    updatePremiumCount(false);
                }
            }
        }
        objStoreDecrypt.setDate(materialCount + "");
        tvMaterialCount.setText(materialCount + "");
    }

    // Reloads materials from the server, or from the cached response when offline.
    public void reloadMaterials() {
        if (NetworkUtils.isConnected(context)) {
            fetchMaterials(false, "", false);
        } else {
            // Offline with no cached response for this store, nothing changes on screen. A cached
            // value that is not valid JSON is only logged.
            if (PrefsHelper.containsKey("materiallist" + objStoreDecrypt.getLink())) {
                try {
                    JSONObject jsonObject = new JSONObject(PrefsHelper.getString("materiallist" + objStoreDecrypt.getLink(), ""));
                    parseMaterials(jsonObject, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reuses the add-store popup layout with the edit title and button text, prefilled with the
     * current name. The dialog is not cancelable, so only Cancel or a successful update closes it.
     */
    public void showEditStoreDialog(String storeName) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_popup_add_store);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCancelable(false);
        dialog.getWindow().setAttributes(lp);

        TextView tvPopupTitle = (TextView) dialog.findViewById(R.id.popup_create_store_tv_title);
        tvPopupTitle.setText(activity.getResources().getString(R.string.EDIT_STORE));

        //Initialize progresbar
        final ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.popup_progressbar);

        //Initialize button
        final Button btnCreate = (Button) dialog.findViewById(R.id.popup_create_store_btn_create);
        btnCreate.setText(activity.getResources().getString(R.string.EDIT));

        Button btnCancel = (Button) dialog.findViewById(R.id.popup_create_store_btn_cancel);

        final EditText etStoreName = (EditText) dialog.findViewById(R.id.popup_create_store_et_store_name);

        etStoreName.setText(storeName);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.disableTemporarily(v);
                dialog.dismiss();
            }
        });

        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.disableTemporarily(v);
                // A blank or whitespace-only name is rejected before any request is made. While
                // offline no request is sent and the dialog stays open.
                String storeName = etStoreName.getText().toString().trim();
                if (storeName == null || storeName.length() == 0) {
                    Toast.makeText(activity, getResources().getString(R.string.v_please_enter_store_name), Toast.LENGTH_SHORT).show();
                } else {
                    if (NetworkUtils.isConnected(context)) {
                        updateStoreName(storeName, progressBar, dialog);
                    }
                }
            }
        });
        dialog.show();

    }

    /**
     * Only request code 0 together with RESULT_OK triggers a reload; any other result goes to the
     * superclass only.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            reloadMaterials();
        }
    }

    /**
     * Reads the store from the arguments set by newInstance and starts the first page fetch before
     * any view exists. parseMaterials guards itself with isAdded, and onCreateView fetches again.
     * Year and department default to 0 and are kept as the string "0".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            objStoreDecrypt = (Material) getArguments().getSerializable("material_list");

        year_id = String.valueOf(PrefsHelper.getInt("selected_year_id", 0));
        dept_id = String.valueOf(PrefsHelper.getInt("selected_dept_id", 0));

        fetchMaterials(false, "", false);
    }

    /**
     * Assigned in onCreateView. parseMaterials and refreshMaterials use it directly, so they
     * expect the view to exist.
     */
    private GridView gridView;

    /**
     * Wires the toolbar search to the adapter's local filter rather than to the server. Each text
     * change filters the loaded materials by name, and opening the search box sets the type
     * spinner back to All.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spnrShow.setSelection(0);
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            // Returning false leaves submit handling to the SearchView's default behaviour.
            @Override
            public boolean onQueryTextSubmit(String arg0) {
                return false;
            }

            // Keeps searchText current so that loadMoreIfNeeded stops paging while a query is
            // active. The type and name filters both read allMaterials and each replaces the
            // visible list, so a type selection is set back to All before the name filter runs.
            @Override
            public boolean onQueryTextChange(String newText) {
                searchText = newText;
                if (mSwipe.isRefreshing()) {
                    mSwipe.setRefreshing(false);
                }
                if (adapter != null && adapter.getFilter() != null) {
                    if (spnrShow.getSelectedItemPosition() != 0) {
                        spnrShow.setSelection(0);
                        adapter.resetFilter();
                    }
                    adapter.getFilter().filter(newText);
                }
                return true;
            }
        });
        menu.findItem(R.id.action_search).setVisible(true);
    }

    /**
     * Grid adapter over Posts, where null entries are ad slots. filteredMaterials is what the grid
     * shows. allMaterials is the list every filter reads and starts as the same object as
     * filteredMaterials, and originalMaterials is a separate copy. Click handlers assign the
     * shared materialDecrypt field from the tagged row position before they use it.
     */
    public class MaterialAdapter extends BaseAdapter implements Filterable {

        /**
         * Set to the Post being bound in getView and reassigned in each click handler.
         * toggleWatchlist, showMaterialOptions and the detail handlers read whatever it holds when
         * they run.
         */
        Post materialDecrypt;
        /**
         * Holder of the row bound most recently. submitRating sets its rating bar directly.
         */
        ViewHolder holder;
        private boolean isDeleting;
        private AlertDialog dialog;
        private MaterialFilter filter;
        public ArrayList<Post> filteredMaterials = new ArrayList<>();
        Material objStoreDecrypt = new Material();
        private boolean isRatingGiven = false;
        float submittedRatingValue = 0.0f;
        private Activity activity;
        Fragment fragment;
        private Activity mAdsActivity;
        private ArrayList<Post> originalMaterials;
        ArrayList<Post> allMaterials;
        int screenWidth;
        public LayoutInflater inflater;
        public RequestQueue requestQueue;
        public UserSession userSession;

        /**
         * Ad slots are inserted only when the current institute's region code is "0", a network is
         * available and there is at least one material; otherwise the grid shows details as given.
         * screenWidth sizes the square thumbnails and ad containers in getView.
         */
        public MaterialAdapter(Activity activity, Fragment fragment, ArrayList<Post> details, Material detailsDecrypt) {
            this.activity = activity;
            this.fragment = fragment;
            mAdsActivity = activity;
            //inserting items with placholder for adslots
            DatabaseHelper databaseHelper = new DatabaseHelper();
            RealmRecord currentInstitute = databaseHelper.getCurrentInstitute();
            if (currentInstitute != null &&
                    currentInstitute.getRegionCode().equalsIgnoreCase("0") &&
                    CommonUtil.isNetworkConnected(activity) && details.size() > 0) {
                filteredMaterials = insertAdSlots(details);
            } else {
                filteredMaterials = details;
            }
            originalMaterials = new ArrayList<>();
            originalMaterials.addAll(filteredMaterials);
            this.objStoreDecrypt = detailsDecrypt;
            this.allMaterials = filteredMaterials;
            screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            requestQueue = MyApplication.getInstance().getRequestQueue();
            userSession = new UserSession(activity);
        }

        /**
         * The count includes ad slots, since they are null entries of filteredMaterials.
         */
        @Override
        public int getCount() {
            return filteredMaterials.size();
        }

        @Override
        public java.lang.Object getItem(int pos) {
            return null;
        }

        @Override
        public long getItemId(int pos) {
            return 0;
        }

        /**
         * Created on first use and then reused, so every filter request goes through one Filter
         * instance.
         */
        @Override
        public Filter getFilter() {
            if (filter == null) {
                filter = new MaterialFilter(this);
            }
            return filter;
        }

        private class MaterialFilter extends Filter {
            private MaterialAdapter adapter;

            public MaterialFilter(MaterialAdapter adapter) {
                super();
                this.adapter = adapter;
            }

            /**
             * Runs on a background thread per Filter's contract and reads allMaterials. A
             * constraint that starts with the fixed marker filters by file extension. If the
             * constraint also contains "all", every entry is kept, including null ad slots.
             * Otherwise a Post passes when its extension (getText) appears inside the constraint:
             * for marker plus "png jpg jpeg", "jpg" passes and "pdf" does not, and an empty
             * extension passes every type filter. Any other constraint matches names
             * case-insensitively and drops ad slots; an empty query keeps every material.
             */
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                final List<Post> filteredLst = new ArrayList<>();
                if (constraint.toString().contains("@@@@@@@@@@@@@@@")) {
                    for (int i = 0; i < allMaterials.size(); i++) {
                        if (constraint.toString().contains("all")) {
                            filteredLst.add(allMaterials.get(i));

                        } else if (allMaterials.get(i) != null
                                && constraint.toString().trim()
                                .contains(allMaterials.get(i).getText())) {
                            filteredLst.add(allMaterials.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < allMaterials.size(); i++) {
                        if (allMaterials.get(i) != null
                                && allMaterials.get(i).getAuthor()
                                .toLowerCase(Locale.getDefault())
                                .contains(constraint.toString().toLowerCase(Locale.getDefault()))) {
                            filteredLst.add(allMaterials.get(i));
                        }
                    }
                }
                results.values = filteredLst;
                results.count = filteredLst.size();
                return results;
            }

            /**
             * Runs on the UI thread and swaps in the result list. allMaterials is left as it is,
             * so the next filter starts again from the full set.
             */
            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {

                ArrayList<Post> values = (ArrayList<Post>) results.values;
                if (values != null) {
                    adapter.filteredMaterials = values;
                    adapter.notifyDataSetChanged();
                }

            }
        }

        /**
         * Removes the downloaded copy named by getPostId inside the download directory. When the
         * file exists, it is deleted, the Post is marked as not present locally and the
         * confirmation dialog closes. When the path resolves outside the directory or no file
         * exists, nothing changes and the dialog stays open.
         */
        private void deleteLocalFile(Post materialDecrypt, Dialog dialog1) {

            if (materialDecrypt.getClassId() != null) {
                String materialName = localPathFor(CommonUtil.getAllDirectory(activity), materialDecrypt.getPostId());
                if (materialName == null) {
                    return;
                }
                File file = new File(materialName);
                if (file.exists()) {
                    file.delete();
                    adapter.notifyDataSetChanged();
                    materialDecrypt.setLiked(false);
                    dialog1.dismiss();
                }
            }

        }

        /**
         * Asks for the next page only when no search text is active, the row is the last one and
         * no progress dialog is showing. The dialog that fetchMaterials opens acts as the
         * request-in-flight flag, so repeatedly reaching the end does not stack requests.
         */
        private void loadMoreIfNeeded(int position) {
            if (searchText.isEmpty()) {
                if (position + 1 == filteredMaterials.size()) {
                    if (!utils.isShowing()) {
                        fetchMaterials(false, "", true);
                    }
                }
            }
        }

        /**
         * Adds the material held in materialDecrypt to the watchlist or removes it, depending on
         * its joined flag; the row's click handler sets that field before the options open. A
         * status of 0 refetches the first page so the joined flags come from the server. Any other
         * status shows the add or remove error that matches the flag at reply time.
         */
        public void toggleWatchlist() {
            ApiRequest apiReq = null;

            if (materialDecrypt.isJoined()) {
                apiReq = new ApiRequest(com.android.volley.Request.Method.POST, CommonUrls.removeFromWatchlistUrl);
            } else {
                apiReq = new ApiRequest(com.android.volley.Request.Method.POST, CommonUrls.addToWatchlistUrl);
            }

            apiReq.setListener(new ApiListener() {
                @Override
                public void onError(String msg) {
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public Map<String, String> getParams() {
                    Map<String, String> _params = new HashMap<String, String>();

                    //to give user id according to loggedin user
                    _params.put("user_id", userSession.getUserId());
                    _params.put("mat_id", materialDecrypt.getTimestamp());

                    return _params;
                }

                @Override
                public void onResponse(JSONObject response) {
                    int status = response.optInt("status");
                    if (status == 0) {
                        String info = response.optString("info");
                        fetchMaterials(false, "", false);
                        Toast.makeText(activity, info, Toast.LENGTH_SHORT).show();
                    } else {
                        if (materialDecrypt.isJoined()) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.v_error_removing_watch_list), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.v_error_adding_watch_list), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            apiReq.send(requestQueue);
        }

        /**
         * Deletes a material on the server, sending materialId as mat_id. On status 0 the dialog
         * closes and the row at position is removed from filteredMaterials. When the owner is a
         * MaterialListFragment, the header counts also drop by one, in the free or premium column
         * chosen by isFree. Any other status shows the server message and leaves the dialog open.
         */
        public void deleteMaterial(final int position, boolean isFree, String materialId, final ProgressBar popupProgress, final Dialog dialog, Post materialDecrypt) {
            ApiRequest apiReq = null;
            String url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://school.example/api/delete_material");
            apiReq = new ApiRequest(com.android.volley.Request.Method.POST, url);

            apiReq.setListener(new ApiListener() {
                @Override
                public void onError(String msg) {
                    String errorLog = "OnErrorListener: " + msg;
                    popupProgress.setVisibility(View.GONE);
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public Map<String, String> getParams() {
                    Map<String, String> _params = new HashMap<String, String>();

                    //to give user id according to loggedin user
                    _params.put("user_id", userSession.getUserId());
                    _params.put("mat_id", materialId);

                    String preExecuteLog = "OnPreExecute: " + _params;
                    popupProgress.setVisibility(View.VISIBLE);
                    return _params;
                }

                @Override
                public void onResponse(JSONObject response) {
                    String successLog = "OnSuccessListener: " + response;
                    popupProgress.setVisibility(View.GONE);
                    int status = response.optInt("status");
                    if (status == 0) {
                        dialog.dismiss();
                        String msg = response.optString("msg");
                        if (msg != null && msg.length() > 0) {
                            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.v_material_deleted_successfully), Toast.LENGTH_SHORT).show();
                        }
                        filteredMaterials.remove(position);
                        notifyDataSetChanged();
                        if (fragment instanceof MaterialListFragment) {
                            ((MaterialListFragment) fragment).updateMaterialCount(false, isFree);
                        } else if (fragment instanceof MaterialStoreFragment) {
                        }
                    } else {
                        Toast.makeText(activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            apiReq.send(requestQueue);
        }

        /**
         * Sends the user's rating for the material at position in filteredMaterials. On status 0
         * the Post keeps the submitted value through setNumLikes and the new average from new_rate
         * through setNumComments. When present, the count of raters is stored through
         * setNumShares. The average drives the row's rating bar on redraw, and a missing new_rate
         * sets the directly updated bar to 0.
         */
        public void submitRating(final int position, float rating, final ProgressBar popupProgress, final Dialog dialog) {
            ApiRequest apiReq = null;
            apiReq = new ApiRequest(com.android.volley.Request.Method.POST, ApiUrls.addRatingUrl);

            apiReq.setListener(new ApiListener() {
                @Override
                public void onError(String msg) {
                    popupProgress.setVisibility(View.GONE);
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public Map<String, String> getParams() {
                    Map<String, String> _params = new HashMap<String, String>();

                    //to give user id according to loggedin user
                    _params.put("user_id", userSession.getUserId());
                    String mat_id = filteredMaterials.get(position).getTimestamp();

                    _params.put("mat_id", mat_id);
                    _params.put("rating", rating + "");
                    popupProgress.setVisibility(View.VISIBLE);
                    return _params;
                }

                @Override
                public void onResponse(JSONObject response) {
                    popupProgress.setVisibility(View.GONE);
                    int status = response.optInt("status");
                    if (status == 0) {
                        dialog.dismiss();
                        String newrate = response.optString("new_rate");
                        float rateValue = 0.0f;
                        if (newrate != null && newrate.length() > 0) {
                            rateValue = Float.parseFloat(newrate);
                        }
                        materialDecrypt =  filteredMaterials.get(position);
                        materialDecrypt.setNumLikes(rating + "");
                        materialDecrypt.setNumComments(newrate);
                        if (response.optString("rate_by_people") != null && response.optString("rate_by_people").length() > 0) {
                            materialDecrypt.setNumShares(response.optString("rate_by_people"));
                        }
                        filteredMaterials.set(position, materialDecrypt);
                        notifyDataSetChanged();

                        holder.ratingBar.setRating(rateValue);
                        String msg = response.optString("msg");
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.v_error_give_rating), Toast.LENGTH_SHORT).show();
                    }

                }
            });
            apiReq.send(requestQueue);
        }

        /**
         * Opens the system share chooser with plain text, titled with the app name.
         */
        public void shareMaterial(String materialName, String materialDetail) {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, materialName);
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, materialDetail);
            activity.startActivity(Intent.createChooser(sharingIntent, activity.getResources().getString(R.string.app_name)));
        }

        /**
         * Standard holder reuse: a new row inflates raw_material_list and caches its views in the
         * tag, and a recycled row takes its holder back from the tag. Each bind stores the
         * position in the view tags, and the listeners read it back when tapped.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.raw_material_list, null);
                holder = new ViewHolder();
                holder.cardView = (CardView) convertView.findViewById(R.id.raw_material_list_card_view);
                holder.cardViewForAdv = (CardView) convertView.findViewById(R.id.raw_material_list_card_view_for_adv);
                holder.mContainerLayout = (RelativeLayout) convertView.findViewById(R.id.rl_advertise_container);

                holder.shareButton = (ImageView) convertView.findViewById(R.id.raw_material_list_iv_share);
                holder.actionButton = (ImageView) convertView.findViewById(R.id.raw_material_list_iv_action);
                holder.userImage = (ImageView) convertView.findViewById(R.id.raw_material_list_iv_user_image);
                holder.imgSecure = (ImageView) convertView.findViewById(R.id.imgSecure);
                holder.typeIcon = (ImageView) convertView.findViewById(R.id.raw_material_list_iv_type);

                holder.createdByText = (TextView) convertView.findViewById(R.id.raw_material_list_tv_created_by);
                holder.materialTypeText = (TextView) convertView.findViewById(R.id.raw_material_list_tv_type);
                holder.materialNameText = (TextView) convertView.findViewById(R.id.raw_material_list_tv_material_name);
                holder.statusText = (TextView) convertView.findViewById(R.id.raw_material_list_tv_status);
                holder.downloadCountText = (TextView) convertView.findViewById(R.id.raw_material_list_tv_download_count);
                holder.openText = (TextView) convertView.findViewById(R.id.raw_material_list_tv_download_open);
                holder.discussCountText = (TextView) convertView.findViewById(R.id.raw_material_list_tv_discuss_count);

                holder.ratingBar = (RatingBar) convertView.findViewById(R.id.raw_material_list_ratingBar);
                holder.discussLinearLayout = (LinearLayout) convertView.findViewById(R.id.raw_material_list_ll_discuss);

                holder.downloadLinearLayout = (LinearLayout) convertView.findViewById(R.id.raw_material_list_ll_download_open);
                holder.txtNew=(TextView)convertView.findViewById(R.id.txtNew);

                // Members see the open label, while non-members get it with no listener and
                // disabled. The row click handler checks the same flag again.
                if (PrefsHelper.getBoolean("is_member",false)) {
                    holder.openText.setVisibility(View.VISIBLE);
                } else {
                    holder.openText.setOnClickListener(null);
                    holder.openText.setEnabled(false);
                }

                holder.downloadProgressBarOpenView = (LinearLayout) convertView.findViewById(R.id.raw_material_list_ll_discuss_download);
                holder.extensionTypeIcon = (ImageView) convertView.findViewById(R.id.raw_material_list_img_ext_type);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            //Loading more material from server to display when user reaches bottom of gridview.
            if (position + 1 == filteredMaterials.size()) {
                loadMoreIfNeeded(position);
            }

            // A null entry is an ad slot and takes the else branch. The assignment also updates
            // the shared materialDecrypt field.
            if ((materialDecrypt = filteredMaterials.get(position)) != null) {
                holder.shareButton.setTag(position);
                String proPicUrl = materialDecrypt.getClassName();

                holder.cardView.setVisibility(View.VISIBLE);
                holder.cardViewForAdv.setVisibility(View.GONE);

                // Thumbnails are square, half the screen width minus 10 px: a 1080 px wide screen
                // gives (1080 - 10) / 2 = 535 px.
                holder.typeIcon.getLayoutParams().width = ((screenWidth - 10) / 2);
                holder.typeIcon.getLayoutParams().height = ((screenWidth - 10) / 2);
                if(materialDecrypt.getNumReplies().equalsIgnoreCase("1"))
                {
                    holder.txtNew.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.txtNew.setVisibility(View.GONE);

                }
                // getImageUrl holds the "secure" value, and "1" shows imgSecure.
                if(materialDecrypt.getImageUrl().equalsIgnoreCase("1"))
                {
                    holder.imgSecure.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.imgSecure.setVisibility(View.GONE);

                }
                holder.typeIcon.requestLayout();
                // The uploader's profile picture is drawn as a circle at the thirty dimension.
                // Without a URL, the launcher icon is drawn the same way.
                if (proPicUrl != null && proPicUrl.length() > 0) {
                    Picasso.with(activity)
                            .load(proPicUrl)
                            .noFade()
                            .resize((int) activity.getResources().getDimension(R.dimen.thirty), (int) activity.getResources().getDimension(R.dimen.thirty))
                            .centerCrop()
                            .transform(new CircleTransform())
                            .placeholder(R.drawable.preview_img)
                            .error(R.drawable.preview_img)
                            // To fit image into imageView
                            .into(holder.userImage);
                } else {

                    Picasso.with(activity)
                            .load(R.mipmap.ic_launcher)
                            .centerCrop()
                            .transform(new CircleTransform())
                            .noFade()
                            .placeholder(R.drawable.preview_img)
                            .resize((int) activity.getResources().getDimension(R.dimen.thirty), (int) activity.getResources().getDimension(R.dimen.thirty))
                            .into(holder.userImage);
                }

                String discussion = materialDecrypt.getNumViews();
                holder.discussCountText.setText(discussion);

                String materialURL = materialDecrypt.getClassId();
                String fileextension = "";

                holder.materialTypeText.setText(materialDecrypt.getNumMembers());

                // The preview is chosen in this order: image or video file types (by resource
                // string or plural key), then the mp3 extension, then links, then the extension
                // taken from the file URL. Images present locally load through Glide, and other
                // images load through Picasso with a placeholder.
                if (materialDecrypt.getNumMembers().equals(activity.getResources().getString(R.string.file_type_image)) || materialDecrypt.getNumMembers().equals("images")) {
                    String url = materialDecrypt.getClassId();
                    if (materialDecrypt.isLiked()) {
                        Glide.with(activity).load(url).into(holder.typeIcon);
                        holder.extensionTypeIcon.setImageResource(R.drawable.thumbnail_image);
                    } else {
                        Picasso.with(activity).load(url).centerCrop().placeholder(R.drawable.preview_img).into(holder.typeIcon);
                        holder.extensionTypeIcon.setImageResource(R.drawable.thumbnail_image);
                    }
                } else if (materialDecrypt.getNumMembers().equals(activity.getResources().getString(R.string.file_type_video)) || materialDecrypt.getNumMembers().equals("videos")) {
                    String url = materialDecrypt.getClassId();
                    Glide.with(activity).load(url).into(holder.typeIcon);
                    holder.extensionTypeIcon.setImageResource(R.drawable.ic_av_play);
                } else if (materialDecrypt.getText().equalsIgnoreCase("mp3")) {
                    Picasso.with(activity).load(R.mipmap.ic_launcher).centerCrop().into(holder.typeIcon);
                    holder.extensionTypeIcon.setImageResource(R.drawable.ic_audio_new);
                } else if (materialDecrypt.getNumMembers().equals("link")) {
                    // For links, the thumbnail URL is built from the video id that AppUtils
                    // extracts from the material URL.
                    String videoId = AppUtils.extractYoutubeId(materialDecrypt.getClassId());
                    String thumbnailUrl = "https://img.youtube.com/vi/" + videoId + "/0.jpg";
                    Picasso.with(activity)
                            .load(thumbnailUrl)
                            .into(holder.typeIcon);

                    holder.extensionTypeIcon.setImageResource(R.mipmap.youtube_icon);
                } else {
                    // The extension is the text after the last dot of the URL's last path segment,
                    // so ".../notes.v2.pptx" gives "pptx". Extensions not listed, such as "xlsx",
                    // fall back to the launcher icon, and a segment with no dot gets the PDF
                    // preview.
                    String stringUrl = materialURL;
                    int endIndex = stringUrl.lastIndexOf('/');
                    String lastpart = stringUrl.substring(endIndex + 1);
                    if (lastpart.contains(".")) {
                        try {
                            String[] words = lastpart.split("\\.");
                            if (words.length > 0) {
                                fileextension = words[words.length - 1];
                                holder.typeIcon.setVisibility(View.VISIBLE);
                                holder.materialTypeText.setVisibility(View.GONE);
                                if (fileextension.equals("doc")) {
                                    Picasso.with(activity).load(R.drawable.preview_doc).centerCrop().into(holder.typeIcon);
                                    holder.extensionTypeIcon.setImageResource(R.drawable.thumbnail_doc);
                                } else if (fileextension.equals("docx")) {
                                    Picasso.with(activity).load(R.drawable.preview_doc).centerCrop().into(holder.typeIcon);
                                    holder.extensionTypeIcon.setImageResource(R.drawable.thumbnail_doc);
                                } else if (fileextension.equals("ppt")) {
                                    Picasso.with(activity).load(R.drawable.preview_ppt).centerCrop().into(holder.typeIcon);
                                    holder.extensionTypeIcon.setImageResource(R.drawable.thumbnail_ppt);
                                } else if (fileextension.equals("pptx")) {
                                    Picasso.with(activity).load(R.drawable.preview_ppt).centerCrop().into(holder.typeIcon);
                                    holder.extensionTypeIcon.setImageResource(R.drawable.thumbnail_ppt);
                                } else if (fileextension.equals("pdf")) {
                                    Picasso.with(activity).load(R.drawable.preview_pdf).centerCrop().into(holder.typeIcon);
                                    holder.extensionTypeIcon.setImageResource(R.drawable.icon_pdf);
                                } else if (fileextension.equals("xls")) {
                                    Picasso.with(activity).load(R.drawable.preview_excel).centerCrop().into(holder.typeIcon);
                                    holder.extensionTypeIcon.setImageResource(R.drawable.thumbnail_excel);
                                } else if (fileextension.equals("rtf")) {
                                    Picasso.with(activity).load(R.drawable.prreview_rtf).centerCrop().into(holder.typeIcon);
                                    holder.extensionTypeIcon.setImageResource(R.drawable.thumbnail_rtf);
                                } else {
                                    Picasso.with(activity).load(R.mipmap.ic_launcher).centerCrop().into(holder.typeIcon);
                                }
                            } else {
                                Picasso.with(activity).load(R.mipmap.ic_launcher).centerCrop().into(holder.typeIcon);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        Picasso.with(activity).load(R.drawable.preview_pdf).centerCrop().into(holder.typeIcon);
                    }

                }

                holder.createdByText.setText(materialDecrypt.getClassDesc());
                holder.materialNameText.setText(materialDecrypt.getAuthor());
                // is_premium "1" marks a premium material; any other value shows Free.
                if (materialDecrypt.getAvgRating().equals("1")) {
                    holder.statusText.setText(activity.getResources().getString(R.string.status_premium));
                    holder.statusText.setTextColor(ContextCompat.getColor(activity, R.color.pink_premium));
                } else {
                    holder.statusText.setText(activity.getResources().getString(R.string.status_free));
                    holder.statusText.setTextColor(ContextCompat.getColor(activity, R.color.green_free));
                }
                holder.downloadCountText.setText(materialDecrypt.getCommentId());

                // Materials present locally and links get the Open label, and others get Download
                // with a grey background. In both cases the label itself stays hidden.
                if (materialDecrypt.isLiked() || materialDecrypt.getNumMembers().equalsIgnoreCase("link")) {
                    holder.openText.setText(activity.getResources().getString(R.string.OPEN));
                    holder.openText.setVisibility(View.GONE);
                } else {
                    holder.openText.setVisibility(View.GONE);
                    holder.openText.setText(activity.getResources().getString(R.string.DOWNLOAD));
                    holder.downloadProgressBarOpenView.setBackgroundColor(ContextCompat.getColor(activity, R.color.bg_light_gray));

                }
                holder.actionButton.setVisibility(View.VISIBLE);
                String rating = materialDecrypt.getNumComments();
                float ratingValue = 0.0f;
                if (rating != null && rating.length() > 0) {
                    ratingValue = Float.parseFloat(rating);
                }
                holder.ratingBar.setTag(position);
                holder.ratingBar.setRating(ratingValue);

                holder.discussLinearLayout.setTag(position);
                holder.downloadLinearLayout.setTag(position);
                holder.actionButton.setTag(position);

                // Consumes every touch so the bar cannot be changed in place. Lifting the finger
                // opens the rating dialog seeded with the current average.
                holder.ratingBar.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int position = (int) v.getTag();

                        materialDecrypt = filteredMaterials.get(position);
                        String rating = materialDecrypt.getNumComments();
                        float ratingValue = 0.0f;
                        if (rating != null && rating.length() > 0) {
                            ratingValue = Float.parseFloat(rating);
                        }
                        if (event.getAction() == MotionEvent.ACTION_UP)
                            showRatingDialog(position, ratingValue);
                        return true;
                    }
                });


                // Opens the detail screen with from = 1, the store and this material.
                holder.discussLinearLayout.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 int position = (int) v.getTag();
                 materialDecrypt = filteredMaterials.get(position);
                 Toast.makeText(activity, "Discuss - " + materialDecrypt.getAuthor(), Toast.LENGTH_SHORT).show();
                 Intent intent=new Intent(activity, FragmentHelperActivity.class);
                 intent.putExtra("from",1);
                 intent.putExtra("objMaterialStore", objStoreDecrypt);
                 intent.putExtra("objMaterial", materialDecrypt);
                 activity.startActivity(intent);
             }
                });
                holder.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) v.getTag();
                        materialDecrypt = filteredMaterials.get(position);
                        String materialName = materialDecrypt.getAuthor() + getString(R.string.available_on) + " " + activity.getResources().getString(R.string.app_name);
                        String materialDetail = materialName + getString(R.string.download_app_now) + " " + "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                        shareMaterial(materialName, materialDetail);
                    }
                });

                holder.downloadLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) v.getTag();
                        openMaterial(position);
                    }
                });

                // Only links and materials present locally get an options handler here. A link
                // opens the options with isFree false and hides the delete-from-phone entry.
                if (materialDecrypt.getNumMembers().equalsIgnoreCase("link")) {
                    holder.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = (int) v.getTag();
                            materialDecrypt = filteredMaterials.get(position);

                            showMaterialOptions(position, false, materialDecrypt.getIndex(), filteredMaterials.get(position), true);
                        }
                    });
                }


                if (materialDecrypt.isLiked()) {
                    holder.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = (int) v.getTag();
                            materialDecrypt = filteredMaterials.get(position);
                            // is_premium "1" means not free. isFree later tells deleteMaterial
                            // which header counter to lower.
                            boolean isFree = materialDecrypt.getAvgRating().equals("1") ? false : true;

                            showMaterialOptions(position, isFree, materialDecrypt.getIndex(), filteredMaterials.get(position), false);
                        }
                    });
                }

                // This handler uses the position captured at bind time rather than a tag.
                // Non-members are asked to join instead of opening the material.
                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!PrefsHelper.getBoolean("is_member",false)) {
                            Toast.makeText(activity, R.string.please_join_class_download_material, Toast.LENGTH_SHORT).show();
                        }else{
                            openMaterial(position);
                        }
                    }
                });
            }else{

                // For an ad slot the material card is hidden and an ad container of the same
                // square size is shown, filled by CommonUtil.loadNativeAd.
                holder.cardViewForAdv.setVisibility(View.VISIBLE);
                holder.cardView.setVisibility(View.GONE);
                holder.downloadProgressBarOpenView.setBackgroundColor(ContextCompat.getColor(activity, R.color.bg_light_gray));
                LinearLayout.LayoutParams cardViewParams = new LinearLayout.LayoutParams(((screenWidth - 10) / 2), ((screenWidth - 10) / 2));
                holder.mContainerLayout.setLayoutParams(cardViewParams);

                //loading Native Ads
                CommonUtil.loadNativeAd(holder.mContainerLayout,mAdsActivity,null,getString(R.string.library_store_listing_placement_id));
            }

            return convertView;
        }

        /**
         * Empties only the originalMaterials copy; the visible list changes when new data arrives.
         */
        public void clearFilter() {
            originalMaterials.clear();
            notifyDataSetChanged();
        }

        /**
         * Works on the fragment's adapter field rather than on this instance: it empties that
         * adapter's filteredMaterials and then appends its allMaterials.
         */
        public void resetFilter() {
            if (adapter != null) {
                if (adapter.filteredMaterials != null) {
                    adapter.filteredMaterials.clear();
                    adapter.filteredMaterials.addAll(adapter.allMaterials);
                    notifyDataSetChanged();
                }
            }
        }

        /**
         * Maps the tapped adapter position, which counts ad slots and reflects filters, to the
         * material's index in materials, because listDownloadFiles is aligned with materials.
         * Example: with an ad slot at position 5, the row at position 6 is materials index 5.
         * Links, videos and images open the viewer activity with the whole download list and that
         * index. Documents, PDFs and audio open from a local path in the download directory, with
         * the PDF secure flag passed as 1 or 0, and anything else shows the premium message.
         */
        public void openMaterial(int position) {
            materialDecrypt = filteredMaterials.get(position);
            position = materials.indexOf(materialDecrypt);
          if (materialDecrypt.getNumMembers().equalsIgnoreCase("link")) {
                Intent intent = new Intent(activity, com.lorriro.instituteProfile.Utils.MaterialListOpenViewActivity.class);
                intent.putExtra("attachmentdata", (ArrayList) listDownloadFiles);
                intent.putExtra("position", position);
                activity.startActivity(intent);
            } else if (materialDecrypt.getNumMembers().equalsIgnoreCase("video")) {
                Intent intent = new Intent(activity, com.lorriro.instituteProfile.Utils.MaterialListOpenViewActivity.class);
                intent.putExtra("attachmentdata", (ArrayList) listDownloadFiles);
                intent.putExtra("position", position);
                activity.startActivity(intent);
            } else if (materialDecrypt.getNumMembers().equalsIgnoreCase("images")) {
                Intent intent = new Intent(activity, com.lorriro.instituteProfile.Utils.MaterialListOpenViewActivity.class);
                intent.putExtra("attachmentdata", (ArrayList) listDownloadFiles);
                intent.putExtra("position", position);
                activity.startActivity(intent);
            } else if (materialDecrypt.getText().equalsIgnoreCase("doc") || materialDecrypt.getText().equalsIgnoreCase("docx")
                    || materialDecrypt.getText().equalsIgnoreCase("ppt") || materialDecrypt.getText().equalsIgnoreCase("pptx")
                    || materialDecrypt.getText().equalsIgnoreCase("txt") || materialDecrypt.getText().equalsIgnoreCase("xls")
                    || materialDecrypt.getText().equalsIgnoreCase("xlsx") || materialDecrypt.getText().equalsIgnoreCase("rtf")) {
                // A null path means the file name resolves outside the download directory, so the
                // error toast is shown and nothing is opened.
                String oPath = localPathFor(CommonUtil.getAllDirectory(activity), listDownloadFiles.get(position).getFileName());
                if (oPath == null) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.msg_error_in_downloading), Toast.LENGTH_SHORT).show();
                    return;
                }
              AppUtils.openFileByMimeType(listDownloadFiles.get(position).getFilePath(), listDownloadFiles.get(position).getFileName(), oPath);
            } else if (materialDecrypt.getText().equalsIgnoreCase("pdf")) {
                String localPath = localPathFor(CommonUtil.getAllDirectory(activity), listDownloadFiles.get(position).getFileName());
                if (localPath == null) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.msg_error_in_downloading), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (materialDecrypt.getImageUrl().equalsIgnoreCase("1"))
                {
                    AppUtils.openFileOrDownloadPdf(listDownloadFiles.get(position).getFilePath(), listDownloadFiles.get(position).getFileName(), localPath, 1);

                }
                else{
                    AppUtils.openFileOrDownloadPdf(listDownloadFiles.get(position).getFilePath(), listDownloadFiles.get(position).getFileName(), localPath, 0);

                }

            } else if (materialDecrypt.getText().equalsIgnoreCase("mp3") || materialDecrypt.getText().equalsIgnoreCase("ogg")
                    || materialDecrypt.getText().equalsIgnoreCase("aac") || materialDecrypt.getText().equalsIgnoreCase("wma")
                    || materialDecrypt.getText().equalsIgnoreCase("flac")) {
                String localPath = localPathFor(CommonUtil.getAllDirectory(activity), listDownloadFiles.get(position).getFileName());
                if (localPath == null) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.msg_error_in_downloading), Toast.LENGTH_SHORT).show();
                    return;
                }
                AppUtils.openFileByMimeType(listDownloadFiles.get(position).getFilePath(), listDownloadFiles.get(position).getFileName(), localPath);
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.v_premium_material), Toast.LENGTH_SHORT).show();

            }
        }

        /**
         * Builds the options popup for one material. Delete-from-phone is hidden for links, the
         * watchlist label follows materialDecrypt's joined flag, and server delete shows only when
         * isEdit (can_edit) is 1. The handlers dismiss the popup through the dialog field, which
         * is assigned before the popup is shown. Any exception while building is only logged.
         */
        public void showMaterialOptions(int position, boolean isFree, int isEdit, Post post, boolean isFromLink) {
            try {
                final String mName = post.getAuthor();
                final String mId = post.getTimestamp();

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogView = inflater.inflate(R.layout.element_store_popup, null);
                builder.setView(dialogView);

                TextView tvShare = (TextView) dialogView.findViewById(R.id.tvElementStorePopupShare);
                TextView tvAddTo = (TextView) dialogView.findViewById(R.id.tvElementStorePopupAddTo);
                TextView tvDeleteFromPhone = (TextView) dialogView.findViewById(R.id.tvElementStoreDeleteFromPhone);
                if (isFromLink) {
                    tvDeleteFromPhone.setVisibility(View.GONE);
                }
                tvDeleteFromPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        showDeleteDialog(position, isFree, post.getTimestamp(), post.getAuthor(), isEdit, post, true);
                    }
                });

                if (materialDecrypt.isJoined()) {
                    tvAddTo.setText(R.string.remove_from_watchlist);
                } else {
                    tvAddTo.setText(R.string.add_to_watchlist);
                }


                TextView tvDelete = (TextView) dialogView.findViewById(R.id.tvElementStorePopupDelete);
                if (isEdit == 1) {
                    tvDelete.setVisibility(View.VISIBLE);
                } else {
                    tvDelete.setVisibility(View.GONE);
                }

                tvShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DatabaseHelper databaseHelper = new DatabaseHelper();
                        RealmRecord currentInstitute = databaseHelper.getCurrentInstitute();
                        String code = "";
                        if (currentInstitute != null) {
                            code = currentInstitute.getCode();
                        }
                        // The share text names the material, the app, the classroom name from
                        // preferences and the institute code. The code is empty when no current
                        // institute is stored.
                        String sharingTxt = getString(R.string.hey_i_just_found) + " " + mName + " " + getString(R.string.in) + " "
                                + getString(R.string.app_name) + " " + getString(R.string.in) + " " + PrefsHelper.getString("class_room_name", "") + getString(R.string._download) + " " + code + " " + getString(R.string.and_register_to_read);
                        Intent i = new Intent(android.content.Intent.ACTION_SEND);
                        i.setType("text/plain");
                        i.putExtra(android.content.Intent.EXTRA_TEXT, sharingTxt);

                        startActivity(Intent.createChooser(i, getString(R.string.share_via)));
                    }
                });

                TextView tvDetail = (TextView) dialogView.findViewById(R.id.tvElementStorePopupDetail);

                tvAddTo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (NetworkUtils.isConnected(activity)) {
                            CommonUtil.logAnalyticsEvent("Add to watchlist activity in store");
                            String title = "";
                            String message = "";
                            String pButton = "";
                            String nButton = "";
                            // The title, message and buttons switch between add and discard
                            // according to the joined flag. Confirming calls toggleWatchlist.
                            if (!materialDecrypt.isJoined()) {
                                title = getString(R.string.add_to_watchlist);
                                message = getString(R.string.add_this_material_into_watchlist);
                                pButton = getString(R.string.add_upper);
                                nButton = getString(R.string.cancel_upper);
                            } else {
                                title = getString(R.string.discard_from_watchlist);
                                message = getString(R.string.sure_to_discard_material_from_watchlist);
                                pButton = getString(R.string.discard_upper);
                                nButton = getString(R.string.cancel_upper);
                            }

                            new AlertDialog.Builder(activity)
                                    .setTitle(title)
                                    .setMessage(message)
                                    .setPositiveButton(pButton, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            toggleWatchlist();
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton(nButton, new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        }
                    }
                });

                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        showDeleteDialog(position, isFree, mId, mName, isEdit, post, false);
                    }
                });

                // Opens the same detail screen as the discuss row, using the material in
                // materialDecrypt.
                tvDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Intent intent = new Intent(activity, FragmentHelperActivity.class);
                        intent.putExtra("from", 1);
                        intent.putExtra("objMaterialStore", objStoreDecrypt);
                        intent.putExtra("objMaterial", materialDecrypt);
                        activity.startActivity(intent);
                    }
                });

                builder.setCancelable(true);
                dialog = builder.create();
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Applies the constructor's ad-slot rule to new data. It makes allMaterials the same
         * object as filteredMaterials and copies it into originalMaterials, so any active filter
         * is dropped and the full list shows.
         */
        public void updateList(ArrayList<Post> details) {

            DatabaseHelper databaseHelper = new DatabaseHelper();
            RealmRecord currentInstitute = databaseHelper.getCurrentInstitute();
            if (currentInstitute != null &&
                    currentInstitute.getRegionCode().equalsIgnoreCase("0") &&
                    CommonUtil.isNetworkConnected(activity) && details.size() > 0) {
                filteredMaterials = insertAdSlots(details);
            } else {
                filteredMaterials = details;
            }

            originalMaterials = new ArrayList<>();
            originalMaterials.addAll(filteredMaterials);
            this.allMaterials = filteredMaterials;
            notifyDataSetChanged();
        }

        // Leaves every fifth slot empty (null) so a native ad can be shown there.
        private ArrayList<Post> insertAdSlots(ArrayList<Post> details) {
            // Null input gives null. Fewer than 5 items get one trailing ad slot, so [a, b, c]
            // becomes [a, b, c, null]. Otherwise the length comes from CommonUtil.getPaddedLength
            // with 5: each index that is a non-zero multiple of 5 holds null, the other indices
            // take items in order, and any items left over are appended. If that length were 12
            // for 10 items, the result would be a to e, null, f to i, null, j.
            ArrayList<Post> mMaterials = null;
            if (details != null) {
                int actualSize = details.size();
                if (actualSize < 5) {
                    mMaterials = new ArrayList<>();
                    for (int i = 0; i < actualSize + 1; i++) {
                        if (i < details.size()) {
                            mMaterials.add(i, details.get(i));
                        } else {
                            mMaterials.add(i, null);
                        }
                    }
                } else {
                    int newSize = CommonUtil.getPaddedLength(details.size(), 5);
                    mMaterials = new ArrayList<>();
                    int orderIndex = 0;
                    for (int i = 0; i < newSize; i++) {
                        if (i % 5 == 0 && i != 0) {
                            mMaterials.add(i, null);
                        } else {
                            if (orderIndex < details.size()) {
                                mMaterials.add(i, details.get(orderIndex));
                                orderIndex++;
                            }
                        }
                    }
                    if (orderIndex < details.size()) {
                        for (int i = orderIndex; i < details.size(); i++) {
                            mMaterials.add(details.get(i));
                        }
                    }
                }
            }
            return mMaterials;
        }

        /**
         * Opens the rating popup seeded with ratingStar. The initial setRating runs before the
         * change listener is attached, so only a change made by the user sets isRatingGiven.
         * Submit without such a change shows a prompt; with one, it sends submittedRatingValue
         * when a network is available. Both values are reset for each dialog.
         */
        public void showRatingDialog(final int position, float ratingStar) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_popup_give_rating);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.setCancelable(true);
            dialog.getWindow().setAttributes(lp);
            isRatingGiven = false;
            submittedRatingValue = 0.0f;


            //Initialize button
            final Button btnAdd = (Button) dialog.findViewById(R.id.popup_give_rating_btn_submit);
            Button btnCancel = (Button) dialog.findViewById(R.id.popup_give_rating_btn_cancel);

            final RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.popup_give_rating_ratingBar);
            final ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.popup_progressbar);
            ratingBar.setRating(ratingStar);
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    isRatingGiven = true;
                    submittedRatingValue = rating;
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiUtils.disableTemporarily(v);
                    dialog.dismiss();
                }
            });

            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiUtils.disableTemporarily(v);
                    if (!isRatingGiven) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.v_please_give_rating), Toast.LENGTH_SHORT).show();
                    } else {
                        if (NetworkUtils.isConnected(activity)) {
                            submitRating(position, submittedRatingValue, progressBar, dialog);
                        }
                    }
                }
            });

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isDeleting = false;
                }
            });

            dialog.show();
        }

        /**
         * Confirmation popup built from the add-store layout with the name field hidden.
         * isFromLink true, passed by the delete-from-phone option, removes only the local file.
         * False deletes the material on the server when a network is available. The dialog is not
         * cancelable, so it closes through Cancel or a completed delete.
         */
        public void showDeleteDialog(final int position, final boolean isFree, final String materialTimestamp, String materialName, int isEdit, Post post, final boolean isFromLink) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_popup_add_store);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.setCancelable(false);
            dialog.getWindow().setAttributes(lp);

            TextView tvPopupTitle = (TextView) dialog.findViewById(R.id.popup_create_store_tv_title);
            tvPopupTitle.setText(activity.getResources().getString(R.string.DELETE_MATERIAL));
            TextView tvPopupMessage = (TextView) dialog.findViewById(R.id.popup_create_store_tv_message);
            if (isFromLink)
                tvPopupMessage.setText(R.string.sure_delete_from_phone);
            else
                tvPopupMessage.setText(activity.getResources().getString(R.string.are_you_sure_delete_material) + "?");

            tvPopupMessage.setVisibility(View.VISIBLE);

            //Initialize button
            final Button btnCreate = (Button) dialog.findViewById(R.id.popup_create_store_btn_create);
            btnCreate.setText(activity.getResources().getString(R.string.OK));
            Button btnCancel = (Button) dialog.findViewById(R.id.popup_create_store_btn_cancel);

            final EditText etStoreName = (EditText) dialog.findViewById(R.id.popup_create_store_et_store_name);
            final ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.popup_progressbar);
            etStoreName.setVisibility(View.GONE);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiUtils.disableTemporarily(v);
                    dialog.dismiss();
                }
            });

            btnCreate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiUtils.disableTemporarily(v);
                    if (isFromLink) {
                        deleteLocalFile(post, dialog);
                    } else {
                        if (NetworkUtils.isConnected(activity)) {
                            deleteMaterial(position, isFree, materialTimestamp, progressBar, dialog, post);
                        }
                    }
                }
            });

            dialog.show();
        }

        /**
         * Views of one grid row, cached in the row's tag by getView.
         */
        public class ViewHolder {
            CardView cardView,cardViewForAdv;
            ImageView userImage, extensionTypeIcon, shareButton, actionButton, typeIcon, imgSecure;

            TextView createdByText, materialNameText, statusText, materialTypeText;
            TextView downloadCountText, openText;
            TextView discussCountText;
            LinearLayout discussLinearLayout, downloadLinearLayout, downloadProgressBarOpenView;
            RatingBar ratingBar;
            RelativeLayout mContainerLayout;
            TextView txtNew;
        }
    }

    @Override
    public void onDestroy() {
        // refreshReceiver is registered in onCreateView, so it may never have been registered by
        // this point. Unregistering an unknown receiver throws IllegalArgumentException, and the
        // try block absorbs it.
        try {
            getActivity().unregisterReceiver(refreshReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Listens for the action "7" plus the store id, registered in onCreateView. Any such broadcast
     * reloads the list from the server or from the cache.
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reloadMaterials();
        }
    };

    /**
     * Pairs with onStop so that downloadReceiver is registered only while the fragment is started.
     * The unregister call in onStop relies on this registration having run.
     */
    @Override
    public void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter("DownloadIntentFilter");
        activity.registerReceiver(downloadReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        activity.unregisterReceiver(downloadReceiver);
    }

    /**
     * Inflates the view once and keeps it in rootView. Later calls detach the kept view from its
     * old parent, because a view can have only one parent. The host must be a
     * FragmentHelperActivity, whose title view and toolbar spinner are used. Every call rebinds
     * the header, fetches or reads the cached list, installs a new adapter and registers
     * refreshReceiver.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            DatabaseHelper databaseHelper = new DatabaseHelper();
            RealmRecord currentInstitute = databaseHelper.getCurrentInstitute();
            // The interstitial is shown only when the current institute's getUri is "0" and a
            // network is available.
            if (currentInstitute != null &&
                    currentInstitute.getUri().equalsIgnoreCase("0") &&
                    CommonUtils.checkNetworkConnected(getActivity())) {
                CommonUtil.showInterstitialAd(getActivity(), getString(R.string.library_material_open));
            }
            rootView = inflater.inflate(R.layout.fragment_material_list, container, false);
            CommonUtil.logAnalyticsEvent("Library detail page");
            gridView = (GridView) rootView.findViewById(R.id.fragment_material_lv_material);
            progressBar = (ProgressBar) rootView.findViewById(R.id.fragment_material_progressbar);
            ((FragmentHelperActivity) getActivity()).titleView.setText(objStoreDecrypt.getDescription());
            // The spinner order fixes the positions handled in onItemSelected: 0 All, 1 PPT, 2
            // XLS, 3 DOC, 4 PDF, 5 images, 6 videos, 7 audio.
            filterOption = new String[]{getString(R.string.all),  "PPT", "XLS", "DOC", "PDF","IMAGE","VIDEO","AUDIO"};
            ArrayAdapter<String> filterOptionArray = new ArrayAdapter<>(getActivity(), R.layout.spinner_item,
                    filterOption);
            spnrShow = (Spinner) ((FragmentHelperActivity) getActivity()).toolbar.findViewById(R.id.spinner_layout);
            spnrShow.setAdapter(filterOptionArray);

            userImage = (ImageView) rootView.findViewById(R.id.material_store_iv_user_image);
            tvCreatedBy = (TextView) rootView.findViewById(R.id.material_store_tv_created_by);
            tvStoreIdx = (TextView) rootView.findViewById(R.id.material_store_tv_index);
            tvStoreName = (TextView) rootView.findViewById(R.id.material_store_tv_store_name);
            tvStoreCreatedOn = (TextView) rootView.findViewById(R.id.material_store_tv_store_created_on);
            tvMaterialCount = (TextView) rootView.findViewById(R.id.material_store_tv_material_count);
            tvNoRecordFooter = (TextView) rootView.findViewById(R.id.tv_no_record_found_footer);
            tvNoRecordFooter.setText(activity.getResources().getString(R.string.no_material_found));
            tvEdit = (TextView) rootView.findViewById(R.id.material_store_tv_edit);
            tvFreeCount = (TextView) rootView.findViewById(R.id.material_store_tv_free);
            tvPremiumCount = (TextView) rootView.findViewById(R.id.material_store_tv_premium);
            tvFolderHeader = (TextView) rootView.findViewById(R.id.tvFolderHeader);
            add_material_store_for_fragment = (ImageView) rootView.findViewById(R.id.fragment_material_store_iv_post_material);

            // A "material111" value of "0" hides the add button and shows the material count from
            // the store object.
            if (PrefsHelper.getString("material111", "").equalsIgnoreCase("0")) {
                add_material_store_for_fragment.setVisibility(View.GONE);
                tvMaterialCount.setText(objStoreDecrypt.getDate());


            }
            // One-shot flag: arriving from the guest dashboard hides the add button and resets the
            // flag to "0".
            if(PrefsHelper.getString("fromGuestUserDashBoard","").equalsIgnoreCase("1"))
            {
                add_material_store_for_fragment.setVisibility(View.GONE);
                tvMaterialCount.setText(objStoreDecrypt.getDate());
                PrefsHelper.putString("fromGuestUserDashBoard","0");

            }
            tvFreeCount.setText(objStoreDecrypt.getDownloads());
            tvPremiumCount.setText(objStoreDecrypt.getViews());
            // Integer.valueOf needs getDate to be numeric. For "07" the header shows "7", and
            // non-numeric text throws NumberFormatException.
            tvFolderHeader.setText(""+Integer.valueOf(objStoreDecrypt.getDate()));

            mSwipe = (SwipeRefreshLayout) rootView.findViewById(R.id.activity_main_swipe_refresh_layout);
            mSwipe.setColorSchemeResources(R.color.popup_red, R.color.popup_yellowGreen,
                    R.color.popup_orange, R.color.popup_sky);
        } else {
            if (rootView.getParent() != null)
                ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditStoreDialog(objStoreDecrypt.getDescription());
            }
        });
        add_material_store_for_fragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AddDiscussion.class);
                Bundle b1 = new Bundle();
                b1.putString("store_id", objStoreDecrypt.getLink());
                b1.putString("class_id", objStoreDecrypt.getCategory());
                b1.putBoolean("is_edit", false);
                b1.putBoolean("check", true);
                intent.putExtras(b1);
                startActivity(intent);
            }
        });

        String url = objStoreDecrypt.getSize();
        if (url != null && url.length() > 0) {
            Picasso.with(context).load(url)
                    .noFade()
                    .resize((int) context.getResources().getDimension(R.dimen.fourty), (int) context.getResources().getDimension(R.dimen.fourty))
                    .centerCrop()
                    .transform(new CircleTransform())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    // To fit image into imageView
                    .into(userImage);
        } else {

            Picasso.with(context)
                    .load(R.mipmap.ic_launcher)
                    .centerCrop()
                    .transform(new CircleTransform())
                    .noFade()
                    .resize((int) context.getResources().getDimension(R.dimen.fourty), (int) context.getResources().getDimension(R.dimen.fourty))
                    .into(userImage);
        }

        // The edit link appears only when the user id held by materialDecrypt equals the current
        // user. At this point that field is either the last parsed material or the initial empty
        // Post.
        if (materialDecrypt.getCity().equals(sharedHelper.getUserId())) {
            tvEdit.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setVisibility(View.GONE);
        }

        tvCreatedBy.setText(objStoreDecrypt.getFormat());
        tvStoreIdx.setText(objStoreDecrypt.getTitle());
        tvStoreName.setText(objStoreDecrypt.getDescription());
        tvStoreCreatedOn.setText(objStoreDecrypt.getThumbnail());

        // Fetches online or falls back to the cached response, following the same rule as
        // reloadMaterials.
        if (NetworkUtils.isConnected(context)) {
            fetchMaterials(false, "", false);
        }else{
            if (PrefsHelper.containsKey("materiallist" + objStoreDecrypt.getLink())) {
                try {
                    JSONObject jsonObject = new JSONObject(PrefsHelper.getString("materiallist" + objStoreDecrypt.getLink(), ""));
                    parseMaterials(jsonObject, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // A new adapter over materials is installed each time the view is created. Because adapter
        // is then non-null, later parses take the updateList path.
        adapter = new MaterialAdapter(activity, this, materials, objStoreDecrypt);
        gridView.setAdapter(adapter);
        // Set up the dropdown list navigation in the action bar.
        spnrShow
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {

                        // Styles the selected-item view in the toolbar as white, centred and
                        // without padding.
                        if (parent.getChildAt(0) != null) {
                            ((TextView) parent.getChildAt(0))
                                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                            parent.getChildAt(0).setPadding(0, 0, 0, 0);
                            ((TextView) parent.getChildAt(0))
                                    .setGravity(Gravity.CENTER);
                        }

                        // Each filter string is the type marker followed by extensions that are
                        // matched against getText: images use "png jpg jpeg", video "mp4 3gp mkv"
                        // and audio "mp3". Position 0 and any unknown position show everything.
                        if (position == 0) {
                            adapter.getFilter().filter("@@@@@@@@@@@@@@@" +
                                    "all");

                        }  else if (position == 4) {
                            adapter.getFilter().filter("@@@@@@@@@@@@@@@" +
                                    "pdf");
                        } else if (position == 3) {
                            adapter.getFilter().filter("@@@@@@@@@@@@@@@" +
                                    "doc");
                        } else if (position == 1) {
                            adapter.getFilter().filter("@@@@@@@@@@@@@@@" +
                                    "ppt");
                        } else if (position == 2) {
                            adapter.getFilter().filter("@@@@@@@@@@@@@@@" +
                                    "xls");
                        } else if (position == 5) {
                            adapter.getFilter().filter("@@@@@@@@@@@@@@@" +
                                    "png jpg jpeg");
                        } else if (position == 6) {
                            adapter.getFilter().filter("@@@@@@@@@@@@@@@" +
                                    "mp4 3gp mkv");
                        }
                        else if (position == 7) {
                            adapter.getFilter().filter("@@@@@@@@@@@@@@@" +
                                    "mp3");
                        } else {
                            adapter.getFilter().filter("@@@@@@@@@@@@@@@" +
                                    "all");
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
        spnrShow.setSelection(0);
        mSwipe.setRefreshing(false);

        // Pull-to-refresh reloads the first page and sets the type filter back to All.
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshMaterials(false);
                spnrShow.setSelection(0);

            }
        });
        // The action includes the store id, so only refresh broadcasts for this store reach this
        // fragment.
        getActivity().registerReceiver(refreshReceiver, new IntentFilter("7" + objStoreDecrypt.getLink()));
        setHasOptionsMenu(true);
        return rootView;
    }

    /**
     * Online: when the grid has rows, the loaded materials and the adapter's originalMaterials
     * copy are cleared, then the first page is fetched. Offline: the same clearing happens only if
     * a cached response exists, which is then parsed as a first load. Without a cache, nothing
     * changes.
     */
    public void refreshMaterials(boolean postNotification) {
        if (NetworkUtils.isConnected(context)) {
            if (gridView.getCount() > 0 && adapter != null) {
                materials.clear();
                adapter.clearFilter();
            }
            fetchMaterials(false, "", false);
        }else {
            if (PrefsHelper.containsKey("materiallist" + objStoreDecrypt.getLink())) {
            try {
                if (gridView.getCount() > 0 && adapter != null) {
                    materials.clear();
                    adapter.clearFilter();
                }
                JSONObject jsonObject = new JSONObject(PrefsHelper.getString("materiallist" + objStoreDecrypt.getLink(), ""));
                parseMaterials(jsonObject, false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            }
        }
    }

}
