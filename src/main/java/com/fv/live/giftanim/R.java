package com.fv.live.giftanim;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int gift_group_rotate=2130837544;

        private anim() {
        }
    }

    public static final class attr {
        public static int end_color=2130969129;
        public static int pro_corner_rx=2130969828;
        public static int pro_corner_ry=2130969829;
        public static int pro_text_align=2130969830;
        public static int pro_text_color=2130969831;
        public static int pro_text_size=2130969832;
        public static int start_color=2130970469;

        private attr() {
        }
    }

    public static final class drawable {
        public static int bg_arc_long_click_continue_send=2131230881;
        public static int bg_send_gift1=2131230984;
        public static int bg_send_gift2=2131230985;
        public static int bg_send_gift3=2131230986;
        public static int bg_send_gift4=2131230987;
        public static int icon_continuous_num_0=2131231378;
        public static int icon_continuous_num_1=2131231379;
        public static int icon_continuous_num_2=2131231380;
        public static int icon_continuous_num_3=2131231381;
        public static int icon_continuous_num_4=2131231382;
        public static int icon_continuous_num_5=2131231383;
        public static int icon_continuous_num_6=2131231384;
        public static int icon_continuous_num_7=2131231385;
        public static int icon_continuous_num_8=2131231386;
        public static int icon_continuous_num_9=2131231387;
        public static int icon_continuous_num_x=2131231388;
        public static int no_gift_0=2131232052;
        public static int no_gift_1=2131232053;
        public static int no_gift_2=2131232054;
        public static int no_gift_3=2131232055;
        public static int no_gift_4=2131232056;
        public static int no_gift_5=2131232057;
        public static int no_gift_6=2131232058;
        public static int no_gift_7=2131232059;
        public static int no_gift_8=2131232060;
        public static int no_gift_9=2131232061;
        public static int no_gift_x=2131232062;
        public static int no_num_0=2131232064;
        public static int no_num_1=2131232065;
        public static int no_num_2=2131232066;
        public static int no_num_3=2131232067;
        public static int no_num_4=2131232068;
        public static int no_num_5=2131232069;
        public static int no_num_6=2131232070;
        public static int no_num_7=2131232071;
        public static int no_num_8=2131232072;
        public static int no_num_9=2131232073;
        public static int no_num_x=2131232074;

        private drawable() {
        }
    }

    public static final class ViewIds extends id {
    }

    public static class id {
        public static int center=2131362118;
        public static int continuous_num_view=2131362239;
        public static int end=2131362392;
        public static int gradient_progress_view=2131362583;
        public static int group_progress=2131362632;
        public static int item_from_avatar=2131362854;
        public static int item_from_name=2131362855;
        public static int item_gift_name=2131362858;
        public static int item_iv_gift_num=2131362869;
        public static int item_layer_content=2131362871;
        public static int item_layer_gift=2131362872;
        public static int item_layer_gift1=2131362873;
        public static int item_layer_num=2131362874;
        public static int iv_arc_long_click_continue_send=2131362919;
        public static int iv_group_image=2131363036;
        public static int iv_group_progress_bg=2131363038;
        public static int iv_long_click_continue_send=2131363095;
        public static int ll_content=2131363416;
        public static int rl_gift_layer=2131364172;
        public static int start=2131364406;
        public static int tv_group_num=2131364870;

        private id() {
        }
    }

    public static final class layout {
        public static int gift_mythical_animals_not_in_progress=2131558781;
        public static int item_layer_view=2131558865;
        public static int view_gift_group=2131559352;

        private layout() {
        }
    }

    public static final class styleable {
        public static int[] GradientProgressView={2130969129, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130970469};
        public static int GradientProgressView_end_color=0;
        public static int GradientProgressView_pro_corner_rx=1;
        public static int GradientProgressView_pro_corner_ry=2;
        public static int GradientProgressView_pro_text_align=3;
        public static int GradientProgressView_pro_text_color=4;
        public static int GradientProgressView_pro_text_size=5;
        public static int GradientProgressView_start_color=6;

        private styleable() {
        }
    }
}
