package com.fv.live.gift;

public final class R {

    public static final class color {
        public static int black = 2131099692;
        public static int color_00140516 = 2131099749;
        public static int color_140415 = 2131099758;
        public static int color_160318 = 2131099761;
        public static int color_257C98 = 2131099774;
        public static int color_290F2C = 2131099777;
        public static int color_29172F = 2131099778;
        public static int color_2B182E = 2131099780;
        public static int color_2b0e2f = 2131099781;
        public static int color_333337 = 2131099787;
        public static int color_35B2DD = 2131099792;
        public static int color_3A2F3B = 2131099794;
        public static int color_3B4FBD = 2131099795;
        public static int color_409D96 = 2131099799;
        public static int color_40ffffff = 2131099802;
        public static int color_423143 = 2131099804;
        public static int color_471D2A = 2131099805;
        public static int color_48304C = 2131099806;
        public static int color_4f1d53 = 2131099812;
        public static int color_5289CE = 2131099813;
        public static int color_5A455B = 2131099815;
        public static int color_61CADF = 2131099819;
        public static int color_6285b4 = 2131099820;
        public static int color_66ffffff = 2131099823;
        public static int color_69503D = 2131099824;
        public static int color_6ACFF5 = 2131099826;
        public static int color_6BE795 = 2131099827;
        public static int color_6C42A8 = 2131099828;
        public static int color_75D9FF = 2131099835;
        public static int color_8cffffff = 2131099863;
        public static int color_953C00 = 2131099868;
        public static int color_99160318 = 2131099874;
        public static int color_994c3f = 2131099876;
        public static int color_995BD2 = 2131099877;
        public static int color_99ffffff = 2131099882;
        public static int color_9E5915 = 2131099884;
        public static int color_A765AC = 2131099890;
        public static int color_AECAFF = 2131099892;
        public static int color_B17B2C = 2131099893;
        public static int color_B9E1F0 = 2131099894;
        public static int color_BF940D = 2131099897;
        public static int color_C44047 = 2131099899;
        public static int color_C44083 = 2131099900;
        public static int color_D04414 = 2131099904;
        public static int color_D27700 = 2131099905;
        public static int color_D77110 = 2131099906;
        public static int color_D7FFFF = 2131099907;
        public static int color_DD9464 = 2131099909;
        public static int color_DDCABA = 2131099910;
        public static int color_E0DCFF = 2131099911;
        public static int color_E8FCFF = 2131099915;
        public static int color_E9FFED = 2131099916;
        public static int color_F3F3F3 = 2131099920;
        public static int color_F7A83A = 2131099924;
        public static int color_FED0FF = 2131099930;
        public static int color_FEE8B1 = 2131099932;
        public static int color_FF4D78 = 2131099936;
        public static int color_FF7077 = 2131099938;
        public static int color_FF70C6 = 2131099939;
        public static int color_FFBF8F = 2131099942;
        public static int color_FFDCFE = 2131099945;
        public static int color_FFEAB8 = 2131099948;
        public static int color_FFEBBA = 2131099949;
        public static int color_FFED9D = 2131099950;
        public static int color_FFEED7 = 2131099951;
        public static int color_FFF4D0 = 2131099952;
        public static int color_FFF8D9 = 2131099954;
        public static int color_FFFFFF = 2131099957;
        public static int color_b3ffffff = 2131099972;
        public static int color_c22c38 = 2131099981;
        public static int color_e6213956 = 2131100011;
        public static int color_f5f5f5 = 2131100027;
        public static int color_ffd400 = 2131100076;
        public static int color_ffea7d = 2131100081;
        public static int color_gift_label_brother = 2131100101;
        public static int color_gift_label_buddy = 2131100102;
        public static int color_gift_label_cp = 2131100103;
        public static int color_gift_label_cyan = 2131100104;
        public static int color_gift_label_dark = 2131100105;
        public static int color_gift_label_friend = 2131100106;
        public static int color_gift_label_gold = 2131100107;
        public static int color_gift_label_orange = 2131100108;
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

