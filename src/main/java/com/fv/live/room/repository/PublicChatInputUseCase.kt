/*
 * Keeps the chat input's five common emotions in step with the emotion parser and wraps the emoji
 * network calls. getCommonUseEmotions reads the parser's stored list, keeps entries that still
 * exist, fills the result up to five and emits it. updateCommonUseEmotion records sent emotions by
 * refreshing their usedTime or replacing the least recently used entry, then sorts the list and
 * hands it back to the parser. The remaining suspend calls fetch emoji privileges, room emoji
 * config and recommendations, and send a random interactive emoji.
 */
package com.fv.live.room.repository

import android.text.TextUtils
import com.fv.live.room.publicchat.PhoneEmotionParser
import com.fv.live.room.publicchat.bean.EmojiPrivilege
import com.fv.live.room.publicchat.bean.EmojiResEntity
import com.fv.live.room.publicchat.bean.EmotionShowInfo
import com.fv.live.room.publicchat.bean.InteractiveEmojiSendResult
import com.fv.live.room.publicchat.bean.RecommendedEmojiBean
import com.fv.live.room.publicchat.emotion.InteractiveEmojiApi
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.utils.CollectionUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers

class PublicChatInputUseCase : BaseRepository() {

    val tag = "PublicChatInputUseCase"

    companion object {
        /**
         * Runs on the io thread inside the Observable built by getCommonUseEmotions and emits the
         * finished list once through onNext.
         */
        private fun emitCommonUseEmotions(useCase: PublicChatInputUseCase, observer: ObservableEmitter<MutableList<EmotionShowInfo>>) {
            val commonUseEmotionList = useCase.getCommonUseEmotionList()
            var needUpdate = false
            val resultList: MutableList<EmotionShowInfo> = ArrayList()
            for (emotionShowInfo in commonUseEmotionList) {
                // An entry is kept only if the parser can still resolve its text; otherwise
                // addToCommonEmotion is called on the result list and the stored list is marked
                // for rewrite.
                if (useCase.isEmotionExist(emotionShowInfo.text)) {
                    resultList.add(emotionShowInfo)
                } else {
                    PhoneEmotionParser.getInstance().addToCommonEmotion(resultList)
                    needUpdate = true
                }
                // Scanning stops once five entries are collected, so any stored entries after that
                // point are ignored.
                if (resultList.size == 5) {
                    break
                }
            }
            if (resultList.size < 5) {
                // Pads the shortfall with one addToCommonEmotion call per missing slot; for
                // example, three kept entries give addCount 2 and two calls.
                val addCount = 5 - resultList.size
                var index = 0
                while (index < addCount) {
                    PhoneEmotionParser.getInstance().addToCommonEmotion(resultList)
                    needUpdate = true
                    index++
                }
            }
            HFLog.d("getCommonUseEmotions", "-observer---$resultList")
            // The parser's stored list is rewritten only when an entry was dropped or padding ran.
            if (needUpdate) {
                PhoneEmotionParser.getInstance().updateCommonUsedEmotionList(resultList)
            }
            observer.onNext(resultList)
        }
    }

    fun getCommonUseEmotionList(): MutableList<EmotionShowInfo> {
        val list = PhoneEmotionParser.getInstance().commonUsedEmotionList
        HFLog.d("getCommonUseEmotions", "-getCommonUseEmotionList---$list")
        // The !! throws NullPointerException if the parser returns no list, so every caller needs
        // that list to be present.
        return list!!
    }

    private fun isEmotionExist(name: String?): Boolean {
        val info = PhoneEmotionParser.getInstance().getEmotionShowInfo(name)
        HFLog.d("getCommonUseEmotions", "-isEmotionExit---$info")
        return info != null
    }

    /**
     * Picks the entry with the smallest usedTime, taking the first one on ties because the
     * comparison is strict. With usedTimes 300, 100 and 200, the 100 entry is removed, and newEmo
     * is stamped with the current time and appended. On an empty list nothing is added.
     */
    private fun replaceLeastRecentEmotion(newEmo: EmotionShowInfo) {
        val currentCommonEmotionList: MutableList<EmotionShowInfo> = getCommonUseEmotionList()
        if (!currentCommonEmotionList.isNullOrEmpty()) {
            // 拿到使用日均最早的emotion，用来替换
            var leastRecentEmotionShowInfo = currentCommonEmotionList[0]
            var smallestUsedTime = leastRecentEmotionShowInfo.usedTime
            for (entry in currentCommonEmotionList) {
                // 使用时间长的、更久远的时间，数值更小（意味着上次最后使用时间更久）
                if (smallestUsedTime > entry.usedTime) {
                    smallestUsedTime = entry.usedTime
                    leastRecentEmotionShowInfo = entry
                }
            }
            // 替换最久未使用的;
            if (leastRecentEmotionShowInfo != null && currentCommonEmotionList.remove(leastRecentEmotionShowInfo)) {
                newEmo.usedTime = System.currentTimeMillis()
                currentCommonEmotionList.add(newEmo)
                HFLog.dToFile(tag, "--表情发送后--替换存储时间最长的那个元素----新：${newEmo.text}---旧：${leastRecentEmotionShowInfo.text}")
            }
        }
    }

