/*
 * Maps names to int identifiers using public static int fields on one final class with no methods,
 * for callers to read by name. Names shared with CommonUiDrawableIds hold the same numbers there.
 * Names found only here take numbers that class leaves unused, so across the pair no number stands
 * for two names. Values rise in the alphabetical order of the names, and each is set once at class
 * initialization unless code later assigns to it.
 */
package com.payu.socketverification;

/**
 * Java supplies an implicit public no-argument constructor, but since all members are static
 * nothing needs an instance. The fields are not final, so they are read at run time instead of
 * being inlined and cannot be switch case labels. Assigning one here leaves the same-named field
 * in CommonUiDrawableIds unchanged.
 */
public final class SocketVerificationDrawableIds {
    /**
     * As in CommonUiDrawableIds, the abc_ names take 2131230859 through 2131230937 with no skips.
     * Changing a value here without changing the matching field there would give the same name two
     * different numbers.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230859;

    public static int abc_action_bar_item_background_material = 2131230860;

    public static int abc_btn_borderless_material = 2131230861;

    public static int abc_btn_check_material = 2131230862;

    public static int abc_btn_check_material_anim = 2131230863;

    public static int abc_btn_check_to_on_mtrl_000 = 2131230864;

    public static int abc_btn_check_to_on_mtrl_015 = 2131230865;

    public static int abc_btn_colored_material = 2131230866;

    public static int abc_btn_default_mtrl_shape = 2131230867;

    public static int abc_btn_radio_material = 2131230868;

    public static int abc_btn_radio_material_anim = 2131230869;

    public static int abc_btn_radio_to_on_mtrl_000 = 2131230870;

    public static int abc_btn_radio_to_on_mtrl_015 = 2131230871;

    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230872;

    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230873;

    public static int abc_cab_background_internal_bg = 2131230874;

    public static int abc_cab_background_top_material = 2131230875;

    public static int abc_cab_background_top_mtrl_alpha = 2131230876;

    public static int abc_control_background_material = 2131230877;

    public static int abc_dialog_material_background = 2131230878;

    public static int abc_edit_text_material = 2131230879;

    public static int abc_ic_ab_back_material = 2131230880;

    public static int abc_ic_arrow_drop_right_black_24dp = 2131230881;

    public static int abc_ic_clear_material = 2131230882;

    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230883;

    public static int abc_ic_go_search_api_material = 2131230884;

    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230885;

    public static int abc_ic_menu_cut_mtrl_alpha = 2131230886;

    public static int abc_ic_menu_overflow_material = 2131230887;

    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230888;

    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230889;

    public static int abc_ic_menu_share_mtrl_alpha = 2131230890;

    public static int abc_ic_search_api_material = 2131230891;

    public static int abc_ic_voice_search_api_material = 2131230892;

    public static int abc_item_background_holo_dark = 2131230893;

    public static int abc_item_background_holo_light = 2131230894;

    public static int abc_list_divider_material = 2131230895;

    public static int abc_list_divider_mtrl_alpha = 2131230896;

    public static int abc_list_focused_holo = 2131230897;

    public static int abc_list_longpressed_holo = 2131230898;

    public static int abc_list_pressed_holo_dark = 2131230899;

    public static int abc_list_pressed_holo_light = 2131230900;

    public static int abc_list_selector_background_transition_holo_dark = 2131230901;

    public static int abc_list_selector_background_transition_holo_light = 2131230902;

    public static int abc_list_selector_disabled_holo_dark = 2131230903;

    public static int abc_list_selector_disabled_holo_light = 2131230904;

    public static int abc_list_selector_holo_dark = 2131230905;

    public static int abc_list_selector_holo_light = 2131230906;

    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230907;

    public static int abc_popup_background_mtrl_mult = 2131230908;

    public static int abc_ratingbar_indicator_material = 2131230909;

    public static int abc_ratingbar_material = 2131230910;

    public static int abc_ratingbar_small_material = 2131230911;

    public static int abc_scrubber_control_off_mtrl_alpha = 2131230912;

    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230913;

    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230914;

    public static int abc_scrubber_primary_mtrl_alpha = 2131230915;

    public static int abc_scrubber_track_mtrl_alpha = 2131230916;

    public static int abc_seekbar_thumb_material = 2131230917;

    public static int abc_seekbar_tick_mark_material = 2131230918;

    public static int abc_seekbar_track_material = 2131230919;

    public static int abc_spinner_mtrl_am_alpha = 2131230920;

    public static int abc_spinner_textfield_background_material = 2131230921;

    public static int abc_star_black_48dp = 2131230922;

    public static int abc_star_half_black_48dp = 2131230923;

    public static int abc_switch_thumb_material = 2131230924;

    public static int abc_switch_track_mtrl_alpha = 2131230925;

    public static int abc_tab_indicator_material = 2131230926;

    public static int abc_tab_indicator_mtrl_alpha = 2131230927;

    public static int abc_text_cursor_material = 2131230928;

    public static int abc_text_select_handle_left_mtrl = 2131230929;

    public static int abc_text_select_handle_middle_mtrl = 2131230930;

    public static int abc_text_select_handle_right_mtrl = 2131230931;

    public static int abc_textfield_activated_mtrl_alpha = 2131230932;

    public static int abc_textfield_default_mtrl_alpha = 2131230933;

    public static int abc_textfield_search_activated_mtrl_alpha = 2131230934;

    public static int abc_textfield_search_default_mtrl_alpha = 2131230935;

    public static int abc_textfield_search_material = 2131230936;

    public static int abc_vector_test = 2131230937;

    public static int avd_hide_password = 2131230960;

    public static int avd_show_password = 2131230961;

    /**
     * btn_checkbox_checked_mtrl follows avd_show_password directly in this class. The
     * bg_bottom_sheet_handle number (2131230986) that CommonUiDrawableIds places between these two
     * names has no name here.
     */
    public static int btn_checkbox_checked_mtrl = 2131231060;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231061;

