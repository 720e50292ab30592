/*
 * Connects a HolidayCalenderCreateActivity to its layout. The constructor looks up each required
 * view under the given source view by resource id, checks its class and stores it in a field of
 * the activity. It also attaches a click handler to the submit button that forwards to the
 * activity's onViewClicked. unbind reverses this once, nulling each field the constructor set and
 * detaching the listener. The constructor must run before the activity reads these fields, and
 * unbind may be called at most once per binding.
 */
package com.lorriro.holidayCalendarModule.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.myclasscampus.lorriro.R;

public class HolidayCalenderCreateActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private HolidayCalenderCreateActivity target;

    /**
     * The submit button kept apart from target.btnSubmit, because unbind clears that field before
     * it removes the click listener and still needs this reference to do so.
     */
    private View btnSubmitView;

    public HolidayCalenderCreateActivity_ViewBinding(HolidayCalenderCreateActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent from the source view or
        // the view is not of the given class. A layout lacking any of these ids therefore stops
        // binding at that line, with the earlier fields already set.
        target.rbHoliday = Utils.findRequiredViewAsType(source, R.id.rb_holiday, "field 'rbHoliday'", AppCompatRadioButton.class);
        target.rbEvent = Utils.findRequiredViewAsType(source, R.id.rb_event, "field 'rbEvent'", AppCompatRadioButton.class);
        target.rgHolidayType = Utils.findRequiredViewAsType(source, R.id.rg_holiday_type, "field 'rgHolidayType'", RadioGroup.class);
        target.edtHolidayFromDate = Utils.findRequiredViewAsType(source, R.id.edt_holiday_from_date, "field 'edtHolidayFromDate'", TextInputLayout.class);
        target.edtHolidayToDate = Utils.findRequiredViewAsType(source, R.id.edt_holiday_to_date, "field 'edtHolidayToDate'", TextInputLayout.class);
        target.cbMakeHalfDay = Utils.findRequiredViewAsType(source, R.id.cbMakeHalfDay, "field 'cbMakeHalfDay'", CheckBox.class);
        target.cbMakeHoliday = Utils.findRequiredViewAsType(source, R.id.cbMakeHoliday, "field 'cbMakeHoliday'", CheckBox.class);
        target.edtHolidayTitle = Utils.findRequiredViewAsType(source, R.id.edt_holiday_title, "field 'edtHolidayTitle'", TextInputLayout.class);
        target.edtHolidayDescription = Utils.findRequiredViewAsType(source, R.id.edt_holiday_description, "field 'edtHolidayDescription'", AppCompatEditText.class);
        target.txtSelectStudent = Utils.findRequiredViewAsType(source, R.id.txt_select_student, "field 'txtSelectStudent'", TextView.class);
        target.btToggleTextStudent = Utils.findRequiredViewAsType(source, R.id.bt_toggleText_student, "field 'btToggleTextStudent'", ImageView.class);
        target.cbSelectAllClass = Utils.findRequiredViewAsType(source, R.id.cb_select_all_class, "field 'cbSelectAllClass'", CheckBox.class);
        target.rvSelectClass = Utils.findRequiredViewAsType(source, R.id.rv_select_class, "field 'rvSelectClass'", RecyclerView.class);
        target.lytExpandTextClass = Utils.findRequiredViewAsType(source, R.id.lytExpandTextClass, "field 'lytExpandTextClass'", LinearLayout.class);
        target.cardSelectStudent = Utils.findRequiredViewAsType(source, R.id.card_select_student, "field 'cardSelectStudent'", CardView.class);
        target.btToggleTextStaff = Utils.findRequiredViewAsType(source, R.id.bt_toggleText_staff, "field 'btToggleTextStaff'", ImageView.class);
        target.cbSelectAllStaff = Utils.findRequiredViewAsType(source, R.id.cb_select_all_staff, "field 'cbSelectAllStaff'", CheckBox.class);
        target.rvSelectStaff = Utils.findRequiredViewAsType(source, R.id.rv_select_staff, "field 'rvSelectStaff'", RecyclerView.class);
        target.lytExpandTextStaff = Utils.findRequiredViewAsType(source, R.id.lytExpandTextStaff, "field 'lytExpandTextStaff'", LinearLayout.class);
        target.cardSelectStaff = Utils.findRequiredViewAsType(source, R.id.card_select_staff, "field 'cardSelectStaff'", CardView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        // The submit button is found untyped first so the same View can both be cast into the
        // field and receive the click listener; the description names both uses for the error
        // message.
        View view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        // The debouncing listener drops repeated clicks that arrive before the first one has been
        // handled. It calls through the constructor's target parameter, not this.target, so it
        // would keep working after unbind unless it is detached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.progressbarSubmit = Utils.findRequiredViewAsType(source, R.id.progressbar_submit, "field 'progressbarSubmit'", ProgressBar.class);
        target.viewContainer = Utils.findRequiredViewAsType(source, R.id.viewContainer, "field 'viewContainer'", LinearLayout.class);
        target.llHalfdayAndHoliday = Utils.findRequiredViewAsType(source, R.id.ll_halfdayAndHoliday, "field 'llHalfdayAndHoliday'", LinearLayout.class);
        target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scrollContainer, "field 'scrollContainer'", ScrollView.class);
        target.rlayout1 = Utils.findRequiredViewAsType(source, R.id.rlayout_1, "field 'rlayout1'", RelativeLayout.class);
        target.cbStudent = Utils.findRequiredViewAsType(source, R.id.cbStudent, "field 'cbStudent'", CheckBox.class);
        target.cbStaff = Utils.findRequiredViewAsType(source, R.id.cbStaff, "field 'cbStaff'", CheckBox.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, so the rest of the method can
        // still null the activity's view fields.
        HolidayCalenderCreateActivity target = this.target;
        if(target == null) {
            // A second call, made after target was cleared, ends here instead of repeating the
            // clearing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every view field stops the activity from holding on to this view tree; any
        // activity code that reads these fields afterwards gets null.
        target.rbHoliday = null;
        target.rbEvent = null;
        target.rgHolidayType = null;
        target.edtHolidayFromDate = null;
        target.edtHolidayToDate = null;
        target.cbMakeHalfDay = null;
        target.cbMakeHoliday = null;
        target.edtHolidayTitle = null;
        target.edtHolidayDescription = null;
        target.txtSelectStudent = null;
        target.btToggleTextStudent = null;
        target.cbSelectAllClass = null;
        target.rvSelectClass = null;
        target.lytExpandTextClass = null;
        target.cardSelectStudent = null;
        target.btToggleTextStaff = null;
        target.cbSelectAllStaff = null;
        target.rvSelectStaff = null;
        target.lytExpandTextStaff = null;
        target.cardSelectStaff = null;
        target.nestedScrollView = null;
        target.btnSubmit = null;
        target.progressbarSubmit = null;
        target.viewContainer = null;
        target.llHalfdayAndHoliday = null;
        target.scrollContainer = null;
        target.rlayout1 = null;
        target.cbStudent = null;
        target.cbStaff = null;

        // Detaching is needed because the listener captured the activity directly; without it, a
        // click after unbind would still reach onViewClicked.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
