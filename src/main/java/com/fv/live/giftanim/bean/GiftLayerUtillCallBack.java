/*
 * Diff callback over two lists of GiftLayerData: an old and a new entry are the same item when
 * GiftLayerData.equals holds, have the same contents when their serialNum matches, and a changed
 * item's payload is the new entry itself. Both lists are kept by reference, not copied.
 */
package com.fv.live.giftanim.bean;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.fv.live.giftanim.adapter.MyDiffUtil;
import com.hf.baselibcore.hflog.HFLog;

import java.util.List;

@Keep
public class GiftLayerUtillCallBack extends MyDiffUtil.Callback {
    private List<GiftLayerData> mOldUserList;
    private List<GiftLayerData> mNewUserList;

    public GiftLayerUtillCallBack(List<GiftLayerData> mOldUserList, List<GiftLayerData> mNewUserList) {
        this.mOldUserList = mOldUserList;
        this.mNewUserList = mNewUserList;

        // Both lists are dereferenced here, so a null list throws NullPointerException at
        // construction.
        HFLog.e("giftLayer", "new DiffUtil " + mOldUserList.size() + "----" + mNewUserList.size());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Only serialNum is compared, so a change in showTime, names or urls alone reports no
        // change.
        int oldSerialNum = mOldUserList.get(oldItemPosition).serialNum;
        int newSerialNum = mNewUserList.get(newItemPosition).serialNum;

        return newSerialNum == oldSerialNum;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        GiftLayerData oID = mOldUserList.get(oldItemPosition);
        GiftLayerData nID = mNewUserList.get(newItemPosition);

        return oID.equals(nID);
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {

        return mNewUserList.get(newItemPosition);
    }

    @Override
    public int getNewListSize() {
        // A null list counts as empty.
        if (mNewUserList == null) {
            return 0;
        }
        return mNewUserList.size();
    }

    @Override
    public int getOldListSize() {
        if (mOldUserList == null) {
            return 0;
        }
        return mOldUserList.size();
    }
}
