/*
 * Registers the gift group's two dialog fragments as FRAGMENT routes in the caller's atlas;
 * neither declares parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fv.live.gift.fragment.GiftAppointDialog;
import com.fv.live.gift.fragment.GiftBoxDialogFragment;

import java.util.Map;

public class ARouter$$Group$$gift implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/gift/GiftAppointDialog", RouteMeta.build(RouteType.FRAGMENT, GiftAppointDialog.class, "/gift/giftappointdialog", "gift", null, -1, -2147483648));
    // This key keeps a lowercase g in giftBoxDialogFragment, while the neighbouring key is
    // capitalised, and lookups by key are case-sensitive.
    atlas.put("/gift/giftBoxDialogFragment", RouteMeta.build(RouteType.FRAGMENT, GiftBoxDialogFragment.class, "/gift/giftboxdialogfragment", "gift", null, -1, -2147483648));
  }
}
