/*
 * Fills the caller's route atlas with the app group's eight activity routes. Each entry is a
 * RouteMeta that pairs a key path with its activity class, the group name, an optional map of
 * parameter names to type codes, priority -1 and extra -2147483648 (Integer.MIN_VALUE). loadInto
 * only writes into the map it is given and keeps no state of its own, so calling it again re-puts
 * identical entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fv.live.ad.activity.ClearCommonH5Activity;
import com.fv.live.ad.activity.ClearFullScreenH5Activity;
import com.fv.live.ad.activity.CommonH5Activity;
import com.fv.live.ad.activity.CustomServiceActivity;
import com.fv.live.ad.activity.FullScreenH5Activity;
import com.fv.live.ad.activity.FullTransparentH5Activity;
import com.fv.live.ad.activity.MainActivity;
import com.fv.live.ad.flutter.FlutterPocActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // An instance initializer in an anonymous HashMap subclass fills the parameter map. Because
    // h5url and h5title share type code 8, both extras are converted the same way.
    atlas.put("/app/CustomServiceActivity", RouteMeta.build(RouteType.ACTIVITY, CustomServiceActivity.class, "/app/customserviceactivity", "app", new java.util.HashMap<String, Integer>() {{put("h5url", 8); put("h5title", 8); }}, -1, -2147483648));
    atlas.put("/app/FlutterPocActivity", RouteMeta.build(RouteType.ACTIVITY, FlutterPocActivity.class, "/app/flutterpocactivity", "app", null, -1, -2147483648));
    atlas.put("/app/FullScreenH5Activity", RouteMeta.build(RouteType.ACTIVITY, FullScreenH5Activity.class, "/app/fullscreenh5activity", "app", new java.util.HashMap<String, Integer>() {{put("h5url", 8); put("h5title", 8); put("ruid", 8); }}, -1, -2147483648));
    atlas.put("/app/FullTransparentH5Activity", RouteMeta.build(RouteType.ACTIVITY, FullTransparentH5Activity.class, "/app/fulltransparenth5activity", "app", new java.util.HashMap<String, Integer>() {{put("h5url", 8); put("h5title", 8); put("ruid", 8); }}, -1, -2147483648));
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", null, -1, -2147483648));
    // Both Splash keys resolve to the Clear activity classes rather than to classes named after
    // the keys, so a lookup of /app/SplashCommonH5Activity opens ClearCommonH5Activity.
    atlas.put("/app/SplashCommonH5Activity", RouteMeta.build(RouteType.ACTIVITY, ClearCommonH5Activity.class, "/app/splashcommonh5activity", "app", new java.util.HashMap<String, Integer>() {{put("h5url", 8); put("h5title", 8); }}, -1, -2147483648));
    atlas.put("/app/SplashFullScreenH5Activity", RouteMeta.build(RouteType.ACTIVITY, ClearFullScreenH5Activity.class, "/app/splashfullscreenh5activity", "app", new java.util.HashMap<String, Integer>() {{put("h5url", 8); put("h5title", 8); put("ruid", 8); }}, -1, -2147483648));
    // This key starts with a lowercase c, unlike its neighbours. String keys match
    // case-sensitively, so callers must use /app/commonH5Activity exactly.
    atlas.put("/app/commonH5Activity", RouteMeta.build(RouteType.ACTIVITY, CommonH5Activity.class, "/app/commonh5activity", "app", new java.util.HashMap<String, Integer>() {{put("h5url", 8); put("h5title", 8); }}, -1, -2147483648));
  }
}
