// Stand-in for jzxiang TimePickerDialog (com.jzxiang:TimePickerDialog, not served): a plain dialog with
// the platform date and time pickers, limited to the builder's range, that hands the picked moment to the callback.
package com.jzxiang.pickerview;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private Builder params = new Builder();
    private DatePicker datePicker;
    private TimePicker timePicker;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(params.current);
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(getActivity());
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        if (params.min > 0) datePicker.setMinDate(params.min);
        if (params.max > 0) datePicker.setMaxDate(params.max);
        timePicker = new TimePicker(getActivity());
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        // Only HOURS_MINS hides the date picker, so YEAR_MONTH, YEAR and MONTH_DAY_HOUR_MIN still
        // show the full year, month and day, where the library shows just the wheels the type
        // names.
        datePicker.setVisibility(params.type == Type.HOURS_MINS ? View.GONE : View.VISIBLE);
        timePicker.setVisibility(params.type == Type.ALL || params.type == Type.HOURS_MINS || params.type == Type.MONTH_DAY_HOUR_MIN ? View.VISIBLE : View.GONE);
        layout.addView(datePicker);
        layout.addView(timePicker);
        // the wheels of the real dialog are short; both platform pickers scroll so the buttons stay on a phone's screen
        android.widget.ScrollView scroll = new android.widget.ScrollView(getActivity());
        scroll.addView(layout);
        // The dialog is a platform alert dialog holding platform pickers, so it follows the app
        // theme rather than the library's themed wheel layout.
        return new AlertDialog.Builder(getActivity())
                .setTitle(params.title)
                .setView(scroll)
                .setPositiveButton(params.sure, (d, w) -> sureClicked())
                .setNegativeButton(params.cancel, null)
                .create();
    }

    /** The sure button: hands the picked moment, kept within the range, to the callback. */
    public void sureClicked() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), 0);
        long millis = calendar.getTimeInMillis();
        if (params.max > 0 && millis > params.max) millis = params.max;
        if (params.min > 0 && millis < params.min) millis = params.min;
        if (params.callBack != null) params.callBack.onDateSet(this, millis);
        dismissAllowingStateLoss();
    }

    public long getCurrentMillSeconds() { return params.current; }

    public static class Builder {
        OnDateSetListener callBack;
        Type type = Type.ALL;
        String cancel = "Cancel", sure = "Sure", title = "";
        long current = System.currentTimeMillis(), min, max;
        /**
         * The colours, text size and cyclic flag are kept but nothing here reads them, where the
         * library styles and loops its wheels with them.
         */
        int themeColor, normalColor, selectorColor, textSize = 12;
        boolean cyclic = true;
        /**
         * The unit labels are stored and never shown, where the library writes them beside its
         * wheels.
         */
        String yearText = "", monthText = "", dayText = "", hourText = "", minuteText = "";

        public Builder setCallBack(OnDateSetListener listener) { callBack = listener; return this; }
        public Builder setType(Type type) { this.type = type; return this; }
        public Builder setCancelStringId(String text) { cancel = text; return this; }
        public Builder setSureStringId(String text) { sure = text; return this; }
        public Builder setTitleStringId(String text) { title = text; return this; }
        public Builder setYearText(String text) { yearText = text; return this; }
        public Builder setMonthText(String text) { monthText = text; return this; }
        public Builder setDayText(String text) { dayText = text; return this; }
        public Builder setHourText(String text) { hourText = text; return this; }
        public Builder setMinuteText(String text) { minuteText = text; return this; }
        public Builder setCyclic(boolean cyclic) { this.cyclic = cyclic; return this; }
        public Builder setCurrentMillseconds(long millis) { current = millis; return this; }
        public Builder setMinMillseconds(long millis) { min = millis; return this; }
        public Builder setMaxMillseconds(long millis) { max = millis; return this; }
        public Builder setThemeColor(int color) { themeColor = color; return this; }
        public Builder setWheelItemTextNormalColor(int color) { normalColor = color; return this; }
        public Builder setWheelItemTextSelectorColor(int color) { selectorColor = color; return this; }
        public Builder setWheelItemTextSize(int size) { textSize = size; return this; }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.params = this;
            return dialog;
        }
    }
}