    public static final class dimen {
        public static int dp_0 = 2131165338;
        public static int dp_0_5 = 2131165339;
        public static int dp_10 = 2131165341;
        public static int dp_150 = 2131165369;
        public static int dp_160 = 2131165372;
        public static int dp_17 = 2131165378;
        public static int dp_18 = 2131165381;
        public static int dp_2 = 2131165386;
        public static int dp_25 = 2131165401;
        public static int dp_26 = 2131165403;
        public static int dp_300 = 2131165414;
        public static int dp_31 = 2131165415;
        public static int dp_32 = 2131165417;
        public static int dp_320 = 2131165418;
        public static int dp_37 = 2131165428;
        public static int dp_44 = 2131165437;
        public static int dp_6 = 2131165453;
        public static int dp_60 = 2131165454;
        public static int dp_65 = 2131165459;
        public static int dp_67 = 2131165461;
        public static int dp_68 = 2131165462;
        public static int dp_79 = 2131165473;
        public static int dp_8 = 2131165474;
        public static int dp_94 = 2131165485;
        public static int dp_97 = 2131165488;
        public static int dp_size_9 = 2131165528;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_black_radius8 = 2131230884;
        public static int bg_carview_gift = 2131230886;
        public static int bg_et_gift_num_pop = 2131230899;
        public static int bg_ffd400_radius8 = 2131230903;
        public static int bg_gift_box_edittext = 2131230907;
        public static int bg_gift_box_input = 2131230908;
        public static int bg_gift_num_list_pop = 2131230909;
        public static int card_background_selector = 2131231022;
        public static int default_avatar = 2131231100;
        public static int ff4d78_border_91_background = 2131231134;
        public static int ff4d78_border_background = 2131231135;
        public static int gift_banner_indicator_normal = 2131231149;
        public static int gift_banner_indicator_selected = 2131231150;
        public static int gift_scroll_bar = 2131231154;
        public static int gift_top_default_bg = 2131231155;
        public static int horizontal_gradient_background = 2131231196;
        public static int icon_coin = 2131231372;
        public static int icon_gift_privilege_lock = 2131231433;
        public static int icon_gift_receive_check = 2131231434;
        public static int icon_gift_receive_checked = 2131231435;
        public static int icon_gift_right_arrow = 2131231436;
        public static int icon_gift_select = 2131231437;
        public static int icon_gift_to = 2131231438;
        public static int icon_lock = 2131231527;
        public static int icon_rank_zhuji = 2131231667;
        public static int icon_recharge_arrow = 2131231673;
        public static int icon_whith_arrow = 2131231843;
        public static int img_anony_select = 2131231849;
        public static int img_anony_unselect = 2131231850;
        public static int input_gift_edit_cursor = 2131231859;
        public static int item_gift_box_bg_select = 2131231861;
        public static int level_bar_bg_v3 = 2131231960;
        public static int selector_anony = 2131232984;
        public static int selector_gift_num = 2131232991;
        public static int shape_2b2b33_14dp_top = 2131233042;
        public static int shape_32324c_20_bg = 2131233044;
        public static int shape_ccff4d78__5dp = 2131233127;
        public static int shape_color_ff4d78 = 2131233129;
        public static int shape_ff4d78_100dp = 2131233173;
        public static int shape_ffd40_f6fa00_radius17 = 2131233212;
        public static int shape_ffd40_gradient_radius4 = 2131233214;
        public static int shape_ffd40_radius17 = 2131233215;
        public static int shape_gift_banner_bg = 2131233239;
        public static int shape_gift_bottom_number_bg = 2131233240;
        public static int shape_gift_box_bg = 2131233241;
        public static int shape_gift_box_unselect_bg = 2131233242;
        public static int shape_gift_label_bg_eight = 2131233243;
        public static int shape_gift_label_bg_eleven = 2131233244;
        public static int shape_gift_label_bg_fifteen = 2131233245;
        public static int shape_gift_label_bg_first = 2131233246;
        public static int shape_gift_label_bg_five = 2131233247;
        public static int shape_gift_label_bg_four = 2131233248;
        public static int shape_gift_label_bg_fourteen = 2131233249;
        public static int shape_gift_label_bg_second = 2131233250;
        public static int shape_gift_label_bg_seven = 2131233251;
        public static int shape_gift_label_bg_seventeen = 2131233252;
        public static int shape_gift_label_bg_six = 2131233253;
        public static int shape_gift_label_bg_sixteen = 2131233254;
        public static int shape_gift_label_bg_third = 2131233255;
        public static int shape_gift_label_bg_thirteen = 2131233256;
        public static int shape_gift_label_bg_twelve = 2131233257;
        public static int shape_gift_num_bg = 2131233258;
        public static int shape_gift_oppoint_bg = 2131233259;
        public static int shape_gift_privilege_badge = 2131233260;
        public static int shape_gift_send_bg = 2131233261;
        public static int shape_gift_stock_time_bg = 2131233262;
        public static int shape_horizontal_number_bg = 2131233264;
        public static int shape_horizontal_number_custom_bg = 2131233265;
        public static int shape_horizontal_number_select_bg = 2131233266;
        public static int shape_mask_5dp_bg = 2131233276;
        public static int shape_mask_bg = 2131233277;
        public static int shape_oval_color_ff4d78 = 2131233294;
        public static int shape_rank_break_bg = 2131233317;

