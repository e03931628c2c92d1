/*
 * Maps drawable names to fixed int identifiers, held as public static final constants of one final
 * class and read statically as DrawableResources.name without creating an instance. Names run in
 * alphabetical order and their values rise strictly with them, so each number appears once, and a
 * new entry keeps that order only if its value falls between its neighbours. Every value is a
 * literal, so javac inlines it into each class that reads it; a changed number reaches those
 * classes only when they are recompiled, and until then they keep the old value.
 */
package app.resources2;

public final class DrawableResources {
      /**
       * The abc_ names take the unbroken run 2131230755 to 2131230833, one step per field: 79
       * values for the 79 fields down to abc_vector_test.
       */
      public static final int abc_ab_share_pack_mtrl_alpha = 2131230755;

      public static final int abc_action_bar_item_background_material = 2131230756;

      public static final int abc_btn_borderless_material = 2131230757;

      public static final int abc_btn_check_material = 2131230758;

      public static final int abc_btn_check_material_anim = 2131230759;

      /**
       * Names that differ only in a numeric suffix, such as _000 and _015 here, are separate
       * fields with the consecutive values 2131230760 and 2131230761, and nothing in this class
       * derives one from the other.
       */
      public static final int abc_btn_check_to_on_mtrl_000 = 2131230760;

      public static final int abc_btn_check_to_on_mtrl_015 = 2131230761;

      public static final int abc_btn_colored_material = 2131230762;

      public static final int abc_btn_default_mtrl_shape = 2131230763;

      public static final int abc_btn_radio_material = 2131230764;

      public static final int abc_btn_radio_material_anim = 2131230765;

      public static final int abc_btn_radio_to_on_mtrl_000 = 2131230766;

      public static final int abc_btn_radio_to_on_mtrl_015 = 2131230767;

      /**
       * The suffixes 00001 and 00012 sit on the adjacent values 2131230768 and 2131230769, so the
       * spacing of the suffixes does not carry over into the identifiers.
       */
      public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230768;

      public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230769;

      public static final int abc_cab_background_internal_bg = 2131230770;

      public static final int abc_cab_background_top_material = 2131230771;

      public static final int abc_cab_background_top_mtrl_alpha = 2131230772;

      public static final int abc_control_background_material = 2131230773;

      public static final int abc_dialog_material_background = 2131230774;

      public static final int abc_edit_text_material = 2131230775;

      public static final int abc_ic_ab_back_material = 2131230776;

      public static final int abc_ic_arrow_drop_right_black_24dp = 2131230777;

      public static final int abc_ic_clear_material = 2131230778;

      public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230779;

      public static final int abc_ic_go_search_api_material = 2131230780;

      public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230781;

      public static final int abc_ic_menu_cut_mtrl_alpha = 2131230782;

      public static final int abc_ic_menu_overflow_material = 2131230783;

      public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230784;

      public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230785;

      public static final int abc_ic_menu_share_mtrl_alpha = 2131230786;

      public static final int abc_ic_search_api_material = 2131230787;

      public static final int abc_ic_voice_search_api_material = 2131230788;

      public static final int abc_item_background_holo_dark = 2131230789;

      public static final int abc_item_background_holo_light = 2131230790;

      public static final int abc_list_divider_material = 2131230791;

      public static final int abc_list_divider_mtrl_alpha = 2131230792;

      public static final int abc_list_focused_holo = 2131230793;

      public static final int abc_list_longpressed_holo = 2131230794;

      public static final int abc_list_pressed_holo_dark = 2131230795;

      public static final int abc_list_pressed_holo_light = 2131230796;

      /**
       * The _holo_dark and _holo_light variants are adjacent fields one value apart, for example
       * 2131230797 and 2131230798 here, and they remain separate identifiers.
       */
      public static final int abc_list_selector_background_transition_holo_dark = 2131230797;

      public static final int abc_list_selector_background_transition_holo_light = 2131230798;

      public static final int abc_list_selector_disabled_holo_dark = 2131230799;

      public static final int abc_list_selector_disabled_holo_light = 2131230800;

      public static final int abc_list_selector_holo_dark = 2131230801;

      public static final int abc_list_selector_holo_light = 2131230802;

      public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230803;

      public static final int abc_popup_background_mtrl_mult = 2131230804;

      public static final int abc_ratingbar_indicator_material = 2131230805;

      public static final int abc_ratingbar_material = 2131230806;

      public static final int abc_ratingbar_small_material = 2131230807;

      public static final int abc_scrubber_control_off_mtrl_alpha = 2131230808;

      public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230809;

      public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230810;

      public static final int abc_scrubber_primary_mtrl_alpha = 2131230811;

      public static final int abc_scrubber_track_mtrl_alpha = 2131230812;

      public static final int abc_seekbar_thumb_material = 2131230813;

