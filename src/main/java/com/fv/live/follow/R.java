package com.fv.live.follow;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131099692;
        public static int color_14688f = 2131099759;
        public static int color_33000000 = 2131099785;
        public static int color_4aaeca = 2131099808;
        public static int color_896626 = 2131099860;
        public static int color_8D5F0A = 2131099861;
        public static int color_964107 = 2131099870;
        public static int color_E5F9FF = 2131099912;
        public static int color_E8D8A6 = 2131099914;
        public static int color_F5E8D1 = 2131099921;
        public static int color_ccfdfdfd = 2131099987;
        public static int color_f2e4c1 = 2131100021;
        public static int color_ffebba = 2131100082;
        public static int color_fff5e3 = 2131100089;
        public static int purple_200 = 2131100820;
        public static int purple_500 = 2131100821;
        public static int purple_700 = 2131100822;
        public static int teal_200 = 2131101057;
        public static int teal_700 = 2131101058;
        public static int white = 2131101159;

        private color() {
        }
    }

    public static final class dimen {
        public static int dp_13 = 2131165359;
        public static int dp_169 = 2131165377;
        public static int dp_170 = 2131165379;
        public static int dp_200 = 2131165388;
        public static int dp_24 = 2131165400;
        public static int dp_27 = 2131165405;
        public static int dp_55 = 2131165450;
        public static int dp_58 = 2131165452;
        public static int dp_64 = 2131165458;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_follow_filter_pop = 2131230904;
        public static int icon_follow_filter_line = 2131231423;
        public static int icon_follow_live_filter = 2131231424;
        public static int icon_follow_login = 2131231426;
        public static int icon_follow_more = 2131231427;
        public static int icon_no_follow_bg = 2131231605;
        public static int shape_000000_4b000000_8 = 2131233001;
        public static int shape_e8d8a6_f5e8d1_bg = 2131233142;

        private drawable() {
        }
    }

    public static final class id {
        public static int group_follow_filter = 2131361792;
        public static int iv_follow_filter = 2131361793;
        public static int rv_follow_live = 2131361794;
        public static int tv_follow_filter = 2131361796;
        public static int tv_follow_live = 2131361797;
        public static int view_follow_live_filter = 2131361798;
        public static int container = 2131362225;
        public static int hrv_follow_recent = 2131362731;
        public static int iv_follow_bg = 2131363018;
        public static int iv_follow_live_pic = 2131363021;
        public static int iv_follow_login = 2131363022;
        public static int iv_follow_rec_pic = 2131363023;
        public static int iv_follow_recent_pic = 2131363024;
        public static int iv_follow_recommend_more = 2131363025;
        public static int iv_no_follow_bg = 2131363138;
        public static int rv_follow_filter = 2131364259;
        public static int rv_follow_recommend = 2131364260;
        public static int tv_follow_filter_text = 2131364821;
        public static int tv_follow_login_title = 2131364822;
        public static int tv_follow_name = 2131364823;
        public static int tv_follow_online = 2131364825;
        public static int tv_follow_recent = 2131364826;
        public static int tv_follow_recommend_title = 2131364827;
        public static int tv_follow_title = 2131364828;
        public static int tv_no_follow_title = 2131365040;
        public static int view_follow_filter_line = 2131365398;
        public static int view_follow_live = 2131365399;
        public static int view_follow_recent = 2131365400;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_follow = 2131558690;
        public static int item_follow_header = 2131558835;
        public static int item_follow_live = 2131558836;
        public static int item_follow_page_recommend = 2131558837;
        public static int item_follow_recent = 2131558838;
        public static int item_popup_follow_filter = 2131558890;
        public static int item_rv_follow_live = 2131558930;
        public static int item_rv_follow_recent = 2131558931;
        public static int popup_follow_filter = 2131559134;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131951714;
        public static int text_follow_live = 2131953519;
        public static int text_follow_login = 2131953520;
        public static int text_follow_recent = 2131953521;
        public static int text_follow_recommend = 2131953522;
        public static int text_follow_title = 2131953523;
        public static int text_no_follow = 2131953622;

        private string() {
        }
    }
}
