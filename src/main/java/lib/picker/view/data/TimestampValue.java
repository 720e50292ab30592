package lib.picker.view.data;

/** A moment in milliseconds, as DatePickerDialog2.Builder's start, min and max dates. */
public class TimestampValue {
    public final long millis;

    public TimestampValue(long millis) {
        this.millis = millis;
    }
}
