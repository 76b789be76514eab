package com.fv.live.home;

public final class R {

    public static final class color {
        public static int black = 2131099692;
        public static int color_0A868D = 2131099753;
        public static int color_30d77a = 2131099783;
        public static int color_85AFDC = 2131099850;
        public static int color_994C3F = 2131099875;
        public static int color_BC0C88 = 2131099896;
        public static int color_C78F6F = 2131099901;
        public static int color_EAC407 = 2131099917;
        public static int color_b6374c = 2131099973;
        public static int color_dd4b52 = 2131100001;
        public static int color_discover_chat_background = 2131100007;
        public static int color_ff0a868d = 2131100046;
        public static int purple_200 = 2131100820;
        public static int purple_500 = 2131100821;
        public static int purple_700 = 2131100822;
        public static int teal_200 = 2131101057;
        public static int teal_700 = 2131101058;
        public static int transparent = 2131101067;
        public static int white = 2131101159;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_announce = 2131230879;
        public static int bg_discover_visual_upgrade = 2131230895;
        public static int bg_enter_mp = 2131230898;
        public static int bg_home = 2131230915;
        public static int bg_mp1 = 2131230935;
        public static int bg_mp2 = 2131230936;
        public static int bg_mp3 = 2131230937;
        public static int bg_mp4 = 2131230938;
        public static int bg_mp5 = 2131230939;
        public static int bg_mp_new = 2131230940;
        public static int bg_mp_zb = 2131230941;
        public static int bg_my_sect_info_head = 2131230946;
        public static int bg_sect_center_screen = 2131230983;
        public static int bg_top_item = 2131230997;
        public static int bg_top_list = 2131230998;
        public static int icon_click_to_dismiss_tip = 2131231369;
        public static int icon_ec_in_rank_normal = 2131231406;
        public static int icon_ec_in_rank_special = 2131231407;
        public static int icon_econom_comany_in_rank_special = 2131231408;
        public static int icon_econom_company_in_rank_normal = 2131231409;
        public static int icon_find_black_boy = 2131231418;
        public static int icon_find_black_girl = 2131231419;
        public static int icon_find_filter = 2131231420;
        public static int icon_home_card_bg = 2131231457;
        public static int icon_my_sect_bg = 2131231583;
        public static int icon_my_sect_first_rank_bg = 2131231584;
        public static int icon_my_sect_info_rank_left_circle_first = 2131231585;
        public static int icon_my_sect_info_rank_left_circle_normal = 2131231586;
        public static int icon_my_sect_info_rank_left_circle_second = 2131231587;
        public static int icon_my_sect_info_rank_left_circle_third = 2131231588;
        public static int icon_my_sect_live = 2131231589;
        public static int icon_my_sect_normal_rank_bg = 2131231590;
        public static int icon_my_sect_second_rank_bg = 2131231591;
        public static int icon_my_sect_self_rank_bg = 2131231592;
        public static int icon_my_sect_third_rank_bg = 2131231593;
        public static int icon_my_sect_to_rank_arrow = 2131231594;
        public static int icon_rect_list_rectangle_blue = 2131231680;
        public static int icon_rect_list_rectangle_brown = 2131231681;
        public static int icon_rect_list_rectangle_gold = 2131231682;
        public static int icon_rect_list_rectangle_green = 2131231683;
        public static int icon_rect_list_rectangle_purple = 2131231684;
        public static int icon_same_gate = 2131231723;
        public static int icon_sect_center_banner = 2131231730;
        public static int icon_sect_center_name_bg = 2131231731;
        public static int icon_sect_day_rank = 2131231732;
        public static int icon_sect_flag_select = 2131231733;
        public static int icon_sect_flag_unselect = 2131231734;
        public static int icon_sect_place_holder = 2131231735;
        public static int icon_sect_rank_big_tips = 2131231736;
        public static int icon_sect_rank_index_1 = 2131231737;
        public static int icon_sect_rank_index_2 = 2131231738;
        public static int icon_sect_rank_index_3 = 2131231739;
        public static int icon_sect_rank_index_4 = 2131231740;
        public static int icon_sect_rank_index_5 = 2131231741;
        public static int icon_sect_rank_mp_blur_bg = 2131231742;
        public static int icon_sect_rank_value_bg = 2131231743;
        public static int icon_sect_week_rank = 2131231744;
        public static int iv_bird_select = 2131231875;
        public static int iv_bird_unselect = 2131231876;
        public static int iv_dragon_select = 2131231887;
        public static int iv_dragon_unselect = 2131231888;
        public static int iv_enter_group = 2131231890;
        public static int iv_jh = 2131231896;
        public static int iv_list = 2131231898;
        public static int iv_mp_back = 2131231903;
        public static int iv_search = 2131231920;
        public static int iv_teenager_logo = 2131231934;
        public static int iv_top_list_1 = 2131231938;
        public static int iv_top_list_2 = 2131231939;
        public static int iv_top_list_3 = 2131231940;
        public static int iv_top_list_back = 2131231941;
        public static int iv_top_list_rule = 2131231942;
        public static int iv_top_list_tab = 2131231943;
        public static int iv_voice_no = 2131231946;
        public static int iv_voice_yes = 2131231947;
        public static int long_bg = 2131231979;
        public static int shape_13223f = 2131233016;
        public static int shape_6bb1b5_stroke_circle_bg = 2131233072;
        public static int shape_75a5c2_10 = 2131233073;
        public static int shape_7fd8f9_12 = 2131233074;
        public static int shape_85afdc_stroke_circle_bg = 2131233078;
        public static int shape_ad000000 = 2131233088;
        public static int shape_bg_home_item = 2131233112;
        public static int shape_c78f6f_stroke_circle_bg = 2131233123;
        public static int shape_discover_chat_button = 2131233139;
        public static int shape_discover_online_dot = 2131233140;
        public static int shape_ea6234_8 = 2131233143;
        public static int shape_eac407_stroke_circle_bg = 2131233144;
        public static int shape_enter_mp_bg = 2131233147;
        public static int shape_ffffff_30 = 2131233233;

