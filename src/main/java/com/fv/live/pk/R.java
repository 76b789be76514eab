package com.fv.live.pk;

public final class R {
    private R() {
    }

    public static final class color {
        public static int color_1469503D = 2131099760;
        public static int color_4e7ca1 = 2131099811;
        public static int color_8 = 2131099841;
        public static int color_d55908 = 2131099992;
        public static int color_dd4b52 = 2131100001;
        public static int color_eb8400 = 2131100015;
        public static int color_f98d00 = 2131100033;
        public static int color_fffefb = 2131100095;
        public static int purple_200 = 2131100820;
        public static int transparent = 2131101067;

        private color() {
        }
    }

    public static final class dimen {
        public static int dp_164 = 2131165374;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_again_pk = 2131230878;
        public static int bg_close_pk = 2131230887;
        public static int bg_divider = 2131230896;
        public static int bg_pk_match_btn_change = 2131230952;
        public static int bg_pk_setting = 2131230953;
        public static int bg_pk_timer = 2131230954;
        public static int empty_list = 2131231129;
        public static int icon_clear_search = 2131231368;
        public static int icon_friend_pk_begin = 2131231429;
        public static int icon_host = 2131231474;
        public static int icon_multi_pk_host_label = 2131231581;
        public static int icon_pk_btn = 2131231614;
        public static int icon_pk_center = 2131231615;
        public static int icon_pk_close = 2131231616;
        public static int icon_pk_crown = 2131231617;
        public static int icon_pk_draw = 2131231618;
        public static int icon_pk_help = 2131231619;
        public static int icon_pk_lose = 2131231623;
        public static int icon_pk_match = 2131231624;
        public static int icon_pk_open = 2131231625;
        public static int icon_pk_shutdown_1 = 2131231628;
        public static int icon_pk_shutdown_10 = 2131231629;
        public static int icon_pk_shutdown_2 = 2131231630;
        public static int icon_pk_shutdown_3 = 2131231631;
        public static int icon_pk_shutdown_4 = 2131231632;
        public static int icon_pk_shutdown_5 = 2131231633;
        public static int icon_pk_shutdown_6 = 2131231634;
        public static int icon_pk_shutdown_7 = 2131231635;
        public static int icon_pk_shutdown_8 = 2131231636;
        public static int icon_pk_shutdown_9 = 2131231637;
        public static int icon_pk_user_portrait = 2131231638;
        public static int icon_pk_win = 2131231639;
        public static int icon_team_pk_begin = 2131231786;
        public static int item_multi_pk_host_bg = 2131231867;
        public static int item_multi_pk_other_bg = 2131231868;
        public static int iv_close = 2131231880;
        public static int iv_friend_pk = 2131231892;
        public static int iv_matching_animate = 2131231901;
        public static int iv_more = 2131231902;
        public static int iv_people_pk = 2131231907;
        public static int iv_pk_help1 = 2131231908;
        public static int iv_pk_help2 = 2131231909;
        public static int iv_pk_help3 = 2131231910;
        public static int iv_pk_left = 2131231911;
        public static int iv_pk_right = 2131231912;
        public static int iv_pk_setting_arrow = 2131231913;
        public static int iv_progress_bar_blue = 2131231914;
        public static int iv_progress_bar_red = 2131231915;
        public static int iv_random_pk = 2131231916;
        public static int iv_team_pk = 2131231933;
        public static int pk_bar_mvp_user_icon_blue = 2131232109;
        public static int pk_bar_mvp_user_icon_red = 2131232110;
        public static int pk_mvp_integral_mvp = 2131232112;
        public static int pk_mvp_user_icon_empty = 2131232113;
        public static int pk_operation_text_bg = 2131232114;
        public static int pk_shape_mvp_border = 2131232115;
        public static int pk_shape_mvp_integral_bg = 2131232116;
        public static int pk_start_btn = 2131232117;
        public static int selector_pk_start = 2131232993;
        public static int shape_4b73dd_9dp = 2131233058;
        public static int shape_4e7ca1_10 = 2131233067;
        public static int shape_994c3f_16 = 2131233083;
        public static int shape_994c3f_22 = 2131233084;
        public static int shape_bba595_4 = 2131233095;
        public static int shape_cancel_match = 2131233124;
        public static int shape_dd4b52_10 = 2131233135;
        public static int shape_dd4b52_9dp = 2131233136;
        public static int shape_ddcaba_22 = 2131233137;
        public static int shape_eee1d6_10 = 2131233145;
        public static int shape_ffdda6_15 = 2131233219;
        public static int shape_fffefb_8 = 2131233228;

