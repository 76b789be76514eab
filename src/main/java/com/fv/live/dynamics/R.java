package com.fv.live.dynamics;

public final class R {

  private R() {}

  public static final class attr {
    private attr() {
    }

    public static int centerX = 2130968856;
    public static int centerY = 2130968857;
    public static int circleMaxProgress = 2130968897;
    public static int initStyle = 2130969331;
    public static int internalAlpha = 2130969339;
    public static int internalBackgroundColor = 2130969340;
    public static int internalDirection = 2130969341;
    public static int internalRadius = 2130969342;
    public static int outAlpha = 2130969740;
    public static int outBackgroundColor = 2130969741;
    public static int outDirection = 2130969742;
    public static int outRadius = 2130969743;
    public static int qu_circleProgress = 2130970264;
    public static int qu_startAngle = 2130970265;
  }

  public static final class dimen {
    private dimen() {}

    public static int dialog_border_corner_radius_4 = 2131165334;
    public static int sub_track_height = 2131166282;
    public static int track_border_corner_radius = 2131166303;
    public static int track_height = 2131166304;
    public static int track_line_he = 2131166305;
    public static int track_tail_width = 2131166306;
    public static int translate_icon_w = 2131166307;
    public static int video_track_left_btn_width = 2131166333;
    public static int video_track_margin_start = 2131166334;
  }

  public static final class drawable {
    private drawable() {}

    public static int aliyun_svideo_crop_icon_cancel = 2131230845;
    public static int aliyun_svideo_ic_common_play = 2131230846;
    public static int aliyun_svideo_ic_common_stop = 2131230847;
    public static int aliyun_svideo_icon_confirm = 2131230848;
    public static int aliyun_svideo_icon_lb = 2131230849;
    public static int aliyun_svideo_icon_ps = 2131230850;
    public static int aliyun_svideo_play_transform_selector = 2131230851;
    public static int aliyun_svideo_snap_transform_selector = 2131230852;
    public static int circular_progress = 2131231029;
    public static int dynamic_release_bg_selector = 2131231124;
    public static int dynamic_release_text_selector = 2131231125;
    public static int ic_video_crop_back = 2131231312;
    public static int ic_video_crop_next = 2131231313;
    public static int icon_add_pic = 2131231319;
    public static int icon_camera_take = 2131231358;
    public static int icon_clear_search = 2131231368;
    public static int icon_down = 2131231404;
    public static int icon_location_nel = 2131231524;
    public static int icon_location_remove = 2131231525;
    public static int icon_location_sel = 2131231526;
    public static int icon_msg_delete = 2131231579;
    public static int icon_remove_pic = 2131231692;
    public static int icon_switch_camera = 2131231767;
    public static int icon_up = 2131231792;
    public static int icon_video_record = 2131231824;
    public static int icon_video_record_pause = 2131231825;
    public static int image_line = 2131231848;
    public static int shape_f5f5f5_radius18 = 2131233161;
    public static int shape_video_crop_duration_bg = 2131233399;
    public static int shape_video_crop_oval_gray = 2131233400;
    public static int ugsv_ic_editor_clip_left_move_bar = 2131233720;
    public static int ugsv_ic_editor_clip_right_move_bar = 2131233721;
    public static int ugsv_ic_editor_sub_clip_left_move_bar = 2131233722;
    public static int ugsv_ic_editor_sub_clip_right_move_bar = 2131233723;
    public static int ugsv_ic_editor_transition_bg = 2131233724;
    public static int ugsv_ic_editor_transition_bg_selected = 2131233725;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int icon_frame = 2131755011;
    public static int icon_sweep_left = 2131755012;
    public static int icon_sweep_right = 2131755013;
  }

  public static final class layout {
    private layout() {}

    public static int activity_dynamic_create = 2131558445;
    public static int activity_dynamic_details = 2131558446;
    public static int activity_video_crop = 2131558520;
    public static int dialog_dynamic_add_location = 2131558585;
    public static int dialog_select_pic_video = 2131558650;
    public static int fragment_dialog_comment = 2131558684;
    public static int fragment_dynamics_create = 2131558686;
    public static int item_comment_internal = 2131558816;
    public static int item_comment_main = 2131558817;
    public static int item_dynamic_create = 2131558823;
    public static int item_dynamic_location = 2131558824;
    public static int item_dynamic_location_local = 2131558825;
    public static int item_dynamics_picture = 2131558826;
    public static int item_video_trim_thumbnail = 2131558988;
    public static int view_dynamic_add = 2131559343;
    public static int view_dynamic_details_header = 2131559344;
  }

  public static final class string {
    private string() {}

    public static int alivc_crop_complete = 2131951679;
    public static int alivc_crop_video_processing = 2131951680;
    public static int alivc_crop_video_tip_crop_failed = 2131951681;
    public static int alivc_crop_video_tip_error = 2131951682;
    public static int alivc_crop_video_tip_not_supported_audio = 2131951683;
    public static int alivc_crop_video_tip_not_supported_video = 2131951684;
    public static int text_comment_num = 2131953512;
    public static int text_dynamics_create = 2131953516;
    public static int text_page_star = 2131953624;
    public static int text_page_wealth = 2131953625;
    public static int text_release = 2131953636;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] QuViewFanProgressBar = {
            2130968856, 2130968857, 2130968897, 2130969331,
            2130969339, 2130969340, 2130969341, 2130969342,
            2130969740, 2130969741, 2130969742, 2130969743,
            2130970264, 2130970265
    };

