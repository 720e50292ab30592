/*
 * Form screen that adds money to, or deducts money from, one user's wallet. onCreate binds the
 * views and calls initialization, which reads the mode, student name and user id from intent
 * extras, wires three expandable lists (payment mode, collection center, cheque status) and starts
 * loading collection centers from the server. Choices made in the lists and check boxes are kept
 * in index, id and boolean fields rather than read back from the views. Both the menu done action
 * and the submit button run isDataValidate and, if it passes, submitWalletTransaction, which sends
 * every field as a string and closes the screen when the server reports status 0.
 */
package com.lorriro.walletModule.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorriro.Utils.AppUtils;
import com.lorriro.Utils.LookupValues;
import com.lorriro.activity.BaseActivity;
import com.lorriro.common.utils.CommonUtils;
import com.lorriro.examSchedulerRevised.Utils.ViewAnimation;
import com.lorriro.model.GenericAPIResponse;
import com.lorriro.model.WalletCollectionCenter;
import com.lorriro.retrofit.retrofitClasses.ApiClient;
import com.lorriro.walletModule.adapter.CustomChequeStatusAdapter;
import com.lorriro.walletModule.adapter.CustomCollectionCenterAdapter;
import com.lorriro.walletModule.adapter.CustomPaymentModeAdapter;
import com.myclasscampus.lorriro.R;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddWalletMoneyActivity extends BaseActivity {

    @BindView(R.id.txtPaymentDate)
    TextView txtPaymentDate;
    @BindView(R.id.etDescription)
    AppCompatEditText etDescription;
    @BindView(R.id.etAmount)
    AppCompatEditText etAmount;
    @BindView(R.id.btnSubmitPayment)
    Button btnSubmitPayment;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.imgPaymentModeExpand)
    ImageView imgPaymentModeExpand;
    @BindView(R.id.txtType)
    TextView txtType;
    @BindView(R.id.cardType)
    CardView cardType;
    @BindView(R.id.cardViewWalletDate)
    CardView cardViewWalletDate;
    @BindView(R.id.cardViewDescription)
    CardView cardViewDescription;
    @BindView(R.id.cardViewAmount)
    CardView cardViewAmount;
    @BindView(R.id.cardTypeCollectionCenter)
    CardView cardTypeCollectionCenter;
    @BindView(R.id.txtStudentName)
    TextView txtStudentName;
    @BindView(R.id.recyclerViewCollectionCenter)
    RecyclerView recyclerViewCollectionCenter;
    @BindView(R.id.checkBoxParent1)
    CheckBox checkBoxParent1;
    @BindView(R.id.checkBoxParent2)
    CheckBox checkBoxParent2;
    @BindView(R.id.checkBoxStudent)
    CheckBox checkBoxStudent;
    @BindView(R.id.txtCollectionCenter)
    TextView txtCollectionCenter;
    @BindView(R.id.imgCollectionCenter)
    ImageView imgCollectionCenter;
    @BindView(R.id.linearCollectionCenterContainer)
    LinearLayout linearCollectionCenterContainer;
    @BindView(R.id.nsvCollectionCenter)
    NestedScrollView nsvCollectionCenter;
    @BindView(R.id.recyclerViewPaymentType)
    RecyclerView recyclerViewPaymentType;
    @BindView(R.id.nsvPaymentType)
    NestedScrollView nsvPaymentType;
    @BindView(R.id.linearPaymentTypeContainer)
    LinearLayout linearPaymentTypeContainer;
    @BindView(R.id.linearPaymentTypeParent)
    LinearLayout linearPaymentTypeParent;
    @BindView(R.id.tvCollectionCenter)
    TextView tvCollectionCenter;
    @BindView(R.id.etChequeNumber)
    AppCompatEditText etChequeNumber;
    @BindView(R.id.txtChequeDate)
    TextView txtChequeDate;
    @BindView(R.id.etChequeBankName)
    AppCompatEditText etChequeBankName;
    @BindView(R.id.etChequeBankBranchName)
    AppCompatEditText etChequeBankBranchName;
    @BindView(R.id.recyclerViewChequeStatus)
    RecyclerView recyclerViewChequeStatus;
    @BindView(R.id.nsvChequeStatus)
    NestedScrollView nsvChequeStatus;
    @BindView(R.id.linearChequeStatusContainer)
    LinearLayout linearChequeStatusContainer;
    @BindView(R.id.imgChequeStatusExpand)
    ImageView imgChequeStatusExpand;
    @BindView(R.id.txtChequeStatus)
    TextView txtChequeStatus;
    @BindView(R.id.linearChequeDetailsContainer)
    LinearLayout linearChequeDetailsContainer;
    @BindView(R.id.scrollViewParent)
    ScrollView scrollViewParent;
    /**
     * Compared with LookupValues.LookupState.selectedIndex to choose between add mode and deduct
     * mode, and sent to the server as a string; it stays 0 when the "type" extra is absent.
     */
    private int paymentType;
    private CustomCollectionCenterAdapter collectionCenterAdapter;
    private CustomPaymentModeAdapter paymentModeAdapter;
    private CustomChequeStatusAdapter chequeStatusAdapter;
    /**
     * Passed to the collection center adapter at creation and refilled in place, so the adapter
     * sees new items after a notify.
     */
    private ArrayList<WalletCollectionCenter.DataBean> collectionCenters = new ArrayList<>();
    /**
     * -1 means no payment mode chosen yet; index 1 shows the cheque fields and makes them required
     * in isDataValidate.
     */
    private int paymentModeIndex = -1;
    private String studentName;
    /**
     * Set by the collection center adapter callback; validation rejects any negative value, so a
     * center must be picked in both modes.
     */
    private int collectionCenterId = -1;
    /**
     * Taken from the "userId" extra; stays 0 if the extra is missing.
     */
    private int userId;
    /**
     * Sent with every submission, so it goes as "-1" when no cheque status was chosen.
     */
    private int chequeStatusIndex = -1;
    /**
     * These three flags mirror the check boxes through setupCheckBoxListeners and are read only
     * when the SMS recipient string is built.
     */
    private boolean studentChecked = false;
    private boolean parent1Checked = false;
    private boolean parent2Checked = false;

    /*.......................method for submit wallet transaction ...................*/
    private void submitWalletTransaction() {
        // Without a network connection the method returns before the progress dialog appears, so
        // nothing is sent.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        // Each ticked box adds its code and a trailing comma, student 1, parent 1 2, parent 2 4;
        // ticking student and parent 2 gives "1,4,", and no ticks gives an empty string.
        StringBuilder whoWantToReceiveSms = new StringBuilder();
        if (studentChecked) {
            whoWantToReceiveSms.append("1,");
        }
        if (parent1Checked) {
            whoWantToReceiveSms.append("2,");
        }
        if (parent2Checked) {
            whoWantToReceiveSms.append("4,");
        }
        // All values go as strings: the amount is the raw text rather than the parsed number,
        // unselected indexes go as "-1", and cheque fields are sent even when hidden or empty.
        ApiClient
                .getApiInterface()
                .doWalletTransaction(AppUtils.SessionPrefs.getInstituteId(), AppUtils.SessionPrefs.getSelectedYearId(), String.valueOf(userId),
                        String.valueOf(etAmount.getText()), String.valueOf(paymentModeIndex), String.valueOf(paymentType), AppUtils.SessionPrefs.getUserId(),
                        txtPaymentDate.getText().toString(), etDescription.getText().toString(), String.valueOf(chequeStatusIndex), etChequeNumber.getText().toString(),
                        txtChequeDate.getText().toString(), etChequeBankName.getText().toString(), etChequeBankBranchName.getText().toString(),
                        String.valueOf(collectionCenterId), whoWantToReceiveSms.toString())
                .enqueue(new Callback<GenericAPIResponse>() {
                    @Override
                    public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                        // The dialog is hidden on both failure and response so it never stays on
                        // screen after the call ends.
                        hideProgressDialog();
                        AppUtils.handleError(t);
                    }

                    @Override
                    public void onResponse(Call<GenericAPIResponse> call,Response<GenericAPIResponse> response) {
                        hideProgressDialog();
                        // Retrofit gives a null body for non-success HTTP responses, so in that
                        // case the dialog closes and the form stays open with no message.
                        if (response.body() == null) {
                            return;
                        }
                        GenericAPIResponse finalResponse = response.body();
                        // Status 0 means success: the message is shown and the screen closes; any
                        // other status shows the message and keeps the form filled so the user can
                        // retry.
                        if (finalResponse.getStatus() == 0) {
                            Toast.makeText(mContext, finalResponse.getMsg(), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(mContext, finalResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

/*...................method for collection center  ......................*/
    private void loadCollectionCenters() {
        // Without a network connection no request is made, and the list of centers stays empty.
        if (!CommonUtils.checkNetworkConnected(mContext)) {
            return;
        }
        showProgressDialog();
        ApiClient.getApiInterface().getCollectionCenter(AppUtils.SessionPrefs.getInstituteId())
                .enqueue(new Callback<WalletCollectionCenter>() {
                    @Override
                    public void onFailure(Call<WalletCollectionCenter> call, Throwable t) {
                        hideProgressDialog();
                        AppUtils.handleError(t);
                    }

                    @Override
                    public void onResponse(Call<WalletCollectionCenter> call,Response<WalletCollectionCenter> response) {
                        hideProgressDialog();
                        if (response.body() == null) return;
                        WalletCollectionCenter finalResponse = response.body();
                        if (finalResponse.getStatus() == 0) {
                            // The list is replaced only when the response has items, so an empty
                            // result leaves any earlier items in place.
                            if (finalResponse.getData().size() > 0) {
                                collectionCenters.clear();
                                collectionCenters.addAll(finalResponse.getData());
                                collectionCenterAdapter.notifyDataSetChanged();
                            }
                            collectionCenterAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

/*................method for cheque status ...................*/
    private void setupChequeStatusToggle() {
        // The list starts hidden; each tap expands or collapses it through toggleChequeStatus.
        linearChequeStatusContainer.setVisibility(View.GONE);

        imgChequeStatusExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleChequeStatus(imgChequeStatusExpand);
                // Only the arrow tap moves focus to the list; tapping the label toggles it without
                // moving focus.
                recyclerViewChequeStatus.requestFocus();
            }
        });

        txtChequeStatus.setOnClickListener(v -> toggleChequeStatus(imgChequeStatusExpand));
    }

    /*...........method for toggle collection center ..............*/
    private void setupCollectionCenterToggle() {
        // Hidden at start; both the arrow and the whole card toggle it.
        linearCollectionCenterContainer.setVisibility(View.GONE);

        imgCollectionCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCollectionCenter(imgCollectionCenter);
                recyclerViewCollectionCenter.requestFocus();
            }
        });

        cardTypeCollectionCenter.setOnClickListener(v -> toggleCollectionCenter(imgCollectionCenter));
    }

    /*...........method for payment mode toggle .............*/
    private void setupPaymentTypeToggle() {
        // Hidden at start; the arrow and the card both toggle it through the same rotation state
        // on the arrow.
        linearPaymentTypeContainer.setVisibility(View.GONE);
        imgPaymentModeExpand.setOnClickListener(view -> togglePaymentType(imgPaymentModeExpand));
        cardType.setOnClickListener(view -> togglePaymentType(imgPaymentModeExpand));
    }

    /*...................method  for show date picker dialog   .............*/
    private void showDatePicker(TextView textView) {
        // Opens a year, month and day wheel dialog that writes the chosen day into the given
        // TextView as yyyy-MM-dd with zero-padded month and day; that text is what validation
        // checks and what is submitted.
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder();
        builder.setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog dialog, long selectedDate) {
                try {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(selectedDate);
                    SimpleDateFormat dateFormatYear = new SimpleDateFormat("yyyy-MM-dd");
                    String strDate = dateFormatYear.format(cal.getTime());
                    textView.setText(strDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setCancelStringId(getString(R.string.cancel_upper));
        builder.setSureStringId(getString(R.string.ok_upper));
        builder.setYearText("");
        builder.setMonthText("");
        builder.setDayText("");
        // Cyclic wheels wrap from the last value back to the first.
        builder.setCyclic(true);
        builder.setThemeColor(ContextCompat.getColor(mContext, R.color.primary));
        builder.setType(Type.YEAR_MONTH_DAY);
        builder.setWheelItemTextNormalColor(mContext.getResources().getColor(R.color.timetimepicker_default_text_color));
        builder.setWheelItemTextSelectorColor(ContextCompat.getColor(mContext, R.color.primary));
        builder.setWheelItemTextSize(16);
        TimePickerDialog dialog = builder.build();
        // The dialog is added to the fragment manager under a tag taken from a string resource.
        dialog.show(getSupportFragmentManager(), getString(R.string.all));
    }

    /*...................method for listener for parent student check box  ......................*/
    private void setupCheckBoxListeners() {
        // Each box only updates its flag; the choices are read later when the SMS recipient string
        // is built in submitWalletTransaction.
        checkBoxParent1.setOnCheckedChangeListener((buttonView, isChecked) -> parent1Checked = isChecked);
        checkBoxParent2.setOnCheckedChangeListener((buttonView, isChecked) -> parent2Checked = isChecked);
        checkBoxStudent.setOnCheckedChangeListener((buttonView, isChecked) -> studentChecked = isChecked);
    }

    /*.......................method for cheque status visibility gone using expandable lines of code  ....................*/
    private void toggleChequeStatus(View arrow) {
        // toggleRotation's return value decides the direction: true expands the container and
        // passes a callback that scrolls the nested scroll view to it, false collapses it.
        if (AppUtils.toggleRotation(arrow)) {
            ViewAnimation.expand(linearChequeStatusContainer, () -> AppUtils.scrollToBottom(nsvChequeStatus, linearChequeStatusContainer));
        } else {
            ViewAnimation.collapse(linearChequeStatusContainer);
        }
    }

    /*.........................method for collection center visible gone using expandable lines of code  ......................*/
    private void toggleCollectionCenter(View arrow) {
        // Same expand-or-collapse pattern as the cheque status list, driven by the collection
        // center arrow.
        if (AppUtils.toggleRotation(arrow)) {
            ViewAnimation.expand(linearCollectionCenterContainer, () -> AppUtils.scrollToBottom(nsvCollectionCenter, linearCollectionCenterContainer));
        } else {
            ViewAnimation.collapse(linearCollectionCenterContainer);
        }
    }

    /*.....................method for initialization ...................*/
    private void initialization() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The collection center label and list are made visible in both add and deduct mode,
        // matching validation, which requires a center in either mode.
        tvCollectionCenter.setVisibility(View.VISIBLE);
        nsvCollectionCenter.setVisibility(View.VISIBLE);
        // The toggles are wired before the adapters exist; their listeners only touch containers
        // and arrows.
        setupPaymentTypeToggle();
        setupCollectionCenterToggle();
        setupChequeStatusToggle();
        // Each extra is optional; a missing one leaves the field at its default, 0 for type and
        // userId and null for studentName.
        if (getIntent().hasExtra("type")) {
            paymentType = getIntent().getIntExtra("type", 0);
        }
        if (getIntent().hasExtra("studentName")) {
            studentName = getIntent().getStringExtra("studentName");
            txtStudentName.setText(studentName);
        }
        if (getIntent().hasExtra("userId")) {
            userId = getIntent().getIntExtra("userId", 0);
        }
        // Add mode shows the payment mode section; deduct mode hides it, and isDataValidate skips
        // the payment mode check in that mode, so paymentModeIndex stays -1 there.
        if (paymentType == LookupValues.LookupState.selectedIndex) {
            linearPaymentTypeParent.setVisibility(View.VISIBLE);
            getSupportActionBar().setTitle(getString(R.string.addMoney));
            btnSubmitPayment.setText(getString(R.string.add));
        } else {
            linearPaymentTypeParent.setVisibility(View.GONE);
            getSupportActionBar().setTitle(getString(R.string.deductMoney));
            btnSubmitPayment.setText(getString(R.string.deduct));
        }
        recyclerViewCollectionCenter.setLayoutManager(new LinearLayoutManager(mContext));
        // On selection the id and name are stored, then performClick on the arrow runs its toggle,
        // which closes the open list and requests focus on it.
        collectionCenterAdapter = new CustomCollectionCenterAdapter(mContext, collectionCenters, (id, collectionCenter) -> {
            collectionCenterId = id;
            txtCollectionCenter.setText(collectionCenter);
            imgCollectionCenter.performClick();
        });
        paymentModeAdapter = new CustomPaymentModeAdapter(mContext, LookupValues.getPaymentModes(), (index, paymentMode) -> {
            paymentModeIndex = index;
            txtType.setText(paymentMode);
            imgPaymentModeExpand.performClick();
            // Choosing index 1 shows the cheque fields; switching to another mode only hides them,
            // keeping any entered cheque values and chequeStatusIndex, which are still submitted.
            if (paymentModeIndex == 1) {
                linearChequeDetailsContainer.setVisibility(View.VISIBLE);
            } else {
                linearChequeDetailsContainer.setVisibility(View.GONE);
            }
        });
        // Stores the chosen cheque status index and closes the list the same way, through the
        // arrow's click.
        chequeStatusAdapter=new CustomChequeStatusAdapter(mContext, LookupValues.getChequeStatuses(), (index, chequeStatus) -> {
            chequeStatusIndex=index;
            txtChequeStatus.setText(chequeStatus);
            imgChequeStatusExpand.performClick();
        });


        recyclerViewChequeStatus.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewChequeStatus.setAdapter(chequeStatusAdapter);
        recyclerViewCollectionCenter.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewCollectionCenter.setAdapter(collectionCenterAdapter);
        recyclerViewPaymentType.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewPaymentType.setAdapter(paymentModeAdapter);
        // Check box listeners are attached before the network load so ticks made while centers are
        // loading are recorded.
        setupCheckBoxListeners();
        // Runs last, after collectionCenterAdapter exists, because the response handler notifies
        // that adapter.
        loadCollectionCenters();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one toast at a
     * time, for the earliest missing field.
     */
    private boolean isDataValidate() {
        // Payment mode is required only in add mode.
        if (paymentType == LookupValues.LookupState.selectedIndex && paymentModeIndex < 0) {
            Toast.makeText(mContext, "Please select payment mode", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (txtPaymentDate.getText().length() == 0) {
            Toast.makeText(mContext, "Please select date", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etDescription.getText().length() == 0) {
            Toast.makeText(mContext, "Please add payment description", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (etAmount.getText().length() == 0) {
            Toast.makeText(mContext, "Please add payment amount", Toast.LENGTH_SHORT).show();
            return false;
        }
        // parseAmount returns -1 for text that is not a number, so "abc" fails here like "0" does,
        // while "12.5" passes.
        if (parseAmount()<=0) {
            Toast.makeText(mContext, "Payment amount should be greater than 0", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (collectionCenterId < 0) {
            Toast.makeText(mContext, "Please select collection center", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The cheque number, date, bank, branch and status are required only when payment mode
        // index 1 is chosen.
        if(paymentModeIndex==1){
            if(etChequeNumber.getText().length()==0){
                Toast.makeText(mContext, "Please add cheque number", Toast.LENGTH_SHORT).show();
                return false;
            }
            if(txtChequeDate.getText().length()==0){
                Toast.makeText(mContext, "Please add cheque date", Toast.LENGTH_SHORT).show();
                return false;
            }
            if(etChequeBankName.getText().length()==0){
                Toast.makeText(mContext, "Please add bank name", Toast.LENGTH_SHORT).show();
                return false;
            }
            if(etChequeBankBranchName.getText().length()==0){
                Toast.makeText(mContext, "Please add branch name", Toast.LENGTH_SHORT).show();
                return false;
            }
            if(chequeStatusIndex<0){
                Toast.makeText(mContext, "Please select cheque status", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Any text Double.parseDouble rejects maps to -1, which the caller treats as an invalid
     * amount.
     */
    private double parseAmount() {
        try {
            return Double.parseDouble(etAmount.getText().toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Same expand-or-collapse pattern as the other two lists, for the payment mode container.
     */
    private void togglePaymentType(View view) {
        if (AppUtils.toggleRotation(view)) {
            ViewAnimation.expand(linearPaymentTypeContainer, () -> AppUtils.scrollToBottom(nsvPaymentType, linearPaymentTypeContainer));
        } else {
            ViewAnimation.collapse(linearPaymentTypeContainer);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife can bind the fields, and initialization
        // uses the bound fields, so this order is required.
        setContentView(R.layout.activity_add_wallet_money);
        ButterKnife.bind(this);
        initialization();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the done action, which submits the form the same way the submit button does.
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen without saving; done validates and submits; every item is still
        // passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        else if (item.getItemId() == R.id.actionDone) {
            if (isDataValidate()) {
               submitWalletTransaction();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One handler serves three views, choosing by id: each date field opens the picker for itself,
     * and the submit button takes the same validate-then-submit path as the done action.
     */
    @OnClick({R.id.txtPaymentDate, R.id.txtChequeDate, R.id.btnSubmitPayment})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.btnSubmitPayment) {
            if (id != R.id.txtChequeDate) {
                if (id == R.id.txtPaymentDate) {
                    showDatePicker(txtPaymentDate);
                }
            }
            else {
                showDatePicker(txtChequeDate);
            }
        } else {
            if (isDataValidate()) {
                submitWalletTransaction();
            }
        }
    }
}
