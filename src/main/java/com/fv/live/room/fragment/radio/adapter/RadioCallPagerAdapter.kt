/*
 * Supplies ViewPager2 with one radio-call page per navigator entry, building an apply-for, invite
 * or online fragment from that entry's key. A page's identity is the hash of its entry's title.
 * getItemId hands out that hash and records it, and containsItem answers from the recorded set.
 * cleanCachedFragment drops recorded ids, and the cached fragment references, whose title no
 * longer appears in the list.
 */
package com.fv.live.room.fragment.radio.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fv.live.room.bean.RadioCallNavigator
import com.fv.live.room.fragment.radio.RadioApplyForFragment
import com.fv.live.room.fragment.radio.RadioInviteFragment
import com.fv.live.room.fragment.radio.RadioOnlineFragment
import java.lang.ref.WeakReference

class RadioCallPagerAdapter(
    fragment: Fragment,
    private val fragmentTypeList: List<RadioCallNavigator>
) : FragmentStateAdapter(fragment) {

    private val fragmentCache = HashMap<String, WeakReference<Fragment?>>()
    private val itemIds = mutableSetOf<Long>()

    private fun createFragmentForNavigator(
        type: RadioCallNavigator
    ): Fragment? {
        val fragment = when (type.key) {
            RadioCallNavigator.KEY_APPLYFOR -> {
                RadioApplyForFragment.newInstance()
            }
            RadioCallNavigator.KEY_INVITE -> {
                RadioInviteFragment.newInstance()
            }
            RadioCallNavigator.KEY_ONLINE -> {
                RadioOnlineFragment.newInstance()
            }
            else -> null
        }
        // The cache is keyed by title, the same string whose hash becomes the item id, so
        // cleanCachedFragment can match cache entries to ids.
        fragmentCache[type.title] = WeakReference(fragment)
        return fragment
    }

    /**
     * True when the list is empty or when no title in it hashes to itemId.
     */
    private fun isOrphanItemId(itemId: Long): Boolean {
        return (fragmentTypeList.isNotEmpty() && fragmentTypeList.any {
            itemId == it.title.hashCode().toLong()
        }).not()
    }

    fun cleanCachedFragment() {
        val iterator = itemIds.iterator()
        while (iterator.hasNext()) {
            val itemId = iterator.next()
            if (isOrphanItemId(itemId)) {
                val fragmentIterator = fragmentCache.iterator()
                while (fragmentIterator.hasNext()) {
                    val fragmentEntry = fragmentIterator.next()
                    val fragmentId = fragmentEntry.key.hashCode().toLong()
                    if (fragmentId == itemId) {
                        fragmentIterator.remove()
                        break
                    }
                }
                // Removing through the iterator keeps the loop valid while itemIds shrinks, so
                // containsItem reports the id as gone afterwards.
                iterator.remove()
            }
        }
    }

    override fun containsItem(itemId: Long): Boolean {
        return itemIds.contains(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        // For an entry whose key matches none of the three constants, the helper returns null and
        // the !! throws.
        return createFragmentForNavigator(fragmentTypeList[position])!!
    }

    override fun getItemCount(): Int {
        return fragmentTypeList.size
    }

    override fun getItemId(position: Int): Long {
        val itemId = fragmentTypeList[position].title.hashCode().toLong()
        this.itemIds.add(itemId)
        return itemId
    }
}
