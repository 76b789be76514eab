package com.fv.live.wallpaper;

public final class R {

    private R() {
    }

    public static final class drawable {

        private drawable() {
        }

        public static int bg_my_image_sel = 2131230945;
        public static int bg_image_kuang = 2131230924;
        public static int bg_camera_head = 2131230885;
        public static int bg_photo_upload = 2131230951;
        public static int bg_wallpaper_default = 2131231004;
        public static int bg_wallpaper_tab_transparent = 2131231005;
        public static int bg_wallpaper_tag = 2131231006;
        public static int icon_photo_upload = 2131231612;
        public static int icon_add_model = 2131231317;
        public static int icon_refresh_tags = 2131231687;
        public static int icon_remove_cur_model = 2131231690;
        public static int icon_remove_model = 2131231691;
        public static int icon_remove_tag = 2131231693;

        public static int shape_07c15e_radius4 = 2131233010;
        public static int shape_wallpaper_tag_1 = 2131233403;
        public static int shape_wallpaper_tag_2 = 2131233404;
        public static int shape_wallpaper_tag_3 = 2131233405;
        public static int shape_wallpaper_tag_4 = 2131233406;
        public static int shape_wallpaper_tag_add = 2131233407;
        public static int shape_progress_track = 2131233309;
        public static int shape_22252a_radius14 = 2131233039;

        public static int icon_redo = 2131231685;
        public static int icon_release = 2131231689;
        public static int icon_synchronous_sel = 2131231769;
        public static int icon_synchronous_nel = 2131231768;
        public static int icon_shard = 2131231751;
        public static int icon_download = 2131231405;

        public static int icon_create_wallpaper = 2131231393;
        public static int icon_create_selfie = 2131231391;
        public static int icon_create_upload = 2131231392;

        public static int icon_camera_close = 2131231354;
        public static int icon_camera_flash_off = 2131231355;
        public static int icon_camera_flash_on = 2131231356;
        public static int icon_camera_reversal = 2131231357;
        public static int icon_camera_take = 2131231358;
        public static int icon_wallpaper_example_1 = 2131231829;
        public static int icon_wallpaper_example_2 = 2131231830;
        public static int icon_wallpaper_example_3 = 2131231831;
        public static int icon_wallpaper_example_4 = 2131231832;
        public static int icon_wallpaper_example_5 = 2131231833;
        public static int icon_wallpaper_example_6 = 2131231834;

    }

    public static final class layout {

        private layout() {
        }

        public static int fragment_wallpaper_home = 2131558774;

        public static int item_wallpaper_hone_banner = 2131558990;
        public static int item_wallpaper_home_top = 2131558989;
        public static int item_wallpaper_my_image = 2131558991;
        public static int item_wallpaper_my_image_add = 2131558992;
        public static int item_create_wallpaper_tag = 2131558820;

        public static int activity_wallpaper_home = 2131558527;
        public static int activity_create_my_image = 2131558443;
        public static int activity_wallpaper_my_image = 2131558528;
        public static int activity_wallpaper_craete_loading = 2131558525;
        public static int activity_wallpaper_craete_success = 2131558526;
        public static int dialog_create_wallpaper = 2131558582;
        public static int dialog_set_current_image = 2131558652;
        public static int dialog_download_wallpaper = 2131558584;
        public static int dialog_upload_image_loading = 2131558664;
        public static int dialog_create_image_view = 2131558581;

        public static int activity_wallpaper_camera = 2131558524;
        public static int item_create_image = 2131558819;
    }

    public static final class ViewIds extends id {
    }

    public static class id {

        private id() {
        }

        public static int iv_example_1 = 2131363004;
        public static int iv_example_2 = 2131363005;
        public static int iv_example_3 = 2131363006;
        public static int iv_example_4 = 2131363007;
        public static int hf_cover = 2131362675;
        public static int titlebar = 2131364542;
        public static int view_one = 2131365442;
        public static int fragment_layout = 2131362551;
        public static int image_view = 2131362791;
        public static int image_remove = 2131362783;
        public static int edit_tag = 2131362367;
        public static int view_delete = 2131365389;
        public static int recyclerview = 2131364088;

        public static int tv_model = 2131365015;

        public static int tv_one_style = 2131365054;
        public static int tv_free_creation = 2131364838;
        public static int view_content = 2131365387;
        public static int iv_create_wallpaper = 2131362990;
        public static int iv_create_selfie = 2131362988;
        public static int iv_create_upload = 2131362989;
        public static int hf_pic = 2131362698;
        public static int iv_cover = 2131362977;
        public static int iv_cover_bg = 2131362978;

        public static int tv_redo = 2131365126;
        public static int tv_shard = 2131365188;
        public static int tv_release = 2131365141;
        public static int tv_set_current = 2131365184;
        public static int iv_synchronous = 2131363256;
        public static int ll_synchronous = 2131363468;
        public static int tv_download = 2131364777;
        public static int iv_add = 2131362897;
        public static int surfaceView = 2131364433;

        public static int iv_photo_upload = 2131363158;
        public static int tv_photo_upload = 2131365073;
        public static int tv_photo_upload_tip = 2131365074;
        public static int tv_sure = 2131365212;

        public static int tv_time_str = 2131365243;
        public static int tv_time = 2131365241;
        public static int tv_one = 2131365053;
        public static int tv_continue_create = 2131364746;
        public static int tv_example = 2131364802;

        public static int tv_gold_coin = 2131364863;
        public static int iv_close = 2131362968;
        public static int tv_title = 2131365246;
        public static int tv_day = 2131364766;
        public static int iv_remove_model = 2131363207;
        public static int tv_my_image = 2131365027;
        public static int tv_refresh_tags = 2131365127;
        public static int tv_num = 2131365050;

        public static int ll_top_view = 2131363472;

        public static int iv_add_pic = 2131362898;

        public static int iv_camera_flash = 2131362948;
        public static int iv_camera_reversal = 2131362949;
        public static int iv_camera_take = 2131362950;
        public static int tv_camera_cancel = 2131364699;
        public static int tv_camera_sure = 2131364700;
        public static int view_bottom = 2131365379;
        public static int image_back = 2131362774;
        public static int image_close = 2131362778;

        public static int progressBar = 2131363796;

        public static int loading_lottie = 2131363486;

        public static int image_camera_head = 2131362777;
        public static int tv_progress = 2131365100;
        public static int group_camera_pic = 2131362594;
        public static int group_camera = 2131362593;
        public static int round_down = 2131364231;
        public static int tv_loading = 2131364970;

        public static int tv_skip = 2131365198;
        public static int tv_create_time = 2131364763;
        public static int wallpaper_banner = 2131365503;
        public static int container = 2131362225;

        public static int status_bar = 2131364417;
        public static int circularProgressBar = 2131362145;
        public static int rootView = 2131364222;
        public static int cl_content = 2131362155;
        public static int ll_content = 2131363416;


    }

    public static final class string {

        private string() {
        }

        public static int app_name = 2131951714;

        public static int title_create_wallpaper = 2131953678;
        public static int title_free_creation = 2131953679;
        public static int title_one_style = 2131953686;
        public static int title_my_image = 2131953684;

    }

}
