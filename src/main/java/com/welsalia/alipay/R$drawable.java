/*
 * Maps drawable names to fixed int resource IDs that Android calls use to load or apply drawables.
 * The class holds only public static final int constants, with no methods and no state, so nothing
 * needs an instance and no call order applies. Each value packs three parts: the package byte 0x7F
 * in the top 8 bits, the drawable type byte 0x08 in the next 8, and an entry index in the low 16
 * bits. Names run in ASCII order down the file and their values rise in the same order. Callers
 * read a constant and pass it to the resource system, which resolves it against the compiled
 * resource table.
 */
package com.welsalia.alipay;

/**
 * Declared final so it cannot be subclassed. Every field is static, so code reads an ID through
 * the class name, such as R$drawable.ic_close, and never needs an object. No field is written
 * after class initialization, so these ints can be read from any thread.
 */
public final class R$drawable {
  /**
   * Worked example: 0x7F08009D splits into package 0x7F, type 0x08 and entry 0x009D, which is
   * index 157. As a signed Java int it equals 2131230877, and it stays positive because the top
   * byte 0x7F is below 0x80. Being a compile-time constant, the value is copied into each class
   * that reads it when that class is compiled. Changing a number here without recompiling those
   * readers leaves them holding the old ID.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7F08009D;

  /**
   * This entry is one above the previous (0x9D to 0x9E) only because no other entry sits between
   * them. Later entries skip indexes, so code must never derive one ID from another by adding or
   * subtracting an offset.
   */
  public static final int abc_action_bar_item_background_material=0x7F08009E;

  public static final int abc_btn_borderless_material=0x7F08009F;

  public static final int abc_btn_check_material=0x7F0800A0;

  /**
   * The _anim entry and the plain entry before it are separate IDs, 0xA1 and 0xA0. Passing one
   * never selects the other, so any caller that wants both must name both.
   */
  public static final int abc_btn_check_material_anim=0x7F0800A1;

  public static final int abc_btn_check_to_on_mtrl_000=0x7F0800A2;

  public static final int abc_btn_check_to_on_mtrl_015=0x7F0800A3;

  public static final int abc_btn_colored_material=0x7F0800A4;

  public static final int abc_btn_default_mtrl_shape=0x7F0800A5;

  public static final int abc_btn_radio_material=0x7F0800A6;

  public static final int abc_btn_radio_material_anim=0x7F0800A7;

  public static final int abc_btn_radio_to_on_mtrl_000=0x7F0800A8;

  public static final int abc_btn_radio_to_on_mtrl_015=0x7F0800A9;

  /**
   * The _00001 and _00012 suffixes are part of the identifiers, not numbers the code computes
   * with. They map to consecutive entries 0xAA and 0xAB. Nothing here links the suffix to the
   * value.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7F0800AA;

  public static final int abc_btn_switch_to_on_mtrl_00012=0x7F0800AB;

  public static final int abc_cab_background_internal_bg=0x7F0800AC;

  public static final int abc_cab_background_top_material=0x7F0800AD;

  public static final int abc_cab_background_top_mtrl_alpha=0x7F0800AE;

  public static final int abc_control_background_material=0x7F0800AF;

  public static final int abc_dialog_material_background=0x7F0800B0;

  public static final int abc_edit_text_material=0x7F0800B1;

  public static final int abc_ic_ab_back_material=0x7F0800B2;

  public static final int abc_ic_arrow_drop_right_black_24dp=0x7F0800B3;

  public static final int abc_ic_clear_material=0x7F0800B4;

  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7F0800B5;

  public static final int abc_ic_go_search_api_material=0x7F0800B6;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7F0800B7;

  public static final int abc_ic_menu_cut_mtrl_alpha=0x7F0800B8;

  public static final int abc_ic_menu_overflow_material=0x7F0800B9;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7F0800BA;

  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7F0800BB;

  public static final int abc_ic_menu_share_mtrl_alpha=0x7F0800BC;

  public static final int abc_ic_search_api_material=0x7F0800BD;

  public static final int abc_ic_voice_search_api_material=0x7F0800BE;

  public static final int abc_item_background_holo_dark=0x7F0800BF;

  public static final int abc_item_background_holo_light=0x7F0800C0;

  public static final int abc_list_divider_material=0x7F0800C1;

  public static final int abc_list_divider_mtrl_alpha=0x7F0800C2;

  public static final int abc_list_focused_holo=0x7F0800C3;

  public static final int abc_list_longpressed_holo=0x7F0800C4;

  public static final int abc_list_pressed_holo_dark=0x7F0800C5;

  public static final int abc_list_pressed_holo_light=0x7F0800C6;

  /**
   * Long names like this are still one plain int each. The whole name is the Java identifier, so a
   * reference must spell it exactly or compilation fails rather than loading a wrong drawable.
   */
  public static final int abc_list_selector_background_transition_holo_dark=0x7F0800C7;

  public static final int abc_list_selector_background_transition_holo_light=0x7F0800C8;

  public static final int abc_list_selector_disabled_holo_dark=0x7F0800C9;

  public static final int abc_list_selector_disabled_holo_light=0x7F0800CA;

  public static final int abc_list_selector_holo_dark=0x7F0800CB;

  public static final int abc_list_selector_holo_light=0x7F0800CC;

  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7F0800CD;

  public static final int abc_popup_background_mtrl_mult=0x7F0800CE;

  public static final int abc_ratingbar_indicator_material=0x7F0800CF;

  public static final int abc_ratingbar_material=0x7F0800D0;

