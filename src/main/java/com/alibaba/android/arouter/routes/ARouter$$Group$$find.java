/*
 * Registers the single fragment route /find/FindFragment in the caller's atlas under group find,
 * with no parameter types and priority -1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fv.live.home.fragment.FindFragment;

import java.util.Map;

public class ARouter$$Group$$find implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // FindFragment lives in a home package, but it is registered under find because the group
    // comes only from the string argument.
    atlas.put("/find/FindFragment", RouteMeta.build(RouteType.FRAGMENT, FindFragment.class, "/find/findfragment", "find", null, -1, -2147483648));
  }
}
