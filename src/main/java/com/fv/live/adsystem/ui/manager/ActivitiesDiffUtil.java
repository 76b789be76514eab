/*
 * Compares an old and a new popup list using contains, which relies on equals. Each result list
 * keeps the order of the list its items came from.
 */
package com.fv.live.adsystem.ui.manager;

import android.util.Pair;

import com.fv.live.adsystem.ui.bean.PopupActivitiesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹窗数据的差异：first 为新数据中旧数据没有的（需要新增展示），second 为旧数据中新数据没有的（需要取消）。
 * 比较使用 PopupActivitiesBean.equals。
 */
public class ActivitiesDiffUtil {

    private ActivitiesDiffUtil() {
    }

    public static Pair<List<PopupActivitiesBean>, List<PopupActivitiesBean>> calculateDiffData(List<PopupActivitiesBean> oldList,
                                                                                               List<PopupActivitiesBean> newList) {
        List<PopupActivitiesBean> addList = new ArrayList<>();
        List<PopupActivitiesBean> removeList = new ArrayList<>();
        // A null newList puts every old item into the remove list, and a null oldList puts every
        // new item into the add list. For example, old [A, B] and new [B, C] give add [C] and
        // remove [A].
        if (newList != null) {
            for (PopupActivitiesBean bean : newList) {
                // contains scans the list linearly, so the work grows with old size times new
                // size. Duplicates in newList that are missing from oldList are each added.
                if (oldList == null || !oldList.contains(bean)) {
                    addList.add(bean);
                }
            }
        }
        if (oldList != null) {
            for (PopupActivitiesBean bean : oldList) {
                if (newList == null || !newList.contains(bean)) {
                    removeList.add(bean);
                }
            }
        }
        return new Pair<>(addList, removeList);
    }
}