    public static int QuViewFanProgressBar_centerX = 0;
    public static int QuViewFanProgressBar_centerY = 1;
    public static int QuViewFanProgressBar_circleMaxProgress = 2;
    public static int QuViewFanProgressBar_initStyle = 3;
    public static int QuViewFanProgressBar_internalAlpha = 4;
    public static int QuViewFanProgressBar_internalBackgroundColor = 5;
    public static int QuViewFanProgressBar_internalDirection = 6;
    public static int QuViewFanProgressBar_internalRadius = 7;
    public static int QuViewFanProgressBar_outAlpha = 8;
    public static int QuViewFanProgressBar_outBackgroundColor = 9;
    public static int QuViewFanProgressBar_outDirection = 10;
    public static int QuViewFanProgressBar_outRadius = 11;
    public static int QuViewFanProgressBar_qu_circleProgress = 12;
    public static int QuViewFanProgressBar_qu_startAngle = 13;
  }

  public static final class color {
    private color() {}

    public static int color_29172F = 2131099778;
    public static int color_2B182E = 2131099780;
    public static int color_471D2A = 2131099805;
  }

  public static final class id {
    private id() {}

    public static int aliyun_back = 2131361905;
    public static int aliyun_crop_progress = 2131361906;
    public static int aliyun_crop_progress_bg = 2131361907;
    public static int aliyun_duration_txt = 2131361908;
    public static int aliyun_list_layout = 2131361909;
    public static int aliyun_next = 2131361910;
    public static int aliyun_seek_bar = 2131361911;
    public static int aliyun_video_surfaceLayout = 2131361912;
    public static int aliyun_video_tailor_frame = 2131361913;
    public static int aliyun_video_tailor_image_list = 2131361914;
    public static int aliyun_video_tailor_img_item = 2131361915;
    public static int aliyun_video_textureview = 2131361916;
    public static int circularProgressBar = 2131362145;
    public static int cl_content = 2131362155;
    public static int cl_top = 2131362184;
    public static int cl_video = 2131362187;
    public static int clockwise = 2131362192;
    public static int counterclockwise = 2131362252;
    public static int divider4 = 2131362337;
    public static int divider5 = 2131362338;
    public static int empty = 2131362378;
    public static int et_content = 2131362404;
    public static int fill = 2131362453;
    public static int fl_mask = 2131362505;
    public static int footerview = 2131362542;
    public static int glsurface_view = 2131362578;
    public static int group_start_record = 2131362634;
    public static int image_close = 2131362778;
    public static int image_url = 2131362788;
    public static int image_video = 2131362789;
    public static int image_video_pause = 2131362790;
    public static int iv_back = 2131362925;
    public static int iv_camera_take = 2131362950;
    public static int iv_close = 2131362968;
    public static int iv_comment_num = 2131362972;
    public static int iv_cover = 2131362977;
    public static int iv_location = 2131363090;
    public static int iv_location_remove = 2131363092;
    public static int iv_love = 2131363096;
    public static int iv_love_num = 2131363100;
    public static int iv_more = 2131363120;
    public static int iv_up = 2131363287;
    public static int iv_user = 2131363288;
    public static int iv_video_close = 2131363308;
    public static int iv_video_cover = 2131363309;
    public static int iv_video_record = 2131363310;
    public static int iv_video_record_pause = 2131363311;
    public static int ll_location = 2131363437;
    public static int ll_open = 2131363444;
    public static int lla = 2131363474;
    public static int match_parent = 2131363537;
    public static int rcv_comment = 2131364061;
    public static int rcv_comment_internal = 2131364062;
    public static int recyclerview = 2131364088;
    public static int recyclerview_local = 2131364089;
    public static int refresh_footer = 2131364093;
    public static int refresh_header = 2131364094;
    public static int refresh_layout = 2131364095;
    public static int rl_camera_take = 2131364164;
    public static int rl_content = 2131364167;
    public static int status_bar = 2131364417;
    public static int titlebar_iv_left = 2131364545;
    public static int trim_root = 2131364588;
    public static int tvSend = 2131364614;
    public static int tvTooSay = 2131364618;
    public static int tv_cancel = 2131364701;
    public static int tv_comment_dele = 2131364731;
    public static int tv_comment_element = 2131364732;
    public static int tv_comment_msg = 2131364733;
    public static int tv_comment_num = 2131364734;
    public static int tv_content = 2131364743;
    public static int tv_local = 2131364972;
    public static int tv_location = 2131364973;
    public static int tv_name = 2131365028;
    public static int tv_no_location = 2131365041;
    public static int tv_open = 2131365056;
    public static int tv_right_bar = 2131365153;
    public static int tv_select_photo_video = 2131365175;
    public static int tv_switch_camera = 2131365216;
    public static int tv_tab_pictures = 2131365219;
    public static int tv_tab_video = 2131365223;
    public static int tv_take_photo = 2131365225;
    public static int tv_take_video = 2131365226;
    public static int tv_title = 2131365246;
    public static int tv_user_name = 2131365270;
    public static int tv_video_record_time = 2131365278;
    public static int view_line = 2131365421;
    public static int view_pictures = 2131365447;
    public static int view_title_bar = 2131365464;
    public static int view_video = 2131365474;
  }
}