        private drawable() {
        }
    }

    public static final class dimen {
        public static int dp_126 = 2131165357;
        public static int dp_168 = 2131165376;
        public static int dp_17 = 2131165378;
        public static int dp_224 = 2131165395;
        public static int dp_234 = 2131165399;
        public static int dp_25 = 2131165401;
        public static int dp_98 = 2131165489;

        private dimen() {
        }
    }

    public static final class string {
        public static int app_name = 2131951714;
        public static int find = 2131951917;
        public static int teenager_tip = 2131953503;

        private string() {
        }
    }

    public static final class style {
        public static int FontStyle = 2132017475;

        private style() {
        }
    }

    public static final class ViewIds extends id {
    }

    public static class id {
        public static int avatar = 2131361956;
        public static int avatar1 = 2131361957;
        public static int avatar2 = 2131361958;
        public static int avatar3 = 2131361959;
        public static int badge = 2131361968;
        public static int badge1 = 2131361969;
        public static int badge12 = 2131361970;
        public static int badge2 = 2131361971;
        public static int badge22 = 2131361972;
        public static int badge3 = 2131361973;
        public static int badge32 = 2131361974;
        public static int bg_1 = 2131361992;
        public static int bg_2 = 2131361993;
        public static int bg_3 = 2131361994;
        public static int bg_announce = 2131361996;
        public static int bg_iv = 2131361998;
        public static int cl_content = 2131362155;
        public static int container = 2131362225;
        public static int fl_container = 2131362480;
        public static int fl_video_view = 2131362531;
        public static int hf_user_avatar = 2131362707;
        public static int hf_video = 2131362713;
        public static int icon_circle_bg = 2131362741;
        public static int image_url = 2131362788;
        public static int image_video_pause = 2131362790;
        public static int item_forground = 2131362853;
        public static int item_pic = 2131362875;
        public static int iv1 = 2131362882;
        public static int iv2 = 2131362883;
        public static int iv3 = 2131362884;
        public static int iv4 = 2131362885;
        public static int iv5 = 2131362886;
        public static int iv_anchor = 2131362905;
        public static int iv_back = 2131362925;
        public static int iv_background = 2131362927;
        public static int iv_bg = 2131362928;
        public static int iv_bird = 2131362931;
        public static int iv_bottom_bg = 2131362938;
        public static int iv_boy = 2131362940;
        public static int iv_dragon = 2131362997;
        public static int iv_girl = 2131363033;
        public static int iv_list = 2131363088;
        public static int iv_logo = 2131363094;
        public static int iv_mp = 2131363122;
        public static int iv_online_state = 2131363149;
        public static int iv_rank_circle_bg = 2131363195;
        public static int iv_search = 2131363219;
        public static int iv_self_icon = 2131363235;
        public static int iv_self_live = 2131363236;
        public static int iv_tip = 2131363273;
        public static int iv_title = 2131363274;
        public static int iv_voice = 2131363315;
        public static int ivbg1 = 2131363321;
        public static int ivbg2 = 2131363322;
        public static int ivbg3 = 2131363323;
        public static int ivbg4 = 2131363324;
        public static int ivbg5 = 2131363325;
        public static int ll_rank1 = 2131363455;
        public static int ll_rank2 = 2131363456;
        public static int ll_rank3 = 2131363457;
        public static int ll_rules = 2131363460;
        public static int magic_indicator = 2131363524;
        public static int media_container = 2131363560;
        public static int mp = 2131363605;
        public static int mp_name1 = 2131363606;
        public static int mp_name2 = 2131363607;
        public static int mp_name3 = 2131363608;
        public static int mp_name4 = 2131363609;
        public static int mp_name5 = 2131363610;
        public static int mp_pic = 2131363611;
        public static int rangeSeekBar = 2131363878;
        public static int recyclerView = 2131364082;
        public static int recyclerview = 2131364088;
        public static int refresh_footer = 2131364093;
        public static int refresh_header = 2131364094;
        public static int refresh_layout = 2131364095;
        public static int rl = 2131364150;
        public static int rl_play = 2131364183;
        public static int roomVideoView = 2131364203;
        public static int set_teenager = 2131364347;
        public static int status_bar = 2131364417;
        public static int titlebar = 2131364542;
        public static int tv_age = 2131364633;
        public static int tv_age_str = 2131364634;
        public static int tv_all = 2131364641;
        public static int tv_anchor_name = 2131364654;
        public static int tv_boy = 2131364694;
        public static int tv_chat = 2131364708;
        public static int tv_city = 2131364714;
        public static int tv_close = 2131364717;
        public static int tv_content = 2131364743;
        public static int tv_count = 2131364753;
        public static int tv_energy = 2131364791;
        public static int tv_energy1 = 2131364792;
        public static int tv_energy2 = 2131364793;
        public static int tv_energy3 = 2131364794;
        public static int tv_enter = 2131364797;
        public static int tv_filter_close = 2131364813;
        public static int tv_filter_sure = 2131364814;
        public static int tv_girl = 2131364861;
        public static int tv_hot_num = 2131364904;
        public static int tv_item_id = 2131364935;
        public static int tv_mp = 2131365017;
        public static int tv_name = 2131365028;
        public static int tv_name1 = 2131365029;
        public static int tv_name2 = 2131365030;
        public static int tv_name3 = 2131365031;
        public static int tv_rank = 2131365108;
        public static int tv_rules = 2131365164;
        public static int tv_self = 2131365176;
        public static int tv_self_value = 2131365177;
        public static int tv_tip = 2131365244;
        public static int tv_title = 2131365246;
        public static int tv_user = 2131365261;
        public static int video_bg = 2131365354;
        public static int video_play = 2131365360;
        public static int view_boy = 2131365381;
        public static int view_girl = 2131365410;
        public static int view_line = 2131365421;
        public static int view_online = 2131365443;
        public static int vp = 2131365496;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_top_list = 2131558517;
        public static int adapter_find_item = 2131558530;
        public static int dialog_find_filter = 2131558598;
        public static int dialog_teenager = 2131558663;
        public static int fragment_faction = 2131558687;
        public static int fragment_find = 2131558689;
        public static int fragment_home = 2131558696;
        public static int fragment_top_list = 2131558769;
        public static int header_home = 2131558782;
        public static int header_top_list = 2131558783;
        public static int item_find_picture = 2131558834;
        public static int item_home_item = 2131558854;
        public static int item_my_sect_members_rank = 2131558879;
        public static int item_sect_second_layout = 2131558939;
        public static int item_top_list = 2131558970;
        public static int layout_home_video_view = 2131559013;

        private layout() {
        }
    }

    private R() {
    }
}