    /**
     * 更新缓存列表中对应表情的使用时间
     */
    private fun touchEmotionUsedTime(newText: String?) {
        val currentCommonEmotionList = getCommonUseEmotionList()
        run breaking@{
            for (emo in currentCommonEmotionList) {
                // Matches by text with TextUtils.equals, which treats two nulls as equal, and
                // updates only the first match.
                if (TextUtils.equals(newText, emo.text)) {
                    HFLog.dToFile(tag, "--表情发送后--表情存在于缓存列表中，则更新使用时间----：$newText")
                    emo.usedTime = System.currentTimeMillis()
                    return@breaking
                }
            }
        }
    }

    /**
     * 获取常用表情（最近使用的前5个）
     */
    fun getCommonUseEmotions(): Observable<MutableList<EmotionShowInfo>> {
        // The work starts anew on each subscription, runs on the io scheduler and delivers on the
        // Android main thread.
        return Observable.create<MutableList<EmotionShowInfo>> { observer ->
            emitCommonUseEmotions(this@PublicChatInputUseCase, observer)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun updateCommonUseEmotion(newEmotions: List<EmotionShowInfo>?) {
        var currentCommonEmotionList = getCommonUseEmotionList()
        // Null or empty input returns here without touching the stored list.
        if (CollectionUtils.isEmpty(newEmotions)) return
        val tempSet: MutableList<EmotionShowInfo> = mutableListOf()
        // Duplicates in the input are dropped using equals, keeping the order in which they were
        // first seen.
        newEmotions?.forEach { EmotionShowInfo ->
            if (!tempSet.contains(EmotionShowInfo)) {
                tempSet.add(EmotionShowInfo)
            }
        }
        if (tempSet.isEmpty()) return
        if (currentCommonEmotionList.isEmpty()) {
            currentCommonEmotionList = mutableListOf()
        }
        val copyList = mutableListOf<EmotionShowInfo>()
        // Membership is checked against this snapshot taken before the loop, so replacements made
        // during the loop never change which branch a later item takes.
        copyList.addAll(currentCommonEmotionList)
        tempSet.forEach { newEmotionItem ->
            if (copyList.contains(newEmotionItem)) {
                // 已存在，则更新对应的usedTime
                touchEmotionUsedTime(newEmotionItem.text)
            } else {
                // 不存在，则用新的替换最久远的
                replaceLeastRecentEmotion(newEmotionItem)
            }
        }
        // 按使用时间倒序排列
        if (currentCommonEmotionList.size > 1) {
             // Most recent first: usedTimes 100, 300 and 200 become 300, 200 and 100.
             currentCommonEmotionList.sortByDescending { it.usedTime }
        }
        // 更新内存中的表情列表
        HFLog.d(tag, "---updateCommonUseEmotion-$currentCommonEmotionList")
        // Hands the sorted list to updateCommonUsedEmotionList, the same parser method
        // emitCommonUseEmotions uses to store its result.
        PhoneEmotionParser.getInstance().updateCommonUsedEmotionList(currentCommonEmotionList)
    }

    suspend fun getEmojiPrivileges(roomUid: String): HttpContentBean<List<EmojiPrivilege>>? {
        // Privileges are requested for one room via ruid, together with the login uid and ticket.
        val params = hashMapOf(
                "padapi" to "emoji-getPrivilege.php",
                "ruid" to roomUid,
                "logiuid" to UserInfoUtils.getLoginUid(),
                "encpass" to UserInfoUtils.getTicket()
        )

        val coroutineJsonnRetrofit = HFNetWorkManager.getInstance().coroutineJsonnRetrofit
        val create = coroutineJsonnRetrofit.create(InteractiveEmojiApi::class.java)
        return create.getEmojiPrivileges(params)

    }

    suspend fun getRoomEmojiConfig(roomUid: String): HttpContentBean<List<EmojiResEntity>>? {
        val coroutineJsonnRetrofit = HFNetWorkManager.getInstance().coroutineJsonnRetrofit
        val create = coroutineJsonnRetrofit.create(InteractiveEmojiApi::class.java)
        // first parameter keeps its default value
        return create.getRoomConfig(roomUid = roomUid)
    }


    suspend fun getRecommendedEmotions(): HttpContentBean<List<RecommendedEmojiBean>>? {
        val coroutineJsonnRetrofit = HFNetWorkManager.getInstance().coroutineJsonnRetrofit
        val create = coroutineJsonnRetrofit.create(InteractiveEmojiApi::class.java)
        return create.getRecommendedEmotions()
    }

    suspend fun sendInteractiveEmoji(tabId: String, emojiId: String): HttpContentBean<InteractiveEmojiSendResult>? {
        // Sends the tab and emoji ids along with the login credentials.
        val params = hashMapOf(
                "padapi" to "emoji-sendRandom.php",
                "logiuid" to UserInfoUtils.getLoginUid(),
                "encpass" to UserInfoUtils.getTicket(),
                "tabId" to tabId,
                "emojiId" to emojiId
        )
        val coroutineJsonnRetrofit = HFNetWorkManager.getInstance().coroutineJsonnRetrofit
        val create = coroutineJsonnRetrofit.create(InteractiveEmojiApi::class.java)
        return create.sendRandom(params)
    }

}
