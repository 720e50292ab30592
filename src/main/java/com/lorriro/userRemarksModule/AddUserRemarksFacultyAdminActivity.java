/*
 * Lets a user write a new remark about selected users, or edit an existing one when a remark id is
 * present. The user picks recipients from a live search popup, chooses a type and category from
 * collapsible lists, and sets the date, visibility, flags and up to three attachments. onCreate
 * sets up the views and starts the type/category and add-flag requests. In edit mode the
 * type/category response then starts the edit-flag and remark-detail requests that fill the form.
 * Picker and camera results come back through onActivityResult, which appends to the static
 * attachments array and its parallel attachmentTypes list. Publishing validates the form, asks for
 * confirmation, writes the values into PrefsHelper, starts PublishUserRemarkService and closes the
 * screen.
 */
package com.lorriro.userRemarksModule;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lorriro.Utils.AppUtils;
import com.lorriro.activity.BaseActivity;
import com.lorriro.announcement.Utils.LockableScrollView;
import com.lorriro.calenderModule.utill.RealPathUtil;
import com.lorriro.classroom.utill.CommonUtil;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.holidayCalendarModule.popupMenuUtils.MenuDismissListener;
import com.lorriro.holidayCalendarModule.popupMenuUtils.OnItemSelectedListener;
import com.lorriro.holidayCalendarModule.popupMenuUtils.PowerMenu;
import com.lorriro.holidayCalendarModule.popupMenuUtils.PowerMenuItem;
import com.lorriro.model.GenericAPIResponse;
import com.lorriro.model.SearchUserProfile;
import com.lorriro.model.UserRemarkDetailsModel;
import com.lorriro.model.UserRemarkFlagForWebviewModel;
import com.lorriro.model.UserRemarkTypeCategoryModel;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.userRemarksModule.adapters.AdapterAddRemarkSelectedUserList;
import com.lorriro.userRemarksModule.adapters.AdapterRemarkTypeCategory;
import com.lorriro.userRemarksModule.adapters.AdapterSearchAddRemarksUserslist;
import com.lorriro.userRemarksModule.adapters.AdapterUploadAttachments;
import com.lorriro.userRemarksModule.popup.SuggestedUsersPopup;
import com.lorriro.userRemarksModule.services.PublishUserRemarkService;
import com.lorriro.userRemarksModule.utils.PowerMenuUtils;
import com.lorriro.webserviceConstant.MyApplication;
import com.lorriro.webview.WebViewLauncher;
import com.myclasscampus.lorriro.R;
import droidninja.filepicker.FilePickerBuilder;
import app.storage.prefs.PrefsHelper;

