/*
 * Holds a flat table of named int constants, one public static final field per drawable name, with
 * no methods and no instance state. Most fields are compile-time constants, so their literal
 * values are copied into any class that reads them when that class is compiled. Four fields are
 * blank finals that get their values in the static initializer at the end, so other classes read
 * them at runtime, and reading one first runs that initializer. Values rise strictly in
 * declaration order. The four late-assigned values fill the gaps left at their declaration
 * positions, so the whole table stays in ascending order.
 */
package app.res;

/**
 * Declared final so no subclass can add entries or hide these static fields. Callers read the
 * fields statically, as in DrawableIds.abc_btn_check_material, and never need an instance.
 */
public final class DrawableIds {
    /**
     * Each field initialized with a literal is a constant variable, so the compiler copies its
     * value into every referencing class. Changing a number here therefore has no effect on
     * callers until they are recompiled too. This first value, 2131230727, is the lowest in the
     * table, and later values only grow from it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

    public static final int abc_action_bar_item_background_material = 2131230728;

    public static final int abc_btn_borderless_material = 2131230729;

    public static final int abc_btn_check_material = 2131230730;

    /**
     * Values are not always consecutive. Here 2131230731 is skipped between abc_btn_check_material
     * (2131230730) and this field (2131230732), and no field in this class holds the skipped
     * value.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

    public static final int abc_btn_colored_material = 2131230734;

    public static final int abc_btn_default_mtrl_shape = 2131230735;

    public static final int abc_btn_radio_material = 2131230736;

    /**
     * Another skipped value: abc_btn_radio_material is 2131230736 and this field is 2131230738, so
     * 2131230737 is unused here. Code should not assume that neighbouring names differ by exactly
     * one.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

    /**
     * The two switch frames hold consecutive values, 2131230740 and 2131230741, although their
     * name suffixes jump from 00001 to 00012.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

    public static final int abc_cab_background_internal_bg = 2131230742;

    public static final int abc_cab_background_top_material = 2131230743;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

    public static final int abc_control_background_material = 2131230745;

    public static final int abc_dialog_material_background = 2131230746;

    public static final int abc_edit_text_material = 2131230747;

    public static final int abc_ic_ab_back_material = 2131230748;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

    public static final int abc_ic_clear_material = 2131230750;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

    public static final int abc_ic_go_search_api_material = 2131230752;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

    public static final int abc_ic_menu_overflow_material = 2131230755;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

    public static final int abc_ic_search_api_material = 2131230759;

    public static final int abc_ic_star_black_16dp = 2131230760;

    public static final int abc_ic_star_black_36dp = 2131230761;

    public static final int abc_ic_star_black_48dp = 2131230762;

    public static final int abc_ic_star_half_black_16dp = 2131230763;

    public static final int abc_ic_star_half_black_36dp = 2131230764;

    public static final int abc_ic_star_half_black_48dp = 2131230765;

    public static final int abc_ic_voice_search_api_material = 2131230766;

    public static final int abc_item_background_holo_dark = 2131230767;

    public static final int abc_item_background_holo_light = 2131230768;

    public static final int abc_list_divider_material = 2131230769;

    public static final int abc_list_divider_mtrl_alpha = 2131230770;

    public static final int abc_list_focused_holo = 2131230771;

    public static final int abc_list_longpressed_holo = 2131230772;

    public static final int abc_list_pressed_holo_dark = 2131230773;

    public static final int abc_list_pressed_holo_light = 2131230774;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;

    public static final int abc_list_selector_background_transition_holo_light = 2131230776;

    public static final int abc_list_selector_disabled_holo_dark = 2131230777;

    public static final int abc_list_selector_disabled_holo_light = 2131230778;

    public static final int abc_list_selector_holo_dark = 2131230779;

    public static final int abc_list_selector_holo_light = 2131230780;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;

    public static final int abc_popup_background_mtrl_mult = 2131230782;

    public static final int abc_ratingbar_indicator_material = 2131230783;

    public static final int abc_ratingbar_material = 2131230784;

    public static final int abc_ratingbar_small_material = 2131230785;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;

    public static final int abc_seekbar_thumb_material = 2131230791;

    public static final int abc_seekbar_tick_mark_material = 2131230792;

    public static final int abc_seekbar_track_material = 2131230793;

    public static final int abc_spinner_mtrl_am_alpha = 2131230794;

    public static final int abc_spinner_textfield_background_material = 2131230795;

    public static final int abc_switch_thumb_material = 2131230796;

    public static final int abc_switch_track_mtrl_alpha = 2131230797;

    public static final int abc_tab_indicator_material = 2131230798;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;

    public static final int abc_text_cursor_material = 2131230800;

    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;

    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;

    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;

    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;

    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;

    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;

    public static final int abc_textfield_default_mtrl_alpha = 2131230808;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;

    public static final int abc_textfield_search_material = 2131230811;

    /**
     * This is the last of the abc-prefixed group at 2131230812. The next field starts at
     * 2131231601, a jump of 789, and no field in this class falls inside that range.
     */
    public static final int abc_vector_test = 2131230812;