      public static final int abc_seekbar_tick_mark_material = 2131230814;

      public static final int abc_seekbar_track_material = 2131230815;

      public static final int abc_spinner_mtrl_am_alpha = 2131230816;

      public static final int abc_spinner_textfield_background_material = 2131230817;

      public static final int abc_star_black_48dp = 2131230818;

      public static final int abc_star_half_black_48dp = 2131230819;

      public static final int abc_switch_thumb_material = 2131230820;

      public static final int abc_switch_track_mtrl_alpha = 2131230821;

      public static final int abc_tab_indicator_material = 2131230822;

      public static final int abc_tab_indicator_mtrl_alpha = 2131230823;

      public static final int abc_text_cursor_material = 2131230824;

      public static final int abc_text_select_handle_left_mtrl = 2131230825;

      public static final int abc_text_select_handle_middle_mtrl = 2131230826;

      public static final int abc_text_select_handle_right_mtrl = 2131230827;

      public static final int abc_textfield_activated_mtrl_alpha = 2131230828;

      public static final int abc_textfield_default_mtrl_alpha = 2131230829;

      public static final int abc_textfield_search_activated_mtrl_alpha = 2131230830;

      public static final int abc_textfield_search_default_mtrl_alpha = 2131230831;

      public static final int abc_textfield_search_material = 2131230832;

      public static final int abc_vector_test = 2131230833;

      /**
       * Numbering jumps here from 2131230833 to 2131230922, which leaves the 88 values 2131230834
       * through 2131230921 unassigned in this class, so code that assumes neighbouring fields
       * differ by one would break across such jumps.
       */
      public static final int avd_hide_password = 2131230922;

      public static final int avd_show_password = 2131230923;

      /**
       * Another jump, from 2131230923 to 2131231134, comes before these four btn_checkbox_
       * entries, which then run consecutively to 2131231137.
       */
      public static final int btn_checkbox_checked_mtrl = 2131231134;

      public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231135;

      public static final int btn_checkbox_unchecked_mtrl = 2131231136;

      public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231137;

      /**
       * The btn_radio_ entries occupy 2131231189 to 2131231192, again contiguous after a gap that
       * follows 2131231137.
       */
      public static final int btn_radio_off_mtrl = 2131231189;

      public static final int btn_radio_off_to_on_mtrl_animation = 2131231190;

      public static final int btn_radio_on_mtrl = 2131231191;

      public static final int btn_radio_on_to_off_mtrl_animation = 2131231192;

      /**
       * The design_ entries run from 2131231371 through 2131231375 without a break.
       */
      public static final int design_fab_background = 2131231371;

      public static final int design_ic_visibility = 2131231372;

      public static final int design_ic_visibility_off = 2131231373;

      public static final int design_password_eye = 2131231374;

      public static final int design_snackbar_background = 2131231375;

      /**
       * From here the ic_ entries are scattered: 2131231721 and 2131231809 stand alone, then
       * ic_m3_chip_ takes three consecutive values from 2131231823, so no single arithmetic step
       * links one ic_ field to the next.
       */
      public static final int ic_clock_black_24dp = 2131231721;

      public static final int ic_keyboard_black_24dp = 2131231809;

      public static final int ic_m3_chip_check = 2131231823;

      public static final int ic_m3_chip_checked_circle = 2131231824;

      public static final int ic_m3_chip_close = 2131231825;

      /**
       * The ic_mtrl_ group restarts at 2131231971 and fills four consecutive values up to
       * 2131231974.
       */
      public static final int ic_mtrl_checked_circle = 2131231971;

      public static final int ic_mtrl_chip_checked_black = 2131231972;

      public static final int ic_mtrl_chip_checked_circle = 2131231973;

      public static final int ic_mtrl_chip_close_circle = 2131231974;

      /**
       * The m3_ entries take the eight consecutive values 2131232098 to 2131232105, and the
       * material_ block that follows resumes at 2131232112 after six unused values.
       */
      public static final int m3_appbar_background = 2131232098;

      public static final int m3_popupmenu_background_overlay = 2131232099;

      public static final int m3_radiobutton_ripple = 2131232100;

      public static final int m3_selection_control_ripple = 2131232101;

      public static final int m3_tabs_background = 2131232102;

      public static final int m3_tabs_line_indicator = 2131232103;

      public static final int m3_tabs_rounded_line_indicator = 2131232104;

      public static final int m3_tabs_transparent_background = 2131232105;

      /**
       * The material_ run covers ten values, 2131232112 to 2131232121, one per field.
       */
      public static final int material_cursor_drawable = 2131232112;

      public static final int material_ic_calendar_black_24dp = 2131232113;

      public static final int material_ic_clear_black_24dp = 2131232114;

      public static final int material_ic_edit_black_24dp = 2131232115;

