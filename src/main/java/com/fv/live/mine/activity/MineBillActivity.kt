/*
 * Hosts a four-page bill screen in which a ViewPager2 holds the income, send, recharge and use
 * fragments, and four text tabs above it mirror the selected page. initView sizes the status-bar
 * spacer, then builds the pager and wires the listeners. A swipe (through onPageSelected) and a
 * tab tap both end in updateTabStyle, which highlights the tab whose index matches the fragment's
 * place in the list. showTaxDetail is a public helper that formats a bill item's tax fields into a
 * confirm dialog.
 */
package com.fv.live.mine.activity

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.mine.bean.MineBillListBean
import com.fv.live.mine.databinding.ActivityMineBillBinding
import com.fv.live.mine.fragment.BillIncomeFragment
import com.fv.live.mine.fragment.BillRechargeFragment
import com.fv.live.mine.fragment.BillSendFragment
import com.fv.live.mine.fragment.BillUseFragment
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.DialogUtils
import com.hf.baselib.widget.CustomTitleBarView
import com.hf.baselibcore.tools.ScreenTools
import com.hjq.toast.Toaster

@Route(path = "/mine/MineBillActivity")
class MineBillActivity : BaseViewBindingActivity<ActivityMineBillBinding>() {

    /**
     * Filled once by initPager, and its order defines page indices 0 to 3; the tab listeners and
     * updateTabStyle hardcode these indices, so reordering entries means changing those indices
     * too.
     */
    val fragments = ArrayList<Fragment>()

    override fun initView() {
        // Gives the spacer view the full screen width and the status bar's height, so the content
        // below starts under the system status bar.
        val layoutParams = ConstraintLayout.LayoutParams(ScreenTools.getScreenWidth(this), AppInfoUtils.getStatusBar())
        binding.statusBar.layoutParams = layoutParams

        initPager()
        initListener()
    }

    override fun initData() {
    }