  public static final int abc_ratingbar_small_material=0x7F0800D1;

  public static final int abc_scrubber_control_off_mtrl_alpha=0x7F0800D2;

  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7F0800D3;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7F0800D4;

  public static final int abc_scrubber_primary_mtrl_alpha=0x7F0800D5;

  public static final int abc_scrubber_track_mtrl_alpha=0x7F0800D6;

  public static final int abc_seekbar_thumb_material=0x7F0800D7;

  public static final int abc_seekbar_tick_mark_material=0x7F0800D8;

  public static final int abc_seekbar_track_material=0x7F0800D9;

  public static final int abc_spinner_mtrl_am_alpha=0x7F0800DA;

  public static final int abc_spinner_textfield_background_material=0x7F0800DB;

  public static final int abc_star_black_48dp=0x7F0800DC;

  public static final int abc_star_half_black_48dp=0x7F0800DD;

  public static final int abc_switch_thumb_material=0x7F0800DE;

  public static final int abc_switch_track_mtrl_alpha=0x7F0800DF;

  public static final int abc_tab_indicator_material=0x7F0800E0;

  public static final int abc_tab_indicator_mtrl_alpha=0x7F0800E1;

  public static final int abc_text_cursor_material=0x7F0800E2;

  public static final int abc_text_select_handle_left_mtrl=0x7F0800E3;

  public static final int abc_text_select_handle_middle_mtrl=0x7F0800E4;

  public static final int abc_text_select_handle_right_mtrl=0x7F0800E5;

  public static final int abc_textfield_activated_mtrl_alpha=0x7F0800E6;

  public static final int abc_textfield_default_mtrl_alpha=0x7F0800E7;

  public static final int abc_textfield_search_activated_mtrl_alpha=0x7F0800E8;

  public static final int abc_textfield_search_default_mtrl_alpha=0x7F0800E9;

  public static final int abc_textfield_search_material=0x7F0800EA;

  /**
   * Entry 0xEB closes the abc_ run, which has one constant per index from 0x9D through 0xEB with
   * no gaps. That is 79 consecutive IDs.
   */
  public static final int abc_vector_test=0x7F0800EB;

  /**
   * The next constant jumps from 0x7F0800EC to 0x7F0800FC, a step of 16, so the indexes between
   * them have no constant in this class. Any table keyed by these IDs should be a map or a sparse
   * structure. An array indexed by ID minus a base would hold empty slots and could go out of step
   * if values move.
   */
  public static final int ahzy_arrow_right=0x7F0800EC;

  /**
   * Starts the anythink_ run, which ends at 0x7F08018B. Within it the indexes skip, for example
   * from 0x109 to 0x10E and from 0x110 to 0x114, so even a single prefix group is not a contiguous
   * block.
   */
  public static final int anythink_browser_close_icon=0x7F0800FC;

  public static final int anythink_browser_left_icon=0x7F0800FD;

  public static final int anythink_browser_refresh_icon=0x7F0800FE;

  public static final int anythink_browser_right_icon=0x7F0800FF;

  public static final int anythink_browser_unleft_icon=0x7F080100;

  public static final int anythink_browser_unright_icon=0x7F080101;

  public static final int anythink_confirm_dialog_btn_cta=0x7F080102;

  public static final int anythink_core_blue_corner_button_bg=0x7F080103;

  public static final int anythink_core_icon_close=0x7F080104;

  public static final int anythink_core_loading=0x7F080105;

  public static final int anythink_core_warn_icon=0x7F080106;

  public static final int anythink_interstitial_loading_default=0x7F080107;

  public static final int anythink_myoffer_ad_logo=0x7F080108;

  public static final int anythink_myoffer_ad_logo_default=0x7F080109;

  public static final int anythink_myoffer_arrow_up=0x7F08010E;

  public static final int anythink_myoffer_banner_close=0x7F08010F;

  public static final int anythink_myoffer_base_close_icon=0x7F080110;

  /**
   * After anythink_myoffer_base_close_icon at 0x110 the index resumes at 0x114. Three index values
   * between them have no name here.
   */
  public static final int anythink_myoffer_bg_banner=0x7F080114;

  public static final int anythink_myoffer_bg_banner_ad_choice=0x7F080115;

  public static final int anythink_myoffer_bg_banner_native=0x7F080116;

  public static final int anythink_myoffer_bg_bottom_banner=0x7F080117;

  public static final int anythink_myoffer_bg_btn_cta_banner=0x7F080118;

  public static final int anythink_myoffer_bg_btn_cta_banner_radius_24=0x7F080119;

  public static final int anythink_myoffer_bg_btn_player_action_36=0x7F08011A;

  public static final int anythink_myoffer_bg_button_round_border_white=0x7F08011C;

  public static final int anythink_myoffer_bg_circle_white=0x7F08011D;

  public static final int anythink_myoffer_bg_feedback_button=0x7F08011E;

  public static final int anythink_myoffer_bg_feedback_dialog=0x7F08011F;

  /**
   * The submit entry at 0x120 and its _normal and _pressed siblings at 0x121 and 0x122 are three
   * distinct IDs. Switching between pressed and normal looks is left to whatever consumes these
   * resources, since this class only supplies the numbers.
   */
  public static final int anythink_myoffer_bg_feedback_submit=0x7F080120;

  public static final int anythink_myoffer_bg_feedback_submit_normal=0x7F080121;

  public static final int anythink_myoffer_bg_feedback_submit_pressed=0x7F080122;

  public static final int anythink_myoffer_bg_feedback_textview=0x7F080123;

