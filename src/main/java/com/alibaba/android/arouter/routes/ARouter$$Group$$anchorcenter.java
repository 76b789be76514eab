/*
 * Registers the anchorcenter group's single activity route by adding its RouteMeta to the caller's
 * atlas map, keyed by the path as written.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.hf.anchorcenter.activity.AnchorCenterActivity;

import java.util.Map;

public class ARouter$$Group$$anchorcenter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its mixed case while the path stored inside the RouteMeta is lowercased,
    // and the null argument means no parameter type codes are declared.
    atlas.put("/anchorcenter/AnchorCenterActivity", RouteMeta.build(RouteType.ACTIVITY, AnchorCenterActivity.class, "/anchorcenter/anchorcenteractivity", "anchorcenter", null, -1, -2147483648));
  }
}
