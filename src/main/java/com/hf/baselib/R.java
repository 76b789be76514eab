package com.hf.baselib;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int anim_enter_from_bottom=2130837517;

        public static int anim_exit_from_bottom=2130837518;

        public static int gift_show_enter_anim=2130837545;

        private anim() {
        }
    }

    public static final class attr {
        public static int aiv_anim_src=2130968683;

        public static int aiv_border_src=2130968684;

        public static int aiv_image_height=2130968685;

        public static int aiv_image_src=2130968686;

        public static int aiv_image_width=2130968687;

        public static int aiv_scale_offset=2130968688;

        public static int aiv_stop_border_src=2130968689;

        public static int allow_anim=2130968700;

        public static int anchorPoint=2130968705;

        public static int anchorTextColor=2130968706;

        public static int animDuration=2130968707;

        public static int anim_during=2130968708;

        public static int animationVelocity=2130968714;

        public static int auto_select_effect=2130968733;

        public static int bgTitleColor=2130968789;

        public static int bgTitleDrawable=2130968790;

        public static int bg_color=2130968791;

        public static int button_height=2130968829;

        public static int button_img=2130968830;

        public static int button_width=2130968831;

        public static int civ_border_color=2130968901;

        public static int civ_border_overlay=2130968902;

        public static int civ_border_width=2130968903;

        public static int civ_circle_background_color=2130968904;

        public static int close_end_text=2130968921;

        public static int close_end_text_color=2130968922;

        public static int collapsedLines=2130968925;

        public static int countdownBackground=2130969020;

        public static int countdownText=2130969021;

        public static int countdownTextColor=2130969022;

        public static int cpb_backgroundColor=2130969029;

        public static int cpb_foregroundColor=2130969030;

        public static int cpb_maxProgress=2130969031;

        public static int cpb_progress=2130969032;

        public static int cpb_strokeWidth=2130969033;

        public static int default_open=2130969056;

        public static int ellipse_text=2130969114;

        public static int ellipsizeText=2130969115;

        public static int ellipsizeTextColor=2130969116;

        public static int expandType=2130969147;

        public static int expandableTextView=2130969148;

        public static int foregroundColor=2130969236;

        public static int gravity=2130969243;

        public static int insetBottom=2130969334;

        public static int insetLeft=2130969336;

        public static int insetRight=2130969337;

        public static int insetTop=2130969338;

        public static int isExpanded=2130969344;

        public static int isUnderlined=2130969351;

        public static int layout_srlBackgroundColor=2130969507;

        public static int layout_srlSpinnerStyle=2130969508;

        public static int leftDrawable=2130969510;

        public static int leftText=2130969512;

        public static int leftTextColor=2130969513;

        public static int limit_line=2130969520;

        public static int m_banner_orientation=2130969570;

        public static int m_banner_radius=2130969571;

        public static int m_delay_time=2130969572;

        public static int m_indicator_gravity=2130969573;

        public static int m_indicator_height=2130969574;

        public static int m_indicator_margin=2130969575;

        public static int m_indicator_marginBottom=2130969576;

        public static int m_indicator_marginLeft=2130969577;

        public static int m_indicator_marginRight=2130969578;

        public static int m_indicator_marginTop=2130969579;

        public static int m_indicator_normal_color=2130969580;

        public static int m_indicator_normal_width=2130969581;

        public static int m_indicator_radius=2130969582;

        public static int m_indicator_selected_color=2130969583;

        public static int m_indicator_selected_width=2130969584;

        public static int m_indicator_space=2130969585;

        public static int m_is_auto_loop=2130969586;

        public static int m_is_infinite_loop=2130969587;

        public static int max_select=2130969647;

        public static int max_visible=2130969648;

        public static int measureFactor=2130969649;

        public static int min_adapter_stack=2130969666;

        public static int normal_drawable=2130969723;

        public static int offColor=2130969726;

        public static int offDrawable=2130969727;

        public static int onColor=2130969728;

        public static int onDrawable=2130969730;

        public static int open_end_text=2130969736;

        public static int open_end_text_color=2130969737;

        public static int ptrAdapterViewBackground=2130969835;

        public static int ptrAnimationStyle=2130969836;

        public static int ptrDrawable=2130969837;

        public static int ptrDrawableBottom=2130969838;

        public static int ptrDrawableEnd=2130969839;

        public static int ptrDrawableStart=2130969840;

        public static int ptrDrawableTop=2130969841;

        public static int ptrHeaderBackground=2130969842;

        public static int ptrHeaderSubTextColor=2130969843;

        public static int ptrHeaderTextAppearance=2130969844;

        public static int ptrHeaderTextColor=2130969845;

        public static int ptrListViewExtrasEnabled=2130969846;

        public static int ptrMode=2130969847;

        public static int ptrOverScroll=2130969848;

        public static int ptrRefreshableViewBackground=2130969849;

        public static int ptrRotateDrawableWhilePulling=2130969850;

        public static int ptrScrollingWhileRefreshingEnabled=2130969851;

        public static int ptrShowIndicator=2130969852;

        public static int ptrSubHeaderTextAppearance=2130969853;

        public static int readLessText=2130970275;

        public static int readMoreText=2130970276;

        public static int resetBackground=2130970283;

        public static int resetText=2130970284;

        public static int resetTextColor=2130970285;

        public static int rightDrawable=2130970287;

        public static int rightText=2130970288;

        public static int rightTextColor=2130970289;

        public static int rotation_degrees=2130970294;

        public static int seek_height=2130970313;

        public static int selected_drawable=2130970317;

        public static int show_width=2130970354;

        public static int srlAccentColor=2130970387;

        public static int srlBottomPullUpToCloseRate=2130970389;

        public static int srlClassicsSpinnerStyle=2130970390;

        public static int srlDisableContentWhenLoading=2130970391;

        public static int srlDisableContentWhenRefresh=2130970392;

        public static int srlDragRate=2130970393;

        public static int srlDrawableArrow=2130970394;

        public static int srlDrawableArrowSize=2130970395;

        public static int srlDrawableMarginRight=2130970396;

        public static int srlDrawableProgress=2130970397;

        public static int srlDrawableProgressSize=2130970398;

        public static int srlDrawableSize=2130970399;

        public static int srlEnableAutoLoadMore=2130970400;

        public static int srlEnableClipFooterWhenFixedBehind=2130970401;

        public static int srlEnableClipHeaderWhenFixedBehind=2130970402;

        public static int srlEnableFooterFollowWhenLoadFinished=2130970403;

        public static int srlEnableFooterFollowWhenNoMoreData=2130970404;

        public static int srlEnableFooterTranslationContent=2130970405;

        public static int srlEnableHeaderTranslationContent=2130970406;

        public static int srlEnableHorizontalDrag=2130970407;

        public static int srlEnableLastTime=2130970408;

        public static int srlEnableLoadMore=2130970409;

        public static int srlEnableLoadMoreWhenContentNotFull=2130970410;

        public static int srlEnableNestedScrolling=2130970411;

        public static int srlEnableOverScrollBounce=2130970412;

        public static int srlEnableOverScrollDrag=2130970413;

        public static int srlEnablePreviewInEditMode=2130970414;

        public static int srlEnablePullToCloseTwoLevel=2130970415;

        public static int srlEnablePureScrollMode=2130970416;

        public static int srlEnableRefresh=2130970417;

        public static int srlEnableScrollContentWhenLoaded=2130970418;

        public static int srlEnableScrollContentWhenRefreshed=2130970419;

        public static int srlEnableTwoLevel=2130970420;

        public static int srlFinishDuration=2130970421;

        public static int srlFixedFooterViewId=2130970422;

        public static int srlFixedHeaderViewId=2130970423;

        public static int srlFloorDuration=2130970424;

        public static int srlFloorRate=2130970425;

        public static int srlFooterHeight=2130970426;

        public static int srlFooterInsetStart=2130970427;

        public static int srlFooterMaxDragRate=2130970428;

        public static int srlFooterTranslationViewId=2130970429;

        public static int srlFooterTriggerRate=2130970430;

        public static int srlHeaderHeight=2130970431;

        public static int srlHeaderInsetStart=2130970432;

        public static int srlHeaderMaxDragRate=2130970433;

        public static int srlHeaderTranslationViewId=2130970434;

        public static int srlHeaderTriggerRate=2130970435;

        public static int srlMaxRate=2130970436;

        public static int srlPrimaryColor=2130970438;

        public static int srlReboundDuration=2130970439;

        public static int srlRefreshRate=2130970440;

        public static int srlStyle=2130970445;

        public static int srlTextFailed=2130970446;

        public static int srlTextFinish=2130970447;

        public static int srlTextLoading=2130970448;

        public static int srlTextNothing=2130970449;

        public static int srlTextPulling=2130970450;

        public static int srlTextRefreshing=2130970451;

        public static int srlTextRelease=2130970452;

        public static int srlTextSecondary=2130970453;

        public static int srlTextSizeTime=2130970454;

        public static int srlTextSizeTitle=2130970455;

        public static int srlTextTimeMarginTop=2130970456;

        public static int srlTextUpdate=2130970457;

        public static int srlTwoLevelEnableRefresh=2130970458;

        public static int switch_radius=2130970531;

        public static int textMode=2130970616;

        public static int text_color=2130970618;

        public static int thumbColor=2130970621;

        public static int thumbDrawable=2130970622;

        public static int thumbPressedColor=2130970627;

        public static int thumb_height=2130970634;

        public static int thumb_margin=2130970635;

        public static int thumb_marginBottom=2130970636;

        public static int thumb_marginLeft=2130970637;

        public static int thumb_marginRight=2130970638;

        public static int thumb_marginTop=2130970639;

        public static int thumb_width=2130970640;

        public static int title=2130970652;

        public static int titleTextColor=2130970664;

        public static int value_color=2130970722;

        public static int y_offset_step=2130970799;

        private attr() {
        }
    }

    public static final class color {
        public static int black=2131099692;

        public static int black_0=2131099693;

        public static int black_10=2131099694;

        public static int black_20=2131099695;

        public static int black_25=2131099696;

        public static int black_30=2131099697;

        public static int black_40=2131099699;

        public static int black_50=2131099700;

        public static int black_60=2131099701;

        public static int black_70=2131099702;

        public static int black_80=2131099703;

        public static int black_90=2131099704;

        public static int c_666666=2131099728;

        public static int c_7b7c7e=2131099729;

        public static int c_f5f7fb=2131099732;

        public static int color_091451=2131099752;

        public static int color_121212=2131099756;

        public static int color_14000000=2131099757;

        public static int color_14688f=2131099759;

        public static int color_1469503D=2131099760;

        public static int color_1C6F58=2131099765;

        public static int color_1E1E1E=2131099766;

        public static int color_1c1c1c=2131099769;

        public static int color_212128=2131099770;

        public static int color_222222=2131099771;

        public static int color_2464e2=2131099772;

        public static int color_24999999=2131099773;

        public static int color_2A2A2A=2131099779;

        public static int color_3277ff=2131099784;

        public static int color_333333=2131099786;

        public static int color_33fdb26c=2131099789;

        public static int color_3F3C37=2131099796;

        public static int color_4DBBA595=2131099807;

        public static int color_4aaeca=2131099808;

        public static int color_4c9aff=2131099809;

        public static int color_4d000000=2131099810;

        public static int color_595959=2131099814;

        public static int color_6080ff=2131099817;

        public static int color_6190e9=2131099818;

        public static int color_666666=2131099822;

        public static int color_69503D=2131099824;

        public static int color_6DC0DE=2131099829;

        public static int color_6c3409=2131099832;

        public static int color_704A13=2131099833;

        public static int color_797979=2131099837;

        public static int color_7A7A7A=2131099838;

        public static int color_814e4a=2131099847;

        public static int color_848896=2131099848;

        public static int color_8509ff=2131099849;

        public static int color_86194a=2131099851;

        public static int color_87A1B7=2131099855;

        public static int color_888888=2131099858;

        public static int color_894ffc=2131099859;

        public static int color_8ab2ff=2131099862;

        public static int color_8f8f8f=2131099864;

        public static int color_909092=2131099865;

        public static int color_939393=2131099866;

        public static int color_93bfff=2131099867;

        public static int color_97571C=2131099871;

        public static int color_99000000=2131099873;

        public static int color_999999=2131099878;

        public static int color_999999b=2131099879;

        public static int color_9B8661=2131099883;

        public static int color_AC4DFF=2131099891;

        public static int color_BBA595=2131099895;

        public static int color_BFC1DAD2=2131099898;

        public static int color_CA8A31=2131099902;

        public static int color_CCEBE1=2131099903;

        public static int color_F6F7FA=2131099922;

        public static int color_F6FA00=2131099923;

        public static int color_F8F3E6=2131099925;

        public static int color_FDCB7E=2131099928;

        public static int color_FDFAF0=2131099929;

        public static int color_FEDC95=2131099931;

        public static int color_FF000000=2131099933;

        public static int color_FF2258=2131099935;

        public static int color_FF6F36=2131099937;

        public static int color_FFB700=2131099940;

        public static int color_FFBF33=2131099941;

        public static int color_FFD400=2131099943;

        public static int color_FFD400color_e9a66f=2131099944;

        public static int color_FFE39E=2131099946;

        public static int color_FFEBBA=2131099949;

        public static int color_FFFEFB=2131099956;

        public static int color_a2a2a2=2131099960;

        public static int color_a372fc=2131099961;

        public static int color_a7a7a7=2131099964;

        public static int color_audience_ring_rank1=2131099967;

        public static int color_audience_ring_rank2=2131099968;

        public static int color_audience_ring_rank3=2131099969;

        public static int color_b3222222=2131099971;

        public static int color_b856ff=2131099974;

        public static int color_bd39ff=2131099978;

        public static int color_d35aff=2131099990;

        public static int color_d8d8d8=2131099995;

        public static int color_d9FFEBBA=2131099999;

        public static int color_dc=2131100000;

        public static int color_dialog_not_ok=2131100004;

        public static int color_dialog_ok=2131100005;

        public static int color_dialog_title=2131100006;

        public static int color_e1e1e1=2131100009;

        public static int color_e8e8e9=2131100013;

        public static int color_eeeeee=2131100016;

        public static int color_f0f1f6=2131100018;

        public static int color_f2f4f9=2131100022;

        public static int color_f2f4fa=2131100023;

        public static int color_f3b05d=2131100024;

        public static int color_f3edff=2131100025;

        public static int color_f5f5f5=2131100027;

        public static int color_f6f3ff=2131100028;

        public static int color_f6f6f6=2131100029;

        public static int color_f9f9f9=2131100034;

        public static int color_fd8953=2131100036;

        public static int color_fe6e55=2131100042;

        public static int color_fed801=2131100043;

        public static int color_fed973=2131100044;

        public static int color_feda00=2131100045;

        public static int color_ff25bc=2131100047;

        public static int color_ff299f=2131100048;

        public static int color_ff424242=2131100051;

        public static int color_ff4444=2131100052;

        public static int color_ff4a3b=2131100053;

        public static int color_ff4d78=2131100055;

        public static int color_ff66b7=2131100060;

        public static int color_ff742d=2131100063;

        public static int color_ff79b8=2131100065;

        public static int color_ff8a8a8a=2131100066;

        public static int color_ff8fca=2131100067;

        public static int color_ff903501=2131100068;

        public static int color_ffa6d5=2131100069;

        public static int color_ffb200=2131100070;

        public static int color_ffbee0=2131100071;

        public static int color_ffc21b=2131100072;

        public static int color_ffcce7=2131100074;

        public static int color_ffd899=2131100077;

        public static int color_ffdda6=2131100078;

        public static int color_fffef9db=2131100094;

        public static int color_mine_noble_action_text=2131100112;

        public static int color_mine_noble_text_gradient_end=2131100113;

        public static int color_mine_noble_text_gradient_middle=2131100114;

        public static int color_mine_noble_text_gradient_start=2131100115;

        public static int color_personal_bg_end=2131100116;

        public static int color_personal_bg_start=2131100117;

        public static int color_personal_female_grad_end=2131100118;

        public static int color_personal_female_grad_start=2131100119;

        public static int color_personal_female_light=2131100120;

        public static int color_personal_field_bg=2131100121;

        public static int color_personal_gender_text=2131100122;

        public static int color_personal_male_grad_end=2131100123;

        public static int color_personal_male_grad_start=2131100124;

        public static int color_personal_male_light=2131100125;

        public static int color_personal_pill_bg=2131100126;

        public static int color_personal_pill_text=2131100127;

        public static int color_transparent=2131100130;

        public static int home_room_game_label_bg=2131100216;

        public static int home_room_game_label_text=2131100217;

        public static int im_room_share_live_overlay=2131100230;

        public static int list_item_bg_gray=2131100232;

        public static int my_center_item_right_text_color_default=2131100756;

        public static int my_center_item_right_text_color_red=2131100757;

        public static int quick_speak_purple=2131100866;

        public static int quick_speak_purple_10=2131100867;

        public static int red_rain_encouragement=2131100916;

        public static int red_rain_encouragement_transparent=2131100917;

        public static int red_rain_heading=2131100918;

        public static int red_rain_result_scrim=2131100919;

        public static int red_rain_reward=2131100920;

        public static int red_rain_reward_badge=2131100921;

        public static int red_rain_reward_fill=2131100922;

        public static int red_rain_reward_stroke=2131100923;

        public static int relation_card_border=2131100924;

        public static int relation_contract_brother_day_level_text=2131100925;

        public static int relation_contract_brother_day_text=2131100926;

        public static int relation_contract_brother_text=2131100927;

        public static int relation_contract_buddy_day_text=2131100928;

        public static int relation_contract_buddy_level_text=2131100929;

        public static int relation_contract_buddy_text=2131100930;

        public static int relation_contract_friend_day_text=2131100931;

        public static int relation_contract_friend_level_text=2131100932;

        public static int relation_contract_friend_text=2131100933;

        public static int relation_contract_level_text=2131100934;

        public static int relation_contract_name_text=2131100935;

        public static int relation_cp_bg_end=2131100936;

        public static int relation_cp_bg_start=2131100937;

        public static int relation_cp_border=2131100938;

        public static int relation_cp_bound_name_text=2131100939;

        public static int relation_cp_primary=2131100940;

        public static int relation_cp_strong=2131100941;

        public static int relation_invite_brother_avatar_border=2131100942;

        public static int relation_invite_buddy_avatar_border=2131100943;

        public static int relation_invite_cp_avatar_border=2131100944;

        public static int relation_invite_friend_avatar_border=2131100945;

        public static int relation_notice_background=2131100946;

        public static int relation_notice_highlight=2131100947;

        public static int relation_primary=2131100948;

        public static int relation_primary_light=2131100949;

        public static int relation_primary_lighter=2131100950;

        public static int relation_release_danger=2131100951;

        public static int relation_rule_bg=2131100952;

        public static int relation_rule_page_bg=2131100953;

        public static int relation_rule_text=2131100954;

        public static int relation_rule_title=2131100955;

        public static int relation_text_secondary=2131100956;

        public static int relation_white_80=2131100957;

        public static int relation_white_98=2131100958;

        public static int safe_box_put_in_normal=2131100966;

        public static int safe_box_put_in_pressed=2131100967;

        public static int safe_box_take_out_normal=2131100968;

        public static int safe_box_take_out_pressed=2131100969;

        public static int shudong_ai_tag_bg=2131100979;

        public static int shudong_ai_tip_bg=2131100980;

        public static int shudong_ai_tip_border=2131100981;

        public static int shudong_background_preview_text=2131100982;

        public static int shudong_background_selection=2131100983;

        public static int shudong_dark_green=2131100984;

        public static int shudong_guide_bubble_bg=2131100985;

        public static int shudong_guide_bubble_border=2131100986;

        public static int shudong_guide_bubble_text=2131100987;

        public static int shudong_guide_entry_bg=2131100988;

        public static int shudong_guide_overlay=2131100989;

        public static int shudong_inspiration_placeholder=2131100991;

        public static int shudong_inspiration_tag_text=2131100992;

        public static int shudong_interaction_avatar_bg=2131100993;

        public static int shudong_interaction_avatar_border=2131100994;

        public static int shudong_interaction_card_text_shadow=2131100995;

        public static int shudong_interaction_time=2131100996;

        public static int shudong_level_progress_track=2131100997;

        public static int shudong_luck_accent=2131100998;

        public static int shudong_luck_chip_bg=2131100999;

        public static int shudong_luck_chip_border=2131101000;

        public static int shudong_luck_date_text=2131101001;

        public static int shudong_luck_guide_label=2131101002;

        public static int shudong_luck_hero_text=2131101003;

        public static int shudong_luck_star_inactive=2131101004;

        public static int shudong_luck_symbol_bg=2131101005;

        public static int shudong_mbti_button_end=2131101006;

        public static int shudong_mbti_header_bg=2131101007;

        public static int shudong_mbti_option_selected_bg=2131101008;

        public static int shudong_mbti_progress_current=2131101009;

        public static int shudong_mbti_result_code=2131101010;

        public static int shudong_mbti_summary_bg=2131101011;

        public static int shudong_mbti_summary_border=2131101012;

        public static int shudong_mbti_summary_text=2131101013;

        public static int shudong_mbti_tag_blue=2131101014;

        public static int shudong_mbti_tag_green=2131101015;

        public static int shudong_mbti_tag_purple=2131101016;

        public static int shudong_mbti_tag_yellow=2131101017;

        public static int shudong_meta_text=2131101018;

        public static int shudong_mic_ripple=2131101019;

        public static int shudong_overlay=2131101020;

        public static int shudong_page_bg=2131101021;

        public static int shudong_pink=2131101022;

        public static int shudong_preview_overlay=2131101023;

        public static int shudong_primary=2131101024;

        public static int shudong_primary_half=2131101025;

        public static int shudong_primary_light=2131101026;

        public static int shudong_primary_light_half=2131101027;

        public static int shudong_privacy_note=2131101028;

        public static int shudong_privacy_text_hint=2131101029;

        public static int shudong_profile_empty_text=2131101030;

        public static int shudong_profile_tab_normal_bg=2131101031;

        public static int shudong_profile_tab_selected_bg=2131101032;

        public static int shudong_progress_track=2131101033;

        public static int shudong_task_text_primary=2131101034;

        public static int shudong_text_hint=2131101035;

        public static int shudong_text_primary=2131101036;

        public static int shudong_text_secondary=2131101037;

        public static int shudong_tree_tag_bg=2131101038;

        public static int shudong_tree_tag_border=2131101039;

        public static int shudong_tree_text=2131101040;

        public static int shudong_uncle_text=2131101041;

        public static int shudong_visibility_text=2131101042;

        public static int shudong_voice_blue=2131101043;

        public static int shudong_xiaoting_banner_subtitle=2131101044;

        public static int shudong_xiaoting_banner_text=2131101045;

        public static int shudong_xiaoting_generated_text=2131101046;

        public static int shudong_xiaoting_input_hint=2131101047;

        public static int transparent=2131101067;

        public static int voice_tone_blue=2131101094;

        public static int voice_tone_charm_text=2131101095;

        public static int voice_tone_female=2131101096;

        public static int voice_tone_female_background_middle=2131101097;

        public static int voice_tone_female_background_top=2131101098;

        public static int voice_tone_female_title_end=2131101099;

        public static int voice_tone_female_title_start=2131101100;

        public static int voice_tone_figure_panel_female=2131101101;

        public static int voice_tone_figure_panel_male=2131101102;

        public static int voice_tone_figure_portrait_female=2131101103;

        public static int voice_tone_figure_portrait_male=2131101104;

        public static int voice_tone_heartbeat_text=2131101105;

        public static int voice_tone_home_age_bg=2131101106;

        public static int voice_tone_home_constellation_bg=2131101107;

        public static int voice_tone_home_province_bg=2131101108;

        public static int voice_tone_home_status_text=2131101109;

        public static int voice_tone_home_timbre_end=2131101110;

        public static int voice_tone_home_timbre_middle=2131101111;

        public static int voice_tone_home_timbre_start=2131101112;

        public static int voice_tone_home_timbre_text=2131101113;

        public static int voice_tone_home_voice_bg=2131101114;

        public static int voice_tone_im_panel=2131101119;

        public static int voice_tone_im_panel_blue=2131101120;

        public static int voice_tone_im_panel_pink=2131101121;

        public static int voice_tone_ink=2131101125;

        public static int voice_tone_keyword_bg_1=2131101126;

        public static int voice_tone_keyword_bg_2=2131101127;

        public static int voice_tone_keyword_bg_3=2131101128;

        public static int voice_tone_keyword_bg_4=2131101129;

        public static int voice_tone_keyword_text_1=2131101130;

        public static int voice_tone_keyword_text_2=2131101131;

        public static int voice_tone_keyword_text_3=2131101132;

        public static int voice_tone_keyword_text_4=2131101133;

        public static int voice_tone_line=2131101134;

        public static int voice_tone_male=2131101135;

        public static int voice_tone_male_background_middle=2131101136;

        public static int voice_tone_male_background_top=2131101137;

        public static int voice_tone_male_title_end=2131101138;

        public static int voice_tone_male_title_start=2131101139;

        public static int voice_tone_muted=2131101140;

        public static int voice_tone_pink=2131101141;

        public static int voice_tone_processing_bottom=2131101142;

        public static int voice_tone_processing_text=2131101143;

        public static int voice_tone_processing_top=2131101144;

        public static int voice_tone_purple=2131101145;

        public static int voice_tone_purple_light=2131101146;

        public static int voice_tone_reading_change_background=2131101147;

        public static int voice_tone_reading_change_text=2131101148;

        public static int voice_tone_romance_text=2131101149;

        public static int voice_tone_stamp=2131101150;

        public static int voice_tone_stamp_end=2131101151;

        public static int voice_tone_stamp_text_end=2131101152;

        public static int voice_tone_stamp_text_start=2131101153;

        public static int white=2131101159;

        public static int white_0=2131101160;

        public static int white_10=2131101161;

        public static int white_20=2131101162;

        public static int white_30=2131101163;

        public static int white_40=2131101164;

        public static int white_50=2131101165;

        public static int white_60=2131101166;

        public static int white_70=2131101167;

        public static int white_80=2131101168;

        public static int white_90=2131101169;

        private color() {
        }
    }

    public static final class dimen {
        public static int dp_0=2131165338;

        public static int dp_0_5=2131165339;

        public static int dp_1=2131165340;

        public static int dp_10=2131165341;

        public static int dp_100=2131165342;

        public static int dp_103=2131165343;

        public static int dp_104=2131165344;

        public static int dp_106=2131165345;

        public static int dp_107=2131165346;

        public static int dp_11=2131165347;

        public static int dp_110=2131165348;

        public static int dp_113=2131165350;

        public static int dp_115=2131165351;

        public static int dp_118=2131165353;

        public static int dp_12=2131165354;

        public static int dp_120=2131165355;

        public static int dp_125=2131165356;

        public static int dp_128=2131165358;

        public static int dp_13=2131165359;

        public static int dp_130=2131165360;

        public static int dp_134=2131165361;

        public static int dp_136=2131165362;

        public static int dp_138=2131165363;

        public static int dp_14=2131165364;

        public static int dp_140=2131165365;

        public static int dp_142=2131165366;

        public static int dp_15=2131165368;

        public static int dp_150=2131165369;

        public static int dp_16=2131165371;

        public static int dp_160=2131165372;

        public static int dp_166=2131165375;

        public static int dp_17=2131165378;

        public static int dp_170=2131165379;

        public static int dp_176=2131165380;

        public static int dp_18=2131165381;

        public static int dp_180=2131165382;

        public static int dp_186=2131165383;

        public static int dp_190=2131165384;

        public static int dp_196=2131165385;

        public static int dp_2=2131165386;

        public static int dp_20=2131165387;

        public static int dp_204=2131165389;

        public static int dp_212=2131165391;

        public static int dp_217=2131165392;

        public static int dp_22=2131165393;

        public static int dp_220=2131165394;

        public static int dp_23=2131165396;

        public static int dp_232=2131165398;

        public static int dp_24=2131165400;

        public static int dp_25=2131165401;

        public static int dp_26=2131165403;

        public static int dp_260=2131165404;

        public static int dp_27=2131165405;

        public static int dp_270=2131165406;

        public static int dp_28=2131165408;

        public static int dp_280=2131165409;

        public static int dp_29=2131165410;

        public static int dp_290=2131165411;

        public static int dp_3=2131165412;

        public static int dp_30=2131165413;

        public static int dp_31=2131165415;

        public static int dp_32=2131165417;

        public static int dp_320=2131165418;

        public static int dp_33=2131165419;

        public static int dp_34=2131165421;

        public static int dp_35=2131165423;

        public static int dp_350=2131165424;

        public static int dp_359=2131165426;

        public static int dp_36=2131165427;

        public static int dp_37=2131165428;

        public static int dp_38=2131165429;

        public static int dp_39=2131165430;

        public static int dp_4=2131165431;

        public static int dp_41=2131165434;

        public static int dp_42=2131165435;

        public static int dp_43=2131165436;

        public static int dp_44=2131165437;

        public static int dp_45=2131165438;

        public static int dp_453=2131165439;

        public static int dp_46=2131165440;

        public static int dp_47=2131165441;

        public static int dp_48=2131165442;

        public static int dp_49=2131165443;

        public static int dp_5=2131165444;

        public static int dp_50=2131165445;

        public static int dp_51=2131165446;

        public static int dp_53=2131165448;

        public static int dp_54=2131165449;

        public static int dp_55=2131165450;

        public static int dp_56=2131165451;

        public static int dp_58=2131165452;

        public static int dp_6=2131165453;

        public static int dp_60=2131165454;

        public static int dp_62=2131165456;

        public static int dp_63=2131165457;

        public static int dp_65=2131165459;

        public static int dp_66=2131165460;

        public static int dp_68=2131165462;

        public static int dp_7=2131165463;

        public static int dp_70=2131165464;

        public static int dp_71=2131165465;

        public static int dp_72=2131165466;

        public static int dp_74=2131165468;

        public static int dp_75=2131165469;

        public static int dp_76=2131165470;

        public static int dp_78=2131165472;

        public static int dp_8=2131165474;

        public static int dp_80=2131165475;

        public static int dp_82=2131165476;

        public static int dp_84=2131165477;

        public static int dp_86=2131165479;

        public static int dp_88=2131165480;

        public static int dp_9=2131165481;

        public static int dp_90=2131165482;

        public static int dp_91=2131165483;

        public static int dp_95=2131165486;

        public static int dp_96=2131165487;

        public static int dp_size_10=2131165492;

        public static int dp_size_11=2131165493;

        public static int dp_size_12=2131165494;

        public static int dp_size_13=2131165495;

        public static int dp_size_14=2131165496;

        public static int dp_size_15=2131165497;

        public static int dp_size_16=2131165498;

        public static int dp_size_18=2131165499;

        public static int dp_size_2=2131165500;

        public static int dp_size_20=2131165501;

        public static int dp_size_200=2131165502;

        public static int dp_size_21=2131165503;

        public static int dp_size_22=2131165504;

        public static int dp_size_24=2131165505;

        public static int dp_size_28=2131165507;

        public static int dp_size_30=2131165509;

        public static int dp_size_32=2131165510;

        public static int dp_size_36=2131165512;

        public static int dp_size_4=2131165513;

        public static int dp_size_40=2131165514;

        public static int dp_size_42=2131165515;

        public static int dp_size_44=2131165516;

        public static int dp_size_46=2131165517;

        public static int dp_size_50=2131165520;

        public static int dp_size_54=2131165521;

        public static int dp_size_6=2131165523;

        public static int dp_size_64=2131165525;

        public static int dp_size_7=2131165526;

        public static int dp_size_8=2131165527;

        public static int sp_con_margintop=2131166264;

        public static int sp_size_10=2131166265;

        public static int sp_size_11=2131166266;

        public static int sp_size_12=2131166267;

        public static int sp_size_13=2131166268;

        public static int sp_size_14=2131166269;

        public static int sp_size_15=2131166270;

        public static int sp_size_16=2131166271;

        public static int sp_size_18=2131166272;

        public static int sp_size_20=2131166273;

        public static int sp_size_27=2131166274;

        public static int sp_size_30=2131166275;

        public static int sp_size_6=2131166276;

        public static int sp_size_8=2131166277;

        public static int sp_size_9=2131166278;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int auto_enter_room_top_bg=2131230854;

        public static int bg_dialog_cancel=2131230893;

        public static int bg_dialog_sure=2131230894;

        public static int bg_home_page_alias=2131230916;

        public static int bg_home_page_top=2131230918;

        public static int bg_splash_new=2131230993;

        public static int bg_user_home_page_live=2131230999;

        public static int bt_colse_room_hf_selector=2131231009;

        public static int close_dialog=2131231030;

        public static int close_white=2131231031;

        public static int default_titlebar_back_defult=2131231102;

        public static int default_titlebar_back_pressed=2131231103;

        public static int default_titlebar_back_selector=2131231104;

        public static int dialog_boxcheck_bg_nomore=2131231111;

        public static int dialog_boxcheck_bg_press=2131231112;

        public static int dialog_boxcheck_bg_selector=2131231113;

        public static int dialog_boxcheck_bg_v2_selector=2131231114;

        public static int dialog_improved_bg=2131231116;

        public static int dialog_improved_gray_bg=2131231117;

        public static int fans_card_level_default_bg=2131231132;

        public static int full_screen_room_bg_bottom=2131231147;

        public static int full_screen_room_bg_top=2131231148;

        public static int gift_givlv_1_bg=2131231151;

        public static int gift_givlv_2_bg=2131231152;

        public static int gift_givlv_3_bg=2131231153;

        public static int guard_level_bright_diamond=2131231162;

        public static int guard_level_bright_gold=2131231163;

        public static int guard_level_bright_silver=2131231164;

        public static int hfemoji_placeholder=2131231181;

        public static int home_attention_empty_icon=2131231183;

        public static int home_curate_marquee_arrow=2131231187;

        public static int home_room_base_info_match=2131231191;

        public static int home_room_hot_list_bg=2131231193;

        public static int icon_add_black=2131231314;

        public static int icon_close=2131231370;

        public static int icon_coin=2131231372;

        public static int icon_con_right=2131231376;

        public static int icon_contribution=2131231389;

        public static int icon_default_avatar=2131231395;

        public static int icon_del_search_history=2131231396;

        public static int icon_delete_black=2131231399;

        public static int icon_dialog_outside_close=2131231403;

        public static int icon_empty=2131231412;

        public static int icon_footstep_live=2131231428;

        public static int icon_gold_coin=2131231440;

        public static int icon_gold_coin_small=2131231441;

        public static int icon_home_tab_indicator=2131231472;

        public static int icon_home_tab_sparkle=2131231473;

        public static int icon_item_empty=2131231497;

        public static int icon_launcher=2131231498;

        public static int icon_live_ing=2131231505;

        public static int icon_loading=2131231522;

        public static int icon_loading_base_line=2131231523;

        public static int icon_logo=2131231535;

        public static int icon_look_coin=2131231536;

        public static int icon_manage_room_delete=2131231537;

        public static int icon_mine_head=2131231554;

        public static int icon_mine_head_avatar_frame=2131231555;

        public static int icon_mine_more=2131231561;

        public static int icon_mine_privilege_center=2131231572;

        public static int icon_mine_small_more=2131231573;

        public static int icon_progress_loading=2131231641;

        public static int icon_report=2131231695;

        public static int icon_search=2131231724;

        public static int icon_search_bg=2131231727;

        public static int icon_search_small=2131231729;

        public static int icon_seekbar_tag=2131231745;

        public static int icon_select_close=2131231746;

        public static int icon_select_open=2131231747;

        public static int icon_super_secret=2131231766;

        public static int icon_text_clear=2131231787;

        public static int icon_user_back=2131231793;

        public static int icon_user_dynamics_comment=2131231796;

        public static int icon_user_dynamics_love_nel=2131231797;

        public static int icon_user_dynamics_love_sel=2131231798;

        public static int icon_user_more=2131231807;

        public static int icon_user_protection_rank=2131231814;

        public static int icon_video_pause=2131231823;

        public static int icon_wallpaper_default=2131231828;

        public static int icon_white_boy=2131231841;

        public static int icon_white_girl=2131231842;

        public static int im_layer_list_gradient_color_ff299f_color_fe6e55=2131231846;

        public static int im_shape_group_gradient_color_ff299f_color_fe6e55=2131231847;

        public static int indicator_oval_white=2131231856;

        public static int indicator_oval_white30=2131231857;

        public static int item_badge_seat=2131231860;

        public static int item_home_room_list_bottom_bg=2131231864;

        public static int item_home_room_online_count=2131231865;

        public static int item_home_room_online_list_bg=2131231866;

        public static int iv_back=2131231872;

        public static int iv_back_white=2131231873;

        public static int iv_close_room=2131231882;

        public static int iv_close_room_new=2131231883;

        public static int iv_close_room_pressed=2131231884;

        public static int iv_right_arrow=2131231917;

        public static int iv_right_black=2131231918;

        public static int iv_right_white=2131231919;

        public static int iv_setting_off=2131231921;

        public static int iv_setting_on=2131231922;

        public static int loading_progressbar=2131231977;

        public static int mini_info_card_newcomer_badge=2131232010;

        public static int permission_camera_audio_icon=2131232092;

        public static int permission_camera_icon=2131232093;

        public static int permission_default_icon=2131232094;

        public static int permission_location_icon=2131232095;

        public static int permission_record_audio_icon=2131232096;

        public static int permission_storage_icon=2131232097;

        public static int phone_hall_def_common_bg=2131232106;

        public static int phone_ranking_adapter_item_selector=2131232107;

        public static int poster_default=2131232118;

        public static int poster_default_bg_sp=2131232119;

        public static int poster_default_sp=2131232120;

        public static int radio_setting_select_no=2131232225;

        public static int radio_setting_select_ok=2131232226;

        public static int rooms_loading_progressbar=2131232666;

        public static int rooms_third_dialog_bg=2131232668;

        public static int rooms_third_dialog_center_button_normal=2131232669;

        public static int rooms_third_dialog_center_button_pressed=2131232670;

        public static int rooms_third_dialog_center_button_selecter=2131232671;

        public static int rooms_third_dialog_left_button_normal=2131232672;

        public static int rooms_third_dialog_left_button_pressed=2131232673;

        public static int rooms_third_dialog_left_button_selecter=2131232674;

        public static int rooms_third_dialog_right_button_normal=2131232675;

        public static int rooms_third_dialog_right_button_pressed=2131232676;

        public static int rooms_third_dialog_right_button_selecter=2131232677;

        public static int rooms_third_guard_diamond_1=2131232679;

        public static int rooms_third_guard_diamond_10=2131232680;

        public static int rooms_third_guard_diamond_11=2131232681;

        public static int rooms_third_guard_diamond_12=2131232682;

        public static int rooms_third_guard_diamond_13=2131232683;

        public static int rooms_third_guard_diamond_14=2131232684;

        public static int rooms_third_guard_diamond_15=2131232685;

        public static int rooms_third_guard_diamond_16=2131232686;

        public static int rooms_third_guard_diamond_17=2131232687;

        public static int rooms_third_guard_diamond_18=2131232688;

        public static int rooms_third_guard_diamond_19=2131232689;

        public static int rooms_third_guard_diamond_2=2131232690;

        public static int rooms_third_guard_diamond_20=2131232691;

        public static int rooms_third_guard_diamond_21=2131232692;

        public static int rooms_third_guard_diamond_22=2131232693;

        public static int rooms_third_guard_diamond_23=2131232694;

        public static int rooms_third_guard_diamond_24=2131232695;

        public static int rooms_third_guard_diamond_25=2131232696;

        public static int rooms_third_guard_diamond_26=2131232697;

        public static int rooms_third_guard_diamond_27=2131232698;

        public static int rooms_third_guard_diamond_28=2131232699;

        public static int rooms_third_guard_diamond_29=2131232700;

        public static int rooms_third_guard_diamond_3=2131232701;

        public static int rooms_third_guard_diamond_30=2131232702;

        public static int rooms_third_guard_diamond_31=2131232703;

        public static int rooms_third_guard_diamond_32=2131232704;

        public static int rooms_third_guard_diamond_33=2131232705;

        public static int rooms_third_guard_diamond_34=2131232706;

        public static int rooms_third_guard_diamond_35=2131232707;

        public static int rooms_third_guard_diamond_36=2131232708;

        public static int rooms_third_guard_diamond_37=2131232709;

        public static int rooms_third_guard_diamond_38=2131232710;

        public static int rooms_third_guard_diamond_39=2131232711;

        public static int rooms_third_guard_diamond_4=2131232712;

        public static int rooms_third_guard_diamond_40=2131232713;

        public static int rooms_third_guard_diamond_41=2131232714;

        public static int rooms_third_guard_diamond_42=2131232715;

        public static int rooms_third_guard_diamond_43=2131232716;

        public static int rooms_third_guard_diamond_44=2131232717;

        public static int rooms_third_guard_diamond_45=2131232718;

        public static int rooms_third_guard_diamond_46=2131232719;

        public static int rooms_third_guard_diamond_47=2131232720;

        public static int rooms_third_guard_diamond_48=2131232721;

        public static int rooms_third_guard_diamond_49=2131232722;

        public static int rooms_third_guard_diamond_5=2131232723;

        public static int rooms_third_guard_diamond_50=2131232724;

        public static int rooms_third_guard_diamond_51=2131232725;

        public static int rooms_third_guard_diamond_52=2131232726;

        public static int rooms_third_guard_diamond_53=2131232727;

        public static int rooms_third_guard_diamond_54=2131232728;

        public static int rooms_third_guard_diamond_55=2131232729;

        public static int rooms_third_guard_diamond_56=2131232730;

        public static int rooms_third_guard_diamond_57=2131232731;

        public static int rooms_third_guard_diamond_58=2131232732;

        public static int rooms_third_guard_diamond_59=2131232733;

        public static int rooms_third_guard_diamond_6=2131232734;

        public static int rooms_third_guard_diamond_60=2131232735;

        public static int rooms_third_guard_diamond_61=2131232736;

        public static int rooms_third_guard_diamond_62=2131232737;

        public static int rooms_third_guard_diamond_63=2131232738;

        public static int rooms_third_guard_diamond_64=2131232739;

        public static int rooms_third_guard_diamond_65=2131232740;

        public static int rooms_third_guard_diamond_66=2131232741;

        public static int rooms_third_guard_diamond_67=2131232742;

        public static int rooms_third_guard_diamond_68=2131232743;

        public static int rooms_third_guard_diamond_69=2131232744;

        public static int rooms_third_guard_diamond_7=2131232745;

        public static int rooms_third_guard_diamond_70=2131232746;

        public static int rooms_third_guard_diamond_71=2131232747;

        public static int rooms_third_guard_diamond_72=2131232748;

        public static int rooms_third_guard_diamond_73=2131232749;

        public static int rooms_third_guard_diamond_74=2131232750;

        public static int rooms_third_guard_diamond_75=2131232751;

        public static int rooms_third_guard_diamond_76=2131232752;

        public static int rooms_third_guard_diamond_77=2131232753;

        public static int rooms_third_guard_diamond_78=2131232754;

        public static int rooms_third_guard_diamond_79=2131232755;

        public static int rooms_third_guard_diamond_8=2131232756;

        public static int rooms_third_guard_diamond_80=2131232757;

        public static int rooms_third_guard_diamond_81=2131232758;

        public static int rooms_third_guard_diamond_82=2131232759;

        public static int rooms_third_guard_diamond_83=2131232760;

        public static int rooms_third_guard_diamond_84=2131232761;

        public static int rooms_third_guard_diamond_85=2131232762;

        public static int rooms_third_guard_diamond_86=2131232763;

        public static int rooms_third_guard_diamond_87=2131232764;

        public static int rooms_third_guard_diamond_88=2131232765;

        public static int rooms_third_guard_diamond_89=2131232766;

        public static int rooms_third_guard_diamond_9=2131232767;

        public static int rooms_third_guard_diamond_90=2131232768;

        public static int rooms_third_guard_diamond_91=2131232769;

        public static int rooms_third_guard_diamond_92=2131232770;

        public static int rooms_third_guard_diamond_93=2131232771;

        public static int rooms_third_guard_diamond_94=2131232772;

        public static int rooms_third_guard_diamond_95=2131232773;

        public static int rooms_third_guard_diamond_96=2131232774;

        public static int rooms_third_guard_diamond_97=2131232775;

        public static int rooms_third_guard_diamond_98=2131232776;

        public static int rooms_third_guard_diamond_99=2131232777;

        public static int rooms_third_guard_gold_1=2131232778;

        public static int rooms_third_guard_gold_10=2131232779;

        public static int rooms_third_guard_gold_11=2131232780;

        public static int rooms_third_guard_gold_12=2131232781;

        public static int rooms_third_guard_gold_13=2131232782;

        public static int rooms_third_guard_gold_14=2131232783;

        public static int rooms_third_guard_gold_15=2131232784;

        public static int rooms_third_guard_gold_16=2131232785;

        public static int rooms_third_guard_gold_17=2131232786;

        public static int rooms_third_guard_gold_18=2131232787;

        public static int rooms_third_guard_gold_19=2131232788;

        public static int rooms_third_guard_gold_2=2131232789;

        public static int rooms_third_guard_gold_20=2131232790;

        public static int rooms_third_guard_gold_21=2131232791;

        public static int rooms_third_guard_gold_22=2131232792;

        public static int rooms_third_guard_gold_23=2131232793;

        public static int rooms_third_guard_gold_24=2131232794;

        public static int rooms_third_guard_gold_25=2131232795;

        public static int rooms_third_guard_gold_26=2131232796;

        public static int rooms_third_guard_gold_27=2131232797;

        public static int rooms_third_guard_gold_28=2131232798;

        public static int rooms_third_guard_gold_29=2131232799;

        public static int rooms_third_guard_gold_3=2131232800;

        public static int rooms_third_guard_gold_30=2131232801;

        public static int rooms_third_guard_gold_31=2131232802;

        public static int rooms_third_guard_gold_32=2131232803;

        public static int rooms_third_guard_gold_33=2131232804;

        public static int rooms_third_guard_gold_34=2131232805;

        public static int rooms_third_guard_gold_35=2131232806;

        public static int rooms_third_guard_gold_36=2131232807;

        public static int rooms_third_guard_gold_37=2131232808;

        public static int rooms_third_guard_gold_38=2131232809;

        public static int rooms_third_guard_gold_39=2131232810;

        public static int rooms_third_guard_gold_4=2131232811;

        public static int rooms_third_guard_gold_40=2131232812;

        public static int rooms_third_guard_gold_41=2131232813;

        public static int rooms_third_guard_gold_42=2131232814;

        public static int rooms_third_guard_gold_43=2131232815;

        public static int rooms_third_guard_gold_44=2131232816;

        public static int rooms_third_guard_gold_45=2131232817;

        public static int rooms_third_guard_gold_46=2131232818;

        public static int rooms_third_guard_gold_47=2131232819;

        public static int rooms_third_guard_gold_48=2131232820;

        public static int rooms_third_guard_gold_49=2131232821;

        public static int rooms_third_guard_gold_5=2131232822;

        public static int rooms_third_guard_gold_50=2131232823;

        public static int rooms_third_guard_gold_51=2131232824;

        public static int rooms_third_guard_gold_52=2131232825;

        public static int rooms_third_guard_gold_53=2131232826;

        public static int rooms_third_guard_gold_54=2131232827;

        public static int rooms_third_guard_gold_55=2131232828;

        public static int rooms_third_guard_gold_56=2131232829;

        public static int rooms_third_guard_gold_57=2131232830;

        public static int rooms_third_guard_gold_58=2131232831;

        public static int rooms_third_guard_gold_59=2131232832;

        public static int rooms_third_guard_gold_6=2131232833;

        public static int rooms_third_guard_gold_60=2131232834;

        public static int rooms_third_guard_gold_61=2131232835;

        public static int rooms_third_guard_gold_62=2131232836;

        public static int rooms_third_guard_gold_63=2131232837;

        public static int rooms_third_guard_gold_64=2131232838;

        public static int rooms_third_guard_gold_65=2131232839;

        public static int rooms_third_guard_gold_66=2131232840;

        public static int rooms_third_guard_gold_67=2131232841;

        public static int rooms_third_guard_gold_68=2131232842;

        public static int rooms_third_guard_gold_69=2131232843;

        public static int rooms_third_guard_gold_7=2131232844;

        public static int rooms_third_guard_gold_70=2131232845;

        public static int rooms_third_guard_gold_71=2131232846;

        public static int rooms_third_guard_gold_72=2131232847;

        public static int rooms_third_guard_gold_73=2131232848;

        public static int rooms_third_guard_gold_74=2131232849;

        public static int rooms_third_guard_gold_75=2131232850;

        public static int rooms_third_guard_gold_76=2131232851;

        public static int rooms_third_guard_gold_77=2131232852;

        public static int rooms_third_guard_gold_78=2131232853;

        public static int rooms_third_guard_gold_79=2131232854;

        public static int rooms_third_guard_gold_8=2131232855;

        public static int rooms_third_guard_gold_80=2131232856;

        public static int rooms_third_guard_gold_81=2131232857;

        public static int rooms_third_guard_gold_82=2131232858;

        public static int rooms_third_guard_gold_83=2131232859;

        public static int rooms_third_guard_gold_84=2131232860;

        public static int rooms_third_guard_gold_85=2131232861;

        public static int rooms_third_guard_gold_86=2131232862;

        public static int rooms_third_guard_gold_87=2131232863;

        public static int rooms_third_guard_gold_88=2131232864;

        public static int rooms_third_guard_gold_89=2131232865;

        public static int rooms_third_guard_gold_9=2131232866;

        public static int rooms_third_guard_gold_90=2131232867;

        public static int rooms_third_guard_gold_91=2131232868;

        public static int rooms_third_guard_gold_92=2131232869;

        public static int rooms_third_guard_gold_93=2131232870;

        public static int rooms_third_guard_gold_94=2131232871;

        public static int rooms_third_guard_gold_95=2131232872;

        public static int rooms_third_guard_gold_96=2131232873;

        public static int rooms_third_guard_gold_97=2131232874;

        public static int rooms_third_guard_gold_98=2131232875;

        public static int rooms_third_guard_gold_99=2131232876;

        public static int rooms_third_guard_silver_1=2131232877;

        public static int rooms_third_guard_silver_10=2131232878;

        public static int rooms_third_guard_silver_11=2131232879;

        public static int rooms_third_guard_silver_12=2131232880;

        public static int rooms_third_guard_silver_13=2131232881;

        public static int rooms_third_guard_silver_14=2131232882;

        public static int rooms_third_guard_silver_15=2131232883;

        public static int rooms_third_guard_silver_16=2131232884;

        public static int rooms_third_guard_silver_17=2131232885;

        public static int rooms_third_guard_silver_18=2131232886;

        public static int rooms_third_guard_silver_19=2131232887;

        public static int rooms_third_guard_silver_2=2131232888;

        public static int rooms_third_guard_silver_20=2131232889;

        public static int rooms_third_guard_silver_21=2131232890;

        public static int rooms_third_guard_silver_22=2131232891;

        public static int rooms_third_guard_silver_23=2131232892;

        public static int rooms_third_guard_silver_24=2131232893;

        public static int rooms_third_guard_silver_25=2131232894;

        public static int rooms_third_guard_silver_26=2131232895;

        public static int rooms_third_guard_silver_27=2131232896;

        public static int rooms_third_guard_silver_28=2131232897;

        public static int rooms_third_guard_silver_29=2131232898;

        public static int rooms_third_guard_silver_3=2131232899;

        public static int rooms_third_guard_silver_30=2131232900;

        public static int rooms_third_guard_silver_31=2131232901;

        public static int rooms_third_guard_silver_32=2131232902;

        public static int rooms_third_guard_silver_33=2131232903;

        public static int rooms_third_guard_silver_34=2131232904;

        public static int rooms_third_guard_silver_35=2131232905;

        public static int rooms_third_guard_silver_36=2131232906;

        public static int rooms_third_guard_silver_37=2131232907;

        public static int rooms_third_guard_silver_38=2131232908;

        public static int rooms_third_guard_silver_39=2131232909;

        public static int rooms_third_guard_silver_4=2131232910;

        public static int rooms_third_guard_silver_40=2131232911;

        public static int rooms_third_guard_silver_41=2131232912;

        public static int rooms_third_guard_silver_42=2131232913;

        public static int rooms_third_guard_silver_43=2131232914;

        public static int rooms_third_guard_silver_44=2131232915;

        public static int rooms_third_guard_silver_45=2131232916;

        public static int rooms_third_guard_silver_46=2131232917;

        public static int rooms_third_guard_silver_47=2131232918;

        public static int rooms_third_guard_silver_48=2131232919;

        public static int rooms_third_guard_silver_49=2131232920;

        public static int rooms_third_guard_silver_5=2131232921;

        public static int rooms_third_guard_silver_50=2131232922;

        public static int rooms_third_guard_silver_51=2131232923;

        public static int rooms_third_guard_silver_52=2131232924;

        public static int rooms_third_guard_silver_53=2131232925;

        public static int rooms_third_guard_silver_54=2131232926;

        public static int rooms_third_guard_silver_55=2131232927;

        public static int rooms_third_guard_silver_56=2131232928;

        public static int rooms_third_guard_silver_57=2131232929;

        public static int rooms_third_guard_silver_58=2131232930;

        public static int rooms_third_guard_silver_59=2131232931;

        public static int rooms_third_guard_silver_6=2131232932;

        public static int rooms_third_guard_silver_60=2131232933;

        public static int rooms_third_guard_silver_61=2131232934;

        public static int rooms_third_guard_silver_62=2131232935;

        public static int rooms_third_guard_silver_63=2131232936;

        public static int rooms_third_guard_silver_64=2131232937;

        public static int rooms_third_guard_silver_65=2131232938;

        public static int rooms_third_guard_silver_66=2131232939;

        public static int rooms_third_guard_silver_67=2131232940;

        public static int rooms_third_guard_silver_68=2131232941;

        public static int rooms_third_guard_silver_69=2131232942;

        public static int rooms_third_guard_silver_7=2131232943;

        public static int rooms_third_guard_silver_70=2131232944;

        public static int rooms_third_guard_silver_71=2131232945;

        public static int rooms_third_guard_silver_72=2131232946;

        public static int rooms_third_guard_silver_73=2131232947;

        public static int rooms_third_guard_silver_74=2131232948;

        public static int rooms_third_guard_silver_75=2131232949;

        public static int rooms_third_guard_silver_76=2131232950;

        public static int rooms_third_guard_silver_77=2131232951;

        public static int rooms_third_guard_silver_78=2131232952;

        public static int rooms_third_guard_silver_79=2131232953;

        public static int rooms_third_guard_silver_8=2131232954;

        public static int rooms_third_guard_silver_80=2131232955;

        public static int rooms_third_guard_silver_81=2131232956;

        public static int rooms_third_guard_silver_82=2131232957;

        public static int rooms_third_guard_silver_83=2131232958;

        public static int rooms_third_guard_silver_84=2131232959;

        public static int rooms_third_guard_silver_85=2131232960;

        public static int rooms_third_guard_silver_86=2131232961;

        public static int rooms_third_guard_silver_87=2131232962;

        public static int rooms_third_guard_silver_88=2131232963;

        public static int rooms_third_guard_silver_89=2131232964;

        public static int rooms_third_guard_silver_9=2131232965;

        public static int rooms_third_guard_silver_90=2131232966;

        public static int rooms_third_guard_silver_91=2131232967;

        public static int rooms_third_guard_silver_92=2131232968;

        public static int rooms_third_guard_silver_93=2131232969;

        public static int rooms_third_guard_silver_94=2131232970;

        public static int rooms_third_guard_silver_95=2131232971;

        public static int rooms_third_guard_silver_96=2131232972;

        public static int rooms_third_guard_silver_97=2131232973;

        public static int rooms_third_guard_silver_98=2131232974;

        public static int rooms_third_guard_silver_99=2131232975;

        public static int rooms_third_personal_camera_buttonbg=2131232976;

        public static int selector_edittext=2131232987;

        public static int shape_00000000_121212=2131232998;

        public static int shape_00000000_ff000000=2131233000;

        public static int shape_000000_80000000=2131233002;

        public static int shape_000000_80000000_radius11=2131233003;

        public static int shape_000000_b3000000=2131233004;

        public static int shape_00cb64_radius23=2131233008;

        public static int shape_07c15e_radius4=2131233010;

        public static int shape_0f0b15_radius11=2131233012;

        public static int shape_121212_radius2=2131233014;

        public static int shape_121212_top_radius14=2131233015;

        public static int shape_14688f_4aaeca_bg=2131233017;

        public static int shape_1a000000_radius2=2131233022;

        public static int shape_1affffff_radius13=2131233025;

        public static int shape_1affffff_radius14=2131233026;

        public static int shape_1affffff_radius18=2131233027;

        public static int shape_1affffff_radius2=2131233028;

        public static int shape_1c1c1c_radius10=2131233029;

        public static int shape_1c1c1c_radius16=2131233030;

        public static int shape_1c1c1c_radius18=2131233031;

        public static int shape_1c1c1c_radius25=2131233032;

        public static int shape_1c1c1c_radius5=2131233033;

        public static int shape_1e1e1e_radius18=2131233036;

        public static int shape_2a2a2a_radius25=2131233041;

        public static int shape_37ffa9a9_radius13=2131233053;

        public static int shape_4c4c6b_circle=2131233060;

        public static int shape_4c4c6b_radius13=2131233061;

        public static int shape_4d000000_radius14=2131233064;

        public static int shape_6080ff_radius32=2131233070;

        public static int shape_6080ff_radius5=2131233071;

        public static int shape_994c3f_radius0=2131233085;

        public static int shape_b3000000_radius_32=2131233093;

        public static int shape_bg_bdb3f8_circle=2131233100;

        public static int shape_bg_ded9fb=2131233102;

        public static int shape_bg_ded9fb_circle=2131233103;

        public static int shape_bg_ded9fb_circle1=2131233104;

        public static int shape_f0f1f6_radius13=2131233148;

        public static int shape_f2f2f2_radius45=2131233151;

        public static int shape_f2f4f9_radius13=2131233152;

        public static int shape_f2f4f9_radius14=2131233153;

        public static int shape_f2f4f9_top_radius14=2131233154;

        public static int shape_f5f5f5_radius16=2131233160;

        public static int shape_fdfaf0_radius0=2131233167;

        public static int shape_ff4d78_100dp=2131233173;

        public static int shape_ff4d78_bottom_right_radius11=2131233176;

        public static int shape_ff4d78_circle=2131233177;

        public static int shape_ff4d78_radius13=2131233178;

        public static int shape_ff4d78_radius15=2131233179;

        public static int shape_ff4d78_radius4=2131233180;

        public static int shape_ff4d78_radius45=2131233182;

        public static int shape_ff4d78_radius7=2131233184;

        public static int shape_ff4d78_stroke_20=2131233190;

        public static int shape_ff4d78_stroke_22=2131233191;

        public static int shape_ff4d78_stroke_circle=2131233193;

        public static int shape_ff79b8_radius32=2131233196;

        public static int shape_ff79b8_radius5=2131233197;

        public static int shape_ffcfdb_radius5=2131233199;

        public static int shape_ffd400_f6fa00_radius13=2131233201;

        public static int shape_ffd400_f6fa00_radius16=2131233202;

        public static int shape_ffd400_f6fa00_radius18=2131233203;

        public static int shape_ffd400_f6fa00_radius23=2131233204;

        public static int shape_ffd400_f6fa00_radius3=2131233205;

        public static int shape_ffd400_f6fa00_radius32=2131233206;

        public static int shape_ffd400_f6fa00_radius4=2131233207;

        public static int shape_ffd400_f6fa00_radius45=2131233208;

        public static int shape_ffd400_f6fa00_radius7=2131233209;

        public static int shape_ffd46a_ffe4a0=2131233216;

        public static int shape_ffdbe4_radius45=2131233218;

        public static int shape_ffe4ea_radius45=2131233221;

        public static int shape_ffffff_radius45=2131233236;

        public static int shape_net_521_error=2131233289;

        public static int shape_oval_30d77a_121212=2131233292;

        public static int shape_oval_80000000_ffffff=2131233293;

        public static int shape_oval_dddddd=2131233295;

        public static int shape_oval_fed701_f6f601=2131233296;

        public static int shape_oval_feda00_ffffff=2131233297;

        public static int shape_oval_white=2131233298;

        public static int shape_rank_progress_bar_bg=2131233318;

        public static int shape_stroke_ff4d78_radius13=2131233378;

        public static int shape_stroke_ff4d78_radius45=2131233379;

        public static int shape_stroke_ffd400_1c1c1c_radius5=2131233380;

        public static int shape_stroke_ffd400_f6fa00_radius7=2131233381;

        public static int shape_stroke_ffffff_radius32=2131233383;

        public static int shape_theme_style_radius20=2131233385;

        public static int shape_white50_00000000=2131233408;

        public static int shape_white_left_right_top_14=2131233409;

        public static int shape_white_radius13=2131233410;

        public static int shape_white_radius14=2131233411;

        public static int shape_white_radius16=2131233412;

        public static int shape_white_radius18=2131233413;

        public static int shape_white_radius23=2131233414;

        public static int shape_white_radius25=2131233415;

        public static int shape_white_radius5=2131233416;

        public static int shape_white_radius7=2131233417;

        public static int shape_white_radius9=2131233419;

        public static int shape_white_stroke_ff4d78_radius45=2131233424;

        public static int shape_white_stroke_ff4d78_radius5=2131233425;

        public static int shape_white_top_radius14=2131233427;

        public static int style_img_default=2131233555;

        public static int transparent=2131233566;

        public static int voice_tone_card_decoration=2131233746;

        public static int voice_tone_card_decoration_female=2131233747;

        public static int voice_tone_card_female=2131233748;

        public static int voice_tone_card_male=2131233749;

        public static int voice_tone_charm_decoration=2131233750;

        public static int voice_tone_confirm_button=2131233751;

        public static int voice_tone_cp_female=2131233752;

        public static int voice_tone_cp_male=2131233753;

        public static int voice_tone_figure_barcode=2131233754;

        public static int voice_tone_figure_panel_female=2131233755;

        public static int voice_tone_figure_panel_male=2131233756;

        public static int voice_tone_figure_portrait_female=2131233757;

        public static int voice_tone_figure_portrait_male=2131233758;

        public static int voice_tone_figure_stars=2131233759;

        public static int voice_tone_heartbeat_decoration=2131233760;

        public static int voice_tone_im_panel=2131233774;

        public static int voice_tone_logo=2131233781;

        public static int voice_tone_preview_button=2131233782;

        public static int voice_tone_processing_background=2131233784;

        public static int voice_tone_processing_star=2131233785;

        public static int voice_tone_reading_bg=2131233786;

        public static int voice_tone_reading_change=2131233787;

        public static int voice_tone_reading_refresh=2131233788;

        public static int voice_tone_record_active=2131233789;

        public static int voice_tone_record_button=2131233790;

        public static int voice_tone_record_info=2131233791;

        public static int voice_tone_record_stop=2131233792;

        public static int voice_tone_recording_button=2131233793;

        public static int voice_tone_rerecord_button=2131233794;

        public static int voice_tone_romance_decoration=2131233795;

        public static int voice_tone_round_button=2131233796;

        public static int voice_tone_share_dynamic=2131233797;

        public static int voice_tone_share_moments=2131233798;

        public static int voice_tone_share_qq=2131233799;

        public static int voice_tone_share_wechat=2131233800;

        public static int voice_tone_tag=2131233801;

        private drawable() {
        }
    }

    public static final class font {
        public static int mf_yuan_hei_noncommercial_regular=2131296256;

        private font() {
        }
    }

    public static final class id {
        public static int FixedBehind=2131361806;

        public static int FixedFront=2131361807;

        public static int MatchLayout=2131361810;

        public static int Scale=2131361819;

        public static int Translate=2131361822;

        public static int avatar=2131361956;

        public static int bottom_overlay=2131362021;

        public static int brand=2131362029;

        public static int btn=2131362034;

        public static int cancel=2131362097;

        public static int card=2131362103;

        public static int card_background=2131362111;

        public static int center=2131362118;

        public static int cl_title=2131362183;

        public static int confrim_btn=2131362220;

        public static int constraintLayout_inputdlg_view=2131362224;

        public static int content=2131362229;

        public static int content_view=2131362237;

        public static int cp=2131362257;

        public static int cs_white_bottom=2131362274;

        public static int details=2131362315;

        public static int divider4=2131362337;

        public static int divider5=2131362338;

        public static int et_input_message=2131362409;

        public static int figure=2131362446;

        public static int figure_caption=2131362447;

        public static int figure_panel=2131362448;

        public static int figure_portrait_panel=2131362449;

        public static int figure_space=2131362450;

        public static int figure_stars=2131362451;

        public static int fl_content=2131362481;

        public static int fl_footer_layout=2131362494;

        public static int gridview=2131362586;

        public static int horizontal=2131362721;

        public static int id_check_box=2131362752;

        public static int id_choice_avatar_bg=2131362753;

        public static int introduction=2131362840;

        public static int iv_close=2131362968;

        public static int iv_icon=2131363058;

        public static int iv_toTheLeftOf_content=2131363278;

        public static int iv_user_pic=2131363299;

        public static int keyword_column=2131363330;

        public static int keywords=2131363331;

        public static int keywords_title=2131363332;

        public static int layout=2131363334;

        public static int left=2131363352;

        public static int left_overlay=2131363356;

        public static int length=2131363359;

        public static int line=2131363373;

        public static int ll_animationPart=2131363403;

        public static int nickname=2131363659;

        public static int ok=2131363674;

        public static int onePxLineVertical=2131363676;

        public static int play=2131363744;

        public static int popup=2131363750;

        public static int progress=2131363795;

        public static int rcv_list=2131364063;

        public static int recyclerview=2131364088;

        public static int right=2131364139;

        public static int right_overlay=2131364145;

        public static int rl_loading=2131364179;

        public static int rl_progressBar=2131364188;

        public static int rl_title=2131364200;

        public static int rootView=2131364222;

        public static int scores=2131364293;

        public static int scrollview=2131364304;

        public static int srl_classics_arrow=2131364398;

        public static int srl_classics_center=2131364399;

        public static int srl_classics_progress=2131364400;

        public static int srl_classics_title=2131364401;

        public static int srl_classics_update=2131364402;

        public static int srl_tag=2131364403;

        public static int tag_colorful_nickname_controller=2131364455;

        public static int timbre=2131364516;

        public static int timbre_en=2131364517;

        public static int title=2131364522;

        public static int titlebar_iv_left=2131364545;

        public static int titlebar_iv_right=2131364546;

        public static int titlebar_title=2131364550;

        public static int titlebar_tv_left=2131364551;

        public static int titlebar_tv_right=2131364552;

        public static int titles=2131364553;

        public static int top_overlay=2131364569;

        public static int tv_agree=2131364635;

        public static int tv_agreement_text=2131364637;

        public static int tv_cancel=2131364701;

        public static int tv_content=2131364743;

        public static int tv_empty=2131364785;

        public static int tv_end=2131364790;

        public static int tv_error=2131364801;

        public static int tv_fromCamera=2131364841;

        public static int tv_fromGallery=2131364842;

        public static int tv_loadingHint=2131364971;

        public static int tv_refresh_tips=2131365128;

        public static int tv_select_photo=2131365174;

        public static int tv_sure=2131365212;

        public static int tv_take_photo=2131365225;

        public static int tv_test=2131365236;

        public static int tv_title=2131365246;

        public static int tv_user_name=2131365270;

        public static int user_audio=2131365314;

        public static int vertical=2131365352;

        public static int view=2131365363;

        public static int view_first_tag=2131365396;

        public static int webview=2131365512;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_wx_pay_entry=2131558529;

        public static int an_crown_layout=2131558531;

        public static int auto_load_more_footer=2131558535;

        public static int card_stack_overlay=2131558539;

        public static int custom_choice_avatar=2131558546;

        public static int dialog_base=2131558569;

        public static int dialog_common_view=2131558577;

        public static int dialog_day_list_view=2131558583;

        public static int dialog_input_text_msg=2131558616;

        public static int dialog_select_pic=2131558649;

        public static int dialog_voice_tone_card=2131558668;

        public static int phone_custom_progressbar=2131559116;

        public static int phone_custom_progressbar_with_close=2131559117;

        public static int phone_dialog_improved=2131559118;

        public static int phone_dialog_improved_v2=2131559119;

        public static int phone_dialog_improved_with_close=2131559120;

        public static int phone_dialog_shop_car=2131559122;

        public static int srl_classics_footer=2131559324;

        public static int srl_classics_header=2131559325;

        public static int user_privacy_dialog=2131559338;

        public static int view_countdown_button=2131559341;

        public static int view_custom_title_bar=2131559342;

        public static int view_empty=2131559345;

        public static int view_float_radio_small=2131559346;

        public static int view_simple_refresh_header=2131559377;

        public static int view_voice_tone_result=2131559383;

        public static int widget_player_loading=2131559393;

        private layout() {
        }
    }

    public static final class string {
        public static int APM_APP_KEY=2131951616;

        public static int APM_APP_TOKEN=2131951617;

        public static int about_us=2131951674;

        public static int account_delete=2131951675;

        public static int account_security=2131951676;

        public static int age=2131951677;

        public static int all=2131951685;

        public static int anti_addiciton_intro=2131951706;

        public static int app_debug_channel=2131951707;

        public static int app_debug_not_logged_in=2131951708;

        public static int app_debug_socket_disable=2131951709;

        public static int app_debug_socket_enable=2131951710;

        public static int app_debug_socket_start_failed=2131951711;

        public static int app_debug_uid=2131951712;

        public static int app_debug_unknown=2131951713;

        public static int app_update=2131951717;

        public static int arc_gift_stock_time_info=2131951719;

        public static int attention_live_login_tip_1=2131951720;

        public static int auto_renewal_manager=2131951722;

        public static int backpack=2131951723;

        public static int base_cm_operator_agreement=2131951725;

        public static int base_cm_operator_prompt=2131951726;

        public static int base_ct_operator_agreement=2131951727;

        public static int base_ct_operator_prompt=2131951728;

        public static int base_cu_operator_agreement=2131951729;

        public static int base_cu_operator_prompt=2131951730;

        public static int base_net_operator_rules_cm=2131951731;

        public static int base_net_operator_rules_ct=2131951732;

        public static int base_net_operator_rules_cu=2131951733;

        public static int base_no_operator_dialog_prompt=2131951734;

        public static int base_user_agreement_text=2131951735;

        public static int base_user_privacy_text=2131951736;

        public static int best_code=2131951737;

        public static int boy=2131951745;

        public static int bundle=2131951750;

        public static int bundle_bundling=2131951751;

        public static int bundle_description_top=2131951752;

        public static int bundle_fill_in_verify=2131951753;

        public static int bundle_hint_password=2131951754;

        public static int bundle_hint_phone_number=2131951755;

        public static int bundle_number=2131951756;

        public static int bundle_password=2131951757;

        public static int bundle_phone=2131951758;

        public static int bundle_phone_bundling_phone=2131951759;

        public static int bundle_phone_confirm_number_msg=2131951760;

        public static int bundle_phone_confirm_number_title=2131951761;

        public static int bundle_phone_get_verify=2131951762;

        public static int bundle_phone_get_verify_time=2131951763;

        public static int bundle_phone_geting_verify=2131951764;

        public static int bundle_phone_getverify_succeed=2131951765;

        public static int bundle_phone_number=2131951766;

        public static int bundle_phone_please_getverify=2131951767;

        public static int bundle_phone_please_input_verify=2131951768;

        public static int bundle_phone_submit=2131951769;

        public static int bundle_phone_succeed=2131951770;

        public static int bundle_phone_success_msg=2131951771;

        public static int bundle_phone_success_tip=2131951772;

        public static int bundle_phone_unbundling_phone=2131951773;

        public static int bundle_send=2131951774;

        public static int bundle_unbundling=2131951775;

        public static int business_license=2131951776;

        public static int business_promotion=2131951777;

        public static int camera_and_storage_permission_tips=2131951794;

        public static int camera_permission=2131951795;

        public static int camera_permission_tips=2131951796;

        public static int camera_permission_tips_setting=2131951797;

        public static int camera_record_audio_permission_tips=2131951798;

        public static int camera_record_audio_permission_tips_setting=2131951799;

        public static int cancel=2131951803;

        public static int change_phone=2131951807;

        public static int chat_range_all=2131951812;

        public static int chat_range_following=2131951813;

        public static int chat_range_none=2131951814;

        public static int clean_my_trace=2131951815;

        public static int coin_str=2131951821;

        public static int common_back=2131951822;

        public static int complete=2131951841;

        public static int content_num=2131951842;

        public static int count_str=2131951844;

        public static int countdown_format=2131951845;

        public static int countdown_reset_text=2131951846;

        public static int countdown_user_privacy_agree=2131951848;

        public static int countdown_user_privacy_cancle=2131951849;

        public static int countdown_user_privacy_title=2131951850;

        public static int data_error=2131951858;

        public static int data_person=2131951859;

        public static int default_permission_tips_setting=2131951860;

        public static int discover_chat=2131951864;

        public static int fans_card_applying_name=2131951890;

        public static int fans_card_auto_renewal_close=2131951891;

        public static int fans_card_auto_renewal_open=2131951892;

        public static int fans_card_introduce=2131951893;

        public static int fans_card_live_member=2131951894;

        public static int fans_card_live_name=2131951895;

        public static int fans_card_live_price=2131951896;

        public static int fans_card_member=2131951897;

        public static int fans_card_price=2131951898;

        public static int fans_card_rank=2131951899;

        public static int fans_card_renewal_manager_close_tv=2131951900;

        public static int fans_card_renewal_manager_open_tv=2131951901;

        public static int fans_empty=2131951902;

        public static int fans_expire_open=2131951903;

        public static int fans_expire_reason=2131951904;

        public static int fans_my=2131951905;

        public static int fans_no_open=2131951906;

        public static int fans_num=2131951907;

        public static int fans_renew_rank=2131951908;

        public static int fans_renew_rank_limit=2131951909;

        public static int fans_renew_receive_num=2131951910;

        public static int fans_renew_time=2131951911;

        public static int fans_time=2131951912;

        public static int feedback=2131951915;

        public static int filter=2131951916;

        public static int game_center_permission=2131951954;

        public static int get_verify=2131951956;

        public static int get_verify_again=2131951957;

        public static int gift_balance_not_enough=2131951958;

        public static int gift_stock_not_enough=2131951960;

        public static int gift_stock_time_info=2131951961;

        public static int girl=2131951962;

        public static int good_name=2131951963;

        public static int good_number_alias=2131951964;

        public static int good_number_guide=2131951965;

        public static int good_number_loan_msg=2131951966;

        public static int good_number_loan_msg_1=2131951967;

        public static int good_number_loan_tip=2131951968;

        public static int good_number_room_id=2131951969;

        public static int good_number_title=2131951970;

        public static int group_storage_permission_tips=2131951971;

        public static int group_storage_permission_tips_setting=2131951972;

        public static int guard_live_login_tip=2131951973;

        public static int hall_younger=2131951974;

        public static int home_curated_empty=2131951984;

        public static int home_page=2131951985;

        public static int hot_line=2131951986;

        public static int hot_line_num=2131951987;

        public static int im_room_share_enter=2131951990;

        public static int im_room_share_live=2131951991;

        public static int im_search_forward_friend=2131951992;

        public static int im_search_friend=2131951993;

        public static int im_send_picture_level_limit=2131951994;

        public static int im_user_home=2131951995;

        public static int immediate_use=2131951996;

        public static int keep_secret_phone=2131952022;

        public static int limit_auto_switch_account=2131952025;

        public static int limit_switch_account_prompt=2131952026;

        public static int location_permission_tips=2131952041;

        public static int location_permission_tips_setting=2131952042;

        public static int log_upload_tips=2131952043;

        public static int man=2131952064;

        public static int manage_live_login_tip=2131952065;

        public static int message_notification_title=2131952089;

        public static int mini_info_card_at=2131952120;

        public static int mini_info_card_contract_relation=2131952121;

        public static int mini_info_card_default_gift_count=2131952122;

        public static int mini_info_card_default_gift_level=2131952123;

        public static int mini_info_card_default_sect=2131952124;

        public static int mini_info_card_empty_contract_relation=2131952125;

        public static int mini_info_card_gift_count_format=2131952126;

        public static int mini_info_card_gift_level_format=2131952127;

        public static int mini_info_card_gift_wall=2131952128;

        public static int mini_info_card_id_format=2131952129;

        public static int mini_info_card_relation_brother=2131952130;

        public static int mini_info_card_relation_buddy=2131952131;

        public static int mini_info_card_relation_cp=2131952132;

        public static int mini_info_card_relation_friend=2131952133;

        public static int mini_info_card_separator=2131952134;

        public static int msg_exchange_dilog_msg=2131952138;

        public static int msg_notification_prompt=2131952139;

        public static int msg_tab_chat=2131952140;

        public static int msg_tab_friends=2131952141;

        public static int msg_verify=2131952142;

        public static int msg_verify_description=2131952143;

        public static int msg_verify_dilog_tip_msg=2131952144;

        public static int msg_verify_input=2131952145;

        public static int msg_verify_not_sended=2131952146;

        public static int msg_verify_other_place_login=2131952147;

        public static int msg_verify_sended=2131952148;

        public static int msg_verify_sended_to_you=2131952149;

        public static int my_earnings=2131952214;

        public static int my_fans_card_description=2131952215;

        public static int my_trace=2131952216;

        public static int my_trace_tip=2131952217;

        public static int my_video=2131952218;

        public static int mysterious_guard=2131952219;

        public static int mysterious_guard_intro=2131952220;

        public static int no_black_list=2131952225;

        public static int not_data=2131952228;

        public static int notic_pleas_open=2131952230;

        public static int notic_to_open=2131952231;

        public static int notification_switch=2131952232;

        public static int open_auto_renewal=2131952234;

        public static int other_place_login_get_msg_verify=2131952236;

        public static int other_place_login_success_msg=2131952237;

        public static int other_place_login_verify_prompt=2131952238;

        public static int permission_denied_tips=2131952246;

        public static int permission_remind_tips=2131952261;

        public static int personal_age_format=2131952263;

        public static int personal_birthday=2131952264;

        public static int personal_birthday_hint=2131952265;

        public static int personal_change_avatar=2131952266;

        public static int personal_complete_tip=2131952267;

        public static int personal_enter_app=2131952268;

        public static int personal_gender_once_tip=2131952269;

        public static int personal_info_title=2131952270;

        public static int personal_nickname=2131952271;

        public static int personal_nickname_hint=2131952272;

        public static int phone_cancel=2131952273;

        public static int phone_confirm=2131952274;

        public static int phone_number_empty=2131952275;

        public static int phone_number_error=2131952276;

        public static int phone_number_password_error=2131952277;

        public static int phone_password_empty=2131952278;

        public static int phone_verify_empty=2131952279;

        public static int pretend=2131952348;

        public static int privacy_settings=2131952352;

        public static int prompt_str=2131952353;

        public static int prop=2131952354;

        public static int pull_to_black_list_promp=2131952356;

        public static int push_chat_message_section=2131952359;

        public static int push_do_not_disturb=2131952360;

        public static int push_dynamic_message_section=2131952361;

        public static int push_followed_user_live=2131952362;

        public static int push_followed_user_new_dynamic=2131952363;

        public static int push_notification_disabled=2131952365;

        public static int push_notification_enabled=2131952366;

        public static int push_notification_settings=2131952367;

        public static int push_receive_private_message=2131952368;

        public static int push_set=2131952369;

        public static int push_setting_load_failed=2131952370;

        public static int push_setting_update_failed=2131952371;

        public static int push_someone_follows_me=2131952372;

        public static int read_phone_permission=2131952942;

        public static int receive_gift=2131952943;

        public static int record_audio_permission=2131952953;

        public static int record_audio_permission_tips=2131952954;

        public static int record_audio_permission_tips_setting=2131952955;

        public static int record_audio_storage_permission_tips=2131952956;

        public static int red_rain_accept=2131952957;

        public static int red_rain_acknowledge=2131952958;

        public static int red_rain_business_error=2131952959;

        public static int red_rain_close=2131952960;

        public static int red_rain_close_message=2131952961;

        public static int red_rain_close_title=2131952962;

        public static int red_rain_confirm_close=2131952963;

        public static int red_rain_congratulations=2131952964;

        public static int red_rain_continue=2131952965;

        public static int red_rain_days=2131952966;

        public static int red_rain_encouragement=2131952967;

        public static int red_rain_error_title=2131952968;

        public static int red_rain_invalid_response=2131952969;

        public static int red_rain_items=2131952970;

        public static int red_rain_login_error=2131952971;

        public static int red_rain_missed=2131952972;

        public static int red_rain_network_error=2131952973;

        public static int red_rain_reward_placeholder=2131952974;

        public static int red_rain_storage_error=2131952975;

        public static int red_rain_tap=2131952976;

        public static int red_rain_unknown=2131952977;

        public static int red_rain_waiting=2131952978;

        public static int relation_contract_level=2131952991;

        public static int relation_cp=2131952992;

        public static int relation_cp_day_count=2131952993;

        public static int relation_cp_level=2131952994;

        public static int relation_day_count=2131952995;

        public static int relation_detail_days=2131952996;

        public static int relation_detail_exp=2131952997;

        public static int relation_detail_level_badge=2131952998;

        public static int relation_detail_load_failed=2131952999;

        public static int relation_detail_max_exp=2131953000;

        public static int relation_detail_max_label=2131953001;

        public static int relation_detail_names=2131953002;

        public static int relation_detail_reserved=2131953003;

        public static int relation_feature_closed=2131953004;

        public static int relation_gift_one_receiver=2131953005;

        public static int relation_gift_select_receiver=2131953006;

        public static int relation_invite_accepted=2131953007;

        public static int relation_invite_confirm=2131953008;

        public static int relation_invite_confirm_unbind=2131953009;

        public static int relation_invite_description=2131953010;

        public static int relation_invite_friend=2131953011;

        public static int relation_invite_invalid=2131953012;

        public static int relation_invite_inviter_slot_missing=2131953013;

        public static int relation_invite_never_mind=2131953014;

        public static int relation_invite_reject=2131953015;

        public static int relation_invite_rejected=2131953016;

        public static int relation_invite_replace_confirm=2131953017;

        public static int relation_invite_same_type_confirm=2131953018;

        public static int relation_invite_slot_confirm=2131953019;

        public static int relation_invite_unavailable=2131953020;

        public static int relation_level=2131953021;

        public static int relation_release_apply=2131953022;

        public static int relation_release_apply_success=2131953023;

        public static int relation_release_cancel=2131953024;

        public static int relation_release_cancel_confirm=2131953025;

        public static int relation_release_cancel_success=2131953026;

        public static int relation_release_close=2131953027;

        public static int relation_release_coin_insufficient=2131953028;

        public static int relation_release_confirm=2131953029;

        public static int relation_release_failed=2131953030;

        public static int relation_release_force=2131953031;

        public static int relation_release_force_confirm=2131953032;

        public static int relation_release_force_success=2131953033;

        public static int relation_release_processing=2131953034;

        public static int relation_release_title=2131953035;

        public static int relation_rules=2131953036;

        public static int relation_rules_bind_body=2131953037;

        public static int relation_rules_bind_title=2131953038;

        public static int relation_rules_decay_body=2131953039;

        public static int relation_rules_decay_title=2131953040;

        public static int relation_rules_level_desc=2131953041;

        public static int relation_rules_level_title=2131953042;

        public static int relation_rules_privilege_card=2131953043;

        public static int relation_rules_privilege_entry=2131953044;

        public static int relation_rules_privilege_frame=2131953045;

        public static int relation_rules_privilege_gift=2131953046;

        public static int relation_rules_privilege_mic=2131953047;

        public static int relation_rules_privilege_profile=2131953048;

        public static int relation_rules_privilege_reminder=2131953049;

        public static int relation_rules_privilege_reminder_desc=2131953050;

        public static int relation_rules_privilege_title=2131953051;

        public static int relation_rules_release_body=2131953052;

        public static int relation_rules_release_title=2131953053;

        public static int relation_rules_tab_bind=2131953054;

        public static int relation_rules_tab_privilege=2131953055;

        public static int relation_rules_tab_rule=2131953056;

        public static int relation_rules_title=2131953057;

        public static int relation_rules_unavailable=2131953058;

        public static int relation_slot_max=2131953059;

        public static int relation_unlock_closed=2131953060;

        public static int relation_unlock_slot=2131953061;

        public static int relation_unlock_slot_confirm=2131953062;

        public static int relation_unlock_success=2131953063;

        public static int relation_waiting=2131953064;

        public static int remove=2131953065;

        public static int remove_secret_phone=2131953066;

        public static int renewal=2131953067;

        public static int renewal_has_opened=2131953068;

        public static int room_at_text=2131953069;

        public static int room_chat_clear_failed=2131953071;

        public static int room_chat_clear_success=2131953072;

        public static int room_chat_text=2131953073;

        public static int room_home_text=2131953079;

        public static int room_interactive_emotion=2131953080;

        public static int room_interactive_emotion_title=2131953081;

        public static int room_noble_emotion_locked=2131953083;

        public static int room_noble_emotion_privilege=2131953084;

        public static int room_noble_entrance_content=2131953085;

        public static int room_seat_first_gift_zero=2131953093;

        public static int room_send_gift_text=2131953097;

        public static int room_sud_close_game=2131953098;

        public static int room_sud_close_game_confirm=2131953099;

        public static int room_sud_collapse_game=2131953100;

        public static int room_sud_collapse_header=2131953101;

        public static int room_sud_exit_game=2131953102;

        public static int room_sud_exit_game_confirm=2131953103;

        public static int room_sud_expand_header=2131953104;

        public static int room_sud_v2_game_grouping=2131953105;

        public static int room_sud_v2_game_playing=2131953106;

        public static int roomid_num=2131953108;

        public static int rooms_mark=2131953109;

        public static int rule_privacy=2131953110;

        public static int rule_setting=2131953111;

        public static int safe_box=2131953112;

        public static int safe_box_balance=2131953113;

        public static int safe_box_balance_num=2131953114;

        public static int safe_box_get_auth_code=2131953115;

        public static int safe_box_get_auth_code_count_down=2131953116;

        public static int safe_box_mine=2131953117;

        public static int safe_box_nick_name=2131953118;

        public static int safe_box_notification=2131953119;

        public static int safe_box_operation_account_balance=2131953120;

        public static int safe_box_operation_balance=2131953121;

        public static int safe_box_operation_rid_title=2131953122;

        public static int safe_box_put_in=2131953123;

        public static int safe_box_put_in_action=2131953124;

        public static int safe_box_put_in_expire_time_title=2131953125;

        public static int safe_box_put_in_num_hint=2131953126;

        public static int safe_box_record=2131953127;

        public static int safe_box_saved_rid=2131953128;

        public static int safe_box_saved_rid_num=2131953129;

        public static int safe_box_take_out=2131953130;

        public static int safe_box_take_out_action=2131953131;

        public static int safe_box_take_out_num_hint=2131953132;

        public static int safe_box_take_out_operate_time_title=2131953133;

        public static int safe_box_token_expire=2131953134;

        public static int safe_box_verify=2131953135;

        public static int safe_box_verify_hint=2131953136;

        public static int safe_box_verify_intro=2131953137;

        public static int safe_box_verify_intro_title=2131953138;

        public static int safe_box_verify_tip=2131953139;

        public static int save=2131953141;

        public static int search_is_playing=2131953142;

        public static int secrecy=2131953147;

        public static int send_my_blog_title=2131953150;

        public static int setting=2131953151;

        public static int shop_dialog_cancel=2131953164;

        public static int shop_dialog_ok=2131953165;

        public static int shudong_ai_companion=2131953167;

        public static int shudong_ai_expert=2131953168;

        public static int shudong_ai_generating=2131953169;

        public static int shudong_ai_generating_retry=2131953170;

        public static int shudong_ai_inspiration=2131953171;

        public static int shudong_ai_inspiration_generating=2131953172;

        public static int shudong_ai_polish=2131953173;

        public static int shudong_ai_private_tip=2131953174;

        public static int shudong_ai_reply_failed=2131953175;

        public static int shudong_ai_reply_thinking=2131953176;

        public static int shudong_ai_reply_thinking_hint=2131953177;

        public static int shudong_all_inspiration=2131953178;

        public static int shudong_anonymous_user=2131953179;

        public static int shudong_back=2131953180;

        public static int shudong_background=2131953181;

        public static int shudong_background_number=2131953182;

        public static int shudong_birthday_title=2131953183;

        public static int shudong_cancel=2131953184;

        public static int shudong_change_background=2131953185;

        public static int shudong_clear_background=2131953186;

        public static int shudong_close=2131953187;

        public static int shudong_close_preview=2131953188;

        public static int shudong_collapse=2131953189;

        public static int shudong_completed=2131953190;

        public static int shudong_confirm=2131953191;

        public static int shudong_confirm_action=2131953192;

        public static int shudong_daily_luck=2131953193;

        public static int shudong_daily_tasks=2131953194;

        public static int shudong_detail_title_default=2131953195;

        public static int shudong_draft_discard_exit=2131953196;

        public static int shudong_draft_message=2131953197;

        public static int shudong_draft_save_exit=2131953198;

        public static int shudong_draft_saved=2131953199;

        public static int shudong_draft_title=2131953200;

        public static int shudong_effect_preview=2131953201;

        public static int shudong_empty_background=2131953202;

        public static int shudong_empty_interactions=2131953203;

        public static int shudong_empty_posts=2131953204;

        public static int shudong_empty_replies=2131953205;

        public static int shudong_empty_tasks=2131953206;

        public static int shudong_entry_guide=2131953207;

        public static int shudong_error_ai_conversation=2131953208;

        public static int shudong_error_ai_reply_send=2131953209;

        public static int shudong_error_background=2131953210;

        public static int shudong_error_birthday=2131953211;

        public static int shudong_error_detail=2131953212;

        public static int shudong_error_draft_delete=2131953213;

        public static int shudong_error_draft_save=2131953214;

        public static int shudong_error_home=2131953215;

        public static int shudong_error_inspiration=2131953216;

        public static int shudong_error_inspiration_config=2131953217;

        public static int shudong_error_interactions=2131953218;

        public static int shudong_error_mbti_questions=2131953219;

        public static int shudong_error_mbti_submit=2131953220;

        public static int shudong_error_polish=2131953221;

        public static int shudong_error_post_delete=2131953222;

        public static int shudong_error_post_visibility=2131953223;

        public static int shudong_error_posts=2131953224;

        public static int shudong_error_publish=2131953225;

        public static int shudong_error_reaction=2131953226;

        public static int shudong_error_replies=2131953227;

        public static int shudong_error_reply_delete=2131953228;

        public static int shudong_error_reply_send=2131953229;

        public static int shudong_error_save=2131953230;

        public static int shudong_error_summon_xiaoting=2131953231;

        public static int shudong_error_tasks=2131953232;

        public static int shudong_error_voice_play=2131953233;

        public static int shudong_error_voice_process=2131953234;

        public static int shudong_error_voice_status=2131953235;

        public static int shudong_error_voice_timeout=2131953236;

        public static int shudong_error_voice_upload=2131953237;

        public static int shudong_everyone=2131953238;

        public static int shudong_expand=2131953239;

        public static int shudong_followers=2131953240;

        public static int shudong_generate=2131953241;

        public static int shudong_got_it=2131953242;

        public static int shudong_growth=2131953243;

        public static int shudong_growth_reward=2131953244;

        public static int shudong_growth_value=2131953245;

        public static int shudong_guide_intro_close=2131953246;

        public static int shudong_guide_intro_description=2131953247;

        public static int shudong_guide_message=2131953248;

        public static int shudong_guide_publish=2131953249;

        public static int shudong_guide_start_experience=2131953250;

        public static int shudong_guide_xiaoting=2131953251;

        public static int shudong_image_preview=2131953252;

        public static int shudong_input_first=2131953253;

        public static int shudong_input_limit=2131953254;

        public static int shudong_inspiration_limit=2131953255;

        public static int shudong_interaction_action_format=2131953256;

        public static int shudong_interaction_ai=2131953257;

        public static int shudong_interaction_avatar=2131953258;

        public static int shudong_interaction_preview=2131953259;

        public static int shudong_interaction_system=2131953260;

        public static int shudong_interactions=2131953261;

        public static int shudong_level=2131953262;

        public static int shudong_level_format=2131953263;

        public static int shudong_level_task=2131953264;

        public static int shudong_luck_advice_title=2131953265;

        public static int shudong_luck_date_format=2131953266;

        public static int shudong_luck_empty_value=2131953267;

        public static int shudong_luck_guide_title=2131953268;

        public static int shudong_luck_keyword_label=2131953269;

        public static int shudong_luck_list_separator=2131953270;

        public static int shudong_luck_load_failed=2131953271;

        public static int shudong_luck_score_unit=2131953272;

        public static int shudong_luck_select_zodiac=2131953273;

        public static int shudong_luck_status_title=2131953274;

        public static int shudong_luck_switch_failed=2131953275;

        public static int shudong_luck_switch_icon=2131953276;

        public static int shudong_luck_title=2131953277;

        public static int shudong_mbti=2131953278;

        public static int shudong_mbti_first_question=2131953279;

        public static int shudong_mbti_fourth_question=2131953280;

        public static int shudong_mbti_load_failed=2131953281;

        public static int shudong_mbti_name_default=2131953282;

        public static int shudong_mbti_name_enfp=2131953283;

        public static int shudong_mbti_next=2131953284;

        public static int shudong_mbti_option_format=2131953285;

        public static int shudong_mbti_progress=2131953286;

        public static int shudong_mbti_q1=2131953287;

        public static int shudong_mbti_q1_a=2131953288;

        public static int shudong_mbti_q1_b=2131953289;

        public static int shudong_mbti_q2=2131953290;

        public static int shudong_mbti_q2_a=2131953291;

        public static int shudong_mbti_q2_b=2131953292;

        public static int shudong_mbti_q3=2131953293;

        public static int shudong_mbti_q3_a=2131953294;

        public static int shudong_mbti_q3_b=2131953295;

        public static int shudong_mbti_q4=2131953296;

        public static int shudong_mbti_q4_a=2131953297;

        public static int shudong_mbti_q4_b=2131953298;

        public static int shudong_mbti_question_no=2131953299;

        public static int shudong_mbti_restart=2131953300;

        public static int shudong_mbti_result_hint=2131953301;

        public static int shudong_mbti_result_title=2131953302;

        public static int shudong_mbti_second_question=2131953303;

        public static int shudong_mbti_select_hint=2131953304;

        public static int shudong_mbti_third_question=2131953305;

        public static int shudong_mbti_title=2131953306;

        public static int shudong_message_board=2131953307;

        public static int shudong_message_board_hint=2131953308;

        public static int shudong_microphone_permission=2131953309;

        public static int shudong_more=2131953310;

        public static int shudong_more_inspiration=2131953311;

        public static int shudong_mutual=2131953312;

        public static int shudong_my_posts=2131953313;

        public static int shudong_my_publish=2131953314;

        public static int shudong_my_title=2131953315;

        public static int shudong_my_tree=2131953316;

        public static int shudong_no_background=2131953317;

        public static int shudong_post_delete_action=2131953318;

        public static int shudong_post_delete_confirm=2131953319;

        public static int shudong_post_delete_success=2131953320;

        public static int shudong_post_privacy_action=2131953321;

        public static int shudong_post_visibility=2131953322;

        public static int shudong_post_visibility_reviewing=2131953323;

        public static int shudong_preview_page_indicator=2131953324;

        public static int shudong_privacy_followers_option=2131953325;

        public static int shudong_privacy_help=2131953326;

        public static int shudong_privacy_mutual_option=2131953327;

        public static int shudong_privacy_public_option=2131953328;

        public static int shudong_privacy_rules=2131953329;

        public static int shudong_privacy_saved=2131953330;

        public static int shudong_privacy_self_option=2131953331;

        public static int shudong_privacy_title=2131953332;

        public static int shudong_profile_dynamic_tab=2131953333;

        public static int shudong_profile_empty_default=2131953334;

        public static int shudong_profile_publish=2131953335;

        public static int shudong_profile_tree_hole_tab=2131953336;

        public static int shudong_progress_percent=2131953337;

        public static int shudong_publish=2131953338;

        public static int shudong_publish_hint=2131953339;

        public static int shudong_publish_success=2131953340;

        public static int shudong_reaction_count=2131953341;

        public static int shudong_reaction_count_plain=2131953342;

        public static int shudong_record_first=2131953343;

        public static int shudong_record_play=2131953344;

        public static int shudong_record_reset=2131953345;

        public static int shudong_record_start=2131953346;

        public static int shudong_record_stop=2131953347;

        public static int shudong_regular_tasks=2131953348;

        public static int shudong_relation_self=2131953349;

        public static int shudong_reply_both=2131953350;

        public static int shudong_reply_both_option=2131953351;

        public static int shudong_reply_count=2131953352;

        public static int shudong_reply_delete=2131953353;

        public static int shudong_reply_delete_confirm=2131953354;

        public static int shudong_reply_delete_hint=2131953355;

        public static int shudong_reply_delete_success=2131953356;

        public static int shudong_reply_input_hint=2131953357;

        public static int shudong_reply_people_option=2131953358;

        public static int shudong_reply_send=2131953359;

        public static int shudong_reply_sent=2131953360;

        public static int shudong_reply_to_hint=2131953361;

        public static int shudong_reply_to_user=2131953362;

        public static int shudong_reply_visibility=2131953363;

        public static int shudong_reply_visibility_description_participants=2131953364;

        public static int shudong_reply_visibility_description_viewers=2131953365;

        public static int shudong_reply_visible_people=2131953366;

        public static int shudong_repolish=2131953367;

        public static int shudong_restore=2131953368;

        public static int shudong_save_privacy=2131953369;

        public static int shudong_save_single_privacy=2131953370;

        public static int shudong_saving_privacy=2131953371;

        public static int shudong_select_background=2131953372;

        public static int shudong_self_only=2131953373;

        public static int shudong_single_post_visibility=2131953374;

        public static int shudong_speech_recognition_failed=2131953375;

        public static int shudong_speech_to_text=2131953376;

        public static int shudong_start_use=2131953377;

        public static int shudong_summon_success=2131953378;

        public static int shudong_summon_xiaoting=2131953379;

        public static int shudong_summoned=2131953380;

        public static int shudong_task_daily_fun=2131953381;

        public static int shudong_task_daily_fun_reward=2131953382;

        public static int shudong_task_daily_post=2131953383;

        public static int shudong_task_daily_post_with_growth=2131953384;

        public static int shudong_task_daily_visit=2131953385;

        public static int shudong_task_description_with_growth=2131953386;

        public static int shudong_task_growth_hint=2131953387;

        public static int shudong_task_load_failed=2131953388;

        public static int shudong_task_mbti=2131953389;

        public static int shudong_task_processing=2131953390;

        public static int shudong_task_title=2131953391;

        public static int shudong_task_xiaoting=2131953392;

        public static int shudong_text_mode=2131953393;

        public static int shudong_text_placeholder=2131953394;

        public static int shudong_time_just_now=2131953395;

        public static int shudong_time_minutes_ago=2131953396;

        public static int shudong_time_yesterday=2131953397;

        public static int shudong_title=2131953398;

        public static int shudong_uncle_name=2131953399;

        public static int shudong_uncompleted=2131953400;

        public static int shudong_use_background=2131953401;

        public static int shudong_visibility_description=2131953402;

        public static int shudong_visibility_description_followers=2131953403;

        public static int shudong_visibility_description_mutual=2131953404;

        public static int shudong_visibility_description_public=2131953405;

        public static int shudong_visibility_description_self=2131953406;

        public static int shudong_visibility_followers=2131953407;

        public static int shudong_visibility_format=2131953408;

        public static int shudong_visibility_mutual=2131953409;

        public static int shudong_visibility_public=2131953410;

        public static int shudong_visibility_self=2131953411;

        public static int shudong_voice_mode=2131953412;

        public static int shudong_voice_pause_action=2131953413;

        public static int shudong_voice_play=2131953414;

        public static int shudong_voice_processing=2131953415;

        public static int shudong_voice_publishing=2131953416;

        public static int shudong_voice_uploading=2131953417;

        public static int shudong_xiaoting=2131953418;

        public static int shudong_xiaoting_banner_subtitle=2131953419;

        public static int shudong_xiaoting_banner_title=2131953420;

        public static int shudong_xiaoting_birth_hint=2131953421;

        public static int shudong_xiaoting_birth_title=2131953422;

        public static int shudong_xiaoting_change=2131953423;

        public static int shudong_xiaoting_generated_from=2131953424;

        public static int shudong_xiaoting_generating=2131953425;

        public static int shudong_xiaoting_inspiration_title=2131953426;

        public static int shudong_xiaoting_mascot_description=2131953427;

        public static int shudong_xiaoting_name=2131953428;

        public static int shudong_xiaoting_publishing=2131953429;

        public static int shudong_xiaoting_question_hint=2131953430;

        public static int shudong_xiaoting_question_title=2131953431;

        public static int shudong_xiaoting_reply_thinking=2131953432;

        public static int shudong_xiaoting_reply_thinking_hint=2131953433;

        public static int shudong_xiaoting_select_birthday=2131953434;

        public static int shudong_xiaoting_title=2131953435;

        public static int shudong_zodiac_aquarius=2131953436;

        public static int shudong_zodiac_aries=2131953437;

        public static int shudong_zodiac_cancer=2131953438;

        public static int shudong_zodiac_capricorn=2131953439;

        public static int shudong_zodiac_gemini=2131953440;

        public static int shudong_zodiac_leo=2131953441;

        public static int shudong_zodiac_libra=2131953442;

        public static int shudong_zodiac_pisces=2131953443;

        public static int shudong_zodiac_sagittarius=2131953444;

        public static int shudong_zodiac_scorpio=2131953445;

        public static int shudong_zodiac_taurus=2131953446;

        public static int shudong_zodiac_virgo=2131953447;

        public static int sign=2131953450;

        public static int sign_contract=2131953451;

        public static int sign_edit=2131953452;

        public static int sign_empty=2131953453;

        public static int srl_component_falsify=2131953458;

        public static int srl_content_empty=2131953459;

        public static int srl_footer_failed=2131953460;

        public static int srl_footer_finish=2131953461;

        public static int srl_footer_loading=2131953462;

        public static int srl_footer_nothing=2131953463;

        public static int srl_footer_pulling=2131953464;

        public static int srl_footer_refreshing=2131953465;

        public static int srl_footer_release=2131953466;

        public static int srl_header_failed=2131953467;

        public static int srl_header_finish=2131953468;

        public static int srl_header_loading=2131953469;

        public static int srl_header_pulling=2131953470;

        public static int srl_header_refreshing=2131953471;

        public static int srl_header_release=2131953472;

        public static int srl_header_secondary=2131953473;

        public static int srl_header_update=2131953474;

        public static int star_switch=2131953475;

        public static int star_switch_intro=2131953476;

        public static int star_switch_intro2=2131953477;

        public static int storage_permission=2131953479;

        public static int str_custom_progressbar_text=2131953484;

        public static int str_public_chat_send_failed=2131953485;

        public static int support_rooms=2131953490;

        public static int supreme_mystery_identity=2131953491;

        public static int supreme_mystery_low_profile_entry=2131953492;

        public static int supreme_mystery_message_hide=2131953493;

        public static int supreme_mystery_rank_hide=2131953494;

        public static int sure_to_delete_fans_card=2131953495;

        public static int switch_user=2131953496;

        public static int teenager_mode=2131953501;

        public static int teenager_mode_setting=2131953502;

        public static int text_agree=2131953506;

        public static int text_delete=2131953515;

        public static int text_report=2131953637;

        public static int text_send=2131953657;

        public static int title_noble_privilege_setting=2131953685;

        public static int tourist=2131953698;

        public static int trace_live_login_tip=2131953699;

        public static int unbundle=2131953710;

        public static int unbundle_mobile=2131953711;

        public static int unbundle_phone=2131953712;

        public static int unbundle_phone_success_msg=2131953713;

        public static int use_log_tips=2131953714;

        public static int user_6_camera=2131953715;

        public static int user_6_file=2131953716;

        public static int user_6_location=2131953717;

        public static int user_6_microphone=2131953718;

        public static int user_6_nearby_live=2131953719;

        public static int user_6_nearby_privacy=2131953720;

        public static int user_6_open=2131953721;

        public static int user_6_permission_settings=2131953722;

        public static int user_6_phone=2131953723;

        public static int user_6_recommend_privacy=2131953724;

        public static int user_6_recommend_setting=2131953725;

        public static int user_6_setting=2131953726;

        public static int user_chat=2131953728;

        public static int user_dynamics=2131953729;

        public static int user_edit=2131953731;

        public static int user_follow=2131953732;

        public static int user_follow_mutual=2131953733;

        public static int user_follow_no=2131953734;

        public static int user_follow_yes=2131953735;

        public static int user_honor=2131953736;

        public static int user_relation=2131953741;

        public static int user_relationship_day_num=2131953742;

        public static int user_room_live=2131953743;

        public static int user_see_live=2131953744;

        public static int user_work=2131953745;

        public static int v6_coin_string=2131953746;

        public static int voice_tone_audio_busy=2131953753;

        public static int voice_tone_brand=2131953754;

        public static int voice_tone_change=2131953755;

        public static int voice_tone_charm=2131953756;

        public static int voice_tone_click_preview=2131953757;

        public static int voice_tone_click_record=2131953758;

        public static int voice_tone_close=2131953759;

        public static int voice_tone_confirm=2131953760;

        public static int voice_tone_confirm_guide=2131953761;

        public static int voice_tone_cp=2131953762;

        public static int voice_tone_entry=2131953763;

        public static int voice_tone_fans_count=2131953764;

        public static int voice_tone_figure_caption=2131953765;

        public static int voice_tone_follow_count=2131953766;

        public static int voice_tone_guide=2131953767;

        public static int voice_tone_heartbeat=2131953768;

        public static int voice_tone_home_duration=2131953769;

        public static int voice_tone_home_result_accessibility=2131953770;

        public static int voice_tone_home_reviewing=2131953771;

        public static int voice_tone_identification_failed=2131953772;

        public static int voice_tone_keywords=2131953776;

        public static int voice_tone_loading=2131953777;

        public static int voice_tone_no_qq=2131953778;

        public static int voice_tone_no_wechat=2131953779;

        public static int voice_tone_pause=2131953780;

        public static int voice_tone_pause_home_accessibility=2131953781;

        public static int voice_tone_percent=2131953782;

        public static int voice_tone_permission=2131953783;

        public static int voice_tone_play_failed=2131953784;

        public static int voice_tone_play_home_accessibility=2131953785;

        public static int voice_tone_play_seconds=2131953786;

        public static int voice_tone_preview=2131953787;

        public static int voice_tone_processing=2131953788;

        public static int voice_tone_publish_failed=2131953789;

        public static int voice_tone_publish_success=2131953790;

        public static int voice_tone_publish_uncertain=2131953791;

        public static int voice_tone_publishing=2131953792;

        public static int voice_tone_re_record=2131953793;

        public static int voice_tone_read_guide=2131953794;

        public static int voice_tone_record=2131953795;

        public static int voice_tone_record_failed=2131953796;

        public static int voice_tone_recording=2131953797;

        public static int voice_tone_refresh=2131953798;

        public static int voice_tone_request_failed=2131953799;

        public static int voice_tone_rerecord_label=2131953800;

        public static int voice_tone_romance=2131953801;

        public static int voice_tone_score=2131953802;

        public static int voice_tone_secondary=2131953803;

        public static int voice_tone_seconds=2131953804;

        public static int voice_tone_share_cancel=2131953805;

        public static int voice_tone_share_default=2131953806;

        public static int voice_tone_share_dynamic=2131953807;

        public static int voice_tone_share_failed=2131953808;

        public static int voice_tone_share_moments=2131953809;

        public static int voice_tone_share_qq=2131953810;

        public static int voice_tone_share_sent=2131953811;

        public static int voice_tone_share_wechat=2131953812;

        public static int voice_tone_short=2131953813;

        public static int voice_tone_short_continue=2131953814;

        public static int voice_tone_stamp_caption=2131953815;

        public static int voice_tone_stop=2131953816;

        public static int voice_tone_timer=2131953817;

        public static int voice_tone_timer_limit=2131953818;

        public static int voice_tone_title=2131953819;

        public static int voice_tone_upload_failed=2131953820;

        public static int voice_tone_upload_success=2131953821;

        public static int who_can_message_me=2131953823;

        public static int withdrawals=2131953824;

        public static int woman=2131953825;

        public static int wx_app_id=2131953826;

        public static int you_phone=2131953827;

        public static int younger_mode_password_tip=2131953828;

        public static int younger_modue_close=2131953829;

        public static int younger_modue_curfew=2131953830;

        public static int younger_modue_open=2131953831;

        public static int younger_modue_use_restrict=2131953832;

        public static int younger_protection_tip=2131953833;

        public static int younger_tourist_forget_password=2131953834;

        public static int younger_upload_idcard=2131953835;

        public static int younger_upload_result=2131953836;

        public static int younger_upload_wait=2131953837;

        private string() {
        }
    }

    public static final class style {
        public static int AppBottomSheet=2132017165;

        public static int AppBottomSheetStyle=2132017166;

        public static int CustomBottomSheetDialog=2132017456;

        public static int CustomBottomSheetStyle=2132017457;

        public static int CustomProgressBarLoading=2132017461;

        public static int CustomTabLayout=2132017463;

        public static int HalfScreenDialogTheme=2132017479;

        public static int ImprovedDialog=2132017483;

        public static int ImprovedProgressDialog=2132017484;

        public static int ImprovedProgressDialogTransparent=2132017485;

        public static int NormalTheme_dialog=2132017513;

        public static int Permission_Theme=2132017518;

        public static int SmartRefreshStyle=2132017715;

        public static int Transparent_OutClose_NoTitle=2132018068;

        public static int Transparent_OutClose_NoTitle_50=2132018069;

        public static int bottomDialogStyle=2132018445;

        public static int bottomDialogStyleBlack50=2132018446;

        public static int bottomDialogStyleScrollable=2132018447;

        public static int custom_transparent_dialog=2132018451;

        public static int dialog_center=2132018453;

        public static int global_title_bg_style=2132018458;

        public static int main_menu_animstyle=2132018461;

        public static int style_horizontal_progress=2132018470;

        public static int translucent_dialog=2132018475;

        private style() {
        }
    }

    public static final class styleable {
        public static int AnimationImageView_aiv_anim_src = 0;

        public static int AnimationImageView_aiv_border_src = 1;

        public static int AnimationImageView_aiv_image_height = 2;

        public static int AnimationImageView_aiv_image_src = 3;

        public static int AnimationImageView_aiv_image_width = 4;

        public static int AnimationImageView_aiv_scale_offset = 5;

        public static int AnimationImageView_aiv_stop_border_src = 6;

        public static int[] AnimationImageView = {R.attr.aiv_anim_src, R.attr.aiv_border_src, R.attr.aiv_image_height, R.attr.aiv_image_src, R.attr.aiv_image_width, R.attr.aiv_scale_offset, R.attr.aiv_stop_border_src};

        public static int BannerIndicator_normal_drawable = 0;

        public static int BannerIndicator_selected_drawable = 1;

        public static int[] BannerIndicator = {R.attr.normal_drawable, R.attr.selected_drawable};

        public static int CircleImageView_civ_border_color = 0;

        public static int CircleImageView_civ_border_overlay = 1;

        public static int CircleImageView_civ_border_width = 2;

        public static int CircleImageView_civ_circle_background_color = 3;

        public static int[] CircleImageView = {R.attr.civ_border_color, R.attr.civ_border_overlay, R.attr.civ_border_width, R.attr.civ_circle_background_color};

        public static int CircularProgressBar_cpb_backgroundColor = 0;

        public static int CircularProgressBar_cpb_foregroundColor = 1;

        public static int CircularProgressBar_cpb_maxProgress = 2;

        public static int CircularProgressBar_cpb_progress = 3;

        public static int CircularProgressBar_cpb_strokeWidth = 4;

        public static int[] CircularProgressBar = {R.attr.cpb_backgroundColor, R.attr.cpb_foregroundColor, R.attr.cpb_maxProgress, R.attr.cpb_progress, R.attr.cpb_strokeWidth};

        public static int ClassicsFooter_srlAccentColor = 0;

        public static int ClassicsFooter_srlClassicsSpinnerStyle = 1;

        public static int ClassicsFooter_srlDrawableArrow = 2;

        public static int ClassicsFooter_srlDrawableArrowSize = 3;

        public static int ClassicsFooter_srlDrawableMarginRight = 4;

        public static int ClassicsFooter_srlDrawableProgress = 5;

        public static int ClassicsFooter_srlDrawableProgressSize = 6;

        public static int ClassicsFooter_srlDrawableSize = 7;

        public static int ClassicsFooter_srlFinishDuration = 8;

        public static int ClassicsFooter_srlPrimaryColor = 9;

        public static int ClassicsFooter_srlTextFailed = 10;

        public static int ClassicsFooter_srlTextFinish = 11;

        public static int ClassicsFooter_srlTextLoading = 12;

        public static int ClassicsFooter_srlTextNothing = 13;

        public static int ClassicsFooter_srlTextPulling = 14;

        public static int ClassicsFooter_srlTextRefreshing = 15;

        public static int ClassicsFooter_srlTextRelease = 16;

        public static int ClassicsFooter_srlTextSizeTitle = 17;

        public static int[] ClassicsFooter = {R.attr.srlAccentColor, R.attr.srlClassicsSpinnerStyle, R.attr.srlDrawableArrow, R.attr.srlDrawableArrowSize, R.attr.srlDrawableMarginRight, R.attr.srlDrawableProgress, R.attr.srlDrawableProgressSize, R.attr.srlDrawableSize, R.attr.srlFinishDuration, R.attr.srlPrimaryColor, R.attr.srlTextFailed, R.attr.srlTextFinish, R.attr.srlTextLoading, R.attr.srlTextNothing, R.attr.srlTextPulling, R.attr.srlTextRefreshing, R.attr.srlTextRelease, R.attr.srlTextSizeTitle};

        public static int ClassicsHeader_srlAccentColor = 0;

        public static int ClassicsHeader_srlClassicsSpinnerStyle = 1;

        public static int ClassicsHeader_srlDrawableArrow = 2;

        public static int ClassicsHeader_srlDrawableArrowSize = 3;

        public static int ClassicsHeader_srlDrawableMarginRight = 4;

        public static int ClassicsHeader_srlDrawableProgress = 5;

        public static int ClassicsHeader_srlDrawableProgressSize = 6;

        public static int ClassicsHeader_srlDrawableSize = 7;

        public static int ClassicsHeader_srlEnableLastTime = 8;

        public static int ClassicsHeader_srlFinishDuration = 9;

        public static int ClassicsHeader_srlPrimaryColor = 10;

        public static int ClassicsHeader_srlTextFailed = 11;

        public static int ClassicsHeader_srlTextFinish = 12;

        public static int ClassicsHeader_srlTextLoading = 13;

        public static int ClassicsHeader_srlTextPulling = 14;

        public static int ClassicsHeader_srlTextRefreshing = 15;

        public static int ClassicsHeader_srlTextRelease = 16;

        public static int ClassicsHeader_srlTextSecondary = 17;

        public static int ClassicsHeader_srlTextSizeTime = 18;

        public static int ClassicsHeader_srlTextSizeTitle = 19;

        public static int ClassicsHeader_srlTextTimeMarginTop = 20;

        public static int ClassicsHeader_srlTextUpdate = 21;

        public static int[] ClassicsHeader = {R.attr.srlAccentColor, R.attr.srlClassicsSpinnerStyle, R.attr.srlDrawableArrow, R.attr.srlDrawableArrowSize, R.attr.srlDrawableMarginRight, R.attr.srlDrawableProgress, R.attr.srlDrawableProgressSize, R.attr.srlDrawableSize, R.attr.srlEnableLastTime, R.attr.srlFinishDuration, R.attr.srlPrimaryColor, R.attr.srlTextFailed, R.attr.srlTextFinish, R.attr.srlTextLoading, R.attr.srlTextPulling, R.attr.srlTextRefreshing, R.attr.srlTextRelease, R.attr.srlTextSecondary, R.attr.srlTextSizeTime, R.attr.srlTextSizeTitle, R.attr.srlTextTimeMarginTop, R.attr.srlTextUpdate};

        public static int DoubleHeadedDragonBar_bg_color = 0;

        public static int DoubleHeadedDragonBar_button_height = 1;

        public static int DoubleHeadedDragonBar_button_img = 2;

        public static int DoubleHeadedDragonBar_button_width = 3;

        public static int DoubleHeadedDragonBar_seek_height = 4;

        public static int DoubleHeadedDragonBar_text_color = 5;

        public static int DoubleHeadedDragonBar_value_color = 6;

        public static int[] DoubleHeadedDragonBar = {R.attr.bg_color, R.attr.button_height, R.attr.button_img, R.attr.button_width, R.attr.seek_height, R.attr.text_color, R.attr.value_color};

        public static int ExpandText_allow_anim = 0;

        public static int ExpandText_anim_during = 1;

        public static int ExpandText_close_end_text = 2;

        public static int ExpandText_close_end_text_color = 3;

        public static int ExpandText_default_open = 4;

        public static int ExpandText_ellipse_text = 5;

        public static int ExpandText_limit_line = 6;

        public static int ExpandText_open_end_text = 7;

        public static int ExpandText_open_end_text_color = 8;

        public static int ExpandText_show_width = 9;

        public static int[] ExpandText = {R.attr.allow_anim, R.attr.anim_during, R.attr.close_end_text, R.attr.close_end_text_color, R.attr.default_open, R.attr.ellipse_text, R.attr.limit_line, R.attr.open_end_text, R.attr.open_end_text_color, R.attr.show_width};

        public static int ExpandableTextView_anchorPoint = 0;

        public static int ExpandableTextView_anchorTextColor = 1;

        public static int ExpandableTextView_animDuration = 2;

        public static int ExpandableTextView_collapsedLines = 3;

        public static int ExpandableTextView_ellipsizeText = 4;

        public static int ExpandableTextView_ellipsizeTextColor = 5;

        public static int ExpandableTextView_expandType = 6;

        public static int ExpandableTextView_foregroundColor = 7;

        public static int ExpandableTextView_isExpanded = 8;

        public static int ExpandableTextView_isUnderlined = 9;

        public static int ExpandableTextView_readLessText = 10;

        public static int ExpandableTextView_readMoreText = 11;

        public static int ExpandableTextView_textMode = 12;

        public static int[] ExpandableTextView = {R.attr.anchorPoint, R.attr.anchorTextColor, R.attr.animDuration, R.attr.collapsedLines, R.attr.ellipsizeText, R.attr.ellipsizeTextColor, R.attr.expandType, R.attr.foregroundColor, R.attr.isExpanded, R.attr.isUnderlined, R.attr.readLessText, R.attr.readMoreText, R.attr.textMode};

        public static int[] FixDragLayout = {android.R.attr.orientation};

        public static int FixDragLayout_android_orientation = 0;

        public static int HfCountdownButton_countdownBackground = 0;

        public static int HfCountdownButton_countdownText = 1;

        public static int HfCountdownButton_countdownTextColor = 2;

        public static int HfCountdownButton_resetBackground = 3;

        public static int HfCountdownButton_resetText = 4;

        public static int HfCountdownButton_resetTextColor = 5;

        public static int[] HfCountdownButton = {R.attr.countdownBackground, R.attr.countdownText, R.attr.countdownTextColor, R.attr.resetBackground, R.attr.resetText, R.attr.resetTextColor};

        public static int MyCusBanner_m_banner_orientation = 0;

        public static int MyCusBanner_m_banner_radius = 1;

        public static int MyCusBanner_m_delay_time = 2;

        public static int MyCusBanner_m_indicator_gravity = 3;

        public static int MyCusBanner_m_indicator_height = 4;

        public static int MyCusBanner_m_indicator_margin = 5;

        public static int MyCusBanner_m_indicator_marginBottom = 6;

        public static int MyCusBanner_m_indicator_marginLeft = 7;

        public static int MyCusBanner_m_indicator_marginRight = 8;

        public static int MyCusBanner_m_indicator_marginTop = 9;

        public static int MyCusBanner_m_indicator_normal_color = 10;

        public static int MyCusBanner_m_indicator_normal_width = 11;

        public static int MyCusBanner_m_indicator_radius = 12;

        public static int MyCusBanner_m_indicator_selected_color = 13;

        public static int MyCusBanner_m_indicator_selected_width = 14;

        public static int MyCusBanner_m_indicator_space = 15;

        public static int MyCusBanner_m_is_auto_loop = 16;

        public static int MyCusBanner_m_is_infinite_loop = 17;

        public static int[] MyCusBanner = {R.attr.m_banner_orientation, R.attr.m_banner_radius, R.attr.m_delay_time, R.attr.m_indicator_gravity, R.attr.m_indicator_height, R.attr.m_indicator_margin, R.attr.m_indicator_marginBottom, R.attr.m_indicator_marginLeft, R.attr.m_indicator_marginRight, R.attr.m_indicator_marginTop, R.attr.m_indicator_normal_color, R.attr.m_indicator_normal_width, R.attr.m_indicator_radius, R.attr.m_indicator_selected_color, R.attr.m_indicator_selected_width, R.attr.m_indicator_space, R.attr.m_is_auto_loop, R.attr.m_is_infinite_loop};

        public static int PullToRefresh_ptrAdapterViewBackground = 0;

        public static int PullToRefresh_ptrAnimationStyle = 1;

        public static int PullToRefresh_ptrDrawable = 2;

        public static int PullToRefresh_ptrDrawableBottom = 3;

        public static int PullToRefresh_ptrDrawableEnd = 4;

        public static int PullToRefresh_ptrDrawableStart = 5;

        public static int PullToRefresh_ptrDrawableTop = 6;

        public static int PullToRefresh_ptrHeaderBackground = 7;

        public static int PullToRefresh_ptrHeaderSubTextColor = 8;

        public static int PullToRefresh_ptrHeaderTextAppearance = 9;

        public static int PullToRefresh_ptrHeaderTextColor = 10;

        public static int PullToRefresh_ptrListViewExtrasEnabled = 11;

        public static int PullToRefresh_ptrMode = 12;

        public static int PullToRefresh_ptrOverScroll = 13;

        public static int PullToRefresh_ptrRefreshableViewBackground = 14;

        public static int PullToRefresh_ptrRotateDrawableWhilePulling = 15;

        public static int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 16;

        public static int PullToRefresh_ptrShowIndicator = 17;

        public static int PullToRefresh_ptrSubHeaderTextAppearance = 18;

        public static int[] PullToRefresh = {R.attr.ptrAdapterViewBackground, R.attr.ptrAnimationStyle, R.attr.ptrDrawable, R.attr.ptrDrawableBottom, R.attr.ptrDrawableEnd, R.attr.ptrDrawableStart, R.attr.ptrDrawableTop, R.attr.ptrHeaderBackground, R.attr.ptrHeaderSubTextColor, R.attr.ptrHeaderTextAppearance, R.attr.ptrHeaderTextColor, R.attr.ptrListViewExtrasEnabled, R.attr.ptrMode, R.attr.ptrOverScroll, R.attr.ptrRefreshableViewBackground, R.attr.ptrRotateDrawableWhilePulling, R.attr.ptrScrollingWhileRefreshingEnabled, R.attr.ptrShowIndicator, R.attr.ptrSubHeaderTextAppearance};

        public static int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 0;

        public static int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 1;

        public static int[] SmartRefreshLayout_Layout = {R.attr.layout_srlBackgroundColor, R.attr.layout_srlSpinnerStyle};

        public static int SmartRefreshLayout_android_clipChildren = 0;

        public static int SmartRefreshLayout_android_clipToPadding = 1;

        public static int SmartRefreshLayout_srlAccentColor = 2;

        public static int SmartRefreshLayout_srlDisableContentWhenLoading = 3;

        public static int SmartRefreshLayout_srlDisableContentWhenRefresh = 4;

        public static int SmartRefreshLayout_srlDragRate = 5;

        public static int SmartRefreshLayout_srlEnableAutoLoadMore = 6;

        public static int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 7;

        public static int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 8;

        public static int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 9;

        public static int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 10;

        public static int SmartRefreshLayout_srlEnableFooterTranslationContent = 11;

        public static int SmartRefreshLayout_srlEnableHeaderTranslationContent = 12;

        public static int SmartRefreshLayout_srlEnableLoadMore = 13;

        public static int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 14;

        public static int SmartRefreshLayout_srlEnableNestedScrolling = 15;

        public static int SmartRefreshLayout_srlEnableOverScrollBounce = 16;

        public static int SmartRefreshLayout_srlEnableOverScrollDrag = 17;

        public static int SmartRefreshLayout_srlEnablePreviewInEditMode = 18;

        public static int SmartRefreshLayout_srlEnablePureScrollMode = 19;

        public static int SmartRefreshLayout_srlEnableRefresh = 20;

        public static int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 21;

        public static int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 22;

        public static int SmartRefreshLayout_srlFixedFooterViewId = 23;

        public static int SmartRefreshLayout_srlFixedHeaderViewId = 24;

        public static int SmartRefreshLayout_srlFooterHeight = 25;

        public static int SmartRefreshLayout_srlFooterInsetStart = 26;

        public static int SmartRefreshLayout_srlFooterMaxDragRate = 27;

        public static int SmartRefreshLayout_srlFooterTranslationViewId = 28;

        public static int SmartRefreshLayout_srlFooterTriggerRate = 29;

        public static int SmartRefreshLayout_srlHeaderHeight = 30;

        public static int SmartRefreshLayout_srlHeaderInsetStart = 31;

        public static int SmartRefreshLayout_srlHeaderMaxDragRate = 32;

        public static int SmartRefreshLayout_srlHeaderTranslationViewId = 33;

        public static int SmartRefreshLayout_srlHeaderTriggerRate = 34;

        public static int SmartRefreshLayout_srlPrimaryColor = 35;

        public static int SmartRefreshLayout_srlReboundDuration = 36;

        public static int[] SmartRefreshLayout = {android.R.attr.clipChildren, android.R.attr.clipToPadding, R.attr.srlAccentColor, R.attr.srlDisableContentWhenLoading, R.attr.srlDisableContentWhenRefresh, R.attr.srlDragRate, R.attr.srlEnableAutoLoadMore, R.attr.srlEnableClipFooterWhenFixedBehind, R.attr.srlEnableClipHeaderWhenFixedBehind, R.attr.srlEnableFooterFollowWhenLoadFinished, R.attr.srlEnableFooterFollowWhenNoMoreData, R.attr.srlEnableFooterTranslationContent, R.attr.srlEnableHeaderTranslationContent, R.attr.srlEnableLoadMore, R.attr.srlEnableLoadMoreWhenContentNotFull, R.attr.srlEnableNestedScrolling, R.attr.srlEnableOverScrollBounce, R.attr.srlEnableOverScrollDrag, R.attr.srlEnablePreviewInEditMode, R.attr.srlEnablePureScrollMode, R.attr.srlEnableRefresh, R.attr.srlEnableScrollContentWhenLoaded, R.attr.srlEnableScrollContentWhenRefreshed, R.attr.srlFixedFooterViewId, R.attr.srlFixedHeaderViewId, R.attr.srlFooterHeight, R.attr.srlFooterInsetStart, R.attr.srlFooterMaxDragRate, R.attr.srlFooterTranslationViewId, R.attr.srlFooterTriggerRate, R.attr.srlHeaderHeight, R.attr.srlHeaderInsetStart, R.attr.srlHeaderMaxDragRate, R.attr.srlHeaderTranslationViewId, R.attr.srlHeaderTriggerRate, R.attr.srlPrimaryColor, R.attr.srlReboundDuration};

        public static int SwipeFlingAdapterView_max_visible = 0;

        public static int SwipeFlingAdapterView_min_adapter_stack = 1;

        public static int SwipeFlingAdapterView_rotation_degrees = 2;

        public static int SwipeFlingAdapterView_y_offset_step = 3;

        public static int[] SwipeFlingAdapterView = {R.attr.max_visible, R.attr.min_adapter_stack, R.attr.rotation_degrees, R.attr.y_offset_step};

        public static int SwitchButton_animationVelocity = 0;

        public static int SwitchButton_insetBottom = 1;

        public static int SwitchButton_insetLeft = 2;

        public static int SwitchButton_insetRight = 3;

        public static int SwitchButton_insetTop = 4;

        public static int SwitchButton_kswAnimationDuration = 5;

        public static int SwitchButton_kswBackColor = 6;

        public static int SwitchButton_kswBackDrawable = 7;

        public static int SwitchButton_kswBackMeasureRatio = 8;

        public static int SwitchButton_kswBackRadius = 9;

        public static int SwitchButton_kswFadeBack = 10;

        public static int SwitchButton_kswTextMarginH = 11;

        public static int SwitchButton_kswTextOff = 12;

        public static int SwitchButton_kswTextOn = 13;

        public static int SwitchButton_kswThumbColor = 14;

        public static int SwitchButton_kswThumbDrawable = 15;

        public static int SwitchButton_kswThumbHeight = 16;

        public static int SwitchButton_kswThumbMargin = 17;

        public static int SwitchButton_kswThumbMarginBottom = 18;

        public static int SwitchButton_kswThumbMarginLeft = 19;

        public static int SwitchButton_kswThumbMarginRight = 20;

        public static int SwitchButton_kswThumbMarginTop = 21;

        public static int SwitchButton_kswThumbRadius = 22;

        public static int SwitchButton_kswThumbWidth = 23;

        public static int SwitchButton_kswTintColor = 24;

        public static int SwitchButton_measureFactor = 25;

        public static int SwitchButton_offColor = 26;

        public static int SwitchButton_offDrawable = 27;

        public static int SwitchButton_onColor = 28;

        public static int SwitchButton_onDrawable = 29;

        public static int SwitchButton_switch_radius = 30;

        public static int SwitchButton_thumbColor = 31;

        public static int SwitchButton_thumbDrawable = 32;

        public static int SwitchButton_thumbPressedColor = 33;

        public static int SwitchButton_thumb_height = 34;

        public static int SwitchButton_thumb_margin = 35;

        public static int SwitchButton_thumb_marginBottom = 36;

        public static int SwitchButton_thumb_marginLeft = 37;

        public static int SwitchButton_thumb_marginRight = 38;

        public static int SwitchButton_thumb_marginTop = 39;

        public static int SwitchButton_thumb_width = 40;

        public static int[] SwitchButton = {R.attr.animationVelocity, R.attr.insetBottom, R.attr.insetLeft, R.attr.insetRight, R.attr.insetTop, 2130969343, 2130969345, 2130969346, 2130969347, 2130969348, 2130969350, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, R.attr.measureFactor, R.attr.offColor, R.attr.offDrawable, R.attr.onColor, R.attr.onDrawable, R.attr.switch_radius, R.attr.thumbColor, R.attr.thumbDrawable, R.attr.thumbPressedColor, R.attr.thumb_height, R.attr.thumb_margin, R.attr.thumb_marginBottom, R.attr.thumb_marginLeft, R.attr.thumb_marginRight, R.attr.thumb_marginTop, R.attr.thumb_width};

        public static int TagFlowLayout_auto_select_effect = 0;

        public static int TagFlowLayout_gravity = 1;

        public static int TagFlowLayout_max_select = 2;

        public static int[] TagFlowLayout = {R.attr.auto_select_effect, R.attr.gravity, R.attr.max_select};

        public static int TitleBarViewStyle_bgTitleColor = 0;

        public static int TitleBarViewStyle_bgTitleDrawable = 1;

        public static int TitleBarViewStyle_leftDrawable = 2;

        public static int TitleBarViewStyle_leftText = 3;

        public static int TitleBarViewStyle_leftTextColor = 4;

        public static int TitleBarViewStyle_rightDrawable = 5;

        public static int TitleBarViewStyle_rightText = 6;

        public static int TitleBarViewStyle_rightTextColor = 7;

        public static int TitleBarViewStyle_title = 8;

        public static int TitleBarViewStyle_titleTextColor = 9;

        public static int[] TitleBarViewStyle = {R.attr.bgTitleColor, R.attr.bgTitleDrawable, R.attr.leftDrawable, R.attr.leftText, R.attr.leftTextColor, R.attr.rightDrawable, R.attr.rightText, R.attr.rightTextColor, R.attr.title, R.attr.titleTextColor};

        public static int TwoLevelHeader_srlBottomPullUpToCloseRate = 0;

        public static int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 1;

        public static int TwoLevelHeader_srlEnableRefresh = 2;

        public static int TwoLevelHeader_srlEnableTwoLevel = 3;

        public static int TwoLevelHeader_srlFloorDuration = 4;

        public static int TwoLevelHeader_srlFloorRate = 5;

        public static int TwoLevelHeader_srlMaxRate = 6;

        public static int TwoLevelHeader_srlRefreshRate = 7;

        public static int TwoLevelHeader_srlTwoLevelEnableRefresh = 8;

        public static int[] TwoLevelHeader = {R.attr.srlBottomPullUpToCloseRate, R.attr.srlEnablePullToCloseTwoLevel, R.attr.srlEnableRefresh, R.attr.srlEnableTwoLevel, R.attr.srlFloorDuration, R.attr.srlFloorRate, R.attr.srlMaxRate, R.attr.srlRefreshRate, R.attr.srlTwoLevelEnableRefresh};

        private styleable() {
        }

        static {
            AnimationImageView = new int[]{2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689};
            BannerIndicator = new int[]{2130969723, 2130970317};
            CircleImageView = new int[]{2130968901, 2130968902, 2130968903, 2130968904};
            CircularProgressBar = new int[]{2130969029, 2130969030, 2130969031, 2130969032, 2130969033};
            ClassicsFooter = new int[]{2130970387, 2130970390, 2130970394, 2130970395, 2130970396, 2130970397, 2130970398, 2130970399, 2130970421, 2130970438, 2130970446, 2130970447, 2130970448, 2130970449, 2130970450, 2130970451, 2130970452, 2130970455};
            ClassicsHeader = new int[]{2130970387, 2130970390, 2130970394, 2130970395, 2130970396, 2130970397, 2130970398, 2130970399, 2130970408, 2130970421, 2130970438, 2130970446, 2130970447, 2130970448, 2130970450, 2130970451, 2130970452, 2130970453, 2130970454, 2130970455, 2130970456, 2130970457};
            DoubleHeadedDragonBar = new int[]{2130968791, 2130968829, 2130968830, 2130968831, 2130970313, 2130970618, 2130970722};
            ExpandText = new int[]{2130968700, 2130968708, 2130968921, 2130968922, 2130969056, 2130969114, 2130969520, 2130969736, 2130969737, 2130970354};
            ExpandableTextView = new int[]{2130968705, 2130968706, 2130968707, 2130968925, 2130969115, 2130969116, 2130969147, 2130969236, 2130969344, 2130969351, 2130970275, 2130970276, 2130970616};
            FixDragLayout = new int[]{16842948};
            HfCountdownButton = new int[]{2130969020, 2130969021, 2130969022, 2130970283, 2130970284, 2130970285};
            MyCusBanner = new int[]{2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587};
            PullToRefresh = new int[]{2130969835, 2130969836, 2130969837, 2130969838, 2130969839, 2130969840, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846, 2130969847, 2130969848, 2130969849, 2130969850, 2130969851, 2130969852, 2130969853};
            SmartRefreshLayout = new int[]{16842986, 16842987, 2130970387, 2130970391, 2130970392, 2130970393, 2130970400, 2130970401, 2130970402, 2130970403, 2130970404, 2130970405, 2130970406, 2130970409, 2130970410, 2130970411, 2130970412, 2130970413, 2130970414, 2130970416, 2130970417, 2130970418, 2130970419, 2130970422, 2130970423, 2130970426, 2130970427, 2130970428, 2130970429, 2130970430, 2130970431, 2130970432, 2130970433, 2130970434, 2130970435, 2130970438, 2130970439};
            SmartRefreshLayout_Layout = new int[]{2130969507, 2130969508};
            SwipeFlingAdapterView = new int[]{2130969648, 2130969666, 2130970294, 2130970799};
            SwitchButton = new int[]{2130968714, 2130969334, 2130969336, 2130969337, 2130969338, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969649, 2130969726, 2130969727, 2130969728, 2130969730, 2130970531, 2130970621, 2130970622, 2130970627, 2130970634, 2130970635, 2130970636, 2130970637, 2130970638, 2130970639, 2130970640};
            TagFlowLayout = new int[]{2130968733, 2130969243, 2130969647};
            TitleBarViewStyle = new int[]{2130968789, 2130968790, 2130969510, 2130969512, 2130969513, 2130970287, 2130970288, 2130970289, 2130970652, 2130970664};
            TwoLevelHeader = new int[]{2130970389, 2130970415, 2130970417, 2130970420, 2130970424, 2130970425, 2130970436, 2130970440, 2130970458};
        }
    }
}