  /**
   * The _color entry sits at 0x124 and the following _normal entry at 0x126, so index 0x125 has no
   * constant here. Ascending order still holds across the gap.
   */
  public static final int anythink_myoffer_bg_feedback_textview_color=0x7F080124;

  public static final int anythink_myoffer_bg_feedback_textview_normal=0x7F080126;

  public static final int anythink_myoffer_bg_feedback_textview_pressed=0x7F080127;

  public static final int anythink_myoffer_bg_shake_border_thumb=0x7F080129;

  public static final int anythink_myoffer_bg_single_pic_splash_shake=0x7F08012A;

  /**
   * Index jumps from 0x12A to 0x12F here, skipping four values. Code that walks IDs one by one
   * from a known entry would reach indexes with no name in this class.
   */
  public static final int anythink_myoffer_bg_white_radius_14=0x7F08012F;

  public static final int anythink_myoffer_close_icon=0x7F080131;

  public static final int anythink_myoffer_dash_white_line=0x7F080132;

  public static final int anythink_myoffer_feedback_dialog_close=0x7F080133;

  public static final int anythink_myoffer_feedback_icon=0x7F080134;

  /**
   * The g2c_ entries spread over 0x139 to 0x149 with several skips (0x13B to 0x13D, 0x13D to
   * 0x141, 0x142 to 0x146). Their shared prefix says nothing about adjacency of values.
   */
  public static final int anythink_myoffer_g2c_fullori_bg=0x7F080139;

  public static final int anythink_myoffer_g2c_fullori_corner_bg=0x7F08013A;

  public static final int anythink_myoffer_g2c_fullori_finger=0x7F08013B;

  public static final int anythink_myoffer_g2c_gesture_bg=0x7F08013D;

  public static final int anythink_myoffer_g2c_jump_confirm_bg=0x7F080141;

  public static final int anythink_myoffer_g2c_jump_confirm_cta_bg=0x7F080142;

  public static final int anythink_myoffer_g2c_question_dialog_bg=0x7F080146;

  public static final int anythink_myoffer_g2c_question_dialog_cta_bg=0x7F080147;

  public static final int anythink_myoffer_g2c_seek_bar_bg=0x7F080148;

  public static final int anythink_myoffer_g2c_slide_finger=0x7F080149;

  public static final int anythink_myoffer_guide_to_click_finger=0x7F08014D;

  public static final int anythink_myoffer_half_screen_bg_feedback_normal=0x7F08014E;

  public static final int anythink_myoffer_half_screen_bg_feedback_pressed=0x7F08014F;

  public static final int anythink_myoffer_icon_red_packet=0x7F080151;

  public static final int anythink_myoffer_invalid_button_shape=0x7F080153;

  public static final int anythink_myoffer_invalid_button_shape_radius_24=0x7F080154;

  public static final int anythink_myoffer_left_white_arrow=0x7F080155;

  public static final int anythink_myoffer_letter_bottom=0x7F080156;

  public static final int anythink_myoffer_letter_tip=0x7F080157;

  public static final int anythink_myoffer_letter_top=0x7F080158;

  public static final int anythink_myoffer_loading=0x7F080159;

  public static final int anythink_myoffer_panel_textview_2=0x7F08015D;

  public static final int anythink_myoffer_panel_textview_banner=0x7F08015E;

  public static final int anythink_myoffer_player_fail=0x7F08015F;

  public static final int anythink_myoffer_player_replay=0x7F080160;

  public static final int anythink_myoffer_player_resume=0x7F080161;

  /**
   * Index moves from 0x161 to 0x16F, a step of 14. This is one of the larger jumps inside the
   * anythink_ run.
   */
  public static final int anythink_myoffer_reward_icon=0x7F08016F;

  public static final int anythink_myoffer_right_arrow=0x7F080170;

  public static final int anythink_myoffer_seek_bar_icon=0x7F080173;

  public static final int anythink_myoffer_shake_icon=0x7F080174;

  public static final int anythink_myoffer_splash_ad_label_bg=0x7F080179;

  public static final int anythink_myoffer_splash_bg_info=0x7F08017A;

  public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem=0x7F08017B;

  public static final int anythink_myoffer_splash_bg_shake_hint_text=0x7F080180;

  public static final int anythink_myoffer_splash_bg_skip=0x7F080181;

  public static final int anythink_myoffer_splash_endcard_header_bg=0x7F080182;

  public static final int anythink_myoffer_splash_star=0x7F080183;

  public static final int anythink_myoffer_splash_star_gray=0x7F080184;

  public static final int anythink_myoffer_video_mute_icon=0x7F080185;

  public static final int anythink_myoffer_video_mute_icon_s=0x7F080186;

  public static final int anythink_myoffer_video_mute_v2=0x7F080187;

  public static final int anythink_myoffer_video_no_mute_v2=0x7F080188;

  public static final int anythink_myoffer_webview_bg_reload_button=0x7F080189;

  public static final int anythink_myoffer_webview_reload_icon=0x7F08018A;

  /**
   * Last anythink_ entry at 0x18B. The avd_ pair that follows starts at 0x18E.
   */
  public static final int anythink_player_view_placeholder_icon=0x7F08018B;

  /**
   * avd_hide_password and avd_show_password take adjacent indexes 0x18E and 0x18F. They remain
   * independent IDs, and nothing here ties one to the other.
   */
  public static final int avd_hide_password=0x7F08018E;

  public static final int avd_show_password=0x7F08018F;

