/*
 * Fills the caller's atlas with the infocard group's five dialog routes, each typed FRAGMENT. The
 * three card dialogs declare no parameters, while the two blacklist dialogs list their parameter
 * names with type codes for the router to convert.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fv.live.infocard.dialog.AnchorInfoCardDialog;
import com.fv.live.infocard.dialog.BlacklistReportDialog;
import com.fv.live.infocard.dialog.MysticalCardDialog;
import com.fv.live.infocard.dialog.RoomBlacklistDialog;
import com.fv.live.infocard.dialog.UserInfoCardDialog;

import java.util.Map;

public class ARouter$$Group$$infocard implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key name AnchorUserInfoCard differs from the class AnchorInfoCardDialog, and lookups go
    // by the key, not by the class name.
    atlas.put("/infocard/AnchorUserInfoCard", RouteMeta.build(RouteType.FRAGMENT, AnchorInfoCardDialog.class, "/infocard/anchoruserinfocard", "infocard", null, -1, -2147483648));
    // The parameters split by type code: isBadUser and isShowBlackList use 0, while uid, alias and
    // ruid use 8.
    atlas.put("/infocard/BlacklistReportDialogFragment", RouteMeta.build(RouteType.FRAGMENT, BlacklistReportDialog.class, "/infocard/blacklistreportdialogfragment", "infocard", new java.util.HashMap<String, Integer>() {{put("uid", 8); put("isBadUser", 0); put("alias", 8); put("ruid", 8); put("isShowBlackList", 0); }}, -1, -2147483648));
    atlas.put("/infocard/CommonUserInfoCard", RouteMeta.build(RouteType.FRAGMENT, UserInfoCardDialog.class, "/infocard/commonuserinfocard", "infocard", null, -1, -2147483648));
    atlas.put("/infocard/MysticalUserInfoCard", RouteMeta.build(RouteType.FRAGMENT, MysticalCardDialog.class, "/infocard/mysticaluserinfocard", "infocard", null, -1, -2147483648));
    // Here ruid uses the same code 8 as it does in the report dialog above.
    atlas.put("/infocard/RoomBlacklistDialogFragment", RouteMeta.build(RouteType.FRAGMENT, RoomBlacklistDialog.class, "/infocard/roomblacklistdialogfragment", "infocard", new java.util.HashMap<String, Integer>() {{put("ruid", 8); }}, -1, -2147483648));
  }
}
