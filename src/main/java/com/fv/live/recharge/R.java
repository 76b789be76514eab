package com.fv.live.recharge;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int c_333333 = 2131099727;
        public static int c_666666 = 2131099728;
        public static int c_cccccc = 2131099731;
        public static int c_f6f6f6 = 2131099733;
        public static int color_08ff4d78 = 2131099751;
        public static int color_339b8661 = 2131099788;
        public static int color_69503d = 2131099825;
        public static int color_6b5340 = 2131099831;
        public static int color_8 = 2131099841;
        public static int color_994c3f = 2131099876;
        public static int color_9d5915 = 2131099887;
        public static int color_9e5915 = 2131099888;
        public static int color_a6fffcf0 = 2131099963;
        public static int color_ad9367 = 2131099965;
        public static int color_baa582 = 2131099975;
        public static int color_c8a973 = 2131099983;
        public static int color_d1c5b1 = 2131099989;
        public static int color_d9988667 = 2131099998;
        public static int color_ff69530d = 2131100061;
        public static int color_fffefb = 2131100095;
    }

    public static final class dimen {
        private dimen() {}

        public static int dp_120 = 2131165355;
        public static int dp_206 = 2131165390;
        public static int dp_25 = 2131165401;
        public static int dp_250 = 2131165402;
        public static int dp_312 = 2131165416;
        public static int dp_38 = 2131165429;
        public static int dp_62 = 2131165456;
        public static int dp_68 = 2131165462;
        public static int dp_74 = 2131165468;
        public static int dp_76 = 2131165470;
        public static int dp_92 = 2131165484;
    }

    public static final class drawable {
        private drawable() {}

        public static int bg_confirm_recharge = 2131230892;
        public static int bg_fullscreen_recharge = 2131230906;
        public static int bg_pay_select_whole_line = 2131230948;
        public static int bg_pay_unselect_whole_line = 2131230949;
        public static int bg_recharge_dialog_bottom = 2131230968;
        public static int bg_recharge_dialog_coupon_area = 2131230969;
        public static int bg_recharge_dialog_middle = 2131230970;
        public static int bg_recharge_dialog_recharge_type = 2131230971;
        public static int bg_recharge_dialog_top = 2131230972;
        public static int bg_recharge_fail = 2131230973;
        public static int icon_agree_protocol = 2131231321;
        public static int icon_agree_protocol_not = 2131231322;
        public static int icon_alipay_dialog = 2131231323;
        public static int icon_coin_small = 2131231373;
        public static int icon_dialog_close = 2131231401;
        public static int icon_gold_bean = 2131231439;
        public static int icon_recharge_back = 2131231674;
        public static int icon_recharge_cus_service = 2131231675;
        public static int icon_recharge_cus_service_v2 = 2131231676;
        public static int icon_recharge_fail_btn = 2131231677;
        public static int icon_recharge_ques = 2131231678;
        public static int icon_recharge_question = 2131231679;
        public static int icon_wallet_back = 2131231826;
        public static int icon_wallet_gold_coin = 2131231827;
        public static int icon_wexinpay_dialog = 2131231840;
        public static int recharge_bg_type = 2131232564;
        public static int recharge_dialog_item_selected_bg = 2131232565;
        public static int recharge_dialog_item_unselected_bg = 2131232566;
        public static int recharge_icon_right_arrow = 2131232567;
        public static int selector_select_recharge_type = 2131232994;
        public static int selector_select_recharge_type_dialog = 2131232995;
        public static int shape_recharge_dialog_bg = 2131233319;
        public static int shape_red_corner = 2131233321;
        public static int stroke_ff4d78_radius10 = 2131233553;
        public static int stroke_ffebebeb_radius10 = 2131233554;
    }

    public static final class id {
        private id() {}

        public static int aliPayIv = 2131361901;
        public static int aliasTv = 2131361902;
        public static int amountEt = 2131361924;
        public static int balanceTv = 2131361975;
        public static int banlanceTv = 2131361976;
        public static int confirmBtn = 2131362218;
        public static int coninTv = 2131362221;
        public static int container = 2131362225;
        public static int csCoupon = 2131362261;
        public static int cs_open_member = 2131362269;
        public static int customizeTv = 2131362286;
        public static int itemRl = 2131362849;
        public static int ivAgreement = 2131362887;
        public static int ivClose = 2131362890;
        public static int ivEvent = 2131362892;
        public static int iv_agreement = 2131362900;
        public static int iv_ali = 2131362902;
        public static int iv_cus_service = 2131362991;
        public static int iv_finish = 2131363014;
        public static int iv_member_expand = 2131363102;
        public static int iv_member_icon = 2131363103;
        public static int iv_question = 2131363189;
        public static int iv_wechat = 2131363318;
        public static int ll_agreement = 2131363402;
        public static int ll_my_bill = 2131363440;
        public static int moneyTv = 2131363593;
        public static int protocalTv = 2131363806;
        public static int rechargeBtn = 2131364071;
        public static int rechargeIv = 2131364072;
        public static int rechargeTypeRl = 2131364073;
        public static int recyclerView = 2131364082;
        public static int status_bar = 2131364417;
        public static int tipsTv = 2131364521;
        public static int titleBarLl = 2131364529;
        public static int tv1Content = 2131364590;
        public static int tv1Title = 2131364591;
        public static int tv2Content = 2131364592;
        public static int tv2Title = 2131364593;
        public static int tv3Content = 2131364595;
        public static int tv3Title = 2131364596;
        public static int tvCoupon = 2131364601;
        public static int tvCouponPrompt = 2131364602;
        public static int tvIntroTitle = 2131364606;
        public static int tv_agreement = 2131364636;
        public static int tv_amount_title = 2131364642;
        public static int tv_balance = 2131364672;
        public static int tv_coin_balance = 2131364728;
        public static int tv_customer = 2131364764;
        public static int tv_gold = 2131364862;
        public static int tv_member_ori_price = 2131364985;
        public static int tv_member_price = 2131364986;
        public static int tv_member_tips = 2131364987;
        public static int tv_my_bill = 2131365024;
        public static int tv_my_coin_label = 2131365025;
        public static int tv_recharge_type = 2131365118;
        public static int tv_repay = 2131365143;
        public static int tv_sure_equity_exchange = 2131365213;
        public static int view_title_bar = 2131365464;
        public static int wxPayIv = 2131365562;
    }

    public static final class layout {
        private layout() {}

        public static int activity_gold_recharge = 2131558457;
        public static int activity_jh_recharge = 2131558461;
        public static int dialog_input_amount = 2131558614;
        public static int dialog_recharge_fail = 2131558644;
        public static int fragment_recharge_intro = 2131558735;
        public static int item_recharge_select = 2131558921;
        public static int item_recharge_select_dialog = 2131558922;
        public static int recharge_dialog_fragment = 2131559307;
    }

    public static final class string {
        private string() {}

        public static int anchor_center_coin_recharge = 2131951689;
        public static int anchor_center_recharge_type = 2131951700;
        public static int anchor_sure_equity_recharge = 2131951704;
        public static int other_amount_tips = 2131952235;
        public static int recharge_custom_amount = 2131952945;
        public static int recharge_dialog_input_amount_hint = 2131952946;
        public static int recharge_dialog_input_amount_tip = 2131952947;
        public static int recharge_dialog_input_amount_title = 2131952948;
        public static int recharge_my_bill = 2131952949;
        public static int recharge_my_coin = 2131952950;
        public static int recharge_my_wallet = 2131952951;
        public static int recharge_warn_tips = 2131952952;
    }

    public static final class style {
        private style() {}

        public static int AppBottomSheet = 2132017165;
        public static int Transparent_NoTitle = 2132018067;
    }
}