    public static final int ic_audiotrack_dark = 2131231601;

    public static final int ic_audiotrack_light = 2131231602;

    /**
     * ic_checked_checkbox (2131231608) and ic_unchecked_checkbox (2131231897) are far apart in
     * value, because the table is ordered by name and many other names fall between them.
     */
    public static final int ic_checked_checkbox = 2131231608;

    public static final int ic_dialog_close_dark = 2131231629;

    public static final int ic_dialog_close_light = 2131231630;

    /**
     * The sixteen collapse frames _00 to _15 occupy 2131231651 to 2131231666 with no gaps. So
     * frame n equals 2131231651 + n, for example frame 10 gives 2131231661. Adding an index to the
     * _00 value gives the right frame only while the run stays contiguous and within 0 to 15.
     */
    public static final int ic_group_collapse_00 = 2131231651;

    public static final int ic_group_collapse_01 = 2131231652;

    public static final int ic_group_collapse_02 = 2131231653;

    public static final int ic_group_collapse_03 = 2131231654;

    public static final int ic_group_collapse_04 = 2131231655;

    public static final int ic_group_collapse_05 = 2131231656;

    public static final int ic_group_collapse_06 = 2131231657;

    public static final int ic_group_collapse_07 = 2131231658;

    public static final int ic_group_collapse_08 = 2131231659;

    public static final int ic_group_collapse_09 = 2131231660;

    public static final int ic_group_collapse_10 = 2131231661;

    public static final int ic_group_collapse_11 = 2131231662;

    public static final int ic_group_collapse_12 = 2131231663;

    public static final int ic_group_collapse_13 = 2131231664;

    public static final int ic_group_collapse_14 = 2131231665;

    public static final int ic_group_collapse_15 = 2131231666;

    /**
     * The expand frames follow the collapse frames directly, with _00 at 2131231667, one past
     * collapse _15. Frame n equals 2131231667 + n, so _15 gives 2131231682. An index of 16 would
     * run past the last expand value.
     */
    public static final int ic_group_expand_00 = 2131231667;

    public static final int ic_group_expand_01 = 2131231668;

    public static final int ic_group_expand_02 = 2131231669;

    public static final int ic_group_expand_03 = 2131231670;

    public static final int ic_group_expand_04 = 2131231671;

    public static final int ic_group_expand_05 = 2131231672;

    public static final int ic_group_expand_06 = 2131231673;

    public static final int ic_group_expand_07 = 2131231674;

    public static final int ic_group_expand_08 = 2131231675;

    public static final int ic_group_expand_09 = 2131231676;

    public static final int ic_group_expand_10 = 2131231677;

    public static final int ic_group_expand_11 = 2131231678;

    public static final int ic_group_expand_12 = 2131231679;

    public static final int ic_group_expand_13 = 2131231680;

    public static final int ic_group_expand_14 = 2131231681;

    public static final int ic_group_expand_15 = 2131231682;

    /**
     * Each media icon comes as a dark and light pair in which light equals dark + 1. For example,
     * pause is 2131231712 and 2131231713, and stop is 2131231716 and 2131231717.
     */
    public static final int ic_media_pause_dark = 2131231712;

