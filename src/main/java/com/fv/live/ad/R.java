package com.fv.live.ad;

public final class R {
	private R() {}

	public static final class array {
		private array() {}

		public static int options = 2130903044;
	}

	public static final class color {
		private color() {}

		public static int badge_color = 2131099691;
		public static int c_222222 = 2131099726;
		public static int colorAccent = 2131099742;
		public static int colorPrimary = 2131099744;
		public static int colorPrimaryDark = 2131099745;
		public static int color_222222 = 2131099771;
		public static int color_814e4a = 2131099847;
		public static int color_994c3f = 2131099876;
		public static int color_fe56ad = 2131100041;
		public static int nav_icon_color = 2131100758;
		public static int transparent = 2131101067;
		public static int white = 2131101159;
	}

	public static final class dimen {
		private dimen() {}

		public static int design_bottom_navigation_height = 2131165291;
		public static int dp_25 = 2131165401;
		public static int dp_30 = 2131165413;
		public static int dp_48 = 2131165442;
		public static int dp_88 = 2131165480;
		public static int icon_splash_logo_left = 2131165540;
		public static int icon_splash_logo_top = 2131165541;
		public static int icon_splash_small_bottom = 2131165542;
		public static int icon_splash_small_height = 2131165543;
		public static int icon_splash_small_width = 2131165544;
		public static int splash_logo_height = 2131166280;
		public static int splash_logo_width = 2131166281;
	}

	public static final class drawable {
		private drawable() {}

		public static int act_webview_share_selector = 2131230843;
		public static int bg_app_upgrade_btn = 2131230880;
		public static int bg_shudong_entry_guide = 2131230991;
		public static int bg_shudong_entry_guide_pointer = 2131230992;
		public static int bg_splash_white_new = 2131230994;
		public static int bg_splash_window = 2131230995;
		public static int bg_splash_window_static = 2131230996;
		public static int drawable_find = 2131231118;
		public static int drawable_home = 2131231119;
		public static int drawable_mine = 2131231120;
		public static int drawable_msg = 2131231121;
		public static int drawable_shudong = 2131231122;
		public static int ic_app_upgrade_close = 2131231197;
		public static int ic_app_upgrade_decor = 2131231198;
		public static int ic_app_upgrade_frame = 2131231199;
		public static int ic_app_upgrade_title = 2131231200;
		public static int icon_follow = 2131231422;
		public static int icon_home = 2131231455;
		public static int icon_mp = 2131231574;
		public static int icon_msg = 2131231575;
		public static int icon_nav_find = 2131231596;
		public static int icon_nav_find_selected = 2131231597;
		public static int icon_nav_home = 2131231598;
		public static int icon_nav_home_selected = 2131231599;
		public static int icon_nav_mine = 2131231600;
		public static int icon_nav_mine_selected = 2131231601;
		public static int icon_nav_msg = 2131231602;
		public static int icon_nav_msg_selected = 2131231603;
		public static int icon_personal_center = 2131231610;
		public static int icon_splash_logo = 2131231758;
		public static int icon_splash_logo_fv = 2131231759;
		public static int icon_splash_small_new = 2131231760;
		public static int icon_titlebar_more = 2131231789;
		public static int img_splash_brand_logo = 2131231853;
		public static int img_splash_mascot = 2131231854;
		public static int img_splash_slogan = 2131231855;
		public static int iv_home = 2131231895;
		public static int iv_tab_find = 2131231925;
		public static int iv_tab_find_select = 2131231926;
		public static int iv_tab_home = 2131231927;
		public static int iv_tab_home_select = 2131231928;
		public static int iv_tab_mine = 2131231929;
		public static int iv_tab_mine_select = 2131231930;
		public static int iv_tab_msg = 2131231931;
		public static int iv_tab_msg_select = 2131231932;
		public static int pb_app_upgrade_progress = 2131232090;
		public static int selector_color_main_tab = 2131232985;
		public static int shape_25 = 2131233040;
		public static int shape_f65753_circle = 2131233162;
		public static int shape_ff4829_radius25 = 2131233172;
		public static int shape_ffffff_25 = 2131233232;
		public static int shape_main_bottom_navigation = 2131233275;
		public static int shape_scrollbar = 2131233360;
		public static int share_icon_normal = 2131233429;
		public static int share_icon_pressed = 2131233430;
	}

	public static final class id {
		private id() {}

