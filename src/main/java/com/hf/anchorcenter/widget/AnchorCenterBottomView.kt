/*
 * A bottom panel for the anchor center that inflates its layout into itself and wires up three
 * entries: room manager, fans rank, and a backstage entry whose label and target depend on whether
 * the logged-in user is an anchor. The anchor flag is read once, during construction. The
 * companion functions are the click handlers, and each one reports the click to the tracker before
 * navigating.
 */
package com.hf.anchorcenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.router.UserInfoService
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UrlStrs
import com.hf.routerlib.facade.HFRouterManager
import com.hf.usercenter.R
import com.hf.usercenter.databinding.ViewAnchorCenterBottomBinding

/**
 * 主播中心
 */
class AnchorCenterBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * This is set in init before setupViews runs, so setupViews always sees a bound layout.
     */
    var viewBinding: ViewAnchorCenterBottomBinding? = null

    init {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.view_anchor_center_bottom, this)
        viewBinding = ViewAnchorCenterBottomBinding.bind(view)
        setupViews()
    }

    private fun setupViews() {
        val userInfoService =
            HFRouterManager.getInstance().navigation(UserInfoService::class.java)
        val loginUserBean = userInfoService.getLoginUserBean()
        // A missing user, or any value other than 1, counts as not an anchor.
        val isAnchor = loginUserBean?.isAnchor == 1
        viewBinding?.tvAnchorBackstage?.text = if (isAnchor) {
            "我的收益"
        } else {
            context.getString(R.string.anchor_center_sign)
        }

        // A Group does not receive clicks itself, so each view it references gets the same
        // listener.
        viewBinding?.groupAnchorManager?.let { group ->
            setGroupClickListener(group) { view ->
                onRoomManagerClick(this@AnchorCenterBottomView, view)
            }
        }


        viewBinding?.groupAnchorFas?.let { group ->
            setGroupClickListener(group) { view ->
                onFansRankClick(view)
            }
        }


        // isAnchor is the value captured at construction, so if the user's status changes later,
        // the old label and target stay until this view is rebuilt.
        viewBinding?.clAnchorBackstage?.setOnClickListener { view ->
            onBackstageClick(isAnchor, this@AnchorCenterBottomView, view)
        }
    }

    // 给 Group 引用的每个子 View 设置同一个点击监听
    private fun setGroupClickListener(group: Group, listener: OnClickListener) {
            // This runs from init, before the view is attached, so rootView is this view itself
            // and the ids are looked up within the inflated layout.
            group.referencedIds.forEach { id ->
                group.rootView.findViewById<View>(id).setOnClickListener(listener)
            }
    }

    companion object {

        @JvmStatic
        fun onRoomManagerClick(view: AnchorCenterBottomView, view2: View) {

            Tracker.onClick(view2)


            val context = view.context

            context?.let {
                HFRouterManager.getInstance()
                    .navigateTo(it, "/usercenter/AnchorRoomManagerActivity")
            }
        }

        private fun onFansRankClick(view: View) {
            Tracker.onClick(view)

            IntentUtils.startFullScreenH5Activity(UrlStrs.H5URL_FANS_RANK)
        }


        @JvmStatic
        fun onBackstageClick(isAnchor: Boolean, view: AnchorCenterBottomView, view2: View) {

            Tracker.onClick(view2)


            // The page and title are chosen by the same test as the label in setupViews, so the
            // opened page matches the text shown.
            val url = if (isAnchor) UrlStrs.ANCHOR_CENTER_IN_COME else UrlStrs.ANCHOR_CENTER_SIGN
            val title = if (isAnchor) "我的收益" else view.context.getString(R.string.anchor_center_sign)
            IntentUtils.startEventActivity(url, title)
        }
    }
}
