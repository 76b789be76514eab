/*
 * Binds each AccountSecurityBean to one item_account_security row, copying title into the title
 * view and sbutitle into the sub_title view.
 */
package com.fv.live.settings.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.settings.R
import com.fv.live.settings.bean.AccountSecurityBean

class AccountSecurityAdapter(list :  MutableList<AccountSecurityBean>) : BaseQuickAdapter<AccountSecurityBean, BaseViewHolder>(R.layout.item_account_security,list) {


    /**
     * BaseQuickAdapter calls this whenever a row is bound or rebound, so it only overwrites the
     * two text views.
     */
    override fun convert(holder: BaseViewHolder, item: AccountSecurityBean) {
         val position : Int= getItemPosition(item)
        holder.setText(R.id.title,item.title)
        holder.setText(R.id.sub_title,item.sbutitle)
    }
}
