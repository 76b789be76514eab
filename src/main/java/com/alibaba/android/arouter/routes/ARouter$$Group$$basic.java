/*
 * Registers the basic group's two provider routes, the share dialog and share manager
 * implementations, into the caller's atlas; neither declares parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fv.live.share.impl.IShareManagerProviderImp;
import com.fv.live.share.impl.ShareDialogProviderImp;

import java.util.Map;

public class ARouter$$Group$$basic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Provider routes point at implementation classes rather than screens, and both keep priority
    // -1 and extra Integer.MIN_VALUE like every other entry.
    atlas.put("/basic/ShareDialog", RouteMeta.build(RouteType.PROVIDER, ShareDialogProviderImp.class, "/basic/sharedialog", "basic", null, -1, -2147483648));
    atlas.put("/basic/ShareManager", RouteMeta.build(RouteType.PROVIDER, IShareManagerProviderImp.class, "/basic/sharemanager", "basic", null, -1, -2147483648));
  }
}
