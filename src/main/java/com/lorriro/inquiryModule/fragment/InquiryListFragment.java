/*
 * Shows one tab of paged inquiry rows fetched with Retrofit, either as a plain listing or through
 * a server-side filter when filterType is "byFilter", and offers per-row actions: transfer,
 * follow-up, call, SMS, details, edit, assign and remove. setupViews, onResume, onRefresh and the
 * adapter's ReloadListener all reset paging to page 1 and call fetchInquiries or
 * fetchFilteredInquiries. The scroll listener moves pageNumber forward through loadMoreInquiries.
 * Both fetches fill inquiryList and inquiryListCopy together, since the adapter shares both, and
 * push create rights and counts up to the parent fragment. Row actions first store the tapped
 * index in selectedPosition, which later dialogs, popups and server callbacks read back.
 */
package com.lorriro.inquiryModule.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorriro.Utils.AppUtils;
import com.lorriro.common.NetworkUtils;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.inquiryModule.activity.AddNoteInInquiryActivity;
import com.lorriro.inquiryModule.activity.InquiryDetailsActivity;
import com.lorriro.inquiryModule.activity.SendSMSInInquiryActivity;
import com.lorriro.inquiryModule.adapter.InquiryListAdapter;
import com.lorriro.inquiryModule.adapter.InquiryUserAdapter;
import com.lorriro.model.InquiryListModel;
import com.lorriro.model.InquiryUserList;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.webserviceConstant.MyApplication;
import com.lorriro.webview.WebViewLauncher;
import com.myclasscampus.lorriro.R;

import app.inquiry.listener.ItemClickListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Must be hosted as a child of InquiryParentFragment, because both fetch callbacks cast
 * getParentFragment() to it. The transfer, remove, assign, user-loading, status-label and count
 * calls used below are not defined here, so they come from InquiryServiceFragment or its
 * ancestors.
 */