    public static int btn_checkbox_unchecked_mtrl = 2131231062;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231063;

    public static int btn_radio_off_mtrl = 2131231068;

    public static int btn_radio_off_to_on_mtrl_animation = 2131231069;

    public static int btn_radio_on_mtrl = 2131231070;

    public static int btn_radio_on_to_off_mtrl_animation = 2131231071;

    /**
     * The cb_ fields exist only in this class and sit at 2131231154, 2131231163 and 2131231166.
     * The steps of 9 and 3 between them cover numbers that neither class names, so these three
     * values are not contiguous.
     */
    public static int cb_edit_text = 2131231154;

    public static int cb_otp_ic_lock = 2131231163;

    public static int cb_otp_pay_u_logo = 2131231166;

    public static int design_fab_background = 2131231273;

    public static int design_ic_visibility = 2131231274;

    public static int design_ic_visibility_off = 2131231275;

    public static int design_password_eye = 2131231276;

    public static int design_snackbar_background = 2131231277;

    public static int ic_clock_black_24dp = 2131231814;

    public static int ic_keyboard_black_24dp = 2131232138;

    public static int ic_m3_chip_check = 2131232185;

    public static int ic_m3_chip_checked_circle = 2131232186;

    public static int ic_m3_chip_close = 2131232187;

    public static int ic_mtrl_checked_circle = 2131232216;

    public static int ic_mtrl_chip_checked_black = 2131232217;

    public static int ic_mtrl_chip_checked_circle = 2131232218;

    public static int ic_mtrl_chip_close_circle = 2131232219;

    /**
     * l_icon1 to l_icon4 take four consecutive numbers, 2131232700 to 2131232703, so the suffix
     * digit and the value move together: l_icon3 is l_icon1 plus 2. The names sort between
     * ic_mtrl_chip_close_circle and m3_popupmenu_background_overlay, and the numbers fall between
     * theirs too.
     */
    public static int l_icon1 = 2131232700;

