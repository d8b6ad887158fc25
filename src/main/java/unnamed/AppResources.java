/*
 * Defines fixed integer identifiers as public static final int fields, grouped into one nested
 * class of drawable-named entries and one of string-named entries, for other code to read by field
 * name. Within each nested class the values rise in the order the fields are listed and share
 * their upper 16 bits, 0x7f07 in the first class and 0x7f0f in the second, so no two fields here
 * hold the same number. Most fields are compile-time constants that the Java compiler copies into
 * any class reading them, so changing a value means recompiling those readers. Six fields are
 * blank finals filled by the two static initializer blocks instead; they are read at run time,
 * cause their class to be initialized first, and cannot serve as switch case labels or annotation
 * values.
 */
package unnamed;

/**
 * Holds no state or methods of its own; it only groups the two nested constant classes, and being
 * final it cannot be subclassed to hide those nested classes.
 */
public final class AppResources {

    /**
     * Every value has the form 0x7f07 followed by a four-digit entry, in ascending order. Past the
     * first run the entries skip ranges, so a field's position in the list no longer equals its
     * low 16 bits: abc_vector_test is field number 82 counting from 0 and holds 0x52, which is 82,
     * but the next field holds 0xf3.
     */
    public static final class DrawableIds {

        /**
         * First field of a contiguous run: from here through abc_vector_test the entries go from
         * 0x0000 to 0x0052 with no gaps, 83 fields in all, so the n-th field of the run, counting
         * from 0, holds 0x7f070000 + n.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070000;

        public static final int abc_action_bar_item_background_material = 0x7f070001;

        public static final int abc_btn_borderless_material = 0x7f070002;

        public static final int abc_btn_check_material = 0x7f070003;

        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070004;

        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070005;

        public static final int abc_btn_colored_material = 0x7f070006;

        public static final int abc_btn_default_mtrl_shape = 0x7f070007;

        public static final int abc_btn_radio_material = 0x7f070008;

        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070009;

        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07000a;

        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07000b;

        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07000c;

        public static final int abc_cab_background_internal_bg = 0x7f07000d;

        public static final int abc_cab_background_top_material = 0x7f07000e;

        public static final int abc_cab_background_top_mtrl_alpha = 0x7f07000f;

        public static final int abc_control_background_material = 0x7f070010;

        public static final int abc_dialog_material_background = 0x7f070011;

        public static final int abc_edit_text_material = 0x7f070012;

        public static final int abc_ic_ab_back_material = 0x7f070013;

        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070014;

        public static final int abc_ic_clear_material = 0x7f070015;

        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070016;

        public static final int abc_ic_go_search_api_material = 0x7f070017;

        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070018;

        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070019;

        public static final int abc_ic_menu_overflow_material = 0x7f07001a;

        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07001b;

        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07001c;

        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07001d;

        public static final int abc_ic_search_api_material = 0x7f07001e;

        public static final int abc_ic_star_black_16dp = 0x7f07001f;

        public static final int abc_ic_star_black_36dp = 0x7f070020;

        public static final int abc_ic_star_black_48dp = 0x7f070021;

        public static final int abc_ic_star_half_black_16dp = 0x7f070022;

        public static final int abc_ic_star_half_black_36dp = 0x7f070023;

        public static final int abc_ic_star_half_black_48dp = 0x7f070024;

        public static final int abc_ic_voice_search_api_material = 0x7f070025;

        public static final int abc_item_background_holo_dark = 0x7f070026;

        public static final int abc_item_background_holo_light = 0x7f070027;

        public static final int abc_list_divider_mtrl_alpha = 0x7f070028;

        public static final int abc_list_focused_holo = 0x7f070029;

        public static final int abc_list_longpressed_holo = 0x7f07002a;

        public static final int abc_list_pressed_holo_dark = 0x7f07002b;

        public static final int abc_list_pressed_holo_light = 0x7f07002c;

        public static final int abc_list_selector_background_transition_holo_dark = 0x7f07002d;

        public static final int abc_list_selector_background_transition_holo_light = 0x7f07002e;

        public static final int abc_list_selector_disabled_holo_dark = 0x7f07002f;

        public static final int abc_list_selector_disabled_holo_light = 0x7f070030;

        public static final int abc_list_selector_holo_dark = 0x7f070031;

        public static final int abc_list_selector_holo_light = 0x7f070032;

        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070033;

        public static final int abc_popup_background_mtrl_mult = 0x7f070034;

        public static final int abc_ratingbar_indicator_material = 0x7f070035;

        public static final int abc_ratingbar_material = 0x7f070036;

        public static final int abc_ratingbar_small_material = 0x7f070037;

        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070038;

        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070039;

        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003a;

        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003b;

        public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003c;

        public static final int abc_seekbar_thumb_material = 0x7f07003d;

        public static final int abc_seekbar_tick_mark_material = 0x7f07003e;

        public static final int abc_seekbar_track_material = 0x7f07003f;

        public static final int abc_spinner_mtrl_am_alpha = 0x7f070040;

        public static final int abc_spinner_textfield_background_material = 0x7f070041;

        public static final int abc_switch_thumb_material = 0x7f070042;

        public static final int abc_switch_track_mtrl_alpha = 0x7f070043;

        public static final int abc_tab_indicator_material = 0x7f070044;

        public static final int abc_tab_indicator_mtrl_alpha = 0x7f070045;

        public static final int abc_text_cursor_material = 0x7f070046;

        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070047;

        public static final int abc_text_select_handle_left_mtrl_light = 0x7f070048;

        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070049;

        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f07004a;

        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f07004b;

        public static final int abc_text_select_handle_right_mtrl_light = 0x7f07004c;

        public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004d;

        public static final int abc_textfield_default_mtrl_alpha = 0x7f07004e;

        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07004f;

        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070050;

        public static final int abc_textfield_search_material = 0x7f070051;

        /**
         * Last field of the opening run, at entry 0x52; the next listed value, 0x7f0700f3, leaves
         * 160 entries in between that no field here holds, so a value placed in that range would
         * not clash with any field in this class.
         */
        public static final int abc_vector_test = 0x7f070052;