    public static final int ic_media_pause_light = 2131231713;

    public static final int ic_media_play_dark = 2131231714;

    public static final int ic_media_play_light = 2131231715;

    public static final int ic_media_stop_dark = 2131231716;

    public static final int ic_media_stop_light = 2131231717;

    /**
     * The connected frames _00 to _30 alternate dark and light across 62 consecutive values,
     * 2131231724 to 2131231785. Dark frame k equals 2131231724 + 2k and its light twin is one
     * more. For k = 5 that gives 2131231734 and 2131231735, matching the fields below.
     */
    public static final int ic_mr_button_connected_00_dark = 2131231724;

    public static final int ic_mr_button_connected_00_light = 2131231725;

    public static final int ic_mr_button_connected_01_dark = 2131231726;

    public static final int ic_mr_button_connected_01_light = 2131231727;

    public static final int ic_mr_button_connected_02_dark = 2131231728;

    public static final int ic_mr_button_connected_02_light = 2131231729;

    public static final int ic_mr_button_connected_03_dark = 2131231730;

    public static final int ic_mr_button_connected_03_light = 2131231731;

    public static final int ic_mr_button_connected_04_dark = 2131231732;

    public static final int ic_mr_button_connected_04_light = 2131231733;

    public static final int ic_mr_button_connected_05_dark = 2131231734;

    public static final int ic_mr_button_connected_05_light = 2131231735;

    public static final int ic_mr_button_connected_06_dark = 2131231736;

    public static final int ic_mr_button_connected_06_light = 2131231737;

    public static final int ic_mr_button_connected_07_dark = 2131231738;

    public static final int ic_mr_button_connected_07_light = 2131231739;

    public static final int ic_mr_button_connected_08_dark = 2131231740;

    public static final int ic_mr_button_connected_08_light = 2131231741;

    public static final int ic_mr_button_connected_09_dark = 2131231742;

    public static final int ic_mr_button_connected_09_light = 2131231743;

    /**
     * Check of the connected formula at k = 10: 2131231724 + 20 = 2131231744 for dark and
     * 2131231745 for light.
     */
    public static final int ic_mr_button_connected_10_dark = 2131231744;

    public static final int ic_mr_button_connected_10_light = 2131231745;

    public static final int ic_mr_button_connected_11_dark = 2131231746;

    public static final int ic_mr_button_connected_11_light = 2131231747;

    public static final int ic_mr_button_connected_12_dark = 2131231748;

    public static final int ic_mr_button_connected_12_light = 2131231749;

    public static final int ic_mr_button_connected_13_dark = 2131231750;

    public static final int ic_mr_button_connected_13_light = 2131231751;

    public static final int ic_mr_button_connected_14_dark = 2131231752;

    public static final int ic_mr_button_connected_14_light = 2131231753;

    public static final int ic_mr_button_connected_15_dark = 2131231754;

    public static final int ic_mr_button_connected_15_light = 2131231755;

    public static final int ic_mr_button_connected_16_dark = 2131231756;

    public static final int ic_mr_button_connected_16_light = 2131231757;

    public static final int ic_mr_button_connected_17_dark = 2131231758;

    public static final int ic_mr_button_connected_17_light = 2131231759;

    public static final int ic_mr_button_connected_18_dark = 2131231760;

    public static final int ic_mr_button_connected_18_light = 2131231761;

    public static final int ic_mr_button_connected_19_dark = 2131231762;

    public static final int ic_mr_button_connected_19_light = 2131231763;

    public static final int ic_mr_button_connected_20_dark = 2131231764;

    public static final int ic_mr_button_connected_20_light = 2131231765;

    public static final int ic_mr_button_connected_21_dark = 2131231766;

    public static final int ic_mr_button_connected_21_light = 2131231767;

    public static final int ic_mr_button_connected_22_dark = 2131231768;

    public static final int ic_mr_button_connected_22_light = 2131231769;

    public static final int ic_mr_button_connected_23_dark = 2131231770;

    public static final int ic_mr_button_connected_23_light = 2131231771;

