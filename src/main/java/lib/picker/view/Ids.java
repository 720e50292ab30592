/*
 * Holds int constants used as view identifiers. DatePickerDialog2 finds its cancel, confirm, title
 * and toolbar views by tv_cancel, tv_sure, tv_title and toolbar, and compares the clicked view's
 * id against tv_cancel and tv_sure. Values rise strictly in declaration order, so no two fields
 * share a value. Nine fields are blank finals assigned in the static block; the rest are
 * initialised at declaration.
 */
package lib.picker.view;

/**
 * Only static fields, so no instance is needed; code refers to them through the class name.
 */
public final class Ids {
    /**
     * Fields initialised at declaration are compile-time constants whose values the compiler
     * copies into the classes that read them, so a changed value reaches a reader only after that
     * reader is recompiled.
     */
    public static final int action0 = 2131296317;
    public static final int action_bar = 2131296322;
    public static final int action_bar_activity_content = 2131296323;
    public static final int action_bar_container = 2131296324;
    public static final int action_bar_root = 2131296325;
    public static final int action_bar_spinner = 2131296326;
    public static final int action_bar_subtitle = 2131296327;
    public static final int action_bar_title = 2131296328;
    public static final int action_context_bar = 2131296335;
    public static final int action_divider = 2131296337;
    public static final int action_menu_divider = 2131296349;
    public static final int action_menu_presenter = 2131296350;
    public static final int action_mode_bar = 2131296351;
    public static final int action_mode_bar_stub = 2131296352;
    public static final int action_mode_close_button = 2131296353;
    public static final int activity_chooser_view_content = 2131296373;
    public static final int alertTitle = 2131296390;
    public static final int always = 2131296393;
    public static final int beginning = 2131296415;
    public static final int buttonPanel = 2131296637;
    public static final int cancel_action = 2131296644;
    public static final int checkbox = 2131296859;
    public static final int chronometer = 2131296861;
    public static final int collapseActionView = 2131296882;
    public static final int contentPanel = 2131296915;
    public static final int custom = 2131296946;
    public static final int customPanel = 2131296947;
    /**
     * day, hour, minute, month and year are blank finals assigned in the static block;
     * DatePickerDialog2 itself reads none of them.
     */
    public static final int day;
    public static final int decor_content_parent = 2131297020;
    public static final int default_activity_button = 2131297023;
    public static final int disableHome = 2131297038;
    public static final int edit_query = 2131297065;
    public static final int end = 2131297138;
    public static final int end_padder = 2131297139;
    public static final int expand_activities_button = 2131297294;
    public static final int expanded_menu = 2131297295;
    public static final int home = 2131297468;
    public static final int homeAsUp = 2131297469;
    public static final int hour;
    public static final int icon = 2131297486;
    public static final int ifRoom = 2131297490;
    public static final int image = 2131297491;
    public static final int info = 2131297665;
    public static final int line1 = 2131297843;
    public static final int line3 = 2131297844;
    public static final int linear_wheel = 2131297957;
    public static final int listMode = 2131297961;
    public static final int list_item = 2131297964;
    public static final int media_actions = 2131298440;
    public static final int middle = 2131298449;
    public static final int minute;
    public static final int month;
    public static final int multiply = 2131298513;
    public static final int never = 2131298555;
    public static final int none = 2131298561;
    public static final int normal = 2131298562;
    public static final int parentPanel = 2131298615;
    public static final int progress_circular = 2131298691;
    public static final int progress_horizontal = 2131298692;
    public static final int radio = 2131298707;
    public static final int screen = 2131299065;
    public static final int scrollIndicatorDown = 2131299069;
    public static final int scrollIndicatorUp = 2131299070;
    public static final int scrollView = 2131299071;
    public static final int search_badge = 2131299082;
    public static final int search_bar = 2131299083;
    public static final int search_button = 2131299084;
    public static final int search_close_btn = 2131299085;
    public static final int search_edit_frame = 2131299087;
    public static final int search_go_btn = 2131299088;
    public static final int search_mag_icon = 2131299090;
    public static final int search_plate = 2131299091;
    public static final int search_src_text = 2131299092;
    public static final int search_voice_btn = 2131299094;
    public static final int select_dialog_listview = 2131299101;
    public static final int shortcut = 2131299107;
    public static final int showCustom = 2131299108;
    public static final int showHome = 2131299109;
    public static final int showTitle = 2131299110;
    public static final int spacer = 2131299130;
    public static final int split_action_bar = 2131299149;
    public static final int src_atop = 2131299152;
    public static final int src_in = 2131299153;
    public static final int src_over = 2131299154;
    public static final int status_bar_latest_event_content = 2131299165;
    public static final int submit_area = 2131299178;
    public static final int tabMode = 2131299202;
    public static final int text = 2131299224;
    public static final int text2 = 2131299225;
    public static final int textSpacerNoButtons = 2131299226;
    public static final int time = 2131299249;
    public static final int title = 2131299250;
    public static final int title_template = 2131299253;
    /**
     * Looked up in createView, which paints it with the Builder's toolbar colour.
     */
    public static final int toolbar;
    public static final int topPanel = 2131299265;
    /**
     * Compared against the clicked view's id in onClick; because it is not a constant expression,
     * that comparison cannot be written as a switch case.
     */
    public static final int tv_cancel;
    /**
     * Matched in onClick to run confirm, which builds the timestamp and notifies the listener.
     */
    public static final int tv_sure;
    /**
     * Its text view receives params.title in createView.
     */
    public static final int tv_title;
    public static final int up = 2131300468;
    public static final int useLogo = 2131300469;
    public static final int withText = 2131300573;
    public static final int wrap_content = 2131300575;
    public static final int year;

    static {
        // Each value assigned here still falls in the ascending sequence: day's 2131297019 sits
        // just below decor_content_parent's 2131297020.
        day = 2131297019;
        hour = 2131297471;
        minute = 2131298451;
        month = 2131298455;
        toolbar = 2131299256;
        // tv_cancel, tv_sure and tv_title take 2131299678, 2131299699 and 2131299703, which lie
        // between topPanel 2131299265 and up 2131300468 in the declared order.
        tv_cancel = 2131299678;
        tv_sure = 2131299699;
        tv_title = 2131299703;
        // year's 2131300578 follows wrap_content's 2131300575, so year stays the last and largest
        // value.
        year = 2131300578;
    }
}