        public static final int ic_audiotrack_dark = 0x7f0700f3;

        public static final int ic_audiotrack_light = 0x7f0700f4;

        public static final int ic_dialog_close_dark = 0x7f0700f5;

        public static final int ic_dialog_close_light = 0x7f0700f6;

        /**
         * Sixteen numbered collapse frames, 00 through 15, take consecutive entries from 0xf7, so
         * frame n holds 0x7f0700f7 + n; frame 15 is 0xf7 + 15 = 0x106, and the expand frames begin
         * at the very next entry.
         */
        public static final int ic_group_collapse_00 = 0x7f0700f7;

        public static final int ic_group_collapse_01 = 0x7f0700f8;

        public static final int ic_group_collapse_02 = 0x7f0700f9;

        public static final int ic_group_collapse_03 = 0x7f0700fa;

        public static final int ic_group_collapse_04 = 0x7f0700fb;

        public static final int ic_group_collapse_05 = 0x7f0700fc;

        public static final int ic_group_collapse_06 = 0x7f0700fd;

        public static final int ic_group_collapse_07 = 0x7f0700fe;

        public static final int ic_group_collapse_08 = 0x7f0700ff;

        public static final int ic_group_collapse_09 = 0x7f070100;

        public static final int ic_group_collapse_10 = 0x7f070101;

        public static final int ic_group_collapse_11 = 0x7f070102;

        public static final int ic_group_collapse_12 = 0x7f070103;

        public static final int ic_group_collapse_13 = 0x7f070104;

        public static final int ic_group_collapse_14 = 0x7f070105;

        public static final int ic_group_collapse_15 = 0x7f070106;

        /**
         * The sixteen expand frames run from 0x107, so frame n holds 0x7f070107 + n; frame 09 is
         * 0x107 + 9 = 0x110, as listed.
         */
        public static final int ic_group_expand_00 = 0x7f070107;

        public static final int ic_group_expand_01 = 0x7f070108;

        public static final int ic_group_expand_02 = 0x7f070109;

        public static final int ic_group_expand_03 = 0x7f07010a;

        public static final int ic_group_expand_04 = 0x7f07010b;

        public static final int ic_group_expand_05 = 0x7f07010c;

        public static final int ic_group_expand_06 = 0x7f07010d;

        public static final int ic_group_expand_07 = 0x7f07010e;

        public static final int ic_group_expand_08 = 0x7f07010f;

        public static final int ic_group_expand_09 = 0x7f070110;

        public static final int ic_group_expand_10 = 0x7f070111;

        public static final int ic_group_expand_11 = 0x7f070112;