  /**
   * Starts the bd_ entries at 0x197, eight indexes above the avd_ pair.
   */
  public static final int bd_bg_blur_white=0x7F080197;

  public static final int bd_bg_round_corner_blue=0x7F080199;

  public static final int bd_bg_square_round_corner_blue=0x7F08019A;

  /**
   * Here the index leaps from 0x19A to 0x1E5, a gap of 75 (410 to 485). This is the widest jump
   * within a single prefix group in this file.
   */
  public static final int bd_progress_bar_horizontal_blue=0x7F0801E5;

  public static final int bd_rsp_big_red_heart=0x7F0801E6;

  public static final int bd_rsp_small_red_heart=0x7F0801E7;

  /**
   * Checkbox and radio entries, 0x1EE through 0x1F9, come in off, on and transition variants. Each
   * variant has its own ID, and a caller picks the one it needs by name.
   */
  public static final int btn_checkbox_checked_mtrl=0x7F0801EE;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7F0801EF;

  public static final int btn_checkbox_unchecked_mtrl=0x7F0801F0;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7F0801F1;

  public static final int btn_pricacy_policy_enter_bg=0x7F0801F5;

  public static final int btn_radio_off_mtrl=0x7F0801F6;

  public static final int btn_radio_off_to_on_mtrl_animation=0x7F0801F7;

  public static final int btn_radio_on_mtrl=0x7F0801F8;

  public static final int btn_radio_on_to_off_mtrl_animation=0x7F0801F9;

  /**
   * btn_update_cancel_bg and btn_update_now_bg take consecutive indexes 0x1FA and 0x1FB. The
   * design_ entries that follow begin at 0x209.
   */
  public static final int btn_update_cancel_bg=0x7F0801FA;

  public static final int btn_update_now_bg=0x7F0801FB;

  /**
   * design_ run from 0x209 to 0x20D, five consecutive entries with no gaps.
   */
  public static final int design_fab_background=0x7F080209;

  public static final int design_ic_visibility=0x7F08020A;

  public static final int design_ic_visibility_off=0x7F08020B;

  public static final int design_password_eye=0x7F08020C;

  public static final int design_snackbar_background=0x7F08020D;

  /**
   * The gdt_ pause and play icons occupy 0x210 and 0x211, directly after the design_ run.
   */
  public static final int gdt_ic_express_pause=0x7F080210;

  public static final int gdt_ic_express_play=0x7F080211;

  /**
   * Starts the ic_ entries at 0x227, 22 indexes after 0x211. Inside the group further skips occur,
   * for example from 0x229 to 0x23F.
   */
  public static final int ic_back_close=0x7F080227;

  public static final int ic_clock_black_24dp=0x7F080228;

  public static final int ic_close=0x7F080229;

  public static final int ic_keyboard_black_24dp=0x7F08023F;

  public static final int ic_login_agree_select=0x7F080243;

  public static final int ic_login_agree_unselect=0x7F080244;

  public static final int ic_m3_chip_check=0x7F080246;

  public static final int ic_m3_chip_checked_circle=0x7F080247;

  public static final int ic_m3_chip_close=0x7F080248;

  public static final int ic_mtrl_checked_circle=0x7F080255;

  public static final int ic_mtrl_chip_checked_black=0x7F080256;

  public static final int ic_mtrl_chip_checked_circle=0x7F080257;

  public static final int ic_mtrl_chip_close_circle=0x7F080258;

  /**
   * Entries like ic_qq and ic_wechat are spaced out (0x25A, 0x268). Their indexes cannot be
   * predicted from their position in the name list.
   */
  public static final int ic_qq=0x7F08025A;

  public static final int ic_stat_bd_notif_download=0x7F08025C;

  public static final int ic_wechat=0x7F080268;

  /**
   * Starts the ksad_ run at 0x301, 153 indexes above ic_wechat at 0x268. The run has 204 constants
   * spread over entries 0x301 to 0x3F5, which is 245 index values, making it the largest group in
   * this class.
   */
  public static final int ksad_ad_dislike_bottom=0x7F080301;

  public static final int ksad_ad_dislike_gray=0x7F080302;

  public static final int ksad_ad_hand=0x7F080303;

  public static final int ksad_ad_live_end=0x7F080305;

  public static final int ksad_api_default_app_icon=0x7F080306;

  public static final int ksad_arrow_left=0x7F080307;

  public static final int ksad_author_icon_bg=0x7F080309;

  public static final int ksad_click_wave_bg=0x7F08030B;

  public static final int ksad_compliance_view_bg=0x7F08030D;

  public static final int ksad_compliance_white_bg=0x7F08030E;

  public static final int ksad_coupon_dialog_action_btn_bg=0x7F08030F;

  public static final int ksad_coupon_dialog_bg=0x7F080310;

  public static final int ksad_default_app_icon=0x7F080311;

  public static final int ksad_download_progress_mask_bg=0x7F080312;

  public static final int ksad_draw_bottom_bg=0x7F080313;

  public static final int ksad_draw_card_close=0x7F080314;

  public static final int ksad_draw_card_white_bg=0x7F080315;

  public static final int ksad_draw_concert_light_bg=0x7F080316;

  public static final int ksad_draw_convert_light_press=0x7F080317;

  public static final int ksad_draw_convert_light_unpress=0x7F080318;

  public static final int ksad_draw_convert_normal_bg=0x7F080319;

  public static final int ksad_draw_download_progress=0x7F08031A;

  public static final int ksad_feed_app_download_before_bg=0x7F080325;

  public static final int ksad_feed_download_progress=0x7F080328;

