/*
 * Builds query maps for the find feature and sends them through FindApi: one call loads a paged
 * list, one reads the filter settings and one saves them. All three go to the same endpoint path,
 * and the server picks the action from the padapi value.
 */
package com.fv.live.home.repository

import com.fv.live.home.bean.FindFilterInfo
import com.fv.live.home.bean.FindInfoBean
import com.fv.live.home.request.FindApi
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import java.util.HashMap

class FindRepository : BaseRepository(){
    suspend fun getFindHomeData(page:Int):HttpContentBean<List<FindInfoBean>>{
        val param = HashMap<String, String>()
        param["av"] = "1"
        // The page number is sent as a decimal string under p, and av is always sent as 1.
        param["p"] = page.toString()
        // padapi selects which server handler the shared index.php path runs.
        param["padapi"] = "coop-mobile-getFastFindList.php"

        return HFNetWorkManager.getInstance().rxJsonRetrofit.create(FindApi::class.java).getFindHomeData(param)
    }

    suspend fun getFindFilterData():HttpContentBean<FindFilterInfo>{
        val param = HashMap<String, String>()
        param["padapi"] = "coop-mobile-getFastFindUserConf.php"
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(FindApi::class.java).getFindFilterData(param)
    }

    /**
     * Each number is sent as its decimal string, so ageMin 18 and ageMax 30 go out as "18" and
     * "30". The server replies with a plain string body.
     */
    suspend fun setFindFilterData(sex:Int,online:Int,ageMin:Int,ageMax:Int):HttpContentBean<String>{
        val param = HashMap<String, String>()
        param["sex"] = sex.toString()
        param["online"] = online.toString()
        param["ageMin"] = ageMin.toString()
        param["ageMax"] = ageMax.toString()
        param["padapi"] = "coop-mobile-setFastFindUserConf.php"
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(FindApi::class.java).setFindFilterData(param)
    }
}