        public static final int ic_group_expand_12 = 0x7f070113;

        public static final int ic_group_expand_13 = 0x7f070114;

        public static final int ic_group_expand_14 = 0x7f070115;

        public static final int ic_group_expand_15 = 0x7f070116;

        /**
         * From here the names pair dark and light variants on adjacent entries, with the dark one
         * first at the lower value; for example ic_media_play_dark is 0x119 and
         * ic_media_play_light is 0x11a.
         */
        public static final int ic_media_pause_dark = 0x7f070117;

        public static final int ic_media_pause_light = 0x7f070118;

        public static final int ic_media_play_dark = 0x7f070119;

        public static final int ic_media_play_light = 0x7f07011a;

        public static final int ic_media_stop_dark = 0x7f07011b;

        public static final int ic_media_stop_light = 0x7f07011c;

        /**
         * Connected frames 00 to 30 each take a dark and a light entry, 62 fields from 0x11d to
         * 0x15a. Frame n dark holds 0x7f07011d + 2n and light holds one more. Trace for frame 20:
         * 0x11d + 40 = 0x145 dark and 0x146 light, matching the fields below.
         */
        public static final int ic_mr_button_connected_00_dark = 0x7f07011d;

        public static final int ic_mr_button_connected_00_light = 0x7f07011e;

        public static final int ic_mr_button_connected_01_dark = 0x7f07011f;

        public static final int ic_mr_button_connected_01_light = 0x7f070120;

        public static final int ic_mr_button_connected_02_dark = 0x7f070121;

        public static final int ic_mr_button_connected_02_light = 0x7f070122;

        public static final int ic_mr_button_connected_03_dark = 0x7f070123;

        public static final int ic_mr_button_connected_03_light = 0x7f070124;

        public static final int ic_mr_button_connected_04_dark = 0x7f070125;

        public static final int ic_mr_button_connected_04_light = 0x7f070126;

        public static final int ic_mr_button_connected_05_dark = 0x7f070127;

        public static final int ic_mr_button_connected_05_light = 0x7f070128;

        public static final int ic_mr_button_connected_06_dark = 0x7f070129;

        public static final int ic_mr_button_connected_06_light = 0x7f07012a;

        public static final int ic_mr_button_connected_07_dark = 0x7f07012b;

        public static final int ic_mr_button_connected_07_light = 0x7f07012c;

        public static final int ic_mr_button_connected_08_dark = 0x7f07012d;

        public static final int ic_mr_button_connected_08_light = 0x7f07012e;

        public static final int ic_mr_button_connected_09_dark = 0x7f07012f;

        public static final int ic_mr_button_connected_09_light = 0x7f070130;

        public static final int ic_mr_button_connected_10_dark = 0x7f070131;

        public static final int ic_mr_button_connected_10_light = 0x7f070132;

        public static final int ic_mr_button_connected_11_dark = 0x7f070133;

        public static final int ic_mr_button_connected_11_light = 0x7f070134;

        public static final int ic_mr_button_connected_12_dark = 0x7f070135;

        public static final int ic_mr_button_connected_12_light = 0x7f070136;

        public static final int ic_mr_button_connected_13_dark = 0x7f070137;

        public static final int ic_mr_button_connected_13_light = 0x7f070138;

        public static final int ic_mr_button_connected_14_dark = 0x7f070139;

        public static final int ic_mr_button_connected_14_light = 0x7f07013a;

        public static final int ic_mr_button_connected_15_dark = 0x7f07013b;

        public static final int ic_mr_button_connected_15_light = 0x7f07013c;

        public static final int ic_mr_button_connected_16_dark = 0x7f07013d;

        public static final int ic_mr_button_connected_16_light = 0x7f07013e;

        public static final int ic_mr_button_connected_17_dark = 0x7f07013f;

        public static final int ic_mr_button_connected_17_light = 0x7f070140;

        public static final int ic_mr_button_connected_18_dark = 0x7f070141;

        public static final int ic_mr_button_connected_18_light = 0x7f070142;

        public static final int ic_mr_button_connected_19_dark = 0x7f070143;

        public static final int ic_mr_button_connected_19_light = 0x7f070144;

        public static final int ic_mr_button_connected_20_dark = 0x7f070145;

        public static final int ic_mr_button_connected_20_light = 0x7f070146;

        public static final int ic_mr_button_connected_21_dark = 0x7f070147;

