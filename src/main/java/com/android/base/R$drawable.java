package com.android.base;

/**
 * Holds one int constant per drawable name and nothing else; the class is final and its only
 * constructor is private, so callers can only read the static fields, never subclass or
 * instantiate it.
 */
public final class R$drawable {
    /**
     * Each field is a static final int with a literal initializer, so it is a compile-time
     * constant that javac copies into every class that reads it; editing a value here leaves
     * already compiled callers holding the old number until they are recompiled too.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    /**
     * Values rise strictly down the file, so no two names share a number; that matters because a
     * switch over these constants fails to compile if two case labels are equal.
     */
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    /**
     * The abc_ block is contiguous: it starts at 2131165190 and ends at 2131165275, and 2131165275
     * - 2131165190 + 1 = 86, which matches the 86 fields, so no value inside it is skipped.
     */
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    public static final int abc_vector_test = 2131165275;
    /**
     * Numbering is not contiguous across the whole file: abc_vector_test ends at 2131165275 and
     * this field starts at 2131165278, leaving 2131165276 and 2131165277 unused here, so nothing
     * in this file lets a caller derive a neighbouring constant by adding one.
     */
    public static final int action_bar_title_left = 2131165278;
    public static final int action_bar_title_right = 2131165279;
    /**
     * The hide and show fields are adjacent values, 2131165286 and 2131165287, following the same
     * alphabetical order as the rest of the file.
     */
    public static final int avd_hide_password = 2131165286;
    public static final int avd_show_password = 2131165287;
    /**
     * The base_ fields run without a gap from 2131165288 to 2131165299, twelve values for twelve
     * names, and the next field jumps to 2131165336.
     */
    public static final int base_action_bg = 2131165288;
    public static final int base_actionbar_action_bg = 2131165289;
    public static final int base_actionbar_bg = 2131165290;
    public static final int base_bg_footer = 2131165291;
    public static final int base_border_top = 2131165292;
    public static final int base_dialog_action_bg = 2131165293;
    public static final int base_dialog_bg = 2131165294;
    public static final int base_divider = 2131165295;
    public static final int base_divider_v = 2131165296;
    public static final int base_overlay_r = 2131165297;
    public static final int base_sheet_action_bg = 2131165298;
    public static final int base_toast_bg = 2131165299;
    /**
     * These eight btn_ fields fill 2131165336 to 2131165343 and come in state and transition pairs
     * for the checkbox and the radio button, each pair naming the two end states and the two
     * animations between them.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165336;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165337;
    public static final int btn_checkbox_unchecked_mtrl = 2131165338;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165339;
    public static final int btn_radio_off_mtrl = 2131165340;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165341;
    public static final int btn_radio_on_mtrl = 2131165342;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165343;
    /**
     * From design_fab_background at 2131165358 through divider at 2131165363 the values are again
     * consecutive, six names for six numbers.
     */
    public static final int design_fab_background = 2131165358;
    public static final int design_ic_visibility = 2131165359;
    public static final int design_ic_visibility_off = 2131165360;
    public static final int design_password_eye = 2131165361;
    public static final int design_snackbar_background = 2131165362;
    public static final int divider = 2131165363;
    /**
     * The ic_ entries are sparse: 2131165490, then 2131165497, then 2131165501 to 2131165504, so
     * code must refer to them by name rather than by offset from one another.
     */
    public static final int ic_clock_black_24dp = 2131165490;
    public static final int ic_keyboard_black_24dp = 2131165497;
    public static final int ic_mtrl_checked_circle = 2131165501;
    public static final int ic_mtrl_chip_checked_black = 2131165502;
    public static final int ic_mtrl_chip_checked_circle = 2131165503;
    public static final int ic_mtrl_chip_close_circle = 2131165504;
    /**
     * The value jumps from 2131165504 to 2131165719 at this field, the largest gap in the file,
     * which again shows the numbers carry no meaning beyond being distinct.
     */
    public static final int list_divider_horizontal = 2131165719;
    /**
     * The material_ block covers 2131165726 to 2131165735 with no holes, ten fields in
     * alphabetical order.
     */
    public static final int material_cursor_drawable = 2131165726;
    public static final int material_ic_calendar_black_24dp = 2131165727;
    public static final int material_ic_clear_black_24dp = 2131165728;
    public static final int material_ic_edit_black_24dp = 2131165729;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165730;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165731;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165732;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165733;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165734;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165735;
    /**
     * The mtrl_ fields run consecutively from 2131165749 to 2131165758, and the popup menu
     * background has separate light and dark entries that differ by one.
     */
    public static final int mtrl_dialog_background = 2131165749;
    public static final int mtrl_dropdown_arrow = 2131165750;
    public static final int mtrl_ic_arrow_drop_down = 2131165751;
    public static final int mtrl_ic_arrow_drop_up = 2131165752;
    public static final int mtrl_ic_cancel = 2131165753;
    public static final int mtrl_ic_error = 2131165754;
    public static final int mtrl_navigation_bar_item_background = 2131165755;
    public static final int mtrl_popupmenu_background = 2131165756;
    public static final int mtrl_popupmenu_background_dark = 2131165757;
    public static final int mtrl_tabs_default_indicator = 2131165758;
    public static final int navigation_empty_icon = 2131165760;
    /**
     * The notification_ fields are consecutive from 2131165762 to 2131165768, then skip 2131165769
     * and 2131165770 before notification_icon_background at 2131165771.
     */
    public static final int notification_action_background = 2131165762;
    public static final int notification_bg = 2131165763;
    public static final int notification_bg_low = 2131165764;
    public static final int notification_bg_low_normal = 2131165765;
    public static final int notification_bg_low_pressed = 2131165766;
    public static final int notification_bg_normal = 2131165767;
    public static final int notification_bg_normal_pressed = 2131165768;
    public static final int notification_icon_background = 2131165771;
    public static final int notification_template_icon_bg = 2131165772;
    public static final int notification_template_icon_low_bg = 2131165773;
    public static final int notification_tile_bg = 2131165774;
    public static final int notify_panel_notification_icon_bg = 2131165775;
    /**
     * These four values are not consecutive: 2131165866, 2131165868, 2131165873 and 2131165874,
     * with gaps between the first three.
     */
    public static final int progress_bg = 2131165866;
    public static final int qr_code_bg = 2131165868;
    public static final int safe_mode_drawable = 2131165873;
    public static final int scan_line = 2131165874;
    /**
     * The three shadow variants are adjacent values, 2131165895 through 2131165897, one base name
     * plus left and right forms.
     */
    public static final int shadow = 2131165895;
    public static final int shadow_left = 2131165896;
    public static final int shadow_right = 2131165897;
    /**
     * The final four values skip 2131165915 between theme_stroke_selector and tooltip_frame_dark,
     * and the tooltip frame pair mirrors the light and dark split used for the popup menu
     * backgrounds above.
     */
    public static final int test_custom_background = 2131165913;
    public static final int theme_stroke_selector = 2131165914;
    public static final int tooltip_frame_dark = 2131165916;
    public static final int tooltip_frame_light = 2131165917;

    /**
     * Being private, this constructor makes instantiation impossible outside the class; since the
     * class is also final and only holds static fields, an instance would have no use.
     */
    private R$drawable() {
    }
}
