/*
 * Holds int constants; DatePickerDialog2 passes picker_height to getDimensionPixelSize as a
 * dimension resource identifier to size its window. Every field is a public static final int, and
 * the values rise strictly in declaration order, so no two fields share one. Most are initialised
 * at declaration. picker_height, picker_line_mar and textview_default_padding are blank finals
 * that the static block assigns when the class is initialised.
 */
package lib.picker.view;

/**
 * Declares only static fields, so it carries no per-instance state and is used through the class
 * name.
 */
public final class Dimens {
    /**
     * Fields initialised at declaration are compile-time constants: the compiler copies their
     * values into every class that reads them, so a changed value takes effect in a reader only
     * once that reader is recompiled.
     */
    public static final int abc_action_bar_content_inset_material = 2131165195;
    public static final int abc_action_bar_default_height_material = 2131165197;
    public static final int abc_action_bar_default_padding_end_material = 2131165198;
    public static final int abc_action_bar_default_padding_start_material = 2131165199;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165201;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165202;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165203;
    public static final int abc_action_bar_stacked_max_height = 2131165204;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165205;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165206;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165207;
    public static final int abc_action_button_min_height_material = 2131165208;
    public static final int abc_action_button_min_width_material = 2131165209;
    public static final int abc_action_button_min_width_overflow_material = 2131165210;
    public static final int abc_alert_dialog_button_bar_height = 2131165211;
    public static final int abc_button_inset_horizontal_material = 2131165213;
    public static final int abc_button_inset_vertical_material = 2131165214;
    public static final int abc_button_padding_horizontal_material = 2131165215;
    public static final int abc_button_padding_vertical_material = 2131165216;
    public static final int abc_config_prefDialogWidth = 2131165218;
    public static final int abc_control_corner_material = 2131165219;
    public static final int abc_control_inset_material = 2131165220;
    public static final int abc_control_padding_material = 2131165221;
    public static final int abc_dialog_fixed_height_major = 2131165223;
    public static final int abc_dialog_fixed_height_minor = 2131165224;
    public static final int abc_dialog_fixed_width_major = 2131165225;
    public static final int abc_dialog_fixed_width_minor = 2131165226;
    public static final int abc_dialog_min_width_major = 2131165229;
    public static final int abc_dialog_min_width_minor = 2131165230;
    public static final int abc_dialog_padding_material = 2131165231;
    public static final int abc_dialog_padding_top_material = 2131165232;
    public static final int abc_disabled_alpha_material_dark = 2131165234;
    public static final int abc_disabled_alpha_material_light = 2131165235;
    public static final int abc_dropdownitem_icon_width = 2131165236;
    public static final int abc_dropdownitem_text_padding_left = 2131165237;
    public static final int abc_dropdownitem_text_padding_right = 2131165238;
    public static final int abc_edit_text_inset_bottom_material = 2131165239;
    public static final int abc_edit_text_inset_horizontal_material = 2131165240;
    public static final int abc_edit_text_inset_top_material = 2131165241;
    public static final int abc_floating_window_z = 2131165242;
    public static final int abc_list_item_padding_horizontal_material = 2131165246;
    public static final int abc_panel_menu_list_width = 2131165247;
    public static final int abc_search_view_preferred_width = 2131165250;
    public static final int abc_seekbar_track_background_height_material = 2131165251;
    public static final int abc_seekbar_track_progress_height_material = 2131165252;
    public static final int abc_select_dialog_padding_start_material = 2131165253;
    public static final int abc_switch_padding = 2131165254;
    public static final int abc_text_size_body_1_material = 2131165255;
    public static final int abc_text_size_body_2_material = 2131165256;
    public static final int abc_text_size_button_material = 2131165257;
    public static final int abc_text_size_caption_material = 2131165258;
    public static final int abc_text_size_display_1_material = 2131165259;
    public static final int abc_text_size_display_2_material = 2131165260;
    public static final int abc_text_size_display_3_material = 2131165261;
    public static final int abc_text_size_display_4_material = 2131165262;
    public static final int abc_text_size_headline_material = 2131165263;
    public static final int abc_text_size_large_material = 2131165264;
    public static final int abc_text_size_medium_material = 2131165265;
    public static final int abc_text_size_menu_material = 2131165267;
    public static final int abc_text_size_small_material = 2131165268;
    public static final int abc_text_size_subhead_material = 2131165269;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165270;
    public static final int abc_text_size_title_material = 2131165271;
    public static final int abc_text_size_title_material_toolbar = 2131165272;
    public static final int disabled_alpha_material_dark = 2131165377;
    public static final int disabled_alpha_material_light = 2131165378;
    public static final int highlight_alpha_material_colored = 2131165434;
    public static final int highlight_alpha_material_dark = 2131165435;
    public static final int highlight_alpha_material_light = 2131165436;
    public static final int notification_large_icon_height = 2131165534;
    public static final int notification_large_icon_width = 2131165535;
    public static final int notification_subtext_size = 2131165542;
    public static final int picker_default_text_size = 2131165549;
    /**
     * DatePickerDialog2.onResume sizes its window from picker_height, not from this field, so
     * changing this value does not alter the height set there.
     */
    public static final int picker_dialog_height = 2131165550;
    /**
     * Read by DatePickerDialog2.onResume. As a blank final it must be assigned exactly once in the
     * static block below, or the class does not compile.
     */
    public static final int picker_height;
    /**
     * A blank final like picker_height; readers take its value from this class at run time, after
     * the class is initialised.
     */
    public static final int picker_line_mar;
    public static final int picker_line_width = 2131165553;
    public static final int picker_toolbar_height = 2131165554;
    /**
     * Also assigned in the static block; since it is not a constant expression, it cannot serve as
     * a switch case label or as an annotation value.
     */
    public static final int textview_default_padding;

    static {
        // The static-block values still fit the ascending order: 2131165551 and 2131165552 sit
        // between picker_dialog_height 2131165550 and picker_line_width 2131165553.
        picker_height = 2131165551;
        picker_line_mar = 2131165552;
        // 2131165574 follows picker_toolbar_height 2131165554, so textview_default_padding stays
        // the last and largest value.
        textview_default_padding = 2131165574;
    }
}