    public static int l_icon2 = 2131232701;

    public static int l_icon3 = 2131232702;

    public static int l_icon4 = 2131232703;

    public static int m3_popupmenu_background_overlay = 2131232721;

    public static int m3_radiobutton_ripple = 2131232722;

    public static int m3_selection_control_ripple = 2131232723;

    public static int m3_tabs_background = 2131232724;

    public static int m3_tabs_line_indicator = 2131232725;

    public static int m3_tabs_rounded_line_indicator = 2131232726;

    public static int m3_tabs_transparent_background = 2131232727;

    public static int material_cursor_drawable = 2131232733;

    public static int material_ic_calendar_black_24dp = 2131232734;

    public static int material_ic_clear_black_24dp = 2131232735;

    public static int material_ic_edit_black_24dp = 2131232736;

    public static int material_ic_keyboard_arrow_left_black_24dp = 2131232737;

    public static int material_ic_keyboard_arrow_next_black_24dp = 2131232738;

    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131232739;

    public static int material_ic_keyboard_arrow_right_black_24dp = 2131232740;

    public static int material_ic_menu_arrow_down_black_24dp = 2131232741;

    public static int material_ic_menu_arrow_up_black_24dp = 2131232742;

    public static int mtrl_dialog_background = 2131232771;

    public static int mtrl_dropdown_arrow = 2131232772;

    public static int mtrl_ic_arrow_drop_down = 2131232773;

    public static int mtrl_ic_arrow_drop_up = 2131232774;

    /**
     * mtrl_ic_cancel (2131232775) and mtrl_ic_error (2131232779) are four apart, so stepping by
     * one from a neighbouring field lands on numbers with no name in this class.
     */
    public static int mtrl_ic_cancel = 2131232775;

    public static int mtrl_ic_error = 2131232779;

    public static int mtrl_navigation_bar_item_background = 2131232781;

    public static int mtrl_popupmenu_background = 2131232782;

    public static int mtrl_popupmenu_background_overlay = 2131232783;

    public static int mtrl_tabs_default_indicator = 2131232796;

    public static int navigation_empty_icon = 2131232800;

    public static int notification_action_background = 2131232803;

    public static int notification_bg = 2131232805;

    public static int notification_bg_low = 2131232806;

    public static int notification_bg_low_normal = 2131232807;

    public static int notification_bg_low_pressed = 2131232808;

    public static int notification_bg_normal = 2131232809;

    public static int notification_bg_normal_pressed = 2131232810;

    public static int notification_icon_background = 2131232811;

    public static int notification_template_icon_bg = 2131232814;

    public static int notification_template_icon_low_bg = 2131232815;

    public static int notification_tile_bg = 2131232816;

    public static int notify_panel_notification_icon_bg = 2131232817;

    /**
     * payu_loader (2131232836) and payu_rounded_corner_low_balance_item, the next line's
     * 2131232842, are the only payu_ names in this class. Their numbers are exactly the two gaps
     * in the payu_ run of CommonUiDrawableIds, which keeps the shared numbering free of clashes.
     */
    public static int payu_loader = 2131232836;

    public static int payu_rounded_corner_low_balance_item = 2131232842;

    /**
     * shape_progress is the last name unique to this class. It sorts between the payu_ names and
     * tooltip_frame_dark, and its value 2131232977 lies between theirs as well.
     */
    public static int shape_progress = 2131232977;

    /**
     * tooltip_frame_dark and tooltip_frame_light end the class at 2131233037 and 2131233038, equal
     * to their fields in CommonUiDrawableIds and the largest values in either class.
     */
    public static int tooltip_frame_dark = 2131233037;

    public static int tooltip_frame_light = 2131233038;
}
