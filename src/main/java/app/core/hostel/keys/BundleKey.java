package app.core.hostel.keys;

/**
 * Keys of the values that the hostel screens hand to each other in a Bundle or Intent (by name()).
 */
public enum BundleKey {
    KEY_HOSTEL_ID, KEY_HOSTEL_NAME, KEY_INSTITUTE_USER_ID, KEY_STUDENT_NAME, TITLE
}
