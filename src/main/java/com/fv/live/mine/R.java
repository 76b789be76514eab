package com.fv.live.mine;

public final class R {

    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int right_to_left_in = 2130837583;
        public static int right_to_left_out = 2130837584;
    }

    public static final class attr {
        private attr() {
        }

        public static int mineStatLabel = 2130969667;
    }

    public static final class color {
        private color() {
        }

        public static int color_05ffffff = 2131099750;
        public static int color_14688f = 2131099759;
        public static int color_1469503D = 2131099760;
        public static int color_1c1c1c = 2131099769;
        public static int color_33000000 = 2131099785;
        public static int color_4aaeca = 2131099808;
        public static int color_69503D = 2131099824;
        public static int color_8D5F0A = 2131099861;
        public static int color_9B8661 = 2131099883;
        public static int color_BBA595 = 2131099895;
        public static int color_DD4B52 = 2131099908;
        public static int color_FDFAF0 = 2131099929;
        public static int color_FFEBBA = 2131099949;
        public static int color_FFFEFB = 2131099956;
        public static int color_ccfdfdfd = 2131099987;
        public static int color_f2e4c1 = 2131100021;
        public static int color_ffebba = 2131100082;
        public static int color_fff4d8a0 = 2131100086;
        public static int color_fff5e3 = 2131100089;
        public static int purple_200 = 2131100820;
        public static int purple_500 = 2131100821;
        public static int purple_700 = 2131100822;
        public static int teal_200 = 2131101057;
        public static int teal_700 = 2131101058;
        public static int white = 2131101159;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int bg_bill_time_filter_pop = 2131230882;
        public static int bg_mine_noble_guide = 2131230931;
        public static int bg_mine_noble_guide_action = 2131230932;
        public static int bg_mine_noble_guide_opened = 2131230933;
        public static int bg_mine_visual_upgrade = 2131230934;
        public static int ic_mine_action_customer = 2131231251;
        public static int ic_mine_action_edit = 2131231252;
        public static int ic_mine_action_setting = 2131231253;
        public static int ic_mine_anchor_center_visual_small = 2131231254;
        public static int ic_mine_anchor_center_visual_upgrade = 2131231255;
        public static int ic_mine_copy = 2131231256;
        public static int ic_mine_footstep_visual_upgrade = 2131231257;
        public static int ic_mine_gender_female = 2131231258;
        public static int ic_mine_guild_visual_small = 2131231259;
        public static int ic_mine_guild_visual_upgrade = 2131231260;
        public static int ic_mine_invite_visual_upgrade = 2131231261;
        public static int ic_mine_level_visual_upgrade = 2131231262;
        public static int ic_mine_noble_guide = 2131231263;
        public static int ic_mine_noble_visual_upgrade = 2131231264;
        public static int ic_mine_outfit_visual_upgrade = 2131231265;
        public static int ic_mine_profile_arrow = 2131231266;
        public static int ic_mine_props_visual_upgrade = 2131231267;
        public static int ic_mine_rank_arrow = 2131231268;
        public static int ic_mine_service_arrow = 2131231269;
        public static int ic_mine_service_arrow_small = 2131231270;
        public static int ic_mine_wallet_visual_upgrade = 2131231271;
        public static int icon_anchor_center = 2131231326;
        public static int icon_anchor_center_sign = 2131231327;
        public static int icon_bill_time_down = 2131231346;
        public static int icon_bill_time_up = 2131231347;
        public static int icon_filter_line = 2131231417;
        public static int icon_live_down = 2131231500;
        public static int icon_live_send_giftnum = 2131231509;
        public static int icon_mine_anchor_center = 2131231538;
        public static int icon_mine_bottom_bg = 2131231539;
        public static int icon_mine_bottom_classify = 2131231540;
        public static int icon_mine_bottom_footstep = 2131231541;
        public static int icon_mine_bottom_operation = 2131231542;
        public static int icon_mine_bottom_pet = 2131231543;
        public static int icon_mine_bottom_task = 2131231544;
        public static int icon_mine_classify_bag = 2131231545;
        public static int icon_mine_classify_bill = 2131231546;
        public static int icon_mine_classify_dress = 2131231547;
        public static int icon_mine_classify_host_center = 2131231548;
        public static int icon_mine_classify_prop = 2131231549;
        public static int icon_mine_classify_recharge = 2131231550;
        public static int icon_mine_classify_shop = 2131231551;
        public static int icon_mine_footstep_back = 2131231552;
        public static int icon_mine_guild_default = 2131231553;
        public static int icon_mine_head_avatar_frame = 2131231555;
        public static int icon_mine_head_customer = 2131231556;
        public static int icon_mine_head_edit = 2131231557;
        public static int icon_mine_head_setting = 2131231558;
        public static int icon_mine_head_user_more = 2131231559;
        public static int icon_mine_login_arrow = 2131231560;
        public static int icon_mine_more = 2131231561;
        public static int icon_mine_my_footstep = 2131231562;
        public static int icon_mine_my_footstep_small = 2131231563;
        public static int icon_mine_my_level = 2131231564;
        public static int icon_mine_my_level_small = 2131231565;
        public static int icon_mine_my_outfit = 2131231566;
        public static int icon_mine_my_outfit_small = 2131231567;
        public static int icon_mine_my_props = 2131231568;
        public static int icon_mine_my_props_small = 2131231569;
        public static int icon_mine_my_wallet = 2131231570;
        public static int icon_mine_my_wallet_small = 2131231571;
        public static int icon_mine_privilege_center = 2131231572;
        public static int icon_room_living = 2131231715;
        public static int icon_sign_ok = 2131231753;
        public static int icon_sign_remind_off = 2131231754;
        public static int icon_sign_remind_on = 2131231755;
        public static int iv_un_pay = 2131231944;
        public static int shape_00000000_99000000 = 2131232999;
        public static int shape_05ffffff_10 = 2131233009;
        public static int shape_33000000_10 = 2131233045;
        public static int shape_33000000_16 = 2131233046;
        public static int shape_33000000_8 = 2131233047;
        public static int shape_ffd400_f6fa00_20 = 2131233200;
        public static int shape_fff8d9_ffbf8f_25 = 2131233225;
    }

    public static final class id {
        private id() {
        }

        public static int banner_arc_gift = 2131361980;
        public static int cl_activity_banner = 2131362148;
        public static int cl_content = 2131362155;
        public static int cl_mine_service = 2131362170;
        public static int cl_root = 2131362178;
        public static int cl_sign = 2131362181;
        public static int cl_user_info = 2131362185;
        public static int cl_user_privilege = 2131362186;
        public static int container = 2131362225;
        public static int divider_mine_anchor_recruit = 2131362342;
        public static int divider_mine_guild = 2131362343;
        public static int edittext = 2131362372;
        public static int group_mine_anchor_center = 2131362606;
        public static int group_mine_anchor_invite_reward = 2131362607;
        public static int group_mine_anchor_recruit = 2131362608;
        public static int group_mine_dynamics = 2131362609;
        public static int group_mine_fans = 2131362610;
        public static int group_mine_follow = 2131362611;
        public static int group_mine_guild_info = 2131362612;
        public static int group_mine_info = 2131362613;
        public static int group_mine_manager = 2131362614;
        public static int group_mine_my_footstep = 2131362615;
        public static int group_mine_my_level = 2131362616;
        public static int group_mine_my_noble = 2131362617;
        public static int group_mine_my_outfit = 2131362618;
        public static int group_mine_my_props = 2131362619;
        public static int group_mine_my_wallet = 2131362620;
        public static int group_mine_no_login = 2131362621;
        public static int group_mine_noble_guide = 2131362622;
        public static int group_mine_onekey_login = 2131362623;
        public static int group_mine_prop_mall = 2131362624;
        public static int group_mine_top = 2131362625;
        public static int head = 2131362648;
        public static int hf_avatar = 2131362672;
        public static int hf_avatar_live = 2131362673;
        public static int hf_pic = 2131362698;
        public static int image_back = 2131362774;
        public static int imgleave = 2131362817;
        public static int item_cl_follow = 2131362850;
        public static int item_cl_manage = 2131362851;
        public static int ivMineHeadLive = 2131362893;
        public static int iv_clear_manage = 2131362965;
        public static int iv_mine_gender = 2131363112;
        public static int iv_mine_head_avatar = 2131363113;
        public static int iv_mine_head_customer = 2131363114;
        public static int iv_mine_head_edit = 2131363115;
        public static int iv_mine_head_setting = 2131363116;
        public static int iv_mine_head_user_rank = 2131363117;
        public static int iv_mine_noble_guide_banner = 2131363118;
        public static int iv_oval = 2131363154;
        public static int iv_sign_remind = 2131363247;
        public static int llRoot = 2131363396;
        public static int ll_big_gift = 2131363406;
        public static int ll_golden = 2131363423;
        public static int ll_num = 2131363443;
        public static int ll_send_gift_num = 2131363466;
        public static int ll_time = 2131363470;
        public static int llend = 2131363478;
        public static int magic_indicator = 2131363524;
        public static int myrcv_list = 2131363641;
        public static int rcv_list = 2131364063;
        public static int recyclerView = 2131364082;
        public static int recyclerview = 2131364088;
        public static int recyclerview_sign = 2131364091;
        public static int refresh_footer = 2131364093;
        public static int refresh_header = 2131364094;
        public static int refresh_layout = 2131364095;
        public static int rv_bill_time_filter = 2131364253;
        public static int status_bar = 2131364417;
        public static int tvDay = 2131364603;
        public static int tvNum = 2131364609;
        public static int tvTime = 2131364616;
        public static int tv_avatar_live = 2131364668;
        public static int tv_big_gift = 2131364674;
        public static int tv_bill_content = 2131364675;
        public static int tv_bill_income = 2131364676;
        public static int tv_bill_recharge = 2131364677;
        public static int tv_bill_send = 2131364678;
        public static int tv_bill_time = 2131364679;
        public static int tv_bill_title = 2131364680;
        public static int tv_bill_use = 2131364681;
        public static int tv_dynamics_num = 2131364779;
        public static int tv_empty = 2131364785;
        public static int tv_filter_text = 2131364815;
        public static int tv_follow = 2131364820;
        public static int tv_footstep_alias = 2131364832;
        public static int tv_footstep_room_num = 2131364833;
        public static int tv_footstep_time = 2131364834;
        public static int tv_golden = 2131364864;
        public static int tv_live_center = 2131364954;
        public static int tv_live_time = 2131364968;
        public static int tv_manager_time_end = 2131364982;
        public static int tv_mine_all_banner = 2131364994;
        public static int tv_mine_fans = 2131364996;
        public static int tv_mine_fast_login = 2131364997;
        public static int tv_mine_follow = 2131364998;
        public static int tv_mine_head_user_rank = 2131365000;
        public static int tv_mine_manager = 2131365002;
        public static int tv_mine_no_login = 2131365005;
        public static int tv_mine_onekey_login = 2131365006;
        public static int tv_mine_other_login = 2131365007;
        public static int tv_mine_profile_home = 2131365008;
        public static int tv_mine_room_number = 2131365009;
        public static int tv_mine_security_num = 2131365010;
        public static int tv_mine_security_num_tip = 2131365011;
        public static int tv_mine_task_center = 2131365013;
        public static int tv_mine_username = 2131365014;
        public static int tv_name = 2131365028;
        public static int tv_num = 2131365050;
        public static int tv_room_num = 2131365160;
        public static int tv_send_gift_num = 2131365180;
        public static int tv_sign = 2131365192;
        public static int tv_sign_day = 2131365194;
        public static int tv_sign_num = 2131365195;
        public static int tv_sign_remind = 2131365196;
        public static int tv_tax_detail = 2131365227;
        public static int tv_time = 2131365241;
        public static int tv_title = 2131365246;
        public static int tv_user_alias = 2131365262;
        public static int verticalIndicator = 2131365353;
        public static int view_filter_line = 2131365395;
        public static int view_line = 2131365421;
        public static int view_mine_center = 2131365429;
        public static int view_mine_head = 2131365431;
        public static int view_title_bar = 2131365464;
        public static int viewpager = 2131365476;
        public static int vp_mine_bill = 2131365502;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_mine_bill = 2131558470;
        public static int activity_mine_fans = 2131558471;
        public static int activity_mine_folllow_fans = 2131558472;
        public static int activity_mine_follow = 2131558473;
        public static int activity_mine_foot_step = 2131558474;
        public static int activity_mine_hot_event = 2131558475;
        public static int activity_mine_live_data = 2131558477;
        public static int activity_mine_reward_activity = 2131558478;
        public static int fragment_bill_send = 2131558678;
        public static int fragment_mine = 2131558701;
        public static int fragment_mine_follow = 2131558702;
        public static int fragment_mine_manager = 2131558703;
        public static int item_activity_banner = 2131558803;
        public static int item_day_list = 2131558821;
        public static int item_hot_event = 2131558861;
        public static int item_live_data = 2131558866;
        public static int item_mine_bill = 2131558869;
        public static int item_mine_follow = 2131558870;
        public static int item_mine_footstep = 2131558871;
        public static int item_mine_home_footstep = 2131558872;
        public static int item_mine_home_sign = 2131558873;
        public static int item_mine_manage = 2131558874;
        public static int item_popup_bill_time_filter = 2131558889;
        public static int item_reward_info = 2131558925;
        public static int popup_bill_time_filter = 2131559133;
        public static int view_mine_page_center = 2131559359;
        public static int view_mine_page_head = 2131559360;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131951714;
        public static int text_cancel_follow = 2131953510;
        public static int text_clear_mine_footstep = 2131953511;
        public static int text_live_big_gift = 2131953544;
        public static int text_live_data_num = 2131953545;
        public static int text_live_golden = 2131953546;
        public static int text_live_num = 2131953549;
        public static int text_live_send_gift_num = 2131953550;
        public static int text_live_time = 2131953551;
        public static int text_mine_all_user = 2131953555;
        public static int text_mine_anchor_recruit = 2131953556;
        public static int text_mine_bill = 2131953557;
        public static int text_mine_bill_empty = 2131953558;
        public static int text_mine_bill_income = 2131953559;
        public static int text_mine_bill_recharge = 2131953560;
        public static int text_mine_bill_send = 2131953561;
        public static int text_mine_bill_use = 2131953562;
        public static int text_mine_classify_bag = 2131953563;
        public static int text_mine_classify_bill = 2131953564;
        public static int text_mine_classify_dress = 2131953565;
        public static int text_mine_classify_host_center = 2131953566;
        public static int text_mine_classify_operation = 2131953567;
        public static int text_mine_classify_prop = 2131953568;
        public static int text_mine_classify_recharge = 2131953569;
        public static int text_mine_classify_shop = 2131953570;
        public static int text_mine_clear = 2131953571;
        public static int text_mine_coin_upgrade = 2131953572;
        public static int text_mine_copy_success = 2131953573;
        public static int text_mine_fans = 2131953574;
        public static int text_mine_fans_empty = 2131953575;
        public static int text_mine_fast_login = 2131953576;
        public static int text_mine_follow = 2131953577;
        public static int text_mine_follow_empty = 2131953578;
        public static int text_mine_follow_search_hint = 2131953579;
        public static int text_mine_footstep = 2131953580;
        public static int text_mine_footstep_empty = 2131953581;
        public static int text_mine_go_exchange = 2131953582;
        public static int text_mine_go_recharge = 2131953583;
        public static int text_mine_gold_bean = 2131953584;
        public static int text_mine_gold_coin = 2131953585;
        public static int text_mine_guild_entry = 2131953586;
        public static int text_mine_head_dynamics = 2131953587;
        public static int text_mine_head_fans = 2131953588;
        public static int text_mine_head_fans_title = 2131953589;
        public static int text_mine_head_follow = 2131953590;
        public static int text_mine_head_manager = 2131953591;
        public static int text_mine_hot_activity = 2131953592;
        public static int text_mine_invite_reward = 2131953593;
        public static int text_mine_live_center = 2131953594;
        public static int text_mine_manager = 2131953595;
        public static int text_mine_manager_empty = 2131953596;
        public static int text_mine_my_fans = 2131953597;
        public static int text_mine_my_follow = 2131953598;
        public static int text_mine_my_level = 2131953599;
        public static int text_mine_my_noble = 2131953600;
        public static int text_mine_my_outfit = 2131953601;
        public static int text_mine_my_props = 2131953602;
        public static int text_mine_my_wallet = 2131953603;
        public static int text_mine_no_login = 2131953604;
        public static int text_mine_noble_guide_action_open = 2131953605;
        public static int text_mine_noble_guide_action_view = 2131953606;
        public static int text_mine_noble_guide_opened = 2131953607;
        public static int text_mine_noble_guide_unopened = 2131953608;
        public static int text_mine_onekey_login = 2131953609;
        public static int text_mine_other_login = 2131953610;
        public static int text_mine_privilege = 2131953611;
        public static int text_mine_prop_mall = 2131953612;
        public static int text_mine_room_number_copy = 2131953613;
        public static int text_mine_room_number_format = 2131953614;
        public static int text_mine_security_num = 2131953615;
        public static int text_mine_service_center = 2131953616;
        public static int text_mine_sign_day = 2131953617;
        public static int text_mine_sign_remind = 2131953618;
        public static int text_mine_svip = 2131953619;
        public static int text_mine_task_center = 2131953620;
        public static int text_mine_vip = 2131953621;
    }

    public static final class style {
        private style() {
        }

        public static int style_one_px_vertical_line = 2132018473;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] MineStatTextView = {2130969667};
        public static int MineStatTextView_mineStatLabel = 0;
    }
}