  public static final int ksad_feed_immerse_image_bg=0x7F08032A;

  public static final int ksad_feed_immerse_video_bg=0x7F08032B;

  public static final int ksad_feed_shake_bg=0x7F08032E;

  public static final int ksad_feed_webview_bg=0x7F08032F;

  public static final int ksad_ic_arrow_right=0x7F080330;

  public static final int ksad_ic_arrow_right_main_color=0x7F080331;

  public static final int ksad_ic_clock=0x7F080332;

  public static final int ksad_ic_clock_grey=0x7F080333;

  public static final int ksad_ic_default_user_avatar=0x7F080334;

  public static final int ksad_ic_fire=0x7F080335;

  public static final int ksad_ic_reflux_recommend=0x7F080336;

  public static final int ksad_ic_rotate_line=0x7F080337;

  public static final int ksad_ic_rotate_phone=0x7F080338;

  /**
   * Index steps from 0x338 to 0x33A here, so even a run that looks contiguous has single-value
   * holes.
   */
  public static final int ksad_ic_shake_hand=0x7F08033A;

  public static final int ksad_ic_shake_phone=0x7F08033B;

  public static final int ksad_icon_auto_close=0x7F08033C;

  public static final int ksad_image_player_sweep1=0x7F08033D;

  public static final int ksad_image_player_sweep2=0x7F08033E;

  public static final int ksad_install_dialog_bg=0x7F08033F;

  public static final int ksad_install_tips_bg=0x7F080340;

  public static final int ksad_install_tips_bottom_bg=0x7F080341;

  public static final int ksad_install_tips_btn_install_bg=0x7F080342;

  public static final int ksad_install_tips_btn_install_bottom_bg=0x7F080343;

  public static final int ksad_install_tips_ic_close=0x7F080344;

  public static final int ksad_interstitial_actionbar_app_progress=0x7F080345;

  public static final int ksad_interstitial_btn_bg=0x7F080346;

  public static final int ksad_interstitial_btn_voice=0x7F080347;

  public static final int ksad_interstitial_btn_watch_continue_bg=0x7F080348;

  public static final int ksad_interstitial_close=0x7F080349;

  public static final int ksad_interstitial_intercept_dialog_bg=0x7F08034A;

  public static final int ksad_interstitial_left_arrow=0x7F08034B;

  public static final int ksad_interstitial_left_slide_bg=0x7F08034C;

  public static final int ksad_interstitial_mute=0x7F08034D;

  public static final int ksad_interstitial_playable_timer_bg=0x7F08034E;

  public static final int ksad_interstitial_right_arrow=0x7F08034F;

  public static final int ksad_interstitial_right_slide_bg=0x7F080350;

  public static final int ksad_interstitial_toast_bg=0x7F080351;

  public static final int ksad_interstitial_toast_logo=0x7F080352;

  public static final int ksad_interstitial_unmute=0x7F080353;

  public static final int ksad_interstitial_video_play=0x7F080354;

  public static final int ksad_jinniu_light_sweep=0x7F080355;

  public static final int ksad_ksad_reward_btn_blue_bg=0x7F080356;

  public static final int ksad_ksad_reward_follow_btn_follow_bg=0x7F080357;

  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg=0x7F080358;

  public static final int ksad_live_icon_corner_badge_bg=0x7F080359;

  public static final int ksad_live_top_back=0x7F08035A;

  public static final int ksad_logo_bg_big_radius=0x7F08035B;

  public static final int ksad_logo_gray=0x7F08035C;

  public static final int ksad_logo_white=0x7F08035D;

  public static final int ksad_main_color_card_bg=0x7F08035E;

  public static final int ksad_message_toast_2_bg=0x7F08035F;

  public static final int ksad_message_toast_bg=0x7F080360;

  public static final int ksad_native_video_duration_bg=0x7F080365;

  /**
   * The selector entries at 0x366 and 0x367 and the plain and _pressed entries at 0x368 to 0x36B
   * are all separate IDs. Using a selector ID does not require the caller to reference the others
   * by number.
   */
  public static final int ksad_navi_back_selector=0x7F080366;

  public static final int ksad_navi_close_selector=0x7F080367;

  public static final int ksad_navigation_back=0x7F080368;

  public static final int ksad_navigation_back_pressed=0x7F080369;

  public static final int ksad_navigation_close=0x7F08036A;

  public static final int ksad_navigation_close_pressed=0x7F08036B;

  public static final int ksad_notification_control_btn_bg_checked=0x7F08036C;

  public static final int ksad_notification_control_btn_bg_unchecked=0x7F08036D;

  public static final int ksad_notification_default_icon=0x7F08036E;

  public static final int ksad_notification_install_bg=0x7F08036F;

  public static final int ksad_notification_progress=0x7F080370;

  public static final int ksad_notification_small_icon=0x7F080371;

  public static final int ksad_page_close=0x7F080372;

  public static final int ksad_photo_video_play_icon_2=0x7F080373;

  public static final int ksad_play_again_dialog_img=0x7F080374;

  public static final int ksad_play_again_dialog_img_bg=0x7F080375;

  public static final int ksad_playable_pre_tips_bg=0x7F080376;

  public static final int ksad_reward_apk_stars_divider=0x7F080377;

  public static final int ksad_reward_apk_tags_divider=0x7F080378;

  public static final int ksad_reward_call_bg=0x7F080379;

  public static final int ksad_reward_card_bg=0x7F08037A;

  public static final int ksad_reward_card_close=0x7F08037B;

  public static final int ksad_reward_card_tag_bg=0x7F08037C;

