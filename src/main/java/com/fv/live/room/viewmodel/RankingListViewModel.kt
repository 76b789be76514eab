/*
 * Loads a room's ranking lists through RoomInfoRepository and hands them to observers as LiveData.
 * getRankingList fetches three lists at the same time, merges them into one MyFansListBean, caches
 * it in rankingData and posts it to rankingListBeanLiveData. showRanking reads that cache, so it
 * only has data after a fetch has succeeded. It picks one list by type and tab, numbers it and
 * posts it to one of two single-event streams, while voice PK rankings are fetched and posted on
 * their own.
 */
package com.fv.live.room.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fv.live.room.bean.CharmRankBean
import com.fv.live.room.bean.MyFansListBean
import com.fv.live.room.bean.VoicePKRankingListBean
import com.fv.live.room.repository.RoomInfoRepository
import com.hf.baselib.bean.AudienceBean
import com.hf.baselib.net.coroutine.launchHttp
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class RankingListViewModel : BaseViewModel<RoomInfoRepository>() {

    companion object {
        const val TAG = "RankingListViewModel"
    }

    /**
     * Stays null until getRankingList gets a week response with content, so a showRanking call
     * before that posts an empty list.
     */
    private var rankingData: MyFansListBean? = null

    private val rankingShowList by lazy { HFSingleLiveEvent<List<AudienceBean>>() }

    private val charmRankingShowList by lazy { HFSingleLiveEvent<List<AudienceBean>>() }

    private val rankingListLiveData by lazy { MutableLiveData<MyFansListBean>() }

    /**
     * Filled from outside this class and read by getRankingList to build voiceDayList; when it is
     * empty, voiceDayList is an empty list.
     */
    var mCharmRank = ArrayList<CharmRankBean>()

    private val voicePkRankingLiveData by lazy { HFSingleLiveEvent<VoicePKRankingListBean>() }

    override fun createRepository(): RoomInfoRepository? {
        return RoomInfoRepository()
    }

    fun getCharmRankingShowListLiveData(): HFSingleLiveEvent<List<AudienceBean>> {
        return charmRankingShowList
    }

    /**
     * 获取排行榜列表
     */
    fun getRankingList(uid: String?) {
        if (uid.isNullOrEmpty()){
            return
        }
        viewModelScope.launch {
            try {
                // The three requests run in parallel on IO and this block waits for all of them;
                // if any one throws, the others are cancelled and the exception goes to the catch
                // below, so nothing is cached or posted.
                val data = coroutineScope {
                    val rankingListDeferred = async(Dispatchers.IO) {
                        repository.getRankingList(uid)
                    }
                    val nowListDeferred = async(Dispatchers.IO) {
                        repository.getNowRankingList(uid)
                    }
                    val charmListDeferred = async(Dispatchers.IO) {
                        repository.getHatList(uid, false)
                    }
                    Triple(rankingListDeferred.await(), nowListDeferred.await(), charmListDeferred.await())
                }
                HFLog.d(TAG, "getRankingList--week: ${data.first}")
                HFLog.d(TAG, "getRankingList--now: ${data.second}")
                HFLog.d(TAG, "charmRankingList--charm: ${data.third}")

                // Copies each mCharmRank entry into an AudienceBean, with its charm value becoming
                // the contribution.
                val list = ArrayList<AudienceBean>()
                for (bean in mCharmRank) {
                    val b = AudienceBean()
                    b.uid = bean.uid
                    b.uname = bean.name
                    b.picuser = bean.headPic
                    b.contribution = bean.charm
                    list.add(b)
                }

                // The week response's content becomes the cached bean; fansList is overwritten
                // with the now-list posts. If the week response or its content is null, the cache
                // keeps its old value and nothing is posted.
                data.first?.content?.apply {
                    fansList = data.second?.content?.content?.post
                    voiceDayList = list

                    this@RankingListViewModel.rankingData = this
                    rankingListBeanLiveData.postValue(rankingData)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    val rankingListBeanLiveData: MutableLiveData<MyFansListBean>
        get() {
            return rankingListLiveData
        }

    fun getRankingShowListLiveData(): HFSingleLiveEvent<List<AudienceBean>> {
        return rankingShowList
    }

    fun parseCurrentCharmList(uid: String?, content: MyFansListBean, showType: Int) {
    }

    fun showRanking(showType: Int, showTab: Int) {
        var list: List<AudienceBean>? = null
        // showType 0 selects the fan lists and any other value selects the charm or anchor lists;
        // showTab 0 selects the day list and any other value selects the week list.
        if (showType == 0) {
            //0 = 排行
            if (showTab == 0) {
                //0 = 当日
                list = rankingData?.fansList
            } else {
                list = rankingData?.fansListWeek
            }
        } else {
            if (showTab == 0) {
                list = rankingData?.voiceDayList
            } else {
                list = rankingData?.anchorListWeek
            }
        }

        if (list == null) {
            list = ArrayList()
        }

        // Numbers ranks from 1 in list order by changing the cached beans themselves; for example,
        // three fans get 1, 2 and 3, and later calls overwrite these numbers.
        var index = 1
        for (l in list){
            l.showRankNum = index
            index++
        }

        if (showType == 0){
            rankingShowList.postValue(list)
        }else{
            charmRankingShowList.postValue(list)
        }
    }

    /**
     * 获取语音PK排行榜
     */
    fun getVoicePKRankingList(uid: Int) {
        // Posts the result only on success; a failed request sends no event to observers.
        launchHttp(
            block = { repository.getVoicePkRankingList(uid) },
            callback = {
                onSuccess {
                    this@RankingListViewModel.voicePkRankingListBeanLiveData.postValue(it)
                }
            }
        )
    }

    val voicePkRankingListBeanLiveData: HFSingleLiveEvent<VoicePKRankingListBean>
        get() {
            return voicePkRankingLiveData
        }


}
