/*
 * Adds, hides, shows and removes a per-room overlay fragment, found by a tag built from the prefix
 * and the room id, so every call for the same room reaches the same fragment. The two add methods
 * differ only in the fragment class they create and give it the same tag, so hide, show and remove
 * act on whichever one was added. Each method logs and returns when the room info is null. Each
 * commits with commitAllowingStateLoss, so a transaction made after state saving is not rejected
 * but may be lost.
 */
package com.fv.live.room.util

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.fv.live.room.bean.WatchRoomInfo
import com.fv.live.room.fragment.LiveRoomControlFragment
import com.fv.live.room.fragment.RoomOverlayFragment
import com.hf.baselibcore.hflog.HFLog

/**
 * RoomOverlayFragment 工具类
 * 提供安全的方法来添加和管理 RoomOverlayFragment
 */
object RoomFragmentUtils {

    private const val TAG = "RoomFragmentUtils"
    /**
     * With room id 42 the tag is "RoomOverlayFragment_42".
     */
    private const val FRAGMENT_TAG_PREFIX = "RoomOverlayFragment_"

    /**
     * 安全地添加 RoomOverlayFragment
     *
     * @param fragmentManager FragmentManager 实例
     * @param containerId 容器视图ID
     * @param watchRoomInfo 房间信息
     */
    fun addRoomOverlayFragmentSafely(
        fragmentManager: FragmentManager,
        containerId: Int,
        watchRoomInfo: WatchRoomInfo?
    ) {
        if (watchRoomInfo == null) {
            HFLog.e(TAG, "addRoomOverlayFragment: watchRoomInfo is null")
            return
        }
        
        val fragmentTag = FRAGMENT_TAG_PREFIX + watchRoomInfo.id
        
        // 检查是否已经存在
        val existingFragment = fragmentManager.findFragmentByTag(fragmentTag)
        // An already added fragment under this tag stops the add, so repeated calls for one room
        // do not stack instances; a found but unadded one is replaced.
        if (existingFragment != null && existingFragment.isAdded) {
            HFLog.d(TAG, "RoomOverlayFragment with tag $fragmentTag already exists and is added")
            return
        }

        val fragment = RoomOverlayFragment()
        val bundle = Bundle().apply {
            putParcelable("watchRoomInfo", watchRoomInfo)
        }
        // Arguments are set before the commit so the fragment has them when created; the replace
        // below removes any fragment already in the container, even one tagged for another room.
        fragment.arguments = bundle

        // 使用 commitAllowingStateLoss 避免状态丢失错误
        fragmentManager.beginTransaction()
            .replace(containerId, fragment,fragmentTag)
            .commitAllowingStateLoss()
    }

    /**
     * Same flow as addRoomOverlayFragmentSafely but creates LiveRoomControlFragment under the same
     * tag, so once either fragment is added for a room, both add methods return early.
     */
    fun addRoomOverlayFragmentWatChSafely(
        fragmentManager: FragmentManager,
        containerId: Int,
        watchRoomInfo: WatchRoomInfo?
    ) {
        if (watchRoomInfo == null) {
            HFLog.e(TAG, "addRoomOverlayFragment: watchRoomInfo is null")
            return
        }

        val fragmentTag = FRAGMENT_TAG_PREFIX + watchRoomInfo.id

        // 检查是否已经存在
        val existingFragment = fragmentManager.findFragmentByTag(fragmentTag)
        if (existingFragment != null && existingFragment.isAdded) {
            HFLog.d(TAG, "RoomOverlayFragment with tag $fragmentTag already exists and is added")
            return
        }

        val fragment = LiveRoomControlFragment()
        val bundle = Bundle().apply {
            putParcelable("watchRoomInfo", watchRoomInfo)
        }
        fragment.arguments = bundle

        // 使用 commitAllowingStateLoss 避免状态丢失错误
        fragmentManager.beginTransaction()
            .replace(containerId, fragment,fragmentTag)
            .commitAllowingStateLoss()
    }

    fun hideRoomOverlayFragment(
        fragmentManager: FragmentManager,
        watchRoomInfo: WatchRoomInfo?
    ) {
        if (watchRoomInfo == null) {
            HFLog.e(TAG, "hideRoomOverlayFragment: watchRoomInfo is null")
            return
        }

        val fragmentTag = FRAGMENT_TAG_PREFIX + watchRoomInfo.id
        val fragment = fragmentManager.findFragmentByTag(fragmentTag)

        // Only an added, visible fragment is hidden; anything else is logged as an error and left
        // alone.
        if (fragment != null && fragment.isAdded && !fragment.isHidden) {
            fragmentManager.beginTransaction().setReorderingAllowed(true)
                .hide(fragment)
                .commitAllowingStateLoss()
            // Runs the hide at once, so the fragment is hidden when this method returns; show and
            // remove commit without this and complete later.
            fragmentManager.executePendingTransactions()

            HFLog.d(TAG, "RoomOverlayFragment with tag $fragmentTag is hidden")
        } else {
            HFLog.e(TAG, "RoomOverlayFragment with tag $fragmentTag not found, not added, or already hidden")
        }
    }

    /**
     * 移除 RoomOverlayFragment
     *
     * @param fragmentManager FragmentManager 实例
     * @param watchRoomInfo 房间信息
     */
    fun removeRoomOverlayFragment(
        fragmentManager: FragmentManager,
        watchRoomInfo: WatchRoomInfo?
    ) {
        if (watchRoomInfo == null) {
            HFLog.e(TAG, "removeRoomOverlayFragment: watchRoomInfo is null")
            return
        }

        val fragmentTag = FRAGMENT_TAG_PREFIX + watchRoomInfo.id
        val fragment = fragmentManager.findFragmentByTag(fragmentTag)

        // Removal does not check isHidden, so a hidden fragment is removed as well.
        if (fragment != null && fragment.isAdded) {
            fragmentManager.beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()

            HFLog.d(TAG, "RoomOverlayFragment with tag $fragmentTag is removed")
        } else {
            HFLog.e(TAG, "RoomOverlayFragment with tag $fragmentTag not found or not added")
        }
    }

    /**
     * 显示 RoomOverlayFragment
     *
     * @param fragmentManager FragmentManager 实例
     * @param watchRoomInfo 房间信息
     */
    fun showRoomOverlayFragment(
        fragmentManager: FragmentManager,
        watchRoomInfo: WatchRoomInfo?
    ) {
        if (watchRoomInfo == null) {
            HFLog.e(TAG, "showRoomOverlayFragment: watchRoomInfo is null")
            return
        }

        val fragmentTag = FRAGMENT_TAG_PREFIX + watchRoomInfo.id
        val fragment = fragmentManager.findFragmentByTag(fragmentTag)

        // Show does not check isHidden, so an already visible fragment still gets a show
        // transaction.
        if (fragment != null && fragment.isAdded) {
            fragmentManager.beginTransaction()
                .show(fragment)
                .commitAllowingStateLoss()

            HFLog.d(TAG, "RoomOverlayFragment with tag $fragmentTag is shown")
        } else {
            HFLog.e(TAG, "RoomOverlayFragment with tag $fragmentTag not found or not added")
        }
    }
}
