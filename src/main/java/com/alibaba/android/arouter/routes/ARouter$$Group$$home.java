/*
 * Adds the home group's two activity routes to the caller's atlas. HomeCrushChallengeActivity
 * comes from a room package, yet it is registered under home because the string argument sets the
 * group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fv.live.home.activity.TopListActivity;
import com.fv.live.room.activity.HomeCrushChallengeActivity;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // isInPool is the only declared parameter, with type code 0; the other route passes null and
    // declares none.
    atlas.put("/home/HomeCrushChallengeActivity", RouteMeta.build(RouteType.ACTIVITY, HomeCrushChallengeActivity.class, "/home/homecrushchallengeactivity", "home", new java.util.HashMap<String, Integer>() {{put("isInPool", 0); }}, -1, -2147483648));
    atlas.put("/home/TopListActivity", RouteMeta.build(RouteType.ACTIVITY, TopListActivity.class, "/home/toplistactivity", "home", null, -1, -2147483648));
  }
}
