/*
 * Exposes pet display lookups to other modules under the router path /room/userPetService; both
 * lookups forward their arguments unchanged to PetCache, and init does nothing, so no setup is
 * needed before calling them.
 */
package com.fv.live.room.router

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.room.publicchat.PetCache
import com.hf.baselib.bean.PetShowInfo
import com.hf.baselib.bean.UserPetBean
import com.hf.baselib.router.UserPetService

@Route(path = "/room/userPetService")
class UserPetServiceImpl : UserPetService {

    override fun init(context: Context?) {
    }

    override fun getPetInfo(petId: String?, formId: String?): PetShowInfo? {
        return PetCache.getPetInfo(petId, formId)
    }

    override fun getPetInfoList(userPetList: List<UserPetBean>): List<PetShowInfo>? {
        return PetCache.getPetInfoList(userPetList)
    }

}
