/*
 * ARouter provider that maps user pet beans, or an animal id and form id, to PetShowInfo, with
 * null allowed as result.
 */
package com.hf.baselib.router

import com.alibaba.android.arouter.facade.template.IProvider
import com.hf.baselib.bean.PetShowInfo
import com.hf.baselib.bean.UserPetBean

interface UserPetService : IProvider {

    fun getPetInfoList(userPetList: List<UserPetBean>): List<PetShowInfo>?

    fun getPetInfo(animalId: String?, animalFormId: String?): PetShowInfo?
}
