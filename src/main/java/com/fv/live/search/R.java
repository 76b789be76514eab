package com.fv.live.search;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int icon_clear_search = 2131231368;
        public static int icon_search_ai = 2131231725;
        public static int icon_search_ai_arrow = 2131231726;
        public static int icon_search_love = 2131231728;
        public static int shape_000000_b3000000_radius6 = 2131233005;
        public static int shape_f0f1f6_radius18 = 2131233149;
        public static int shape_f5f5f5_radius15 = 2131233159;
    }

    public static final class id {
        private id() {
        }

        public static int atv_content = 2131361944;
        public static int cl_content = 2131362155;
        public static int cl_invite_content = 2131362168;
        public static int cl_search_ai = 2131362180;
        public static int edittext = 2131362372;
        public static int fl_container = 2131362480;
        public static int group_search_history = 2131362633;
        public static int hf_avatar = 2131362672;
        public static int hf_invite_avatar = 2131362694;
        public static int hf_search_user_live = 2131362706;
        public static int item_search_history = 2131362876;
        public static int iv_anchor = 2131362905;
        public static int iv_back = 2131362925;
        public static int iv_bottom_bg = 2131362938;
        public static int iv_clear_search = 2131362966;
        public static int iv_del_history = 2131362992;
        public static int iv_search_ai = 2131363220;
        public static int iv_search_icon = 2131363221;
        public static int iv_search_room_result_pic = 2131363222;
        public static int list_rect = 2131363385;
        public static int magic_indicator = 2131363524;
        public static int recyclerView = 2131364082;
        public static int refresh_footer = 2131364093;
        public static int refresh_layout = 2131364095;
        public static int rv_fuzzy = 2131364261;
        public static int search_records = 2131364317;
        public static int tag_search_ai = 2131364468;
        public static int tv_anchor_name = 2131364654;
        public static int tv_follow = 2131364820;
        public static int tv_invite_alias = 2131364920;
        public static int tv_invite_bind = 2131364921;
        public static int tv_invite_desc = 2131364923;
        public static int tv_num = 2131365050;
        public static int tv_recommend_anchor = 2131365119;
        public static int tv_room_name = 2131365159;
        public static int tv_search = 2131365166;
        public static int tv_search_history = 2131365167;
        public static int tv_user_alias = 2131365262;
        public static int tv_user_id = 2131365263;
        public static int v_invite_divider = 2131365341;
        public static int view_et_bg = 2131365393;
        public static int view_fuzzy_search = 2131365401;
        public static int viewpager = 2131365476;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_search = 2131558497;
        public static int fragment_search_history = 2131558754;
        public static int fragment_search_result = 2131558755;
        public static int fragment_search_room_result = 2131558756;
        public static int item_search_fuzzy = 2131558932;
        public static int item_search_history = 2131558933;
        public static int item_search_invite_bind_header = 2131558934;
        public static int item_search_recommend_layout = 2131558935;
        public static int item_search_room_result = 2131558936;
        public static int item_search_user_result = 2131558937;
        public static int item_search_wallpaper_result = 2131558938;
        public static int view_search_fuzzy = 2131559375;
    }

    public static final class string {
        private string() {
        }

        public static int text_search = 2131953644;
        public static int text_search_cancel = 2131953645;
        public static int text_search_hint = 2131953646;
        public static int text_search_history = 2131953647;
        public static int text_search_history_room = 2131953648;
        public static int text_search_history_user = 2131953649;
        public static int text_search_invite_bind = 2131953650;
        public static int text_search_invite_bound = 2131953651;
        public static int text_search_invite_desc = 2131953652;
        public static int text_search_recommend = 2131953653;
        public static int text_search_user = 2131953654;
        public static int text_search_video = 2131953655;
        public static int text_search_works = 2131953656;
    }
}
