package com.fv.live.infocard;

public final class R {
    private R() {
    }

    public static final class color {
        public static int color_0A868D = 2131099753;
        public static int color_6FB0AA = 2131099830;
        public static int color_8D5F0A = 2131099861;
        public static int color_999f6e3d = 2131099880;
        public static int color_9E5915 = 2131099884;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_black_del_btn = 2131230883;
        public static int bg_info_card_auth = 2131230925;
        public static int bg_mystical_card = 2131230947;
        public static int bg_user_info_card = 2131231001;
        public static int icon_anchor_info_auth = 2131231330;
        public static int icon_anchor_info_card_badge_right = 2131231331;
        public static int icon_anchor_info_card_berm = 2131231332;
        public static int icon_anchor_info_card_fans = 2131231333;
        public static int icon_anchor_info_card_gift = 2131231334;
        public static int icon_info_card_auth_line = 2131231480;
        public static int icon_info_card_badge_left = 2131231481;
        public static int icon_info_card_badge_right = 2131231482;
        public static int icon_info_card_badge_seat = 2131231483;
        public static int icon_info_card_cancel_follow = 2131231484;
        public static int icon_info_card_copy_v2 = 2131231485;
        public static int icon_info_card_follow = 2131231486;
        public static int icon_mystical_avatar = 2131231595;
        public static int icon_user_info_card_more = 2131231805;
        public static int item_relationship_bg = 2131231869;
        public static int mini_info_card_copy = 2131232002;
        public static int mini_info_card_cp_bg = 2131232003;
        public static int mini_info_card_female = 2131232004;
        public static int mini_info_card_gift_button = 2131232005;
        public static int mini_info_card_gift_wall_arrow = 2131232006;
        public static int mini_info_card_gift_wall_bg = 2131232007;
        public static int mini_info_card_gradient_panel = 2131232008;
        public static int mini_info_card_more = 2131232009;
        public static int mini_info_card_relationship_arrow = 2131232011;
        public static int mini_info_card_relationship_bg = 2131232012;
        public static int mini_info_card_white_panel = 2131232013;
        public static int rooms_third_common_head_portrait = 2131232667;
        public static int shape_ffffff_12 = 2131233231;
        public static int shape_mini_info_card_avatar_border = 2131233279;
        public static int shape_mini_info_card_gift_level = 2131233280;
        public static int shape_mini_info_card_relation_brother = 2131233281;
        public static int shape_mini_info_card_relation_buddy = 2131233282;
        public static int shape_mini_info_card_relation_cp = 2131233283;
        public static int shape_mini_info_card_relation_friend = 2131233284;
        public static int shape_mini_info_card_secondary_button = 2131233285;
        public static int shape_paipai_relationship_bottom_dialog_bg = 2131233299;
        public static int user_info_card_arrow_right = 2131233728;
        public static int user_info_card_badge_bg = 2131233729;
        public static int user_info_card_badge_empty = 2131233730;
        public static int user_info_card_empty_relationship = 2131233731;
        public static int user_info_card_gift_wall_bg = 2131233732;
        public static int user_info_card_paipai_relationship_bg = 2131233733;
        public static int user_info_card_relationship_type_1 = 2131233734;
        public static int user_info_card_relationship_type_2 = 2131233735;
        public static int user_info_card_relationship_type_3 = 2131233736;
        public static int user_info_card_relationship_type_4 = 2131233737;

        private drawable() {
        }
    }

    public static final class dimen {
        public static int dp_size_33 = 2131165511;

        private dimen() {
        }
    }

