/*
 * Shows the files of one material store in a RecyclerView, fetched from the server in pages of 60
 * and narrowed by a file-type spinner. loadFiles sends the current offset. Its callback either
 * replaces or appends to files according to pageMode, then rebuilds filteredFiles through
 * filterFiles using the selected filterType; filteredFiles is the list given to the adapter. Swipe
 * refresh, notification broadcasts and successful deletes all reset offset and pageMode to 0
 * before reloading, while scrolling reloads with the current values to fetch the next page.
 * Deletes start from the adapter's option menu and go through a confirmation dialog, and a toggle
 * swaps between grid and list layouts by rebuilding the adapter on the same list.
 */
package com.lorriro.materialStoreModule.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.EndlessScrollListener;
import com.lorriro.activity.BaseActivity;
import com.lorriro.authenticationModule.brodCastReciverUtilsForNotification.NotificationRegistrar;
import com.lorriro.authenticationModule.callback.ResultCallback;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.holidayCalendarModule.popupMenuUtils.PowerMenuItem;
import com.lorriro.materialStoreModule.adapter.MaterialFilesListAdapter;
import com.lorriro.materialStoreModule.adapter.MaterialStoreListAdapter;
import com.lorriro.model.AllMaterialFileListModel;
import com.lorriro.model.GenericAPIResponse;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaterialFilesListActivity extends BaseActivity {

    /**
     * Read from the store_id intent extras; only the value 1 shows the add-files button, and the
     * value is passed to every adapter created here.
     */
    int canUploadMaterial;
    @BindView(R.id.rlTitleLayout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.txtMaterialStoreName)
    TextView txtMaterialStoreName;
    @BindView(R.id.rvMaterialFileList)
    RecyclerView rvMaterialFileList;
    @BindView(R.id.txtNoFilesFound)
    TextView txtNoFilesFound;

    @BindView(R.id.fabAddMaterialFiles)
    FloatingActionButton fabAddMaterialFiles;

    @BindView(R.id.imgBackArrow)
    ImageView imgBackArrow;

    @BindView(R.id.llSpinnerToolbar)
    LinearLayout llSpinnerToolbar;
    @BindView(R.id.toolbarFileList)
    Toolbar toolbarFileList;
    @BindView(R.id.imgViewToggleBtn)
    ImageButton imgViewToggleBtn;
    @BindView(R.id.swipeRefreshForFileList)
    SwipeRefreshLayout swipeRefreshForFileList;
    @BindView(R.id.include)
    NestedScrollView include;

    @BindView(R.id.spinnerSelectType)
    Spinner spinnerSelectType;

    @BindView(R.id.imgListViewType)
    ImageView imgListViewType;

    /**
     * Intent extra text parsed into itemId; Integer.parseInt throws NumberFormatException if it is
     * not a whole number.
     */
    private String materialIdText;
    /**
     * Store id sent with every file-list request; set from the materialId extra or, when present,
     * the store_id extra.
     */
    private int itemId;
    String storeName = "";
    private NotificationRegistrar notificationReceiver;
    /**
     * Static, so it is shared by every instance of this activity: set true in onResume and false
     * in onPause, and read through isInFront.
     */
    private static boolean resumed;
    /**
     * Every file loaded so far across all pages; filterFiles rebuilds filteredFiles from this
     * list.
     */
    ArrayList<AllMaterialFileListModel.InfoBean> files = new ArrayList<>();
    /**
     * The list passed to each adapter; code changes this list in place and then notifies the
     * adapter rather than assigning a new list.
     */
    ArrayList<AllMaterialFileListModel.InfoBean> filteredFiles = new ArrayList<>();
    private MaterialFilesListAdapter adapter;
    /**
     * 0 makes the next non-empty response clear both lists before adding; 1 makes it append. It is
     * reset to 0 together with offset for any full reload.
     */
    private int pageMode = 0;
    /**
     * Index of the first file requested; it grows by 60 after each non-empty page, e.g. 0, then
     * 60, then 120.
     */
    private int offset = 0;
    private ArrayList<AllMaterialFileListModel.InfoBean> studentsFullList = new ArrayList<>();
    /**
     * Stops scroll events from starting a second request while one is pending; cleared on every
     * exit of loadFiles, including the no-network return.
     */
    private boolean isLoading = false;
    private String[] spinnerItems;
    boolean isGridView = true;
    /**
     * Lowercase spinner value, reapplied after each loaded page; it starts as all, so every file
     * shows until a type is chosen.
     */
    private String filterType = "all";
    /**
     * A value of 1 makes back navigation open MaterialStoreListActivity; it is read together with
     * the materialId extra.
     */
    int backPressFlag = 0;
    EndlessScrollListener endlessScrollListener;
    /**
     * Kept in a field because configureLayoutManager replaces it and the endless scroll listener
     * is built from it.
     */
    RecyclerView.LayoutManager layoutManager;

    public static void markPaused() {
        resumed = false;
    }

    public static void markResumed() {
        resumed = true;
    }

    /**
     * Fetches one page of up to 60 files for itemId, starting at offset. Callers set offset and
     * pageMode first: both 0 for a fresh list, or the current values to append the next page.
     */
    private void loadFiles() {
        // Without a connection no request is made, but the refresh spinner and isLoading are still
        // cleared so that later refreshes and scrolls can start a new load.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            if (swipeRefreshForFileList.isRefreshing()) {
                swipeRefreshForFileList.setRefreshing(false);
            }
            hideProgressDialog();
            isLoading = false;
            return;
        }
        showProgressDialog();
        Call<AllMaterialFileListModel> materialFileListCall = ApiClient.getApiInterface().getAllMaterialFileList(AppUtils.SessionPrefs.getUserId(), itemId, 60, offset);
        materialFileListCall.enqueue(new Callback<AllMaterialFileListModel>() {
            @Override
            public void onFailure(Call<AllMaterialFileListModel> call, Throwable t) {
                isLoading = false;
                hideProgressDialog();
                swipeRefreshForFileList.setRefreshing(false);
                AppUtils.handleError(t);

            }

            @Override
            public void onResponse(Call<AllMaterialFileListModel> call, Response<AllMaterialFileListModel> response) {
                isLoading = false;
                hideProgressDialog();
                // An empty body only stops the refresh spinner; the list on screen is left alone.
                if (response.body() == null) {
                    swipeRefreshForFileList.setRefreshing(false);
                    return;
                }
                AllMaterialFileListModel model = response.body();

                // Status 0 is the only case that can add files.
                if (model.getStatus() == 0) {
                    if (!swipeRefreshForFileList.isRefreshing()) {
                        hideProgressDialog();
                    } else {
                        swipeRefreshForFileList.setRefreshing(false);
                    }

                    if (model.getInfo() != null && model.getInfo().size() > 0) {

                        // Clearing here, only after a non-empty reply has arrived, keeps the old
                        // list on screen during a reload and when the reload returns nothing.
                        if (pageMode == 0) {
                            files.clear();
                            filteredFiles.clear();
                        }

                        files.addAll(model.getInfo());
                        // filteredFiles briefly holds the unfiltered page; filterFiles below
                        // rebuilds it from files.
                        filteredFiles.addAll(model.getInfo());
                        // Checked before offset advances, so it is true for the first page of a
                        // fresh load, and it resets the endless scroll listener's page counters to
                        // match.
                        if (offset == 0) {
                            endlessScrollListener.setCurrentPage(0);
                            endlessScrollListener.setPreviousTotal(0);
                            endlessScrollListener.setStartingPageIndex(0);
                            endlessScrollListener.setLoading(true);
                        }

                        // Advance the page offset once the list already holds loaded files
                        if (filteredFiles.size() > 0) {
                            // Once any page has been shown, later responses switch to append mode.
                            // For example, after the page at offset 0 is added, this moves
                            // offset to 60 for the next request.
                            pageMode = 1;
                            offset += 60;

                        }

                        // filterType starts as all and the spinner only sets non-empty lowercase
                        // names, so with the values shown this always runs filterFiles, which also
                        // updates the empty-state views.
                        if (!filterType.equalsIgnoreCase("")) {
                            filterFiles(filterType);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {

                        // An empty page, e.g. scrolling past the last file, adds nothing and
                        // leaves offset unchanged; only the empty-state text is updated from what
                        // is already loaded.
                        if (filteredFiles.size() > 0) {
                            txtNoFilesFound.setVisibility(View.GONE);
                            rvMaterialFileList.setVisibility(View.VISIBLE);
                        } else {
                            txtNoFilesFound.setVisibility(View.VISIBLE);
                            rvMaterialFileList.setVisibility(View.GONE);
                        }

                    }
                } else {

                    // A non-zero status keeps the current list and only updates the empty-state
                    // text and the loading indicators.
                    if (filteredFiles.size() > 0) {
                        txtNoFilesFound.setVisibility(View.GONE);
                        rvMaterialFileList.setVisibility(View.VISIBLE);
                    } else {
                        txtNoFilesFound.setVisibility(View.VISIBLE);
                        rvMaterialFileList.setVisibility(View.GONE);
                    }
                    if (!swipeRefreshForFileList.isRefreshing()) {
                        hideProgressDialog();
                    } else {
                        swipeRefreshForFileList.setRefreshing(false);
                    }

                }

            }
        });

    }

    /**
     * Asks the server to delete fileId. On status 0 it drops the row at position, then refetches
     * the whole list from offset 0. Offline, it returns with no request and no message.
     */
    private void deleteFile(int fileId, int position) {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        Call<GenericAPIResponse> call = ApiClient.getApiInterface().getDeleteMaterialFile(AppUtils.SessionPrefs.getUserId(), fileId);
        call.enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                hideProgressDialog();
                AppUtils.showToast(getResources().getString(R.string.something_went_wrong_));
                AppUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                hideProgressDialog();
                if (response == null) {
                    return;
                }
                GenericAPIResponse genericAPIResponse = response.body();
                if (genericAPIResponse == null) {
                    return;
                }
                if (genericAPIResponse.getStatus() == 0) {
                    // position indexes filteredFiles, which the adapter shows; the same
                    // entry is then removed from files.
                    files.remove(filteredFiles.remove(position));
                    adapter.notifyItemRemoved(position);
                    adapter.notifyItemRangeChanged(position, filteredFiles.size());
                    // Resetting offset and pageMode makes the reload's reply, if non-empty,
                    // replace both lists, so the local removal above only covers the wait.
                    offset = 0;
                    pageMode = 0;
                    loadFiles();
                } else {
                    // On a non-zero status the server's message is shown and the list is left
                    // unchanged.
                    AppUtils.showToast(genericAPIResponse.getMsg());
                }
            }
        });

    }

    /**
     * Rebuilds filteredFiles from files for one type name, matched case-insensitively. The
     * extension is the text from the last dot onward, lowercased, and is tested by substring: e.g.
     * week1.PDF gives .pdf and matches pdf, and .docx matches doc. Files whose path has no dot
     * match only all, and a name outside these cases leaves the result empty.
     */
    private void filterFiles(String item) {
        ArrayList<AllMaterialFileListModel.InfoBean> tempFile = new ArrayList<>();
        switch (item.toLowerCase()) {
            case "all":
                tempFile.clear();
                tempFile.addAll(files);
                break;
            case "pdf":
                for (int i = 0; i < files.size(); i++) {
                    String path = files.get(i).getFile_path();
                    // Paths without a dot are skipped, since lastIndexOf would return -1 and
                    // substring would throw.
                    if (path.contains(".")) {
                        String ext_name = path.substring(path.lastIndexOf("."));
                        ext_name = ext_name.toLowerCase();
                        String str = "@@@@Filter Response extension : " + ext_name;
                        String tempItem = "@@@@Filter Response item : " + item.toLowerCase();

                        if (ext_name.contains(".pdf")) {
                            tempFile.add(files.get(i));
                        }
                    }
                }
                break;
            case "ppt":
                for (int i = 0; i < files.size(); i++) {
                    String path = files.get(i).getFile_path();
                    if (path.contains(".")) {
                        String ext_name = path.substring(path.lastIndexOf("."));
                        ext_name = ext_name.toLowerCase();
                        String str = "@@@@Filter Response extension : " + ext_name;
                        String tempItem = "@@@@Filter Response item : " + item.toLowerCase();

                        // contains("ppt") already covers .pptx.
                        if (ext_name.contains("ppt") || ext_name.contains("pptx")) {
                            tempFile.add(files.get(i));
                        }
                    }
                }
                break;
            case "image":
                for (int i = 0; i < files.size(); i++) {
                    String path = files.get(i).getFile_path();
                    if (path.contains(".")) {
                        String ext_name = path.substring(path.lastIndexOf("."));
                        ext_name = ext_name.toLowerCase();
                        String str = "@@@@Filter Response extension : " + ext_name;
                        String tempItem = "@@@@Filter Response item : " + item.toLowerCase();


                        // Only these three image extensions count; other image types fall outside
                        // this filter.
                        if (ext_name.contains(".png") || ext_name.contains(".jpg") || ext_name.contains(".jpeg")) {
                            tempFile.add(files.get(i));
                        }
                    }
                }
                break;
            case "video":
                for (int i = 0; i < files.size(); i++) {
                    String path = files.get(i).getFile_path();
                    String fileTypeList = files.get(i).getFile_type();
                    if (path.contains(".")) {
                        String ext_name = path.substring(path.lastIndexOf("."));
                        ext_name = ext_name.toLowerCase();
                        String str = "@@@@Filter Response extension : " + ext_name;
                        String tempItem = "@@@@Filter Response item : " + item.toLowerCase();


                        // The extension was lowercased above, so e.g. .MP4 in the path becomes
                        // .mp4 and matches here.
                        if (ext_name.contains("avi") || ext_name.contains("flv") || ext_name.contains("wmv") ||
                                ext_name.contains("mov") || ext_name.contains("mp4") || ext_name.contains("mpg") ||
                                ext_name.contains("mpeg") || ext_name.contains("3g2") || ext_name.contains("MOV") ||
                                ext_name.contains("3gp")) {

                            tempFile.add(files.get(i));
                        }
                    }
                }
                break;
            case "doc":
                for (int i = 0; i < files.size(); i++) {
                    String path = files.get(i).getFile_path();
                    if (path.contains(".")) {
                        String ext_name = path.substring(path.lastIndexOf("."));
                        ext_name = ext_name.toLowerCase();
                        String str = "@@@@Filter Response extension : " + ext_name;
                        String tempItem = "@@@@Filter Response item : " + item.toLowerCase();


                        // Substring tests also match longer extensions, e.g. .html passes through
                        // htm and .docx through doc.
                        if (ext_name.contains("doc") || ext_name.contains("docx") || ext_name.contains("rtf") ||
                                ext_name.contains("odt") || ext_name.contains("ods") || ext_name.contains("html")
                                || ext_name.contains("htm") || ext_name.contains("txt")) {

                            tempFile.add(files.get(i));
                        }
                    }
                }
                break;
            case "audio":
                for (int i = 0; i < files.size(); i++) {
                    String path = files.get(i).getFile_path();
                    if (path.contains(".")) {
                        String ext_name = path.substring(path.lastIndexOf("."));
                        ext_name = ext_name.toLowerCase();
                        String str = "@@@@Filter Response extension : " + ext_name;
                        String tempItem = "@@@@Filter Response item : " + item.toLowerCase();


                        if (ext_name.contains("mp3") || ext_name.contains("ogg") || ext_name.contains("aac") ||
                                ext_name.contains("wma") || ext_name.contains("flac")) {

                            tempFile.add(files.get(i));
                        }
                    }
                }
                break;
            case "xls":
                for (int i = 0; i < files.size(); i++) {
                    String path = files.get(i).getFile_path();
                    if (path.contains(".")) {
                        String ext_name = path.substring(path.lastIndexOf("."));
                        ext_name = ext_name.toLowerCase();
                        String str = "@@@@Filter Response extension : " + ext_name;
                        String tempItem = "@@@@Filter Response item : " + item.toLowerCase();


                        // contains("xls") already covers .xlsx.
                        if (ext_name.contains("xls") || ext_name.contains("xlsx")) {
                            tempFile.add(files.get(i));
                        }
                    }
                }
                break;
        }

        // Both branches replace filteredFiles with the result and notify the adapter; they differ
        // only in whether the list or the no-files text is shown.
        if (tempFile.size() > 0) {
            filteredFiles.clear();
            filteredFiles.addAll(tempFile);
            adapter.notifyDataSetChanged();
            txtNoFilesFound.setVisibility(View.GONE);
            rvMaterialFileList.setVisibility(View.VISIBLE);
        } else {
            filteredFiles.clear();
            filteredFiles.addAll(tempFile);
            txtNoFilesFound.setVisibility(View.VISIBLE);
            rvMaterialFileList.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
        String st = "@@@@Filter Response tempFile : " + tempFile;

    }

    /**
     * Returns the static flag set by the most recent onResume or onPause of any instance of this
     * activity.
     */
    public static boolean isInFront() {
        return resumed;
    }

    /**
     * Called by the endless scroll listener; it keeps offset and pageMode so the reply appends the
     * next page.
     */
    private void reloadFiles() {
        loadFiles();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_files_list);
        ButterKnife.bind(this);

        // If both the materialId and store_id extras are present, the store_id block runs second
        // and its itemId wins.
        if (getIntent().hasExtra("materialId")) {
            materialIdText = getIntent().getStringExtra("materialId");
            itemId = Integer.parseInt(materialIdText);
            backPressFlag = getIntent().getIntExtra("backPressFlag", 0);
        }
        if (getIntent().hasExtra("store_id")) {
            itemId = getIntent().getIntExtra("store_id", 1003232);
            storeName = getIntent().getStringExtra("store_name");
            // Only 1 enables uploading; any other value, including the fallback used when the
            // extra is absent, hides the add button.
            canUploadMaterial = getIntent().getIntExtra("can_upload_material", 23);
        }

        // initialization needs itemId, storeName and canUploadMaterial set first, because it shows
        // the name, builds the adapter and starts the first load.
        initialization();
    }

    /**
     * Builds a two-column grid manager or a single-column list manager from isGridView and
     * attaches it; the adapter's own mode is set separately through setListMode.
     */
    private void configureLayoutManager() {
        if (isGridView) {
            layoutManager = new GridLayoutManager(mContext, 2);
            rvMaterialFileList.setLayoutManager(layoutManager);
        } else {
            layoutManager = new LinearLayoutManager(mContext);
            rvMaterialFileList.setLayoutManager(layoutManager);
        }
    }

    /**
     * With backPressFlag 1, the store list is opened after the base class has handled back.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (backPressFlag == 1) {
            startActivity(new Intent(mContext, MaterialStoreListActivity.class));
        } else {
            finish();
        }
    }

    /**
     * Adapter menu callback: only a title equal, ignoring case, to the localized delete string
     * acts. id is the file id, and pos is forwarded as the position deleteFile removes from
     * filteredFiles.
     */
    MaterialFilesListAdapter.OptionSelectedListener popupMenuListener = new MaterialFilesListAdapter.OptionSelectedListener() {
        @Override
        public void onOptionSelected(View view, PowerMenuItem item, int id, int pos) {
            if (item.getTitle().equalsIgnoreCase(getString(R.string.delete))) {
                showDeleteConfirm(id, pos);
            }
        }
    };

    /**
     * Not cancelable, so the user must pick No, or Yes, which calls deleteFile with the same id
     * and position.
     */
    private void showDeleteConfirm(int fileId, int position) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MaterialFilesListActivity.this);
        dialogBuilder.setTitle(R.string.material_alert_msg);
        dialogBuilder.setMessage(getResources().getString(R.string.description_for_discard_this_file));
        dialogBuilder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteFile(fileId, position);

            }
        });
        dialogBuilder.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        dialogBuilder.setCancelable(false);
        dialogBuilder.show();
    }

    /**
     * Wires every listener and starts the first load. Order matters: the adapter and
     * endlessScrollListener must exist before loadFiles runs, since its callback notifies the
     * adapter and, for offset 0, resets the listener's counters.
     */
    private void initialization() {
        imgBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backPressFlag == 1) {
                    startActivity(new Intent(mContext, MaterialStoreListActivity.class));
                    finish();
                } else {
                    finish();
                }
            }
        });


        txtMaterialStoreName.setText(storeName);

        configureLayoutManager();
        adapter = new MaterialFilesListAdapter(mContext, filteredFiles, canUploadMaterial);
        adapter.setListMode(isGridView);
        rvMaterialFileList.setAdapter(adapter);


        AllMaterialFileListModel.InfoBean studentInfoBeans = new AllMaterialFileListModel.InfoBean();

        offset = 0;
        // Any scroll state change starts loadFiles with the current offset unless a load is
        // already pending, so this appends pages; isLoading is set here and cleared in loadFiles.
        rvMaterialFileList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!isLoading) {
                    isLoading = true;
                    loadFiles();
                }
            }
        });


        // Pull-to-refresh restarts from offset 0 in replace mode.
        swipeRefreshForFileList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageMode = 0;
                offset = 0;
                loadFiles();
            }
        });

        // Attached below to the NestedScrollView; each onLoadMore fetches the next page through
        // reloadFiles.
        endlessScrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                reloadFiles();
            }
        };

        include.setOnScrollChangeListener(endlessScrollListener);


        // Each notification received while registered, between onStart and onStop, reloads the
        // list from offset 0.
        notificationReceiver = new NotificationRegistrar(mActivity, new ResultCallback<String>() {
            @Override
            public void onResult(String value) {
                pageMode = 0;
                offset = 0;
                loadFiles();
            }
        });

        // Flips isGridView, swaps the layout manager and icon, and builds a new adapter on the
        // same filteredFiles. The option listener is set again because it is set per adapter.
        imgListViewType.setOnClickListener(view -> {
            if (isGridView) {
                isGridView = false;
                configureLayoutManager();
                imgListViewType.setImageResource(R.drawable.ic_gridview_layout);

                adapter = new MaterialFilesListAdapter(mContext, filteredFiles, canUploadMaterial);
                adapter.setListMode(isGridView);
                adapter.setOptionListener(popupMenuListener);
                rvMaterialFileList.setAdapter(adapter);
            } else {
                isGridView = true;
                configureLayoutManager();
                imgListViewType.setImageResource(R.drawable.ic_listview_menu);
                adapter = new MaterialFilesListAdapter(mContext, filteredFiles, canUploadMaterial);
                adapter.setListMode(isGridView);
                adapter.setOptionListener(popupMenuListener);
                rvMaterialFileList.setAdapter(adapter);
            }
        });


        if (canUploadMaterial == 1) {
            fabAddMaterialFiles.setVisibility(View.VISIBLE);
        } else {
            fabAddMaterialFiles.setVisibility(View.GONE);
        }

        fabAddMaterialFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new activity gets store and class ids from MaterialStoreListAdapter's static
                // getters, not from itemId.
                Intent intent = new Intent(mContext, AddFilesForStoreActivity.class);
                intent.putExtra("store_id", MaterialStoreListAdapter.getStoreId());
                intent.putExtra("class_id", MaterialStoreListAdapter.getClassId());
                intent.putExtra("is_edit", false);
                intent.putExtra("check", true);
                startActivity(intent);
            }
        });

        // First load; it runs after endlessScrollListener is assigned because the reply at offset
        // 0 resets that listener.
        offset = 0;
        loadFiles();


        // Lowercased on selection, these names match the keys in filterFiles.
        spinnerItems = new String[]{"ALL", "IMAGE", "PDF", "PPT", "DOC", "XLS", "VIDEO", "AUDIO"};

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_for_material, spinnerItems);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSelectType.setAdapter(spinnerAdapter);


        spinnerSelectType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Filters only the files already loaded; it makes no request.
                filterType = parent.getItemAtPosition(position).toString().toLowerCase();
                filterFiles(filterType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The first adapter gets the delete menu listener here; adapters created by the layout
        // toggle set their own.
        adapter.setOptionListener(popupMenuListener);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button takes the same route as the back key, and the event still
        // reaches the base class afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        markPaused();
        super.onPause();
    }

    @Override
    protected void onResume() {
        markResumed();
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Registration is tied to onStart and onStop, so reloads from notifications happen only
        // while the activity is visible; the receiver must already exist from onCreate.
        notificationReceiver.register();
        super.onStart();
    }

    @Override
    protected void onStop() {
        notificationReceiver.unregister();
        super.onStop();
    }
}