    public static final int ic_mr_button_connected_24_dark = 2131231772;

    public static final int ic_mr_button_connected_24_light = 2131231773;

    public static final int ic_mr_button_connected_25_dark = 2131231774;

    public static final int ic_mr_button_connected_25_light = 2131231775;

    public static final int ic_mr_button_connected_26_dark = 2131231776;

    public static final int ic_mr_button_connected_26_light = 2131231777;

    public static final int ic_mr_button_connected_27_dark = 2131231778;

    public static final int ic_mr_button_connected_27_light = 2131231779;

    public static final int ic_mr_button_connected_28_dark = 2131231780;

    public static final int ic_mr_button_connected_28_light = 2131231781;

    public static final int ic_mr_button_connected_29_dark = 2131231782;

    public static final int ic_mr_button_connected_29_light = 2131231783;

    public static final int ic_mr_button_connected_30_dark = 2131231784;

    public static final int ic_mr_button_connected_30_light = 2131231785;

    /**
     * The connecting frames start right after connected _30_light (2131231785), at 2131231786,
     * which is 2131231724 + 62. Dark frame k equals 2131231786 + 2k and light equals that + 1, so
     * k = 30 gives 2131231846 and 2131231847.
     */
    public static final int ic_mr_button_connecting_00_dark = 2131231786;

    public static final int ic_mr_button_connecting_00_light = 2131231787;

    public static final int ic_mr_button_connecting_01_dark = 2131231788;

    public static final int ic_mr_button_connecting_01_light = 2131231789;

    public static final int ic_mr_button_connecting_02_dark = 2131231790;

    public static final int ic_mr_button_connecting_02_light = 2131231791;

    public static final int ic_mr_button_connecting_03_dark = 2131231792;

    public static final int ic_mr_button_connecting_03_light = 2131231793;

    public static final int ic_mr_button_connecting_04_dark = 2131231794;

    public static final int ic_mr_button_connecting_04_light = 2131231795;

    public static final int ic_mr_button_connecting_05_dark = 2131231796;

    public static final int ic_mr_button_connecting_05_light = 2131231797;

    public static final int ic_mr_button_connecting_06_dark = 2131231798;

    public static final int ic_mr_button_connecting_06_light = 2131231799;

    public static final int ic_mr_button_connecting_07_dark = 2131231800;

    public static final int ic_mr_button_connecting_07_light = 2131231801;

    public static final int ic_mr_button_connecting_08_dark = 2131231802;

    public static final int ic_mr_button_connecting_08_light = 2131231803;

    public static final int ic_mr_button_connecting_09_dark = 2131231804;

    public static final int ic_mr_button_connecting_09_light = 2131231805;

    public static final int ic_mr_button_connecting_10_dark = 2131231806;

    public static final int ic_mr_button_connecting_10_light = 2131231807;

    public static final int ic_mr_button_connecting_11_dark = 2131231808;

    public static final int ic_mr_button_connecting_11_light = 2131231809;

    public static final int ic_mr_button_connecting_12_dark = 2131231810;

    public static final int ic_mr_button_connecting_12_light = 2131231811;

    public static final int ic_mr_button_connecting_13_dark = 2131231812;

    public static final int ic_mr_button_connecting_13_light = 2131231813;

    public static final int ic_mr_button_connecting_14_dark = 2131231814;

    public static final int ic_mr_button_connecting_14_light = 2131231815;

    public static final int ic_mr_button_connecting_15_dark = 2131231816;

    public static final int ic_mr_button_connecting_15_light = 2131231817;

    public static final int ic_mr_button_connecting_16_dark = 2131231818;

    public static final int ic_mr_button_connecting_16_light = 2131231819;

    public static final int ic_mr_button_connecting_17_dark = 2131231820;

    public static final int ic_mr_button_connecting_17_light = 2131231821;

    public static final int ic_mr_button_connecting_18_dark = 2131231822;

    public static final int ic_mr_button_connecting_18_light = 2131231823;

    public static final int ic_mr_button_connecting_19_dark = 2131231824;

    public static final int ic_mr_button_connecting_19_light = 2131231825;

