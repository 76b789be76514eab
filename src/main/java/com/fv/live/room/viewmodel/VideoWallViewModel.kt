/*
 * Fetches an anchor list and hands it out in pages of a video wall, where each page starts with
 * the anchor whose uid matches the requested ruid, followed by up to two others. For page 0,
 * getVideoWallList makes the request and caches the list without that anchor in wallList. Later
 * pages reuse that cache without any request, so page 0 must be loaded first. getAnchorList posts
 * the raw list on its own channel, and both channels post an empty list on a server error.
 */
package com.fv.live.room.viewmodel

import android.text.TextUtils
import com.fv.live.room.repository.VideoWallRepository
import com.hf.baselib.bean.VideoWallLiveBean
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselib.utils.CollectionUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class VideoWallViewModel: BaseViewModel<VideoWallRepository>() {
    private val tag = "VideoWallViewModel"
    override fun createRepository(): VideoWallRepository = VideoWallRepository()

    /**
     * This renames the JVM getter so it does not clash with the public getAnchorListLiveData
     * function of the same name.
     */
    @get:JvmName("anchorListLiveDataValue")
    private val anchorListLiveData: HFSingleLiveEvent<List<VideoWallLiveBean>> by lazy { newAnchorListLiveData() }
    private fun newAnchorListLiveData() = HFSingleLiveEvent<List<VideoWallLiveBean>>()
    fun getAnchorListLiveData(): HFSingleLiveEvent<List<VideoWallLiveBean>> = anchorListLiveData

    @get:JvmName("videoWallListLiveDataValue")
    private val videoWallListLiveData : HFSingleLiveEvent<List<VideoWallLiveBean>> by lazy { newVideoWallListLiveData() }
    private fun newVideoWallListLiveData() = HFSingleLiveEvent<List<VideoWallLiveBean>>()
    fun getVideoWallListLiveData(): HFSingleLiveEvent<List<VideoWallLiveBean>> = videoWallListLiveData

    /**
     * 初始主播，排在每页首位
     */
    var initialAnchor: VideoWallLiveBean? = null
    var currentPage: Int = 0
    private var wallList: MutableList<VideoWallLiveBean> = mutableListOf()
    private var anchorRuid: String = ""

    /**
     * 向前端发布某一页的内容
     */
    private fun publishWallPage(content: MutableList<VideoWallLiveBean>, isRefresh: Boolean, currentPage: Int){
        //处理分页内容
        val pageList = mutableListOf<VideoWallLiveBean>()
        // Only a fresh load replaces the cache; refresh calls page through the list that is
        // already stored.
        if (!isRefresh){
            // The cache is the received list itself, so the removals below change that same list.
            wallList = content
            val iterator = wallList.iterator()
            // Removing through the iterator allows deletion during the loop; if several items
            // match, the last one becomes initialAnchor, and if none match, initialAnchor keeps
            // its earlier value.
            while (iterator.hasNext()) {
                val item: VideoWallLiveBean = iterator.next()
                if (TextUtils.equals(item.uid, anchorRuid)) {
                    initialAnchor = item
                    iterator.remove()
                }
            }
        }
        //跳转直播间的主播排在每页首位
        if (null != initialAnchor){
            pageList.add(initialAnchor!!)
        }
        val wallSize = wallList.size
        // With wallSize 5, pageCount is 2: page 0 takes items 0 and 1, page 1 takes 2 and 3, page
        // 2 takes item 4 with end clamped from 6 to 5, and page 3 posts only the anchor.
        val pageCount = wallSize/2
        if (currentPage <= pageCount){
            var start = currentPage * 2
            var end = start + 2
            // With an even size such as 4, page 2 gives start 4 and end clamped to 4, so an empty
            // sublist is added.
            if (end > wallSize){
                end = wallSize
            }
            pageList.addAll(wallList.subList(start,  end))
            HFLog.dToFile(tag, "-获取列表----currentPage:${currentPage}----start:${start}---end:${end}----pageCount:${pageCount}-----totalSize:${wallSize}")
        }
        videoWallListLiveData.postValue(pageList)
    }

    /**
     * 请求主播列表
     */
    fun getAnchorList(ruid: String?){
        // A null or empty ruid sends no request and posts nothing.
        if (ruid.isNullOrEmpty()) return

        repository.getAnchorList(ruid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<MutableList<VideoWallLiveBean>>() {
                override fun onSucceed(content: MutableList<VideoWallLiveBean>?) {
                    anchorListLiveData.postValue(content)
                }

                override fun onServiceError(e: HFServerException?) {
                    anchorListLiveData.postValue(mutableListOf())
                }

            })
    }

    private var pageSize = 3
    fun getVideoWallList(ruid: String?, currentPage: Int){
        // Any page other than 0 is served from the cache, and ruid is ignored here.
        if (currentPage != 0){
            publishWallPage(wallList, true, currentPage)
            return
        }

        if (ruid.isNullOrEmpty()) return
        // The ruid is stored before the request because publishWallPage matches item uids against
        // it.
        anchorRuid = ruid

        repository.getAnchorList(ruid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<MutableList<VideoWallLiveBean>>() {
                override fun onSucceed(content: MutableList<VideoWallLiveBean>?) {
                    // A null or empty reply posts an empty page and leaves the cache and
                    // initialAnchor as they were.
                    if (CollectionUtils.isEmpty(content)){
                        videoWallListLiveData.postValue(mutableListOf())
                        return
                    }

                    // currentPage is always 0 on this path.
                    publishWallPage(content!!, false, currentPage)
                }

                override fun onServiceError(e: HFServerException?) {
                    videoWallListLiveData.postValue(mutableListOf())
                }
            })
    }
}