        public static final int ic_mr_button_connected_21_light = 0x7f070148;

        public static final int ic_mr_button_connected_22_dark = 0x7f070149;

        public static final int ic_mr_button_connected_22_light = 0x7f07014a;

        public static final int ic_mr_button_connected_23_dark = 0x7f07014b;

        public static final int ic_mr_button_connected_23_light = 0x7f07014c;

        public static final int ic_mr_button_connected_24_dark = 0x7f07014d;

        public static final int ic_mr_button_connected_24_light = 0x7f07014e;

        public static final int ic_mr_button_connected_25_dark = 0x7f07014f;

        public static final int ic_mr_button_connected_25_light = 0x7f070150;

        public static final int ic_mr_button_connected_26_dark = 0x7f070151;

        public static final int ic_mr_button_connected_26_light = 0x7f070152;

        public static final int ic_mr_button_connected_27_dark = 0x7f070153;

        public static final int ic_mr_button_connected_27_light = 0x7f070154;

        public static final int ic_mr_button_connected_28_dark = 0x7f070155;

        public static final int ic_mr_button_connected_28_light = 0x7f070156;

        public static final int ic_mr_button_connected_29_dark = 0x7f070157;

        public static final int ic_mr_button_connected_29_light = 0x7f070158;

        public static final int ic_mr_button_connected_30_dark = 0x7f070159;

        public static final int ic_mr_button_connected_30_light = 0x7f07015a;

        /**
         * Connecting frames follow straight after the connected ones with the same layout: frame n
         * dark is 0x7f07015b + 2n and light is one more. So frame 30 dark is 0x15b + 60 = 0x197,
         * and this 62-field block ends at 0x198.
         */
        public static final int ic_mr_button_connecting_00_dark = 0x7f07015b;

        public static final int ic_mr_button_connecting_00_light = 0x7f07015c;

        public static final int ic_mr_button_connecting_01_dark = 0x7f07015d;

        public static final int ic_mr_button_connecting_01_light = 0x7f07015e;

        public static final int ic_mr_button_connecting_02_dark = 0x7f07015f;

        public static final int ic_mr_button_connecting_02_light = 0x7f070160;

        public static final int ic_mr_button_connecting_03_dark = 0x7f070161;

        public static final int ic_mr_button_connecting_03_light = 0x7f070162;

        public static final int ic_mr_button_connecting_04_dark = 0x7f070163;

        public static final int ic_mr_button_connecting_04_light = 0x7f070164;

        public static final int ic_mr_button_connecting_05_dark = 0x7f070165;

        public static final int ic_mr_button_connecting_05_light = 0x7f070166;

        public static final int ic_mr_button_connecting_06_dark = 0x7f070167;

        public static final int ic_mr_button_connecting_06_light = 0x7f070168;

        public static final int ic_mr_button_connecting_07_dark = 0x7f070169;

        public static final int ic_mr_button_connecting_07_light = 0x7f07016a;

        public static final int ic_mr_button_connecting_08_dark = 0x7f07016b;

        public static final int ic_mr_button_connecting_08_light = 0x7f07016c;

        public static final int ic_mr_button_connecting_09_dark = 0x7f07016d;

        public static final int ic_mr_button_connecting_09_light = 0x7f07016e;

        public static final int ic_mr_button_connecting_10_dark = 0x7f07016f;

        public static final int ic_mr_button_connecting_10_light = 0x7f070170;

        public static final int ic_mr_button_connecting_11_dark = 0x7f070171;

        public static final int ic_mr_button_connecting_11_light = 0x7f070172;

        public static final int ic_mr_button_connecting_12_dark = 0x7f070173;

        public static final int ic_mr_button_connecting_12_light = 0x7f070174;

        public static final int ic_mr_button_connecting_13_dark = 0x7f070175;

        public static final int ic_mr_button_connecting_13_light = 0x7f070176;

        public static final int ic_mr_button_connecting_14_dark = 0x7f070177;

        public static final int ic_mr_button_connecting_14_light = 0x7f070178;

        public static final int ic_mr_button_connecting_15_dark = 0x7f070179;

        public static final int ic_mr_button_connecting_15_light = 0x7f07017a;

        public static final int ic_mr_button_connecting_16_dark = 0x7f07017b;

        public static final int ic_mr_button_connecting_16_light = 0x7f07017c;

