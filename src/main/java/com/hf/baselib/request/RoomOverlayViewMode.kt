/*
 * Turns each repository request into a fire-and-forget call whose result reaches the UI only
 * through the LiveData fields below. Every method subscribes on the io scheduler, observes on the
 * main thread and is tied to the owner's lifecycle through bindLifecycle before subscribing with
 * an HFHttpObserver. Like, unlike and follow outcomes share wrapRoomOverLayType as string codes,
 * the two comment lists share wrapCommentList, and both deletes share wrapCommentDeleCallBack, so
 * observers cannot tell which request produced a value. Values are published with postValue, which
 * hands them to the main thread; several posts before that hand-off deliver only the last.
 */
package com.hf.baselib.request

import androidx.lifecycle.MutableLiveData
import com.hf.baselib.bean.AddLikeBean
import com.hf.baselib.bean.CommentListBean
import com.hf.baselib.bean.CommentListBeanInfo
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class RoomOverlayViewMode : BaseViewModel<RoomOverlayRepository>() {

    private var tag = "RoomOverlayViewMode"
    /**
     * Status codes: "1" after a follow, "2" after aiPicLike with likeType 0, and "3" after
     * aiPicLike with any other likeType or after deLlike. As a SingleLiveEvent, each code reaches
     * one observer once.
     */
    val wrapRoomOverLayType = SingleLiveEvent<String>()
    /**
     * Holds the parsed like response from addLike, delivered once like the codes above.
     */
    val wrapRoomOverAddLike = SingleLiveEvent<AddLikeBean>()
    //评论列表
    val wrapCommentList: MutableLiveData<CommentListBean> by lazy { MutableLiveData<CommentListBean>() }
    //发表评论回调
    val wrapCommentListCallBack: MutableLiveData<CommentListBeanInfo> by lazy { MutableLiveData<CommentListBeanInfo>() }

    /**
     * Receives server error messages from addLike, aiPicLike, deLlike and both comment-add calls;
     * the value is null when the exception is null.
     */
    val wrapAddCommentErrorCallBack: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * Set to the fixed marker "commentfail" when either comment-list request fails, whatever the
     * cause.
     */
    val failReason: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    /**
     * Shared by AI and regular comment deletion; holds the server's string reply.
     */
    val wrapCommentDeleCallBack: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val wrapAddAiCommentCallBack: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    override fun createRepository(): RoomOverlayRepository {
        return RoomOverlayRepository()
    }

    /**
     * 喜欢
     */
    fun addLike(ruid: String?) {
        // A null or empty id returns before any request, so no LiveData changes. aiPicLike,
        // deLlike and addFollow guard the same way.
        if (ruid.isNullOrEmpty()){
            return
        }
        getRepository().addLike(ruid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<AddLikeBean>() {
                override fun onSucceed(content: AddLikeBean?) {
                    wrapRoomOverAddLike.postValue(content!!)
                }

                override fun onServiceError(e: HFServerException?) {
                    wrapAddCommentErrorCallBack.postValue(e?.message)
                }
            })
    }
    /**
     * 喜欢活动的
     */
    fun aiPicLike(picId: String?,likeType:Int) {
        if (picId.isNullOrEmpty()){
            return
        }
        getRepository().aiPicLike(picId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                override fun onSucceed(content: String?) {
                    // likeType 0 maps to "2" and any other value maps to "3"; for example,
                    // likeType 1 posts the same "3" that deLlike posts.
                    if (likeType == 0){
                        wrapRoomOverLayType.postValue("2")
                    }else{
                        wrapRoomOverLayType.postValue("3")
                    }

                }
                override fun onServiceError(e: HFServerException?) {
                    wrapAddCommentErrorCallBack.postValue(e?.message)
                }
            })
    }

    /**
     * 取消喜欢
     */
    fun deLlike(ruid: String?) {
        if (ruid.isNullOrEmpty()){
            return
        }
        getRepository().deLlike(ruid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                override fun onSucceed(content: String?) {
                    wrapRoomOverLayType.postValue("3")
                }
                override fun onServiceError(e: HFServerException?) {
                    wrapAddCommentErrorCallBack.postValue(e?.message)
                }
            })
    }
    /**
     * 关注
     */
    fun addFollow(ruid: String?) {
        if (ruid.isNullOrEmpty()){
            return
        }
        getRepository().addFollow(ruid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                override fun onSucceed(content: String?) {
                    wrapRoomOverLayType.postValue("1")
                }

                // Server errors for follow are dropped: no LiveData is updated, so the UI receives
                // nothing.
                override fun onServiceError(e: HFServerException) {

                }
            })
    }



    /**
     * This method has no id guard: a null commentId reaches the repository, which sends it as an
     * empty picId. The page number passes through unchanged as the "p" query value.
     */
    fun getAICommentList(commentId: String?, pagNumber: Int) {
        getRepository().getAiComment(commentId, pagNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<CommentListBean>() {
                override fun onSucceed(content: CommentListBean?) {
                    wrapCommentList.postValue(content)
                }

                // Only the marker goes out; the throwable and the isServiceError flag are not
                // forwarded.
                override fun onFail(throwable: Throwable?, isServiceError: Boolean?) {
                    failReason.postValue("commentfail")
                }

                override fun onServiceError(e: HFServerException) {

                }
            })
    }

    /**
     * Same flow as getAICommentList but against the regular comment action; both post to
     * wrapCommentList.
     */
    fun getCommentList(commentId: String?, pagNumber: Int) {
        getRepository().getComment(commentId, pagNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<CommentListBean>() {
                override fun onSucceed(content: CommentListBean?) {
                    wrapCommentList.postValue(content)
                }

                override fun onFail(throwable: Throwable?, isServiceError: Boolean?) {
                    failReason.postValue("commentfail")
                }

                override fun onServiceError(e: HFServerException) {

                }
            })
    }


    /**
     * Leaving tuid at its default "" posts a top-level comment; any other tuid makes the
     * repository send tuid and cid as a reply.
     */
    fun toAiCommentAdd(commentId: String?, msg: String?, tuid: String? = "",cid: String?) {
        getRepository().toAiCommentAdd(commentId, msg, tuid,cid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                override fun onSucceed(content: String?) {
                    wrapAddAiCommentCallBack.postValue(content)
                }

                override fun onFail(throwable: Throwable?, isServiceError: Boolean?) {
                    super.onFail(throwable, isServiceError)
                }

                override fun onServiceError(e: HFServerException?) {
                    wrapAddCommentErrorCallBack.postValue(e?.message)
                }
            })
    }
    fun toAiCommentDele(aiMsgId: String?, msg: String?, tuid: String?) {
        getRepository().toAiCommentDele(aiMsgId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                override fun onSucceed(content: String?) {
                    wrapCommentDeleCallBack.postValue(content)
                }

                // Server errors on deletion are dropped, so wrapCommentDeleCallBack is not updated
                // on failure.
                override fun onServiceError(e: HFServerException) {

                }
            })
    }

    /**
     * tuid, stm and quote are forwarded as given. The repository adds tuid and quote only when
     * tuid is not "", and adds tm only when stm is not "".
     */
    fun toCommentAdd(commentId: String?, msg: String?, tuid: String?,stm: String?,quote: String?) {
        getRepository().toCommentAdd(commentId, msg, tuid,stm,quote)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<CommentListBeanInfo>() {
                // The server's parsed comment record goes to wrapCommentListCallBack.
                override fun onSucceed(content: CommentListBeanInfo?) {
                    wrapCommentListCallBack.postValue(content)
                }

                override fun onFail(throwable: Throwable?, isServiceError: Boolean?) {
                    super.onFail(throwable, isServiceError)
                }

                override fun onServiceError(e: HFServerException?) {
                    wrapAddCommentErrorCallBack.postValue(e?.message)
                }
            })
    }
    /**
     * The result goes to wrapCommentDeleCallBack, which toAiCommentDele also uses; server errors
     * are dropped.
     */
    fun toCommentDele(commentId: String?, msg: String?, tuid: String?) {
        getRepository().toCommentDele(commentId, msg, tuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                override fun onSucceed(content: String?) {
                    wrapCommentDeleCallBack.postValue(content)
                }

                override fun onServiceError(e: HFServerException) {

                }
            })
    }

}
