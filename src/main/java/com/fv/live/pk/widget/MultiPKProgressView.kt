/*
 * Shows the progress of a multi-user PK round: a grid of user entries, a round countdown, and
 * close and again buttons. setMultiPKData should be called first to store ruid, set the grid
 * columns and set the margins. Each refreshMultiPKData call then stores the round data and
 * recomputes owner status. It runs setMultiPkData to update the buttons and timer, then margins,
 * the champion flag and the adapter list.
 */
package com.fv.live.pk.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.fv.live.connectseat.bean.ConnectPk1570Bean
import com.fv.live.connectseat.bean.UserPkInfo
import com.fv.live.pk.adapter.MultiPKProgressAdapter
import com.fv.live.pk.databinding.ViewMultiPkProgressBinding
import com.hf.baselib.utils.CollectionUtils
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog

class MultiPKProgressView(context: Context) :
    BasePkView(context) {
    private var pkData //底层数据内容。
            : ConnectPk1570Bean? = null
    private var isOwner //当前用户是否为房主
            = false
    /**
     * Stays empty until setMultiPKData; refreshMultiPKData compares the login uid and the data's
     * rid against it to set isOwner.
     */
    private var ruid = ""
    private val adapter: MultiPKProgressAdapter by lazy {
        MultiPKProgressAdapter()
    }

    private var binding: ViewMultiPkProgressBinding? = null

    init {
        // Inflating with attachToRoot true makes the layout's views children of this view.
        binding = ViewMultiPkProgressBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.recyclerView?.adapter = adapter
        binding?.run {

            //再次PK(继续多人联峰,触发游戏下一局)
            hfPkAgain.setOnClickListener {
                Tracker.onClick(it)
                // Zeroing residueTime and stopping the countdown before acting means a later
                // refresh with a nonzero ltm restarts the timer.
                viewPkTimer?.run {
                    residueTime = 0
                    stopTimer()
                }
                // Does nothing beyond stopping the timer if no againCallBack has been set.
                againCallBack?.onGameAgain(3, "0", "")
            }
            //退出多人联峰
            hfPkClose.setOnClickListener {
                Tracker.onClick(it)
                viewPkTimer?.run {
                    residueTime = 0
                    stopTimer()
                }
                sendPkOverEvent(3)
            }
        }

    }


    private fun setMultiPkData(hasMaiXuChange: Boolean) {
        pkData?.run {
            // curnum, num and ltm must be non-null, or the !! operator throws
            // NullPointerException.
            val curnum = curnum!!
            val num = num!!
            //刷新游戏进度
            showGameEndView(
                false,
                curnum,
                num,
                false
            )
            //刷新本局游戏的进行事件
            val pkTime = ltm!!
            // The countdown restarts only when ltm differs from the remaining time. For example,
            // ltm 30 with residueTime 30 leaves the running countdown alone.
            if (pkTime.toLong() != binding?.viewPkTimer?.residueTime) {
                binding?.viewPkTimer?.countDownTime(pkTime, 0, 3)
            }
            //游戏结束
            if (state == 0) {
                // When state is 0 the round has ended: the timer is reset and the end buttons are
                // shown. Only non-owners then get a new 60 countdown.
                binding?.viewPkTimer?.setTimerDefault()
                showGameEndView(
                    true,
                    curnum,
                    num,
                    hasMaiXuChange
                )
                if (!isOwner) {
                    binding?.viewPkTimer?.countDownTime(
                        60,
                        1,
                        3
                    )
                }
            }
        }
    }

    /**
     * 获取最高票数，设置冠军
     *
     * @param userlist
     */
    fun markChampion(userlist: List<UserPkInfo>) {
        if (CollectionUtils.isEmpty(userlist)) {
            return
        }
        // Only the first entry is checked, and a null nums throws. If it is positive, that entry
        // gets currentChampion 1; no sorting is done and other entries keep their current value.
        val first = userlist[0].nums!!
        val firstNums = if (first > 0) first else null
        firstNums?.run {
            //根据分数计算冠军
            userlist[0].currentChampion = 1
        }
    }

    /**
     * 根据人数，设置左右边距
     *
     * @param count
     */
    fun updateMargins(count: Int) {
        // The cast throws if binding is null or the list's params are not ConstraintLayout params.
        val layoutParams = binding?.recyclerView?.layoutParams as ConstraintLayout.LayoutParams
        // For example, 3 users get 76dp on each side, 4 users get 46dp, and any other count gets
        // 0.
        when (count) {
            3 -> {
                layoutParams.leftMargin = DensityUtil.dip2px(76f)
                layoutParams.rightMargin = DensityUtil.dip2px(76f)
            }
            4 -> {
                layoutParams.leftMargin = DensityUtil.dip2px(46f)
                layoutParams.rightMargin = DensityUtil.dip2px(46f)
            }
            else -> {
                layoutParams.leftMargin = DensityUtil.dip2px(0f)
                layoutParams.rightMargin = DensityUtil.dip2px(0f)
            }
        }
        // Assigning the params again makes the new margins take effect.
        binding?.recyclerView?.layoutParams = layoutParams
    }


    /**
     * 根据本局是否结束，显示关闭和再次联峰按钮
     */
    fun showGameEndView(breakGame: Boolean, ct: Int, nm: Int, hasMaiXuChange: Boolean) {
        HFLog.d("MultiPKProgressView", "showGameEndView: $breakGame----$ct---$nm")
        //游戏结束,
        binding?.hfPkClose?.visibility = if (breakGame) VISIBLE else INVISIBLE

        //多人联峰实现再次联峰
        binding?.hfPkAgain?.visibility =
            if (!breakGame || !isOwner || hasMaiXuChange) GONE else VISIBLE
    }

    /**
     * 刷新多人联峰数据
     *
     * @param pkData
     * @param hasMaiXuChange
     */
    fun refreshMultiPKData(pkData: ConnectPk1570Bean, hasMaiXuChange: Boolean) {
        this.pkData = pkData
        // Recomputed on every refresh, so it needs ruid from an earlier setMultiPKData call.
        isOwner = UserInfoUtils.getLoginUid() == ruid && TextUtils.equals(pkData.rid, ruid)
        //刷新数据
        setMultiPkData(hasMaiXuChange)

        //设置新间距ConstraintLayout
        pkData.userlist?.let {
            // This step runs only for a non-null userlist. Margins follow the list size here,
            // while the grid's column count stays at the userCount given to setMultiPKData.
            updateMargins(it.size)

            //设置冠军
            markChampion(it)

            //刷新用户
            adapter.setList(it)
        }

    }

    fun setMultiPKData(ruid: String, userCount: Int) {
        this.ruid = ruid
        updateMargins(userCount)
        context?.let {
            //设置列表数量，横向排列
            val gridLayoutManager = GridLayoutManager(it, userCount)
            binding?.recyclerView?.layoutManager = gridLayoutManager

            adapter.ruid = ruid
        }
    }
    companion object {
        const val TAG = "MultiPKProgressView"
    }



}
