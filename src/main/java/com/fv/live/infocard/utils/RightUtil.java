/*
 * Turns the logged-in operator's identity code and a target user's identity code into an int
 * result code. It returns 0 when nobody is logged in or the operator's role is not handled.
 * isCurrentUser checks whether the target is the logged-in user, and in that case the target's
 * code is replaced by the operator's own.
 */
package com.fv.live.infocard.utils;

import com.fv.live.infocard.right.IdentityEnum;
import com.hf.baselib.utils.UserInfoUtils;

/**
 * @Description:
 */
public class RightUtil {
    /**
     * Result depends on operator group, then target. For example, operator 9 with target 10 gives
     * 120, with target 7 gives 118, and with target 2 gives 117.
     */
    public static int operatorHasManagerRight(String userId, int operatorIdentity, int manageIdentity) {
        if (UserInfoUtils.INSTANCE.isLogin() == false) {
            return 0;
        }
        // When the operator targets themself, both codes match. An operator of 9 then falls into
        // the 9/8/5 target branch and gets 112.
        if (RightUtil.isCurrentUser(userId)) {
            manageIdentity = operatorIdentity;
        }

        // Codes 9, 8 and 5 share the same table.
        if (operatorIdentity == IdentityEnum.LondlordIdentity.getIdentityValue()//房主，后台，主播
                || operatorIdentity == IdentityEnum.OfficeIdentity.getIdentityValue()
                || operatorIdentity == IdentityEnum.HomeAnchorIdentity.getIdentityValue()) {

            if (manageIdentity == IdentityEnum.UnknownIdentity.getIdentityValue()) {//被管理员是未知用户
                return 117;
            } else if (manageIdentity == IdentityEnum.LondlordIdentity.getIdentityValue()
                    || manageIdentity == IdentityEnum.OfficeIdentity.getIdentityValue()
                    || manageIdentity == IdentityEnum.HomeAnchorIdentity.getIdentityValue()) {
                return 112;
            } else if (manageIdentity == IdentityEnum.RoomManagerIdentity.getIdentityValue()) {
                return 120;
            } else if (manageIdentity == IdentityEnum.RoomAdminIdentity.getIdentityValue()) {
                return 118;
            } else
                return 117;

        } else if (operatorIdentity == IdentityEnum.RoomManagerIdentity.getIdentityValue()) {//管理员
            //房主/后台/主播/管理员

            if (manageIdentity == IdentityEnum.LondlordIdentity.getIdentityValue()
                    || manageIdentity == IdentityEnum.OfficeIdentity.getIdentityValue()
                    || manageIdentity == IdentityEnum.HomeAnchorIdentity.getIdentityValue()
                    || manageIdentity == IdentityEnum.RoomManagerIdentity.getIdentityValue()) {
                return 112;
            } else if (manageIdentity == IdentityEnum.RoomAdminIdentity.getIdentityValue()) {
                return 114;
            } else
                return 113;
        } else if (operatorIdentity == IdentityEnum.RoomAdminIdentity.getIdentityValue()) {//房管
            // Operator 7 gets 112 whatever the target.
            return 112;
        }
        // Reached for operator codes 11, 6, 4, 3, 2, 1 and -1.
        return 0;
    }

    public static boolean isCurrentUser(String id) {
        // Returns false with no logged-in uid. Since the uid's equals is called, a null id also
        // gives false.
        if (UserInfoUtils.INSTANCE.getLoginUid() == null) {
            return false;
        }
        return UserInfoUtils.INSTANCE.getLoginUid().equals(id);
    }
}
