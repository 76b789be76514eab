/*
 * Matches connect-PK items whose itemViewType is 2 and inflates item_radio_pk_empty. convert,
 * itemUpdate and onViewHolderCreate do nothing, so the layout is shown as inflated.
 */
package com.fv.live.room.fragment.radio

import android.view.View
import com.fv.live.room.R
import com.fv.live.room.bean.RadioMICListBean
import com.hf.baselib.recyclerview.base.PartItemViewDelegate
import com.hf.baselib.recyclerview.base.ViewHolder

class RadioSiteConnectPkEmptyDelegate : PartItemViewDelegate<RadioMICListBean.RadioMICContentBean> {

    override fun isForViewType(item: RadioMICListBean.RadioMICContentBean?, position: Int): Boolean {
        // Null items never match; items of type 1 are taken by RadioSiteConnectPkHostDelegate.
        return item != null && item.itemViewType == 2
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_radio_pk_empty
    }

    override fun onViewHolderCreate(holder: ViewHolder?, itemView: View?) {}

    override fun convert(
        holder: ViewHolder?,
        t: RadioMICListBean.RadioMICContentBean?,
        position: Int
    ) {

    }

    override fun itemUpdate(
        holder: ViewHolder,
        t: RadioMICListBean.RadioMICContentBean?,
        position: Int,
        payloads: MutableList<Any>
    ) {
    }
}
