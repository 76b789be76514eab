package com.fv.live.stream;

/** Public static integers that refer to resources. */
public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int color_383838 = 0x7f060091;

    public static int color_E609090E = 0x7f060109;

    public static int color_FD6089 = 0x7f060116;

    public static int sticker_bg = 0x7f060579;
  }

  public static final class dimen {
    private dimen() {}

    public static int room_video_margin_top = 0x7f07042d;
  }

  public static final class drawable {
    private drawable() {}

    public static int beauty_point = 0x7f080097;

    public static int ic_beauty_cheek_reshape = 0x7f0801e4;

    public static int ic_beauty_eye_reshape = 0x7f0801e5;

    public static int ic_beauty_reshape_brighten_eye = 0x7f0801e6;

    public static int ic_beauty_reshape_chin = 0x7f0801e7;

    public static int ic_beauty_reshape_forehead = 0x7f0801e8;

    public static int ic_beauty_reshape_mouth_zoom = 0x7f0801e9;

    public static int ic_beauty_reshape_nose_lean = 0x7f0801ea;

    public static int ic_beauty_reshape_whiten_teeth = 0x7f0801eb;

    public static int ic_beauty_sharpen = 0x7f0801ec;

    public static int ic_beauty_smooth = 0x7f0801ed;

    public static int ic_beauty_whiten = 0x7f0801ee;

    public static int ic_filter_cream = 0x7f0801fc;

    public static int ic_filter_haibianrenxiang = 0x7f0801fd;

    public static int ic_filter_lengyang = 0x7f0801fe;

    public static int ic_filter_lianaichaotian = 0x7f0801ff;

    public static int ic_filter_lolita = 0x7f080200;

    public static int ic_filter_makalong = 0x7f080201;

    public static int ic_filter_mitao = 0x7f080202;

    public static int ic_filter_oxgen = 0x7f080203;

    public static int ic_filter_reduction = 0x7f080204;

    public static int ic_filter_wenrou = 0x7f080205;

    public static int ic_filter_yinhua = 0x7f080206;

    public static int ic_reduction = 0x7f080238;

    public static int seekbar_beauty_filter_progress_preview = 0x7f0808d7;

    public static int shape_beauty_selected = 0x7f080949;

    public static int shape_bg_beauty_dialog = 0x7f08094d;

    public static int water_mark = 0x7f080c0a;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f130062;

    public static int failed_to_load_effect_plugin = 0x7f130111;
  }
}