        public static final int ic_mr_button_connecting_17_dark = 0x7f07017d;

        public static final int ic_mr_button_connecting_17_light = 0x7f07017e;

        public static final int ic_mr_button_connecting_18_dark = 0x7f07017f;

        public static final int ic_mr_button_connecting_18_light = 0x7f070180;

        public static final int ic_mr_button_connecting_19_dark = 0x7f070181;

        public static final int ic_mr_button_connecting_19_light = 0x7f070182;

        public static final int ic_mr_button_connecting_20_dark = 0x7f070183;

        public static final int ic_mr_button_connecting_20_light = 0x7f070184;

        public static final int ic_mr_button_connecting_21_dark = 0x7f070185;

        public static final int ic_mr_button_connecting_21_light = 0x7f070186;

        public static final int ic_mr_button_connecting_22_dark = 0x7f070187;

        public static final int ic_mr_button_connecting_22_light = 0x7f070188;

        public static final int ic_mr_button_connecting_23_dark = 0x7f070189;

        public static final int ic_mr_button_connecting_23_light = 0x7f07018a;

        public static final int ic_mr_button_connecting_24_dark = 0x7f07018b;

        public static final int ic_mr_button_connecting_24_light = 0x7f07018c;

        public static final int ic_mr_button_connecting_25_dark = 0x7f07018d;

        public static final int ic_mr_button_connecting_25_light = 0x7f07018e;

        public static final int ic_mr_button_connecting_26_dark = 0x7f07018f;

        public static final int ic_mr_button_connecting_26_light = 0x7f070190;

        public static final int ic_mr_button_connecting_27_dark = 0x7f070191;

        public static final int ic_mr_button_connecting_27_light = 0x7f070192;

        public static final int ic_mr_button_connecting_28_dark = 0x7f070193;

        public static final int ic_mr_button_connecting_28_light = 0x7f070194;

        public static final int ic_mr_button_connecting_29_dark = 0x7f070195;

        public static final int ic_mr_button_connecting_29_light = 0x7f070196;

        public static final int ic_mr_button_connecting_30_dark = 0x7f070197;

        public static final int ic_mr_button_connecting_30_light = 0x7f070198;

        /**
         * The disabled and disconnected pairs continue the dark-then-light order at 0x199 through
         * 0x19c, directly after the last connecting frame.
         */
        public static final int ic_mr_button_disabled_dark = 0x7f070199;

        public static final int ic_mr_button_disabled_light = 0x7f07019a;

        public static final int ic_mr_button_disconnected_dark = 0x7f07019b;

        public static final int ic_mr_button_disconnected_light = 0x7f07019c;

        /**
         * Breaks the dark and light pairing with a single entry, 0x19d. The next field jumps to
         * 0x1a3, so no field here holds the five entries in between.
         */
        public static final int ic_mr_button_grey = 0x7f07019d;

        /**
         * In this speaker and tv group the pairing order changes. speaker_dark at 0x1a3 is
         * followed by the two speaker_group entries, and only then by speaker_light at 0x1a6.
         * Adjacent values therefore do not always form a dark and light pair of the same name.
         */
        public static final int ic_vol_type_speaker_dark = 0x7f0701a3;

        public static final int ic_vol_type_speaker_group_dark = 0x7f0701a4;

        public static final int ic_vol_type_speaker_group_light = 0x7f0701a5;

        public static final int ic_vol_type_speaker_light = 0x7f0701a6;

        public static final int ic_vol_type_tv_dark = 0x7f0701a7;

        public static final int ic_vol_type_tv_light = 0x7f0701a8;

        /**
         * Resumes at 0x1b8 after 0x1a8, leaving fifteen entries untaken here. The mr_ fields from
         * here to mr_vol_type_audiotrack_light cover 0x1b8 through 0x1cb, twenty fields, two of
         * which are set only in the static block below.
         */
        public static final int mr_button_connected_dark = 0x7f0701b8;

        public static final int mr_button_connected_light = 0x7f0701b9;

        public static final int mr_button_connecting_dark = 0x7f0701ba;

        public static final int mr_button_connecting_light = 0x7f0701bb;

        public static final int mr_button_dark = 0x7f0701bc;

        public static final int mr_button_light = 0x7f0701bd;

        public static final int mr_dialog_close_dark = 0x7f0701be;

        public static final int mr_dialog_close_light = 0x7f0701bf;

