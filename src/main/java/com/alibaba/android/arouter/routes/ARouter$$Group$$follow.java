/*
 * Registers the single fragment route /follow/FollowFragment in the caller's atlas under group
 * follow, declaring no parameter types.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fv.live.follow.fragment.FollowFragment;

import java.util.Map;

public class ARouter$$Group$$follow implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The extra value -2147483648 is Integer.MIN_VALUE, the same value used by every route in
    // these groups.
    atlas.put("/follow/FollowFragment", RouteMeta.build(RouteType.FRAGMENT, FollowFragment.class, "/follow/followfragment", "follow", null, -1, -2147483648));
  }
}
