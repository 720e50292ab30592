/*
 * Holds named int identifiers for drawables as public static constants, with no methods and no
 * other state. Most are compile-time constants that the Java compiler copies into any class
 * reading them. Four of them (mr_cast_checkbox, mr_cast_mute_button, mr_group_collapse and
 * mr_group_expand) are blank finals that the static block assigns when the class is initialised,
 * so readers fetch those from this class at run time. Constants are declared in name order, and
 * each value is larger than the one declared before it, the four blank finals included. No two
 * constants therefore share a value.
 */
package app.ids;

/**
 * Tells checking tools not to report these members as unused or their names as misspelled. It
 * changes nothing in the compiled constants or their values.
 */
@SuppressWarnings({ "unused", "UnusedDeclaration", "SpellCheckingInspection" })
public final class DrawableIds
{
    // Like every field given a literal here, this is a constant expression. A class that reads it
    // gets the number copied into its own bytecode, so changing a value here reaches such readers
    // only once they are recompiled as well.
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230774;
    public static final int abc_action_bar_item_background_material = 2131230775;
    public static final int abc_btn_borderless_material = 2131230776;
    public static final int abc_btn_check_material = 2131230777;
    // The _000 and _015 constants take consecutive values, 2131230779 and 2131230780, as do the
    // radio pair below. The digits in a name are therefore no offset from a base value, and a
    // value must be looked up by its full name rather than computed from the suffix.
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230779;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230780;
    public static final int abc_btn_colored_material = 2131230781;
    public static final int abc_btn_default_mtrl_shape = 2131230782;
    public static final int abc_btn_radio_material = 2131230783;
    // Same pattern as the check pair: abc_btn_radio_to_on_mtrl_000 is 2131230785 and the _015 one
    // is 2131230786, one apart despite the fifteen in the name.
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230785;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230786;
    // The _00001 and _00012 switch constants are also just one apart, 2131230787 and 2131230788.
    // This shows again that numbers inside names imply nothing about the distance between values.
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230787;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230788;
    public static final int abc_cab_background_internal_bg = 2131230789;
    public static final int abc_cab_background_top_material = 2131230790;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230791;
    public static final int abc_control_background_material = 2131230792;
    public static final int abc_dialog_material_background = 2131230793;
    public static final int abc_edit_text_material = 2131230794;
    public static final int abc_ic_ab_back_material = 2131230795;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230796;
    public static final int abc_ic_clear_material = 2131230797;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230798;
    public static final int abc_ic_go_search_api_material = 2131230799;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230800;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230801;
    public static final int abc_ic_menu_overflow_material = 2131230802;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230803;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230804;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230805;
    public static final int abc_ic_search_api_material = 2131230806;
    // The 16dp, 36dp and 48dp star constants run consecutively from 2131230807 to 2131230809. The
    // half-star set follows directly at 2131230810 to 2131230812, so within each set the values
    // rise with the size in the name.
    public static final int abc_ic_star_black_16dp = 2131230807;
    public static final int abc_ic_star_black_36dp = 2131230808;
    public static final int abc_ic_star_black_48dp = 2131230809;
    public static final int abc_ic_star_half_black_16dp = 2131230810;
    public static final int abc_ic_star_half_black_36dp = 2131230811;
    public static final int abc_ic_star_half_black_48dp = 2131230812;
    public static final int abc_ic_voice_search_api_material = 2131230813;
    // Here the _holo_dark and _holo_light constants sit side by side, the dark value one below the
    // light one, because values rise in name order and "dark" sorts before "light".
    public static final int abc_item_background_holo_dark = 2131230814;
    public static final int abc_item_background_holo_light = 2131230815;
    public static final int abc_list_divider_material = 2131230816;
    public static final int abc_list_divider_mtrl_alpha = 2131230817;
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
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230828;
    public static final int abc_popup_background_mtrl_mult = 2131230830;
    public static final int abc_ratingbar_indicator_material = 2131230831;
    public static final int abc_ratingbar_material = 2131230832;
    public static final int abc_ratingbar_small_material = 2131230833;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230834;
    // The _000 and _005 scrubber constants are consecutive (2131230835, 2131230836), following the
    // same rule as the button sets above: name digits are not value offsets.
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230835;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230836;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230837;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230838;
    public static final int abc_seekbar_thumb_material = 2131230839;
    public static final int abc_seekbar_tick_mark_material = 2131230840;
    public static final int abc_seekbar_track_material = 2131230841;
    public static final int abc_spinner_mtrl_am_alpha = 2131230842;
    public static final int abc_spinner_textfield_background_material = 2131230843;
    public static final int abc_switch_thumb_material = 2131230844;
    public static final int abc_switch_track_mtrl_alpha = 2131230845;
    public static final int abc_tab_indicator_material = 2131230846;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230847;
    public static final int abc_text_cursor_material = 2131230848;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230849;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230850;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230851;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230852;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230853;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230854;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230855;
    public static final int abc_textfield_default_mtrl_alpha = 2131230856;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230857;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230858;
    public static final int abc_textfield_search_material = 2131230859;
    // Last of the abc_ constants. The next value, ic_audiotrack_dark, jumps from 2131230860 to
    // 2131231465, so values are not contiguous across name groups and only their rising order
    // holds.
    public static final int abc_vector_test = 2131230860;
    public static final int ic_audiotrack_dark = 2131231465;
    public static final int ic_audiotrack_light = 2131231466;
    // ic_checked_checkbox (2131231499) and ic_unchecked_checkbox (2131231949) lie far apart
    // because placement follows the spelling of names, not which constants go together.
    public static final int ic_checked_checkbox = 2131231499;
    public static final int ic_dialog_close_dark = 2131231531;
    public static final int ic_dialog_close_light = 2131231532;
    // The sixteen collapse frames take consecutive values, so frame n is 2131231602 + n. For n =
    // 15 that gives 2131231617, the value on ic_group_collapse_15.
    public static final int ic_group_collapse_00 = 2131231602;
    public static final int ic_group_collapse_01 = 2131231603;
    public static final int ic_group_collapse_02 = 2131231604;
    public static final int ic_group_collapse_03 = 2131231605;
    public static final int ic_group_collapse_04 = 2131231606;
    public static final int ic_group_collapse_05 = 2131231607;
    public static final int ic_group_collapse_06 = 2131231608;
    public static final int ic_group_collapse_07 = 2131231609;
    public static final int ic_group_collapse_08 = 2131231610;
    public static final int ic_group_collapse_09 = 2131231611;
    public static final int ic_group_collapse_10 = 2131231612;
    public static final int ic_group_collapse_11 = 2131231613;
    public static final int ic_group_collapse_12 = 2131231614;
    public static final int ic_group_collapse_13 = 2131231615;
    public static final int ic_group_collapse_14 = 2131231616;
    public static final int ic_group_collapse_15 = 2131231617;
    // The expand frames continue straight after the collapse ones: frame n is 2131231618 + n.
    // Frame 09 is 2131231627, and frame 15 ends the run at 2131231633.
    public static final int ic_group_expand_00 = 2131231618;
    public static final int ic_group_expand_01 = 2131231619;
    public static final int ic_group_expand_02 = 2131231620;
    public static final int ic_group_expand_03 = 2131231621;
    public static final int ic_group_expand_04 = 2131231622;
    public static final int ic_group_expand_05 = 2131231623;
    public static final int ic_group_expand_06 = 2131231624;
    public static final int ic_group_expand_07 = 2131231625;
    public static final int ic_group_expand_08 = 2131231626;
    public static final int ic_group_expand_09 = 2131231627;
    public static final int ic_group_expand_10 = 2131231628;
    public static final int ic_group_expand_11 = 2131231629;
    public static final int ic_group_expand_12 = 2131231630;
    public static final int ic_group_expand_13 = 2131231631;
    public static final int ic_group_expand_14 = 2131231632;
    public static final int ic_group_expand_15 = 2131231633;
    // Pause, play and stop each have a dark and a light constant one apart, together filling
    // 2131231686 through 2131231691 without a break.
    public static final int ic_media_pause_dark = 2131231686;
    public static final int ic_media_pause_light = 2131231687;
    public static final int ic_media_play_dark = 2131231688;
    public static final int ic_media_play_light = 2131231689;
    public static final int ic_media_stop_dark = 2131231690;
    public static final int ic_media_stop_light = 2131231691;
    // Each connected frame nn has its dark and light constants interleaved. Dark is 2131231701 +
    // 2*nn and light is one more, so frame 05 gives 2131231711 and 2131231712, and frame 30 gives
    // 2131231761 and 2131231762.
    public static final int ic_mr_button_connected_00_dark = 2131231701;
    public static final int ic_mr_button_connected_00_light = 2131231702;
    public static final int ic_mr_button_connected_01_dark = 2131231703;
    public static final int ic_mr_button_connected_01_light = 2131231704;
    public static final int ic_mr_button_connected_02_dark = 2131231705;
    public static final int ic_mr_button_connected_02_light = 2131231706;
    public static final int ic_mr_button_connected_03_dark = 2131231707;
    public static final int ic_mr_button_connected_03_light = 2131231708;
    public static final int ic_mr_button_connected_04_dark = 2131231709;
    public static final int ic_mr_button_connected_04_light = 2131231710;
    public static final int ic_mr_button_connected_05_dark = 2131231711;
    public static final int ic_mr_button_connected_05_light = 2131231712;
    public static final int ic_mr_button_connected_06_dark = 2131231713;
    public static final int ic_mr_button_connected_06_light = 2131231714;
    public static final int ic_mr_button_connected_07_dark = 2131231715;
    public static final int ic_mr_button_connected_07_light = 2131231716;
    public static final int ic_mr_button_connected_08_dark = 2131231717;
    public static final int ic_mr_button_connected_08_light = 2131231718;
    public static final int ic_mr_button_connected_09_dark = 2131231719;
    public static final int ic_mr_button_connected_09_light = 2131231720;
    public static final int ic_mr_button_connected_10_dark = 2131231721;
    public static final int ic_mr_button_connected_10_light = 2131231722;
    public static final int ic_mr_button_connected_11_dark = 2131231723;
    public static final int ic_mr_button_connected_11_light = 2131231724;
    public static final int ic_mr_button_connected_12_dark = 2131231725;
    public static final int ic_mr_button_connected_12_light = 2131231726;
    public static final int ic_mr_button_connected_13_dark = 2131231727;
    public static final int ic_mr_button_connected_13_light = 2131231728;
    public static final int ic_mr_button_connected_14_dark = 2131231729;
    public static final int ic_mr_button_connected_14_light = 2131231730;
    public static final int ic_mr_button_connected_15_dark = 2131231731;
    public static final int ic_mr_button_connected_15_light = 2131231732;
    public static final int ic_mr_button_connected_16_dark = 2131231733;
    public static final int ic_mr_button_connected_16_light = 2131231734;
    public static final int ic_mr_button_connected_17_dark = 2131231735;
    public static final int ic_mr_button_connected_17_light = 2131231736;
    public static final int ic_mr_button_connected_18_dark = 2131231737;
    public static final int ic_mr_button_connected_18_light = 2131231738;
    public static final int ic_mr_button_connected_19_dark = 2131231739;
    public static final int ic_mr_button_connected_19_light = 2131231740;
    public static final int ic_mr_button_connected_20_dark = 2131231741;
    public static final int ic_mr_button_connected_20_light = 2131231742;
    public static final int ic_mr_button_connected_21_dark = 2131231743;
    public static final int ic_mr_button_connected_21_light = 2131231744;
    public static final int ic_mr_button_connected_22_dark = 2131231745;
    public static final int ic_mr_button_connected_22_light = 2131231746;
    public static final int ic_mr_button_connected_23_dark = 2131231747;
    public static final int ic_mr_button_connected_23_light = 2131231748;
    public static final int ic_mr_button_connected_24_dark = 2131231749;
    public static final int ic_mr_button_connected_24_light = 2131231750;
    public static final int ic_mr_button_connected_25_dark = 2131231751;
    public static final int ic_mr_button_connected_25_light = 2131231752;
    public static final int ic_mr_button_connected_26_dark = 2131231753;
    public static final int ic_mr_button_connected_26_light = 2131231754;
    public static final int ic_mr_button_connected_27_dark = 2131231755;
    public static final int ic_mr_button_connected_27_light = 2131231756;
    public static final int ic_mr_button_connected_28_dark = 2131231757;
    public static final int ic_mr_button_connected_28_light = 2131231758;
    public static final int ic_mr_button_connected_29_dark = 2131231759;
    public static final int ic_mr_button_connected_29_light = 2131231760;
    public static final int ic_mr_button_connected_30_dark = 2131231761;
    public static final int ic_mr_button_connected_30_light = 2131231762;
    // The connecting frames continue the same interleaving right after connected frame 30. Dark is
    // 2131231763 + 2*nn and light is one more, so frame 12 gives 2131231787 and 2131231788, and
    // frame 30 ends at 2131231824.
    public static final int ic_mr_button_connecting_00_dark = 2131231763;
    public static final int ic_mr_button_connecting_00_light = 2131231764;
    public static final int ic_mr_button_connecting_01_dark = 2131231765;
    public static final int ic_mr_button_connecting_01_light = 2131231766;
    public static final int ic_mr_button_connecting_02_dark = 2131231767;
    public static final int ic_mr_button_connecting_02_light = 2131231768;
    public static final int ic_mr_button_connecting_03_dark = 2131231769;
    public static final int ic_mr_button_connecting_03_light = 2131231770;
    public static final int ic_mr_button_connecting_04_dark = 2131231771;
    public static final int ic_mr_button_connecting_04_light = 2131231772;
    public static final int ic_mr_button_connecting_05_dark = 2131231773;
    public static final int ic_mr_button_connecting_05_light = 2131231774;
    public static final int ic_mr_button_connecting_06_dark = 2131231775;
    public static final int ic_mr_button_connecting_06_light = 2131231776;
    public static final int ic_mr_button_connecting_07_dark = 2131231777;
    public static final int ic_mr_button_connecting_07_light = 2131231778;
    public static final int ic_mr_button_connecting_08_dark = 2131231779;
    public static final int ic_mr_button_connecting_08_light = 2131231780;
    public static final int ic_mr_button_connecting_09_dark = 2131231781;
    public static final int ic_mr_button_connecting_09_light = 2131231782;
    public static final int ic_mr_button_connecting_10_dark = 2131231783;
    public static final int ic_mr_button_connecting_10_light = 2131231784;
    public static final int ic_mr_button_connecting_11_dark = 2131231785;
    public static final int ic_mr_button_connecting_11_light = 2131231786;
    public static final int ic_mr_button_connecting_12_dark = 2131231787;
    public static final int ic_mr_button_connecting_12_light = 2131231788;
    public static final int ic_mr_button_connecting_13_dark = 2131231789;
    public static final int ic_mr_button_connecting_13_light = 2131231790;
    public static final int ic_mr_button_connecting_14_dark = 2131231791;
    public static final int ic_mr_button_connecting_14_light = 2131231792;
    public static final int ic_mr_button_connecting_15_dark = 2131231793;
    public static final int ic_mr_button_connecting_15_light = 2131231794;
    public static final int ic_mr_button_connecting_16_dark = 2131231795;
    public static final int ic_mr_button_connecting_16_light = 2131231796;
    public static final int ic_mr_button_connecting_17_dark = 2131231797;
    public static final int ic_mr_button_connecting_17_light = 2131231798;
    public static final int ic_mr_button_connecting_18_dark = 2131231799;
    public static final int ic_mr_button_connecting_18_light = 2131231800;
    public static final int ic_mr_button_connecting_19_dark = 2131231801;
    public static final int ic_mr_button_connecting_19_light = 2131231802;
    public static final int ic_mr_button_connecting_20_dark = 2131231803;
    public static final int ic_mr_button_connecting_20_light = 2131231804;
    public static final int ic_mr_button_connecting_21_dark = 2131231805;
    public static final int ic_mr_button_connecting_21_light = 2131231806;
    public static final int ic_mr_button_connecting_22_dark = 2131231807;
    public static final int ic_mr_button_connecting_22_light = 2131231808;
    public static final int ic_mr_button_connecting_23_dark = 2131231809;
    public static final int ic_mr_button_connecting_23_light = 2131231810;
    public static final int ic_mr_button_connecting_24_dark = 2131231811;
    public static final int ic_mr_button_connecting_24_light = 2131231812;
    public static final int ic_mr_button_connecting_25_dark = 2131231813;
    public static final int ic_mr_button_connecting_25_light = 2131231814;
    public static final int ic_mr_button_connecting_26_dark = 2131231815;
    public static final int ic_mr_button_connecting_26_light = 2131231816;
    public static final int ic_mr_button_connecting_27_dark = 2131231817;
    public static final int ic_mr_button_connecting_27_light = 2131231818;
    public static final int ic_mr_button_connecting_28_dark = 2131231819;
    public static final int ic_mr_button_connecting_28_light = 2131231820;
    public static final int ic_mr_button_connecting_29_dark = 2131231821;
    public static final int ic_mr_button_connecting_29_light = 2131231822;
    public static final int ic_mr_button_connecting_30_dark = 2131231823;
    public static final int ic_mr_button_connecting_30_light = 2131231824;
    // The disabled and disconnected pairs follow on directly from the last connecting frame, at
    // 2131231825 to 2131231828. ic_mr_button_grey, which sorts after them, takes 2131231829.
    public static final int ic_mr_button_disabled_dark = 2131231825;
    public static final int ic_mr_button_disabled_light = 2131231826;
    public static final int ic_mr_button_disconnected_dark = 2131231827;
    public static final int ic_mr_button_disconnected_light = 2131231828;
    public static final int ic_mr_button_grey = 2131231829;
    public static final int ic_unchecked_checkbox = 2131231949;
    // ic_vol_mute and ic_vol_unmute are separated by the ic_vol_type_ constants, because "type"
    // sorts between "mute" and "unmute".
    public static final int ic_vol_mute = 2131231963;
    public static final int ic_vol_type_speaker_dark = 2131231964;
    // The speaker_group constants fall between speaker_dark and speaker_light, because "group"
    // sorts between "dark" and "light". The two speaker values are therefore three apart,
    // 2131231964 and 2131231967.
    public static final int ic_vol_type_speaker_group_dark = 2131231965;
    public static final int ic_vol_type_speaker_group_light = 2131231966;
    public static final int ic_vol_type_speaker_light = 2131231967;
    public static final int ic_vol_type_tv_dark = 2131231968;
    public static final int ic_vol_type_tv_light = 2131231969;
    public static final int ic_vol_unmute = 2131231970;
    public static final int mr_button_connected_dark = 2131232027;
    public static final int mr_button_connected_light = 2131232028;
    public static final int mr_button_connecting_dark = 2131232029;
    public static final int mr_button_connecting_light = 2131232030;
    // Every _dark constant is below its _light partner because values rise in name order, but not
    // always by one. mr_button_dark is 2131232031 and mr_button_light is 2131232033, with
    // mr_button_dark_static between them.
    public static final int mr_button_dark = 2131232031;
    public static final int mr_button_dark_static = 2131232032;
    public static final int mr_button_light = 2131232033;
    public static final int mr_button_light_static = 2131232034;
    // Declared without an initialiser, so this is a blank final that must be assigned exactly once
    // in the static block, or the class fails to compile. Not being a constant expression, it
    // cannot serve as a switch case label or an annotation value. Readers load it from this class
    // at run time, and the first such read makes the JVM initialise this class.
    public static final int mr_cast_checkbox;
    public static final int mr_cast_group_seekbar_track = 2131232036;
    // A blank final like mr_cast_checkbox. Its value, 2131232037, lies between
    // mr_cast_group_seekbar_track (2131232036) and mr_cast_route_seekbar_track (2131232038),
    // keeping the rising order the literal constants follow.
    public static final int mr_cast_mute_button;
    public static final int mr_cast_route_seekbar_track = 2131232038;
    public static final int mr_cast_stop = 2131232039;
    public static final int mr_cast_thumb = 2131232040;
    public static final int mr_dialog_close_dark = 2131232041;
    public static final int mr_dialog_close_light = 2131232042;
    public static final int mr_dialog_material_background_dark = 2131232043;
    public static final int mr_dialog_material_background_light = 2131232044;
    // mr_group_collapse and mr_group_expand are the other two blank finals, set to 2131232045 and
    // 2131232046 in the static block. Reading either one runs that block first if the class is not
    // yet initialised.
    public static final int mr_group_collapse;
    public static final int mr_group_expand;
    // These dark and light media pairs continue straight on from mr_group_expand, filling
    // 2131232047 through 2131232052 one apart.
    public static final int mr_media_pause_dark = 2131232047;
    public static final int mr_media_pause_light = 2131232048;
    public static final int mr_media_play_dark = 2131232049;
    public static final int mr_media_play_light = 2131232050;
    public static final int mr_media_stop_dark = 2131232051;
    public static final int mr_media_stop_light = 2131232052;
    // The audiotrack pair, 2131232053 and 2131232054, closes the mr_ constants. The next value, on
    // notification_action_background, is 2131232070.
    public static final int mr_vol_type_audiotrack_dark = 2131232053;
    public static final int mr_vol_type_audiotrack_light = 2131232054;
    // The notification constants take consecutive values from 2131232070 to 2131232081 in name
    // order. For example, notification_bg is 2131232071 and notification_bg_low is 2131232072.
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
    // These two hold the highest values in the class, 2131232205 and 2131232206. Every value lies
    // between 2131230774 and 2131232206, well below Integer.MAX_VALUE (2147483647), so all of them
    // are positive ints.
    public static final int tooltip_frame_dark = 2131232205;
    public static final int tooltip_frame_light = 2131232206;

    // Runs once when the class is initialised, which happens before the first read of any of the
    // four blank finals below completes. Reads of the other constants are resolved at compile time
    // and do not trigger this block.
    static
    {
        // This is the only assignment mr_cast_checkbox may receive. Assigning it twice, or
        // removing the line, is a compile error. Its value, 2131232035, sits between
        // mr_button_light_static (2131232034) and mr_cast_group_seekbar_track (2131232036).
        mr_cast_checkbox = 2131232035;
        // Unlike the literal constants, a change to this number reaches readers without
        // recompiling them, since they load the field at run time.
        mr_cast_mute_button = 2131232037;
        // mr_group_collapse takes 2131232045, just above mr_dialog_material_background_light
        // (2131232044).
        mr_group_collapse = 2131232045;
        // mr_group_expand takes 2131232046, just below mr_media_pause_dark (2131232047), so the
        // four blank finals keep the same rising order as the constants given literals.
        mr_group_expand = 2131232046;
    }
}