        public static final int mr_dialog_material_background_dark = 0x7f0701c0;

        public static final int mr_dialog_material_background_light = 0x7f0701c1;

        /**
         * Declared without a value, so it is a blank final rather than a constant. The static
         * initializer at the end of this class assigns it exactly once, and the compiler rejects
         * the class if that assignment is removed or repeated. Its value, 0x7f0701c2, sits between
         * mr_dialog_material_background_light and mr_media_pause_dark, keeping the ascending
         * order.
         */
        public static final int mr_group_collapse;

        /**
         * Also a blank final, set to 0x7f0701c3 in the static block. Because it is not a constant
         * expression, code in other classes reads it from this class at run time instead of
         * copying the number in, and it cannot appear as a switch case label.
         */
        public static final int mr_group_expand;

        public static final int mr_media_pause_dark = 0x7f0701c4;

        public static final int mr_media_pause_light = 0x7f0701c5;

        public static final int mr_media_play_dark = 0x7f0701c6;

        public static final int mr_media_play_light = 0x7f0701c7;

        public static final int mr_media_stop_dark = 0x7f0701c8;

        public static final int mr_media_stop_light = 0x7f0701c9;

        public static final int mr_vol_type_audiotrack_dark = 0x7f0701ca;

        public static final int mr_vol_type_audiotrack_light = 0x7f0701cb;

        /**
         * Starts a run of twelve fields from 0x1e2 to 0x1ed after a jump from 0x1cb, which leaves
         * 22 entries held by no field here.
         */
        public static final int notification_action_background = 0x7f0701e2;

        public static final int notification_bg = 0x7f0701e3;

        public static final int notification_bg_low = 0x7f0701e4;

        public static final int notification_bg_low_normal = 0x7f0701e5;

        public static final int notification_bg_low_pressed = 0x7f0701e6;

        public static final int notification_bg_normal = 0x7f0701e7;

        public static final int notification_bg_normal_pressed = 0x7f0701e8;

        public static final int notification_icon_background = 0x7f0701e9;

        public static final int notification_template_icon_bg = 0x7f0701ea;

        public static final int notification_template_icon_low_bg = 0x7f0701eb;

        public static final int notification_tile_bg = 0x7f0701ec;

        public static final int notify_panel_notification_icon_bg = 0x7f0701ed;

        /**
         * The two tooltip entries jump from 0x1ed to 0x245 and 0x246, with 87 untaken entries in
         * between, and are the highest values in the class.
         */
        public static final int tooltip_frame_dark = 0x7f070245;

        public static final int tooltip_frame_light = 0x7f070246;

        static {
            // Runs once when DrawableIds is initialized, and reading either blank final from
            // another class triggers that initialization. Reading any other field does not,
            // because its value was already copied into the reading class at compile time.
            mr_group_collapse = 0x7f0701c2;
            // Assigning both fields here gives them values before initialization ends. Their
            // values fill the two-entry hole left between the declarations, 0x1c2 and 0x1c3
            // sitting between 0x1c1 and 0x1c4.
            mr_group_expand = 0x7f0701c3;
        }
    }

    /**
     * Uses the same scheme as DrawableIds with the upper bits 0x7f0f. Values rise in listing order
     * and skip ranges in places, and four fields are blank finals set in the static block at the
     * end.
     */
    public static final class StringIds {

        /**
         * Opening run of 29 consecutive entries from 0x00 to 0x1c, so the n-th field from here,
         * counting from 0, holds 0x7f0f0000 + n. abc_toolbar_collapse_description at n = 28 is
         * 0x1c.
         */
        public static final int abc_action_bar_home_description = 0x7f0f0000;

        public static final int abc_action_bar_up_description = 0x7f0f0001;

        public static final int abc_action_menu_overflow_description = 0x7f0f0002;

        public static final int abc_action_mode_done = 0x7f0f0003;

        public static final int abc_activity_chooser_view_see_all = 0x7f0f0004;

        public static final int abc_activitychooserview_choose_application = 0x7f0f0005;

        public static final int abc_capital_off = 0x7f0f0006;

        public static final int abc_capital_on = 0x7f0f0007;

        /**
         * Twelve font-family fields take entries 0x08 through 0x13 in the middle of that run.
         * Removing one would not renumber the rest, since each value is a literal.
         */
        public static final int abc_font_family_body_1_material = 0x7f0f0008;

