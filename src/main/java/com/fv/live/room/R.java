package com.fv.live.room;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int anim_marquee_in=2130837519;

    public static int anim_marquee_out=2130837520;

    public static int signal_bar_anim=2130837593;

    public static int slide_in_left=2130837595;

    public static int slide_in_right=2130837596;

    public static int slide_out_left=2130837598;

    public static int slide_out_right=2130837599;

    public static int top_dialog_in=2130837600;

    public static int top_dialog_out=2130837601;
  }

  public static final class attr {
    private attr() {}

    public static int ad_drag=2130968674;

    public static int ad_drag_bottom_margin=2130968675;

    public static int ad_drag_left_margin=2130968676;

    public static int ad_drag_right_margin=2130968677;

    public static int ad_drag_room_type=2130968678;

    public static int ad_drag_top_margin=2130968679;

    public static int ad_position=2130968680;

    public static int ltv_column_color=2130969566;

    public static int ltv_column_count=2130969567;

    public static int ltv_column_space=2130969568;

    public static int ltv_column_width=2130969569;

    public static int plv_anim_src=2130969800;

    public static int plv_border_src=2130969801;

    public static int plv_image_height=2130969802;

    public static int plv_image_scale=2130969803;

    public static int plv_image_src=2130969804;

    public static int plv_image_width=2130969805;

    public static int plv_scale_offset=2130969806;
  }

  public static final class color {
    private color() {}

    public static int c_888888=2131099730;

    public static int color_0dffffff=2131099754;

    public static int color_121212=2131099756;

    public static int color_19191e=2131099763;

    public static int color_1a000000=2131099767;

    public static int color_1afcd79b=2131099768;

    public static int color_222222=2131099771;

    public static int color_26f1cd99=2131099775;

    public static int color_26ffffff=2131099776;

    public static int color_33000000=2131099785;

    public static int color_333333=2131099786;

    public static int color_3e3b47=2131099797;

    public static int color_3e6074=2131099798;

    public static int color_4d000000=2131099810;

    public static int color_66ffffff=2131099823;

    public static int color_73000000=2131099834;

    public static int color_7fc8a7=2131099840;

    public static int color_80000000=2131099842;

    public static int color_808080=2131099843;

    public static int color_80ff4d78=2131099845;

    public static int color_873d00=2131099853;

    public static int color_874d20=2131099854;

    public static int color_884118=2131099856;

    public static int color_909092=2131099865;

    public static int color_99ffda88=2131099881;

    public static int color_99ffffff=2131099882;

    public static int color_9c420b=2131099886;

    public static int color_FD6631=2131099927;

    public static int color_FFFEF3=2131099955;

    public static int color__9b8661=2131099958;

    public static int color_a0a0a0=2131099959;

    public static int color_a2a2a2=2131099960;

    public static int color_a5a5a5=2131099962;

    public static int color_bebebe=2131099979;

    public static int color_bfffffff=2131099980;

    public static int color_c89375=2131099982;

    public static int color_c9c9c9=2131099984;

    public static int color_cc4e3a=2131099986;

    public static int color_ccffffff=2131099988;

    public static int color_d556ba=2131099991;

    public static int color_d63d60=2131099993;

    public static int color_d9000000=2131099996;

    public static int color_d98f21=2131099997;

    public static int color_dfffffff=2131100003;

    public static int color_e68d33=2131100012;

    public static int color_f0f0f0=2131100017;

    public static int color_f1dbaf=2131100019;

    public static int color_f3b05d=2131100024;

    public static int color_f8e395=2131100030;

    public static int color_fe0000=2131100037;

    public static int color_fe3666=2131100038;

    public static int color_fe4830=2131100040;

    public static int color_ff3636=2131100049;

    public static int color_ff4c3f=2131100054;

    public static int color_ff4d78=2131100055;

    public static int color_ff506d=2131100056;

    public static int color_ff605c5c=2131100058;

    public static int color_ff6248=2131100059;

    public static int color_ff6b6b=2131100062;

    public static int color_ff7663=2131100064;

    public static int color_ffc772=2131100073;

    public static int color_ffe99e=2131100080;

    public static int color_ffeef2=2131100083;

    public static int color_ffefd291=2131100084;

    public static int color_fff1dd=2131100085;

    public static int color_fff5d7=2131100088;

    public static int color_fffcf1=2131100090;

    public static int color_fffef3=2131100093;

    public static int color_fffef9db=2131100094;

    public static int color_ffff4d78=2131100096;

    public static int color_ffff527c=2131100097;

    public static int color_ffff7485=2131100098;

    public static int color_ffffebba=2131100099;

    public static int color_fffffef3=2131100100;

    public static int color_home_tab_unselected=2131100110;

    public static int expression_part_bg=2131100197;

    public static int expression_part_bg_press=2131100198;

    public static int full_chat_name=2131100209;

    public static int full_chat_to_name=2131100210;

    public static int mic_list_position_color=2131100698;

    public static int mic_list_position_default_color=2131100699;

    public static int mic_list_speak=2131100700;

    public static int public_chat_sys_color_2=2131100819;

    public static int red=2131100915;

    public static int room_bottom_gift_bg=2131100961;

    public static int room_chat_color=2131100962;

    public static int room_chat_welcome_color=2131100963;

    public static int room_chat_welcome_desc_color=2131100964;

    public static int room_chat_welcome_desc_v2_color=2131100965;

    public static int transparent=2131101067;

    public static int white=2131101159;
  }

  public static final class dimen {
    private dimen() {}

    public static int car_size=2131165271;

    public static int dp40=2131165337;

    public static int dp_112=2131165349;

    public static int dp_116=2131165352;

    public static int dp_118=2131165353;

    public static int dp_125=2131165356;

    public static int dp_136=2131165362;

    public static int dp_144=2131165367;

    public static int dp_150=2131165369;

    public static int dp_156=2131165370;

    public static int dp_162=2131165373;

    public static int dp_176=2131165380;

    public static int dp_18=2131165381;

    public static int dp_180=2131165382;

    public static int dp_200=2131165388;

    public static int dp_23=2131165396;

    public static int dp_230=2131165397;

    public static int dp_27=2131165405;

    public static int dp_275=2131165407;

    public static int dp_28=2131165408;

    public static int dp_300=2131165414;

    public static int dp_34=2131165421;

    public static int dp_347=2131165422;

    public static int dp_358=2131165425;

    public static int dp_38=2131165429;

    public static int dp_4=2131165431;

    public static int dp_408=2131165433;

    public static int dp_41=2131165434;

    public static int dp_45=2131165438;

    public static int dp_52=2131165447;

    public static int dp_55=2131165450;

    public static int dp_60=2131165454;

    public static int dp_61=2131165455;

    public static int dp_62=2131165456;

    public static int dp_63=2131165457;

    public static int dp_73=2131165467;

    public static int dp_77=2131165471;

    public static int dp_85=2131165478;

    public static int dp_9=2131165481;

    public static int dp_90=2131165482;

    public static int dp_size_0=2131165490;

    public static int dp_size_1=2131165491;

    public static int dp_size_27=2131165506;

    public static int dp_size_3=2131165508;

    public static int dp_size_48=2131165518;

    public static int dp_size_5=2131165519;

    public static int dp_size_55=2131165522;

    public static int dp_size_60=2131165524;

    public static int dp_size_90=2131165529;

    public static int phone_sc_10dp=2131166108;

    public static int phone_sc_12dp=2131166109;

    public static int phone_sc_12sp=2131166110;

    public static int phone_sc_15dp=2131166111;

    public static int phone_sc_20dp=2131166112;

    public static int phone_sc_2dp=2131166113;

    public static int phone_sc_30dp=2131166114;

    public static int phone_sc_40dp=2131166115;

    public static int phone_sc_44dp=2131166116;

    public static int phone_sc_4dp=2131166117;

    public static int phone_sc_50dp=2131166118;

    public static int phone_sc_7dp=2131166119;

    public static int phone_sc_8dp=2131166120;

    public static int phone_sc_9dp=2131166121;

    public static int public_chat_gift_size=2131166132;

    public static int public_chat_spice_radius=2131166133;

    public static int public_chat_spice_size=2131166134;

    public static int public_item_default_padding_bottom=2131166135;

    public static int public_item_default_padding_left=2131166136;

    public static int public_item_default_padding_right=2131166137;

    public static int public_item_default_padding_top=2131166138;

    public static int quick_speak_item_spacing=2131166160;

    public static int radio_hald_hold_anim_user_hend=2131166161;

    public static int raido_site_item_normal_inside=2131166162;

    public static int room_bottom_bar_height=2131166250;

    public static int room_chat_default_text_size=2131166251;

    public static int room_chat_height_fit=2131166252;

    public static int room_video_margin_top=2131166253;

    public static int special_thanks_content_height=2131166279;

    public static int user_dialog_message_size=2131166330;

    public static int user_info_fllow_margin=2131166331;

    public static int user_info_permission_text_size=2131166332;
  }

  public static final class drawable {
    private drawable() {}

    public static int album_no_pictures=2131230844;

    public static int back_icon_black=2131230857;

    public static int back_icon_go=2131230858;

    public static int badge_bg=2131230859;

    public static int badge_num_0=2131230860;

    public static int badge_num_1=2131230861;

    public static int badge_num_2=2131230862;

    public static int badge_num_3=2131230863;

    public static int badge_num_4=2131230864;

    public static int badge_num_5=2131230865;

    public static int badge_num_6=2131230866;

    public static int badge_num_7=2131230867;

    public static int badge_num_8=2131230868;

    public static int badge_num_9=2131230869;

    public static int badge_right=2131230870;

    public static int bg_212128_round_14=2131230875;

    public static int bg_color_26f1cd99_15=2131230888;

    public static int bg_color_60000000_14=2131230889;

    public static int bg_color_ffffff_14=2131230890;

    public static int bg_color_trans_black_24=2131230891;

    public static int bg_edit_welcome_setting=2131230897;

    public static int bg_fc_tip=2131230902;

    public static int bg_gr_publish_video=2131230910;

    public static int bg_hold_fist_danmu_cc5c61cc=2131230911;

    public static int bg_hold_fist_danmu_cc7050be=2131230912;

    public static int bg_hold_fist_danmu_cc85576f=2131230913;

    public static int bg_hold_fist_danmu_d6423d45=2131230914;

    public static int bg_home_visual_upgrade=2131230919;

    public static int bg_invite_seat_header=2131230926;

    public static int bg_live_number=2131230927;

    public static int bg_live_prompt_open=2131230928;

    public static int bg_live_radius20=2131230929;

    public static int bg_live_state_13=2131230930;

    public static int bg_permanent_msg=2131230950;

    public static int bg_private_chat_first_chat=2131230956;

    public static int bg_public_chat_relation_notice=2131230957;

    public static int bg_public_chat_welcome_card=2131230958;

    public static int bg_public_chat_welcome_scroll=2131230959;

    public static int bg_quick_check_room=2131230960;

    public static int bg_radio_chat_left=2131230961;

    public static int bg_radio_chat_right=2131230962;

    public static int bg_radio_connect_pk=2131230963;

    public static int bg_radio_pk_accept_bg=2131230964;

    public static int bg_radio_popup=2131230965;

    public static int bg_ranking_list_top_1_bg=2131230966;

    public static int bg_ranking_list_top_seat_bg=2131230967;

    public static int bg_room_anchor_recommend=2131230978;

    public static int bg_room_follow=2131230979;

    public static int bg_round_corner_white=2131230980;

    public static int bg_runway_long=2131230981;

    public static int bg_scene_fly_default=2131230982;

    public static int bg_shape_corner_color_fe4830=2131230988;

    public static int bg_video_wall_player=2131231002;

    public static int bg_video_wall_select=2131231003;

    public static int biglove=2131231007;

    public static int boder_radio_mic_host=2131231008;

    public static int bt_colse_room_jh_selector=2131231010;

    public static int button_radio_bg=2131231019;

    public static int call_new_icon=2131231020;

    public static int call_setup=2131231021;

    public static int chat_me_send_icon=2131231023;

    public static int chat_send_me_icon=2131231024;

    public static int check_box_close=2131231025;

    public static int check_box_close_not=2131231026;

    public static int check_box_open=2131231027;

    public static int check_box_open_not=2131231028;

    public static int connect_btn_video_call_of_normal=2131231060;

    public static int connect_categary_switch_selector=2131231061;

    public static int connect_check_box_switch_selector=2131231062;

    public static int connect_not_check_box_switch_selector=2131231065;

    public static int connect_shape_bg_white_corners_top_10dp=2131231070;

    public static int connect_switch_close=2131231071;

    public static int connect_switch_open=2131231072;

    public static int count_down_hat_icon=2131231073;

    public static int custom_progressbar_large=2131231096;

    public static int custom_tab_indicator=2131231097;

    public static int default_avatar=2131231100;

    public static int default_photo=2131231101;

    public static int default_user_icon=2131231105;

    public static int dialog_call_layout_bg=2131231115;

    public static int dynamic_close=2131231123;

    public static int emoji_placeholder=2131231126;

    public static int fast_speak_view_bg=2131231133;

    public static int follow_wind_explain_bg=2131231137;

    public static int follow_wind_explain_logo=2131231138;

    public static int go_back_icon=2131231156;

    public static int grab_hat_dialog_close=2131231159;

    public static int grab_hat_dialog_king_icon=2131231160;

    public static int grab_hat_punish_dialog_bg=2131231161;

    public static int hall_bg=2131231165;

    public static int hat_game_intro_icon=2131231166;

    public static int hat_head_bold_ring=2131231167;

    public static int hat_head_ring=2131231168;

    public static int hat_king_fate_value_bg=2131231169;

    public static int hat_king_fate_value_icon=2131231170;

    public static int hat_king_icon=2131231171;

    public static int hat_throne_bg=2131231172;

    public static int header_bg_living_shape=2131231173;

    public static int headstrokes1=2131231174;

    public static int headstrokes2=2131231175;

    public static int hold_hand_user_default=2131231182;

    public static int home_crush_challenge_anim=2131231184;

    public static int home_crush_challenge_anim_1=2131231185;

    public static int home_crush_challenge_bg=2131231186;

    public static int home_curated_marquee_rv_bg=2131231188;

    public static int home_live=2131231189;

    public static int home_ranking=2131231190;

    public static int home_room_heat_dynamic=2131231192;

    public static int home_sign=2131231194;

    public static int home_top_bg=2131231195;

    public static int ic_arrow_publish_notice=2131231203;

    public static int ic_comments=2131231225;

    public static int ic_follow=2131231239;

    public static int ic_followed=2131231240;

    public static int ic_item_empty=2131231242;

    public static int ic_likes=2131231246;

    public static int ic_likesed=2131231247;

    public static int ic_notice_publish=2131231280;

    public static int ic_play_intro_moon=2131231283;

    public static int ic_quick_speak_close=2131231286;

    public static int ic_radio_seat_popup_arrow=2131231287;

    public static int ic_room_audience_crown_1=2131231292;

    public static int ic_room_audience_crown_2=2131231293;

    public static int ic_room_audience_crown_3=2131231294;

    public static int ic_room_cover_add=2131231295;

    public static int ic_room_cover_delete=2131231296;

    public static int ic_room_noble_emotion_crown=2131231297;

    public static int ic_room_noble_emotion_lock=2131231298;

    public static int ic_room_noble_knight_entrance=2131231299;

    public static int ic_room_noble_viscount_entrance=2131231300;

    public static int ic_room_sud_game_default=2131231301;

    public static int ic_room_sud_header_collapse=2131231302;

    public static int ic_room_sud_header_expand=2131231303;

    public static int ic_share=2131231305;

    public static int ic_thanks_title_left=2131231306;

    public static int ic_thanks_title_right=2131231307;

    public static int ic_video_close_small=2131231311;

    public static int icon_add_new=2131231318;

    public static int icon_anchor_self=2131231339;

    public static int icon_arrow_12_12=2131231341;

    public static int icon_back_game_half=2131231344;

    public static int icon_big_like=2131231345;

    public static int icon_black_back=2131231349;

    public static int icon_black_close=2131231350;

    public static int icon_blacklist_normal=2131231351;

    public static int icon_blacklist_selected=2131231352;

    public static int icon_change_text=2131231360;

    public static int icon_chat_card_active=2131231361;

    public static int icon_chat_card_dyh=2131231362;

    public static int icon_chat_card_follow=2131231363;

    public static int icon_check_video_wall=2131231364;

    public static int icon_close_video_wall=2131231371;

    public static int icon_current_account=2131231394;

    public static int icon_default_avatar=2131231395;

    public static int icon_delete_account=2131231398;

    public static int icon_dialog_close_black=2131231402;

    public static int icon_explain=2131231414;

    public static int icon_extension_close=2131231415;

    public static int icon_fly_gift_default=2131231421;

    public static int icon_follow_live_flag=2131231425;

    public static int icon_gift_fly_arrow=2131231432;

    public static int icon_gr_video_delete=2131231443;

    public static int icon_gr_video_mute=2131231444;

    public static int icon_gr_video_mute_close=2131231445;

    public static int icon_gr_video_scale=2131231446;

    public static int icon_gr_video_scale_reset=2131231447;

    public static int icon_hall_search_xiuchang_tag=2131231449;

    public static int icon_help=2131231450;

    public static int icon_hold_fist=2131231452;

    public static int icon_hold_fist_avatar_bg=2131231453;

    public static int icon_hold_fist_layer_bg=2131231454;

    public static int icon_home_add=2131231456;

    public static int icon_home_live_upgrade=2131231458;

    public static int icon_home_online_upgrade=2131231459;

    public static int icon_home_ranking_upgrade=2131231468;

    public static int icon_home_search=2131231469;

    public static int icon_home_search_upgrade=2131231470;

    public static int icon_home_sign_upgrade=2131231471;

    public static int icon_input_dialog_emoji=2131231489;

    public static int icon_input_dialog_emoji_normal=2131231490;

    public static int icon_input_dialog_keyboard=2131231491;

    public static int icon_input_dialog_touser=2131231492;

    public static int icon_input_dialog_touser_normal=2131231493;

    public static int icon_input_send_fly_screen=2131231494;

    public static int icon_input_send_fly_screen_normal=2131231495;

    public static int icon_live_box_arrow=2131231499;

    public static int icon_live_down=2131231500;

    public static int icon_live_finish_close=2131231501;

    public static int icon_live_finish_close_normal=2131231502;

    public static int icon_live_finish_close_press=2131231503;

    public static int icon_live_hot=2131231504;

    public static int icon_live_room_close=2131231506;

    public static int icon_live_room_location=2131231507;

    public static int icon_live_room_switch_camera=2131231508;

    public static int icon_live_theme_notice=2131231511;

    public static int icon_live_tool_beauty_normal=2131231512;

    public static int icon_live_tool_exit_normal=2131231513;

    public static int icon_live_tool_exit_selected=2131231514;

    public static int icon_live_tool_mirror_normal=2131231515;

    public static int icon_live_tool_mirror_selected=2131231516;

    public static int icon_live_tool_mute_normal=2131231517;

    public static int icon_live_tool_mute_selected=2131231518;

    public static int icon_live_tool_switch_normal=2131231519;

    public static int icon_live_top=2131231520;

    public static int icon_live_wifi=2131231521;

    public static int icon_multi_welcome_invite=2131231582;

    public static int icon_nav_find=2131231596;

    public static int icon_nav_home=2131231598;

    public static int icon_nav_mine=2131231600;

    public static int icon_nav_msg=2131231602;

    public static int icon_pk_back=2131231613;

    public static int icon_pk_invite_close=2131231620;

    public static int icon_pk_invite_no_select=2131231621;

    public static int icon_pk_invite_selected=2131231622;

    public static int icon_pk_other_side_mic=2131231626;

    public static int icon_pk_search_clean=2131231627;

    public static int icon_radio_charm_nan=2131231643;

    public static int icon_radio_charm_nv=2131231644;

    public static int icon_radio_clear_user_default=2131231645;

    public static int icon_radio_clear_user_selected=2131231646;

    public static int icon_radio_close_mic=2131231647;

    public static int icon_radio_game_only_top_left=2131231648;

    public static int icon_radio_game_only_top_right=2131231649;

    public static int icon_radio_game_play_intro_title=2131231650;

    public static int icon_radio_love_clock=2131231651;

    public static int icon_radio_love_next_btn=2131231652;

    public static int icon_radio_love_publish_btn=2131231653;

    public static int icon_radio_love_rule_tips=2131231654;

    public static int icon_radio_love_select_heart_item_bg=2131231655;

    public static int icon_radio_love_start_btn=2131231656;

    public static int icon_radio_open_mic=2131231657;

    public static int icon_radio_pk=2131231658;

    public static int icon_radio_pk_draw=2131231659;

    public static int icon_radio_pk_gift=2131231660;

    public static int icon_radio_pk_launch_dialog_more=2131231661;

    public static int icon_radio_pk_mvp=2131231662;

    public static int icon_radio_pk_search=2131231663;

    public static int icon_radio_pk_tip_bg=2131231664;

    public static int icon_radio_pk_win=2131231665;

    public static int icon_radio_play_intro=2131231666;

    public static int icon_ranking_help=2131231668;

    public static int icon_ranking_list_empty=2131231669;

    public static int icon_ranking_list_number1=2131231670;

    public static int icon_ranking_list_number_2=2131231671;

    public static int icon_ranking_list_number_3=2131231672;

    public static int icon_refresh=2131231686;

    public static int icon_retract=2131231696;

    public static int icon_room_battle_invite_close=2131231700;

    public static int icon_room_bottom_emotion=2131231701;

    public static int icon_room_bottom_gift=2131231702;

    public static int icon_room_bottom_more=2131231703;

    public static int icon_room_bottom_private_msg=2131231704;

    public static int icon_room_clear_exit=2131231705;

    public static int icon_room_emoji_delete=2131231706;

    public static int icon_room_follow=2131231707;

    public static int icon_room_follow_close=2131231708;

    public static int icon_room_follow_more=2131231709;

    public static int icon_room_game_closs=2131231710;

    public static int icon_room_game_left_arrow=2131231711;

    public static int icon_room_game_right_arrow=2131231712;

    public static int icon_room_game_status_bar=2131231713;

    public static int icon_room_invite_close=2131231714;

    public static int icon_room_title_coin=2131231716;

    public static int icon_room_title_fans=2131231717;

    public static int icon_room_title_follow=2131231718;

    public static int icon_room_title_followed=2131231719;

    public static int icon_round_select=2131231720;

    public static int icon_round_unselect=2131231721;

    public static int icon_safe_star=2131231722;

    public static int icon_setting_close=2131231750;

    public static int icon_short_video_pause=2131231752;

    public static int icon_start_radio_room_btn=2131231762;

    public static int icon_start_radio_top=2131231763;

    public static int icon_state_close=2131231764;

    public static int icon_sticky_note_close=2131231765;

    public static int icon_team_fight_game_status_bg=2131231770;

    public static int icon_team_fight_left_bg=2131231771;

    public static int icon_team_fight_mvp_close=2131231772;

    public static int icon_team_fight_pk_center_time=2131231773;

    public static int icon_team_fight_right_bg=2131231774;

    public static int icon_team_fight_score_0=2131231775;

    public static int icon_team_fight_score_1=2131231776;

    public static int icon_team_fight_score_2=2131231777;

    public static int icon_team_fight_score_3=2131231778;

    public static int icon_team_fight_score_4=2131231779;

    public static int icon_team_fight_score_5=2131231780;

    public static int icon_team_fight_score_6=2131231781;

    public static int icon_team_fight_score_7=2131231782;

    public static int icon_team_fight_score_8=2131231783;

    public static int icon_team_fight_score_9=2131231784;

    public static int icon_team_fight_tip=2131231785;

    public static int icon_title_member_meet=2131231788;

    public static int icon_to_left=2131231790;

    public static int icon_to_right=2131231791;

    public static int icon_why=2131231844;

    public static int img_home_attention_empty_upgrade=2131231851;

    public static int img_home_curated_empty=2131231852;

    public static int input_edit_cursor=2131231858;

    public static int iv_audience_list_gl=2131231871;

    public static int iv_fire=2131231891;

    public static int left_shape_312f38_radius7=2131231958;

    public static int left_shape_3e3b47_radius7=2131231959;

    public static int line_background=2131231962;

    public static int live_prompt_icon=2131231963;

    public static int live_room_begin_bg=2131231964;

    public static int live_room_poster_holder=2131231965;

    public static int live_room_share=2131231966;

    public static int live_room_wechat_share=2131231967;

    public static int live_room_wechat_share_selected=2131231968;

    public static int live_room_wechat_share_selector=2131231969;

    public static int live_room_wecircle_share=2131231970;

    public static int live_room_wecircle_share_selected=2131231971;

    public static int live_room_wecircle_share_selector=2131231972;

    public static int live_share_prompt=2131231973;

    public static int live_share_qq_selector=2131231974;

    public static int live_start_bottom_mask_bg=2131231975;

    public static int live_start_bottom_mask_bg_land=2131231976;

    public static int mew_news_background=2131232001;

    public static int no_hat_champion_icon=2131232063;

    public static int official_hyperlink_icon=2131232089;

    public static int phone_expression_item_selector=2131232104;

    public static int phone_gift_def_bg=2131232105;

    public static int pip_mode_background=2131232108;

    public static int pk_line_trans_mask=2131232111;

    public static int public_chat_item_default_backgroud=2131232126;

    public static int public_chat_item_welcome_backgroud=2131232127;

    public static int publish_leave_p=2131232128;

    public static int publish_shutdown_1=2131232129;

    public static int publish_shutdown_2=2131232130;

    public static int publish_shutdown_3=2131232131;

    public static int qq_close=2131232165;

    public static int qq_open=2131232166;

    public static int radio_boss_bg=2131232167;

    public static int radio_boss_tag=2131232168;

    public static int radio_charm_bg=2131232169;

    public static int radio_charm_bg_large=2131232170;

    public static int radio_close=2131232171;

    public static int radio_compore=2131232172;

    public static int radio_exit_tips_cancel_bg=2131232173;

    public static int radio_exit_tips_check=2131232174;

    public static int radio_exit_tips_close=2131232175;

    public static int radio_exit_tips_confirm_bg=2131232176;

    public static int radio_exit_tips_uncheck=2131232177;

    public static int radio_game_love_icon_charm=2131232178;

    public static int radio_game_play_intro_bg=2131232179;

    public static int radio_game_play_intro_save_selector=2131232180;

    public static int radio_game_play_intro_title_selector=2131232181;

    public static int radio_host_bg=2131232182;

    public static int radio_icon_charm=2131232183;

    public static int radio_open=2131232184;

    public static int radio_paipai_bottom_left_btn=2131232185;

    public static int radio_paipai_bottom_right_btn=2131232186;

    public static int radio_paipai_empty_seat=2131232187;

    public static int radio_paipai_info_icon=2131232188;

    public static int radio_pk_site_position_1=2131232189;

    public static int radio_pk_site_position_2=2131232190;

    public static int radio_pk_site_position_3=2131232191;

    public static int radio_pk_site_position_4=2131232192;

    public static int radio_pk_site_position_5=2131232193;

    public static int radio_pk_site_position_6=2131232194;

    public static int radio_pk_site_position_7=2131232195;

    public static int radio_pk_site_position_8=2131232196;

    public static int radio_play_bg=2131232197;

    public static int radio_portrait_default=2131232198;

    public static int radio_poster_add_icon=2131232199;

    public static int radio_poster_audit_icon=2131232200;

    public static int radio_poster_photo_del_icon=2131232201;

    public static int radio_poster_set_as_poster_icon=2131232202;

    public static int radio_poster_tag_bg=2131232203;

    public static int radio_poster_tag_down_arrow=2131232204;

    public static int radio_poster_tag_up_arrow=2131232205;

    public static int radio_relation_line_brother=2131232206;

    public static int radio_relation_line_buddy=2131232207;

    public static int radio_relation_line_cp=2131232208;

    public static int radio_relation_line_friend=2131232209;

    public static int radio_seat_empty_sofa=2131232210;

    public static int radio_seat_empty_sofa_normal=2131232211;

    public static int radio_seat_paipai_compere_icon_bg=2131232212;

    public static int radio_seat_paipai_exit_icon_bg=2131232213;

    public static int radio_seat_paipai_info_bg=2131232214;

    public static int radio_seat_paipai_txt_info_bg=2131232215;

    public static int radio_seat_paipai_vip_num1=2131232216;

    public static int radio_seat_paipai_vip_num1_bg=2131232217;

    public static int radio_seat_paipai_vip_num2=2131232218;

    public static int radio_seat_paipai_vip_num2_bg=2131232219;

    public static int radio_seat_paipai_vip_num3=2131232220;

    public static int radio_seat_paipai_vip_num3_bg=2131232221;

    public static int radio_seat_paipai_vip_seat_bg=2131232222;

    public static int radio_seat_paipai_vip_seat_txt_bg=2131232223;

    public static int radio_seat_talent_exit_icon_bg=2131232224;

    public static int radio_setting_select_no=2131232225;

    public static int radio_setting_select_ok=2131232226;

    public static int radio_site_position_1=2131232227;

    public static int radio_site_position_2=2131232228;

    public static int radio_site_position_3=2131232229;

    public static int radio_site_position_4=2131232230;

    public static int radio_site_position_5=2131232231;

    public static int radio_site_position_6=2131232232;

    public static int radio_site_position_7=2131232233;

    public static int radio_site_position_8=2131232234;

    public static int radio_talent_game_btn=2131232235;

    public static int radio_talent_game_play_border=2131232236;

    public static int radio_talent_pick_btn_bg=2131232237;

    public static int radio_talent_seat_empty=2131232238;

    public static int radiocallsequence_tvrank_shape=2131232239;

    public static int red_rain_atmosphere=2131232568;

    public static int red_rain_close=2131232569;

    public static int red_rain_heading_line_end=2131232570;

    public static int red_rain_heading_line_start=2131232571;

    public static int red_rain_lose_button=2131232572;

    public static int red_rain_lose_card=2131232573;

    public static int red_rain_lose_decoration=2131232574;

    public static int red_rain_packet=2131232575;

    public static int red_rain_reward_badge=2131232576;

    public static int red_rain_reward_card=2131232577;

    public static int red_rain_title=2131232578;

    public static int red_rain_win_button=2131232579;

    public static int red_rain_win_card=2131232580;

    public static int red_rain_win_decoration=2131232581;

    public static int red_rain_win_title=2131232582;

    public static int reminder_bg=2131232625;

    public static int reminder_bg_know=2131232626;

    public static int reminder_head=2131232627;

    public static int reminder_title=2131232628;

    public static int right_arrow=2131232629;

    public static int right_shape_312f38_radius7=2131232630;

    public static int right_shape_3e3b47_radius7=2131232631;

    public static int ripple_invite_accept=2131232632;

    public static int ripple_invite_dismiss=2131232633;

    public static int room_audience_top_1=2131232634;

    public static int room_audience_top_2=2131232635;

    public static int room_audience_top_3=2131232636;

    public static int room_bg_shape=2131232637;

    public static int room_bg_v2=2131232638;

    public static int room_bottom_icon_bg=2131232639;

    public static int room_bottom_icon_gift=2131232640;

    public static int room_bottom_icon_lianmai=2131232641;

    public static int room_bottom_icon_more=2131232642;

    public static int room_bottom_icon_msg=2131232643;

    public static int room_bottom_icon_voice_call=2131232644;

    public static int room_bottom_private_msg=2131232645;

    public static int room_bottom_shadow=2131232646;

    public static int room_control_emotion=2131232647;

    public static int room_control_gift_box=2131232648;

    public static int room_control_mic_disabled=2131232649;

    public static int room_control_mic_enabled=2131232650;

    public static int room_control_more=2131232651;

    public static int room_control_private_msg=2131232652;

    public static int room_control_seat=2131232653;

    public static int room_emotion_tab_basic=2131232654;

    public static int room_fan_bg_delault=2131232655;

    public static int room_guide_avatar=2131232656;

    public static int room_guide_finger=2131232657;

    public static int room_guide_finger_down=2131232658;

    public static int room_guide_send_gift=2131232659;

    public static int room_input_send_selector_contact=2131232660;

    public static int room_right_more_bg_shape=2131232661;

    public static int room_special_gift_text_clear=2131232662;

    public static int room_title_bg_shape=2131232663;

    public static int room_title_info_left_bg_shape=2131232664;

    public static int room_title_progress=2131232665;

    public static int rooms_third_common_head_portrait=2131232667;

    public static int rooms_third_expression_group_bg_selector=2131232678;

    public static int rooms_third_progressbar_loading=2131232977;

    public static int rooms_third_room_expression_item_down=2131232978;

    public static int runway_arrow1=2131232979;

    public static int runway_arrow2=2131232980;

    public static int selector_ff4d78_radius20_btn=2131232988;

    public static int setting_poster_choose_btn_checked=2131232996;

    public static int setting_poster_choose_btn_unchecked=2131232997;

    public static int shape_00000000_ff000000=2131233000;

    public static int shape_000000_4b000000_8=2131233001;

    public static int shape_000000_radius10=2131233006;

    public static int shape_0d0a26_radius_12=2131233011;

    public static int shape_19191e_radius_16_bg=2131233020;

    public static int shape_1a000000_circle_bg=2131233021;

    public static int shape_1afcd79b_radius_20=2131233023;

    public static int shape_1afcd79b_radius_8=2131233024;

    public static int shape_212a50_radius_14=2131233037;

    public static int shape_222222_radius_7=2131233038;

    public static int shape_312f38_radius7=2131233043;

    public static int shape_33000000_radius_10=2131233048;

    public static int shape_33000000_radius_100=2131233049;

    public static int shape_33000000_radius_16=2131233050;

    public static int shape_33000000_radius_20=2131233051;

    public static int shape_3e3b47_radius7=2131233054;

    public static int shape_3f000000_10dp=2131233055;

    public static int shape_483023_radius_14_bg=2131233057;

    public static int shape_4d000000_6dp=2131233062;

    public static int shape_4d000000_radius_8=2131233065;

    public static int shape_4dacff_4_bg=2131233066;

    public static int shape_80ff4d78_radius_20_bg=2131233076;

    public static int shape_80ff4d78_radius_22_bg=2131233077;

    public static int shape_87690d_ffd378_progress=2131233080;

    public static int shape_88f66c_radius_5=2131233081;

    public static int shape_auction_apply_bottom_dialog_bg=2131233089;

    public static int shape_audience_ring_rank1=2131233090;

    public static int shape_audience_ring_rank2=2131233091;

    public static int shape_audience_ring_rank3=2131233092;

    public static int shape_bfbfbf_radius_15dp=2131233098;

    public static int shape_bg_f0f0f0_radius_7=2131233106;

    public static int shape_bg_f5f5f5_radius_8=2131233107;

    public static int shape_bg_ffffff=2131233108;

    public static int shape_bg_ffffff_14dp=2131233109;

    public static int shape_bg_ffffff_top_14dp=2131233110;

    public static int shape_bg_host_tag=2131233113;

    public static int shape_bg_invite_confirm_refuse=2131233114;

    public static int shape_bg_invite_seat_btn=2131233115;

    public static int shape_bg_play_intro=2131233116;

    public static int shape_bg_radio_seat_popup=2131233117;

    public static int shape_bg_room_info_cover=2131233118;

    public static int shape_bg_room_info_follow_btn=2131233119;

    public static int shape_bg_room_info_top=2131233120;

    public static int shape_bgq_btn_ffd400_f6fa00=2131233121;

    public static int shape_black40_radius_20_bg=2131233122;

    public static int shape_cc222222_16dp_left=2131233125;

    public static int shape_cc222222_7dp=2131233126;

    public static int shape_circle_66000000=2131233128;

    public static int shape_d9000000_radius_11_left=2131233133;

    public static int shape_d98f21_radius_6=2131233134;

    public static int shape_dfffffff_radius_15=2131233138;

    public static int shape_e5f2ff_c7d8ec_circle_bg=2131233141;

    public static int shape_emotion_tab_selected=2131233146;

    public static int shape_f2b598_d1a089_circle_bg=2131233150;

    public static int shape_f3f3f3_radius_12=2131233156;

    public static int shape_f3f3f3_radius_20=2131233157;

    public static int shape_f5f5f5_10=2131233158;

    public static int shape_f8e8b4_head_bg=2131233164;

    public static int shape_fdf5e5_e5d8af_radius12=2131233165;

    public static int shape_fdf6d4_cdab84_circle_bg=2131233166;

    public static int shape_fe6e55_to_ff299f_1dp_radius=2131233169;

    public static int shape_fe6e55_to_ff299f_20dp_radius=2131233170;

    public static int shape_ff334079_radius_5=2131233171;

    public static int shape_ff4d78_100dp=2131233173;

    public static int shape_ff4d78_4_bg=2131233174;

    public static int shape_ff4d78_radius_18_bg=2131233185;

    public static int shape_ff4d78_radius_20_bg=2131233186;

    public static int shape_ff4d78_radius_22_bg=2131233187;

    public static int shape_ff4d78_radius_48_stroke_bg=2131233188;

    public static int shape_ff4d78_radius_91_bg=2131233189;

    public static int shape_ff7663_d63d60_radius_16=2131233195;

    public static int shape_ffcbd8_white_corner14=2131233198;

    public static int shape_ffd400_f6fa00_radius_15=2131233210;

    public static int shape_ffd400_f6fa00_radius_30=2131233211;

    public static int shape_ffea7d_radius_12=2131233222;

    public static int shape_ffff4d78__15dp=2131233229;

    public static int shape_ffff4d78__22dp=2131233230;

    public static int shape_home_room_game_label=2131233263;

    public static int shape_location_background=2131233274;

    public static int shape_maskbg=2131233278;

    public static int shape_pk_select_top=2131233308;

    public static int shape_public_chat_interactive_emoji_bg=2131233310;

    public static int shape_quick_speak_item=2131233311;

    public static int shape_radio_love_step_bg=2131233312;

    public static int shape_radio_mic_bg_female=2131233313;

    public static int shape_radio_mic_bg_male=2131233314;

    public static int shape_radio_seat_first_gift_bg=2131233315;

    public static int shape_radio_time_setting_item=2131233316;

    public static int shape_rectangle_black_80=2131233320;

    public static int shape_red_dot_bg_ff4d78=2131233322;

    public static int shape_room_bottom_control_bg=2131233345;

    public static int shape_room_bottom_gift_bg=2131233346;

    public static int shape_room_follow_bg=2131233347;

    public static int shape_room_msg_unread_bg=2131233348;

    public static int shape_room_noble_emotion_privilege=2131233349;

    public static int shape_room_noble_knight_entrance=2131233350;

    public static int shape_room_noble_viscount_entrance=2131233351;

    public static int shape_room_sud_back_room=2131233352;

    public static int shape_room_sud_game_entry_title=2131233353;

    public static int shape_room_sud_game_icon_placeholder=2131233354;

    public static int shape_room_sud_game_menu=2131233355;

    public static int shape_room_sud_header_toggle=2131233356;

    public static int shape_round_corner_15_color_f5f5f5=2131233357;

    public static int shape_round_corner_20_white=2131233358;

    public static int shape_round_corner_50=2131233359;

    public static int shape_search_bg_with_alpha=2131233363;

    public static int shape_select_duck_blue_team=2131233367;

    public static int shape_send_gift_guide_text_bg=2131233368;

    public static int shape_sign_badge=2131233369;

    public static int shape_stroke_bba595_radius6=2131233374;

    public static int shape_stroke_eaeaea_solid_white_radius_4=2131233376;

    public static int shape_stroke_fe3666_solid_ffeef2_radius_4=2131233377;

    public static int shape_stroke_fff89435_solid_fff3b6_circle=2131233382;

    public static int shape_team_pk_red=2131233384;

    public static int shape_voice_call_state_applying_bg=2131233401;

    public static int shape_voice_call_state_bg=2131233402;

    public static int shape_white_radius_14_bg=2131233421;

    public static int shape_white_radius_16=2131233422;

    public static int shape_white_radius_50_bg=2131233423;

    public static int shape_white_stroke_ff4d78_radius_18_bg=2131233426;

    public static int shape_wihite_10dp_radius=2131233428;

    public static int signal_bar=2131233545;

    public static int smaill_fly_text_bg2=2131233546;

    public static int smalllove=2131233547;

    public static int special_thanks_head_ic=2131233548;

    public static int starlight=2131233552;

    public static int team_pk_progress_blue_2=2131233556;

    public static int team_pk_progress_red=2131233557;

    public static int text=2131233559;

    public static int textlight=2131233560;

    public static int top_1=2131233563;

    public static int top_2=2131233564;

    public static int top_3=2131233565;

    public static int transparent=2131233566;

    public static int username=2131233741;

    public static int view_special_thanks_bg=2131233742;

    public static int voice_room_holder_hat=2131233743;

    public static int voice_room_holder_love=2131233744;

    public static int voice_room_holder_normal=2131233745;

    public static int welcome_edit_bg_shape=2131233803;

    public static int welcome_set_up_bg_shape=2131233804;

    public static int welcome_set_up_button_shape=2131233805;

    public static int wingleft=2131233806;

    public static int wingright=2131233807;
  }

  public static final class id {
    public static int accept=2131361824;

    public static int activeWebViewContainer=2131361888;

    public static int ai_wallpaper_layout=2131361899;

    public static int align_margins=2131361903;

    public static int all_audience_num=2131361918;

    public static int all_num=2131361919;

    public static int all_user=2131361920;

    public static int anchor_visible=2131361925;

    public static int arrow_icon=2131361940;

    public static int attentionLottieView=2131361943;

    public static int audience_seat_layout=2131361945;

    public static int avatar=2131361956;

    public static int avatar1=2131361957;

    public static int avatar2=2131361958;

    public static int avatar_frame=2131361962;

    public static int back=2131361964;

    public static int background_img=2131361967;

    public static int badge=2131361968;

    public static int banner=2131361977;

    public static int banner_point_indicator=2131361983;

    public static int banner_room_follow=2131361985;

    public static int bg=2131361991;

    public static int bg_fc_tip=2131361997;

    public static int bg_layout=2131361999;

    public static int bg_top_1=2131362001;

    public static int bg_top_2=2131362002;

    public static int bg_top_3=2131362003;

    public static int boss_msg=2131362014;

    public static int bottom_five_banner=2131362018;

    public static int bottom_left_btn=2131362019;

    public static int bottom_menu_placeholder_view=2131362020;

    public static int bottom_right_btn=2131362022;

    public static int bottom_six_banner=2131362024;

    public static int bottom_view=2131362026;

    public static int btn_accept=2131362038;

    public static int btn_accept1=2131362039;

    public static int btn_cancel=2131362044;

    public static int btn_confirm=2131362049;

    public static int btn_container=2131362050;

    public static int btn_end_perform=2131362055;

    public static int btn_pick_talent=2131362063;

    public static int btn_qq=2131362066;

    public static int btn_reject=2131362068;

    public static int btn_share=2131362071;

    public static int button=2131362076;

    public static int cacheBitmapDirtyKey=2131362092;

    public static int cacheBitmapKey=2131362093;

    public static int call_setup=2131362095;

    public static int cancel=2131362097;

    public static int card=2131362103;

    public static int card1=2131362104;

    public static int card2=2131362105;

    public static int card3=2131362106;

    public static int cardView=2131362109;

    public static int card_player=2131362112;

    public static int card_view=2131362114;

    public static int center_layout=2131362122;

    public static int center_line=2131362123;

    public static int center_scene_layer=2131362124;

    public static int charm_title=2131362133;

    public static int circle_view=2131362143;

    public static int circle_view2=2131362144;

    public static int cl_action=2131362147;

    public static int cl_dialog_bg=2131362158;

    public static int cl_enter=2131362159;

    public static int cl_follow_wind_pop=2131362160;

    public static int cl_parent=2131362174;

    public static int cl_player_area=2131362175;

    public static int cl_root=2131362178;

    public static int cl_root_view=2131362179;

    public static int cl_special_enter=2131362182;

    public static int close=2131362193;

    public static int compere_circle_view=2131362208;

    public static int compere_icon=2131362209;

    public static int compere_iv_mic_head=2131362210;

    public static int compere_iv_mic_mute=2131362211;

    public static int compere_iv_user_pic_border=2131362212;

    public static int compere_lottie_dynamic_head_frame=2131362213;

    public static int compere_lottie_radio_light=2131362214;

    public static int connect_seat_select_bg=2131362222;

    public static int container=2131362225;

    public static int container_grab_hat=2131362227;

    public static int content=2131362229;

    public static int content_edit=2131362234;

    public static int content_layout=2131362235;

    public static int content_publish=2131362236;

    public static int content_view=2131362237;

    public static int contribution_title=2131362240;

    public static int cs_connect_left=2131362265;

    public static int cs_connect_right=2131362266;

    public static int cs_content=2131362267;

    public static int cs_empty=2131362268;

    public static int cs_other_side=2131362270;

    public static int cs_pk_time=2131362271;

    public static int cs_pk_top=2131362272;

    public static int cs_root=2131362273;

    public static int ct_host_name=2131362275;

    public static int custom_arrow_icon=2131362278;

    public static int custom_head_image=2131362279;

    public static int custom_runway_info=2131362280;

    public static int custom_runway_layout=2131362281;

    public static int custom_runway_pic_background=2131362282;

    public static int custom_runway_view_layout=2131362283;

    public static int day_title=2131362294;

    public static int decoration=2131362300;

    public static int divider_bottom=2131362340;

    public static int dt_msg=2131362354;

    public static int edit_text=2131362368;

    public static int edt_default_focus=2131362373;

    public static int emoTabRecyclerView=2131362376;

    public static int emotionRecyclerView=2131362377;

    public static int empty_group=2131362380;

    public static int empty_image=2131362381;

    public static int et_chat_info=2131362402;

    public static int et_input_pk_rid=2131362410;

    public static int et_play_intro=2131362417;

    public static int et_play_intro_message=2131362418;

    public static int et_play_intro_room_title=2131362419;

    public static int et_radio_room_pwd=2131362421;

    public static int et_room_title=2131362422;

    public static int et_title=2131362424;

    public static int et_welcome=2131362426;

    public static int exit_paipai=2131362428;

    public static int exit_talent=2131362429;

    public static int extension_view=2131362436;

    public static int fans_head_portrait=2131362438;

    public static int fans_num=2131362439;

    public static int fast_line=2131362440;

    public static int fast_speak_view=2131362441;

    public static int fc_tip_parent=2131362442;

    public static int ff_compere_head=2131362444;

    public static int ff_richest_head=2131362445;

    public static int first_extension_view=2131362461;

    public static int fl_bottom_container=2131362475;

    public static int fl_chat=2131362477;

    public static int fl_chat_layout=2131362478;

    public static int fl_custom_mask=2131362483;

    public static int fl_dialog_container=2131362484;

    public static int fl_effect_gift=2131362485;

    public static int fl_effect_special_gift=2131362486;

    public static int fl_emotion_small=2131362487;

    public static int fl_enter=2131362488;

    public static int fl_enter_content=2131362489;

    public static int fl_fist_layer=2131362491;

    public static int fl_fly=2131362492;

    public static int fl_fly_screen=2131362493;

    public static int fl_game_container=2131362497;

    public static int fl_gift=2131362498;

    public static int fl_gift_layer=2131362499;

    public static int fl_guard=2131362500;

    public static int fl_hot_task_finish_fly_screen=2131362501;

    public static int fl_input_dialog_root=2131362502;

    public static int fl_mask=2131362505;

    public static int fl_mic=2131362506;

    public static int fl_more=2131362507;

    public static int fl_mount_effect=2131362508;

    public static int fl_msg=2131362509;

    public static int fl_noble_enter=2131362510;

    public static int fl_noble_opening_effect=2131362511;

    public static int fl_pk=2131362512;

    public static int fl_player_root=2131362513;

    public static int fl_poster_album_list=2131362514;

    public static int fl_private_msg=2131362515;

    public static int fl_quick_gift=2131362516;

    public static int fl_seat_extra_pk_view=2131362521;

    public static int fl_seat_extra_view=2131362522;

    public static int fl_shutdown=2131362524;

    public static int fl_special_view=2131362525;

    public static int fl_special_view_root=2131362526;

    public static int fl_tab=2131362527;

    public static int fl_trumpet=2131362529;

    public static int fl_video_container=2131362530;

    public static int fl_video_view=2131362531;

    public static int fl_voice_call=2131362532;

    public static int fly_screen_layout=2131362538;

    public static int fragment_container=2131362544;

    public static int fragment_container_layout=2131362545;

    public static int fragment_effects=2131362547;

    public static int fragment_effects_container=2131362548;

    public static int fragment_fly=2131362549;

    public static int fragment_fly_container=2131362550;

    public static int fragment_layout=2131362551;

    public static int fs_speak_view=2131362554;

    public static int fullWebViewContainer=2131362561;

    public static int giftGroupView=2131362572;

    public static int gift_image=2131362575;

    public static int gift_static_view=2131362576;

    public static int glsurface_view=2131362578;

    public static int go_back=2131362579;

    public static int gr_small_video=2131362582;

    public static int group_black_list=2131362591;

    public static int group_player=2131362631;

    public static int group_step_1=2131362635;

    public static int group_step_2=2131362636;

    public static int guard_avatar=2131362639;

    public static int gv_poster=2131362645;

    public static int head=2131362648;

    public static int header_oval=2131362652;

    public static int heading=2131362654;

    public static int headingLineEnd=2131362655;

    public static int headingLineStart=2131362656;

    public static int headingRow=2131362657;

    public static int hf_pic=2131362698;

    public static int home_game_label=2131362719;

    public static int host_msg=2131362722;

    public static int host_name_layout=2131362723;

    public static int hot_or_guard_layout=2131362724;

    public static int hot_or_guard_num=2131362725;

    public static int hrv_my_follow=2131362734;

    public static int ib_check=2131362738;

    public static int icon=2131362739;

    public static int icon_container=2131362742;

    public static int icon_crown=2131362743;

    public static int icon_fate_left=2131362744;

    public static int icon_fate_right=2131362745;

    public static int icon_top1_bg=2131362749;

    public static int icon_top2_bg=2131362750;

    public static int icon_top3_bg=2131362751;

    public static int id_check_box=2131362752;

    public static int image=2131362763;

    public static int imageViewAi=2131362764;

    public static int imageViewAvatar=2131362765;

    public static int imageViewAvatars=2131362766;

    public static int imageViewComments=2131362768;

    public static int imageViewFollow=2131362769;

    public static int imageViewLikes=2131362771;

    public static int imageViewShares=2131362773;

    public static int image_hot_or_guard=2131362779;

    public static int image_live=2131362780;

    public static int image_room_clear_exit=2131362784;

    public static int image_room_exit=2131362785;

    public static int image_room_gift=2131362786;

    public static int image_view=2131362791;

    public static int img_fans=2131362804;

    public static int img_home_add=2131362807;

    public static int img_home_live=2131362808;

    public static int img_home_ranking=2131362809;

    public static int img_home_search=2131362810;

    public static int img_home_sign=2131362811;

    public static int interTouch=2131362837;

    public static int iv_alchemy_battle_record=2131362901;

    public static int iv_anchor_leave=2131362912;

    public static int iv_anim=2131362917;

    public static int iv_at_btn=2131362921;

    public static int iv_avatar=2131362922;

    public static int iv_avatar_bg=2131362923;

    public static int iv_back=2131362925;

    public static int iv_back_btn=2131362926;

    public static int iv_bg=2131362928;

    public static int iv_bg_img=2131362929;

    public static int iv_black_in=2131362934;

    public static int iv_bottom_mask_bg=2131362939;

    public static int iv_call_agree=2131362943;

    public static int iv_call_down=2131362944;

    public static int iv_call_refuse=2131362945;

    public static int iv_call_voice=2131362946;

    public static int iv_camera_btn=2131362947;

    public static int iv_change_screen_type=2131362954;

    public static int iv_clean=2131362956;

    public static int iv_clock=2131362967;

    public static int iv_close=2131362968;

    public static int iv_close_btn=2131362969;

    public static int iv_close_dialog=2131362970;

    public static int iv_close_room=2131362971;

    public static int iv_connect_bg=2131362973;

    public static int iv_copy_id=2131362976;

    public static int iv_delete=2131362993;

    public static int iv_dialog_title=2131362994;

    public static int iv_emotion=2131363000;

    public static int iv_emotion_small=2131363001;

    public static int iv_empty=2131363002;

    public static int iv_enter_rank=2131363003;

    public static int iv_explain=2131363008;

    public static int iv_expression=2131363009;

    public static int iv_expression_btn=2131363010;

    public static int iv_finger=2131363012;

    public static int iv_finger_down=2131363013;

    public static int iv_fist=2131363015;

    public static int iv_flag=2131363016;

    public static int iv_game_icon=2131363027;

    public static int iv_game_label_icon=2131363028;

    public static int iv_gift=2131363030;

    public static int iv_gift_clean=2131363031;

    public static int iv_grab_hat_dialog_bg=2131363034;

    public static int iv_handle_icon=2131363040;

    public static int iv_hat_king=2131363041;

    public static int iv_hat_king_avatar=2131363042;

    public static int iv_hat_king_hat_img=2131363043;

    public static int iv_hat_king_head_left=2131363044;

    public static int iv_hat_king_head_right=2131363045;

    public static int iv_hat_king_left=2131363046;

    public static int iv_hat_king_right=2131363047;

    public static int iv_hat_king_right_hat_img=2131363048;

    public static int iv_head=2131363049;

    public static int iv_head_anchor=2131363050;

    public static int iv_header_bg=2131363051;

    public static int iv_help=2131363052;

    public static int iv_home_background=2131363053;

    public static int iv_host=2131363055;

    public static int iv_host_avatar=2131363056;

    public static int iv_host_layout=2131363057;

    public static int iv_icon=2131363058;

    public static int iv_icon_1=2131363061;

    public static int iv_icon_2=2131363062;

    public static int iv_icon_3=2131363063;

    public static int iv_icon_fist=2131363064;

    public static int iv_icon_living=2131363065;

    public static int iv_interactive_emoji=2131363069;

    public static int iv_invitee_user1=2131363075;

    public static int iv_invitee_user2=2131363076;

    public static int iv_inviter_user1=2131363078;

    public static int iv_inviter_user2=2131363079;

    public static int iv_label_pos1=2131363080;

    public static int iv_left_icon=2131363081;

    public static int iv_left_pk_result=2131363082;

    public static int iv_line=2131363087;

    public static int iv_location_change=2131363091;

    public static int iv_love_bg=2131363097;

    public static int iv_love_game_btn=2131363098;

    public static int iv_love_lab=2131363099;

    public static int iv_mic=2131363104;

    public static int iv_mic_head=2131363105;

    public static int iv_mic_head2=2131363106;

    public static int iv_mic_mute=2131363107;

    public static int iv_mic_mute2=2131363108;

    public static int iv_mic_num=2131363109;

    public static int iv_mic_sex_bg=2131363110;

    public static int iv_mic_sex_bg2=2131363111;

    public static int iv_mini_game=2131363119;

    public static int iv_more=2131363120;

    public static int iv_more_dot=2131363121;

    public static int iv_msg=2131363123;

    public static int iv_msg_container=2131363124;

    public static int iv_mute=2131363126;

    public static int iv_mute_switch=2131363127;

    public static int iv_noble_enter_badge=2131363139;

    public static int iv_noble_lock=2131363140;

    public static int iv_noble_lock_small=2131363141;

    public static int iv_notice_hot=2131363144;

    public static int iv_number1=2131363145;

    public static int iv_number2=2131363146;

    public static int iv_number3=2131363147;

    public static int iv_online=2131363148;

    public static int iv_other_side_host_icon=2131363151;

    public static int iv_other_side_volume_control=2131363152;

    public static int iv_owner_avatar=2131363155;

    public static int iv_pk=2131363159;

    public static int iv_pk_icon=2131363166;

    public static int iv_play_intro_icon=2131363173;

    public static int iv_player_close=2131363174;

    public static int iv_poster=2131363175;

    public static int iv_poster1=2131363176;

    public static int iv_poster2=2131363177;

    public static int iv_poster3=2131363178;

    public static int iv_poster_next=2131363179;

    public static int iv_poster_next_layout=2131363180;

    public static int iv_poster_previous=2131363181;

    public static int iv_poster_previous_layout=2131363182;

    public static int iv_private_msg=2131363184;

    public static int iv_public_chat_avatar=2131363186;

    public static int iv_put_away=2131363187;

    public static int iv_quick_check_room=2131363190;

    public static int iv_quick_gift=2131363191;

    public static int iv_quick_speak_close=2131363192;

    public static int iv_ranking_help=2131363197;

    public static int iv_refresh=2131363201;

    public static int iv_right_arrow=2131363209;

    public static int iv_right_icon=2131363210;

    public static int iv_right_pk_result=2131363212;

    public static int iv_room_back_ground_glass=2131363213;

    public static int iv_room_background=2131363214;

    public static int iv_room_cover=2131363215;

    public static int iv_room_my_follow_pic=2131363216;

    public static int iv_room_recommend_follow_pic=2131363217;

    public static int iv_rule=2131363218;

    public static int iv_select_clear_user=2131363224;

    public static int iv_select_guest_bg=2131363225;

    public static int iv_select_guest_boy=2131363226;

    public static int iv_select_guest_girl=2131363227;

    public static int iv_select_heart_bg=2131363228;

    public static int iv_select_heart_left=2131363229;

    public static int iv_select_heart_right=2131363230;

    public static int iv_send_fly_screen=2131363238;

    public static int iv_send_gift=2131363239;

    public static int iv_sender_icon=2131363240;

    public static int iv_setting_switch_1=2131363243;

    public static int iv_setting_switch_2=2131363244;

    public static int iv_sign_icon=2131363246;

    public static int iv_special_gift_clean=2131363248;

    public static int iv_status=2131363250;

    public static int iv_status_bar=2131363251;

    public static int iv_status_icon=2131363252;

    public static int iv_sud_v2_game_icon=2131363253;

    public static int iv_sud_v2_game_pad_icon=2131363254;

    public static int iv_sud_v2_header_toggle=2131363255;

    public static int iv_tab_indicator=2131363257;

    public static int iv_team_fight_close=2131363260;

    public static int iv_team_fight_left_bg=2131363261;

    public static int iv_team_fight_mvp_bg=2131363262;

    public static int iv_team_fight_mvp_icon=2131363263;

    public static int iv_team_fight_mvp_icon_border=2131363264;

    public static int iv_team_fight_pk_result_left=2131363265;

    public static int iv_team_fight_pk_result_right=2131363266;

    public static int iv_team_fight_pk_score_left_bg=2131363267;

    public static int iv_team_fight_pk_score_right_bg=2131363268;

    public static int iv_team_fight_right_bg=2131363269;

    public static int iv_team_fight_tip=2131363270;

    public static int iv_times=2131363272;

    public static int iv_tip=2131363273;

    public static int iv_title_close_room=2131363275;

    public static int iv_title_fans=2131363276;

    public static int iv_title_follow=2131363277;

    public static int iv_to_left=2131363279;

    public static int iv_to_right=2131363280;

    public static int iv_tool_icon=2131363281;

    public static int iv_top_icon=2131363284;

    public static int iv_user1=2131363289;

    public static int iv_user2=2131363290;

    public static int iv_user3=2131363291;

    public static int iv_user_avatar=2131363292;

    public static int iv_user_border=2131363293;

    public static int iv_user_icon=2131363294;

    public static int iv_user_level=2131363297;

    public static int iv_user_pic=2131363299;

    public static int iv_user_pic_border=2131363300;

    public static int iv_user_pic_border2=2131363301;

    public static int iv_user_pic_border_default=2131363302;

    public static int iv_user_rank_1=2131363303;

    public static int iv_user_rank_2=2131363304;

    public static int iv_user_rank_3=2131363305;

    public static int iv_vip_num1_head=2131363312;

    public static int iv_vip_num2_head=2131363313;

    public static int iv_vip_num3_head=2131363314;

    public static int iv_voice_call=2131363316;

    public static int iv_wealth_rank=2131363317;

    public static int iv_whole_wheat_rank_border=2131363320;

    public static int layoutComments=2131363335;

    public static int layoutLikes=2131363336;

    public static int layoutShares=2131363337;

    public static int layout_bottom_banner=2131363339;

    public static int layout_chat_input=2131363340;

    public static int layout_empty=2131363341;

    public static int layout_room_slide=2131363347;

    public static int layout_title=2131363351;

    public static int line=2131363373;

    public static int list_content=2131363383;

    public static int live_room_activity_root_view=2131363388;

    public static int live_room_bottom_layout=2131363389;

    public static int live_room_dynamics_record=2131363390;

    public static int liveroom_root_rl=2131363392;

    public static int living_flag=2131363393;

    public static int ll_bottom_wrapper=2131363408;

    public static int ll_buttons=2131363411;

    public static int ll_change_wall=2131363413;

    public static int ll_chat=2131363414;

    public static int ll_content=2131363416;

    public static int ll_fate_value_left=2131363418;

    public static int ll_fate_value_right=2131363419;

    public static int ll_follow_area=2131363421;

    public static int ll_handle=2131363426;

    public static int ll_hat_king_info=2131363427;

    public static int ll_info=2131363431;

    public static int ll_layout_content=2131363432;

    public static int ll_live_inroom=2131363436;

    public static int ll_mic_alias=2131363438;

    public static int ll_mic_alias2=2131363439;

    public static int ll_owner_info=2131363446;

    public static int ll_pk_click=2131363452;

    public static int ll_quick_speak_wrapper=2131363454;

    public static int ll_root_layout=2131363459;

    public static int ll_runway_lottie_background=2131363461;

    public static int ll_runway_pic_background=2131363462;

    public static int ll_search=2131363463;

    public static int ll_seat_paipai_info_container=2131363464;

    public static int ll_seat_paipai_vip_container=2131363465;

    public static int ll_share_layout=2131363467;

    public static int ll_title=2131363471;

    public static int loading_layout=2131363485;

    public static int loading_lottie_progress=2131363487;

    public static int loading_progress_view=2131363491;

    public static int lottie=2131363501;

    public static int lottie_dogfood=2131363502;

    public static int lottie_dogfood2=2131363503;

    public static int lottie_dynamic_head_frame=2131363504;

    public static int lottie_dynamic_head_frame2=2131363505;

    public static int lottie_radio_dynamic_head_frame=2131363507;

    public static int lottie_radio_light=2131363508;

    public static int lottie_radio_light2=2131363509;

    public static int lv_public_chat=2131363520;

    public static int lv_public_chat_201=2131363521;

    public static int mAudienceList=2131363523;

    public static int magic_indicator=2131363524;

    public static int marquee_arrow=2131363531;

    public static int marquee_group=2131363532;

    public static int marquee_notice=2131363533;

    public static int marquee_rv=2131363534;

    public static int message=2131363565;

    public static int mic_boss=2131363569;

    public static int mic_boss_container=2131363570;

    public static int mic_charm_container=2131363571;

    public static int mic_host=2131363572;

    public static int mic_host_container=2131363573;

    public static int mic_rl=2131363574;

    public static int miclist_head=2131363575;

    public static int miclist_head2=2131363576;

    public static int middle_container=2131363578;

    public static int month_title=2131363601;

    public static int more_recommendations=2131363603;

    public static int msg=2131363612;

    public static int msg_recyclerview=2131363613;

    public static int name_container=2131363644;

    public static int new_float_screen=2131363655;

    public static int new_icon_tag=2131363656;

    public static int new_news_alert=2131363657;

    public static int new_news_layout=2131363658;

    public static int nickname_layout=2131363661;

    public static int noble_badge=2131363663;

    public static int nsv_scroll=2131363671;

    public static int num=2131363672;

    public static int ok=2131363674;

    public static int onePxLineVertical=2131363676;

    public static int online_info=2131363677;

    public static int ordinary_runway_view_layout=2131363685;

    public static int paipai_circle_view=2131363695;

    public static int paipai_iv_mic_head=2131363696;

    public static int paipai_iv_mic_mute=2131363697;

    public static int paipai_iv_user_pic_border=2131363698;

    public static int paipai_lottie_dynamic_head_frame=2131363699;

    public static int parentRelative=2131363703;

    public static int performer_circle_view=2131363716;

    public static int performer_head_container=2131363717;

    public static int performer_iv_head=2131363718;

    public static int performer_iv_pic_border=2131363719;

    public static int performer_lottie_dynamic_head_frame=2131363720;

    public static int phone_room_chat_header_tv=2131363721;

    public static int phone_room_chat_item_tv=2131363722;

    public static int pk_bar=2131363735;

    public static int pk_layout=2131363742;

    public static int pk_radio_root=2131363743;

    public static int positionEight=2131363759;

    public static int positionFive=2131363760;

    public static int positionFour=2131363761;

    public static int positionNine=2131363762;

    public static int positionOne=2131363763;

    public static int positionSeven=2131363764;

    public static int positionSix=2131363765;

    public static int positionTen=2131363766;

    public static int positionThree=2131363767;

    public static int positionTwo=2131363768;

    public static int poster=2131363772;

    public static int poster_card=2131363773;

    public static int progress=2131363795;

    public static int progressBar=2131363796;

    public static int progress_layout=2131363802;

    public static int progress_left=2131363803;

    public static int progress_right=2131363805;

    public static int public_chat_alchemy_battle_record_bubble=2131363807;

    public static int public_chat_avatar_frame=2131363808;

    public static int public_chat_interactive_emoji_bubble=2131363809;

    public static int quick_gift_count=2131363860;

    public static int quick_gift_image=2131363861;

    public static int quick_progress=2131363862;

    public static int quick_send_gift=2131363863;

    public static int radio_blacklist=2131363865;

    public static int radio_game_anim_view=2131363866;

    public static int radio_seat_container=2131363867;

    public static int radio_setting_back=2131363868;

    public static int radio_setting_recycler_view=2131363869;

    public static int radio_setting_state_image=2131363870;

    public static int radio_setting_state_text=2131363871;

    public static int radio_setting_title=2131363872;

    public static int radio_team_fight_view=2131363873;

    public static int radiocallsequence_li=2131363874;

    public static int rainContainer=2131363875;

    public static int rainTitle=2131363876;

    public static int rainView=2131363877;

    public static int rank_ring=2131363879;

    public static int ranking_rl=2131363880;

    public static int rc_special_view=2131364030;

    public static int recommend_anchor_view=2131364074;

    public static int recycle_layout=2131364080;

    public static int recyclerView=2131364082;

    public static int recycler_block=2131364084;

    public static int recycler_view=2131364085;

    public static int recycler_view_empty=2131364086;

    public static int recycler_view_empty_text=2131364087;

    public static int recyclerview=2131364088;

    public static int refresh_header=2131364094;

    public static int relation_line_overlay=2131364099;

    public static int reminder_bg_title=2131364103;

    public static int reminder_head=2131364104;

    public static int result=2131364116;

    public static int resultBody=2131364118;

    public static int resultContainer=2131364119;

    public static int rewardContainer=2131364128;

    public static int rewardIcon=2131364129;

    public static int rewardName=2131364130;

    public static int rewardPlaceholder=2131364131;

    public static int rewardQuantity=2131364132;

    public static int richest_circle_view=2131364133;

    public static int richest_icon=2131364134;

    public static int richest_lottie_dynamic_head_frame=2131364135;

    public static int richest_lottie_radio_light=2131364136;

    public static int richest_mic_head=2131364137;

    public static int richest_user_pic_border=2131364138;

    public static int rl_bottom=2131364161;

    public static int rl_chat=2131364165;

    public static int rl_chat_input=2131364166;

    public static int rl_empty=2131364168;

    public static int rl_expression_page=2131364169;

    public static int rl_fast_speak_view=2131364170;

    public static int rl_info_left=2131364174;

    public static int rl_info_top=2131364175;

    public static int rl_inmain=2131364176;

    public static int rl_large_out=2131364177;

    public static int rl_location=2131364180;

    public static int rl_main=2131364181;

    public static int rl_menu_down=2131364182;

    public static int rl_poster=2131364186;

    public static int rl_publish_tool=2131364190;

    public static int rl_root=2131364192;

    public static int rl_shutdown=2131364195;

    public static int rl_special_view=2131364196;

    public static int rl_thanks_title=2131364199;

    public static int rl_title=2131364200;

    public static int rl_video_loading=2131364201;

    public static int room_background=2131364204;

    public static int room_bottom=2131364205;

    public static int room_clear_view=2131364206;

    public static int room_gift_layer=2131364207;

    public static int room_layout=2131364208;

    public static int room_live_layout=2131364209;

    public static int room_multi=2131364210;

    public static int room_name_view=2131364211;

    public static int room_radio=2131364212;

    public static int room_root_rl=2131364213;

    public static int room_speak_item=2131364214;

    public static int room_title_view=2131364215;

    public static int room_title_view_place=2131364216;

    public static int room_video=2131364217;

    public static int room_video_layer_fragment=2131364218;

    public static int room_view_layout=2131364219;

    public static int room_watch_layout=2131364220;

    public static int root=2131364221;

    public static int rootView=2131364222;

    public static int root_clear_cl=2131364224;

    public static int root_clear_layout=2131364225;

    public static int root_container=2131364226;

    public static int root_fl=2131364227;

    public static int root_view=2131364228;

    public static int round_down=2131364231;

    public static int runway=2131364245;

    public static int runway_click_layout=2131364246;

    public static int runway_info=2131364247;

    public static int rv_account=2131364248;

    public static int rv_apply_list=2131364250;

    public static int rv_at_someone=2131364251;

    public static int rv_common_expression=2131364254;

    public static int rv_container=2131364256;

    public static int rv_container_bg=2131364257;

    public static int rv_invite_list=2131364270;

    public static int rv_list=2131364271;

    public static int rv_mic_list=2131364272;

    public static int rv_poster_album=2131364274;

    public static int rv_poster_album_list=2131364275;

    public static int rv_ranking_list=2131364276;

    public static int rv_recommend=2131364278;

    public static int rv_room_follow=2131364280;

    public static int rv_room_tag=2131364281;

    public static int rv_thanks_userlist=2131364282;

    public static int sdv_photo=2131364307;

    public static int sendChat=2131364342;

    public static int send_gift_list=2131364344;

    public static int send_gift_list_layout=2131364345;

    public static int share_text=2131364349;

    public static int short_root_layout=2131364351;

    public static int short_video_layer_fragment=2131364352;

    public static int signalView=2131364360;

    public static int smart_refresh=2131364370;

    public static int smart_refresh_layout=2131364371;

    public static int space=2131364378;

    public static int special_thanks_head=2131364384;

    public static int startview=2131364410;

    public static int status_bar=2131364417;

    public static int step_1_container=2131364420;

    public static int stub_back_game=2131364423;

    public static int stub_back_half_game=2131364424;

    public static int stub_sud_v2_game_entry=2131364425;

    public static int sud_v2_game_container=2131364429;

    public static int sud_v2_header_toggle=2131364430;

    public static int sv_radio_view=2131364434;

    public static int svgaPlayer=2131364435;

    public static int swip_root=2131364436;

    public static int switch_box=2131364439;

    public static int switch_content=2131364440;

    public static int switch_name=2131364441;

    public static int tablayout=2131364445;

    public static int tag_interactive_emoji_request=2131364463;

    public static int tag_volume_runnable=2131364473;

    public static int textViewComments=2131364489;

    public static int textViewLikes=2131364490;

    public static int textViewLiveStatus=2131364491;

    public static int textViewShares=2131364492;

    public static int textViewUsername=2131364495;

    public static int text_empty=2131364498;

    public static int text_loading=2131364502;

    public static int thanks_alias=2131364514;

    public static int title=2131364522;

    public static int title_apply_for_button=2131364531;

    public static int title_audience_num=2131364532;

    public static int title_content=2131364535;

    public static int title_name=2131364538;

    public static int title_num=2131364539;

    public static int top_danmu_layer=2131364567;

    public static int top_info_view=2131364568;

    public static int top_scene_layer=2131364570;

    public static int top_up_layout=2131364571;

    public static int top_vip_view=2131364572;

    public static int touch_layout=2131364573;

    public static int tvContent=2131364600;

    public static int tvRid=2131364613;

    public static int tvZbNumber=2131364622;

    public static int tv_accept=2131364625;

    public static int tv_again=2131364632;

    public static int tv_agree=2131364635;

    public static int tv_ai_wallpaper=2131364638;

    public static int tv_alias=2131364640;

    public static int tv_anchor_mood=2131364653;

    public static int tv_anchor_rid=2131364655;

    public static int tv_announcement=2131364657;

    public static int tv_apply_num=2131364662;

    public static int tv_auction_amount=2131364663;

    public static int tv_auction_content=2131364664;

    public static int tv_back=2131364669;

    public static int tv_back_room=2131364670;

    public static int tv_bg=2131364673;

    public static int tv_black=2131364684;

    public static int tv_black_name=2131364687;

    public static int tv_black_screen=2131364689;

    public static int tv_blacklist=2131364690;

    public static int tv_blue=2131364691;

    public static int tv_blue_value=2131364692;

    public static int tv_boss_icon=2131364693;

    public static int tv_cancel=2131364701;

    public static int tv_cancel_match=2131364702;

    public static int tv_cancle=2131364704;

    public static int tv_chat=2131364708;

    public static int tv_choice=2131364712;

    public static int tv_choice2=2131364713;

    public static int tv_city=2131364714;

    public static int tv_close=2131364717;

    public static int tv_close_game=2131364718;

    public static int tv_collapse_game=2131364730;

    public static int tv_compere_alias=2131364737;

    public static int tv_confirm=2131364738;

    public static int tv_congratulations=2131364739;

    public static int tv_container=2131364742;

    public static int tv_content=2131364743;

    public static int tv_content1=2131364744;

    public static int tv_content2=2131364745;

    public static int tv_contribute_value=2131364747;

    public static int tv_contribution=2131364748;

    public static int tv_contribution_value=2131364749;

    public static int tv_contrinute_value_1=2131364750;

    public static int tv_contrinute_value_2=2131364751;

    public static int tv_contrinute_value_3=2131364752;

    public static int tv_count_down=2131364754;

    public static int tv_count_down_time=2131364755;

    public static int tv_countdown=2131364757;

    public static int tv_day_rank=2131364768;

    public static int tv_dialog_title=2131364772;

    public static int tv_disagree=2131364773;

    public static int tv_dynamics_record_cancel=2131364780;

    public static int tv_dynamics_record_complete=2131364781;

    public static int tv_edit=2131364782;

    public static int tv_emotion_group_title=2131364783;

    public static int tv_emotion_name=2131364784;

    public static int tv_empty=2131364785;

    public static int tv_empty_text=2131364788;

    public static int tv_empty_title=2131364789;

    public static int tv_energy_field=2131364795;

    public static int tv_energy_seven=2131364796;

    public static int tv_enter=2131364797;

    public static int tv_enter_content=2131364798;

    public static int tv_expand=2131364806;

    public static int tv_fate_value_left=2131364809;

    public static int tv_fate_value_right=2131364810;

    public static int tv_fc_tip=2131364811;

    public static int tv_finish_game=2131364818;

    public static int tv_follow=2131364820;

    public static int tv_follow_name=2131364823;

    public static int tv_follow_online=2131364825;

    public static int tv_follow_recommend_title=2131364827;

    public static int tv_follow_wind_level_remind=2131364829;

    public static int tv_friend_count=2131364839;

    public static int tv_game_label_title=2131364843;

    public static int tv_game_name=2131364844;

    public static int tv_gift_content=2131364849;

    public static int tv_gongbu=2131364867;

    public static int tv_guard_avatar_border=2131364872;

    public static int tv_guide=2131364873;

    public static int tv_guide_step2=2131364874;

    public static int tv_h5=2131364875;

    public static int tv_hat_king_contribution=2131364878;

    public static int tv_hat_king_name=2131364879;

    public static int tv_hold_all=2131364885;

    public static int tv_host_alias=2131364900;

    public static int tv_host_icon=2131364901;

    public static int tv_host_name=2131364902;

    public static int tv_host_name_marq=2131364903;

    public static int tv_in_multi_room=2131364905;

    public static int tv_info=2131364914;

    public static int tv_input_count=2131364917;

    public static int tv_input_count_prompt=2131364918;

    public static int tv_invite=2131364919;

    public static int tv_invite_btn=2131364922;

    public static int tv_invite_pk=2131364925;

    public static int tv_invitee_tag=2131364927;

    public static int tv_invitee_user_name1=2131364928;

    public static int tv_invitee_user_name2=2131364929;

    public static int tv_inviter_tag=2131364931;

    public static int tv_inviter_user_name1=2131364932;

    public static int tv_inviter_user_name2=2131364933;

    public static int tv_jiabin=2131364937;

    public static int tv_jump=2131364939;

    public static int tv_left_alias=2131364944;

    public static int tv_left_side=2131364945;

    public static int tv_live_audience=2131364951;

    public static int tv_live_blace_screen=2131364952;

    public static int tv_live_data=2131364955;

    public static int tv_live_income=2131364959;

    public static int tv_live_over=2131364961;

    public static int tv_live_status=2131364965;

    public static int tv_live_theme=2131364967;

    public static int tv_live_time=2131364968;

    public static int tv_location=2131364973;

    public static int tv_location_city=2131364974;

    public static int tv_maixu_num=2131364978;

    public static int tv_manage=2131364981;

    public static int tv_match_status=2131364983;

    public static int tv_mic_alias=2131364989;

    public static int tv_mic_alias2=2131364990;

    public static int tv_mic_charm=2131364991;

    public static int tv_mic_charm2=2131364992;

    public static int tv_more_count=2131365016;

    public static int tv_msg=2131365018;

    public static int tv_msg_content=2131365019;

    public static int tv_msg_text=2131365020;

    public static int tv_mvp_value=2131365023;

    public static int tv_my_follow=2131365026;

    public static int tv_name=2131365028;

    public static int tv_name1=2131365029;

    public static int tv_name2=2131365030;

    public static int tv_name3=2131365031;

    public static int tv_name_anchor=2131365032;

    public static int tv_network=2131365035;

    public static int tv_noble_emotion_privilege=2131365042;

    public static int tv_noble_enter_content=2131365043;

    public static int tv_note=2131365046;

    public static int tv_notice=2131365048;

    public static int tv_num=2131365050;

    public static int tv_number=2131365051;

    public static int tv_online_count=2131365055;

    public static int tv_open=2131365056;

    public static int tv_other_side_host_alias=2131365059;

    public static int tv_other_side_join_num=2131365060;

    public static int tv_other_side_subscribe_our_mic_status=2131365061;

    public static int tv_owner_id=2131365063;

    public static int tv_owner_name=2131365064;

    public static int tv_paipai_alias=2131365065;

    public static int tv_paipai_content=2131365066;

    public static int tv_paipai_price=2131365067;

    public static int tv_performer_alias=2131365069;

    public static int tv_performer_tag=2131365070;

    public static int tv_pk_status=2131365082;

    public static int tv_pk_value=2131365084;

    public static int tv_play_intro=2131365085;

    public static int tv_play_intro_message=2131365086;

    public static int tv_play_intro_save=2131365087;

    public static int tv_play_intro_title=2131365088;

    public static int tv_play_live=2131365089;

    public static int tv_play_live_layout=2131365090;

    public static int tv_popular=2131365091;

    public static int tv_post_dynamic=2131365093;

    public static int tv_poster_album_title=2131365094;

    public static int tv_poster_auditing=2131365095;

    public static int tv_poster_requirement=2131365096;

    public static int tv_poster_set_as_poster=2131365097;

    public static int tv_poster_using=2131365098;

    public static int tv_private_msg_unread_count=2131365099;

    public static int tv_punish_tip=2131365104;

    public static int tv_quality_tag=2131365106;

    public static int tv_quick_gift_count=2131365107;

    public static int tv_rank=2131365108;

    public static int tv_rank_mine=2131365110;

    public static int tv_rank_num=2131365111;

    public static int tv_rank_other=2131365112;

    public static int tv_recommend_title=2131365120;

    public static int tv_red=2131365121;

    public static int tv_red_value=2131365125;

    public static int tv_refuse=2131365129;

    public static int tv_richest_alias=2131365148;

    public static int tv_rid_anchor=2131365150;

    public static int tv_right_alias=2131365152;

    public static int tv_right_side=2131365154;

    public static int tv_room_mute=2131365158;

    public static int tv_room_name=2131365159;

    public static int tv_room_number=2131365161;

    public static int tv_room_play_intro_title=2131365162;

    public static int tv_room_tag=2131365163;

    public static int tv_save=2131365165;

    public static int tv_search=2131365166;

    public static int tv_seat_title=2131365168;

    public static int tv_second_contribution_info=2131365169;

    public static int tv_select_clear_user_tip=2131365172;

    public static int tv_select_guest_tip=2131365173;

    public static int tv_sender_alias=2131365181;

    public static int tv_sender_text=2131365182;

    public static int tv_setting=2131365185;

    public static int tv_settings=2131365187;

    public static int tv_show_player=2131365189;

    public static int tv_show_pwd_tip=2131365190;

    public static int tv_sign_badge=2131365193;

    public static int tv_special_thanks=2131365200;

    public static int tv_spectator_num=2131365201;

    public static int tv_start_live=2131365202;

    public static int tv_start_room=2131365203;

    public static int tv_style=2131365206;

    public static int tv_sud_v2_game_icon_placeholder=2131365208;

    public static int tv_sud_v2_game_pad_icon_placeholder=2131365209;

    public static int tv_sud_v2_game_state=2131365210;

    public static int tv_sud_v2_header_toggle=2131365211;

    public static int tv_sure=2131365212;

    public static int tv_tab_title=2131365222;

    public static int tv_tag_name=2131365224;

    public static int tv_team_fight_consume=2131365228;

    public static int tv_team_fight_game_status=2131365229;

    public static int tv_team_fight_mvp_alias=2131365230;

    public static int tv_team_fight_pk_center_time=2131365231;

    public static int tv_team_fight_pk_score_left=2131365232;

    public static int tv_team_fight_pk_score_right=2131365233;

    public static int tv_temperature=2131365235;

    public static int tv_thanks_title=2131365239;

    public static int tv_third_contribution_info=2131365240;

    public static int tv_time=2131365241;

    public static int tv_time_setting=2131365242;

    public static int tv_tip=2131365244;

    public static int tv_tips=2131365245;

    public static int tv_title=2131365246;

    public static int tv_title_anchor_name=2131365247;

    public static int tv_title_follow=2131365248;

    public static int tv_title_tips=2131365249;

    public static int tv_today_no_notify=2131365252;

    public static int tv_tool_text=2131365253;

    public static int tv_total_count=2131365255;

    public static int tv_use_pwd_title=2131365260;

    public static int tv_user_alias=2131365262;

    public static int tv_user_name=2131365270;

    public static int tv_user_title=2131365274;

    public static int tv_username=2131365275;

    public static int tv_vip_num1_alias=2131365279;

    public static int tv_vip_num1_money=2131365280;

    public static int tv_vip_num2_alias=2131365281;

    public static int tv_vip_num2_money=2131365282;

    public static int tv_vip_num3_alias=2131365283;

    public static int tv_vip_num3_money=2131365284;

    public static int tv_voice_call_state=2131365285;

    public static int tv_week_rank=2131365291;

    public static int tv_xindong=2131365295;

    public static int user_list_container=2131365317;

    public static int v_add_icon=2131365327;

    public static int v_bottom_line=2131365328;

    public static int v_bottom_view=2131365329;

    public static int v_count_down_hat_icon=2131365331;

    public static int v_emotion_pressed_background=2131365333;

    public static int v_hat_game_intro=2131365334;

    public static int v_hat_king=2131365335;

    public static int v_hat_king_frame_left=2131365336;

    public static int v_hat_king_frame_right=2131365337;

    public static int v_hat_king_icon=2131365338;

    public static int v_hat_throne_bg=2131365339;

    public static int v_input_dialog_bg=2131365340;

    public static int v_left_ring=2131365342;

    public static int v_no_hat_king_left=2131365344;

    public static int v_no_hat_king_right=2131365345;

    public static int v_post_bg=2131365346;

    public static int v_poster_bg_bottom_view=2131365347;

    public static int v_right_ring=2131365348;

    public static int v_room_play_intro_title_bg=2131365349;

    public static int v_tag_arrow=2131365350;

    public static int video_layer_container=2131365356;

    public static int video_layout=2131365357;

    public static int video_overlay_layout=2131365358;

    public static int video_pause=2131365359;

    public static int view_bg=2131365374;

    public static int view_body=2131365378;

    public static int view_bottom_empty=2131365380;

    public static int view_chat_gradient=2131365383;

    public static int view_divider_jump=2131365390;

    public static int view_energy_field=2131365391;

    public static int view_energy_seven=2131365392;

    public static int view_input_bg=2131365418;

    public static int view_keyboard_dim=2131365419;

    public static int view_line=2131365421;

    public static int view_others=2131365444;

    public static int view_pk_base_line=2131365448;

    public static int view_pk_bg=2131365449;

    public static int view_room_follow_bg=2131365455;

    public static int view_sign_red_dot=2131365460;

    public static int view_title=2131365463;

    public static int view_title_follow=2131365465;

    public static int view_top=2131365466;

    public static int view_voice_call_dot=2131365475;

    public static int viewpager=2131365476;

    public static int vip_num1_container=2131365477;

    public static int vip_num1_iv_user_pic_border=2131365478;

    public static int vip_num2_container=2131365479;

    public static int vip_num2_iv_user_pic_border=2131365480;

    public static int vip_num3_container=2131365481;

    public static int vip_num3_iv_user_pic_border=2131365482;

    public static int vp_content=2131365498;

    public static int vp_live_recommend=2131365500;

    public static int warn_confirm=2131365504;

    public static int warn_content=2131365505;

    public static int warn_title=2131365506;

    public static int web_game=2131365510;

    public static int week_title=2131365515;

    public static int welcome_edit_layout=2131365516;

    public static int welcome_info=2131365517;

    public static int welcome_info_layout=2131365518;

    public static int welcome_info_switch=2131365519;

    public static int welcome_user_view=2131365520;

    public static int winTitle=2131365548;

    private id() {}
  }

  public static final class layout {
    private layout() {}

    public static int activity_ai_wallpaper=2131558432;

    public static int activity_forbidden_in_room=2131558449;

    public static int activity_game_hall=2131558456;

    public static int activity_home_crush_challenge=2131558460;

    public static int activity_live_room=2131558463;

    public static int activity_radio_room_start=2131558490;

    public static int activity_room_control=2131558493;

    public static int activity_room_follow=2131558494;

    public static int activity_room_game_dialog=2131558495;

    public static int activity_room_watch=2131558496;

    public static int activity_short_video_list=2131558501;

    public static int activity_teenager_video_list=2131558515;

    public static int activity_video_wall=2131558521;

    public static int chartlet_pop_tips=2131558540;

    public static int chat_item_normal=2131558541;

    public static int custom_runway_view_layout=2131558548;

    public static int dialog_auction_apply_list=2131558566;

    public static int dialog_auction_invite_list=2131558567;

    public static int dialog_block_settings=2131558572;

    public static int dialog_common_pk_invite=2131558575;

    public static int dialog_common_pk_refuse=2131558576;

    public static int dialog_edit_play_info=2131558589;

    public static int dialog_edit_welcome_info=2131558590;

    public static int dialog_grab_hat_finish=2131558606;

    public static int dialog_grab_hat_punish=2131558607;

    public static int dialog_heart_beat_match=2131558612;

    public static int dialog_im_invite_enter_room=2131558613;

    public static int dialog_input_pwd_layout=2131558615;

    public static int dialog_invite_enter_room=2131558617;

    public static int dialog_invite_seat_confirm=2131558618;

    public static int dialog_invite_seat_list=2131558619;

    public static int dialog_my_apply_list=2131558622;

    public static int dialog_new_user_enter_room=2131558625;

    public static int dialog_radio_game_only_intro=2131558636;

    public static int dialog_radio_game_play_intro=2131558637;

    public static int dialog_radio_game_play_intro_tag=2131558638;

    public static int dialog_radio_love_select_heart=2131558639;

    public static int dialog_radio_pk_launch=2131558640;

    public static int dialog_radio_pk_time_setting=2131558641;

    public static int dialog_radio_select_guest=2131558642;

    public static int dialog_radio_team_fight_mvp=2131558643;

    public static int dialog_red_rain=2131558645;

    public static int dialog_room_mute_setting=2131558647;

    public static int dialog_setting_poster=2131558653;

    public static int dialog_shield_describe=2131558654;

    public static int dialog_show_pwd_layout=2131558655;

    public static int dialog_switch_account=2131558662;

    public static int dialog_use_pwd_layout=2131558665;

    public static int fast_speak_layout=2131558670;

    public static int flying_screen_layer=2131558671;

    public static int fragment_ai_wallpaper=2131558674;

    public static int fragment_aipic=2131558675;

    public static int fragment_cross_room_ranking=2131558682;

    public static int fragment_dialog_auto_enter_room=2131558683;

    public static int fragment_dialog_ranking_list=2131558685;

    public static int fragment_half_room_game_dialog=2131558693;

    public static int fragment_live_room=2131558699;

    public static int fragment_pk_ranking_list=2131558710;

    public static int fragment_play_intro_dialog=2131558713;

    public static int fragment_public_chat_seting=2131558715;

    public static int fragment_publish=2131558716;

    public static int fragment_publish_hold_all=2131558717;

    public static int fragment_radio_call_layout=2131558718;

    public static int fragment_radio_call_setting_layout=2131558719;

    public static int fragment_radio_connect_pk=2131558720;

    public static int fragment_radio_control=2131558721;

    public static int fragment_radio_exit_tips_layout=2131558722;

    public static int fragment_radio_pk_accept=2131558723;

    public static int fragment_radio_seat_ai=2131558724;

    public static int fragment_radio_seat_love=2131558725;

    public static int fragment_radio_seat_love2=2131558726;

    public static int fragment_radio_seat_naming=2131558727;

    public static int fragment_radio_seat_normal=2131558728;

    public static int fragment_radio_seat_normal_v2=2131558729;

    public static int fragment_radio_seat_paipai=2131558730;

    public static int fragment_radio_seat_sud_v2=2131558731;

    public static int fragment_radio_seat_talent=2131558732;

    public static int fragment_radio_seat_team_fight=2131558733;

    public static int fragment_ranking_list=2131558734;

    public static int fragment_room=2131558737;

    public static int fragment_room_anchor_bottom=2131558738;

    public static int fragment_room_audience=2131558739;

    public static int fragment_room_battle_invitation_view=2131558740;

    public static int fragment_room_control=2131558741;

    public static int fragment_room_control_bottom=2131558742;

    public static int fragment_room_control_v1=2131558743;

    public static int fragment_room_energy_list=2131558744;

    public static int fragment_room_energy_tab=2131558745;

    public static int fragment_room_enter_animation=2131558746;

    public static int fragment_room_info_dialog=2131558747;

    public static int fragment_room_invitation_view=2131558748;

    public static int fragment_room_overlay=2131558749;

    public static int fragment_room_ranking=2131558750;

    public static int fragment_room_sdk_game_dialog=2131558751;

    public static int fragment_room_slide=2131558752;

    public static int fragment_room_watch=2131558753;

    public static int fragment_short_video=2131558759;

    public static int fragment_short_video_home=2131558760;

    public static int fragment_tab_home=2131558763;

    public static int fragment_tab_home_attention=2131558764;

    public static int fragment_tab_home_curated=2131558765;

    public static int fragment_tab_home_v2=2131558766;

    public static int fragment_teenager_video=2131558768;

    public static int fragment_video_layer=2131558773;

    public static int fragment_welcome_set_up=2131558775;

    public static int include_room_sub_top_host=2131558795;

    public static int input_dialog_full_screen=2131558798;

    public static int input_dialog_full_screen_v2=2131558799;

    public static int input_layout_full_screen=2131558800;

    public static int item_account_food=2131558801;

    public static int item_auction_apply=2131558808;

    public static int item_auction_invite=2131558809;

    public static int item_chat_setting=2131558814;

    public static int item_common_use_emotion=2131558818;

    public static int item_dialog_block=2131558822;

    public static int item_emotion_list=2131558827;

    public static int item_emotion_list_small=2131558828;

    public static int item_emotion_tab=2131558829;

    public static int item_follow_live=2131558836;

    public static int item_hold_all_layout=2131558849;

    public static int item_home_base_info_banner=2131558850;

    public static int item_home_curated_empty=2131558851;

    public static int item_home_curated_marquee=2131558852;

    public static int item_home_hot_room_card=2131558853;

    public static int item_home_room_base_info=2131558857;

    public static int item_home_room_list=2131558858;

    public static int item_home_top_tab=2131558859;

    public static int item_interactive_emotion_list=2131558862;

    public static int item_invite_seat_user=2131558864;

    public static int item_my_account=2131558878;

    public static int item_noble_emotion_list=2131558880;

    public static int item_panel_prompt_layout=2131558883;

    public static int item_public_chat_alchemy_battle_record=2131558893;

    public static int item_public_chat_interactive_emoji=2131558894;

    public static int item_publish_notice=2131558895;

    public static int item_radio_game_love_host=2131558896;

    public static int item_radio_game_love_normal=2131558897;

    public static int item_radio_love2_mic_host=2131558898;

    public static int item_radio_love2_mic_normal=2131558899;

    public static int item_radio_love_ai_v2=2131558900;

    public static int item_radio_love_mic_boss_v2=2131558901;

    public static int item_radio_love_mic_boss_v2_legacy=2131558902;

    public static int item_radio_love_mic_host=2131558903;

    public static int item_radio_love_mic_host_v2=2131558904;

    public static int item_radio_love_mic_host_v2_legacy=2131558905;

    public static int item_radio_love_mic_normal=2131558906;

    public static int item_radio_love_mic_normal_legacy=2131558907;

    public static int item_radio_love_select_heart=2131558908;

    public static int item_radio_pk_empty=2131558909;

    public static int item_radio_pk_host=2131558910;

    public static int item_radio_pk_normal=2131558911;

    public static int item_radio_pk_select_friend=2131558912;

    public static int item_radio_pk_time_setting=2131558913;

    public static int item_radio_poster_photo=2131558914;

    public static int item_radio_poster_tag=2131558915;

    public static int item_radio_sud_v2_seat=2131558916;

    public static int item_radio_talent_mic=2131558917;

    public static int item_ranking_list=2131558918;

    public static int item_recommend_anchor=2131558923;

    public static int item_room_audience=2131558926;

    public static int item_room_follow_header=2131558927;

    public static int item_room_follow_recommend=2131558928;

    public static int item_room_my_follow=2131558929;

    public static int item_setting_poster=2131558940;

    public static int item_special_thanks=2131558962;

    public static int item_sub_special_thanks=2131558963;

    public static int item_team_fight_score=2131558968;

    public static int item_top_up_layout=2131558971;

    public static int layer_room_effect=2131558998;

    public static int layout_action_like_share_avatar=2131558999;

    public static int layout_action_title_content=2131559000;

    public static int layout_banner_extension_view=2131559002;

    public static int layout_fc_tip=2131559007;

    public static int layout_follow_wind_expain_pop=2131559008;

    public static int layout_fragment_effects=2131559009;

    public static int layout_fragment_fly=2131559010;

    public static int layout_gift_layer=2131559011;

    public static int layout_gr_video_cover=2131559012;

    public static int layout_ranking_list_top3_header=2131559021;

    public static int layout_recommend_anchor_view=2131559022;

    public static int layout_room_clear_screen=2131559023;

    public static int layout_room_control_bottom=2131559024;

    public static int layout_room_title=2131559026;

    public static int layout_room_video_view=2131559027;

    public static int layout_scene_layer=2131559028;

    public static int layout_send_gift_guide=2131559029;

    public static int layout_speak_fly_scene=2131559031;

    public static int layout_sticky_note_view=2131559033;

    public static int layout_welcome_chat_card=2131559036;

    public static int live_prompt_popup=2131559037;

    public static int live_room_start_splash_layout=2131559038;

    public static int loading_view=2131559039;

    public static int new_news_alart_view=2131559093;

    public static int new_reminder_layout=2131559094;

    public static int normal_item_top_up_layout=2131559095;

    public static int normal_send_gift_list_view=2131559096;

    public static int ordinary_runway_view_layout=2131559112;

    public static int phone_dialog_paipai_improved=2131559121;

    public static int phone_fragment_radio_applying_layout=2131559123;

    public static int phone_fragment_radio_online_layout=2131559124;

    public static int phone_room_expression_page=2131559125;

    public static int phone_room_public_chat_101_item=2131559126;

    public static int phone_room_public_chat_201_item=2131559127;

    public static int pk_launch_more_pop=2131559130;

    public static int pk_tips_pop=2131559131;

    public static int pop_share_prompt=2131559132;

    public static int popup_radio_seat_operation=2131559138;

    public static int popup_room_sud_game_menu=2131559139;

    public static int popup_welome_edit_setting=2131559141;

    public static int public_chat_welcome_item=2131559158;

    public static int radio_apply_for_layout=2131559163;

    public static int radio_online_layout=2131559164;

    public static int radio_pk_search_member_fragment=2131559165;

    public static int radio_setting_info_layout=2131559166;

    public static int room_include_top_host=2131559308;

    public static int room_input_quick_speak_item=2131559309;

    public static int room_screen_chat_page=2131559310;

    public static int runway_view_layout=2131559311;

    public static int scene_permanent_element=2131559312;

    public static int scene_permanent_parent=2131559313;

    public static int scene_whole_msg=2131559314;

    public static int scene_wind_102=2131559315;

    public static int send_gift_list_view=2131559319;

    public static int signal_view=2131559322;

    public static int view_banner_extension=2131559340;

    public static int view_hold_fist_danmu=2131559354;

    public static int view_hold_fists=2131559355;

    public static int view_live_state=2131559357;

    public static int view_quick_send_gift=2131559365;

    public static int view_radio_lottie=2131559366;

    public static int view_red_rain_result=2131559367;

    public static int view_room_ads_banner=2131559368;

    public static int view_room_anchor_recommend=2131559369;

    public static int view_room_back_game_btn=2131559370;

    public static int view_room_back_half_game=2131559371;

    public static int view_room_sud_v2_game_entry=2131559374;

    public static int view_special_thanks=2131559378;

    public static int view_team_fight_pk=2131559380;

    public static int welcome_ifno_view=2131559384;

    public static int welcome_set_up_edit_item=2131559385;

    public static int welcome_set_up_list=2131559386;
  }

  public static final class string {
    private string() {}

    public static int app_room_net_toast_warn=2131951715;

    public static int app_room_net_warn=2131951716;

    public static int audience_count=2131951721;

    public static int can_not_leave_call=2131951800;

    public static int can_not_mutesound=2131951801;

    public static int can_not_mutesound_call=2131951802;

    public static int chat_big_fly_hint=2131951811;

    public static int countdown_same_style=2131951847;

    public static int do_not_tips=2131951865;

    public static int failed_to_load_effect_plugin=2131951889;

    public static int fly_msg_overlength=2131951918;

    public static int follow_wind_send_level_remind=2131951920;

    public static int follow_wind_text_count_limit=2131951921;

    public static int gift_pk_time_init=2131951959;

    public static int invite_seat_agree_success=2131951999;

    public static int invite_seat_boss_title=2131952000;

    public static int invite_seat_btn_agreed=2131952001;

    public static int invite_seat_btn_invite=2131952002;

    public static int invite_seat_btn_inviting=2131952003;

    public static int invite_seat_btn_refused=2131952004;

    public static int invite_seat_confirm_accept=2131952005;

    public static int invite_seat_confirm_content=2131952006;

    public static int invite_seat_confirm_refuse=2131952007;

    public static int invite_seat_invite=2131952008;

    public static int invite_seat_jump=2131952009;

    public static int invite_seat_list_empty=2131952010;

    public static int invite_seat_list_title=2131952011;

    public static int invite_seat_refuse_sent=2131952012;

    public static int invite_seat_start_sent=2131952013;

    public static int invite_seat_taken=2131952014;

    public static int invite_seat_title=2131952015;

    public static int item_poster_empty=2131952016;

    public static int list_is_empty=2131952027;

    public static int live_camera_no_support=2131952028;

    public static int live_error_tips=2131952029;

    public static int live_inrome=2131952030;

    public static int live_morepop_mutesound_off=2131952031;

    public static int live_morepop_mutesound_on=2131952032;

    public static int live_over=2131952033;

    public static int live_title=2131952034;

    public static int live_title_edit=2131952035;

    public static int live_title_edit_hint=2131952036;

    public static int mirror_close=2131952135;

    public static int mirror_open=2131952136;

    public static int multi_radio_small_permission_tips=2131952212;

    public static int multi_video_small_permission_tips=2131952213;

    public static int no_editable_poster=2131952226;

    public static int online_audience=2131952233;

    public static int paipai_info=2131952239;

    public static int paipai_vip_seat_info=2131952240;

    public static int play_intro_room_title=2131952296;

    public static int play_intro_room_title_hint=2131952297;

    public static int poster_album=2131952299;

    public static int poster_auditing=2131952300;

    public static int poster_requirement=2131952301;

    public static int poster_set_as_poster=2131952302;

    public static int poster_using=2131952303;

    public static int public_chat_play_intro_msg=2131952355;

    public static int radio_game_cancle_content=2131952377;

    public static int radio_game_start_content=2131952378;

    public static int radio_game_start_tips_content=2131952379;

    public static int radio_invite_msg=2131952380;

    public static int radio_setting_content_nonnull=2131952381;

    public static int radio_setting_title_nonnull=2131952382;

    public static int room_bottom_chat=2131953070;

    public static int room_energy_field=2131953074;

    public static int room_energy_seven=2131953075;

    public static int room_follow=2131953076;

    public static int room_follow_recommend_title=2131953077;

    public static int room_follow_title=2131953078;

    public static int room_no_open_fans=2131953082;

    public static int room_play_info_cover=2131953086;

    public static int room_play_info_edit_title=2131953087;

    public static int room_play_info_intro=2131953088;

    public static int room_play_info_intro_hint=2131953089;

    public static int room_play_info_room_title=2131953090;

    public static int room_play_intro_btn=2131953091;

    public static int room_play_intro_title=2131953092;

    public static int room_send_chat=2131953094;

    public static int room_send_gift_guide=2131953095;

    public static int room_send_gift_guide_step2=2131953096;

    public static int room_tag_pre=2131953107;

    public static int share_live_content=2131953162;

    public static int share_live_title=2131953163;

    public static int special_thanks=2131953454;

    public static int special_thanks_2=2131953455;

    public static int special_thanks_3=2131953456;

    public static int str_chat_empty=2131953480;

    public static int str_chat_hint=2131953481;

    public static int str_chat_hint_manager=2131953482;

    public static int str_chat_loading_data=2131953483;

    public static int str_speak_overquick=2131953486;

    public static int str_speak_state_no=2131953487;

    public static int text_add_new_account=2131953505;

    public static int text_block_describe=2131953508;

    public static int text_block_setting=2131953509;

    public static int text_live_audience=2131953543;

    public static int text_live_income=2131953547;

    public static int text_live_more_tool=2131953548;

    public static int text_live_time=2131953551;

    public static int text_public_chat_setting=2131953634;

    public static int text_room_follow_more=2131953639;

    public static int text_room_mute=2131953640;

    public static int text_room_mute_closed=2131953641;

    public static int text_room_mute_opened=2131953642;

    public static int text_room_sound_setting=2131953643;

    public static int text_send=2131953657;

    public static int text_switch_account=2131953663;

    public static int toast_mirror_close=2131953693;

    public static int toast_mirror_open=2131953694;

    public static int video_memory_error_msg=2131953751;

    public static int voice_connecting_tips=2131953752;

    public static int what_is_follow_wind=2131953822;
  }

  public static final class style {
    private style() {}

    public static int AnimationActivity=2132017162;

    public static int AppBaseLightTheme=2132017163;

    public static int CustomProgressBarStyleLarge=2132017462;

    public static int FullScreenDialogFragmentTheme=2132017476;

    public static int ImprovedDialog=2132017483;

    public static int PaiPaiBottomSheetDialog=2132017514;

    public static int PaiPaiBottomSheetStyle=2132017515;

    public static int RedRainFullscreenDialog=2132017640;

    public static int Room_Transparent_OutClose_NoTitle=2132017642;

    public static int Theme_dialog=2132018061;

    public static int TopDialog=2132018062;

    public static int TopDialogAnimation=2132018063;

    public static int drawerTheme=2132018454;

    public static int inputDialogStyle=2132018460;

    public static int room_activity_style=2132018467;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] JHRoomAdsBanner={
      2130968674, 2130968675, 2130968676, 2130968677,
      2130968678, 2130968679, 2130968680
    };

    public static int JHRoomAdsBanner_ad_drag=0;

    public static int JHRoomAdsBanner_ad_drag_bottom_margin=1;

    public static int JHRoomAdsBanner_ad_drag_left_margin=2;

    public static int JHRoomAdsBanner_ad_drag_right_margin=3;

    public static int JHRoomAdsBanner_ad_drag_room_type=4;

    public static int JHRoomAdsBanner_ad_drag_top_margin=5;

    public static int JHRoomAdsBanner_ad_position=6;

    public static int[] LiveTagView={
      2130969566, 2130969567, 2130969568, 2130969569
    };

    public static int LiveTagView_ltv_column_color=0;

    public static int LiveTagView_ltv_column_count=1;

    public static int LiveTagView_ltv_column_space=2;

    public static int LiveTagView_ltv_column_width=3;

    public static int[] PortraitLiveView={
      2130969800, 2130969801, 2130969802, 2130969803,
      2130969804, 2130969805, 2130969806
    };

    public static int PortraitLiveView_plv_anim_src=0;

    public static int PortraitLiveView_plv_border_src=1;

    public static int PortraitLiveView_plv_image_height=2;

    public static int PortraitLiveView_plv_image_scale=3;

    public static int PortraitLiveView_plv_image_src=4;

    public static int PortraitLiveView_plv_image_width=5;

    public static int PortraitLiveView_plv_scale_offset=6;
  }
}