  public static final int ksad_reward_card_tag_white_bg=0x7F08037D;

  public static final int ksad_reward_deep_task_icon_bg=0x7F08037E;

  public static final int ksad_reward_deep_task_view_bg=0x7F08037F;

  public static final int ksad_reward_follow_add=0x7F080380;

  public static final int ksad_reward_follow_arrow_down=0x7F080381;

  public static final int ksad_reward_gift=0x7F080382;

  public static final int ksad_reward_install_btn_bg=0x7F080383;

  public static final int ksad_reward_jinniu_close=0x7F080384;

  public static final int ksad_reward_live_action_bottom_bg=0x7F080385;

  public static final int ksad_reward_live_app_download_bg=0x7F080386;

  public static final int ksad_reward_live_download_progress=0x7F080387;

  public static final int ksad_reward_live_end_bottom_action_btn_bg=0x7F080388;

  public static final int ksad_reward_live_end_bottom_bg=0x7F080389;

  public static final int ksad_reward_live_end_bottom_des_btn_bg=0x7F08038A;

  public static final int ksad_reward_open_land_page_time_bg=0x7F08038B;

  public static final int ksad_reward_order_card_coupon_divider=0x7F08038C;

  public static final int ksad_reward_origrin_live_actionbar_bg=0x7F08038D;

  public static final int ksad_reward_origrin_live_button_bg=0x7F08038E;

  public static final int ksad_reward_preview_bottom_bg=0x7F08038F;

  public static final int ksad_reward_preview_close=0x7F080390;

  public static final int ksad_reward_preview_top_gift=0x7F080391;

  public static final int ksad_reward_preview_topbar_progress=0x7F080392;

  public static final int ksad_reward_red_right_arrow=0x7F080393;

  public static final int ksad_reward_reflux_recommand=0x7F080394;

  public static final int ksad_reward_reflux_title_close=0x7F080395;

  public static final int ksad_reward_step_big_icon_forground=0x7F080396;

  public static final int ksad_reward_step_icon_bg_unchecked=0x7F080397;

  public static final int ksad_reward_step_icon_checked=0x7F080398;

  public static final int ksad_reward_task_dialog_bg=0x7F080399;

  public static final int ksad_sdk_logo=0x7F08039A;

  public static final int ksad_seconed_confirm_bg=0x7F08039B;

  public static final int ksad_seekbar_btn_slider=0x7F08039C;

  public static final int ksad_seekbar_btn_slider_gray=0x7F08039D;

  public static final int ksad_shake_center_bg=0x7F08039E;

  public static final int ksad_shake_layout_bg=0x7F08039F;

  public static final int ksad_shake_tips_bg=0x7F0803A0;

  public static final int ksad_shake_tips_icon_bg=0x7F0803A1;

  public static final int ksad_skip_view_bg=0x7F0803A2;

  public static final int ksad_slide_hand=0x7F0803A3;

  public static final int ksad_slide_hand_bg=0x7F0803A4;

  /**
   * ksad_splash_ entries skip several indexes (0x3A4 to 0x3A6, 0x3A6 to 0x3A8, 0x3BB to 0x3C3,
   * 0x3C3 to 0x3C9). Any cached mapping from index to name must come from these constants, not
   * from counting.
   */
  public static final int ksad_splash_actionbar_bg=0x7F0803A6;

  public static final int ksad_splash_bg_slide=0x7F0803A8;

  public static final int ksad_splash_default_bgimg=0x7F0803A9;

  public static final int ksad_splash_default_icon=0x7F0803AA;

  public static final int ksad_splash_endcard_btn_bg=0x7F0803AC;

  public static final int ksad_splash_endcard_close=0x7F0803AD;

  public static final int ksad_splash_endcard_close_bg=0x7F0803AE;

  public static final int ksad_splash_endcard_giftbox=0x7F0803AF;

  public static final int ksad_splash_endcard_title=0x7F0803B0;

  public static final int ksad_splash_float_white_bg=0x7F0803B1;

  public static final int ksad_splash_hand=0x7F0803B2;

  public static final int ksad_splash_hand_lb=0x7F0803B3;

  public static final int ksad_splash_hand_lt=0x7F0803B4;

  public static final int ksad_splash_hand_rb=0x7F0803B5;

  public static final int ksad_splash_hand_rt=0x7F0803B6;

  public static final int ksad_splash_logo=0x7F0803B8;

  public static final int ksad_splash_logo_bg=0x7F0803B9;

  public static final int ksad_splash_mute=0x7F0803BA;

  public static final int ksad_splash_mute_pressed=0x7F0803BB;

  public static final int ksad_splash_side_bg=0x7F0803C3;

  public static final int ksad_splash_sound_selector=0x7F0803C9;

  public static final int ksad_splash_unmute=0x7F0803CA;

  public static final int ksad_splash_unmute_pressed=0x7F0803CB;

  public static final int ksad_splash_vplus_close=0x7F0803CD;

  public static final int ksad_split_mini_video_close_btn=0x7F0803CE;

  public static final int ksad_star_checked=0x7F0803CF;

  public static final int ksad_star_half=0x7F0803D0;

  public static final int ksad_star_unchecked=0x7F0803D1;

  public static final int ksad_tips_card_bg=0x7F0803D2;

  public static final int ksad_toast_corner_bg=0x7F0803D3;

  public static final int ksad_toast_text=0x7F0803D4;

  public static final int ksad_video_actionbar_app_progress=0x7F0803D5;

  public static final int ksad_video_actionbar_cover_bg=0x7F0803D6;