    public static final int ic_mr_button_connecting_20_dark = 2131231826;

    public static final int ic_mr_button_connecting_20_light = 2131231827;

    public static final int ic_mr_button_connecting_21_dark = 2131231828;

    public static final int ic_mr_button_connecting_21_light = 2131231829;

    public static final int ic_mr_button_connecting_22_dark = 2131231830;

    public static final int ic_mr_button_connecting_22_light = 2131231831;

    public static final int ic_mr_button_connecting_23_dark = 2131231832;

    public static final int ic_mr_button_connecting_23_light = 2131231833;

    public static final int ic_mr_button_connecting_24_dark = 2131231834;

    public static final int ic_mr_button_connecting_24_light = 2131231835;

    public static final int ic_mr_button_connecting_25_dark = 2131231836;

    public static final int ic_mr_button_connecting_25_light = 2131231837;

    public static final int ic_mr_button_connecting_26_dark = 2131231838;

    public static final int ic_mr_button_connecting_26_light = 2131231839;

    public static final int ic_mr_button_connecting_27_dark = 2131231840;

    public static final int ic_mr_button_connecting_27_light = 2131231841;

    public static final int ic_mr_button_connecting_28_dark = 2131231842;

    public static final int ic_mr_button_connecting_28_light = 2131231843;

    public static final int ic_mr_button_connecting_29_dark = 2131231844;

    public static final int ic_mr_button_connecting_29_light = 2131231845;

    public static final int ic_mr_button_connecting_30_dark = 2131231846;

    public static final int ic_mr_button_connecting_30_light = 2131231847;

    /**
     * disabled_dark (2131231848) comes right after connecting_30_light (2131231847). The disabled
     * and disconnected pairs each keep the light = dark + 1 pattern.
     */
    public static final int ic_mr_button_disabled_dark = 2131231848;

    public static final int ic_mr_button_disabled_light = 2131231849;

    public static final int ic_mr_button_disconnected_dark = 2131231850;

    public static final int ic_mr_button_disconnected_light = 2131231851;

    /**
     * This name has no dark or light twin, so it takes a single value, 2131231852. The next field,
     * ic_unchecked_checkbox, jumps to 2131231897.
     */
    public static final int ic_mr_button_grey = 2131231852;

    public static final int ic_unchecked_checkbox = 2131231897;

    public static final int ic_vol_mute = 2131231916;

    /**
     * The light = dark + 1 rule does not hold for every pair. speaker_dark is 2131231917 but
     * speaker_light is 2131231920, because the two speaker_group values sort between them by name.
     */
    public static final int ic_vol_type_speaker_dark = 2131231917;

    public static final int ic_vol_type_speaker_group_dark = 2131231918;

    public static final int ic_vol_type_speaker_group_light = 2131231919;

    public static final int ic_vol_type_speaker_light = 2131231920;

    /**
     * The tv pair is adjacent again, 2131231921 and 2131231922. ic_vol_unmute (2131231923) closes
     * the run that ic_vol_mute (2131231916) opened.
     */
    public static final int ic_vol_type_tv_dark = 2131231921;

    public static final int ic_vol_type_tv_light = 2131231922;

    public static final int ic_vol_unmute = 2131231923;

    /**
     * These eight fields, from mr_button_connected_dark to mr_button_light_static, take the
     * consecutive values 2131232014 to 2131232021.
     */
    public static final int mr_button_connected_dark = 2131232014;

    public static final int mr_button_connected_light = 2131232015;

    public static final int mr_button_connecting_dark = 2131232016;

    public static final int mr_button_connecting_light = 2131232017;

    public static final int mr_button_dark = 2131232018;

    public static final int mr_button_dark_static = 2131232019;

    public static final int mr_button_light = 2131232020;

    public static final int mr_button_light_static = 2131232021;

    /**
     * This is a blank final with no initializer here. Java requires exactly one assignment to it
     * in a static initializer, which is done below with 2131232022. That value fills the slot
     * between mr_button_light_static (2131232021) and mr_cast_group_seekbar_track (2131232023).
     * Because it is not a constant variable, it cannot be used as a case label in a switch, and
     * reading it from another class first runs this class's initialization.
     */
    public static final int mr_cast_checkbox;

