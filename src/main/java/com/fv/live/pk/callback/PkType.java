/*
 * Source-only parameter annotation whose int constants 1, 2 and 3 name the friend, challenge and
 * melee pk kinds passed to setPkVisibility.
 */
package com.fv.live.pk.callback;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.PARAMETER)
public @interface PkType {
    //好友pk
    int FRIEND_PK = 1;
    //挑战pk
    int TEAM_PK = 2;
    //混战
    int MULTI_PK = 3;
}
