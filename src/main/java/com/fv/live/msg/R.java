package com.fv.live.msg;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int slide_in_bottom = 2130837594;
        public static int slide_out_bottom = 2130837597;

        private anim() {
        }
    }

    public static final class color {
        public static int a121212 = 2131099648;
        public static int a2a2a2 = 2131099649;
        public static int afe4266 = 2131099677;
        public static int black = 2131099692;
        public static int color_a372fc = 2131099961;
        public static int color_b3000000 = 2131099970;
        public static int color_fff4d8a0 = 2131100086;
        public static int drag_red = 2131100190;
        public static int hf_dialog_bottom_selection_separate_color = 2131100213;
        public static int purple_200 = 2131100820;
        public static int purple_500 = 2131100821;
        public static int purple_700 = 2131100822;
        public static int teal_200 = 2131101057;
        public static int teal_700 = 2131101058;
        public static int transparent = 2131101067;
        public static int transparent1 = 2131101068;
        public static int voice_tone_im_divider = 2131101115;
        public static int voice_tone_im_entry_end = 2131101116;
        public static int voice_tone_im_entry_start = 2131101117;
        public static int voice_tone_im_entry_timbre = 2131101118;
        public static int voice_tone_im_play_end = 2131101122;
        public static int voice_tone_im_play_start = 2131101123;
        public static int voice_tone_im_text = 2131101124;
        public static int white = 2131101159;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_121212_round_14 = 2131230872;
        public static int bg_1e1e1e_round_10 = 2131230873;
        public static int bg_1e1e1e_round_16 = 2131230874;
        public static int bg_507aff_round_10 = 2131230876;
        public static int bg_add_friend =2131230877;
        public static int bg_forward_main = 2131230905;
        public static int bg_im_room_share_card = 2131230920;
        public static int bg_im_room_share_enter = 2131230921;
        public static int bg_im_room_share_live = 2131230922;
        public static int bg_im_room_share_thumbnail = 2131230923;
        public static int bg_msg_notice = 2131230942;
        public static int bg_msg_notice_action = 2131230943;
        public static int bg_msg_visual_upgrade = 2131230944;
        public static int bg_share_indicator = 2131230990;
        public static int custom_tab_indicator_msg = 2131231098;
        public static int empty_list = 2131231129;
        public static int friend_search_bg = 2131231139;
        public static int hf_rc_an_voice_send = 2131231176;
        public static int ic_msg_add_friend = 2131231272;
        public static int ic_msg_new_friend = 2131231273;
        public static int ic_msg_notice_close = 2131231274;
        public static int ic_msg_system = 2131231275;
        public static int icon_add_follow = 2131231315;
        public static int icon_add_friend = 2131231316;
        public static int icon_black_close = 2131231350;
        public static int icon_con_close = 2131231374;
        public static int icon_con_more = 2131231375;
        public static int icon_dh = 2131231400;
        public static int icon_gf_head = 2131231431;
        public static int icon_hf_system = 2131231451;
        public static int icon_im_relation_contract = 2131231478;
        public static int icon_im_relation_cp = 2131231479;
        public static int icon_invite_btn = 2131231496;
        public static int icon_msg_back = 2131231576;
        public static int icon_msg_copy = 2131231577;
        public static int icon_msg_dele = 2131231578;
        public static int icon_msg_forward = 2131231580;
        public static int icon_new_friend = 2131231604;
        public static int icon_notic = 2131231606;
        public static int icon_notic_close = 2131231607;
        public static int icon_play = 2131231640;
        public static int icon_rong_emoji_delete = 2131231699;
        public static int icon_send_vc_play = 2131231748;
        public static int im_converstaion_live_state_bg = 2131231845;
        public static int iv_conversation_close = 2131231885;
        public static int iv_conversation_open = 2131231886;
        public static int iv_enter_arrow = 2131231889;
        public static int shape_000000_radius_6 = 2131233007;
        public static int shape_14688f_4db1cd_bg = 2131233018;
        public static int shape_1e1e1e_23 = 2131233034;
        public static int shape_994c3f_radius_20 = 2131233086;
        public static int shape_b3000000_transparent = 2131233094;
        public static int shape_bba595_radius_20 = 2131233096;
        public static int shape_bg_addfriend = 2131233099;
        public static int shape_bg_gray = 2131233111;
        public static int shape_con_more_bg = 2131233130;
        public static int shape_d1c29e_e2d9c5_radius_22 = 2131233132;
        public static int shape_f7eed4_radius_8 = 2131233163;
        public static int shape_fff7e1_fffcf0_radius_10 = 2131233224;
        public static int shape_ffffff_12 = 2131233231;
        public static int shape_forward_bg = 2131233238;
        public static int shape_im_card_lable = 2131233267;
        public static int shape_im_custom_bg = 2131233268;
        public static int shape_indicator0 = 2131233269;
        public static int shape_indicator1 = 2131233270;
        public static int shape_line_11dp = 2131233271;
        public static int shape_line_15dp = 2131233272;
        public static int shape_line_8dp = 2131233273;
        public static int shape_msg_box_bg = 2131233286;
        public static int shape_msg_postion = 2131233288;
        public static int shape_search_1c1c_bg = 2131233361;
        public static int shape_search_bg = 2131233362;
        public static int shape_search_f1f1f1_bg = 2131233364;
        public static int shape_search_forward_bg = 2131233365;
        public static int shape_transparent_b3000000 = 2131233386;
        public static int tv_btn_background = 2131233567;
        public static int tv_btn_color = 2131233568;
        public static int voice_tone_im_arrow = 2131233768;
        public static int voice_tone_im_card_panel = 2131233769;
        public static int voice_tone_im_entry_background = 2131233770;
        public static int voice_tone_im_heart = 2131233771;
        public static int voice_tone_im_location = 2131233772;
        public static int voice_tone_im_music = 2131233773;
        public static int voice_tone_im_pause = 2131233775;
        public static int voice_tone_im_play = 2131233776;
        public static int voice_tone_im_play_background = 2131233777;
        public static int voice_tone_im_star = 2131233778;
        public static int voice_tone_im_wave = 2131233779;
        public static int voice_tone_im_wave_playing = 2131233780;

        private drawable() {
        }
    }

    public static final class id {
        public static int avatar = 2131361956;
        public static int bg_status = 2131362000;
        public static int cancel = 2131362097;
        public static int cl_clear = 2131362154;
        public static int cl_parent = 2131362174;
        public static int cl_report = 2131362177;
        public static int cl_root = 2131362178;
        public static int container = 2131362225;
        public static int content = 2131362229;
        public static int conversation_title_bar = 2131362244;
        public static int cs_center_card = 2131362264;
        public static int cs_content = 2131362267;
        public static int description = 2131362309;
        public static int divide_indicator =2131362335 ;
        public static int divider = 2131362336;
        public static int duration = 2131362355;
        public static int edit_search_text = 2131362366;
        public static int edittext = 2131362372;
        public static int enter = 2131362395;
        public static int entry = 2131362398;
        public static int entry_text =2131362399 ;
        public static int fcv = 2131362443;
        public static int fl = 2131362470;
        public static int fl_conversation = 2131362482;
        public static int fl_fragment_container = 2131362495;
        public static int fl_list = 2131362504;
        public static int fl_receiver_fire = 2131362517;
        public static int fl_send_fire = 2131362523;
        public static int head = 2131362648;
        public static int hf_fragment_container = 2131362677;
        public static int id_check_box = 2131362752;
        public static int image = 2131362763;
        public static int img_close = 2131362803;
        public static int img_follow = 2131362805;
        public static int img_friend_add = 2131362806;
        public static int img_more = 2131362813;
        public static int img_search_cancel_x = 2131362814;
        public static int img_search_icon = 2131362815;
        public static int interaction = 2131362838;
        public static int introduction = 2131362840;
        public static int iv_all = 2131362903;
        public static int iv_back = 2131362925;
        public static int iv_background = 2131362927;
        public static int iv_black = 2131362932;
        public static int iv_blackicon = 2131362935;
        public static int iv_clear = 2131362963;
        public static int iv_close = 2131362968;
        public static int iv_delete = 2131362993;
        public static int iv_emotion = 2131363000;
        public static int iv_friends = 2131363026;
        public static int iv_icon = 2131363058;
        public static int iv_invite = 2131363070;
        public static int iv_receiver_fire = 2131363198;
        public static int iv_receiver_icon = 2131363199;
        public static int iv_relation_badge = 2131363202;
        public static int iv_report = 2131363208;
        public static int iv_send_fire = 2131363237;
        public static int iv_setting = 2131363242;
        public static int iv_tab_indicator = 2131363257;
        public static int iv_user = 2131363288;
        public static int layout_notic = 2131363345;
        public static int listen = 2131363386;
        public static int live = 2131363387;
        public static int live_room_icon = 2131363391;
        public static int llTop = 2131363397;
        public static int ll_bar = 2131363405;
        public static int ll_bottom =2131363407 ;
        public static int ll_content = 2131363416;
        public static int ll_conversation = 2131363417;
        public static int ll_follow = 2131363420;
        public static int ll_list = 2131363434;
        public static int ll_live_banner = 2131363435;
        public static int ll_title =2131363471 ;
        public static int lldelete = 2131363477;
        public static int llmain = 2131363479;
        public static int location = 2131363496;
        public static int name = 2131363643;
        public static int ok = 2131363674;
        public static int onePxLineVertical = 2131363676;
        public static int options_container = 2131363683;
        public static int play = 2131363744;
        public static int play_icon = 2131363745;
        public static int poster = 2131363772;
        public static int rc_conversation_content = 2131363905;
        public static int rc_conversation_date = 2131363906;
        public static int rc_conversation_no_disturb = 2131363908;
        public static int rc_conversation_portrait = 2131363909;
        public static int rc_conversation_read_receipt = 2131363910;
        public static int rc_conversation_title = 2131363911;
        public static int rc_conversation_unread = 2131363912;
        public static int rc_conversation_unread_bg = 2131363913;
        public static int rc_conversation_unread_count = 2131363914;
        public static int rc_dialog_bottom_container = 2131363938;
        public static int rc_dialog_bottom_item_cancel = 2131363939;
        public static int rc_download_progress = 2131363943;
        public static int rc_duration = 2131363944;
        public static int rc_layout = 2131363968;
        public static int rc_pb_translating = 2131363998;
        public static int rc_text = 2131364038;
        public static int rc_translated_text = 2131364043;
        public static int rc_voice = 2131364050;
        public static int rc_voice_bg = 2131364051;
        public static int rc_voice_download_error = 2131364052;
        public static int rc_voice_send = 2131364053;
        public static int rc_voice_unread = 2131364054;
        public static int recyclerView = 2131364082;
        public static int recyclerview = 2131364088;
        public static int refresh_footer = 2131364093;
        public static int refresh_header = 2131364094;
        public static int refresh_layout = 2131364095;
        public static int relative_search_text_main = 2131364100;
        public static int rl_all = 2131364158;
        public static int rl_friends = 2131364171;
        public static int rootView = 2131364222;
        public static int rv_emoji = 2131364258;
        public static int signalBarView_send = 2131364359;
        public static int status_bar = 2131364417;
        public static int swipeMenuLayout = 2131364437;
        public static int tablayout = 2131364445;
        public static int thumbnail = 2131364515;
        public static int timbre = 2131364516;
        public static int title = 2131364522;
        public static int title_bar = 2131364533;
        public static int titlebar_default = 2131364544;
        public static int tvRid = 2131364613;
        public static int tvTitle = 2131364617;
        public static int tv_add_set = 2131364630;
        public static int tv_black = 2131364684;
        public static int tv_btn = 2131364695;
        public static int tv_clear = 2131364715;
        public static int tv_delete = 2131364769;
        public static int tv_detail = 2131364771;
        public static int tv_empty = 2131364785;
        public static int tv_enter_live = 2131364799;
        public static int tv_follow = 2131364820;
        public static int tv_indicator = 2131364913;
        public static int tv_info = 2131364914;
        public static int tv_live_name = 2131364960;
        public static int tv_live_room_name = 2131364962;
        public static int tv_live_room_number = 2131364963;
        public static int tv_msg = 2131365018;
        public static int tv_name = 2131365028;
        public static int tv_notic = 2131365047;
        public static int tv_open_notice = 2131365057;
        public static int tv_receive_name = 2131365114;
        public static int tv_receiver_fire = 2131365116;
        public static int tv_refuse = 2131365129;
        public static int tv_report =2131365144;
        public static int tv_right = 2131365151;
        public static int tv_sendmsg = 2131365183;
        public static int tv_system = 2131365217;
        public static int tv_tab_title = 2131365222;
        public static int tv_time = 2131365241;
        public static int tv_tip = 2131365244;
        public static int tv_title = 2131365246;
        public static int tv_top = 2131365254;
        public static int tv_user_name = 2131365270;
        public static int v_line =2131365343 ;
        public static int view = 2131365363;
        public static int viewLine =2131365364 ;
        public static int view_line = 2131365421;
        public static int viewpager = 2131365476;
        public static int voice_tone_card = 2131365492;
        public static int vp2 = 2131365497;
        public static int wave =2131365507 ;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_add_friedn = 2131558431;
        public static int activity_friend_notif = 2131558453;
        public static int activity_half = 2131558458;
        public static int activity_half_screen_msg = 2131558459;
        public static int activity_msg_contacts = 2131558479;
        public static int activity_msg_setting = 2131558480;
        public static int activity_share_msg_selector = 2131558500;
        public static int black_list_empty = 2131558536;
        public static int dialog_conversation_main = 2131558579;
        public static int dialog_conversation_more = 2131558580;
        public static int forward_friends = 2131558672;
        public static int fragmen_public_confirm_dialog = 2131558673;
        public static int fragment_blacklist = 2131558679;
        public static int fragment_friends = 2131558691;
        public static int fragment_hf_conversation = 2131558694;
        public static int fragment_hf_conversation_list = 2131558695;
        public static int fragment_msg = 2131558704;
        public static int fragment_msg_v1 = 2131558705;
        public static int fragment_my_contact = 2131558706;
        public static int friend_empty_view = 2131558776;
        public static int hf_rc_conversationlist_item = 2131558784;
        public static int hf_rc_dialog_bottom_select = 2131558785;
        public static int hf_rc_item_voice_message = 2131558786;
        public static int hf_rc_translate_text_message_item = 2131558787;
        public static int hf_rong_view_emoji = 2131558789;
        public static int item_add_friend = 2131558804;
        public static int item_chat_friend = 2131558813;
        public static int item_forward_friend = 2131558839;
        public static int item_friend_empty = 2131558840;
        public static int item_hf_rong_emoji = 2131558848;
        public static int item_invite_contact = 2131558863;
        public static int item_msg_tab = 2131558876;
        public static int item_notify_friend = 2131558881;
        public static int item_share_im_card = 2131558942;
        public static int item_share_im_liveroom = 2131558943;
        public static int item_share_im_video = 2131558944;
        public static int item_system_card_msg = 2131558964;
        public static int item_system_custm_msg = 2131558965;
        public static int item_system_notify_msg = 2131558966;
        public static int item_system_private_msg = 2131558967;
        public static int layout_share_indicator = 2131559030;
        public static int msg_title_bar = 2131559060;
        public static int rc_conversationlist_empty_view = 2131559182;
        public static int rc_conversationlist_footer_view = 2131559183;
        public static int rc_conversationlist_header_view = 2131559185;
        public static int rc_dialog_msg_options = 2131559200;
        public static int rc_dialog_msg_options_item = 2131559201;
        public static int share_confirm_dialog = 2131559320;
        public static int view_im_voice_tone_card = 2131559356;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131951714;
        public static int voice_tone_im_pause_action = 2131953773;
        public static int voice_tone_im_play_action = 2131953774;
        public static int voice_tone_im_seconds = 2131953775;

        private string() {
        }
    }

    public static final class style {
        public static int BottomDialogAnimation = 2132017449;
        public static int BottomDialogStyle = 2132017450;
        public static int CustomDialogStyle = 2132017458;
        public static int Half_theme_dialog = 2132017480;
        public static int TabLayoutTextStyle = 2132017717;
        public static int TransparentDialogStyle = 2132018064;
        public static int TransparentDialogTheme = 2132018065;

        private style() {
        }
    }
}
