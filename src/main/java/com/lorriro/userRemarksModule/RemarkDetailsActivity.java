/*
 * Shows one user remark in detail. The activity reads a remark id from its launch intent, binds
 * its views, wires three RecyclerViews to lists it owns, and requests the remark from the server.
 * The Retrofit callback fills those lists in place, notifies each adapter, and sets text, tints
 * and visibilities from the response. Attachment taps open a gallery over a parallel list of
 * download entries, built from the attachment paths in the same order. Setup must finish before
 * the request is sent, because the callback writes to the adapters and to the read-more helper
 * that setup creates.
 */
package com.lorriro.userRemarksModule;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.announcement.Utils.ReadMoreText;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.model.DownloadFileModel;
import com.lorriro.model.UserRemarkDetailsModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.userRemarksModule.adapters.AdapterRemarkDetailsAttachmentList;
import com.lorriro.userRemarksModule.adapters.AdapterRemarkDetailsSelectedUserFacultyAdminList;
import com.lorriro.userRemarksModule.adapters.AdapterRemarksDynamicDetailsList;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * View fields stay package-private because the binding class in this package assigns them
 * directly, and making them private would stop those assignments from compiling.
 */
public class RemarkDetailsActivity extends BaseActivity {
    @BindView(R.id.card_bg)
    LinearLayout cardBg;
    
    @BindView(R.id.txTitleNew)
    TextView txTitleNew;
    
    @BindView(R.id.txtRemarkType)
    TextView txtRemarkType;
    
    @BindView(R.id.txtPrivacy)
    TextView txtPrivacy;
    
    @BindView(R.id.imgPrivacyFlag)
    ImageView imgPrivacyFlag;
    
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    
    @BindView(R.id.rvSelectedUsers)
    RecyclerView rvSelectedUsers;
    
    @BindView(R.id.txtRemarkCategory)
    TextView txtRemarkCategory;
    
    @BindView(R.id.txtGivenBy)
    TextView txtGivenBy;
    
    @BindView(R.id.txtRemarkTime)
    TextView txtRemarkTime;
    
    @BindView(R.id.rvAttechament)
    RecyclerView rvAttechament;
    
    @BindView(R.id.rvDynamicRemarksList)
    RecyclerView rvDynamicRemarksList;
    
    @BindView(R.id.llDummyLineAttachment)
    LinearLayout llDummyLineAttachment;
    
    /**
     * Id of the remark to show, taken from the userRemarkID intent extra in onCreate and sent as
     * the last argument of the details request.
     */
    private int remarkId;
    /**
     * Built once in initialization and then used by the response callback to put the description
     * into txtDescription with read more and read less labels.
     */
    private ReadMoreText readMoreHelper;
    /**
     * Holds the latest parsed response body and stays null until a response with a body arrives.
     */
    private UserRemarkDetailsModel remarkDetails = null;
    /**
     * Backs the selected users list. The callback clears and refills it in place and then notifies
     * selectedUsersAdapter, so this list reference must not be replaced.
     */
    private List<UserRemarkDetailsModel.RemarksBean.UsersBean> selectedUsers = new ArrayList<>();
    private List<UserRemarkDetailsModel.RemarksBean.AttachmentBean> attachments = new ArrayList<>();
    /**
     * Backs the custom field list in rvDynamicRemarksList. The callback appends to it and then
     * notifies dynamicRemarksAdapter.
     */
    private List<UserRemarkDetailsModel.RemarksBean.CustomFieldsBean> customFields = new ArrayList<>();
    /**
     * Holds one entry per attachment, in the same order as attachments, so the adapter position
     * passed to the click listener indexes the matching file.
     */
    private ArrayList<DownloadFileModel> downloadFiles = new ArrayList<>();
    
    /**
     * Created by the setup methods before the request is sent, because onResponse calls
     * notifyDataSetChanged on each of them.
     */
    private AdapterRemarkDetailsSelectedUserFacultyAdminList selectedUsersAdapter;
    private AdapterRemarkDetailsAttachmentList attachmentAdapter;
    private AdapterRemarksDynamicDetailsList dynamicRemarksAdapter;
    