    private fun initPager() {
        fragments.add(BillIncomeFragment())
        fragments.add(BillSendFragment())
        fragments.add(BillRechargeFragment())
        fragments.add(BillUseFragment())

        // The adapter keeps a reference to this same list, so its page count is the list size,
        // four here.
        binding.vpMineBill.adapter = MineBillPagerAdapter(this, fragments)
        // Swiping lands here and keeps the tab highlight in step with the page; tab taps set
        // currentItem and also call updateTabStyle directly.
        binding.vpMineBill.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTabStyle(position)
            }
        })
    }

    private fun initListener() {
        binding.viewTitleBar.setOnViewClick(object : CustomTitleBarView.onViewClick {
            override fun leftClick() {
                finish()
            }

            override fun rightClick() {
                super.rightClick()
                Toaster.showShort("清除成功")
            }
        })

        // Each tab tap jumps the pager to a fixed index; for example, tapping recharge sets page
        // 2, which is BillRechargeFragment in fragments.
        binding.tvBillIncome.setOnClickListener {
            Tracker.onClick(it)
            binding.vpMineBill.currentItem = 0
            updateTabStyle(0)
        }

        binding.tvBillSend.setOnClickListener {
            Tracker.onClick(it)
            binding.vpMineBill.currentItem = 1
            updateTabStyle(1)
        }

        binding.tvBillRecharge.setOnClickListener {
            Tracker.onClick(it)
            binding.vpMineBill.currentItem = 2
            updateTabStyle(2)
        }

        binding.tvBillUse.setOnClickListener {
            Tracker.onClick(it)
            binding.vpMineBill.currentItem = 3
            updateTabStyle(3)
        }
    }

    /**
     * Highlights exactly one tab: the selected one gets color_ff4d78 text on the
     * shape_ffcfdb_radius5 background, and the other three get color_797979 text on the white
     * shape. A type outside 0..3 matches no branch and leaves every style unchanged.
     */
    fun updateTabStyle(type: Int) {
        when (type) {
            0 -> {
                binding.tvBillIncome.setTextColor(getColor(R.color.color_ff4d78))
                binding.tvBillIncome.setBackgroundResource(R.drawable.shape_ffcfdb_radius5)

                binding.tvBillSend.setTextColor(getColor(R.color.color_797979))
                binding.tvBillSend.setBackgroundResource(R.drawable.shape_white_radius5)

                binding.tvBillRecharge.setTextColor(getColor(R.color.color_797979))
                binding.tvBillRecharge.setBackgroundResource(R.drawable.shape_white_radius5)

                binding.tvBillUse.setTextColor(getColor(R.color.color_797979))
                binding.tvBillUse.setBackgroundResource(R.drawable.shape_white_radius5)
            }

            1 -> {
                binding.tvBillIncome.setTextColor(getColor(R.color.color_797979))
                binding.tvBillIncome.setBackgroundResource(R.drawable.shape_white_radius5)

                binding.tvBillSend.setTextColor(getColor(R.color.color_ff4d78))
                binding.tvBillSend.setBackgroundResource(R.drawable.shape_ffcfdb_radius5)

                binding.tvBillRecharge.setTextColor(getColor(R.color.color_797979))
                binding.tvBillRecharge.setBackgroundResource(R.drawable.shape_white_radius5)

                binding.tvBillUse.setTextColor(getColor(R.color.color_797979))
                binding.tvBillUse.setBackgroundResource(R.drawable.shape_white_radius5)
            }

            2 -> {
                binding.tvBillIncome.setTextColor(getColor(R.color.color_797979))
                binding.tvBillIncome.setBackgroundResource(R.drawable.shape_white_radius5)

                binding.tvBillSend.setTextColor(getColor(R.color.color_797979))
                binding.tvBillSend.setBackgroundResource(R.drawable.shape_white_radius5)

                binding.tvBillRecharge.setTextColor(getColor(R.color.color_ff4d78))
                binding.tvBillRecharge.setBackgroundResource(R.drawable.shape_ffcfdb_radius5)

                binding.tvBillUse.setTextColor(getColor(R.color.color_797979))
                binding.tvBillUse.setBackgroundResource(R.drawable.shape_white_radius5)
            }

            3 -> {
                binding.tvBillIncome.setTextColor(getColor(R.color.color_797979))
                binding.tvBillIncome.setBackgroundResource(R.drawable.shape_white_radius5)

                binding.tvBillSend.setTextColor(getColor(R.color.color_797979))
                binding.tvBillSend.setBackgroundResource(R.drawable.shape_white_radius5)

                binding.tvBillRecharge.setTextColor(getColor(R.color.color_797979))
                binding.tvBillRecharge.setBackgroundResource(R.drawable.shape_white_radius5)

                binding.tvBillUse.setTextColor(getColor(R.color.color_ff4d78))
                binding.tvBillUse.setBackgroundResource(R.drawable.shape_ffcfdb_radius5)
            }
        }
    }


    /**
     * Builds a five-line text from the item's tax fields, turning a null field into an empty
     * string, so that line shows only its label followed directly by the unit. The last line
     * carries no unit and no trailing newline.
     */
    fun showTaxDetail(item: MineBillListBean) {
        var taxtStr = StringBuilder()
        taxtStr.append("预扣税费: " + (item.allTax ?: "") + "元\n")
        taxtStr.append("个人所得税: " + (item.perTax ?: "") + "元\n")
        taxtStr.append("增值税: " + (item.vaTax ?: "") + "元\n")
        taxtStr.append("附加税: " + (item.addTax ?: "") + "元\n")
        taxtStr.append("对应扣减金豆: " + (item.wealthTax ?: ""))
        // The dialog uses id 10101, an empty negative text and a single positive button text; both
        // listener callbacks are empty, so the buttons trigger no extra work here.
        val dialog = DialogUtils(this).createConfirmDialog(
            10101,
            "税费明细",
            taxtStr.toString(),
            "",
            "我知道了",
            object : DialogUtils.DialogListener {
                override fun positive(id: Int) {
                }

                override fun negative(id: Int) {
                }

            })

        dialog.show()
    }


    /**
     * Serves pages straight from the activity's list: getItemCount is the list size, and
     * createFragment returns the instance already stored at that position rather than building a
     * new one, so position must stay within the list.
     */
    class MineBillPagerAdapter(
        fragment: MineBillActivity,
        private val fragmentList: ArrayList<Fragment>
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int =
            fragmentList.size

        override fun createFragment(position: Int): Fragment =
            fragmentList[position]
    }
}