  public static final int ksad_video_actionbar_cover_normal=0x7F0803D7;

  public static final int ksad_video_actionbar_cover_pressed=0x7F0803D8;

  public static final int ksad_video_actionbar_h5_bg=0x7F0803D9;

  public static final int ksad_video_app_12_bg=0x7F0803DA;

  public static final int ksad_video_app_16_bg=0x7F0803DB;

  public static final int ksad_video_app_20_bg=0x7F0803DC;

  public static final int ksad_video_btn_bg=0x7F0803DD;

  public static final int ksad_video_closedialog_bg=0x7F0803DE;

  public static final int ksad_video_install_bg=0x7F0803DF;

  /**
   * The 165 and 176 suffixes belong to the names and are not used as values. The two IDs are
   * simply the adjacent entries 0x3E0 and 0x3E1.
   */
  public static final int ksad_video_play_165=0x7F0803E0;

  public static final int ksad_video_play_176=0x7F0803E1;

  public static final int ksad_video_player_back_btn=0x7F0803E2;

  public static final int ksad_video_player_exit_fullscreen_btn=0x7F0803E3;

  public static final int ksad_video_player_fullscreen_btn=0x7F0803E4;

  public static final int ksad_video_player_pause_btn=0x7F0803E5;

  public static final int ksad_video_player_pause_center=0x7F0803E6;

  public static final int ksad_video_player_play_btn=0x7F0803E7;

  public static final int ksad_video_progress=0x7F0803E8;

  public static final int ksad_video_progress_normal=0x7F0803E9;

  public static final int ksad_video_reward_deep_task_icon=0x7F0803EA;

  public static final int ksad_video_reward_icon=0x7F0803EB;

  public static final int ksad_video_skip_icon=0x7F0803EC;

  public static final int ksad_video_sound_close=0x7F0803ED;

  public static final int ksad_video_sound_open=0x7F0803EE;

  public static final int ksad_video_sound_selector=0x7F0803EF;

  public static final int ksad_web_exit_intercept_dialog_bg=0x7F0803F0;

  public static final int ksad_web_exit_intercept_negative_btn_bg=0x7F0803F1;

  public static final int ksad_web_exit_intercept_positive_btn_bg=0x7F0803F2;

  public static final int ksad_web_reward_task_img=0x7F0803F3;

  public static final int ksad_web_reward_task_text_bg=0x7F0803F4;

  /**
   * Last ksad_ entry at 0x3F5. The live_ entries follow at 0x3F6 and 0x3F7 with no gap.
   */
  public static final int ksad_web_tip_bar_close_button=0x7F0803F5;

  public static final int live_loading_anim=0x7F0803F6;

  public static final int live_loading_background=0x7F0803F7;

  /**
   * m3_ entries start at 0x3F9, skipping 0x3F8. They then run without gaps through 0x400.
   */
  public static final int m3_appbar_background=0x7F0803F9;

  public static final int m3_popupmenu_background_overlay=0x7F0803FA;

  public static final int m3_radiobutton_ripple=0x7F0803FB;

  public static final int m3_selection_control_ripple=0x7F0803FC;

  public static final int m3_tabs_background=0x7F0803FD;

  public static final int m3_tabs_line_indicator=0x7F0803FE;

  public static final int m3_tabs_rounded_line_indicator=0x7F0803FF;

  public static final int m3_tabs_transparent_background=0x7F080400;

  /**
   * material_ entries run from 0x401 to 0x40A, consecutive, so here neighbouring values do match
   * neighbouring names.
   */
  public static final int material_cursor_drawable=0x7F080401;

  public static final int material_ic_calendar_black_24dp=0x7F080402;

  public static final int material_ic_clear_black_24dp=0x7F080403;

  public static final int material_ic_edit_black_24dp=0x7F080404;

  public static final int material_ic_keyboard_arrow_left_black_24dp=0x7F080405;

  public static final int material_ic_keyboard_arrow_next_black_24dp=0x7F080406;

  public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7F080407;

  public static final int material_ic_keyboard_arrow_right_black_24dp=0x7F080408;

  public static final int material_ic_menu_arrow_down_black_24dp=0x7F080409;

  public static final int material_ic_menu_arrow_up_black_24dp=0x7F08040A;

  /**
   * Index jumps from 0x40A to 0x41B, a gap of 17, before the mtrl_ entries.
   */
  public static final int mtrl_dialog_background=0x7F08041B;

  public static final int mtrl_dropdown_arrow=0x7F08041C;

  public static final int mtrl_ic_arrow_drop_down=0x7F08041D;

  public static final int mtrl_ic_arrow_drop_up=0x7F08041E;

  public static final int mtrl_ic_cancel=0x7F08041F;

  public static final int mtrl_ic_error=0x7F080420;

  public static final int mtrl_navigation_bar_item_background=0x7F080421;

  public static final int mtrl_popupmenu_background=0x7F080422;

  public static final int mtrl_popupmenu_background_overlay=0x7F080423;

  public static final int mtrl_tabs_default_indicator=0x7F080424;

  public static final int navigation_empty_icon=0x7F080425;

  /**
   * notification_ entries fill 0x426 to 0x431 with no gaps, including the _low, _normal and
   * _pressed variants. Each is a separate drawable ID.
   */
  public static final int notification_action_background=0x7F080426;

  public static final int notification_bg=0x7F080427;

  public static final int notification_bg_low=0x7F080428;

  public static final int notification_bg_low_normal=0x7F080429;

  public static final int notification_bg_low_pressed=0x7F08042A;

