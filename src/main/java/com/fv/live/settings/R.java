package com.fv.live.settings;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int dropBackground = 2130969098;
        public static int dropDownHeight = 2130969099;
        public static int dropDownWidth = 2130969101;
        public static int hideArrow = 2130969296;
        public static int isPhoneArea = 2130969349;
        public static int justTittle = 2130969400;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099692;
        public static int black_33 = 2131099698;
        public static int blue = 2131099707;
        public static int common_black_textcolor = 2131100131;
        public static int purple_200 = 2131100820;
        public static int purple_500 = 2131100821;
        public static int purple_700 = 2131100822;
        public static int ranking_item_num_color = 2131100868;
        public static int teal_200 = 2131101057;
        public static int teal_700 = 2131101058;
        public static int transparent = 2131101067;
        public static int white = 2131101159;

        private color() {
        }
    }

    public static final class drawable {
        public static int iv_btn_upload_log = 2131231877;
        public static int iv_change_pwd = 2131231878;
        public static int iv_change_pwd_delete = 2131231879;
        public static int iv_close_eye = 2131231881;
        public static int iv_get_out = 2131231893;
        public static int iv_logo = 2131231900;
        public static int iv_open_eye = 2131231906;
        public static int iv_sign_out = 2131231923;
        public static int iv_sy = 2131231924;
        public static int iv_tennager = 2131231936;
        public static int iv_time = 2131231937;
        public static int iv_upload_log = 2131231945;
        public static int iv_xj = 2131231948;
        public static int shape_14688f_radius0 = 2131233019;
        public static int shape_9b8661 = 2131233087;
        public static int shape_ff4829_radius25 = 2131233172;
        public static int shape_ffffff_radius8 = 2131233237;
        public static int shape_noble_chat_range_dialog = 2131233290;
        public static int shape_notification_setting_card = 2131233291;
        public static int shape_solidff4444_radius30 = 2131233371;
        public static int shape_solidffffff_radius12_bottom = 2131233372;
        public static int shape_solidffffff_radius12_top = 2131233373;

        private drawable() {
        }
    }

    public static final class id {
        public static int agree_view = 2131361896;
        public static int anti_button = 2131361929;
        public static int anti_title = 2131361930;
        public static int arrow = 2131361939;
        public static int btn_pd = 2131362062;
        public static int ch_pwd0 = 2131362126;
        public static int ch_pwd1 = 2131362127;
        public static int ch_pwd2 = 2131362128;
        public static int civilization_convention = 2131362146;
        public static int cl_content = 2131362155;
        public static int cons = 2131362223;
        public static int copyright_protect = 2131362247;
        public static int count = 2131362249;
        public static int date = 2131362291;
        public static int devider = 2131362316;
        public static int et_identifying = 2131362408;
        public static int et_new_pwd = 2131362411;
        public static int et_new_pwd1 = 2131362412;
        public static int et_old_pwd = 2131362414;
        public static int et_phone_number = 2131362416;
        public static int fl = 2131362470;
        public static int fl_video_view = 2131362531;
        public static int group_mystery = 2131362626;
        public static int group_no_login = 2131362628;
        public static int group_noble_privilege = 2131362629;
        public static int hf_avatar = 2131362672;
        public static int hf_avatar_live = 2131362673;
        public static int icon = 2131362739;
        public static int information_gathering = 2131362824;
        public static int iv1 = 2131362882;
        public static int iv2 = 2131362883;
        public static int iv_account_security = 2131362896;
        public static int iv_arrow = 2131362920;
        public static int iv_bg = 2131362928;
        public static int iv_bind_phone = 2131362930;
        public static int iv_blacklist = 2131362937;
        public static int iv_chat_range_arrow = 2131362955;
        public static int iv_clean_code = 2131362957;
        public static int iv_clean_pwd = 2131362959;
        public static int iv_clean_pwd0 = 2131362960;
        public static int iv_clean_pwd1 = 2131362961;
        public static int iv_divider2 = 2131362995;
        public static int iv_dnd = 2131362996;
        public static int iv_follow_dynamic = 2131363019;
        public static int iv_follow_live = 2131363020;
        public static int iv_in_small_window = 2131363067;
        public static int iv_line = 2131363087;
        public static int iv_mystery_entry = 2131363133;
        public static int iv_mystery_identity = 2131363134;
        public static int iv_mystery_message = 2131363135;
        public static int iv_mystery_rank = 2131363136;
        public static int iv_new_follow = 2131363137;
        public static int iv_noble_privilege = 2131363142;
        public static int iv_out_small_window = 2131363153;
        public static int iv_private_message = 2131363183;
        public static int iv_protect = 2131363185;
        public static int iv_recommend = 2131363200;
        public static int iv_teenager = 2131363271;
        public static int license = 2131363371;
        public static int ll = 2131363394;
        public static int ll_account = 2131363399;
        public static int ll_phone = 2131363447;
        public static int ll_pwd = 2131363453;
        public static int log_upload_tips = 2131363498;
        public static int logo = 2131363499;
        public static int management_specifications = 2131363527;
        public static int mystery_divider = 2131363642;
        public static int neirong = 2131363653;
        public static int password_view = 2131363706;
        public static int privacy = 2131363788;
        public static int recyclerview = 2131364088;
        public static int refresh_header = 2131364094;
        public static int refresh_layout = 2131364095;
        public static int regulations_explanation = 2131364096;
        public static int reporting_guidelines = 2131364113;
        public static int riqi = 2131364149;
        public static int rlCamera = 2131364151;
        public static int rlLocate = 2131364152;
        public static int rlMic = 2131364154;
        public static int rlPhone = 2131364155;
        public static int rlStorage = 2131364157;
        public static int rl_protect = 2131364189;
        public static int rl_recommend = 2131364191;
        public static int root = 2131364221;
        public static int row_dnd = 2131364235;
        public static int row_follow_dynamic = 2131364236;
        public static int row_follow_live = 2131364237;
        public static int row_new_follow = 2131364239;
        public static int row_private_message = 2131364240;
        public static int row_push_setting = 2131364241;
        public static int scoring = 2131364294;
        public static int status_bar = 2131364417;
        public static int sub_title = 2131364426;
        public static int title = 2131364522;
        public static int title1 = 2131364523;
        public static int title2 = 2131364524;
        public static int title3 = 2131364525;
        public static int title4 = 2131364526;
        public static int title5 = 2131364527;
        public static int title6 = 2131364528;
        public static int title_divider = 2131364536;
        public static int titlebar = 2131364542;
        public static int titlebar_default = 2131364544;
        public static int tvCamera = 2131364597;
        public static int tvLocate = 2131364607;
        public static int tvMic = 2131364608;
        public static int tvPhone = 2131364611;
        public static int tvStorage = 2131364615;
        public static int tvVersion = 2131364621;
        public static int tv_1 = 2131364623;
        public static int tv_about = 2131364624;
        public static int tv_account_number = 2131364626;
        public static int tv_account_security = 2131364627;
        public static int tv_addiciton_intro = 2131364631;
        public static int tv_all = 2131364641;
        public static int tv_avatar_live = 2131364668;
        public static int tv_bind_phone = 2131364682;
        public static int tv_blacklist = 2131364690;
        public static int tv_cancel = 2131364701;
        public static int tv_chat_range = 2131364709;
        public static int tv_chat_range_title = 2131364710;
        public static int tv_clear_cache = 2131364716;
        public static int tv_close = 2131364717;
        public static int tv_content = 2131364743;
        public static int tv_following = 2131364831;
        public static int tv_footstep_alias = 2131364832;
        public static int tv_footstep_room_num = 2131364833;
        public static int tv_in_small_window = 2131364906;
        public static int tv_live_broadcasting_convention = 2131364953;
        public static int tv_noble_privilege = 2131365044;
        public static int tv_none = 2131365045;
        public static int tv_out_small_window = 2131365062;
        public static int tv_push_status = 2131365105;
        public static int tv_register = 2131365130;
        public static int tv_remove = 2131365142;
        public static int tv_select_photo = 2131365174;
        public static int tv_setting_exit = 2131365186;
        public static int tv_submit = 2131365207;
        public static int tv_switch_accounts = 2131365215;
        public static int tv_take_photo = 2131365225;
        public static int tv_teenager_status = 2131365234;
        public static int tv_tip = 2131365244;
        public static int tv_title = 2131365246;
        public static int tv_upload_log = 2131365259;
        public static int tv_younger_tip = 2131365296;
        public static int user_agreement = 2131365313;
        public static int video_view = 2131365362;
        public static int view_about_us = 2131365366;
        public static int view_account_security = 2131365367;
        public static int view_bind_phone = 2131365375;
        public static int view_blacklist = 2131365377;
        public static int view_chat_range = 2131365384;
        public static int view_clear_cache = 2131365385;
        public static int view_get_verification_code = 2131365405;
        public static int view_in_small_window = 2131365416;
        public static int view_log_diagnosis = 2131365426;
        public static int view_msg_notify = 2131365434;
        public static int view_mystery_entry = 2131365435;
        public static int view_mystery_identity = 2131365436;
        public static int view_mystery_message = 2131365437;
        public static int view_mystery_rank = 2131365438;
        public static int view_noble_privilege = 2131365440;
        public static int view_one = 2131365442;
        public static int view_out_small_window = 2131365445;
        public static int view_privacy_policy = 2131365452;
        public static int view_privacy_setting = 2131365453;
        public static int view_teenager = 2131365461;
        public static int view_three = 2131365462;
        public static int view_title_bar = 2131365464;
        public static int view_two = 2131365472;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_about_us = 2131558429;
        public static int activity_account_security = 2131558430;
        public static int activity_black_list = 2131558437;
        public static int activity_change_pwd = 2131558438;
        public static int activity_license = 2131558462;
        public static int activity_noble_privilege_setting = 2131558481;
        public static int activity_privacy_settings = 2131558488;
        public static int activity_push_setting = 2131558489;
        public static int activity_setting = 2131558499;
        public static int activity_teenager = 2131558512;
        public static int activity_teenager_forget = 2131558513;
        public static int activity_teenager_video = 2131558514;
        public static int activity_uploadlog = 2131558518;
        public static int dialog_noble_chat_range = 2131558626;
        public static int dialog_selectpic = 2131558651;
        public static int fragment_anti_addiction = 2131558676;
        public static int fragment_change_pwd = 2131558680;
        public static int fragment_set_pwd = 2131558757;
        public static int fragment_teenager = 2131558767;
        public static int fragment_upload_success = 2131558771;
        public static int item_account_security = 2131558802;
        public static int item_black_list = 2131558812;
        public static int item_teenager_video_list = 2131558969;
        public static int layout_bind_phone = 2131559004;
        public static int layout_teenager_video_view = 2131559035;

        private layout() {
        }
    }

    public static final class string {
        public static int forget_pwd_tip = 2131951928;
        public static int forget_pwd_tip1 = 2131951929;
        public static int setting_civilization_convention = 2131953152;
        public static int setting_copyright_protect = 2131953153;
        public static int setting_information_gathering = 2131953154;
        public static int setting_management_specifications = 2131953155;
        public static int setting_regulations_explanation = 2131953156;
        public static int setting_reporting_guidelines = 2131953157;
        public static int setting_user_agreement = 2131953158;
        public static int setting_user_privacy_agreement = 2131953159;
        public static int setting_version_update = 2131953160;

        private string() {
        }
    }

    public static final class style {
        public static int ImprovedDialog = 2132017483;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] CustomerSpinner = {2130969098, 2130969099, 2130969101, 2130969296, 2130969349, 2130969400};
        public static int CustomerSpinner_dropBackground = 0x00000000;
        public static int CustomerSpinner_dropDownHeight = 0x00000001;
        public static int CustomerSpinner_dropDownWidth = 0x00000002;
        public static int CustomerSpinner_hideArrow = 0x00000003;
        public static int CustomerSpinner_isPhoneArea = 0x00000004;
        public static int CustomerSpinner_justTittle = 0x00000005;

        private styleable() {
        }
    }
}
