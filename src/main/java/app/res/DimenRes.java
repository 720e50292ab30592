/*
 * Maps named dimension entries to int identifiers, held as static fields of a holder class with no
 * instance state, so other code can pass a number instead of a name. Most fields take their value
 * from a constant initializer. Twelve are declared blank and get theirs in the static block at the
 * end, so the two groups behave differently at compile time and at load time. Values rise in step
 * with the alphabetical order of the names, and no two fields in this class share a value.
 */
package app.res;

/**
 * Declared final so it cannot be subclassed. With no constructor written, Java supplies a public
 * no-argument one, but an instance holds nothing, so all use goes through the static fields.
 */
public final class DimenRes {
    /**
     * A static final int with a constant initializer is a compile-time constant, so javac copies
     * 2131165195 into every class that reads it. Editing the number here does not reach callers
     * until they are recompiled, and reading it does not trigger initialization of this class.
     */
    public static final int abc_action_bar_content_inset_material = 2131165195;
    public static final int abc_action_bar_content_inset_with_nav = 2131165196;
    public static final int abc_action_bar_default_height_material = 2131165197;
    public static final int abc_action_bar_default_padding_end_material = 2131165198;
    public static final int abc_action_bar_default_padding_start_material = 2131165199;
    public static final int abc_action_bar_elevation_material = 2131165200;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165201;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165202;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165203;
    /**
     * Blank final: together with the next field it takes 2131165204 and 2131165205 in the static
     * block, filling the gap between 2131165203 above and 2131165206 below so the ascending order
     * holds.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165206;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165207;
    public static final int abc_action_button_min_height_material = 2131165208;
    public static final int abc_action_button_min_width_material = 2131165209;
    public static final int abc_action_button_min_width_overflow_material = 2131165210;
    public static final int abc_alert_dialog_button_bar_height = 2131165211;
    public static final int abc_alert_dialog_button_dimen = 2131165212;
    public static final int abc_button_inset_horizontal_material = 2131165213;
    public static final int abc_button_inset_vertical_material = 2131165214;
    public static final int abc_button_padding_horizontal_material = 2131165215;
    public static final int abc_button_padding_vertical_material = 2131165216;
    /**
     * Blank pair assigned 2131165217 and 2131165218 in the static block, between the constants
     * 2131165216 and 2131165219 around it.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 2131165219;
    public static final int abc_control_inset_material = 2131165220;
    public static final int abc_control_padding_material = 2131165221;
    public static final int abc_dialog_corner_radius_material = 2131165222;
    public static final int abc_dialog_fixed_height_major = 2131165223;
    public static final int abc_dialog_fixed_height_minor = 2131165224;
    public static final int abc_dialog_fixed_width_major = 2131165225;
    public static final int abc_dialog_fixed_width_minor = 2131165226;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165227;
    public static final int abc_dialog_list_padding_top_no_title = 2131165228;
    public static final int abc_dialog_min_width_major = 2131165229;
    public static final int abc_dialog_min_width_minor = 2131165230;
    public static final int abc_dialog_padding_material = 2131165231;
    public static final int abc_dialog_padding_top_material = 2131165232;
    public static final int abc_dialog_title_divider_material = 2131165233;
    public static final int abc_disabled_alpha_material_dark = 2131165234;
    public static final int abc_disabled_alpha_material_light = 2131165235;
    /**
     * Blank pair assigned 2131165236 and 2131165237, slotting between 2131165235 above and
     * 2131165238 below.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = 2131165238;
    public static final int abc_edit_text_inset_bottom_material = 2131165239;
    public static final int abc_edit_text_inset_horizontal_material = 2131165240;
    public static final int abc_edit_text_inset_top_material = 2131165241;
    public static final int abc_floating_window_z = 2131165242;
    public static final int abc_list_item_height_large_material = 2131165243;
    public static final int abc_list_item_height_material = 2131165244;
    public static final int abc_list_item_height_small_material = 2131165245;
    public static final int abc_list_item_padding_horizontal_material = 2131165246;
    public static final int abc_panel_menu_list_width = 2131165247;
    public static final int abc_progress_bar_height_material = 2131165248;
    /**
     * Blank pair assigned 2131165249 and 2131165250, between 2131165248 and 2131165251.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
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
    public static final int abc_text_size_menu_header_material = 2131165266;
    public static final int abc_text_size_menu_material = 2131165267;
    public static final int abc_text_size_small_material = 2131165268;
    public static final int abc_text_size_subhead_material = 2131165269;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165270;
    public static final int abc_text_size_title_material = 2131165271;
    public static final int abc_text_size_title_material_toolbar = 2131165272;
    /**
     * Numbering is not contiguous: it jumps from 2131165272 on the previous field to 2131165324
     * here. Code must not derive one identifier from another by adding an offset; only name order
     * and distinctness hold across the class.
     */
    public static final int compat_button_inset_horizontal_material = 2131165324;
    public static final int compat_button_inset_vertical_material = 2131165325;
    public static final int compat_button_padding_horizontal_material = 2131165326;
    public static final int compat_button_padding_vertical_material = 2131165327;
    public static final int compat_control_corner_material = 2131165328;
    public static final int compat_notification_large_icon_max_height = 2131165329;
    public static final int compat_notification_large_icon_max_width = 2131165330;
    public static final int disabled_alpha_material_dark = 2131165377;
    public static final int disabled_alpha_material_light = 2131165378;
    public static final int highlight_alpha_material_colored = 2131165434;
    public static final int highlight_alpha_material_dark = 2131165435;
    public static final int highlight_alpha_material_light = 2131165436;
    public static final int hint_alpha_material_dark = 2131165437;
    public static final int hint_alpha_material_light = 2131165438;
    public static final int hint_pressed_alpha_material_dark = 2131165439;
    public static final int hint_pressed_alpha_material_light = 2131165440;
    /**
     * Another jump, from 2131165440 to 2131165530, so the notification group starts a separate run
     * of consecutive values that ends at 2131165544.
     */
    public static final int notification_action_icon_size = 2131165530;
    public static final int notification_action_text_size = 2131165531;
    public static final int notification_big_circle_margin = 2131165532;
    public static final int notification_content_margin_start = 2131165533;
    public static final int notification_large_icon_height = 2131165534;
    public static final int notification_large_icon_width = 2131165535;
    public static final int notification_main_column_padding_top = 2131165536;
    public static final int notification_media_narrow_margin = 2131165537;
    public static final int notification_right_icon_size = 2131165538;
    public static final int notification_right_side_padding_top = 2131165539;
    public static final int notification_small_icon_background_padding = 2131165540;
    public static final int notification_small_icon_size_as_large = 2131165541;
    public static final int notification_subtext_size = 2131165542;
    public static final int notification_top_pad = 2131165543;
    public static final int notification_top_pad_large_text = 2131165544;
    public static final int tooltip_corner_radius = 2131165581;
    public static final int tooltip_horizontal_padding = 2131165582;
    public static final int tooltip_margin = 2131165583;
    /**
     * Blank pair assigned 2131165584 and 2131165585, sitting between tooltip_margin's 2131165583
     * and tooltip_vertical_padding's 2131165586.
     */
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding = 2131165586;
    /**
     * The last two fields are blank, assigned 2131165587 and 2131165588, the largest values in the
     * class.
     */
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    // These are assigned at class initialization and are not compile-time constants.
    static {
        // Because these twelve are not constant expressions, none of them can be a case label in a
        // switch or an annotation element value. The first read of any of them from another class
        // makes this block run. Each value here must keep the ascending name order of the
        // declarations above.
        abc_action_bar_stacked_max_height = 2131165204;
        abc_action_bar_stacked_tab_max_width = 2131165205;
        abc_cascading_menus_min_smallest_width = 2131165217;
        abc_config_prefDialogWidth = 2131165218;
        abc_dropdownitem_icon_width = 2131165236;
        abc_dropdownitem_text_padding_left = 2131165237;
        abc_search_view_preferred_height = 2131165249;
        abc_search_view_preferred_width = 2131165250;
        tooltip_precise_anchor_extra_offset = 2131165584;
        tooltip_precise_anchor_threshold = 2131165585;
        tooltip_y_offset_non_touch = 2131165587;
        // The compiler requires every blank final to be assigned exactly once in this block.
        // Dropping or duplicating an assignment, or adding a blank field above without one here,
        // fails compilation.
        tooltip_y_offset_touch = 2131165588;
    }
}