  public static final int notification_bg_normal=0x7F08042B;

  public static final int notification_bg_normal_pressed=0x7F08042C;

  public static final int notification_icon_background=0x7F08042D;

  public static final int notification_template_icon_bg=0x7F08042E;

  public static final int notification_template_icon_low_bg=0x7F08042F;

  public static final int notification_tile_bg=0x7F080430;

  public static final int notify_panel_notification_icon_bg=0x7F080431;

  /**
   * public_fff_fff_16_bg at 0x439 stands alone between the notification_ entries and the qmui_
   * run, eight indexes above 0x431.
   */
  public static final int public_fff_fff_16_bg=0x7F080439;

  /**
   * Starts the qmui_ run, 33 constants on consecutive indexes 0x43A through 0x45A with no holes.
   */
  public static final int qmui_divider=0x7F08043A;

  public static final int qmui_divider_bottom_bitmap=0x7F08043B;

  public static final int qmui_divider_top_bitmap=0x7F08043C;

  public static final int qmui_icon_checkbox_checked=0x7F08043D;

  public static final int qmui_icon_checkbox_normal=0x7F08043E;

  public static final int qmui_icon_checkmark=0x7F08043F;

  public static final int qmui_icon_chevron=0x7F080440;

  public static final int qmui_icon_notify_done=0x7F080441;

  public static final int qmui_icon_notify_error=0x7F080442;

  public static final int qmui_icon_notify_info=0x7F080443;

  public static final int qmui_icon_popup_close=0x7F080444;

  public static final int qmui_icon_popup_close_with_bg=0x7F080445;

  public static final int qmui_icon_pull_down=0x7F080446;

  public static final int qmui_icon_quick_action_more_arrow_left=0x7F080447;

  public static final int qmui_icon_quick_action_more_arrow_right=0x7F080448;

  public static final int qmui_icon_scroll_bar=0x7F080449;

  public static final int qmui_icon_switch_checked=0x7F08044A;

  public static final int qmui_icon_switch_normal=0x7F08044B;

  public static final int qmui_icon_tip_new=0x7F08044C;

  public static final int qmui_icon_topbar_back=0x7F08044D;

  public static final int qmui_popup_arrow_down=0x7F08044E;

  public static final int qmui_popup_bg=0x7F08044F;

  /**
   * The qmui_s_ entries at 0x450 to 0x455 and the plain qmui_switch_ entries at 0x456 to 0x459 are
   * separate IDs. Choosing the right one is left to the caller by name.
   */
  public static final int qmui_s_checkbox=0x7F080450;

  public static final int qmui_s_icon_switch=0x7F080451;

  public static final int qmui_s_list_item_bg_1=0x7F080452;

  public static final int qmui_s_list_item_bg_2=0x7F080453;

  public static final int qmui_s_switch_thumb=0x7F080454;

  public static final int qmui_s_switch_track=0x7F080455;

  public static final int qmui_switch_thumb=0x7F080456;

  public static final int qmui_switch_thumb_checked=0x7F080457;

  public static final int qmui_switch_track=0x7F080458;

  public static final int qmui_switch_track_checked=0x7F080459;

  public static final int qmui_tips_point=0x7F08045A;

  /**
   * test_custom_background and test_level_drawable sit at 0x46C and 0x46D, 17 indexes after
   * qmui_tips_point. They are ordinary constants like any other entry.
   */
  public static final int test_custom_background=0x7F08046C;

  public static final int test_level_drawable=0x7F08046D;

  /**
   * Tooltip frames at 0x471 and 0x472 come after a skip of three indexes.
   */
  public static final int tooltip_frame_dark=0x7F080471;

  public static final int tooltip_frame_light=0x7F080472;

  /**
   * tt_appdownloader_ entries start at 0x47F and run consecutively to 0x485. The underscore after
   * tt sorts before letters in ASCII, so these names come ahead of ttdownloader_.
   */
  public static final int tt_appdownloader_action_bg=0x7F08047F;

  public static final int tt_appdownloader_action_new_bg=0x7F080480;

  public static final int tt_appdownloader_ad_detail_download_progress=0x7F080481;

  public static final int tt_appdownloader_detail_download_success_bg=0x7F080482;

  public static final int tt_appdownloader_download_progress_bar_horizontal=0x7F080483;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new=0x7F080484;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night=0x7F080485;

  /**
   * Index leaps from 0x485 to 0x500, a gap of 123, before the ttdownloader_ run. That run is
   * consecutive through 0x50A.
   */
  public static final int ttdownloader_bg_appinfo_btn=0x7F080500;

  public static final int ttdownloader_bg_appinfo_dialog=0x7F080501;

  public static final int ttdownloader_bg_button_blue_corner=0x7F080502;

  public static final int ttdownloader_bg_kllk_btn1=0x7F080503;

  public static final int ttdownloader_bg_kllk_btn2=0x7F080504;

  public static final int ttdownloader_bg_transparent=0x7F080505;

  public static final int ttdownloader_bg_white_corner=0x7F080506;

  public static final int ttdownloader_dash_line=0x7F080507;

  public static final int ttdownloader_icon_back_arrow=0x7F080508;

  public static final int ttdownloader_icon_download=0x7F080509;

  public static final int ttdownloader_icon_yes=0x7F08050A;

  /**
   * Last and highest value in the class: entry 0x50B, index 1291. Values rise down the file, so no
   * two constants share an ID, and a new constant must take a value that keeps that uniqueness.
   */
  public static final int update_top=0x7F08050B;
}
