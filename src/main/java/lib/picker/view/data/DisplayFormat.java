package lib.picker.view.data;

/** How a wheel shows its values; DatePickerDialog2.Builder.setFormatter takes one. */
public class DisplayFormat {
}
