/*
 * Adds the dynamics group's routes to the caller's atlas: two activities that declare parameters
 * and one fragment that declares none. Each entry maps a mixed-case key to a RouteMeta carrying
 * the lowercased path and the group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fv.live.dynamics.activity.DynamicCreateActivity;
import com.fv.live.dynamics.activity.DynamicDetailsActivity;
import com.fv.live.dynamics.fragment.DynamicsCreateFragment;

import java.util.Map;

public class ARouter$$Group$$dynamics implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // urlType is recorded with type code 3 and urlPath with type code 8, so the two extras are
    // treated as different types.
    atlas.put("/dynamics/DynamicCreateActivity", RouteMeta.build(RouteType.ACTIVITY, DynamicCreateActivity.class, "/dynamics/dynamiccreateactivity", "dynamics", new java.util.HashMap<String, Integer>() {{put("urlType", 3); put("urlPath", 8); }}, -1, -2147483648));
    // fromPush carries type code 0, which differs from the code 8 used for uid and mid.
    atlas.put("/dynamics/DynamicDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, DynamicDetailsActivity.class, "/dynamics/dynamicdetailsactivity", "dynamics", new java.util.HashMap<String, Integer>() {{put("uid", 8); put("mid", 8); put("fromPush", 0); }}, -1, -2147483648));
    atlas.put("/dynamics/DynamicsCreateFragment", RouteMeta.build(RouteType.FRAGMENT, DynamicsCreateFragment.class, "/dynamics/dynamicscreatefragment", "dynamics", null, -1, -2147483648));
  }
}
