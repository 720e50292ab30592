/*
 * Shows a class's material stores in a RecyclerView and, after a keyword search is submitted, the
 * materials returned by the server, switching between the two lists through materialMode and
 * refreshList. When online, refreshList calls loadStores or loadMaterials; when offline, it
 * replays the last stores response cached in PrefsHelper under "store" plus classId. showStores
 * and the loadMaterials listener build the adapter lists from the JSON. A search box and the
 * TitleListener callback filter whichever adapter is current, and clearing the text reloads the
 * stores. Dialogs create, rename and delete stores through server calls that end by reloading, and
 * a download-complete receiver registered between onStart and onStop reports downloads through
 * recordDownload.
 */
package com.lorriro.classroom.materialstore;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.lorriro.Utils.AppUtils;
import com.lorriro.classroom.adapter.TabPagerAdapter;
import com.lorriro.classroom.model.Material;
import com.lorriro.classroom.model.Post;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.classroom.utill.ReportingJsonRequest;
import com.lorriro.common.ApiConstants;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.UserSession;
import com.melnykov.fab.FloatingActionButton;
import com.lorriro.common.utils.CircleTransform;
import com.lorriro.common.utils.UiUtils;
import com.lorriro.webserviceConstant.MyApplication;
import com.myclasscampus.lorriro.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.core.network.ApiListener;
import app.core.network.ApiRequest;
import app.storage.prefs.PrefsHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for the store and material lists; activity, context, sharedHelper and requestQueue are
 * used here without being declared, so they are inherited through BaseMaterialFragment.
 */
