/*
 * Associates named drawable entries with int identifiers, held as static fields of a holder class
 * with no instance state. Sixty-two fields take a constant initializer and are inlined into
 * callers at compile time. The other forty-six are blank finals assigned in the static block, so
 * they are read at run time and their first read triggers class initialization. Values ascend with
 * the alphabetical order of the names, are distinct within the class, run from 2131230774 to
 * 2131232206, and do not overlap any value in DimenRes.
 */
package app.res;

/**
 * Final and without a written constructor, so Java supplies a public no-argument one; instances
 * carry no state and every use is through the static fields.
 */
public final class DrawableRes {

    /**
     * Blank final set to 2131230774 in the static block, the smallest identifier here, one below
     * the constant 2131230775 that follows.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    /**
     * Constant initializer, so 2131230775 is copied into each reading class at compile time.
     * Changing it needs those classes rebuilt.
     */
    public static final int abc_action_bar_item_background_material = 2131230775;
    /**
     * Blank trio assigned 2131230776 to 2131230778, filling the run between 2131230775 above and
     * 2131230779 below.
     */
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230779;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230780;
    /**
     * Blank run of four assigned 2131230781 to 2131230784, between 2131230780 and 2131230785.
     */
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230785;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230786;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230787;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230788;
    /**
     * Blank trio assigned 2131230789 to 2131230791, ahead of the constant 2131230792.
     */
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 2131230792;
    /**
     * Blank trio assigned 2131230793 to 2131230795, between 2131230792 and 2131230796.
     */
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230796;
    public static final int abc_ic_clear_material = 2131230797;
    /**
     * Blank, assigned 2131230798 between the constants 2131230797 and 2131230799. The next two
     * blanks take 2131230800 and 2131230801, and the trio after 2131230802 takes 2131230803 to
     * 2131230805.
     */
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131230799;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131230802;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131230806;
    public static final int abc_ic_star_black_16dp = 2131230807;
    public static final int abc_ic_star_black_36dp = 2131230808;
    public static final int abc_ic_star_black_48dp = 2131230809;
    public static final int abc_ic_star_half_black_16dp = 2131230810;
    public static final int abc_ic_star_half_black_36dp = 2131230811;
    public static final int abc_ic_star_half_black_48dp = 2131230812;
    public static final int abc_ic_voice_search_api_material = 2131230813;
    public static final int abc_item_background_holo_dark = 2131230814;
    public static final int abc_item_background_holo_light = 2131230815;
    public static final int abc_list_divider_material = 2131230816;
    /**
     * Lone blank in a run of constants, assigned 2131230817 between 2131230816 and 2131230818.
     */
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 2131230818;
    public static final int abc_list_longpressed_holo = 2131230819;
    public static final int abc_list_pressed_holo_dark = 2131230820;
    public static final int abc_list_pressed_holo_light = 2131230821;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230822;
    public static final int abc_list_selector_background_transition_holo_light = 2131230823;
    public static final int abc_list_selector_disabled_holo_dark = 2131230824;
    public static final int abc_list_selector_disabled_holo_light = 2131230825;
    public static final int abc_list_selector_holo_dark = 2131230826;
    public static final int abc_list_selector_holo_light = 2131230827;
    /**
     * Blank, assigned 2131230828. The next field takes 2131230830, and no field in this class
     * holds 2131230829, so identifiers cannot be assumed to be consecutive.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    /**
     * Blank trio assigned 2131230831 to 2131230833, just before the constant 2131230834.
     */
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230834;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230835;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230836;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230837;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230838;
    /**
     * Blank run of eight assigned 2131230839 to 2131230846, between the constants 2131230838 and
     * 2131230847.
     */
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230847;
    /**
     * Blank run of twelve assigned 2131230848 to 2131230859, ending just below the constant
     * 2131230860 that follows.
     */
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    public static final int abc_vector_test = 2131230860;
    /**
     * Values jump from 2131230860 to 2131230945 here. 2131230949 is skipped between the checkbox
     * entries ending at 2131230948 and the radio entries starting at 2131230950.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230945;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230946;
    public static final int btn_checkbox_unchecked_mtrl = 2131230947;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230948;
    public static final int btn_radio_off_mtrl = 2131230950;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230951;
    public static final int btn_radio_on_mtrl = 2131230952;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230953;
    /**
     * Another jump, to 2131232070; this group runs without gaps through 2131232081.
     */
    public static final int notification_action_background = 2131232070;
    public static final int notification_bg = 2131232071;
    public static final int notification_bg_low = 2131232072;
    public static final int notification_bg_low_normal = 2131232073;
    public static final int notification_bg_low_pressed = 2131232074;
    public static final int notification_bg_normal = 2131232075;
    public static final int notification_bg_normal_pressed = 2131232076;
    public static final int notification_icon_background = 2131232077;
    public static final int notification_template_icon_bg = 2131232078;
    public static final int notification_template_icon_low_bg = 2131232079;
    public static final int notification_tile_bg = 2131232080;
    public static final int notify_panel_notification_icon_bg = 2131232081;
    /**
     * The two largest values in the class, 2131232205 and 2131232206, are both constant
     * initializers.
     */
    public static final int tooltip_frame_dark = 2131232205;
    public static final int tooltip_frame_light = 2131232206;

