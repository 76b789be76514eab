package com.fv.live.webview;

public final class R {
  private R() {
  }

  public static final class string {

    public static int app_name = 2131951714;

    private string() {
    }
  }

  public static final class id {

    public static int btn_back = 2131362043;

    public static int btn_refresh_url = 2131362067;

    public static int common_webview = 2131362206;

    public static int container = 2131362225;

    public static int fullWebViewContainer = 2131362561;

    public static int iv_h5_error = 2131363039;

    public static int layout_error = 2131363342;

    public static int tv_desc = 2131364770;

    public static int view_loading = 2131365425;

    private id() {
    }
  }

  public static final class drawable {

    public static int icon_h5_error = 2131231448;

    public static int shape_white_radius_10_bg = 2131233420;

    private drawable() {
    }
  }

  public static final class array {

    public static int pic_options = 2130903045;

    private array() {
    }
  }

  public static final class layout {

    public static int dialog_jh_h5_common = 2131558621;

    public static int fragment_jh_common_webview = 2131558698;

    private layout() {
    }
  }
}