    public static final class id {
        public static int avatar_frame_view = 2131361963;
        public static int barrier = 2131361986;
        public static int bg_anchor_info_name = 2131361995;
        public static int cl_gift_wall = 2131362164;
        public static int cl_info_card_auth = 2131362167;
        public static int cl_relationship = 2131362176;
        public static int cl_report = 2131362177;
        public static int fl_avatar = 2131362472;
        public static int fl_avatar_content = 2131362473;
        public static int fl_relationship_cp = 2131362518;
        public static int flow_badges = 2131362537;
        public static int guideline = 2131362640;
        public static int guideline2 = 2131362641;
        public static int guideline3 = 2131362642;
        public static int guideline_vertical = 2131362643;
        public static int guideline_vertical_1 = 2131362644;
        public static int hf_anchor_info_card = 2131362661;
        public static int hf_anchor_info_card_badge_left = 2131362662;
        public static int hf_anchor_info_card_badge_right = 2131362663;
        public static int hf_anchor_info_card_badge_title = 2131362664;
        public static int hf_anchor_info_card_head_avatar = 2131362665;
        public static int hf_anchor_info_card_head_avatar_frame = 2131362666;
        public static int hf_anchor_info_card_head_pet = 2131362667;
        public static int hf_anchor_info_card_more = 2131362668;
        public static int hf_anchor_info_card_title = 2131362669;
        public static int hf_anchor_info_live = 2131362670;
        public static int hf_anchor_info_live_gif = 2131362671;
        public static int hf_info_card_at = 2131362689;
        public static int hf_info_card_follow = 2131362690;
        public static int hf_info_card_gift = 2131362691;
        public static int hf_info_card_msg = 2131362692;
        public static int hf_info_close = 2131362693;
        public static int hf_user_info_card_badge_seat = 2131362708;
        public static int hf_user_info_card_head_avatar = 2131362709;
        public static int hf_user_info_card_more = 2131362710;
        public static int hf_user_info_card_rank = 2131362711;
        public static int hf_user_info_card_rank_steps = 2131362712;
        public static int image_bg = 2131362775;
        public static int info_card_frame_view = 2131362823;
        public static int item_hf_user_info_card_badge = 2131362863;
        public static int iv_avatar = 2131362922;
        public static int iv_black = 2131362932;
        public static int iv_black_avatar = 2131362933;
        public static int iv_blackicon = 2131362935;
        public static int iv_blackicon_1 = 2131362936;
        public static int iv_close = 2131362968;
        public static int iv_gender = 2131363029;
        public static int iv_gift = 2131363030;
        public static int iv_info_card_background = 2131363068;
        public static int iv_panel_gradient = 2131363156;
        public static int iv_relationship_avatar = 2131363204;
        public static int iv_relationship_cp = 2131363205;
        public static int iv_report = 2131363208;
        public static int iv_tail_light = 2131363259;
        public static int line = 2131363373;
        public static int ll_actions = 2131363401;
        public static int ll_identity = 2131363430;
        public static int ll_name = 2131363441;
        public static int recyclerview = 2131364088;
        public static int refresh_footer = 2131364093;
        public static int refresh_header = 2131364094;
        public static int refresh_layout = 2131364095;
        public static int rv_anchor_info_card_badge = 2131364249;
        public static int rv_gift_wall = 2131364265;
        public static int rv_info_card_auth = 2131364269;
        public static int rv_invite_list = 2131364270;
        public static int rv_relationship = 2131364279;
        public static int title = 2131364522;
        public static int tv_age = 2131364633;
        public static int tv_anchor_info_card_berm = 2131364646;
        public static int tv_anchor_info_card_fans = 2131364647;
        public static int tv_anchor_info_card_id = 2131364648;
        public static int tv_anchor_info_card_name = 2131364649;
        public static int tv_anchor_info_card_report = 2131364650;
        public static int tv_anchor_info_card_sect = 2131364651;
        public static int tv_anchor_info_card_sign = 2131364652;
        public static int tv_black = 2131364684;
        public static int tv_black_del = 2131364685;
        public static int tv_black_list = 2131364686;
        public static int tv_black_nick = 2131364688;
        public static int tv_cancel = 2131364701;
        public static int tv_follow_no = 2131364824;
        public static int tv_follow_yes = 2131364830;
        public static int tv_gift_wall_level = 2131364858;
        public static int tv_gift_wall_light_count = 2131364859;
        public static int tv_gift_wall_title = 2131364860;
        public static int tv_info_card_auth = 2131364915;
        public static int tv_item_relationship = 2131364936;
        public static int tv_kick_duration_one_month = 2131364940;
        public static int tv_kick_duration_two_hours = 2131364941;
        public static int tv_relationship_cp = 2131365137;
        public static int tv_relationship_empty = 2131365138;
        public static int tv_relationship_title = 2131365139;
        public static int tv_relationship_type = 2131365140;
        public static int tv_title = 2131365246;
        public static int tv_user_id = 2131365263;
        public static int tv_user_info_card_copy = 2131365264;
        public static int tv_user_info_card_id = 2131365265;
        public static int tv_user_info_card_name = 2131365266;
        public static int tv_user_info_card_sect = 2131365267;
        public static int tv_user_info_card_sect_separator = 2131365268;
        public static int tv_user_info_card_sign = 2131365269;
        public static int view_anchor_info_card_berm = 2131365369;
        public static int view_anchor_info_card_fans = 2131365370;
        public static int view_anchor_info_card_sect = 2131365371;
        public static int view_content = 2131365387;
        public static int view_gender = 2131365402;
        public static int view_info_card_auth_line = 2131365417;
        public static int view_line = 2131365421;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_anchor_info_card = 2131558564;
        public static int dialog_badge_list = 2131558568;
        public static int dialog_blacklist_report = 2131558571;
        public static int dialog_item_black_record = 2131558620;
        public static int dialog_mystical_card = 2131558623;
        public static int dialog_paipai_relationship_list = 2131558627;
        public static int dialog_room_blacklist = 2131558646;
        public static int dialog_user_info_card = 2131558667;
        public static int item_gift_wall_prop = 2131558846;
        public static int item_mini_info_card_relationship = 2131558875;
        public static int item_paipai_relationship = 2131558882;
        public static int item_popup_info_card_auth = 2131558892;
        public static int item_user_info_card_achievement = 2131558975;
        public static int item_user_info_card_badge = 2131558976;
        public static int item_user_info_card_name_plate = 2131558977;
        public static int item_user_info_card_noble_badge = 2131558978;
        public static int item_user_info_card_paipai_relationship = 2131558979;
        public static int layout_kick_out_duration = 2131559014;
        public static int popup_info_card_auth = 2131559136;

        private layout() {
        }
    }

    public static final class string {
        public static int cannot_attention_self = 2131951804;
        public static int cannot_private_chat_self = 2131951805;
        public static int cannot_talk_self = 2131951806;
        public static int del_blacklist = 2131951861;
        public static int disable_speck_duration_15_min = 2131951862;
        public static int disable_speck_duration_1_day = 2131951863;
        public static int kick_out_duration_1_month = 2131952023;
        public static int kick_out_duration_2_hours = 2131952024;
        public static int more_dialog_room_black = 2131952137;
        public static int text_anchor_live = 2131953507;
        public static int text_info_card_copy = 2131953540;
        public static int text_info_card_report = 2131953541;
        public static int text_info_card_sign = 2131953542;
        public static int text_report_title = 2131953638;

        private string() {
        }
    }
}
