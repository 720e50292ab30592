/*
 * Connects a HolidayCalenderCreateWeekOffActivity to its layout. The constructor finds each
 * required view under the source view by resource id, checks its class and assigns it to the
 * matching activity field. Clicks on the submit button go through a debouncing listener to the
 * activity's onViewClicked. The bound views include a day-type group, seven weekday radio buttons
 * with a day group, student and staff selection cards with their lists, a day-frequency card with
 * its own list and scroll view, and a single-day card. unbind runs once, nulling each of those
 * fields and detaching the button listener.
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

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.myclasscampus.lorriro.R;

public class HolidayCalenderCreateWeekOffActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind clears it; a null here marks the binding as already
     * released.
     */
    private HolidayCalenderCreateWeekOffActivity target;

    /**
     * Separate handle on the submit button so unbind can detach its listener after
     * target.btnSubmit has already been set to null.
     */
    private View btnSubmitView;

    public HolidayCalenderCreateWeekOffActivity_ViewBinding(HolidayCalenderCreateWeekOffActivity target, View source) {
        this.target = target;

        // Ids in this layout are camelCase and match the field names. Each lookup throws, citing
        // the quoted field, if that id is missing or its view is not the stated class, which
        // leaves the fields bound before it already assigned.
        target.rbAllOff = Utils.findRequiredViewAsType(source, R.id.rbAllOff, "field 'rbAllOff'", AppCompatRadioButton.class);
        target.rbAlternate = Utils.findRequiredViewAsType(source, R.id.rbAlternate, "field 'rbAlternate'", AppCompatRadioButton.class);
        target.rbHalfDay = Utils.findRequiredViewAsType(source, R.id.rbHalfDay, "field 'rbHalfDay'", AppCompatRadioButton.class);
        target.rgDayType = Utils.findRequiredViewAsType(source, R.id.rgDayType, "field 'rgDayType'", RadioGroup.class);
        // Monday through Sunday are bound as separate fields, one radio button per weekday,
        // alongside the rgDay group bound after them.
        target.rbMonday = Utils.findRequiredViewAsType(source, R.id.rbMonday, "field 'rbMonday'", AppCompatRadioButton.class);
        target.rbTuesday = Utils.findRequiredViewAsType(source, R.id.rbTuesday, "field 'rbTuesday'", AppCompatRadioButton.class);
        target.rbWednesday = Utils.findRequiredViewAsType(source, R.id.rbWednesday, "field 'rbWednesday'", AppCompatRadioButton.class);
        target.rbThursday = Utils.findRequiredViewAsType(source, R.id.rbThursday, "field 'rbThursday'", AppCompatRadioButton.class);
        target.rbFriday = Utils.findRequiredViewAsType(source, R.id.rbFriday, "field 'rbFriday'", AppCompatRadioButton.class);
        target.rbSaturday = Utils.findRequiredViewAsType(source, R.id.rbSaturday, "field 'rbSaturday'", AppCompatRadioButton.class);
        target.rbSunday = Utils.findRequiredViewAsType(source, R.id.rbSunday, "field 'rbSunday'", AppCompatRadioButton.class);
        target.rgDay = Utils.findRequiredViewAsType(source, R.id.rgDay, "field 'rgDay'", RadioGroup.class);
        target.cbStudent = Utils.findRequiredViewAsType(source, R.id.cbStudent, "field 'cbStudent'", CheckBox.class);
        target.cbStaff = Utils.findRequiredViewAsType(source, R.id.cbStaff, "field 'cbStaff'", CheckBox.class);
        // Student selection widgets are a header text, a toggle image, a select-all box, a list,
        // and the layout and card that hold them. The staff set below repeats this pattern without
        // a header text.
        target.txtSelectStudent = Utils.findRequiredViewAsType(source, R.id.txtSelectStudent, "field 'txtSelectStudent'", TextView.class);
        target.btToggleTextStudent = Utils.findRequiredViewAsType(source, R.id.btToggleTextStudent, "field 'btToggleTextStudent'", ImageView.class);
        target.cbSelectAllClass = Utils.findRequiredViewAsType(source, R.id.cbSelectAllClass, "field 'cbSelectAllClass'", CheckBox.class);
        target.rvSelectClass = Utils.findRequiredViewAsType(source, R.id.rvSelectClass, "field 'rvSelectClass'", RecyclerView.class);
        target.lytExpandTextClass = Utils.findRequiredViewAsType(source, R.id.lytExpandTextClass, "field 'lytExpandTextClass'", LinearLayout.class);
        target.cardSelectStudent = Utils.findRequiredViewAsType(source, R.id.cardSelectStudent, "field 'cardSelectStudent'", CardView.class);
        target.btToggleTextStaff = Utils.findRequiredViewAsType(source, R.id.btToggleTextStaff, "field 'btToggleTextStaff'", ImageView.class);
        target.cbSelectAllStaff = Utils.findRequiredViewAsType(source, R.id.cbSelectAllStaff, "field 'cbSelectAllStaff'", CheckBox.class);
        target.rvSelectStaff = Utils.findRequiredViewAsType(source, R.id.rvSelectStaff, "field 'rvSelectStaff'", RecyclerView.class);
        target.lytExpandTextStaff = Utils.findRequiredViewAsType(source, R.id.lytExpandTextStaff, "field 'lytExpandTextStaff'", LinearLayout.class);
        target.cardSelectStaff = Utils.findRequiredViewAsType(source, R.id.cardSelectStaff, "field 'cardSelectStaff'", CardView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        // Found as a plain View first so that one object fills btnSubmit after casting and also
        // receives the click listener; a non-Button view with this id fails the cast.
        View view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        // The debouncing listener ignores repeat clicks that arrive before the first has been
        // processed. Because it captured the constructor's target, clearing this.target does not
        // silence it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.progressbarSubmit = Utils.findRequiredViewAsType(source, R.id.progressbarSubmit, "field 'progressbarSubmit'", ProgressBar.class);
        target.viewContainer = Utils.findRequiredViewAsType(source, R.id.viewContainer, "field 'viewContainer'", LinearLayout.class);
        target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scrollContainer, "field 'scrollContainer'", ScrollView.class);
        target.rlayout1 = Utils.findRequiredViewAsType(source, R.id.rlayout1, "field 'rlayout1'", RelativeLayout.class);
        // The day-frequency section mirrors the student section, with its own list and its own
        // nested scroll view, bound separately from nestedScrollView.
        target.txtSelectDayFrequency = Utils.findRequiredViewAsType(source, R.id.txtSelectDayFrequency, "field 'txtSelectDayFrequency'", TextView.class);
        target.btToggleTextSelectDayFrequency = Utils.findRequiredViewAsType(source, R.id.btToggleTextSelectDayFrequency, "field 'btToggleTextSelectDayFrequency'", ImageView.class);
        target.cbSelectAllSelectDayFrequency = Utils.findRequiredViewAsType(source, R.id.cbSelectAllSelectDayFrequency, "field 'cbSelectAllSelectDayFrequency'", CheckBox.class);
        target.rvSelectDayFrequency = Utils.findRequiredViewAsType(source, R.id.rvSelectDayFrequency, "field 'rvSelectDayFrequency'", RecyclerView.class);
        target.lytExpandTextSelectDayFrequency = Utils.findRequiredViewAsType(source, R.id.lytExpandTextSelectDayFrequency, "field 'lytExpandTextSelectDayFrequency'", LinearLayout.class);
        target.cardSelectDayFrequency = Utils.findRequiredViewAsType(source, R.id.cardSelectDayFrequency, "field 'cardSelectDayFrequency'", CardView.class);
        target.nestedScrollViewDayFrequency = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewDayFrequency, "field 'nestedScrollViewDayFrequency'", NestedScrollView.class);
        // The single-day section has a header, a toggle, an expandable layout and a card, but no
        // select-all box or list, unlike the sections above.
        target.txtSelectDay = Utils.findRequiredViewAsType(source, R.id.txtSelectDay, "field 'txtSelectDay'", TextView.class);
        target.btToggleTextSelectDay = Utils.findRequiredViewAsType(source, R.id.btToggleTextSelectDay, "field 'btToggleTextSelectDay'", ImageView.class);
        target.lytExpandTextSelectDay = Utils.findRequiredViewAsType(source, R.id.lytExpandTextSelectDay, "field 'lytExpandTextSelectDay'", LinearLayout.class);
        target.cardSelectDay = Utils.findRequiredViewAsType(source, R.id.cardSelectDay, "field 'cardSelectDay'", CardView.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local first, since this.target is cleared before the field
        // nulling that still needs the activity.
        HolidayCalenderCreateWeekOffActivity target = this.target;
        if(target == null) {
            // Reached on a second unbind; the binding cannot be reused once it is released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Each view field set in the constructor is nulled here, so the activity no longer
        // references views from this layout; code reading them later sees null.
        target.rbAllOff = null;
        target.rbAlternate = null;
        target.rbHalfDay = null;
        target.rgDayType = null;
        target.rbMonday = null;
        target.rbTuesday = null;
        target.rbWednesday = null;
        target.rbThursday = null;
        target.rbFriday = null;
        target.rbSaturday = null;
        target.rbSunday = null;
        target.rgDay = null;
        target.cbStudent = null;
        target.cbStaff = null;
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
        target.scrollContainer = null;
        target.rlayout1 = null;
        target.txtSelectDayFrequency = null;
        target.btToggleTextSelectDayFrequency = null;
        target.cbSelectAllSelectDayFrequency = null;
        target.rvSelectDayFrequency = null;
        target.lytExpandTextSelectDayFrequency = null;
        target.cardSelectDayFrequency = null;
        target.nestedScrollViewDayFrequency = null;
        target.txtSelectDay = null;
        target.btToggleTextSelectDay = null;
        target.lytExpandTextSelectDay = null;
        target.cardSelectDay = null;

        // Must come after the field clearing and use the saved view, since target.btnSubmit is
        // null by now. Removing the listener stops later clicks from reaching onViewClicked on a
        // released activity.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