        private drawable() {
        }
    }

    public static final class ViewIds extends id {
    }

    public static class id {
        public static int avatar = 2131361956;
        public static int badge = 2131361968;
        public static int badge1 = 2131361969;
        public static int bg = 2131361991;
        public static int btn_change = 2131362046;
        public static int btn_match = 2131362058;
        public static int btn_pk = 2131362064;
        public static int button_layout = 2131362088;
        public static int cl_multi_pk = 2131362171;
        public static int divider = 2131362336;
        public static int edittext = 2131362372;
        public static int fl_friend_pk_begin = 2131362496;
        public static int game_list = 2131362564;
        public static int guideline_vertical = 2131362643;
        public static int header_divider = 2131362651;
        public static int hf_host_label = 2131362688;
        public static int hf_multi_pk_avatar = 2131362695;
        public static int hf_multi_pk_bg = 2131362696;
        public static int hf_multi_pk_crown = 2131362697;
        public static int hf_pk_again = 2131362699;
        public static int hf_pk_close = 2131362700;
        public static int hf_pk_connect_status = 2131362701;
        public static int hf_pk_invite_name = 2131362702;
        public static int hf_pk_invite_rid = 2131362703;
        public static int hf_pk_seat_avatar = 2131362704;
        public static int hf_pk_seat_host = 2131362705;
        public static int iv_animation = 2131362918;
        public static int iv_center = 2131362953;
        public static int iv_clear_search = 2131362966;
        public static int iv_close = 2131362968;
        public static int iv_more = 2131363120;
        public static int iv_multi_pk_begin = 2131363125;
        public static int iv_mvp_bg = 2131363128;
        public static int iv_mvp_integral_level = 2131363129;
        public static int iv_mvp_integral_num = 2131363130;
        public static int iv_mvp_tag = 2131363131;
        public static int iv_mvp_user = 2131363132;
        public static int iv_pk1 = 2131363160;
        public static int iv_pk2 = 2131363161;
        public static int iv_pk3 = 2131363162;
        public static int iv_pk4 = 2131363163;
        public static int iv_pk_divider = 2131363164;
        public static int iv_pk_help = 2131363165;
        public static int iv_pk_left = 2131363167;
        public static int iv_pk_me = 2131363168;
        public static int iv_pk_right = 2131363169;
        public static int iv_pk_switch = 2131363170;
        public static int iv_pk_vs = 2131363171;
        public static int iv_user_left_icon = 2131363295;
        public static int iv_user_left_icon_bg = 2131363296;
        public static int iv_user_right_icon = 2131363306;
        public static int iv_user_right_icon_bg = 2131363307;
        public static int layout_pk_team = 2131363346;
        public static int ll_btn = 2131363409;
        public static int ll_btn_start = 2131363410;
        public static int ll_change = 2131363412;
        public static int ll_pk1 = 2131363448;
        public static int ll_pk2 = 2131363449;
        public static int ll_pk3 = 2131363450;
        public static int ll_pk4 = 2131363451;
        public static int ll_text = 2131363469;
        public static int lottie = 2131363501;
        public static int magic_indicator = 2131363524;
        public static int pk_begin_view = 2131363736;
        public static int pk_header = 2131363737;
        public static int pk_layer_layout_integral = 2131363738;
        public static int pk_layer_layout_mvp = 2131363739;
        public static int pk_layer_layout_shutdown = 2131363740;
        public static int pk_layer_layout_win_lose = 2131363741;
        public static int progress_left = 2131363803;
        public static int progress_right = 2131363805;
        public static int recyclerView = 2131364082;
        public static int refresh_footer = 2131364093;
        public static int refresh_header = 2131364094;
        public static int refresh_layout = 2131364095;
        public static int rl_animation = 2131364159;
        public static int rl_avatar = 2131364160;
        public static int rl_step_1 = 2131364197;
        public static int rl_step_2 = 2131364198;
        public static int sdv_avatar = 2131364305;
        public static int sdv_avatar_self_2 = 2131364306;
        public static int team_mvp = 2131364479;
        public static int tv_again = 2131364632;
        public static int tv_alias = 2131364640;
        public static int tv_blue = 2131364691;
        public static int tv_blue_value = 2131364692;
        public static int tv_btn = 2131364695;
        public static int tv_cancel_match = 2131364702;
        public static int tv_cancel_search = 2131364703;
        public static int tv_change_num = 2131364707;
        public static int tv_close = 2131364717;
        public static int tv_count_tip = 2131364756;
        public static int tv_friend_pk = 2131364840;
        public static int tv_header = 2131364881;
        public static int tv_hint = 2131364883;
        public static int tv_hint_match_success = 2131364884;
        public static int tv_join = 2131364938;
        public static int tv_multi_pk_name = 2131365021;
        public static int tv_multi_pk_value = 2131365022;
        public static int tv_name = 2131365028;
        public static int tv_num = 2131365050;
        public static int tv_pk1 = 2131365075;
        public static int tv_pk2 = 2131365076;
        public static int tv_pk3 = 2131365077;
        public static int tv_pk4 = 2131365078;
        public static int tv_pk_invite = 2131365079;
        public static int tv_pk_opponent_alias = 2131365080;
        public static int tv_pk_pause = 2131365081;
        public static int tv_pk_timer = 2131365083;
        public static int tv_red = 2131365121;
        public static int tv_red_value = 2131365125;
        public static int tv_rid = 2131365149;
        public static int tv_setting = 2131365185;
        public static int tv_time = 2131365241;
        public static int tv_tip = 2131365244;
        public static int tv_type_name = 2131365256;
        public static int view_et_bg = 2131365393;
        public static int view_left_mvp_group = 2131365420;
        public static int view_line = 2131365421;
        public static int view_pk_timer = 2131365450;
        public static int view_right_mvp_group = 2131365454;
        public static int vp = 2131365496;
        public static int web_view = 2131365511;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_pk_friends = 2131558629;
        public static int dialog_pk_help_list = 2131558630;
        public static int dialog_pk_play = 2131558631;
        public static int dialog_pk_random = 2131558632;
        public static int dialog_pk_setting = 2131558633;
        public static int dialog_pk_start = 2131558634;
        public static int fragment_pk_friends = 2131558708;
        public static int fragment_pk_help = 2131558709;
        public static int fragment_pk_record = 2131558711;
        public static int fragment_pk_search = 2131558712;
        public static int item_multi_pk_progress = 2131558877;
        public static int item_pk_friends = 2131558886;
        public static int item_pk_help = 2131558887;
        public static int item_pk_seat = 2131558888;
        public static int layout_connect_pk_layer = 2131559005;
        public static int layout_pk_begin = 2131559019;
        public static int layout_team_pk_progress = 2131559034;
        public static int popup_pk_setting = 2131559137;
        public static int view_multi_pk_progress = 2131559361;
        public static int view_pk_select_team = 2131559363;
        public static int view_pk_timer = 2131559364;
        public static int view_room_pk_mvp_item = 2131559372;
        public static int view_room_pk_mvp_small_item = 2131559373;

        private layout() {
        }
    }

    public static final class string {
        public static int gift_pk_time_init = 2131951959;
        public static int pk_friend_list_empty = 2131952290;
        public static int pk_matching_change = 2131952291;
        public static int pk_matching_opponent_alias = 2131952292;
        public static int pk_matching_opponent_level = 2131952293;
        public static int pk_matching_start = 2131952294;
        public static int pk_search_friend_list_empty = 2131952295;
        public static int team_opposide = 2131953499;
        public static int team_ourside = 2131953500;
        public static int text_pk_inviting = 2131953627;
        public static int text_pk_mic = 2131953628;
        public static int text_pk_team_blue = 2131953629;
        public static int text_pk_team_reb = 2131953630;
        public static int text_pk_timing = 2131953631;
        public static int text_pk_waiting_invite = 2131953632;

        private string() {
        }
    }
}