public class MaterialStoreFragment extends BaseMaterialFragment implements TabPagerAdapter.TitleListener{
    private View rootView;
    private LinearLayoutManager layoutManager;
    /**
     * Rows of the materials list; each successful material response replaces it with a new list,
     * and recordDownload reads from it by adapter position.
     */
    ArrayList<Post> materials = new ArrayList<>();
    /**
     * Store rows. This same list object is handed to StoreAdapter as its filteredStores, so
     * filter() and stores.clear() change what both sides see, and stores.size() after a filter
     * gives the filtered count.
     */
    ArrayList<Material> stores = new ArrayList<>();
    /**
     * Reused as the loop variable while parsing stores, so after showStores it holds the last
     * store parsed; loadMaterials passes it to MaterialAdapter.
     */
    Material selectedStore = new Material();
    /**
     * Scratch object for the material being parsed, or for the row updated by recordDownload.
     */
    Post selectedMaterial = new Post();
    RecyclerView recyclerView;
    MaterialAdapter materialAdapter;
    StoreAdapter storeAdapter;
    SwipeRefreshLayout swipeRefresh;
    String logTag = "MaterialStoreFragment";
    TextView emptyText;
    ProgressBar progressBar;
    EditText searchField;
    FloatingActionButton createButton;
    String classId;
    /**
     * True while the list shows materials, false for stores; refreshList sets it, and onResume,
     * pull to refresh and saveStore reload with it.
     */
    boolean materialMode = false;
    private int userType;// 3 = guest class
    /**
     * Length of the search text at the previous change, shared by the text watcher and updateTitle
     * so that only a change from non-empty to empty reloads the stores.
     */
    int lastSearchLength = 0;
    /**
     * Keyword sent with material requests; only updateTitle assigns it, and the search field's
     * text is not copied here.
     */
    private String searchKeyword = "";
    /**
     * Class id used in place of classId when non-empty; loadStores then always marks the request
     * as a guest class.
     */
    private String guestId = "";
    /**
     * Future for the extra request built inside the getParams callbacks; each call overwrites it.
     */
    RequestFuture<JSONObject> responseFuture;
    /**
     * Kept so onCreateView can detach the previous watcher before adding a new one; without that,
     * each rebuilt view would stack another listener on the reused search field.
     */
    private TextWatcher searchWatcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null) {
            if(args.getString("data") != null) {
                guestId = args.getString("guestId");
            }
            else {
                userType = args.getInt("type");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // class_id is read from preferences only on the first build; it keys the offline store
            // cache and is sent with the requests.
            classId = PrefsHelper.getString("class_id", "17");
            rootView = inflater.inflate(R.layout.fragment_material_store_list, container, false);
            CommonUtil.logAnalyticsEvent("Library page tab");
            recyclerView = (RecyclerView) rootView.findViewById(R.id.fragment_material_store_rv_stores);
            emptyText = (TextView) rootView.findViewById(R.id.fragment_material_store_tv_no_store_found);
            progressBar = (ProgressBar) rootView.findViewById(R.id.fragment_material_store_progressbar);
            searchField = (EditText)rootView.findViewById(R.id.et_search);
            createButton = (FloatingActionButton) rootView.findViewById(R.id.fragment_material_store_iv_create_store);
            // Stays hidden until a stores response carries create_store equal to 1.
            createButton.setVisibility(View.GONE);

            // The membership flags in preferences are reset to false each time the view is first
            // built.
            PrefsHelper.putBoolean("is_member",false);
            PrefsHelper.putBoolean("is_admin",false);
            PrefsHelper.putBoolean("is_premium",false);

            layoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(layoutManager);
            //Pull to refresh
            swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.activity_main_swipe_refresh_layout);
            swipeRefresh.setColorSchemeResources(R.color.popup_red, R.color.popup_yellowGreen, R.color.popup_orange, R.color.popup_sky);
        } else if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        searchField.setHint(activity.getResources().getString(R.string.search_any_material));
        // A non-empty search text left in the reused field restores material mode; otherwise the
        // stores load.
        if(searchField.getText().toString().trim().length() > 0 ) {
            refreshList(true);
        }
        else {
            refreshList(false);
        }
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                showStoreDialog(true, "", "");
            }
        });
        //for search
        if (searchWatcher != null) {
            searchField.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Lower-cased with the default locale before filtering; StoreAdapter.filter
                // lower-cases it again.
                String text = searchField.getText().toString().toLowerCase(Locale.getDefault());
                if (text.length() > 0) {
                    // Filtering works on the current adapter only, and no request is sent while
                    // typing. If the adapter for the current mode is null, the list is only
                    // scrolled to the top.
                    if (materialMode) {
                        if (materialAdapter != null) {
                            materialAdapter.filter(text);

                        } else {
                            recyclerView.smoothScrollToPosition(0);
                        }
                        if(materialAdapter != null) {

                            if (materials.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyText.setText("");
                                emptyText.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                emptyText.setText(activity.getResources().getString(R.string.no_material_found));
                                emptyText.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (storeAdapter != null) {
                            storeAdapter.filter(text);

                        } else {
                            recyclerView.smoothScrollToPosition(0);
                        }
                        if(storeAdapter != null) {

                            // stores is the adapter's filtered list, so this shows the empty
                            // message when no store name contains the text. Example: typing "zz"
                            // with stores "Algebra" and "Physics".
                            if (stores.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyText.setText("");
                                emptyText.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                emptyText.setText(activity.getResources().getString(R.string.no_store_found));
                                emptyText.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    // Example: deleting the only character of "a" gives length 0 with
                    // lastSearchLength 1, so the stores reload; a change from empty to empty does
                    // nothing.
                    if (lastSearchLength > 0) {
                        refreshList(false);
                    }
                }
                lastSearchLength = text.length();
            }
        };
        searchField.addTextChangedListener(searchWatcher);
        searchField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter or the Done action searches materials on the server with searchKeyword
                // when the field has text, and reloads the stores when it is empty. Returning
                // false lets the default action handling continue.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                    if (searchField.getText().toString().trim() != null && searchField.getText().toString().trim().length() > 0) {
                        refreshList(true);
                    } else {
                        refreshList(false);
                    }
                }
                return false;
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh reloads whichever list is current.
                refreshList(materialMode);
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        // Reloads in the current mode on every resume, so a fresh start triggers a load from both
        // onCreateView and here.
        super.onResume();
        refreshList(materialMode);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so download completions are handled only
        // while the fragment is started. The two calls must stay paired, or unregisterReceiver
        // throws for a receiver that is not registered.
        IntentFilter downloadFilterComplete = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        activity.registerReceiver(downloadReceiver, downloadFilterComplete);
    }

    @Override
    public void onStop() {
        super.onStop();
        activity.unregisterReceiver(downloadReceiver);
    }

    /**
     * Handles every DownloadManager completion broadcast and does not read the intent; it relies
     * on the download id, list position and file path stored in the "DownloadIDS" preferences.
     */
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            SharedPreferences preferenceValue = activity.getSharedPreferences("DownloadIDS", Context.MODE_PRIVATE);
            String savedId = preferenceValue.getString("savedId","");
            int position = preferenceValue.getInt("position",0);
            String path = preferenceValue.getString("filePath","");
            // A non-empty saved path reports the download to the server when a network is
            // available; an empty path shows the download error message instead.
            if(path != null && path.length() > 0) {
                if (NetworkUtils.isNetworkAvailable(activity, true)) {
                    recordDownload(savedId, position);
                }
            }
            else {
                NetworkUtils.showMessage(activity,activity.getResources().getString(R.string.msg_error_in_downloading));
            }
        }
    };

    @Override
    public void updateTitle(String newTitle) {
        searchKeyword = newTitle;
        if (newTitle.length() > 0) {
            if (materialMode) {
                if (materialAdapter != null) {
                    materialAdapter.filter(newTitle);

                } else {
                    recyclerView.smoothScrollToPosition(0);
                }
                if(materialAdapter != null) {

                    if (materials.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyText.setText("");
                        emptyText.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        emptyText.setText(activity.getResources().getString(R.string.no_material_found));
                        emptyText.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (storeAdapter != null) {
                    storeAdapter.filter(newTitle);

                } else {
                    recyclerView.smoothScrollToPosition(0);
                }
                if(storeAdapter != null) {

                    if (stores.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyText.setText("");
                        emptyText.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        emptyText.setText(activity.getResources().getString(R.string.no_store_found));
                        emptyText.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            if (lastSearchLength > 0) {
                refreshList(false);
            }
        }
        lastSearchLength = newTitle.length();
    }

    /**
     * Rebuilds the store list from a response whose status is the string "0"; any other status
     * leaves the adapter and views as they are apart from stopping the refresh indicator. It
     * handles both fresh responses and the cached JSON replayed offline.
     */
    public void showStores(JSONObject response) {
        stores = new ArrayList<Material>();
        if (response.optString("status").equals("0")) {
            JSONArray storeArray = response.optJSONArray("info");
            if (storeArray != null && storeArray.length() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyText.setText("");
                emptyText.setVisibility(View.GONE);
                for (int i = 0; i < storeArray.length(); i++) {
                    // Material fields hold store data under unrelated names, and StoreAdapter
                    // reads them back the same way: link is store_id, description the store name,
                    // thumbnail the creation date, date the file count, size the picture URL,
                    // format the creator, downloads and views the free and premium counts, and
                    // rank the edit permission.
                    JSONObject curStore = storeArray.optJSONObject(i);
                    selectedStore = new Material();
                    // Title holds the 1-based position, for example "1" for the first store.
                    selectedStore.setTitle(""+(i+1));
                    selectedStore.setLink(curStore.optString("store_id"));
                    selectedStore.setCategory(curStore.optString("class_id"));
                    selectedStore.setFooter(curStore.optString("user id"));
                    selectedStore.setDescription(curStore.optString("store_name"));
                    selectedStore.setThumbnail(curStore.optString("on_create"));
                    selectedStore.setTag(curStore.optString("on_update"));
                    selectedStore.setNote(curStore.optString("is_active"));
                    selectedStore.setDate(curStore.optString("file_count"));
                    selectedStore.setSize(curStore.optString("profile_picture"));
                    selectedStore.setFormat(curStore.optString("create_by"));
                    selectedStore.setDownloads(curStore.optString("free_count"));
                    selectedStore.setViews(curStore.optString("premium_count"));
                    selectedStore.setRank(curStore.optInt("can_edit"));
                    selectedStore.setVersion(curStore.optInt("upload_material"));

                    stores.add(selectedStore);
                }
                // The adapter receives stores itself as its filtered list; materialAdapter is
                // cleared so the search code treats stores as current.
                storeAdapter = new StoreAdapter(activity,stores,getParentFragment());
                recyclerView.setAdapter(storeAdapter);
                storeAdapter.notifyDataSetChanged();
                materialAdapter = null;
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyText.setText(activity.getResources().getString(R.string.no_store_found));
                emptyText.setVisibility(View.VISIBLE);
            }
            // The create button is shown when the response allows store creation; nothing in this
            // method hides it again.
            if(response.optInt("create_store") == 1) {
                createButton.setVisibility(View.VISIBLE);
            }

        }
        // Runs on every path, including a status other than "0".
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Entry point for every reload. Online, it records the mode, empties the current list when
     * rows are on screen and an adapter exists, then requests stores or materials. Offline, it
     * ignores isMaterial and leaves materialMode unchanged, replaying the cached stores response
     * if one was saved; without a cache nothing changes.
     */
    public void refreshList(boolean isMaterial) {
        if (NetworkUtils.isConnected(context)) {
            if (isMaterial) {
                materialMode = true;
                if (recyclerView.getChildCount() > 0 && materialAdapter != null) {
                    materials.clear();
                    materialAdapter.clear();
                }
                // loadMaterials receives true here, so the keyword parameter is always sent from
                // this path, even when searchKeyword is empty.
                loadMaterials(isMaterial, searchKeyword);
            } else {
                materialMode = false;
                if (recyclerView.getChildCount() > 0 && storeAdapter != null) {
                    stores.clear();
                    storeAdapter.clear();
                }
                loadStores();
            }
        } else {
            // The cache key joins the prefix and classId, for example "store" plus "42" gives
            // "store42"; loadStores writes it on every successful response.
            if (PrefsHelper.contains("store" + classId)) {
                try {
                    JSONObject response = new JSONObject(PrefsHelper.getString("store" + classId, ""));
                    showStores(response);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void prepareDownloadFilter(String downloadId, final int position, final String filePath) {
        IntentFilter downloadFilterComplete = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
    }

    /**
     * Confirmation dialog for deleting a store. It is built from the create-store layout with the
     * name field hidden and the title and message replaced. Back and outside touches do not cancel
     * it: Cancel closes it, and OK posts the delete.
     */
    public void showDeleteDialog(final int position, final String storeId, final String storeTitle) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_popup_add_store);
        WindowManager.LayoutParams layoutParamse = new WindowManager.LayoutParams();
        layoutParamse.copyFrom(dialog.getWindow().getAttributes());
        layoutParamse.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParamse.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCancelable(false);
        dialog.getWindow().setAttributes(layoutParamse);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.popup_create_store_tv_title);
        tvTitle.setText(context.getResources().getString(R.string.DELETE_MATERIAL));
        TextView tvMessage = (TextView) dialog.findViewById(R.id.popup_create_store_tv_message);
        // Example message: the confirmation text followed by 'Physics'? for a store named Physics.
        tvMessage.setText(context.getResources().getString(R.string.are_you_sure_delete_material)+" '"+storeTitle+"'?");
        tvMessage.setVisibility(View.VISIBLE);
        Button btnConfirm = (Button) dialog.findViewById(R.id.popup_create_store_btn_create);
        btnConfirm.setText(context.getResources().getString(R.string.OK));
        Button btnCancel = (Button) dialog.findViewById(R.id.popup_create_store_btn_cancel);
        final EditText etStoreName = (EditText) dialog.findViewById(R.id.popup_create_store_et_store_name);
        final ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.popup_progressbar);
        etStoreName.setVisibility(View.GONE);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Sends user_id and store_id. The dialog stays open until a response arrives, and
                // any response, whatever its content, reloads the stores and closes it.
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", sharedHelper.getUserId());
                params.put("store_id", storeId);
                Request<JSONObject> request = new ReportingJsonRequest(Request.Method.POST,
                        com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://learning-portal.example/api/delete_store"), params,
                        new Response.Listener<JSONObject>() {

                            public void onResponse(JSONObject response) {
                                refreshList(false);
                                dialog.dismiss();
                            }
                        }, new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError error) {
                        // On failure the Volley error text is shown, and the dialog stays open for
                        // another try.
                        Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
                // Timeout of 20 × 1000 ms, which is 20 seconds, with zero retries, so a slow
                // delete fails after a single attempt.
                request.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                MyApplication.getInstance().addToRequestQueue(request, "EditMaterial");
            }
        });

        dialog.show();
    }
    /**
     * One dialog serves both creating and renaming a store. When isCreate is false, it shows the
     * edit title and button text and prefills the current name; storeId is only used for renaming.
     */
    public void showStoreDialog(final Boolean isCreate, String title, final String storeId) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_popup_add_store);
        WindowManager.LayoutParams layoutParamse = new WindowManager.LayoutParams();
        layoutParamse.copyFrom(dialog.getWindow().getAttributes());
        layoutParamse.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParamse.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.setCancelable(false);
        dialog.getWindow().setAttributes(layoutParamse);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.popup_create_store_tv_title);
        Button btnConfirm = (Button) dialog.findViewById(R.id.popup_create_store_btn_create);
        Button btnCancel = (Button) dialog.findViewById(R.id.popup_create_store_btn_cancel);
        final EditText etStoreName = (EditText) dialog.findViewById(R.id.popup_create_store_et_store_name);
        final ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.popup_progressbar);
        if (!isCreate) {
            tvTitle.setText(R.string.edit_store_name);
            etStoreName.setText(title);
            btnConfirm.setText(R.string.edit);
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.toggleKeyboardForced();
                UiUtils.disableTemporarily(view);
                dialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AppUtils.toggleKeyboardForced();
                UiUtils.disableTemporarily(view);
                // The name is trimmed, so a name of only spaces counts as empty and shows the
                // prompt instead of sending a request. When offline nothing happens, and the
                // dialog stays open.
                final String storeName = etStoreName.getText().toString().trim();
                if (storeName == null || storeName.length() == 0) {
                    Toast.makeText(activity, getResources().getString(R.string.v_please_enter_store_name), Toast.LENGTH_SHORT).show();
                } else {
                    if (NetworkUtils.isConnected(context)) {
                        saveStore(storeName, progressBar, dialog, isCreate, storeId);
                    }
                }
            }
        });

        dialog.show();
    }

    /**
     * Posts the store list request. A successful response is cached under "store" plus classId
     * before being shown, and that cache is what the offline branch of refreshList replays.
     */
    public void loadStores() {
        ApiRequest request = new ApiRequest(Request.Method.POST, com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://learning-portal.example/api/list_store"));
        request.setListener(new ApiListener() {
            @Override
            public void onResponse(JSONObject response) {
                // The progress bar is touched only while the fragment is still attached and not
                // being removed.
                if (isAdded() && !isRemoving()) {
                    progressBar.setVisibility(View.GONE);
                }
                PrefsHelper.putString("store" + classId, response.toString());
                PrefsHelper.commit();
                showStores(response);
            }

            @Override
            public void onError(String error) {
                if (isAdded() && !isRemoving()) {
                    progressBar.setVisibility(View.GONE);
                }
                // On error the current rows stay visible if any were loaded; otherwise the
                // no-store message is shown.
                if (stores.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyText.setText("");
                    emptyText.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyText.setText(activity.getResources().getString(R.string.no_store_found));
                    emptyText.setVisibility(View.VISIBLE);
                }
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", sharedHelper.getUserId());
                if (guestId.isEmpty()) {
                    params.put("class_id", classId);
                    if (userType == 3) {
                        params.put("guest_class", "1");
                    }
                } else {
                    params.put("class_id", guestId);
                    params.put("guest_class", "1");
                }
                // The progress bar is shown from here, so it appears when the parameters are
                // built.
                if (isAdded()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                return params;
            }
        });
        request.send(requestQueue);
    }

    /**
     * Posts the material list request. On success it maps each entry to a Post, marks whether the
     * file is already on the device and swaps in a new MaterialAdapter. fromSearchOption controls
     * whether the keyword is sent.
     */
    public void loadMaterials(boolean fromSearchOption, final String searchKeyword) {
        ApiRequest request = new ApiRequest(Request.Method.POST, ApiConstants.materialListUrl);
        request.setListener(new ApiListener() {
            @Override
            public void onResponse(JSONObject response) {
                if (isAdded() && !isRemoving()) {
                    progressBar.setVisibility(View.GONE);
                }
                // materials is reassigned to a new list, so the list object passed to an earlier
                // MaterialAdapter is not changed here.
                materials = new ArrayList<Post>();
                JSONArray materialArray = response.optJSONArray("info");
                if (materialArray != null && materialArray.length() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyText.setText("");
                    emptyText.setVisibility(View.GONE);

                    for (int i = 0; i < materialArray.length(); i++) {
                        JSONObject curMaterial = materialArray.optJSONObject(i);
                        selectedMaterial = new Post();
                        // Post fields hold material data under unrelated names, and the adapter
                        // and recordDownload depend on this mapping: timestamp is mat_id, author
                        // the name, classId the file path, commentId the download count, liked
                        // whether the file exists locally, and postId the file name.
                        selectedMaterial.setTimestamp(curMaterial.optString("mat_id"));
                        selectedMaterial.setAuthor(curMaterial.optString("mat_name"));
                        ArrayList<String> tags = new ArrayList<String>();
                        JSONArray keywordArray = curMaterial.optJSONArray("keyword");
                        if (keywordArray != null && keywordArray.length() > 0) {
                            for (int k = 0; k < keywordArray.length(); k++) {
                                tags.add(keywordArray.optString(k));
                            }

                        }
                        selectedMaterial.setTags(tags);
                        selectedMaterial.setAuthorPic(curMaterial.optString("mat_description"));
                        selectedMaterial.setSource(curMaterial.optString("store_id"));
                        selectedMaterial.setSummary(curMaterial.optString("class_id"));
                        selectedMaterial.setCity(curMaterial.optString("user_id"));
                        selectedMaterial.setClassName(curMaterial.optString("profile_picture"));
                        selectedMaterial.setClassDesc(curMaterial.optString("upload_by"));
                        selectedMaterial.setLocation(curMaterial.optString("on_create"));
                        selectedMaterial.setUpdatedOn(curMaterial.optString("on_update"));
                        selectedMaterial.setAvgRating(curMaterial.optString("is_premium"));
                        selectedMaterial.setClassId(curMaterial.optString("file_path"));
                        selectedMaterial.setText(curMaterial.optString("extention"));
                        // secure and new_material are copied only when the key is present, so a
                        // missing key leaves the Post's default value.
                        if (curMaterial.has("secure")) {
                            selectedMaterial.setImageUrl(curMaterial.optString("secure"));
                        }
                        if (curMaterial.has("new_material")) {
                            selectedMaterial.setNumReplies(curMaterial.optString("new_material"));
                        }
                        // An empty value or the literal text "null" counts as zero. optString
                        // returns "" for a missing key, so a material without download_count shows
                        // "0".
                        if (curMaterial.optString("download_count") != null &&
                                curMaterial.optString("download_count").length() > 0 &&
                                !curMaterial.optString("download_count").equals("null")) {
                            selectedMaterial.setCommentId(curMaterial.optString("download_count"));

                        } else {
                            selectedMaterial.setCommentId("0");
                        }
                        selectedMaterial.setNumMembers(curMaterial.optString("file_type"));
                        selectedMaterial.setSubtitle(curMaterial.optString("is_active"));
                        selectedMaterial.setNumRatings(curMaterial.optString("is_accesible"));
                        selectedMaterial.setNumComments(curMaterial.optString("Rating"));
                        selectedMaterial.setNumLikes(curMaterial.optString("user_rating"));
                        selectedMaterial.setNumShares(curMaterial.optString("Rate_By_People"));
                        selectedMaterial.setVerified(curMaterial.optBoolean("is_rated"));
                        selectedMaterial.setJoined(curMaterial.optBoolean("added_to_watchlist"));
                        selectedMaterial.setNumViews(curMaterial.optString("discussion"));
                        selectedMaterial.setPostId(curMaterial.optString("file_name"));
                        selectedMaterial.setText(curMaterial.optString("extention"));
                        // Local check: the file name after the last '/' of file_path is appended
                        // to the download directory. Example: "uploads/ch1/notes.pdf" gives
                        // "notes.pdf"; a path with no '/' gives index -1, so the whole path is
                        // used.
                        String path = selectedMaterial.getClassId();
                        if (path != null && path.length() > 0) {
                            String downloadPath = CommonUtil.getAllDirectory(context);
                            int index = path.lastIndexOf('/');
                            String fileName = path.substring(index + 1, path.length());
                            downloadPath = downloadPath + fileName;
                            File file = new File(downloadPath);
                            if (file.exists()) {
                                selectedMaterial.setLiked(true);
                            } else {
                                selectedMaterial.setLiked(false);
                            }
                        }
                        materials.add(selectedMaterial);
                    }
                    // selectedStore is whatever showStores parsed last, or an empty Material if no
                    // store has been parsed; storeAdapter is cleared so the search code treats
                    // materials as current.
                    materialAdapter = new MaterialAdapter(activity, MaterialStoreFragment.this, materials, selectedStore);
                    recyclerView.setAdapter(materialAdapter);
                    materialAdapter.notifyDataSetChanged();
                    storeAdapter = null;
                } else {
                    // An empty or missing info array shows the no-material message and keeps the
                    // previous adapter.
                    recyclerView.setVisibility(View.GONE);
                    emptyText.setText(activity.getResources().getString(R.string.no_material_found));
                    emptyText.setVisibility(View.VISIBLE);
                }
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onError(String error) {
                if (isAdded() && !isRemoving()) {
                    progressBar.setVisibility(View.GONE);
                }
                // On error the rows already loaded stay visible when there are any.
                if (materials.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyText.setText("");
                    emptyText.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyText.setText(activity.getResources().getString(R.string.no_material_found));
                    emptyText.setVisibility(View.VISIBLE);
                }
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public Map<String, String> getParams() {
                // Sends user_id, classId as store_id, and the keyword only when fromSearchOption
                // is true.
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", sharedHelper.getUserId());
                params.put("store_id", classId);
                if (fromSearchOption) {
                    params.put("keyword", searchKeyword);
                }

                if (isAdded()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                // Also queues a second request with the same params, backed by a future
                responseFuture = RequestFuture.newFuture();
                Request<JSONObject> request = new ReportingJsonRequest(Request.Method.POST,
                        ApiConstants.materialListUrl, params, responseFuture, responseFuture);
                request.setShouldCache(false);
                // The extra request skips the cache and waits up to 100 seconds with no retries;
                // both its result and its error go only to responseFuture.
                request.setRetryPolicy(new DefaultRetryPolicy(100 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(request);
                return params;
            }
        });
        request.send(requestQueue);
    }

    /**
     * Creates or renames a store depending on isCreate, using the create or update endpoint, while
     * the dialog's own progress bar tracks the call. A numeric status of 0 closes the dialog and
     * reloads the current list when online; any other status only hides the progress bar, leaving
     * the dialog open with no message.
     */
    public void saveStore(final String storeName, final ProgressBar progressBar, final Dialog dialog, final Boolean isCreate, String storeId) {
        String url = "";
        ApiRequest request = null;
        if (isCreate) {
            url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://learning-portal.example/api/create_store");
            request = new ApiRequest(Request.Method.POST, url);
        } else {
            url = com.lorriro.webserviceConstant.ApiUrls.serverUrl("https://learning-portal.example/api/update_store");
            request = new ApiRequest(Request.Method.POST, url);
        }
        final String url1 = url;
        // Copied into a final local so the anonymous listener can read it.
        final String storeId1 = storeId;
        request.setListener(new ApiListener() {
            @Override
            public void onResponse(JSONObject response) {
                progressBar.setVisibility(View.GONE);
                if (response.optInt("status") == 0) {
                    dialog.dismiss();
                    String message = response.optString("msg");
                    if (NetworkUtils.isConnected(context)) {
                        refreshList(materialMode);
                    }
                }
            }

            @Override
            public void onError(String error) {
                progressBar.setVisibility(View.GONE);
                // Errors are shown as a toast, and the dialog stays open.
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Create sends the class along with the institute, department and year ids from
                // preferences, using 0 when the department or year is missing; rename sends only
                // the user, the new name and storeId.
                if (isCreate) {
                    params.put("user_id", sharedHelper.getUserId());
                    params.put("class_id", classId);
                    params.put("institute_id", PrefsHelper.getString("institute_id", ""));
                    params.put("department_id", String.valueOf(PrefsHelper.getInt("selected_dept_id", 0)));
                    params.put("year_id", String.valueOf(PrefsHelper.getInt("selected_year_id", 0)));
                    params.put("store_name", storeName);
                    if (userType == 3) {
                        params.put("guest_class", "1");
                    }
                } else {
                    params.put("user_id", sharedHelper.getUserId());
                    params.put("store_name", storeName);
                    params.put("store_id", storeId1);
                }
                progressBar.setVisibility(View.VISIBLE);
                return params;
            }
        });
        request.send(requestQueue);
    }

    /**
     * Reports a finished download for material id. On status 0 it writes the returned count and
     * the downloaded flag into the row at position, then reloads the materials. The position comes
     * from preferences, so it is checked against materials before use.
     */
    public void recordDownload(final String id, final int position) {
        ApiRequest request = new ApiRequest(Request.Method.POST, ApiConstants.downloadCountUrl);
        request.setListener(new ApiListener() {
            @Override
            public void onResponse(JSONObject response) {
                // All UI work is skipped once the fragment is detached.
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                    if (response.optInt("status") == 0) {
                        String count = response.optString("download_count");
                        // Example: position 2 with three materials updates the third row; position
                        // 3 or -1 skips the update, but the reload still runs.
                        if (materialAdapter != null && position >= 0 && position < materials.size()) {
                            selectedMaterial = materials.get(position);
                            selectedMaterial.setCommentId(count);
                            selectedMaterial.setLiked(true);
                            materialAdapter.notifyDataSetChanged();
                        }
                        //Reload the materials
                        refreshList(true);
                    }
                }
            }

            @Override
            public void onError(String error) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Only mat_id is sent.
                params.put("mat_id", id);
                // Also builds a second request with the same params, backed by a future
                responseFuture = RequestFuture.newFuture();
                Request<JSONObject> request = new ReportingJsonRequest(Request.Method.POST,
                        ApiConstants.downloadCountUrl, params, responseFuture, responseFuture);
                request.setShouldCache(false);
                request.setRetryPolicy(new DefaultRetryPolicy(100 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                progressBar.setVisibility(View.VISIBLE);
                return params;
            }
        });
        request.send(requestQueue);
    }

    /**
     * Adapter for store rows. It displays filteredStores, which is the fragment's stores list
     * itself, and keeps allStores as a copy taken at construction to filter from; clear() empties
     * only that copy.
     */
    public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreViewHolder> {
        private Activity context;
        private ArrayList<Material> allStores;
        ArrayList<Material> filteredStores = new ArrayList<Material>();
        Material selectedStore = new Material();
        PopupWindow popupWindow = null;


        public StoreAdapter(Activity context, ArrayList<Material> stores,Fragment fragment) {
            this.context = context;
            // No copy is made here: this list and the fragment's stores are the same object.
            this.filteredStores = stores;
            allStores = new ArrayList<Material>();
            // Snapshot that filter() draws from; later changes to the shared list do not reach it.
            allStores.addAll(filteredStores);
            UserSession session = new UserSession(context);
        }

        public void clear() {
            allStores.clear();
            notifyDataSetChanged();
        }

        @Override
        public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.raw_material_store_list, parent, false);
            return new StoreViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final StoreViewHolder holder, final int position) {
            // The adapter's selectedStore field is overwritten on each bind, so the click handlers
            // read filteredStores by position instead.
            selectedStore = filteredStores.get(position);
            String image = selectedStore.getSize();
            // Uses the store picture from size (profile_picture) when set, otherwise the launcher
            // icon; both are cropped to a circle at the "fourty" dimen size.
            if (image != null && image.length() > 0) {
                RequestCreator creator = Picasso.with(context)
                        .load(image);
                creator.centerCrop();
                creator.resize((int) context.getResources().getDimension(R.dimen.fourty), (int) context.getResources().getDimension(R.dimen.fourty));
                creator.noFade();
                creator.transform(new CircleTransform());
                creator.placeholder(R.mipmap.ic_launcher);
                creator.error(R.mipmap.ic_launcher);
                creator.into(holder.userImage);
            } else {
                RequestCreator creator = Picasso.with(context)
                        .load(R.mipmap.ic_launcher);
                creator.noFade();
                creator.transform(new CircleTransform());
                creator.centerCrop();
                creator.resize((int) context.getResources().getDimension(R.dimen.fourty), (int) context.getResources().getDimension(R.dimen.fourty));
                creator.into(holder.userImage);
            }
            holder.createdBy.setText(selectedStore.getFormat());
            // The number shown is position+1 within the current filtered list, so it renumbers
            // after filtering, unlike the title set in showStores.
            holder.indexText.setText(""+(position+1));
            holder.storeName.setText(selectedStore.getDescription());
            holder.createdOn.setText(selectedStore.getThumbnail());

            // The file count appears in two views, materialCount and folderText.
            holder.materialCount.setText(selectedStore.getDate());
            holder.freeCount.setText(selectedStore.getDownloads());
            holder.premiumCount.setText(selectedStore.getViews());
            holder.folderText.setText(selectedStore.getDate());
            // The menu button appears only when can_edit was 1.
            if(selectedStore.getRank() == 1) {
                holder.actionButton.setVisibility(View.VISIBLE);
            }
            else {
                holder.actionButton.setVisibility(View.GONE);
            }

            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is captured at bind time, and the store id and name are read
                    // from filteredStores when tapped.
                    showItemMenu(position, view, filteredStores.get(position). getLink(), filteredStores.get(position). getDescription());
                }
            });
        }

        /**
         * Toggles an edit/delete popup under the tapped view. If the previous popup is still
         * showing, it is dismissed and no new one is shown; otherwise a new focusable popup is
         * created. The share entry opens the rename dialog, the flag entry opens the delete
         * dialog, and tapping the background closes the popup.
         */
        public void showItemMenu(final int position, View v, final String storeId, final String storeTitle) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.custom_popup_edit_delete, null, false);
            TextView tvShare = (TextView) popupView.findViewById(R.id.popup_edit_delete_tv_share);
            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showStoreDialog(false, storeTitle, storeId);
                    popupWindow.dismiss();
                }
            });
            TextView tvFlag = (TextView) popupView.findViewById(R.id.popup_edit_delete_tv_flag);
            RelativeLayout rlMain = (RelativeLayout) popupView.findViewById(R.id.popup_edit_delete_rl_main);
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                // Stored in the field so that the next tap and the entry handlers can dismiss it.
                popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
                // Set background drawable to make it be dismissed when users touches outside
                popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), ""));

                // Make the popup be focusable
                popupWindow.setFocusable(true);

                // Make popup dismiss when touched outside
                popupWindow.setOutsideTouchable(true);
                popupWindow.showAsDropDown(v);
            }
            rlMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });

            tvFlag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog(position, storeId, storeTitle);
                    popupWindow.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return filteredStores.size();
        }

        /**
         * Rebuilds the shared filtered list from allStores. Empty text restores every store;
         * otherwise it keeps the stores whose name contains the text, ignoring case under the
         * default locale. Example: "phy" keeps "Physics Notes" and drops "Algebra".
         */
        public void filter(String text) {
            text = text.toLowerCase(Locale.getDefault());
            filteredStores.clear();
            if (text.length() == 0) {
                if (allStores != null) {
                    filteredStores.addAll(allStores);
                }
            } else {
                if (allStores != null && allStores.size() > 0) {
                    for (Material curMaterial : allStores) {
                        if (curMaterial.getDescription().toLowerCase(Locale.getDefault()).contains(text)) {
                            filteredStores.add(curMaterial);
                        }
                    }
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Holds one row's views and opens that store when the row is tapped.
         */
        public class StoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            LinearLayout contentLayout;
            ImageView userImage;
            TextView createdBy;
            TextView indexText;
            TextView storeName;
            TextView createdOn;
            TextView materialCount;
            TextView freeCount;
            TextView premiumCount;

            ImageView actionButton;
            TextView folderText;

            public StoreViewHolder(View itemView) {
                super(itemView);
                contentLayout = (LinearLayout) itemView.findViewById(R.id.llContentCardLayout);
                userImage = (ImageView) itemView.findViewById(R.id.raw_store_list_iv_user_image);
                createdBy = (TextView) itemView.findViewById(R.id.raw_store_list_tv_created_by);
                indexText = (TextView) itemView.findViewById(R.id.raw_store_list_tv_index);
                storeName = (TextView) itemView.findViewById(R.id.raw_store_list_tv_store_name);
                createdOn = (TextView) itemView.findViewById(R.id.raw_store_list_tv_store_created_on);
                materialCount = (TextView) itemView.findViewById(R.id.raw_store_list_tv_material_count);
                freeCount = (TextView) itemView.findViewById(R.id.raw_store_list_tv_free);
                premiumCount = (TextView) itemView.findViewById(R.id.raw_store_list_tv_premium);
                folderText = itemView.findViewById(R.id.tvFolder);
                actionButton = itemView.findViewById(R.id.raw_store_list_iv_action);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The layout position indexes filteredStores, so a tap opens the store as
                // currently filtered; the intent carries from=2 and the Material under
                // "MaterialStoreList" for FragmentHelperActivity.
                int position = this.getLayoutPosition();
                Intent intent = new Intent(context, FragmentHelperActivity.class);
                intent.putExtra("from", 2);
                intent.putExtra("MaterialStoreList", filteredStores.get(position));
                context.startActivity(intent);
            }
        }
    }
}
