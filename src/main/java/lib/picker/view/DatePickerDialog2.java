/*
 * Shows a date-and-time picker as a dialog fragment pinned to the bottom of the screen. A Builder
 * fills one Params object, and build() attaches it to a new instance. onCreateDialog then makes an
 * untitled dialog from createView, which wires the cancel and confirm views to onClick and hands
 * the view and params to DateFields. Confirming turns the picked fields into a millisecond
 * timestamp, passes it to the optional listener and dismisses. Params lives only in a field, not
 * in the fragment's arguments, so onCreate closes an instance the system recreates.
 */
package lib.picker.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;

import lib.picker.view.config.Params;
import lib.picker.view.data.DisplayFormat;
import lib.picker.view.data.TimestampValue;
import lib.picker.view.listener.OnDateSetListener;

public class DatePickerDialog2 extends DialogFragment implements View.OnClickListener {
    /**
     * Set once by newInstance before the fragment is shown, and read by createView, confirm and
     * onCreate; null on an instance the system recreated.
     */
    Params params;
    /**
     * Created in createView, so confirm works only after the dialog's view exists.
     */
    private DateFields dateFields;

    private long selectedTime;

    private void setParams(Params params) {
        this.params = params;
    }

    /**
     * Stores the Builder's own Params reference, not a copy, so setters called on that Builder
     * after build still change what this dialog shows.
     */
    private static DatePickerDialog2 newInstance(Params params) {
        DatePickerDialog2 timePickerDialog = new DatePickerDialog2();
        timePickerDialog.setParams(params);
        return timePickerDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(), Styles.Dialog_NoTitle);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // createView dereferences params, which is why onCreate stops a recreated instance before
        // this can run.
        dialog.setContentView(createView());
        return dialog;
    }

    View createView() {
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // With a null root, the root element's layout attributes are ignored; the window size is
        // set later in onResume.
        View view = inflater.inflate(Layouts.timepicker_layout, null);

        TextView cancelBtn = (TextView) view.findViewById(Ids.tv_cancel);
        cancelBtn.setOnClickListener(this);
        TextView sureBtn = (TextView) view.findViewById(Ids.tv_sure);
        sureBtn.setOnClickListener(this);
        TextView titleTv = (TextView) view.findViewById(Ids.tv_title);
        View toolbar = view.findViewById(Ids.toolbar);
        titleTv.setText(params.title);
        cancelBtn.setText(params.cancelText);
        sureBtn.setText(params.sureText);
        toolbar.setBackgroundColor(params.toolbarColor);

        dateFields = new DateFields(view, params);
        return view;
    }

    void confirm() {
        Calendar calendar = Calendar.getInstance();
        // Clearing first sets seconds and milliseconds to zero; otherwise they would keep the
        // current time's values, and two equal picks would give different timestamps.
        calendar.clear();

        calendar.set(Calendar.YEAR, dateFields.year());
        // Calendar.MONTH counts from 0, so the 1-based month from dateFields is shifted down: 12
        // becomes 11, DECEMBER.
        calendar.set(Calendar.MONTH, dateFields.month() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, dateFields.day());

        calendar.set(Calendar.HOUR_OF_DAY, dateFields.hour());
        calendar.set(Calendar.MINUTE, dateFields.minute());

        // The fields are read in the default time zone, so the same picked values yield different
        // millisecond values on devices set to different zones.
        selectedTime = calendar.getTimeInMillis();

        OnDateSetListener callback = params.onDateSet;
        // The listener is optional; without one, confirming only closes the dialog.
        if (callback != null) {
            callback.onDateSet(this, selectedTime);
        }
        dismiss();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // An if/else chain is used because the Ids values are assigned in a static block and are
        // not constant expressions, so they cannot be switch case labels.
        if (id == Ids.tv_cancel) {
            dismiss();
        } else if (id == Ids.tv_sure) {
            confirm();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity ac = getActivity();
        // Applies to the host activity's window and persists after the dialog closes, as nothing
        // here resets it.
        ac.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Recreated by the system (rotation, process restore) without the builder's params and
        // listener: it closes instead of building a dialog from them.
        if (params == null) {
            // Without a dialog, the framework does not call onCreateDialog, where createView would
            // dereference the null params.
            setShowsDialog(false);
            // The state-loss variant does not throw when the host has already saved its state.
            dismissAllowingStateLoss();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Width fills the parent; height is the picker_height dimension converted to whole pixels
        // for the current display.
        int height = getResources().getDimensionPixelSize(Dimens.picker_height);

        Window window = getDialog().getWindow();
        window.setLayout(width, height);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Each setter writes into a single Params and returns this for chaining; every dialog built
     * from one Builder shares that Params.
     */
    public static class Builder {
        Params params = new Params();

        public Builder setOnDateSetListener(OnDateSetListener listener) {
            params.onDateSet = listener;
            return this;
        }

        public Builder setCancelText(String text) {
            params.cancelText = text;
            return this;
        }

        /**
         * 单位：毫秒
         */
        public Builder setStartDate(long startDate) {
            params.startDate = new TimestampValue(startDate);
            return this;
        }

        public Builder setDarkTheme(boolean darkTheme) {
            params.darkTheme = darkTheme;
            return this;
        }

        public Builder setLabelText(String text) {
            params.labelText = text;
            return this;
        }

        public Builder setMiddleText(String text) {
            params.middleText = text;
            return this;
        }

        /**
         * 单位：毫秒
         */
        public Builder setMaxDate(long milliseconds) {
            params.maxDate = new TimestampValue(milliseconds);
            return this;
        }

        /**
         * 单位：毫秒
         */
        public Builder setMinDate(long milliseconds) {
            params.minDate = new TimestampValue(milliseconds);
            return this;
        }

        public Builder setNeutralText(String neutralText) {
            params.neutralText = neutralText;
            return this;
        }

        public Builder setHeaderText(String headerText) {
            params.headerText = headerText;
            return this;
        }

        public Builder setSureText(String sureText) {
            params.sureText = sureText;
            return this;
        }

        public Builder setToolbarColor(@ColorInt int toolbarColor) {
            params.toolbarColor = toolbarColor;
            return this;
        }

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public Builder setFormatter(DisplayFormat formatter) {
            params.formatter = formatter;
            return this;
        }

        public Builder setTextSize(int textSize) {
            params.textSize = textSize;
            return this;
        }

        public Builder setLineColor(int lineColor) {
            params.lineColor = lineColor;
            return this;
        }

        public Builder setStyle(int style) {
            params.style = style;
            return this;
        }

        public Builder setTag(String tag) {
            params.tag = tag;
            return this;
        }

        public DatePickerDialog2 build() {
            return newInstance(params);
        }

    }
}
