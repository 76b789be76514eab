/*
 * Keeps the pet configuration list in memory, saves its raw JSON and version in the key-value
 * store, and looks up display info by pet id and form id. cacheCarConfig parses and saves new
 * config. petConfig reads memory first and falls back to the stored JSON, so lookups still work
 * after a restart before any new config arrives. getFormPetInfo and getPetInfo walk the same res
 * list but read different per-pet lists and fill different media fields. getPetInfoList maps a
 * user's pets through getFormPetInfo into one shared list.
 */
package com.fv.live.room.publicchat

import android.text.TextUtils
import com.fv.live.room.publicchat.bean.PetConfigListBean
import com.hf.baselib.bean.PetShowInfo
import com.hf.baselib.bean.UserPetBean
import com.hf.baselib.utils.CollectionUtils
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore

object PetCache {
    /**
     * 获取宠物配置列表
     */
    var carList: PetConfigListBean?
        get() = petConfigCache
        set(module) {
            petConfigCache = module
        }
    private var petConfigCache: PetConfigListBean? = null
    /**
     * Reused by every getPetInfoList call, which returns this same list object, so a later call
     * clears and refills the list that earlier callers hold.
     */
    var petShowInfoList: MutableList<PetShowInfo>? = null

    /**
     * 缓存配置列表
     */
    fun cacheCarConfig(carConfigString: String?) {
        // A null string is ignored and leaves the current config untouched.
        if (carConfigString != null) {
            try {
                val carModule =
                    JsonParseUtils.json2Obj(carConfigString, PetConfigListBean::class.java)
                HFLog.dToFile("PetRepository", "座驾资源配置实体：$carModule")
                if (carModule != null) {
                    // The raw string and version are saved, and memory replaced, only when parsing
                    // succeeds. On any failure the previous stored and in-memory config is kept.
                    HFKVStore.put("pet_configs", carConfigString)
                    HFKVStore.put("pet_version", carModule.ver)
                    petConfigCache = carModule
                }
            } catch (e: Throwable) {
                HFLog.dToFile("PetRepository", "座驾资源配置解析失败：$e")
            }
        }
    }

    // 内存中没有时从本地存储读取配置
    val petConfig: PetConfigListBean?
        get() {
            // Lazy load: if the stored data is missing or fails to parse, the cache stays null, so
            // the store is read again on the next access.
            if (petConfigCache == null) {
                try {
                    val carListString = HFKVStore.getString("pet_configs")
                    petConfigCache =
                        JsonParseUtils.json2Obj(carListString, PetConfigListBean::class.java)
                } catch (e: Throwable) {
                }
            }
            return petConfigCache
        }

    /**
     * Empty ids return null before the config is read; a match fills formSrc from the form entry's
     * src.
     */
    fun getFormPetInfo(petId: String?, formId: String?): PetShowInfo? {
        if (TextUtils.isEmpty(petId) || TextUtils.isEmpty(formId)) {
            return null
        }
        val petConfigList = petConfig
        if (petConfigList == null || CollectionUtils.isEmpty(petConfigList.res)) {
            return null
        }
        val petBeanList = petConfigList.res
        for (petBean in petBeanList!!) {
            val petConfigId = petBean.id
            val icon = petBean.icon
            val title = petBean.title
            if (!TextUtils.equals(petId, petConfigId)) {
                continue
            }
            val petInRoomFormList = petBean.form
            // The first pet with a matching id and an empty form list ends the search with null.
            // If its forms hold no match, the loop goes on to later pets, so a duplicate id
            // further down can still match.
            if (CollectionUtils.isEmpty(petInRoomFormList)) {
                return null
            }
            for (form in petInRoomFormList!!) {
                val formIdForma = form!!.form
                if (TextUtils.equals(formId, formIdForma)) {
                    val src = form.src
                    val showInfo = PetShowInfo()
                    showInfo.title = title
                    showInfo.petId = petConfigId
                    showInfo.petIcon = icon
                    showInfo.formSrc = src
                    showInfo.form = formIdForma
                    return showInfo
                }
            }
        }
        return null
    }

    /**
     * Same search as getFormPetInfo, but over the inroom list, filling mp4 instead of formSrc.
     */
    fun getPetInfo(petId: String?, formId: String?): PetShowInfo? {
        if (TextUtils.isEmpty(petId) || TextUtils.isEmpty(formId)) {
            return null
        }
        val petConfigList = petConfig
        if (petConfigList == null || CollectionUtils.isEmpty(petConfigList.res)) {
            return null
        }
        val petBeanList = petConfigList.res
        for (petBean in petBeanList!!) {
            val petConfigId = petBean.id
            val icon = petBean.icon
            val title = petBean.title
            if (!TextUtils.equals(petId, petConfigId)) {
                continue
            }
            val petInRoomFormList = petBean.inroom
            if (CollectionUtils.isEmpty(petInRoomFormList)) {
                return null
            }
            for (pet3 in petInRoomFormList!!) {
                val formIdForma = pet3!!.form
                if (TextUtils.equals(formId, formIdForma)) {
                    val mp4 = pet3.mp4
                    val showInfo = PetShowInfo()
                    showInfo.title = title
                    showInfo.petId = petConfigId
                    showInfo.petIcon = icon
                    showInfo.mp4 = mp4
                    showInfo.form = formIdForma
                    return showInfo
                }
            }
        }
        return null
    }

    /**
     * Pets with no matching config are skipped, so the result can be shorter than the input. Each
     * hit is copied with the user's own name and quality added to the config fields.
     */
    fun getPetInfoList(userPetLists: List<UserPetBean>): List<PetShowInfo>? {
        if (petShowInfoList == null) {
            petShowInfoList = ArrayList()
        }
        petShowInfoList?.clear()
        val size = userPetLists.size
        for (i in 0 until size) {
            val showInfo = getFormPetInfo(userPetLists[i].id, userPetLists[i].form)
            if (showInfo != null) {
                petShowInfoList?.add(
                    PetShowInfo(
                        showInfo.title,
                        showInfo.petId,
                        showInfo.petIcon,
                        showInfo.form,
                        showInfo.mp4,
                        showInfo.vapInfo,
                        userPetLists[i].name,
                        userPetLists[i].quality,
                        showInfo.formSrc
                    )
                )
            }
        }

        return petShowInfoList
    }
}