import java.io.File;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddUserRemarksFacultyAdminActivity extends BaseActivity {

    /**
     * Type tag for each attachment ("image", "video", "document", "audio", or empty for an
     * unmatched remote extension). It is kept index-aligned with attachments, so a removal at one
     * position must drop the same position from both.
     */
    public static ArrayList<String> attachmentTypes;
    public static ArrayList<String> attachmentNames;
    private static final String TAG = AddUserRemarksFacultyAdminActivity.class.getSimpleName();
    /**
     * Static JSON list of attachment entries, each with type, file_path, file_name and fromOnline
     * ("yes" for files loaded from a stored remark, "no" for local picks). initialization replaces
     * it with an empty array. Its length drives the three-attachment limit, and its JSON text is
     * what submitRemark stores under remark_files.
     */
    public static JSONArray attachments;
    /** Ids of stored attachments the user removed from the remark being edited. */
    public static ArrayList<String> removedAttachmentIds = new ArrayList<>();
    @BindView(R.id.Remark_toolbar)
    Toolbar remarkToolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolBar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.iv_remark_option)
    ImageView ivRemarkOption;
    @BindView(R.id.remark_date_card)
    CardView remarkDateCard;
    TextView txtTitle;
    TextView txtDescription;
    @BindView(R.id.edtTitle)
    AppCompatEditText edtTitle;
    @BindView(R.id.txtWordCount)
    TextView txtWordCount;
    @BindView(R.id.edtDescription)
    AppCompatEditText edtDescription;
    @BindView(R.id.llPopupRef)
    LinearLayout llPopupRef;
    @BindView(R.id.cbSendNotification)
    CheckBox cbSendNotification;
    @BindView(R.id.cbAddAsInstituteAchivment)
    CheckBox cbAddAsInstituteAchivment;
    @BindView(R.id.btnAddEventAttachmentImage)
    ImageView btnAddEventAttachmentImage;
    @BindView(R.id.btnAddEventAttachmentVideo)
    ImageView btnAddEventAttachmentVideo;
    @BindView(R.id.btnAddEventAttachmentDocument)
    ImageView btnAddEventAttachmentDocument;
    @BindView(R.id.btnAddEventAttachmentAudio)
    ImageView btnAddEventAttachmentAudio;
    @BindView(R.id.lvAddEventList)
    RecyclerView lvAddEventList;
    @BindView(R.id.llAddEventAttachmentMaterial)
    LinearLayout llAddEventAttachmentMaterial;
    @BindView(R.id.btnAdd)
    Button btnAdd;
    @BindView(R.id.txtType)
    TextView txtType;
    @BindView(R.id.btToggleTypeList)
    ImageView btToggleTypeList;
    @BindView(R.id.lytExpandTypeList)
    LinearLayout lytExpandTypeList;
    @BindView(R.id.nsvType)
    NestedScrollView nsvType;
    @BindView(R.id.rvType)
    RecyclerView rvType;
    @BindView(R.id.txtCategory)
    TextView txtCategory;
    @BindView(R.id.btToggleCategoryList)
    ImageView btToggleCategoryList;
    @BindView(R.id.lytExpandCategoryList)
    LinearLayout lytExpandCategoryList;
    @BindView(R.id.nsvCategory)
    NestedScrollView nsvCategory;
    @BindView(R.id.rvCategory)
    RecyclerView rvCategory;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progressbarAdd)
    ProgressBar progressbarAdd;
    @BindView(R.id.scrollview)
    LockableScrollView scrollview;
    @BindView(R.id.edtRemarkDate)
    AppCompatEditText edtRemarkDate;
    @BindView(R.id.imgFromDateCalIcon)
    ImageView imgFromDateCalIcon;
    @BindView(R.id.rbPublic)
    AppCompatRadioButton rbPublic;
    @BindView(R.id.rbPrivate)
    AppCompatRadioButton rbPrivate;
    @BindView(R.id.rgRemarkPublishType)
    RadioGroup rgRemarkPublishType;
    @BindView(R.id.btToggleSelectedUserList)
    ImageView btToggleSelectedUserList;
    @BindView(R.id.txtUser)
    TextView txtUser;
    @BindView(R.id.rvSelectedUser)
    RecyclerView rvSelectedUser;
    @BindView(R.id.lytExpandListSelectedUser)
    LinearLayout lytExpandListSelectedUser;
    @BindView(R.id.nestedScrollViewSearchUser)
    NestedScrollView nestedScrollViewSearchUser;
    @BindView(R.id.edtSearchUser)
    EditText edtSearchUser;
    @BindView(R.id.txtSelectedFilterType)
    TextView txtSelectedFilterType;
    @BindView(R.id.imgFilterList)
    ImageButton imgFilterList;
    @BindView(R.id.cardTitle)
    CardView cardTitle;
    @BindView(R.id.cardSearchUser)
    CardView cardSearchUser;
    @BindView(R.id.cardDescription)
    CardView cardDescription;
    @BindView(R.id.cardType)
    CardView cardType;
    @BindView(R.id.cardCategory)
    CardView cardCategory;
    /**
     * Backing list handed to the search adapter when it is built. Updates clear and refill it in
     * place and never reassign the field, so that adapter keeps pointing at current results.
     */
    private List<SearchUserProfile.DataBean> searchResults = new ArrayList<>();
    /**
     * Chosen recipients, shared with the chip adapter. submitRemark turns their institute user ids
     * into a comma list, and validateAndPublish refuses to continue while this list is empty.
     */
    private List<SearchUserProfile.DataBean> selectedUsers = new ArrayList<>();
    /**
     * Filled from the type/category response and shown through typeAdapter; cleared on every
     * response that has a body.
     */
    private List<UserRemarkTypeCategoryModel.TypesBean> typeList = new ArrayList<>();
    private List<UserRemarkTypeCategoryModel.CategoriesBean> categoryList = new ArrayList<>();

    private AdapterRemarkTypeCategory typeAdapter;
    private AdapterRemarkTypeCategory categoryAdapter;
    /**
     * Non-null only while the suggestion popup exists, because its dismiss listener sets it back
     * to null. The type and recipient toggles check this and ignore clicks while it is set.
     */
    private SuggestedUsersPopup suggestedUsersPopup;
    private AdapterSearchAddRemarksUserslist searchUserAdapter;
    private AdapterAddRemarkSelectedUserList selectedUserAdapter;
    private SearchUserProfile searchUserProfile = null;
    private UserRemarkTypeCategoryModel typeCategoryModel = null;
    private UserRemarkDetailsModel remarkDetails = null;
    /**
     * Latest search request. The next keystroke cancels it, and a cancelled call's failure handler
     * compares itself against it to see whether it is still current.
     */
    private Call<SearchUserProfile> searchCall;
    private PowerMenu powerMenu;
    /**
     * Fixed US-locale yyyy-MM-dd pattern used for remarkDate, the value that is submitted. The
     * date field shows a separate dd MMM yyyy text.
     */
    private SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private String searchText = "";
    private int filterType = 1;  // 1 for nameList , 2 for mobile, 3 for groups, 4 for userCode
    /**
     * -1 means no category has been chosen; validateAndPublish stops while it is still -1. A
     * category tap or the loaded remark details set it.
     */
    private int categoryId = -1;
    /**
     * Starts at 1, so a type value exists even if the list is never opened. The type adapter also
     * reads it to pick the highlight colour.
     */
    private int typeId = 1;
    /**
     * Result of the most recent animateExpandIcon call on any of the three toggles, not tracked
     * per list. A suggestion pick reads it to decide whether to open the recipient list.
     */
    private boolean listExpanded = false;
    /**
     * 0 means a new remark. Any other value means edit mode: the Update label, the edit-flag and
     * detail fetches after type/category loading, and delete and open taps on loaded attachments.
     */
    private int remarkId = 0;
    /**
     * yyyy-MM-dd text of the chosen day. setupDatePicker sets it to today, and the picker or the
     * loaded details overwrite it.
     */
    private String remarkDate = "";
    private DatePickerDialog datePickerDialog;
    private Calendar selectedCalendar;

    /**
     * Menu positions 1 to 4 map to filterType 1 to 4, each setting the keyboard (digits only for
     * mobile) and the one-letter badge. Any other position falls back to name search. Each named
     * choice first empties the search box, so the text watcher closes an open popup and cancels
     * any running request. Only positions other than 0 are marked as the selected menu item.
     */
    private OnItemSelectedListener<PowerMenuItem> filterItemListener = new OnItemSelectedListener<PowerMenuItem>() {
        @Override
        public void onItemSelected(int position, PowerMenuItem item) {
            switch (position) {
                case 1: // Search by name.
                    edtSearchUser.setText("");
                    edtSearchUser.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                    txtSelectedFilterType.setText("N");
                    filterType = 1;
                    break;
                case 2: // Search by mobile.
                    edtSearchUser.setText("");
                    edtSearchUser.setInputType(InputType.TYPE_CLASS_NUMBER);
                    txtSelectedFilterType.setText("M");
                    filterType = 2;
                    break;
                case 3: // Search by user group.
                    edtSearchUser.setText("");
                    edtSearchUser.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                    txtSelectedFilterType.setText("G");
                    filterType = 3;
                    break;
                case 4: // Search by user code.
                    edtSearchUser.setText("");
                    edtSearchUser.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                    txtSelectedFilterType.setText("U");
                    filterType = 4;
                    break;
                default:
                    edtSearchUser.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                    txtSelectedFilterType.setText("N");
                    filterType = 1;
                    break;
            }
            Toast.makeText(getBaseContext(), item.getTitle(), Toast.LENGTH_SHORT).show();

            if (position != 0) {
                powerMenu.setSelectedPosition(position); // change selected item
            }
        }
    };


    private MenuDismissListener menuDismissListener = new MenuDismissListener() {

        @Override
        public void onDismiss() {
        }
    };

    private ArrayList<String> selectedPhotoPaths = new ArrayList<>();
    private Uri cameraImageUri;
    private AdapterUploadAttachments attachmentAdapter;

    /**
     * initialization runs before remarkId is assigned below and already enqueues requests. Their
     * callbacks run later on the main thread, after this method returns, so they see the mode
     * chosen here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user_remarks_faculty_admin);
        initialization();
        if (getIntent().hasExtra("userRemarkID")) {

            // An explicit id from the intent wins and overwrites any stored REMARK_ID, so a later
            // open without the extra can still find it.
            remarkId = getIntent().getIntExtra("userRemarkID", 999999999);
            PrefsHelper.putInt("REMARK_ID", remarkId);
            PrefsHelper.save();
            btnAdd.setText(getResources().getString(R.string.update));
        } else {
            remarkId = 0;
            btnAdd.setText(getResources().getString(R.string.ADD));
            // With no extra, a REMARK_ID left from an earlier open still selects edit mode.
            // submitRemark and a confirmed back both clear that key.
            if (PrefsHelper.contains("REMARK_ID")) {
                remarkId = PrefsHelper.getInt("REMARK_ID", 0);
                btnAdd.setText(getResources().getString(R.string.update));
            }
        }
    }

    /**
     * Edit-mode counterpart of fetchAddRemarkFlag, started only from the type/category response
     * when remarkId is non-zero. When the custom-field flag is set, the option icon opens the
     * returned URL through WebViewLauncher. Both flag requests run in edit mode, so whichever
     * response arrives last decides the icon's visibility and click target.
     */
    private void fetchEditRemarkFlag() {
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;
        progressBar.setVisibility(View.VISIBLE);
        if (remarkId != 0) showProgressDialog();
        ApiClient.getApiInterface().getEditRemarkFlagForWebview(AppUtils.SessionPrefs.getInstituteId(), remarkId).enqueue(new Callback<UserRemarkFlagForWebviewModel>() {
            @Override
            public void onResponse(Call<UserRemarkFlagForWebviewModel> call, Response<UserRemarkFlagForWebviewModel> response) {
                progressBar.setVisibility(View.GONE);
                if (remarkId != 0) hideProgressDialog();
                // A missing body changes nothing; the icon keeps whatever state the other flag
                // call gave it.
                if (response == null || response.body() == null) return;
                final UserRemarkFlagForWebviewModel data = response.body();
                // Both flag calls treat status 1 as success, unlike the list, detail, search and
                // delete calls, which treat 0 as success.
                if (data.getStatus() == 1) {
                    if (data.getData().isCustomfield()) {
                        ivRemarkOption.setVisibility(View.VISIBLE);
                        ivRemarkOption.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WebViewLauncher wrl = new WebViewLauncher();
                                wrl.launch(mActivity, 14, data.getData().getUrl());
                            }
                        });
                    } else {
                        ivRemarkOption.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserRemarkFlagForWebviewModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Deletes one stored attachment on the server. On status 0 it removes the same index from
     * attachments and attachmentTypes, keeping them aligned, and hands the new array to the
     * adapter. Any other status only shows the server message and leaves the list unchanged. It is
     * reached only through confirmDeleteAttachment.
     */
    private void deleteAttachment(final int attachmentId, final int position) {
        if (!CommonUtil.isNetworkConnected(mContext))
            return;
        showProgressDialog();
        ApiClient.getApiInterface().getRemarkAttachmentDeleteModel(attachmentId, remarkId).enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                hideProgressDialog();
                if (response == null || response.body() == null) return;
                GenericAPIResponse data = response.body();
                if (data.getStatus() == 0) {
                    if (position != 10000000) {
                        // The field is reassigned to the array that NetworkUtils.removeAt returns,
                        // which is why the adapter has to be given the array again on the next two
                        // lines.
                        attachments = NetworkUtils.removeAt(position, attachments);
                        attachmentTypes.remove(position);
                        attachmentAdapter.setAttachments(attachments);
                        attachmentAdapter.updateAttachments(attachments);
                    }
                    AppUtils.showToast(getResources().getString(R.string.attechment_remove));
                } else
                    AppUtils.showToast(data.getMsg());
            }

            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }


    /**
     * Each attachment button stops once three attachments exist. Below that, the pickers also cap
     * their own selection at the remaining room, e.g. one attachment leaves room for two. Add only
     * validates here, and nothing is sent until the user confirms.
     */
    @OnClick({R.id.btnAdd, R.id.btnAddEventAttachmentImage, R.id.btnAddEventAttachmentVideo, R.id.btnAddEventAttachmentDocument, R.id.btnAddEventAttachmentAudio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAdd:
                validateAndPublish();
                break;
            case R.id.btnAddEventAttachmentImage:
                if (attachments.length() < 3) {
                    imageUploadDialog(true);
                } else {
                    Toast.makeText(mContext, "Can't Add More Than 3 Attachment.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnAddEventAttachmentVideo:
                if (attachments.length() < 3) {
                    imageUploadDialog(false);
                } else {
                    Toast.makeText(mContext, "Can't Add More Than 3 Attachment.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnAddEventAttachmentDocument:
                if (attachments.length() < 3) {
                    uploadDocument();
                } else {
                    Toast.makeText(mContext, "Can't Add More Than 3 Attachment.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnAddEventAttachmentAudio:
                if (attachments.length() < 3) {
                    uploadAudio();
                } else {
                    Toast.makeText(mContext, "Can't Add More Than 3 Attachment.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Loads the type and category choices from the server. Its response is the pivot of edit mode:
     * the edit flag and remark-detail requests start only afterwards, so the adapters already hold
     * the choices when the details set typeId and categoryId. A response with a body ends by
     * clicking the type toggle, which opens the type list unless the suggestion popup is showing.
     */
    private void fetchUserRemarkTypeCategories() {
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;
        progressBar.setVisibility(View.VISIBLE);
        if (remarkId != 0) showProgressDialog();
        ApiClient.getApiInterface()
                .getUserRemarkTypeCategoryList(
                        AppUtils.SessionPrefs.getRole(),
                        AppUtils.SessionPrefs.getInstituteId(),
                        AppUtils.SessionPrefs.getInstituteUserId()
                ).enqueue(new Callback<UserRemarkTypeCategoryModel>() {
            @Override
            public void onResponse(Call<UserRemarkTypeCategoryModel> call, Response<UserRemarkTypeCategoryModel> response) {
                if (response == null || response.body() == null) {
                    progressBar.setVisibility(View.GONE);
                    if (remarkId != 0) hideProgressDialog();
                    return;
                }
                typeCategoryModel = response.body();
                // Both lists are cleared before the status check, so a failure status leaves them
                // empty.
                typeList.clear();
                categoryList.clear();
                if (typeCategoryModel.getStatus() == 0) {
                    typeList.addAll(typeCategoryModel.getTypes());
                    categoryList.addAll(typeCategoryModel.getCategories());
                    typeAdapter.notifyDataSetChanged();
                    categoryAdapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.GONE);
                    AppUtils.showToast(typeCategoryModel.getMsg());
                }
                // These follow-ups run after any response with a body, even a failure status. A
                // missing body or a network failure skips them.
                if (remarkId != 0) hideProgressDialog();
                if (remarkId != 0) fetchEditRemarkFlag();
                if (remarkId != 0) fetchRemarkDetails();
                btToggleTypeList.performClick();
            }

            @Override
            public void onFailure(Call<UserRemarkTypeCategoryModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Fills the form from a stored remark: recipients, title, description, type, category,
     * visibility, achievement flag, date and server-side attachments. selectedUsers is cleared
     * before the status check, so a failure status leaves no recipients. On success it rotates
     * each toggle icon and expands all three lists, each scrolling to its bottom when the
     * animation ends.
     */
    private void fetchRemarkDetails() {
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;
        showProgressDialog();
        ApiClient.getApiInterface().getRemarkDetailsFacultyAdminModelList(
                AppUtils.SessionPrefs.getRole(),
                AppUtils.SessionPrefs.getInstituteId(),
                AppUtils.SessionPrefs.getInstituteUserId(),
                AppUtils.SessionPrefs.getSelectedYearId(),
                remarkId
        ).enqueue(new Callback<UserRemarkDetailsModel>() {
            @Override
            public void onResponse(Call<UserRemarkDetailsModel> call, Response<UserRemarkDetailsModel> response) {
                if (response == null || response.body() == null) {
                    hideProgressDialog();
                    return;
                }
                remarkDetails = response.body();
                selectedUsers.clear();
                if (remarkDetails.getStatus() == 0) {
                    // Each stored recipient is rebuilt as a search-result bean, so the chip
                    // adapter and submitRemark handle loaded users the same way as newly picked
                    // ones.
                    for (UserRemarkDetailsModel.RemarksBean.UsersBean bnb : remarkDetails.getRemarks().getUsers()) {
                        selectedUsers.add(new SearchUserProfile.DataBean(
                                bnb.getUser_id(),
                                bnb.getId(),
                                bnb.getName(),
                                bnb.getProfile_pic(),
                                bnb.getClassroom()
                        ));
                    }
                    edtTitle.setText(remarkDetails.getRemarks().getTitle());

                    edtDescription.setText(remarkDetails.getRemarks().getDescription());
                    typeId = remarkDetails.getRemarks().getType().getId();
                    categoryId = remarkDetails.getRemarks().getCategory().getId();
                    // Only the values 1 and 0 check one of the buttons; any other is_public value
                    // leaves the radio group as it was.
                    rbPublic.setChecked(remarkDetails.getRemarks().getIs_public() == 1);
                    rbPrivate.setChecked(remarkDetails.getRemarks().getIs_public() == 0);
                    cbAddAsInstituteAchivment.setChecked(remarkDetails.getRemarks().getInstitute_achievement() == 1);
                    txtType.setText(remarkDetails.getRemarks().getType().getName());
                    txtCategory.setText(remarkDetails.getRemarks().getCategory().getName());
                    remarkDate = remarkDetails.getRemarks().getSelect_date();
                    // The stored yyyy-MM-dd date is shown as dd MMM yyyy, while remarkDate keeps
                    // the stored text unchanged. If parsing fails, the field keeps its previous
                    // text.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
                    String inputText = remarkDate;
                    try {
                        Date date = simpleDateFormat.parse(inputText);
                        // format the date into another format
                        String outputText = outputFormat.format(date);
                        edtRemarkDate.setText(outputText);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Each stored attachment is re-added as a "yes" entry whose name is guessed
                    // from its URL. The same guessed name later matches a delete tap back to the
                    // attachment id.
                    for (UserRemarkDetailsModel.RemarksBean.AttachmentBean dnb : remarkDetails.getRemarks().getAttachment()) {
                        String url = dnb.getPath();
                        String filename = URLUtil.guessFileName(url, null, null);
                        // Makes sure the .mycc folder exists under external storage before the
                        // user-remark directory path is built.
                        File gfg = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
                        if (!gfg.exists()) {
                            gfg.mkdirs();
                        }
                        String fileNameWithPath = CommonUtil.getUserRemarkDirectory(mContext) + filename;
                        addRemoteAttachment(url, filename, fileNameWithPath);
                    }
                    // Setting the adapter again makes the chip list rebind with the loaded
                    // recipients.
                    rvSelectedUser.setAdapter(selectedUserAdapter);
                    typeAdapter.notifyDataSetChanged();
                    categoryAdapter.notifyDataSetChanged();
                    animateExpandIcon(btToggleCategoryList);
                    animateExpandIcon(btToggleSelectedUserList);
                    animateExpandIcon(btToggleTypeList);
                    expandScrollableList(nestedScrollViewSearchUser, lytExpandListSelectedUser);
                    expandScrollableList(nsvType, lytExpandTypeList);
                    expandScrollableList(nsvCategory, lytExpandCategoryList);
                } else {
                    AppUtils.showToast(remarkDetails.getMsg());
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<UserRemarkDetailsModel> call, Throwable t) {
                hideProgressDialog();
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Runs on every open, new or edit. It shows the option icon only when status is 1 and the
     * custom-field flag is set, and the icon then launches the returned URL with this screen's own
     * launch code. A failure or a missing body leaves the icon as it is.
     */
    private void fetchAddRemarkFlag() {
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;
        progressBar.setVisibility(View.VISIBLE);
        if (remarkId != 0) showProgressDialog();
        ApiClient.getApiInterface().getAddRemarkFlagForWebview(AppUtils.SessionPrefs.getInstituteId()).enqueue(new Callback<UserRemarkFlagForWebviewModel>() {
            @Override
            public void onResponse(Call<UserRemarkFlagForWebviewModel> call, Response<UserRemarkFlagForWebviewModel> response) {
                progressBar.setVisibility(View.GONE);
                if (response == null || response.body() == null) return;
                final UserRemarkFlagForWebviewModel data = response.body();
                if (data.getStatus() == 1) {
                    if (data.getData().isCustomfield()) {
                        ivRemarkOption.setVisibility(View.VISIBLE);
                        ivRemarkOption.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WebViewLauncher wrl = new WebViewLauncher();
                                wrl.launch(mActivity, 13, data.getData().getUrl());
                            }
                        });
                    } else {
                        ivRemarkOption.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserRemarkFlagForWebviewModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                AppUtils.handleError(t);
            }
        });
    }

    /**
     * Sends the current searchText in the one query slot that filterType selects and leaves the
     * other three null; e.g. filterType 2 with "987" sends only mobile. Status 0 replaces the
     * results and either builds the popup under the search box or refreshes the one already shown.
     * Any other status closes the popup and shows the server message.
     */
    private void searchUsers() {
        if (!CommonUtils.checkNetworkConnected(mContext))
            return;
        progressBar.setVisibility(View.VISIBLE);
        String name = null, mobile = null, userGroup = null, userCode = null;
        switch (filterType) {
            case 1:
                name = searchText;
                break;
            case 2:
                mobile = searchText;
                break;
            case 3:
                userGroup = searchText;
                break;
            case 4:
                userCode = searchText;
                break;
            default:
                name = searchText;
                break;
        }
        // The call is stored before it is enqueued, so the watcher can cancel it and the failure
        // handler can tell whether a newer search has replaced it.
        searchCall = ApiClient.getApiInterface()
                .getSearchUserList(
                        name,
                        mobile,
                        userGroup,
                        userCode,
                        AppUtils.SessionPrefs.getInstituteId(),
                        AppUtils.SessionPrefs.getInstituteUserId(),
                        AppUtils.SessionPrefs.getUserId(),
                        AppUtils.SessionPrefs.getSelectedYearId());
        searchCall.enqueue(new Callback<SearchUserProfile>() {
            @Override
            public void onResponse(Call<SearchUserProfile> call, Response<SearchUserProfile> response) {
                if (response == null || response.body() == null) {
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                // Kept in a field so the worker thread below can read the response.
                searchUserProfile = response.body();
                if (searchUserProfile.getStatus() == 0) {

                    // The results list is swapped on a separate thread that is joined straight
                    // away, so the popup code below always sees the finished list. The view work
                    // itself stays on the calling thread.
                    final Thread th = new Thread() {
                        @Override
                        public void run() {
                            if (!searchUserProfile.getData().isEmpty()) {
                                searchResults.clear();
                                searchResults.addAll(searchUserProfile.getData());
                            } else {
                                searchResults.clear();
                            }

                        }
                    };
                    th.start();
                    try {
                        th.join();
                        // if popup is not initialized on first time..
                        if (suggestedUsersPopup == null) {
                            // The outer scroll view is locked while suggestions are showing and
                            // unlocked again by the dismiss listener.
                            scrollview.setScrollingEnabled(false);
                            suggestedUsersPopup = new SuggestedUsersPopup(edtSearchUser.getContext(), searchUserAdapter);
                            suggestedUsersPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                            // Three or fewer results wrap their content; more get a fixed height
                            // of 550. For example, 3 results wrap and 4 results get 550.
                            suggestedUsersPopup.setHeight(searchResults.size() <= 3 ? ViewGroup.LayoutParams.WRAP_CONTENT : 550);
                            suggestedUsersPopup.showAligned(edtSearchUser, 2, 0, true);
                            suggestedUsersPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                            suggestedUsersPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                            // Dismissal nulls the field, which is how the toggles and the next
                            // search know the popup has gone, and it restores outer scrolling.
                            suggestedUsersPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    suggestedUsersPopup = null;
                                    scrollview.setScrollingEnabled(true);
                                }
                            });
                            suggestedUsersPopup.setFocusable(false);
                            suggestedUsersPopup.setElevation(16f);
                            suggestedUsersPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            progressBar.setVisibility(View.GONE);
                        } else {
                            // A popup that already exists is reused: only its data is refreshed,
                            // and scrolling stays locked.
                            scrollview.setScrollingEnabled(false);
                            searchUserAdapter.notifyDataSetChanged();
                            progressBar.setVisibility(View.GONE);
                        }
                    } catch (InterruptedException e) {
                        progressBar.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    if (suggestedUsersPopup != null) {
                        suggestedUsersPopup.dismiss();
                    }
                    AppUtils.showToast(searchUserProfile.getMsg());
                }
            }

            @Override
            public void onFailure(Call<SearchUserProfile> call, Throwable t) {

                // A cancelled search hides the progress bar only if no newer search has replaced
                // it, so a newer search keeps its progress bar visible.
                if (call.isCanceled()) {
                    if (call == searchCall) progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.GONE);
                    AppUtils.handleError(t);
                }
            }
        });
    }

    /**
     * Writes every form value into PrefsHelper under remark_* keys and saves them before starting
     * PublishUserRemarkService, then clears REMARK_ID, returns RESULT_OK and closes. Recipient ids
     * come from List.toString: ids 12 and 34 give "[12, 34]", bracket removal leaves "12, 34", and
     * AppUtils.removeWhitespace is then applied to that.
     */
    private void submitRemark() {
        List<String> ids = new ArrayList<>();
        for (SearchUserProfile.DataBean bnb : selectedUsers) {
            ids.add(String.valueOf(bnb.getInstitute_user_id()));
        }
        String idsRaw = ids.toString();

        idsRaw = idsRaw.replace("[", "");
        idsRaw = idsRaw.replace("]", "");
        idsRaw = AppUtils.removeWhitespace(idsRaw);

        PrefsHelper.putString("remark_remark_id", String.valueOf(remarkId));
        PrefsHelper.putString("remark_role_id", AppUtils.SessionPrefs.getRole());
        PrefsHelper.putString("remark_institute_id", AppUtils.SessionPrefs.getInstituteId());
        PrefsHelper.putString("remark_year_id", AppUtils.SessionPrefs.getSelectedYearId());
        PrefsHelper.putString("remark_institute_user_id", idsRaw);
        PrefsHelper.putString("remark_creator_id", AppUtils.SessionPrefs.getInstituteUserId());
        PrefsHelper.putString("remark_category_id", String.valueOf(categoryId));
        PrefsHelper.putString("remark_type_id", String.valueOf(typeId));
        PrefsHelper.putString("remark_date", String.valueOf(remarkDate));
        // A private remark stores "0" for public, achievement and notification, whatever the
        // hidden checkboxes hold. A public remark stores "1" or "0" from each checkbox.
        PrefsHelper.putString("remark_is_public", rbPrivate.isChecked() ? "0" : "1");
        PrefsHelper.putString("remark_institute_achievement", rbPrivate.isChecked() ? "0" : cbAddAsInstituteAchivment.isChecked() ? "1" : "0");
        PrefsHelper.putString("remark_title", edtTitle.getText().toString());
        PrefsHelper.putString("remark_description", edtDescription.getText().toString());
        PrefsHelper.putString("remark_send_notification", rbPrivate.isChecked() ? "0" : cbSendNotification.isChecked() ? "1" : "0");
        // The whole attachments array, with loaded and local entries alike, is stored as its JSON
        // text.
        PrefsHelper.putString("remark_files", attachments.toString());
        PrefsHelper.save();

        Toast.makeText(this, R.string.selected_items_uploading_background, Toast.LENGTH_LONG).show();
        startService(new Intent(mContext, PublishUserRemarkService.class));
        PrefsHelper.remove("REMARK_ID");
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Starts the category list collapsed; both the arrow and the label toggle it. Unlike the type
     * and recipient toggles, these handlers do not check for an open suggestion popup.
     */
    private void setupCategoryToggle() {
        lytExpandCategoryList.setVisibility(View.GONE);
        btToggleCategoryList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategoryList(btToggleCategoryList);
            }
        });
        txtCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategoryList(btToggleCategoryList);
            }
        });
    }

    /**
     * The adapter hands each row's holder and item to this callback. It sets the name, highlights
     * the row whose id equals categoryId, and installs the tap handler. A tap stores the id,
     * rebinds all rows to move the highlight, updates the label and, 300 ms later, clicks the
     * toggle, which closes the list.
     */
    private void setupCategoryAdapter() {
        categoryAdapter = new AdapterRemarkTypeCategory<>(
                mContext,
                categoryList,
                new AdapterRemarkTypeCategory.CategoryItemClickListener<UserRemarkTypeCategoryModel.CategoriesBean>() {
                    @Override
                    public void onItemClick(AdapterRemarkTypeCategory.CategoryViewHolder<UserRemarkTypeCategoryModel.CategoriesBean> holder, UserRemarkTypeCategoryModel.CategoriesBean item, int position) {
                        holder.titleText.setText(item.getName());
                        if (item.getId() == categoryId) {
                            holder.titleText.setBackgroundColor(getResources().getColor(R.color.blue_light_new));
                        } else {
                            holder.titleText.setBackgroundColor(getResources().getColor(R.color.white));
                        }
                        holder.titleText.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        categoryId = item.getId();
                                        categoryAdapter.notifyDataSetChanged();
                                        txtCategory.setText(item.getName());
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                btToggleCategoryList.performClick();
                                            }
                                        }, 300);
                                    }
                                }
                        );
                    }
                });
        rvCategory.setAdapter(categoryAdapter);
    }

    /**
     * Makes the date field non-typing and fills it with today in dd MMM yyyy, while remarkDate
     * holds the same day as yyyy-MM-dd. Gaining focus, tapping the field and tapping the calendar
     * icon all empty the field and open the picker. This method also wires the toolbar back arrow
     * to the quit dialog.
     */
    private void setupDatePicker() {
        edtRemarkDate.setInputType(InputType.TYPE_NULL);
        edtRemarkDate.clearFocus();
        Calendar currentCalendar = Calendar.getInstance();
        remarkDate = apiDateFormat.format(currentCalendar.getTime());
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat newSpf = new SimpleDateFormat("dd MMM yyyy");
        String selectedDate = remarkDate;
        try {
            Date date = spf.parse(selectedDate);
            // format the date into another format
            String newDate = newSpf.format(date);
            edtRemarkDate.setText(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Gaining focus alone opens the picker, the same as a tap; losing focus only hides the
        // keyboard.
        edtRemarkDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                AppUtils.hideKeyboard(mActivity);

                if (hasFocus) {
                    AppUtils.hideKeyboard(mActivity);
                    edtRemarkDate.setText("");
                    showDatePicker();
                }
            }
        });
        edtRemarkDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppUtils.hideKeyboard(mActivity);
                edtRemarkDate.setText("");
                showDatePicker();
            }
        });
        imgFromDateCalIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(mActivity);
                edtRemarkDate.setText("");
                showDatePicker();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Starts the recipient list collapsed, and the arrow is ignored while the suggestion popup is
     * open.
     */
    private void setupSelectedUserToggle() {
        lytExpandListSelectedUser.setVisibility(View.GONE);
        btToggleSelectedUserList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (suggestedUsersPopup == null) {
                    toggleSelectedUserList(btToggleSelectedUserList);
                }
            }
        });

    }

    /**
     * Picking a suggestion adds the user unless List.contains finds an equal bean, which depends
     * on DataBean's equals. Either way a toast appears, the chips refresh, the popup closes and
     * the box is emptied. Emptying the box fires the text watcher with empty text, so the pending
     * request is cancelled and no new search starts.
     */
    private void setupSearchAdapter() {
        searchUserAdapter = new AdapterSearchAddRemarksUserslist(mContext, searchResults);
        searchUserAdapter.setListener(new AdapterSearchAddRemarksUserslist.UserSelectedListener() {
            @Override
            public void onUserSelected(SearchUserProfile.DataBean selectedUser) {
                if (!selectedUsers.contains(selectedUser)) {
                    selectedUsers.add(selectedUser);
                    Toast.makeText(mContext, selectedUser.getName() + " " + getResources().getString(R.string.IsSelected), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, selectedUser.getName() + " " + getResources().getString(R.string.IsAlreadySelected), Toast.LENGTH_SHORT).show();
                }

                selectedUserAdapter.notifyDataSetChanged();
                if (!listExpanded) {
                    // animateExpandIcon flips the arrow; the list opens and scrolls to its bottom
                    // only when it reports an expand.
                    if (animateExpandIcon(btToggleSelectedUserList)) {
                        ViewAnimation.expand(lytExpandListSelectedUser, new ViewAnimation.AnimationEndListener() {
                            @Override
                            public void onFinish() {
                                scrollToBottom(nestedScrollViewSearchUser, lytExpandListSelectedUser);
                            }
                        });
                    }
                }
                suggestedUsersPopup.dismiss();
                // resetting the searchText.
                edtSearchUser.setText("");
            }
        });
        setupSearchListeners();
    }

    /**
     * Lays out the recipient chips with FlexboxLayoutManager over the shared selectedUsers list.
     */
    private void setupSelectedUserList() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(0);
        layoutManager.setJustifyContent(0);
        rvSelectedUser.setLayoutManager(layoutManager);
        selectedUserAdapter = new AdapterAddRemarkSelectedUserList(mContext, selectedUsers);
        rvSelectedUser.setAdapter(selectedUserAdapter);
    }

    /**
     * Starts the type list collapsed. The arrow and the label both toggle it, and both are ignored
     * while the suggestion popup is open.
     */
    private void setupTypeToggle() {
        lytExpandTypeList.setVisibility(View.GONE);

        btToggleTypeList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (suggestedUsersPopup == null) {
                    toggleTypeList(btToggleTypeList);
                }
            }
        });
        txtType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (suggestedUsersPopup == null) {
                    toggleTypeList(btToggleTypeList);
                }
            }
        });
    }

    /**
     * Same bind-and-tap pattern as the category adapter, keyed on typeId. The selected row's
     * colour depends on the id: 1, 2 and 3 each get their own light colour, any other id gets
     * light blue, and unselected rows are white. The delayed toggle click after a tap closes the
     * list unless the suggestion popup is open.
     */
    private void setupTypeAdapter() {
        typeAdapter = new AdapterRemarkTypeCategory<>(
                mContext,
                typeList,
                new AdapterRemarkTypeCategory.CategoryItemClickListener<UserRemarkTypeCategoryModel.TypesBean>() {
                    @Override
                    public void onItemClick(AdapterRemarkTypeCategory.CategoryViewHolder<UserRemarkTypeCategoryModel.TypesBean> holder, UserRemarkTypeCategoryModel.TypesBean item, int position) {
                        holder.titleText.setText(item.getName());
                        if (item.getId() == typeId) {
                            switch (typeId) {
                                case 1:
                                    holder.titleText.setBackgroundColor(getResources().getColor(R.color.emerald_light_new));
                                    break;
                                case 2:
                                    holder.titleText.setBackgroundColor(getResources().getColor(R.color.red_light_new));
                                    break;
                                case 3:
                                    holder.titleText.setBackgroundColor(getResources().getColor(R.color.orange_light_new));
                                    break;
                                default:
                                    holder.titleText.setBackgroundColor(getResources().getColor(R.color.blue_light_new));
                                    break;
                            }
                        } else {
                            holder.titleText.setBackgroundColor(getResources().getColor(R.color.white));
                        }
                        holder.titleText.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        typeId = item.getId();
                                        typeAdapter.notifyDataSetChanged();
                                        txtType.setText(item.getName());
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                btToggleTypeList.performClick();
                                            }
                                        }, 300);
                                    }
                                }
                        );
                    }
                });
        rvType.setAdapter(typeAdapter);
    }

    /**
     * Posted so it runs after the pending layout pass, when the expanded view's bottom is known.
     * It scrolls horizontally to 500 and vertically to that bottom.
     */
    public static void scrollToBottom(final NestedScrollView scrollView, final View view) {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(500, view.getBottom());
            }
        });
    }

    /**
     * Opens the filter menu under the anchor, or closes it if it is already showing.
     */
    private void togglePowerMenu(View anchor) {
        if (powerMenu.isShowing()) {
            powerMenu.dismiss();
        } else {
            powerMenu.showAsDropDown(anchor);
        }
    }

    /**
     * Each change updates searchText, and empty text closes the popup and hides the progress bar.
     * After every change the previous request is cancelled, and a new search starts only at three
     * or more characters: "ab" only cancels, while "abc" searches.
     */
    private void setupSearchListeners() {

        edtSearchUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchText = s.toString();
                if (searchText.isEmpty()) {
                    if (suggestedUsersPopup != null) {
                        if (suggestedUsersPopup.isShowing()) {
                            suggestedUsersPopup.dismiss();
                        }
                    }
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (searchCall != null) {
                    searchCall.cancel();
                }
                if (s.length() > 2) {
                    searchUsers();
                }
            }
        });

        imgFilterList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePowerMenu(imgFilterList);
            }
        });
    }

    // toggle delete confirmation dialog.
    private void confirmDeleteAttachment(final int i, final int p) {
        // i is the server attachment id and p the list position; Yes passes both to
        // deleteAttachment. setCancelable(false) forces an explicit Yes or No.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.deleteAttechementPemanatlyFromEdit);
        builder.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int which) {
                deleteAttachment(i, p);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Classifies by substring, not by the ending, checking in this order: 1 Word, 2 PowerPoint, 3
     * Excel, 4 PDF, 0 otherwise. The shorter pattern already covers the longer one, so "a.docx"
     * returns 1 at ".doc", and "x.doc/y.pdf" also returns 1 because Word is checked first.
     */
    public static int checkFile(String fileDrawablePath) {
        if (fileDrawablePath.contains(".doc") || fileDrawablePath.contains(".docx")) {
            // Word document
            return 1;
        } else if (fileDrawablePath.contains(".ppt") || fileDrawablePath.contains(".pptx")) {
            // Powerpoint file
            return 2;
        } else if (fileDrawablePath.contains(".xls") || fileDrawablePath.contains(".xlsx")) {
            // Excel file
            return 3;
        } else if (fileDrawablePath.contains(".pdf")) {
            // PDF file
            return 4;
        } else {
            // Not detected
            return 0;
        }
    }

    /**
     * Opens on today's date, not on the date already chosen. A pick sets remarkDate as yyyy-MM-dd
     * and shows the same day as dd MMM yyyy.
     */
    private void showDatePicker() {
        final Calendar current = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                selectedCalendar = Calendar.getInstance();
                // Only year, month and day are set; the time of day stays at the moment of the
                // pick, and the date-only formats drop it.
                selectedCalendar.set(year, monthOfYear, dayOfMonth);
                remarkDate = apiDateFormat.format(selectedCalendar.getTime());
                SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat newSpf = new SimpleDateFormat("dd MMM yyyy");
                String selectedDate = remarkDate;
                try {
                    Date date = spf.parse(selectedDate);
                    // format the date into another format
                    String newDate = newSpf.format(date);
                    edtRemarkDate.setText(newDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        }, current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Summarises the recipient count, the visibility and whether any attachment exists (YES for
     * one or more) before calling submitRemark. Cancel leaves the form untouched.
     */
    private void showPublishConfirmation() {
        String attachmentCount = attachments.length() > 0 ? "YES" : "NO";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_remark_publish);
        builder.setMessage(
                "Total users selected :  " + selectedUsers.size()
                        + "\nRemark As :  " + (rbPrivate.isChecked() ? getResources().getString(R.string.Private) : getResources().getString(R.string.Public))
                        + "\nAttachments :  " + attachmentCount
        );
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int which) {
                submitRemark();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Expands when animateExpandIcon reports that the arrow was at rotation 0, scrolling to the
     * list's bottom after the animation; otherwise collapses.
     */
    private void toggleCategoryList(View view) {
        if (animateExpandIcon(view)) {
            ViewAnimation.expand(lytExpandCategoryList, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToBottom(nsvCategory, lytExpandCategoryList);
                }
            });
        } else {
            ViewAnimation.collapse(lytExpandCategoryList);
        }
    }

    /**
     * Same rule as the category toggle, applied to the recipient list.
     */
    private void toggleSelectedUserList(View view) {
        if (animateExpandIcon(view)) {
            ViewAnimation.expand(lytExpandListSelectedUser, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToBottom(nestedScrollViewSearchUser, lytExpandListSelectedUser);
                }
            });
        } else {
            ViewAnimation.collapse(lytExpandListSelectedUser);
        }
    }


    /**
     * Same rule as the category toggle, applied to the type list.
     */
    private void toggleTypeList(View view) {
        if (animateExpandIcon(view)) {
            ViewAnimation.expand(lytExpandTypeList, new ViewAnimation.AnimationEndListener() {
                @Override
                public void onFinish() {
                    scrollToBottom(nsvType, lytExpandTypeList);
                }
            });
        } else {
            ViewAnimation.collapse(lytExpandTypeList);
        }
    }

    /**
     * ButterKnife.bind must come first because every setup method touches bound views, and
     * PrefsHelper.init must come before the REMARK_ID reads in onCreate. The adapters are built
     * before the type/category request, so its callback can notify them. The static attachment
     * lists are reset here so nothing carries over from an earlier screen.
     */
    private void initialization() {
        ButterKnife.bind(this);
        PrefsHelper.init(mContext);
        setupSelectedUserToggle();
        setupTypeToggle();
        setupCategoryToggle();
        setupSelectedUserList();
        setupSearchAdapter();
        setupTypeAdapter();
        setupCategoryAdapter();
        attachments = new JSONArray();
        attachmentTypes = new ArrayList<>();
        attachmentNames = new ArrayList<>();
        setupDatePicker();
        // The filter menu reports through the item and dismiss listeners declared above.
        powerMenu = PowerMenuUtils.create(this, this, filterItemListener, menuDismissListener);
        setupSearchListeners();
        fetchAddRemarkFlag();
        fetchUserRemarkTypeCategories();
        edtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Shows the live length against 80, e.g. 12 characters give "12 / 80" followed by
                // the unit word. This watcher only counts and does not cut the text.
                txtWordCount.setText(charSequence.length() + " / " + 80 + " " + getResources().getString(R.string.Character));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Outer scrolling starts enabled; the suggestion popup turns it off while it exists.
        scrollview.setScrollingEnabled(true);


        // Choosing private unchecks and hides the notification and achievement boxes, and
        // submitRemark also stores 0 for both. Choosing public shows them again, still unchecked.
        rbPrivate.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                cbSendNotification.setChecked(false);
                cbSendNotification.setVisibility(View.GONE);
                cbAddAsInstituteAchivment.setChecked(false);
                cbAddAsInstituteAchivment.setVisibility(View.GONE);
            } else {
                cbSendNotification.setVisibility(View.VISIBLE);
                cbAddAsInstituteAchivment.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Guesses a MIME type from the file name's extension only. It returns true when that type
     * starts with "image", e.g. "a.png" gives image/png and true; an unknown extension gives null
     * and false.
     */
    public static boolean isImageFile(String path) {

        String mimeType = URLConnection.guessContentTypeFromName(path);

        return mimeType != null && mimeType.indexOf("image") == 0;
    }

    /**
     * Opens the document picker, capped at the room left under three, with nothing preselected.
     */
    private void uploadDocument() {
        FilePickerBuilder builder = FilePickerBuilder.getInstance();
        builder.setMaxCount(3 - attachments.length());
        builder.setSelectedFiles(new ArrayList<>());
        builder.setActivityTheme(R.style.FilePickerTheme);
        builder.pickFile(this);
    }


    /**
     * Tells the user how many images still fit, clears the preselection list, and opens the photo
     * picker with the same room-left cap and camera support off.
     */
    private void uploadPhotos() {

        Toast.makeText(AddUserRemarksFacultyAdminActivity.this, "You can select upto " + ((3 - attachments.length())) + " images.", Toast.LENGTH_SHORT).show();
        selectedPhotoPaths.clear();
        FilePickerBuilder builder = FilePickerBuilder.getInstance();
        builder.setMaxCount(3 - attachments.length());
        builder.setSelectedFiles(selectedPhotoPaths);
        builder.setActivityTheme(R.style.FilePickerTheme);
        builder.enableCameraSupport(false);
        builder.pickPhoto(this);
    }

    /**
     * Checks in order and stops at the first gap: title, at least one recipient, a chosen
     * category. Type is not checked because typeId starts at 1.
     */
    public void validateAndPublish() {
        if (edtTitle.getText().toString().isEmpty()) {
            Toast.makeText(mContext, getResources().getString(R.string.plz_add_title), Toast.LENGTH_SHORT).show();
        } else if (selectedUsers.size() == 0) {
            Toast.makeText(mContext, getResources().getString(R.string.plz_select_users), Toast.LENGTH_SHORT).show();
        } else if (categoryId == -1) {
            Toast.makeText(mContext, getResources().getString(R.string.plz_select_category), Toast.LENGTH_SHORT).show();
        } else {
            showPublishConfirmation();
        }

    }

    /**
     * Adds one server-side attachment while edit details load. The file extension, compared
     * case-insensitively, picks type 1 image, 2 video, 3 document or 4 audio; anything else keeps
     * 1001 with an empty tag.
     */
    public void addRemoteAttachment(String completeFileName, String file_name, String localURI) {
        JSONObject jsonObject = null;
        final Context context = MyApplication.getAppContext();
        String fileExtn = AppUtils.getRawExtension(completeFileName);
        String typeName = "";
        int typeValue = 1001;
        if (fileExtn.equalsIgnoreCase("jpg") || fileExtn.equalsIgnoreCase("png") || fileExtn.equalsIgnoreCase("jpeg") || fileExtn.equalsIgnoreCase("gif") || fileExtn.equalsIgnoreCase("eps") || fileExtn.equalsIgnoreCase("bmp") || fileExtn.equalsIgnoreCase("tif") || fileExtn.equalsIgnoreCase("tiff")) {
            typeValue = 1;
            typeName = "image";
        } else if (fileExtn.equalsIgnoreCase("avi") || fileExtn.equalsIgnoreCase("flv") || fileExtn.equalsIgnoreCase("wmv") || fileExtn.equalsIgnoreCase("mov") || fileExtn.equalsIgnoreCase("mp4") || fileExtn.equalsIgnoreCase("mpg") || fileExtn.equalsIgnoreCase("mpeg") || fileExtn.equalsIgnoreCase("3g2") || fileExtn.equalsIgnoreCase("flv") || fileExtn.equalsIgnoreCase("3gp")) {
            typeValue = 2;
            typeName = "video";
        } else if (fileExtn.equalsIgnoreCase("pdf") || fileExtn.equalsIgnoreCase("odf") || fileExtn.equalsIgnoreCase("doc") || fileExtn.equalsIgnoreCase("docx") || fileExtn.equalsIgnoreCase("odt") || fileExtn.equalsIgnoreCase("ods") || fileExtn.equalsIgnoreCase("ppt") || fileExtn.equalsIgnoreCase("pptx") || fileExtn.equalsIgnoreCase("html") || fileExtn.equalsIgnoreCase("htm") || fileExtn.equalsIgnoreCase("txt") || fileExtn.equalsIgnoreCase("xls") || fileExtn.equalsIgnoreCase("xlsx")) {
            typeValue = 3;
            typeName = "document";
        } else if (fileExtn.equalsIgnoreCase("mp3") || fileExtn.equalsIgnoreCase("ogg") || fileExtn.equalsIgnoreCase("aac") || fileExtn.equalsIgnoreCase("wma") || fileExtn.equalsIgnoreCase("flac")) {
            typeValue = 4;
            typeName = "audio";
        }
        // Audio entries are skipped, so they are neither listed nor included in remark_files.
        // Every other type, including the unmatched 1001, is added.
        if (typeValue != 4) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put("type", typeValue);
                jsonObject.put("file_path", completeFileName);
                jsonObject.put("file_name", file_name);
                jsonObject.put("fromOnline", "yes");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The tag is appended right after the entry, so both lists keep the same index.
            attachments.put(jsonObject);
            attachmentTypes.add(typeName);
            if (attachmentAdapter == null) {
                // When the first attachment comes from here, the adapter is built with edit
                // listeners: a delete tap looks up the server id and asks for confirmation, and a
                // tap on the item opens the file.
                attachmentAdapter = new AdapterUploadAttachments(mActivity, attachments, true, "AddARemarkEDIT", new AdapterUploadAttachments.AttachmentDeleteListener() {
                    @Override
                    public void onAttachmentPreview(int position, String file_name) {
                        // Finds the server id by matching the tapped file name against the names
                        // guessed from the loaded attachment URLs. The last match wins, and with
                        // no match the preset value is passed on.
                        int atId = 1000000000;
                        for (UserRemarkDetailsModel.RemarksBean.AttachmentBean dnb : remarkDetails.getRemarks().getAttachment()) {
                            String atUrl = dnb.getPath();
                            String atfile_name = URLUtil.guessFileName(atUrl, null, null);
                            if (atfile_name.equals(file_name)) {
                                atId = dnb.getId();
                            }
                        }
                        confirmDeleteAttachment(atId, position);
                    }
                }, new AdapterUploadAttachments.AttachmentClickListener() {
                    @Override
                    public void onAttachmentClick(int position, String file_name, String localURI) {
                        // Files open only in edit mode, addressed by name inside the user-remark
                        // directory.
                        if (remarkId != 0) {
                            File gfg = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
                            if (!gfg.exists()) {
                                gfg.mkdirs();
                            }
                            String fileNameWithPath = CommonUtil.getUserRemarkDirectory(context) + file_name;
                            AppUtils.openFileByMimeType(localURI, file_name, fileNameWithPath);
                        }
                    }
                });
                lvAddEventList.setAdapter(attachmentAdapter);
            } else {
                attachmentAdapter.updateAttachments(attachments);
            }
        }
    }


    /**
     * Expands without touching the arrow icon or listExpanded; callers rotate the icon themselves.
     */
    public void expandScrollableList(final NestedScrollView scrollView, final LinearLayout lytList) {
        ViewAnimation.expand(lytList, new ViewAnimation.AnimationEndListener() {
            @Override
            public void onFinish() {
                scrollToBottom(scrollView, lytList);
            }
        });
    }

    /**
     * Adds a URI string as a document entry (type 3). The "document" tag is added only if
     * addJsonObject actually appended an entry, which keeps the two lists aligned when a file is
     * rejected.
     */
    public void addData(Uri p) {
        int countBefore = attachments.length();
        addJsonObject(String.valueOf(p), 3);
        if (attachments.length() > countBefore) attachmentTypes.add("document");
    }

    /**
     * Appends one local attachment entry with "fromOnline" set to "no" and refreshes the
     * attachment list. Callers add the matching entry to attachmentTypes themselves, after this
     * returns, when it added an entry.
     */
    public void addJsonObject(String name, int type) {

        JSONObject jsonObject = null;
        try {
            File file = new File(name);
            // Integer division truncates, so anything under 25 × 1,048,576 = 26,214,400 bytes
            // passes: 26,000,000 bytes gives 25,390 KB, then 24 MB, and is accepted. A string that
            // names no readable file, such as a URI, reports length 0 and is accepted as well.
            long megabytes = file.length() / 1024L / 1024L;
            if (megabytes < 25) {
                jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", attachmentTypes);
                    jsonObject.put("type", type);
                    jsonObject.put("file_path", name);
                    // file_name is the text after the last slash, or the whole string when there
                    // is no slash.
                    jsonObject.put("file_name", name.substring(name.lastIndexOf("/") + 1));
                    jsonObject.put("fromOnline", "no");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                attachments.put(jsonObject);
                // An adapter built here gets listeners that do nothing, so its rows' delete and
                // click callbacks have no effect.
                if (attachmentAdapter == null) {
                    attachmentAdapter = new AdapterUploadAttachments(this, attachments, true, "AddAnnouncement", new AdapterUploadAttachments.AttachmentDeleteListener() {
                        @Override
                        public void onAttachmentPreview(int position, String file_name) {

                        }
                    }, new AdapterUploadAttachments.AttachmentClickListener() {
                        @Override
                        public void onAttachmentClick(int position, String file_name, String localURI) {

                        }
                    });
                    lvAddEventList.setAdapter(attachmentAdapter);
                } else {
                    attachmentAdapter.updateAttachments(attachments);
                }

            } else {
                // The size limit applies to every type passed here, not only video. A rejected
                // file adds nothing, so the caller skips its attachmentTypes entry.
                Toast.makeText(mContext, "Can't Add More Then 25 mb Video", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides by the arrow's current rotation: at 0 it animates to 180 over 200 ms and reports an
     * expand; otherwise it animates back to 0 and reports a collapse. The result is also stored in
     * the shared listExpanded flag.
     */
    public boolean animateExpandIcon(View view) {
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            listExpanded = true;
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            listExpanded = false;
            return false;
        }
    }

    /**
     * back true offers take photo or gallery for images; false offers take video or gallery for
     * videos. The tapped row is identified by comparing its label with the string resources, so
     * those labels must stay distinct.
     */
    public void imageUploadDialog(Boolean back) {


        final CharSequence[] items;


        if (back) {
            items = new CharSequence[]{getString(R.string.take_photo), getString(R.string.choose_from_gallery),
                    getString(R.string.cancel)};
        } else {

            items = new CharSequence[]{getString(R.string.take_video), getString(R.string.choose_from_gallery),
                    getString(R.string.cancel)};
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        if (back)
            builder.setTitle(getString(R.string.choose_image));

        else
            builder.setTitle(getString(R.string.choose_video));

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getString(R.string.take_photo))) {
                    // The photo goes to a DCIM file named from the current Date text plus
                    // "_MyCC.jpg". The camera writes through a FileProvider Uri, while
                    // cameraImageUri keeps the plain file Uri that the result handler turns back
                    // into a path.
                    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    File file = new File(dir, Calendar.getInstance().getTime() + "_MyCC.jpg");
                    Uri outPutFileDir = Uri.fromFile(file);
                    cameraImageUri = outPutFileDir;
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(AddUserRemarksFacultyAdminActivity.this, getPackageName() + ".provider", file));
                    startActivityForResult(Intent.createChooser(cameraIntent, "Select Camera Picture"), 2);
                } else if (items[item].equals(getString(R.string.take_video))) {
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    startActivityForResult(Intent.createChooser(intent, "Select File"), 4);
                } else if (items[item].equals(getString(R.string.choose_from_gallery))) {
                    // The image gallery uses the multi-select photo picker rather than a system
                    // intent.
                    if (back) {
                        uploadPhotos();
                        return;
                    }
                    // API 18 and lower use GET_CONTENT and newer levels use OPEN_DOCUMENT; both
                    // return under request code 3.
                    if (Build.VERSION.SDK_INT <= 18) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("video/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(intent, 3);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("video/*");
                        startActivityForResult(intent, 3);
                    }


                } else if (items[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();

    }

    /**
     * Turns each picker or capture result into attachment entries. The single-file cases compare
     * the array length before and after addJsonObject and add the tag only when an entry was
     * appended, so a file rejected for size leaves both lists in step. The multi-select cases
     * append entries directly without the size check, then create or refresh the adapter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch
        (requestCode) {

            // Rebuilds the absolute path from the plain file Uri saved when the camera was
            // launched.
            case 2:
                if (resultCode == RESULT_OK) {
                    int countBefore = attachments.length();
                    addJsonObject(new File(cameraImageUri.getPath()).getAbsolutePath(), 1);
                    if (attachments.length() > countBefore) attachmentTypes.add("image");
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {

                    int countBefore = attachments.length();
                    // How the content Uri becomes a file path depends on the API level; all three
                    // branches add a video (type 2).
                    if (Build.VERSION.SDK_INT < 11)
                        addJsonObject(RealPathUtil.getRealPathFromURI_BelowAPI11(this, data.getData(), false), 2);

                    else if (Build.VERSION.SDK_INT < 19)
                        addJsonObject(RealPathUtil.getRealPathFromURI_API11to18(this, data.getData(), false), 2);
                    else
                        addJsonObject(CommonUtil.getFilePathFromUri(this, data.getData()), 2);
                    if (attachments.length() > countBefore) attachmentTypes.add("video");
                }
                break;
            case 4:

                if (resultCode == RESULT_OK) {
                    int countBefore = attachments.length();
                    // A recorded video is located through CommonUtil.getCapturedVideoPath, not
                    // through the returned intent.
                    addJsonObject(CommonUtil.getCapturedVideoPath(this), 2);
                    if (attachments.length() > countBefore) attachmentTypes.add("video");
                }

                break;

            case 5:

                if (resultCode == RESULT_OK) {

                    Uri uri = data.getData();
                    try {

                        // Only paths that checkFile classes as Word, PowerPoint, Excel or PDF are
                        // added, each as a document through addData; anything else only gets a
                        // toast.
                        int type = checkFile(CommonUtil.getFilePathFromUri(this, uri));
                        switch (type) {

                            case 1:
                                Toast.makeText(AddUserRemarksFacultyAdminActivity.this, "Doc file", Toast.LENGTH_SHORT).show();
                                addData(uri);
                                break;
                            case 2:
                                Toast.makeText(AddUserRemarksFacultyAdminActivity.this, "PPT file", Toast.LENGTH_SHORT).show();
                                addData(uri);
                                break;
                            case 3:
                                Toast.makeText(AddUserRemarksFacultyAdminActivity.this, "Exel file", Toast.LENGTH_SHORT).show();
                                addData(uri);
                                break;
                            case 4:
                                Toast.makeText(AddUserRemarksFacultyAdminActivity.this, "PDF file", Toast.LENGTH_SHORT).show();
                                addData(uri);
                                break;
                            default:
                                Toast.makeText(AddUserRemarksFacultyAdminActivity.this, "Wrong file", Toast.LENGTH_SHORT).show();
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                break;

            case 7:

                if (resultCode == RESULT_OK) {

                    int countBefore = attachments.length();
                    // Local audio entries use type 4 and the "audio" tag.
                    addJsonObject(CommonUtil.getFilePathFromUri(this, data.getData()), 4);
                    if (attachments.length() > countBefore) attachmentTypes.add("audio");
                }
                break;

            case 234:

                if (resultCode == RESULT_OK && data != null) {

                    // Each path in SELECTED_DOCS becomes a type 3 local entry with its "document"
                    // tag.
                    ArrayList<String> list = data.getStringArrayListExtra("SELECTED_DOCS");

                    for (int i = 0; i < list.size(); i++) {

                        JSONObject jsonObject = new JSONObject();

                        try {
                            jsonObject.put("type", 3);
                            jsonObject.put("file_path", list.get(i));
                            jsonObject.put("file_name", list.get(i).substring(list.get(i).lastIndexOf("/") + 1));
                            jsonObject.put("fromOnline", "no");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        attachments.put(jsonObject);
                        attachmentTypes.add("document");
                    }

                }

                if (attachmentAdapter == null) {
                    attachmentAdapter = new AdapterUploadAttachments(this, attachments, true, "AddAnnouncement", new AdapterUploadAttachments.AttachmentDeleteListener() {
                        @Override
                        public void onAttachmentPreview(int position, String file_name) {
                        }
                    }, new AdapterUploadAttachments.AttachmentClickListener() {
                        @Override
                        public void onAttachmentClick(int position, String file_name, String localURI) {

                        }
                    });
                    lvAddEventList.setAdapter(attachmentAdapter);
                } else {
                    attachmentAdapter.updateAttachments(attachments);
                }
                break;


            case 233:

                if (resultCode == RESULT_OK) {
                    // The returned list replaces selectedPhotoPaths. Paths whose name guesses an
                    // image MIME type become type 1 entries, and any other path goes through
                    // addData as a document.
                    selectedPhotoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (selectedPhotoPaths != null && selectedPhotoPaths.size() > 0) {
                        for (int i = 0; i < selectedPhotoPaths.size(); i++) {


                            if (isImageFile(selectedPhotoPaths.get(i))) {


                                JSONObject jsonObject = new JSONObject();

                                try {
                                    jsonObject.put("type", 1);
                                    jsonObject.put("file_path", selectedPhotoPaths.get(i));
                                    jsonObject.put("file_name", selectedPhotoPaths.get(i).substring(selectedPhotoPaths.get(i).lastIndexOf("/") + 1));
                                    jsonObject.put("fromOnline", "no");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                attachments.put(jsonObject);
                                attachmentTypes.add("image");
                            } else {
                                addData(Uri.parse(selectedPhotoPaths.get(i)));
                            }

                        }


                        if (attachmentAdapter == null) {
                            attachmentAdapter = new AdapterUploadAttachments(this, attachments, true, "AddAnnouncement", new AdapterUploadAttachments.AttachmentDeleteListener() {
                                @Override
                                public void onAttachmentPreview(int position, String file_name) {

                                }
                            }, new AdapterUploadAttachments.AttachmentClickListener() {
                                @Override
                                public void onAttachmentClick(int position, String file_name, String localURI) {

                                }
                            });
                            lvAddEventList.setAdapter(attachmentAdapter);
                        } else {
                            attachmentAdapter.updateAttachments(attachments);
                        }
                    } else {

                        // An empty or missing list only shows a toast.
                        Toast.makeText(getApplicationContext(), "Select Image !", Toast.LENGTH_SHORT).show();
                    }


                }
                break;

        }

        // super runs for every request code, after the cases above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back and the toolbar arrow both ask before leaving. Yes clears REMARK_ID, so the next open
     * without an id starts a new remark; Cancel only closes the dialog.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(mActivity);
        alertDialog2.setTitle(getString(R.string.quit_title));
        alertDialog2.setMessage(getString(R.string.quit_msg));
        alertDialog2.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int which) {
                dialog.cancel();
                dialog.dismiss();
                PrefsHelper.remove("REMARK_ID");
                AppUtils.hideKeyboard(mActivity);
                finish();
            }
        });
        alertDialog2.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int id) {
                dialog.cancel();
                dialog.dismiss();
                AppUtils.hideKeyboard(mActivity);
            }
        });
        alertDialog2.create();
        alertDialog2.show();

    }

    public void uploadAudio() {
        if (Build.VERSION.SDK_INT <= 18) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("audio/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, 7);
        } else {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("audio/*");
            startActivityForResult(intent, 7);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home item goes through the same quit dialog as back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
