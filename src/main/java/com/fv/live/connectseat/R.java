package com.fv.live.connectseat;

public final class R {
  private R() {}

  public static final class color {
    public static int c_cccccc = 0x7f060053;
    public static int c_ff3333 = 0x7f060056;
    public static int color_3 = 0x7f060086;
    public static int color_cc2b2b = 0x7f060151;
    public static int color_cc4e3a = 0x7f060152;
    public static int color_e5e5e5 = 0x7f06016a;
    public static int color_f8f8f8 = 0x7f06017f;
    public static int color_ff3636 = 0x7f060191;
    public static int color_ff6248 = 0x7f06019b;
    public static int color_ffe27b = 0x7f0601af;

    private color() {}
  }

  public static final class drawable {
    public static int connect_black_check_normal = 0x7f080150;
    public static int connect_black_check_press = 0x7f080151;
    public static int connect_black_checkbox_selector = 0x7f080152;
    public static int connect_btn_invite_start = 0x7f080153;
    public static int connect_btn_video_call_of_normal = 0x7f080154;
    public static int connect_lianmaiing = 0x7f080157;
    public static int connect_lianmaistart = 0x7f080158;
    public static int connect_room_input_connect_user_bg = 0x7f08015a;
    public static int connect_search_clean_nomal = 0x7f08015b;
    public static int connect_shape_bg_btn_ff7154_f41d87 = 0x7f08015c;
    public static int connect_shape_bg_fff7e1_fffcf0 = 0x7f08015d;
    public static int end_lianmai_bg_shape = 0x7f08019a;
    public static int end_lianmai_shape = 0x7f08019b;
    public static int icon_change_seat_btn = 0x7f08027f;
    public static int icon_connect_room_owner = 0x7f080291;
    public static int icon_video_connect_follow_btn = 0x7f080449;
    public static int icon_video_layout_add = 0x7f08044a;
    public static int icon_video_layout_control_pack = 0x7f08044b;
    public static int icon_video_layout_control_spread = 0x7f08044c;
    public static int icon_video_layout_sound_off = 0x7f08044d;
    public static int icon_video_layout_sound_open = 0x7f08044e;
    public static int lianmai_ing_bg_shape = 0x7f0804d9;
    public static int shape_4c000000_9dp = 0x7f080923;
    public static int shape_4d000000_9dp = 0x7f080927;
    public static int shape_99242424_10dp = 0x7f08093a;
    public static int shape_ff4d78_9dp = 0x7f080997;
    public static int shape_ff4d78_stroke_2dp = 0x7f0809a8;
    public static int shape_ffdda6_e9a66f_20 = 0x7f0809c4;
    public static int shape_stroke_dd4b52_radius_22 = 0x7f080a5f;

    private drawable() {}
  }

  /** View IDs */
  public static final class ViewIds extends id {
  }

  public static class id {
    public static int black_checkbox = 0x7f0a00db;
    public static int call_status_layout = 0x7f0a0130;
    public static int close_lian_mai = 0x7f0a0192;
    public static int empty_layout = 0x7f0a024e;
    public static int et_anchor_no = 0x7f0a0261;
    public static int fl_connect_root = 0x7f0a02af;
    public static int fl_content = 0x7f0a02b1;
    public static int fl_invite = 0x7f0a02c7;
    public static int image = 0x7f0a03cb;
    public static int invitation_layout = 0x7f0a041a;
    public static int iv_btn = 0x7f0a047d;
    public static int iv_clean = 0x7f0a048c;
    public static int iv_follow = 0x7f0a04c9;
    public static int iv_head = 0x7f0a04e9;
    public static int iv_lian_mai = 0x7f0a050e;
    public static int lianmai_icon = 0x7f0a0627;
    public static int lianmai_state = 0x7f0a0628;
    public static int lianmai_state_layout = 0x7f0a0629;
    public static int line_bottom = 0x7f0a0630;
    public static int line_left = 0x7f0a0631;
    public static int line_right = 0x7f0a0632;
    public static int line_top = 0x7f0a0633;
    public static int lv_connect_sequence = 0x7f0a06be;
    public static int lv_lately_invite_list = 0x7f0a06bf;
    public static int maixu_layout = 0x7f0a06c6;
    public static int recycle_view = 0x7f0a08f1;
    public static int rl_call_status = 0x7f0a0942;
    public static int rl_call_status_layout = 0x7f0a0943;
    public static int rl_list_content = 0x7f0a0952;
    public static int rl_sequence_root = 0x7f0a0961;
    public static int rl_title = 0x7f0a0968;
    public static int sequence_top = 0x7f0a09fa;
    public static int tv_apply_call_anchor = 0x7f0a0b35;
    public static int tv_call = 0x7f0a0b59;
    public static int tv_call_close = 0x7f0a0b5a;
    public static int tv_cancel = 0x7f0a0b5d;
    public static int tv_connect_size = 0x7f0a0b84;
    public static int tv_lately_invite = 0x7f0a0c4e;
    public static int tv_left = 0x7f0a0c4f;
    public static int tv_ok = 0x7f0a0cbc;
    public static int tv_right = 0x7f0a0d1f;
    public static int tv_role_name = 0x7f0a0d24;
    public static int tv_tip = 0x7f0a0d7c;
    public static int tv_top = 0x7f0a0d86;
    public static int tv_user_name = 0x7f0a0d96;
    public static int user_id = 0x7f0a0dc3;
    public static int user_name = 0x7f0a0dc6;
    public static int view_connect_operation = 0x7f0a0e0a;
    public static int view_place_holder = 0x7f0a0e4b;

    private id() {}
  }

  public static final class layout {
    public static int connect_operation_dialog = 0x7f0d008e;
    public static int connect_search_user_layout = 0x7f0d008f;
    public static int connect_sequence_item = 0x7f0d0090;
    public static int connect_view_connect_sequence_head = 0x7f0d0091;
    public static int dialog_connect_sequence = 0x7f0d00b2;
    public static int fragment_connect_seat = 0x7f0d0119;
    public static int item_video_layout_config_view = 0x7f0d0246;
    public static int item_video_layout_control_view = 0x7f0d0247;
    public static int item_video_layout_role_view = 0x7f0d0248;
    public static int item_video_layout_stroke_view_left = 0x7f0d0249;
    public static int item_video_layout_stroke_view_right = 0x7f0d024a;
    public static int item_video_layout_userinfo_view = 0x7f0d024b;
    public static int layout_room_seat_select_view = 0x7f0d0271;

    private layout() {}
  }

  public static final class string {
    public static int current_camera_no_support_live = 0x7f1300ef;
    public static int failed_to_load_effect_plugin = 0x7f130111;
    public static int info_about = 0x7f13017e;
    public static int tip_live_call = 0x7f130805;
    public static int tip_live_stop_call_cancle = 0x7f130806;

    private string() {}
  }
}
