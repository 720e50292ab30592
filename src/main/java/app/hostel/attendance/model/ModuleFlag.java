package app.hostel.attendance.model;

/**
 * The jobs of the hostel menu; each HostelModuleDataFile carries one, and the menu opens the
 * screen of that job.
 */
public enum ModuleFlag {
    TAKE_ATTENDANCE,
    IN_OUT_ATTENDANCE,
    USER_SUMMARY,
    USER_DIRECTORY,
    SEND_SMS
}