    // These are assigned at class initialization and are not compile-time constants.
    static {
        // Since these forty-six are not constant expressions, none can be used as a switch case
        // label or an annotation element value. Each must keep the ascending order set by the name
        // order of the declarations above.
        abc_ab_share_pack_mtrl_alpha = 2131230774;
        abc_btn_borderless_material = 2131230776;
        abc_btn_check_material = 2131230777;
        abc_btn_check_material_anim = 2131230778;
        abc_btn_colored_material = 2131230781;
        abc_btn_default_mtrl_shape = 2131230782;
        abc_btn_radio_material = 2131230783;
        abc_btn_radio_material_anim = 2131230784;
        abc_cab_background_internal_bg = 2131230789;
        abc_cab_background_top_material = 2131230790;
        abc_cab_background_top_mtrl_alpha = 2131230791;
        abc_dialog_material_background = 2131230793;
        abc_edit_text_material = 2131230794;
        abc_ic_ab_back_material = 2131230795;
        abc_ic_commit_search_api_mtrl_alpha = 2131230798;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230800;
        abc_ic_menu_cut_mtrl_alpha = 2131230801;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230803;
        abc_ic_menu_selectall_mtrl_alpha = 2131230804;
        abc_ic_menu_share_mtrl_alpha = 2131230805;
        abc_list_divider_mtrl_alpha = 2131230817;
        abc_menu_hardkey_panel_mtrl_mult = 2131230828;
        abc_popup_background_mtrl_mult = 2131230830;
        abc_ratingbar_indicator_material = 2131230831;
        abc_ratingbar_material = 2131230832;
        abc_ratingbar_small_material = 2131230833;
        abc_seekbar_thumb_material = 2131230839;
        abc_seekbar_tick_mark_material = 2131230840;
        abc_seekbar_track_material = 2131230841;
        abc_spinner_mtrl_am_alpha = 2131230842;
        abc_spinner_textfield_background_material = 2131230843;
        abc_switch_thumb_material = 2131230844;
        abc_switch_track_mtrl_alpha = 2131230845;
        abc_tab_indicator_material = 2131230846;
        abc_text_cursor_material = 2131230848;
        abc_text_select_handle_left_mtrl_dark = 2131230849;
        abc_text_select_handle_left_mtrl_light = 2131230850;
        abc_text_select_handle_middle_mtrl_dark = 2131230851;
        abc_text_select_handle_middle_mtrl_light = 2131230852;
        abc_text_select_handle_right_mtrl_dark = 2131230853;
        abc_text_select_handle_right_mtrl_light = 2131230854;
        abc_textfield_activated_mtrl_alpha = 2131230855;
        abc_textfield_default_mtrl_alpha = 2131230856;
        abc_textfield_search_activated_mtrl_alpha = 2131230857;
        abc_textfield_search_default_mtrl_alpha = 2131230858;
        // Final assignment in the block. The compiler demands exactly one assignment per blank
        // final here, so a blank field added above without a matching line in this block, or a
        // repeated line, fails compilation.
        abc_textfield_search_material = 2131230859;
    }

}
