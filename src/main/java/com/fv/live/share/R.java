package com.fv.live.share;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int color_29172F = 2131099778;
        public static int color_2B182E = 2131099780;
        public static int color_471D2A = 2131099805;
    }

    public static final class drawable {
        private drawable() {}

        public static int bg_share_dialog = 2131230989;
        public static int icon_create_link = 2131231390;
        public static int icon_friend_search = 2131231430;
        public static int icon_inner_share = 2131231487;
        public static int icon_wechat_friend_share = 2131231838;
        public static int icon_wechat_share = 2131231839;
        public static int shape_bg_ed = 2131233105;
        public static int shape_select_bt_bg = 2131233366;
        public static int shape_white_radius8_bg = 2131233418;
    }

    public static final class id {
        private id() {}

        public static int cl_delete = 2131362156;
        public static int cl_delete_report = 2131362157;
        public static int cl_report = 2131362177;
        public static int container = 2131362225;
        public static int edit_search_text = 2131362366;
        public static int img_search_cancel_x = 2131362814;
        public static int img_search_icon = 2131362815;
        public static int iv_close = 2131362968;
        public static int iv_user = 2131363288;
        public static int recyclerView = 2131364082;
        public static int relative_search_text_main = 2131364100;
        public static int tv_create_link_share = 2131364762;
        public static int tv_inner_share = 2131364916;
        public static int tv_sendmsg = 2131365183;
        public static int tv_tip = 2131365244;
        public static int tv_title = 2131365246;
        public static int tv_user_name = 2131365270;
        public static int tv_wechat_friend_share = 2131365288;
        public static int tv_wechat_share = 2131365290;
        public static int view = 2131365363;
        public static int view_line = 2131365421;
    }

    public static final class layout {
        private layout() {}

        public static int activity_friend_main = 2131558452;
        public static int fragment_share_dialog = 2131558758;
        public static int item_share_friend = 2131558941;
        public static int share_empty_view = 2131559321;
    }

    public static final class string {
        private string() {}

        public static int text_share_create_link = 2131953658;
        public static int text_share_inner = 2131953659;
        public static int text_share_wechat = 2131953660;
        public static int text_share_wechat_friend = 2131953661;
        public static int text_share_wechat_title = 2131953662;
    }
}