public class InquiryListFragment extends InquiryServiceFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG2 = InquiryListFragment.class.getSimpleName();
    private ProgressDialog progressDialog;
    /**
     * Set on every scroll event to the first visible adapter position.
     */
    private int lastVisiblePosition;

    /**
     * Handed to the adapter so it can ask for a full reload. The implementation in setupViews
     * resets to page 1 and refetches in the current mode, plain or filtered.
     */
    public interface ReloadListener {
        void onReload();
    }

    /**
     * A new dialog is built on every showAssignDialog call. The field lets the submit listener
     * dismiss it.
     */
    private Dialog assignDialog;
    /**
     * Kept so onClick can dismiss the popup after an action, and so a second tap on the same icon
     * closes an open popup instead of opening another.
     */
    private PopupWindow actionPopup;
    private TextView noDataText;
    /**
     * Status code of this tab, read from the arguments. It is sent to both endpoints and used to
     * hide the transfer option that points at the tab's own status.
     */
    private int inquiryType;
    /**
     * Last response body from either fetch. The edit URL is built from it.
     */
    private InquiryListModel inquiryResponse;
    private int yearId;
    /**
     * 1-based page index, sent with a fixed page size of 20. Every reload resets it to 1, and only
     * loadMoreInquiries increments it.
     */
    private int pageNumber = 1;
    private LinearLayoutManager layoutManager;
    /**
     * Cleared when a page comes back empty, which stops loadMoreInquiries from requesting further
     * pages until a reload sets it back to true.
     */
    private boolean hasMorePages = true;
    /**
     * True from enqueue until the response or failure callback, so repeated scroll events cannot
     * queue a second page request.
     */
    private boolean isLoading = false;
    /**
     * Mirrors the server's can_create flag. It gates the SMS action and is passed to the details
     * screen.
     */
    private boolean canCreateInquiry = false;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The two lists are passed to the adapter together. Every add, clear and remove in this class
     * applies to both, so an index means the same row in each.
     */
    private ArrayList<InquiryListModel.InquiryBean> inquiryList = new ArrayList<>();
    private ArrayList<InquiryListModel.InquiryBean> inquiryListCopy = new ArrayList<>();
    private InquiryListAdapter inquiryAdapter;
    /**
     * While this is non-empty, loadMoreInquiries does nothing.
     */
    private String searchText = "";
    /**
     * Exactly "byFilter" selects the filtered endpoint. Any other value, including the default
     * empty string, selects the plain listing.
     */
    private String filterType = "";
    private InquiryUserAdapter assignUsersAdapter;
    /**
     * Filter values stored by setFilterArguments and passed unchanged to the filtered endpoint on
     * every page.
     */
    String filterName, filterMobile, filterCourse, filterSource, filterStatus;
    /**
     * Index of the row last acted on. The call sheet, transfer, assign, remove and extra-action
     * visibility rules all read it.
     */
    private int selectedPosition = 0;
    /**
     * Index used by the edit action. It is read from the adapter's filtered list rather than
     * inquiryList.
     */
    private int extraActionPosition = 0;

    /**
     * onCreate reads both values back from the arguments bundle, so instances must come from here.
     */
    public static InquiryListFragment newInstance(int f_inquiryType, int yearId) {
        InquiryListFragment fragment = new InquiryListFragment();
        Bundle args = new Bundle();
        args.putInt("inquiryType", f_inquiryType);
        args.putInt("yearId", yearId);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupViews(View view) {
        recyclerView = view.findViewById(R.id.rvInquiryList);
        noDataText = view.findViewById(R.id.txtNoDataFound);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // The adapter gets both backing lists, the row-action listener and a reload hook that
        // mirrors onRefresh.
        inquiryAdapter = new InquiryListAdapter(context, inquiryList, inquiryListCopy, itemClickListener, new ReloadListener() {
            @Override
            public void onReload() {
                hasMorePages = true;
                pageNumber = 1;
                swipeRefreshLayout.setRefreshing(true);
                if (!filterType.equals("byFilter")) {
                    fetchInquiries();
                } else {
                    fetchFilteredInquiries(filterName, filterMobile, filterCourse, filterSource, filterStatus, yearId);
                }
            }
        });
        recyclerView = view.findViewById(R.id.rvInquiryList);
        // The layout manager is kept in a field because the scroll listener reads its counts on
        // every scroll.
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(inquiryAdapter);

        // Setup infinite scrolling
        setupScrollListener();

        // Starting from empty lists at page 1 means the first response only fills rows and never
        // appends to stale ones.
        inquiryList.clear();
        inquiryListCopy.clear();
        pageNumber = 1;
        hasMorePages = true;

        if (filterType.equalsIgnoreCase("byFilter")) {
            fetchFilteredInquiries(filterName, filterMobile, filterCourse, filterSource, filterStatus, yearId);
        } else {
            fetchInquiries();
        }

        // Setup swipe refresh
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Receives every row action from the adapter as a text label plus the row index and the tapped
     * view.
     */
    ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void ItemClick(int position, String from, View view, int strenghtAbsent) {
            // Stored before dispatch because the call sheet and the later popup and dialog actions
            // read the row from this field, not from the argument.
            selectedPosition = position;

            int actionType = -1; // Unknown action

            // Labels must match the adapter's strings exactly. An unknown label leaves actionType
            // at -1, and the second switch then does nothing.
            switch (from) {
                case "Transfer To": actionType = 0; break;
                case "Add To Schedule": actionType = 1; break;
                case "Call": actionType = 2; break;
                case "Send SMS": actionType = 3; break;
                case "Single Press": actionType = 4; break;
                case "Extra Action": actionType = 5; break;
            }

            switch (actionType) {
                case 0: // Transfer To
                    showTransferMenu(view, position);
                    break;
                case 1: // Add To Schedule / Add Follow-Up
                    Intent intent = new Intent(activity, AddNoteInInquiryActivity.class);
                    intent.putExtra("addFollowUps", "1");
                    // The follow-up screen gets the inquiry id taken from inquiryList at this
                    // index.
                    intent.putExtra("inquiryId", inquiryList.get(position).getInquiry_id());
                    startActivity(intent);
                    break;
                case 2: // Call
                    checkCallPermissionAndShowContact();
                    break;
                case 3: // Send SMS
                    // SMS is allowed only when the last response granted create rights. Both
                    // extras carry the same row object from inquiryListCopy.
                    if (canCreateInquiry) {
                        Intent intentSmS = new Intent(activity, SendSMSInInquiryActivity.class);
                        intentSmS.putExtra("audience", (Parcelable) inquiryListCopy.get(position));
                        intentSmS.putExtra("id", (Parcelable) inquiryListCopy.get(position));
                        startActivity(intentSmS);
                    } else {
                        Toast.makeText(context, context.getString(R.string.notAuthorisedToSendSMS), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 4: // Single Press (View details)
                    Intent details = new Intent(context, InquiryDetailsActivity.class);
                    // The details screen indexes the adapter's filtered list, so position is taken
                    // as an index into that list.
                    details.putExtra("data", inquiryAdapter.getFilteredList().get(position).getInquiry_id());
                    details.putExtra("canCreate", canCreateInquiry);
                    startActivity(details);
                    break;
                case 5: // Extra Action
                    extraActionPosition = position;
                    // The view passed with this label is cast to ImageView and used as the popup
                    // anchor.
                    showExtraActionPopup((ImageView) view);
                    break;
            }
        }
    };

    private void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The three locals hold, in order, the attached child count, the adapter item
                // count and the first visible position. The test therefore fires when first
                // visible index plus rows on screen reaches the total. Example: 20 items, first
                // visible 14, 6 rows on screen gives 14 + 6 = 20 >= 20, so the next page is
                // requested. The >= 0 check skips the -1 position reported when nothing is laid
                // out.
                LinearLayoutManager layoutManager = InquiryListFragment.this.layoutManager;
                int firstVisibleItem = layoutManager.getChildCount();
                int visibleItemCount = layoutManager.getItemCount();
                int totalItemCount = layoutManager.findFirstVisibleItemPosition();

                if ((firstVisibleItem + totalItemCount) >= visibleItemCount && totalItemCount >= 0) {
                    // This fires on every scroll event at the end of the list. The isLoading and
                    // hasMorePages checks inside loadMoreInquiries keep it to one request per
                    // page.
                    loadMoreInquiries();
                }
                lastVisiblePosition = totalItemCount;
            }
        });
    }

    /**
     * The row is removed by the position saved when the transfer was sent, and only when the
     * server accepted it (status 1).
     */
    private void transferInquiry(int transferTo) {
        // Captured now because selectedPosition changes with each row tap while the request is in
        // flight.
        final int position = selectedPosition;
        transferInquiry(inquiryList.get(position).getInquiry_id(), transferTo, new InquiryTransferCallback() {
            @Override
            public void onResult(int status, String message) {
                if (status == 1) {
                    inquiryList.remove(position);
                    inquiryListCopy.remove(position);
                    inquiryAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void loadMoreInquiries() {
        // Paging stops while searchText is non-empty. The isLoading check keeps back-to-back
        // scroll events from asking for the same page twice.
        if (!searchText.isEmpty() || isLoading) return;

        if (NetworkUtils.isNetworkAvailable(activity)) {
            if (hasMorePages) {
                // Incremented before the fetch so the request carries the next page.
                // fetchInquiries copies the value at send time. Offline, pageNumber is left
                // unchanged and only a toast is shown.
                pageNumber++;
                if (!filterType.equals("byFilter")) {
                    fetchInquiries();
                } else {
                    if (pageNumber == 1) {
                        inquiryListCopy.clear();
                        inquiryList.clear();
                        fetchFilteredInquiries(filterName, filterMobile, filterCourse, filterSource, filterStatus, yearId);
                    } else {
                        fetchFilteredInquiries(filterName, filterMobile, filterCourse, filterSource, filterStatus, yearId);
                    }
                }
            }
        } else {
            Toast.makeText(activity, R.string.msg_no_internet, Toast.LENGTH_LONG).show();
        }
    }


    // 1. Permission Request Logic
    public void checkCallPermissionAndShowContact() {
        // CALL_PHONE is required because callNumber uses ACTION_CALL, which dials directly.
        // Request code 27 ties this request to onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Permission not granted yet, request it
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 27);
            } else {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 27);
            }
        } else {
            // Permission already granted
            showContactBottomSheet();
        }
    }

    // 2. Handle Permission Result
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 27) {
            // An empty grantResults array counts as a denial, like an explicit refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showContactBottomSheet();
            } else {
                Toast.makeText(getActivity(), "Permission denied!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void callNumber(String number) {
        // ACTION_CALL places the call without going through the dialer's confirmation, which is
        // why the permission check precedes this sheet.
        Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        startActivity(i);
    }

    // 3. Show Bottom Sheet
    private void showContactBottomSheet() {
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.inquiry_bottom_sheet, null);

        TextView studentNo = view.findViewById(R.id.tv_student_no);
        TextView parentNo = view.findViewById(R.id.tv_parent_no);
        TextView tv_emptyview = view.findViewById(R.id.tv_empty_view);

        // A number counts as missing when it is null or empty. With both missing, only the
        // empty-state text is shown.
        if (inquiryList.get(selectedPosition) != null) {
            if ((inquiryList.get(selectedPosition).getStudent_mobile_no() == null || inquiryList.get(selectedPosition).getStudent_mobile_no().equalsIgnoreCase("")) && (inquiryList.get(selectedPosition).getParent_mobile_no() == null || inquiryList.get(selectedPosition).getParent_mobile_no().equalsIgnoreCase(""))) {
                studentNo.setVisibility(View.GONE);
                parentNo.setVisibility(View.GONE);
                tv_emptyview.setVisibility(View.VISIBLE);
            } else {
                // Each number is shown on its own, so a row with only a parent number shows just
                // that line. A missing number keeps whatever visibility the layout gives it.
                if (inquiryList.get(selectedPosition).getStudent_mobile_no() != null && !inquiryList.get(selectedPosition).getStudent_mobile_no().equalsIgnoreCase("")) {
                    studentNo.setText("Student : " + inquiryList.get(selectedPosition).getStudent_mobile_no());
                    studentNo.setVisibility(View.VISIBLE);
                    tv_emptyview.setVisibility(View.GONE);
                }

                if (inquiryList.get(selectedPosition).getParent_mobile_no() != null && !inquiryList.get(selectedPosition).getParent_mobile_no().equalsIgnoreCase("")) {
                    parentNo.setText("Parent : " + inquiryList.get(selectedPosition).getParent_mobile_no());
                    parentNo.setVisibility(View.VISIBLE);
                    tv_emptyview.setVisibility(View.GONE);
                }
            }

        } else {
            studentNo.setVisibility(View.GONE);
            parentNo.setVisibility(View.GONE);
            tv_emptyview.setVisibility(View.VISIBLE);
        }

        // Tapping a number places the call
        studentNo.setOnClickListener(v -> callNumber(inquiryList.get(selectedPosition).getStudent_mobile_no()));
        parentNo.setOnClickListener(v -> callNumber(inquiryList.get(selectedPosition).getParent_mobile_no()));

        dialog.setContentView(view);
        dialog.show();
    }

    private void showTransferConfirmation(final int toStatus) {
        // The message ends with the label that getStatusLabel returns for the target status code.
        String msg = getString(R.string.transfer_message) + " " + getStatusLabel(toStatus) + " ?";
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.transfer_to));
        builder.setMessage(msg);
        builder.setPositiveButton(getString(R.string.transfer), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming runs transferInquiry(int), which sends the row at selectedPosition,
                // so that field must still point at the chosen row.
                transferInquiry(toStatus);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void showTransferMenu(View v, int position) {
        // Stored so the confirmation that follows transfers this row.
        selectedPosition = position;
        PopupMenu popup = new PopupMenu(context, v);
        popup.getMenuInflater().inflate(R.menu.menu_transfer_action, popup.getMenu());

        // Hide the option for the current inquiry type
        if (inquiryType == 1) {
            popup.getMenu().findItem(R.id.action_inquiry).setVisible(false);
        } else if (inquiryType == 2) {
            popup.getMenu().findItem(R.id.action_interested).setVisible(false);
        } else if (inquiryType == 3) {
            popup.getMenu().findItem(R.id.action_confirmation).setVisible(false);
        } else if (inquiryType == 4) {
            popup.getMenu().findItem(R.id.action_rejected).setVisible(false);
        } else if (inquiryType == 5) {
            popup.getMenu().findItem(R.id.action_admissions).setVisible(false);
        }

        popup.setOnMenuItemClickListener(new TransferMenuItemClickListener());
        popup.show();
    }

    /**
     * Maps menu items to status codes 1 to 5, the same numbering as inquiryType, and opens a
     * confirmation before any request is sent.
     */
    private class TransferMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_inquiry:
                    showTransferConfirmation(1);
                    return true;
                case R.id.action_interested:
                    showTransferConfirmation(2);
                    return true;
                case R.id.action_confirmation:
                    showTransferConfirmation(3);
                    return true;
                case R.id.action_rejected:
                    showTransferConfirmation(4);
                    return true;
                case R.id.action_admissions:
                    showTransferConfirmation(5);
                    return true;
                default:
                    return false;
            }
        }
    }

    private void deleteInquiry() {
        // Captured before the async call so later row taps do not change which index is removed.
        final int position = selectedPosition;
        // The inquiry id is sent as a string built from the row's id.
        String inquiryId = inquiryList.get(position).getInquiry_id() + "";
        removeInquiry(inquiryId, new InquiryTransferCallback() {
            @Override
            public void onResult(int status, String message) {
                if (status == 1) {
                    inquiryList.remove(position);
                    inquiryListCopy.remove(position);
                    inquiryAdapter.notifyDataSetChanged();
                } else {
                    // On any non-1 status the rows stay, and the server's message is shown
                    // instead.
                    AppUtils.showToast(message);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.txtAssign: {
                showAssignDialog();
                actionPopup.dismiss();
                break;
            }

            case R.id.txtEdit: {
                actionPopup.dismiss();

                WebViewLauncher launcher = new WebViewLauncher();
                // The edit URL combines the last response body with the row's random number from
                // the adapter's filtered list at extraActionPosition. It opens through
                // WebViewLauncher with code 9.
                String url = launcher.buildEditInquiryUrl(inquiryResponse, inquiryAdapter.getFilteredList().get(extraActionPosition).getRandom_number());

                launcher.launch(activity, 9, url);
                break;
            }

            case R.id.txtRemove: {
                showRemoveConfirmation();
                actionPopup.dismiss();
                break;
            }

            case R.id.txtConfirmAdmission: {
                // Confirm admission reuses the transfer flow with status 6, the same type that
                // hides remove and assign in the popup.
                showTransferConfirmation(6);
                break;
            }

        }
    }

    private void showExtraActionPopup(ImageView ivSetting) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.extra_action, null, false);
        // Toggle: with no popup or a closed one, a new popup is built and shown under the icon. If
        // one is already showing, this tap only dismisses it.
        if (actionPopup == null || !actionPopup.isShowing()) {
            // PopupWindow sizes are in pixels, so the width is a fixed 250 px and the height wraps
            // the content.
            actionPopup = new PopupWindow(popupView, 250, LinearLayout.LayoutParams.WRAP_CONTENT, false);
            // A background drawable, together with focusable and outside-touchable, lets a tap
            // outside the popup dismiss it.
            actionPopup.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            actionPopup.setFocusable(true);
            actionPopup.setOutsideTouchable(true);
            actionPopup.showAsDropDown(ivSetting);
        } else {
            actionPopup.dismiss();
        }

        TextView txtAssign = popupView.findViewById(R.id.txtAssign);
        TextView txtEdit = popupView.findViewById(R.id.txtEdit);
        TextView txtRemove = popupView.findViewById(R.id.txtRemove);
        TextView txtConfirmAdmission = popupView.findViewById(R.id.txtConfirmAdmission);

        LinearLayout linearConfirmAdmission = popupView.findViewById(R.id.linearConfirmAdmissionContainer);

        // Edit appears only when the row's can_edit is exactly 1.
        if(inquiryList.get(selectedPosition).getCan_edit() == 1) {
            txtEdit.setVisibility(View.VISIBLE);
        } else {
            txtEdit.setVisibility(View.GONE);
        }

        // Rows of type 6 never offer remove or assign, whatever their permission flags say.
        if(inquiryList.get(selectedPosition).getCan_delete() == 0 || inquiryList.get(selectedPosition).getInquiry_type() == 6) {
            txtRemove.setVisibility(View.GONE);
        } else {
            txtRemove.setVisibility(View.VISIBLE);
        }

        if(inquiryList.get(selectedPosition).getCan_assign() == 0 || inquiryList.get(selectedPosition).getInquiry_type() == 6) {
            txtAssign.setVisibility(View.GONE);
        } else {
            txtAssign.setVisibility(View.VISIBLE);
        }

        // All four entries route to this fragment's onClick, which tells them apart by view id.
        txtAssign.setOnClickListener(this);
        txtEdit.setOnClickListener(this);
        txtRemove.setOnClickListener(this);
        txtConfirmAdmission.setOnClickListener(this);
    }

    private void showAssignDialog() {
        // With no users loaded, this only shows a toast and starts loading them. The user has to
        // open assign again once the list has arrived.
        if (inquiryUsers.size() == 0) {
            Toast.makeText(context, "No Users Found", Toast.LENGTH_SHORT).show();
            loadInquiryUsers();
        } else {
            assignDialog = new Dialog(context);
            assignDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            assignDialog.setContentView(R.layout.assign_to_dialog);
            assignDialog.setCancelable(true);
            assignDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            assignDialog.show();

            final Spinner spinner = assignDialog.findViewById(R.id.spinnerAssignList);
            Button btnSubmit = assignDialog.findViewById(R.id.btnSubmit);
            LinearLayout llLiveClasses = assignDialog.findViewById(R.id.llSpinnerToolbar);
            ImageButton ivToolBar = assignDialog.findViewById(R.id.ivToolbarSpinner);
            // The adapter is built on the first dialog and reused afterwards, so it keeps the user
            // list it was created with.
            if (assignUsersAdapter == null) {
                assignUsersAdapter = new InquiryUserAdapter(inquiryUsers);
            }
            spinner.setAdapter(assignUsersAdapter);

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The spinner's adapter must hand out InquiryUsersBean items, or this cast
                    // fails.
                    InquiryUserList.InquiryUsersBean user = (InquiryUserList.InquiryUsersBean) spinner.getSelectedItem();
                    int assignTo = user.getUser_id();
                    String assignToName = user.getUser_name();
                    // The row is taken from inquiryList at selectedPosition, which
                    // showExtraActionPopup's caller set.
                    assignInquiry(inquiryList.get(selectedPosition).getInquiry_id(), assignTo, assignToName);
                    assignDialog.dismiss();
                }
            });

            // Both the toolbar row and its icon open the spinner's drop-down.
            llLiveClasses.setOnClickListener(view -> spinner.performClick());

            ivToolBar.setOnClickListener(view -> spinner.performClick());
        }
    }

    private void showRemoveConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.remove));
        builder.setMessage(getString(R.string.removeInquiryMessage));
        builder.setPositiveButton(getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming removes the row at selectedPosition through deleteInquiry.
                deleteInquiry();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, which holds when the fragment comes from
        // newInstance.
        inquiryType = getArguments().getInt("inquiryType");
        yearId = getArguments().getInt("yearId");

        String xx = "onCreate: inquiryType >> " + inquiryType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inquiry_list_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up and the first page requested only after the layout exists.
        setupViews(view);
    }

    @Override
    public void onResume() {
        // Every resume resets to page 1 and refetches, so returning from any launched screen
        // reloads the list. Setting the spinner first makes the fetch skip the progress dialog.
        hasMorePages = true;
        pageNumber = 1;
        swipeRefreshLayout.setRefreshing(true);
        if (!filterType.equals("byFilter")) {
            fetchInquiries();
        } else {
            fetchFilteredInquiries(filterName, filterMobile, filterCourse, filterSource, filterStatus, yearId);
        }
        super.onResume();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only forwards the hint to the superclass.
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            String xx = "isVisibleToUser : " + isVisibleToUser;
        }
    }

    @Override
    public void onRefresh() {
        // Marking the spinner as refreshing before the fetch makes it skip the progress dialog.
        // The callback then stops the spinner instead of hiding a dialog.
        hasMorePages = true;
        pageNumber = 1;
        swipeRefreshLayout.setRefreshing(true);
        if (!filterType.equals("byFilter")) {
            fetchInquiries();
        } else {
            fetchFilteredInquiries(filterName, filterMobile, filterCourse, filterSource, filterStatus, yearId);
        }
    }

    private void fetchInquiries() {
        // Offline, nothing is sent and isLoading is left as it was.
        if (!CommonUtils.checkNetworkConnected(context)) {
            return;
        }
        isLoading = true;
        // Only one loading indicator is shown. The callbacks close whichever one is active.
        if (!swipeRefreshLayout.isRefreshing()) showProgress();

        String xx = "### userid : " + AppUtils.SessionPrefs.getEffectiveUserId();
        xx = "### InstituteId : " + AppUtils.SessionPrefs.getInstituteId();
        xx = "### DepartmentId : " + AppUtils.SessionPrefs.getSelectedDeptId();
        xx = "### yearId : " + yearId;
        xx = "### intInquiryType : " + String.valueOf(inquiryType);
        xx = "### Create userid : " + AppUtils.SessionPrefs.getUserId();

        final int page = pageNumber; // the page this answer is for (a load-more may move pageNumber on meanwhile)
        // Sends the effective and the own user id separately, along with the year, the tab type, a
        // page size of "20" and the current page.
        Call<InquiryListModel> call = ApiClient.getApiInterface()
                .getInquiryListing(AppUtils.SessionPrefs.getEffectiveUserId(), AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getSelectedDeptId(), yearId + "", String.valueOf(inquiryType), AppUtils.SessionPrefs.getUserId(), "20", String.valueOf(pageNumber));

        call.enqueue(new Callback<InquiryListModel>() {
            @Override
            public void onResponse(@NonNull Call<InquiryListModel> call, @NonNull Response<InquiryListModel> response) {
                String url = "### URL : " + call.request().url();
                isLoading = false;

                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                else
                    hideProgress();

                // When there is no body, the indicators are already cleared and the lists stay as
                // they were.
                if (response == null) return;
                inquiryResponse = response.body();
                if (inquiryResponse == null) return;

                if (inquiryResponse.getStatus() == 1) {
                    if (inquiryResponse.getInquiry().size() > 0) {
                        // Page 1 replaces the rows and later pages append. Example: pages 1 and 2
                        // with 20 rows each give 40 rows, then an empty page 3 sets hasMorePages
                        // to false, which stops scrolling from asking for more.
                        if (page == 1) {
                            inquiryList.clear();
                            inquiryListCopy.clear();
                        }
                        inquiryList.addAll(inquiryResponse.getInquiry());
                        inquiryListCopy.addAll(inquiryResponse.getInquiry());
                        inquiryAdapter.notifyDataSetChanged();
                    } else {
                        hasMorePages = false;
                        // An empty page 1 empties the list too: its old rows are gone.
                        if (page == 1) {
                            inquiryList.clear();
                            inquiryListCopy.clear();
                            inquiryAdapter.notifyDataSetChanged();
                        }
                    }
                    // Create rights and the add link go to the parent, whose FAB menu depends on
                    // them.
                    canCreateInquiry = inquiryResponse.getCan_create() == 1;
                    ((InquiryParentFragment) getParentFragment()).setFabMenuVisible(canCreateInquiry, inquiryResponse.getAdd_inquiry_link());
                    // The empty-state text and the list swap visibility based on the rows now
                    // held, not on the page just received.
                    noDataText.setVisibility(inquiryList.isEmpty() ? View.VISIBLE : View.GONE);
                    recyclerView.setVisibility(inquiryList.isEmpty() ? View.GONE : View.VISIBLE);

                    // Tab counts from each successful response are handed on through
                    // refreshParentCounts.
                    refreshParentCounts(inquiryResponse.getCounts());
                } else {
                    // On a non-1 status the existing rows are not cleared, but they are hidden
                    // behind the no-data text.
                    boolean canCreate = inquiryResponse.getCan_create() == 1;
                    ((InquiryParentFragment) getParentFragment()).setFabMenuVisible(canCreate, inquiryResponse.getAdd_inquiry_link());
                    noDataText.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<InquiryListModel> call, @NonNull Throwable t) {
                // Error reporting is left to AppUtils.handleError. The list is shown again so rows
                // already loaded stay visible.
                AppUtils.handleError(t);
                isLoading = false;
                noDataText.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                else
                    hideProgress();
            }
        });
    }

    /**
     * Only stores the values for later fetches and sends nothing itself. Note the parameter order:
     * filterType is fourth, between course and source.
     */
    public void setFilterArguments(String filterName, String filterMobile, String filterCourse, String filterType, String filterSource, String filterStatus, int yearId){
        this.filterType = filterType;
        this.filterName = filterName;
        this.filterMobile = filterMobile;
        this.filterCourse = filterCourse;
        this.filterSource = filterSource;
        this.filterStatus = filterStatus;
        this.yearId = yearId;
    }

    public void reloadFilteredList() {
        // Goes straight to the filtered endpoint from page 1, whatever filterType holds.
        pageNumber = 1;
        fetchFilteredInquiries(filterName, filterMobile, filterCourse, filterSource, filterStatus, yearId);
    }

    /**
     * The parameters are the stored filter values. The request also carries the institute, year,
     * tab type and the user id resolved for this context.
     */
    private void fetchFilteredInquiries(String searchText, String searchMobile, String searchCourse, String searchSource, String searchStatus, int yearId) {
        if (!CommonUtils.checkNetworkConnected(context)) {
            return;
        }
        isLoading = true;

        if (!swipeRefreshLayout.isRefreshing()) showProgress();

        Call<InquiryListModel> call = ApiClient.getApiInterface()
                .getFilterInquiryList(AppUtils.SessionPrefs.getInstituteId(), yearId, inquiryType + "", AppUtils.SessionPrefs.getUserIdFor(context), searchText, searchMobile, searchCourse, searchSource, searchStatus, "20", String.valueOf(pageNumber));

        call.enqueue(new Callback<InquiryListModel>() {
            @Override
            public void onResponse(@NonNull Call<InquiryListModel> call, @NonNull Response<InquiryListModel> response) {
                String url = "### URL : " + call.request().url();
                isLoading = false;
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                else
                    hideProgress();

                if (response == null) return;
                inquiryResponse = response.body();
                if (inquiryResponse == null) return;

                if (inquiryResponse.getStatus() == 1) {
                    if (inquiryResponse.getInquiry().size() > 0) {
                        // pageNumber is read from the field when the response arrives. With a
                        // value of 1 the rows are replaced, otherwise they are appended.
                        if (pageNumber == 1) {
                            inquiryList.clear();
                            inquiryListCopy.clear();
                        }
                        inquiryList.addAll(inquiryResponse.getInquiry());
                        inquiryListCopy.addAll(inquiryResponse.getInquiry());
                        inquiryAdapter.notifyDataSetChanged();
                        noDataText.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else if (pageNumber == 1) {
                        noDataText.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        hasMorePages = false;
                    }
                    canCreateInquiry = inquiryResponse.getCan_create() == 1;
                    ((InquiryParentFragment) getParentFragment()).setFabMenuVisible(canCreateInquiry, inquiryResponse.getAdd_inquiry_link());
                    // Tab counts are passed to the parent just as in the plain listing.
                    refreshParentCounts(inquiryResponse.getCounts());
                } else {
                    boolean canCreate = inquiryResponse.getCan_create() == 1;
                    ((InquiryParentFragment) getParentFragment()).setFabMenuVisible(canCreate, inquiryResponse.getAdd_inquiry_link());
                    noDataText.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<InquiryListModel> call, @NonNull Throwable t) {
                // Same failure handling as fetchInquiries: report the error, clear isLoading and
                // keep the list visible.
                AppUtils.handleError(t);
                isLoading = false;
                noDataText.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                else
                    hideProgress();
            }
        });
    }

    @Override
    public void showProgress() {
        // The dialog is built lazily and made non-cancelable so it stays until a callback hides
        // it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Nulling the field makes the next showProgress build a fresh dialog. When no dialog
        // exists, this does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}
