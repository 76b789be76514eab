/*
 * Binds public chat messages in a room chat list, as the shared base for the row delegates that
 * render each message type. It gives its subclasses the room control view model and maps a
 * message's sender into a UserBean. It also builds the clickable spans that the style handler puts
 * into chat text: each span draws in white without underline and handles clicks. Each span click
 * first drops a fast double click, then runs its own checks on the room, the login and the route.
 * Sender name clicks go back to the PublicChatListener.
 */
package com.fv.live.room.publicchat.delegate

import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.publicchat.PublicChatListener
import com.fv.live.room.publicchat.listener.OnPublicChatStyleListener
import com.fv.live.room.publicchat.listener.SetClickableSpanListener
import com.fv.live.room.viewmodel.RoomControlViewModel
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.bean.UserBean
import com.hf.baselib.consts.IdPropertyUtil
import com.hf.baselib.recyclerview.base.ItemViewDelegate
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.FastDoubleClickUtil
import com.hf.baselib.utils.UserInfoUtils
import com.hjq.toast.Toaster
import com.mh.routersys.RouterDispatcher
import java.lang.ref.WeakReference

abstract class PublicChatBaseDelegate(
    val lifecycleOwnerParam: LifecycleOwner,
    val owner: ViewModelStoreOwner,
    val anchorUid: String,
    val chatListener: PublicChatListener
) : ItemViewDelegate<RoomMsgBean>, OnPublicChatStyleListener {

    /**
     * The listener is held weakly here, so a click that arrives after the reference has been
     * cleared is dropped silently.
     */
    private var chatListenerRef: WeakReference<PublicChatListener>? =
        WeakReference(chatListener)

    /**
     * ViewModelProvider returns the same instance for the same store owner, so delegates built
     * with one owner share this room state.
     */
    val roomControlViewModel: RoomControlViewModel =
        ViewModelProvider(owner).get(RoomControlViewModel::class.java)

    /**
     * Given to the style handler through getSetClickableSpanListener and run when a user name span
     * in a message is tapped.
     */
    private var clickableSpanListener: SetClickableSpanListener? =
        SetClickableSpanListener { bean: UserBean, broadcast: String? ->
            val id = bean.id
            // Ids for which IdPropertyUtil.isNotClickableWithShowWealth returns true are never
            // forwarded, so tapping those names does nothing.
            if (!IdPropertyUtil.isNotClickableWithShowWealth(id)) {
                chatListenerRef?.get()?.let {
                    it.onSetClickableSpan(bean, broadcast)
                }
            }
        }

    override fun getUid(): String = anchorUid

    override fun getLifecycleOwner(): LifecycleOwner = lifecycleOwnerParam

    override fun getViewModelStoreOwner(): ViewModelStoreOwner? = owner

    /**
     * Copies the sender fields of a message into a new UserBean: fid becomes id, frid becomes rid
     * and from becomes alias.
     */
    fun generateUserInfoBean(itemBean: RoomMsgBean): UserBean {
        val userBean = UserBean()
        userBean.id = itemBean.fid
        userBean.rid = itemBean.frid
        userBean.alias = itemBean.from
        return userBean
    }

    override fun getSetClickableSpanListener(): SetClickableSpanListener? = clickableSpanListener

    /**
     * TextUtils.equals compares by content, so the login user counts as in their own room when the
     * current login uid equals the anchor uid.
     */
    override fun isLoginUserInOwnRoom(): Boolean {
        return TextUtils.equals(anchorUid, UserInfoUtils.loginUid)
    }

    override fun onTypeClick(rid: String?, ruid: String?): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Setting a transparent highlight color stops the TextView from flashing a tap
                // highlight over the span.
                Tracker.onClick(widget)
                (widget as TextView).highlightColor =
                    widget.context.resources.getColor(
                        R.color.transparent
                    )
                //一般用户快速双击屏蔽
                if (FastDoubleClickUtil.isFastDoubleClick()) return
                // && binds tighter than ||, so this reads as (rid matches login rid) or (ruid
                // matches login uid), e.g. rid empty but ruid equal to loginUid still blocks the
                // jump.
                if (!rid.isNullOrEmpty() && rid == UserInfoUtils.loginRid
                    || !ruid.isNullOrEmpty() && ruid == UserInfoUtils.loginUid
                ) {
                    Toaster.showShort("当前不支持跳转房间")
                    return
                }
                // Any other room gets only a short toast here and no navigation.
                Toaster.showShort("跳转房间弹框")
            }

            /**
             * If no context is available the paint keeps its current color, but the underline is
             * still removed.
             */
            override fun updateDrawState(ds: TextPaint) {
                ContextHolder.getContext()?.let {
                    ds.color = ContextCompat.getColor(it, com.hf.baselib.R.color.white)
                }
                ds.isUnderlineText = false
            }
        }
    }

    /**
     * On a click this span only runs the double click and own room checks, and then returns
     * without doing anything more.
     */
    override fun onTypeClick(url: String?, openType: Int): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                Tracker.onClick(widget)
                (widget as TextView).highlightColor =
                    widget.context.resources.getColor(
                        R.color.transparent
                    )
                //一般用户快速双击屏蔽
                if (FastDoubleClickUtil.isFastDoubleClick()) return

                //是否是登录主播   点击后，直接返回，无法进到该主播房间
                if (isLoginUserInOwnRoom()) return
            }

            override fun updateDrawState(ds: TextPaint) {
                ContextHolder.getContext()?.let {
                    ds.color = ContextCompat.getColor(it, com.hf.baselib.R.color.white)
                }
                ds.isUnderlineText = false
            }
        }
    }

    /**
     * Builds a span that hands its route string to RouterDispatcher once the user is logged in.
     */
    override fun onAndroidRouteClick(androidRout: String?): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                Tracker.onClick(widget)
                (widget as TextView).highlightColor = widget.context.resources.getColor(R.color.transparent)
                //一般用户快速双击屏蔽
                if (FastDoubleClickUtil.isFastDoubleClick()) return
                //登录判断
                if (!UserInfoUtils.isLogin()) {
                    // Logged out users get no prompt here; the click simply ends.
                    return
                }
                // A null or empty route is ignored, so the dispatcher never receives a blank
                // route.
                if (!androidRout.isNullOrEmpty()) {
                    RouterDispatcher.getInstance().executeRouter(widget.context, androidRout)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ContextHolder.getContext()?.let {
                    ds.color = ContextCompat.getColor(it, com.hf.baselib.R.color.white)
                }
                ds.isUnderlineText = false
            }
        }
    }

    /**
     * After the same double click and own room checks, a logged out user gets a short login toast;
     * a logged in user gets nothing further.
     */
    override fun onRedirectClick(url: String?, openType: Int): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                Tracker.onClick(widget)
                (widget as TextView).highlightColor = widget.context.resources.getColor(R.color.transparent)
                //一般用户快速双击屏蔽
                if (FastDoubleClickUtil.isFastDoubleClick()) return

                //是否是登录主播   点击后，直接返回，无法进到该主播房间
                if (isLoginUserInOwnRoom()) return

                if (!UserInfoUtils.isLogin()) {
                    Toaster.showShort("去登录")
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ContextHolder.getContext()?.let {
                    ds.color = ContextCompat.getColor(it, com.hf.baselib.R.color.white)
                }
                ds.isUnderlineText = false
            }
        }
    }

    /**
     * Fake bold works on the TextPaint, so it thickens the text that is already set without
     * switching to a bold typeface.
     */
    fun setFakeBoldText(vararg textViews: TextView) {
        textViews.forEach {
            it.paint.isFakeBoldText = true
        }
    }

    /**
     * Empty hook that subclasses can override to free their own resources.
     */
    open fun destroy() {
    }

}
