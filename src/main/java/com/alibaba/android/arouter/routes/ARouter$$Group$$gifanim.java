/*
 * Adds a single provider route to the caller's atlas, the gift layer handler implementation, under
 * the group gifanim.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fv.live.giftanim.providerimpl.GiftLayerHandleProvideImpl;

import java.util.Map;

public class ARouter$$Group$$gifanim implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Unlike the other keys, this path has three segments and is already all lowercase, so the key
    // and the stored path are identical.
    atlas.put("/gifanim/gift/layer", RouteMeta.build(RouteType.PROVIDER, GiftLayerHandleProvideImpl.class, "/gifanim/gift/layer", "gifanim", null, -1, -2147483648));
  }
}