    public static final int mr_cast_group_seekbar_track = 2131232023;

    /**
     * This is another blank final, assigned 2131232024 below. That value sits between
     * mr_cast_group_seekbar_track (2131232023) and mr_cast_route_seekbar_track (2131232025). Like
     * the other blank finals, its value is read at runtime instead of being copied into callers.
     */
    public static final int mr_cast_mute_button;

    public static final int mr_cast_route_seekbar_track = 2131232025;

    public static final int mr_cast_stop = 2131232026;

    public static final int mr_cast_thumb = 2131232027;

    public static final int mr_dialog_close_dark = 2131232028;

    public static final int mr_dialog_close_light = 2131232029;

    public static final int mr_dialog_material_background_dark = 2131232030;

    public static final int mr_dialog_material_background_light = 2131232031;

    /**
     * This is a blank final assigned 2131232032 below, the value right after
     * mr_dialog_material_background_light (2131232031). It cannot be a switch case label, unlike
     * the literal-initialized neighbours.
     */
    public static final int mr_group_collapse;

    /**
     * This is a blank final assigned 2131232033 below, one more than mr_group_collapse and one
     * less than mr_media_pause_dark (2131232034). The two group fields are therefore adjacent in
     * value, just as the collapse and expand frame runs above are.
     */
    public static final int mr_group_expand;

    public static final int mr_media_pause_dark = 2131232034;

    public static final int mr_media_pause_light = 2131232035;

    public static final int mr_media_play_dark = 2131232036;

    public static final int mr_media_play_light = 2131232037;

    public static final int mr_media_stop_dark = 2131232038;

    public static final int mr_media_stop_light = 2131232039;

    /**
     * These audiotrack pair values, 2131232040 and 2131232041, end the mr-prefixed run. The next
     * field jumps to 2131232066.
     */
    public static final int mr_vol_type_audiotrack_dark = 2131232040;

    public static final int mr_vol_type_audiotrack_light = 2131232041;

    /**
     * The notification fields run consecutively from 2131232066 to 2131232076.
     */
    public static final int notification_action_background = 2131232066;

    public static final int notification_bg = 2131232067;

    public static final int notification_bg_low = 2131232068;

    public static final int notification_bg_low_normal = 2131232069;

    public static final int notification_bg_low_pressed = 2131232070;

    public static final int notification_bg_normal = 2131232071;

    public static final int notification_bg_normal_pressed = 2131232072;

    public static final int notification_icon_background = 2131232073;

    public static final int notification_template_icon_bg = 2131232074;

    public static final int notification_template_icon_low_bg = 2131232075;

    public static final int notification_tile_bg = 2131232076;

    /**
     * This field is 2131232078, so 2131232077 is skipped after notification_tile_bg (2131232076)
     * and is held by no field in this class.
     */
    public static final int notify_panel_notification_icon_bg = 2131232078;

    /**
     * The tooltip pair holds the two highest values in the table, 2131232226 and 2131232227. A new
     * field added after it in name order would need a larger value to keep the table ascending.
     */
    public static final int tooltip_frame_dark = 2131232226;

    public static final int tooltip_frame_light = 2131232227;

    static {
        // The static initializer runs once, during class initialization, before another class can
        // read any of the four blank finals. Leaving one of these assignments out, or assigning a
        // field twice, is a compile error. This first assignment gives mr_cast_checkbox its
        // in-sequence value of 2131232022.
        mr_cast_checkbox = 2131232022;
        // The value 2131232024 keeps mr_cast_mute_button in order between the two seekbar track
        // fields (2131232023 and 2131232025).
        mr_cast_mute_button = 2131232024;
        // The value 2131232032 directly follows mr_dialog_material_background_light (2131232031).
        mr_group_collapse = 2131232032;
        // The value 2131232033 completes the run up to mr_media_pause_dark (2131232034). After
        // this line all four blank finals hold values that keep the whole table strictly
        // ascending.
        mr_group_expand = 2131232033;
    }
}
