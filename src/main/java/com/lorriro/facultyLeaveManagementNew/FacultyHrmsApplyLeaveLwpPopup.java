/*
 * Shows a no-title confirmation dialog that tells how many of the applied leave days count as LWP,
 * filled from the one LwpDataBean passed to the constructor. onCreate sets the layout first and
 * only then runs setUpViews, whose ButterKnife.bind looks the annotated views up in the dialog's
 * window, so the view fields stay null until the dialog is created. Cancel dismisses the dialog,
 * while Yes hands the same bean to the LwpSelectionListener.
 */
package com.lorriro.facultyLeaveManagementNew;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriro.facultyLeaveManagementNew.model.facultySandwichRuleModel;
import com.myclasscampus.lorriro.R;

public class FacultyHrmsApplyLeaveLwpPopup extends Dialog {

    public Activity activity;
    public facultySandwichRuleModel.DataBean.LwpDataBean lwpData;
    /**
     * Read only inside setUpViews and its click handlers, so this listener and lwpData must be
     * non-null by the time the dialog is shown.
     */
    private LwpSelectionListener confirmListener;



    /**
     * The view fields are package-private because the binding class in this package assigns them
     * directly, which it could not do to private fields.
     */
    @BindView(R.id.txtBottomSheetToolbarTitle)
    TextView txtBottomSheetToolbarTitle;
    @BindView(R.id.bottom_sheet_toolbar)
    LinearLayout bottomSheetToolbar;
    @BindView(R.id.txtNameValue)
    TextView txtNameValue;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.txtAvailableOnValue)
    TextView txtAvailableOnValue;
    @BindView(R.id.txtUsedLimitValue)
    TextView txtUsedLimitValue;
    @BindView(R.id.txtUsedLimit)
    TextView txtUsedLimit;
    @BindView(R.id.linearAvailable)
    LinearLayout linearAvailable;
    @BindView(R.id.txtAvailableValue)
    TextView txtAvailableValue;
    @BindView(R.id.txtUsedBalanceValue)
    TextView txtUsedBalanceValue;
    @BindView(R.id.txtUsedBalance)
    TextView txtUsedBalance;
    @BindView(R.id.linearAvailabale)
    LinearLayout linearAvailabale;
    @BindView(R.id.txtlwpValue)
    TextView txtlwpValue;
    @BindView(R.id.txtAreYouSureValue)
    TextView txtAreYouSureValue;
    @BindView(R.id.btnYes)
    LinearLayout btnYes;
    @BindView(R.id.btnCancel)
    LinearLayout btnCancel;
    @BindView(R.id.llYesandNot)
    LinearLayout llYesandNot;
    @BindView(R.id.viewAvailableLimit)
    View viewAvailableLimit;

    public FacultyHrmsApplyLeaveLwpPopup(Activity activity, facultySandwichRuleModel.DataBean.LwpDataBean lwpData, LwpSelectionListener confirmListener) {
        super(activity);
        this.activity = activity;
        this.lwpData = lwpData;
        this.confirmListener = confirmListener;
    }

    private void setUpViews() {
        // Must run after setContentView, because binding searches the window's view tree and any
        // id missing from the layout makes the required-view lookup throw.
        ButterKnife.bind(this);

        // Example: with 5 applied days and 2 LWP the text reads "You have applied total 5 days
        // leaves from which total 2 leaves will be considered in LWP."
        txtNameValue.setText("You have applied total "+lwpData.getTotal_applied_days()+" days leaves from which total "+lwpData.getLwp()+" leaves will be considered in LWP.");

        // Only a flag value of exactly 0 hides the available-limit row and its divider; every
        // other value, negative ones included, shows them.
        if(lwpData.getIs_monthly_leave_limit() == 0){
            linearAvailable.setVisibility(View.GONE);
            viewAvailableLimit.setVisibility(View.GONE);
        }else{
            linearAvailable.setVisibility(View.VISIBLE);
            viewAvailableLimit.setVisibility(View.VISIBLE);
        }

        // Adding an empty string turns each value into text, which keeps clear of the setText(int)
        // overload that would read a number as a resource id.
        txtAvailableOnValue.setText(""+lwpData.getAvaliable_limit());
        txtUsedLimitValue.setText(""+lwpData.getUsed_limit());
        txtAvailableValue.setText(""+lwpData.getAvaliable_balance());
        txtUsedBalanceValue.setText(""+lwpData.getUsed_balance());
        txtlwpValue.setText(""+lwpData.getLwp());

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmListener.onLwpSelected(lwpData);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_hrms_confirm_apply_leave_lwp);

        setUpViews();
    }
}
