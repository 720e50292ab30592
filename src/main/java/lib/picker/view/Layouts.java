package lib.picker.view;

import com.myclasscampus.lorriro.R;

/** Layout resource identifiers inflated by DatePickerDialog2. */
public final class Layouts {
    public static final int timepicker_layout = R.layout.timepicker_layout;
}
