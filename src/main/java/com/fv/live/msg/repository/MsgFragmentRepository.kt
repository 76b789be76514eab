/*
 * Wraps the message-screen backend calls as suspend functions returning a nullable
 * HttpContentBean. Each method fills a parameter map, creates a MsgApi proxy from the coroutine
 * JSON Retrofit and returns the call's result unchanged. Most methods name the server script in
 * "padapi". getBlockStatus and getSendTips instead pass the script name as a separate argument.
 * getIMToken, setIMRange and imBlackList send no script name at all, so MsgApi alone decides their
 * endpoint. Key naming also differs: imBlack and addApplyFriend put the target under "uid", while
 * the others use "tuid".
 */
package com.fv.live.msg.repository

import com.fv.live.msg.bean.BlackListBean
import com.fv.live.msg.bean.IMBlockStatusBean
import com.fv.live.msg.bean.IMInitMsg
import com.fv.live.msg.bean.IMSendTipsBean
import com.fv.live.msg.bean.IMTokenBean
import com.fv.live.msg.request.MsgApi
import com.hf.baselib.bean.FrienListdBean
import com.hf.baselib.bean.ImFriendBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository

class MsgFragmentRepository : BaseRepository() {
    /**
     * 获取IM Token
     */
    suspend fun getIMToken(): HttpContentBean<IMTokenBean>? {
        // Unlike IMConfigRepository.getIMToken, this returns the token response to the caller
        // rather than connecting.
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit().create(MsgApi::class.java)
            .getToken()
    }

    /**
     * 账号关注
     */
    suspend fun addFollow(uid: String): HttpContentBean<String>? {
        val params = HashMap<String, String>()
        params["tuid"] = uid
        // follow_method is always sent as "0", so callers cannot choose another value here.
        params["follow_method"] = "0"
        params["padapi"] = "coop-mobile-follow_add.php"
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit().create(MsgApi::class.java)
            .addFollow(params)
    }

    /**
     * IM 初始化信息
     */
    suspend fun getInitMsg(tuid: String): HttpContentBean<IMInitMsg>? {
        val params = HashMap<String, String>()
        params["tuid"] = tuid
        params["padapi"] = "im-rc-init.php"
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit().create(MsgApi::class.java)
            .getInitMsg(params)
    }


    //获取IM置灰时间
    suspend fun getBlockStatus(errorCode: Int?): HttpContentBean<IMBlockStatusBean>? {
        // A null errorCode is sent as an empty string rather than being left out.
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit().create(MsgApi::class.java)
            .getBlockStatus("im-rc-getBlockStatus.php", errorCode?.toString() ?: "")
    }

    //设置IM范围
    suspend fun setIMRange(state: Int, stateVal: Int): HttpContentBean<String>? {
        // The values go in as Ints, unlike most maps in this class, and no padapi key is added.
        val params = HashMap<String, Int>()
        params["state"] = state
        params["stateVal"] = stateVal
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit().create(MsgApi::class.java)
            .setIMRange(params)
    }

    //搜索好友
    suspend fun addFriend(rid: String): HttpContentBean<List<FrienListdBean>>? {
        // The rid value goes to the search script, and the response is a list of FrienListdBean.
        val params = HashMap<String, String>()
        params["rid"] = rid
        params["padapi"] = "im-rc-search.php"
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit().create(MsgApi::class.java)
            .searFriendList(params)
    }

    //删除好友
    suspend fun delFriend(tuid: String): HttpContentBean<String>? {
        val params = HashMap<String, String>()
        params["tuid"] = tuid
        params["padapi"] = "im-rc-delFriend.php"
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit().create(MsgApi::class.java)
            .delFriend(params)
    }

    //添加好友通知申请
    suspend fun nofifyFriendList(): HttpContentBean<ImFriendBean>? {
        val params = HashMap<String, String>()
        // The page is fixed at "1", so only the first page of applications is fetched.
        params["page"] = "1"
        params["padapi"] = "im-rc-applyList.php"
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit().create(MsgApi::class.java)
            .addFriendList(params)
    }

    //处理好友申请
    suspend fun addApplyFriend(tuid: String, act: String): HttpContentBean<String>? {
        val params = HashMap<String, String>()
        // The target goes under "uid", not "tuid". act is forwarded unchanged.
        params["uid"] = tuid
        params["act"] = act
        params["padapi"] = "im-rc-opeartorApply.php"
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit().create(MsgApi::class.java)
            .addFriend(params)
    }

    //添加好友申请
    suspend fun addFriendSend(rid: String): HttpContentBean<String>? {
        // The rid argument is sent as "tuid". This uses the same MsgApi.addFriend call as
        // addApplyFriend, and only the padapi value differs.
        val params = HashMap<String, String>()
        params["tuid"] = rid
        params["padapi"] = "im-rc-applyFriend.php"
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit().create(MsgApi::class.java)
            .addFriend(params)
    }

    /**
     * IM 黑名单
     */
    suspend fun imBlack(
        act: String,
        tuid: String
    ): HttpContentBean<String>? {
        val params = HashMap<String, String>()
        // act is passed through as given, and the target goes under "uid".
        params["act"] = act
        params["uid"] = tuid
        params["padapi"] = "im-rc-black.php"
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit().create(MsgApi::class.java)
            .imBlack(params)
    }

    suspend fun imBlackList(
        page: Int,
        all: Int
    ): HttpContentBean<BlackListBean>? {
        // page and all are sent as Ints with no padapi key, whereas getImMyFrendList sends the
        // same keys as strings.
        val params = HashMap<String, Int>()
        params["page"] = page
        params["all"] = all
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit().create(MsgApi::class.java)
            .imBlackList(params)
    }

    suspend fun getSendTips(tuid: String): HttpContentBean<IMSendTipsBean>? {
        // The script name travels as its own argument, and the map carries only tuid.
        val params = HashMap<String, String>()
        params["tuid"] = tuid
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit().create(MsgApi::class.java)
            .getSendTips(
                "im-rc-getTips.php",
                params
            )
    }

    /**
     * 获取好友列表
     */
    suspend fun getImMyFrendList(
        page: Int,
        all: Int
    ): HttpContentBean<ImFriendBean>? {
        // page and all are converted to strings, and act is fixed to "friend".
        val params = HashMap<String, String>()
        params["page"] = page.toString()
        params["all"] = all.toString()
        params["act"] = "friend"
        params["padapi"] = "im-rc-getFriend.php"
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit().create(MsgApi::class.java)
            .getImMyFrendList(params)
    }
}
