package lib.picker.view;

import com.myclasscampus.lorriro.R;

/** Style resource identifiers used by DatePickerDialog2. */
public final class Styles {
    public static final int Dialog_NoTitle = R.style.Dialog_NoTitle;
}
