/*
 * Plain public fields with defaults; nothing here validates or copies them.
 */
package lib.picker.view.config;

import lib.picker.view.data.DisplayFormat;
import lib.picker.view.data.TimestampValue;
import lib.picker.view.listener.OnDateSetListener;

/** The settings DatePickerDialog2.Builder collects and the dialog's views read. */
public class Params {
    public OnDateSetListener onDateSet;
    public String cancelText = "Cancel";
    public String sureText = "Sure";
    public String title = "";
    public String labelText;
    public String middleText;
    public String neutralText;
    public String headerText;
    public boolean darkTheme;
    /**
     * Defaults to the clock time at which this Params object is constructed.
     */
    public TimestampValue startDate = new TimestampValue(System.currentTimeMillis());
    /**
     * 0 marks no bound: DateFields applies a min or max date only when its millis is above 0.
     */
    public TimestampValue minDate = new TimestampValue(0);
    public TimestampValue maxDate = new TimestampValue(0);
    public int toolbarColor = 0xFFE60012;
    public DisplayFormat formatter;
    public int textSize = 12;
    public int lineColor;
    public int style;
    public String tag;
}
