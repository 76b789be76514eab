/*
 * Handles the positive button of a confirm dialog. When the bean allows sending, it checks the
 * balance and sends the bean's num of the gift to all selected uids. Otherwise it only sets that
 * num as the fragment's send count and shows it.
 */
package com.fv.live.gift.fragment

import com.fv.live.gift.bean.GiftBean
import com.fv.live.gift.bean.GiftEmpiricalBean
import com.hf.baselib.utils.DialogUtils

internal class ShowAllInConfirmDialogListener(
    private val empiricalBean: GiftEmpiricalBean,
    private val fragment: GiftBoxDialogFragment,
    private val gift: GiftBean,
) : DialogUtils.DialogListener {

    override fun positive(id: Int) {
        if (empiricalBean.isCanSend) {
            val list = fragment.selectedUids
            if (list != null) {
                val giftId = gift.id ?: return
                val sendNum = empiricalBean.num.toString()
                // A false result sends nothing, and a null uid list or gift id also stops before
                // this point.
                val giftNum = fragment.checkGiftBalance(
                    gift,
                    sendNum,
                    list.size,
                )

                if (giftNum) {
                    fragment.sendGiftToMultiUser(
                        list,
                        giftId,
                        sendNum,
                        list.size >= 6,
                        0,
                    )
                }
            }

        } else {
            val sendNum = empiricalBean.num.toString()

            fragment.sendNum = sendNum
            fragment.binding.viewGiftBottomSend.setGiftSendNum(sendNum)
        }
    }

    override fun negative(id: Int) = Unit
}
