package com.fv.live.jpush;

public final class R {

    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int black = 2131099692;
        public static int purple_200 = 2131100820;
        public static int purple_500 = 2131100821;
        public static int purple_700 = 2131100822;
        public static int teal_200 = 2131101057;
        public static int teal_700 = 2131101058;
        public static int white = 2131101159;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_launcher_background = 2131231244;
        public static int ic_launcher_foreground = 2131231245;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131755009;
        public static int ic_launcher_round = 2131755010;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131951714;
    }

    public static final class style {
        private style() {
        }

        public static int PushTheme = 2132017578;
        public static int Theme_FVLive = 2132017874;
    }
}