		public static int bt_webview_share = 2131362033;
		public static int btn_back = 2131362043;
		public static int btn_refresh_url = 2131362067;
		public static int button = 2131362076;
		public static int button1 = 2131362077;
		public static int button2 = 2131362078;
		public static int button3 = 2131362079;
		public static int button4 = 2131362080;
		public static int cardWrapper = 2131362110;
		public static int commonWebview = 2131362201;
		public static int container = 2131362225;
		public static int count_down_time = 2131362250;
		public static int cs_root = 2131362273;
		public static int find = 2131362460;
		public static int fl = 2131362470;
		public static int flCard = 2131362471;
		public static int fragment_view = 2131362552;
		public static int home = 2131362717;
		public static int ivCard = 2131362889;
		public static int ivClose = 2131362890;
		public static int ivDecor = 2131362891;
		public static int ivTitle = 2131362895;
		public static int iv_h5_error = 2131363039;
		public static int iv_logo = 2131363094;
		public static int layout_error = 2131363342;
		public static int ll_content = 2131363416;
		public static int ll_operation = 2131363445;
		public static int mine = 2131363580;
		public static int msg = 2131363612;
		public static int nav_view = 2131363645;
		public static int pbDownload = 2131363710;
		public static int progressGroup = 2131363797;
		public static int roomVideoView = 2131364203;
		public static int rootView = 2131364222;
		public static int scrollDesc = 2131364298;
		public static int shudong = 2131364357;
		public static int tab_parent = 2131364444;
		public static int title_layout = 2131364537;
		public static int titlebar_close = 2131364543;
		public static int titlebar_default = 2131364544;
		public static int titlebar_left = 2131364547;
		public static int titlebar_more = 2131364548;
		public static int titlebar_report = 2131364549;
		public static int titlebar_title = 2131364550;
		public static int tv1 = 2131364589;
		public static int tv3 = 2131364594;
		public static int tvDesc = 2131364604;
		public static int tvPercent = 2131364610;
		public static int tvUpdating = 2131364619;
		public static int tvUpgrade = 2131364620;
		public static int tv_agree = 2131364635;
		public static int tv_agreement_text = 2131364637;
		public static int tv_badge = 2131364671;
		public static int tv_cancel = 2131364701;
		public static int tv_confirm = 2131364738;
		public static int tv_content = 2131364743;
		public static int tv_desc = 2131364770;
		public static int tv_disagree = 2131364773;
		public static int tv_red1 = 2131365122;
		public static int tv_red2 = 2131365123;
		public static int tv_red3 = 2131365124;
		public static int tv_test_network = 2131365237;
		public static int tv_test_result = 2131365238;
		public static int tv_title = 2131365246;
		public static int v_click = 2131365330;
		public static int video_view = 2131365362;
		public static int view = 2131365363;
		public static int view_loading = 2131365425;
		public static int view_top_place = 2131365467;
		public static int webView = 2131365509;
	}

	public static final class layout {
		private layout() {}

		public static int act_webview_title = 2131558428;
		public static int activity_clear_common_h5 = 2131558440;
		public static int activity_clear_fullscreen_h5 = 2131558441;
		public static int activity_common_h5 = 2131558442;
		public static int activity_custom_service = 2131558444;
		public static int activity_full_transparent_h5 = 2131558454;
		public static int activity_fullscreen_h5 = 2131558455;
		public static int activity_main = 2131558467;
		public static int activity_splash = 2131558511;
		public static int dialog_app_upgrade = 2131558565;
		public static int dialog_basic_fun_mode = 2131558570;
		public static int dialog_network_error = 2131558624;
		public static int dialog_privacy = 2131558635;
		public static int layout_badge_view = 2131559001;
		public static int layout_splash_video = 2131559032;
		public static int view_tab_navigation = 2131559379;
	}

	public static final class menu {
		private menu() {}

		public static int bottom_menu = 2131689472;
	}

	public static final class mipmap {
		private mipmap() {}

		public static int ic_launcher_round = 2131755010;
	}

	public static final class string {
		private string() {}

		public static int app_name = 2131951714;
		public static int close_basic_mode_content = 2131951818;
		public static int new_privacy = 2131952224;
		public static int privacy_agree = 2131952349;
		public static int privacy_basic_mode_content = 2131952350;
		public static int privacy_cancel = 2131952351;
		public static int splash_skip_time = 2131953457;
		public static int text_user_agreement = 2131953664;
		public static int text_user_agreement_2 = 2131953665;
		public static int text_user_privacy = 2131953666;
		public static int text_user_privacy_2 = 2131953667;
	}

	public static final class style {
		private style() {}

		public static int AppLightTheme = 2132017168;
		public static int AppTheme = 2132017170;
		public static int FlutterPageTheme = 2132017474;
		public static int ImprovedDialog = 2132017483;
		public static int NormalTheme_dialog = 2132017513;
		public static int SplashTheme = 2132017716;
		public static int TransparentTheme = 2132018066;
		public static int bottom_normal_text = 2132018448;
		public static int bottom_selected_text = 2132018449;
		public static int global_title_bg_style = 2132018458;
	}

	public static final class xml {
		private xml() {}

		public static int allocation = 2132148224;
		public static int app_provider_paths = 2132148225;
		public static int network_security_config = 2132148227;
	}
}