      public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232116;

      public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232117;

      public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232118;

      public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232119;

      public static final int material_ic_menu_arrow_down_black_24dp = 2131232120;

      public static final int material_ic_menu_arrow_up_black_24dp = 2131232121;

      /**
       * The mtrl_ block is the longest unbroken stretch after the abc_ names: 37 fields from
       * 2131232178 to 2131232214, each one above the last.
       */
      public static final int mtrl_bottomsheet_drag_handle = 2131232178;

      /**
       * Several names here share a stem and differ only in trailing words such as
       * _checked_unchecked; each is its own constant, and their alphabetical order matches their
       * values, as mtrl_checkbox_button at 2131232179 precedes
       * mtrl_checkbox_button_checked_unchecked at 2131232180.
       */
      public static final int mtrl_checkbox_button = 2131232179;

      public static final int mtrl_checkbox_button_checked_unchecked = 2131232180;

      public static final int mtrl_checkbox_button_icon = 2131232181;

      public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232182;

      public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232183;

      public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232184;

      public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232185;

      public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232186;

      public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232187;

      public static final int mtrl_checkbox_button_unchecked_checked = 2131232188;

      public static final int mtrl_dialog_background = 2131232189;

      public static final int mtrl_dropdown_arrow = 2131232190;

      public static final int mtrl_ic_arrow_drop_down = 2131232191;

      public static final int mtrl_ic_arrow_drop_up = 2131232192;

      public static final int mtrl_ic_cancel = 2131232193;

      public static final int mtrl_ic_check_mark = 2131232194;

      public static final int mtrl_ic_checkbox_checked = 2131232195;

      public static final int mtrl_ic_checkbox_unchecked = 2131232196;

      public static final int mtrl_ic_error = 2131232197;

      public static final int mtrl_ic_indeterminate = 2131232198;

      public static final int mtrl_navigation_bar_item_background = 2131232199;

      public static final int mtrl_popupmenu_background = 2131232200;

      public static final int mtrl_popupmenu_background_overlay = 2131232201;

      /**
       * Within the mtrl_switch_thumb_ entries, pairs such as _checked_pressed and _pressed_checked
       * are distinct fields with the distinct values 2131232204 and 2131232207, so the word order
       * in a name selects a different identifier.
       */
      public static final int mtrl_switch_thumb = 2131232202;

      public static final int mtrl_switch_thumb_checked = 2131232203;

      public static final int mtrl_switch_thumb_checked_pressed = 2131232204;

      public static final int mtrl_switch_thumb_checked_unchecked = 2131232205;

      public static final int mtrl_switch_thumb_pressed = 2131232206;

      public static final int mtrl_switch_thumb_pressed_checked = 2131232207;

      public static final int mtrl_switch_thumb_pressed_unchecked = 2131232208;

      public static final int mtrl_switch_thumb_unchecked = 2131232209;

      public static final int mtrl_switch_thumb_unchecked_checked = 2131232210;

      public static final int mtrl_switch_thumb_unchecked_pressed = 2131232211;

      public static final int mtrl_switch_track = 2131232212;

      public static final int mtrl_switch_track_decoration = 2131232213;

      public static final int mtrl_tabs_default_indicator = 2131232214;

      /**
       * navigation_empty_icon stands alone at 2131232222, after seven unassigned values that
       * follow 2131232214.
       */
      public static final int navigation_empty_icon = 2131232222;

      /**
       * The notification_ entries fill 2131232227 to 2131232237 without a break, eleven values for
       * eleven fields.
       */
      public static final int notification_action_background = 2131232227;

      public static final int notification_bg = 2131232228;

      public static final int notification_bg_low = 2131232229;

      public static final int notification_bg_low_normal = 2131232230;

      public static final int notification_bg_low_pressed = 2131232231;

      public static final int notification_bg_normal = 2131232232;

      public static final int notification_bg_normal_pressed = 2131232233;

      public static final int notification_icon_background = 2131232234;

      public static final int notification_template_icon_bg = 2131232235;

      public static final int notification_template_icon_low_bg = 2131232236;

      public static final int notification_tile_bg = 2131232237;

      /**
       * notify_panel_notification_icon_bg skips 2131232238 and takes 2131232239.
       */
      public static final int notify_panel_notification_icon_bg = 2131232239;

      /**
       * The last three fields are spread out: test_level_drawable sits at 2131232395, then a gap
       * of four values comes before the tooltip pair at 2131232400 and 2131232401.
       */
      public static final int test_level_drawable = 2131232395;

      public static final int tooltip_frame_dark = 2131232400;

      /**
       * This field holds the highest identifier in the class, so an appended field must use a
       * value above 2131232401 to keep the ascending order.
       */
      public static final int tooltip_frame_light = 2131232401;
}
