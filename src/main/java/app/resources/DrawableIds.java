/*
 * Declares a flat table of named int constants with no methods, state or behaviour of its own.
 * Other code reads the fields directly. Because each field is a static final int set from a
 * literal, javac copies its value into every class that uses it at compile time, so a class built
 * against an older value keeps that value until it is recompiled. The values rise strictly in
 * declaration order, and the declarations also follow their names in sorted order. Numbered
 * families and many dark/light pairs sit on consecutive values, so some entries can be reached
 * from another by adding an offset.
 */
package app.resources;

/**
 * Holds only static fields, so callers write DrawableIds.name and never need an instance. Each
 * field is a compile-time constant, which lets it appear as a case label in a switch or as an
 * annotation element value. Two fields with the same value would make such a switch fail to
 * compile; no two fields here share a value, since each one is larger than the one before it.
 */
public final class DrawableIds {
    /**
     * Smallest value in the class. The run from here through 2131230817 has no holes, so position
     * maps one to one onto value: this field plus 10 gives 2131230765, which is
     * abc_btn_radio_material_anim.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230755;
    public static final int abc_action_bar_item_background_material = 2131230756;
    public static final int abc_btn_borderless_material = 2131230757;
    public static final int abc_btn_check_material = 2131230758;
    public static final int abc_btn_check_material_anim = 2131230759;
    /**
     * The suffixes 000 and 015 do not carry into the values. The two entries are adjacent,
     * 2131230760 and 2131230761, so code must not compute one from the other using the suffix
     * number.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230760;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230761;
    public static final int abc_btn_colored_material = 2131230762;
    public static final int abc_btn_default_mtrl_shape = 2131230763;
    public static final int abc_btn_radio_material = 2131230764;
    public static final int abc_btn_radio_material_anim = 2131230765;
    /**
     * Same layout as the check pair above: 000 maps to 2131230766 and 015 to the very next value,
     * 2131230767.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230766;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230767;
    /**
     * The suffixes 00001 and 00012 also sit on adjacent values, 2131230768 and 2131230769, so the
     * difference is 1, not 11.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230768;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230769;
    /**
     * The three abc_cab entries are contiguous, 2131230770 to 2131230772, and follow the last
     * switch entry with no gap.
     */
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
    /**
     * Dark comes first here and light is dark plus one, as 2131230789 and 2131230790 show. The
     * list_pressed, transition, disabled and selector pairs below repeat this layout over
     * 2131230795 to 2131230802.
     */
    public static final int abc_item_background_holo_dark = 2131230789;
    public static final int abc_item_background_holo_light = 2131230790;
    public static final int abc_list_divider_material = 2131230791;
    public static final int abc_list_divider_mtrl_alpha = 2131230792;
    public static final int abc_list_focused_holo = 2131230793;
    public static final int abc_list_longpressed_holo = 2131230794;
    public static final int abc_list_pressed_holo_dark = 2131230795;
    public static final int abc_list_pressed_holo_light = 2131230796;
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
    /**
     * The 000 and 005 suffixes are adjacent again, at 2131230809 and 2131230810.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230809;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230810;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230811;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230812;
    public static final int abc_seekbar_thumb_material = 2131230813;
    public static final int abc_seekbar_tick_mark_material = 2131230814;
    public static final int abc_seekbar_track_material = 2131230815;
    public static final int abc_spinner_mtrl_am_alpha = 2131230816;
    public static final int abc_spinner_textfield_background_material = 2131230817;
    /**
     * Values jump here from 2131230817 to 2131230820, and no field in this class holds 2131230818
     * or 2131230819. This field is 63 positions after the first one but holds 2131230820, not
     * 2131230755 plus 63, which is 2131230818. Offset arithmetic that spans this point therefore
     * lands on the wrong number.
     */
    public static final int abc_switch_thumb_material = 2131230820;
    public static final int abc_switch_track_mtrl_alpha = 2131230821;
    public static final int abc_tab_indicator_material = 2131230822;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230823;
    public static final int abc_text_cursor_material = 2131230824;
    /**
     * A second jump, from 2131230824 to 2131230828, skips three values, so the text cursor entry
     * and the textfield entries are not contiguous.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230828;
    public static final int abc_textfield_default_mtrl_alpha = 2131230829;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230830;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230831;
    public static final int abc_textfield_search_material = 2131230832;
    public static final int abc_vector_test = 2131230833;
    /**
     * Large jump from 2131230833 to 2131231134. The four btn_checkbox entries that start here are
     * contiguous, 2131231134 to 2131231137.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231134;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231135;
    public static final int btn_checkbox_unchecked_mtrl = 2131231136;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231137;
    /**
     * The radio entries start 52 above the last checkbox entry (2131231189 minus 2131231137) and
     * run with no gaps to 2131231192.
     */
    public static final int btn_radio_off_mtrl = 2131231189;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231190;
    public static final int btn_radio_on_mtrl = 2131231191;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231192;
    public static final int ic_audiotrack_dark = 2131231714;
    public static final int ic_audiotrack_light = 2131231715;
    /**
     * ic_checked_checkbox, at 2131231720, is not next to ic_unchecked_checkbox, which its name
     * places at 2131232024. Code that pairs the two must name both fields rather than derive one
     * from the other.
     */
    public static final int ic_checked_checkbox = 2131231720;
    public static final int ic_dialog_close_dark = 2131231743;
    public static final int ic_dialog_close_light = 2131231744;
    /**
     * Sixteen collapse entries, 00 to 15, occupy 2131231766 to 2131231781 with no gaps, so entry n
     * equals this field plus n; for n = 7 that is 2131231773, matching ic_group_collapse_07. The
     * index must stay in 0 to 15: n = 16 gives 2131231782, which is ic_group_expand_00.
     */
    public static final int ic_group_collapse_00 = 2131231766;
    public static final int ic_group_collapse_01 = 2131231767;
    public static final int ic_group_collapse_02 = 2131231768;
    public static final int ic_group_collapse_03 = 2131231769;
    public static final int ic_group_collapse_04 = 2131231770;
    public static final int ic_group_collapse_05 = 2131231771;
    public static final int ic_group_collapse_06 = 2131231772;
    public static final int ic_group_collapse_07 = 2131231773;
    public static final int ic_group_collapse_08 = 2131231774;
    public static final int ic_group_collapse_09 = 2131231775;
    public static final int ic_group_collapse_10 = 2131231776;
    public static final int ic_group_collapse_11 = 2131231777;
    public static final int ic_group_collapse_12 = 2131231778;
    public static final int ic_group_collapse_13 = 2131231779;
    public static final int ic_group_collapse_14 = 2131231780;
    public static final int ic_group_collapse_15 = 2131231781;
    /**
     * The expand entries follow directly after collapse, so entry n is 2131231782 plus n, ending
     * at 2131231797 for n = 15. Collapse n and expand n always differ by exactly 16.
     */
    public static final int ic_group_expand_00 = 2131231782;
    public static final int ic_group_expand_01 = 2131231783;
    public static final int ic_group_expand_02 = 2131231784;
    public static final int ic_group_expand_03 = 2131231785;
    public static final int ic_group_expand_04 = 2131231786;
    public static final int ic_group_expand_05 = 2131231787;
    public static final int ic_group_expand_06 = 2131231788;
    public static final int ic_group_expand_07 = 2131231789;
    public static final int ic_group_expand_08 = 2131231790;
    public static final int ic_group_expand_09 = 2131231791;
    public static final int ic_group_expand_10 = 2131231792;
    public static final int ic_group_expand_11 = 2131231793;
    public static final int ic_group_expand_12 = 2131231794;
    public static final int ic_group_expand_13 = 2131231795;
    public static final int ic_group_expand_14 = 2131231796;
    public static final int ic_group_expand_15 = 2131231797;
    /**
     * Pause, play and stop each form an adjacent dark/light pair, and the three pairs are
     * contiguous from 2131231832 to 2131231837.
     */
    public static final int ic_media_pause_dark = 2131231832;
    public static final int ic_media_pause_light = 2131231833;
    public static final int ic_media_play_dark = 2131231834;
    public static final int ic_media_play_light = 2131231835;
    public static final int ic_media_stop_dark = 2131231836;
    public static final int ic_media_stop_light = 2131231837;
    /**
     * The connected entries interleave dark and light over 31 numbers, 00 to 30. Number n dark is
     * 2131231842 plus 2n, and its light partner is one more. For n = 5, dark is 2131231852 and
     * light is 2131231853, matching the fields below.
     */
    public static final int ic_mr_button_connected_00_dark = 2131231842;
    public static final int ic_mr_button_connected_00_light = 2131231843;
    public static final int ic_mr_button_connected_01_dark = 2131231844;
    public static final int ic_mr_button_connected_01_light = 2131231845;
    public static final int ic_mr_button_connected_02_dark = 2131231846;
    public static final int ic_mr_button_connected_02_light = 2131231847;
    public static final int ic_mr_button_connected_03_dark = 2131231848;
    public static final int ic_mr_button_connected_03_light = 2131231849;
    public static final int ic_mr_button_connected_04_dark = 2131231850;
    public static final int ic_mr_button_connected_04_light = 2131231851;
    public static final int ic_mr_button_connected_05_dark = 2131231852;
    public static final int ic_mr_button_connected_05_light = 2131231853;
    public static final int ic_mr_button_connected_06_dark = 2131231854;
    public static final int ic_mr_button_connected_06_light = 2131231855;
    public static final int ic_mr_button_connected_07_dark = 2131231856;
    public static final int ic_mr_button_connected_07_light = 2131231857;
    public static final int ic_mr_button_connected_08_dark = 2131231858;
    public static final int ic_mr_button_connected_08_light = 2131231859;
    public static final int ic_mr_button_connected_09_dark = 2131231860;
    public static final int ic_mr_button_connected_09_light = 2131231861;
    public static final int ic_mr_button_connected_10_dark = 2131231862;
    public static final int ic_mr_button_connected_10_light = 2131231863;
    public static final int ic_mr_button_connected_11_dark = 2131231864;
    public static final int ic_mr_button_connected_11_light = 2131231865;
    public static final int ic_mr_button_connected_12_dark = 2131231866;
    public static final int ic_mr_button_connected_12_light = 2131231867;
    public static final int ic_mr_button_connected_13_dark = 2131231868;
    public static final int ic_mr_button_connected_13_light = 2131231869;
    public static final int ic_mr_button_connected_14_dark = 2131231870;
    public static final int ic_mr_button_connected_14_light = 2131231871;
    public static final int ic_mr_button_connected_15_dark = 2131231872;
    public static final int ic_mr_button_connected_15_light = 2131231873;
    public static final int ic_mr_button_connected_16_dark = 2131231874;
    public static final int ic_mr_button_connected_16_light = 2131231875;
    public static final int ic_mr_button_connected_17_dark = 2131231876;
    public static final int ic_mr_button_connected_17_light = 2131231877;
    public static final int ic_mr_button_connected_18_dark = 2131231878;
    public static final int ic_mr_button_connected_18_light = 2131231879;
    public static final int ic_mr_button_connected_19_dark = 2131231880;
    public static final int ic_mr_button_connected_19_light = 2131231881;
    public static final int ic_mr_button_connected_20_dark = 2131231882;
    public static final int ic_mr_button_connected_20_light = 2131231883;
    public static final int ic_mr_button_connected_21_dark = 2131231884;
    public static final int ic_mr_button_connected_21_light = 2131231885;
    public static final int ic_mr_button_connected_22_dark = 2131231886;
    public static final int ic_mr_button_connected_22_light = 2131231887;
    public static final int ic_mr_button_connected_23_dark = 2131231888;
    public static final int ic_mr_button_connected_23_light = 2131231889;
    public static final int ic_mr_button_connected_24_dark = 2131231890;
    public static final int ic_mr_button_connected_24_light = 2131231891;
    public static final int ic_mr_button_connected_25_dark = 2131231892;
    public static final int ic_mr_button_connected_25_light = 2131231893;
    public static final int ic_mr_button_connected_26_dark = 2131231894;
    public static final int ic_mr_button_connected_26_light = 2131231895;
    public static final int ic_mr_button_connected_27_dark = 2131231896;
    public static final int ic_mr_button_connected_27_light = 2131231897;
    public static final int ic_mr_button_connected_28_dark = 2131231898;
    public static final int ic_mr_button_connected_28_light = 2131231899;
    public static final int ic_mr_button_connected_29_dark = 2131231900;
    public static final int ic_mr_button_connected_29_light = 2131231901;
    /**
     * The last connected pair, n = 30, gives 2131231842 plus 60, which is 2131231902, and
     * 2131231903 for light.
     */
    public static final int ic_mr_button_connected_30_dark = 2131231902;
    public static final int ic_mr_button_connected_30_light = 2131231903;
    /**
     * Connecting continues straight after connected with the same interleaving. Number n dark is
     * 2131231904 plus 2n, so connecting n dark equals connected n dark plus 62. For n = 12 that is
     * 2131231928, matching ic_mr_button_connecting_12_dark.
     */
    public static final int ic_mr_button_connecting_00_dark = 2131231904;
    public static final int ic_mr_button_connecting_00_light = 2131231905;
    public static final int ic_mr_button_connecting_01_dark = 2131231906;
    public static final int ic_mr_button_connecting_01_light = 2131231907;
    public static final int ic_mr_button_connecting_02_dark = 2131231908;
    public static final int ic_mr_button_connecting_02_light = 2131231909;
    public static final int ic_mr_button_connecting_03_dark = 2131231910;
    public static final int ic_mr_button_connecting_03_light = 2131231911;
    public static final int ic_mr_button_connecting_04_dark = 2131231912;
    public static final int ic_mr_button_connecting_04_light = 2131231913;
    public static final int ic_mr_button_connecting_05_dark = 2131231914;
    public static final int ic_mr_button_connecting_05_light = 2131231915;
    public static final int ic_mr_button_connecting_06_dark = 2131231916;
    public static final int ic_mr_button_connecting_06_light = 2131231917;
    public static final int ic_mr_button_connecting_07_dark = 2131231918;
    public static final int ic_mr_button_connecting_07_light = 2131231919;
    public static final int ic_mr_button_connecting_08_dark = 2131231920;
    public static final int ic_mr_button_connecting_08_light = 2131231921;
    public static final int ic_mr_button_connecting_09_dark = 2131231922;
    public static final int ic_mr_button_connecting_09_light = 2131231923;
    public static final int ic_mr_button_connecting_10_dark = 2131231924;
    public static final int ic_mr_button_connecting_10_light = 2131231925;
    public static final int ic_mr_button_connecting_11_dark = 2131231926;
    public static final int ic_mr_button_connecting_11_light = 2131231927;
    public static final int ic_mr_button_connecting_12_dark = 2131231928;
    public static final int ic_mr_button_connecting_12_light = 2131231929;
    public static final int ic_mr_button_connecting_13_dark = 2131231930;
    public static final int ic_mr_button_connecting_13_light = 2131231931;
    public static final int ic_mr_button_connecting_14_dark = 2131231932;
    public static final int ic_mr_button_connecting_14_light = 2131231933;
    public static final int ic_mr_button_connecting_15_dark = 2131231934;
    public static final int ic_mr_button_connecting_15_light = 2131231935;
    public static final int ic_mr_button_connecting_16_dark = 2131231936;
    public static final int ic_mr_button_connecting_16_light = 2131231937;
    public static final int ic_mr_button_connecting_17_dark = 2131231938;
    public static final int ic_mr_button_connecting_17_light = 2131231939;
    public static final int ic_mr_button_connecting_18_dark = 2131231940;
    public static final int ic_mr_button_connecting_18_light = 2131231941;
    public static final int ic_mr_button_connecting_19_dark = 2131231942;
    public static final int ic_mr_button_connecting_19_light = 2131231943;
    public static final int ic_mr_button_connecting_20_dark = 2131231944;
    public static final int ic_mr_button_connecting_20_light = 2131231945;
    public static final int ic_mr_button_connecting_21_dark = 2131231946;
    public static final int ic_mr_button_connecting_21_light = 2131231947;
    public static final int ic_mr_button_connecting_22_dark = 2131231948;
    public static final int ic_mr_button_connecting_22_light = 2131231949;
    public static final int ic_mr_button_connecting_23_dark = 2131231950;
    public static final int ic_mr_button_connecting_23_light = 2131231951;
    public static final int ic_mr_button_connecting_24_dark = 2131231952;
    public static final int ic_mr_button_connecting_24_light = 2131231953;
    public static final int ic_mr_button_connecting_25_dark = 2131231954;
    public static final int ic_mr_button_connecting_25_light = 2131231955;
    public static final int ic_mr_button_connecting_26_dark = 2131231956;
    public static final int ic_mr_button_connecting_26_light = 2131231957;
    public static final int ic_mr_button_connecting_27_dark = 2131231958;
    public static final int ic_mr_button_connecting_27_light = 2131231959;
    public static final int ic_mr_button_connecting_28_dark = 2131231960;
    public static final int ic_mr_button_connecting_28_light = 2131231961;
    public static final int ic_mr_button_connecting_29_dark = 2131231962;
    public static final int ic_mr_button_connecting_29_light = 2131231963;
    /**
     * The last connecting pair, n = 30, gives 2131231964 and 2131231965. The next value belongs to
     * ic_mr_button_disabled_dark, so n must stay within 0 to 30.
     */
    public static final int ic_mr_button_connecting_30_dark = 2131231964;
    public static final int ic_mr_button_connecting_30_light = 2131231965;
    /**
     * Disabled and disconnected are single adjacent dark/light pairs, not numbered runs, and they
     * fill 2131231966 through 2131231969.
     */
    public static final int ic_mr_button_disabled_dark = 2131231966;
    public static final int ic_mr_button_disabled_light = 2131231967;
    public static final int ic_mr_button_disconnected_dark = 2131231968;
    public static final int ic_mr_button_disconnected_light = 2131231969;
    /**
     * Only entry in this stretch with neither a dark nor a light variant. The values after it jump
     * up to 2131232024.
     */
    public static final int ic_mr_button_grey = 2131231970;
    public static final int ic_unchecked_checkbox = 2131232024;
    /**
     * The vol entries fill 2131232044 to 2131232051 with no gaps. Name order puts mute and unmute
     * at the two ends of the block, 2131232044 and 2131232051, rather than next to each other.
     */
    public static final int ic_vol_mute = 2131232044;
    /**
     * Name order also splits the speaker pair. Dark is 2131232045 but ic_vol_type_speaker_light is
     * 2131232048, with the speaker_group pair between them, so here light is dark plus 3, not plus
     * 1.
     */
    public static final int ic_vol_type_speaker_dark = 2131232045;
    public static final int ic_vol_type_speaker_group_dark = 2131232046;
    public static final int ic_vol_type_speaker_group_light = 2131232047;
    public static final int ic_vol_type_speaker_light = 2131232048;
    /**
     * The tv pair returns to the adjacent layout, with dark at 2131232049 and light at 2131232050.
     */
    public static final int ic_vol_type_tv_dark = 2131232049;
    public static final int ic_vol_type_tv_light = 2131232050;
    public static final int ic_vol_unmute = 2131232051;
    /**
     * Connected and connecting each have one adjacent dark/light pair here, 2131232147 to
     * 2131232150. They are separate from the numbered ic_mr runs above.
     */
    public static final int mr_button_connected_dark = 2131232147;
    public static final int mr_button_connected_light = 2131232148;
    public static final int mr_button_connecting_dark = 2131232149;
    public static final int mr_button_connecting_light = 2131232150;
    /**
     * mr_button_dark (2131232151) and mr_button_light (2131232153) are two apart, with
     * mr_button_dark_static between them. The static pair is also two apart, at 2131232152 and
     * 2131232154.
     */
    public static final int mr_button_dark = 2131232151;
    public static final int mr_button_dark_static = 2131232152;
    public static final int mr_button_light = 2131232153;
    public static final int mr_button_light_static = 2131232154;
    /**
     * The six mr_cast entries, from checkbox to thumb, are contiguous, 2131232155 to 2131232160,
     * and have no dark/light split.
     */
    public static final int mr_cast_checkbox = 2131232155;
    public static final int mr_cast_group_seekbar_track = 2131232156;
    public static final int mr_cast_mute_button = 2131232157;
    public static final int mr_cast_route_seekbar_track = 2131232158;
    public static final int mr_cast_stop = 2131232159;
    public static final int mr_cast_thumb = 2131232160;
    /**
     * Close and background each form an adjacent dark/light pair, together filling 2131232161
     * through 2131232164.
     */
    public static final int mr_dialog_close_dark = 2131232161;
    public static final int mr_dialog_close_light = 2131232162;
    public static final int mr_dialog_material_background_dark = 2131232163;
    public static final int mr_dialog_material_background_light = 2131232164;
    /**
     * Single collapse and expand entries with no number, adjacent at 2131232165 and 2131232166.
     * They stand apart from the sixteen-entry ic_group runs.
     */
    public static final int mr_group_collapse = 2131232165;
    public static final int mr_group_expand = 2131232166;
    /**
     * Pause, play and stop repeat the dark-then-light layout over 2131232167 to 2131232172. Each
     * value is its ic_media counterpart plus 335; for example play dark is 2131231834 plus 335,
     * which is 2131232169.
     */
    public static final int mr_media_pause_dark = 2131232167;
    public static final int mr_media_pause_light = 2131232168;
    public static final int mr_media_play_dark = 2131232169;
    public static final int mr_media_play_light = 2131232170;
    public static final int mr_media_stop_dark = 2131232171;
    public static final int mr_media_stop_light = 2131232172;
    /**
     * This pair, at 2131232173 and 2131232174, closes the mr_ block. The next value used in the
     * class is 2131232227.
     */
    public static final int mr_vol_type_audiotrack_dark = 2131232173;
    public static final int mr_vol_type_audiotrack_light = 2131232174;
    /**
     * Eleven notification entries fill 2131232227 to 2131232237 with no gaps.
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
     * One value, 2131232238, is skipped before this field, so it is not notification_tile_bg plus
     * one.
     */
    public static final int notify_panel_notification_icon_bg = 2131232239;
    /**
     * Last and largest values in the class, an adjacent dark/light pair at 2131232400 and
     * 2131232401. A new field added after them keeps the ascending order only if its value is
     * above 2131232401.
     */
    public static final int tooltip_frame_dark = 2131232400;
    public static final int tooltip_frame_light = 2131232401;
}