    /**
     * Requests the details of remarkId for the session's role, institute, institute user and
     * selected year, then fills the screen in the callback. With no network it returns at once,
     * without showing the progress dialog or sending anything.
     */
    private void loadRemarkDetails() {
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        
        ApiClient.getApiInterface().getRemarkDetailsFacultyAdminModelList(AppUtils.SessionPrefs.getRole(), AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getInstituteUserId(), AppUtils.SessionPrefs.getSelectedYearId(), remarkId
        ).enqueue(new Callback<UserRemarkDetailsModel>() {
            // Retrofit on Android runs this callback on the main thread, which is why it updates
            // views directly.
            @Override
            public void onResponse(Call<UserRemarkDetailsModel> call, Response<UserRemarkDetailsModel> response) {
                if (response == null) {
                    return;
                }
                // A body can be absent on a non-success HTTP response; the dialog is then hidden
                // and nothing is shown.
                remarkDetails = response.body();
                if (remarkDetails == null) {
                    hideProgressDialog();
                    return;
                }
                // Both lists are emptied before they are refilled, so a repeated response does not
                // duplicate their rows.
                attachments.clear();
                selectedUsers.clear();
                // Status 0 fills the screen from the remark. Any other status only shows the
                // server message as a toast.
                if (remarkDetails.getStatus() == 0) {
                    attachments.addAll(remarkDetails.getRemarks().getAttachment());
                    attachmentAdapter.notifyDataSetChanged();
                    selectedUsers.addAll(remarkDetails.getRemarks().getUsers());
                    selectedUsersAdapter.notifyDataSetChanged();
                    customFields.addAll(remarkDetails.getRemarks().getCustom_fields());
                    dynamicRemarksAdapter.notifyDataSetChanged();
                    txTitleNew.setText(remarkDetails.getRemarks().getTitle());
                    
                    readMoreHelper.addReadMoreTo(txtDescription, remarkDetails.getRemarks().getDescription());
                    
                    txtRemarkType.setText(remarkDetails.getRemarks().getType().getName());
                    // The type name picks the badge tint and is compared ignoring case: Positive
                    // gives teal, Negative red, Nuteral orange, and any other name blue.
                    if (remarkDetails.getRemarks().getType().getName().equalsIgnoreCase("Positive")) {
                        txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.teal_new)));
                    } else if (remarkDetails.getRemarks().getType().getName().equalsIgnoreCase("Negative")) {
                        txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.red_new)));
                    } else if (remarkDetails.getRemarks().getType().getName().equalsIgnoreCase("Nuteral")) {
                        txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.orange_new)));
                    } else {
                        txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.blue_new)));
                    }
                    
                    // An is_public value of 1 shows the Public label and a blue flag. Any other
                    // value, such as 0, shows Private and a red flag.
                    txtPrivacy.setText(remarkDetails.getRemarks().getIs_public() == 1 ? getResources().getString(R.string.Public) : getResources().getString(R.string.Private));
                    if (remarkDetails.getRemarks().getIs_public() == 1) {
                        imgPrivacyFlag.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.blue1)));
                    } else {
                        imgPrivacyFlag.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.red_new)));
                    }
                    
                    txtRemarkCategory.setText(remarkDetails.getRemarks().getCategory().getName());
                    txtGivenBy.setText(remarkDetails.getRemarks().getCreator());
                    txtRemarkTime.setText(remarkDetails.getRemarks().getDate());
                    
                    // Builds one download entry per attachment. URLUtil.guessFileName, given no
                    // content disposition or MIME type, takes the name from the last path segment,
                    // so a path ending in files/report.pdf gives report.pdf.
                    // AppUtils.getRawExtension then derives the extension from that name.
                    for (UserRemarkDetailsModel.RemarksBean.AttachmentBean file : attachments) {
                        String filePath = file.getPath();
                        String fname = URLUtil.guessFileName(filePath, null, null);
                        
                        String extn = AppUtils.getRawExtension(fname);
                        downloadFiles.add(new DownloadFileModel(fname, "", extn, filePath));
                    }
                    
                    // The custom field list is shown only when is_fillup_by_custom_field is 1.
                    // Otherwise GONE removes it from the layout.
                    if (remarkDetails.getRemarks().getIs_fillup_by_custom_field() == 1) {
                        rvDynamicRemarksList.setVisibility(View.VISIBLE);
                    } else {
                        rvDynamicRemarksList.setVisibility(View.GONE);
                    }
                    
                    // The attachment divider line is hidden when there are no attachments.
                    if (attachments.isEmpty()) {
                        llDummyLineAttachment.setVisibility(View.GONE);
                    } else {
                        llDummyLineAttachment.setVisibility(View.VISIBLE);
                    }
                    
                } else {
                    AppUtils.showToast(remarkDetails.getMsg());
                    
                }
                hideProgressDialog();
            }
            
            // Network or parsing failures arrive here. The dialog is hidden and the error is
            // passed to AppUtils.handleError.
            @Override
            public void onFailure(Call<UserRemarkDetailsModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }
    
    /**
     * Shows the up arrow and sets the screen title. The home tap that the arrow produces is
     * handled in onOptionsItemSelected.
     */
    private void setupActionBar() {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.UserRemarksDetails));
        
    }
    
    /**
     * Attaches an adapter over attachments. A tap opens the user remark gallery over
     * downloadFiles, starting at the tapped position.
     */
    private void setupAttachmentList() {
        attachmentAdapter = new AdapterRemarkDetailsAttachmentList(mContext, attachments);
        rvAttechament.setAdapter(attachmentAdapter);
        
        attachmentAdapter.setOnAttachmentClickListener(new AdapterRemarkDetailsAttachmentList.AttachmentClickListener() {
            @Override
            public void onAttachmentClick(int position) {
                AppUtils.openUserRemarkGallery(mContext,downloadFiles,position);
            }
        });
        
    }
    
    /**
     * Lays out the selected users with a FlexboxLayoutManager. The value 0 for direction and for
     * justify content is the library's ROW and FLEX_START, so items run in rows from the start
     * edge.
     */
    private void setupSelectedUsersList() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(0);
        layoutManager.setJustifyContent(0);
        rvSelectedUsers.setLayoutManager(layoutManager);
        selectedUsersAdapter = new AdapterRemarkDetailsSelectedUserFacultyAdminList(mContext, selectedUsers);
        rvSelectedUsers.setAdapter(selectedUsersAdapter);
    }
    
    /**
     * Shows the custom fields in a plain vertical list.
     */
    private void setupDynamicRemarksList() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        rvDynamicRemarksList.setLayoutManager(mLayoutManager);
        dynamicRemarksAdapter = new AdapterRemarksDynamicDetailsList(mContext, customFields);
        rvDynamicRemarksList.setAdapter(dynamicRemarksAdapter);
    }
    
    /**
     * Order matters here. Views must be bound before any setup touches them, and the adapters and
     * read-more helper must exist before loadRemarkDetails, because its callback uses all of them.
     */
    private void initialization() {
        // ButterKnife fills the @BindView fields from this activity's window, so setContentView in
        // onCreate must already have run.
        ButterKnife.bind(this);
        setupActionBar();
        setupSelectedUsersList();
        setupAttachmentList();
        setupDynamicRemarksList();
        // The read-more labels use the same color for both states and are not underlined.
        ReadMoreText.Builder builder = new ReadMoreText.Builder(mContext);
        builder.setMoreLabel(mContext.getResources().getString(R.string.read_more));
        builder.setLessLabel(mContext.getResources().getString(R.string.read_less));
        builder.setMoreLabelColor(mContext.getResources().getColor(R.color.deep_blue_new));
        builder.setLessLabelColor(mContext.getResources().getColor(R.color.deep_blue_new));
        builder.setLabelUnderlined(false);
        builder.setMoreLabelSize(40.0F);
        builder.setLessLabelSize(40.0F);
        readMoreHelper = builder.build();
        
        loadRemarkDetails();
    }
    
    /**
     * The layout is set before initialization binds the views. Without a userRemarkID extra the
     * activity finishes. The second argument to getIntExtra is only returned when the extra is
     * absent, which hasExtra has already ruled out.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark_details);
        if (getIntent().hasExtra("userRemarkID")) {
            remarkId = getIntent().getIntExtra("userRemarkID", 999999999);
        } else {
            finish();
        }
        initialization();
    }
    
    /**
     * The up arrow arrives as android.R.id.home and is treated as a back press, while every other
     * item goes to the superclass. Placing the default label first does not change which case
     * matches.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            default:
                return super.onOptionsItemSelected(item);
            case android.R.id.home:
                onBackPressed();
                return true;
        }
    }
}