        public static final int abc_font_family_body_2_material = 0x7f0f0009;

        public static final int abc_font_family_button_material = 0x7f0f000a;

        public static final int abc_font_family_caption_material = 0x7f0f000b;

        public static final int abc_font_family_display_1_material = 0x7f0f000c;

        public static final int abc_font_family_display_2_material = 0x7f0f000d;

        public static final int abc_font_family_display_3_material = 0x7f0f000e;

        public static final int abc_font_family_display_4_material = 0x7f0f000f;

        public static final int abc_font_family_headline_material = 0x7f0f0010;

        public static final int abc_font_family_menu_material = 0x7f0f0011;

        public static final int abc_font_family_subhead_material = 0x7f0f0012;

        public static final int abc_font_family_title_material = 0x7f0f0013;

        public static final int abc_search_hint = 0x7f0f0014;

        public static final int abc_searchview_description_clear = 0x7f0f0015;

        public static final int abc_searchview_description_query = 0x7f0f0016;

        public static final int abc_searchview_description_search = 0x7f0f0017;

        public static final int abc_searchview_description_submit = 0x7f0f0018;

        public static final int abc_searchview_description_voice = 0x7f0f0019;

        public static final int abc_shareactionprovider_share_with = 0x7f0f001a;

        public static final int abc_shareactionprovider_share_with_application = 0x7f0f001b;

        public static final int abc_toolbar_collapse_description = 0x7f0f001c;

        /**
         * Jumps from 0x1c to 0x5c, leaving 63 entries held by no field here. The mr_ strings then
         * run from 0x5c to 0x70 without gaps once the four static-block values are counted.
         */
        public static final int mr_button_content_description = 0x7f0f005c;

        public static final int mr_cast_button_connected = 0x7f0f005d;

        public static final int mr_cast_button_connecting = 0x7f0f005e;

        public static final int mr_cast_button_disconnected = 0x7f0f005f;

        public static final int mr_chooser_searching = 0x7f0f0060;

        public static final int mr_chooser_title = 0x7f0f0061;

        public static final int mr_controller_album_art = 0x7f0f0062;

        public static final int mr_controller_casting_screen = 0x7f0f0063;

        public static final int mr_controller_close_description = 0x7f0f0064;

        /**
         * Blank final assigned 0x7f0f0065 in the static block, filling the one-entry hole between
         * mr_controller_close_description at 0x64 and mr_controller_disconnect at 0x66.
         */
        public static final int mr_controller_collapse_group;

        public static final int mr_controller_disconnect = 0x7f0f0066;

        /**
         * Blank final assigned 0x7f0f0067 below, filling the hole between 0x66 and 0x68. Like the
         * other blank finals, it is read at run time and cannot serve as a switch label.
         */
        public static final int mr_controller_expand_group;

        public static final int mr_controller_no_info_available = 0x7f0f0068;

        public static final int mr_controller_no_media_selected = 0x7f0f0069;

        public static final int mr_controller_pause = 0x7f0f006a;

        public static final int mr_controller_play = 0x7f0f006b;

        public static final int mr_controller_stop = 0x7f0f006c;

        public static final int mr_controller_stop_casting = 0x7f0f006d;

        public static final int mr_controller_volume_slider = 0x7f0f006e;

        /**
         * Blank final set to 0x7f0f006f, directly after mr_controller_volume_slider at 0x6e.
         */
        public static final int mr_system_route_name;

        /**
         * Blank final set to 0x7f0f0070, the last entry of the contiguous mr_ block.
         */
        public static final int mr_user_route_category_name;

        /**
         * Resumes at 0x7a after 0x70, leaving nine entries held by no field here. This field and
         * the next are the highest values in the class.
         */
        public static final int search_menu_title = 0x7f0f007a;

        public static final int status_bar_notification_info_overflow = 0x7f0f007b;

        static {
            // Runs once on initialization of StringIds, which the first read of any of these four
            // fields from another class triggers. Each assignment must happen exactly once for the
            // class to compile, and the order of the four lines does not change their values.
            mr_controller_collapse_group = 0x7f0f0065;
            mr_controller_expand_group = 0x7f0f0067;
            // These two complete the mr_ block at 0x6f and 0x70, between
            // mr_controller_volume_slider and search_menu_title.
            mr_system_route_name = 0x7f0f006f;
            mr_user_route_category_name = 0x7f0f0070;
        }
    }
}
