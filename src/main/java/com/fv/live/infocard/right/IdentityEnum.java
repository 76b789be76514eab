/*
 * Defines the user roles as enum constants, each with an int code: 11 down to 1, plus -1 for an
 * unknown role. RightUtil compares these codes to decide what one user may do to another.
 */
package com.fv.live.infocard.right;

/**
 * @Description:用户身份定义
 */
public enum IdentityEnum {
    OfficalIdentity(11),//官方
    RoomManagerIdentity(10),//管理员
    LondlordIdentity(9),//房主
    OfficeIdentity(8),//后台
    RoomAdminIdentity(7),//房管
    InvisibleOfficeIdentity(6),//无痕后台
    HomeAnchorIdentity(5),//主播
    HomeMemberIdentity(4),//嘉宾
    HomeDeputyIdentity(3),//副房主
    CommonUserIdentity(2),//普通用户
    VisitorIdentity(1),/*游客*/
    UnknownIdentity(-1);//未知
    /**
     * Public and non-final. Because enum constants are shared for the whole process,
     * setIdentityValue changes the code everywhere, including in RightUtil's comparisons.
     */
    public int identityValue;

    IdentityEnum(int identityValue) {
        this.identityValue = identityValue;
    }

    public static IdentityEnum[] allIdentities() {
        // Builds a new array on every call, in declaration order (highest code first), so callers
        // can change it freely.
        return new IdentityEnum[]{
                OfficalIdentity,
                RoomManagerIdentity,
                LondlordIdentity,
                OfficeIdentity,
                RoomAdminIdentity,
                InvisibleOfficeIdentity,
                HomeAnchorIdentity,
                HomeMemberIdentity,
                HomeDeputyIdentity,
                CommonUserIdentity,
                VisitorIdentity,
                UnknownIdentity
        };
    }

    public int getIdentityValue() {
        return identityValue;
    }

    public void setIdentityValue(int identityValue) {
        this.identityValue = identityValue;
    }
}