        private drawable() {
        }
    }

    public static final class id {
        public static int box_banner_layout = 2131362028;
        public static int buttonAction = 2131362081;
        public static int button_backpack = 2131362085;
        public static int cl_appoint = 2131362152;
        public static int cl_gift_number = 2131362162;
        public static int cl_gift_number_input = 2131362163;
        public static int cl_parent = 2131362174;
        public static int et_gift_custom_num = 2131362405;
        public static int et_gift_num = 2131362406;
        public static int gift_box_head = 2131362573;
        public static int gift_box_receiver = 2131362574;
        public static int group_bottom = 2131362592;
        public static int group_check = 2131362595;
        public static int group_gift_banner_text = 2131362597;
        public static int group_gift_send_view = 2131362598;
        public static int hf_gift_banner_Ad = 2131362679;
        public static int hf_gift_banner_icon = 2131362680;
        public static int imageViewCheck = 2131362767;
        public static int imageViewIcon = 2131362770;
        public static int imageViewLock = 2131362772;
        public static int img = 2131362798;
        public static int imgLine = 2131362799;
        public static int item_fast_gift_box = 2131362852;
        public static int item_gift_inventory = 2131362856;
        public static int item_gift_label = 2131362857;
        public static int item_gift_privilege_lock = 2131362859;
        public static int iv_all_check = 2131362904;
        public static int iv_back = 2131362925;
        public static int iv_gift_pic = 2131363032;
        public static int iv_level = 2131363083;
        public static int iv_rank = 2131363194;
        public static int iv_rank_steps = 2131363196;
        public static int iv_select = 2131363223;
        public static int iv_select_sect = 2131363232;
        public static int iv_select_sect2 = 2131363233;
        public static int iv_select_sect3 = 2131363234;
        public static int iv_user = 2131363288;
        public static int iv_user_avatar = 2131363292;
        public static int llAnonyous = 2131363395;
        public static int ll_appoint = 2131363404;
        public static int lock_and_mask_container = 2131363497;
        public static int magic_indicator = 2131363524;
        public static int pb_level = 2131363711;
        public static int pb_rank = 2131363712;
        public static int recyclerview = 2131364088;
        public static int right_top_rl = 2131364148;
        public static int rl_giftbox_header = 2131364173;
        public static int rv_gift_fold_item = 2131364262;
        public static int rv_gift_label = 2131364263;
        public static int rv_gift_tab_item = 2131364264;
        public static int rv_horizontal_number_select = 2131364268;
        public static int rv_number_select = 2131364273;
        public static int rv_receive = 2131364277;
        public static int tag_gift = 2131364456;
        public static int tag_gift_idle_refresh = 2131364457;
        public static int tag_gift_item_anim = 2131364458;
        public static int tag_gift_item_rotation_anim = 2131364459;
        public static int tag_gift_item_runnable = 2131364460;
        public static int tag_gift_position = 2131364461;
        public static int tag_gift_typeposition = 2131364462;
        public static int textViewSubtitle = 2131364493;
        public static int textViewTitle = 2131364494;
        public static int tv_anonymous = 2131364658;
        public static int tv_check_str = 2131364711;
        public static int tv_coin = 2131364727;
        public static int tv_compere = 2131364736;
        public static int tv_distance_next_upgrade = 2131364775;
        public static int tv_gift_banner = 2131364848;
        public static int tv_gift_info = 2131364850;
        public static int tv_gift_name = 2131364851;
        public static int tv_gift_num = 2131364852;
        public static int tv_gift_price = 2131364853;
        public static int tv_gift_send = 2131364854;
        public static int tv_gift_send_num = 2131364855;
        public static int tv_gift_text = 2131364856;
        public static int tv_horizontal_number_select = 2131364898;
        public static int tv_horizontal_number_tip = 2131364899;
        public static int tv_level_privilege = 2131364948;
        public static int tv_live_user = 2131364969;
        public static int tv_ok = 2131365052;
        public static int tv_position = 2131365092;
        public static int tv_proxy_gift_send = 2131365103;
        public static int tv_rank_break = 2131365109;
        public static int tv_rank_tip = 2131365113;
        public static int tv_recharge = 2131365117;
        public static int tv_room_tag = 2131365163;
        public static int tv_select_all = 2131365171;
        public static int tv_sen_name = 2131365178;
        public static int tv_stock_gift_extm = 2131365204;
        public static int tv_stock_gift_num = 2131365205;
        public static int tv_sure_gift_number_input = 2131365214;
        public static int tv_title = 2131365246;
        public static int tv_user_name = 2131365270;
        public static int tv_user_rid = 2131365273;
        public static int v_input_dialog_bg = 2131365340;
        public static int view = 2131365363;
        public static int view_gift_bottom_send = 2131365406;
        public static int view_gift_box_banner = 2131365407;
        public static int view_gift_box_bg = 2131365408;
        public static int view_gift_top_empty_view = 2131365409;
        public static int view_input_bg = 2131365418;
        public static int view_send_bg = 2131365456;
        public static int vp_giftbox = 2131365499;
        public static int webview_banner = 2131365513;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_fragment_gift_box = 2131558602;
        public static int dialog_gift_appoint = 2131558603;
        public static int dialog_gift_box_select_receive = 2131558604;
        public static int dialog_gift_number_input = 2131558605;
        public static int fragment_gift_tab_item = 2131558692;
        public static int gift_box_head_view = 2131558779;
        public static int gift_box_receiver_view = 2131558780;
        public static int item_fast_gift_box = 2131558830;
        public static int item_fast_gift_top_box = 2131558831;
        public static int item_gift_box = 2131558841;
        public static int item_gift_horizontal_number = 2131558842;
        public static int item_gift_horizontal_number_custom = 2131558843;
        public static int item_gift_label = 2131558844;
        public static int item_gift_user = 2131558845;
        public static int item_popup_gift_number_select = 2131558891;
        public static int item_receive_user = 2131558919;
        public static int item_receive_user_v2 = 2131558920;
        public static int popup_gift_select_number = 2131559135;
        public static int view_gift_bottom_send = 2131559348;
        public static int view_gift_box_banner = 2131559349;
        public static int view_gift_box_rank = 2131559350;
        public static int view_gift_box_v2_banner = 2131559351;
        public static int view_gift_horizontal_number = 2131559353;

        private layout() {
        }
    }

    public static final class string {
        public static int hello_blank_fragment = 2131951975;
        public static int text_current_tv = 2131953513;
        public static int text_gift_box_input = 2131953524;
        public static int text_gift_box_input_sure = 2131953525;
        public static int text_gift_box_send = 2131953526;
        public static int text_gift_num_hint = 2131953527;
        public static int text_gift_recharge = 2131953528;
        public static int text_gift_send = 2131953529;
        public static int text_info = 2131953539;
        public static int text_proxy_gift_send = 2131953633;
        public static int text_rank_break = 2131953635;

        private string() {
        }
    }

    public static final class style {
        public static int Transparent_NoTitle = 2132018067;
        public static int inputDialogStyle = 2132018460;

        private style() {
        }
    }

    private R() {
    }
}
